/*
 * Shows the device names from DeviceUtils.getAllDeviceList() as a vertical list backed by
 * DeviceListAdapter. The title is stored at construction and written into the layout in onCreate.
 * Confirm passes the adapter's selected names to the registered DeviceSelectListener and then
 * dismisses. Cancel only dismisses.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import soldafen.nginx.annularlight.R;

public class DeviceSelectDialog extends Dialog {

    private Context context;
    private List<String> deviceList;
    private DeviceListAdapter adapter;
    private DeviceSelectListener listener;
    public int selectedIndex = -1;
    private String title;

    private RecyclerView recyclerView;
    TextView titleView;
    Button cancelButton, confirmButton;

    public interface DeviceSelectListener {
        void onOnItemClick(List<String> selectedDevice);
    }

    /**
     * Only the device list and title are stored here, because the views and adapter do not exist
     * until onCreate runs on the first show.
     */
    public DeviceSelectDialog(Context context, String title) {
        super(context);
        this.context = context;
        deviceList = DeviceUtils.getAllDeviceList();
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_device_select);

        recyclerView = (RecyclerView) findViewById(R.id.device_list);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);
        cancelButton = (Button) findViewById(R.id.cancel_button);
        confirmButton = (Button) findViewById(R.id.confirm_button);

        // Clearing the window background lets the rounded or custom background in
        // dialog_device_select show instead of the default dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        final LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        adapter = new DeviceListAdapter(context, deviceList);
        recyclerView.setAdapter(adapter);

        cancelButton.setOnClickListener(view -> {
            dismiss();
        });

        // The listener receives whatever getSelectDeviceList() reports when the button is pressed,
        // so setOnItemClickListener must have been called before the dialog is shown.
        confirmButton.setOnClickListener(view -> {
            listener.onOnItemClick(adapter.getSelectDeviceList());
            dismiss();
        });
    }

    /**
     * titleView is assigned in onCreate, so this reaches the view only after the dialog has been
     * created; before that, the stored title is applied by onCreate.
     */
    public void setTitle(String title) {
        this.title = title;
        this.titleView.setText(title);
    }

    public void setOnItemClickListener(DeviceSelectListener listener) {
        this.listener = listener;
    }
}
