package search;

/**
 * Told how a request to use Bluetooth ended: onConfirm once the permissions are granted, hideLoading when
 * it ends without them.
 */
public interface SearchCallback {
    void onConfirm();

    void hideLoading();
}
