/*
 * Works out the pixel size an image should be loaded at for one view. It also holds the callback
 * queue and the pre-draw listener used while that size is not yet known. getTargetWidth and
 * getTargetHeight gather padding and layout params and hand them to getTargetDimension, and the
 * screen's longer side is cached in a static field shared by all instances.
 */
package app.viewtarget;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;

import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Preconditions;

public final class SizeDeterminer {
    /**
     * Longer side of the screen in pixels, filled on first need and then reused by every instance.
     */
    public static Integer maxDisplayLength;
    public final ArrayList<SizeReadyCallback> callbacks = new ArrayList<>();
    public final View view;
    public PreDrawListener preDrawListener;

    public SizeDeterminer(View view) {
        this.view = view;
    }

     /**
      * Tries the layout-param size minus padding, then the measured size minus padding, then the
      * screen fallback, and returns 0 when none applies. Example: paramSize 200 with padding 20
      * gives 180; paramSize -1 with viewSize 500 and padding 10 gives -11, so the measured 490 is
      * used.
      */
     public final  int getTargetDimension(int viewSize, int paramSize, int paddingSize){
         int adjustedParamSize = paramSize -paddingSize;
         if (adjustedParamSize > 0) {
             return adjustedParamSize;
         } else {
             int adjustedViewSize = viewSize-paddingSize;
             if(adjustedViewSize > 0){
                 return adjustedViewSize;
             }else {
                 View view = this.view;
                 // The screen fallback applies only to a WRAP_CONTENT (-2) param once no layout is
                 // pending; otherwise 0 tells callers the size is not ready yet.
                 if (!view.isLayoutRequested() && paramSize == -2) {
                     if (Log.isLoggable("CustomViewTarget", Log.INFO)) {
                         Log.i("CustomViewTarget", "Glide treats LayoutParams.WRAP_CONTENT as a request for an image the size of this device's screen dimensions. If you want to load the original image and are ok with the corresponding memory cost and OOMs (depending on the input size), use .override(Target.SIZE_ORIGINAL). Otherwise, use LayoutParams.MATCH_PARENT, set layout_width and layout_height to fixed dimension, or use .override() with fixed dimensions.");
                     }

                     Context context = view.getContext();
                     if (maxDisplayLength == null) {
                         WindowManager windowManager = (WindowManager)context.getSystemService("window");
                         Preconditions.checkNotNull(windowManager);
                         Display display = windowManager.getDefaultDisplay();
                         Point displayDimensions = new Point();
                         display.getSize(displayDimensions);
                         maxDisplayLength = Math.max(displayDimensions.x, displayDimensions.y);
                     }

                     return maxDisplayLength;

                 }else {
                     return 0;
                 }
             }
         }
     }

     public final int getTargetHeight() {
         View view = this.view;
         int padding = view.getPaddingTop() + view.getPaddingBottom();
         ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
         // Missing layout params count as 0, which leaves the measured height as the only source.
         padding = getTargetDimension(view.getHeight(), layoutParams != null ? layoutParams.height : 0, padding);
         return padding;
     }

    public final int getTargetWidth() {
        View view = this.view;
        int padding = view.getPaddingLeft() + view.getPaddingRight();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        padding = this.getTargetDimension(view.getWidth(), layoutParams != null ? layoutParams.width : 0, padding);
        return padding;
    }
}
