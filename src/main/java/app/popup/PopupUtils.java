/*
 * Holds overlay color constants parsed once at class load, plus fixLongClick, which attaches
 * PopupTouchListener to a view and tags it.
 */
package app.popup;

import android.graphics.Color;
import android.view.View;

public abstract class PopupUtils {
    public static final int OVERLAY_DARK;
    public static final int OVERLAY_LIGHT;

    static {
        Color.parseColor("#121212");
        OVERLAY_LIGHT = Color.parseColor("#55000000");
        OVERLAY_DARK = Color.parseColor("#7F000000");
    }

    public static void fixLongClick(View view) {
        view.setOnTouchListener(new PopupTouchListener());
        // PopupTouchListener checks this tag on every move event and clears it on ACTION_UP, so
        // the effect lasts one gesture.
        view.setTag("xpopup");
    }
}
