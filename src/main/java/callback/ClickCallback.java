package callback;

import android.view.View;

/**
 * A data binding that handles its layout's click expressions; sourceId tells which view was clicked.
 */
public interface ClickCallback {
    void _internalCallbackOnClick(int sourceId, View view);
}
