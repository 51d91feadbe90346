/*
 * Base for popup animations, holding the target view, a duration in milliseconds and the animation
 * kind. Subclasses put the view into its starting state in applyAnimation.
 */
package popup.anim;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class PopupAnimator {

    public View target; // 要执行动画的View目标对象
    public int duration = 0;
    public final PopupAnimation animation;
    public PopupAnimator(View target, int duration, PopupAnimation animation) {
        this.target = target;
        this.duration = duration;
        this.animation = animation;
    }
    /**
     * 初始化一些状态
     */
    public abstract void applyAnimation();
}
