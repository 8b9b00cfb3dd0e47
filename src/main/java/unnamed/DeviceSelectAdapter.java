/*
 * RecyclerView adapter showing one row per FactoryDeviceBean, each with a name and a check icon,
 * and tracking a single selected position. Tapping a row's icon stores that position and rebinds
 * every row, so only the row matching selectedPosition shows as selected. Callers read the choice
 * back through getSelectPosition and getSelectDeviceList.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.FactoryDeviceBean;

public class DeviceSelectAdapter extends RecyclerView.Adapter<DeviceSelectAdapter.DeviceViewHolder> {
    private List<FactoryDeviceBean> items = new ArrayList<>();
    private List<FactoryDeviceBean> deviceList;
    /**
     * -1 means nothing is selected yet.
     */
    private int selectedPosition = -1;

    public DeviceSelectAdapter(Context context, List<FactoryDeviceBean> list) {
        this.deviceList = list;
    }

    public void setSelectPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // notifyDataSetChanged rebinds every visible row, so the previously selected row is
        // cleared and the new one is marked.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.titleView.setText(deviceList.get(position).getDeviceSelectName());
        // Setting the state both ways is required because holders are reused; a recycled view
        // could otherwise keep a stale check.
        if (position == selectedPosition) {
            holder.checkIcon.setSelected(true);
        } else {
            holder.checkIcon.setSelected(false);
        }
        holder.checkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This toggle is overridden by the rebind in setSelectPosition; tapping the
                // already selected row flips it off, then the rebind marks it selected again, so a
                // selection cannot be cleared by tapping.
                if (holder.checkIcon.isSelected())
                    holder.checkIcon.setSelected(false);
                else
                    holder.checkIcon.setSelected(true);
                // position is the value captured at bind time, which the full rebind keeps
                // current.
                DeviceSelectAdapter.this.setSelectPosition(position);
            }
        });
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_device, parent, false);
        return new DeviceViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    class DeviceViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView checkIcon;
        RelativeLayout container;

        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_device_name);
            checkIcon = itemView.findViewById(R.id.img_select);
            container = itemView.findViewById(R.id.rl_title_disconnect);
        }
    }

    /**
     * Needs a selection first: while selectedPosition is still -1 this calls deviceList.get(-1).
     */
    public FactoryDeviceBean getSelectDeviceList() {
        return deviceList.get(selectedPosition);
    }

    public int getSelectPosition() {
        return selectedPosition;
    }
}
