/*
 * A wheel picker built as a FrameLayout holding one CScrollRecyclerView sized to fit the centered
 * item plus itemPadding items above and below it. Each constructor reads styled attributes into a
 * WheelStyle, and setupRecyclerView then builds the list, layout manager, adapter, painting
 * decoration and scroll listener from that style. setAdapter hands a data source to the adapter.
 * setAttrs and setFormatter rebuild the whole list from a style, reload the data and restore the
 * item last chosen with setCurrentItem.
 */
package com.common.arch.wheelpicker.wheelview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.picker.WheelChangeListener;
import formatter.WheelFormatter;
import styleable.WheelStyleable;
import wheelpicker.WheelAdapter;
import wheelpicker.WheelDataBase;
import wheelpicker.WheelDataList;
import wheelpicker.WheelDataObserver;
import wheelpicker.WheelPaintDecoration;
import wheelpicker.WheelScrollListener;
import wheelpicker.WheelStyle;

public class WheelView extends FrameLayout {

    public WheelStyle attrs = new WheelStyle();
    public WheelDataBase dataSource;
    public int layoutLock = 0;
    public WheelAdapter adapter;
    public CScrollRecyclerView recyclerView;

    public WheelPaintDecoration itemDecoration;
    public WheelChangeListener scrollListener;
    public LinearLayoutManager layoutManager;

    /**
     * Last position passed to setCurrentItem, reapplied after setAttrs rebuilds the list; -1 means
     * none, and setAdapter resets it to -1.
     */
    public int pendingItem = -1;

    public WheelDataObserver scrollHelper;

    public static final int DEFAULT_POSITION;

    static {
        DEFAULT_POSITION = 0;
    }

    public WheelView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * Called from every constructor; when attrs is null the WheelStyle keeps its own defaults and
     * only the list is built.
     */
    public final void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray raw = context.obtainStyledAttributes(attrs, WheelStyleable.STYLEABLE);
            //[curve]curved content
            this.attrs.curved = raw.getBoolean(12, true);
            //[curve]curve mode
            this.attrs.curveMode = raw.getInt(18, 0);
            //[curve]curve offset
            this.attrs.curveOffset = raw.getDimension(19, 0);
            //[camera]camera effect enabled
            this.attrs.cameraEnabled = raw.getBoolean(25, true);
            //[camera]total angle, kept within (0, 180]
            float angle = raw.getFloat(14, 180f);
            // Example: an angle of -5 becomes 1, 200 becomes 180, and 90 stays 90.
            if (angle <= 0f) {
                this.attrs.totalAngle = 1f;
            } else if (angle > 180f) {
                this.attrs.totalAngle = 180f;
            } else {
                this.attrs.totalAngle = angle;
            }
            //[regular]visible items on each side of the center
            this.attrs.itemPadding = raw.getInt(8, 6 / 2);
            //[regular]item view height
            this.attrs.itemHeight = raw.getDimensionPixelOffset(16, 100);
            //[text]normal item text color
            this.attrs.normalTextColor = raw.getColor(23, WheelStyle.DEFAULT_TEXT_COLOR);
            //[text]selected item text color
            this.attrs.selectedTextColor = raw.getColor(20, WheelStyle.DEFAULT_TEXT_COLOR);
            //[text]normal item text size
            this.attrs.normalTextSize = raw.getDimension(24, 50f);
            //[text]selected item text size
            this.attrs.selectedTextSize = raw.getDimension(21, 50f);
            //[text]normal item text bold
            this.attrs.normalBold = raw.getBoolean(11, false);
            //[text]selected item text bold
            this.attrs.selectedBold = raw.getBoolean(10, false);
            //[divider]divider type
            this.attrs.dividerType = raw.getInt(5, 0);
            //[divider]divider area height
            this.attrs.dividerAreaHeight = raw.getDimensionPixelOffset(3, 100);
            //[divider]divider area background color
            this.attrs.backgroundColor = raw.getColor(0, WheelStyle.TRANSPARENT_COLOR);
            //[divider]divider color
            this.attrs.dividerColor = raw.getColor(1, WheelStyle.DEFAULT_DIVIDER_COLOR);
            //[board]divider width
            this.attrs.dividerWidth = raw.getDimensionPixelOffset(4, 1);
            //[board]divider rounded corners(radius)
            this.attrs.cornerRadius = raw.getDimensionPixelOffset(2, 0);
            //all attributes are read, recycle
            raw.recycle();
        }
        setupRecyclerView(context);
    }

    public final void setupRecyclerView(Context context) {
        // Clears the previous list first, so a second call from setAttrs replaces the list instead
        // of stacking another one.
        removeAllViews();
        this.recyclerView = new CScrollRecyclerView(context);
        //prohibit slide the boundary effect
        this.recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        //height of all visible items
        int flatHeight = (attrs.itemPadding * 2 + 1) * attrs.itemHeight;
        //to provide a vertical layout of the wheel
        this.layoutManager = new LinearLayoutManager(context);
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL); //将布局方向设置为垂直
        this.recyclerView.setLayoutManager(this.layoutManager);
        // The list is exactly flatHeight tall: with itemPadding 3 and itemHeight 100 that is (3 *
        // 2 + 1) * 100 = 700 pixels, seven rows.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, flatHeight);
        addView(this.recyclerView, layoutParams);
        // A fresh adapter starts without the old data, so a rebuild must assign data again, as
        // setAttrs does; the decoration is built after it because it takes the adapter.
        this.adapter = new WheelAdapter(attrs);
        this.itemDecoration = new WheelPaintDecoration(attrs, adapter);
        this.recyclerView.addItemDecoration(itemDecoration);
        this.recyclerView.addOnScrollListener(new WheelScrollListener(this));
        this.recyclerView.setAdapter(adapter);
    }

    public WheelStyle getAttrs() {
        return attrs;
    }

    /**
     * Clamps the decoration's centerItemIndex: an index past the end gives 0, and one in the last
     * itemPadding * 2 slots is pulled back. Example with 20 items and itemPadding 3: index 25
     * gives 0, index 15 gives 20 - 6 - 1 = 13, and index 8 gives 8.
     */
    public int getCurrentItem() {
        int itemCount = this.layoutManager.getItemCount();
        if (this.itemDecoration.centerItemIndex >= itemCount) {
            return 0;
        }
        if (this.itemDecoration.centerItemIndex >= itemCount - this.attrs.itemPadding * 2) {
            return itemCount - this.attrs.itemPadding * 2 - 1;
        }
        return this.itemDecoration.centerItemIndex;
    }

    /**
     * Passing null only clears the stored source; the list adapter keeps the data it already
     * shows.
     */
    public void setAdapter(WheelDataBase adapter) {
        WheelDataBase oldAdapter = this.dataSource;
        if (oldAdapter != null) {
            synchronized (oldAdapter) {
            }
        }
        this.dataSource = adapter;
        if (this.dataSource != null) {
            if (this.scrollHelper == null) {
                this.scrollHelper = new WheelDataObserver(this);
            }
            // syncBarrier runs before the adapter sees the source, and any pending position from
            // setCurrentItem is dropped, so a later setAttrs will not restore it.
            this.dataSource.syncBarrier();
            this.pendingItem = -1;
            this.adapter.data = this.dataSource;
            this.adapter.notifyDataSetChanged();
        }
    }

    public void setAttrs(WheelStyle attrs) {
        // While layoutLock is nonzero the style change is ignored entirely; the list must also
        // exist already, which each constructor ensures.
        if (this.layoutLock != 0) {
            return;
        }
        if (attrs == null || recyclerView == null || layoutManager == null || adapter == null || itemDecoration == null) {
            return;
        }
        this.attrs = attrs;
        setupRecyclerView(getContext());
        //data reloaded
        if (this.dataSource != null) {
            this.adapter.data = this.dataSource;
            this.adapter.notifyDataSetChanged();
            // The source must be a WheelDataList here, or the cast throws ClassCastException; with
            // no items, no position is restored.
            if (((WheelDataList) this.dataSource).items.size() <= 0) {
                return;
            }
            // Restores the remembered position only if it is still inside the list; with 5 items,
            // a pendingItem of 5 is skipped.
            if (this.pendingItem > -1 && this.pendingItem < ((WheelDataList) this.dataSource).items.size()) {
                setCurrentItem(pendingItem);
            }
        }
    }

    public void setFormatter(WheelFormatter formatter) {
        if (this.attrs != null) {
            // The formatter is stored on the current style object and the list is rebuilt with it;
            // while layoutLock is set it is stored but not applied until a later setAttrs
            // succeeds.
            this.attrs.formatter = formatter;
            setAttrs(this.attrs);
        }
    }

    public void setOnWheelScrollListener(WheelChangeListener listener) {
        this.scrollListener = listener;
    }

    public void setCurrentItem(int item) {
        // Puts the item at the top edge of the list with no offset and remembers it, so a later
        // rebuild can return to it.
        this.layoutManager.scrollToPositionWithOffset(item, 0);
        this.pendingItem = item;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling also locks scrolling, since the list then consumes touches without moving.
        if (this.recyclerView != null)
            this.recyclerView.setCanScroll(enabled);
    }
}
