/*
 * RecyclerView adapter that only supplies blank, fixed-height rows; the wheel's text is drawn
 * separately by the item decoration. The item count adds itemPadding empty rows above and below
 * the data. That lets the first and last real items reach the center, where the decoration maps
 * positions back to data indices.
 */
package wheelpicker;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class WheelAdapter extends RecyclerView.Adapter {
    public WheelDataBase data;
    public final WheelStyle style;

    public WheelAdapter(WheelStyle wheelStyle) {
        this.style = wheelStyle;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Padding rows on both ends plus the data items: with itemPadding 3 and 10 items this is 3
        // * 2 + 10 = 16 rows; with no data it is just 6.
        int i = this.style.itemPadding * 2;
        WheelDataBase wheelDataBase = this.data;
        return i + (wheelDataBase == null ? 0 : ((WheelDataList) wheelDataBase).items.size());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        WheelViewHolder wheelViewHolder = (WheelViewHolder) viewHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = new View(viewGroup.getContext());
        // -1 is MATCH_PARENT, so each row spans the full width and is exactly itemHeight tall,
        // which the decoration's angle math depends on.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, this.style.itemHeight));
        return new WheelViewHolder(view);
    }
}
