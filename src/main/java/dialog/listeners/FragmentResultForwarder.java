/*
 * Listens for fragment results and, only when the request key is exactly
 * "CommonMultipleDialogFragment", hands the result bundle and the two stored callbacks to one of
 * two static dispatchers. The action code fixed at construction picks the dispatcher, so one
 * instance always routes the same way. Results under any other key are dropped without effect.
 */
package dialog.listeners;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import kotlin.jvm.functions.Function0;
import com.bumptech.glide.f;
import com.selbenex.evzh.charging.dialog.PrivacyDialogFragment;
import com.selbenex.evzh.charging.dialog.common.CommonPermissionDialogFragment;

/**
 * Passes results for the key "CommonMultipleDialogFragment" on with both callbacks. Actions 0 and
 * 1 go to PrivacyDialogFragment.companion.dispatchClick; 2 and others go to
 * CommonPermissionDialogFragment.Companion.m.
 */
public final class FragmentResultForwarder implements FragmentResultListener {
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    /**
     * Selects the branch in onFragmentResult. Values 0 and 1 run identical code, as do 2 and every
     * other value, so only the split between those two groups changes behaviour.
     */
    public final int action;

    public FragmentResultForwarder(Function0 firstCallback, Function0 secondCallback,int action) {
        this.action = action;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
    }

    @Override
    public final void onFragmentResult(String str,Bundle bundle){
        switch (this.action){
            case 0:{
                Function0 second = this.secondCallback;
                Function0 first = this.firstCallback;
                f.h(str, "requestKey");
                f.h(bundle, "result");
                // The hash comparison is a cheap first filter and equals confirms it, so another
                // key that happens to share the hash still falls through to the bare return.
                if(str.hashCode() == -2078348845 && str.equals("CommonMultipleDialogFragment")){
                    // Both callbacks go along unchanged and in constructor order, first then
                    // second; this listener never invokes them itself.
                    PrivacyDialogFragment.companion.dispatchClick(bundle,first,second);
                    return;
                }
                return;
            }
            case 1: {
                Function0 second = this.secondCallback;
                Function0 first = this.firstCallback;
                f.h(str, "requestKey");
                f.h(bundle, "result");
                if(str.hashCode() == -2078348845 && str.equals("CommonMultipleDialogFragment")){
                    PrivacyDialogFragment.companion.dispatchClick(bundle,first,second);
                    return;
                }
                return;
            }
            case 2: {
                Function0 second = this.secondCallback;
                Function0 first = this.firstCallback;
                f.h(str, "requestKey");
                f.h(bundle, "result");
                if(str.hashCode() == -2078348845 && str.equals("CommonMultipleDialogFragment")){
                    CommonPermissionDialogFragment.Companion.m(bundle,first,second);
                    return;
                }
                return;
            }
            default: {
                Function0 second = this.secondCallback;
                Function0 first = this.firstCallback;
                f.h(str, "requestKey");
                f.h(bundle, "result");
                if(str.hashCode() == -2078348845 && str.equals("CommonMultipleDialogFragment")){
                    CommonPermissionDialogFragment.Companion.m(bundle,first,second);
                    return;
                }
                return;
            }
        }
    }
}
