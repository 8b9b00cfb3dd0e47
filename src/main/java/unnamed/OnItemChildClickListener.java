package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Callback for a click on a child view inside a BaseQuickAdapter item. position is that item's
 * position in the adapter.
 */
public interface OnItemChildClickListener {
    /**
     * Called when a child view of an item is clicked.
     *
     * @param adapter  baseQuickAdapter
     * @param view     The child view clicked
     * @param position The position of the item in the adapter
     */
    void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
