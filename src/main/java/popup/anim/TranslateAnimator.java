/*
 * Moves a popup's target view fully out of its parent's bounds along one side, with the side
 * chosen by the animation ordinal.
 */
package popup.anim;

import android.view.View;

/**
 * Description: 位移动画
 *
 */
public final class TranslateAnimator extends PopupAnimator {

    protected TranslateAnimator(){
        super(null, 0, null);
    }

    @Override
    public void applyAnimation() {
        float dx = target.getTranslationX(), dy = target.getTranslationY();
        // ordinals 9-12 move the target fully out to the left, right, top or bottom of its parent
        switch (animation.ordinal()) {
            case 9:
                target.setTranslationX(target.getTranslationX() + -target.getRight());
                break;
            case 10:
                // The shift is added to any existing translation. For example, a parent 1080 wide
                // and a target whose left is 100 gets 980 more, which puts the target's left edge
                // on the parent's right edge.
                target.setTranslationX(target.getTranslationX() + (((View) target.getParent()).getMeasuredWidth() - target.getLeft()));
                break;
            case 11:
                target.setTranslationY(target.getTranslationY() + -target.getBottom());
                break;
            case 12:
                target.setTranslationY(target.getTranslationY() + (((View) target.getParent()).getMeasuredHeight() - target.getTop()));
                break;
            default:
                break;
        }
        dx = target.getTranslationX();
        dy = target.getTranslationY();

    }
}
