package app.ui;

import android.view.View;

import com.selbenex.evzh.charging.ui.main.HistoryFragment;

import logging2.LogFacade;
import util.ObserverSets;

public final class HistoryRefreshListener implements View.OnClickListener {
    public final HistoryFragment fragment;

    public HistoryRefreshListener(HistoryFragment historyFragment) {
        this.fragment = historyFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = HistoryFragment.DEFAULT_MODE;
        HistoryFragment historyFragment = this.fragment;
        com.bumptech.glide.f.h(historyFragment, "this$0");
        // Clicks are ignored while loading. Otherwise the trigger gets its own current value
        // again, and that set is what requests the reload.
        if (!ObserverSets.isLoading()) {
            LogFacade.debug("getRefreshView reload+++");
            historyFragment.getViewModel().reloadTrigger.setValue(historyFragment.getViewModel().reloadTrigger.getValue());
        }
    }
}
