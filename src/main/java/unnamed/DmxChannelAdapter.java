/*
 * Shows a list of channel items in a RecyclerView, one row per item, each inflated from
 * item_dmxchannel and filled with a 1-based number and the item's channel string. The list is held
 * by reference, so its size and contents at bind time decide which rows show.
 */
package unnamed;

import soldafen.nginx.annularlight.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class DmxChannelAdapter extends RecyclerView.Adapter<DmxChannelAdapter.NumberedViewHolder> {
    private Context context;
    private ArrayList<ChannelItem> items;

    public DmxChannelAdapter(Context context, ArrayList<ChannelItem> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public void onBindViewHolder(@NonNull NumberedViewHolder holder, int position) {
        holder.setData(position, items.get(position));
    }

    @NonNull
    @Override
    public NumberedViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dmxchannel, viewGroup, false);
        return new NumberedViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class NumberedViewHolder extends RecyclerView.ViewHolder{
        private TextView indexView;
        private TextView nameView;

        public NumberedViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up the two text views once per row so rebinding reuses them.
            indexView = itemView.findViewById(R.id.index);
            nameView = itemView.findViewById(R.id.name);
        }

        public void setData(int position, ChannelItem item) {
            // Numbers are 1-based: position 0 shows "1" and position 7 shows "8".
            indexView.setText((position + 1) + "");
            nameView.setText(item.getChString());
        }
    }

}
