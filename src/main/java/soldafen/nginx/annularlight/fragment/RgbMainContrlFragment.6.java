package soldafen.nginx.annularlight.fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.RunningStatus;
import soldafen.nginx.annularlight.ui.CommonCenterTipsDialog;
import soldafen.nginx.annularlight.ui.ConnectingDialog;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.DeviceConfigUtil;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import unnamed.FragmentRgbMainContrlBinding;
import unnamed.LightDevice2;
import unnamed.Schedulers;

public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbMainContrlBinding, RgbMainContrlViewModel> {



    public static LightDevice2 currentDev = new LightDevice2();
    /**
     * -1 means this page controls a single device rather than a group.
     */
    public int groupId = -1;//是否组属性
    public String deviceMac = null;//单个分布式控制设备
    public boolean isUnit1000 = false;
    private CCTControlFragment mCCTControlFragment = null;
    private HSIControlFragment mHSIControlFragment = null;
    private Scene9ControlFragment mScene9ControlFragment = null;
    private SceneControlFragment mSceneControlFragment = null;
    private RGBCWControlFragment mRGBCWControlFragment = null;
    private RGBWControlFragment mRGBWControlFragment = null;
    private GELSControlFragment mGELSControlFragment = null;
    private MusicFXControlFragment mMusicFXControlFragment = null;
    private PixelEffectControlFragment mPixelEffectControlFragment = null;
    private Pixel12EffectControlFragment mPixel12EffectControlFragment = null;
    private CameraColorPickerFragment mCameraColorPickerFragment = null;
    private ColorTemperatureFilmFragment mColorTemperatureFilmFragment;
    private LightEffectPickupFragment mLightEffectPickupFragment = null;
    private LightSourceLibFragment mLightSourceLibFragment = null;
    private LightSourceMatchFragment mLightSourceMatchFragment = null;
    private RGBFragment mRGBFragment = null;
    private ColorCoordinateFragment mColorCoordinateFragment = null;

    private DIYEffectControlFragment mDiyEffectControlFragment = null;

    private NoneFragment noneFragment = null;
    private NoneFragment noneFragment1 = null;

    private List<String> listTitle = new ArrayList<>();

    private int groupType;
    /**
     * Counts consecutive notify failures; onNotifyReady caps retries at 5.
     */
    private int notifyFailReadCount = 0;//监听失败尝试次数
    private boolean isWifiConnected = false;

    private Animation animation;

    private CommonCenterTipsDialog commonCenterTipsDialog = null;
    private ConnectingDialog mConnectingDialog = null;

    /**
     * Set back to true whenever the device reports collected again.
     */
    private boolean isFirstReconnect = true;
    private boolean isClickConfirm = false;

    /**
     * 播放重新加载动画，并把收藏按钮点击转给各个控制页面
     */
    private void onDeviceConnectedChanged(Object object) {
        String  pageName = binding.pageNameText.getText().toString();
        // Both placeholder pages must be hidden before the reload animation plays. While either is
        // visible there is no live control page to restore, so the animation is skipped, but the
        // favorite forwarding below still runs.
        if(!noneFragment.isVisible && !noneFragment1.isVisible ) {//进入动画
            animation = AnimationUtils.loadAnimation(getContext(), 2130771982);
            binding.loadingLayout.setVisibility(View.VISIBLE);
            binding.loadingLayout.startAnimation(animation);
            binding.loadingImage.setImageResource(2131624324);

            // The loading layout is hidden after 800 ms and the current page is restored after
            // 1000 ms. The restore must run after the animation finishes, so keep the second delay
            // longer than the first.
            new Handler(Looper.myLooper()).postDelayed(() -> finishReloadAnimation(), 800);
            new Handler(Looper.myLooper()).postDelayed(() -> restoreCurrentPage(), 1000);
        }
        // The CCT page is told about the favorite click only on Android O and later. On older
        // versions that page never receives it.
        if (mCCTControlFragment != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mCCTControlFragment.onFavoriteBtnClick(pageName);
        }
        if (mHSIControlFragment != null) {
            mHSIControlFragment.onFavoriteBtnClick(pageName);
        }
        if (mScene9ControlFragment != null) {
            mScene9ControlFragment.onFavoriteBtnClick(pageName);
        }
        if (mSceneControlFragment != null) {
            mSceneControlFragment.onFavoriteBtnClick(pageName);
        }
        if (mRGBCWControlFragment != null) {
            mRGBCWControlFragment.onFavoriteBtnClick(pageName);
        }
        if (mRGBWControlFragment != null) {
            mRGBWControlFragment.onFavoriteBtnClick(pageName);
        }
        if (mGELSControlFragment != null) {
            mGELSControlFragment.onFavoriteBtnClick(pageName);
        }
        if (mPixelEffectControlFragment != null) {
            mPixelEffectControlFragment.onFavoriteBtnClick(pageName);
        }
        if (mPixel12EffectControlFragment != null) {
            mPixel12EffectControlFragment.onFavoriteBtnClick(pageName);
        }
        if (mMusicFXControlFragment != null) {
            mMusicFXControlFragment.onFavoriteBtnClick(pageName);
        }
        if (mCameraColorPickerFragment != null) {
            mCameraColorPickerFragment.onFavoriteBtnClick(pageName);
        }
        if (mColorTemperatureFilmFragment != null) {
            mColorTemperatureFilmFragment.onFavoriteBtnClick(pageName);
        }
        if (mLightEffectPickupFragment != null) {
            mLightEffectPickupFragment.onFavoriteBtnClick(pageName);
        }
        if (mLightSourceLibFragment != null) {
            mLightSourceLibFragment.onFavoriteBtnClick(pageName);
        }
        if (mLightSourceMatchFragment != null) {
            mLightSourceMatchFragment.onFavoriteBtnClick(pageName);
        }
        if (mRGBFragment != null) {
            mRGBFragment.onFavoriteBtnClick(pageName);
        }
        if (mColorCoordinateFragment != null) {
            mColorCoordinateFragment.onFavoriteBtnClick(pageName);
        }
        if (mDiyEffectControlFragment != null) {
            mDiyEffectControlFragment.onFavoriteBtnClick(pageName);
        }
    }
    /**
     * 当前功能设置，打开新的页面FavoriteFragment功能
     */
    private void onAdjustClicked(Object object) {
        // A running DIY effect is stopped before the favorite editor opens. This applies only to a
        // single device (groupId == -1 with a MAC set) whose view model exists.
        if(deviceMac!=null && groupId==-1
                && mDiyEffectControlFragment != null && !mDiyEffectControlFragment.isViewModelNull()
                && mDiyEffectControlFragment.getRunningState()!= RunningStatus.STOP.getStatus()){
            mDiyEffectControlFragment.setStop();
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("isAdjust", true);
        bundle.putString("deviceMac", deviceMac);
        bundle.putInt("groupId", groupId);
        // The page name is looked up by the pager's current index. listTitle must stay in step
        // with the pager's pages, or this throws or sends the wrong title.
        bundle.putString("pageName", listTitle.get(binding.viewPager.getCurrentItem()));
        bundle.putBoolean("isUnit1000", isUnit1000);
        startContainerActivity(FavoriteFragment.class.getCanonicalName(), bundle);
    }
    /**
     * 监听成功后获取固件更新信息，并按设备类型延时发送初始指令；失败时最多重试5次
     */
    private void onNotifyReady(Boolean isReady) {
        if(isReady){
            // The firmware update query is sent 200 ms after notifications are ready. The
            // type-specific commands below are sent later, at 800 ms.
            mHandler.postDelayed(this::getFirmwareUpdateInfo, 200);
            if(currentDev!=null && currentDev.getDeviceMac()!=null){
                // These device types are not sent a command here. They only trigger the Infinity
                // device handling, and only outside the demo scene and when the user has at least
                // one Infinity device.
                if (currentDev.getDeviceType() == 28
                        || currentDev.getDeviceType() == 47
                        || currentDev.getDeviceType() == 80
                        || currentDev.getDeviceType() == 81
                        || currentDev.getDeviceType() == 99
                ) {
                    if (!App.getInstance().currentScene.isDemoScene() && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                        mHandler.postDelayed(() -> onInfinityDevicesFound(), 800);
                    }

                } else if(currentDev.getDeviceType() == 39
                        || currentDev.getDeviceType() == 4
                        || currentDev.getDeviceType() == 33
                        || currentDev.getDeviceType() == 94
                        || currentDev.getDeviceType() == 97
                        || currentDev.getDeviceType() == 111
                        || currentDev.getDeviceType() == 58
                        || currentDev.getDeviceType() == 110
                ) {
                    if (!App.getInstance().currentScene.isDemoScene()) {
                        // These device types get a 0x8a light-value command with zero parameters.
                        // It is written 800 ms later to a BleDevice built from the current MAC.
                        byte[] commend = BleDeviceControl.getInstance().setLightValue(0x8a, 0x00, 0x00);
                        BleDevice mDetectBluetoothBulb = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(currentDev.getDeviceMac()));
                        mHandler.postDelayed(() -> writeLightValue(commend, mDetectBluetoothBulb), 800);
                    }
                }else if(currentDev.getDeviceType() == 61){
                    if (!App.getInstance().currentScene.isDemoScene()) {
                        // Type 61 is sent a double-light state query instead of the light-value
                        // command. It is also skipped in the demo scene.
                        byte[] commend = BleDeviceControl.getInstance().queryDoubleLightState(currentDev.getDeviceMac());

                        BleDevice mDetectBluetoothBulb = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(currentDev.getDeviceMac()));
                        mHandler.postDelayed(() -> writeDoubleLightQuery(commend, mDetectBluetoothBulb), 800);
                    }
                }
            }
        }else {
            // Failed notify setup is retried once per second for up to 5 attempts. After the fifth
            // failure the counter resets to 0 and no retry is posted, so a later failure starts a
            // new series of 5.
            if(notifyFailReadCount < 5){
                mHandler.postDelayed(this::retryEnableNotify, 1000);
                notifyFailReadCount ++;
            }else {
                notifyFailReadCount = 0;
            }
        }
    }
    private void onDeviceCollectChanged(LightDevice2 lightDevice2) {
        if(lightDevice2.isCollect()){
            // For a group, the reconnect prompt clears only when every device in
            // viewModel.bleDevices reports collected. One missing device returns early and leaves
            // the dialog and loading layout as they were.
            if(viewModel.isGroup){//组
                binding.batteryIcon.setVisibility(View.GONE);
                boolean isAllCollect = true;
                for(BleDevice device1 : viewModel.bleDevices){
                    if(!device1.isCollect()){
                        isAllCollect = false;
                    }
                }
                if(!isAllCollect){
                    return;
                }

                isFirstReconnect = true;
                if(commonCenterTipsDialog != null && commonCenterTipsDialog.isShow()){
                    // isClickConfirm is set before dismiss(). This lets code reacting to the
                    // dismissal tell a programmatic close from a user one.
                    isClickConfirm = true;
                    commonCenterTipsDialog.dismiss();
                }
                hideReconnectLoadingLayout();
                Toast.makeText(getContext(), getResources().getString(2131755273), Toast.LENGTH_SHORT).show();

            } else{//不是组灯
                if (DeviceConfigUtil.showBattery(lightDevice2.getDeviceType(), lightDevice2.getSubDeviceStyle())) {
                    binding.batteryIcon.setVisibility(View.VISIBLE);
                }
                // Only the device this page controls clears the reconnect state. Events for other
                // single devices only affect battery icon visibility.
                if (lightDevice2.getDeviceMac().equals(deviceMac)) {
                    isFirstReconnect = true;
                    if (commonCenterTipsDialog != null && commonCenterTipsDialog.isShow()) {
                        isClickConfirm = true;
                        commonCenterTipsDialog.dismiss();
                    }
                    hideReconnectLoadingLayout();
                    Toast.makeText(getContext(), getResources().getString(2131755273), Toast.LENGTH_SHORT).show();
                }
            }
        }else {
            // A disconnect is ignored while the connecting dialog is showing. The reconnect dialog
            // opens only when groupType is 0, but the battery icon is hidden in every case.
            if(viewModel.isGroup || lightDevice2.getDeviceMac().equals(deviceMac)){
                if(mConnectingDialog!=null && mConnectingDialog.isShow()){
                    return;
                }
                if(groupType == 0) {
                    openReconnectDialog();
                    hideReconnectLoadingLayout();
                }
                binding.batteryIcon.setVisibility(View.GONE);
            }
        }
    }
    private void checkForceUpdate(Boolean isReady) {
        if(isReady){
            // The network check runs on the io scheduler and its result is handled on the main
            // thread. With no network the source emits false and then onError(null). The
            // observer's onError is empty, so the only user-visible effect is the no-network
            // dialog shown from onNext.
            new Observable<Boolean>() {
                @Override
                protected void subscribeActual(Observer<? super Boolean> observer) {
                    boolean available = NetworkUtils.isAvailable();
                    observer.onNext(available);
                    if (available) {
                        observer.onComplete();
                    } else {
                        observer.onError(null);
                    }
                }
            }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onNext(Boolean o) {
                            if (o) {
                                // The force update dialog is shown only when the network is
                                // available and the view model reports an update is possible.
                                if(viewModel.isCanUpdate()){//固件版本需要强制更新
                                    showForceUpdateDialog();
                                }
                            }else {
                                LogUtils.e("无网络");
                                showForceUpdateNoNetworkDialog();
                            }
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }
                    });
        }
    }
    private void onWifiStateChanged(Boolean isConnected) {
        Log.e("RgbMainContrlFragment", "initViewObservable: wifi连接状态---》"+ isConnected);
        isWifiConnected = isConnected;
    }
    /**
     * 电量显示
     */
    private void onBatteryChanged(LightDevice2 lightDevice2) {
        // Battery updates for any device other than the one this page controls are ignored. Groups
        // and the demo scene never show the battery.
        if (lightDevice2.getDeviceMac().equals(deviceMac)) {//电量
            if (!viewModel.isGroup && !App.getInstance().currentScene.isDemoScene()) {
                if (DeviceConfigUtil.showBattery(lightDevice2.getDeviceType(), lightDevice2.getSubDeviceStyle())) {

                    binding.batteryIcon.setVisibility(View.VISIBLE);
                    binding.batteryIcon.setBackgroundResource(DeviceConfigUtil.getDeviceBatteryImageId(lightDevice2.getDeviceBattery(), lightDevice2.getDeviceType()));
                    binding.batteryText.setVisibility(View.GONE);
                    // The text is filled in even though it is hidden. This keeps the value current
                    // if the text is made visible elsewhere.
                    binding.batteryText.setText("" + lightDevice2.getDeviceBattery());
                } else {
                    binding.batteryIcon.setVisibility(View.GONE);
                }
            }
        }
    }
}
