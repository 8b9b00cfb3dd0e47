/*
 * Drives a timelapse shooting page: the user picks a direction, an auto or custom AB track, a
 * frame rate, a clip length, a shutter speed and a per-frame interval, and each choice is pushed
 * to the view model while results from other screens and device callbacks flow back through the
 * public setters. Clip length, frame rate, shutter speed and interval are kept in fields; from
 * them the code derives the shot count and the total shooting time that enable the start button.
 * Screens that need a device limit are opened in two steps: a jump flag is set and limits are
 * requested, then setTimelapseLimitInfo routes the answer to setMaxTimeLength or
 * setSingleFrameTime, which launch the activity. While a saved parameter set is being restored,
 * isChangeByParam stops values from being sent back and keeps the collection state unchanged. The
 * current values can be collected as a named effect, or saved as the per-device last-page record
 * when the fragment pauses.
 */
package soldafen.nginx.annularlight.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.ShutterSpeedActivity;
import soldafen.nginx.annularlight.activity.SingleFrameTimeActivity;
import soldafen.nginx.annularlight.activity.TimeLengthActivity;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.entity.ABParam;
import soldafen.nginx.annularlight.entity.ERTrack;
import soldafen.nginx.annularlight.entity.FPS;
import soldafen.nginx.annularlight.entity.TimelapseCountDownParam;
import soldafen.nginx.annularlight.entity.TimelapseLimitInfo;
import soldafen.nginx.annularlight.entity.TimelapseParam;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import soldafen.nginx.annularlight.viewmodel.ERTimelapseViewModel;

import unnamed.AdjustTipDialog;
import unnamed.AnnularLightCommandUtil;
import unnamed.CommonDialog;
import unnamed.CurrentModeDialog;
import unnamed.DialogUtils;
import unnamed.ERTimelapseBinding;
import unnamed.FrameRateDialog;
import unnamed.LightDataHelper;
import unnamed.ManualParamRepository;
import unnamed.PreferenceStore;
import unnamed.RealtimeNames;
import com.blankj.utilcode.util.StringUtils;
import unnamed.TimelapseFinishDialog;
import unnamed.UserLightEffect;

/**
 * All page values live in fields of the fragment, not in the view model. Multi-step UI updates are
 * ordered by delayed posts on a single main-thread handler.
 */
public class ERTimelapseFragment extends PortraitBaseFragment<ERTimelapseBinding, ERTimelapseViewModel> {
    /**
     * Intent extra keys shared with the clip-length screen: the FPS ordinal, the clip length in
     * seconds, and the cap on the number of shots.
     */
    public static final String KEY_PIECE_LENGTH_FPS = "key_piece_length_fps";
    public static final String KEY_PIECE_LENGTH_FPS_TIME = "key_piece_length_fps_time";
    public static final String KEY_MAX_NUMBER_OF_SHOTS = "key_max_number_of_shots";
    /**
     * Request codes that tell onActivityResult which screen returned.
     */
    private static final int REQUEST_CODE_PIECE_LENGTH = 1;
    private static final int REQUEST_CODE_SHUTTER_SPEED = 2;
    private static final int REQUEST_CODE_SINGLE_FRAME_TIME = 3;
    /**
     * Records which button closed the custom AB dialog, so setCustomABParam knows whether to adopt
     * the point data that arrives afterwards.
     */
    private static final int CUSTOM_MODE_IDLE = 0;
    private static final int CUSTOM_MODE_SAVE = 1;
    private static final int CUSTOM_MODE_CANCEL = 2;
    /**
     * True while the page values match a collected parameter set; any value change clears it.
     */
    private boolean isCollected;
    /**
     * When set, the collected flag is cleared for the length of a restore and set again in its
     * last step.
     */
    private boolean isCollectedWhenHasSet;
    /**
     * Flipped by the start button; true while shooting is in progress.
     */
    private boolean isTimelapse = false;
    private boolean showNumberOfShots = false;
    /**
     * True only while the direction tip dialog is shown; setDirection ignores callbacks otherwise.
     */
    private boolean isSetting;
    /**
     * Cap on total frames, which bounds clip length times frame rate. It starts at 9990 and is
     * recomputed in setMaxTimeLength as frame rate times the reported maximum length; for example
     * 30 fps and 333 s give 9990.
     */
    private int maxNumberOfShots = 9990;
    /**
     * The previous frame-rate selection, used when the rate dialog reverts to it.
     */
    private FPS lastFPS = FPS.FPS_30;
    private FPS currentFPS = lastFPS;
    /**
     * Clip length in seconds.
     */
    private int timeLength = 0;
    /**
     * Always timeLength × currentFPS frame rate, recomputed by updateNumberOfShots.
     */
    private int numberOfShots = 0;
    private int shutterSpeedMode = 0; // 0 表示cam， 1表示B门
    /**
     * A value of 1 means CAM mode; any other value is a B-door exposure time in seconds, and that
     * value is also stored in bDoorTime.
     */
    private int shutterSpeed = 0;
    private int bDoorTime = 0;
    /**
     * Interval between frames in seconds.
     */
    private int singleFrameTime = 0;
    private boolean forSingleFrameTimeJump = false; // 是否为了跳转到单帧时间界面而获取最大单帧时间
    private boolean forTimeLengthJump = false; // 是否为了跳转到成片时长界面而获取最大成片时长
    private int shootingTime = 0; // 自测拍摄时长
    /**
     * Set while onActivityResult checks a frame-rate button in code, so the radio-group listener
     * ignores that change.
     */
    private boolean isChangeForResult = false;
    /**
     * True while changeUiByParam is restoring values. During that time nothing is sent to the view
     * model, the collection state is kept, and the finish dialog is suppressed.
     */
    private boolean isChangeByParam = false;
    private boolean needSync = false;
    private int mCustomMode = CUSTOM_MODE_IDLE;
    /**
     * The custom point pair chosen by the user, and the auto track data from which the track tag
     * code is derived.
     */
    private ABParam mCustomParam, mAutoParam;
    /**
     * The restored or most recently collected parameter set; null until one arrives or collect
     * runs.
     */
    private TimelapseParam mTimelapseParam;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The last confirmed AB mode, used to put the radio button back after the custom dialog is
     * cancelled.
     */
    private boolean isAutoAB = true;
    /**
     * The dialogs are kept as single instances so the code can test whether each one is showing
     * and update or cancel it.
     */
    private final AdjustTipDialog mERSettingTipDialog = new AdjustTipDialog();
    private final CurrentModeDialog mERCustomABSettingDialog = new CurrentModeDialog();
    private final TimelapseFinishDialog mERTimelapseFinishDialog = new TimelapseFinishDialog();

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_er_timelapse;
    }

    @Override
    public int initVariableId() {
        return 22;
    }


    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // setTimelapseParam skips the UI while the view model is null, so a parameter set
        // delivered earlier is applied here.
        if (mTimelapseParam != null) {
            changeUiByParam(mTimelapseParam);
        }

        // The button stays disabled until updateForSettingComplete finds that the shot count,
        // shutter speed and interval are all positive.
        binding.ivStart.setEnabled(false);

        binding.layoutNumberOfShots.setVisibility(showNumberOfShots ? View.VISIBLE : View.INVISIBLE);

        binding.rgDirection.setOnCheckedChangeListener((group, checkedId) -> cancelCollectionWhenValueChanged());

        // Only the checked transition selects the auto track, but both transitions run the
        // collection check.
        binding.rbAutoAb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                viewModel.setABTrackSelect(true);
                isAutoAB = true;
            }
            cancelCollectionWhenValueChanged();
        });

        // Uses a click listener, not a check-change listener, so tapping the already checked
        // button opens the dialogs again. If valid custom points exist, the user is asked whether
        // to use them; otherwise the point-setting dialog opens directly.
        binding.rbCustomAb.setOnClickListener(v -> {
            LogUtils.e("自定义AB点 " + mCustomParam);
            if (isABParamValid(mCustomParam)) {
                showCustomABTipsDialog();
            } else {
                showCustomABSettingDialog();
            }
        });

        binding.rgFps.setOnCheckedChangeListener((group, checkedId) -> {
            // onActivityResult checks the button itself and has already updated currentFPS, so
            // handling the change here would overwrite lastFPS.
            if (isChangeForResult) {
                return;
            }

            // Kept so the rate dialog can revert to the previous selection.
            lastFPS = currentFPS;

            if (checkedId == binding.rbFps30.getId()) {
                currentFPS = FPS.FPS_30;
            } else if (checkedId == binding.rbFps60.getId()) {
                currentFPS = FPS.FPS_60;
            } else {
                currentFPS = FPS.FPS_120;
            }

            // Integer division gives the longest clip the new rate allows. For example, a cap of
            // 9990 at 60 fps allows 166 s, so a 200 s clip shows the dialog and leaves the view
            // model unchanged.
            if (timeLength > (maxNumberOfShots / currentFPS.getFrameRate())) {
                showPieceLengthFPSTipDialog(currentFPS);
                return;
            }

            updateNumberOfShots();

            if (!isChangeByParam) {
                viewModel.setFPS(currentFPS);
            }
            cancelCollectionWhenValueChanged();
        });

        binding.tvTimeLength.setOnClickListener(v -> jumpToTimeLengthActivity());

        binding.ivTimeLength.setOnClickListener(v -> jumpToTimeLengthActivity());

        binding.tvShutterSpeed.setOnClickListener(v -> jumpToShutterSpeedActivity());

        binding.ivShutterSpeed.setOnClickListener(v -> jumpToShutterSpeedActivity());

        binding.tvSingleFrameTime.setOnClickListener(v -> jumpToSingleFrameTimeActivity());

        binding.ivSingleFrameTime.setOnClickListener(v -> jumpToSingleFrameTimeActivity());

        // Toggles between starting and stopping.
        binding.ivStart.setOnClickListener(v -> {
            if (!isTimelapse) {
                if (!isChangeByParam) {
                    // tvDays is non-empty only when the computed shooting time reaches 24 hours,
                    // so very long sessions need confirmation. The return skips the toggle below;
                    // the dialog's start button flips isTimelapse itself.
                    if (!StringUtils.isTrimEmpty(binding.tvDays.getText().toString())) {
                        showShootingTimeTooLongDialog();
                        return;
                    }
                }
                settingBeforeTimelapse();
            } else {
                stopTimelapse();
                viewModel.stop();
            }
            isTimelapse = !isTimelapse;
        });
    }

    /**
     * Confirm switches to the stored custom points; Cancel opens the point-setting dialog to
     * define new ones.
     */
    private void showCustomABTipsDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(R.string.Common_String_Caption);
        dialog.setMessageText(getString(R.string.ER_Timelapse_SwitchToCust_Remind) + "\n" + getString(R.string.Manual_String_StartingPoint_Remind));
        dialog.setOnNegativeButtonListener(R.string.Common_String_Cancel, this::showCustomABSettingDialog);
        dialog.setOnPositiveButtonListener(R.string.Common_String_Confirm, () -> {
            isAutoAB = false;
            viewModel.setABTrackSelect(false);
            cancelCollectionWhenValueChanged();
        });
        dialog.show(getChildFragmentManager(), CommonDialog.class.getSimpleName());
    }

    private void showCustomABSettingDialog() {
        // Setting the mode to save lets the next setCustomABParam callback store the new points.
        // The track selection is posted 50 ms later so it runs after the save request.
        mERCustomABSettingDialog.setOnSaveListener(() -> {
            mCustomMode = CUSTOM_MODE_SAVE;
            viewModel.save();

            mHandler.postDelayed(() -> {
                isAutoAB = false;

                viewModel.setABTrackSelect(false);
                cancelCollectionWhenValueChanged();
            }, 50);
        });

        // Clicking the custom button may already have checked it, so the radio group is set back
        // to the last confirmed mode before the selection is sent again.
        mERCustomABSettingDialog.setOnCancelListener(() -> {
            mCustomMode = CUSTOM_MODE_CANCEL;
            viewModel.cancel();

            if (isAutoAB) {
                binding.rgAbMode.check(binding.rbAutoAb.getId());
            } else {
                binding.rgAbMode.check(binding.rbCustomAb.getId());
            }

            mHandler.postDelayed(() -> {
                viewModel.setABTrackSelect(isAutoAB);
                cancelCollectionWhenValueChanged();
            }, 50);
        });

        mERCustomABSettingDialog.show(getParentFragmentManager(), CurrentModeDialog.class.getSimpleName());
    }

    /**
     * 更改任意一个参数（包括串口数据，界面控件），都需要把收藏按钮点亮
     */
    private void cancelCollectionWhenValueChanged() {
        // Acts only when a parameter set exists, it is marked collected, and no restore is
        // running.
        if (mTimelapseParam != null && isCollected && !isChangeByParam) {
            LogUtils.e("延时摄影 取消收藏 参数变更");
            // The icon broadcast is sent only when the values differ from the collected set, but
            // the flag is cleared either way.
            if (!checkParamEqual()) {
                requireContext().sendBroadcast(new Intent("ACTION_CHANGE_COLLECTION_ICON"));
            }

            isCollected = false;
        }
    }

    /**
     * Compares every page value with the collected set; direction is derived from the checked
     * button. Equality also needs a non-null stored point pair equal to mCustomParam, so a set
     * saved without custom points never counts as equal.
     */
    private boolean checkParamEqual() {
        if (mTimelapseParam.getFps() == currentFPS.getFrameRate() &&
                mTimelapseParam.getTimeLength() == timeLength &&
                mTimelapseParam.getShutterSpeed() == shutterSpeed &&
                mTimelapseParam.getSingleFrameTime() == singleFrameTime &&
                (mTimelapseParam.isBtoA() == (binding.rgDirection.getCheckedRadioButtonId() == binding.rbBToA.getId())) &&
                mTimelapseParam.isAutoAB() == binding.rbAutoAb.isChecked()) {
            return mTimelapseParam.getAbParam() != null && mTimelapseParam.getAbParam().equals(mCustomParam);
        } else {
            return false;
        }
    }

    /**
     * Does not open the screen itself: the limit answer reaches setTimelapseLimitInfo, and
     * setSingleFrameTime then launches the activity because the flag is set.
     */
    private void jumpToSingleFrameTimeActivity() {
        forSingleFrameTimeJump = true;
        viewModel.getCurrentLimitInfo();
    }

    /**
     * Opens without a limit query. The B-door time is passed only in mode 1.
     */
    private void jumpToShutterSpeedActivity() {
        Intent intent = new Intent(getContext(), ShutterSpeedActivity.class);
        intent.putExtra("KEY_SHUTTER_SPEED_MODE", shutterSpeedMode);
        if (shutterSpeedMode == 1) {
            intent.putExtra("KEY_B_DOOR_TIME", bDoorTime);
        }
        startActivityForResult(intent, REQUEST_CODE_SHUTTER_SPEED);
    }

    /**
     * Same two-step flow as the interval screen, ending in setMaxTimeLength.
     */
    private void jumpToTimeLengthActivity() {
        forTimeLengthJump = true;
        viewModel.getCurrentLimitInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Blocks the frame-rate listener while buttons are checked below.
            isChangeForResult = true;
            if (requestCode == REQUEST_CODE_PIECE_LENGTH) {
                // The extra holds an FPS ordinal; a missing or unknown value falls back to 30 fps.
                int intExtra = data.getIntExtra(KEY_PIECE_LENGTH_FPS, 0);
                if (intExtra != currentFPS.ordinal()) {
                    switch (intExtra) {
                        case 0:
                        default:
                            currentFPS = FPS.FPS_30;
                            binding.rbFps30.setChecked(true);
                            break;
                        case 1:
                            currentFPS = FPS.FPS_60;
                            binding.rbFps60.setChecked(true);
                            break;
                        case 2:
                            currentFPS = FPS.FPS_120;
                            binding.rbFps120.setChecked(true);
                            break;
                    }
                    if (!isChangeByParam) {
                        viewModel.setFPS(currentFPS);
                    }
                }
                // The length is shown as minutes and seconds with a fixed hour field. For example,
                // 125 s gives minutes 2 and seconds 5.
                timeLength = data.getIntExtra(KEY_PIECE_LENGTH_FPS_TIME, 0);
                String minutes = viewModel.intTimeToWheelTime(timeLength / 60);
                String seconds = viewModel.intTimeToWheelTime(timeLength % 60);
                // Posted 50 ms later so it is sent after the frame-rate update above.
                mHandler.postDelayed(() -> {
                    viewModel.setTimeLength(timeLength);
                }, 50);
                binding.tvTimeLength.setText(String.format("00:%s:%s", minutes, seconds));
                updateNumberOfShots();
                cancelCollectionWhenValueChanged();
            } else if (requestCode == REQUEST_CODE_SHUTTER_SPEED) {
                // 设置快门速度
                shutterSpeedMode = data.getIntExtra("KEY_SHUTTER_SPEED_MODE", 0);
                // CAM is stored as shutter speed 1, which matches how updateShutterSpeed reads a
                // restored value.
                if (shutterSpeedMode == 0) {
                    binding.tvShutterSpeed.setText("CAM");
                    shutterSpeed = 1;
                    viewModel.setShutterSpeed(shutterSpeed);
                } else {
                    // Defaults to 2 s when the extra is missing.
                    bDoorTime = data.getIntExtra("KEY_B_DOOR_TIME", 2);
                    shutterSpeed = bDoorTime;

                    // 计算时分秒
                    int hour = bDoorTime / 60 / 60;
                    // For example, 3725 s gives hour 1, minute 62 − 60 = 2 and second 5.
                    int minute = (bDoorTime / 60) - hour * 60;
                    int second = bDoorTime % 60;

                    viewModel.setShutterSpeed(bDoorTime);
                    binding.tvShutterSpeed.setText(String.format("%s:%s:%s",
                            viewModel.intTimeToWheelTime(hour),
                            viewModel.intTimeToWheelTime(minute),
                            viewModel.intTimeToWheelTime(second))
                    );
                }
                cancelCollectionWhenValueChanged();
            } else if (requestCode == REQUEST_CODE_SINGLE_FRAME_TIME) {
                // 设置单张拍摄时间
                singleFrameTime = data.getIntExtra("KEY_SINGLE_FRAME_TIME", 0);
                // updateSingleFrameTime also sends the value to the view model unless a restore is
                // running.
                updateSingleFrameTime(singleFrameTime);
                cancelCollectionWhenValueChanged();
            }
            // Cleared before the recalculation so later programmatic checks behave normally.
            isChangeForResult = false;
            updateForSettingComplete();
        } else {
            // 未修改参数返回时，重新下发原来的值
            if (requestCode == REQUEST_CODE_SINGLE_FRAME_TIME) {
                // Only the interval and clip length are sent again on a cancelled result; a
                // cancelled shutter-speed screen sends nothing.
                viewModel.setSingleFrameTime(singleFrameTime);
            } else if (requestCode == REQUEST_CODE_PIECE_LENGTH) {
                viewModel.setTimeLength(timeLength);
            }
        }
    }

    @Override
    public void onPause() {
        // Cancelling the open custom dialog runs its cancel listener, which restores the AB radio
        // button before the page is saved.
        if (DialogUtils.isDialogFragmentShowing(mERCustomABSettingDialog)) {
            mERCustomABSettingDialog.cancel();
        }
        super.onPause();
        savePageStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("回到延时摄影界面");
    }

    /**
     * Keeps one last-page record per device MAC, updating it if found and creating it otherwise.
     * pageStatus true marks it apart from collected sets. Nothing is saved until some parameter
     * set has been received or collected.
     */
    public void savePageStatus() {
        if (mTimelapseParam == null) {
            return;
        }
        TimelapseParam param = ManualParamRepository.getLastTimelapseParam(App.getInstance().mDevice.getMac());
        boolean isNewParam = param == null;
        if (isNewParam) {
            param = new TimelapseParam();
        }
        param.setName(getString(R.string.Manual_Effect_LastPage) + App.getInstance().mDevice.getMac());
        param.setDeviceMac(App.getInstance().mDevice.getMac());
        param.setFps(currentFPS.getFrameRate());
        param.setTimeLength(timeLength);
        param.setShutterSpeed(shutterSpeed);
        param.setSingleFrameTime(singleFrameTime);
        param.setAutoAB(binding.rbAutoAb.isChecked());
        param.setBtoA(binding.rbBToA.isChecked());
        param.setPageStatus(true);
        param.setCreateTimestamp(System.currentTimeMillis());
        // The track tag comes from the auto track data, not from the custom points.
        param.setTrackTagCode(ManualParamRepository.getERTrack(mAutoParam).getTagCode());
        // The custom points are written first so the record refers to a stored row; points that
        // are both zero are not attached.
        if (isABParamValid(mCustomParam)) {
            if (mCustomParam.exists()) {
                mCustomParam.update();
            } else {
                mCustomParam.save();
            }
            param.setAbParam(mCustomParam);
        }
        if (isNewParam) {
            param.save();
        } else {
            param.update();
        }
        LogUtils.e("延时摄影页面保存");
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void changeCollectStatus(boolean isCollected) {
        this.isCollected = isCollected;
    }

    /**
     * Builds a new parameter set from the current page values under a generated name, saves a
     * matching effect record, and starts a silent effect sync. The device command is sent only for
     * custom AB mode.
     */
    public void collect() {
        mTimelapseParam = new TimelapseParam();
        mTimelapseParam.setName(RealtimeNames.getTimelapseUsefulName());
        mTimelapseParam.setDeviceMac(App.getInstance().mDevice.getMac());
        mTimelapseParam.setFps(currentFPS.getFrameRate());
        mTimelapseParam.setTimeLength(timeLength);
        mTimelapseParam.setShutterSpeed(shutterSpeed);
        mTimelapseParam.setSingleFrameTime(singleFrameTime);
        mTimelapseParam.setAutoAB(binding.rbAutoAb.isChecked());
        mTimelapseParam.setBtoA(binding.rbBToA.isChecked());
        mTimelapseParam.setPageStatus(false);
        mTimelapseParam.setCreateTimestamp(System.currentTimeMillis());
        mTimelapseParam.setTrackTagCode(ManualParamRepository.getERTrack(mAutoParam).getTagCode());
        if (isABParamValid(mCustomParam)) {
            if (mCustomParam.exists()) {
                mCustomParam.update();
            } else {
                mCustomParam.save();
            }
            mTimelapseParam.setAbParam(mCustomParam);
        }
        if (!mTimelapseParam.isAutoAB()) {
            // 只有手动模式时才会下发收藏指令
            AnnularLightCommandUtil.Companion.collectTimelapseParam(mTimelapseParam, App.getInstance().mDevice);
        }
        isCollected = true;

        String string = GsonUtils.toJson(mTimelapseParam.toJson());
        // The effect type follows the track tag: LENGTH_120 gives 13, LENGTH_100 gives 11, and any
        // other track gives 9.
        int type = ManualParamRepository.getERTrack(mAutoParam).getTagCode() == ERTrack.LENGTH_120.getTagCode() ? 13 : (ManualParamRepository.getERTrack(mAutoParam).getTagCode() == ERTrack.LENGTH_100.getTagCode() ? 11 : 9);
        saveEffect(mTimelapseParam, string, type);
        DataSyncUtils.INSTANCE.syncSilently(DataSyncUtils.SyncType.EFFECT);
        LogUtils.e("延时摄影 收藏");
    }

    /**
     * The effect is found by the collected set's name. A record still in ADD status is deleted
     * outright; otherwise it is kept and marked DELETED. The parameter row is then deleted and the
     * flag cleared.
     */
    public void cancelCollection() {
        if (mTimelapseParam != null && isCollected) {
            LogUtils.e("延时摄影 取消收藏");
            UserLightEffect effect = LightDataHelper.getEffectByName(mTimelapseParam.getName());
            if (effect != null) {
                if (effect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                    effect.delete();
                } else {
                    effect.setRealStatus(DataSyncStatus.DELETED.getCode());
                    effect.update();
                }
            }
            mTimelapseParam.delete();
            isCollected = false;
        }
    }

    private void saveEffect(TimelapseParam param, String json, int type) {
        UserLightEffect effect = new UserLightEffect();
        effect.setUserEmail(App.getInstance().user.getEmail());
        effect.setCollectName(param.getName());
        effect.setDataTime(param.getCreateTimestamp());
        effect.setDevicesMac(param.getDeviceMac());
        effect.setEffectString(json);
        effect.setType(type);
        effect.save();
    }

    public void setAutoABParam(ABParam param) {
        mAutoParam = param;
    }

    /**
     * Point data is adopted only after the dialog's save, or after its cancel when custom points
     * already exist; in idle mode callbacks are ignored. Pairs with both points zero are dropped,
     * but the mode still returns to idle.
     */
    public void setCustomABParam(ABParam param) {
        LogUtils.e("设置自定义AB点参数 " + param, mCustomMode, mCustomParam);
        if (mCustomMode == CUSTOM_MODE_SAVE ||
                (mCustomMode == CUSTOM_MODE_CANCEL && mCustomParam != null)) {
            if (isABParamValid(param)) {
                mCustomParam = param;
                if (mCustomParam.exists()) {
                    mCustomParam.update();
                } else {
                    mCustomParam.save();
                }
            }
            mCustomMode = CUSTOM_MODE_IDLE;
        }
    }

    /**
     * Device edge and area states are forwarded only while the custom dialog is visible.
     */
    public void setCustomEdge(boolean isEdge) {
        if (DialogUtils.isDialogFragmentShowing(mERCustomABSettingDialog)) {
            mERCustomABSettingDialog.setCurrentEdge(isEdge);
        }
    }

    public void setCustomStatus(boolean isInArea) {
        if (DialogUtils.isDialogFragmentShowing(mERCustomABSettingDialog)) {
            mERCustomABSettingDialog.setCurrentStatus(isInArea);
        }
    }

    public void setCountDownParam(TimelapseCountDownParam param) {
        // Countdown callbacks that arrive before the view model exists are dropped.
        if (viewModel != null) {
            viewModel.updateCountDownString(param.getCountDown());
            viewModel.updateNumberOfPhoto(param.getNumberOfPhoto());
        }
    }

    /**
     * 开始延时摄影前，要进行AB点方向的设置
     */
    private void settingBeforeTimelapse() {
        LogUtils.d("设置AB点方向选择");
        // Showing the tip dialog sets isSetting, which lets setDirection accept the device's
        // reply.
        showSettingTipDialog();

        mHandler.postDelayed(() -> {
            // The direction is found by comparing the checked button id with a fixed numeric id;
            // the 100 ms delay lets the dialog show first.
            viewModel.setDirection(binding.rgDirection.getCheckedRadioButtonId() == 2131297911);
        }, 100);
    }

    /**
     * 设置AB点方向后收到回调才可以开始延时摄影
     */
    public void setDirection(boolean isBToA) {
        // A reply is accepted only while the tip dialog is up and only when the reported direction
        // matches the checked button, again compared with fixed numeric ids. On a mismatch the
        // dialog stays open. On a match, after 2 s, the dialog closes and the UI and the view
        // model both start.
        if (isSetting) {
            if ((!isBToA && binding.rgDirection.getCheckedRadioButtonId() == 2131297908)
                    || (isBToA && binding.rgDirection.getCheckedRadioButtonId() == 2131297911)) {
                mHandler.postDelayed(() -> {
                    hideSettingTipDialog();
                    startTimelapse();
                    viewModel.start();
                }, 2000);
            }
        }
    }

    /**
     * 收到运行状态的回调，已停止时恢复UI
     */
    public void setRunningStatus(boolean isRunning) {
        // Resets the page only when the device reports a stop while the page thinks it is
        // shooting, so repeated stop reports do nothing.
        if (!isRunning && isTimelapse) {
            viewModel.stop();
            stopTimelapse();
            isTimelapse = false;
        }
    }

    /**
     * 拍摄时长过长时，弹出提示框
     */
    private void showShootingTimeTooLongDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(R.string.MT_Timelapse_TimeTooLong_Remind_Caption);
        dialog.setMessageText(R.string.MT_Timelapse_TimeTooLong_Remind);
        // The start-button click returned before toggling, so the toggle happens here when the
        // user chooses to start anyway.
        dialog.setOnPositiveButtonListener(R.string.MT_Timelapse_StartAnyway_Buttion, () -> {
            settingBeforeTimelapse();
            isTimelapse = !isTimelapse;
        });
        dialog.setOnNegativeButtonListener(R.string.Common_String_Confirm, null);
        dialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * 收到参数的回调后，恢复页面
     */
    public void setTimelapseParam(TimelapseParam param, boolean sync, boolean isCollectedWhenHasSet) {
        // Stores the set and its flags first, so initViewObservable can apply them later if the
        // view model does not exist yet.
        this.mTimelapseParam = param;
        this.needSync = sync;
        this.isCollectedWhenHasSet = isCollectedWhenHasSet;
        // Saved custom points replace the current ones only when they are valid.
        if (isABParamValid(mTimelapseParam.getAbParam())) {
            mCustomParam = mTimelapseParam.getAbParam();
            LogUtils.e("获取保存的AB点 " + mCustomParam);
        }
        if (viewModel != null) {
            viewModel.setTimelapseParam(param);
            changeUiByParam(param);
        }
    }

    /**
     * A pair is valid when either point is non-zero; null or two zeros is invalid.
     */
    private boolean isABParamValid(ABParam param) {
        if (param == null) {
            return false;
        }

        return param.getPointA() != 0 || param.getPointB() != 0;
    }

    public void setMaxTimeLength(int timeLength) {
        LogUtils.e("最大成片时长 " + timeLength);
        // Always recomputes the cap. For example, 60 fps with a 100 s maximum gives 6000 shots.
        maxNumberOfShots = currentFPS.getFrameRate() * timeLength;
        // In the jump case the current length and the cap go to the clip-length screen; otherwise
        // the reported maximum becomes the clip length.
        if (forTimeLengthJump) {
            Intent intent = new Intent(getContext(), TimeLengthActivity.class);
            intent.putExtra(KEY_PIECE_LENGTH_FPS, currentFPS.ordinal());
            intent.putExtra(KEY_PIECE_LENGTH_FPS_TIME, this.timeLength);
            intent.putExtra(KEY_MAX_NUMBER_OF_SHOTS, maxNumberOfShots);
            startActivityForResult(intent, REQUEST_CODE_PIECE_LENGTH);
            forTimeLengthJump = false;
        } else {
            this.timeLength = timeLength;
            updateTimeLength(timeLength);
            updateForSettingComplete();
        }
    }

    /**
     * The argument is the device's minimum interval. In the jump case it is passed as the minimum
     * next to the current interval; otherwise it becomes the interval.
     */
    public void setSingleFrameTime(int singleFrameTime) {
        //设置单张拍摄时间的时间限制 的接口回调
        if (forSingleFrameTimeJump) {
            Intent intent = new Intent(getContext(), SingleFrameTimeActivity.class);
            intent.putExtra("KEY_SHUTTER_SPEED", shutterSpeed);
            intent.putExtra("KEY_SINGLE_FRAME_TIME", this.singleFrameTime);
            intent.putExtra("KEY_MIN_SINGLE_FRAME_TIME", singleFrameTime);
            startActivityForResult(intent, REQUEST_CODE_SINGLE_FRAME_TIME);
            forSingleFrameTimeJump = false;
        } else {
            updateSingleFrameTime(singleFrameTime);
            updateNumberOfShots();
            updateForSettingComplete();
        }
    }

    public void setTimelapseLimitInfo(TimelapseLimitInfo timelapseLimitInfo) {

        // The auto or custom limit is chosen from the checked AB mode. Both flags are checked, so
        // both pending jumps are served by one answer.
        if (forTimeLengthJump) {
            if (binding.rbAutoAb.isChecked()) {
                setMaxTimeLength(timelapseLimitInfo.getAutoMaxTimeLength());
            } else {
                setMaxTimeLength(timelapseLimitInfo.getCustomMaxTimeLength());
            }
        }
        if (forSingleFrameTimeJump) {
            if (binding.rbAutoAb.isChecked()) {
                setSingleFrameTime(timelapseLimitInfo.getAutoSingleFrameTime());
            } else {
                setSingleFrameTime(timelapseLimitInfo.getCustomSingleFrameTime());
            }
        }
    }

    /**
     * 更新拍摄时长的显示
     */
    public void setTotalTime(int time) {
        updateShootingTime(time);
    }

    /**
     * Applies a saved set in timed steps from 50 to 400 ms: device sync, radio groups, frame rate,
     * clip length, shutter speed, interval, totals and run state. Radio changes fire listeners,
     * but because isChangeByParam stays true until the last step, nothing is sent back and the
     * collection state is not touched.
     */
    private void changeUiByParam(TimelapseParam param) {
        isChangeByParam = true;
        if (needSync) {
            mHandler.postDelayed(() -> {
                AnnularLightCommandUtil.Companion.syncTimelapseParam(param, App.getInstance().mDevice);
            }, 50);
        }


        // Cleared here and set again at the end of the restore when the flag asks for it.
        if (isCollectedWhenHasSet) {
            isCollected = false;
        }

        mHandler.postDelayed(() -> {
            if (param.isBtoA()) {
                binding.rgDirection.check(binding.rbBToA.getId());
            } else {
                binding.rgDirection.check(binding.rbAToB.getId());
            }
            if (param.isAutoAB()) {
                binding.rgAbMode.check(binding.rbAutoAb.getId());
            } else {
                binding.rgAbMode.check(binding.rbCustomAb.getId());
            }
        }, 100);
        mHandler.postDelayed(() -> updateFPS(param.getFps()), 150);
        mHandler.postDelayed(() -> updateTimeLength(param.getTimeLength()), 200);
        mHandler.postDelayed(() -> updateShutterSpeed(param.getShutterSpeed()), 250);
        mHandler.postDelayed(() -> updateSingleFrameTime(param.getSingleFrameTime()), 300);
        mHandler.postDelayed(() -> {
            updateNumberOfShots();
            updateForSettingComplete();
        }, 350);
        mHandler.postDelayed(() -> {
            // Only the UI is switched to the running state; no start command is sent.
            isTimelapse = param.isStarted();
            if (param.isStarted()) {
                LogUtils.e("状态为开始");
                startTimelapse();
            }

            isChangeByParam = false;

            if (isCollectedWhenHasSet) {
                isCollected = true;
            }
        }, 400);
    }

    /**
     * Only changes the UI: settings and totals are hidden, progress is shown, and broadcasts ask
     * other parts of the app to hide their controls.
     */
    private void startTimelapse() {
        binding.ivStart.setImageResource(R.drawable.timelapse_pause);

        binding.layoutSettings.setVisibility(View.INVISIBLE);
        binding.layoutNumberOfShots.setVisibility(View.INVISIBLE);
        binding.layoutShootingTime.setVisibility(View.INVISIBLE);
        binding.layoutSettings.requestLayout();
        binding.layoutNumberOfShots.requestLayout();
        binding.layoutShootingTime.requestLayout();

        binding.layoutProgress.setVisibility(View.VISIBLE);
        binding.layoutProgress.requestLayout();

        requireContext().sendBroadcast(new Intent("ACTION_HIDE_SETTING"));
        requireContext().sendBroadcast(new Intent("ACTION_HIDE_TAB_LAYOUT"));
        requireContext().sendBroadcast(new Intent("ACTION_HIDE_COLLECTION_LAYOUT"));
    }

    /**
     * Reverses startTimelapse, clears the day count and the countdown text, and shows the finish
     * dialog unless a restore is running.
     */
    private void stopTimelapse() {
        binding.tvDays.setVisibility(View.INVISIBLE);
        viewModel.countDownText.set("");
        binding.ivStart.setImageResource(R.drawable.power);

        binding.layoutSettings.setVisibility(View.VISIBLE);
        binding.layoutNumberOfShots.setVisibility(View.VISIBLE);
        binding.layoutShootingTime.setVisibility(View.VISIBLE);
        binding.layoutSettings.requestLayout();
        binding.layoutNumberOfShots.requestLayout();
        binding.layoutShootingTime.requestLayout();

        binding.layoutProgress.setVisibility(View.INVISIBLE);
        binding.layoutProgress.requestLayout();

        requireContext().sendBroadcast(new Intent("ACTION_SHOW_SETTING"));
        requireContext().sendBroadcast(new Intent("ACTION_SHOW_TAB_LAYOUT"));
        requireContext().sendBroadcast(new Intent("ACTION_SHOW_COLLECTION_LAYOUT"));

        if (!isChangeByParam) {
            showTimelapseFinishDialog();
        }
    }

    private void showSettingTipDialog() {
        isSetting = true;
        mERSettingTipDialog.setMode(1);
        mERSettingTipDialog.show(getParentFragmentManager(), AdjustTipDialog.class.getSimpleName());
    }

    private void hideSettingTipDialog() {
        isSetting = false;
        mERSettingTipDialog.dismiss();
    }

    private void showTimelapseFinishDialog() {
        // The dialog is shown unless the preference has been set to false; the default is true.
        if (PreferenceStore.getInstance("ER1").getBoolean("SHOW_DIALOG_AFTER_TIMELAPSE_FINISH", true)) {
            if (!DialogUtils.isDialogFragmentShowing(mERTimelapseFinishDialog)) {
                mERTimelapseFinishDialog.show(getParentFragmentManager(), TimelapseFinishDialog.class.getSimpleName());
            }
        }
    }

    /**
     * The parameter is the newly picked rate and shadows the field of the same name. Both buttons
     * clamp the clip length to what the new rate allows; for example, a cap of 9990 at 120 fps
     * gives 83 s.
     */
    private void showPieceLengthFPSTipDialog(FPS lastFPS) {
        FrameRateDialog frameRateDialog = new FrameRateDialog();
        frameRateDialog.setMaxNumberOfShots(maxNumberOfShots);
        frameRateDialog.setCurrentFPS(lastFPS);
        frameRateDialog.setOnNegativeButtonListener(() -> {
            timeLength = maxNumberOfShots / lastFPS.getFrameRate();
            String minutes = viewModel.intTimeToWheelTime((timeLength / 60));
            String seconds = viewModel.intTimeToWheelTime((timeLength % 60));
            binding.tvTimeLength.setText(String.format("00:%s:%s", minutes, seconds));

            // Negative path: the radio goes back to the previous rate stored in the field, the
            // shot count is recomputed, and then the clip-length screen opens.
            currentFPS = this.lastFPS;
            switch (currentFPS) {
                case FPS_60:
                    binding.rbFps60.setChecked(true);
                    break;
                case FPS_120:
                    binding.rbFps120.setChecked(true);
                    break;
                case FPS_30:
                default:
                    binding.rbFps30.setChecked(true);
                    break;
            }
            viewModel.setFPS(currentFPS);
            updateNumberOfShots();

            mHandler.postDelayed(() -> {
                // 选择取消，自动跳转到成片时长设置界面
                jumpToTimeLengthActivity();
            }, 100);
        });
        frameRateDialog.setOnPositiveButtonListener(() -> {
            timeLength = maxNumberOfShots / lastFPS.getFrameRate();
            String minutes = viewModel.intTimeToWheelTime((timeLength / 60));
            String seconds = viewModel.intTimeToWheelTime((timeLength % 60));
            binding.tvTimeLength.setText(String.format("00:%s:%s", minutes, seconds));

            // Positive path: the clamped length is sent first, then after 100 ms the new rate is
            // kept and sent.
            viewModel.setTimeLength(timeLength);

            mHandler.postDelayed(() -> {
                currentFPS = lastFPS;
                viewModel.setFPS(currentFPS);
                updateNumberOfShots();
            }, 100);

        });
        frameRateDialog.show(getChildFragmentManager(), FrameRateDialog.class.getSimpleName());
    }

    /**
     * A rate that matches none of the three values leaves currentFPS unchanged.
     */
    private void updateFPS(int fps) {
        int id = 0;
        if (FPS.FPS_30.getFrameRate() == fps) {
            currentFPS = FPS.FPS_30;
            id = binding.rbFps30.getId();
        } else if (FPS.FPS_60.getFrameRate() == fps) {
            currentFPS = FPS.FPS_60;
            id = binding.rbFps60.getId();
        } else if (FPS.FPS_120.getFrameRate() == fps) {
            currentFPS = FPS.FPS_120;
            id = binding.rbFps120.getId();
        }

        if (!isChangeByParam) {
            viewModel.setFPS(currentFPS);
        }
        // Checking the button fires the frame-rate listener, which also recomputes the shot count.
        binding.rgFps.check(id);
    }

    private void updateShutterSpeed(int time) {
        shutterSpeed = time;

        // A value of 1 is read as CAM; any other value is a B-door time shown as hours, minutes
        // and seconds.
        if (time == 1) {
            shutterSpeedMode = 0;
            binding.tvShutterSpeed.setText("CAM");
        } else {
            shutterSpeedMode = 1;
            bDoorTime = time;

            int hour = (time / 60) / 60;
            int minute = (time / 60) - hour * 60;
            int second = time % 60;

            binding.tvShutterSpeed.setText(String.format("%s:%s:%s",
                    viewModel.intTimeToWheelTime(hour),
                    viewModel.intTimeToWheelTime(minute),
                    viewModel.intTimeToWheelTime(second))
            );
        }

        if (!isChangeByParam) {
            viewModel.setShutterSpeed(shutterSpeed);
        }
    }

    private void updateSingleFrameTime(int time) {
        singleFrameTime = time;

        // Same breakdown as the shutter speed; for example, 75 s shows minute 1 and second 15.
        int hour = (time / 60) / 60;
        int minute = (time / 60) - hour * 60;
        int second = time % 60;

        if (!isChangeByParam) {
            viewModel.setSingleFrameTime(singleFrameTime);
        }
        binding.tvSingleFrameTime.setText(String.format("%s:%s:%s",
                viewModel.intTimeToWheelTime(hour),
                viewModel.intTimeToWheelTime(minute),
                viewModel.intTimeToWheelTime(second))
        );
    }

    /**
     * Sets the length and its display, sends it unless a restore is running, then recomputes the
     * shot count.
     */
    private void updateTimeLength(int time) {
        timeLength = time;

        String minutes = viewModel.intTimeToWheelTime((time / 60));
        String seconds = viewModel.intTimeToWheelTime((time % 60));
        if (!isChangeByParam) {
            viewModel.setTimeLength(timeLength);
        }
        binding.tvTimeLength.setText(String.format("00:%s:%s", minutes, seconds));

        updateNumberOfShots();
    }

    private void updateNumberOfShots() {
        // For example, 100 s at 30 fps gives 3000 shots. The count row is hidden when the length
        // is zero.
        showNumberOfShots = timeLength > 0;
        numberOfShots = timeLength * currentFPS.getFrameRate();
        viewModel.setTotalNumberOfShots(numberOfShots);
        binding.tvNumberOfShots.setText(String.valueOf(numberOfShots));
        binding.layoutNumberOfShots.setVisibility(showNumberOfShots ? View.VISIBLE : View.INVISIBLE);
        binding.layoutNumberOfShots.requestLayout();
    }

    /**
     * 当快门速度、单张时间、张数 设置发生任意一个改变时，都需要计算拍摄时长
     */
    private void updateForSettingComplete() {
        if (isAllSettingComplete()) {
            binding.ivStart.setEnabled(true);
            // For example, shutter 1 s, 300 shots and a 5 s interval give 1 + 299 × 5 = 1496 s.
            // When settings are incomplete shootingTime keeps its old value, but
            // updateShootingTime then hides the row.
            shootingTime = shutterSpeed + ((numberOfShots - 1) * singleFrameTime);
        } else {
            binding.ivStart.setEnabled(false);
        }

        updateShootingTime(shootingTime);
    }

    private boolean isAllSettingComplete() {
        return numberOfShots > 0 && shutterSpeed > 0 && singleFrameTime > 0;
    }

    private void updateShootingTime(int time) {
        // Also called from setTotalTime, which can arrive before the views exist.
        if (binding == null) {
            return;
        }

        if (isAllSettingComplete()) {
            // 累计时长
            LogUtils.d("自测拍摄时长 " + (shutterSpeed + ((numberOfShots - 1) * singleFrameTime)));
            // For example, 90061 s gives hour 25, minute 1501 − 1500 = 1 and second 1, so it takes
            // the branch of 24 hours or more.
            int hour = time / 60 / 60;
            int minute = (time / 60) - hour * 60;
            int second = time % 60;

            // Under 24 hours tvDays is cleared, which lets the start button skip the long-session
            // warning.
            if (hour < 24) {
                binding.tvShootingTime.setText(String.format("%s:%s:%s",
                        viewModel.intTimeToWheelTime(hour),
                        viewModel.intTimeToWheelTime(minute),
                        viewModel.intTimeToWheelTime(second))
                );
                binding.tvDays.setText("");
                binding.tvProgressTime.setText(String.format("%s:%s:%s",
                        viewModel.intTimeToWheelTime(hour),
                        viewModel.intTimeToWheelTime(minute),
                        viewModel.intTimeToWheelTime(second))
                );
                viewModel.isOverOneDay.set(false);

                if (time == 0) {
                    binding.ivStart.setEnabled(false);
                }
            } else {
                binding.tvShootingTime.setText(">24H");

                int tempHour = hour;
                // 天数
                int day = tempHour / 24;
                // 不足一天的小时数
                tempHour = tempHour % 24;

                // With the example above this shows 1 day, and the progress time shows 01 hours
                // plus the same minutes and seconds.
                binding.tvDays.setText(String.format("%d天", day));
                binding.tvProgressTime.setText(String.format("%s:%s:%s",
                        viewModel.intTimeToWheelTime(tempHour),
                        viewModel.intTimeToWheelTime(minute),
                        viewModel.intTimeToWheelTime(second))
                );
            }

            // The progress display is reset to zero out of the computed shot count.
            binding.tvProgress.setText("0%");
            binding.tvShotCount.setText(String.format("0/%d", numberOfShots));
            binding.layoutShootingTime.setVisibility(View.VISIBLE);
        } else {
            binding.layoutShootingTime.setVisibility(View.INVISIBLE);
            viewModel.isOverOneDay.set(false);
        }
        binding.layoutShootingTime.requestLayout();
    }
}
