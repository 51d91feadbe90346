/*
 * Turns Flutter method-channel calls named Blue_ into events posted through FlowHelp under
 * flutter-prefixed keys. Query calls post a fixed text payload. Set calls post a value built from
 * the call arguments, and they post nothing when an argument is missing or empty. No branch writes
 * to result.
 */
package flutter.calls;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import com.bumptech.glide.f;
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum;
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnumKt;
import com.selbenex.evzh.charging.flutter.call.BasicMethodCallHandler;
import com.selbenex.evzh.charging.flutter.model.OptionScheduleBean;
import com.selbenex.evzh.charging.utils.flow.FlowHelp;

public final class BlueCallHandler extends BasicMethodCallHandler {
    @Override
    public void handleMethodCall(MethodCall call, MethodChannel.Result result) {
        f.h(call, "call");
        f.h(result, "result");
        // The method name comes from call.method. A null or unrecognised name falls through the
        // switch and does nothing.
        String method = call.method;
        if (method != null) {
            switch (method) {
                case "Blue_queryChargeType": {
                    FlowHelp.INSTANCE.post("flutterQueryChargeMode", "查询充电模式");
                    break;
                }

                case "Blue_setChargeType": {
                    // A missing chargeType yields null, so nothing is posted. A value that is not
                    // an Integer fails this cast.
                    final Integer chargeType = (Integer) call.argument("chargeType");
                    if (chargeType != null) {
                        final ChargeModeEnum chargeMode = ChargeModeEnumKt.mode2ChargeMode(chargeType);
                        FlowHelp.INSTANCE.post("flutterSetChargeMode", chargeMode);
                    }
                    break;
                }
                case "Blue_queryScheduleTime": {
                    FlowHelp.INSTANCE.post("flutterQueryScheduleTime", "查询预约时间");
                    break;
                }
                case "Blue_setScheduleTime": {
                    String startTime = (String) call.argument("startTime");
                    String stopTime = (String) call.argument("stopTime");
                    // Both times must be non-null and non-empty. For example, a set startTime with
                    // stopTime "" posts nothing.
                    boolean b = startTime == null || startTime.length() == 0;
                    boolean b2 = stopTime == null || stopTime.length() == 0;

                    if (!b && !b2) {
                        final OptionScheduleBean option = new OptionScheduleBean(true, startTime, stopTime);
                        FlowHelp.INSTANCE.post("flutterSetScheduleTime", option);
                    }
                    break;
                }

                case "Blue_optionEasySchedule": {
                    // The easy schedule passes empty start and stop strings, which
                    // Blue_setScheduleTime never posts.
                    FlowHelp.INSTANCE.post("flutterOptionEasySchedule", new OptionScheduleBean(true, "", ""));
                    break;
                }
            }
        }
    }
}
