/*
 * RecyclerView adapter that lists lights for selection. Each row shows the device's name, an image
 * chosen by device type, and a check icon when the bean is selected. A tap on a row's container is
 * reported to the registered OnItemClickListener with the row position; the adapter itself changes
 * no selection state.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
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

import com.blankj.utilcode.util.StringUtils;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.R360RelationalLightBean;

public class R360AddLightsAdapter extends RecyclerView.Adapter<R360AddLightsAdapter.ViewHolder> {

    private Context context;
    private List<R360RelationalLightBean> beans = new ArrayList<>();

    private OnItemClickListener clickListener;

    public R360AddLightsAdapter(Context context, List<R360RelationalLightBean> data) {
        this.context = context;
        // The caller's list replaces the default empty list, so it must be non-null and later
        // changes to it are seen on the next bind.
        this.beans = data;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private ImageView selectedIcon;
        private RelativeLayout container;
        private ImageView lightIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.r360_add_lights_container);
            lightIcon = itemView.findViewById(R.id.r360_add_lights_light_icon);
            selectedIcon = itemView.findViewById(R.id.r360_add_lights_selected_icon);
            nameText = itemView.findViewById(R.id.r360_add_lights_name_text);
        }
    }

    @NonNull
    @Override
    public R360AddLightsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Rows come from a fixed layout resource id; the ViewHolder expects the four view ids it
        // looks up to exist in that layout.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(2131493281, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull R360AddLightsAdapter.ViewHolder viewHolder, int position) {
        R360RelationalLightBean bean = beans.get(position);
        Log.e("R360AddLightsAdapter", "onBindViewHolder: mac--------->" + bean.getSoldafenDevice().getDeviceMac());
        // The user-modified name wins; when it is null or empty, the device nickname is shown.
        // Every bean must have a non-null device.
        if (StringUtils.isEmpty(bean.getSoldafenDevice().getModifiedName())) {
            viewHolder.nameText.setText(bean.getSoldafenDevice().getDeviceNickName());
        } else {
            viewHolder.nameText.setText(bean.getSoldafenDevice().getModifiedName());
        }
        // Visibility and selected state are both set on each branch because holders are reused,
        // and stale state from another row would otherwise remain.
        if (bean.isSelected()) {
            viewHolder.selectedIcon.setVisibility(View.VISIBLE);
            viewHolder.selectedIcon.setSelected(true);
        } else {
            viewHolder.selectedIcon.setSelected(false);
            viewHolder.selectedIcon.setVisibility(View.GONE);
        }
        int deviceResId = DeviceConfigUtil.getGroupLightImageId(bean.getSoldafenDevice().getDeviceType());
        viewHolder.lightIcon.setImageResource(deviceResId);
        // The lambda captures the position given to this bind and reports that value.
        viewHolder.container.setOnClickListener(view -> {
            if (null != clickListener) {
                clickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setOnClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
