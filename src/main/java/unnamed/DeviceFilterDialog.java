/*
 * Builds its rows once, in the constructor, by grouping DeviceConfigInfo.ALL_CONFIGS under the
 * project name LightDeviceNames gives each light type, then lays out a title, a
 * DeviceSelectAdapter list and a confirm bar in code. The adapter owns the selection; confirm
 * reads it and passes the chosen FactoryDeviceBean to the listener given to
 * setOnItemClickListener, which is read at tap time, so it may be set any time before the tap.
 * Confirm closes the dialog in every case.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.FactoryDeviceBean;

/**
 * The factory test's device filter: one row a model the app knows (its project name, with the light
 * types that carry it), one picked, and confirm hands it to the listener.
 */
public class DeviceFilterDialog extends Dialog {
    public interface ItemClickListener {
        void onFilterItemClick(FactoryDeviceBean bean);
    }

    private final String title;
    private final List<FactoryDeviceBean> devices = new ArrayList<>();
    private ItemClickListener listener;

    public DeviceFilterDialog(@NonNull Context context, String title) {
        super(context);
        this.title = title;
        // LinkedHashMap keeps the rows in the order each name first appears in ALL_CONFIGS; if
        // types 5, 7 and 9 gave names P, Q and P, the rows would be P with [5, 9], then Q with
        // [7].
        Map<String, List<Integer>> types = new LinkedHashMap<>();
        for (DeviceConfigInfo config : DeviceConfigInfo.ALL_CONFIGS) {
            String name = LightDeviceNames.getProjectName(config.getLightType());
            // Types whose project name is empty get no row.
            if (!name.isEmpty()) {
                types.computeIfAbsent(name, n -> new ArrayList<>()).add(config.getLightType());
            }
        }
        for (Map.Entry<String, List<Integer>> type : types.entrySet()) {
            devices.add(new FactoryDeviceBean(type.getKey(), type.getValue()));
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // 16 dp in pixels, truncated: a density of 2.75 gives 44.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        box.addView(titleView);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        DeviceSelectAdapter adapter = new DeviceSelectAdapter(context, devices);
        list.setAdapter(adapter);
        // Height 0 with weight 1 gives the list only the space left after the title and confirm
        // bar, so the list scrolls and confirm stays on screen.
        box.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView confirm = new TextView(context);
        confirm.setText(R.string.confirm);
        confirm.setGravity(Gravity.CENTER);
        confirm.setTextColor(Color.WHITE);
        confirm.setBackgroundColor(context.getColor(R.color.color_theme));
        confirm.setPadding(pad, pad, pad, pad);
        confirm.setOnClickListener(v -> {
            // With nothing picked, or no listener set, the tap only dismisses.
            if (adapter.getSelectPosition() >= 0 && listener != null) {
                listener.onFilterItemClick(adapter.getSelectDeviceList());
            }
            dismiss();
        });
        box.addView(confirm);
        setContentView(box);
        if (getWindow() != null) {
            // Full width and two thirds of the screen height: 2400 px gives 1600.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDisplayMetrics().heightPixels * 2 / 3);
        }
    }
}
