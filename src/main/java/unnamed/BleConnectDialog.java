/*
 * Shows a bottom sheet that finds, connects and stores the single BLE light whose MAC was given
 * through setNfcMac. Each resume checks the Bluetooth adapter, then runtime permissions (Bluetooth
 * scan and connect from Android 12, fine location plus GPS before that), and only then scans; a
 * message posted 15 seconds after the scan starts closes the sheet with a toast. The matching scan
 * result is sorted into the infinity or normal list, and connectProcess either sends infinity
 * lights to the first entry of the user's infinity list, if that entry is connected, or opens
 * connections. Results come back as RxBus maps, which lead to saveDevices writing the LightDevice2
 * row and sending follow-up commands; the BleDeviceControl callback or handler message 1000 then
 * closes the sheet. onDismiss cancels the scan, the timeout and both subscriptions.
 */
package unnamed;

import com.blankj.utilcode.util.ConvertUtils;
import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.data.BleScanState;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

/**
 * 描述：nfc扫描连接对话框
 */


public class BleConnectDialog extends BottomSheetDialogFragment implements BleDeviceControl.BleCallback {

    /**
     * Set through setNfcMac before scanning; onScanning compares every result's MAC to it with
     * equals, and onNotify reports only while it is non-empty.
     */
    public String nfcMac = "";
    /**
     * While false, every onNotify reports nfcMac to the listener again; only setNfcFinish changes
     * it.
     */
    private  boolean nfcFinish=false;
    private ProgressBar progressBar;
    /**
     * Created in onCreateView on that thread's looper. startScan and saveDevices post messages to
     * it, so they need the view to have been created first.
     */
    private Handler handler;
    /**
     * Both are assigned in registerRxBus and handed back to DisposableManager2 in onDismiss.
     */
    private Disposable boolSubscription, mapSubscription;
    /**
     * Receives onConnectFinish from onNotify and onDismiss from onDismiss; it may be null, and
     * both call sites check for that.
     */
    private ConnectFinishListener listener;
    /**
     * 发现的设备集合
     */
    private ObservableList<BleDevice> foundDevices = new ObservableArrayList<>();

    /**
     * 无限设备集合
     */
    private ObservableList<BleDevice> infinityDevices = new ObservableArrayList<>();

    /**
     * 普通设备集合
     */
    private ObservableList<BleDevice> normalDevices = new ObservableArrayList<>();

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; all setup
     * happens in the lifecycle methods instead.
     */
    public BleConnectDialog() {

    }

    /**
     * Takes no arguments, so the caller must still supply the tag's MAC through setNfcMac, which
     * returns the dialog for chaining.
     */
    public static BleConnectDialog newInstance() {
        BleConnectDialog dialog = new BleConnectDialog();
        return dialog;
    }

    /**
     * Static, so every instance shares it: onStart sets it and onDismiss clears it, and
     * isDialogShowing reports it for whichever instance is asked.
     */
    private static boolean dialogShowing = false;

    public boolean isDialogShowing() {
        return dialogShowing;
    }



    /**
     * True when the current user has a row, not marked DELETED, with this MAC but a scene id other
     * than the current scene's; querySingle returns null when no row matches.
     */
    private boolean belongToOtherScene(BleDevice bleDevice) {
        LightDevice2 device = SQLite.select().from(LightDevice2.class)
                .where(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(DeviceAdapter.deviceMac.eq(bleDevice.getMac()))
                .and(DeviceAdapter.sceneId.notEq(App.getInstance().currentScene.getSceneId()))
                .and(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()))
                .querySingle();
        return device != null;
    }

    /**
     * Infinity lights whose network id equals the app's networkId, or is 0 or -1, pass without a
     * database query. For example, id 7 with app networkId 7 returns true, while id 9 with
     * networkId 7 is allowed only if belongToOtherScene finds no row. Other lights always go
     * through that query.
     */
    private boolean canShowForThisScene(BleDevice bleDevice) {
        if (isInfinity(bleDevice)) {
            if (bleDevice.getDeviceNetworkId() == App.getInstance().networkId || bleDevice.getDeviceNetworkId() == 0 || bleDevice.getDeviceNetworkId() == -1) {
                return true;
            } else {
                return !belongToOtherScene(bleDevice);
            }
        } else {
            return !belongToOtherScene(bleDevice);
        }
    }

    /**
     * Inflates the sheet, shows the progress bar, builds the message handler and subscribes to
     * RxBus. The scan itself is started later, from onResume.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_nfc_scan_connect, container, false);
        progressBar=view.findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);
        // Message 1000 only dismisses. Message 404, posted by startScan, dismisses and also shows
        // the string_nfc_not_empty toast.
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case 1000://发送完成状态正常！
                        BleConnectDialog.this.dismiss();
                        break;
                    case 404:
                        BleConnectDialog.this.dismiss();
                        ToastUtils2.showShort(getContext().getResources().getString(R.string.string_nfc_not_empty));
                        break;
                }
            }
        };

        // Subscribing here means the RxBus listeners already exist before onResume can start a
        // scan or a connection.
        registerRxBus();

        return view;
    }
    @Override
    public void onStart() {
        super.onStart();
        // Paired with the reset in onDismiss; the flag is not cleared on onStop.
        dialogShowing = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the Bluetooth or location settings screen
        // repeats the adapter and permission checks.
        initData();
    }



    /**
     * 点击权限选项返回结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("NfcFragmentDialog", "onRequestPermissionsResult: " + requestCode);
        // Request code 2 is the one both permission dialogs use. onPermissionGranted is called
        // once, and only when every requested permission was granted.
        if (requestCode == 2) {
            if (grantResults.length > 0) {
                boolean allGranted = true;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                    }
                }
                if (allGranted) {
                    // permissions[0] is the first permission that was requested. On Android 12 it
                    // is a Bluetooth permission and on older versions it is fine location, which
                    // selects the matching case in onPermissionGranted.
                    onPermissionGranted(permissions[0]);
                }
            }
        }
    }


    private void initData() {
        // getDefaultAdapter returns null on hardware without Bluetooth; a missing adapter and a
        // disabled adapter both lead to the settings prompt.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            openBleSwitch();
        } else {
            checkPermissions();
        }
    }

    /**
     * Checks only the GPS provider; network location being enabled does not count.
     */
    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) getActivity()
                .getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return false;
        return locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
    }

    /**
     * 打开位置权限申请
     */
    private void openLocationPermission(List<String> mNeedRequestPermissionList) {
        // Cancel closes this whole sheet, not only the prompt. Settings asks for the missing
        // permissions with request code 2, which is the only code onRequestPermissionsResult acts
        // on.
        CommonDialog cameraDialog = new CommonDialog();
        cameraDialog.setTitle(R.string.string_location_permission_request);
        cameraDialog.setTitleTextColor(getResources().getColor(R.color.color_222222, null));
        cameraDialog.setMessageText(R.string.string_location_permission_request_tips);
        cameraDialog.setOnNegativeButtonListener(R.string.string_cancel, () -> {
            BleConnectDialog.this.dismiss();
        });
        cameraDialog.setOnPositiveButtonListener(R.string.string_settings, getResources().getColor(R.color.white_F_4D4D4D, null), () -> {
            cameraDialog.dismiss();
            requestPermissions(mNeedRequestPermissionList.toArray(new String[0]), 2);
        });
        cameraDialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * 打开蓝牙权限申请
     */
    private void openBluetoothPermission(List<String> mNeedRequestPermissionList) {
        // Works like openLocationPermission, but for the Bluetooth scan and connect permissions;
        // it also uses request code 2.
        CommonDialog cameraDialog = new CommonDialog();
        cameraDialog.setTitle(R.string.string_permission_request);
        cameraDialog.setTitleTextColor(getResources().getColor(R.color.color_222222, null));
        cameraDialog.setMessageText(R.string.string_permission_request_tips);
        cameraDialog.setOnNegativeButtonListener(R.string.string_cancel, () -> {

            BleConnectDialog.this.dismiss();
        });
        cameraDialog.setOnPositiveButtonListener(R.string.string_settings, getResources().getColor(R.color.white_F_4D4D4D, null), () -> {
            cameraDialog.dismiss();

            requestPermissions(mNeedRequestPermissionList.toArray(new String[0]), 2);
        });
        cameraDialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * 打开蓝牙适配器关闭提示
     */
    private void openBleSwitch() {
        // Opens the system Bluetooth settings instead of turning the adapter on. The scan
        // continues only when onResume runs initData again after the user comes back.
        CommonDialog bleDialog = new CommonDialog();
        bleDialog.setTitle(R.string.string_ble_dialog_title);
        bleDialog.setTitleTextColor(getResources().getColor(R.color.color_222222, null));
        bleDialog.setMessageText(R.string.string_ble_dialog_message);
        bleDialog.setMessageTextColor(getResources().getColor(R.color.color_666666, null));
        bleDialog.setOnNegativeButtonListener(R.string.string_cancel, () -> {
            BleConnectDialog.this.dismiss();
        });
        bleDialog.setOnPositiveButtonListener(R.string.string_settings, getResources().getColor(R.color.white_F_4D4D4D, null), () -> {
            bleDialog.dismiss();
            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        });
        bleDialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    private void checkPermissions() {
        // Android 12 (API 31) replaced the location requirement for BLE scans with the
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            checkBluetoothPermission();
        } else {
            checkLocationPermission();
        }
    }

    @TargetApi(Build.VERSION_CODES.S)
    private void checkBluetoothPermission() {
        // Only permissions that are not yet granted are listed. An empty list means both are held,
        // and the scan starts straight away through the Bluetooth case.
        List<String> mNeedRequestPermissionList = new ArrayList<>();

        String[] permissions = new String[]{Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT};
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(requireActivity(), perm) != PackageManager.PERMISSION_GRANTED) {
                mNeedRequestPermissionList.add(perm);
            }
        }
        if (!mNeedRequestPermissionList.isEmpty()) {

            openBluetoothPermission(mNeedRequestPermissionList);
        } else
            onPermissionGranted(permissions[0]);
    }

    private void checkLocationPermission() {

        // The loop runs over a single permission, so it either calls onPermissionGranted directly
        // or adds the permission to the list that the prompt requests.
        List<String> mNeedRequestPermissionList = new ArrayList<>();
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(requireActivity(), perm) != PackageManager.PERMISSION_GRANTED) {

                mNeedRequestPermissionList.add(perm);
            } else {

                onPermissionGranted(perm);
            }
        }
        if (!mNeedRequestPermissionList.isEmpty()) {

            openLocationPermission(mNeedRequestPermissionList);
        }
    }

    /**
     * Both Bluetooth permissions fall through to the startScan call at the end. Fine location
     * starts the scan inside the case only when GPS is on, then returns. Unknown permissions
     * return without scanning.
     */
    private void onPermissionGranted(String permission) {
        switch (permission) {
            case Manifest.permission.BLUETOOTH_SCAN:

            case Manifest.permission.BLUETOOTH_CONNECT:

                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:

                // With GPS on, the location case calls startScan here only.
                if (checkGPSIsOpen()) {

                    startScan();
                } else {

                    openLocationService();
                }
                return;
            default:
                return;
        }
        startScan();
    }

    /**
     * 打开位置服务提示dialog
     */
    private void openLocationService() {
        // Uses request code 1 for the location settings screen. Returning from it resumes the
        // fragment, and onResume runs the whole check chain again.
        CommonDialog locationDialog = new CommonDialog();
        locationDialog.setTitle(R.string.string_location_open_tips);
        locationDialog.setTitleTextColor(getResources().getColor(R.color.color_222222, null));
        locationDialog.setMessageText(R.string.string_location_close_tips);
        locationDialog.setOnNegativeButtonListener(R.string.string_cancel, () -> {
            BleConnectDialog.this.dismiss();
        });
        locationDialog.setOnPositiveButtonListener(R.string.string_settings, getResources().getColor(R.color.white_F_4D4D4D, null), () -> {
            locationDialog.dismiss();
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 1);
        });
        locationDialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    public boolean isNfcFinish() {
        return nfcFinish;
    }

    /**
     * The caller sets this to stop onNotify from reporting the MAC again.
     */
    public void setNfcFinish(boolean nfcFinish) {
        this.nfcFinish = nfcFinish;
    }

    /**
     * Returns this so the MAC can be set in the same expression as newInstance.
     */
    public BleConnectDialog setNfcMac(String nfcMac) {
        this.nfcMac = nfcMac;
        return this;
    }

    /**
     * 搜索设备
     */
    public void startScan() {
        BleDeviceControl.getInstance().setScanRule(15);
        // 15 × 1000 = 15000 ms. onDismiss removes this message. In a demo scene no scan is
        // started, so this message is what closes the sheet.
        handler.sendEmptyMessageDelayed(404,15*1000);
        if (!App.getInstance().currentScene.isDemoScene()) {
            // A scan already in progress is cancelled before a new one starts.
            if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                BleManager.getInstance().cancelScan();
            }
            // The new scan starts 500 ms later, after the cancel above.
            new Handler(Looper.myLooper()).postDelayed(new Runnable() {

                @Override
                public void run() {
                    BleManager.getInstance().scan(new BleScanCallback() {
                        @Override
                        public void onScanStarted(boolean success) {

                        }

                        @Override
                        public void onLeScan(BleDevice bleDevice) {
                            super.onLeScan(bleDevice);
                        }

                        @Override
                        public void onScanning(BleDevice result) {
                            // The three lists are emptied on every result, so they only ever hold
                            // the device from the latest matching result.
                            if (foundDevices != null && !foundDevices.isEmpty())
                                foundDevices.clear();

                            if (infinityDevices != null && !infinityDevices.isEmpty())
                                infinityDevices.clear();

                            if (normalDevices != null && !normalDevices.isEmpty())
                                normalDevices.clear();

                            // 只处理NFC标签对应的设备
                            if (result.getMac().equals(nfcMac)) {
                                // The tag's device has been seen, so scanning stops before the
                                // sheet sorts and connects it.
                                BleManager.getInstance().cancelScan();
                                // A light type of 0 is treated like a failed match: the sheet
                                // closes with the same toast.
                                if (result.getLightType() == 0) {
                                    BleConnectDialog.this.dismiss();
                                    ToastUtils2.showShort(App.getInstance().mContext.getResources().getString(R.string.string_nfc_not_empty));
                                } else if (result.getDeviceNetworkId() == App.getInstance().networkId || result.getDeviceNetworkId() == 0 || result.getDeviceNetworkId() == -1) {
                                    // Logs the light type together with the visibility check used
                                    // in the tests below.
                                    LogUtils.e(result.getLightType(), DeviceVisibilityUtils.isShow(result.getLightType(), false));
                                    // An infinity light must pass the visibility check and also
                                    // canShowForThisScene.
                                    if (isInfinity(result) && DeviceVisibilityUtils.isShow(result.getLightType(), false) && canShowForThisScene(result)) {
                                        // A light whose MAC is already stored is added only when
                                        // its network id is exactly 0; ids matching the app or
                                        // equal to -1 are skipped.
                                        if (isAddRGB1(result)) {
                                            if (result.getDeviceNetworkId() == 0) {
                                                foundDevices.add(result);
                                            }
                                        } else {
                                            LogUtils.e("onScanning: 搜索到的设备MAC = " + result.getMac() + " NetworkID---->" + result.getDeviceNetworkId() + " --App.getInstance().networkId--->" + App.getInstance().networkId);
                                            // This repeats the network-id test of the enclosing
                                            // branch, so here it always holds.
                                            if (result.getDeviceNetworkId() == App.getInstance().networkId || result.getDeviceNetworkId() == 0 || result.getDeviceNetworkId() == -1) {
                                                foundDevices.add(result);
                                            }
                                        }
                                    }
                                    // A normal light only needs the visibility check; scene
                                    // ownership is not checked for it.
                                    if (!isInfinity(result) && DeviceVisibilityUtils.isShow(result.getLightType(), false)) {
                                        foundDevices.add(result);
                                    }
                                    // Each callback handles one result, and the infinity and
                                    // normal tests exclude each other, so foundDevices holds at
                                    // most one device; that device decides which list it goes
                                    // into.
                                    if (!foundDevices.isEmpty()) {
                                        if (isInfinity(foundDevices.get(0))) {
                                            infinityDevices.add(foundDevices.get(0));
                                        } else {
                                            normalDevices.add(foundDevices.get(0));
                                        }

                                        connectNfcSoldafenDevice();

                                    } else {
                                        // Reached when the visibility or scene checks rejected the
                                        // tag's device.
                                        BleConnectDialog.this.dismiss();
                                        ToastUtils2.showShort(App.getInstance().mContext.getResources().getString(R.string.string_nfc_not_empty));

                                    }
                                } else {
                                    // Reached when the device's network id is neither the app's
                                    // networkId nor 0 nor -1.
                                    BleConnectDialog.this.dismiss();
                                    ToastUtils2.showShort(App.getInstance().mContext.getResources().getString(R.string.string_nfc_not_empty));
                                }
                            }


                        }

                        @Override
                        public void onScanFinished(List<BleDevice> scanResultList) {
                        }
                    });
                }
            }, 500);
        }
    }


    /**
     * A light counts as infinity when DeviceConfigUtil maps its light type to connection type 1.
     * This decides both which list it joins and how it is connected and saved.
     */
    public boolean isInfinity(BleDevice result) {
        return DeviceConfigUtil.getConnectionType(result.getLightType()) == 1;
    }

    /**
     * Scans every stored LightDevice2 and stops at the first one with the same MAC, so the cost
     * grows with the number of stored devices.
     */
    private boolean isAddRGB1(BleDevice bleDevice) {

        boolean isAdd = false;
        List<LightDevice2> deviceList = LightDataHelper.getAllDevice();
        for (LightDevice2 device : deviceList) {
            if (bleDevice.getMac().equals(device.getDeviceMac())) {
                isAdd = true;
                break;
            }
        }

        LogUtils.e(isAdd);
        return isAdd;
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        dialogShowing = false;
        // Removing 404 keeps the timeout toast from appearing after the sheet has already closed.
        handler.removeMessages(404);

        BleManager.getInstance().cancelScan();
        DisposableManager2.remove(boolSubscription);
        DisposableManager2.remove(mapSubscription);
        // Tells the listener whenever the sheet closes, whether it succeeded, timed out or the
        // user cancelled.
        if (listener!=null)listener.onDismiss();
    }

    /**
     * BleDeviceControl calls this after sendRGB1CHDataAndLightAdd. The isAdded check keeps
     * requireActivity from throwing once the fragment is detached, and dismissAllowingStateLoss
     * allows closing after the state has been saved.
     */
    @Override
    public void callback(int code) {
        if (isAdded() && !requireActivity().isFinishing()) {
            // The master has acknowledged every light sent, the tag's among them: it is stored.
            for (BleDevice light : infinityDevices) {
                saveDevices(light, true);
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onNotify(BleDevice bleDevice, byte[] data) {
        Log.e("NfcFragmentDialog", "onNotify: " + ConvertUtils.bytes2HexString(data));
        if (!TextUtils.isEmpty(nfcMac) && !nfcFinish) {
            if (listener != null) {
                listener.onConnectFinish(nfcMac);
            }
        }
    }

    @Override
    public void sendOver() {

    }

    /**
     * Subscribes to Boolean and HashMap events. The map handler reacts to connection events only
     * for devices in this dialog's lists.
     */
    public void registerRxBus() {

        boolSubscription = RxBus.getDefault().toObservable(Boolean.class).subscribe(aBoolean -> {
            if (aBoolean) {
                if (normalDevices.isEmpty() && infinityDevices.isEmpty()) {

                }
            }
        });

        mapSubscription = RxBus.getDefault().toObservable(HashMap.class).subscribe(map -> {
            Iterator iterator = map.entrySet().iterator();
            // Only the first entry of each map is read; any further entries are ignored.
            if (iterator.hasNext()) {
                @SuppressWarnings("unchecked")
                Map.Entry<Integer, BleDevice> entry = (Map.Entry<Integer, BleDevice>) iterator.next();

                // Devices that this dialog did not queue are ignored, so events for other
                // connections pass through untouched.
                if (normalDevices.contains(entry.getValue()) || infinityDevices.contains(entry.getValue())) {
                    if (entry.getKey() == 10000) {
                        // Stores the device globally as App.mDevice before anything is saved.
                        App.getInstance().mDevice = entry.getValue();
                        if (isInfinity(entry.getValue())) {
                            // Inserting at index 0 makes this light the entry that connectProcess
                            // and saveDevices later read with get(0).
                            App.getInstance().user.mInfinityDeviceList.add(0, entry.getValue());
                            // The power-status query goes out 200 ms later, and only when exactly
                            // one infinity light is queued.
                            if (infinityDevices.size() == 1) {
                                // 查询无限设备的电源状态
                                new Handler().postDelayed(() -> {
                                    byte[] command29 = BleDeviceControl.getInstance().getInfinityPowerStatus(entry.getValue().getMac());
                                    BleDeviceControl.getInstance().write(command29, entry.getValue());
                                }, 200);

                            }

                        } else {

                            // Sends a find-light command only to normal lights that are not stored
                            // yet and whose light type is 44, 45, 46 or 87.
                            if (LightDataHelper.getDeviceByMac(entry.getValue().getMac()) == null && (entry.getValue().getLightType() == 44 || entry.getValue().getLightType() == 45 || entry.getValue().getLightType() == 46 || entry.getValue().getLightType() == 87)) {
                                BleDeviceControl.getInstance().sendFindLight(entry.getValue());
                            }
                        }

                        // With a delay of 0 the save runs as a separate message on the current
                        // looper rather than inside this subscriber call.
                        new Handler(Looper.myLooper()).postDelayed(() -> {

                            saveDevices(entry.getValue(), false);
                        }, 0);

                    } else if (entry.getKey() == 10003) {

                        // Key 10003 is only logged; the sheet stays open until another event or
                        // the 15 s timeout closes it.
                        if (isInfinity(entry.getValue())) {
                            Log.e("NfcFragmentDialog", "registerRxBus: ========= isInfinity 连接失败========");

                        } else {
                            Log.e("NfcFragmentDialog", "registerRxBus: ========= not  isInfinity 连接失败========");

                        }

                    } else if (entry.getKey() == 10004) {
                        // Key 10004 is likewise only logged.
                        Log.e("NfcFragmentDialog", "registerRxBus: ========= 蓝牙断开连接========");

                    }
                }
            }

        });


        // Clears whatever the manager held before adding this dialog's two subscriptions.
        DisposableManager2.clear();
        DisposableManager2.add(boolSubscription);
        DisposableManager2.add(mapSubscription);
    }

    /**
     * NFC配置连接
     */
    public void connectNfcSoldafenDevice() {
        connectProcess();
    }

    /**
     * For a guest, stored lights in the scene plus queued lights must stay at 50 or fewer. For
     * example, 49 stored + 1 queued = 50 continues, but 50 + 1 = 51 shows a toast and returns
     * without connecting.
     */
    public void connectProcess() {
        if (App.getInstance().user.isGuestMode()) {
            if ((LightDataHelper.getDeviceNumByScene(App.getInstance().currentScene) + infinityDevices.size() + normalDevices.size()) > 50) {
                ToastUtils2.showShort("已达到上限");
                return;
            }
        }

        // Stops any scan still running before connections are opened.
        BleManager.getInstance().cancelScan();

        if (!infinityDevices.isEmpty()) {
            // When the first light in the user's infinity list is already connected, the queued
            // infinity lights are sent through it 500 ms later, with this dialog as the callback.
            if (App.getInstance().user.mInfinityDeviceList.size() > 0) {
                if (BleManager.getInstance().isConnected(App.getInstance().user.mInfinityDeviceList.get(0))) {
                    if (infinityDevices.size() > 0) {
                        BleDeviceControl bleDeviceControl = new BleDeviceControl(App.getInstance().user.mInfinityDeviceList.get(0), this);
                        new Handler(Looper.myLooper()).postDelayed(() -> {
                            bleDeviceControl.sendRGB1CHDataAndLightAdd(infinityDevices, LightDataHelper.getCurrentChannelNum(), 0);
                        }, 500);
                    }
                } else {
                    // Otherwise the first queued infinity light is connected directly, and its
                    // RxBus event leads to saveDevices, which sends the list.
                    BleManager.getInstance().connect(infinityDevices.get(0), App.getInstance().mBleGattCallback);
                }
            } else {
                BleManager.getInstance().connect(infinityDevices.get(0), App.getInstance().mBleGattCallback);
            }
        }

        if (!normalDevices.isEmpty()) {
            // Every queued normal light gets its own connection through the app's shared GATT
            // callback.
            for (BleDevice bleDevice : normalDevices) {
                BleManager.getInstance().connect(bleDevice, App.getInstance().mBleGattCallback);
            }
        }
    }

    public void setOnDismissListener(ConnectFinishListener listener) {
        this.listener =listener;
    }

    /**
     * Implemented by the caller that opens the sheet: onConnectFinish receives nfcMac from
     * onNotify, and onDismiss runs each time the sheet closes.
     */
    public interface ConnectFinishListener{
        void onConnectFinish(String mac);
        void onDismiss();
    }
    /**
     * Creates a LightDevice2 row for the current user and scene, or moves an existing row into the
     * current scene and syncs it. When acknowledged is false it then sends the commands that read
     * the light's state.
     */
    private void saveDevices(BleDevice bleDevice, boolean acknowledged) {
        LightDevice2 device = LightDataHelper.getDeviceByMac(bleDevice.getMac());
        if (device == null) {
            device = new LightDevice2(App.getInstance().user.getEmail(), bleDevice.getNickName(), bleDevice.getMac(), bleDevice.getLightType());
            device.setSceneId(App.getInstance().currentScene.getSceneId());
            device.setServerSceneId(App.getInstance().currentScene.getServerId());
            if (App.getInstance().currentScene.isDemoScene()) {
                device.setDeviceStyle(bleDevice.getProjectName());
            } else {
                device.setDeviceStyle(bleDevice.getDeviceStyle());
            }
            device.setSubDeviceStyle(LightDeviceNames.getSubDeviceStyle(bleDevice.getLightType(), bleDevice.getNickName()));
            device.setCollect(true);
            // Fan mode is 1 when the light type supports it, otherwise 0.
            device.setFanMode(DeviceConfigUtil.supportFanMode(bleDevice.getLightType()) ? 1 : 0);
            // The temperature unit is 1 only when the app locale's country is "US", otherwise 0.
            device.setTempUnitType(getActivity().getApplication().getResources().getConfiguration().locale.getCountry().equals("US") ? 1 : 0);
            boolean save = device.save();

            // Each save or update is followed by a silent scene sync.
            DataSyncUtils.INSTANCE.syncSceneSilently();
            Log.e("NfcFragmentDialog", "添加新蓝牙设备至LumenDevices: 保存 = " + save);
        } else {
            Log.e("NfcFragmentDialog", "添加新蓝牙设备至LumenDevices: 保存 =111 " + device.getSceneId() + "---------" + App.getInstance().currentScene.getSceneId());
            // An existing row is moved to the current scene, even if it belonged to another scene
            // before.
            device.setSceneId(App.getInstance().currentScene.getSceneId());
            device.setServerSceneId(App.getInstance().currentScene.getServerId());
            if (App.getInstance().currentScene.isDemoScene()) {
                device.setDeviceStyle(bleDevice.getProjectName());
            } else {
                device.setDeviceStyle(bleDevice.getDeviceStyle());
            }

            device.setSubDeviceStyle(LightDeviceNames.getSubDeviceStyle(bleDevice.getLightType(), bleDevice.getNickName()));
            device.setCollect(true);
            // A row still marked ADD keeps that status; any other status becomes EDIT, so the next
            // sync sends it as a change.
            if (device.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                device.setRealStatus(DataSyncStatus.EDIT.getCode());
            }
            Log.e("NfcFragmentDialog", "添加新蓝牙设备至LumenDevices: 保存 =222 " + device.toString());
            device.update();
            DataSyncUtils.INSTANCE.syncSceneSilently();
        }
        // A light the master acknowledged is in its list already and is not reached directly.
        if (acknowledged) {
            // Calls from callback() stop here, so no commands are sent again after the light list
            // was acknowledged.
            return;
        }

        if (isInfinity(bleDevice)) {
            ObservableList<BleDevice> bleDevices = new ObservableArrayList<BleDevice>();
            bleDevices.addAll(LightDataHelper.getAllInfinityDevice());
            bleDevices.addAll(infinityDevices);
            // Stored infinity lights plus the queued ones, with repeats removed by EditDeviceUtil,
            // form the list that is sent.
            EditDeviceUtil.removeRepeatedDevice(bleDevices);
            if (bleDevices.size() >= 1) {
                // Sends through the first entry of mInfinityDeviceList, which the 10000 event set
                // to this light. This dialog is the callback, so completion reaches callback().
                BleDeviceControl bleDeviceControl = new BleDeviceControl(App.getInstance().user.mInfinityDeviceList.get(0), this);
                new Handler(Looper.myLooper()).postDelayed(() -> {
                    LogUtils.e("发送子设备9F-->" + bleDevice.getMac());
                    bleDeviceControl.sendRGB1CHDataAndLightAdd(bleDevices, LightDataHelper.getCurrentChannelNum(), 0);
                }, 2000);
            }

        } else {
            // No callback is passed, so this control never calls back into the dialog; message
            // 1000 below closes it instead.
            BleDeviceControl bleDeviceControl = new BleDeviceControl(bleDevice, null);
            // Timeline for a normal light: state query at 100 ms, DMX query at 200 ms, dismissal
            // at 400 ms.
            int delayMillis = 100;
            new Handler(Looper.myLooper()).postDelayed(() -> {
                // The device classification picks the query: class 6 gets the standby-status
                // command, class 7 gets battery info, and all others get queryLightState.
                if (DeviceConfigUtil.getDeviceClassify(bleDevice.getLightType()) == 6) {
                    bleDeviceControl.write(DeviceCommandBuilder.Companion.getInstance().getStandbyStatus(), bleDevice);
                } else if (DeviceConfigUtil.getDeviceClassify(bleDevice.getLightType()) == 7) {
                    bleDeviceControl.write(bleDeviceControl.getBatteryBaseInfo(), bleDevice);
                } else {
                    bleDeviceControl.queryLightState(bleDevice);
                }
            }, delayMillis);
            // Only light types with DMX support get the second query, 200 ms after the save.
            if (DeviceConfigUtil.supportDmxMode(bleDevice.getLightType())) {
                new Handler(Looper.myLooper()).postDelayed(() -> bleDeviceControl.queryLightDmxMode(bleDevice, 0), delayMillis * 2);
            }
            // Message 1000 closes the sheet 400 ms after the save, after both queries have been
            // posted.
            handler.sendEmptyMessageDelayed(1000, delayMillis * 4);

        }
    }
}
