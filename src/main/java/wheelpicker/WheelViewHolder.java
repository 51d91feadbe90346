/*
 * Plain view holder wrapping the adapter's blank row views; it adds no state.
 */
package wheelpicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class WheelViewHolder extends RecyclerView.ViewHolder {
    protected WheelViewHolder(View view) {
        super(view);
    }
}
