/*
 * Begins showing a popup once it has a host window, moving its lifecycle to started. For popups
 * that are not attach, bubble-attach, position or part-shadow types, it makes the content fully
 * opaque, applies the animator if there is one and calls e(). It then reschedules the popup's
 * resume task to run after the animation duration.
 */
package popup;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;

import popup.anim.PopupAnimator;

public final class PopupStartShowTask implements Runnable {
    public final BasePopupView popupView;
    public PopupStartShowTask(BasePopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public final void run() {
        BasePopupView popupView = this.popupView;
        // Without a host window the task returns before any lifecycle change, so the popup keeps
        // its previous state.
        if (popupView.getHostWindow() == null) {
            return;
        }
        popupView.d.handleLifecycleEvent(Lifecycle.Event.ON_START);
        boolean isFullScreen = popupView instanceof FullScreenPopupView;
        // Attached and positioned popups start their animation elsewhere
        if (!(popupView instanceof AttachPopupView) && !(popupView instanceof BubbleAttachPopupView) && !(popupView instanceof PositionPopupView) && !(popupView instanceof PartShadowPopupView)) {
            popupView.getPopupContentView().setAlpha(1.0f);
            PopupAnimator go = popupView.getPopupAnimator();
            if (go != null) {
                go.applyAnimation();
            }

            popupView.e();
            Handler handler = popupView.c;
            PopupResumeTask popupResumeTask = popupView.f;
            // Removing the pending resume task first stops a repeated start from queuing two
            // resumes; the single resume fires getAnimationDuration milliseconds after this run.
            handler.removeCallbacks(popupResumeTask);
            handler.postDelayed(popupResumeTask, popupView.getAnimationDuration());
        }
    }
}
