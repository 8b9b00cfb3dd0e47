/*
 * Drives a Bluetooth device scan screen. It first makes sure Bluetooth is on and the needed
 * runtime permissions are granted, and before Android 12 also that GPS location is on; only then
 * does it ask the view model to start scanning. Each missing precondition opens a dialog whose
 * positive button leads to system settings or a permission request. The answer comes back through
 * the Bluetooth state receiver, onRequestPermissionsResult or onActivityResult, and each of these
 * re-enters the same checks. View-model events drive one reused connection progress dialog, a
 * device filter dialog, a rating dialog and a device limit dialog.
 */
package soldafen.nginx.annularlight.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleScanState;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import soldafen.nginx.annularlight.viewmodel.FastBleViewModel;

import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.BluetoothDialog;
import unnamed.CommonDialog;
import unnamed.ConnectProgressDialog;
import unnamed.DeviceSelectDialog;
import unnamed.DialogUtils;
import unnamed.FastBleListBinding;
import unnamed.LimitDevicesDialog;
import unnamed.PreferenceStore;
import unnamed.RateDialog;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils2;

public class FastBleFragment extends PortraitBaseFragment<FastBleListBinding, FastBleViewModel> {
    /**
     * Resumes the permission check once Bluetooth turns on, which is how the flow continues after
     * openBleSwitch sends the user to the Bluetooth settings screen. Other states, and a missing
     * extra read as 0, fall through the inner switch and do nothing.
     */
    private class BluetoothStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_ON:
                            checkPermissions();
                            break;
                    }
                    break;
            }
        }
    }

    private static final String TAG = "FastBleFragment";
    /**
     * Shared by both the Bluetooth and the location permission requests;
     * onRequestPermissionsResult tells them apart by the permission string of each result, not by
     * this code.
     */
    private static final int REQUEST_CODE_PERMISSION = 2;
    /**
     * Marks the return from the location settings screen so onActivityResult can re-check GPS.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;

    /**
     * One dialog instance is reused across every loading cycle, so showLoadingDialog must guard
     * against showing it twice.
     */
    private final ConnectProgressDialog mFastBleDialog = new ConnectProgressDialog();
    private BluetoothStateReceiver mReceive;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_fastble;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(getActivity());
        // Pushes the empty panel down below the now translucent status bar, passing 30 as the
        // margin value.
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.emptyPanel, 30.0F, App.getInstance().mApplication);

        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device without an adapter is treated like one with Bluetooth off and gets the
        // open-Bluetooth dialog; in that case the scan can only start later through the state
        // receiver.
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            openBleSwitch();
        } else {
            checkPermissions();
        }
    }

    @Override
    public void initParam() {
        // Sets the shared scan rule with 300 and registers the receiver, so a later switch of
        // Bluetooth to on restarts the permission check.
        BleDeviceControl.getInstance().setScanRule(300);
        registerBluetoothReceiver();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Created once here and captured by the observer below, so every downEventState change
        // reuses the same dialog.
        RateDialog rateDialog = new RateDialog(getActivity());
        initView();

        viewModel.downEventState.observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                // Any change shows the rating dialog; the Boolean value itself is ignored.
                if (rateDialog != null) {
                    rateDialog.show();
                }
            }
        });

        viewModel.noDeviceFoundEvent.observe(this, unused -> {
            // A new filter dialog is built on each event and kept on the view model; a picked
            // filter is stored as nameFilters and refreshCommand then runs a new search with it.
            viewModel.deviceSyncSource = new DeviceSelectDialog(getActivity(), "\u8bbe\u5907\u7b5b\u9009");
            viewModel.deviceSyncSource.setOnItemClickListener(nameFilters -> {
                viewModel.nameFilters = nameFilters;
                viewModel.refreshCommand.execute();
            });
            viewModel.deviceSyncSource.show();
        });

        viewModel.loadingState.observe(this, aBoolean -> {
            // True shows the progress dialog; false closes it and, through hideLoadingDialog, also
            // triggers a silent scene sync.
            if (aBoolean) {
                showLoadingDialog();
            } else {
                hideLoadingDialog();
            }
        });

        viewModel.refreshEvent.observe(this, unused -> {
            // The three counters are logged and then pushed into the progress dialog in the order
            // success, failure, total.
            LogUtils.e(viewModel.getConnectSuccessNum(), viewModel.getConnectFailNum(), viewModel.getTotalConnectNum());
            mFastBleDialog.setProgress(viewModel.getConnectSuccessNum(), viewModel.getConnectFailNum(), viewModel.getTotalConnectNum());
        });

        // 设备数量超出限制时弹窗提示
        viewModel.guestLimitEvent.observe(this, unused -> new LimitDevicesDialog()
                .show(requireActivity().getSupportFragmentManager(),
                        "limit_thirty_devices_dialog"));
    }

    private void initView() {
        binding.cancelButton.setVisibility(View.GONE);
        binding.confirmButton.setVisibility(View.GONE);
    }

    /**
     * Android 12 (API 31) and later scan with the Bluetooth runtime permissions; older versions
     * need fine location instead, plus GPS turned on.
     */
    private void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            checkBluetoothPermission();
        } else {
            checkLocationPermission();
        }
    }

    /**
     * 对蓝牙权限申请进行判断
     */
    @TargetApi(Build.VERSION_CODES.S)
    private void checkBluetoothPermission() {
        String[] permissionArray = new String[]{
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
        };
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissionArray) {
            if (ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }

        // If both are already granted the scan starts right away; passing only the first entry is
        // enough because onPermissionGranted treats both Bluetooth permissions alike.
        if (!permissionList.isEmpty()) {
            openBluetoothPermission(permissionList);
        } else {
            onPermissionGranted(permissionArray[0]);
        }

    }

    /**
     * 对定位权限请求进行判断
     */
    private void checkLocationPermission() {
        String[] permissionArray = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
        };
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissionArray) {
            if (ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            } else {
                // A granted permission goes straight to onPermissionGranted, which still checks
                // that GPS is on before scanning.
                onPermissionGranted(permission);
            }
        }

        if (!permissionList.isEmpty()) {
            openLocationPermission(permissionList);
        }
    }

    /**
     * 权限授予后的处理
     *
     * @param permission 权限值
     */
    private void onPermissionGranted(String permission) {
        // Either Bluetooth permission starts the scan at once. Fine location only starts it when
        // GPS is on; otherwise the open-location dialog is shown and the scan waits for
        // onActivityResult. Any other permission string returns without scanning.
        switch (permission) {
            case Manifest.permission.BLUETOOTH_SCAN:
            case Manifest.permission.BLUETOOTH_CONNECT:
                break;

            case Manifest.permission.ACCESS_FINE_LOCATION:
                if (!checkGPSIsOpen()) {
                    openLocationService();
                    return;
                }
                break;

            default:
                return;
        }
        viewModel.startScan();
    }

    private void openBleSwitch() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(R.string.string_title_open_blue);
        dialog.setTitleTextColor(getResources().getColor(R.color.color_black_1a1a1a, null));
        dialog.setMessageText(R.string.string_message_open_bluetooth);
        dialog.setMessageTextColor(getResources().getColor(R.color.color_black_333333, null));
        dialog.setOnNegativeButtonListener(R.string.string_label_cancel, null);
        dialog.setOnPositiveButtonListener(R.string.string_label_ok, getResources().getColor(R.color.color_x, null), () -> {
            // Only opens the system Bluetooth settings; no result is awaited here.
            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        });
        dialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    private void openBluetoothPermission(List<String> permissionList) {
        BluetoothDialog dialog = new BluetoothDialog();
        dialog.setTitle(R.string.string_title_allow_blue);
        dialog.setTitleTextColor(getResources().getColor(R.color.color_black_1a1a1a, null));
        dialog.setMessageText(R.string.string_message_allow_blue);
        dialog.setOnNegativeButtonListener(R.string.string_label_cancel, null);
        dialog.setOnPositiveButtonListener(R.string.string_label_allow, getResources().getColor(R.color.color_x, null), () -> {
            // Requests only the permissions found missing, under the shared request code.
            requestPermissions(permissionList.toArray(new String[0]), REQUEST_CODE_PERMISSION);
        });
        dialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    private void openLocationPermission(List<String> permissionList) {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(R.string.string_title_allow_location);
        dialog.setTitleTextColor(getResources().getColor(R.color.color_black_1a1a1a, null));
        dialog.setMessageText(R.string.string_message_allow_location);
        dialog.setOnNegativeButtonListener(R.string.string_label_cancel, null);
        dialog.setOnPositiveButtonListener(R.string.string_label_ok, getResources().getColor(R.color.color_x, null), () -> {
            requestPermissions(permissionList.toArray(new String[0]), REQUEST_CODE_PERMISSION);
        });
        dialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION:
                // An empty result array does nothing, and denied entries are skipped without any
                // further prompt. Each granted entry calls onPermissionGranted separately, so when
                // both Bluetooth permissions are granted, startScan is called once for each.
                if (grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            onPermissionGranted(permissions[i]);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 判断定位服务（GPS）是否开启
     */
    private boolean checkGPSIsOpen() {
        // A null location service counts as GPS off. Only the GPS provider is checked, so location
        // turned on with just another provider still returns false.
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void openLocationService() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(R.string.string_title_open_location);
        dialog.setTitleTextColor(getResources().getColor(R.color.color_black_1a1a1a, null));
        dialog.setMessageText(R.string.string_message_open_location);
        dialog.setOnNegativeButtonListener(R.string.string_label_cancel, null);
        dialog.setOnPositiveButtonListener(R.string.string_label_ok, getResources().getColor(R.color.color_x, null), () -> {
            // Started for a result so onActivityResult can re-check GPS when the user returns from
            // the location settings screen.
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_OPEN_GPS);
        });
        dialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    public void goToAppSettings() {
        // Opens this app's own details page in system settings, addressed by its package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void hideLoadingDialog() {
        // The sync runs before the dismiss, so every end of loading also syncs the scene.
        DataSyncUtils.INSTANCE.syncSceneSilently();
        mFastBleDialog.dismiss();
    }

    private void showLoadingDialog() {
        // Checks both the fragment state and the dialog's own flag so a second loading event does
        // not show the same instance twice.
        if (!DialogUtils.isDialogFragmentShowing(mFastBleDialog) && !mFastBleDialog.isShowing()) {
            mFastBleDialog.show(getParentFragmentManager(), ConnectProgressDialog.class.getSimpleName());
            // Counters are set only after show; later updates arrive through refreshEvent.
            mFastBleDialog.init(viewModel.getConnectSuccessNum(), viewModel.getConnectFailNum(), viewModel.getTotalConnectNum());
            mFastBleDialog.setOnClickListener((view) -> {
                // Cancel flow: records the show_start_dialog flag, syncs the scene, stops the BLE
                // scan and then leaves the screen through the view model.
                PreferenceStore.getInstance().put("show_start_dialog", true);
                DataSyncUtils.INSTANCE.syncSceneSilently();
                BleManager.getInstance().cancelScan();
                viewModel.onBackPressed();
            });
        }
    }

    private void registerBluetoothReceiver() {
        // Keeps an existing receiver object; onDestroyView sets the field back to null after
        // unregistering.
        if (mReceive == null) {
            mReceive = new BluetoothStateReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // From Android 8 the flags overload is used to register the receiver as exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getActivity().registerReceiver(mReceive, filter, Context.RECEIVER_EXPORTED);
        } else {
            getActivity().registerReceiver(mReceive, filter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_OPEN_GPS:
                // The result code is ignored and the GPS state is read again directly, so turning
                // it on in settings starts the scan, while leaving it off shows a toast.
                if (checkGPSIsOpen()) {
                    viewModel.startScan();
                } else {
                    ToastUtils2.showShort(R.string.string_toast_location_not_open);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters and clears the receiver so it is not unregistered twice and a later
        // registration creates a new one.
        if (mReceive != null) {
            getActivity().unregisterReceiver(mReceive);
            mReceive = null;
        }
        // The scan is cancelled only while Bluetooth is on, GPS is on (before Android 12) and the
        // scan state is STATE_SCANNING.
        if (BleManager.getInstance().isBlueEnable()
                && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || checkGPSIsOpen())) {
            if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                BleManager.getInstance().cancelScan();
            }
        }
    }
}
