/*
 * Shows each ControlPageInfo's title in a centred TextView built in code, and marks the current
 * index through the view's selected state. setCurrentPage stores the index and rebinds every row.
 * The start value of -1 matches no row. Taps report the holder's adapter position to the listener.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import soldafen.nginx.annularlight.entity.ControlPageInfo;

/** The grid of the control screen's page titles: a tap picks a page, the current one is shown selected. */
public class TitleStringAdapter extends RecyclerView.Adapter<TitleStringAdapter.TitleHolder> {
    private final List<ControlPageInfo> pages;
    private OnItemClickListener onItemClickListener;
    private int currentPage = -1;

    public TitleStringAdapter(List<ControlPageInfo> pages) {
        this.pages = pages;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setCurrentPage(int page) {
        currentPage = page;
        // A full refresh is needed because the previously selected row isn't remembered, so it
        // can't be cleared on its own.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView title = new TextView(parent.getContext());
        title.setGravity(Gravity.CENTER);
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TitleHolder(title);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleHolder holder, int position) {
        TextView title = (TextView) holder.itemView;
        title.setText(pages.get(position).getShowTitle());
        // The selected state drives any selector colour or drawable the TextView uses.
        title.setSelected(position == currentPage);
        title.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at click time instead of being captured at bind time, so it
                // stays correct after rows move.
                onItemClickListener.onItemClick(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        TitleHolder(TextView itemView) {
            super(itemView);
        }
    }
}
