/*
 * Shows a fixed array of key strings as text keys of equal height and reports each tap by its
 * adapter position, so the caller maps the position back to its own array. The rows are plain
 * TextViews built in code, with no layout file. Each bind sets the label and a new click handler.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;

/**
 * The number keypad of the scheduled-task wheels: one key a label, "-1" the delete key, "" a key
 * with no label. A tap reports the key's position.
 */
public class NumberKeypadAdapter extends RecyclerView.Adapter<NumberKeypadAdapter.KeyHolder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Held as given, not copied; getItemCount and every bind read this array directly.
     */
    private final String[] keys;
    private OnItemClickListener listener;

    public NumberKeypadAdapter(String[] keys) {
        this.keys = keys;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public KeyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView key = new TextView(parent.getContext());
        // 48 dp converted to pixels and truncated: at density 2.75 this gives 132.
        int height = (int) (48 * parent.getResources().getDisplayMetrics().density);
        key.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        key.setGravity(Gravity.CENTER);
        key.setTextSize(20);
        return new KeyHolder(key);
    }

    @Override
    public void onBindViewHolder(@NonNull KeyHolder holder, int position) {
        TextView key = (TextView) holder.itemView;
        key.setText("-1".equals(keys[position]) ? key.getContext().getString(R.string.delete) : keys[position]);
        key.setOnClickListener(v -> {
            // The position is read at tap time, so it stays correct after rows move. It can be
            // RecyclerView.NO_POSITION while a row is being removed. Keys with an empty label
            // still report taps.
            if (listener != null) listener.onItemClick(holder.getBindingAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return keys.length;
    }

    static class KeyHolder extends RecyclerView.ViewHolder {
        KeyHolder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}
