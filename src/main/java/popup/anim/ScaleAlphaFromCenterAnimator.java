/*
 * Prepares a view for a scale-and-fade entrance by shrinking it to 95% and making it transparent,
 * then posts a PivotRunnable to set the pivot.
 */
package popup.anim;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Description: 中心点为支点，缩放+透明度 动画
 *
 */
public final class ScaleAlphaFromCenterAnimator extends PopupAnimator {

    public ScaleAlphaFromCenterAnimator(View target, int duration) {
        super(target, duration, PopupAnimation.ScaleAlphaFromCenter);
    }

    @Override
    public void applyAnimation() {
        target.setScaleX(0.95f);
        target.setScaleY(0.95f);
    target.setAlpha(0f);
    target.post(new PivotRunnable(this, 0));
    }
}
