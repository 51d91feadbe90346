/*
 * Extends the JS load listener with success, error and integer progress callbacks.
 */
package jsbridge;

public interface BridgeListener extends listeners.LoadJsListener.Listener {

    void onSuccess() ;

    void onError() ;

    void onProgress(int progress) ;
}
