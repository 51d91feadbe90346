/*
 * Finishes work when an animation ends, with the work chosen by animationType. Type 1 treats the
 * target as a refresh layout: it clears X0, then either passes None to p or calls setViceState.
 * Type 2 treats the target as a load-more callback: it clears T0, calls s(true) when noMoreData is
 * set and passes None to p when the state is LoadFinish. Any other type removes the overlay view
 * from its parent and drops the host's reference to it.
 */
package popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import overlay.OverlayAnimation;
import overlay.OverlayHost;

import refresh.LoadMoreFinishCallback;
import refresh.LoadMoreFinishTask;

public final class RefreshAnimatorListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int animationType;

    public RefreshAnimatorListener(Object target, int animationType) {
        super();
        this.animationType = animationType;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int type = animationType;
        Object target = this.target;
        switch (type) {
            case 1:
                // A zero-duration animator returns early and leaves the layout untouched, while a
                // null animator still goes ahead.
                if ((animator != null) && (animator.getDuration() == 0)) {
                    return;
                }
                SmartRefreshLayout layout = (SmartRefreshLayout) target;
                layout.X0 = null;
                // Example: if b is 0 and N0 is not None with e and d both false, p gets None; if
                // N0 is None or either flag is set, setViceState runs only when N0 differs from
                // O0.
                if (layout.b == 0 && layout.N0!= (RefreshState) RefreshState.None && layout.N0.e != true && layout.N0.d!= true) {
                    layout.p(RefreshState.None);
                } else {
                    RefreshState state = layout.N0;
                    if ((RefreshState) state != (RefreshState) layout.O0) {
                        layout.setViceState(state);
                    }
                }
                return;
            case 2:
                if (animator != null && animator.getDuration() == 0L) {
                    return;
                }

                LoadMoreFinishCallback holder = (LoadMoreFinishCallback) target;
                LoadMoreFinishTask source = holder.task;
                SmartRefreshLayout refreshLayout = source.refreshLayout;
                refreshLayout.T0 = (boolean) false;
                if (source.noMoreData) {
                    refreshLayout.s(true);
                }
                if (holder.task.refreshLayout.N0 == RefreshState.LoadFinish) {
                    holder.task.refreshLayout.p(RefreshState.None);
                }
                return;
            default:
                // The parent is read before removeView, and the host's field is cleared afterwards
                // so it no longer points to a detached view.
                ViewGroup viewGroup = (ViewGroup) ((OverlayAnimation) target).host.overlayView.getParent();
                OverlayHost host = ((OverlayAnimation) target).host;
                viewGroup.removeView(host.overlayView);
                host.overlayView = null;
                return;
        }
    }
}
