/*
 * Acts on a confirmation for MainActivity according to the source string it was built with. When
 * source passes the check against isManual, the charger service is started in the activity's
 * lifecycle scope. Any other source is treated as a tab key and selected through MainTabSelector.
 * hideLoading dismisses the activity's loading indicator.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.internal.mlkit_vision_barcode.ChargerServiceStarter;
import com.selbenex.evzh.charging.ui.main.MainActivity;

import search.SearchCallback;

public final class MainActivityActionCallback implements SearchCallback {
    public final MainActivity activity;
    public final String source;

    public MainActivityActionCallback(String str, MainActivity mainActivity) {
        this.source = str;
        this.activity = mainActivity;
    }

    @Override
    public final void hideLoading() {
        this.activity.dismissLoading();
    }

    @Override
    public final void onConfirm() {
        String action = this.source;
        boolean areEqual = com.bumptech.glide.f.c(action, "isManual");
        MainActivity mainActivity = this.activity;
        if (areEqual) {
            ChargerServiceStarter.start(LifecycleOwnerKt.getLifecycleScope(mainActivity));
            return;
        }
        new MainTabSelector(mainActivity).selectTab(action);
    }
}
