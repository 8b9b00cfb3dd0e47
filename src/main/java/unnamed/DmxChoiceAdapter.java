/*
 * Lists the candidate lights and draws, for each one, its picture, a name, a DMX-on marker and a
 * choice mark. DMX-on is true if the device's own flag is set, or if its MAC is in the set filled
 * by setDeviceDmxStatus; those MACs are compared in upper case. The choice mark compares the row's
 * MAC with choiceMac ignoring case. Row taps reach the listener together with the row view and the
 * row's position at tap time.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import soldafen.nginx.annularlight.R;

/**
 * The lights the DMX master can be chosen from (NWDMXChoiceMasterFragment): each light's picture,
 * name, whether its DMX is on (stored or reported by its probe) and whether it is the chosen one
 * (at most one, by MAC).
 */
public class DmxChoiceAdapter extends RecyclerView.Adapter<DmxChoiceAdapter.ChoiceViewHolder> {
    public interface OnItemClickListener {
        void onOnItemClick(RelativeLayout relativeLayout, int position);

        void onMenuClick(ImageView imageView, int position);
    }

    private final Context context;
    /**
     * setDataList replaces this reference as a whole; the adapter itself never edits the list.
     */
    private List<LightDevice2> devices;
    /**
     * Holds upper-cased MACs and is only ever added to, so a light once reported stays marked as
     * on, even across setDataList.
     */
    private final Set<String> dmxOnMacs = new HashSet<>();
    private String choiceMac;
    private OnItemClickListener listener;

    public DmxChoiceAdapter(Context context, List<LightDevice2> devices) {
        this.context = context;
        this.devices = devices;
    }

    public void setDataList(List<LightDevice2> devices) {
        this.devices = devices;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public String getChoiceModeMac() {
        return choiceMac;
    }

    /** The chosen light's MAC (null: none); position is the row tapped. */
    public void setChoiceMac(String mac, int position) {
        // position is not used, and no redraw is requested here, so the marks change on the next
        // bind.
        choiceMac = mac;
    }

    /** The light with this MAC reported its DMX on. */
    public void setDeviceDmxStatus(String mac) {
        if (mac != null) {
            // Upper-casing here and at lookup lets "aa:bb" and "AA:BB" match.
            dmxOnMacs.add(mac.toUpperCase());
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ChoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChoiceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dmx_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChoiceViewHolder holder, int position) {
        LightDevice2 device = devices.get(position);
        holder.icon.setImageResource(DeviceConfigUtil.getDeviceLightImageId(device.getDeviceType()));
        // The nickname is shown when the modified name is null or empty.
        holder.name.setText(TextUtils.isEmpty(device.getModifiedName()) ? device.getDeviceNickName() : device.getModifiedName());
        boolean dmxOn = device.isSwitchDmx() || dmxOnMacs.contains(device.getDeviceMac().toUpperCase());
        // INVISIBLE rather than GONE keeps the row's layout the same whether the marker shows or
        // not.
        holder.dmxState.setVisibility(dmxOn ? View.VISIBLE : View.INVISIBLE);
        // A null choiceMac matches no row, since equalsIgnoreCase(null) is false.
        holder.choice.setSelected(device.getDeviceMac().equalsIgnoreCase(choiceMac));
        holder.item.setOnClickListener(v -> {
            if (listener != null) {
                // The position is not filtered, so a tap during a pending layout change passes
                // NO_POSITION (-1) to the listener.
                listener.onOnItemClick(holder.item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    static class ChoiceViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout item;
        final ImageView icon;
        final TextView name;
        final TextView dmxState;
        final ImageView choice;

        ChoiceViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast requires the item layout's root to be a RelativeLayout.
            item = (RelativeLayout) itemView;
            icon = itemView.findViewById(R.id.dmx_choice_icon);
            name = itemView.findViewById(R.id.dmx_choice_name);
            dmxState = itemView.findViewById(R.id.dmx_choice_state);
            choice = itemView.findViewById(R.id.dmx_choice_mark);
        }
    }
}
