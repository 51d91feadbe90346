/*
 * Derives an integer bounding rectangle for a detected barcode from the Point array e of its
 * parcel, which is cast to xe for variant 0 and to ee for any other variant. The constructor first
 * takes the min and max of the unmapped points. When a Matrix is given, it then maps that
 * rectangle and finally maps the points themselves in place, so the source's own Point objects end
 * up in the matrix's space. getDisplayValue uses the same variant split to pick a string field.
 */
package barcode.bounds;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.gms.internal.mlkit_vision_barcode.ee;
import com.google.android.gms.internal.mlkit_vision_barcode.xe;

import detection.DetectedBarcode;
import parcel.ParcelData;
import source.BarcodeSource;

public final class BarcodeBounds {

    /**
     * Always a DetectedBarcode, because the constructor is its only assignment; getDisplayValue
     * relies on casting it back.
     */
    public final BarcodeSource source;
    /**
     * Null when the parcel's point array is null; otherwise the min/max box, mapped through the
     * matrix when one was passed.
     */
    public final Rect bounds;

    public BarcodeBounds(DetectedBarcode source, Matrix matrix) {
        this.source = source;
        Rect box;
        switch (source.variant) {
            case 0: {
                xe barcode = (xe) source.parcel;
                if (barcode.e != null) {
                    // Starting at the opposite extremes lets the first point set all four edges.
                    // With points (10,20), (50,15) and (40,60) the box is left 10, top 15, right
                    // 50, bottom 60. An empty array leaves left and top at Integer.MAX_VALUE and
                    // right and bottom at Integer.MIN_VALUE.
                    int l = Integer.MAX_VALUE;
                    int t = Integer.MAX_VALUE;
                    int r = Integer.MIN_VALUE;
                    int b = Integer.MIN_VALUE;
                    for (int i = 0; i < barcode.e.length; i++) {
                        Point cornerPoint = barcode.e[i];
                        l = Math.min(l, cornerPoint.x);
                        r = Math.max(r, cornerPoint.x);
                        t = Math.min(t, cornerPoint.y);
                        b = Math.max(b, cornerPoint.y);
                    }
                    box = new Rect(l, t, r, b);
                } else {
                    box = null;
                }
                break;
            }
            // Every variant other than 0 is read as ee, with the same min/max loop.
            default: {
                ee barcode = (ee) source.parcel;
                if (barcode.e != null) {
                    int l = Integer.MAX_VALUE;
                    int t = Integer.MAX_VALUE;
                    int r = Integer.MIN_VALUE;
                    int b = Integer.MIN_VALUE;
                    for (int i = 0; i < barcode.e.length; i++) {
                        Point cornerPoint = barcode.e[i];
                        l = Math.min(l, cornerPoint.x);
                        r = Math.max(r, cornerPoint.x);
                        t = Math.min(t, cornerPoint.y);
                        b = Math.max(b, cornerPoint.y);
                    }
                    box = new Rect(l, t, r, b);
                } else {
                    box = null;
                }
            }
        }
        // mapRect replaces the rectangle with the bounding box of its mapped corners. The int
        // casts truncate toward zero, so 12.7 becomes 12 and -0.5 becomes 0.
        if (box != null && matrix != null) {
            RectF boxF = new RectF(box);
            matrix.mapRect(boxF);
            box.set((int) boxF.left, (int) boxF.top, (int) boxF.right, (int) boxF.bottom);
        }
        this.bounds = box;
        // This pass must follow the box: the box was taken from unmapped points, and mapping the
        // points first would apply the matrix to the box twice.
        Point[] cornerPoints;
        switch (source.variant) {
            case 0: {
                xe b = (xe) source.parcel;
                cornerPoints = b.e;
                break;
            }
            default: {
                ee b = (ee) source.parcel;
                cornerPoints = b.e;
                break;
            }
        }
        if (cornerPoints != null && matrix != null) {
            // mapPoints needs a flat x0, y0, x1, y1 array. Writing back with set mutates the Point
            // objects held by the parcel, so a second BarcodeBounds built from the same source
            // with a matrix would transform them again.
            float[] points = new float[cornerPoints.length * 2];
            for (int i = 0; i < cornerPoints.length; i++) {
                points[i * 2] = cornerPoints[i].x;
                points[i * 2 + 1] = cornerPoints[i].y;
            }
            matrix.mapPoints(points);
            for (int i = 0; i < cornerPoints.length; i++) {
                cornerPoints[i].set((int) points[i * 2], (int) points[i * 2 + 1]);
            }
        }
    }



    /**
     * Variant 0 yields xe.c and every other variant yields ee.b, the same split the constructor
     * uses.
     */
    public final String getDisplayValue() {
        String displayValue;
        DetectedBarcode barcode = (DetectedBarcode) this.source;
        int variant = barcode.variant;
        ParcelData parcel = barcode.parcel;

        switch (variant) {
            case 0:
                xe xeParcel = (xe) parcel;
                displayValue = xeParcel.c;
                break;
            default:
                ee eeParcel = (ee) parcel;
                displayValue = eeParcel.b;
        }

        return displayValue;
    }

}
