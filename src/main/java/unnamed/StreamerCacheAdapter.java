/*
 * Shows one row per cached streamer device with its name and a label picked from isSupport, and
 * passes row taps to an optional listener. The adapter keeps the caller's list by reference, so
 * the caller changes that list and then notifies the adapter for the rows to follow. A tap reports
 * the row's position at the moment of the tap, not the position the row was bound at.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.StreamerDeviceCacheInfo;

/** The group's lights and whether each plays streamer effects (its answer to the support query). */
public class StreamerCacheAdapter extends RecyclerView.Adapter<StreamerCacheAdapter.Holder> {
    public interface StreamerCacheItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The same list object the caller passed in; getItemCount and onBindViewHolder read it
     * directly, so its size at bind time decides which positions are valid.
     */
    private final List<StreamerDeviceCacheInfo> devices;
    private StreamerCacheItemClickListener listener;

    public StreamerCacheAdapter(List<StreamerDeviceCacheInfo> devices) {
        this.devices = devices;
    }

    public void setOnItemClickListener(StreamerCacheItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_streamer_device_cache, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StreamerDeviceCacheInfo device = devices.get(position);
        holder.name.setText(device.getName());
        holder.state.setText(device.isSupport() ? R.string.streamer_supported : R.string.streamer_unsupported);
        // The listener is read when the tap happens, so a listener set after binding still
        // receives taps; with none set, the tap is ignored.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row no
                // longer has an adapter position, and that value is passed on as it is.
                listener.onItemClick(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, state;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_device_name);
            state = view.findViewById(R.id.tv_device_state);
        }
    }
}
