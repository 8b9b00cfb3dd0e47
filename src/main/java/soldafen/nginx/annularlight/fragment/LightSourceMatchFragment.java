/*
 * Measures the colour temperature of ambient light with the back camera and pushes a matching CCT
 * to the selected lights over BLE. The camera preview reports sampled RGB to onColorSelected. That
 * method converts the sample to kelvin, rounds it to 100K, clamps it to the device range and shows
 * it as a swatch. Tapping the match button narrows the CCT seek bar to a ±300K window around that
 * reading and switches to manual controls. From then on, every seek bar and step button edits the
 * shared INT_NUM, INT_UNIT_NUM, CCT_NUM and GM_NUM fields and posts UPDAT_UI. The handler for that
 * message writes BLE commands through setDataToMcu and redraws labels, but only while the static
 * CommandTimer.needUpdate flag is set. initDevices and onFragmentResume must run first, because
 * setDataToMcu and initView read the device list and the parent fragment they set up.
 */
package soldafen.nginx.annularlight.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Range;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.datasync.CCTJson;
import soldafen.nginx.annularlight.ui.view.cameracolorpicker.CameraColorPickerPreview;
import soldafen.nginx.annularlight.viewmodel.FragmentLightSourceMatchViewModel;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

import unnamed.CameraUtils;
import unnamed.CommandTimer;
import unnamed.UserLightEffect;
import unnamed.LightDataHelper;
import unnamed.LightSourceMatchBinding;
import unnamed.LightDevice2;
import unnamed.UserLightFavorites;
import unnamed.DeviceConfigUtil;
import unnamed.SceneEventListener;
import unnamed.ColorConvertUtil;
import unnamed.ColorUtils;
import unnamed.BleDeviceControl;
import unnamed.DensityUtils;
import unnamed.JsonUtils;
import unnamed.PermissionChecker;
import unnamed.BleDeviceFilter;

/**
 * The visibility flag set by setUserVisibleHint controls both the camera lifecycle and whether
 * edits are sent. The fields below are the only copy of the light values, and updateUi copies them
 * back into the views.
 */
public class LightSourceMatchFragment extends LazyLoadingFragment<LightSourceMatchBinding, FragmentLightSourceMatchViewModel> implements CameraColorPickerPreview.OnColorSelectedListener, SceneEventListener, RgbMainContrlViewModel.EffectListener {
    private static final String TAG = "LightSourceMatchFragment";
    
    /**
     * Non-null only between a successful initCamera and the next destroyCamera. destroyCamera uses
     * it to decide whether the preview view also has to be removed.
     */
    private Camera camera;
    /**
     * Replaced by initDevices. setDataToMcu uses it to choose targets. Both save methods return
     * early when it is empty.
     */
    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();
    /**
     * setDataToMcu tests isGroupGone before isGroup, so when both are true the per-device
     * isGroupGone branch is the one that runs.
     */
    private boolean isGroup;
    private boolean isGroupGone;
    private int mSelectedColor = 0;
    /**
     * initView overwrites both bounds with the group or device CCT range. fixCCTValue and
     * resetColorTemperatureSeekBar clamp against them.
     */
    private int minCCT = 3_200;                    //Get the min CCT supported by the device, default is 3200K
    private int maxCCT = 10_000;                   //Get the max CCT supported by the device, default is 10000K
    /**
     * 2 shows the GM row and stores GM in saved effects. 1 makes the GM seek bar and both GM
     * buttons ignore input. For a single device initView sets only 0 or 2.
     */
    private int mGMState = 0;
    private int mCctState = 0;
    private int brightness = 50;
    private int brightness1 = 100;
    /**
     * Already rounded to a multiple of 100 and clamped by fixCCTValue. The match button centres
     * the CCT window on it.
     */
    private int colorTemp = 5_500;          //CCT measured from the camera preview
    private int finalColorTemp = 5_500;
    private int oldColorTemp = 0;

    private int gm = 50;
    private Handler delayHandler = new Handler();
    /**
     * Whole percent, 0..100. Together with INT_UNIT_NUM (tenths, 0..9) the fine controls use a
     * combined value INT_NUM * 10 + INT_UNIT_NUM in 0..1000; for example, 537 is shown as 53.7%.
     */
    private int INT_NUM = 50;
    /**
     * CCT in hundreds of kelvin: 55 is shown by updateUi as 5500K.
     */
    private int CCT_NUM = 55;
    /**
     * 0..100, with 50 as the neutral value that getGmNum shows as 0.
     */
    private int GM_NUM = 50;
    private int INT_UNIT_NUM = 0;
    /**
     * Choose which of the two separate writes sendDataByOldDeviceSplit makes. setDataToMcu clears
     * both flags after each completed send.
     */
    private boolean isSetINT = true;
    private boolean isSetCCT = true;
    /**
     * When true, sendDataByOldDeviceSplit adds a 200 ms lead delay. setDataToMcu clears it after
     * each send.
     */
    private boolean fromEffect = false;
    /**
     * Set by setUserVisibleHint. It gates camera restarts in onResume, favourite saving, switch
     * clicks, the match button and the UPDAT_UI send.
     */
    private boolean isVisible = false;
    /**
     * Read by the UPDAT_SEEKBAR_UI message. True shows the manual controls; false restores the
     * camera layout.
     */
    private boolean seekBarIsShow = false;
    /**
     * When true the value label shows tenths, presetRow is shown and timerRow is hidden.
     */
    private boolean isUnit1000 = false;
    private int mDefaultDC = 0;
    /**
     * Sent as values[3] in every five-value command.
     */
    private int dimmingCurveType = 0;
    
    private static final int REQUEST_CAMERA = 100;
    /**
     * Time of the last accepted colour sample. It limits onColorSelected to one conversion per
     * second.
     */
    private long latestShowCCTParamTime;
    /**
     * Added at index 0 of contentFrame. It is removed before a replacement is added and when the
     * camera is released.
     */
    private CameraColorPickerPreview mCameraPreview;
    private FrameLayout.LayoutParams mPreviewParams;
    private boolean isFirst;
    /**
     * The two message codes mUiHandler handles. Each UI edit in this class reaches the lights
     * through UPDAT_UI.
     */
    private static final int UPDAT_UI = 10000;
    private static final int UPDAT_SEEKBAR_UI = 10001;
    
    @SuppressLint("HandlerLeak")
    private Handler mUiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDAT_UI:
                    Log.e(TAG, " handleMessage CCT_NUM---->" + CCT_NUM + "----colorTemp--->" + colorTemp);
                    // All four conditions must hold. needUpdate is cleared before sending, so
                    // later UPDAT_UI messages only act after something sets it again, such as a
                    // stop-tracking or step-button handler.
                    if (!RgbMainContrlFragment.isInvisible && isVisible && CommandTimer.needUpdate && isAdded()) {
                        CommandTimer.needUpdate = false;
                        // In a demo scene the labels and bars still refresh, but nothing is
                        // written to the lights.
                        if (!App.getInstance().currentScene.isDemoScene()) {
                            setDataToMcu();
                        }
                        updateUi();
                    }
                    break;
                case UPDAT_SEEKBAR_UI:
                    setViewVisiable(seekBarIsShow);
                    break;
            }
        }
    };

    @Override
    protected void onFragmentResume() {
        isFragmentResume = true;
        
        // Must run before initView, which reads groupId, deviceMac and mCurrentCH from it. The
        // cast throws if the parent is not an RgbMainContrlFragment.
        viewModel.rgbFragment = (RgbMainContrlFragment) getParentFragment();
        initView();
        
        // Applies the power state: a single device uses currentDev, and a group uses the entry at
        // groupHeaderPosition in currentGroupList.
        if (!isGroup) {
            LightDevice2 currentDev = RgbMainContrlFragment.currentDev;
            if (currentDev != null) {
                setGmState(currentDev.isSwitchPower());
            }
        } else {
            setGmState(LightDataHelper.getGroupLightPowerState(App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId()));
        }
    }
    
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onFavoriteBtnClick(@Nullable String name) {
        Log.e(TAG, "click avorite");
        // Saves both an effect, under a generated CCT name, and a favourite under the given name.
        // Each save returns early when no device is selected.
        if (isVisible) {
            saveEffect(LightDataHelper.getEffectUsefulName(LightDataHelper.getCCTCollectNameSM()));
            saveFavorites(LightDataHelper.getFavUsefulName(name));
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493181;
    }
    
    @Override
    protected void onFragmentPause() {
        CommandTimer.cancelTimer();
    }
    
    /**
     * The whole string must consist of digits, so "42" is true while "-1" and "4.2" are false.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }
    
    @Override
    public void onColorSelected(int r, int g, int b) {
        // Frames arriving within one second of the last accepted sample are dropped, so the
        // reading and swatch change at most once per second.
        if (System.currentTimeMillis() - latestShowCCTParamTime > 1000) {
            latestShowCCTParamTime = System.currentTimeMillis();
            double cct = ColorConvertUtil.ColorTemperatureConverter.grtCctFormRGB(r, g, b);
            
            // The conversion can yield NaN or values outside the int range, which would break the
            // Integer parse below.
            if (!Double.isNaN(cct) && cct < Integer.MAX_VALUE && cct > Integer.MIN_VALUE) {
                // "%.0f" rounds to the nearest kelvin. For example, 5432.6 becomes 5433, and
                // fixCCTValue then turns it into 5400.
                int colorTemperature = Integer.valueOf(String.format(Locale.ENGLISH, "%.0f", cct));
                int newColorTemp = fixCCTValue(colorTemperature);
                colorTemp = newColorTemp;
                Log.e(TAG, " onColorSelected---->----colorTemp--->" + colorTemp);
                
                // The rounded CCT is shown as a rounded swatch on cancelText and as a "K" label on
                // confirmText.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(DensityUtils.dp2px(13.0f));
                drawable.setColor(ColorUtils.CCTToColor(newColorTemp));
                binding.cancelText.setBackground(drawable);
                binding.confirmText.setText(newColorTemp + "K");
            }
        }
    }

    @Override
    public void onSwitchClick(boolean switchOn) {
        if (isVisible) {
            Log.e(TAG, "click onSwitchClick--->" + switchOn);
            setGmState(switchOn);
        }
    }

    @Override
    public void onNotifyCallback() {
    }

    @Override
    public void onNotifyDate(byte[] notifyData) {
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    /**
     * @param isGroup        Is it a group?
     * @param isGroupGone    Is the device here a group device list
     * @param devices        List of selected devices
     */
    public void initDevices(boolean isGroup, boolean isGroupGone, ArrayList<BleDevice> devices) {
        // Stores the given list itself, not a copy, so later changes by the caller are seen by
        // setDataToMcu.
        this.isGroup = isGroup;
        this.isGroupGone = isGroupGone;
        this.mCurrentSelcetDevices = devices;
    }

    @Override
    public void initViewObservable() {
        Log.e(TAG, "initViewObservable: initDataPage----");
        super.initViewObservable();
    }

    private void initCamera() {
        // Runs only in camera layout, that is, after setViewVisiable(false) has made cancelText
        // visible again.
        if (binding.cancelText.getVisibility() != View.VISIBLE) {
            return;
        }
        
        //remove the previous preview before a new one is added
        if (mCameraPreview != null) {
            binding.contentFrame.removeView(mCameraPreview);
        }
        
        // Posting waits until contentFrame has been laid out, so its width and height are real
        // when the preview size is chosen.
        binding.contentFrame.post(() -> {
            Camera cameraInstance = getCameraInstance();
            // getCameraInstance returns null when the camera cannot be opened, and then no preview
            // is built.
            if (cameraInstance != null) {
                camera = cameraInstance;
                Camera.Parameters parameters = cameraInstance.getParameters();
                
                //choose optimal preview size
                Camera.Size bestSize = CameraUtils.getBestPreviewSize(
                        parameters.getSupportedPreviewSizes(),
                        binding.contentFrame.getWidth(),
                        binding.contentFrame.getHeight(),
                        true);
                parameters.setPreviewSize(bestSize.width, bestSize.height);
                
                // A fixed daylight white balance stops the camera's automatic balancing from
                // shifting the sampled colours, which would skew the CCT read from them.
                parameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_DAYLIGHT);
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                cameraInstance.setParameters(parameters);
                
                //apply orientation
                CameraUtils.setCameraDisplayOrientation(getActivity(), cameraInstance);
                
                //resize height to proportional value
                int[] pd = CameraUtils.getProportionalDimension(bestSize, binding.contentFrame.getWidth(), binding.contentFrame.getHeight(), true);
                // The preview keeps the camera's aspect ratio inside contentFrame and is centred
                // in it.
                mPreviewParams = new FrameLayout.LayoutParams(pd[0], pd[1]);
                mPreviewParams.gravity = Gravity.CENTER;
                
                // The preview view is built on a later frame. Index 0 places it beneath the
                // frame's other children.
                binding.contentFrame.post(() -> {
                    mCameraPreview = new CameraColorPickerPreview(getActivity(), cameraInstance);
                    mCameraPreview.setPickColorForFull(true);
                    mCameraPreview.setOnColorSelectedListener(LightSourceMatchFragment.this);
                    binding.contentFrame.addView(mCameraPreview, 0, mPreviewParams);         //add camera to root view at the bottom
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    
        Log.e(TAG, "initViewObservable: onResume----");
        // Only a visible page reopens the camera. It is first released, so a leftover instance is
        // never opened twice, and the layout is reset to camera mode.
        if (isVisible) {
            destroyCamera();
            startCameraPreview();
            seekBarIsShow = false;
            mUiHandler.sendEmptyMessage(UPDAT_SEEKBAR_UI);
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause------>");
        // The camera is released on every pause, visible or not, so the device is free while the
        // fragment is in the background.
        destroyCamera();
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        Log.e(TAG, "setUserVisibleHint------>" + isVisible);
        this.isVisible = isVisible;
        // Hiding releases the camera. Showing reopens it, returns to camera layout and, once
        // onFragmentResume has run, reapplies the power state of the device or group.
        if (!isVisible) {
            destroyCamera();
        } else {
            destroyCamera();
            startCameraPreview();
            seekBarIsShow = false;
            mUiHandler.sendEmptyMessage(UPDAT_SEEKBAR_UI);
            if (isFragmentResume) {
                if (!isGroup) {
                    LightDevice2 currentDev = RgbMainContrlFragment.currentDev;
                    if (currentDev != null) {
                        setGmState(currentDev.isSwitchPower());
                    }
                } else {
                    setGmState(LightDataHelper.getGroupLightPowerState(App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId()));
                }
            }
        }
    }

    @Override
    public void onEffectBtnOne() {
    }

    @Override
    public void onEffectBtnTwo() {
    }
    
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void saveEffect(String favoriteName) {
        if (mCurrentSelcetDevices.size() == 0) {
            return;
        }
        UserLightEffect lightEffect = new UserLightEffect();
        lightEffect.setCollectName(favoriteName);
        lightEffect.setUserEmail(App.getInstance().user.getEmail());
        lightEffect.setGroupType("y,1");
        lightEffect.setType(15);
    
        int fanMode = 0;
        LightDevice2 currentDev = RgbMainContrlFragment.currentDev;
        if (currentDev != null) {
            fanMode = currentDev.getFanMode();
        }
        
        boolean haveGm = false;
        CctDataBean cctDataBean;
        // Same GM rule as saveFavorites: with mGMState other than 2 the bean carries -1 for GM and
        // haveGm stays false.
        if (mGMState == 2) {
            cctDataBean = new CctDataBean(INT_NUM, CCT_NUM, GM_NUM, true, 0, fanMode, INT_UNIT_NUM);
            haveGm = true;
        } else {
            cctDataBean = new CctDataBean(INT_NUM, CCT_NUM, -1, false, 0, fanMode, INT_UNIT_NUM);
        }
        
        // GM_NUM is passed even when GM is off, and the haveGm flag tells readers whether to use
        // it.
        CCTJson cctJson = new CCTJson(INT_NUM, CCT_NUM, GM_NUM, cctDataBean.getCctViewType(), -1, cctDataBean.getFanMode(), "WRITE_DAY", 0, 0, 0, INT_UNIT_NUM, haveGm);
        String effectString = JsonUtils.getJsonString(cctJson);
        lightEffect.setEffectString(effectString);
    
        String cctBeanToJson = JsonUtils.getCctBeanToJson(cctDataBean);
        lightEffect.setColorCct(cctBeanToJson);
        lightEffect.setDataTime(System.currentTimeMillis());
        lightEffect.setTopTime(System.currentTimeMillis());
    
        boolean fromDemo = App.getInstance().currentScene.isDemoScene();
        lightEffect.setFromDemo(fromDemo);
        Log.e(TAG, "lightEffect---->" + lightEffect.toString() + "---" + JsonUtils.getCctBeanToJson(cctDataBean));
        // Both timestamps are the current time, and fromDemo records whether the effect was made
        // in the demo scene.
        lightEffect.save();
    }
    
    private void saveFavorites(String favoriteName) {
        //If the list of selected devices is empty, the favorites will not be saved
        if (mCurrentSelcetDevices.size() == 0) {
            return;
        }
        UserLightFavorites userLightFavorites = new UserLightFavorites();
        userLightFavorites.setCollectName(favoriteName);
        userLightFavorites.setUserEmail(App.getInstance().user.getEmail());
        StringBuilder macStringBuilder = new StringBuilder();
        StringBuilder showMacStringBuilder = new StringBuilder();
        for (BleDevice device : mCurrentSelcetDevices) {
            macStringBuilder.append(device.getMac()).append(",");
            showMacStringBuilder.append(device.getNickName()).append(",");
        }
        // Each entry is followed by a comma, and the last one is cut off. For example, devices A
        // and B give "A,B," and then "A,B".
        macStringBuilder.delete(macStringBuilder.length() - 1, macStringBuilder.length());
        showMacStringBuilder.delete(showMacStringBuilder.length() - 1, showMacStringBuilder.length());
        userLightFavorites.setDevicesMac(macStringBuilder.toString());
        userLightFavorites.setDevicesName(showMacStringBuilder.toString());
        userLightFavorites.setGroupType("y,1");
        // Favourites use type 2, while saveEffect uses type 15 for the same data.
        userLightFavorites.setType(2);
    
        int fanMode = 0;
        LightDevice2 currentDev = RgbMainContrlFragment.currentDev;
        if (currentDev != null) {
            fanMode = currentDev.getFanMode();
        }
        
        boolean haveGm = false;
        CctDataBean cctDataBean;
        if (mGMState == 2) {
            cctDataBean = new CctDataBean(INT_NUM, CCT_NUM, GM_NUM, true, -1, fanMode, INT_UNIT_NUM);
            haveGm = true;
        } else {
            cctDataBean = new CctDataBean(INT_NUM, CCT_NUM, -1, false, -1, fanMode, INT_UNIT_NUM);
        }
        
        CCTJson cctJson = new CCTJson(INT_NUM, CCT_NUM, GM_NUM, cctDataBean.getCctViewType(), -1, cctDataBean.getFanMode(), "WRITE_DAY", 0, 0, 0, INT_UNIT_NUM, haveGm);
        String effectString = JsonUtils.getJsonString(cctJson);
        userLightFavorites.setFavoriteString(effectString);
        
        String cctBeanToJson = JsonUtils.getCctBeanToJson(cctDataBean);
        userLightFavorites.setColorCct(cctBeanToJson);
        userLightFavorites.setDataTime(System.currentTimeMillis());
        userLightFavorites.setTopTime(System.currentTimeMillis());
        Log.e(TAG, "lightEffect---->" + userLightFavorites.toString() + "---" + JsonUtils.getCctBeanToJson(cctDataBean));
        userLightFavorites.save();
    }

    private void initSbListener() {
        // Despite its name, this bar edits CCT_NUM in hundreds of kelvin, bounded by the window
        // set in resetColorTemperatureSeekBar.
        binding.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    Log.e(TAG, " onStopTrackingTouch CCT_NUM---->" + seekBar.getProgress() + "----colorTemp--->" + colorTemp);
                    isSetCCT = true;
                    CCT_NUM = progress;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Each drag restarts CommandTimer. On release the timer is cancelled and
                // needUpdate is set, so the final position is always sent.
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e(TAG, " onStopTrackingTouch CCT_NUM---->" + seekBar.getProgress());
                CommandTimer.cancelTimer();
                isSetCCT = true;
                CommandTimer.needUpdate = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });

        // Edits whole percent only and resets the tenths digit to 0.
        binding.hueSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    isSetINT = true;
                    INT_NUM = progress;
                    INT_UNIT_NUM = 0;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();
                CommandTimer.needUpdate = true;
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });

        binding.saturationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    isSetINT = true;
                    // The progress is the combined fine value: 537 gives INT_NUM 53 and
                    // INT_UNIT_NUM 7.
                    INT_UNIT_NUM = progress % 10;
                    INT_NUM = progress / 10;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();
                CommandTimer.needUpdate = true;
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });

        binding.temperatureSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // With mGMState 1 the drag is ignored, and GM_NUM is held at the neutral 50.
                    if(mGMState == 1 ) {
                        GM_NUM = 50;
                        return;
                    }
                    GM_NUM = progress;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();
                CommandTimer.needUpdate = true;
                // With mGMState 1 no update is posted on release, so nothing is sent for GM.
                if(mGMState == 1 ) {
                    return;
                }
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
    }

    private void initOnClick() {
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {
                if (isVisible) {
                    // The tag switches between "match" (camera layout) and "cancel" (manual
                    // controls). setViewVisiable(false) sets it back to "match".
                    String tag = (String) v.getTag();
                    PermissionX.init(getActivity()).permissions(PermissionChecker.cameraPermissions).request(new RequestCallback() {
                        @RequiresApi(api = Build.VERSION_CODES.S)
                        @Override
                        public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                            if (allGranted) {
                                // The match branch hides the camera widgets and tints the divider
                                // with the RGB of the measured colorTemp. It then narrows the CCT
                                // bar and releases the camera. needUpdate and isSetCCT make the
                                // following UPDAT_UI send the new values.
                                if ("match".equals(tag)) {
                                    binding.closeButton.setTag("cancel");
                                    binding.extraRow.setVisibility(View.GONE);
                                    binding.cancelText.setVisibility(View.GONE);
                                    binding.confirmText.setVisibility(View.GONE);
                                    List<Integer> rgbList = ColorConvertUtil.ColorTemperatureConverter.colorTemperatureToRGB(colorTemp);
                                    binding.divider.setBackgroundColor(Color.rgb(rgbList.get(0), rgbList.get(1), rgbList.get(2)));
                                    binding.divider.setVisibility(View.VISIBLE);
                                    seekBarIsShow = true;
                                    binding.closeButton.setText(getString(2131755260));
                                    // Also resets INT_NUM and GM_NUM to 50 and sets CCT_NUM to
                                    // colorTemp / 100.
                                    resetColorTemperatureSeekBar(true);
                                    destroyCamera();
                                    mUiHandler.sendEmptyMessage(UPDAT_SEEKBAR_UI);
                                    CommandTimer.needUpdate = true;
                                    isSetCCT = true;
                                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                                } else {
                                    // Any other tag returns to camera mode. The preview restarts
                                    // after its delay, and setViewVisiable(false) restores the
                                    // widgets and the "match" tag.
                                    seekBarIsShow = false;
                                    startCameraPreview();
                                    mUiHandler.sendEmptyMessage(UPDAT_SEEKBAR_UI);
                                }
                            } else {
                                // Uses request code 10000 when the camera permission was not
                                // granted.
                                PermissionChecker.checkPermission(getActivity(), PermissionChecker.cameraPermissions, 10000);
                            }
                        }
                    });
                }

            }
        });
        binding.prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps whole percent up to 100 and leaves the tenths digit as it is. At the limit
                // needUpdate is not set, so the message below has no effect unless the flag was
                // already set.
                if (INT_NUM >= 0) {
                    if (INT_NUM < 100) {
                        INT_NUM++;
                        CommandTimer.needUpdate = true;
                    }
                }
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps whole percent down to 0, with the same limit behaviour as the increment
                // button.
                if (INT_NUM >= 1 && INT_NUM <= 100) {
                    INT_NUM--;
                    CommandTimer.needUpdate = true;
                }
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fine step of +0.1 on the combined value, capped at 1000. For example, 49.9 is
                // 499, plus 1 is 500, which gives INT_NUM 50 and INT_UNIT_NUM 0.
                if (INT_NUM * 10 + INT_UNIT_NUM >= 0) {
                    if (INT_NUM * 10 + INT_UNIT_NUM < 1000) {
                        int unit = INT_NUM * 10 + INT_UNIT_NUM + 1;
                        INT_UNIT_NUM = unit % 10;
                        INT_NUM = unit / 10;
                        CommandTimer.needUpdate = true;
                    }
                }
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.fineMinusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fine step of -0.1. For example, 50.0 is 500, minus 1 is 499, which gives INT_NUM
                // 49 and INT_UNIT_NUM 9.
                if (INT_NUM * 10 + INT_UNIT_NUM >= 1 && INT_NUM * 10 + INT_UNIT_NUM <= 1000) {
                    int unit = INT_NUM * 10 + INT_UNIT_NUM - 1;
                    INT_UNIT_NUM = unit % 10;
                    INT_NUM = unit / 10;
                    CommandTimer.needUpdate = true;
                }
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.playButton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View v) {
                LogUtils.e("CCT =2 " + CCT_NUM + "----" + viewModel.cctMin.get() + "----" + viewModel.cctMax.get());
                // Raises CCT_NUM by one step (100K) while it stays within cctMin..cctMax. Those
                // bounds are the device range from initView, or the match window after a match.
                if (viewModel.cctMin.get() <= CCT_NUM) {
                    if (CCT_NUM < viewModel.cctMax.get()) {
                        CCT_NUM++;
                        CommandTimer.needUpdate = true;
                    }
                }
                isSetCCT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.stopButton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View v) {
                LogUtils.e("CCT =2 " + CCT_NUM + "----" + viewModel.cctMin.get() + "----" + viewModel.cctMax.get());
                // Lowers CCT_NUM by 100K, stopping at cctMin.
                if (viewModel.cctMin.get() < CCT_NUM) {
                    if (CCT_NUM <= viewModel.cctMax.get()) {
                        CCT_NUM--;
                        CommandTimer.needUpdate = true;
                    }
                }
                isSetCCT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.modeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The GM buttons do nothing when mGMState is 1. They step GM_NUM within 0..100 and
                // send only when the value actually changed.
                if(mGMState == 1 ) {
                    return;
                }
                if (GM_NUM >= 0) {
                    if (GM_NUM < 100) {
                        GM_NUM++;
                        CommandTimer.needUpdate = true;
                        mUiHandler.sendEmptyMessage(UPDAT_UI);
                    }
                }
            }
        });

        binding.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mGMState == 1 ) {
                    return;
                }
                if (GM_NUM >= 1 && GM_NUM <= 100) {
                    GM_NUM--;
                    CommandTimer.needUpdate = true;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }
        });
    }

    private void sendDataByOldDeviceSplit(int[] values, BleDevice bleDevice) {
        // Used for command type 0 devices, which take two separate writes: command 130 with
        // values[0] and command 131 with values[1]. Only arrays longer than two are passed in the
        // group branch, and only their first two entries are read. The flags are read now, so
        // clearing them in setDataToMcu right afterwards does not cancel writes already posted.
        long delay = 0;
        if (fromEffect) {
            delay = 200L;
        }
        if (isSetINT) {
            mUiHandler.postDelayed(() -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(130, 1, values[0]), bleDevice), delay);
        }
        if (isSetCCT) {
            // When both values are sent, the second write is spaced 200 ms after the first. With
            // fromEffect false, the writes go at 0 ms and 200 ms; with fromEffect true, at 200 ms
            // and 400 ms.
            if (isSetINT) {
                mUiHandler.postDelayed(() -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(131, 1, values[1]), bleDevice), delay + 200L);
            } else {
                mUiHandler.postDelayed(() -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(131, 1, values[1]), bleDevice), delay);
            }
        }
    }

    private void setDataToMcu() {
        List<BleDevice> oldBleBleDevice;
        ArrayList<BleDevice> bleBleDevice;
        LogUtils.e("展示参数 -----" + mCurrentSelcetDevices.toString());
        Log.e(TAG, "isGroupGone--->" + isGroupGone + "---isGroup---" + isGroup);
        // Per-device branch: command type 2 devices share a single channel command (147 wrapping
        // 135) sent once per call to the first infinity device. Type 1 gets three values, type 0
        // gets the split writes, and any other type gets two values.
        if (isGroupGone) {
            LogUtils.e(mCurrentSelcetDevices);
            boolean hasSendInfinityInBleGroup = false;
            for (BleDevice bleDevice : mCurrentSelcetDevices) {
                if (DeviceConfigUtil.getCommandType(bleDevice.getLightType()) == 2) {
                    // However many type 2 devices are selected, the channel command is written at
                    // most once per call.
                    if (!hasSendInfinityInBleGroup) {
                        int[] values = new int[5];
                        values[0] = INT_NUM;
                        values[1] = CCT_NUM;
                        values[2] = GM_NUM;
                        values[3] = dimmingCurveType;
                        values[4] = INT_UNIT_NUM;
                        if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1GroupLightValue(147, 5, 135, viewModel.rgbFragment.mCurrentCH, values), App.getInstance().user.mInfinityDeviceList.get(0));
                        }
                        hasSendInfinityInBleGroup = true;
                    }
                } else if (DeviceConfigUtil.getCommandType(bleDevice.getLightType()) == 1) {
                    int[] values = new int[3];
                    values[0] = INT_NUM;
                    values[1] = CCT_NUM;
                    values[2] = GM_NUM;
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 3, values), bleDevice);
                } else {
                    int[] values = new int[2];
                    values[0] = INT_NUM;
                    values[1] = CCT_NUM;
                    LogUtils.e("设置参数 " + values[0] + ", " + values[1]);
                    if (DeviceConfigUtil.getCommandType(bleDevice.getLightType()) == 0) {
                        sendDataByOldDeviceSplit(values, bleDevice);
                    } else {
                        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 2, values), bleDevice);
                    }
                }
            }
        } else if (isGroup) {
            LogUtils.d(viewModel.rgbFragment.mCurrentCH);
            // With mCurrentCH -1, devices from getOldBleBleDevice get the split writes. Those from
            // getBleBleDevice get one five-value write, skipped when that list is empty.
            if (viewModel.rgbFragment.mCurrentCH == -1) {
                int[] values = new int[2];
                values[0] = INT_NUM;
                values[1] = CCT_NUM;
                Log.e(TAG, "mCurrentSelcetDevices---->" + mCurrentSelcetDevices.toString());
                oldBleBleDevice = BleDeviceFilter.getOldBleBleDevice(mCurrentSelcetDevices);
                bleBleDevice = BleDeviceFilter.getBleBleDevice(mCurrentSelcetDevices);
                for (BleDevice bleDevice : oldBleBleDevice) {
                    LogUtils.e("老设备协议" + bleDevice.toString());
                    sendDataByOldDeviceSplit(values, bleDevice);
                }
                if (!bleBleDevice.isEmpty()) {
                    values = new int[5];
                    values[0] = INT_NUM;
                    values[1] = CCT_NUM;
                    values[2] = GM_NUM;
                    values[3] = dimmingCurveType;
                    values[4] = INT_UNIT_NUM;
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 5, values), bleBleDevice);
                }
            } else {
                // With a channel selected, the five-value write goes to the getBleBleDevice list,
                // and the channel command also goes to the first infinity device when one exists.
                int[] values = new int[5];
                values[0] = INT_NUM;
                values[1] = CCT_NUM;
                values[2] = GM_NUM;
                values[3] = dimmingCurveType;
                values[4] = INT_UNIT_NUM;
                oldBleBleDevice = BleDeviceFilter.getOldBleBleDevice(mCurrentSelcetDevices);
                for (BleDevice bleDevice : oldBleBleDevice) {
                    LogUtils.e("老设备协议" + bleDevice.toString());
                    sendDataByOldDeviceSplit(values, bleDevice);
                }
                bleBleDevice = BleDeviceFilter.getBleBleDevice(mCurrentSelcetDevices);
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 5, values), bleBleDevice);
                if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1GroupLightValue(147, 5, 135, viewModel.rgbFragment.mCurrentCH, values), App.getInstance().user.mInfinityDeviceList.get(0));
                }
            }
        } else {
            LogUtils.d(mCurrentSelcetDevices);
            // Returns before the flags below are cleared, so isSetINT and isSetCCT stay set for
            // the next send.
            if (mCurrentSelcetDevices == null || mCurrentSelcetDevices.size() <= 0 || mCurrentSelcetDevices.get(0).getMac() == null) {
                return;
            }
            LightDevice2 device = LightDataHelper.getDeviceByMac(mCurrentSelcetDevices.get(0).getMac());
            // When isRBG1In is set, the single device is reached through the first infinity
            // device, using command 144 with the device MAC.
            if (viewModel.rgbFragment.isRBG1In) {
                int[] values = new int[5];
                values[0] = INT_NUM;
                values[1] = CCT_NUM;
                values[2] = GM_NUM;
                values[3] = dimmingCurveType;
                values[4] = INT_UNIT_NUM;
                if (device != null && App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                    // device is checked here since getDeviceByMac may return null.
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1EffectValue(144, 5, 135, values, device.getDeviceMac()), App.getInstance().user.mInfinityDeviceList.get(0));
                }
            } else if (device != null && DeviceConfigUtil.getCommandType(device.getDeviceType()) == 0) {
                int[] values = new int[2];
                values[0] = INT_NUM;
                values[1] = CCT_NUM;
                sendDataByOldDeviceSplit(values, mCurrentSelcetDevices.get(0));
            } else if (device != null && DeviceConfigUtil.getCommandType(device.getDeviceType()) == 1 && DeviceConfigUtil.haveGM(device.getDeviceType())) {
                int[] values = new int[5];
                values[0] = INT_NUM;
                values[1] = CCT_NUM;
                values[2] = GM_NUM;
                values[3] = dimmingCurveType;
                values[4] = INT_UNIT_NUM;
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 5, values), mCurrentSelcetDevices);
            } else {
                int[] values = new int[2];
                values[0] = INT_NUM;
                values[1] = CCT_NUM;
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 2, values), mCurrentSelcetDevices);
            }
        }
        // Reset after each send so the next old-device split only writes the values edited since
        // then.
        isSetINT = false;
        isSetCCT = false;
        fromEffect = false;
    }

    private void setViewVisiable(boolean visible) {
        // True shows only the manual controls, because the match branch has already hidden the
        // camera widgets. False restores the camera widgets, the "match" tag and the button text,
        // and hides the controls.
        if (visible) {
            binding.scrollView.setVisibility(View.VISIBLE);
        } else {
            binding.closeButton.setTag("match");
            binding.extraRow.setVisibility(View.VISIBLE);
            binding.cancelText.setVisibility(View.VISIBLE);
            binding.confirmText.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.GONE);
            binding.closeButton.setText(getString(2131756086));
            binding.scrollView.setVisibility(View.GONE);
        }
    }

    /**
     * Absolute GM offset from the neutral value 50, for display
     */
    private String getGmNum(int num) {
        // For example, 47 gives "3" and 53 gives "3". getGmNumUnit supplies the sign, so updateUi
        // shows "-3" and "+3".
        int i = num - 50;
        if (i > 0) {
            return "" + i;
        } else if (i == 0) {
            return "0";
        } else {
            return "" + (50 - num);
        }
    }

    private String getGmNumUnit(int num) {
        // Sign for the GM label: "+" above 50, "-" below, and empty at 50, so neutral reads as
        // "0".
        int i = num - 50;
        if (i > 0) {
            return "+";
        } else if (i == 0) {
            return "";
        } else {
            return "-";
        }
    }

    /**
     * Clamps a CCT value to the range 1600K..10000K
     */
    private int setMinMaxCCT(int value) {
        if (value > 10_000) {
            return 10_000;
        } else if (value < 1_600) {
            return 1_600;
        } else {
            return value;
        }
    }

    private void setGmState(boolean isOpen) {
        // Applies the power state rather than GM state: off dims the root layout to 40% and
        // disables every edit control. closeButton is not in the list, so matching stays
        // available.
        Log.e(TAG,"setGmState--->");
        float cctAlpha = 1.0f;
        if(!isOpen){
            cctAlpha = 0.4f;
        }
        binding.rootLayout.setAlpha(cctAlpha);
        binding.modeButton.setEnabled(isOpen);
        binding.resetButton.setEnabled(isOpen);
        binding.saturationSeekBar.setEnabled(isOpen);
        binding.hueSeekBar.setEnabled(isOpen);
        binding.brightnessSeekBar.setEnabled(isOpen);
        binding.saveButton.setEnabled(isOpen);
        binding.nextButton.setEnabled(isOpen);
        binding.temperatureSeekBar.setEnabled(isOpen);
        binding.fineMinusButton.setEnabled(isOpen);
        binding.prevButton.setEnabled(isOpen);
        binding.scrollView.setEnabled(isOpen);
        binding.playButton.setEnabled(isOpen);
        binding.stopButton.setEnabled(isOpen);
    }

    private void setState(boolean isOpen) {
    }

    /**
     * Rounds to a multiple of 100K and clamps to the device's CCT range
     */
    private int fixCCTValue(int cct) {
        Log.e(TAG, "fixCCTValue----->" + cct + "------maxCCT---" + maxCCT + "-----minCCT----" + minCCT);
        // Only a remainder above 50 rounds up, so 5450 becomes 5400 and 5451 becomes 5500.
        // Clamping comes after rounding, so 10230 with maxCCT 10000 becomes 10200 and then 10000.
        if (cct % 100 != 0) {
            int value = cct % 100;
            if (value > 50) {
                value = cct / 100 + 1;
            } else {
                value = cct / 100;
            }
            cct = value * 100;
        }
        int temp = cct;
        if (cct > maxCCT) {
            temp = maxCCT;
        } else if (cct < minCCT) {
            temp = minCCT;
        }
        return temp;
    }
    
    private Camera getCameraInstance() {
        // Returns null when opening throws, for example when the camera is busy, and callers check
        // for that.
        Camera c = null;
        try {
            c = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return c;
    }
    
    @SuppressLint("ObsoleteSdkInt")
    private void startCameraPreview() {
        // Cancels any pending start so only the last of several quick calls opens the camera, 500
        // ms after it was made. Without the permission it requests it with REQUEST_CAMERA instead
        // of opening.
        delayHandler.removeCallbacksAndMessages(null);
        delayHandler.postDelayed(() -> {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            } else {
                initCamera();
            }
        }, 500);
    }
    
    private void destroyCamera() {
        // Cancelling the delayed start first means a release right after startCameraPreview also
        // stops the camera from opening.
        delayHandler.removeCallbacksAndMessages(null);
        if (camera != null) {
            // The preview is stopped and its callback cleared before release, so no frames reach
            // the preview view after the camera is gone. The view is removed only when a camera
            // was open.
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
            binding.contentFrame.removeView(mCameraPreview);
            mCameraPreview = null;
        }
    }
    
    private void initView() {
        // Groups read their settings by groupId and single devices by deviceMac. Both paths reset
        // INT_NUM to 50, choose presetRow or timerRow, set the GM state and load the CCT range.
        if (isGroup) {
            isUnit1000 = DeviceConfigUtil.getGroupIntTypeNum(viewModel.rgbFragment.groupId);
            if (isUnit1000) {
                INT_NUM = 50;
                binding.presetRow.setVisibility(View.VISIBLE);
                binding.timerRow.setVisibility(View.GONE);
            } else {
                INT_NUM = 50;
                binding.presetRow.setVisibility(View.GONE);
                binding.timerRow.setVisibility(View.VISIBLE);
            }
            
            mGMState = DeviceConfigUtil.getGroupGMState(viewModel.rgbFragment.groupId);
            if (mGMState == 2) {
                binding.temperatureRow.setVisibility(View.VISIBLE);
            } else {
                binding.temperatureRow.setVisibility(View.GONE);
            }
            
            // The range is kept in kelvin for clamping and in hundreds for the step buttons. For
            // example, 2700..6500 gives cctMin 27 and cctMax 65.
            Range<Integer> range = DeviceConfigUtil.getGroupCCTRange(viewModel.rgbFragment.groupId);
            minCCT = range.getLower();
            maxCCT = range.getUpper();
            viewModel.cctMin.set(range.getLower() / 100);
            viewModel.cctMax.set(range.getUpper() / 100);
        } else {
            isUnit1000 = DeviceConfigUtil.intType(viewModel.rgbFragment.deviceMac) == 1;
            if (isUnit1000) {
                INT_NUM = 50;
                binding.presetRow.setVisibility(View.VISIBLE);
                binding.timerRow.setVisibility(View.GONE);
            } else {
                INT_NUM = 50;
                binding.presetRow.setVisibility(View.GONE);
                binding.timerRow.setVisibility(View.VISIBLE);
            }
    
            boolean haveGm = DeviceConfigUtil.haveGM(viewModel.rgbFragment.deviceMac);
            if (haveGm) {
                mGMState = 2;
            } else {
                mGMState = 0;
            }
    
            if (mGMState == 2) {
                binding.temperatureRow.setVisibility(View.VISIBLE);
            } else {
                binding.temperatureRow.setVisibility(View.GONE);
            }
            
            Range<Integer> range = DeviceConfigUtil.getDeviceCCTRange(viewModel.rgbFragment.deviceMac);
            minCCT = range.getLower();
            maxCCT = range.getUpper();
            viewModel.cctMin.set(range.getLower() / 100);
            viewModel.cctMax.set(range.getUpper() / 100);
        }

        // Runs on every resume. Each setter replaces the previous listener, so the listeners never
        // stack.
        initSbListener();
        initOnClick();
        // Applies the current seekBarIsShow layout.
        mUiHandler.sendEmptyMessage(UPDAT_SEEKBAR_UI);
    }
    
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void resetColorTemperatureSeekBar(boolean needAnimate) {
        Log.e("MATCH-----", "maxCCT-->" + maxCCT + "---minCCT---" + minCCT + "----colorTemp--->" + colorTemp);
        int minCCtTemp = minCCT;
        int maxCCtTemp = maxCCT;
        int temp = colorTemp;
    
        if ((temp - 300) >= minCCT) {
            minCCtTemp = temp - 300;
        } else {
            minCCtTemp = minCCT;
        }
    
        if ((temp + 300) <= maxCCT) {
            maxCCtTemp = temp + 300;
        } else {
            maxCCtTemp = maxCCT;
        }
    
        viewModel.cctMin.set(minCCtTemp / 100);
        viewModel.cctMax.set(maxCCtTemp / 100);
    
        binding.brightnessSeekBar.setMax(maxCCtTemp / 100);
        binding.brightnessSeekBar.setMin(minCCtTemp / 100);
        binding.brightnessSeekBar.setProgress((minCCtTemp + 300) / 100, needAnimate);

        // Also sets INT_NUM and GM_NUM to 50 but leaves INT_UNIT_NUM unchanged, then forces a send
        // of the new values.
        CCT_NUM = colorTemp / 100;
        CommandTimer.needUpdate = true;
        isSetCCT = true;
        INT_NUM = 50;
        GM_NUM = 50;
        mUiHandler.sendEmptyMessage(UPDAT_UI);
    }

    private void updateUi() {
        // The fields are the source of truth, and the bars are set from them here. Calls from code
        // report fromUser as false, so the listeners do not loop back.
        if (isUnit1000) {
            binding.valueText.setText(getResources().getString(2131756159) + ": " + String.valueOf(INT_NUM) + "." + String.valueOf(INT_UNIT_NUM) + "%");
        } else {
            binding.valueText.setText(getResources().getString(2131756159) + ": " + String.valueOf(INT_NUM) + "%");
        }
        // CCT_NUM is in hundreds, so 55 is shown as 5500K.
        binding.unitText.setText(getResources().getString(2131755239) + ": " + String.valueOf(CCT_NUM * 100) + "K");
        binding.hintText.setText(getResources().getString(2131755309) + ": " + getGmNumUnit(GM_NUM) + getGmNum(GM_NUM));
        binding.hueSeekBar.setProgress(INT_NUM);
        binding.saturationSeekBar.setProgress(INT_NUM * 10 + INT_UNIT_NUM);
        binding.brightnessSeekBar.setProgress(CCT_NUM);
        binding.temperatureSeekBar.setProgress(GM_NUM);
    }

}
