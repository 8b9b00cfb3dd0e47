package soldafen.nginx.annularlight.fragment;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import androidx.databinding.ObservableArrayList;
import com.blankj.utilcode.util.NetworkUtils;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.SettingActivity;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.entity.RunningStatus;
import soldafen.nginx.annularlight.entity.TempAndFanMode;
import soldafen.nginx.annularlight.ui.GroupModeDialog;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

import unnamed.BleManager;
import unnamed.UserLightEffect;
import unnamed.LightDataHelper;
import com.google.gson.JsonParser;
import unnamed.LightDevice2;
import io.reactivex.disposables.Disposable;
import unnamed.GroupEntity;
import unnamed.FloatMenuButton;
import unnamed.DeviceConfigUtil;
import kotlin.jvm.functions.Function1;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.TitleStringAdapter;
import unnamed.DeviceTypeUtil;
import io.reactivex.Observer;
import unnamed.ToastUtils2;
import kotlin.Unit;
import unnamed.CommonDialog;
import unnamed.BleDeviceControl;
import unnamed.FragmentRgbMainContrlBinding;
import unnamed.Schedulers;
import com.blankj.utilcode.util.StringUtils;
import unnamed.InputDialog2;

/**
 * Main RGB control screen hosting the per-mode control fragments.
 */
public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbMainContrlBinding, RgbMainContrlViewModel> {

    //当前控制的灯的信息
    public static LightDevice2 currentDev = new LightDevice2();

    public int groupId = -1;
    private TitleStringAdapter titleStringAdapter;//标题adapter
    public static int page = 0;
    public static boolean isBooster = false;

    private Bundle bundle;
    private int groupType;

    private CCTControlFragment mCCTControlFragment;
    private HSIControlFragment mHSIControlFragment;
    private Scene9ControlFragment mScene9ControlFragment;
    private SceneControlFragment mSceneControlFragment;
    private RGBCWControlFragment mRGBCWControlFragment;
    private RGBWControlFragment mRGBWControlFragment;
    private GELSControlFragment mGELSControlFragment;
    private MusicFXControlFragment mMusicFXControlFragment;
    private PixelEffectControlFragment mPixelEffectControlFragment;
    private Pixel12EffectControlFragment mPixel12EffectControlFragment;
    private CameraColorPickerFragment mCameraColorPickerFragment;
    private LightEffectPickupFragment mLightEffectPickupFragment;
    private LightSourceLibFragment mLightSourceLibFragment;
    private LightSourceMatchFragment mLightSourceMatchFragment;
    private RGBFragment mRGBFragment;
    private ColorCoordinateFragment mColorCoordinateFragment;
    private DIYEffectControlFragment mDiyEffectControlFragment;
    private ColorTemperatureFilmFragment mColorTemperatureFilmFragment;
    private StreamerEffectsFragment mStreamerEffectsFragment;

    public String deviceMac = null;
    private final CommonDialog mNoNetworkDialog = new CommonDialog();
    private boolean isWifiConnected = false;
    private FloatMenuButton floatMenuButton = null;
    private boolean isOpenBleEvent = false;

    public static boolean isInvisible = false;


    private boolean isInMusicFxFragment = false;

    /**
     * When disabled, every entry view and the tab layout are turned off, and each child control
     * fragment that has been created gets onSwitchClick(false). Fragments still null are skipped,
     * so one created later does not get this state from here. Both branches end by dimming the
     * content and bottom layouts to 0.4 alpha, or restoring them to 1.
     */
    private void applyEnabledState(Boolean disabled) {
        if (disabled) {
            binding.mainControlView.setEnabled(false);
            binding.effectEntryView.setEnabled(false);
            binding.sceneEntryView.setEnabled(false);
            binding.pickerEntryView.setEnabled(false);
            binding.menuEntryView.setEnabled(false);
            binding.quickEntryView.setEnabled(false);
            enableTabLayout(false);
            if (mCCTControlFragment != null) mCCTControlFragment.onSwitchClick(false);
            if (mHSIControlFragment != null) mHSIControlFragment.onSwitchClick(false);
            if (mScene9ControlFragment != null) mScene9ControlFragment.onSwitchClick(false);
            if (mSceneControlFragment != null) mSceneControlFragment.onSwitchClick(false);
            if (mRGBCWControlFragment != null) mRGBCWControlFragment.onSwitchClick(false);
            if (mRGBWControlFragment != null) mRGBWControlFragment.onSwitchClick(false);
            if (mGELSControlFragment != null) mGELSControlFragment.onSwitchClick(false);
            if (mPixelEffectControlFragment != null) mPixelEffectControlFragment.onSwitchClick(false);
            if (mPixel12EffectControlFragment != null) mPixel12EffectControlFragment.onSwitchClick(false);
            if (mMusicFXControlFragment != null) mMusicFXControlFragment.onSwitchClick(false);
            if (mColorCoordinateFragment != null) mColorCoordinateFragment.onSwitchClick(false);
            if (mCameraColorPickerFragment != null) mCameraColorPickerFragment.onSwitchClick(false);
            if (mColorTemperatureFilmFragment != null) mColorTemperatureFilmFragment.onSwitchClick(false);
            if (mLightEffectPickupFragment != null) mLightEffectPickupFragment.onSwitchClick(false);
            if (mLightSourceLibFragment != null) mLightSourceLibFragment.onSwitchClick(false);
            if (mLightSourceMatchFragment != null) mLightSourceMatchFragment.onSwitchClick(false);
            if (mRGBFragment != null) mRGBFragment.onSwitchClick(false);
            if (mDiyEffectControlFragment != null) mDiyEffectControlFragment.onSwitchClick(false);
        } else {
            binding.mainControlView.setEnabled(true);
            // While the MusicFX page is shown, the effect, scene and picker entries stay disabled
            // even after the light is turned back on.
            if (!isInMusicFxFragment) {
                binding.effectEntryView.setEnabled(true);
                binding.sceneEntryView.setEnabled(true);
                binding.pickerEntryView.setEnabled(true);
            }
            binding.quickEntryView.setEnabled(true);
            binding.menuEntryView.setEnabled(true);
            enableTabLayout(true);
            if (mCCTControlFragment != null) mCCTControlFragment.onSwitchClick(true);
            if (mHSIControlFragment != null) mHSIControlFragment.onSwitchClick(true);
            if (mScene9ControlFragment != null) mScene9ControlFragment.onSwitchClick(true);
            if (mSceneControlFragment != null) mSceneControlFragment.onSwitchClick(true);
            if (mRGBCWControlFragment != null) mRGBCWControlFragment.onSwitchClick(true);
            if (mRGBWControlFragment != null) mRGBWControlFragment.onSwitchClick(true);
            if (mGELSControlFragment != null) mGELSControlFragment.onSwitchClick(true);
            if (mPixelEffectControlFragment != null) mPixelEffectControlFragment.onSwitchClick(true);
            if (mPixel12EffectControlFragment != null) mPixel12EffectControlFragment.onSwitchClick(true);
            if (mMusicFXControlFragment != null) mMusicFXControlFragment.onSwitchClick(true);
            if (mColorCoordinateFragment != null) mColorCoordinateFragment.onSwitchClick(true);
            if (mCameraColorPickerFragment != null) mCameraColorPickerFragment.onSwitchClick(true);
            if (mColorTemperatureFilmFragment != null) mColorTemperatureFilmFragment.onSwitchClick(true);
            if (mLightEffectPickupFragment != null) mLightEffectPickupFragment.onSwitchClick(true);
            if (mLightSourceLibFragment != null) mLightSourceLibFragment.onSwitchClick(true);
            if (mLightSourceMatchFragment != null) mLightSourceMatchFragment.onSwitchClick(true);
            if (mRGBFragment != null) mRGBFragment.onSwitchClick(true);
            if (mDiyEffectControlFragment != null) mDiyEffectControlFragment.onSwitchClick(true);
        }
        float alpha = disabled ? 0.4f : 1f;
        Log.e("RgbMainContrlFragment", "initViewObservable: " + alpha);
        binding.contentLayout.setAlpha(alpha);
        binding.bottomLayout.setAlpha(alpha);
    }

    private void updateTempAndFanMode(TempAndFanMode tempAndFanMode) {
        // The fan mode is stored on currentDev only when the float menu button exists; without it
        // the temperature and fan mode update is dropped entirely.
        FloatMenuButton menuButton = floatMenuButton;
        if (menuButton != null) {
            menuButton.setTempData(tempAndFanMode.getTemp());
            FloatMenuButton menuButton1 = floatMenuButton;
            if (menuButton1 != null) {
                menuButton1.setFanMode(tempAndFanMode.getFanMode(), false);
            }
            currentDev.setFanMode(tempAndFanMode.getFanMode());
        }
    }

    private void dispatchReceiveData(byte[] bytes) {
        if (mLightEffectPickupFragment != null) {
            mLightEffectPickupFragment.parseReceiveData(bytes);
        }
    }

    private void onReconnectRequested() {
        openReconnectDialog();
        hideReconnectLoadingLayout();
    }

    private static void writeScheduledTasks() {
        BleDevice bleDevice;
        // Connection type 1 writes through the master device; any other type builds a BleDevice
        // straight from the current device's MAC through the Bluetooth adapter.
        if (DeviceConfigUtil.getConnectionType(currentDev.getDeviceType()) == 1) {
            bleDevice = App.getInstance().user.getMasterDevice();
        } else {
            BluetoothDevice remoteDevice = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(RgbMainContrlFragment.currentDev.getDeviceMac());
            bleDevice = new BleDevice(remoteDevice);
        }
        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().getScheduledTasks(currentDev.getDeviceMac()), bleDevice);
    }

    private void openBluetoothSettings() {
        // Marks that the user was sent to the system Bluetooth settings, so the return from that
        // screen can be recognised.
        isOpenBleEvent = true;
        startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
    }

    private static void reconnectDevice(LightDevice2 currentDev) {
        // Wraps the single current device in a list, because the send call takes a list of
        // devices.
        ObservableArrayList<BleDevice> BleDevices = new ObservableArrayList<>();

        BluetoothDevice device1 = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(currentDev.getDeviceMac());
        BleDevice bleDevice1 = new BleDevice(device1);
        BleDevices.add(bleDevice1);
        BleDeviceControl.getInstance().sendRGB1CHDataAndLightAdd(BleDevices, 0, 0);
    }

    private void onBackSwitchClick(View v) {
        // Clearing isFirst before the switch event marks this toggle as a user action rather than
        // the initial state.
        viewModel.isFirst = false;
        viewModel.btnSwitchOnClickEvent();
    }

    private void showTitleLayout(View v) {
        binding.titleListLayout.setVisibility(View.VISIBLE);
        binding.titleBarLayout.setVisibility(View.GONE);
        // Highlights the currently shown page in the title list each time the list is opened.
        titleStringAdapter.setCurrentPage(page);
    }

    private void hideTitleLayout(View v) {
        binding.titleListLayout.setVisibility(View.GONE);
        binding.titleBarLayout.setVisibility(View.VISIBLE);
    }

    private void openSettingPage(View v) {
        // Settings cannot be opened in the demo scene; a toast asks the user to change mode
        // instead.
        if (!App.getInstance().currentScene.isDemoScene()) {
            Bundle bundle = new Bundle();
            bundle.putString("device_mac", App.getInstance().mDevice.getMac());
            bundle.putString("current_mac", deviceMac);
            bundle.putString("device_name", binding.tvDeviceName.getText().toString());
            bundle.putParcelable("KEY_DEVICE_VERSION", viewModel.deviceVersion);
            bundle.putParcelable("KEY_SERVER_VERSION", viewModel.serverVersion);
            bundle.putParcelable("KEY_SERVER_JSON", viewModel.firmwareResponse); // 把固件更新信息合包发过去
            bundle.putParcelable("BUNDLE_KEY_SCHEDULED_TASKS", viewModel.scheduledTask); // 合包发送设备任务计划给子 Activity
            // Device types 58 and 110 also get the instructions entry in settings.
            if (currentDev != null && currentDev.getDeviceMac() != null && (currentDev.getDeviceType() == 58 || currentDev.getDeviceType() == 110))
                bundle.putBoolean("KEY_SHOW_INSTRUCTIONS", true);
            bundle.putBoolean("isBooster", isBooster);

            // For these device types the settings page also receives FROM_GL and the current Wi-Fi
            // connection state.
            if (currentDev != null && currentDev.getDeviceMac() != null && (
                    currentDev.getDeviceType() == 39 ||
                            currentDev.getDeviceType() == 4 ||
                            currentDev.getDeviceType() == 33 ||
                            currentDev.getDeviceType() == 58 ||
                            currentDev.getDeviceType() == 110 ||
                            currentDev.getDeviceType() == 94 ||
                            currentDev.getDeviceType() == 97 ||
                            currentDev.getDeviceType() == 111
            )) {
                bundle.putBoolean("FROM_GL", true);
                bundle.putBoolean("WIFI_SATE", isWifiConnected);
            }


            // Before leaving for settings, a running MusicFX page gets its back handling, and a
            // running DIY effect on a single device is stopped. groupId -1 means no group.
            if (mMusicFXControlFragment != null) mMusicFXControlFragment.onKeyBackPressed();

            if (deviceMac != null && groupId == -1) {
                if (mDiyEffectControlFragment != null && !mDiyEffectControlFragment.isViewModelNull()) {
                    if (mDiyEffectControlFragment.getRunningState() != RunningStatus.STOP.getStatus()) {
                        mDiyEffectControlFragment.setStop();
                    }
                }
            }

            // Set before the settings activity starts, so this screen can tell it was hidden by
            // settings.
            isInvisible = true;

            startActivity(SettingActivity.class, bundle);
        } else {
            ToastUtils2.showShort(R.string.change_mode_to_quick_withS);
        }
    }

    //弹出编辑模组的Dialog
    private void showGroupModeDialog(View v) {
        // The dialog edits the bundle field directly, so the groupType and needSwitchMaster values
        // written here are what the restarted screen receives.
        GroupModeDialog groupModeDialog = new GroupModeDialog(groupType, viewModel.groupId, bundle);
        groupModeDialog.setOnConfirmListener(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer) {
                // Leaves this screen first, then stores the chosen group type and reopens the same
                // fragment with the updated bundle.
                viewModel.onBackPressed();
                groupType = integer;
                bundle.putInt("groupType", integer);
                if (App.getInstance().user.getMasterDevice() != null) {
                    bundle.putBoolean("needSwitchMaster", DeviceTypeUtil.isSupportStreamerEffect(App.getInstance().user.getMasterDevice().getDeviceType()));
                    Log.e("RgbMainContrlFragment", "invoke: 节点是否支持流光 " + DeviceTypeUtil.isSupportStreamerEffect(App.getInstance().user.getMasterDevice().getDeviceType()) + "////" + new JsonParser().toJson(App.getInstance().user.getMasterDevice()));
                }

                // Group type 0 resets the streamer effect's play data.
                if (integer == 0 && mStreamerEffectsFragment != null)
                    mStreamerEffectsFragment.resetPlayDB();

                //修改组信息
                GroupEntity groupByGroupId = LightDataHelper.getGroupByGroupId(groupId);
                // Assumes a group exists for groupId; a missing group would throw here. The group
                // is marked EDIT so it is synced to the server later.
                groupByGroupId.setGroupType(integer);//更新模组数据，同步
                groupByGroupId.setRealStatus(DataSyncStatus.EDIT.getCode());//标记为已修改状态，服务器要同步
                groupByGroupId.save();//保存到数据库
                startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle);

                return null;
            }
        });
        groupModeDialog.show(getParentFragmentManager(), GroupModeDialog.class.getSimpleName());
    }

    private void onBackClick(View v) {
        onKeyBackPressed();
        viewModel.onBackPressed();
        // Streamer effect play data is reset on every back click, after the view model has handled
        // back.
        if (mStreamerEffectsFragment != null)
            mStreamerEffectsFragment.resetPlayDB();
    }

    private boolean onBackKeyEvent(View v, int keyCode, KeyEvent e) {
        // Acts only on key-up, so one press of Back is handled once and not also on key-down.
        // Returning false lets the event keep propagating.
        if (e.getAction() == KeyEvent.ACTION_UP) {//监听按键抬起事件
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    onKeyBackPressed();
                    viewModel.onBackPressed();
                    break;
            }
        }
        return false;
    }

    private static void renameAiEffect(UserLightEffect effect, InputDialog2 dialog, String content) {
        // An empty name leaves the effect unchanged; the dialog is dismissed either way.
        if (!StringUtils.isEmpty(content)) {
            effect.setCollectName(LightDataHelper.getEffectUsefulName(content));//对截取的名称进行截取
            effect.save();
        }
        dialog.dismiss();
    }

    /**
     * 检测网络
     */
    private void checkNetworkForFirmwareUpdate() {
        // 检测网络 -> 获取 mac -> 匹配 mac -> 固件版本检测
        io.reactivex.a<Boolean> observable = new io.reactivex.a<Boolean>() {
            // Emits the availability flag once, then ends the stream: completes when the network
            // is up, errors otherwise. The subscriber ignores the error, so with no network
            // nothing happens and the no-network dialog is left as it is.
            @Override
            protected void subscribeActual(Observer<? super Boolean> observer) {
                boolean available = NetworkUtils.isAvailable();
                observer.onNext(available);
                if (available) observer.onComplete();
                else observer.onError(null);
            }
        };

        // The availability check runs on the io scheduler; the result is handled on the main
        // thread because the handler touches the view model and dismisses a dialog.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            BleDevice device = null;
                            // This local shadows the static currentDev field; the lookup here goes
                            // by deviceMac, which can differ from the static current device.
                            LightDevice2 currentDev = LightDataHelper.getDeviceByMac(deviceMac);
                            // Connection type 1 finds the device in the user's infinity device
                            // list; any other type searches the connected devices known to
                            // BleManager. The MAC match ignores case. If nothing matches,
                            // getFirmwareInfo is called with null.
                            if (DeviceConfigUtil.getConnectionType(currentDev.getDeviceType()) == 1) {
                                for (BleDevice bleDevice : App.getInstance().user.mInfinityDeviceList) {
                                    if (bleDevice.getMac().equalsIgnoreCase(currentDev.getDeviceMac())) {
                                        device = bleDevice;
                                        break;
                                    }
                                }
                            } else {
                                for (BleDevice int_device : BleManager.getInstance().getAllConnectedDevice()) {
                                    if (int_device.getMac().equalsIgnoreCase(currentDev.getDeviceMac())) {
                                        device = int_device;
                                        break;
                                    }
                                }
                            }
                            viewModel.getFirmwareInfo(device);
                            mNoNetworkDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {}
                });
    }
}
