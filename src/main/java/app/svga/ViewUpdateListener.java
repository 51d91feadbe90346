/*
 * On each animation frame, forwards the view and animator to SVGAImageView.c; the view is held
 * weakly, so once it is collected the updates do nothing.
 */
package app.svga;

import android.animation.ValueAnimator;

import com.bumptech.glide.f;
import com.opensource.svgaplayer.SVGAImageView;

import java.lang.ref.WeakReference;

public final class ViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  public final WeakReference<SVGAImageView> viewRef;

  public ViewUpdateListener(SVGAImageView view) {
    f.i(view, "view");
    viewRef = new WeakReference<>(view);
  }

  @Override public final void onAnimationUpdate(ValueAnimator animation) {
    SVGAImageView view = viewRef.get();
    if (view != null) {
      SVGAImageView.c(view, animation);
    }
  }
}
