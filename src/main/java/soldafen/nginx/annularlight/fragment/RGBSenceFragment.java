/*
 * Drives the intensity and effect controls for two effect slots and sends the chosen state to the
 * selected BLE devices. The parent fragment's isCustomEffectTwo flag picks the active slot. Slot 0
 * keeps its intensity in viewModel.progress1 and its effect type and mode at index 0 of the
 * parent's mCurrentEffect and mCurrentABC arrays; slot 1 uses progress2 and index 1. initViewData
 * restores both slots from the group's or device's saved scene JSON, then after a delay redraws
 * the page for the active slot. The seek bar, the up/down buttons, slot switches and notify
 * callbacks all end in viewModel.sendData with the list from initDevices. onFragmentResume sets
 * isVisible and onFragmentPause clears it, which gates sends from the lifecycle and slot events;
 * favorites store the active slot with effect type -1, the marker the restore path checks.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tuya.sdk.log.R;
import com.youth.banner.WeakHandler;

import java.util.ArrayList;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.viewmodel.RGBSenceViewModel;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

import unnamed.EffectRecord;
import unnamed.FavoriteRecord;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.ConfirmDialog;
import unnamed.EditDialog;
import unnamed.GroupData;
import unnamed.CctJsonUtil;
import unnamed.LightEffectClickListener;
import unnamed.FragmentRgbSenceBinding;
import unnamed.LedDeviceBean;
import unnamed.SendTimer;
import unnamed.DeviceManager;

public class RGBSenceFragment extends LazyLoadingFragment<FragmentRgbSenceBinding, RGBSenceViewModel> implements LightEffectClickListener, RgbMainContrlViewModel.NotifyCallback {
    private static final String TAG = "RGBSenceFragment";
    /**
     * Runs the delayed sends: the final seek bar value, the page init 350 ms after initViewData,
     * and the retry in sendLastData.
     */
    private final WeakHandler mHandler = new WeakHandler();
    /**
     * Message codes for mUiHandler: SHOW opens the edit dialog, and DISS closes it.
     */
    private static final int UPDAT_UI_DIALOG_SHOW = 10001;
    private static final int UPDAT_UI_DIALOG_DISS = 10002;
    /**
     * Never read in this class; initFavData and the save methods use parameters and locals of the
     * same name instead.
     */
    private SceneDataBean sceneDataBean = null;
    private EditDialog editDialog = null;
    /**
     * Set by initDevices. initViewData reads it to pick between the group's saved scenes and the
     * single device's saved scenes.
     */
    private boolean isGroup;
    /**
     * True between onFragmentResume and onFragmentPause. While it is false, initPageAndSendData,
     * the slot switches, the favorite button and onNotifyCallback send or save nothing.
     */
    private boolean isVisible;



    @SuppressLint("HandlerLeak")
    private Handler mUiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDAT_UI_DIALOG_SHOW:
                    // Showing also schedules DISS 1020 ms later, so the dialog closes itself after
                    // about a second.
                    toShowDialogStation();
                    mUiHandler.sendEmptyMessageDelayed(UPDAT_UI_DIALOG_DISS, 1020);
                    break;
                case UPDAT_UI_DIALOG_DISS:
                    // Null until the first SHOW. DISS arriving before any dialog exists does
                    // nothing.
                    if (editDialog != null) {
                        editDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public void toShowDialogStation() {
        // Raises the shared SendTimer flag before the dialog appears, so other code reading it
        // sees the dialog as already showing.
        SendTimer.dialogShowing = true;
        editDialog = new EditDialog(getContext(), 3, 0);
        editDialog.setOnlyCount(getResources().getString(2131755104));
        editDialog.show();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493030;
    }

    @Override
    public int initVariableId() {
        return 19;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: ---------");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e(TAG, "onViewCreated: ----");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ----");
    }

    @Override
    public void initData() {
        super.initData();
        Log.e(TAG, "initData: ----");
        initViewData();
    }

    @Override
    public void initViewObservable() {
        // The observer is tied to this fragment's lifecycle. Each integer pushed to sendTrigger is
        // sent with whatever device list is current at that moment, not the list at registration
        // time.
        viewModel.sendTrigger.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                viewModel.sendData(integer, mCurrentSelcetDevices);
            }
        });
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list reach
     * every send and save. Call this before initViewData runs, or the restore uses the default
     * isGroup of false and sends go to the initial empty list.
     */
    public void initDevices(boolean isGroup, ArrayList<BleDevice> mCurrentSelcetDevices) {
        this.isGroup = isGroup;
        this.mCurrentSelcetDevices = mCurrentSelcetDevices;
    }

    // 初始化收藏数据
    public void initFavData(SceneDataBean sceneDataBean) {
        Log.e(TAG, "initFavData: ----------------");
        viewModel.resetAllEffectButtonStaus();

        // setProgress from code reports fromUser as false, so the seek bar listener does not send
        // this value.
        binding.intensitySeekBar.setProgress(sceneDataBean.getINT_NUM());
        viewModel.progressText.set(sceneDataBean.getINT_NUM() + "");
        if (!viewModel.mainFragment.isCustomEffectTwo) {
            viewModel.mainFragment.mCurrentEffect[0] = sceneDataBean.getOLD_EFFECT_TYPE();
            viewModel.mainFragment.mCurrentABC[0] = sceneDataBean.getOLD_EFFECT_MODE();
            viewModel.progress1 = sceneDataBean.getINT_NUM();
        } else {
            viewModel.mainFragment.mCurrentEffect[1] = sceneDataBean.getOLD_EFFECT_TYPE();
            viewModel.mainFragment.mCurrentABC[1] = sceneDataBean.getOLD_EFFECT_MODE();
            viewModel.progress2 = sceneDataBean.getINT_NUM();
        }

        switch (sceneDataBean.getOLD_EFFECT_TYPE()) {
            case 0:
                binding.btnEffectType1.setSelected(true);
                viewModel.label1.set(App.getInstance().getResources().getString(2131755020));
                viewModel.label2.set(App.getInstance().getResources().getString(2131755008));
                viewModel.label3.set(App.getInstance().getResources().getString(2131755011));
                break;
            case 1:
                binding.btnEffectType2.setSelected(true);
                viewModel.label1.set(App.getInstance().getResources().getString(2131755012));
                viewModel.label2.set(App.getInstance().getResources().getString(2131755019));
                viewModel.label3.set(App.getInstance().getResources().getString(2131755009));
                break;
            case 2:
                binding.btnEffectType3.setSelected(true);
                viewModel.label1.set(App.getInstance().getResources().getString(2131755014));
                viewModel.label2.set(App.getInstance().getResources().getString(2131755018));
                viewModel.label3.set(App.getInstance().getResources().getString(2131755021));
                break;
        }

        switch (sceneDataBean.getOLD_EFFECT_MODE()) {
            case 1:
                binding.btnEffectModeA.setSelected(true);
                break;
            case 2:
                binding.btnEffectModeB.setSelected(true);
                break;
            case 3:
                binding.btnEffectModeC.setSelected(true);
                break;
        }

        // Flat index of type and mode, as type*3+mode. For example, type 1 with mode 2 gives 5,
        // and the range is 1..9 for types 0..2 and modes 1..3.
        viewModel.effectIndex.set(sceneDataBean.getOLD_EFFECT_TYPE() * 3 + sceneDataBean.getOLD_EFFECT_MODE());

    }

    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();


    public void initViewData() {
        Log.e(TAG, "initViewData: ----");
        // The cast throws if the parent is any other fragment type. Every later access to
        // viewModel.mainFragment depends on this assignment, so initViewData must run before the
        // click handlers, seek bar or slot switches are used.
        viewModel.mainFragment = (RgbMainContrlFragment) getParentFragment();
        LedDeviceBean mDevice = RgbMainContrlFragment.newDev;
        // Order matters to the view model: the three type buttons come first, then modes A, B and
        // C.
        viewModel.setButtons(new View[]{binding.btnEffectType1, binding.btnEffectType2, binding.btnEffectType3, binding.btnEffectModeA, binding.btnEffectModeB, binding.btnEffectModeC});

        binding.intensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags send while moving, so programmatic setProgress calls from the
                // buttons and restore paths do not echo back to the devices.
                if(fromUser){
                    seekBarSendData(0,progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The 120 ms delay lets the last drag send finish first. isStop=1 bypasses the
                // unchanged-value check in seekBarSendData, so the final value is always sent once
                // more.
                mHandler.postDelayed(()-> seekBarSendData(1,seekBar.getProgress()),120);
            }
        });

        // The up and down buttons clamp the active slot's intensity to 0..100 and send it
        // themselves. The seek bar listener will not send these changes, since setProgress here is
        // not from the user.
        binding.btnIntensityUp.setOnClickListener((v)->{
            if(!viewModel.mainFragment.isCustomEffectTwo){
                // At 100 the click is ignored entirely: no UI update and no send.
                if(viewModel.progress1<100){
                    viewModel.progress1++;
                    binding.intensitySeekBar.setProgress(viewModel.progress1);
                    viewModel.progressText.set(viewModel.progress1+"");
                    viewModel.sendData(viewModel.mainFragment.mCurrentABC[0],mCurrentSelcetDevices);
                }
            }else{
                if(viewModel.progress2<100){
                    viewModel.progress2++;
                    binding.intensitySeekBar.setProgress(viewModel.progress2);
                    viewModel.progressText.set(viewModel.progress2+"");
                    viewModel.sendData(viewModel.mainFragment.mCurrentABC[1],mCurrentSelcetDevices);
                }
            }


        });

        binding.btnIntensityDown.setOnClickListener((v)->{
            if(!viewModel.mainFragment.isCustomEffectTwo){
                // At 0 the click is ignored entirely, mirroring the upper bound in btnIntensityUp.
                if(viewModel.progress1>0){
                    viewModel.progress1--;
                    binding.intensitySeekBar.setProgress(viewModel.progress1);
                    viewModel.progressText.set(viewModel.progress1+"");
                    viewModel.sendData(viewModel.mainFragment.mCurrentABC[0],mCurrentSelcetDevices);
                }
            }else{
                if(viewModel.progress2>0){
                    viewModel.progress2--;
                    binding.intensitySeekBar.setProgress(viewModel.progress2);
                    viewModel.progressText.set(viewModel.progress2+"");
                    viewModel.sendData(viewModel.mainFragment.mCurrentABC[1],mCurrentSelcetDevices);
                }
            }

        });

        if (isGroup) {
            // The group's saved scenes are looked up by the parent's static groupHeaderPosition,
            // and a null entry leaves both slots as they are.
            GroupData groupData_mDevice = App.getInstance().group_Data.get(RgbMainContrlFragment.groupHeaderPosition);
            if (groupData_mDevice != null) {
                if(groupData_mDevice.getScene1()!=null){
                    SceneDataBean sceneDataBean1 = CctJsonUtil.getSceneDataJsonToBean(groupData_mDevice.getScene1());
                    Log.e(TAG, "initViewData: scence1 -> "+sceneDataBean1 );
                    // Only scenes marked with EFFECT_TYPE -1 are restored. saveEffect,
                    // saveFavorites and onPause write that marker, so scenes saved with any other
                    // effect type leave the slot unchanged.
                    if(sceneDataBean1.getEFFECT_TYPE()==-1){
                        viewModel.mainFragment.mCurrentEffect[0] = sceneDataBean1.getOLD_EFFECT_TYPE();
                        viewModel.mainFragment.mCurrentABC[0] = sceneDataBean1.getOLD_EFFECT_MODE();
                        viewModel.progress1 = sceneDataBean1.getINT_NUM();
                    }

                }

                if(groupData_mDevice.getScene2()!=null){
                    SceneDataBean sceneDataBean2 = CctJsonUtil.getSceneDataJsonToBean(groupData_mDevice.getScene2());
                    Log.e(TAG, "initViewData: scence2 -> "+sceneDataBean2 );
                    if(sceneDataBean2.getEFFECT_TYPE()==-1){
                        viewModel.mainFragment.mCurrentEffect[1] = sceneDataBean2.getOLD_EFFECT_TYPE();
                        viewModel.mainFragment.mCurrentABC[1] = sceneDataBean2.getOLD_EFFECT_MODE();
                        viewModel.progress2 = sceneDataBean2.getINT_NUM();
                    }
                }
            }

        } else {
            // For a single light, the saved scenes come from the device record that matches the
            // app's current device MAC.
            LedDeviceBean ledDeviceBean = DeviceManager.getDeviceByMac(App.getInstance().mDevice.getMac());
            if (ledDeviceBean != null) {
                if(ledDeviceBean.getScence1()!=null){
                    SceneDataBean sceneDataBean1 = CctJsonUtil.getSceneDataJsonToBean(ledDeviceBean.getScence1());
                    if(sceneDataBean1.getEFFECT_TYPE()==-1){
                        viewModel.mainFragment.mCurrentEffect[0] = sceneDataBean1.getOLD_EFFECT_TYPE();
                        viewModel.mainFragment.mCurrentABC[0] = sceneDataBean1.getOLD_EFFECT_MODE();
                        viewModel.progress1 = sceneDataBean1.getINT_NUM();
                    }
                }
                if(ledDeviceBean.getScence2()!=null){
                    SceneDataBean sceneDataBean2 = CctJsonUtil.getSceneDataJsonToBean(ledDeviceBean.getScence2());
                    if(sceneDataBean2.getEFFECT_TYPE()==-1){
                        viewModel.mainFragment.mCurrentEffect[1] = sceneDataBean2.getOLD_EFFECT_TYPE();
                        viewModel.mainFragment.mCurrentABC[1] = sceneDataBean2.getOLD_EFFECT_MODE();
                        viewModel.progress2 = sceneDataBean2.getINT_NUM();
                    }
                }
            }
        }
        // The page redraw and first send are delayed 350 ms and run through mHandler rather than
        // inline.
        mHandler.postDelayed(()-> initPageAndSendData(),350);
    }

    /**
     * isStop 0 is a live drag, and a value equal to the stored intensity is dropped to avoid
     * duplicate sends. Any other call stores the value, sends the active slot's mode and then
     * updates the text. For example, dragging from 40 to 41 sends once, and a repeated 41 is
     * skipped.
     */
    private void seekBarSendData(int isStop,int progress){
        if(!viewModel.mainFragment.isCustomEffectTwo){
            if(viewModel.progress1 ==progress&&isStop==0)return;
            viewModel.progress1 = progress;
            viewModel.sendData(viewModel.mainFragment.mCurrentABC[0],mCurrentSelcetDevices);
        }else{
            if(viewModel.progress2 ==progress&&isStop==0)return;
            viewModel.progress2 = progress;
            viewModel.sendData(viewModel.mainFragment.mCurrentABC[1],mCurrentSelcetDevices);
        }
        viewModel.progressText.set(progress+"");
    }

    /**
     * Mirrors initFavData, but reads the type, mode and intensity already in the arrays and
     * progress fields. It sends only if the fragment is visible, so a hidden page is redrawn
     * without writing to the devices.
     */
    private void initPageAndSendData() {
        if (!viewModel.mainFragment.isCustomEffectTwo) {
            Log.e(TAG, "initViewData: 界面1 INT_NUM = " + viewModel.progress1);
            viewModel.progressText.set(viewModel.progress1+"");
            binding.intensitySeekBar.setProgress(viewModel.progress1);
            switch (viewModel.mainFragment.mCurrentEffect[0]) {
                case 0:
                    binding.btnEffectType1.setSelected(true);
                    viewModel.label1.set(App.getInstance().getResources().getString(2131755020));
                    viewModel.label2.set(App.getInstance().getResources().getString(2131755008));
                    viewModel.label3.set(App.getInstance().getResources().getString(2131755011));
                    break;
                case 1:
                    binding.btnEffectType2.setSelected(true);
                    viewModel.label1.set(App.getInstance().getResources().getString(2131755012));
                    viewModel.label2.set(App.getInstance().getResources().getString(2131755019));
                    viewModel.label3.set(App.getInstance().getResources().getString(2131755009));
                    break;
                case 2:
                    binding.btnEffectType3.setSelected(true);
                    viewModel.label1.set(App.getInstance().getResources().getString(2131755014));
                    viewModel.label2.set(App.getInstance().getResources().getString(2131755018));
                    viewModel.label3.set(App.getInstance().getResources().getString(2131755021));
                    break;
            }

            switch (viewModel.mainFragment.mCurrentABC[0]) {
                case 1:
                    binding.btnEffectModeA.setSelected(true);
                    break;
                case 2:
                    binding.btnEffectModeB.setSelected(true);
                    break;
                case 3:
                    binding.btnEffectModeC.setSelected(true);
                    break;
            }
            if(isVisible)viewModel.sendData(viewModel.mainFragment.mCurrentABC[0],mCurrentSelcetDevices);

            // Same type*3+mode index as in initFavData, computed here for slot 0.
            viewModel.effectIndex.set(viewModel.mainFragment.mCurrentEffect[0] * 3 + viewModel.mainFragment.mCurrentABC[0]);

        } else {
            Log.e(TAG, "initViewData: 界面2 INT_NUM2 = " + viewModel.progress2);
            viewModel.progressText.set(viewModel.progress2+"");
            binding.intensitySeekBar.setProgress(viewModel.progress2);
            switch (viewModel.mainFragment.mCurrentEffect[1]) {
                case 0:
                    binding.btnEffectType1.setSelected(true);
                    viewModel.label1.set(App.getInstance().getResources().getString(2131755020));
                    viewModel.label2.set(App.getInstance().getResources().getString(2131755008));
                    viewModel.label3.set(App.getInstance().getResources().getString(2131755011));
                    break;
                case 1:
                    binding.btnEffectType2.setSelected(true);
                    viewModel.label1.set(App.getInstance().getResources().getString(2131755012));
                    viewModel.label2.set(App.getInstance().getResources().getString(2131755019));
                    viewModel.label3.set(App.getInstance().getResources().getString(2131755009));
                    break;
                case 2:
                    binding.btnEffectType3.setSelected(true);
                    viewModel.label1.set(App.getInstance().getResources().getString(2131755014));
                    viewModel.label2.set(App.getInstance().getResources().getString(2131755018));
                    viewModel.label3.set(App.getInstance().getResources().getString(2131755021));
                    break;
            }

            switch (viewModel.mainFragment.mCurrentABC[1]) {
                case 1:
                    binding.btnEffectModeA.setSelected(true);
                    break;
                case 2:
                    binding.btnEffectModeB.setSelected(true);
                    break;
                case 3:
                    binding.btnEffectModeC.setSelected(true);
                    break;
            }
            if(isVisible)viewModel.sendData(viewModel.mainFragment.mCurrentABC[1],mCurrentSelcetDevices);
            // Same type*3+mode index, computed here for slot 1.
            viewModel.effectIndex.set(viewModel.mainFragment.mCurrentEffect[1] * 3 + viewModel.mainFragment.mCurrentABC[1]);
        }
    }

    @Override
    public void onEffectBn_Click(String modeLine, int colorModeIndex) {

    }

    /**
     * Switches to slot 0 and shows its intensity and mode. Unlike onEffectBn_Two, it does not
     * replace an unset type or mode with a default; RealSendLastData does that on the next resume
     * or notify.
     */
    @Override
    public void onEffectBn_One() {
        if(viewModel!=null){
            viewModel.mainFragment.isCustomEffectTwo = false;
            viewModel.resetAllEffectButtonStaus();
            binding.intensitySeekBar.setProgress(viewModel.progress1);
            viewModel.progressText.set(viewModel.progress1+"");
            viewModel.setEffectImageStatus(viewModel.mainFragment.mCurrentABC[0]);
            if(isVisible)viewModel.sendData(viewModel.mainFragment.mCurrentABC[0],mCurrentSelcetDevices);
        }else{
            Log.e(TAG, "onEffectBn_One: viewmodel为null");
        }

    }

    @Override
    public void onEffectBn_Two() {
        if(viewModel!=null){
            viewModel.mainFragment.isCustomEffectTwo = true;
            viewModel.resetAllEffectButtonStaus();
            // A slot that was never set has effect type -1 and mode 0. These defaults make it type
            // 0 with mode A (1) before anything is shown or sent.
            if (viewModel.mainFragment.mCurrentEffect[1] == -1) viewModel.mainFragment.mCurrentEffect[1] = 0;
            if (viewModel.mainFragment.mCurrentABC[1] == 0) viewModel.mainFragment.mCurrentABC[1] = 1;
            binding.intensitySeekBar.setProgress(viewModel.progress2);
            viewModel.progressText.set(viewModel.progress2+"");
            viewModel.setEffectImageStatus(viewModel.mainFragment.mCurrentABC[1]);
            if(isVisible)viewModel.sendData(viewModel.mainFragment.mCurrentABC[1],mCurrentSelcetDevices);
        }else{
            Log.e(TAG, "onEffectBn_Two: viewmodel为null");
        }

    }

    // 收藏按钮事件
    @Override
    public void onFavoriteBn_Click(String modeLine, int colorModeIndex) {
        // Hidden pages ignore the button, so only the visible effect page records a favorite.
        if(isVisible){
            Log.e("TAG", "onFavoriteBn_Click--->" + modeLine);
            // The name comes from DeviceManager.getUsefulName with category 3, the same number
            // saveEffect and saveFavorites store as the record type. Both records share this name.
            String useName = DeviceManager.getUsefulName(modeLine, 3);
            saveEffect(useName);
            saveFavorites(useName);
        }

    }

    private void saveEffect(String useName) {
        // Nothing is saved without selected devices. The record is written only when either slot's
        // entry in the parent's mCurrentMode equals 2.
        if (mCurrentSelcetDevices.size() == 0) return;
        if (viewModel.mainFragment.mCurrentMode[1] == 2 || viewModel.mainFragment.mCurrentMode[0] == 2) {
            final EffectRecord lightEffect = new EffectRecord();
            lightEffect.setCollectName(useName);
            lightEffect.setUserEmail(App.getInstance().user.getEmail());
            lightEffect.setType(3);
            SceneDataBean sceneDataBean = new SceneDataBean();
            // -1 is the marker that initViewData checks before restoring OLD_EFFECT_TYPE,
            // OLD_EFFECT_MODE and INT_NUM from a saved scene.
            sceneDataBean.setEFFECT_TYPE(-1);
            // INT_NUM is taken from the intensity of the active slot.
            sceneDataBean.setINT_NUM(viewModel.mainFragment.isCustomEffectTwo ? viewModel.progress2 : viewModel.progress1);
            // Type and mode come from the same slot as INT_NUM, so the saved scene describes one
            // slot consistently.
            if (!viewModel.mainFragment.isCustomEffectTwo) {
                sceneDataBean.setOLD_EFFECT_TYPE(viewModel.mainFragment.mCurrentEffect[0]);
                sceneDataBean.setOLD_EFFECT_MODE(viewModel.mainFragment.mCurrentABC[0]);
            } else {
                sceneDataBean.setOLD_EFFECT_TYPE(viewModel.mainFragment.mCurrentEffect[1]);
                sceneDataBean.setOLD_EFFECT_MODE(viewModel.mainFragment.mCurrentABC[1]);
            }
            String jsonStr = CctJsonUtil.getSceneBeanToJson(sceneDataBean);
            lightEffect.setColorEffect(jsonStr);
            lightEffect.setDataTime(System.currentTimeMillis());
            Log.e(TAG, "onFavoriteBn_Click--lightEffect->" + lightEffect.toString());
            lightEffect.save();
        }
    }

    /**
     * Saves the same scene as saveEffect, plus the selected devices' MACs and nicknames. It uses
     * the same device-count and mode checks.
     */
    private void saveFavorites(String useName) {
        if (mCurrentSelcetDevices.size() == 0) return;
        if (viewModel.mainFragment.mCurrentMode[1] == 2 || viewModel.mainFragment.mCurrentMode[0] == 2) {
            FavoriteRecord favoriteRecord = new FavoriteRecord();
            favoriteRecord.setCollectName(useName);
            favoriteRecord.setUserEmail(App.getInstance().user.getEmail());
            StringBuilder devicesMacTemp = new StringBuilder();
            StringBuilder devicesNameTemp = new StringBuilder();
            // Each entry gets a trailing comma, and the last one is cut off below. For example,
            // devices AA and BB give "AA,BB". The empty-list return above keeps the delete from
            // running on an empty builder.
            for (BleDevice leDeviceBean : mCurrentSelcetDevices) {
                devicesMacTemp.append(leDeviceBean.getMac()).append(",");
                devicesNameTemp.append(leDeviceBean.getNickName()).append(",");
            }
            devicesMacTemp.delete(devicesMacTemp.length() - 1, devicesMacTemp.length());
            devicesNameTemp.delete(devicesNameTemp.length() - 1, devicesNameTemp.length());
            favoriteRecord.setDevicesMac(devicesMacTemp.toString());
            favoriteRecord.setDevicesName(devicesNameTemp.toString());
            favoriteRecord.setGroupType("y,1");
            favoriteRecord.setType(3);
            SceneDataBean sceneDataBean = new SceneDataBean();
            sceneDataBean.setEFFECT_TYPE(-1);
            sceneDataBean.setINT_NUM(viewModel.mainFragment.isCustomEffectTwo ? viewModel.progress2 : viewModel.progress1);
            if (!viewModel.mainFragment.isCustomEffectTwo) {
                sceneDataBean.setOLD_EFFECT_TYPE(viewModel.mainFragment.mCurrentEffect[0]);
                sceneDataBean.setOLD_EFFECT_MODE(viewModel.mainFragment.mCurrentABC[0]);
            } else {
                sceneDataBean.setOLD_EFFECT_TYPE(viewModel.mainFragment.mCurrentEffect[1]);
                sceneDataBean.setOLD_EFFECT_MODE(viewModel.mainFragment.mCurrentABC[1]);
            }

            String jsonStr = CctJsonUtil.getSceneBeanToJson(sceneDataBean);
            favoriteRecord.setColorEffect(jsonStr);
            favoriteRecord.setDataTime(System.currentTimeMillis());
            Log.e(TAG, "onFavoriteBn_Click--lightfavorite->" + favoriteRecord.toString());
            favoriteRecord.save();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * An empty name shows a toast and leaves the dialog open. A non-empty name renames the record,
     * updates it and then closes the dialog.
     */
    private void showRenameDialog(String name, final EffectRecord realEffectRecord) {
        final ConfirmDialog renameDialog = new ConfirmDialog(getActivity());
        renameDialog.setMessage(name);
        renameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        renameDialog.setYesOnclickListener(2131755666, text -> {
            if (text.length() > 0) {
                realEffectRecord.setCollectName(text);
                realEffectRecord.update();
                renameDialog.dismiss();
            } else {
                ToastUtils.showShort(2131755456);
            }
        });
        renameDialog.setNoOnclickListener(R.string.cancel, () -> renameDialog.dismiss());
        renameDialog.show();
    }



    @Override
    public void onPause() {
        super.onPause();
        if(viewModel.mainFragment!=null){
            // Snapshots both slots into the parent's static fields on every pause, with -1 as the
            // second constructor argument, the same marker used when saving scenes. It is skipped
            // when initViewData has not yet set mainFragment.
            RgbMainContrlFragment.sceneDataBean_one = new SceneDataBean(viewModel.progress1,-1,viewModel.mainFragment.mCurrentEffect[0],viewModel.mainFragment.mCurrentABC[0]);
            RgbMainContrlFragment.sceneDataBean_two = new SceneDataBean(viewModel.progress2,-1,viewModel.mainFragment.mCurrentEffect[1],viewModel.mainFragment.mCurrentABC[1]);
        }

    }

    @Override
    protected void onFragmentResume() {
        Log.e(TAG, "onFragmentResume: ----");
        // Registers this fragment with RgbMainContrlViewModel so later notifications call
        // onNotifyCallback. isVisible is set before sendLastData so the resend is not suppressed.
        RgbMainContrlViewModel.setOnNotify(this);
        isVisible = true;
        sendLastData();
    }

    /**
     * Fills in the defaults for an unset active slot (type 0, mode 1), then sends before
     * redrawing. Unlike initPageAndSendData, it does not check isVisible.
     */
    private void RealSendLastData() {
        viewModel.resetAllEffectButtonStaus();
        if (!viewModel.mainFragment.isCustomEffectTwo) {
            if (viewModel.mainFragment.mCurrentEffect[0] == -1) viewModel.mainFragment.mCurrentEffect[0] = 0;
            if (viewModel.mainFragment.mCurrentABC[0] == 0) viewModel.mainFragment.mCurrentABC[0] = 1;
            viewModel.sendData(viewModel.mainFragment.mCurrentABC[0], mCurrentSelcetDevices);
            viewModel.progressText.set(viewModel.progress1+"");
            binding.intensitySeekBar.setProgress(viewModel.progress1);
            viewModel.setEffectImageStatus(viewModel.mainFragment.mCurrentABC[0]);
        } else {
            if (viewModel.mainFragment.mCurrentEffect[1] == -1) viewModel.mainFragment.mCurrentEffect[1] = 0;
            if (viewModel.mainFragment.mCurrentABC[1] == 0) viewModel.mainFragment.mCurrentABC[1] = 1;
            viewModel.sendData(viewModel.mainFragment.mCurrentABC[1], mCurrentSelcetDevices);
            viewModel.progressText.set(viewModel.progress2+"");
            binding.intensitySeekBar.setProgress(viewModel.progress2);
            viewModel.setEffectImageStatus(viewModel.mainFragment.mCurrentABC[1]);
        }
    }

    public void sendLastData(){
        // When the view model is not ready yet, the send is retried once, 100 ms later, through
        // mHandler.
        if(viewModel==null){
            mHandler.postDelayed(()-> RealSendLastData(),100);
        }else{
            RealSendLastData();
        }
    }

    @Override
    protected void onFragmentPause() {
        Log.e(TAG, "onFragmentPause: ----");
        // Only clears the flag. Delayed tasks already posted still run, but their isVisible checks
        // then skip sending.
        isVisible = false;
    }

    @Override
    public void onNotifyCallback() {
        // The resend waits 100 ms and runs on mUiHandler. If the page is hidden when the
        // notification arrives, it is dropped, not queued.
        if(isVisible)mUiHandler.postDelayed(()-> sendLastData(),100);
    }
}
