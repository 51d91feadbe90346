/*
 * Animator callbacks that reach an SVGAImageView only through a weak reference, so the animator
 * does not keep the view alive; only the end callback acts on the view, via SVGAImageView.b, while
 * repeat calls getCallback and discards its result.
 */
package app.svga;

import android.animation.Animator;

import com.bumptech.glide.f;
import com.opensource.svgaplayer.SVGAImageView;

import java.lang.ref.WeakReference;

public final class ViewAnimatorListener implements Animator.AnimatorListener {

  /**
   * Cleared once the view is collected; every callback checks for null first.
   */
  public final WeakReference<SVGAImageView> viewRef;

  public ViewAnimatorListener(SVGAImageView view) {
    f.i(view, "view");
    viewRef = new WeakReference<>(view);
  }

  @Override public final void onAnimationStart(Animator animation) {
    if (viewRef.get() != null) {
      int ignored = SVGAImageView.m;
    }
  }

  @Override public final void onAnimationCancel(Animator animation) {
    if (viewRef.get() != null) {
      int ignored = SVGAImageView.m;
    }
  }

  @Override public final void onAnimationEnd(Animator animation) {
    SVGAImageView view = viewRef.get();
    if (view != null) {
      SVGAImageView.b(view);
    }
  }

  @Override public final void onAnimationRepeat(Animator animation) {
    SVGAImageView imageView = viewRef.get();
    if (imageView != null) {
      imageView.getCallback();
    }
  }
}
