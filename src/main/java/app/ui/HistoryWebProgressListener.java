/*
 * Receives page-load events from the JS bridge for HistoryFragment's web view and mirrors load
 * progress onto the fragment's progress bar. Success and error events only log. Each progress
 * value is posted to the progress bar, which stays visible below 100 and is hidden at 100. When
 * progress reaches 100, the web view's back history is also cleared.
 */
package app.ui;

import android.support.v4.media.StringConcat;

import android.view.View;
import android.widget.ProgressBar;

import com.selbenex.evzh.charging.ui.main.HistoryFragment;

import jsbridge.BridgeListener;
import logging2.LogFacade;

public final class HistoryWebProgressListener implements BridgeListener {
    public final HistoryFragment fragment;

    public HistoryWebProgressListener(HistoryFragment historyFragment) {
        this.fragment = historyFragment;
    }

    @Override
    public final void onSuccess() {
        LogFacade.debug("onLoadFinished >>>");
    }

    @Override
    public final void onError() {
        LogFacade.debug("onJSLoadStart >>>");
    }

    @Override
    public final void onProgress(int i) {
        LogFacade.debug(StringConcat.concat("onProgressChanged >>> newProgress=", i));
        HistoryFragment historyFragment = this.fragment;
        ProgressBar progressBar = historyFragment.getMBinding().progressBar;
        // View.post queues the update on the view's UI thread, so the bar is only changed there
        // even if progress arrives on another thread; i is captured by value for the queued
        // lambda.
        progressBar.post(() -> {
            progressBar.setProgress(i);
            progressBar.setVisibility(i != 100 ? View.VISIBLE : View.GONE);
        });
        if (i == 100) {
            historyFragment.getMBinding().nestedWebView.clearHistory();
        }
    }
}
