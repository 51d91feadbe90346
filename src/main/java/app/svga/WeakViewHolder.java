/*
 * Holds an untyped WeakReference; VideoParseRunnable reads it as an SVGAImageView.
 */
package app.svga;

import java.lang.ref.WeakReference;

public final class WeakViewHolder {
  
  public final WeakReference viewRef;
  
  public WeakViewHolder(WeakReference viewRef) {
    this.viewRef = viewRef;
  }
}
