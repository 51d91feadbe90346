/*
 * Mutable settings read by the wheel adapter and decoration. The defaults give a curved 180 degree
 * wheel with three padding rows on each side, 100 px rows, and 50 px text in one color for both
 * states. Dividers default to two 1 px lines over a transparent background.
 */
package wheelpicker;

import android.graphics.Color;

public final class WheelStyle {
    public static final int DEFAULT_TEXT_COLOR = Color.parseColor("#333333");
    public static final int TRANSPARENT_COLOR = Color.parseColor("#00000000");
    public static final int DEFAULT_DIVIDER_COLOR = Color.parseColor("#dedede");
    public formatter.WheelFormatter formatter;
    public boolean curved = true;
    public boolean cameraEnabled = true;
    public float totalAngle = 180.0f;
    /**
     * 0 keeps rows horizontally centered; 1 shifts them left and 2 right, by curveOffset times
     * angle / totalAngle.
     */
    public int curveMode = 0;
    public float curveOffset = 0.0f;
    public int itemPadding = 3;
    public int itemHeight = 100;
    public int normalTextColor;
    public int selectedTextColor = normalTextColor = DEFAULT_TEXT_COLOR;
    public float normalTextSize = 50.0f;
    public float selectedTextSize = 50.0f;
    public boolean normalBold = false;
    public boolean selectedBold = false;
    /**
     * 1 draws two lines over a full-width background, 2 draws a rounded outline over an inset
     * background, and any other value draws neither.
     */
    public int dividerType = 1;
    public float dividerAreaHeight = 100.0f;
    public int backgroundColor = TRANSPARENT_COLOR;
    public int dividerColor = DEFAULT_DIVIDER_COLOR;
    public int dividerWidth = 1;
    public int cornerRadius = 0;
}
