/*
 * RecyclerView adapter that shows LightDevice2 rows, each with a name, icon, checkbox and
 * indicator. Two MAC strings shade the rows. dmxDeviceMac shows the indicator and is compared
 * ignoring case. choiceMac ticks the checkbox and is compared exactly. setDataList and
 * setDeviceDmxStatus redraw every row, but setChoiceMac only stores its MAC, so the change shows
 * on the next bind. Row clicks go to an optional ItemClickListener along with the bound position.
 */
package unnamed;

import soldafen.nginx.annularlight.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class DeviceListAdapter3 extends RecyclerView.Adapter<DeviceListAdapter3.DeviceViewHolder> {
    private Context context;
    /**
     * Holds only the most recently inflated row view; each onCreateViewHolder call overwrites it.
     */
    private View inflatedView;
    private List<LightDevice2> devices;
    private ItemClickListener itemClickListener;

    /**
     * MAC of the device whose row shows the selected indicator; while null, no row shows it.
     */
    private String dmxDeviceMac = null;


    private boolean selectionEnabled = false;

    /**
     * MAC whose row gets its checkbox ticked. setChoiceMac sets it and getChoiceModeMac reads it
     * back.
     */
    private String choiceMac = null;

    @SuppressLint("LogNotTimber")
    public DeviceListAdapter3(Context context, List<LightDevice2> devices) {
        this.context = context;
        this.devices = devices;
        // devices.toString() runs here, so a null list throws in the constructor, even though
        // getItemCount accepts null later.
        Log.e("TAG-white", "mCct----->" + devices.toString());

        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list and an empty list both report zero rows, so no position is ever bound.
        if (devices != null && devices.size() > 0) {
            return devices.size();
        }
        return 0;
    }

    class DeviceViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        RelativeLayout itemLayout;
        TextView nameText;
        ImageView iconImage;

        TextView selectedIndicator;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.select_check_box);
            itemLayout = itemView.findViewById(R.id.rl_item);
            nameText = itemView.findViewById(R.id.device_name_text);
            selectedIndicator = itemView.findViewById(R.id.selected_indicator);
            iconImage = itemView.findViewById(R.id.device_icon_image);

        }
    }

    public void setDataList(List<LightDevice2> devices) {
        this.devices = devices;
        notifyDataSetChanged();

    }

    @SuppressLint("NotifyDataSetChanged")
    public void setDeviceDmxStatus(String macAddress) {
        this.dmxDeviceMac = macAddress;
        notifyDataSetChanged();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, @SuppressLint("RecyclerView") int position) {

        String itemName = devices.get(position).getDeviceNickName();//设备名称
        // Only collected devices are bound; for other rows this call clears the holder's views and
        // click listener.
        if (holder.nameText !=null && devices.get(position).isCollect()) {
            holder.nameText.setText(itemName);
            // The checkbox is cleared here and then set from choiceMac below, so a recycled holder
            // never keeps an old tick.
            holder.checkBox.setChecked(false);

            holder.iconImage.setBackgroundResource(DeviceConfigUtil.getDeviceLightImageId(devices.get(position).getDeviceType()));

            // dmxDeviceMac is the receiver, so a null row MAC just fails to match. Case is
            // ignored, so "aa:bb" matches "AA:BB".
            if (dmxDeviceMac != null && dmxDeviceMac.equalsIgnoreCase(devices.get(position).getDeviceMac())) {
                holder.selectedIndicator.setVisibility(View.VISIBLE);
            } else {
                holder.selectedIndicator.setVisibility(View.GONE);
            }
            Log.e("RecycleChoiceMasterAdapter", "choiceDeviceMac----->" + choiceMac + "-------" + devices.get(position).getDeviceMac());
            // Unlike the indicator check, this comparison is case-sensitive.
            if (choiceMac != null && choiceMac.equals(devices.get(position).getDeviceMac())) {
                holder.checkBox.setChecked(true);

            } else {
                holder.checkBox.setChecked(false);
            }
            // The lambda captures the position at bind time. If items move without a rebind, the
            // listener reports the old index.
            holder.itemLayout.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.onOnItemClick(holder.itemLayout, position);
                }
            });

        } else if (holder.nameText != null) {
            holder.nameText.setText("");
            holder.checkBox.setChecked(false);
            holder.iconImage.setBackgroundResource(0);
            holder.selectedIndicator.setVisibility(View.GONE);
            holder.itemLayout.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        inflatedView = layoutInflater.inflate(R.layout.item_device_recycle_view, parent, false);
        return new DeviceViewHolder(inflatedView);
    }

    public String getChoiceModeMac() {
        return choiceMac;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setChoiceMac(String choiceMac, int position) {
        this.choiceMac = choiceMac;
    }


    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * onMenuClick is part of the interface, but this adapter calls only onOnItemClick.
     */
    public interface ItemClickListener {
        void onOnItemClick(RelativeLayout relativeLayout, int position);

        void onMenuClick(ImageView imageView, int position);
    }


}
