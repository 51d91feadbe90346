/*
 * Wires a search dialog's two choices to SearchActivity: declining is only logged, while
 * confirming calls ChargerServiceStarter.start with the activity's lifecycle scope and then
 * updates its statusHolder.
 */
package search.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.internal.mlkit_vision_barcode.ChargerServiceStarter;
import com.selbenex.evzh.charging.ui.base.EvBaseActivity;
import com.selbenex.evzh.charging.ui.search.SearchActivity;
import dialogs.SearchCallback;
import logging2.LogFacade;

public final class SearchActivityCallback implements SearchCallback {
    public final SearchActivity activity;

    public SearchActivityCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void refuseToUse() {
        // Declining changes no state; it only writes a debug log line.
        LogFacade.debug("refuseToUse ++++++");
    }

    @Override
    public final void onConfirm() {
        EvBaseActivity baseActivity = this.activity;
        ChargerServiceStarter.start(LifecycleOwnerKt.getLifecycleScope(baseActivity));
        int initialFlag = SearchActivity.INITIAL_FLAG;
        // The lifecycle scope is handed to ChargerServiceStarter.start first, then statusHolder is updated with an
        // empty string.
        baseActivity.statusHolder.update("");
    }
}
