/*
 * Routes a charger reply in the temperature-smart-mode flow to a ResultCallback, and type decides
 * what argument holds. Type 0 expects a QueryTempSmartModeResponse and uses argument as a
 * TempModeEnum only to build its failure message. Any other type expects a ScheduledChargeResponse
 * and uses argument as a RemoteStrategy only for the error extra.
 */
package charging.callback;

import com.velmetec.charger.library.response.QueryTempSmartModeResponse;
import com.velmetec.charger.library.response.ScheduledChargeResponse;
import com.bumptech.glide.f;
import com.selbenex.evzh.charging.connect.RemoteStrategy;
import com.selbenex.evzh.charging.data.bean.enums.TempModeEnum;

import callback.ResultCallback;

import listeners.ResponseListener;

import logging2.LogFacade;

/**
 * 控制温智模式 响应处理
 */
public final class TempSmartModeHandler implements ResponseListener {

    public TempSmartModeHandler(ResultCallback callback, Object argument, int type) {
        this.type = type;
        this.callback = callback;
        this.argument = argument;
    }

    public final ResultCallback callback;
    /**
     * Cast only on failure paths, so an argument of the wrong class goes unnoticed until a reply
     * fails.
     */
    public final Object argument;
    public final int type;

    @Override
    public final void onResult(Object response) {
        int type = this.type;
        Object argument = this.argument;
        ResultCallback callback = this.callback;
        switch (type) {
            case 0: {
                QueryTempSmartModeResponse modeResponse = (QueryTempSmartModeResponse) response;
                f.h(modeResponse, "result");
                if (modeResponse.getCode() == 0) {
                    // Success hands over the whole response object rather than a converted value.
                    callback.onSuccess(modeResponse);
                } else {
                    f.v(callback, modeResponse.getCode(), "queryTempSmartMode >>> " + ((TempModeEnum) argument).getModeName() + " mode failed.", 4);
                }
                break;
            }
            default: {
                ScheduledChargeResponse scheduleResponse = (ScheduledChargeResponse) response;
                f.h(scheduleResponse, "result");
                LogFacade.debug("queryEcoList >>> 查询预约时段[0:设置, 1:查询]，type=" + scheduleResponse.getType() + "  result=" + scheduleResponse.getResult());
                // Replies whose getType is not 1 are logged and then dropped; success needs both
                // code and result 0.
                if (scheduleResponse.getType() == 1) {
                    if (scheduleResponse.getCode() == 0 && scheduleResponse.getResult() == 0) {
                        callback.onSuccess(scheduleResponse.getRanges());
                    } else {
                        callback.onError(101, "queryEcoList failed", ((RemoteStrategy) argument).getModeValue());
                    }
                }
            }
        }
    }
}
