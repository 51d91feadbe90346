package callback;

import com.bumptech.glide.f;

/**
 * Base of the callbacks that a strategy completes. result (callback.result = x in Kotlin) holds what
 * a remote request gives once the charger confirms it (ResultStatus delivers it then); a failure or
 * a setup failure becomes an error with the setup-failure text when no message is given.
 */
public abstract class ResultCallback implements OperationCallback {
    private Object result;

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public void onFailure(Throwable throwable) {
        showSetupFailureToast(0, throwable.getMessage());
    }

    public void showSetupFailureToast(int code, String message) {
        f.v(this, code, message, message == null ? 4 : 0);
    }
}
