/*
 * Sends a chosen charge mode to the charging manager as a timed suspend task and turns the outcome
 * into view model actions. runBlock starts the request and gives the manager a callback that wraps
 * the block's continuation. onResult either schedules the view model's follow-up delay or shows a
 * failure toast, and onTimeout shows a timeout toast.
 */
package com.selbenex.evzh.charging.ui.search;

import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.f;
import com.google.android.gms.internal.mlkit_vision_barcode.CoroutineLauncher;
import com.selbenex.evzh.charging.R;
import com.selbenex.evzh.charging.connect.ConnectStrategyMode;
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum;

import app.strategy.ChargeSuccessResult;

import app.charge.schedule.BlockCallback;

import charging.callback.ChargeManager;

import kotlinx.coroutines.CancellableContinuation;

import tasks.SuspendLambdaBase;

public final class ChargeModeCallback extends SuspendLambdaBase {

    public final ChargeModeEnum chargeMode;

    public final SearchViewModel viewModel;

    public ChargeModeCallback(ChargeModeEnum chargeModeEnum, SearchViewModel searchViewModel) {
        super(false, 0L, 6);
        this.chargeMode = chargeModeEnum;
        this.viewModel = searchViewModel;
    }

    @Override
    public final void runBlock(final CancellableContinuation continuationBlock) {
        f.h(continuationBlock, "block");
        ConnectStrategyMode connectStrategyMode = ChargeManager.connectMode;
        BlockCallback resultContinuation = new BlockCallback(continuationBlock, 4);
        ChargeManager.setChargeMode(this.chargeMode, resultContinuation);
    }

    @Override
    public final void onResult(Object obj) {
        f.h(obj, "result");
        // Only a ChargeSuccessResult counts as success. Any other result object ends in the
        // setup-failure toast.
        if (obj instanceof ChargeSuccessResult) {
            // The follow-up runs in the view model's scope, so it is cancelled along with the view
            // model rather than with this task.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, (scope, continuation) -> this.viewModel.onResponseDelay(continuation), 3);
        } else {
            this.viewModel.showMessageRes(R.string.toast_setup_failure);
        }
    }

    @Override
    public final void onTimeout() {
        // The base timeout handling runs first, and then the user is told that the request timed
        // out.
        super.onTimeout();
        this.viewModel.showMessageRes(R.string.toast_timeout);
    }
}
