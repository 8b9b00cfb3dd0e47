/*
 * RecyclerView adapter that shows a fixed string array as rows inflated from speed_item. Each row
 * has a text view and a close image. onBindViewHolder decides, by position, which of the two views
 * is visible. Each row's click is forwarded with its position to the listener given to
 * setOnItemClickListener. The item count is the array length.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpeedAdapter extends RecyclerView.Adapter<SpeedAdapter.ItemViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private String[] items;

    private OnItemClickListener itemClickListener;

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageView;

        View itemView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            textView = itemView.findViewById(R.id.text);
            imageView = itemView.findViewById(R.id.close_image);
        }

    }

    public SpeedAdapter(String[] items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false keeps the row detached while parent still supplies its layout parameters.
        // RecyclerView attaches the row itself.
        var view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.speed_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // positions below 9 and position 10 show text, 11 shows the image, the rest stay empty
        if (position >= 9 && position != 10) {
            // Every branch sets both visibilities, because a recycled holder keeps whatever the
            // position it last showed left behind.
            if (position == 11) {
                holder.textView.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);

            } else {
                holder.textView.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.GONE);
            }
        } else {
            // Only this branch reads the array. Position 10 shows items[10], while positions 9 and
            // 11 onward never read their entries.
            holder.textView.setText(items[position]);
            holder.textView.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
        }

        // The listener is read when the click happens, so one set after binding still receives
        // clicks. The position reported is the one captured at this bind.
        holder.itemView.setOnClickListener(v -> {
            if (null != itemClickListener) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.length;
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
