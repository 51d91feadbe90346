/*
 * Marks a popup as dismissed and moves its lifecycle to stopped; the status is set before ON_STOP,
 * so anything reacting to that event already reads Dismiss.
 */
package popup;

import androidx.lifecycle.Lifecycle;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupStatus;

public final class PopupStopTask implements Runnable {
    public final BasePopupView popupView;
    public PopupStopTask(BasePopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public final void run() {
        BasePopupView popupView = this.popupView;
        popupView.b = PopupStatus.Dismiss;
        popupView.d.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }
}
