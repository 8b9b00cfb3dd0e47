/*
 * Lists the group's lights with name and type icon, lets the user reorder them by pressing a drag
 * handle, and reports icon taps with the tapped light. The adapter holds the caller's list, so
 * reordering through onItemMove changes that list itself, and the new order is read back from it.
 * The drag helper and the icon listener are set after construction; until each is set, handle
 * presses and icon taps do nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import soldafen.nginx.annularlight.R;

/** The streamer group's lights in the order the effect runs through them: dragged by their handle, found by their icon. */
public class StreamerEffectsAdapter extends RecyclerView.Adapter<StreamerEffectsAdapter.Holder> {
    public interface DeviceEditClickListener {
        void onDeiceIcon(LightDevice2 device);
    }

    private final Context context;
    private final List<LightDevice2> devices;
    private ItemTouchHelper itemTouchHelper;
    private DeviceEditClickListener listener;

    public StreamerEffectsAdapter(Context context, List<LightDevice2> devices) {
        this.context = context;
        this.devices = devices;
    }

    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    public void setOnDeviceEditClickListener(DeviceEditClickListener listener) {
        this.listener = listener;
    }

    /** A drag moved the light at `from` to `to`. */
    public void onItemMove(int from, int to) {
        // Swapping two entries is the same as a one-step move when they are neighbours: on [A, B,
        // C], a move from 1 to 2 gives [A, C, B], and notifyItemMoved then animates that row
        // without rebinding it.
        Collections.swap(devices, from, to);
        notifyItemMoved(from, to);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.recycler_item_streamer_device, parent, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LightDevice2 device = devices.get(position);
        holder.name.setText(device.getShowName());
        // The icon resource comes from DeviceConfigUtil for the device type, so rows with the same
        // type show the same image.
        holder.icon.setImageResource(DeviceConfigUtil.getDeviceLightImageId(device.getDeviceType()));
        holder.icon.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time because a drag moves rows with notifyItemMoved,
                // which does not rebind them, so the position captured at bind time can be out of
                // date.
                listener.onDeiceIcon(devices.get(holder.getBindingAdapterPosition()));
            }
        });
        // The touch and click listeners are set on every bind, replacing the ones a recycled
        // holder had for its previous row.
        holder.handle.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && itemTouchHelper != null) {
                // Starting the drag on the first touch of the handle skips the long press that
                // would otherwise be needed; returning false leaves the event unconsumed.
                itemTouchHelper.startDrag(holder);
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon, handle;
        final TextView name;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_device_icon);
            name = view.findViewById(R.id.tv_device_name);
            handle = view.findViewById(R.id.iv_drag_handle);
        }
    }
}
