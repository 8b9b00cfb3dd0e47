/*
 * Lets the rows of a RecyclerView be dragged up or down to reorder them, passing each step of a
 * drag to StreamerEffectsAdapter.onItemMove. Swiping is turned off.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchCallback extends ItemTouchHelper.Callback {
    private final StreamerEffectsAdapter adapter;

    public ItemTouchCallback(StreamerEffectsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long-press does not start a drag, so a drag begins only when code calls the
        // ItemTouchHelper's startDrag.
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // A swipe flag of 0 turns swiping off, so onSwiped is never reached.
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // A long drag calls this once for each step. Returning true tells ItemTouchHelper the
        // adapter has moved the item.
        adapter.onItemMove(source.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }
}
