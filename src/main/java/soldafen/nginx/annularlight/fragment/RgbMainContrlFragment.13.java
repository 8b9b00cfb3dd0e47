package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;
import java.util.Iterator;
import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson;
import soldafen.nginx.annularlight.entity.datasync.RGBWJson;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import unnamed.BindingAction;
import unnamed.BleDeviceControl;
import unnamed.DeviceConfigUtil;
import io.reactivex.disposables.Disposable;
import unnamed.FloatMenuButton;
import unnamed.FragmentRgbMainContrlBinding;
import unnamed.GroupEntity;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.Messenger;
import unnamed.PreferenceStore;
import unnamed.RxBus;
import unnamed.StatusBarUtils;
import unnamed.UserLightEffect;

public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbMainContrlBinding, RgbMainContrlViewModel> {

    public static int groupHeaderPosition = -1;
    public static Disposable mSubscription;
    public static LightDevice2 currentDev = new LightDevice2();

    private Bundle bundle;

    public float[] hsv = new float[3];
    public float[] mhsv2 = new float[3];
    private int position = -1;

    public int mCurrentCH = -1;

    public int groupId = -1;

    public String deviceMac = null;

    public boolean isRBG1In = false;

    public boolean isUnit1000 = false;

    private CCTControlFragment mCCTControlFragment = null;
    private HSIControlFragment mHSIControlFragment = null;
    private Scene9ControlFragment mScene9ControlFragment = null;
    private SceneControlFragment mSceneControlFragment = null;
    private RGBCWControlFragment mRGBCWControlFragment = null;
    private RGBWControlFragment mRGBWControlFragment = null;
    private GELSControlFragment mGELSControlFragment = null;
    private PixelEffectControlFragment mPixelEffectControlFragment = null;
    private Pixel12EffectControlFragment mPixel12EffectControlFragment = null;
    private ColorCoordinateFragment mColorCoordinateFragment = null;
    private DIYEffectControlFragment mDiyEffectControlFragment = null;

    private boolean isDevicePowerOn = true;

    private FloatMenuButton floatMenuButton = null;

    private int groupType;

    private final ViewPager.OnPageChangeListener mPageChangeListener;

    /**
     * Each getter below returns a fresh empty bean when its page was never created, never null.
     */
    public PixelEffectJson getPixelEffectJson() {
        if (mPixelEffectControlFragment != null) {
            return mPixelEffectControlFragment.getCurrentPixelEffectJson();
        }
        return new PixelEffectJson();
    }

    public RGBCWDataBean getRGBCWDataBean() {
        if (mRGBCWControlFragment != null) {
            return mRGBCWControlFragment.getRGBCWDataBean();
        }
        return new RGBCWDataBean();
    }

    public RGBWJson getRGBWJson() {
        if (mRGBWControlFragment != null) {
            return mRGBWControlFragment.getCurrentRGBWJson();
        }
        return new RGBWJson();
    }

    public SceneDataBean getSceneDataBean() {
        if (mSceneControlFragment != null) {
            return mSceneControlFragment.getSceneDataBean();
        }
        return new SceneDataBean();
    }

    public ColorCoordinateDataBean getXYData() {
        if (mColorCoordinateFragment != null) {
            return mColorCoordinateFragment.getXYData();
        }
        return new ColorCoordinateDataBean();
    }

    @Override
    public void initData() {
        Log.e("RgbMainContrlFragment", "initData----");

        StatusBarUtils.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(this.binding.statusBarView, 10, App.getInstance().mApplication);

        initDeviceData();
        this.binding.effectBtnOne.setSelected(true);
        this.binding.effectBtnTwo.setSelected(false);

        if ((this.bundle = this.getArguments()) != null) {
            this.viewModel.isFromGroup = getArguments().getBoolean("fromGroup", false);
            this.isRBG1In = getArguments().getBoolean("isRBG1", false);
            this.viewModel.isGone = getArguments().getBoolean("isGone");
            this.viewModel.devCode = getArguments().getString("devCode");
            this.deviceMac = getArguments().getString("mac");
            // The power-switch bytes are applied before "ch" is read; the channel is then mirrored
            // into mCurrentCH so both hold the same starting value.
            this.initDeviceParameters(getArguments().getByteArray("BUNDLE_KEY_POWER_SWITCH_DATA"));
            this.viewModel.channel = getArguments().getInt("ch", -1);
            this.mCurrentCH = this.viewModel.channel;
            this.viewModel.has24GDevice = getArguments().getBoolean("has24GDevice");
            this.groupType = getArguments().getInt("groupType");
            Log.e("RgbMainContrlFragment", "initData: 获取到的groupType===========>" + groupType);

            if (this.viewModel.isFromGroup) {
                LightDevice2 groupDevice = new LightDevice2();
                // Groups default to id 0 when "groupId" is absent, while the field itself starts
                // at -1.
                this.groupId = getArguments().getInt("groupId", 0);
                this.viewModel.groupId = this.groupId;
                groupDevice.setDeviceNickName(this.requireArguments().getString("title"));
                this.binding.tvTitle.setText(groupDevice.getShowName());
                this.viewModel.isLight = LightDataHelper.getGroupLightPowerState(groupId);
                isUnit1000 = DeviceConfigUtil.getGroupIntTypeNum(groupId);
            } else {
                // For a single device, isUnit1000 is true only when intType reports 1 for its MAC.
                isUnit1000 = DeviceConfigUtil.intType(deviceMac) == 1;
            }

        }

        // Runs after the arguments are read because it depends on isRBG1In and deviceMac; if there
        // are no arguments it receives the field defaults, false and null.
        this.viewModel.initDevices(isRBG1In, deviceMac);

        if (!this.viewModel.isFromGroup) {
            this.binding.groupLayout.setVisibility(View.INVISIBLE);
            // currentDev is static and is overwritten by every opened single-device page; it may
            // become null here, which the sceneType block below guards against.
            currentDev = LightDataHelper.getDeviceByMac(this.deviceMac);
            if (currentDev != null && currentDev.getDeviceMac() != null) {
                this.binding.tvTitle.setText(currentDev.getShowName());
                this.initPagerData(currentDev);
            }
        } else {
            this.binding.groupLayout.setVisibility(View.VISIBLE);
            this.binding.deviceLayout.setVisibility(View.INVISIBLE);
            // Group power state and page index are read only when a "pos" argument was passed;
            // without it isDevicePowerOn keeps its default of true.
            if (getArguments().getInt("pos", -1) != -1) {
                // The same value goes to the static groupHeaderPosition and the instance position;
                // being static, it outlives this fragment and is shared with every other instance.
                groupHeaderPosition = position = getArguments().getInt("pos", -1);
                // position indexes App.currentGroupList directly, so a "pos" argument outside that
                // list's range throws here.
                this.viewModel.isLight = LightDataHelper.getGroupLightPowerState(App.getInstance().currentGroupList.get(position).getGroupId());
                this.isDevicePowerOn = this.viewModel.isLight;
                Log.e("RgbMainContrlFragment", "initData: header->" + groupHeaderPosition + "/foot->" + position);
                Log.e("YAN_isLight", " 11  viewModel.isLight == " + this.viewModel.isLight);
                this.binding.powerSwitch.setSelected(this.viewModel.isLight);
                GroupEntity group = LightDataHelper.getGroupByGroupId(groupId);
                if (group != null) {
                    this.viewModel.devicePageIndex = getDevicePageIndex(group.getModeType());
                }
            }
        }

        this.viewModel.initHaveAP300AndAP600(this.deviceMac, this.groupId);
        this.viewModel.initSupportPixel12(this.deviceMac, this.groupId);

        // Order matters: the pager cache must be loaded before the fragment adapter is built, and
        // the child fragments must exist before the effect-button state below is pushed into them.
        this.loadPagerCache();
        this.initFragmentAdapter();
        this.initTitleAdapter();
        this.setDeviceParametersData();
        this.setBackKeyPressListener();

        // sceneType 2 selects the second effect button; 1 and every other value select the first.
        // Each child fragment that exists is told, so all pages agree with the header buttons.
        if (currentDev != null) {
            if (currentDev.getSceneType() == 1) {
                this.binding.effectBtnOne.setSelected(true);
                this.binding.effectBtnTwo.setSelected(false);
                if (this.mCCTControlFragment != null) {
                    this.mCCTControlFragment.onEffectBtnOne();
                }

                if (this.mHSIControlFragment != null) {
                    this.mHSIControlFragment.onEffectBtnOne();
                }

                if (this.mScene9ControlFragment != null) {
                    this.mScene9ControlFragment.onEffectBtnOne();
                }

                if (this.mSceneControlFragment != null) {
                    this.mSceneControlFragment.onEffectBtnOne();
                }

                if (this.mRGBCWControlFragment != null) {
                    this.mRGBCWControlFragment.onEffectBtnOne();
                }

                if (this.mRGBWControlFragment != null) {
                    this.mRGBWControlFragment.onEffectBtnOne();
                }

                if (this.mGELSControlFragment != null) {
                    this.mGELSControlFragment.onEffectBtnOne();
                }

                if (this.mPixelEffectControlFragment != null) {
                    this.mPixelEffectControlFragment.onEffectBtnOne();
                }

                if (this.mPixel12EffectControlFragment != null) {
                    this.mPixel12EffectControlFragment.onEffectBtnOne();
                }

                if (this.mColorCoordinateFragment != null) {
                    this.mColorCoordinateFragment.onEffectBtnOne();
                }

                if (this.mDiyEffectControlFragment != null) {
                    this.mDiyEffectControlFragment.onEffectBtnOne();
                }
            } else if (currentDev.getSceneType() == 2) {
                this.binding.effectBtnOne.setSelected(false);
                this.binding.effectBtnTwo.setSelected(true);
                if (this.mCCTControlFragment != null) {
                    this.mCCTControlFragment.onEffectBtnTwo();
                }

                if (this.mHSIControlFragment != null) {
                    this.mHSIControlFragment.onEffectBtnTwo();
                }

                if (this.mScene9ControlFragment != null) {
                    this.mScene9ControlFragment.onEffectBtnTwo();
                }

                if (this.mSceneControlFragment != null) {
                    this.mSceneControlFragment.onEffectBtnTwo();
                }

                if (this.mRGBCWControlFragment != null) {
                    this.mRGBCWControlFragment.onEffectBtnTwo();
                }

                if (this.mRGBWControlFragment != null) {
                    this.mRGBWControlFragment.onEffectBtnTwo();
                }

                if (this.mGELSControlFragment != null) {
                    this.mGELSControlFragment.onEffectBtnTwo();
                }

                if (this.mPixelEffectControlFragment != null) {
                    this.mPixelEffectControlFragment.onEffectBtnTwo();
                }

                if (this.mPixel12EffectControlFragment != null) {
                    this.mPixel12EffectControlFragment.onEffectBtnTwo();
                }

                if (this.mColorCoordinateFragment != null) {
                    this.mColorCoordinateFragment.onEffectBtnTwo();
                }

                if (this.mDiyEffectControlFragment != null) {
                    this.mDiyEffectControlFragment.onEffectBtnTwo();
                }
            } else {
                this.binding.effectBtnOne.setSelected(true);
                this.binding.effectBtnTwo.setSelected(false);
                if (this.mCCTControlFragment != null) {
                    this.mCCTControlFragment.onEffectBtnOne();
                }

                if (this.mHSIControlFragment != null) {
                    this.mHSIControlFragment.onEffectBtnOne();
                }

                if (this.mScene9ControlFragment != null) {
                    this.mScene9ControlFragment.onEffectBtnOne();
                }

                if (this.mSceneControlFragment != null) {
                    this.mSceneControlFragment.onEffectBtnOne();
                }

                if (this.mRGBCWControlFragment != null) {
                    this.mRGBCWControlFragment.onEffectBtnOne();
                }

                if (this.mRGBWControlFragment != null) {
                    this.mRGBWControlFragment.onEffectBtnOne();
                }

                if (this.mGELSControlFragment != null) {
                    this.mGELSControlFragment.onEffectBtnOne();
                }

                if (this.mPixelEffectControlFragment != null) {
                    this.mPixelEffectControlFragment.onEffectBtnOne();
                }

                if (this.mPixel12EffectControlFragment != null) {
                    this.mPixel12EffectControlFragment.onEffectBtnOne();
                }

                if (this.mColorCoordinateFragment != null) {
                    this.mColorCoordinateFragment.onEffectBtnOne();
                }

                if (this.mDiyEffectControlFragment != null) {
                    this.mDiyEffectControlFragment.onEffectBtnOne();
                }
            }
        }

        // Fan mode is checked against the first device only, and only for a single device outside
        // a demo scene; groups always have it off. If viewModel were null, the access inside this
        // branch would throw anyway.
        if (this.viewModel == null || !this.viewModel.isFromGroup) {
            if (App.getInstance().currentScene == null || !App.getInstance().currentScene.isDemoScene()) {
                // devices.get(0) assumes initDevices produced at least one device.
                this.viewModel.isSupportFanMode = DeviceConfigUtil.supportFanMode(this.viewModel.devices.get(0).getLightType());
            }
        } else {
            this.viewModel.isSupportFanMode = false;
        }

        if (this.viewModel.isSupportFanMode) {
            int fanModeType = DeviceConfigUtil.getFanModeType(this.viewModel.devices.get(0).getLightType());
            this.floatMenuButton = new FloatMenuButton(this.getActivity(), fanModeType, new FloatMenuButton.FloatMenuListener() {
                @Override
                public void onExpand() {
                    RgbMainContrlFragment.this.binding.menuMask.show();
                }

                @Override
                public void onClose() {
                    RgbMainContrlFragment.this.binding.menuMask.hide();
                }

                @Override
                public void onItemClick(int fanMode) {
                    RgbMainContrlFragment.this.binding.menuMask.hide();
                    RgbMainContrlFragment.this.floatMenuButton.openOrCloseMenu();
                    // The device is looked up again by MAC at click time rather than reusing
                    // currentDev, so the command goes to the stored device record; if that MAC is
                    // no longer stored, device is null and this throws.
                    LightDevice2 device = LightDataHelper.getDeviceByMac(RgbMainContrlFragment.this.viewModel.devices.get(0).getMac());
                    String mac = device.getDeviceMac();
                    BleDeviceControl.getInstance().sendFanModeCommand(mac, fanMode);
                    RgbMainContrlFragment.currentDev.setFanMode(fanMode);
                }
            });
            this.floatMenuButton.show();
            this.binding.menuMask.setOnClickListener(this::handleMenuMaskClick);
            String fanModeText = RgbMainContrlFragment.this.getResources().getString(2131755945);
            this.binding.tvFanMode.setText(fanModeText);
        } else {
            // Without fan-mode support the shared currentDev is set back to fan mode 0.
            currentDev.setFanMode(0);
        }

        this.registerBluetoothReceiver();
        // The AI overlay is off in demo scenes. Unlike the fan-mode check, this reads currentScene
        // without a null check.
        if (PreferenceStore.getInstance().getBoolean("ai_show", true) && !App.getInstance().currentScene.isDemoScene()) {
            if (PreferenceStore.getInstance().getBoolean("ai_show_floating", true)) {
                this.binding.aiFloatingLayout.setVisibility(View.VISIBLE);
                this.initAiRelated();
            } else {
                this.binding.aiFloatingLayout.setVisibility(View.GONE);
            }
        } else {
            this.binding.aiFloatingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initParam() {
        Log.e("RgbMainContrlFragment", "initParam");

        // Any failure here (no activity attached, missing colour resource) is logged and swallowed
        // so the HSV defaults below are still set.
        try {
            Window window = getActivity().getWindow();
            // Integer.MIN_VALUE is the top bit, 0x80000000, which as a window flag is
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS; the window must draw its own status bar
            // background or the setStatusBarColor call that follows has no effect.
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(getResources().getColor(2131099842, null));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both HSV arrays start from the same colour, RGB (0, 127, 250): hue is about 209.5
        // degrees, saturation 1.0 (min channel is 0), value 250/255, about 0.98.
        Color.RGBToHSV(0, 127, 250, this.hsv);
        Color.RGBToHSV(0, 127, 250, this.mhsv2);
    }

    @Override
    @SuppressLint({"LongLogTag", "NewApi", "CheckResult", "SetTextI18n"})
    @RequiresApi(
            api = 26
    )
    public void initViewObservable() {
        Log.e("RgbMainContrlFragment", "initViewObservable----------------");
        this.viewModel.stateEvent.observe(this, this::handleStateEvent);
        this.viewModel.refreshEvent.observe(this, this::handleRefreshEvent);
        this.viewModel.updateEvent.observe(this, this::handleUpdateEvent);
        this.viewModel.resetEvent.observe(this, this::handleResetEvent);
        this.viewModel.reloadEvent.observe(this, this::handleReloadEvent);
        // The subscription is kept in a static field, so a later instance replaces the reference
        // held by an earlier one.
        mSubscription = RxBus.getDefault().toObservable(UserLightEffect.class).subscribe(this::handleUserLightEffect);
        this.viewModel.connectEvent.observe(this, this::handleConnectEvent);
        this.viewModel.deviceEvent.observe(this, this::handleDeviceEvent);
        this.viewModel.powerEvent.observe(this, this::handlePowerEvent);
        this.viewModel.showEvent.observe(this, this::handleShowEvent);
        this.viewModel.deviceUpdateEvent.observe(this, this::handleDeviceUpdateEvent);
        this.viewModel.switchEvent.observe(this, this::handleSwitchEvent);

        this.viewModel.tempAndFanModeEvent.observe(this, this::handleTempAndFanModeEvent);
        this.viewModel.paramsDataEvent.observe(this, this::handleParamsDataEvent);

        this.viewModel.countEvent.observe(this, RgbMainContrlFragment::handleCountEvent);
    }

    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager)this.getActivity().getApplicationContext().getSystemService("activity");
        String packageName = this.getActivity().getApplicationContext().getPackageName();
        List processes = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses may return null, which is treated as not in the foreground.
        if (processes == null) {
            return false;
        } else {
            Iterator iterator = processes.iterator();

            RunningAppProcessInfo info;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                info = (RunningAppProcessInfo)iterator.next();
            } while(!info.processName.equals(packageName) || info.importance != 100);

            return true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is refreshed only for single devices; group titles are set once from the
        // "title" argument.
        Messenger.getDefault().register(this, "messenger_update_control_page_name", new BindingAction() {
            @Override
            public void call() {
                if (!RgbMainContrlFragment.this.viewModel.isFromGroup) {
                    LightDevice2 dev = LightDataHelper.getDeviceByMac(RgbMainContrlFragment.this.deviceMac);
                    if (dev != null) {
                        RgbMainContrlFragment.this.binding.tvTitle.setText(dev.getShowName());
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The page listener and float menu are released here, paired with their setup. The
        // Bluetooth receiver registered in initData is also unregistered here.
        this.binding.viewPager.removeOnPageChangeListener(this.mPageChangeListener);
        if (this.floatMenuButton != null) {
            this.floatMenuButton.dismiss();
        }

        this.unregisterBluetoothReceiver();
    }
}
