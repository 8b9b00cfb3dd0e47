/*
 * Lets the user put a light into one of seven DMX groups and pick a DMX channel from 1 to 512,
 * then sends each choice to the device over Bluetooth. initData reads the "mac" extra, builds the
 * BleDevice and fills the three digit wheels. It then posts a query for the light's DMX mode 200
 * ms later. Label clicks and wheel changes write into the view model, and each change reaches the
 * device through mUiHandler's SET message. When the view model reports a true notifyState, a
 * firmware check runs and shows or hides a badge on buttonAdd.
 */
package soldafen.nginx.annularlight.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.dmxfragment.NWDMXFragment;
import soldafen.nginx.annularlight.viewmodel.DmxGroupViewModel;

import unnamed.BleManager;
import unnamed.BleDeviceControl;
import unnamed.DeviceConfigUtil;
import unnamed.DmxGroupBinding;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import com.blankj.utilcode.util.StringUtils;
import unnamed.StatusBarUtils;

/**
 * The binding and viewModel fields used throughout come from BaseActivity, typed by the two
 * generic parameters.
 */
public class DmxGroupActivity extends BaseActivity<DmxGroupBinding, DmxGroupViewModel> implements View.OnClickListener {
    private static final String TAG = "DmxGroupActivity";
    /**
     * These are the wheel contents: mQian holds 0 to 5 for wheelSecond (the hundreds digit), while
     * mBai and mShi hold 0 to 9 for wheelHour (tens) and wheelMinute (units). Because every list
     * starts at 0, a wheel position always equals its digit.
     */
    private final List<Integer> mQian = new ArrayList<>();
    private final List<Integer> mBai = new ArrayList<>();
    private final List<Integer> mShi = new ArrayList<>();
    /**
     * Comes from the intent's "mac" extra; it stays null when the intent has no extras, and then
     * getDeviceInfo is skipped and bleDevice stays null.
     */
    private String deviceMac = null;
    private Bundle bundle;
    /**
     * Target of every DMX query and set sent from mUiHandler; assigned only in getDeviceInfo.
     */
    private BleDevice bleDevice = null;
    /**
     * Gates the delayed device-info write in getFirmwareUpdateInfo; this class assigns it only
     * here.
     */
    private boolean canSendGetInfo = true;
    /**
     * Built once by initSettingBadge and reused, so attach and detach always act on the same
     * drawable.
     */
    private BadgeDrawable mBadgeDrawable;
    /**
     * Message codes for mUiHandler; they only need to differ from each other.
     */
    private static final int GET_DMX_GROUP_INFO = 0x2710;
    private static final int SET_DMX_GROUP_INFO = 0x2711;
    /**
     * Runs on the main looper, so BLE commands are issued from the UI thread. SET reads the group
     * and channel when the message is handled, so it sends whatever the view model holds at that
     * moment, not at posting time.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_DMX_GROUP_INFO://0x2710
                    BleDeviceControl.getInstance().queryLightDmxMode(bleDevice, 0x00);
                   break;
                case SET_DMX_GROUP_INFO://0x2711
                    LogUtils.e("selectGroup-->" + viewModel.selectedGroup.getValue() + "----selectCh--->set " + viewModel.selectedChannel.getValue());

                    BleDeviceControl.getInstance().setLightDmxGroupCh(bleDevice, viewModel.selectedGroup.getValue(), viewModel.selectedChannel.getValue());
                    break;
            }
        }
    };

    /**
     * Selects exactly the label matching selectedGroup (0 selects textLabel1, 6 selects
     * textLabel7) and clears the other six; any value outside 0 to 6 leaves every label unchanged.
     */
    private void UpdateViewUI() {
        if (viewModel.selectedGroup.getValue() == 0) {
            binding.textLabel1.setSelected(true);
            binding.textLabel2.setSelected(false);
            binding.textLabel3.setSelected(false);
            binding.textLabel4.setSelected(false);
            binding.textLabel5.setSelected(false);
            binding.textLabel6.setSelected(false);
            binding.textLabel7.setSelected(false);
        } else if (viewModel.selectedGroup.getValue() == 1) {
            binding.textLabel1.setSelected(false);
            binding.textLabel2.setSelected(true);
            binding.textLabel3.setSelected(false);
            binding.textLabel4.setSelected(false);
            binding.textLabel5.setSelected(false);
            binding.textLabel6.setSelected(false);
            binding.textLabel7.setSelected(false);
        } else if (viewModel.selectedGroup.getValue() == 2) {
            binding.textLabel1.setSelected(false);
            binding.textLabel2.setSelected(false);
            binding.textLabel3.setSelected(true);
            binding.textLabel4.setSelected(false);
            binding.textLabel5.setSelected(false);
            binding.textLabel6.setSelected(false);
            binding.textLabel7.setSelected(false);
        } else if (viewModel.selectedGroup.getValue() == 3) {
            binding.textLabel1.setSelected(false);
            binding.textLabel2.setSelected(false);
            binding.textLabel3.setSelected(false);
            binding.textLabel4.setSelected(true);
            binding.textLabel5.setSelected(false);
            binding.textLabel6.setSelected(false);
            binding.textLabel7.setSelected(false);
        } else if (viewModel.selectedGroup.getValue() == 4) {
            binding.textLabel1.setSelected(false);
            binding.textLabel2.setSelected(false);
            binding.textLabel3.setSelected(false);
            binding.textLabel4.setSelected(false);
            binding.textLabel5.setSelected(true);
            binding.textLabel6.setSelected(false);
            binding.textLabel7.setSelected(false);
        } else if (viewModel.selectedGroup.getValue() == 5) {
            binding.textLabel1.setSelected(false);
            binding.textLabel2.setSelected(false);
            binding.textLabel3.setSelected(false);
            binding.textLabel4.setSelected(false);
            binding.textLabel5.setSelected(false);
            binding.textLabel6.setSelected(true);
            binding.textLabel7.setSelected(false);
        } else if (viewModel.selectedGroup.getValue() == 6) {
            binding.textLabel1.setSelected(false);
            binding.textLabel2.setSelected(false);
            binding.textLabel3.setSelected(false);
            binding.textLabel4.setSelected(false);
            binding.textLabel5.setSelected(false);
            binding.textLabel6.setSelected(false);
            binding.textLabel7.setSelected(true);
        }
    }

    /**
     * Writes textTitle, so it needs the binding to exist before it runs.
     */
    private void getDeviceInfo() {
        LightDevice2 lightDevice = LightDataHelper.getDeviceByMac(deviceMac);
        // The stored record is used only when it exists and the scene is a demo scene; otherwise
        // the device comes from the system Bluetooth adapter.
        if (lightDevice != null && App.getInstance().currentScene.isDemoScene()) {
            bleDevice = new BleDevice(lightDevice.getDeviceNickName(), lightDevice.getDeviceMac());
        } else {
            // getRemoteDevice throws IllegalArgumentException when deviceMac is not a valid
            // Bluetooth address.
            BluetoothDevice d = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceMac);
            bleDevice = new BleDevice(d);
        }
        // With a stored record, the title is its modified name, falling back to the nickname when
        // that is empty; without a record the title is left as it is.
        if (lightDevice != null) {
            String devName = lightDevice.getModifiedName();
            Log.e(TAG, "getDeviceInfo: devName-->" + devName);
            String deviceName;
            if (StringUtils.isEmpty(devName)) {
                deviceName = lightDevice.getDeviceNickName();
            } else {
               deviceName = devName;
            }
            binding.textTitle.setText(deviceName);
        }
    }

    /**
     * 查询固件更新通知
     */
    @SuppressLint("UnsafeOptInUsageError")
    private void getFirmwareUpdateInfo() {
        // Finds the connected BleDevice for this MAC, asks the view model for firmware info, sends
        // a device-info request and binds the update badge. Nothing happens when the view model is
        // null, the record is missing, no connected device matches, or the light-type 14 condition
        // fails.
        Log.e(TAG, "getFirmwareUpdateInfo-------->" + canSendGetInfo);
        if (viewModel != null) {
            LightDevice2 lightDevice = LightDataHelper.getDeviceByMac(deviceMac);
            BleDevice device = null;
            if (lightDevice != null) {
                // Connection type 1 devices are searched in the user's mInfinityDeviceList, and
                // all others in BleManager's connected list. MACs compare case-insensitively and
                // the first match wins.
                if (DeviceConfigUtil.getConnectionType(lightDevice.getDeviceType()) == 1) {
                    for (BleDevice d : App.getInstance().user.mInfinityDeviceList) {
                        if (d.getMac().equalsIgnoreCase(lightDevice.getDeviceMac())) {
                            device = d;
                            break;
                        }
                    }
                } else {
                    List<BleDevice> normalList = BleManager.getInstance().getAllConnectedDevice();
                    for (BleDevice d : normalList) {
                        if (d.getMac().equalsIgnoreCase(lightDevice.getDeviceMac())) {
                            device = d;
                            break;
                        }
                    }
                }
            }
            if (device != null) {
                if (device.getLightType() != 14 || App.getInstance().isHasNewFunctionDevice()) {
                    viewModel.getFirmwareInfo(device);
                    byte[] data;
                    // For connection type 1, the request is built for deviceMac but written to the
                    // user's master device instead of the matched one. Otherwise a generic request
                    // goes to the matched device.
                    if (DeviceConfigUtil.getConnectionType(device.getLightType()) == 1) {
                        data = BleDeviceControl.getInstance().getDeviceInfoByMac(deviceMac);
                        device = App.getInstance().user.getMasterDevice();
                    } else {
                        data = BleDeviceControl.getInstance().getDeviceInfo();
                    }
                    if (canSendGetInfo) {
                        // Final copies for the lambda, needed because device may have been
                        // reassigned just above.
                        byte[] finalData = data;
                        BleDevice finalDevice = device;
                        mUiHandler.postDelayed(() -> BleDeviceControl.getInstance().write(finalData, finalDevice), 200);
                    }
                    // initSettingBadge runs before each attach or detach, so the drawable exists
                    // on first use.
                    viewModel.updateAvailable.observe(this, updateAvailable -> {
                        initSettingBadge();
                        if (updateAvailable) {
                            BadgeUtils.attachBadgeDrawable(mBadgeDrawable, binding.buttonAdd);
                        } else {
                            BadgeUtils.detachBadgeDrawable(mBadgeDrawable, binding.buttonAdd);
                        }
                    });
                }
            }
        }
    }

    /**
     * Creates a red badge at the top end, offset 4 dp in each direction, on the first call only;
     * later calls do nothing.
     */
    private void initSettingBadge() {
        if (mBadgeDrawable == null) {
            mBadgeDrawable = BadgeDrawable.create(this);
            mBadgeDrawable.setVisible(true);
            mBadgeDrawable.setVerticalOffset(SizeUtils.dp2px(4));
            mBadgeDrawable.setHorizontalOffset(SizeUtils.dp2px(4));
            mBadgeDrawable.setBadgeGravity(BadgeDrawable.TOP_END);
            mBadgeDrawable.setBackgroundColor(getResources().getColor(R.color.mm_color_red, null));
        }
    }

    /**
     * Wires the clicks and the digit wheels. The wheels start at position 0 here, and the
     * channelValue observer later moves them to the stored channel.
     */
    private void initView() {
        binding.buttonAdd.setOnClickListener(this);
        binding.buttonBack.setOnClickListener(this);

        binding.textLabel1.setOnClickListener(this);
        binding.textLabel2.setOnClickListener(this);
        binding.textLabel3.setOnClickListener(this);
        binding.textLabel4.setOnClickListener(this);
        binding.textLabel5.setOnClickListener(this);
        binding.textLabel6.setOnClickListener(this);
        binding.textLabel7.setOnClickListener(this);
        binding.wheelSecond.setSelectedItemPosition(0);
        binding.wheelHour.setSelectedItemPosition(0);
        binding.wheelMinute.setSelectedItemPosition(0);

        // Each wheel checks the channel its new digit would form with the other two stored digits,
        // and only 1 to 512 is accepted. Example: picking 5 with tens 2 and units 0 gives 520,
        // which is above 512, so the wheel snaps back to the stored hundreds digit and a toast
        // appears. Picking 0 with tens and units both 0 gives 0 and is rejected too.
        binding.wheelSecond.setOnItemSelectedListener((picker, data, position) -> {
            Log.e(TAG, "data------->qian" + data);
            //qian
            int qian = (int) data;
            int channelValue = qian * 100;

            if (channelValue + viewModel.channelTens.getValue() * 10 + viewModel.channelUnits.getValue() <= 0
                    || channelValue + viewModel.channelTens.getValue() * 10 + viewModel.channelUnits.getValue() > 512) {
                binding.wheelSecond.setSelectedItemPosition(viewModel.channelHundreds.getValue());
                ToastUtils.showShort(R.string.dmx_value_tips);
            } else {
                // Storing the digit and then recomputing selectedChannel fires its observer, which
                // sends the group and channel to the device.
                viewModel.channelHundreds.setValue((int) data);
                viewModel.selectedChannel.setValue(viewModel.channelHundreds.getValue() * 100 + viewModel.channelTens.getValue() * 10 + viewModel.channelUnits.getValue());
            }
        });
        // Same rule for the tens digit: with hundreds 5 and units 3, picking 1 gives 513 and is
        // rejected, while picking 0 gives 503 and is accepted.
        binding.wheelHour.setOnItemSelectedListener((picker, data, position) -> {
            Log.e(TAG, "data------->bai" + data);
            int bai = (int) data;
            int channelValue = bai * 10;
            if (channelValue + viewModel.channelHundreds.getValue() * 100 + viewModel.channelUnits.getValue() <= 0
                    || channelValue + viewModel.channelHundreds.getValue() * 100 + viewModel.channelUnits.getValue() > 512) {
                binding.wheelHour.setSelectedItemPosition(viewModel.channelTens.getValue());
                ToastUtils.showShort(R.string.dmx_value_tips);
            } else {
                viewModel.channelTens.setValue((int) data);
                viewModel.selectedChannel.setValue(viewModel.channelHundreds.getValue() * 100 + viewModel.channelTens.getValue() * 10 + viewModel.channelUnits.getValue());

            }
        });
        // Same rule for the units digit: with hundreds 5 and tens 1, only units 0 to 2 keep the
        // channel at or below 512.
        binding.wheelMinute.setOnItemSelectedListener((picker, data, position) -> {
            Log.e(TAG, "data------->ge" + data);
            int ge = (int) data;
            if (ge + viewModel.channelHundreds.getValue() * 100 + viewModel.channelTens.getValue() * 10 <= 0
                    || ge + viewModel.channelHundreds.getValue() * 100 + viewModel.channelTens.getValue() * 10 > 512) {
                binding.wheelMinute.setSelectedItemPosition(viewModel.channelUnits.getValue());
                ToastUtils.showShort(R.string.dmx_value_tips);
            } else {
                viewModel.channelUnits.setValue((int) data);
                viewModel.selectedChannel.setValue(viewModel.channelHundreds.getValue() * 100 + viewModel.channelTens.getValue() * 10 + viewModel.channelUnits.getValue());
            }
        });

        // Opens NWDMXFragment inside the base class's container activity.
        binding.imageViewIcon.setOnClickListener(v -> {
            startContainerActivity(NWDMXFragment.class.getCanonicalName());
        });
    }

    /**
     * Order matters: the MAC is read and bleDevice is built before anything is sent, and the wheel
     * lists are filled before initView attaches its listeners. The DMX mode query is posted last,
     * with a 200 ms delay.
     */
    @Override
    public void initData() {
        super.initData();
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(this);
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.layoutTop, 10, App.getInstance().mApplication);
        bundle = getIntent().getExtras();
        if (bundle != null) {
            deviceMac = getIntent().getExtras().getString("mac");
            getDeviceInfo();
        }
        // Clearing first means a repeated initData does not append duplicate wheel entries.
        mQian.clear();
        mBai.clear();
        mShi.clear();
        for (int i = 0; i <= 5; i++) {
            mQian.add(i);
        }
        for (int i = 0; i < 10; i++) {
            mBai.add(i);
            mShi.add(i);
        }
        binding.wheelSecond.setData(mQian);
        binding.wheelHour.setData(mBai);
        binding.wheelMinute.setData(mShi);
        viewModel.readDate(deviceMac);
        initView();
        // The query uses the bleDevice built by getDeviceInfo when the handler fires.
        mUiHandler.sendEmptyMessageDelayed(GET_DMX_GROUP_INFO, 200);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A group change only redraws the labels; sending it to the device is left to onClick.
        this.viewModel.selectedGroup.observe(this, aBoolean -> {
            UpdateViewUI();
        });
        // Any channel change, from a wheel or from the view model, redraws the labels and sends
        // the group together with the channel to the device.
        this.viewModel.selectedChannel.observe(this, aBoolean -> {
            UpdateViewUI();
            mUiHandler.sendEmptyMessage(SET_DMX_GROUP_INFO);
        });

        // Positions the wheels from selectedChannel, not from channelValue's own value. Example:
        // channel 123 sets wheelSecond to 1, wheelHour to (123 % 100) / 10 = 2 and wheelMinute to
        // 3.
        this.viewModel.channelValue.observe(this, aBoolean -> {
            binding.wheelSecond.setSelectedItemPosition(viewModel.selectedChannel.getValue() / 100);
            binding.wheelHour.setSelectedItemPosition((viewModel.selectedChannel.getValue() % 100) / 10);
            binding.wheelMinute.setSelectedItemPosition((viewModel.selectedChannel.getValue() % 100) % 10);
        });

        // Any switchDmx change closes the screen, whatever its value.
        this.viewModel.switchDmx.observe(this, aBoolean -> {
            viewModel.onBackPressed();
        });
        // Only a true value starts a firmware check, 500 ms later.
        this.viewModel.notifyState.observe(this, aBoolean -> {
            if (aBoolean) {
                mUiHandler.postDelayed(() -> getFirmwareUpdateInfo(), 500);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each group label sets its group (0 to 6) and posts SET directly, because the
        // selectedGroup observer only redraws labels.
        switch (v.getId()) {
            case R.id.text_label_1:
                viewModel.selectedGroup.setValue(0);
                mUiHandler.sendEmptyMessage(SET_DMX_GROUP_INFO);
                break;
            case R.id.text_label_2:
                viewModel.selectedGroup.setValue(1);
                mUiHandler.sendEmptyMessage(SET_DMX_GROUP_INFO);
                break;
            case R.id.text_label_3:
                viewModel.selectedGroup.setValue(2);
                mUiHandler.sendEmptyMessage(SET_DMX_GROUP_INFO);
                break;
            case R.id.text_label_4:
                viewModel.selectedGroup.setValue(3);
                mUiHandler.sendEmptyMessage(SET_DMX_GROUP_INFO);
                break;
            case R.id.text_label_5:
                viewModel.selectedGroup.setValue(4);
                mUiHandler.sendEmptyMessage(SET_DMX_GROUP_INFO);
                break;
            case R.id.text_label_6:
                viewModel.selectedGroup.setValue(5);
                mUiHandler.sendEmptyMessage(SET_DMX_GROUP_INFO);
                break;
            case R.id.text_label_7:
                viewModel.selectedGroup.setValue(6);
                mUiHandler.sendEmptyMessage(SET_DMX_GROUP_INFO);
                break;
            // Closes this screen and opens SettingActivity with the MAC, an is_dmx_come value of
            // 0x01 and the device nickname. finish only schedules the close, so the start call
            // below still runs. This relies on a stored record for deviceMac, since its nickname
            // is read directly.
            case R.id.button_add:
                finish();
                LightDevice2 lightDevice = LightDataHelper.getDeviceByMac(deviceMac);
                // A local bundle, separate from the bundle field that holds the intent extras.
                Bundle bundle = new Bundle();
                bundle.putString("current_mac", deviceMac);
                bundle.putString("current_mac", deviceMac);
                bundle.putInt("is_dmx_come", 0x01);
                bundle.putString("device_name", lightDevice.getDeviceNickName());
                startActivity(SettingActivity.class, bundle);
                break;
            case R.id.button_back:
                viewModel.onBackPressed();
                break;
        }
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_dmx_group;
    }
}
