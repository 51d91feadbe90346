/*
 * Concrete wheel decoration that owns the three paints onDraw uses: anti-aliased centered text,
 * stroked dividers in dividerColor at dividerWidth, and a filled background in backgroundColor. It
 * also provides ellipsize, which the base class calls to fit each row's text to the row's width.
 */
package wheelpicker;

import android.graphics.Paint;
import android.graphics.Rect;

public final class WheelPaintDecoration extends WheelItemDecoration {
    public Paint backgroundPaint;
    public Paint dividerPaint;
    public final WheelStyle style2;
    public Paint textPaint;
    public final WheelAdapter adapter2;

    public WheelPaintDecoration(WheelStyle wheelStyle, WheelAdapter wheelAdapter) {
        super(wheelStyle, wheelAdapter);
        this.style2 = wheelStyle;
        this.adapter2 = wheelAdapter;
        Paint paint = new Paint();
        this.textPaint = paint;
        paint.setAntiAlias(true);
        // This is only the initial size; onDraw resets size, color and typeface for each row
        // depending on whether it is centered.
        this.textPaint.setTextSize(wheelStyle.normalTextSize);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        Paint paint2 = new Paint();
        this.dividerPaint = paint2;
        paint2.setAntiAlias(true);
        this.dividerPaint.setStrokeWidth(wheelStyle.dividerWidth);
        this.dividerPaint.setStyle(Paint.Style.STROKE);
        this.dividerPaint.setColor(wheelStyle.dividerColor);
        Paint paint3 = new Paint();
        this.backgroundPaint = paint3;
        paint3.setAntiAlias(true);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint.setColor(wheelStyle.backgroundColor);
    }

    // Shortens the text by two characters at a time until it fits the width of the rect
    public final String ellipsize(String str, Rect rect) {
        Paint paint = this.textPaint;
        if (paint.measureText(str) - (rect.right - rect.left) > 0.0f) {
            int length = str.length();
            // Trimming stops once three or fewer characters remain, even if the text is still too
            // wide. A too-wide "abcdefgh" goes to length 6, then 4, then 2, and those 2 characters
            // are returned whatever their width.
            if (length > 3) {
                str = ellipsize(str.substring(0, length - 2), rect);
            }
        }
        return str;
    }
}
