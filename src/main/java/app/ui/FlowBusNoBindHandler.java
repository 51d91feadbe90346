/*
 * Kotlin function that, given the number 1, posts an empty string on the FlowBus channel
 * flutterNoBindDevice within MessageChannel.scope; any other number does nothing, and Unit is
 * returned either way.
 */
package app.ui;

import com.selbenex.evzh.charging.flutter.channel.MessageChannel;
import com.selbenex.evzh.charging.utils.flow.FlowBus;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FlowBusNoBindHandler implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        if (((Number) obj).intValue() == 1) {
            FlowBus.INSTANCE.with("flutterNoBindDevice").post(MessageChannel.scope, "");
        }
        return Unit.INSTANCE;
    }
}
