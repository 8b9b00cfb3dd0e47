/*
 * Shows UserLightEffect entries as rows, each with an icon, a name and a more button. Taps on the
 * row container or on the more button are passed on, by position, to two optional listeners. Each
 * listener field is read when the tap happens, not when the row is bound, so a listener set after
 * binding still receives taps. A null listener turns the matching tap into a no-op.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import soldafen.nginx.annularlight.R;

public class FavoriteListAdapter extends RecyclerView.Adapter<FavoriteListAdapter.FavoriteViewHolder> {

    /**
     * Null is allowed and is shown as an empty list.
     */
    private final List<UserLightEffect> items;
    private OnItemClickListener onItemClickListener;
    private OnItemMoreClickListener onItemMoreClickListener;

    public FavoriteListAdapter(List<UserLightEffect> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FavoriteListAdapter.FavoriteViewHolder holder, int position) {
        holder.setData(items.get(position));

        // The position passed on is the one captured when the row was bound. A row must therefore
        // be rebound after items move if taps are to report its current index.
        holder.container.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position);
            }
        });
        holder.moreButton.setOnClickListener(v -> {
            if (onItemMoreClickListener != null) {
                onItemMoreClickListener.onClick(position);
            }
        });
    }

    @NonNull
    @Override
    public FavoriteListAdapter.FavoriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated unattached so RecyclerView can attach the row itself; the view
        // holder then expects the four child ids it looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493432, parent, false);
        return new FavoriteViewHolder(view);
    }

    /** Told the position of the row tapped. */
    public interface OnItemClickListener {
        void onClick(int position);
    }

    /** Told the position of the row whose more button was tapped. */
    public interface OnItemMoreClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemMoreClickListener(OnItemMoreClickListener onItemMoreClickListener) {
        this.onItemMoreClickListener = onItemMoreClickListener;
    }

    /**
     * Finds its four child views once, when the row view is created, and reuses them on every
     * bind.
     */
    protected static class FavoriteViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView title;
        private final RelativeLayout container;
        private final ImageView moreButton;

        public FavoriteViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.item_container);
            icon = itemView.findViewById(R.id.item_icon);
            title = itemView.findViewById(R.id.item_title);
            moreButton = itemView.findViewById(R.id.item_more);
        }

        public void setData(UserLightEffect item) {
            // Types 21, 41 and 46 share one icon; every other type gets the other icon. The title
            // always comes from getCollectName.
            if (item.getType() == 21 || item.getType() == 41 || item.getType() == 46) {
                icon.setImageResource(2131231651);
            } else {
                icon.setImageResource(2131231649);
            }
            title.setText(item.getCollectName());
        }
    }
}
