/*
 * Drives the control screen for one light or for a group of lights. initData reads the fragment
 * arguments to choose single-device or group mode and loads the stored devices. It then builds a
 * one-page ViewPager holding a GLCctFragment and fills the title and power state from the device
 * whose MAC matches. initViewObservable reacts to the view model's live data by toggling the power
 * UI, switching between the two effect tabs, running the sync animation, applying a favorite's CCT
 * values and opening the settings and favorites screens. On stop, in single-device mode, the
 * per-channel colour, CCT and scene arrays are turned into request parameters, written to the
 * stored device and posted to the server.
 */
package soldafen.nginx.annularlight.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.SettingActivity;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.utils.OKHttpUtils;
import soldafen.nginx.annularlight.viewmodel.GLMainControlViewModel;

import unnamed.BindingAction;
import unnamed.JsonUtils;
import unnamed.AppManager;
import unnamed.HomePagerAdapter;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.MainControlBinding2;
import unnamed.Messenger;
import unnamed.StatusBarUtils;
import unnamed.UiHandler;
import unnamed.UserLightEffect;

public class GLMainControlFragment extends PortraitBaseFragment<MainControlBinding2, GLMainControlViewModel> {

    private static final String TAG = "GLMainControlFragment";
    /**
     * Channel-one colour for saveDevice when isCCT[0] is false: [0] hue, [1] saturation, [2]
     * brightness; mhsv2 holds the same for channel two.
     */
    public float[] hsv = new float[3];
    public float[] mhsv2 = new float[3];
    /**
     * Scene index per channel; -1 means no scene, so saveDevice sends the placeholder string
     * instead of a scene.
     */
    public int[] mCurrentEffect = new int[]{-1, -1};
    /**
     * saveDevice only checks whether an entry equals 2, which sets that channel's scene flag to
     * "y".
     */
    public int[] mCurrentMode = new int[2];
    public int[] mCurrentABC = new int[2];
    /**
     * Channel-one CCT pair used when isCCT[0] is true: [0] brightness, [1] colour temperature;
     * mCCTdataAnthor is the channel-two pair.
     */
    public int[] mCCTdata = new int[2];
    public int[] mCCTdataAnthor = new int[2];
    /**
     * Per channel, selects whether saveDevice sends and stores CCT data (true) or HSV data
     * (false).
     */
    public boolean[] isCCT = new boolean[2];
    public int mCurrentCH = -1;
    /**
     * Static defaults, serialised into the matched device's cct1/cct2 by initPagerData when those
     * fields are null.
     */
    public static CctDataBean cctDataBean_one = new CctDataBean();
    public static CctDataBean cctDataBean_two = new CctDataBean();
    /**
     * Static copy of the "pos" argument, set only in group mode when that argument is present.
     */
    public static int groupHeaderPosition = -1;
    public static LightDevice2 newDev = new LightDevice2();
    public boolean isCustomEffectTwo;
    public boolean isGL1In;
    private Animation animation;
    private int position = -1;
    private String devMac = null;
    private int groupId = -1;
    private List<LightDevice2> soldafenDevices = new ArrayList<>();
    private GLCctFragment glCctFragment = null;
    private boolean isWifiConnected = false;
    /**
     * Only logs page changes; it is added in initFragmentAdapter and removed in onDestroy.
     */
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int pagePosition, float positionOffset, int positionOffsetPixels) {

        }


        @Override
        public void onPageSelected(int position) {
            LogUtils.e(position);

        }


        @Override
        public void onPageScrollStateChanged(int state) {
            LogUtils.e(state);
        }
    };

    private void initFragmentAdapter() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Creating the fragment lazily means a repeated call reuses the same GLCctFragment, which
        // the observers and the effect buttons rely on.
        if (glCctFragment == null) {
            glCctFragment = new GLCctFragment();
        }
        fragmentList.add(glCctFragment);
        List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.gl00001));
        HomePagerAdapter adapter = new HomePagerAdapter(getChildFragmentManager(), fragmentList, titles);
        binding.viewPager.setAdapter(adapter);
        // Reads viewModel.mode before initPagerData runs, because initData calls this method
        // first.
        binding.viewPager.setCurrentItem(viewModel.mode);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        // Hands the group flags and the device list from viewModel.initDevices to the page, so
        // initDevices has to run before this method.
        glCctFragment.initDevices(viewModel.isGroup, viewModel.groupMode, viewModel.connectedDevices);
        binding.viewPager.addOnPageChangeListener(mPageChangeListener);
    }


    private void initPagerData(String macAddr) {
        if (soldafenDevices != null && soldafenDevices.size() > 0) {
            for (LightDevice2 dev : soldafenDevices) {
                // equals is called on macAddr, so the argument must be non-null; a device whose
                // MAC is null just doesn't match.
                if (macAddr.equals(dev.getDeviceMac())) {
                    newDev = dev;
                    if (newDev.getCct1() == null) {
                        newDev.setCct1(JsonUtils.getCctBeanToJson(cctDataBean_one));
                    }
                    if (newDev.getCct2() == null) {
                        newDev.setCct2(JsonUtils.getCctBeanToJson(cctDataBean_two));
                    }
                    viewModel.mode = dev.getPagerType();

                    // Any scene type other than 1 (for example 0 or 2) marks effect two as the
                    // active one, and the power observer uses this to pick the tab to select.
                    isCustomEffectTwo = dev.getSceneType() != 1;
                    viewModel.powerOn = newDev.isSwitchPower();
                    binding.backButton.setSelected(newDev.isSwitchPower());
                    break;
                }
            }
        }
    }

    private void initView() {
        binding.tabIconLeft.setOnClickListener(view -> viewModel.onBackPressed());
        binding.tabIconExtra.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // Keys read by SettingActivity: the source flag, the MAC (null when none was passed),
            // the shown title and the cached Wi-Fi state.
            bundle.putBoolean("FROM_GL", true);
            bundle.putString("current_mac", devMac);
            bundle.putString("device_name", binding.tabTitleTwo.getText().toString());
            bundle.putBoolean("WIFI_SATE", isWifiConnected);
            startActivity(SettingActivity.class, bundle);
        });
        // The root view has to be focusable and hold focus, or the key listener below never
        // receives the back key.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        // On back key release, close every activity above the root one
        binding.getRoot().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                // Walks from the top of the stack down to index 1. For a size of 3, j=3 handles
                // index 2 and j=2 handles index 1, leaving only index 0.
                for (int j = AppManager.getActivityStack().size(); j > 1; j--) {
                    ((Activity) AppManager.getActivityStack().get(j - 1)).onBackPressed();
                    AppManager.getActivityStack().pop();
                }
            }
            // Returning false leaves the key event unconsumed, so normal back handling still runs.
            return false;
        });
    }


    @Override
    public void initData() {
        super.initData();
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.toolbarLayout, 10f, App.getInstance().mApplication);
        // Loaded before any lookup, because initPagerData searches this list for the device to
        // show.
        soldafenDevices = LightDataHelper.getAllDevice();
        initView();
        binding.tabTitleThree.setSelected(true);
        if (getArguments() != null) {
            viewModel.isGroup = getArguments().getBoolean("fromGroup", false);
            if (viewModel.isGroup) {
                LightDevice2 device = new LightDevice2();
                Bundle bundle = requireArguments();
                String s = bundle.getString("title");
                // The group title comes from the "title" argument rather than from a stored
                // device.
                device.setDeviceNickName(s);
                // This device was just created and only has a nickname set. The modified name will
                // be null unless the LightDevice2 constructor sets it, so the title shown here is
                // normally the "title" argument.
                String mName = device.getModifiedName() == null ? device.getDeviceNickName() : device.getModifiedName();
                binding.tabTitleTwo.setText(mName);
                binding.tabIconExtra.setVisibility(View.GONE);
            }
            isGL1In = getArguments().getBoolean("isRBG1", false);
            // groupMode comes from "isGone" and makes effectLive ignore effects of type 3.
            viewModel.groupMode = getArguments().getBoolean("isGone");
            viewModel.passMacs = getArguments().getString("devCode");
            devMac = getArguments().getString("mac");
            groupId = getArguments().getInt("groupId", -1);
            viewModel.groupId = groupId;
            viewModel.groupIndex = getArguments().getInt("ch", -1);
            mCurrentCH = viewModel.groupIndex;
        }
        // Fills the view model's device lists from the GL flag and MAC; initFragmentAdapter and
        // the title loop below both use them.
        viewModel.initDevices(isGL1In, devMac);
        initFragmentAdapter();
        if (!viewModel.isGroup) {
            // Matches on the passed MAC or, when none was passed, on the app's current device.
            // Only the first match sets the title and pager data.
            for (LightDevice2 lightDevice : viewModel.allDevices) {
                if (devMac != null) {
                    if (lightDevice.getDeviceMac().equals(devMac)) {
                        binding.tabTitleTwo.setText(lightDevice.getModifiedName() == null ? lightDevice.getDeviceNickName() : lightDevice.getModifiedName());
                        initPagerData(devMac);
                        break;
                    }
                } else {
                    if (lightDevice.getDeviceMac().equals(App.getInstance().mDevice.getMac())) {
                        binding.tabTitleTwo.setText(lightDevice.getModifiedName() == null ? lightDevice.getDeviceNickName() : lightDevice.getModifiedName());
                        initPagerData(lightDevice.getDeviceMac());
                        break;
                    }
                }
            }
        } else {
            // A "pos" of -1, or no "pos" at all, leaves position and groupHeaderPosition at -1.
            if (getArguments().getInt("pos", -1) != -1) {
                position = getArguments().getInt("pos", -1);
                groupHeaderPosition = position;
            }
        }

        // After 200 ms, skipNextToggle is set first and then backButton is clicked in code, so the
        // flag is already raised when that click is handled.
        new UiHandler<>().postDelayed(() -> {
            viewModel.skipNextToggle = true;
            binding.backButton.performClick();
        }, 200L);

    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_gl_main_control;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Power on enables both effect tabs, selects the one chosen by isCustomEffectTwo and hides
        // the mask. Power off deselects and disables both tabs and shows the mask.
        viewModel.powerStateLive.observe(this, onOrOff -> {
            if (onOrOff) {
                // on
                binding.backButton.setSelected(true);
                binding.tabTitleThree.setEnabled(true);
                binding.tabTitleFour.setEnabled(true);

                if (isCustomEffectTwo) {
                    binding.tabTitleFour.setSelected(true);
                } else {
                    binding.tabTitleThree.setSelected(true);
                }
                binding.maskLayer.setVisibility(View.INVISIBLE);
            } else {
                // off
                binding.backButton.setSelected(false);
                binding.tabTitleThree.setEnabled(false);
                binding.tabTitleThree.setSelected(false);
                binding.tabTitleFour.setEnabled(false);
                binding.tabTitleFour.setSelected(false);
                binding.maskLayer.setVisibility(View.VISIBLE);
            }
            LogUtils.e("position " + position);
        });

        viewModel.clearEvent.observe(this, object -> {
            LogUtils.e("选择状态1 " + !binding.tabTitleThree.isSelected());
            // Acts only if tab three is not already selected, so a repeated clear event does not
            // call onEffectBtnOne again.
            if (!binding.tabTitleThree.isSelected()) {
                binding.tabTitleFour.setSelected(false);
                binding.tabTitleThree.setSelected(true);
                if (glCctFragment != null) {
                    glCctFragment.onEffectBtnOne();
                }
            }
        });
        viewModel.pairEvent.observe(this, t -> {
            LogUtils.e("选择状态2 " + !binding.tabTitleThree.isSelected());
            // Mirror of the clear handler: it switches to tab four and calls onEffectBtnTwo only
            // when tab four is not yet selected.
            if (!binding.tabTitleFour.isSelected()) {
                binding.tabTitleThree.setSelected(false);
                binding.tabTitleFour.setSelected(true);
                if (glCctFragment != null) {
                    glCctFragment.onEffectBtnTwo();
                }
            }
        });

        viewModel.syncEvent.observe(this, object -> {
            // The title fades out while the centre icon shows the sync image. The icon is restored
            // after 800 ms and the title hidden after 1000 ms.
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
            binding.tabTitleOne.setVisibility(View.VISIBLE);
            binding.tabTitleOne.startAnimation(animation);
            binding.tabIconCenter.setImageResource(R.drawable.ic_appbar_sync);
            new Handler(Looper.myLooper()).postDelayed(() -> binding.tabIconCenter.setImageResource(R.drawable.ic_appbar_new_sync), 800L);
            new Handler(Looper.myLooper()).postDelayed(() -> binding.tabTitleOne.setVisibility(View.GONE), 1000L);
            if (glCctFragment != null) {
                // The favorite is saved only on API 26 (Android O) and above, under the name now
                // shown in the title.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    glCctFragment.onFavoriteBtnClick(binding.tabTitleTwo.getText().toString());
                }
            }
        });

        viewModel.refreshEvent.observe(this, t -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isAdjust", true);
            bundle.putString("deviceMac", devMac);
            bundle.putBoolean("IS_WIFI_CONNECTED", isWifiConnected);
            bundle.putInt("groupId", groupId);
            // Opens FavoriteFragment in adjust mode with this screen's MAC, Wi-Fi state and group
            // id.
            startContainerActivity(FavoriteFragment.class.getCanonicalName(), bundle);
        });

        // Caches the latest Wi-Fi state for the settings and favorites bundles.
        viewModel.wifiState.observe(this, t -> isWifiConnected = t);

        viewModel.effectLive.observe(this, new Observer<UserLightEffect>() {
            @Override
            public void onChanged(UserLightEffect userLightEffect) {
                Log.e(TAG, "isGroupGone--->" + viewModel.groupMode + "userLightEffect---" + userLightEffect.toString());

                // In group mode, effects of type 3 are ignored.
                if (userLightEffect.getType() == 3 && viewModel.groupMode) {
                    return;
                }
                // Only types 2 and 4 do anything: they jump to page 0 and load the effect's CCT
                // JSON into the page. Other types fall through.
                switch (userLightEffect.getType()) {
                    case 2:
                    case 4:
                        binding.viewPager.setCurrentItem(0);
                        CctDataBean cctDataBean = JsonUtils.getCctDataJsonToBean(userLightEffect.getColorCct());
                        glCctFragment.initFavData(cctDataBean);
                        break;
                }
            }
        });
    }


    /**
     * Builds the EditDevice request from the public per-channel arrays, applies the same values to
     * the stored device, saves it and then posts the request.
     */
    private void saveDevice() {
        Map<String, String> paramsAnewAdd = new HashMap<String, String>();
        paramsAnewAdd.put("emailName", App.getInstance().user.getEmail());
        paramsAnewAdd.put("deviceCode", devMac != null ? devMac : App.getInstance().mDevice.getMac());
        LightDevice2 device = LightDataHelper.getDeviceByMac(devMac);
        Log.e(TAG, "saveDevice: " + isCCT[0] + "/" + isCCT[1]);
        // With no stored device for devMac, nothing is saved or sent. The email and MAC values are
        // read before this check, so a null user, or a null mDevice when devMac is null, still throws.
        if (device == null) return;
        if (isCCT[0]) {
            // In CCT mode the unused hue and saturation fields carry the placeholder string, and
            // CCT and brightness are sent as integers.
            paramsAnewAdd.put("hues", "\"\\u0020\"");
            paramsAnewAdd.put("saturation", "\"\\u0020\"");
            paramsAnewAdd.put("BRR", mCCTdata[0] + "");
            paramsAnewAdd.put("CCT", mCCTdata[1] + "");
            device.setCct1(JsonUtils.getCctBeanToJson(new CctDataBean(mCCTdata[0], mCCTdata[1])));
        } else {
            // The hue is truncated to int but saturation and brightness are sent as float text.
            // For example, hsv {120.7, 0.5, 80.0} sends "120", "0.5" and "80.0" and stores
            // HsvDataBean(80, 120, 0), because each value is cast to int.
            paramsAnewAdd.put("hues", (int) hsv[0] + "");
            paramsAnewAdd.put("saturation", hsv[1] + "");
            paramsAnewAdd.put("BRR", hsv[2] + "");
            paramsAnewAdd.put("CCT", "\"\\u0020\"");
            device.setHsi1(JsonUtils.getHsvBeanToJson(new HsvDataBean((int) hsv[2], (int) hsv[0], (int) hsv[1])));
        }
        if (isCCT[1]) {
            paramsAnewAdd.put("hues2", "\"\\u0020\"");
            paramsAnewAdd.put("saturation2", "\"\\u0020\"");
            paramsAnewAdd.put("BRR2", mCCTdataAnthor[0] + "");
            paramsAnewAdd.put("CCT2", mCCTdataAnthor[1] + "");
            device.setCct2(JsonUtils.getCctBeanToJson(new CctDataBean(mCCTdataAnthor[0], mCCTdataAnthor[1])));
        } else {
            paramsAnewAdd.put("hues2", (int) mhsv2[0] + "");
            paramsAnewAdd.put("saturation2", mhsv2[1] + "");
            paramsAnewAdd.put("BRR2", mhsv2[2] + "");
            paramsAnewAdd.put("CCT2", "\"\\u0020\"");
            device.setHsi2(JsonUtils.getHsvBeanToJson(new HsvDataBean((int) mhsv2[2], (int) mhsv2[0], (int) mhsv2[1])));
        }
        String fx1 = "n";
        String fx2 = "n";

        // Only the active effect's flag can become "y". With isCustomEffectTwo false and
        // mCurrentMode[0]=2, fx1 is "y" and fx2 stays "n". With it true, only mCurrentMode[1]
        // matters and fx1 stays "n".
        if (!isCustomEffectTwo) {
            if (mCurrentMode[0] == 2) {
                fx1 = "y";
            }
        } else {
            if (mCurrentMode[1] == 2) {
                fx2 = "y";
            } else {
                fx1 = "n";
            }
        }


        if (mCurrentEffect[0] != -1) {

            // The scene is "effect,ABC,flag". For example, effect 5, ABC 1 and flag "y" give
            // "5,1,y".
            paramsAnewAdd.put("scence", mCurrentEffect[0] + "," + mCurrentABC[0] + "," + fx1);
            device.setScence1(mCurrentEffect[0] + "," + mCurrentABC[0] + "," + fx1);
        } else {
            // With no channel-one scene, the server gets the placeholder but the stored scence1 is
            // left unchanged, while channel two below also stores the placeholder.
            paramsAnewAdd.put("scence", "\"\\u0020\"");
        }
        if (mCurrentEffect[1] != -1) {

            paramsAnewAdd.put("scence2", mCurrentEffect[1] + "," + mCurrentABC[1] + "," + fx2);
            device.setScence2(mCurrentEffect[1] + "," + mCurrentABC[1] + "," + fx2);
        } else {
            paramsAnewAdd.put("scence2", "\"\\u0020\"");
            device.setScence2("\"\\u0020\"");
        }
        // The local save happens before the request, and both callbacks are empty, so the stored
        // values stand whatever the server replies.
        device.save();

        OKHttpUtils.build().postOkHttp("https://lightserver.example/appserver/Device/EditDevice", paramsAnewAdd).setCallback(new OKHttpUtils.HttpCallback() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {

            }
        });
    }

    private void saveGroupData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the rename message and unregistered in onDestroy. In single-device mode
        // it reloads the stored device and shows its modified name, or its nickname when the
        // modified name is null.
        Messenger.getDefault().register(this, "messenger_update_control_page_name", new BindingAction() {
            @Override
            public void call() {
                if (!viewModel.isGroup) {
                    LightDevice2 device = LightDataHelper.getDeviceByMac(devMac);
                    if (device != null) {
                        binding.tabTitleTwo.setText(device.getModifiedName() == null ? device.getDeviceNickName() : device.getModifiedName());
                    }
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this);
        binding.viewPager.removeOnPageChangeListener(mPageChangeListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Group screens, or no current device in the app, go to saveGroupData. A single device
        // goes to saveDevice, which also runs each time the fragment stops.
        if (viewModel.isGroup || App.getInstance().mDevice == null) {
            saveGroupData();
        } else {
            saveDevice();
        }
    }
}
