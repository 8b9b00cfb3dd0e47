/*
 * Drives a lighting-control page that sends an intensity value, a CCT value and sometimes a GM
 * value over BLE to one device, a group, a channel or a multi-device selection. The host first
 * hands over the target through initDevices, and initData then loads the starting values from the
 * stored JSON of the current device or group. Seek bar and button input change INT_NUM and post
 * UPDAT_UI to mUiHandler, which sends through setDataToMcu and then redraws through updateUi only
 * while the page is shown and CommandTimer.needUpdate is set. Two scene beans hold separate value
 * sets that the scene buttons swap, and onPause publishes both to static fields of
 * PSMainControlFragment.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Range;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.viewmodel.PSCctControlViewModel;

import unnamed.CommandTimer;
import unnamed.UserLightEffect;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.UserLightFavorites;
import unnamed.ControlBindingBase2;
import unnamed.GroupEntity;
import unnamed.DeviceConfigUtil;
import unnamed.SceneEventListener;
import unnamed.BleDeviceControl;
import unnamed.JsonUtils;
import unnamed.BleDeviceFilter;
import unnamed.InputDialog2;

public class PSCctControlFragment extends LazyLoadingFragment<ControlBindingBase2, PSCctControlViewModel> implements SceneEventListener {


    private static final String TAG = PSCctControlFragment.class.getSimpleName();

    /**
     * Message codes for mUiHandler: a value send plus redraw, showing the confirmation dialog, and
     * dismissing it.
     */
    private static final int UPDAT_UI = 10000;
    private static final int UPDAT_UI_DIALOG_SHOW = 10001;
    private static final int UPDAT_UI_DIALOG_DISS = 10002;

    /**
     * When true, setDataToMcu goes through each selected device and picks a protocol per device
     * type, ignoring isGroup.
     */
    private boolean isGroupGone;
    private boolean isVisible;

    /**
     * Set from the group config in initView only on the group path; it keeps its value of 0 for
     * single devices.
     */
    private int mGMState = 0;
    private ArrayList<BleDevice> mCurrentSelectDevices = new ArrayList<>();

    private boolean isGroup;

    private boolean isShowVisible;
    private int lightStatus;
    private String[] favoriteData;

    // 默认显示数值
    private int INT_NUM = 50;
    private int CCT_NUM = 32;
    private int GM_NUM = 50;

    private String GM_UNIT = "-";

    private InputDialog2 editDialog = null;

    /**
     * Values for scene one and scene two; the bean that SCENE_ONE selects is overwritten by every
     * updateUi, and the other is kept for switching back.
     */
    private CctDataBean dataOne = new CctDataBean();
    private CctDataBean dataTwo = new CctDataBean();
    private boolean SCENE_ONE = true;

    //合成值
    private String getGmNum(int seekValue) {
        String string = "";
        int key = seekValue - 50;
        if (key > 0) {
            string = string + key;
        } else if (key == 0) {
            string = "0";
        } else {
            string = string + (50 - seekValue);
        }

        return string;
    }
    /**
     * Gives the sign matching getGmNum: 70 gives "+", 30 gives "-", and 50 gives an empty string,
     * so the two joined read "+20", "-20" or "0".
     */
    private String getGmNumUnit(int seekValue) {
        String unit = "";
        int key = seekValue - 50;
        if (key > 0) {
            unit = "+";
        } else if (key == 0) {
            unit =  "";
        } else {
            unit = "-";
        }

        return unit;
    }


    /**
     * 初始化调用数据
     */
    private void initDataPage(){
        if (!isGroup) {
            Log.e(TAG, "Type--->" + PSMainControlFragment.newDev);

            LightDevice2 newDev = PSMainControlFragment.newDev;
            if (newDev != null) {
                if (newDev.getCct1() != null && newDev.getCct2() != null){
                    dataOne = JsonUtils.getCctDataJsonToBean(PSMainControlFragment.newDev.getCct1());
                    dataTwo = JsonUtils.getCctDataJsonToBean(PSMainControlFragment.newDev.getCct2());
                    Log.e(TAG, "initDataPage: 初始化页面数据： dataOne = " + dataOne);
                    Log.e(TAG, "initDataPage: 初始化页面数据： dataTwo = " + dataTwo);
                    // If scene one is active but dataOne failed to parse, control falls through
                    // and dataTwo's values are used; the return stops dataTwo from overriding a
                    // valid dataOne.
                    if (SCENE_ONE){
                        // 背景专属，通过SCENE_ONE来区分哪组数据是正确的
                        if (dataOne != null){
                            INT_NUM = dataOne.getINT_NUM();
                            CCT_NUM = dataOne.getCCT_NUM();
                            GM_NUM = dataOne.getGM_NUM();
                            return;
                        }
                    }
                    if (dataTwo != null){
                        INT_NUM = dataTwo.getINT_NUM();
                        CCT_NUM = dataTwo.getCCT_NUM();
                        GM_NUM = dataTwo.getGM_NUM();
                    }
                } else {
                    INT_NUM = 50;
                    CCT_NUM = 56;
                    GM_NUM = 50;
                }
            }

        } else {
            // The group comes from the shared group list at the header index that
            // RgbMainContrlFragment holds, so that index must be valid before this runs.
            GroupEntity groupEntity = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition);

            if (groupEntity != null) {
                if (groupEntity.getCct1() != null && groupEntity.getCct2() != null){
                    dataOne = JsonUtils.getCctDataJsonToBean(groupEntity.getCct1());
                    dataTwo = JsonUtils.getCctDataJsonToBean(groupEntity.getCct2());
                    Log.e(TAG, "initDataPage: 初始化群组控制页面数据  dataOne = " + dataOne);
                    Log.e(TAG, "initDataPage: 初始化群组控制页面数据  dataTwo = " + dataTwo);
                    // Same choice as the single-device path: a null dataOne falls back to dataTwo
                    // even when scene one is active.
                    if (SCENE_ONE && dataOne != null){
                        INT_NUM = dataOne.getINT_NUM();
                        CCT_NUM = dataOne.getCCT_NUM();
                        GM_NUM = dataOne.getGM_NUM();
                    }else if (dataTwo != null) {
                        INT_NUM = dataTwo.getINT_NUM();
                        CCT_NUM = dataTwo.getCCT_NUM();
                        GM_NUM = dataTwo.getGM_NUM();
                    }

                } else {
                    INT_NUM = 50;
                    CCT_NUM = 56;
                    GM_NUM = 50;
                }
            }

        }
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    private void initView() {
        Log.e(TAG, "initView: ---");

        Typeface.createFromAsset(getContext().getAssets(),
                "fonts/Inter-Black-3.otf");

        // The parent must be a PSMainControlFragment; the cast fails otherwise, and setDataToMcu
        // and the range lookups below read the group id, MAC and channel from it.
        viewModel.mainFragment = (PSMainControlFragment) getParentFragment();
        binding.lableTv.setText(getResources().getString(2131755314));

        //设置最大最小值改变视图
        if (isGroup) {
            Range<Integer> integerRange = DeviceConfigUtil.getGroupCCTRange(viewModel.mainFragment.groupId);
            // The config range is divided by 100 to match the CCT_NUM scale, so a range of
            // 2700..6500 gives min 27 and max 65.
            viewModel.minValue.set(Integer.parseInt(integerRange.getLower().toString()) / 100);
            viewModel.maxValue.set(Integer.parseInt(integerRange.getUpper().toString()) / 100);
            mGMState = DeviceConfigUtil.getGroupGMState(viewModel.mainFragment.groupId);
        } else {

            Range<Integer> groupRange = DeviceConfigUtil.getDeviceCCTRange(viewModel.mainFragment.deviceMac);
            Log.e(TAG, "groupRange--->" + groupRange.toString());
            viewModel.minValue.set(Integer.parseInt(groupRange.getLower().toString()) / 100);
            viewModel.maxValue.set(Integer.parseInt(groupRange.getUpper().toString()) / 100);
        }


        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                INT_NUM = progress;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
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
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });


        // setOnClickListener also posts UPDAT_UI, so two messages are queued here; the first one
        // clears needUpdate, and the second only passes the check if something sets the flag again
        // in between.
        setOnClickListener();

        CommandTimer.needUpdate = true;
        mUiHandler.sendEmptyMessage(UPDAT_UI);

    }

    //设置发送数据
    private void setDataToMcu() {
        LogUtils.e("发送数据");
        int k = 0;
        // In this mode, devices of command type 2 share one channel command that goes to the first
        // infinity device; the counter k makes sure that command is written only once, however
        // many such devices are selected.
        if (isGroupGone) {
            for (BleDevice mp : mCurrentSelectDevices) {
                Log.e(TAG, "Type--->" + mp.getLightType());
                int commandType = DeviceConfigUtil.getCommandType(mp.getDeviceType());
                if (commandType == 2) {
                    if (k == 0) {
                        int[] RGBData = {INT_NUM, CCT_NUM, GM_NUM, 0};
                        if (App.getInstance().user.mInfinityDeviceList.size() != 0) {
                            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1GroupLightValue(147, 0x04, 135, viewModel.mainFragment.mCurrentCH, RGBData), App.getInstance().user.mInfinityDeviceList.get(0));
                        }
                        k++;
                    }

                } else {
                    int[] RGBData = {INT_NUM, CCT_NUM, 0};

                    // Type 0 devices take intensity and CCT as two separate commands, so the
                    // second one is posted 120 ms after the first.
                    if (DeviceConfigUtil.getCommandType(mp.getDeviceType()) == 0) {
                        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(130, 1, RGBData[0]), mp);
                        new Handler().postDelayed(() -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(131, 1, RGBData[1]), mp), 120);
                    } else {
                        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 3, RGBData), mp);
                    }
                }

            }

        } else {
            if (isGroup) {
                //设备组
                if (viewModel.mainFragment.mCurrentCH == -1) {
                    int[] RGBData = {INT_NUM, CCT_NUM, 0};
                    Log.e(TAG, "mCurrentSelcetDevices---->" + mCurrentSelectDevices.toString());
                    List<BleDevice> oldBleBleDevice = BleDeviceFilter.getOldBleBleDevice(mCurrentSelectDevices);
                    ArrayList<BleDevice> bleBleDevice = BleDeviceFilter.getBleBleDevice(mCurrentSelectDevices);
                    //新老设备分发
                    for (BleDevice ble : oldBleBleDevice) {

                        LogUtils.e("老设备协议");

                        new Handler().postDelayed(() -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(130, 1, RGBData[0]), ble), 200);
                        // Both commands for an old device are posted with the same 200 ms delay,
                        // so they queue back to back in posting order.
                        new Handler().postDelayed(() -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(131, 1, RGBData[1]), ble), 200);
                    }
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 3, RGBData), bleBleDevice);
                } else {

                    // A selected channel is driven through the first infinity device only; nothing
                    // is sent when that list is empty.
                    int[] RGBData = {INT_NUM, CCT_NUM, GM_NUM, 0};
                    if (App.getInstance().user.mInfinityDeviceList.size() != 0) {
                        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1GroupLightValue(147, 0x04, 135, viewModel.mainFragment.mCurrentCH, RGBData), App.getInstance().user.mInfinityDeviceList.get(0));
                    }


                }
            } else {
                LightDevice2 lightDevice = LightDataHelper.getDeviceByMac(mCurrentSelectDevices.get(0).getMac());
                if (viewModel.mainFragment.isRBG1In) {
                    int[] RGBData = {INT_NUM, CCT_NUM, GM_NUM, 0};
                    // With isRBG1In set on the parent, the values for this MAC are sent through
                    // the first infinity device instead of to the light itself.
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1EffectValue(144, 4, 135, RGBData, mCurrentSelectDevices.get(0).getMac()), App.getInstance().user.mInfinityDeviceList.get(0));
                } else {
                    if (lightDevice != null && DeviceConfigUtil.getCommandType(lightDevice.getDeviceType()) == 0) {
                        //老设备
                        int[] RGBData = {INT_NUM, CCT_NUM};
                        // The old protocol posts the two values at 200 ms and 400 ms so the device
                        // receives them 200 ms apart.
                        new Handler().postDelayed(() -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(130, 1, RGBData[0]), mCurrentSelectDevices.get(0)), 200);
                        new Handler().postDelayed(() -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(131, 1, RGBData[1]), mCurrentSelectDevices.get(0)), 400);
                    } else {
                        //新设备命令
                        int[] RGBData = {INT_NUM, CCT_NUM, 0};
                        new Handler().postDelayed(() -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 3, RGBData), mCurrentSelectDevices), 200);

                    }
                }

            }
        }
    }


    /**
     * 保存灯光效果
     */
    private void saveEffect(String collectName) {

        if (mCurrentSelectDevices.size() == 0) {
            return;
        }
        UserLightEffect effect = new UserLightEffect();
        effect.setCollectName(collectName);
        effect.setUserEmail(App.getInstance().user.getEmail());
        effect.setGroupType("y,1");
        effect.setType(2);
        effect.setCctRange("5600-5600");
        // The false flag and the three current values are written as JSON into the colour-CCT
        // field; saveFavorites stores the same JSON.
        CctDataBean cctdata = new CctDataBean(INT_NUM, CCT_NUM, GM_NUM, false);
        effect.setColorCct(JsonUtils.getCctBeanToJson(cctdata));
        effect.setDataTime(System.currentTimeMillis());
        effect.setTopTime(System.currentTimeMillis());
        Log.e(TAG, "lightEffect---->" + effect.toString() + "---" + JsonUtils.getCctBeanToJson(cctdata));
        effect.save();

    }

    /**
     * 保存灯光配置
     */
    private void saveFavorites(String collectName) {
        // The early return also guarantees that at least one entry is appended, so deleting the
        // last character below always removes a trailing comma.
        if (mCurrentSelectDevices.size() == 0) {
            return;
        }
        UserLightFavorites favorites = new UserLightFavorites();
        favorites.setCollectName(collectName);
        favorites.setUserEmail(App.getInstance().user.getEmail());
        StringBuilder macs = new StringBuilder();
        StringBuilder name = new StringBuilder();
        for (BleDevice s : mCurrentSelectDevices) {
            macs.append(s.getMac()).append(",");
            name.append(s.getNickName()).append(",");
        }

        // Turns "A,B," into "A,B" for two devices named A and B; the MAC list is trimmed the same
        // way.
        macs.delete(macs.length() - 1, macs.length());
        name.delete(name.length() - 1, name.length());
        favorites.setDevicesMac(macs.toString());
        favorites.setDevicesName(name.toString());
        favorites.setGroupType("y,1");
        favorites.setType(2);
        CctDataBean cctdata = new CctDataBean(INT_NUM, CCT_NUM, GM_NUM, false);
        favorites.setColorCct(JsonUtils.getCctBeanToJson(cctdata));
        favorites.setDataTime(System.currentTimeMillis());
        favorites.setTopTime(System.currentTimeMillis());
        Log.e(TAG, "lightEffect---->" + favorites.toString() + "---" + JsonUtils.getCctBeanToJson(cctdata));
        favorites.save();
    }



    private void setOnClickListener() {

        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (0 <= INT_NUM && INT_NUM < 100) {
                    INT_NUM++;
                    CommandTimer.needUpdate = true;
                }
                // Posted even when the value did not change; in that case needUpdate is left as it
                // was, so no new command is forced.
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 <= INT_NUM && INT_NUM <= 100) {
                    INT_NUM--;
                    CommandTimer.needUpdate = true;
                }
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });

        mUiHandler.sendEmptyMessage(UPDAT_UI);
    }


    @SuppressLint("HandlerLeak")
    private Handler mUiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDAT_UI:
                    //界面还在显示，并且页面添加，并且需要发送
                    Log.e(TAG, "---UPDAT_UI----");
                    Log.e(TAG, "INT_NUM-befor->" + INT_NUM + "---cct-->" + CCT_NUM + "---GM_NUM-->" + GM_NUM);
                    // isShowVisible comes from setUserVisibleHint and isAdded guards the binding;
                    // needUpdate is cleared before sending so that the seek-bar callback raised by
                    // updateUi does not start a second send.
                    if (isShowVisible && isAdded()) {
                        if (CommandTimer.needUpdate) {
                            Log.e(TAG, "INT_NUM-after->" + INT_NUM + "---cct-->" + CCT_NUM + "---GM_NUM-->" + GM_NUM);
                            CommandTimer.needUpdate = false;
                            setDataToMcu();
                            updateUi();
                        }
                    }
                    break;
                case UPDAT_UI_DIALOG_SHOW:
                    toShowDialogStation();
                    // The confirmation dialog closes itself one second after it appears.
                    mUiHandler.sendEmptyMessageDelayed(UPDAT_UI_DIALOG_DISS, 1000);
                    break;
                case UPDAT_UI_DIALOG_DISS:
                    if (editDialog != null) {
                        editDialog.dismiss();
                    }
                    break;
            }
        }
    };


    /**
     * 展示选择dialog
     */

    private void toShowDialogStation() {
        // Setting needUpdate here means the next UPDAT_UI will send the current values again.
        CommandTimer.needUpdate = true;

        editDialog = new InputDialog2(getContext(), 3, 0);
        editDialog.setOnlyCount(getResources().getString(2131755235));
        editDialog.show();
    }

    /**
     * 展示gm调试dialog
     */
    private void toShowGmDialogStation() {

        editDialog = new InputDialog2(getContext(), 6, 0);
        editDialog.setTitle(getContext().getResources().getString(2131756461));
        editDialog.setOnlyCount(getContext().getResources().getString(2131755913));
        editDialog.setYex(getContext().getResources().getString(2131756808));
        editDialog.show();


        // The yes button only closes the dialog; the entered name is ignored.
        editDialog.setYesOnclickListener("", new InputDialog2.YesClickListener() {
            @Override
            public void onYesClick(String name) {


                editDialog.dismiss();

            }
        });
    }



    /**
     * 更新界面
     */
    private void updateUi() {
        binding.coldTv.setText(String.valueOf(INT_NUM));
        binding.wareTv.setText(String.valueOf(CCT_NUM * 100));
        binding.seekBar.setProgress(INT_NUM);

        //设置UI变化的同时同步更新当前场景的数据
        if (SCENE_ONE){
            dataOne.setINT_NUM(INT_NUM);
            dataOne.setCCT_NUM(CCT_NUM);
            dataOne.setGM_NUM(GM_NUM);

        }else {
            dataTwo.setINT_NUM(INT_NUM);
            dataTwo.setCCT_NUM(CCT_NUM);
            dataTwo.setGM_NUM(GM_NUM);
        }
    }



    @Override
    public void initData() {
        Log.e(TAG, "initData: ----");
        //在这里判断是否是群组，设置当前状态
        initDataPage();

    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493205;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    /**
     * fragment调用方法
     */
    public void initDevices(boolean isGroup, boolean isGroupGone, ArrayList<BleDevice> mCurrentSelectDevices) {
        this.isGroup = isGroup;
        this.isGroupGone = isGroupGone;
        this.mCurrentSelectDevices = mCurrentSelectDevices;
    }

    /**
     * 初始化收藏数据
     */
    public void initFavData(CctDataBean cctData) {
        INT_NUM = cctData.getINT_NUM();
        CCT_NUM = cctData.getCCT_NUM();
        // A GM of -1 in the saved data means the current GM_NUM is kept.
        if (cctData.getGM_NUM() != -1) {
            GM_NUM = cctData.getGM_NUM();
        }

        CommandTimer.needUpdate = true;
        mUiHandler.sendEmptyMessage(UPDAT_UI);

    }

    @Override
    public void onEffectBtnOne() {
        String one = "onEffectBn_One click--->";
        Log.e(TAG, one);

        // 将SCENE切换成true
        SCENE_ONE = true;

        // 数据区分切换

        // 把另一组数值保存起来
        dataTwo.setINT_NUM(INT_NUM);
        dataTwo.setCCT_NUM(CCT_NUM);
        dataTwo.setGM_NUM(GM_NUM);
        Log.e(TAG, "get onEffectBn_Two-->" + dataTwo.toString());

        INT_NUM = dataOne.getINT_NUM();
        CCT_NUM = dataOne.getCCT_NUM();
        GM_NUM = dataOne.getGM_NUM();

        if (isShowVisible) {
            CommandTimer.needUpdate = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        }
    }



    @Override
    public void onEffectBtnTwo() {
        String two = "onEffectBn_Two click--->";
        Log.e(TAG, two);

        // 将SCENE切换成false
        SCENE_ONE = false;

        // 把上部的值保存起来
        dataOne.setINT_NUM(INT_NUM);
        dataOne.setCCT_NUM(CCT_NUM);
        dataOne.setGM_NUM(GM_NUM);
        Log.e(TAG, "get onEffectBn_One-->" + dataOne.toString());


        INT_NUM = dataTwo.getINT_NUM();
        CCT_NUM = dataTwo.getCCT_NUM();
        GM_NUM = dataTwo.getGM_NUM();

        if (isShowVisible) {
            CommandTimer.needUpdate = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        }

    }

    @Override
    public void onFavoriteBtnClick(String name) {

        Log.e(TAG, "click avorite");
        if (isVisible) {
            String effectName = LightDataHelper.getEffectUsefulName(LightDataHelper.getCCTCollectName(INT_NUM, CCT_NUM * 100));
            saveEffect(effectName);

            saveFavorites(LightDataHelper.getFavUsefulName(name));
            mUiHandler.sendEmptyMessage(UPDAT_UI_DIALOG_SHOW);
        }


    }

    @Override
    public void onSwitchClick(boolean isEnable) {
        if (isVisible) {
            setState(isEnable);
        }

    }

    /**
     * Full opacity and enabled controls when on; 0.4 opacity and disabled controls when off.
     */
    private void setState(boolean isEnable) {
        float alpha = 0.4f;
        if (isEnable) {
            alpha = 1.0f;
        } else {
            alpha = 0.4f;
        }
        binding.cL.setAlpha(alpha);
        binding.btnAdd.setAlpha(alpha);
        binding.btnMinus.setAlpha(alpha);
        binding.seekBar.setAlpha(alpha);

        if (isEnable) {
            binding.cL.setEnabled(true);
            binding.btnAdd.setEnabled(true);
            binding.btnMinus.setEnabled(true);
            binding.seekBar.setEnabled(true);

        } else {
            binding.cL.setEnabled(false);
            binding.btnAdd.setEnabled(false);
            binding.btnMinus.setEnabled(false);
            binding.seekBar.setEnabled(false);

        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Recorded before calling super, so this flag is already up to date when super runs.
        this.isShowVisible = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);


    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void onFragmentResume() {
        Log.e(TAG, "onFragmentResume: ----");

        isVisible = true;
        initView();
        if (!isGroup){
            LightDevice2 newDev = PSMainControlFragment.newDev;
            if (newDev != null)
            setState(newDev.isSwitchPower());
        }else {
            boolean groupLightPowerState = LightDataHelper.getGroupLightPowerState(App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId());
            setState(groupLightPowerState);
        }

    }

    @Override
    protected void onFragmentPause() {
        // Stops any running CommandTimer timer and makes onSwitchClick and onFavoriteBtnClick
        // ignore events until the next resume.
        CommandTimer.cancelTimer();
        isVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ------------");


    }

    @Override
    public void onPause() {
        // 当用户离开界面时执行 - 数据缓存
        String on = "onPause--->";
        Log.e(TAG, on);

        super.onPause();

        // 获取切换前界面最后的数据，并缓存
        Log.e(TAG, "onStop: dataOne = " + dataOne + " / dataTwo = " + dataTwo);

        // The parent's static fields receive the same bean objects, so later updateUi calls on
        // this page change what the parent holds too.
        if (dataOne != null){
            PSMainControlFragment.cctDataBean_one = dataOne;
        }
        if (dataTwo != null){
            PSMainControlFragment.cctDataBean_two = dataTwo;
        }
    }
}
