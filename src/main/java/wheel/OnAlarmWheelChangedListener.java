package wheel;

import com.common.arch.wheelpicker.wheelview.WheelView;

/**
 * Hears which row of a wheel settled in its center once scrolling stops.
 */
public interface OnAlarmWheelChangedListener {
    void onWheelChanged(WheelView wheelView, int position);
}
