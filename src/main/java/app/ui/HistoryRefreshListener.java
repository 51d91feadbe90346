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
        HistoryFragment historyFragment = this.fragment;
        com.bumptech.glide.f.h(historyFragment, "this$0");
        // Repeated clicks are ignored. Otherwise the page address gets its own current value
        // again, and that set is what reloads the page.
        if (!ObserverSets.isFastClick()) {
            LogFacade.debug("getRefreshView reload+++");
            historyFragment.getViewModel().getOrderUrl().setValue(historyFragment.getViewModel().getOrderUrl().getValue());
        }
    }
}
