package callback;

import android.view.View;

/**
 * The click listener a data binding sets on a view with a click expression: hands the click to the
 * binding with the view's sourceId.
 */
public final class ClickCallbackListener implements View.OnClickListener {
    private final ClickCallback listener;
    private final int sourceId;

    public ClickCallbackListener(ClickCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId, view);
    }
}
