package soldafen.nginx.annularlight.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.activity.MainLoginActivity;
import soldafen.nginx.annularlight.ai.AiAssistantBottomDialog;
import soldafen.nginx.annularlight.ai.AiCurrentPage;
import soldafen.nginx.annularlight.ai.AiPictureAndVideoDisPlayFragment;
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;
import soldafen.nginx.annularlight.entity.ControlPageInfo;
import soldafen.nginx.annularlight.entity.PixelEffect12Json;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.datasync.CCTLibJson;
import soldafen.nginx.annularlight.entity.datasync.CCT_CTO_BJson;
import soldafen.nginx.annularlight.entity.datasync.DIYEffectJson;
import soldafen.nginx.annularlight.entity.datasync.GELSJson;
import soldafen.nginx.annularlight.entity.datasync.MusicFxJson;
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson;
import soldafen.nginx.annularlight.entity.datasync.RGBJson;
import soldafen.nginx.annularlight.entity.datasync.RGBWJson;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import soldafen.nginx.annularlight.ui.CommonCenterTipsDialog;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

import unnamed.AppManager;
import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.DeviceConfigUtil;
import unnamed.FloatMenuButton;
import unnamed.FragmentRgbMainContrlBinding;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.PreferenceStore;
import unnamed.ToastUtils2;
import unnamed.UserLightEffect;

public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbMainContrlBinding, RgbMainContrlViewModel> {
    private static final String TAG = "RgbMainContrlFragment";
    public String deviceMac = null;
    private Bundle bundle;
    private boolean isInMusicFxFragment = false;
    private RGBCWDataBean mRGBCWDataBeanOne = new RGBCWDataBean();
    private RGBCWDataBean mRGBCWDataBeanTwo = new RGBCWDataBean();
    private RGBWJson mRGBWJsonOne = new RGBWJson();
    private RGBWJson mRGBWJsonTwo = new RGBWJson();
    private RGBJson mRGBJsonOne;
    private RGBJson mRGBJsonTwo;
    private ColorCoordinateDataBean mColorCoordinateDataBeanOne = new ColorCoordinateDataBean();
    private ColorCoordinateDataBean mColorCoordinateDataBeanTwo = new ColorCoordinateDataBean();
    private GELSJson mGELSJsonOne;
    private GELSJson mGELSJsonTwo;
    private DIYEffectJson diyEffectJsonOne;
    private DIYEffectJson diyEffectJsonTwo;
    private CCTLibJson mCCTLibJsonOne;
    private CCTLibJson mCCTLibJsonTwo;
    private CCT_CTO_BJson mCCTCTOBJsonOne;
    private CCT_CTO_BJson mCCTCTOBJsonTwo;
    private PixelEffectJson mPixelEffectJsonOne;
    private PixelEffectJson mPixelEffectJsonTwo;
    private PixelEffect12Json mPixel12EffectJsonOne;
    private PixelEffect12Json mPixel12EffectJsonTwo;
    private MusicFxJson mMusicFxJson;

    private RGBCWControlFragment mRGBCWControlFragment = null;
    private RGBWControlFragment mRGBWControlFragment = null;
    private GELSControlFragment mGELSControlFragment = null;
    private MusicFXControlFragment mMusicFXControlFragment = null;
    private PixelEffectControlFragment mPixelEffectControlFragment = null;
    private Pixel12EffectControlFragment mPixel12EffectControlFragment = null;
    private LightSourceLibFragment mLightSourceLibFragment = null;
    private ColorTemperatureFilmFragment mColorTemperatureFilmFragment;
    private RGBFragment mRGBFragment = null;
    private ColorCoordinateFragment mColorCoordinateFragment = null;
    private DIYEffectControlFragment mDiyEffectControlFragment = null;
    private FloatMenuButton floatMenuButton = null;

    public static LightDevice2 currentDev = new LightDevice2();
    private final List<ControlPageInfo> mControlPageInfoList = new ArrayList<>();

    public static int page = 0;
    public static boolean canSave = true;
    public static int doubleLightState = 0;

    private CommonCenterTipsDialog commonCenterTipsDialog = null;
    private boolean isClickConfirm = false;
    private boolean isOpenBleEvent = false;
    private boolean isBleOpen = true;
    private BluetoothReceiver mBluetoothReceiver;
    public static boolean isActive = false;
    public static boolean isInvisible = false;

    @Override
    public void onPause() {
        Log.e(TAG, "onPause---");
        super.onPause();
        // Group pages skip the per-device power and connection snapshot; group state is saved
        // further down through saveGroupData instead.
        if (!((RgbMainContrlViewModel) viewModel).isGroup) {
            // Once setClear has turned canSave off, this returns before the child-page state below
            // is collected, so neither saveDevice nor the group save nor the background sync runs
            // on this pause.
            if (!canSave) {
                return;
            }
            LightDevice2 tempDev = LightDataHelper.getDeviceByMac(deviceMac);
            if (tempDev != null) {
                tempDev.setSwitchPower(((RgbMainContrlViewModel) viewModel).isLightOn);
                // For command type 2 the stored connection flag comes from the infinity device
                // list rather than only from the BLE link; when that list is empty, the flag is
                // left as it was stored.
                if (DeviceConfigUtil.getCommandType(tempDev.getDeviceType()) == 2) {
                    if (!App.getInstance().user.mInfinityDeviceList.isEmpty()) {
                        BleDevice masterDevice = App.getInstance().user.getMasterDevice();
                        // The master device is the one holding the BLE link, so its flag reflects
                        // the live connection state.
                        if (masterDevice != null && masterDevice.getMac().equals(deviceMac)) {
                            tempDev.setCollect(BleManager.getInstance().isConnected(tempDev.getDeviceMac()));
                        } else {
                            // Any other device counts as connected only while its MAC is in the
                            // infinity device list; a device not listed is marked disconnected.
                            boolean isCollect = false;
                            for (BleDevice infinityDevice : App.getInstance().user.mInfinityDeviceList) {
                                if (infinityDevice.getMac().equals(deviceMac)) {
                                    tempDev.setCollect(true);
                                    isCollect = true;
                                    break;
                                }
                            }
                            if (!isCollect) {
                                tempDev.setCollect(false);
                            }
                        }
                    }
                } else {
                    tempDev.setCollect(BleManager.getInstance().isConnected(tempDev.getDeviceMac()));
                }
                tempDev.update();
            }
        }
        // Each child page is asked for its current data only if it was ever created; otherwise the
        // field keeps its last value, and for RGBCW, RGBW and color coordinate that is an empty
        // bean rather than null.
        if (mRGBCWControlFragment != null) {
            mRGBCWDataBeanOne = mRGBCWControlFragment.getRGBCWDataBeanOne();
            mRGBCWDataBeanTwo = mRGBCWControlFragment.getRGBCWDataBeanTwo();
        }


        if (mRGBWControlFragment != null) {
            mRGBWJsonOne = mRGBWControlFragment.getRGBWJsonOne();
            mRGBWJsonTwo = mRGBWControlFragment.getRGBWJsonTwo();
        }


        if (mGELSControlFragment != null) {
            mGELSJsonOne = mGELSControlFragment.getGELSJsonOne();
            mGELSJsonTwo = mGELSControlFragment.getGELSJsonTwo();
        }

        if (mPixelEffectControlFragment != null) {
            mPixelEffectJsonOne = mPixelEffectControlFragment.getPixelEffectJsonOne();
            mPixelEffectJsonTwo = mPixelEffectControlFragment.getPixelEffectJsonTwo();
        }

        if (mPixel12EffectControlFragment != null) {
            mPixel12EffectJsonOne = mPixel12EffectControlFragment.getPixelEffectJsonOne();
            mPixel12EffectJsonTwo = mPixel12EffectControlFragment.getPixelEffectJsonTwo();
        }
        if (mMusicFXControlFragment != null) {
            mMusicFxJson = mMusicFXControlFragment.getMusicFxJson();
        }
        if (mRGBFragment != null) {
            mRGBJsonOne = mRGBFragment.getHSIJsonOne();
            mRGBJsonTwo = mRGBFragment.getHSIJsonTwo();
        }
        if (mLightSourceLibFragment != null) {
            // Both halves, one and two, are kept because a device can carry two light sets, and
            // the save step stores them together.
            mCCTLibJsonTwo = mLightSourceLibFragment.getCCTJsonTwo();
            mCCTLibJsonOne = mLightSourceLibFragment.getCCTJsonOne();
        }

        if (mColorTemperatureFilmFragment != null) {
            mCCTCTOBJsonTwo = mColorTemperatureFilmFragment.getCCTJsonTwo();
            mCCTCTOBJsonOne = mColorTemperatureFilmFragment.getCCTJsonOne();
        }

        if (mColorCoordinateFragment != null) {
            mColorCoordinateDataBeanOne = mColorCoordinateFragment.getColorCoordinateDataBeanOne();
            mColorCoordinateDataBeanTwo = mColorCoordinateFragment.getColorCoordinateDataBeanTwo();
        }

        if (mDiyEffectControlFragment != null) {
            diyEffectJsonOne = mDiyEffectControlFragment.getDIYEffectJsonOne();
            diyEffectJsonTwo = mDiyEffectControlFragment.getDIYEffectJsonTwo();
        }

        // A single device is saved only while App still holds a device, while group pages always
        // save their group data.
        if (!((RgbMainContrlViewModel) viewModel).isGroup && App.getInstance().mDevice != null) {
            Log.e(TAG, "saveDevice--------->");
            // Device type 233 skips the full save; only its power flag is forced on and written.
            // The result of getDeviceByMac is not null-checked on this branch.
            if (currentDev.getDeviceType() != 233) {
                saveDevice();
            } else {
                LightDevice2 tempDev = LightDataHelper.getDeviceByMac(deviceMac);
                tempDev.setSwitchPower(true);
                tempDev.update();
            }
        } else if (((RgbMainContrlViewModel) viewModel).isGroup) {
            Log.e(TAG, "saveGroupData--------->");
            saveGroupData();
        }

        //保存同步数据到后台
        DataSyncUtils.instance.syncSilently();

        ((RgbMainContrlViewModel) viewModel).notifyMac = "";

        // Removes every pending message and post, including the delayed ones queued in onResume,
        // so none of them fires after the page is no longer in front.
        mHandler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onResume() {
        Log.e(TAG, "onResume---");
        // isActive is static and shared by all instances; it is reset only in onStop when the
        // whole app leaves the foreground, so reconnecting happens once per return to the
        // foreground, not on every resume.
        isInvisible = false;
        if (!isActive) {
            isActive = true;
            // When Bluetooth was switched off while the app was away, a reconnect is tried only if
            // the adapter is already on again; otherwise the user is asked to turn it on.
            if (isOpenBleEvent) {
                if (isBleOpen) {
                    reconnectDevice();
                } else {
                    openReconnectDialog();
                }
            } else {
                reconnectDevice();
            }
        }
        super.onResume();

        // Reloads the data on every resume, because a child page or another screen may have
        // changed the stored state while this one was paused.
        readDate();
        PreferenceStore.getInstance().put("show_start_dialog_key", true);

        if (((RgbMainContrlViewModel) viewModel).isTempReady && !App.getInstance().currentScene.isDemoScene()) {
            // The temperature-unit setup is skipped in the demo scene; message 1 is handled by
            // mHandler after half a second.
            mHandler.sendEmptyMessageDelayed(1, 500);

            LightDevice2 deviceByMac = LightDataHelper.getDeviceByMac(deviceMac);
            if (floatMenuButton != null && deviceByMac != null) {
                floatMenuButton.setTempUnitType(deviceByMac.getTempUnitType());
                currentDev.setTempUnitType(deviceByMac.getTempUnitType());
            }
        }


        // The demo-scene check appears twice; the condition reduces to a real single device, not a
        // group and not demo.
        if (!App.getInstance().currentScene.isDemoScene() && !((RgbMainContrlViewModel) viewModel).isGroup && !App.getInstance().currentScene.isDemoScene()) {

            LightDevice2 lightDevice = LightDataHelper.getDeviceByMac(deviceMac);
            if (lightDevice != null) {
                if (DeviceConfigUtil.showBattery(lightDevice.getDeviceType(), lightDevice.getSubDeviceStyle())) {
                    // Battery polling starts only for device types and sub-styles that report a
                    // battery, 600 ms after resume.
                    mHandler.sendEmptyMessageDelayed(4, 600);
                }

            }

        }

        if (viewModel != null && !((RgbMainContrlViewModel) viewModel).isGroup && !App.getInstance().currentScene.isDemoScene()){
            // Staggered after the 500 ms and 600 ms messages above, so delayedOnResume runs last.
            // onPause clears it if the page leaves within 700 ms.
            mHandler.postDelayed(()->{
                delayedOnResume();
            },700);
        }
    }

    @Override
    public void onStop() {
        // Only a real move to the background resets isActive; switching between screens inside the
        // app leaves it set.
        if (!isAppOnForeground()) {
            isActive = false;
            if (commonCenterTipsDialog != null && commonCenterTipsDialog.isShow()) {
                // isClickConfirm is set before dismiss so the dialog's dismiss handling can tell
                // this automatic close apart from one the user made.
                isClickConfirm = true;
                commonCenterTipsDialog.dismiss();
            }
        }
        super.onStop();
    }

    // Consumes touches on the tab layout while it is disabled
    private static boolean blockTabTouch(boolean enabled, View view, MotionEvent event) {
        // Returning true consumes the event, so while the layout is disabled every touch is
        // swallowed.
        return !enabled;
    }

    private static void writeFirmwareData(byte[] data, BleDevice device) {
        BleDeviceControl.getInstance().write(data, device);
    }

    private void onAiEntryClick(View view) {
        openAi();
    }

    private void onFloatMenuClick(View view) {
        floatMenuButton.openOrCloseMenu();
    }

    private void showPowerImage() {
        ((FragmentRgbMainContrlBinding) binding).powerButton.setImageResource(2131624330);
    }

    private void hideTipLayout() {
        ((FragmentRgbMainContrlBinding) binding).tipLayout.setVisibility(View.GONE);
    }

    private void onFavDataChanged(UserLightEffect effect) throws Exception {
        dealFavData(effect);
    }

    // Sends the booster state of the current device through the first infinity device
    private static void writeBoosterState() {
        // Always writes through entry 0 of the infinity list, so the list must not be empty when
        // this is called, or get(0) throws.
        BleDeviceControl.getInstance()
                .write(BleDeviceControl.getInstance().getBoosterStateDataByMac(currentDev.getDeviceMac()),
                App.getInstance().user.mInfinityDeviceList.get(0));
    }

    private static void writeCommand(byte[] data, BleDevice device) {
        BleDeviceControl.getInstance().write(data, device);
    }

    private static void writeCommandToDevice(byte[] data, BleDevice device) {
        BleDeviceControl.getInstance().write(data, device);
    }

    private void reloadData() {
        viewModel.read();
    }

    private static void updateDoubleLightState(Integer state) {
        doubleLightState = state;
    }

    private void closeFromBleSwitch() {
        getActivity().finish();
    }

    private void closeFromReconnectLoading() {
        getActivity().finish();
    }

    // Opens the AI assistant when the network is available, otherwise shows a prompt
    private void openAi() {
        // NetworkUtils.isAvailable makes a network request, so it runs on an IO thread and the UI
        // work follows in onSuccess on the main thread.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                return NetworkUtils.isAvailable();
            }

            @Override
            public void onSuccess(Boolean available) {
                AiCurrentPage currentPage = RgbMainContrlFragment.this.getAiCurrentPage();
                if (available) {
                    // The dialog is placed above the content and bottom bars plus 20 dp, less a
                    // further 50 px; for example 600 + 200 + 60 gives 860, and 810 is passed.
                    int dialogOffset = ((FragmentRgbMainContrlBinding) RgbMainContrlFragment.this.binding).contentLayout.getHeight()
                            + ((FragmentRgbMainContrlBinding) RgbMainContrlFragment.this.binding).bottomLayout.getHeight() + SizeUtils.dp2px(20.0F);
                    AiAssistantBottomDialog dialog = new AiAssistantBottomDialog(RgbMainContrlFragment.this.getActivity(),
                            dialogOffset - 50, GsonUtils.toJson(currentPage));
                    dialog.setRgbMainFragment(RgbMainContrlFragment.this);
                    dialog.show(RgbMainContrlFragment.this.getParentFragmentManager(),
                            AiAssistantBottomDialog.class.getSimpleName());
                    dialog.setOnFeedbackListener(() -> openReportPage());
                    dialog.setOnDataCallback(new AiAssistantBottomDialog.OnDataCallback() {
                        @Override
                        public void onAiFloatingShow(boolean show) {
                            if (show) {
                                ((FragmentRgbMainContrlBinding) RgbMainContrlFragment.this.binding).aiFloatingView.setVisibility(View.VISIBLE);
                            } else {
                                ((FragmentRgbMainContrlBinding) RgbMainContrlFragment.this.binding).aiFloatingView.setVisibility(View.GONE);
                            }
                            // The floating-view choice is stored so that it is kept for later
                            // sessions.
                            PreferenceStore.getInstance().put("ai_show_floating", show);
                        }

                        @Override
                        public void onDirectCallBack(UserLightEffect effect) {
                            RgbMainContrlFragment.this.dealFavData(effect);
                            ToastUtils2.showShort(RgbMainContrlFragment.this.getString(2131755941));
                        }

                        @Override
                        public void onReturnLogin() {
                            Log.e(TAG,
                                    "onReturnLogin: \u8df3\u8f6c\u5230\u767b\u5f55\u9875\u9762---");
                            // Logging back in resets the network id and drops the cached infinity
                            // devices before the main activity is closed, so no device from the
                            // old session stays in memory.
                            App.getInstance().networkId = 0;
                            App.getInstance().saveNetworkId();
                            App.getInstance().user.mInfinityDeviceList.clear();
                            RgbMainContrlFragment.this.startActivity(MainLoginActivity.class);
                            AppManager.getAppManager().finishActivity(FusionMainActivity.class);
                        }

                        @Override
                        public void onCreateGroup(String s) {}

                        @Override
                        public void onDirectBack(String s) {
                            RgbMainContrlFragment.this.runDirectBack(s);
                        }

                        @Override
                        public void onSaveConfigurationBack(String s) {
                            RgbMainContrlFragment.this.saveAiData(s);
                        }

                        @Override
                        public void onSaveScene() {}

                        @Override
                        public void onWebLoadComplete() {}
                    });
                    dialog.setOnDisplayCallback(new AiAssistantBottomDialog.OnDisplayCallback() {
                        @Override
                        public void onPictureCallBack(String url) {
                            Bundle args = new Bundle();
                            // DISPLAY_TYPE 0 is used for pictures and 1 for videos by the shared
                            // display page.
                            args.putInt("DISPLAY_TYPE", 0);
                            args.putString("AI_URL", url);
                            RgbMainContrlFragment.this.startContainerActivity(AiPictureAndVideoDisPlayFragment.class
                                    .getCanonicalName(), args);
                        }

                        @Override
                        public void onVideoCallBack(String url) {
                            Bundle args = new Bundle();
                            args.putInt("DISPLAY_TYPE", 1);
                            args.putString("AI_URL", url);
                            RgbMainContrlFragment.this.startContainerActivity(AiPictureAndVideoDisPlayFragment.class
                                    .getCanonicalName(), args);
                        }
                    });
                } else {
                    RgbMainContrlFragment fragment = RgbMainContrlFragment.this;
                    fragment.showAiPrompt(fragment.getString(2131755205), 1);
                }
            }

            private void openReportPage() {
                RgbMainContrlFragment.this.startContainerActivity(ReportFragment.class.getCanonicalName());
            }

            @Override
            public void onCancel() {}

            // A failed network check does nothing, so neither the dialog nor the prompt is shown.
            @Override
            public void onFail(Throwable t) {}
        });
    }

    public static void setClear() {
        // Static, so this stops saving in onPause for every instance until canSave is set back to
        // true somewhere else.
        canSave = false;
    }

    private void unregisterBluetoothReceiver() {
        // Must pair with a registration on the same activity; unregistering a receiver that was
        // never registered throws.
        requireActivity().unregisterReceiver(mBluetoothReceiver);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493213;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    public void streamerBack() {
        getActivity().finish();
    }

    public void readDate() {
        viewModel.read();
    }

    public void setBottomSwitchAlpha(boolean bol) {
    }

    public void setBottomBtnEnabled(boolean enable) {
        // Disabled buttons mean a music effect page is open, which is why the flag tracks the
        // inverse of enable.
        isInMusicFxFragment = !enable;
        // The value is an alpha, not a translation: 1.0 when enabled and 0.4 to show the buttons
        // greyed out.
        float translateY = enable ? 1.0f : 0.4f;
        ((FragmentRgbMainContrlBinding) binding).bottomBtnFirst.setAlpha(translateY);
        ((FragmentRgbMainContrlBinding) binding).bottomBtnSecond.setAlpha(translateY);
        ((FragmentRgbMainContrlBinding) binding).powerButton.setAlpha(translateY);
        ((FragmentRgbMainContrlBinding) binding).bottomBtnFirst.setEnabled(enable);
        ((FragmentRgbMainContrlBinding) binding).bottomBtnSecond.setEnabled(enable);
        ((FragmentRgbMainContrlBinding) binding).powerButton.setEnabled(enable);
    }

    public List<ControlPageInfo> getControlPageInfoList() {
        // Returns the live list itself, so any change a caller makes is seen by this fragment.
        return mControlPageInfoList;
    }

    public class BluetoothReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // ERROR is the fallback when the extra is missing, and it falls through the switch
                // without any effect.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        // Turning Bluetooth off marks the adapter as closed and asks the user to
                        // turn it back on.
                        isBleOpen = false;
                        openReconnectDialog();
                        break;
                    case BluetoothAdapter.STATE_ON:
                        isBleOpen = true;
                        if (isOpenBleEvent) {
                            // While the app is in the background only isBleOpen is updated;
                            // onResume then sees isOpenBleEvent and reconnects.
                            if (isActive) {
                                if (commonCenterTipsDialog != null && commonCenterTipsDialog.isShow()) {
                                    isClickConfirm = true;
                                    commonCenterTipsDialog.dismiss();
                                }
                                reconnectDevice();
                                // The flag is cleared only after the reconnect has been started,
                                // so a later resume does not repeat it.
                                isOpenBleEvent = false;
                            }
                        }
                        break;
                }
            }
        }
    }

    public int getCurrentPage(){
        // Reads the static page index, shared by every instance of this fragment.
        return page;
    }
}
