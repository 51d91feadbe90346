/*
 * Draws the wheel picker's whole visual on top of blank RecyclerView rows. It paints a highlight
 * area behind the center, bends each visible item's text onto a virtual cylinder, and draws
 * divider lines or an outline over the top. onDraw takes its paints, style and ellipsizing from
 * the concrete WheelPaintDecoration, so it only works with that subclass. Each frame it also
 * recomputes centerItemIndex, the data index nearest the wheel's center; the scroll listener reads
 * it to decide whether to report a selection.
 */
package wheelpicker;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WheelItemDecoration extends RecyclerView.ItemDecoration {
    public final WheelAdapter adapter;
    public final Camera camera;
    /**
     * Data index (row position minus itemPadding) of the item at the center during the last draw,
     * or -1 when none was found.
     */
    public int centerItemIndex = -1;
    public final float anglePerItem;
    public final float halfHeight;
    public final Matrix matrix;
    public final float radius;
    public final WheelStyle style;

    public WheelItemDecoration(WheelStyle wheelStyle, WheelAdapter wheelAdapter) {
        this.style = wheelStyle;
        this.adapter = wheelAdapter;
        float totalAngle = wheelStyle.totalAngle;
        int itemHeight = wheelStyle.itemHeight;
        this.halfHeight = itemHeight / 2.0f;
        // Spreads totalAngle over the visible rows: the padding rows on each side plus the center
        // one. The defaults give 180 / 7 ≈ 25.71 degrees per row.
        this.anglePerItem = totalAngle / ((wheelStyle.itemPadding * 2) + 1);
        // Radius at which one row's arc length equals itemHeight, that is itemHeight divided by
        // anglePerItem in radians. The defaults give 100 * 180 / (25.71 * π) ≈ 222.8.
        this.radius = (float) ((itemHeight * 180.0d) / (this.anglePerItem * 3.141592653589793d));
        this.camera = new Camera();
        this.matrix = new Matrix();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // Cleared first, so an early return leaves no stale center for the scroll listener.
        this.centerItemIndex = -1;
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        Rect rect = new Rect(recyclerView.getLeft(), recyclerView.getTop(), recyclerView.getRight(), recyclerView.getBottom());
        RectF rectF = null;
        // Precondition: the runtime object must be a WheelPaintDecoration, since the paints,
        // style2 and adapter2 all come from it.
        WheelPaintDecoration wheelPaintDecoration = (WheelPaintDecoration) this;
        // Centers the divider area vertically in the view. A 700 px tall view with
        // dividerAreaHeight 100 gives a margin of 300, so the area spans top + 300 to bottom −
        // 300.
        float margin = (rect.height() - wheelPaintDecoration.style2.dividerAreaHeight) / 2.0f;
        float areaTop = margin + rect.top;
        float areaBottom = rect.bottom - margin;
        int dividerType = wheelPaintDecoration.style2.dividerType;
        // Type 2 insets the filled area by dividerWidth on every side, matching the outline drawn
        // at the end. Type 1 fills the full width, and other types draw no background.
        if (2 == dividerType) {
            WheelStyle wheelStyle = wheelPaintDecoration.style2;
            int dividerWidth = wheelStyle.dividerWidth;
            rectF = new RectF(dividerWidth + rect.left, ((float) dividerWidth) + areaTop, rect.right - dividerWidth, areaBottom - dividerWidth);
        } else if (1 == dividerType) {
            rectF = new RectF(rect.left, areaTop, rect.right, areaBottom);
        }
        if (rectF != null) {
            // Drawn before the text, so the highlight sits behind the items.
            canvas.drawRoundRect(rectF, wheelPaintDecoration.style2.cornerRadius, wheelPaintDecoration.style2.cornerRadius, wheelPaintDecoration.backgroundPaint);
        }
        WheelStyle wheelStyle2 = this.style;
        wheelStyle2.getClass();
        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
        // A negative position means no row is laid out, so nothing more is drawn and
        // centerItemIndex stays -1.
        if (firstPosition < 0) {
            return;
        }
        this.centerItemIndex = -1;
        // Find the item whose center lies within half an item height of the wheel center
        for (int position = firstPosition; position <= lastPosition; position++) {
            // Padding rows carry no data and are skipped. Once the position passes the last data
            // row, only padding remains, so the loop stops.
            if (position < wheelStyle2.itemPadding) {
                continue;
            }
            if (this.adapter.data == null || position >= ((WheelDataList) this.adapter.data).items.size() + wheelStyle2.itemPadding) {
                break;
            }
            View itemView = linearLayoutManager.findViewByPosition(position);
            // Vertical distance of the row's center from the wheel's center. With itemHeight 100,
            // halfHeight is 50, so a row 40 px off still counts as centered while one 60 px off
            // does not.
            float offsetY = new Rect(itemView.getLeft(), itemView.getTop(), itemView.getRight(), itemView.getBottom()).exactCenterY() - rect.exactCenterY();
            int dataIndex = position - wheelStyle2.itemPadding;
            if (Math.abs(offsetY) <= this.halfHeight) {
                this.centerItemIndex = dataIndex;
                break;
            }
        }
        // This second pass draws every visible data row. It runs after the center is known, so the
        // centered row can be styled differently.
        for (int position = firstPosition; position <= lastPosition; position++) {
            if (position < this.style.itemPadding) {
                continue;
            }
            if (this.adapter.data == null || position >= ((WheelDataList) this.adapter.data).items.size() + this.style.itemPadding) {
                break;
            }
            View itemView = linearLayoutManager.findViewByPosition(position);
            Rect itemRect = new Rect(itemView.getLeft(), itemView.getTop(), itemView.getRight(), itemView.getBottom());
            float centerX = rect.exactCenterX();
            float centerY = rect.exactCenterY();
            int dataIndex = position - this.style.itemPadding;
            float itemCenterY = itemRect.exactCenterY();
            float offsetY = itemCenterY - centerY;
            // Converts the pixel offset into a rotation. A row one itemHeight below center (offset
            // 100) turns by one anglePerItem, about 25.71 degrees with the defaults.
            float angle = (this.anglePerItem * offsetY) / this.style.itemHeight;
            // Paired with canvas.restore at the end of the loop body, so each row's translation
            // and matrix apply to that row only.
            canvas.save();
            if (this.style.curved) {
                float sin = (float) Math.sin(Math.toRadians(angle));
                // Gap between the flat offset and the row's height on the circle. For offset 100,
                // sin(25.71°) * 222.8 ≈ 96.7, so the row is shifted up by about 3.3 px.
                float shiftY = offsetY - sin * this.radius;
                int curveMode = this.style.curveMode;
                // curveMode 1 shifts rows left and 2 shifts them right, by curveOffset scaled by
                // angle / totalAngle, so the shift grows with distance from center. Any other mode
                // leaves x unchanged.
                float shiftX = curveMode != 1 ? curveMode != 2 ? 0.0f : Math.abs((this.style.curveOffset / this.style.totalAngle) * angle) : -Math.abs((this.style.curveOffset / this.style.totalAngle) * angle);
                if (this.style.cameraEnabled) {
                    canvas.translate(shiftX, -shiftY);
                }
                // The shared Camera is saved and restored around each row, so its translation and
                // rotation never carry over to the next row.
                this.camera.save();
                if (this.style.cameraEnabled) {
                    // Pushes the row back by the cylinder's depth at that angle: (1 − cos 25.71°)
                    // * 222.8 ≈ 22 px for the center's neighbour, and zero at the center itself.
                    this.camera.translate(0.0f, 0.0f, (float) ((1.0d - Math.abs(Math.cos(Math.toRadians(angle)))) * this.radius));
                }
                this.camera.rotateX(-angle);
                this.camera.getMatrix(this.matrix);
                this.camera.restore();
                // Moving the pivot to the row's center before rotating and back afterwards makes
                // the camera turn the row about that point instead of the canvas origin.
                this.matrix.preTranslate(-centerX, -itemCenterY);
                this.matrix.postTranslate(centerX, itemCenterY);
                canvas.concat(this.matrix);
            }
            boolean isCenter = dataIndex == this.centerItemIndex;
            wheelPaintDecoration.textPaint.setColor(isCenter ? wheelPaintDecoration.style2.selectedTextColor : wheelPaintDecoration.style2.normalTextColor);
            boolean bold = isCenter ? wheelPaintDecoration.style2.selectedBold : wheelPaintDecoration.style2.normalBold;
            wheelPaintDecoration.textPaint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            wheelPaintDecoration.textPaint.setTextSize(isCenter ? wheelPaintDecoration.style2.selectedTextSize : wheelPaintDecoration.style2.normalTextSize);
            Paint.FontMetrics fontMetrics = wheelPaintDecoration.textPaint.getFontMetrics();
            // Half the sum of top and bottom is the text box's middle relative to the baseline.
            // Subtracting it when drawing puts the glyphs' vertical middle on the row's center.
            float baselineOffset = (fontMetrics.bottom + fontMetrics.top) / 2.0f;
            String text = wheelPaintDecoration.adapter2.data == null ? "" : ((WheelDataList) wheelPaintDecoration.adapter2.data).items.get(dataIndex).toString();
            // A set formatter is only checked for null here; the text is built from the raw item,
            // not by calling it.
            if (wheelPaintDecoration.style2.formatter != null) {
                WheelDataBase wheelDataBase = wheelPaintDecoration.adapter2.data;
                Object obj = wheelDataBase == null ? "" : ((WheelDataList) wheelDataBase).items.get(dataIndex);
                // Integers become two-digit strings below 10, so 7 gives "07" while 12 gives "12";
                // any other item uses its toString.
                if (obj instanceof Integer) {
                    StringBuilder builder;
                    // single-digit numbers get a leading zero
                    if (((Integer) obj).intValue() < 10) {
                        builder = new StringBuilder("0");
                        builder.append(obj);
                    } else {
                        builder = new StringBuilder();
                        builder.append(obj);
                        builder.append("");
                    }
                    text = builder.toString();
                } else {
                    text = obj.toString();
                }
            }
            // If trimming was needed, the shortened text is measured again with "..." added. When
            // that still overflows and more than three characters remain, the text is trimmed
            // again before the dots are added.
            String fittedText = wheelPaintDecoration.ellipsize(text, itemRect);
            if (!text.equals(fittedText)) {
                StringBuilder sb = new StringBuilder();
                Paint paint = wheelPaintDecoration.textPaint;
                if (paint.measureText(fittedText + "...") - (itemRect.right - itemRect.left) > 0.0f) {
                    int length = fittedText.length();
                    if (length > 3) {
                        fittedText = wheelPaintDecoration.ellipsize(fittedText.substring(0, length - 2), itemRect);
                    }
                }
                text = android.support.v4.media.StringConcat.appendToString(sb, fittedText, "...");
            }
            // Horizontal centering comes from the CENTER alignment set on textPaint in
            // WheelPaintDecoration.
            canvas.drawText(text, itemRect.exactCenterX(), itemRect.exactCenterY() - baselineOffset, wheelPaintDecoration.textPaint);
            canvas.restore();
        }
        // Same divider area as the background; drawn last, so the dividers sit above the text.
        float margin2 = (rect.height() - wheelPaintDecoration.style2.dividerAreaHeight) / 2.0f;
        float dividerTop = margin2 + rect.top;
        float dividerBottom = rect.bottom - margin2;
        int dividerType2 = wheelPaintDecoration.style2.dividerType;
        // Type 2 strokes a rounded outline around the inset area, while type 1 draws one line at
        // the area's top edge and one at its bottom edge.
        if (2 == dividerType2) {
            WheelStyle wheelStyle3 = wheelPaintDecoration.style2;
            int dividerWidth = wheelStyle3.dividerWidth;
            RectF rectF2 = new RectF(dividerWidth + rect.left, ((float) dividerWidth) + dividerTop, rect.right - dividerWidth, dividerBottom - dividerWidth);
            canvas.drawRoundRect(rectF2, wheelPaintDecoration.style2.cornerRadius, wheelPaintDecoration.style2.cornerRadius, wheelPaintDecoration.dividerPaint);
        } else if (1 == dividerType2) {
            canvas.drawLine(rect.left, dividerTop, rect.right, dividerTop, wheelPaintDecoration.dividerPaint);
            canvas.drawLine(rect.left, dividerBottom, rect.right, dividerBottom, wheelPaintDecoration.dividerPaint);
        }
    }
}
