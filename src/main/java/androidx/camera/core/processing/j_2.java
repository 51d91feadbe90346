/*
 * Carries an int value and a target object into a Runnable and, on run, applies the value in one
 * of seven ways chosen by the mode. Three modes copy a progress value onto a screen's progress bar
 * and hide the bar once it reaches 100. The default turns system UI visibility bits into one
 * boolean sent over a method channel. Each case casts the target unchecked, so its type must match
 * the mode.
 */
package androidx.camera.core.processing;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBinding;

import channels.SystemUiChannel;

import com.common.arch.base.BaseActivity;
import com.common.arch.base.BaseFragment;
import com.selbenex.evzh.charging.databinding.ActivityH5WebviewBinding;
import com.selbenex.evzh.charging.databinding.ActivityProtocolBinding;
import com.selbenex.evzh.charging.databinding.FragmentHistoryBinding;
import com.selbenex.evzh.charging.ui.main.HistoryFragment;
import com.selbenex.evzh.charging.ui.web.H5WebViewActivity;
import com.selbenex.evzh.charging.ui.web.ProtocolActivity;
import com.selbenex.evzh.charging.utils.web.OnWebViewBridge;

import io.flutter.plugin.platform.c_2;

import java.util.Arrays;

import messaging.MethodInvoker;

public final class j_2 implements Runnable {
    public final int a;
    public final Object c;
    public final int b;

    /**
     * The second argument is the value and the third is the mode, so swapping them runs the wrong
     * case without any error.
     */
    public j_2(Object obj, int i, int i2) {
        this.a = i2;
        this.c = obj;
        this.b = i;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                SurfaceEdge.a((SurfaceEdge) this.c, this.b);
                return;
            case 1:
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) this.c, this.b);
                return;
            case 2:
                {
                    BaseFragment fragment = (HistoryFragment) this.c;
                    ViewBinding binding = fragment.binding;
                    ((FragmentHistoryBinding) binding).progressBar.setProgress(this.b);
                    View progressBar = ((FragmentHistoryBinding) fragment.binding).progressBar;
                    // The bar is hidden only at exactly 100; a value of 40 leaves it showing at
                    // 40, and any other value, even above 100, also keeps it visible.
                    progressBar.setVisibility(this.b != 100 ? View.VISIBLE : View.GONE);
                    return;
                }
            case 3:
                {
                    BaseActivity activity = (H5WebViewActivity) this.c;
                    ((ActivityH5WebviewBinding) activity.getBinding()).progressBar.setProgress(this.b);
                    View progressBar = ((ActivityH5WebviewBinding) activity.getBinding()).progressBar;
                    progressBar.setVisibility(this.b != 100 ? View.VISIBLE : View.GONE);
                    return;
                }
            case 4:
                {
                    BaseActivity activity = (ProtocolActivity) this.c;
                    ((ActivityProtocolBinding) activity.getBinding()).progressBar.setProgress(this.b);
                    View progressBar = ((ActivityProtocolBinding) activity.getBinding()).progressBar;
                    progressBar.setVisibility(this.b != 100 ? View.VISIBLE : View.GONE);
                    return;
                }
            case 5:
                OnWebViewBridge.dispatchValue((OnWebViewBridge) this.c, this.b);
                return;
            default:
                {
                    // Both branches below use the same channel from the plugin's b field; only the
                    // boolean differs.
                    c_2 plugin = ((io.flutter.plugin.platform.b_2) this.c).b;
                    SystemUiChannel channel;
                    // The bars count as visible when the fullscreen bit is clear: 2 gives true,
                    // while 6 has that bit set and gives false, and the value goes out as a
                    // one-element list with no result callback.
                    boolean barsVisible;
                    // 4 is View.SYSTEM_UI_FLAG_FULLSCREEN
                    if ((this.b & 4) == 0) {
                        channel = plugin.b;
                        barsVisible = true;
                    } else {
                        channel = plugin.b;
                        barsVisible = false;
                    }
                    ((MethodInvoker) channel.channel).invokeMethod("SystemChrome.systemUIChange", Arrays.asList(new Boolean[]{barsVisible}), null);
                    return;
                }
        }
    }
}
