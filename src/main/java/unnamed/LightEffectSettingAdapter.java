/*
 * Renders each string as a centred, 48 dp tall text cell and colours the cell at thisPosition
 * apart from the rest. The owner supplies the list, the selected index and the listener; a tap
 * only reports the cell's position, and the adapter never moves the selection itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The light's effect slots, one cell each: the slot's number when it holds an effect, empty when
 * not; the selected slot is highlighted and a tap reports the slot's place.
 */
public class LightEffectSettingAdapter extends RecyclerView.Adapter<LightEffectSettingAdapter.SlotHolder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private List<String> list;
    private int thisPosition;
    private ItemClickListener listener;

    public LightEffectSettingAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only stores the index, which is 0 until first set; nothing is notified, so visible cells
     * keep their old colours until the owner refreshes the adapter.
     */
    public void setThisPosition(int position) {
        thisPosition = position;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SlotHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView cell = new TextView(context);
        // 48 dp converted to pixels, e.g. 96 px at density 2.0; the cast drops any fraction.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.WHITE);
        return new SlotHolder(cell);
    }

    @Override
    public void onBindViewHolder(@NonNull SlotHolder holder, int position) {
        TextView cell = (TextView) holder.itemView;
        cell.setText(list.get(position));
        cell.setBackgroundColor(position == thisPosition ? 0xFFFF9800 : 0xFF4D4D4D);
        cell.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time rather than captured at bind, so a cell that
                // moved since binding reports its new place; it can be RecyclerView.NO_POSITION
                // while an update is pending.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class SlotHolder extends RecyclerView.ViewHolder {
        SlotHolder(TextView itemView) {
            super(itemView);
        }
    }
}
