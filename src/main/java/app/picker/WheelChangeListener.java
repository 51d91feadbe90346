/*
 * Callback contract for a wheel picker: selected position and scrolling-state changes.
 */
package app.picker;

import com.common.arch.wheelpicker.wheelview.WheelView;

public interface WheelChangeListener {
  void onItemSelected(WheelView view, int position);
  void onScrollingChanged(boolean isScrolling);
}
