package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.badge.BadgeDrawable;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;
import soldafen.nginx.annularlight.entity.ControlPageInfo;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.PixelEffect12Json;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.RunningStatus;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.TempNewSceneEntity;
import soldafen.nginx.annularlight.entity.datasync.CCTJson;
import soldafen.nginx.annularlight.entity.datasync.CCTLibJson;
import soldafen.nginx.annularlight.entity.datasync.CCT_CTO_BJson;
import soldafen.nginx.annularlight.entity.datasync.DIYEffectJson;
import soldafen.nginx.annularlight.entity.datasync.GELSJson;
import soldafen.nginx.annularlight.entity.datasync.HSIJson;
import soldafen.nginx.annularlight.entity.datasync.MusicFxJson;
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson;
import soldafen.nginx.annularlight.entity.datasync.RGBCWJson;
import soldafen.nginx.annularlight.entity.datasync.RGBJson;
import soldafen.nginx.annularlight.entity.datasync.RGBWJson;
import soldafen.nginx.annularlight.entity.datasync.SceneJson;
import soldafen.nginx.annularlight.ui.CommonCenterTipsDialog;
import soldafen.nginx.annularlight.ui.ConnectingDialog;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

import unnamed.BleManager;
import unnamed.LightDevice2;
import io.reactivex.disposables.Disposable;
import unnamed.FloatMenuButton;
import unnamed.DeviceConfigUtil;
import unnamed.TitleStringAdapter;
import unnamed.FirmwareUpdateDialog;
import unnamed.CommonDialog;
import unnamed.BleWriter;
import unnamed.FragmentRgbMainContrlBinding;

/**
 * 灯控fragment
 */
public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbMainContrlBinding, RgbMainContrlViewModel> {
    private static final String TAG = "RgbMainContrlFragment";
    /**
     * -1 means no group header is selected.
     */
    public static int groupHeaderPosition = -1;
    public static Disposable mSubscription;
    //cct
    public static CctDataBean cctDataBean_one = new CctDataBean();
    public static CctDataBean cctDataBean_two = new CctDataBean();
    //光源库
    public static CctDataBean cctLibDataBean_one = new CctDataBean();
    public static CctDataBean cctLibDataBean_two = new CctDataBean();

    public static CctDataBean cctCtobDataBean_one = new CctDataBean();
    public static CctDataBean cctCtobDataBean_two = new CctDataBean();
    //hsv
    public static HsvDataBean hsvDataBean_one = new HsvDataBean();
    public static HsvDataBean hsvDataBean_two = new HsvDataBean();

    public static HsvDataBean hsvRgbDataBean_one = new HsvDataBean();
    public static HsvDataBean hsvRgbDataBean_two = new HsvDataBean();

    //scene
    public static SceneDataBean sceneDataBean_one = new SceneDataBean();
    public static SceneDataBean sceneDataBean_two = new SceneDataBean();

    public static TempNewSceneEntity tempNewSceneEntity1 = new TempNewSceneEntity();
    public static TempNewSceneEntity tempNewSceneEntity2 = new TempNewSceneEntity();

    public static LightDevice2 currentDev = new LightDevice2();

    public static final String BUNDLE_KEY_SCENE_TYPE = "BUNDLE_KEY_SCENE_TYPE";
    public static final String BUNDLE_KEY_SCHEDULED_TASKS="BUNDLE_KEY_SCHEDULED_TASKS";
    public static final String BUNDLE_KEY_CURRENT_DEVICES = "BUNDLE_KEY_CURRENT_DEVICES";
    public static final String BUNDLE_KEY_CURRENT_CH = "BUNDLE_KEY_CURRENT_CH";
    public static final String BUNDLE_KEY_RGBW_DATA_ONE = "BUNDLE_KEY_RGBW_DATA_ONE";
    public static final String BUNDLE_KEY_RGBW_DATA_TWO = "BUNDLE_KEY_RGBW_DATA_TWO";
    public static final String BUNDLE_KEY_DIY_DATA_ONE = "BUNDLE_KEY_DIY_DATA_ONE";
    public static final String BUNDLE_KEY_DIY_DATA_TWO = "BUNDLE_KEY_DIY_DATA_TWO";
    public static final String BUNDLE_KEY_GELS_DATA_ONE = "BUNDLE_KEY_GELS_DATA_ONE";
    public static final String BUNDLE_KEY_GELS_DATA_TWO = "BUNDLE_KEY_GELS_DATA_TWO";
    public static final String BUNDLE_KEY_MUSICFX_DATA = "BUNDLE_KEY_MUSICFX_DATA";
    public static final String BUNDLE_KEY_PIXEL_DATA_ONE = "BUNDLE_KEY_PIXEL_DATA_ONE";
    public static final String BUNDLE_KEY_PIXEL_DATA_TWO = "BUNDLE_KEY_PIXEL_DATA_TWO";
    public static final String BUNDLE_KEY_RGBCW_DATA_ONE = "BUNDLE_KEY_RGBCW_DATA_ONE";
    public static final String BUNDLE_KEY_RGBCW_DATA_TWO = "BUNDLE_KEY_RGBCW_DATA_TWO";
    public static final String BUNDLE_KEY_GROUP_ID = "BUNDLE_KEY_GROUP_ID";
    public static final String BUNDLE_KEY_COLOR_COORDINATE_DATA_ONE = "BUNDLE_KEY_COLOR_COORDINATE_DATA_ONE";
    public static final String BUNDLE_KEY_COLOR_COORDINATE_DATA_TWO = "BUNDLE_KEY_COLOR_COORDINATE_DATA_TWO";
    public static final String BUNDLE_KEY_PIXEL_CLASSIFY = "BUNDLE_KEY_PIXEL_CLASSIFY";
    public static final String BUNDLE_KEY_IS_GROUP = "BUNDLE_KEY_IS_GROUP";
    public static final String BUNDLE_KEY_POWER_SWITCH_DATA = "BUNDLE_KEY_POWER_SWITCH_DATA";

    public static final int MSG_CYCLIC_QUERY_TEMPERATURE = 0x01;
    public static final int MSG_SEND_FAN_MODE_COMMAND = 0x02;
    public static final int MSG_READ_DATE = 0x03;
    public static final int MSG_QUERY_BATTERY = 0x04;
    public static int page = 0;
    /**
     * Static flags outlive the fragment, so code that reads them must reset them when a new device
     * page opens.
     */
    public static boolean isBooster = false;
    public static boolean isActive = false;
    public static boolean isInvisible = false;
    //灯光功能选中那个
    public static int sceneClassify = 2;
    public float[] hsv = new float[3];
    public float[] mhsv2 = new float[3];//第二路的hsv
    //是否加载过GetDeviveinfo
    public static boolean isGetDeviceData = false;
    /**
     * One slot per light channel; -1 means no effect has been chosen for that channel.
     */
    public int[] mCurrentEffect = {-1, -1};//特效模式
    public int[] mCurrentMode = new int[2];//当前模式
    public int[] mCurrentABC = new int[2];
    public int[] mCCTdata = new int[2];
    public int[] mCCTdataAnthor = new int[2];
    public boolean[] isCCT = new boolean[2];
    /**
     * -1 until a position is set.
     */
    private int position = -1;
    public static boolean canSave = true;
    /**
     * -1 until a channel is known.
     */
    public int mCurrentCH = -1;
    /**
     * -1 means a single light is selected rather than a group; the DIY stop on page change relies
     * on this.
     */
    public int groupId = -1;//当前多选时的组别
    //选择单个灯时的mac
    public String deviceMac = null;
    public static boolean isChangePage = false;
    //用来判断是否处理RGB1和rgb2
    public boolean isRBG1In = false;//判断是否在rgb1
    /**
     * Index of the channel being edited, used with the two-slot arrays and the _one/_two beans
     * below.
     */
    public static int doubleLightState = 0;//当前选择哪一路灯
    private boolean isInMusicFxFragment = false;
    /**
     * Tells which brightness range the current device uses, so values are scaled right: 50% is 500
     * when true and 50 when false.
     */
    public boolean isUnit1000 = false;//用来区分当前亮度是0-1000 还是 0-100
    private int pixelEffectClassify = 0;//用来判断像素灯的id
    private RGBCWDataBean mRGBCWDataBeanOne = new RGBCWDataBean();
    private RGBCWDataBean mRGBCWDataBeanTwo = new RGBCWDataBean();
    private RGBWJson mRGBWJsonOne = new RGBWJson();
    private RGBWJson mRGBWJsonTwo = new RGBWJson();
    private ColorCoordinateDataBean mColorCoordinateDataBeanOne = new ColorCoordinateDataBean();
    private ColorCoordinateDataBean mColorCoordinateDataBeanTwo = new ColorCoordinateDataBean();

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
    private LightEffectPickupFragment mLightEffectPickupFragment = null;
    private LightSourceLibFragment mLightSourceLibFragment = null;
    private LightSourceMatchFragment mLightSourceMatchFragment = null;
    private RGBFragment mRGBFragment = null;
    private ColorCoordinateFragment mColorCoordinateFragment = null;
    private ColorTemperatureFilmFragment mColorTemperatureFilmFragment;
    private LP40SMainFragment lp40SMainFragment = null;
    private DIYEffectControlFragment mDiyEffectControlFragment = null;
    private NoneFragment noneFragment = null;
    private NoneFragment noneFragment1 = null;
    private NoneFragment noneFragment2 = null;
    private NoneFragment noneFragment3 = null;
    private StreamerEffectsFragment mStreamerEffectsFragment = null;
    private List<String> listTitle = new ArrayList<>();
    private TitleStringAdapter titleStringAdapter;
    private BadgeDrawable mBadgeDrawable;
    private boolean canSendGetInfo = true;
    private boolean isFirstGetFanMode = true;


    private int notifyFailReadCount = 0;
    private boolean isDevicePowerOn = true;

    /**
     * Bound to the main looper, so every branch may touch binding views directly; messages still
     * pending after the view is destroyed would reach a dead binding, so they need removing then.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Unlike the temperature case, this query runs once per message and does not post
                // itself again.
                case MSG_QUERY_BATTERY:
                    // Battery is only queried for a single light, never while a group is selected,
                    // and never when no device MAC is known.
                    if (currentDev != null && currentDev.getDeviceMac() != null && !viewModel.isGroup) {
                        // The battery view is shown or hidden on every query, so a device type
                        // without a battery, or a demo scene, hides it even if an earlier query
                        // showed it.
                        if (DeviceConfigUtil.showBattery(currentDev.getDeviceType(), currentDev.getSubDeviceStyle()) && !App.getInstance().currentScene.isDemoScene())
                            binding.batteryView.setVisibility(View.VISIBLE);
                        else binding.batteryView.setVisibility(View.GONE);
                        BleDevice DeviceMac;
                        // Connection type 1 sends through the user's master device instead of the
                        // light's own MAC; any other type builds a BleDevice straight from the
                        // light's Bluetooth address.
                        if (DeviceConfigUtil.getConnectionType(currentDev.getDeviceType()) == 1) {
                            DeviceMac = App.getInstance().user.getMasterDevice();
                        } else {
                            DeviceMac = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(currentDev.getDeviceMac()));
                        }
                        BleWriter.getInstance().write(
                                BleWriter.getInstance().getBatteryByMac(deviceMac), DeviceMac);
                    }
                    break;
                case MSG_CYCLIC_QUERY_TEMPERATURE:
                    if (currentDev != null && currentDev.getDeviceMac() != null) {
                        BleDevice DeviceMac;
                        if (DeviceConfigUtil.getConnectionType(currentDev.getDeviceType()) == 1) {
                            DeviceMac = App.getInstance().user.getMasterDevice();
                        } else {
                            DeviceMac = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(currentDev.getDeviceMac()));
                        }
                        BleWriter.getInstance().write(
                                BleWriter.getInstance().getDeviceTemperatureAndFanMode(currentDev.getDeviceMac()), DeviceMac);
                    }

                    long delayMillis;
                    // The first repeat waits 1000 ms and every later one 5000 ms, so the fan mode
                    // shows up quickly after the page opens and then the device is polled less
                    // often.
                    if (isFirstGetFanMode) {
                        delayMillis = 1000;
                        // Cleared here so only the first delay is short; set it back to true
                        // before starting the loop again if the quick first reply is wanted once
                        // more.
                        isFirstGetFanMode = false;
                    } else {
                        delayMillis = 5000;
                    }
                    // Re-arms itself on every tick, so once started the temperature/fan-mode query
                    // repeats until the message is removed from mHandler; posting it again while
                    // one is pending runs two loops side by side.
                    mHandler.sendEmptyMessageDelayed(MSG_CYCLIC_QUERY_TEMPERATURE, delayMillis);
                    break;
            }
        }
    };

    private final FirmwareUpdateDialog mFirmwareUpdateDialog = new FirmwareUpdateDialog();
    private final CommonDialog mForceUpdateDialog = new CommonDialog();
    private final CommonDialog mNoNetworkDialog = new CommonDialog();
    private Animation animation;
    private Bundle bundle;
    private boolean isWifiConnected = false;
    private FloatMenuButton floatMenuButton = null;
    private boolean isSupportDmx = false;
    private final List<ControlPageInfo> mControlPageInfoList = new ArrayList<>();
    private CommonCenterTipsDialog commonCenterTipsDialog = null;
    private ConnectingDialog mConnectingDialog = null;
    /**
     * 12 * 1000 = 12000 ms; reconOvertimeRun shows the reconnect-timeout prompt once a reconnect
     * has gone on this long.
     */
    private static final long RECONNECT_OVERTIME = 12 * 1000;
    private boolean isFirstReconnect = true;
    private boolean isClickConfirm = false;
    private boolean isOpenBleEvent = false;
    private boolean isBleOpen = true;

    //当重连超过12秒后进行重连超时弹窗提示
    private Runnable reconOvertimeRun = this::onReconOvertime;
    private BluetoothReceiver mBluetoothReceiver = new BluetoothReceiver();

    public RgbMainContrlFragment() {
    }

    private int groupType = 0;
    private CCTJson mCCTJsonOne;
    private CCTJson mCCTJsonTwo;
    private CCTLibJson mCCTLibJsonOne;
    private CCTLibJson mCCTLibJsonTwo;
    private CCT_CTO_BJson mCCTCTOBJsonOne;
    private CCT_CTO_BJson mCCTCTOBJsonTwo;
    private HSIJson mHSIJsonOne;
    private HSIJson mHSIJsonTwo;
    private SceneJson mSceneJsonOne;
    private SceneJson mSceneJsonTwo;
    private PixelEffectJson mPixelEffectJsonOne;
    private PixelEffectJson mPixelEffectJsonTwo;
    private PixelEffect12Json mPixel12EffectJsonOne;
    private PixelEffect12Json mPixel12EffectJsonTwo;
    private MusicFxJson mMusicFxJson;
    private GELSJson mGELSJsonOne;
    private GELSJson mGELSJsonTwo;
    private RGBJson mRGBJsonOne;
    private RGBJson mRGBJsonTwo;
    private RGBCWJson mRGBCWJsonOne;
    private RGBCWJson mRGBCWJsonTwo;
    private DIYEffectJson diyEffectJsonOne;
    private DIYEffectJson diyEffectJsonTwo;
    public boolean isCustomEffectTwo;
    private byte[] powerSwitchData = null;

    boolean supportGM = false;
    boolean supportDC = false;
    int  fanMode = 0;
    int supportColorTemperaturePlate = 0;
    int supportLightSourceLibrary = 0;
    int supportHsi = 0;
    int supportDIY = 0;
    int supportRgb = 0;int supportColorPicker = 0;int supportRgbcw = 0;int supportEffectPicker = 0;
    int supportGel = 0;int supportXy = 0;int supportPixelEffect = 0;int supportMusicEffect = 0;
    int supportRgbw = 0;
    private boolean supportHSI;

    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Set on each page change and never cleared here, so the flag only says a page change
            // has happened since whoever last reset it.
            isChangePage = true;
            // page is static and indexes mControlPageInfoList, so the list must hold an entry for
            // every page in the pager or get(page) throws.
            page = position;
            // 离开DIY页面时停止正在运行的DIY特效
            if (mControlPageInfoList.get(page).getModeType() != 26) {
                // Only done for a single light (groupId -1 with a known MAC) and only once the DIY
                // fragment and its view model exist, since getRunningState needs them.
                if (deviceMac != null && groupId == -1 && mDiyEffectControlFragment != null && !mDiyEffectControlFragment.isViewModelNull()) {
                    if (mDiyEffectControlFragment.getRunningState() != RunningStatus.STOP.getStatus()) {
                        mDiyEffectControlFragment.setStop();
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
