/*
 * Lets callers drive a WheelView with plain strings and an OnAlarmWheelChangedListener: setEntries
 * builds a WheelDataList adapter from the list, and setOnWheelChangedListener installs a
 * WheelChangeListener that passes each selected position on.
 */
package com.common.arch.wheelpicker.core;

import android.content.Context;
import android.util.AttributeSet;

import com.common.arch.wheelpicker.wheelview.WheelView;

import java.util.List;

import app.picker.WheelChangeListener;
import wheel.OnAlarmWheelChangedListener;
import wheelpicker.WheelDataList;

/**
 * A WheelView (curved, 3-D drawn) that takes its rows as text and reports the settled row to one
 * listener.
 */
public class Wheel3DView extends WheelView {

    public Wheel3DView(Context context) {
        super(context);
    }

    public Wheel3DView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEntries(List<String> entries) {
        // A fresh adapter each call, holding copies of the list's references, so later edits to
        // entries do not reach the wheel.
        WheelDataList data = new WheelDataList();
        data.items.addAll(entries);
        setAdapter(data);
    }

    public void setCurrentIndex(int index) {
        setCurrentItem(index);
    }

    public void setOnWheelChangedListener(OnAlarmWheelChangedListener listener) {
        setOnWheelScrollListener(new WheelChangeListener() {
            @Override
            public void onItemSelected(WheelView view, int position) {
                listener.onWheelChanged(view, position);
            }

            // Scroll start and stop are ignored.
            @Override
            public void onScrollingChanged(boolean isScrolling) {
            }
        });
    }
}
