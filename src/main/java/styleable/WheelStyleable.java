package styleable;

import com.selbenex.evzh.charging.R;

/**
 * The attribute array that WheelView reads its style from. The attrs are declared in
 * res/values/attrs_wheel.xml in the order of the indices WheelView.initAttrs reads (0 to 25).
 */
public final class WheelStyleable {
    public static final int[] STYLEABLE = R.styleable.WheelView;

    private WheelStyleable() {
    }
}
