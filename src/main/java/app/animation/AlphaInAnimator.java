/*
 * Fades an item view in: each call to onItemEnterAnimation starts a new 300 ms ObjectAnimator on
 * the view's alpha property, going from startAlpha to fully opaque.
 */
package app.animation;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bumptech.glide.f;

import org.jetbrains.annotations.NotNull;

/**         透明度改变
 */
public final class AlphaInAnimator implements ItemAnimation {

    public final float startAlpha;

    public AlphaInAnimator() {
        this.startAlpha = 0;
    }

    @Override
    public void onItemEnterAnimation(@NotNull View view) {
        f.h(view, "view");
        ObjectAnimator.ofFloat(view, "alpha", new float[]{this.startAlpha, 1.0F}).setDuration(300L).start();
    }

}
