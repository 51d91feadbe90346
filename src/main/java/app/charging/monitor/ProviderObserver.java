package app.charging.monitor;

import android.content.Context;

import callback.ProviderListener;

import com.bumptech.glide.f;
import com.selbenex.evzh.charging.ui.main.MainActivity;

public final class ProviderObserver {
    public final Context context;
    public ProviderListener callback;

    /**
     * Only a MainActivity is accepted and kept as the context; callback stays null until assigned.
     */
    public ProviderObserver(MainActivity contextParent) {
        f.h(contextParent, "contextParent");
        this.context = contextParent;
    }
}
