/*
 * Adapts a reported click value into a call of a stored no-argument Kotlin function. invoke
 * unboxes its argument as a Number, passes the int to onResult and returns Unit. onResult runs the
 * function only when the value matches this listener's button index.
 */
package app.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DialogResultCallback implements Function1 {
    public final int buttonIndex;
    public final Function0 callback;

    public DialogResultCallback(int buttonIndex, Function0 callback) {
        this.buttonIndex = buttonIndex;
        this.callback = callback;
    }

    public final void onResult(int result) {
        int index = this.buttonIndex;
        Function0 callback = this.callback;
        switch (index) {
            case 0:
                // Button 0 fires on result 1 and every other index fires on result 0, so index 0
                // with result 0 does nothing; a null callback is never invoked.
                if (result == 1 && callback != null) {
                    callback.invoke();
                }
                break;
            default:
                if (result == 0 && callback != null) {
                    callback.invoke();
                }
        }
    }
    @Override
    public final Object invoke(Object value) {
        Unit kotlinUnit = Unit.INSTANCE;
        int index = this.buttonIndex;
        switch (index) {
            case 0:
                this.onResult(((Number) value).intValue());
                break;
            default:
                this.onResult(((Number) value).intValue());
        }
        return kotlinUnit;
    }
}
