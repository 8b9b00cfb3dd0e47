/*
 * Runs a Bluetooth LE factory test screen. It first makes sure Bluetooth is on and the scan
 * permissions are granted. The operator then sets a signal threshold, a colour-temperature range,
 * a device filter, a mode and two numeric inputs, all stored on the view model, and starts a scan
 * followed by a test. Scan, result, success, failure and finish events come back through
 * view-model LiveData observers, which update counters drawn on screen. MACs of devices that
 * passed are gathered in viewModel.mScanQueue. That list is read from CacheStore when observers
 * are set up, written back when the test finishes and cleared by the reset button.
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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Range;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.data.BleScanState;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.FactoryBean;
import soldafen.nginx.annularlight.entity.FactoryDeviceBean;
import soldafen.nginx.annularlight.entity.FactoryTestDeviceBean;
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;
import soldafen.nginx.annularlight.viewmodel.FactoryTestViewModel;

import unnamed.BleManager;
import unnamed.RangeSeekBarListener;
import unnamed.DeviceConfigUtil;
import unnamed.CacheStore;
import unnamed.DialogUtils;
import unnamed.ConnectProgressDialog;
import unnamed.ToastUtils2;
import androidx.lifecycle.Observer;
import unnamed.CommonDialog;
import unnamed.FactoryTestBinding;
import unnamed.BleDeviceControl;
import unnamed.DeviceFilterDialog;
import unnamed.StatusBarUtils;

/**
 * Reads and writes most of its working state (scan lists, mode, dbm, range, selected filter) as
 * fields on the view model rather than holding it locally.
 */
public class FactoryTestFragment extends PortraitBaseFragment<FactoryTestBinding, FactoryTestViewModel> {
    private static final String TAG = "FactoryTestFragment";

    /**
     * Passed to startActivityForResult when the location settings screen is opened from the GPS
     * prompt.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;

    /**
     * Shared by the location and Bluetooth permission requests; onRequestPermissionsResult acts
     * only on this code.
     */
    private static final int REQUEST_CODE_PERMISSION = 2;

    private final ConnectProgressDialog mFastBleDialog = new ConnectProgressDialog();

    /**
     * Held so onDestroyView can unregister the same instance; null means nothing is registered.
     */
    private BluetoothStateReceiver mReceive;

    /**
     * Bound to the looper of the thread that constructs the fragment; used to delay the start of a
     * scan.
     */
    private Handler mFcHandler = new Handler(Looper.myLooper());

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493155;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.contentLayout, 30f, (App.getInstance().mApplication));

        // A null adapter (no Bluetooth hardware) or a disabled one leads to the settings prompt
        // instead of the permission check; once the adapter reports STATE_ON, the receiver runs
        // checkPermissions.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            checkPermissions();
        } else {
            openBleSwitch();
        }

    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initParam() {
        BleDeviceControl.getInstance().setScanRule(300);
        // Registered here so that Bluetooth being switched on later, from the prompt opened in
        // initData, restarts the permission flow.
        registerBluetoothReceiver();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // The cached list replaces mScanQueue before any observer is attached, so successes
        // reported later are appended to the persisted list rather than to an empty one.
        getAlreadyTestDeviceList();
        initViewUi();

        viewModel.devicelistObserver.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bean) {
                // The Boolean value is ignored; the count is read from scanDevices each time the
                // LiveData fires.
                binding.minLabel.setText("已扫描到设备数量为：" + viewModel.scanDevices.size() + " 台");
            }

        });

        viewModel.resultObserver.observe(this, new Observer<FactoryBean>() {
            @Override
            public void onChanged(FactoryBean bean) {
                // Sends each result to one of two LiveData streams, whose observers below update
                // the pass and fail counters.
                if (bean.isSuccess()) {
                    viewModel.successObserver.setValue(bean.getFactoryDeviceBean());
                } else {
                    viewModel.failureObserver.setValue(bean.getFactoryDeviceBean());
                }
            }

        });

        viewModel.scanDeviceObserver.observe(this, new Observer<BleDevice>() {
            @Override
            public void onChanged(BleDevice bean) {
                // Each scanned device is handed straight to the view model to be read.
                viewModel.read(bean);
            }
        });

        viewModel.successObserver.observe(this, new Observer<FactoryTestDeviceBean>() {
            @Override
            public void onChanged(FactoryTestDeviceBean bean) {
                // The pass count lives only in the label text, so the label must hold a plain
                // integer or parseInt throws; e.g. "3" becomes "4". The reset button writes "0"
                // back.
                int count = Integer.parseInt(binding.labelSix.getText().toString());
                count += 1;
                binding.labelSix.setText("" + count);
                // Duplicates are skipped, so a device that passes twice is stored once when the
                // list is persisted.
                if (!viewModel.mScanQueue.contains(bean.getDeviceSacnMac())) {
                    viewModel.mScanQueue.add(bean.getDeviceSacnMac());
                }
            }
        });

        viewModel.failureObserver.observe(this, new Observer<FactoryTestDeviceBean>() {
            @Override
            public void onChanged(FactoryTestDeviceBean bean) {
                // Failures only bump the counter; their MACs are not recorded.
                int count = Integer.parseInt(binding.labelFive.getText().toString());
                count += 1;
                binding.labelFive.setText("" + count);
            }
        });

        viewModel.finishTestObserver.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bean) {
                // Only a true value saves the list; false is ignored.
                if (bean) {
                    setTestDeviceList();
                }

            }
        });
    }

    private void getAlreadyTestDeviceList() {
        // Reads under the same two keys that setTestDeviceList writes.
        viewModel.mScanQueue = CacheStore.getFactoryOldList("factory_old_device_list", "device_list");
        LogUtils.e("FactoryTestFragment viewModel.successDeviceMacList------->getAlreadyTestDeviceList" + viewModel.mScanQueue);
    }

    private void setTestDeviceList() {
        LogUtils.e("FactoryTestFragment viewModel.successDeviceMacList------->setTestDeviceList" + viewModel.mScanQueue);
        // Writes the whole current list, not only the entries added since it was loaded.
        CacheStore.setFactoryOldList("factory_old_device_list", "device_list", viewModel.mScanQueue);
    }

    private void clearTestDevice() {
        new ArrayList<>();
        LogUtils.e("FactoryTestFragment viewModel.successDeviceMacList------->clearTestDevice");
        // Passes only the first key, the one shared with the load and save calls.
        CacheStore.clearFactory("factory_old_device_list");
    }

    private void initViewUi() {
        // Initial state: the stop row stays hidden until a scan starts, and mode 1 pairs with
        // labelTwo selected. The labelOne and labelTwo handlers below switch between mode 2 and
        // mode 1.
        binding.buttonRow.setVisibility(View.GONE);
        binding.labelOne.setSelected(false);
        binding.labelTwo.setSelected(true);
        viewModel.mode = 1;

        // The seek bar holds the threshold as a positive magnitude and the label adds the minus
        // sign; e.g. dbm 70 shows "-70dBm".
        binding.seekBar.setProgress(viewModel.dbm);
        binding.resultValue.setText("信号量：" + "-" + viewModel.dbm + "dBm");

        binding.labelFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeviceFilterDialog filterDialog = new DeviceFilterDialog(getActivity(), "设备筛选");
                filterDialog.setOnItemClickListener(new DeviceFilterDialog.ItemClickListener() {
                    @Override
                    public void onFilterItemClick(FactoryDeviceBean bean) {
                        viewModel.selectSet = bean;

                        binding.labelFour.setText(viewModel.selectSet.getDeviceSelectName());

                        // Uses only the first type of the chosen filter, so an empty type list
                        // throws. The kelvin bounds are divided by 100 with integer division to
                        // match the range bar's units; e.g. 2750–6500K becomes 27..65. rssiRange
                        // keeps these hundreds-based values.
                        Range<Integer> deviceCCTRange = DeviceConfigUtil.getDeviceCCTRange(bean.getDeviceSelectType().get(0));
                        binding.rangeBar.setProgress(
                                (int) deviceCCTRange.getLower() / 100,
                                (int) deviceCCTRange.getUpper() / 100);
                        viewModel.rssiRange = new Range<>(
                                (int) deviceCCTRange.getLower() / 100,
                                (int) deviceCCTRange.getUpper() / 100);
                        // The label shows the raw kelvin bounds, not the divided ones.
                        binding.maxLabel.setText("色温：" + deviceCCTRange.getLower() + " - " + deviceCCTRange.getUpper() + "K");
                        LogUtils.e("restaurants------>" + bean.toString());
                    }
                });

                filterDialog.show();
            }
        });

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                LogUtils.e("restaurants------>" + i);
                // Updates dbm on every change; the stop-touch handler writes the final value
                // again.
                viewModel.dbm = i;
                binding.resultValue.setText("信号量：" + "-" + i + "dBm");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                viewModel.dbm = seekBar.getProgress();
                binding.resultValue.setText("信号量：" + "-" + seekBar.getProgress() + "dBm");
            }
        });

        binding.rangeBar.setOnRangeChangedListener(new RangeSeekBarListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Handle positions are truncated to whole hundreds, then multiplied by 100 for
                // display only; e.g. 27.6 → 27 → "2700". The stored range stays in the same units
                // the filter handler uses.
                int left = (int) leftValue;
                int right = (int) rightValue;

                binding.maxLabel.setText("色温：" + left * 100 + " - " + right * 100 + "K");
                viewModel.rssiRange = new Range<>(left, right);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

        });

        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Start or continue scanning: clears both device lists and the on-screen count,
                // then disconnects every device before the delayed scan start.
                viewModel.testDevices.clear();
                viewModel.scanDevices.clear();
                binding.buttonRow.setVisibility(View.VISIBLE);
                binding.loadingView.setText("正在扫描...");
                binding.minLabel.setText("已扫描到设备数量为：" + 0 + " 台");
                BleManager.getInstance().disconnectAllDevice();
                // start scanning one second after the disconnect
                mFcHandler.postDelayed(() -> viewModel.startScan(), 1000);
            }
        });

        binding.iconTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops scanning, hides the stop row, shows how many devices were found and
                // relabels the start button for a resumed scan.
                BleManager.getInstance().cancelScan();
                binding.buttonRow.setVisibility(View.GONE);
                binding.resultLabel.setText("扫描数量：" + viewModel.scanDevices.size());
                binding.subtitleText.setText("继续扫描");
            }
        });

        binding.labelOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.mode = 2;
                binding.labelOne.setSelected(true);
                binding.labelTwo.setSelected(false);
            }
        });

        binding.labelTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.mode = 1;
                binding.labelOne.setSelected(false);
                binding.labelTwo.setSelected(true);
            }
        });

        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Both inputs must parse as integers, or a toast is shown and no test starts.
                    // type is assigned before mode_at is parsed, so a bad nameInput leaves type
                    // already changed.
                    viewModel.type = Integer.parseInt(binding.valueInput.getText().toString().trim());
                    viewModel.mode_at = Integer.parseInt(binding.nameInput.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtils2.showShort("请输入数字");
                    return;
                }

                // A test starts only when the last scan found at least one device.
                if (viewModel.scanDevices != null && !viewModel.scanDevices.isEmpty()) {
                    viewModel.beginToTest();
                } else {
                    ToastUtils2.showShort("需要测试设备数量为0");
                }

            }
        });

        binding.labelThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Full reset: disconnects, removes the cached MAC list and clears it in memory,
                // and sets the inputs back to "1". The counters go back to "0" so the parseInt
                // calls keep working, and the button texts are restored.
                BleManager.getInstance().disconnectAllDevice();
                clearTestDevice();
                viewModel.scanDevices.clear();
                viewModel.testDevices.clear();
                viewModel.mScanQueue.clear();
                binding.valueInput.setText("1");
                binding.nameInput.setText("1");
                binding.labelSix.setText("0");
                binding.labelFive.setText("0");
                binding.resultLabel.setText("扫描数量：" + 0);
                binding.subtitleText.setText("一键扫描");
                binding.labelFour.setText("选择设备");
            }
        });
    }

    /**
     * 检查权限
     */
    private void checkPermissions() {
        // Android 12 (S) and later use the BLUETOOTH_SCAN/CONNECT runtime permissions for BLE;
        // earlier versions need fine location instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            checkBluetoothPermission();
        } else {
            checkLocationPermission();
        }
    }

    @TargetApi(Build.VERSION_CODES.S)
    private void checkBluetoothPermission() {
        String[] array = new String[2];
        array[0] = Manifest.permission.BLUETOOTH_SCAN;
        array[1] = Manifest.permission.BLUETOOTH_CONNECT;

        List<String> permissionDeniedList = new ArrayList<>();
        // Collects any permission not yet granted; if there are any, an explanation dialog asks
        // for them, otherwise onPermissionGranted runs with BLUETOOTH_SCAN, which takes no further
        // step.
        for (String permission : array) {
            int permissionCheck = ContextCompat.checkSelfPermission(requireActivity(), permission);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                permissionDeniedList.add(permission);
            }
        }

        if (!permissionDeniedList.isEmpty()) {
            openBluetoothPermission(permissionDeniedList);
        } else {
            onPermissionGranted(array[0]);
        }
    }

    /**
     * 授权回调
     *
     * @param permission 权限
     */
    private void onPermissionGranted(String permission) {
        // Only the fine-location case acts: when GPS is off it opens the location-service prompt.
        // The Bluetooth cases end without further steps.
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION: {
                if (!checkGPSIsOpen()) {
                    openLocationService();
                }
                break;
            }
            case Manifest.permission.BLUETOOTH_SCAN: {
                break;
            }
            case Manifest.permission.BLUETOOTH_CONNECT: {
                break;
            }
        }
    }

    /**
     * 检测GPS是否打开
     *
     * @return true or false
     */
    private boolean checkGPSIsOpen() {

        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as GPS off, which makes callers show the location
        // prompt or skip cancelling a scan.
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

    }

    /**
     * 检查定位权限
     */
    private void checkLocationPermission() {
        String[] array = new String[1];
        array[0] = Manifest.permission.ACCESS_FINE_LOCATION;

        List<String> permissionDeniedList = new ArrayList<>();
        for (String permission : array) {
            int permissionCheck = ContextCompat.checkSelfPermission(requireActivity(), permission);
            // A permission already held goes straight to the GPS check; missing ones are collected
            // and requested through the dialog.
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted(permission);
            } else {
                permissionDeniedList.add(permission);
            }
        }

        if (!permissionDeniedList.isEmpty()) {
            openLocationPermission(permissionDeniedList);
        }
    }

    /**
     * 打开位置权限
     */
    private void openLocationPermission(List<String> permissionDeniedList) {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(2131756446);
        dialog.setTitleTextColor(getResources().getColor(2131100507, null));
        dialog.setMessageText(2131756447);
        dialog.setOnNegativeButtonListener(2131755196, null);
        // The system permission request is made only from the positive button; the negative button
        // has no listener.
        dialog.setOnPositiveButtonListener(2131755902, getResources().getColor(2131100387, null), new CommonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick() {
                String[] deniedArray = permissionDeniedList.toArray(new String[0]);
                requestPermissions(deniedArray, REQUEST_CODE_PERMISSION);
            }
        });
        dialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * 打开GPS
     */
    private void openLocationService() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(2131756448);
        dialog.setTitleTextColor(getResources().getColor(2131100507, null));
        dialog.setMessageText(2131756449);
        dialog.setOnNegativeButtonListener(2131755196, null);
        dialog.setOnPositiveButtonListener(2131755902, getResources().getColor(2131100387, null), new CommonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick() {
                // Opens the system location settings with REQUEST_CODE_OPEN_GPS as the request
                // code.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
            }
        });
        dialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * 打开蓝牙
     */
    private void openBleSwitch() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(2131756500);
        dialog.setTitleTextColor(getResources().getColor(2131100507, null));
        dialog.setMessageText(2131756501);
        dialog.setMessageTextColor(getResources().getColor(2131100508, null));
        dialog.setOnNegativeButtonListener(2131755196, null);
        dialog.setOnPositiveButtonListener(2131755902, getResources().getColor(2131100387, null), new CommonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick() {
                // Opened with startActivity, so no result comes back; the Bluetooth state receiver
                // picks up the adapter turning on.
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(intent);
            }
        });

        dialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * 打开蓝牙权限
     */
    private void openBluetoothPermission(List<String> permissionDeniedList) {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(2131756434);
        dialog.setTitleTextColor(getResources().getColor(2131100507, null));
        dialog.setMessageText(2131756435);
        dialog.setOnNegativeButtonListener(2131755196, null);
        dialog.setOnPositiveButtonListener(2131755902, getResources().getColor(2131100387, null), new CommonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick() {
                String[] deniedArray = permissionDeniedList.toArray(new String[0]);
                // Uses the same request code as the location request, so
                // onRequestPermissionsResult handles both the same way.
                requestPermissions(deniedArray, REQUEST_CODE_PERMISSION);
            }
        });

        dialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * Of all adapter states, only STATE_ON triggers work: it re-runs checkPermissions once the
     * user has enabled Bluetooth.
     */
    private class BluetoothStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED: {
                    // A missing EXTRA_STATE defaults to 0, which matches none of the cases and is
                    // ignored.
                    switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                        case BluetoothAdapter.STATE_OFF:
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            break;
                        case BluetoothAdapter.STATE_ON: {
                            checkPermissions();
                            break;
                        }
                        case BluetoothAdapter.STATE_TURNING_ON:
                            break;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    private void registerBluetoothReceiver() {
        // Reuses an existing receiver instance if one is already held.
        if (mReceive == null) {
            mReceive = new BluetoothStateReceiver();
        }
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // From Android O on, the overload taking a flags argument is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getActivity().registerReceiver(mReceive, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            getActivity().registerReceiver(mReceive, intentFilter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Setting the field to null after unregistering keeps a second onDestroyView from
        // unregistering again.
        if (mReceive != null) {
            getActivity().unregisterReceiver(mReceive);
            mReceive = null;
        }

        // Cancels only an active scan, and only while both Bluetooth and GPS are on.
        if (BleManager.getInstance().isBlueEnable() && checkGPSIsOpen() && BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (grantResults.length > 0) {
                // Each granted entry is passed to onPermissionGranted on its own; denied entries
                // are ignored and not asked for again. E.g. a granted fine location leads to the
                // GPS check.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {

                        onPermissionGranted(permissions[i]);
                    }
                }
            }
        }
    }

    private void showLoadingDialog() {
        if (!DialogUtils.isDialogFragmentShowing(mFastBleDialog)) {
            mFastBleDialog.isShowing();
        }

    }
}
