/*
 * Drives one scene-control page: three effect buttons, three mode buttons and a 0–100 value bar,
 * with two independent slots chosen by the parent's isCustomEffectTwo flag. Slot state is shared.
 * Effect and mode live in the parent RgbMainContrlFragment's mCurrentEffect and mCurrentABC arrays
 * (index 0 or 1), and the value lives in the view model's modeValueOne or modeValueTwo. initData
 * loads stored scene JSON for a single device or a group into both slots, and 350 ms later it
 * redraws the page from the active slot. Each user change and each visibility replay passes the
 * active slot's mode and the selected device list to viewModel.sendData. A favorite click
 * serialises the active slot into SceneDataBean JSON and saves it both as an effect record and as
 * a favorite record.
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
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.youth.banner.WeakHandler;

import java.util.ArrayList;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.viewmodel.RGBSenceViewModel;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

import unnamed.CommandTimer;
import unnamed.GroupEntity;
import unnamed.InputDialog2;
import unnamed.JsonUtils;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.Scene9ControlBinding;
import unnamed.SceneEventListener;
import com.blankj.utilcode.util.StringUtils;
import unnamed.UserLightEffect;
import unnamed.UserLightFavorites;

public class Scene9ControlFragment extends LazyLoadingFragment<Scene9ControlBinding, RGBSenceViewModel> implements SceneEventListener, RgbMainContrlViewModel.NotifyListener {

    private static final String TAG = "Scene9ControlFragment";
    /**
     * Message codes for mUiHandler. A SHOW message opens the loading dialog and schedules the
     * matching DISS message.
     */
    private static final int UPDAT_UI_DIALOG_SHOW = 10001;
    private static final int UPDAT_UI_DIALOG_DISS = 10002;

    /**
     * Runs the 350 ms page redraw, the 120 ms seek-release send and the 100 ms retry in
     * sendLastData.
     */
    private final WeakHandler mHandler = new WeakHandler();

    private SceneDataBean sceneDataBean = null;
    /**
     * Holds only the most recent dialog from toShowDialogStation, and that is the one a DISS
     * message dismisses.
     */
    private InputDialog2 editDialog = null;
    /**
     * Picks the source initViewData loads stored scenes from: a group entry when true, a single
     * device by MAC when false. It stays false until initDevices sets it.
     */
    private boolean isGroup;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. Besides
     * the dialog messages, it also runs the delayed tasks from onNotifyCallback and initFavData.
     */
    @SuppressLint("HandlerLeak")
    private Handler mUiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDAT_UI_DIALOG_SHOW:
                    toShowDialogStation();
                    // The dialog closes about 1020 ms after it opens, on a fixed timer that does
                    // not depend on any reply.
                    mUiHandler.sendEmptyMessageDelayed(UPDAT_UI_DIALOG_DISS, 1020);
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
     * Empty until initDevices swaps in the caller's list. When it is empty, saveEffect and
     * saveFavorites return early and the delayed send in initFavData is skipped.
     */
    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();

    @Override
    public int initContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_rgb_scene_control_scene_9;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        // Each integer the view model emits is sent right away with the current device list. The
        // observer is bound to this fragment's lifecycle.
        viewModel.effectTrigger.observe(this, integer -> viewModel.sendData(integer, mCurrentSelcetDevices));
    }

    /**
     * True between onFragmentResume and onFragmentPause. It gates notify replays, favorite saves
     * and the sends in both effect-button handlers.
     */
    private boolean isVisible;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: ---------");
    }

    @Override
    protected void onFragmentPause() {
        Log.e(TAG, "onFragmentPause: ----");
        isVisible = false;
    }


    @Override
    protected void onFragmentResume() {
        Log.e(TAG, "onFragmentResume: ----");
        // Registers this page as the notify listener on each resume, so callbacks go to the page
        // that resumed most recently.
        RgbMainContrlViewModel.setOnNotify(this);
        isVisible = true;
        // Lets setUserVisibleHint replay state only after the page has resumed at least once.
        isFragmentResume = true;
    }

    @Override
    public void onNotifyCallback() {
        // Notifications that arrive while hidden are dropped. Otherwise the active slot is resent
        // 100 ms later on the UI handler.
        if (!isVisible) return;
        mUiHandler.postDelayed(this::sendLastData, 100);
    }

    @Override
    public void onNotifyDate(byte[] Bytes) {

    }

    @Override
    public void onSwitchClick(boolean isChecked) {

    }


    @Override
    public void onPause() {
        super.onPause();
        if (viewModel.mainFragment != null) {
            // Snapshots both slots into static fields of the parent fragment in the same
            // four-value layout that getOldSceneDataBean uses. The null check is needed because
            // mainFragment is set only in initViewData.
            RgbMainContrlFragment.sceneDataBean_one = new SceneDataBean(viewModel.modeValueOne, -1, viewModel.mainFragment.mCurrentEffect[0], viewModel.mainFragment.mCurrentABC[0]);
            RgbMainContrlFragment.sceneDataBean_two = new SceneDataBean(viewModel.modeValueTwo, -1, viewModel.mainFragment.mCurrentEffect[1], viewModel.mainFragment.mCurrentABC[1]);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ----");

    }

    public void sendLastData() {
        // If the view model is not bound yet, one retry is posted 100 ms later instead of sending
        // at once.
        if (viewModel == null) {
            mHandler.postDelayed(this::RealSendLastData, 100);
        } else {
            RealSendLastData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible in a pager replays the active slot, but only after a first resume has
        // set isFragmentResume.
        if (isVisibleToUser && isFragmentResume) {
            sendLastData();
        }
    }

    private void RealSendLastData() {
        // Clears the button highlights, then fills in an unset active slot: effect -1 becomes 0
        // and mode 0 becomes 1. For example, effect -1 with mode 0 turns into effect 0 with mode
        // 1, and sendData(1, devices) follows. Because the arrays belong to the parent, these
        // defaults persist after this call.
        viewModel.resetAllEffectButtonStaus();
        if (!viewModel.mainFragment.isCustomEffectTwo) {
            if (viewModel.mainFragment.mCurrentEffect[0] == -1) {
                viewModel.mainFragment.mCurrentEffect[0] = 0;
            }
            if (viewModel.mainFragment.mCurrentABC[0] == 0) {
                viewModel.mainFragment.mCurrentABC[0] = 1;
            }
            viewModel.sendData(viewModel.mainFragment.mCurrentABC[0], mCurrentSelcetDevices);
            viewModel.valueText.set(viewModel.modeValueOne + "%");
            binding.valueSeekBar.setProgress(viewModel.modeValueOne);
            viewModel.setEffectImageStatus(viewModel.mainFragment.mCurrentABC[0]);
        } else {
            if (viewModel.mainFragment.mCurrentEffect[1] == -1) {
                viewModel.mainFragment.mCurrentEffect[1] = 0;
            }
            if (viewModel.mainFragment.mCurrentABC[1] == 0) {
                viewModel.mainFragment.mCurrentABC[1] = 1;
            }
            viewModel.sendData(viewModel.mainFragment.mCurrentABC[1], mCurrentSelcetDevices);
            viewModel.valueText.set(viewModel.modeValueTwo + "%");
            binding.valueSeekBar.setProgress(viewModel.modeValueTwo);
            viewModel.setEffectImageStatus(viewModel.mainFragment.mCurrentABC[1]);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e(TAG, "onViewCreated: ----");
    }

    @Override
    public void initData() {
        super.initData();
        Log.e(TAG, "initData: ----");
        initViewData();

    }

    /**
     * Stores the caller's list reference directly. It must be called before initData so that
     * isGroup and the devices apply when initViewData loads stored scenes.
     */
    public void initDevices(boolean isGroup, ArrayList<BleDevice> mCurrentSelcetDevices) {
        this.isGroup = isGroup;
        this.mCurrentSelcetDevices = mCurrentSelcetDevices;
    }


    /**
     * Applies a saved favorite to the active slot. INT_NUM sets the value, OLD_EFFECT_TYPE 0–2
     * picks the effect button and labels, and OLD_EFFECT_MODE 1–3 picks the mode button.
     * Out-of-range values leave those buttons unselected. It needs a bound view model and
     * mainFragment.
     */
    public void initFavData(SceneDataBean sceneDataBean) {
        Log.e(TAG, "initFavData: ----------------");
        viewModel.resetAllEffectButtonStaus();

        binding.valueSeekBar.setProgress(sceneDataBean.getINT_NUM());
        viewModel.valueText.set(sceneDataBean.getINT_NUM() + "%");
        if (!viewModel.mainFragment.isCustomEffectTwo) {
            viewModel.mainFragment.mCurrentEffect[0] = sceneDataBean.getOLD_EFFECT_TYPE();
            viewModel.mainFragment.mCurrentABC[0] = sceneDataBean.getOLD_EFFECT_MODE();
            viewModel.modeValueOne = sceneDataBean.getINT_NUM();
        } else {
            viewModel.mainFragment.mCurrentEffect[1] = sceneDataBean.getOLD_EFFECT_TYPE();
            viewModel.mainFragment.mCurrentABC[1] = sceneDataBean.getOLD_EFFECT_MODE();
            viewModel.modeValueTwo = sceneDataBean.getINT_NUM();
        }

        // Each effect type sets its own three label strings. Any type other than 0, 1 or 2 leaves
        // the labels unchanged.
        switch (sceneDataBean.getOLD_EFFECT_TYPE()) {
            case 0: {

                binding.effectButton1.setSelected(true);
                viewModel.label1Text.set(StringUtils.getString(R.string.TWINKLE));
                viewModel.label2Text.set(StringUtils.getString(R.string.SLOW));
                viewModel.label3Text.set(StringUtils.getString(R.string.CLOCKWISE));
            }
            break;
            case 1: {

                binding.effectButton2.setSelected(true);
                viewModel.label1Text.set(StringUtils.getString(R.string.TRIPPY));
                viewModel.label2Text.set(StringUtils.getString(R.string.MEDIUM));
                viewModel.label3Text.set(StringUtils.getString(R.string.ALL_COLORS));
            }
            break;
            case 2: {

                binding.effectButton3.setSelected(true);
                viewModel.label1Text.set(StringUtils.getString(R.string.CANDLE));
                viewModel.label2Text.set(StringUtils.getString(R.string.FAST));
                viewModel.label3Text.set(StringUtils.getString(R.string.COUNTERCLOCKWISE));
            }
            break;
        }

        switch (sceneDataBean.getOLD_EFFECT_MODE()) {
            case 1:
                binding.modeButton1.setSelected(true);
                break;
            case 2:
                binding.modeButton2.setSelected(true);
                break;
            case 3:
                binding.modeButton3.setSelected(true);
                break;
        }
        // Flattens type and mode into one index as type*3+mode. Type 1 with mode 2 gives 5, and
        // valid inputs cover 1 (0,1) to 9 (2,3).
        viewModel.effectIndex.set(sceneDataBean.getOLD_EFFECT_TYPE() * 3 + sceneDataBean.getOLD_EFFECT_MODE());

        // Sends after 500 ms, reading the slot flag at run time. If the user switches slots inside
        // that window, the other slot is sent.
        mUiHandler.postDelayed(() -> {
            if (mCurrentSelcetDevices.isEmpty()) return;
            if (!viewModel.mainFragment.isCustomEffectTwo) {
                viewModel.sendData(viewModel.mainFragment.mCurrentABC[0], mCurrentSelcetDevices);
            } else {
                viewModel.sendData(viewModel.mainFragment.mCurrentABC[1], mCurrentSelcetDevices);
            }
        }, 500);

    }

    public void initViewData() {
        Log.e(TAG, "initViewData: ----");
        LightDevice2 device = RgbMainContrlFragment.currentDev;
        // mainFragment and the button list are set here, and only when the view model already
        // exists.
        if (viewModel != null) {
            // The cast assumes this page is a child of RgbMainContrlFragment. Any other parent
            // throws ClassCastException.
            viewModel.mainFragment = ((RgbMainContrlFragment) this.getParentFragment());
            viewModel.setButtons(binding.effectButton1, binding.effectButton2, binding.effectButton3, binding.modeButton1, binding.modeButton2, binding.modeButton3);
        }

        // 音效数值seek
        binding.valueSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only changes the user makes are forwarded. The setProgress calls elsewhere in
                // this class report fromUser as false, so they do not trigger a second send.
                if (b) {
                    seekBarSendData(0, i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            /**
             * 音效拖动选择完成
             */
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sends the final position 120 ms after release with source 1. That send skips the
                // unchanged-value check, so the resting value always goes out once.
                mHandler.postDelayed(() -> seekBarSendData(1, seekBar.getProgress()), 120);
            }
        });
        // 音效数值+
        binding.increaseButton.setOnClickListener(view -> {
            // Steps the active slot up by 1 and stops at 100. Because setProgress here does not
            // count as a user change, sendData is called explicitly.
            if (!viewModel.mainFragment.isCustomEffectTwo) {
                if (viewModel.modeValueOne < 100) {
                    viewModel.modeValueOne += 1;
                    binding.valueSeekBar.setProgress(viewModel.modeValueOne);
                    viewModel.valueText.set(viewModel.modeValueOne + "%");
                    viewModel.sendData(viewModel.mainFragment.mCurrentABC[0], mCurrentSelcetDevices);
                }
            } else {
                if (viewModel.modeValueTwo < 100) {
                    viewModel.modeValueTwo += 1;
                    binding.valueSeekBar.setProgress(viewModel.modeValueTwo);
                    viewModel.valueText.set(viewModel.modeValueTwo + "%");
                    viewModel.sendData(viewModel.mainFragment.mCurrentABC[1], mCurrentSelcetDevices);
                }
            }
        });

        // 音效数值-
        binding.decreaseButton.setOnClickListener(view -> {
            // Steps the active slot down by 1 and stops at 0. The value is sent explicitly for the
            // same reason as the + button.
            if (!viewModel.mainFragment.isCustomEffectTwo) {
                if (viewModel.modeValueOne > 0) {
                    viewModel.modeValueOne -= 1;
                    binding.valueSeekBar.setProgress(viewModel.modeValueOne);
                    viewModel.valueText.set(viewModel.modeValueOne + "%");
                    viewModel.sendData(viewModel.mainFragment.mCurrentABC[0], mCurrentSelcetDevices);
                }
            } else {
                if (viewModel.modeValueTwo > 0) {
                    viewModel.modeValueTwo -= 1;
                    binding.valueSeekBar.setProgress(viewModel.modeValueTwo);
                    viewModel.valueText.set(viewModel.modeValueTwo + "%");
                    viewModel.sendData(viewModel.mainFragment.mCurrentABC[1], mCurrentSelcetDevices);
                }
            }
        });

        if (!isGroup) {
            LightDevice2 deviceByMac;
            // A single device is normally looked up by the app's current device MAC. In a demo
            // scene, the parent's deviceMac is used instead.
            if (!App.getInstance().currentScene.isDemoScene()) {
                deviceByMac = LightDataHelper.getDeviceByMac(App.getInstance().mDevice.getMac());
            } else {
                deviceByMac = LightDataHelper.getDeviceByMac(viewModel.mainFragment.deviceMac);
            }
            if (deviceByMac != null) {
                if (deviceByMac.getScence1() != null) {
                    SceneDataBean mSceneData = JsonUtils.getSceneDataJsonToBean(deviceByMac.getScence1());
                    // A stored record is loaded only if it parses and has EFFECT_TYPE -1. Scence1
                    // fills slot one, and other records leave the slot as it was.
                    if (mSceneData != null && mSceneData.getEFFECT_TYPE() == -1) {//界面一
                        viewModel.mainFragment.mCurrentEffect[0] = mSceneData.getOLD_EFFECT_TYPE();
                        viewModel.mainFragment.mCurrentABC[0] = mSceneData.getOLD_EFFECT_MODE();
                        viewModel.modeValueOne = mSceneData.getINT_NUM();
                    }
                }
                if (deviceByMac.getScence2() != null) {
                    SceneDataBean mSceneData = JsonUtils.getSceneDataJsonToBean(deviceByMac.getScence2());
                    // Same rule for Scence2, which fills slot two.
                    if (mSceneData != null && mSceneData.getEFFECT_TYPE() == -1) {//界面二
                        viewModel.mainFragment.mCurrentEffect[1] = mSceneData.getOLD_EFFECT_TYPE();
                        viewModel.mainFragment.mCurrentABC[1] = mSceneData.getOLD_EFFECT_MODE();
                        viewModel.modeValueTwo = mSceneData.getINT_NUM();
                    }
                }
            }


        } else {
            // The group is picked by the parent's static groupHeaderPosition in the app's current
            // group list.
            GroupEntity entity = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition);

            if (entity != null) {
                if (entity.getScene1() != null) {
                    SceneDataBean mSceneData = JsonUtils.getSceneDataJsonToBean(entity.getScene1());
                    Log.e(TAG, "initViewData: scence1 -> " + mSceneData);
                    // Same EFFECT_TYPE -1 filter as the device path. scene1 feeds slot one and
                    // scene2 feeds slot two.
                    if (mSceneData != null && mSceneData.getEFFECT_TYPE() == -1) {//界面一
                        viewModel.mainFragment.mCurrentEffect[0] = mSceneData.getOLD_EFFECT_TYPE();
                        viewModel.mainFragment.mCurrentABC[0] = mSceneData.getOLD_EFFECT_MODE();
                        viewModel.modeValueOne = mSceneData.getINT_NUM();
                    }
                }

                if (entity.getScene2() != null) {
                    SceneDataBean mSceneData = JsonUtils.getSceneDataJsonToBean(entity.getScene2());
                    Log.e(TAG, "initViewData: scence2 -> " + mSceneData);
                    if (mSceneData != null && mSceneData.getEFFECT_TYPE() == -1) {//界面二
                        viewModel.mainFragment.mCurrentEffect[1] = mSceneData.getOLD_EFFECT_TYPE();
                        viewModel.mainFragment.mCurrentABC[1] = mSceneData.getOLD_EFFECT_MODE();
                        viewModel.modeValueTwo = mSceneData.getINT_NUM();
                    }
                }
            }


        }

        //保证了的执行顺序，先初始化数据，后发送数据
        mHandler.postDelayed(() -> initPageAndSendData(), 350);
    }

    /**
     * 根据当前界面的数据刷新数值、选中按钮和文字
     */
    private void initPageAndSendData() {
        // Only view state changes here: the value text, bar position, selected buttons, labels and
        // effectIndex. No sendData call is made, so output to the devices comes from paths such as
        // sendLastData.
        if (!viewModel.mainFragment.isCustomEffectTwo) {
            Log.e(TAG, "initViewData: 界面1 INT_NUM = " + viewModel.modeValueOne);
            viewModel.valueText.set(viewModel.modeValueOne + "%");
            binding.valueSeekBar.setProgress(viewModel.modeValueOne);

            switch (viewModel.mainFragment.mCurrentEffect[0]) {
                case 0: {

                    binding.effectButton1.setSelected(true);
                    viewModel.label1Text.set(StringUtils.getString(R.string.TWINKLE));
                    viewModel.label2Text.set(StringUtils.getString(R.string.SLOW));
                    viewModel.label3Text.set(StringUtils.getString(R.string.CLOCKWISE));
                }
                break;
                case 1: {

                    binding.effectButton2.setSelected(true);
                    viewModel.label1Text.set(StringUtils.getString(R.string.TRIPPY));
                    viewModel.label2Text.set(StringUtils.getString(R.string.MEDIUM));
                    viewModel.label3Text.set(StringUtils.getString(R.string.ALL_COLORS));
                }
                break;
                case 2: {

                    binding.effectButton3.setSelected(true);
                    viewModel.label1Text.set(StringUtils.getString(R.string.CANDLE));
                    viewModel.label2Text.set(StringUtils.getString(R.string.FAST));
                    viewModel.label3Text.set(StringUtils.getString(R.string.COUNTERCLOCKWISE));
                }
                break;
            }

            switch (viewModel.mainFragment.mCurrentABC[0]) {
                case 1:
                    binding.modeButton1.setSelected(true);
                    break;
                case 2:
                    binding.modeButton2.setSelected(true);
                    break;
                case 3:
                    binding.modeButton3.setSelected(true);
                    break;
            }
            // Same type*3+mode index as in initFavData. For example, effect 2 with mode 3 gives 9.
            viewModel.effectIndex.set(viewModel.mainFragment.mCurrentEffect[0] * 3 + viewModel.mainFragment.mCurrentABC[0]);
        } else {
            Log.e(TAG, "initViewData: 界面2 INT_NUM2 = " + viewModel.modeValueTwo);
            viewModel.valueText.set(viewModel.modeValueTwo + "%");
            binding.valueSeekBar.setProgress(viewModel.modeValueTwo);
            switch (viewModel.mainFragment.mCurrentEffect[1]) {
                case 0: {

                    binding.effectButton1.setSelected(true);
                    viewModel.label1Text.set(StringUtils.getString(R.string.TWINKLE));
                    viewModel.label2Text.set(StringUtils.getString(R.string.SLOW));
                    viewModel.label3Text.set(StringUtils.getString(R.string.CLOCKWISE));
                }
                break;
                case 1: {

                    binding.effectButton2.setSelected(true);
                    viewModel.label1Text.set(StringUtils.getString(R.string.TRIPPY));
                    viewModel.label2Text.set(StringUtils.getString(R.string.MEDIUM));
                    viewModel.label3Text.set(StringUtils.getString(R.string.ALL_COLORS));
                }
                break;
                case 2: {

                    binding.effectButton3.setSelected(true);
                    viewModel.label1Text.set(StringUtils.getString(R.string.CANDLE));
                    viewModel.label2Text.set(StringUtils.getString(R.string.FAST));
                    viewModel.label3Text.set(StringUtils.getString(R.string.COUNTERCLOCKWISE));
                }
                break;
            }

            switch (viewModel.mainFragment.mCurrentABC[1]) {
                case 1:
                    binding.modeButton1.setSelected(true);
                    break;
                case 2:
                    binding.modeButton2.setSelected(true);
                    break;
                case 3:
                    binding.modeButton3.setSelected(true);
                    break;
            }
            viewModel.effectIndex.set(viewModel.mainFragment.mCurrentEffect[1] * 3 + viewModel.mainFragment.mCurrentABC[1]);
        }
    }


    /**
     * seekbar操作事件发送
     *
     * @param pros 该事件来源参数  0 进度改变触发  1 手指放松触发
     * @param i    INT_NUM
     */
    private void seekBarSendData(int pros, int i) {
        // Source 0 with an unchanged value returns early, because onProgressChanged fires
        // repeatedly during a drag. For example, if the drag has already sent 40, a further
        // progress callback at 40 is dropped, but the release call at 40 still sends.
        if (!viewModel.mainFragment.isCustomEffectTwo) {
            if (viewModel.modeValueOne == i && pros == 0) return;
            viewModel.modeValueOne = i;
            viewModel.sendData(viewModel.mainFragment.mCurrentABC[0], mCurrentSelcetDevices);
        } else {
            if (viewModel.modeValueTwo == i && pros == 0) return;
            viewModel.modeValueTwo = i;
            viewModel.sendData(viewModel.mainFragment.mCurrentABC[1], mCurrentSelcetDevices);
        }
        // The text is updated only after a send, so an early-returned duplicate leaves the text
        // untouched.
        viewModel.valueText.set(i + "%");
    }


    @Override
    public void onEffectBtnOne() {
        if (viewModel != null) {
            // Switches the parent to slot one and restores its value and mode image. Unlike
            // onEffectBtnTwo, it does not replace -1 or 0 with defaults first.
            viewModel.mainFragment.isCustomEffectTwo = false;
            viewModel.resetAllEffectButtonStaus();
            binding.valueSeekBar.setProgress(viewModel.modeValueOne);
            viewModel.valueText.set(viewModel.modeValueOne + "%");
            viewModel.setEffectImageStatus(viewModel.mainFragment.mCurrentABC[0]);
            // While the page is hidden, the switch only updates local state and sends nothing.
            if (isVisible)
                viewModel.sendData(viewModel.mainFragment.mCurrentABC[0], mCurrentSelcetDevices);

        } else {
            Log.e(TAG, "onEffectBn_One: viewmodel为null");
        }
    }

    @Override
    public void onEffectBtnTwo() {
        if (viewModel != null) {
            viewModel.mainFragment.isCustomEffectTwo = true;
            viewModel.resetAllEffectButtonStaus();
            // An unset slot two gets effect 0 and mode 1 before it is shown or sent, the same
            // defaults RealSendLastData applies.
            if (viewModel.mainFragment.mCurrentEffect[1] == -1) {
                viewModel.mainFragment.mCurrentEffect[1] = 0;
            }
            if (viewModel.mainFragment.mCurrentABC[1] == 0) {
                viewModel.mainFragment.mCurrentABC[1] = 1;
            }
            binding.valueSeekBar.setProgress(viewModel.modeValueTwo);
            viewModel.valueText.set(viewModel.modeValueTwo + "%");
            viewModel.setEffectImageStatus(viewModel.mainFragment.mCurrentABC[1]);
            if (isVisible)
                viewModel.sendData(viewModel.mainFragment.mCurrentABC[1], mCurrentSelcetDevices);
        } else {
            Log.e(TAG, "onEffectBn_Two: viewmodel为null");
        }
    }

    @Override
    public void onFavoriteBtnClick(String o) {
        // Only the visible page responds. One click writes two records, an effect and a favorite,
        // and each one applies its own early-return checks.
        if (!isVisible) return;
        Log.e("TAG", "onFavoriteBn_Click--->" + o);
        saveEffect(LightDataHelper.getEffectUsefulName(LightDataHelper.getEffectUsefulName(3)));
        saveFavorites(LightDataHelper.getFavUsefulName(o));
    }

    private void saveEffect(String favname) {
        // No record is written when no devices are selected, or when neither entry of the parent's
        // mCurrentMode equals 2.
        if (mCurrentSelcetDevices.size() == 0) {
            return;
        }
        if (viewModel.mainFragment.mCurrentMode[1] != 2 && viewModel.mainFragment.mCurrentMode[0] != 2) {
            return;
        }
        UserLightEffect lightEffect = new UserLightEffect();
        lightEffect.setCollectName(favname);
        lightEffect.setUserEmail(App.getInstance().user.getEmail());
        lightEffect.setType(3);

        SceneDataBean sceneDataBean = new SceneDataBean();

        // Both slots are written with SCENE_CLASSIFY 1. EFFECT_TYPE -1 is the marker initViewData
        // requires when it reads a stored scene.
        sceneDataBean.setSCENE_CLASSIFY(1);//scence1
        sceneDataBean.setEFFECT_TYPE(-1);
        // The value, effect and mode all come from the active slot only; the other slot is not
        // recorded.
        sceneDataBean.setINT_NUM(viewModel.mainFragment.isCustomEffectTwo ? viewModel.modeValueTwo : viewModel.modeValueOne);

        if (!viewModel.mainFragment.isCustomEffectTwo) {
            sceneDataBean.setOLD_EFFECT_TYPE(viewModel.mainFragment.mCurrentEffect[0]);
            sceneDataBean.setOLD_EFFECT_MODE(viewModel.mainFragment.mCurrentABC[0]);
        } else {
            sceneDataBean.setOLD_EFFECT_TYPE(viewModel.mainFragment.mCurrentEffect[1]);
            sceneDataBean.setOLD_EFFECT_MODE(viewModel.mainFragment.mCurrentABC[1]);
        }

        lightEffect.setColorEffect(JsonUtils.getSceneBeanToJson(sceneDataBean));
        // The data time and the top time both get the current epoch milliseconds from two
        // back-to-back calls.
        lightEffect.setDataTime(System.currentTimeMillis());
        lightEffect.setTopTime(System.currentTimeMillis());

        // Records whether the current scene was a demo scene.
        lightEffect.setFromDemo(App.getInstance().currentScene.isDemoScene());
        Log.e(TAG, "onFavoriteBn_Click--lightEffect->" + lightEffect.toString());
        lightEffect.save();
    }

    private void saveFavorites(String favname) {
        if (mCurrentSelcetDevices.size() == 0) {
            return;
        }
        // Same device-count and mCurrentMode checks as saveEffect.
        if (viewModel.mainFragment.mCurrentMode[1] != 2 && viewModel.mainFragment.mCurrentMode[0] != 2) {
            return;
        }
        UserLightFavorites lightfavorite = new UserLightFavorites();
        lightfavorite.setCollectName(favname);
        lightfavorite.setUserEmail(App.getInstance().user.getEmail());
        // Builds comma-joined MAC and nickname lists in device order, so devices A and B give
        // "A,B".
        StringBuilder mac = new StringBuilder();
        StringBuilder name = new StringBuilder();
        for (BleDevice device : mCurrentSelcetDevices) {
            mac.append(device.getMac()).append(",");
            name.append(device.getNickName()).append(",");
        }
        // Drops the trailing comma. The empty-list check above matters here: on an empty builder,
        // delete(-1, 0) would throw.
        mac.delete(mac.length() - 1, mac.length());
        name.delete(name.length() - 1, name.length());
        lightfavorite.setDevicesMac(mac.toString());
        lightfavorite.setDevicesName(name.toString());
        lightfavorite.setGroupType("y,1");
        lightfavorite.setType(3);

        // Serialises the active slot in the same layout saveEffect uses.
        SceneDataBean sceneDataBean = new SceneDataBean();

        sceneDataBean.setSCENE_CLASSIFY(1);//scence1
        sceneDataBean.setEFFECT_TYPE(-1);
        sceneDataBean.setINT_NUM(viewModel.mainFragment.isCustomEffectTwo ? viewModel.modeValueTwo : viewModel.modeValueOne);

        if (!viewModel.mainFragment.isCustomEffectTwo) {
            sceneDataBean.setOLD_EFFECT_TYPE(viewModel.mainFragment.mCurrentEffect[0]);
            sceneDataBean.setOLD_EFFECT_MODE(viewModel.mainFragment.mCurrentABC[0]);
        } else {
            sceneDataBean.setOLD_EFFECT_TYPE(viewModel.mainFragment.mCurrentEffect[1]);
            sceneDataBean.setOLD_EFFECT_MODE(viewModel.mainFragment.mCurrentABC[1]);
        }

        lightfavorite.setColorEffect(JsonUtils.getSceneBeanToJson(sceneDataBean));
        lightfavorite.setDataTime(System.currentTimeMillis());
        lightfavorite.setTopTime(System.currentTimeMillis());


        Log.e(TAG, "onFavoriteBn_Click--lightfavorite->" + lightfavorite.toString());
        lightfavorite.save();

    }

    /**
     * Returns a new snapshot of the active slot on each call, with -1 in the second position, as
     * onPause does.
     */
    public SceneDataBean getOldSceneDataBean() {
        return viewModel.mainFragment.isCustomEffectTwo
                ? new SceneDataBean(viewModel.modeValueTwo, -1, viewModel.mainFragment.mCurrentEffect[1], viewModel.mainFragment.mCurrentABC[1])
                : new SceneDataBean(viewModel.modeValueOne, -1, viewModel.mainFragment.mCurrentEffect[0], viewModel.mainFragment.mCurrentABC[0]);
    }

    /**
     * Sets the static CommandTimer.needUpdate flag before showing the dialog. Each call replaces
     * editDialog, and a dialog whose reference is replaced is never reached by a later DISS
     * message.
     */
    public void toShowDialogStation() {
        CommandTimer.needUpdate = true;
        editDialog = new InputDialog2(getContext(), 3, 0);
        editDialog.setOnlyCount(getResources().getString(R.string.Loading));
        editDialog.show();
    }
}
