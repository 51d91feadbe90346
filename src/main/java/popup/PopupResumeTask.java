/*
 * Marks a popup as shown and moves its lifecycle to resumed. When the popup has a host window and
 * p9_2.b returns a positive value for it, the task also posts an l_2 built with the popup and 4 to
 * the popup view.
 */
package popup;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.l_2;
import com.google.android.gms.internal.mlkit_vision_barcode.p9_2;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.impl.FullScreenPopupView;

public final class PopupResumeTask implements Runnable {
    public final BasePopupView popupView;
    public PopupResumeTask(BasePopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public final void run() {
        popupView.b = PopupStatus.Show;
        popupView.d.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        boolean isFullScreen = popupView instanceof FullScreenPopupView;

        // With a null host window the check short-circuits, so nothing is posted.
        if (popupView.getHostWindow() != null && p9_2.b(popupView.getHostWindow()) > 0) {
            p9_2.b(popupView.getHostWindow());
            popupView.post(new l_2(popupView, 4));
        }
    }
}
