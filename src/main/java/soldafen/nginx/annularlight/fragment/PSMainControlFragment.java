/*
 * Hosts the main light control screen for one device or for a group. It reads the launch
 * arguments, loads the stored device record or falls back to defaults, and builds a pager with a
 * CCT page plus an HSI page when the device supports it. Power, effect-slot, favorite and
 * saved-effect events from the view model are forwarded to both child pages. Four static beans
 * hold the two CCT and two HSI slot presets. They are reset to defaults in initData, serialized
 * into missing record fields on load, and written back to the device or group record in onPause.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.WeakHandler;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.SettingActivity;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.viewmodel.PSMainControlViewModel;

import unnamed.BindingAction;
import unnamed.AppManager;
import unnamed.DeviceConfigUtil;
import unnamed.MainControlBindingBase;
import unnamed.GroupEntity;
import unnamed.HomePagerAdapter;
import unnamed.JsonUtils;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.LightDeviceNames;
import androidx.lifecycle.Observer;
import unnamed.Messenger;
import unnamed.StatusBarUtils;

public class PSMainControlFragment extends PortraitBaseFragment<MainControlBindingBase, PSMainControlViewModel> {

    private static final String TAG = PSMainControlFragment.class.getSimpleName();
    /**
     * Filled by initParam from one RGB seed; Color.RGBToHSV writes hue in degrees at index 0,
     * saturation at 1 and value at 2.
     */
    public float[] hsv = new float[3];
    public float[] mhsv2 = new float[3];
    public boolean[] isCCT = new boolean[2];
    /**
     * Static, so it outlives this instance; set from the "pos" argument in group mode and
     * otherwise left at its previous value.
     */
    public static int groupHeaderPosition = -1;
    /**
     * Instance copy of the group position; saveGroupData writes group presets only when this is
     * not -1, so single-device screens and groups opened without "pos" never save group data.
     */
    private int position = -1;

    /**
     * Mirrors viewModel.groupNumber, taken from the "ch" argument with -1 when it is absent.
     */
    public int mCurrentCH = -1;
    /**
     * Set from the "groupId" argument in group mode and passed to the favorites screen; it stays
     * -1 in single-device mode.
     */
    public int groupId = -1;
    /**
     * Comes from the "mac" argument; it selects the stored record, decides HSI support and is
     * passed to the favorites screen.
     */
    public String deviceMac = null;

    private Animation animation;

    /**
     * Presets for slot one and slot two of CCT and HSI. Because they are static, every instance of
     * this screen reads and writes the same four beans, and each initData resets them to defaults.
     */
    public static CctDataBean cctDataBean_one = new CctDataBean();
    public static CctDataBean cctDataBean_two = new CctDataBean();
    public static HsvDataBean hsvDataBean_one = new HsvDataBean();
    public static HsvDataBean hsvDataBean_two = new HsvDataBean();

    //设备
    public static LightDevice2 newDev = new LightDevice2();

    /**
     * False selects slot one; initPagerData sets it true for any stored scene type other than 1.
     */
    public boolean isCustomEffectTwo; //自定义效果位 默认为false 第一个
    /**
     * Static index of the last selected pager page, stored as the pager type on save. It is not
     * reset when the screen opens, so it keeps the previous value until onPageSelected fires.
     */
    public static int page = 0;
    /**
     * Created once and reused by initFragmentAdapter; noneFragment is created there but never
     * added to the pager.
     */
    private PSCctControlFragment cctControlFragment = null;
    private PSHsiControlFragment hsiControlFragment = null;
    private NoneFragment noneFragment = null;

    /**
     * Read from the "isRBG1" argument and passed to viewModel.initDevices.
     */
    public boolean isRBG1In;

    /**
     * Resets the four static presets. Both CCT slots get INT_NUM 50, CCT_NUM 56 and GM_NUM 50.
     * Both HSI slots get INT_NUM 50 and SAT_NUM 100, with HUE_NUM 209 for slot one and 210 for
     * slot two. Because it runs before any record is read, these are the values initPagerData
     * serializes into empty fields.
     */
    private void initDeviceData() {
        cctDataBean_one.setINT_NUM(50);
        cctDataBean_one.setCCT_NUM(56);
        cctDataBean_one.setGM_NUM(50);
        cctDataBean_two.setINT_NUM(50);
        cctDataBean_two.setCCT_NUM(56);
        cctDataBean_two.setGM_NUM(50);
        hsvDataBean_one.setINT_NUM(50);
        hsvDataBean_one.setSAT_NUM(100);
        hsvDataBean_one.setHUE_NUM(209);
        hsvDataBean_two.setINT_NUM(50);
        hsvDataBean_two.setSAT_NUM(100);
        hsvDataBean_two.setHUE_NUM(210);
    }

    /**
     * The CCT page is always index 0, and the HSI page is appended as index 1 only when
     * DeviceConfigUtil.supportHSI accepts the MAC. The stored mode index is applied before
     * mPageChangeListener is added, so restoring it does not update the static page. In group mode
     * the HSI page is initialised even when the pager does not show it.
     */
    private void initFragmentAdapter() {
        Log.e(TAG, "-----initFragmentAdapter------");
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        if (cctControlFragment == null) {
            cctControlFragment = new PSCctControlFragment();
        }
        if (noneFragment == null) {
            noneFragment = new NoneFragment();
        }
        if (hsiControlFragment == null) {
            hsiControlFragment = new PSHsiControlFragment();
        }


        titles.add(getResources().getString(R.string.ls_cct));
        fragments.add(cctControlFragment);
        boolean supportHSI = DeviceConfigUtil.supportHSI(deviceMac);
        if (supportHSI) {
            titles.add(getResources().getString(R.string.ls_hsi));
            fragments.add(hsiControlFragment);
        }

        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(getChildFragmentManager(), fragments, titles);
        binding.tvBgCount.setAdapter(homePagerAdapter);
        // ViewPager clamps the index to the page count, so a stored index of 1 lands on page 0
        // when HSI is unsupported.
        binding.tvBgCount.setCurrentItem(viewModel.modeIndex);
        binding.tab.setupWithViewPager(binding.tvBgCount);
        // With at most two pages, a limit of 3 keeps both alive so their state survives tab
        // switches.
        binding.tvBgCount.setOffscreenPageLimit(3);
        binding.tvBgCount.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tab));
        if (!viewModel.isGroupControl) {
            if (supportHSI) {
                hsiControlFragment.initDevices(viewModel.isGroupControl, viewModel.forceGroupMode, viewModel.deviceList);
            }
        } else {
            hsiControlFragment.initDevices(viewModel.isGroupControl, viewModel.forceGroupMode, viewModel.deviceList);
        }

        cctControlFragment.initDevices(viewModel.isGroupControl, viewModel.forceGroupMode, viewModel.deviceList);
        binding.tvBgCount.addOnPageChangeListener(mPageChangeListener);
    }


    /**
     * Fills each missing preset field with the JSON of the matching static default, then copies
     * the pager type, scene type and power flag into the view model, this fragment and the power
     * button. The filled fields live only on this object here; saveDevice later writes fresh
     * values from the static beans.
     */
    private void initPagerData(LightDevice2 dx) {
        if (dx.getCct1() == null) {
            dx.setCct1(JsonUtils.getCctBeanToJson(cctDataBean_one));
        }
        if (dx.getCct2() == null) {
            dx.setCct2(JsonUtils.getCctBeanToJson(cctDataBean_two));
        }
        if (dx.getHsi1() == null) {
            dx.setHsi1(JsonUtils.getHsvBeanToJson(hsvDataBean_one));
        }
        if (dx.getHsi2() == null) {
            dx.setHsi2(JsonUtils.getHsvBeanToJson(hsvDataBean_two));
        }
        viewModel.modeIndex = dx.getPagerType();
        isCustomEffectTwo = dx.getSceneType() != 1;
        viewModel.isPowerOn = dx.isSwitchPower();
        binding.imgPower.setSelected(dx.isSwitchPower());
    }

    /**
     * Keeps the static page in step with the selected tab for saveDevice; the scroll callbacks
     * only log.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
            Log.e(TAG, "onPageScrollStateChanged--->" + state);

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            Log.d(TAG, "onPageScrolled--->" + position);
        }

        @Override
        public void onPageSelected(int position) {
            Log.d(TAG, "onPageSelected--->" + position);
            page = position;
        }
    };

    /**
     * Runs in a fixed order: status bar, default presets, click and key listeners, arguments,
     * device or group state, pager, restored effect slot, then a delayed power-button click.
     */
    @Override
    public void initData() {
        super.initData();
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.imgPlus, 10, App.getInstance().mApplication);
        initDeviceData();
        setBackKeyPressListener();

        binding.tvText.setSelected(true);

        // "fromGroup" selects group mode, "isGone" forces group mode on the child pages, "devCode"
        // fills passDeviceMacs, and "has24GDevice" sets groupFlag. In group mode, "groupId" and
        // "title" identify and name the group.
        if (getArguments() != null) {
            viewModel.isGroupControl = getArguments().getBoolean("fromGroup", false);
            isRBG1In = getArguments().getBoolean("isRBG1", false);
            viewModel.forceGroupMode = getArguments().getBoolean("isGone");
            viewModel.passDeviceMacs = getArguments().getString("devCode");
            deviceMac = getArguments().getString("mac");
            viewModel.groupNumber = getArguments().getInt("ch", -1);
            mCurrentCH = viewModel.groupNumber;
            viewModel.groupFlag = getArguments().getBoolean("has24GDevice");
            if (viewModel.isGroupControl) {
                LightDevice2 dx = new LightDevice2();
                groupId = getArguments().getInt("groupId", -1);
                viewModel.groupId = groupId;
                dx.setDeviceNickName(requireArguments().getString("title"));
                binding.txTglGroup.setText(dx.getModifiedName() == null ? dx.getDeviceNickName() : dx.getModifiedName());
                // This stored group power state may be replaced below when a "pos" argument is
                // present.
                viewModel.isPowerOn = LightDataHelper.getGroupLightPowerState(groupId);
            }
        }


        // Runs after the arguments are read, because isRBG1In and deviceMac come from them.
        viewModel.initDevices(isRBG1In, deviceMac);

        if (!viewModel.isGroupControl) {
            // In single device mode the static newDev is replaced by the stored record for this
            // MAC, or by a fresh entity when no record has been stored yet.
            newDev = LightDataHelper.getDeviceByMac(deviceMac);
            if (newDev == null) {
                newDev = new LightDevice2();
            }
            LogUtils.e(newDev.toString());
            binding.txTglGroup.setText(newDev.getModifiedName() == null ? newDev.getDeviceNickName() : newDev.getModifiedName());
            initPagerData(newDev);
        } else {//群组控制
            binding.imgFans.setVisibility(View.GONE);
            // With a "pos" argument, power is read from the group at that index of
            // App.currentGroupList. The position also becomes non-negative, which is what later
            // lets saveGroupData write presets.
            if (getArguments().getInt("pos", -1) != -1) {
                groupHeaderPosition = getArguments().getInt("pos", -1);
                position = groupHeaderPosition;
                viewModel.isPowerOn = LightDataHelper.getGroupLightPowerState(App.getInstance().currentGroupList.get(position).getGroupId());
                Log.e(TAG, "initData: header->" + groupHeaderPosition + "/foot->" + position);
                binding.imgPower.setSelected(viewModel.isPowerOn);
            }
        }
        // In single-device mode, initPagerData has already set viewModel.modeIndex, so the pager
        // opens on the stored page.
        initFragmentAdapter();

        //恢复数据
        if (newDev != null) {
            // Scene type 2 selects slot two; 1 and every other value select slot one, and both
            // child pages are told the same slot.
            if (newDev.getSceneType() == 1) {
                binding.tvText.setSelected(true);
                binding.tvLight.setSelected(false);
                if (cctControlFragment != null) {
                    cctControlFragment.onEffectBtnOne();
                }
                if (hsiControlFragment != null) {
                    hsiControlFragment.onEffectBtnOne();
                }
            } else if (newDev.getSceneType() == 2) {
                binding.tvText.setSelected(false);
                binding.tvLight.setSelected(true);
                if (cctControlFragment != null) {
                    cctControlFragment.onEffectBtnTwo();
                }
                if (hsiControlFragment != null) {
                    hsiControlFragment.onEffectBtnTwo();
                }
            } else {
                binding.tvText.setSelected(true);
                binding.tvLight.setSelected(false);
                if (cctControlFragment != null) {
                    cctControlFragment.onEffectBtnOne();
                }
                if (hsiControlFragment != null) {
                    hsiControlFragment.onEffectBtnOne();
                }
            }
        }

        // After 200 ms the power button is clicked programmatically with viewModel.skipNextToggle
        // set just before, so the view model's click handling sees the flag on this one click.
        final WeakHandler handler = new WeakHandler();
        handler.postDelayed(() -> {
            viewModel.skipNextToggle = true;
            binding.imgPower.performClick();
        }, 200);
    }


    /**
     * Both buffers get the HSV of RGB (0, 127, 250), so they hold equal values afterwards.
     */
    @Override
    public void initParam() {
        Log.e(TAG, "initParam");
        //初始化色相
        Color.RGBToHSV(0, 127, 250, hsv);
        Color.RGBToHSV(0, 127, 250, mhsv2);
    }


    @SuppressLint("LongLogTag")
    @Override
    public void initViewObservable() {
        Log.e(TAG, "initViewObservable");
        //电源监听
        viewModel.powerState.observe(this, aBoolean -> {
            // The power state is inverted onto imgPower. True deselects the button, disables both
            // slot buttons and passes false to each child page's onSwitchClick; false does the
            // reverse and passes true.
            if (aBoolean) {
                binding.imgPower.setSelected(false);
                binding.tvText.setEnabled(false);
                binding.tvLight.setEnabled(false);
                if (cctControlFragment != null) {
                    cctControlFragment.onSwitchClick(false);
                }
                if (hsiControlFragment != null) {
                    hsiControlFragment.onSwitchClick(false);
                }
            } else {
                binding.imgPower.setSelected(true);
                binding.tvText.setEnabled(true);
                binding.tvLight.setEnabled(true);
                if (cctControlFragment != null) {
                    cctControlFragment.onSwitchClick(true);
                }
                if (hsiControlFragment != null) {
                    hsiControlFragment.onSwitchClick(true);
                }
            }
        });

        //自定义效果一
        viewModel.effectAction1.observe(this, s -> {
            // Acts only when slot one is not already selected, so a repeated event does not
            // re-apply the slot to the child pages.
            if (!binding.tvText.isSelected()) {
                binding.tvLight.setSelected(false);
                binding.tvText.setSelected(true);
                if (cctControlFragment != null) {
                    cctControlFragment.onEffectBtnOne();
                }
                if (hsiControlFragment != null) {
                    hsiControlFragment.onEffectBtnOne();
                }
            }
        });
        //自定义效果二
        viewModel.effectAction2.observe(this, s -> {
            // Same guard for slot two: nothing happens if tvLight is already selected.
            if (!binding.tvLight.isSelected()) {
                binding.tvText.setSelected(false);
                binding.tvLight.setSelected(true);
                if (cctControlFragment != null) {
                    cctControlFragment.onEffectBtnTwo();
                }
                if (hsiControlFragment != null) {
                    hsiControlFragment.onEffectBtnTwo();
                }
            }
        });
        viewModel.effectAction3.observe(this, o -> {//收藏/保存动画效果

            // Shows the saved-effect hint with a fade and hides it after 1000 ms. Both child pages
            // then store their current values as a favorite under the title shown in txTglGroup.
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_action_hide);
            binding.tvCustEffect.setVisibility(View.VISIBLE);
            binding.tvCustEffect.startAnimation(animation);
            //收藏功能 隐藏 收藏弹出框
            Handler _handler = new Handler();
            _handler.postDelayed(() -> binding.tvCustEffect.setVisibility(View.GONE), 1000);
            if (cctControlFragment != null) {
                cctControlFragment.onFavoriteBtnClick(binding.txTglGroup.getText().toString());
            }
            if (hsiControlFragment != null) {
                hsiControlFragment.onFavoriteBtnClick(binding.txTglGroup.getText().toString());
            }

        });

        //收藏
        viewModel.effectAction4.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object t) {
                //跳转界面
                Bundle bundle = new Bundle();
                // Opens the favorites screen in adjust mode. In single-device mode groupId is -1;
                // in group mode deviceMac is whatever the "mac" argument held.
                bundle.putBoolean("isAdjust", true);
                LogUtils.e("device mac: " + deviceMac);
                bundle.putString("deviceMac", deviceMac);
                bundle.putInt("groupId", groupId);

                startContainerActivity(FavoriteFragment.class.getCanonicalName(), bundle);

            }
        });

        //开始调整收藏效果
        viewModel.eventValue.observe(this, userLightEffect -> {
            Log.e(TAG, "isGroupGone--->" + viewModel.forceGroupMode + "userLightEffect---" + userLightEffect.toString());
            // Type 1 opens page 1 and loads HSV values, and type 2 opens page 0 and loads CCT
            // values. Type 3 is skipped entirely when group mode is forced.
            if (userLightEffect.getType() != 3 || !viewModel.forceGroupMode) {
                switch (userLightEffect.getType()) {
                    case 1://hsi模式
                        HsvDataBean hsvBean = JsonUtils.getHsvDataJsonToBean(userLightEffect.getColorHsv());
                        binding.tvBgCount.setCurrentItem(1);
                        hsiControlFragment.initFavData(hsvBean);
                        break;
                    case 2://cct模式
                        binding.tvBgCount.setCurrentItem(0);
                        CctDataBean cctBean = JsonUtils.getCctDataJsonToBean(userLightEffect.getColorCct());
                        cctControlFragment.initFavData(cctBean);
                        break;
                    case 3://特效模式
                        binding.tvBgCount.setCurrentItem(2);
                        if (userLightEffect.getColorEffect() != null) {
                            SceneDataBean sceneBean = JsonUtils.getSceneDataJsonToBean(userLightEffect.getColorEffect());
                            if (sceneBean == null) {
                                return;
                            }
                            // Combined, the two branches show the toast when EFFECT_TYPE is not -1
                            // or OLD_EFFECT_TYPE is -1. For example, EFFECT_TYPE 2 with
                            // OLD_EFFECT_TYPE 5 shows it, while EFFECT_TYPE -1 with
                            // OLD_EFFECT_TYPE 3 shows nothing.
                            if (sceneBean.getEFFECT_TYPE() != -1 && sceneBean.getOLD_EFFECT_TYPE() == -1) {
                                Toast.makeText(getContext(), getContext().getResources().getString(2131755361), Toast.LENGTH_SHORT).show();
                            } else if (sceneBean.getEFFECT_TYPE() != -1 || sceneBean.getOLD_EFFECT_TYPE() == -1) {
                                Toast.makeText(getContext(), getContext().getResources().getString(2131755361), Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                }
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the view exists and removed in onDestroy. When the message arrives in
        // single-device mode, the title is reloaded from the record for App.mDevice's MAC, if one
        // is stored.
        Messenger.getDefault().register(this, "messenger_update_control_page_name", new BindingAction() {
            @Override
            public void call() {
                //设备控制
                if (!viewModel.isGroupControl) {
                    LightDevice2 dx = LightDataHelper.getDeviceByMac(App.getInstance().mDevice.getMac());
                    if (dx != null) {
                        binding.txTglGroup.setText(dx.getModifiedName() == null ? dx.getDeviceNickName() : dx.getModifiedName());
                    }
                }
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_ps_main_control;
    }

    @Override
    public int initVariableId() {
        // Binds the view model to the layout's viewModel variable.
        return BR.viewModel;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the listener added in initFragmentAdapter and the registration added in onCreate.
        binding.tvBgCount.removeOnPageChangeListener(mPageChangeListener);
        Messenger.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves on every pause. Group mode, or a missing App.mDevice, goes to saveGroupData;
        // otherwise the device record is created or updated. The null check matters because
        // saveDevice reads App.mDevice directly.
        if (viewModel.isGroupControl || App.getInstance().mDevice == null) {
            saveGroupData();
        } else {
            saveDevice();
        }
    }


    private void saveGroupData() {
        // Nothing is saved when position is -1 or the group is not found. Only the four presets
        // are written for a group, not its pager type, scene type or power.
        if (position != -1) {
            GroupEntity dx = LightDataHelper.getGroupByGroupId(viewModel.groupId);
            if (dx != null) {
                dx.setCct1(JsonUtils.getCctBeanToJson(cctDataBean_one));
                dx.setCct2(JsonUtils.getCctBeanToJson(cctDataBean_two));
                dx.setHsi1(JsonUtils.getHsvBeanToJson(hsvDataBean_one));
                dx.setHsi2(JsonUtils.getHsvBeanToJson(hsvDataBean_two));
                dx.update();
            }
        }
    }


    private void saveDevice() {
        Log.e(TAG, "saveDevice: 开始保存设备数据");
        // The lookup uses App.mDevice's MAC rather than deviceMac. A missing record is built from
        // the user's email and the current device's name, MAC and light type; an existing one is
        // updated. Both paths then send "messenger_update_item" once the record is stored.
        LightDevice2 ld = LightDataHelper.getDeviceByMac(App.getInstance().mDevice.getMac());
        if (ld == null) {

            LightDevice2 insertData = new LightDevice2(App.getInstance().user.getEmail()
                    , App.getInstance().mDevice.getNickName()
                    , App.getInstance().mDevice.getMac()
                    , App.getInstance().mDevice.getLightType());

            insertData.setDeviceStyle(App.getInstance().mDevice.getDeviceStyle());
            insertData.setSubDeviceStyle(LightDeviceNames.getSubDeviceStyle(App.getInstance().mDevice.getLightType(), App.getInstance().mDevice.getNickName()));
            insertData.setSwitchPower(viewModel.isPowerOn);
            insertData = setSoldafenDeviceValue(insertData);
            insertData.save();
        } else {//更新
            ld.setDeviceStyle(App.getInstance().mDevice.getDeviceStyle());
            ld.setSubDeviceStyle(LightDeviceNames.getSubDeviceStyle(App.getInstance().mDevice.getLightType(), App.getInstance().mDevice.getNickName()));
            ld.setSwitchPower(viewModel.isPowerOn);
            ld = setSoldafenDeviceValue(ld);
            ld.update();
        }
        Messenger.getDefault().sendNoMsg("messenger_update_item");
    }

    /**
     * Writes screen state into the record and returns the same object: the static page as pager
     * type, scene type 2 only when tvLight alone is selected and 1 otherwise, and all four presets
     * as JSON. For example, tvText deselected and tvLight selected on page 1 store pager type 1
     * and scene type 2.
     */
    private LightDevice2 setSoldafenDeviceValue(LightDevice2 dx) {

        dx.setPagerType(page);

        if (binding.tvText.isSelected()) {
            dx.setSceneType(1);
        } else if (binding.tvLight.isSelected()) {
            dx.setSceneType(2);
        } else {
            dx.setSceneType(1);
        }

        dx.setCct1(JsonUtils.getCctBeanToJson(cctDataBean_one));
        dx.setCct2(JsonUtils.getCctBeanToJson(cctDataBean_two));
        Log.d(TAG, "setSoldafenDeviceValue: 保存时CCT1 : " + cctDataBean_one.toString());
        Log.d(TAG, "setSoldafenDeviceValue: 保存时CCT2 : " + cctDataBean_two.toString());
        dx.setHsi1(JsonUtils.getHsvBeanToJson(hsvDataBean_one));
        dx.setHsi2(JsonUtils.getHsvBeanToJson(hsvDataBean_two));
        Log.d(TAG, "setSoldafenDeviceValue: 保存时HSI1 : " + hsvDataBean_one.toString());
        Log.d(TAG, "setSoldafenDeviceValue: 保存时HSI2 : " + hsvDataBean_two.toString());
        return dx;
    }

    private void setBackKeyPressListener() {
        binding.imgFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                // Both keys carry the current App.mDevice MAC, not deviceMac.
                args.putString("device_mac", App.getInstance().mDevice.getMac());
                args.putString("current_mac", App.getInstance().mDevice.getMac());
                args.putString("device_name", binding.txTglGroup.getText().toString());
                startActivity(SettingActivity.class, args);
            }
        });
        binding.txTglDev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onBackPressed();
            }
        });
        // The root view must be focusable and focused for its OnKeyListener to receive key events.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // On back-key release, walks the activity stack from the top down to, but not
                    // including, the bottom entry, calling onBackPressed and then popping each
                    // one. With three activities, i runs 3 then 2, so the top two are handled and
                    // one is left.
                    for (int i = AppManager.getActivityStack().size(); i > 1; i--) {
                        AppManager.getActivityStack().get(i - 1).onBackPressed();
                        AppManager.getActivityStack().pop();
                    }
                }
            }
            // Returning false leaves the key event unconsumed, so normal back handling still runs.
            return false;
        });

    }


}
