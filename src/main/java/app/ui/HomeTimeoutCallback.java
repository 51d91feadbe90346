/*
 * Runs a charging start or stop request for HomeFragment as a suspending block through
 * SuspendLambdaBase, with a timeout path. runBlock hands the continuation to ChargeManager,
 * wrapped in a ChargeCallback of kind 0 or 1. Whatever that callback resumes with arrives in
 * onResult, where a String is taken as an error message and passed to stopCharging. If onTimeout
 * fires instead, charging is stopped with a timeout message or an empty one.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.selbenex.evzh.charging.R;
import com.selbenex.evzh.charging.data.bean.PileState;
import com.selbenex.evzh.charging.ui.main.HomeFragment;

import charging.callback.ChargeManager;
import kotlinx.coroutines.CancellableContinuation;
import tasks.SuspendLambdaBase;

public final class HomeTimeoutCallback extends SuspendLambdaBase {
    // 0 starts charging, any other value stops it
    public final int kind;
    public final HomeFragment fragment;

    public HomeTimeoutCallback(HomeFragment homeFragment, int i) {
        super(false, 30L, 4);
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void runBlock(CancellableContinuation<Object> continuationBlock) {
        int i = this.kind;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            case 0:
                com.bumptech.glide.f.h(continuationBlock, "block");
                ChargeManager.startCharging(LifecycleOwnerKt.getLifecycleScope(homeFragment), new ChargeCallback(continuationBlock, 0));
                return;
            default:
                com.bumptech.glide.f.h(continuationBlock, "block");
                        ChargeManager.stopCharging(LifecycleOwnerKt.getLifecycleScope(homeFragment), new ChargeCallback(continuationBlock, 1));
                return;
        }
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.kind;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            // ChargeCallback kind 0 resumes with a ChargeSuccessResult on success and with the
            // message on error, so any non-String value here is a success. That path still calls
            // stopCharging with an empty message and then sets the error state to SUSPENDED_EVSE.
            case 0:
                com.bumptech.glide.f.h(obj, "result");
                if (obj instanceof String) {
                    homeFragment.stopCharging((String) obj);
                    return;
                }
                homeFragment.stopCharging("");
                homeFragment.getViewModel().getErrorState().setValue(PileState.SUSPENDED_EVSE);
                return;
            // For stop, only an error message leads to stopCharging; a success result returns with
            // no further action.
            default:
                com.bumptech.glide.f.h(obj, "result");
                if (obj instanceof String) {
                    homeFragment.stopCharging((String) obj);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onTimeout() {
        int i = this.kind;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            // A start timeout passes the localized toast_timeout text to stopCharging after the
            // base timeout handling, while a stop timeout passes an empty message.
            case 0:
                super.onTimeout();
                String string = homeFragment.getResources().getString(R.string.toast_timeout);
                com.bumptech.glide.f.g(string, "resources.getString(R.string.toast_timeout)");
                homeFragment.stopCharging(string);
                return;
            default:
                super.onTimeout();
                homeFragment.stopCharging("");
                return;
        }
    }
}
