package callback;

/**
 * Answer of one charger or backend operation: a result on success, or an error code, message and
 * extra data.
 */
public interface OperationCallback {
    void onSuccess(Object result);

    void onError(int code, String errMsg, String data);
}
