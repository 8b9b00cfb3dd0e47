/*
 * Scans for the BLE device whose MAC arrives as the "nfcMac" argument and closes the activity once
 * that address is connected. initData requires Bluetooth to be on and otherwise offers Bluetooth
 * settings. checkPermissions then picks runtime permissions by API level: scan and connect from
 * Android S, fine location before it. Missing permissions are asked for through a dialog, and
 * granted ones reach onPermissionGranted, which starts the view model's scan. A Bluetooth state
 * receiver registered in initParam reruns the permission check when the adapter turns on.
 * onDestroyView unregisters that receiver and cancels an active scan.
 */
package soldafen.nginx.annularlight.nfc;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleScanState;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.fragment.PortraitBaseFragment;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.CommonDialog;
import unnamed.DeviceSelectDialog;
import unnamed.LimitDevicesDialog;
import unnamed.NfcFastBleBinding;
import unnamed.ToastUtils2;

public class NfcFastBleFragment extends PortraitBaseFragment<NfcFastBleBinding, NfcFastBleViewModel> {
    private final static String TAG = "FastBleFragment";
    /**
     * Matched in onActivityResult after the location-settings screen returns.
     */
    private final static int REQUEST_CODE_OPEN_GPS = 1;
    /**
     * Matched in onRequestPermissionsResult for both the Bluetooth and location requests.
     */
    private final static int REQUEST_CODE_PERMISSION = 2;
    /**
     * Created lazily and reset to null in onDestroyView, so a later registration gets a fresh
     * receiver.
     */
    private BluetoothStateReceiver mReceive;

    /**
     * Collects only the ungranted permissions of the two; for example, with scan granted and
     * connect denied, only connect is requested. When both are granted, only BLUETOOTH_SCAN is
     * passed on, which starts a single scan.
     */
    @TargetApi(Build.VERSION_CODES.S)
    private void checkBluetoothPermission() {
        String[] permissions = new String[]{
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT};

        List<String> unauthorizedPermissions = new ArrayList<>();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                unauthorizedPermissions.add(permission);
            }
        }

        if (!unauthorizedPermissions.isEmpty()) {
            openBluetoothPermission(unauthorizedPermissions);
        } else {
            onPermissionGranted(permissions[0]);
        }
    }

    /**
     * Returns false without a location service; only the GPS provider is checked.
     */
    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * A granted permission is handed straight to onPermissionGranted, while a missing one is
     * gathered for the request dialog.
     */
    private void checkLocationPermission() {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION};

        List<String> unauthorizedPermissions = new ArrayList<>();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted(permission);
            } else {
                unauthorizedPermissions.add(permission);
            }
        }

        if (!unauthorizedPermissions.isEmpty()) {
            openLocationPermission(unauthorizedPermissions);
        }
    }

    /**
     * Android S introduced the Bluetooth runtime permissions; earlier versions need fine location
     * for BLE scanning.
     */
    private void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            checkBluetoothPermission();
        } else {
            checkLocationPermission();
        }
    }

    /**
     * Called when the view model's loading event reports false, and starts a silent scene sync.
     */
    private void hideLoadingDialog() {
        // 加载结束后静默同步场景
        DataSyncUtils.instance.syncSceneSilently();
    }

    private void showLoadingDialog() {

    }

    /**
     * Either Bluetooth permission starts the scan. On the location path, GPS being off opens the
     * location-service dialog, and onActivityResult rechecks GPS when the user comes back.
     */
    @SuppressLint("MissingPermission")
    private void onPermissionGranted(String permission) {
        switch (permission) {
            case Manifest.permission.BLUETOOTH_SCAN:
            case Manifest.permission.BLUETOOTH_CONNECT:
                viewModel.startScan();
                break;

            case Manifest.permission.ACCESS_FINE_LOCATION:
                if (!checkGPSIsOpen()) {
                    openLocationService();
                } else {
                    viewModel.startScan();
                }
                viewModel.startScan();
                break;
        }
    }

    /**
     * Confirm opens Bluetooth settings. Scanning is not started here but by BluetoothStateReceiver
     * when the adapter reports STATE_ON.
     */
    private void openBleSwitch() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(R.string.a13w);
        dialog.setTitleTextColor(getResources().getColor(R.color.common_text_black, null));
        dialog.setMessageText(R.string.a13v);
        dialog.setMessageTextColor(getResources().getColor(R.color.common_text_black_light, null));
        dialog.setOnNegativeButtonListener(R.string.common_cancel, null);
        dialog.setOnPositiveButtonListener(R.string.c99, getResources().getColor(R.color.common_system_major_dark,  null), () ->
                startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
        );
        dialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * Confirm requests only the permissions that were missing, and the answers come back to
     * onRequestPermissionsResult under REQUEST_CODE_PERMISSION.
     */
    private void openBluetoothPermission(List<String> permissions) {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(R.string.a129);
        dialog.setTitleTextColor(getResources().getColor(R.color.common_text_black, null));
        dialog.setMessageText(R.string.a11x);
        dialog.setOnNegativeButtonListener(R.string.common_cancel, null);
        dialog.setOnPositiveButtonListener(R.string.c99, getResources().getColor(R.color.common_system_major_dark,  null), () ->
                requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE_PERMISSION)
        );
        dialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * Same flow as the Bluetooth dialog, but for the location permission used before Android S.
     */
    private void openLocationPermission(List<String> permissions) {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(R.string.a12e);
        dialog.setTitleTextColor(getResources().getColor(R.color.common_text_black, null));
        dialog.setMessageText(R.string.a12d);
        dialog.setOnNegativeButtonListener(R.string.common_cancel, null);
        dialog.setOnPositiveButtonListener(R.string.c99, getResources().getColor(R.color.common_system_major_dark,  null), () ->
                requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE_PERMISSION)
        );
        dialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * The settings screen returns through onActivityResult with REQUEST_CODE_OPEN_GPS.
     */
    private void openLocationService() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(R.string.a12g);
        dialog.setTitleTextColor(getResources().getColor(R.color.common_text_black, null));
        dialog.setMessageText(R.string.a12f);
        dialog.setOnNegativeButtonListener(R.string.common_cancel, null);
        dialog.setOnPositiveButtonListener(R.string.c99, getResources().getColor(R.color.common_system_major_dark,  null), () ->  startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_OPEN_GPS));
        dialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * Registered on the activity rather than the fragment's context, so onDestroyView must
     * unregister through the activity as well.
     */
    private void registerBluetoothReceiver() {
        if (mReceive == null) {
            mReceive = new BluetoothStateReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getActivity().registerReceiver(mReceive, filter, Context.RECEIVER_EXPORTED);
        } else {
            getActivity().registerReceiver(mReceive, filter);
        }
    }

    @Override
    public void initData() {
        super.initData();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // requireArguments throws IllegalStateException when the fragment has no arguments.
        // targetMac is later checked for a connection in the updateEvent observer.
        viewModel.targetMac = requireArguments().getString("nfcMac");
        // A null adapter means no Bluetooth hardware, which is handled the same as Bluetooth being
        // off.
        if (adapter != null && adapter.isEnabled()) {
            checkPermissions();
        } else {
            openBleSwitch();
        }
    }

    @Override
    public void initParam() {
        BleDeviceControl.getInstance().setScanRule(300);
        registerBluetoothReceiver();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The dialog instance is kept in the view model, and the names the user picks replace
        // nameFilters.
        viewModel.resetEvent.observe(this, unused -> {
            viewModel.dataSyncHelper = new DeviceSelectDialog(getActivity(), "设备筛选");
            viewModel.dataSyncHelper.setOnItemClickListener(strings -> viewModel.nameFilters = strings);
            viewModel.dataSyncHelper.show();
        });
        // true calls the empty showLoadingDialog, and false triggers the scene sync.
        viewModel.loadingEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                showLoadingDialog();
            } else {
                hideLoadingDialog();
            }
        });
        // The activity finishes only when the target MAC is connected; otherwise the screen stays
        // open.
        viewModel.updateEvent.observe(this, unused -> {
            if (BleManager.getInstance().isConnected(viewModel.targetMac)) {
                getActivity().finish();
            }
        });
        viewModel.limitExceededEvent.observe(this, unused -> {
            // Shown through the activity's fragment manager under a fixed tag.
            new LimitDevicesDialog().show(requireActivity().getSupportFragmentManager(), "limit_thirty_devices_dialog");
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_nfc_fastble;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored and the GPS state is read again instead; the scan starts only if
        // GPS is now on.
        if (requestCode == REQUEST_CODE_OPEN_GPS) {
            if (checkGPSIsOpen()) {
                viewModel.startScan();
            } else {
                ToastUtils2.showShort(R.string.a135);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from the same activity that registered the receiver, and clearing the field
        // lets registerBluetoothReceiver create a new one.
        if (mReceive != null) {
            getActivity().unregisterReceiver(mReceive);
            mReceive = null;
        }
        // Cancels only an active scan, and only while Bluetooth and GPS are both on.
        if (BleManager.getInstance().isBlueEnable() && checkGPSIsOpen()) {
            if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                BleManager.getInstance().cancelScan();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // Each granted permission is passed on individually, and denied ones are dropped
            // without feedback.
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        onPermissionGranted(permissions[i]);
                    }
                }
            }
        }
    }

    private class BluetoothStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing extra defaults to 0, which is not STATE_ON, so the broadcast is
                    // ignored.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    if (state == BluetoothAdapter.STATE_ON) {
                       // Turning Bluetooth on reruns the permission check instead of scanning
                       // directly, so permissions are still verified first.
                       checkPermissions();
                    }
                    break;

                default:
                    break;
            }
        }
    }
}
