/*
 * Checks the wheel picker's WheelView under Robolectric by drawing it onto a bitmap canvas and
 * reading back, in order, the texts that ShadowCanvas records. One test scrolls the hour wheel of
 * the inflated time-picker layout and checks both the listener and the visible rows; the other
 * checks a bare wheel that has no data.
 */
package com.common.arch.wheelpicker.wheelview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.RecyclerView;

import com.common.arch.wheelpicker.databinding.WheelPickerTimeBinding;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

import app.picker.WheelChangeListener;
import formatter.WheelFormatter;
import wheelpicker.WheelDataList;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    /** Draws the wheel as a frame would and returns the texts drawn. */
    private static List<String> draw(WheelView wheel) {
        // The canvas is sized from the laid-out wheel, so the wheel must already be measured and
        // laid out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888));
        wheel.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        // Each drawText call on this canvas adds one entry, in drawing order.
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) texts.add(shadow.getDrawnTextEvent(i).text);
        return texts;
    }

    @Test
    public void scrolledWheelShowsFormattedHourAndTellsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelPickerTimeBinding picker = WheelPickerTimeBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(picker.getRoot());
        WheelView hour = picker.wheelViewHour;
        WheelDataList hours = new WheelDataList();
        // Hours 0 to 23, shown as two digits by the WheelFormatter set next.
        for (int i = 0; i < 24; i++) hours.items.add(i);
        hour.setAdapter(hours);
        hour.setFormatter(new WheelFormatter());
        // The positions the listener reports, in order.
        List<Integer> heard = new ArrayList<>();
        hour.setOnWheelScrollListener(new WheelChangeListener() {
            @Override public void onItemSelected(WheelView view, int position) { heard.add(position); }
            @Override public void onScrollingChanged(boolean isScrolling) { }
        });
        // Runs pending layout so that itemHeight and the wheel's size are known before scrolling.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric draws no frames: draw one after each scroll step, as the device does
        hour.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(RecyclerView rv, int dx, int dy) { draw(hour); }
        });

        // Scrolls five item heights from hour 0, so the row centered after the scroll is 5.
        hour.recyclerView.smoothScrollBy(0, 5 * hour.getAttrs().itemHeight);
        shadowOf(Looper.getMainLooper()).idle();
        // The listener fires once, with 5, for the whole smooth scroll and not for each step.
        assertEquals(List.of(5), heard);
        // three rows above and below the center, whole numbers padded by the formatter
        assertEquals(List.of("02", "03", "04", "05", "06", "07", "08"), draw(hour));

        // the last hours are shown and can be selected too
        hour.setCurrentItem(23);
        shadowOf(Looper.getMainLooper()).idle();
        // With 23 centered, only the three rows above it exist, so just 20 to 23 are drawn.
        assertEquals(List.of("20", "21", "22", "23"), draw(hour));
        assertEquals(23, hour.getCurrentItem());
    }

    @Test
    public void aWheelOnItsOwnWithoutDataDrawsNothingAndTakesATouch() {
        WheelView wheel = new WheelView(Robolectric.buildActivity(Activity.class).setup().get());
        // The width is exactly 300 and the height is left to the wheel; it is then laid out at
        // that size so draw has a canvas.
        wheel.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        wheel.layout(0, 0, 300, wheel.getMeasuredHeight());
        assertEquals(List.of(), draw(wheel));
        // The recycler still consumes an ACTION_DOWN at (150, 50) even though it has no items.
        assertTrue(wheel.recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 50, 0)));
    }
}
