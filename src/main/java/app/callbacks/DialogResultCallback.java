package app.callbacks;

import c9.ActivityInflater;
import c9.OnClickCallback;

import r8.UnitValue;

/**
 * Runs the callback only for the matching click result: button 0 fires on result 1, and any other
 * button fires on result 0. A null callback is skipped.
 */
public final class DialogResultCallback implements ActivityInflater {
    public final int buttonIndex;
    public final OnClickCallback callback;

    public DialogResultCallback(int buttonIndex, OnClickCallback callback) {
        this.buttonIndex = buttonIndex;
        this.callback = callback;
    }

    public final void onResult(int result) {
        int index = this.buttonIndex;
        OnClickCallback callback = this.callback;
        switch (index) {
            case 0:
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
    /**
     * value must be a Number, otherwise ClassCastException. Always returns the Unit instance.
     */
    @Override
    public final Object invoke(Object value) {
        UnitValue kotlinUnit = UnitValue.INSTANCE;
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
