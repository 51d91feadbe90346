/*
 * After a parse completes, passes a tagged message to f.i, then, if a holder was given and its
 * weak reference still reaches an SVGAImageView, posts a j_2 task built from that view, the video
 * item and 17.
 */
package app.svga;

import android.support.v4.media.j_2;

import com.bumptech.glide.f;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.c_2;

public final class VideoParseRunnable implements Runnable {
  
  public final String tag;
  public final WeakViewHolder holder;
  public final c_2 videoItem;
  
  public VideoParseRunnable(WeakViewHolder holder, c_2 videoItem, String tag) {
    this.tag = tag;
    this.holder = holder;
    this.videoItem = videoItem;
  }
  
  @Override public final void run() {
    f.i("================ " + tag + " parser complete ================", "msg");
    
    if (holder != null) {
      c_2 item = videoItem;
      f.i(item, "videoItem");
      SVGAImageView imageView = (SVGAImageView) holder.viewRef.get();
      if (imageView != null) {
        int ignored = SVGAImageView.m;
        // View.post runs the task later on the view's UI thread rather than inside this run call.
        imageView.post(new j_2(imageView, item, 17));
      }
    }
  }
}
