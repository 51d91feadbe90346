/*
 * Handles the confirm action on the search screen. It shows loading and then checks the view
 * model's bind result against false. On a match it runs the view model's confirm delay in its
 * scope; otherwise it submits the selected charge mode through a ChargeModeCallback on the common
 * timed runner.
 */
package com.selbenex.evzh.charging.ui.search;

import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.f;
import com.google.android.gms.internal.mlkit_vision_barcode.CoroutineLauncher;
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum;
import com.selbenex.evzh.charging.ui.base.EvCommonUiViewModel;
import com.selbenex.evzh.charging.utils.coroutine.SimpleCoroutineUtilsKt;

public final class SearchConfirmHelper {

    public final SearchActivity activity;

    public SearchConfirmHelper(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    public final void confirm() {
        SearchViewModel viewModel = (SearchViewModel) this.activity.getViewModel();
        EvCommonUiViewModel.showLoading(viewModel);
        if (f.c(viewModel.bindResult.getValue(), Boolean.FALSE)) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, continuation) -> viewModel.confirmDelay(continuation), 3);
            return;
        }
        EvCommonUiViewModel.showLoading(viewModel);
        ChargeModeEnum chargeModeEnum = (ChargeModeEnum) viewModel.chargeMode.getValue();
        // An unset charge mode defaults to CHARGE_AT_WILL, so the request always carries a mode.
        if (chargeModeEnum == null) {
            chargeModeEnum = ChargeModeEnum.CHARGE_AT_WILL;
        }
        SimpleCoroutineUtilsKt.commonRunning(ViewModelKt.getViewModelScope(viewModel), new ChargeModeCallback(chargeModeEnum, viewModel));
    }
}
