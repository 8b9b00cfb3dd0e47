/*
 * Shows the user's saved light devices in a grid and reconnects to those found in a Bluetooth LE
 * scan. Scanning is reached through a chain of checks: initBluetoothAdapter (first entry only),
 * the state receiver or onResume lead to checkPermissions, then a permission dialog, then
 * onPermissionGranted, then startScan. On the location path, GPS must also be on. onScanFinished
 * matches scan results to LightDataHelper's saved devices by MAC and connects them through
 * BleManager with the App's shared GATT callback. It counts attempts in RecyclerViewModel, and
 * refreshEvent feeds those counts into ReconnectDialog. The parent HomeFragment receives loading
 * progress and tells this fragment when its first guide has gone.
 */
package soldafen.nginx.annularlight.fragment;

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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.model.GuidePage;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.MainActivity;
import soldafen.nginx.annularlight.viewmodel.RecyclerViewModel;

import org.jetbrains.annotations.NotNull;

import unnamed.BindingAction;
import unnamed.AppViewModelFactory;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.BleScanCallback;
import unnamed.CommonDialog;
import unnamed.DeviceConfigUtil;
import unnamed.DialogUtils;
import unnamed.EditDeviceUtil;
import unnamed.GridDividerDecoration;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.Messenger;
import unnamed.MyDevicesFragmentBinding;
import com.app.hubert.guide.NewbieGuide;
import unnamed.ReconnectDialog;
import unnamed.ToastUtils2;

public class MyDevicesFragment extends LazyLoadingFragment<MyDevicesFragmentBinding, RecyclerViewModel> implements HomeFragment.GuideGoneListener {
    /**
     * Request code for the system location settings screen; onActivityResult uses it to re-check
     * GPS before scanning.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    /**
     * Shared by the Bluetooth and the location permission requests; onRequestPermissionsResult
     * tells them apart by permission name, not by code.
     */
    private static final int REQUEST_CODE_PERMISSION = 2;
    private static final String TAG = "MyDevicesFragment";
    /**
     * Created lazily in registerBluetoothReceiver and set back to null on unregistering, so a
     * second unregister does nothing.
     */
    private MyDevicesFragment.BluetoothStateReceiver mReceive;
    /**
     * Item view whose guide was put off because HomeFragment's first guide was still up;
     * Guide1_gone replays it.
     */
    private View guideRoot;
    /**
     * Set in onPause and cleared in onResume; while set, a scan that finishes skips matching and
     * connecting saved devices.
     */
    private boolean isGone;
    /**
     * Becomes true only once onScanning reports a device, and onPause cancels the scan only when
     * it is set.
     */
    private boolean isScan;
    /**
     * Gates the Bluetooth state receiver, so turning Bluetooth on restarts the permission chain
     * only while this page is shown.
     */
    private boolean isVisible = false;
    /**
     * Dialogs are kept as fields so DialogUtils.isDialogFragmentShowing can stop the same dialog
     * from being shown twice.
     */
    private final CommonDialog mBluetoothDialog = new CommonDialog();
    private final CommonDialog mLocationDialog = new CommonDialog();
    private final ReconnectDialog mReconnectDialog = new ReconnectDialog();
    private final CommonDialog mSL90TipDialog = new CommonDialog();
    /**
     * Ensures the item guide is shown at most once per fragment instance.
     */
    private boolean isHasNewGuide = false;

    public void initData() {
        // Grid spacing of 9dp, converted to pixels for the current screen density.
        GridDividerDecoration decoration = new GridDividerDecoration(0, ConvertUtils.dp2px(9.0F));
        this.binding.recyclerView.addItemDecoration(decoration);
        this.binding.setAdapter(new MyDevicesFragment.DeviceAdapter<>());
        // The adapter check runs only on the first entry into MainActivity; clearing the flag
        // stops a recreated fragment from prompting again.
        if (((MainActivity)this.getActivity()).isFristIn) {
            this.initBluetoothAdapter();
            ((MainActivity)this.getActivity()).isFristIn = false;
        }

        this.registerBluetoothReceiver();
        // The observers in initViewObservable and onPause dereference homeFragment, so they rely
        // on it being set here.
        this.viewModel.homeFragment = (HomeFragment)this.getParentFragment();
    }

    public void initViewObservable() {
        // Paired with unregisterLongLifecycleEvent in onDestroy.
        this.viewModel.registerLongLifecycleEvent();
        // Observed with the parent fragment as lifecycle owner, so the spinner is drawn by
        // HomeFragment, not by this page.
        this.viewModel.loadingHolder.loading.observe(this.viewModel.homeFragment, (b) -> this.viewModel.homeFragment.showProgress(b));
        this.viewModel.connectingEvent.observe(this, (b) -> {
            if (b) {
                this.showReconnectDialog();
            } else {
                this.hideReconnectDialog();
            }

        });
        // Each refresh copies the view model's success, fail and total reconnect counters into the
        // open reconnect dialog.
        this.viewModel.refreshEvent.observe(this, (v) -> this.mReconnectDialog.setProgress(this.viewModel.getReconnectSuccessNum(), this.viewModel.getReconnectFailNum(), this.viewModel.getReconnectTotalNum()));
        // A data sync reloads the device list with true, whereas onResume and the permission path
        // pass false.
        this.viewModel.dataSyncEvent.observe(this, (v) -> {
            LogUtils.e();
            this.viewModel.initDeviceData(true);
        });
        this.viewModel.bluetoothPermissionEvent.observe(this, (v) -> this.checkBluetoothPermission());
        this.viewModel.sl90ReadyEvent.observe(this, (b) -> {
            if (b) {
                this.showSL90TipDialog();
            }

        });
    }

    /**
     * Subscribes to "messenger_update_item" messages for this fragment; the handler only writes a
     * log line.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Messenger.getDefault().register(this, "messenger_update_item", new BindingAction() {
            public void call() {
                Log.e(TAG, "call: 收到通知");
            }
        });
    }

    /**
     * A null default adapter means the device has no Bluetooth, and nothing happens. A disabled
     * adapter gets the settings prompt, and an enabled one goes on to the permission checks.
     */
    private void initBluetoothAdapter() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            if (!adapter.isEnabled()) {
                this.openBleSwitch();
            } else {
                this.checkPermissions();
            }
        }

    }

    /**
     * Collects whichever of SCAN and CONNECT are not yet granted and asks only for those. For
     * example, with CONNECT granted and SCAN denied, the dialog requests just SCAN. When both are
     * granted, it behaves as if SCAN were just granted, which loads device data and starts a scan.
     */
    @TargetApi(31)
    private void checkBluetoothPermission() {
        String[] permissions = new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};
        List<String> permissionDeniedList = new ArrayList<>();

        for (String permission : permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(this.requireActivity(), permission);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                permissionDeniedList.add(permission);
            }
        }

        if (!permissionDeniedList.isEmpty()) {
            this.openBluetoothPermission(permissionDeniedList);
        } else {
            this.onPermissionGranted(permissions[0]);
        }
    }



    /**
     * Returns false when no location service is available; only the GPS provider counts, so
     * network-only location reads as off.
     */
    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        boolean isGpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isGpsEnable;
    }

    /**
     * The positive button opens the system Bluetooth settings without waiting for a result. When
     * Bluetooth turns on, BluetoothStateReceiver picks up the STATE_ON broadcast and continues the
     * chain.
     */
    private void openBleSwitch() {
        CommonDialog mDialog = new CommonDialog();
        mDialog.setTitle(R.string.prompt);
        mDialog.setTitleTextColor(this.getResources().getColor(R.color.view_normal, null));
        mDialog.setMessageText(R.string.open_bluetooth_switch_tip);
        mDialog.setMessageTextSize(12.0F);
        mDialog.setMessageTextColor(this.getResources().getColor(R.color.text_color_a, null));
        mDialog.setOnNegativeButtonListener(R.string.cancel, null);
        mDialog.setOnPositiveButtonListener(R.string.enable, this.getResources().getColor(R.color.view_normal, null), () -> {
            Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
            this.startActivity(intent);
        });
        mDialog.show(this.getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * The positive button requests exactly the denied list passed in, and
     * onRequestPermissionsResult handles the answers.
     */
    private void openBluetoothPermission(List<String> permissionDeniedList) {
        if (!DialogUtils.isDialogFragmentShowing(this.mBluetoothDialog)) {
            this.mBluetoothDialog.setTitle(R.string.use_bluetooth);
            this.mBluetoothDialog.setTitleTextColor(this.getResources().getColor(R.color.view_normal, null));
            this.mBluetoothDialog.setMessageText(R.string.use_bluetooth_tip);
            this.mBluetoothDialog.setMessageTextColor(this.getResources().getColor(R.color.text_color_a, null));
            this.mBluetoothDialog.setOnNegativeButtonListener(R.string.cancel, null);
            this.mBluetoothDialog.setOnPositiveButtonListener(R.string.enable, this.getResources().getColor(R.color.view_normal, null), () -> {
                this.requestPermissions(permissionDeniedList.toArray(new String[0]), REQUEST_CODE_PERMISSION);
            });
            this.mBluetoothDialog.show(this.getParentFragmentManager(), CommonDialog.class.getSimpleName());
        }

    }

    /**
     * From Android 12 (API 31) BLE scanning needs the runtime SCAN and CONNECT permissions; before
     * that it needs fine location.
     */
    private void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            this.checkBluetoothPermission();
        }else {
            this.checkLocationPermission();
        }
    }

    /**
     * A granted permission goes straight to onPermissionGranted; any still denied are offered
     * through the location dialog instead.
     */
    private void checkLocationPermission() {
        String permission = "android.permission.ACCESS_FINE_LOCATION";

        String[] permissions = new String[]{permission};
        List<String> permissionDeniedList = new ArrayList<>();

        for (String e : permissions) {
            String permissionName = e;
            int permissionCheck = ContextCompat.checkSelfPermission(this.requireActivity(), permissionName);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                this.onPermissionGranted(permissionName);
            } else {
                permissionDeniedList.add(permissionName);
            }
        }

        if (!permissionDeniedList.isEmpty()) {
            this.openLocationPermission(permissionDeniedList);
        }

    }

    private void openLocationPermission(List<String> permissionDeniedList) {
        if (!DialogUtils.isDialogFragmentShowing(this.mLocationDialog)) {
            this.mLocationDialog.setTitle(R.string.use_location_tip2);
            this.mLocationDialog.setTitleTextColor(this.getResources().getColor(R.color.view_normal, null));
            this.mLocationDialog.setMessageText(R.string.location_tip2);
            this.mLocationDialog.setMessageTextColor(this.getResources().getColor(R.color.text_color_a, null));
            this.mLocationDialog.setOnNegativeButtonListener(R.string.cancel, null);
            this.mLocationDialog.setOnPositiveButtonListener(R.string.enable, this.getResources().getColor(R.color.view_normal, null), () -> {
                this.requestPermissions(permissionDeniedList.toArray(new String[0]), REQUEST_CODE_PERMISSION);
            });
            this.mLocationDialog.show(this.getParentFragmentManager(), CommonDialog.class.getSimpleName());
        }

    }

    /**
     * Routes by permission name. Fine location scans only when GPS is on; otherwise it opens the
     * location settings, and onActivityResult resumes. Either Bluetooth permission loads the
     * device data and then scans.
     */
    private void onPermissionGranted(String permission) {
        switch (permission) {
            case "android.permission.ACCESS_FINE_LOCATION":
                if (!this.checkGPSIsOpen()) {
                    this.openLocationService();
                    return;
                }

                this.startScan();
                return;
            case "android.permission.BLUETOOTH_CONNECT":
            case "android.permission.BLUETOOTH_SCAN":
                LogUtils.e();
                this.viewModel.initDeviceData(false);
                this.startScan();
            default:
        }
    }

    /**
     * Launched for a result with REQUEST_CODE_OPEN_GPS, so returning from settings re-checks GPS
     * in onActivityResult.
     */
    private void openLocationService() {
        CommonDialog mDialog = new CommonDialog();
        mDialog.setTitle(R.string.open_location_service);
        mDialog.setTitleTextColor(this.getResources().getColor(R.color.view_normal, null));
        mDialog.setMessageText(R.string.location_tip);
        mDialog.setMessageTextColor(this.getResources().getColor(R.color.text_color_a, null));
        mDialog.setOnNegativeButtonListener(R.string.cancel, null);
        mDialog.setOnPositiveButtonListener(R.string.enable, this.getResources().getColor(R.color.view_normal, null), () -> {
            Intent locationIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
            this.startActivityForResult(locationIntent, REQUEST_CODE_OPEN_GPS);
        });
        mDialog.show(this.getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * resultCode is not used; GPS state is read again, and the method either scans or shows a
     * short toast.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_OPEN_GPS) {
            if (this.checkGPSIsOpen()) {
                this.startScan();
            } else {
                ToastUtils2.showShort(R.string.location_services_not_enabled);
            }
        }

    }

    /**
     * Cancels the scan and sets isGone, so a scan finishing after this leaves saved devices alone.
     * It also closes the reconnect dialog and the parent's progress spinner.
     */
    public void onPause() {
        super.onPause();
        if (this.isScan) {
            BleManager.getInstance().cancelScan();
            this.isScan = false;
        }

        this.isGone = true;
        this.hideReconnectDialog();
        this.viewModel.homeFragment.showProgress(false);
    }

    /**
     * The view model may be null here, so its event and RxBus teardown is guarded.
     */
    public void onDestroy() {
        this.unregisterBluetoothReceiver();
        if (this.viewModel != null) {
            this.viewModel.unregisterLongLifecycleEvent();
            this.viewModel.MyRemoveRxBus();
        }

        super.onDestroy();
    }

    /**
     * Inner class, so it can reach the fragment's span and guide helpers for the views it creates.
     */
    public class DeviceAdapter<T> extends BindingRecyclerViewAdapter<T> {
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            MyDevicesFragment.this.adjustSpanSize(recyclerView);
        }

        public ViewDataBinding onCreateBinding(LayoutInflater inflater, int layoutId, ViewGroup parent) {
            ViewDataBinding viewDataBinding = super.onCreateBinding(inflater, layoutId, parent);
            // Bindings of any layout other than recycler_item are offered to setNewGuide as the
            // highlight target.
            if (layoutId != R.layout.recycler_item) {
                MyDevicesFragment.this.setNewGuide(viewDataBinding.getRoot());
            }

            return viewDataBinding;
        }
    }

    /**
     * The last position fills a whole row and every other item takes one column. For example, with
     * 4 items and a span count of 2, items 0 and 1 share a row, item 2 sits alone, and item 3
     * spans both columns. The count is read at lookup time, so it follows list changes.
     */
    private void adjustSpanSize(@NotNull RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                public int getSpanSize(int position) {
                    return MyDevicesFragment.this.binding.recyclerView.getAdapter().getItemCount() - 1 == position ? manager.getSpanCount() : 1;
                }
            });
        }

    }

    /**
     * A grant result of 0 is PERMISSION_GRANTED; each granted permission is handled on its own and
     * denials are dropped. An empty result array, as from a cancelled request, is skipped.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; ++i) {
                if (grantResults[i] == 0) {
                    this.onPermissionGranted(permissions[i]);
                }
            }
        }

    }

    /**
     * Reuses an existing receiver object but registers it again on each call.
     */
    private void registerBluetoothReceiver() {
        if (this.mReceive == null) {
            this.mReceive = new MyDevicesFragment.BluetoothStateReceiver();
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.getActivity().registerReceiver(this.mReceive, filter, 2);
        } else {
            this.getActivity().registerReceiver(this.mReceive, filter);
        }

    }

    /**
     * requireActivity throws if the fragment is no longer attached to an activity.
     */
    private void unregisterBluetoothReceiver() {
        if (this.mReceive != null) {
            this.requireActivity().unregisterReceiver(this.mReceive);
            this.mReceive = null;
        }

    }

    /**
     * Shows the guide at once only if the parent's first guide is gone and none has been shown
     * yet. Otherwise it stores the view, so the last item view created is the one Guide1_gone
     * later highlights.
     */
    private void setNewGuide(View root) {
        if (((HomeFragment)this.getParentFragment()).mGuide1_isGone && !this.isHasNewGuide) {
            this.guideRoot = null;
            NewbieGuide.with(this).setLabel("label4").addGuidePage(GuidePage.newInstance().addHighLight(root).setLayoutRes(R.layout.guide_root5)).show();
            this.isHasNewGuide = true;
        } else {
            this.guideRoot = root;
        }

    }

    /**
     * Callback from HomeFragment; it does nothing when no item view was stored.
     */
    public void Guide1_gone() {
        if (this.guideRoot != null) {
            this.setNewGuide(this.guideRoot);
        }

    }

    /**
     * A single confirm button closes it; both showing checks must pass before it is set up.
     */
    private void showSL90TipDialog() {
        if (!DialogUtils.isDialogFragmentShowing(this.mSL90TipDialog) && !this.mSL90TipDialog.isShowing()) {
            this.mSL90TipDialog.setTitle(R.string.notUpdatedData);
            this.mSL90TipDialog.setMessageText(R.string.getDataLater);
            this.mSL90TipDialog.setSingleButton(true);
            this.mSL90TipDialog.setOnPositiveButtonListener(R.string.confirm, null);
            this.mSL90TipDialog.show(this.getParentFragmentManager(), "SL90TipDialog");
        }

    }

    /**
     * Counters are zeroed before showing, so progress from refreshEvent starts fresh. While the
     * dialog is already up they are not reset. Dismissing it asks the view model to check for SL90
     * devices.
     */
    private void showReconnectDialog() {
        if (!DialogUtils.isDialogFragmentShowing(this.mReconnectDialog) && !this.mReconnectDialog.isShowing()) {
            this.viewModel.setReconnectSuccessNum(0);
            this.viewModel.setReconnectFailNum(0);
            this.viewModel.setReconnectTotalNum(0);
            this.mReconnectDialog.setOnDismissListener(() -> {
                this.viewModel.setNeedCheckSL90(true);
            });
            this.mReconnectDialog.show(this.getParentFragmentManager(), ReconnectDialog.class.getSimpleName());
        }

    }

    /**
     * Only dismisses when the dialog is showing, so calling it from onPause with no dialog open
     * does nothing.
     */
    private void hideReconnectDialog() {
        if (DialogUtils.isDialogFragmentShowing(this.mReconnectDialog)) {
            this.mReconnectDialog.dismiss();
        }

    }

    /**
     * Reloads device data and, when the view model reports it cannot init device data, runs the
     * Bluetooth permission check. The RxBus registered here is removed in onDestroy.
     */
    public void onResume() {
        super.onResume();
        this.viewModel.initDeviceData(false);
        if (!this.viewModel.canInitDeviceData()) {
            this.checkBluetoothPermission();
        }
        Log.e(TAG,"onResume: 在RecyclerViewModel中注册RxBus");
        this.viewModel.MyRegisterRxBus();
        this.isGone = false;
        this.isVisible = true;
    }

    /**
     * Swaps in a fresh list from LightDataHelper only when the current list is non-empty; the old
     * list is cleared before the field is replaced.
     */
    protected void onFragmentResume() {
        super.onFragmentResume();
        LogUtils.e();
        if (this.viewModel != null && this.viewModel.deviceList.size() > 0) {
            this.viewModel.deviceList.clear();
            this.viewModel.deviceList = LightDataHelper.getAllDevice();
        }

    }

    /**
     * Scan rule 5 is set on BleDeviceControl before the scan starts, and the callbacks below drive
     * the reconnect dialog and the connections.
     */
    private void startScan() {
        Log.e(TAG,"startScan: 开启蓝牙扫描");
        BleDeviceControl.getInstance().setScanRule(5);
        BleManager.getInstance().scan(new BleScanCallback() {
            public void onScanning(BleDevice bleDevice) {
                MyDevicesFragment.this.isScan = true;
            }

            // The reconnect dialog opens only when saved devices exist; the success flag is not
            // checked.
            public void onScanStarted(boolean success) {
                if (!LightDataHelper.getAllDevice().isEmpty()) {
                    MyDevicesFragment.this.showReconnectDialog();
                }

            }

            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            // A pending MAC in lastMessage is connected and counted first, then cleared so it is
            // used only once.
            public void onScanFinished(List<BleDevice> scanResultList) {
                MyDevicesFragment.this.isScan = false;
                boolean haveDevice24G = false;
                if (MyDevicesFragment.this.viewModel.lastMessage != null && !MyDevicesFragment.this.viewModel.lastMessage.equals("")) {
                    Log.e(TAG,"onScanFinished: 准备连接mac="+MyDevicesFragment.this.viewModel.lastMessage);
                    MyDevicesFragment.this.viewModel.setReconnectTotalNum(MyDevicesFragment.this.viewModel.getReconnectTotalNum() + 1);
                    BleManager.getInstance().connect(MyDevicesFragment.this.viewModel.lastMessage, App.getInstance().mBleGattCallback);
                    MyDevicesFragment.this.viewModel.lastMessage = "";
                }

                // Matching runs only while the page is not paused, and only when there are both
                // saved devices and scan results.
                if (!MyDevicesFragment.this.isGone) {
                    List<LightDevice2> myDeviceList = LightDataHelper.getAllDevice();
                    if (!myDeviceList.isEmpty() && !scanResultList.isEmpty()) {
                        for(BleDevice baseDevice : scanResultList) {
                            Log.e(TAG,"onScanFinished: 扫描到的设备nickName="+baseDevice.getNickName()+",MAC->"+baseDevice.getMac());
                            Iterator deviceIterator = myDeviceList.iterator();

                            while(deviceIterator.hasNext()) {
                                LightDevice2 device = (LightDevice2) deviceIterator.next();
                                // A saved device matches a scan result by MAC, and only if
                                // BleManager does not already report it as connected.
                                if (device.getDeviceMac().equals(baseDevice.getMac()) && !BleManager.getInstance().isConnected(baseDevice.getMac())) {
                                    Log.e(TAG,
                                            "onScanFinished: 符合判断的设备nickeName = " + baseDevice.getNickName() + ",MAC=" +baseDevice
                                            .getMac()+",deviceNetworkId="+baseDevice.getDeviceNetworkId());
                                    // Devices of connection type 1 take a separate path. Each one
                                    // passing checkNetworkId is counted and added to
                                    // mInfinityDeviceList, but only the first such device is
                                    // connected directly. The flag is set even when that first
                                    // device fails the check. For example, three matching type-1
                                    // devices that all pass add 3 to the total but make one
                                    // connect call.
                                    if(DeviceConfigUtil.getConnectionType(baseDevice.getLightType())==1){
                                        if(EditDeviceUtil.checkNetworkId(baseDevice)){

                                            LogUtils.e("重连2.4G设备 " + MyDevicesFragment.this.viewModel.getReconnectTotalNum());
                                            MyDevicesFragment.this.viewModel.setReconnectTotalNum(MyDevicesFragment.this.viewModel.getReconnectTotalNum() + 1);
                                            App.getInstance().user.mInfinityDeviceList.add(baseDevice);
                                        }
                                        if(!haveDevice24G){
                                            if (EditDeviceUtil.checkNetworkId(baseDevice)){
                                                App.getInstance().mBleGattCallback.setAuto(true);
                                                Log.e(TAG,"onScanFinished: 准备连接mac="+device.getDeviceMac());
                                                BleManager.getInstance().connect(device.getDeviceMac(), App.getInstance().mBleGattCallback);
                                            }
                                            haveDevice24G = true;
                                        }
                                        // Skips the ordinary per-device connect below for type-1
                                        // devices.
                                        continue;
                                    }
                                    // Every other matched device is counted, auto-connect is
                                    // enabled on the shared callback, and it is connected.
                                    LogUtils.e("重连蓝牙设备 " + MyDevicesFragment.this.viewModel.getReconnectTotalNum());
                                    MyDevicesFragment.this.viewModel.setReconnectTotalNum(MyDevicesFragment.this.viewModel.getReconnectTotalNum() + 1);
                                    App.getInstance().mBleGattCallback.setAuto(true);
                                    Log.e(TAG,"onScanFinished: 准备连接mac="+device.getDeviceMac());
                                    BleManager.getInstance().connect(device.getDeviceMac(), App.getInstance().mBleGattCallback);
                                }
                            }
                        }
                    }

                    // No reconnect was started: report the progress as one failed out of one
                    if (MyDevicesFragment.this.viewModel.getReconnectTotalNum() == 0) {
                        MyDevicesFragment.this.mReconnectDialog.setProgress(0, 1, 1);
                    }
                }
            }
        });
    }

    /**
     * Clearing isVisible stops the receiver from starting permission checks while the page is
     * stopped.
     */
    public void onStop() {
        super.onStop();
        this.isVisible = false;
    }

    /**
     * On becoming visible with a view model in place, it forces a data reload and registers RxBus.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e(TAG,"isVisibleToUser--------isVisibleToUser------->"+isVisibleToUser);
        this.isVisible = isVisibleToUser;
        LogUtils.e();
        if (isVisibleToUser && this.viewModel != null) {
            this.viewModel.initDeviceData(true);
            this.viewModel.MyRegisterRxBus();
        }

        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Only STATE_ON while the page is visible triggers checkPermissions; a missing state extra
     * defaults to 0, which is not STATE_ON.
     */
    private class BluetoothStateReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
                int blueState = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 0);
                if (blueState == BluetoothAdapter.STATE_ON && MyDevicesFragment.this.isVisible) {
                    MyDevicesFragment.this.checkPermissions();
                }
            }
        }
    }

    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mydevices;
    }

    public int initVariableId() {
        return 22;
    }

    /**
     * Scoped to this fragment through the app-wide factory, so each fragment instance has its own
     * RecyclerViewModel.
     */
    public RecyclerViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this.getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(RecyclerViewModel.class);
    }
}
