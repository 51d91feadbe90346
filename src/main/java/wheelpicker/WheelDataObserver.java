/*
 * Bridge that reacts to any change or invalidation of a classic data set by telling the wheel
 * view's RecyclerView adapter that everything changed. RecyclerView then rebinds its rows and
 * draws the wheel again.
 */
package wheelpicker;

import android.database.DataSetObserver;

import com.common.arch.wheelpicker.wheelview.WheelView;

public final class WheelDataObserver extends DataSetObserver {
    public final WheelView wheelView;

    public WheelDataObserver(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        int i = WheelView.DEFAULT_POSITION;
        wheelView.adapter.notifyDataSetChanged();
    }

    @Override // android.database.DataSetObserver
    public final void onInvalidated() {
        int i = WheelView.DEFAULT_POSITION;
        wheelView.adapter.notifyDataSetChanged();
    }
}
