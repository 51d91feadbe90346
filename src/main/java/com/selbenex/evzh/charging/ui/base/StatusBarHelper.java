package com.selbenex.evzh.charging.ui.base;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

/**
 * Screen helpers the fragments call. (They called it as kotlin.jvm.internal.h_2, a package the host
 * keeps out of its Android class loader, so Android code can't run there.)
 */
public final class StatusBarHelper {
    /**
     * The fragment's page runs under a transparent status bar with dark icons.
     */
    public static void setTransparentStatusBar(Fragment fragment) {
        Window window = fragment.requireActivity().getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
