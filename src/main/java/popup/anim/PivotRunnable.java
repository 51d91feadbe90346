/*
 * Runs against a ScaleAlphaFromCenterAnimator's target view. applyAnimation posts the mode-0
 * instance, so the pivot is read from measured sizes when the task runs rather than when the
 * animator is set up.
 */
package popup.anim;

import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * Mode 0 places the pivot of the target according to the animation ordinal; any other mode plays the show animation.
 */
public final class PivotRunnable implements Runnable {
    public final int mode;
    public final ScaleAlphaFromCenterAnimator animator;

    public PivotRunnable(ScaleAlphaFromCenterAnimator animator, int mode) {
        this.mode = mode;
        this.animator = animator;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                View target = animator.target;
                // Ordinal 0 puts the pivot at the centre and ordinals 1 to 4 pin it to a corner;
                // for example, a 200 by 100 view at ordinal 0 gets pivot (100, 50). Other ordinals
                // leave the pivot as it was.
                switch (animator.animation.ordinal()) {
                    case 0:
                        target.setPivotX(target.getMeasuredWidth() / 2f);
                        target.setPivotY(target.getMeasuredHeight() / 2f);
                        break;
                    case 1:
                        target.setPivotX(0f);
                        target.setPivotY(0f);
                        break;
                    case 2:
                        target.setPivotX(target.getMeasuredWidth());
                        target.setPivotY(0f);
                        break;
                    case 3:
                        target.setPivotX(0f);
                        target.setPivotY(target.getMeasuredHeight());
                        break;
                    case 4:
                        target.setPivotX(target.getMeasuredWidth());
                        target.setPivotY(target.getMeasuredHeight());
                        break;
                    default:
                        break;
                }
                return;
            }
            default:
                // Brings the 0.95 scale and zero alpha set by applyAnimation up to 1 over duration
                // milliseconds. The overshoot of tension 1 makes the view briefly grow past full
                // size before settling.
                animator.target.animate().scaleX(1f).scaleY(1f)
                        .alpha(1f)
                        .setDuration(animator.duration)
                        .setInterpolator(new OvershootInterpolator(1))
                        .start();
                return;
        }
    }
}
