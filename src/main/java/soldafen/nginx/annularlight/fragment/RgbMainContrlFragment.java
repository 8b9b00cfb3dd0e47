/*
 * Drives the main light-control screen for one light or one light group: a ViewPager of per-mode
 * control fragments, chosen in initFragmentAdapter from the capability checks of the device or
 * group. initData reads the fragment arguments, loads stored per-mode parameters from the saved
 * device or group record, builds the pages with Bundles of those parameters, and routes any live
 * parameter payload to the page it names. View-model events for power, slot one/two, favourites,
 * connection changes and battery are fanned out to every page that was created, while a
 * main-thread Handler runs temperature and battery polling and delayed BLE writes. onPause pulls
 * each page's current values back, writes them as JSON into the record and starts a background
 * sync. Many static fields are shared with other classes and outlive a single instance.
 */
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
import unnamed.BleDeviceControl;
import unnamed.FragmentRgbMainContrlBinding;
import android.util.Log;
import android.util.Range;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.blankj.utilcode.util.LogUtils;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.Pixel12Model;
import soldafen.nginx.annularlight.entity.datasync.DIYModel;
import soldafen.nginx.annularlight.entity.effecticcker.ReqSaveLightEffect;
import unnamed.BleDeviceControl;
import unnamed.JsonUtils;
import unnamed.LightDataHelper;
import com.blankj.utilcode.util.StringUtils;
import unnamed.UserLightEffect;
import android.annotation.SuppressLint;
import android.graphics.Point;
import android.text.TextUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import java.util.Iterator;
import soldafen.nginx.annularlight.ai.AiCurrentPage;
import soldafen.nginx.annularlight.ai.ControlParams;
import soldafen.nginx.annularlight.ai.DraggableMagneticImageView;
import soldafen.nginx.annularlight.entity.LightSourceLibBean;
import unnamed.GroupEntity;
import unnamed.DialogUtils;
import unnamed.PreferenceStore;
import androidx.fragment.app.Fragment;
import com.google.android.material.tabs.TabLayout;
import java.util.Objects;
import unnamed.HomePagerAdapter;
import unnamed.LightDeviceNames;
import androidx.recyclerview.widget.GridLayoutManager;
import com.google.android.material.badge.BadgeUtils;
import android.os.Build;
import android.view.animation.AnimationUtils;
import com.blankj.utilcode.util.NetworkUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.KeyEvent;
import androidx.databinding.ObservableArrayList;
import soldafen.nginx.annularlight.activity.SettingActivity;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.entity.TempAndFanMode;
import soldafen.nginx.annularlight.ui.GroupModeDialog;
import com.google.gson.JsonParser;
import kotlin.jvm.functions.Function1;
import unnamed.DeviceTypeUtil;
import unnamed.ToastUtils2;
import kotlin.Unit;
import unnamed.InputDialog2;
import soldafen.nginx.annularlight.entity.ControlModeJson;
import soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;
import soldafen.nginx.annularlight.ai.AiCustomUtils;
import soldafen.nginx.annularlight.ai.AiPowerData;
import soldafen.nginx.annularlight.event.MusicFxBleConnectStateEvent;
import unnamed.BleScanCallback;
import unnamed.RxBus;
import unnamed.EditDeviceUtil;
import com.lxj.xpopup.XPopup;
import com.google.gson.reflect.TypeToken;
import soldafen.nginx.annularlight.ai.AiDirectBackData;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import unnamed.BleManager;
import unnamed.BleScanCallback;
import unnamed.Messenger;
import com.blankj.utilcode.util.ToastUtils;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.blankj.utilcode.util.SizeUtils;
import soldafen.nginx.annularlight.ui.view.BubbleLayout;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.view.Window;
import androidx.annotation.RequiresApi;
import unnamed.BindingAction;
import unnamed.RxBus;
import unnamed.StatusBarUtils;
import android.content.BroadcastReceiver;
import android.view.MotionEvent;
import androidx.annotation.Nullable;
import com.blankj.utilcode.util.ThreadUtils;
import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.activity.MainLoginActivity;
import soldafen.nginx.annularlight.ai.AiAssistantBottomDialog;
import soldafen.nginx.annularlight.ai.AiPictureAndVideoDisPlayFragment;
import unnamed.AppManager;

/**
 * Main RGB control screen hosting the per-mode control fragments.
 */

/**
 * 灯控fragment
 */
public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbMainContrlBinding, RgbMainContrlViewModel> {
    private static final String TAG = "RgbMainContrlFragment";
    /**
     * Static group-list index, set together with position from the "pos" argument in initData.
     * loadGroupColorCoordinateData reads currentGroupList through it, while the other group
     * loaders use position. It stays -1 until a group screen sets it.
     */
    public static int groupHeaderPosition = -1;
    /**
     * Holds the RxBus subscription created in initViewObservable, which feeds every posted
     * UserLightEffect into dealFavData. Being static, each new instance overwrites the reference
     * held by the previous one.
     */
    public static Disposable mSubscription;
    //cct
    public static CctDataBean cctDataBean_one = new CctDataBean(); //CCT 1 页面当前参数
    /**
     * Static, so other classes see the same objects. initDeviceData resets both CCT beans to
     * intensity 50, CCT 55 and GM 50. Saving replaces them with the live beans of the CCT,
     * colour-film or light-source-library page when one of those is current, and they are
     * serialized into the record's cct1 and cct2 fields.
     */
    public static CctDataBean cctDataBean_two = new CctDataBean(); //CCT 2 页面当前参数
    //光源库
    public static CctDataBean cctLibDataBean_one = new CctDataBean();
    /**
     * Light-source-library values used only when saving: they become the cctlib1/cctlib2 strings
     * and the fallback library JSON when the library page is not current. initDeviceData does not
     * reset them.
     */
    public static CctDataBean cctLibDataBean_two = new CctDataBean();

    /**
     * Colour-temperature-film counterpart of the library beans, serialized into cctctob1/cctctob2
     * and used as the fallback film JSON when that page is not current.
     */
    public static CctDataBean cctCtobDataBean_one = new CctDataBean();
    public static CctDataBean cctCtobDataBean_two = new CctDataBean();
    //hsv
    public static HsvDataBean hsvDataBean_one = new HsvDataBean(); //HSV 1 页面当前参数
    /**
     * initDeviceData resets both HSV beans to intensity 50, saturation 100 and hue 210. Saving
     * replaces them from the HSI page or the camera colour picker page when either one is current.
     */
    public static HsvDataBean hsvDataBean_two = new HsvDataBean(); //HSV 2 页面当前参数

    /**
     * RGB-page values, replaced from the RGB page on save when it is current and written to
     * hsirgb1/hsirgb2 and to the rgb sections of the mode JSON.
     */
    public static HsvDataBean hsvRgbDataBean_one = new HsvDataBean();
    public static HsvDataBean hsvRgbDataBean_two = new HsvDataBean();

    //scene
    public static SceneDataBean sceneDataBean_one = new SceneDataBean();
    /**
     * initDeviceData replaces both scene beans with fresh objects. Saving serializes them into the
     * fx sections of the mode JSON and into scence1/scence2 on devices or scene1/scene2 on groups.
     */
    public static SceneDataBean sceneDataBean_two = new SceneDataBean();

    /**
     * Written as Gson JSON into tempScene1/tempScene2 of the device or group record on every save;
     * this class only reads them.
     */
    public static TempNewSceneEntity tempNewSceneEntity1 = new TempNewSceneEntity();
    public static TempNewSceneEntity tempNewSceneEntity2 = new TempNewSceneEntity();

    //当前控制的灯的信息
    public static LightDevice2 currentDev = new LightDevice2(); //当前设备

    /**
     * Argument keys for the child pages. The fill*Bundle methods write the same strings as
     * literals, so a changed value here also has to be changed in those literals.
     */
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

    /**
     * Message codes for mHandler. Only MSG_QUERY_BATTERY and MSG_CYCLIC_QUERY_TEMPERATURE have
     * cases; onResume sends them as the literals 4 and 1.
     */
    public static final int MSG_CYCLIC_QUERY_TEMPERATURE = 0x01;
    public static final int MSG_SEND_FAN_MODE_COMMAND = 0x02;
    public static final int MSG_READ_DATE = 0x03;
    public static final int MSG_QUERY_BATTERY = 0x04;
    /**
     * Shared across all instances because it is static. It is written into the group's pager type.
     */
    //当前页数标志符
    public static int page = 0; // 当前页码
    /**
     * Passed to the settings page as "isBooster"; nothing in this class assigns it.
     */
    public static boolean isBooster = false;
    /**
     * Static activation flag. onResume runs the reconnect check only when it was false and then
     * sets it; onStop clears it when the app is no longer in the foreground; openReconnectDialog
     * does nothing while it is false.
     */
    public static boolean isActive = false;
    /**
     * Set true just before the settings page opens and cleared again in onResume.
     */
    public static boolean isInvisible = false;
    //灯光功能选中那个
    // 场景值
    public static int sceneClassify = 2; //场景类型
    /**
     * Both arrays are filled in initParam from RGB (0, 127, 250): max is blue, so hue is 60 × (4 +
     * (0 − 127) / 250) ≈ 209.5, saturation 1.0 and value 250 / 255 ≈ 0.98.
     */
    public float[] hsv = new float[3];
    public float[] mhsv2 = new float[3];//第二路的hsv
    //是否加载过GetDeviveinfo
    public static boolean isGetDeviceData = false;
    /**
     * Kept for other code; this class only initializes these arrays.
     */
    public int[] mCurrentEffect = {-1, -1};//特效模式
    public int[] mCurrentMode = new int[2];//当前模式
    public int[] mCurrentABC = new int[2];
    public int[] mCCTdata = new int[2];
    public int[] mCCTdataAnthor = new int[2];
    public boolean[] isCCT = new boolean[2];
    /**
     * Index into App's currentGroupList taken from the "pos" argument; -1 means no group position,
     * in which case saveGroupData writes nothing.
     */
    private int position = -1;
    /**
     * Static save switch cleared by setClear. While it is false, onPause on a single-device screen
     * only clears the Handler and returns, skipping the save and the background sync.
     */
    public static boolean canSave = true;
    /**
     * Copy of viewModel.groupIndex from the "ch" argument, reported as the group channel in the AI
     * page description.
     */
    public int mCurrentCH = -1;
    /**
     * -1 means this page controls a single device rather than a group.
     */
    //是否组属性
    public int groupId = -1;//当前多选时的组别
    //选择单个灯时的mac
    public String deviceMac = null; //单个分布式控制设备
    /**
     * Static; onPageSelected sets it and initDeviceData clears it.
     */
    public static boolean isChangePage = false;
    //用来判断是否处理RGB1和rgb2
    public boolean isRBG1In = false;//判断是否在rgb1
    /**
     * Static copy of the value pushed by doubleLightStateEvent, which carries the reply to the
     * double-light query sent for device type 61 in onNotifyReady.
     */
    public static int doubleLightState = 0;//当前选择哪一路灯
    /**
     * Set by setBottomBtnEnabled(false). While true, the power-on path leaves the slot images and
     * action button disabled and the enable path leaves the effect, scene and picker entries
     * disabled.
     */
    private boolean isInMusicFxFragment = false; //是否是音乐魔法
    /**
     * True when brightness runs 0–1000 instead of 0–100; forwarded to the favourites page as
     * "isUnit1000".
     */
    public boolean isUnit1000 = false;//用来区分当前亮度是0-1000 还是 0-100
    /**
     * Pixel page kind from the config: 1 or 3 use PixelEffectControlFragment, 2 uses
     * Pixel12EffectControlFragment. Saving also uses it to choose which pixel JSON is written to
     * pixel1/pixel2; any other value leaves those fields untouched.
     */
    private int pixelEffectClassify = 0;//用来判断像素灯的id
    //BUNDLE Content
    //view pager界面信息
    private RGBCWDataBean mRGBCWDataBeanOne = new RGBCWDataBean(); //常规RGBCW
    /**
     * Initial data for the RGBCW page, replaced by the load methods and refreshed from the page in
     * onPause before saving.
     */
    private RGBCWDataBean mRGBCWDataBeanTwo = new RGBCWDataBean();
    private RGBWJson mRGBWJsonOne = new RGBWJson(); //RGBW
    private RGBWJson mRGBWJsonTwo = new RGBWJson();
    //Color XY 1 页面当前参数
    private ColorCoordinateDataBean mColorCoordinateDataBeanOne = new ColorCoordinateDataBean(); //色彩坐标
    /**
     * Initial data for the XY page, filled the same way as the RGBCW pair and serialized into
     * colorCoordinate1/colorCoordinate2.
     */
    private ColorCoordinateDataBean mColorCoordinateDataBeanTwo = new ColorCoordinateDataBean(); //Color XY 2 页面当前参数

    // 子控制界面
    /*****************************Fragment******************************** */
    //CCTfragment
    //CCT
    private CCTControlFragment mCCTControlFragment = null; //CCT 调节界面
    //HSIfragment
    //HSI
    private HSIControlFragment mHSIControlFragment = null; //HSV 调节界面
    //FX
    private Scene9ControlFragment mScene9ControlFragment = null; //新场景 调节界面
    /**
     * Every page fragment is created lazily in initFragmentAdapter, and only when groupType is not
     * 1; on streamer screens they stay null, which is why each fan-out call checks them for null.
     */
    private SceneControlFragment mSceneControlFragment = null; //旧场景 调节界面
    //view pager页面控制区引用
    private RGBCWControlFragment mRGBCWControlFragment = null;
    private RGBWControlFragment mRGBWControlFragment = null;
    private GELSControlFragment mGELSControlFragment = null;
    private MusicFXControlFragment mMusicFXControlFragment = null;
    private PixelEffectControlFragment mPixelEffectControlFragment = null;
    private Pixel12EffectControlFragment mPixel12EffectControlFragment = null;
    //相机取色fragment
    private CameraColorPickerFragment mCameraColorPickerFragment = null;
    private LightEffectPickupFragment mLightEffectPickupFragment = null; //光效拾取
    //灯光来源光库fragment
    private LightSourceLibFragment mLightSourceLibFragment = null; // 光源库
    private LightSourceMatchFragment mLightSourceMatchFragment = null;
    //RGBfragment
    private RGBFragment mRGBFragment = null; // RGB
    private ColorCoordinateFragment mColorCoordinateFragment = null; //Color XY 调节界面
    /**
     * Unlike the others this field has no initializer, but as a field it still starts as null.
     */
    //色温滤光片
    //ColorTemperatureFilmFragment
    private ColorTemperatureFilmFragment mColorTemperatureFilmFragment; // 色温膜
    private LP40SMainFragment lp40SMainFragment = null;
    private DIYEffectControlFragment mDiyEffectControlFragment = null; //diy
    /**
     * The four NoneFragments are created but not placed in the pager; onDeviceConnectedChanged
     * reads isVisible of the first two to decide on the reload animation.
     */
    private NoneFragment noneFragment = null;
    private NoneFragment noneFragment1 = null;
    private NoneFragment noneFragment2 = null;
    private NoneFragment noneFragment3 = null;
    /**
     * Sole page when groupType is 1. It is built with the argument bundle, and its playback state
     * is reset on back and when the mode dialog switches to 0.
     */
    private StreamerEffectsFragment mStreamerEffectsFragment = null;
    /**
     * Tab titles in pager order. getIndex finds pages by comparing against these strings. For
     * device type 233 and for streamer screens a title is added without a ControlPageInfo, so this
     * list and mControlPageInfoList can differ in length.
     */
    private List<String> listTitle = new ArrayList<>();
    private TitleStringAdapter titleStringAdapter; //标题adapter
    //图标badge
    private BadgeDrawable mBadgeDrawable;
    /**
     * Cleared once a favourite is applied; getFirmwareUpdateInfo then skips its delayed
     * device-info write.
     */
    private boolean canSendGetInfo = true;
    /**
     * Makes the first temperature re-poll happen after 1000 ms; every later one waits 5000 ms for
     * the life of the instance, even across pause and resume.
     */
    private boolean isFirstGetFanMode = true;


    /**
     * Counts failed notify set-ups; onNotifyReady retries viewModel.read up to five times and then
     * resets it.
     */
    private int notifyFailReadCount = 0; //监听失败尝试次数
    /**
     * Power state taken from the launch payload or the stored record, pushed to the view model by
     * setDeviceParametersData.
     */
    private boolean isDevicePowerOn = true;

    /**
     * Runs on the main looper so the handlers can touch views. Besides the two queries it carries
     * most delayed BLE writes and the reconnect timeout; onPause removes all of them, which also
     * stops the temperature loop until onResume starts it again.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_QUERY_BATTERY:
                    // Battery query for single devices only. Devices with connection type 1 are
                    // reached through the user's master device, others through a BleDevice built
                    // from the current MAC; the command itself is addressed by deviceMac.
                    if (currentDev != null && currentDev.getDeviceMac() != null && !viewModel.isGroup) {
                        if (DeviceConfigUtil.showBattery(currentDev.getDeviceType(), currentDev.getSubDeviceStyle()) && !App.getInstance().currentScene.isDemoScene())
                            binding.batteryView.setVisibility(View.VISIBLE);
                        else binding.batteryView.setVisibility(View.GONE);
                        BleDevice DeviceMac;
                        if (DeviceConfigUtil.getConnectionType(currentDev.getDeviceType()) == 1) {
                            DeviceMac = App.getInstance().user.getMasterDevice();
                        } else {
                            DeviceMac = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(currentDev.getDeviceMac()));
                        }
                        BleDeviceControl.getInstance().write(
                                BleDeviceControl.getInstance().getBatteryByMac(deviceMac), DeviceMac);
                    }
                    break;
                // Temperature and fan-mode query, routed like the battery query. It reschedules
                // itself on every run, even when there is no current device.
                case MSG_CYCLIC_QUERY_TEMPERATURE:
                    if (currentDev != null && currentDev.getDeviceMac() != null) {
                        BleDevice DeviceMac;
                        if (DeviceConfigUtil.getConnectionType(currentDev.getDeviceType()) == 1) {
                            DeviceMac = App.getInstance().user.getMasterDevice();
                        } else {
                            DeviceMac = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(currentDev.getDeviceMac()));
                        }
                        BleDeviceControl.getInstance().write(
                                BleDeviceControl.getInstance().getDeviceTemperatureAndFanMode(currentDev.getDeviceMac()), DeviceMac);
                    }

                    long delayMillis;
                    if (isFirstGetFanMode) {
                        delayMillis = 1000;
                        isFirstGetFanMode = false;
                    } else {
                        delayMillis = 5000;
                    }
                    mHandler.sendEmptyMessageDelayed(MSG_CYCLIC_QUERY_TEMPERATURE, delayMillis);
                    break;
            }
        }
    };

    /**
     * Dialog instances are reused; the show methods check DialogUtils.isDialogFragmentShowing so a
     * second trigger does not show them twice.
     */
    private final FirmwareUpdateDialog mFirmwareUpdateDialog = new FirmwareUpdateDialog();
    private final CommonDialog mForceUpdateDialog = new CommonDialog();
    private final CommonDialog mNoNetworkDialog = new CommonDialog();
    private Animation animation;
    /**
     * The fragment's arguments, captured in initData. It is handed to the streamer page and to the
     * group-mode dialog and is edited in place when the group mode changes. It stays null when
     * there were no arguments.
     */
    private Bundle bundle;
    /**
     * Latest value from wifiStateEvent, sent to the settings page for a fixed set of device types.
     */
    private boolean isWifiConnected = false;
    /**
     * Created in initData only when fan mode is supported; null otherwise, so callers check it.
     */
    private FloatMenuButton floatMenuButton = null;
    private boolean isSupportDmx = false;
    /**
     * 已添加的页面信息列表（页面类型、标题、页面）
     */
    private final List<ControlPageInfo> mControlPageInfoList = new ArrayList<>();
    /**
     * Single reconnect prompt reused across disconnects and created on first use.
     */
    private CommonCenterTipsDialog commonCenterTipsDialog = null;
    /**
     * Created on the first showReconnectLoadingLayout; its dismiss listener finishes the activity,
     * so code that only wants to close it goes through hideReconnectLoadingLayout.
     */
    private ConnectingDialog mConnectingDialog = null;
    /**
     * Equal to the 12000 ms literal that showReconnectLoadingLayout uses for the timeout.
     */
    private static final long RECONNECT_OVERTIME = 12 * 1000;
    /**
     * Chooses between the first-time and the repeat title of the reconnect prompt; reset to true
     * whenever the device, or the whole group, reconnects.
     */
    private boolean isFirstReconnect = true;
    /**
     * Set on confirm, or just before the prompt is closed on purpose, so its onDismiss skips the
     * finish-the-activity logic once and then clears the flag.
     */
    private boolean isClickConfirm = false;
    /**
     * Set when the user is sent to the system Bluetooth settings; onResume and the Bluetooth
     * receiver use it to reconnect on return, and the receiver clears it.
     */
    private boolean isOpenBleEvent = false;
    /**
     * Tracked by BluetoothReceiver; after a trip to the settings, onResume opens the reconnect
     * prompt instead of reconnecting when this is false.
     */
    private boolean isBleOpen = true;

    //当重连超过12秒后进行重连超时弹窗提示
    private Runnable reconOvertimeRun = this::onReconnectRequested;
    /**
     * Registered in initData and unregistered in onDestroy.
     */
    private BluetoothReceiver mBluetoothReceiver = new BluetoothReceiver();

    public RgbMainContrlFragment() {
    }

    /**
     * From the "groupType" argument and updated by the group-mode dialog. 1 builds only the
     * streamer page; 0 lets a disconnect event open the reconnect prompt.
     */
    private int groupType = 0;
    /**
     * Per-mode JSON objects filled by loadPagerCache: first from the record's mode JSON, then, for
     * CCT, HSI and scene sections still missing, from the older per-mode strings.
     */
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
    private PixelEffectJson mPixelEffectJsonOne; //常规像素
    //PixelEffectJson 对象
    private PixelEffectJson mPixelEffectJsonTwo;
    private PixelEffect12Json mPixel12EffectJsonOne; //像素12
    private PixelEffect12Json mPixel12EffectJsonTwo;
    /**
     * Music-effect settings; missing or blank stored values fall back to the defaults built by
     * newMusicFxJson.
     */
    private MusicFxJson mMusicFxJson; //MusicFx 数据
    private GELSJson mGELSJsonOne; //GELS
    //GELSJson 对象
    private GELSJson mGELSJsonTwo;
    private RGBJson mRGBJsonOne;
    private RGBJson mRGBJsonTwo;
    private RGBCWJson mRGBCWJsonOne;
    private RGBCWJson mRGBCWJsonTwo;
    private DIYEffectJson diyEffectJsonOne; //自编辑
    //DIYEffectJson 对象
    private DIYEffectJson diyEffectJsonTwo;
    /**
     * True when the stored scene type is not 1; set by initPagerData.
     */
    public boolean isCustomEffectTwo;
    /**
     * Mode bytes cut from the launch payload by initDeviceParameters and routed by
     * setDeviceParametersData.
     */
    private byte[] powerSwitchData = null;

    /**
     * Written by getAiCurrentPage and passed to the AI parsers. fanMode holds the device's
     * fan-mode type, not the current fan speed, and is 0 on group screens.
     */
    boolean supportGM = false;
    boolean supportDC = false;
    int  fanMode = 0;
    /**
     * Capability flags set to 1 by initFragmentAdapter as it checks each capability, and reported
     * to the AI assistant through ControlParams.
     */
    int supportColorTemperaturePlate = 0;
    int supportLightSourceLibrary = 0;
    int supportHsi = 0;
    int supportDIY = 0;
    int supportRgb = 0;int supportColorPicker = 0;int supportRgbcw = 0;int supportEffectPicker = 0;
    int supportGel = 0;int supportXy = 0;int supportPixelEffect = 0;int supportMusicEffect = 0;
    int supportRgbw = 0;
    /**
     * Whether the HSI page was added. It also gates the RGB, colour-picker and DIY pages and the
     * hue defaults in newMusicFxJson.
     */
    private boolean supportHSI;

    /**
     * Added to the pager in initFragmentAdapter and removed in onDestroy.
     */
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            isChangePage = true;
            // page is static, so it records the last selected page; the save methods store it as
            // the pager type.
            page = position;
            // 离开DIY页面时停止正在运行的DIY特效
            if (mControlPageInfoList.get(page).getModeType() != 26) {
                // The new position indexes mControlPageInfoList, so the list needs an entry per
                // pager page. Leaving for any page other than DIY (mode 26) on a single device
                // stops a DIY effect that is still running.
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

    /**
     * Applies a favourite or AI effect to its page. The effect type picks the page and the JSON
     * decoder, the pager then moves to that page's tab, and on single-device screens a non-zero
     * fan mode from the effect is sent to the device and shown. Example: type 14 with fan mode 2
     * fills the light-source-library page, selects its tab and sends fan mode 2.
     */
    private void dealFavData(UserLightEffect userLightEffect) {

        // Stops getFirmwareUpdateInfo from sending its device-info write after a favourite has
        // been applied.
        canSendGetInfo = false;
        // The local fan mode stays 0 for types that carry none (27, 1007, 25, 26 and 19), so no
        // fan command is sent for them.
        int fanMode = 0;
        Log.e("RgbMainContrlFragment", "isGroupGone--->" + RgbMainContrlViewModel.isGroupPower + ",userLightEffect---" + userLightEffect.toString());
        // Effect type codes are not the ControlPageInfo mode types: here 2, 4 and 15 open CCT and
        // 1 and 18 open HSI, whereas the page list uses 1 for CCT and 2 for HSI. getIndex uses the
        // same codes as this switch.
        switch (userLightEffect.getType()) {
            case 2://cct
            case 4:
            case 15:
                CctDataBean cctDataBean = JsonUtils.getCctDataJsonToBean(userLightEffect.getColorCct());
                mCCTControlFragment.initFavData(cctDataBean);
                fanMode = cctDataBean.getFanMode();
                break;
            case 14:
                cctDataBean = JsonUtils.getCctDataJsonToBean(userLightEffect.getColorCct());
                Log.e("TYPE_LIB", "cctDataBean1----->" + cctDataBean.toString());
                mLightSourceLibFragment.initFavData(cctDataBean);
                fanMode = cctDataBean.getFanMode();
                break;
            case 16:
                cctDataBean = JsonUtils.getCctDataJsonToBean(userLightEffect.getColorCct());
                Log.e("TYPE_LIB", "cctDataBean2" + cctDataBean.toString());
                mColorTemperatureFilmFragment.initFavData(cctDataBean);
                fanMode = cctDataBean.getFanMode();
                break;
            case 1://hsi
            case 18:
                HsvDataBean hsvDataBean = JsonUtils.getHsvDataJsonToBean(userLightEffect.getColorHsv());
                mHSIControlFragment.initFavData(hsvDataBean);
                fanMode = hsvDataBean.getFanMode();
                break;
            case 17://rgb
                hsvDataBean = JsonUtils.getHsvDataJsonToBean(userLightEffect.getColorHsv());
                mRGBFragment.initFavData(hsvDataBean);
                fanMode = hsvDataBean.getFanMode();
                break;
            case 3://sceneData
                if (userLightEffect.getColorEffect() != null) {
                    SceneDataBean sceneDataBean = JsonUtils.getSceneDataJsonToBean(userLightEffect.getColorEffect());
                    // A scene string that cannot be decoded returns before the page switch and the
                    // fan-mode step.
                    if (sceneDataBean == null) return;

                    // Old-format scenes have EFFECT_TYPE -1 and an OLD_EFFECT_TYPE; new-format
                    // ones the reverse. If both or neither are -1, no page is filled but the fan
                    // mode is still read.
                    if (sceneDataBean.getEFFECT_TYPE() == -1 && sceneDataBean.getOLD_EFFECT_TYPE() != -1) {//兼容旧场景
                        if (mScene9ControlFragment != null) {
                            mScene9ControlFragment.initFavData(sceneDataBean);
                        }
                    } else if (sceneDataBean.getEFFECT_TYPE() != -1 && sceneDataBean.getOLD_EFFECT_TYPE() == -1) {//新场景
                        // New scenes are applied only for scene classes 2 to 6 and when the
                        // SceneControlFragment exists; otherwise the not-supported toast is shown.
                        if (sceneClassify == 2 || sceneClassify == 3
                                || sceneClassify == 4 || sceneClassify == 5
                                || sceneClassify == 6
                        ) {

                            if (mSceneControlFragment != null) {
                                mSceneControlFragment.initFavData(sceneDataBean);
                            } else {
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.curMcuNotSupport), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), getContext().getResources().getString(R.string.curMcuNotSupport), Toast.LENGTH_SHORT).show();
                        }

                    }
                    fanMode = sceneDataBean.getFanMode();
                }
                break;
            case 5:
                // An empty effect string skips the page fill but still falls through to the page
                // switch below.
                if (!StringUtils.isTrimEmpty(userLightEffect.getRgbcwString())) {
                    RGBCWDataBean rgbcwDataBean = JsonUtils.getRGBCWDataJsonToBean(userLightEffect.getRgbcwString());
                    if (rgbcwDataBean == null) return;
                    mRGBCWControlFragment.initFavData(rgbcwDataBean);
                    fanMode = rgbcwDataBean.getFanMode();
                }
                break;
            case 27:
                if (!StringUtils.isTrimEmpty(userLightEffect.getEffectString())) {
                    RGBWJson rgbwJsonToBean = JsonUtils.getRGBWJsonToBean(userLightEffect.getEffectString());
                    if (rgbwJsonToBean == null) return;
                    mRGBWControlFragment.initFavData(rgbwJsonToBean);
                }
                break;
            case 30:
                if (!StringUtils.isTrimEmpty(userLightEffect.getEffectString())) {
                    ColorCoordinateDataBean colorCoordinateDataBean = JsonUtils.getColorCoordinateDataJsonToBean(userLightEffect.getEffectString());
                    if (colorCoordinateDataBean == null) return;
                    mColorCoordinateFragment.initFavData(colorCoordinateDataBean);
                    fanMode = colorCoordinateDataBean.getFanMode();
                }
                break;

            case 1007:
                if (!StringUtils.isTrimEmpty(userLightEffect.getEffectString())) {
                    PixelEffectJson pixelEffectJson = JsonUtils.convertPixelEffectJsonToBean(userLightEffect.getEffectString());
                    if (pixelEffectJson == null) return;
                    mPixelEffectControlFragment.initFavData(pixelEffectJson);
                }
                break;
            case 25:
                if (!StringUtils.isTrimEmpty(userLightEffect.getEffectString())) {
                    Pixel12Model pixel12Model = JsonUtils.convertPixel12ModelToBean(userLightEffect.getEffectString());
                    if (pixel12Model == null) return;
                    mPixel12EffectControlFragment.initFavData(pixel12Model);
                }
                break;

            case 26:
                if (!StringUtils.isTrimEmpty(userLightEffect.getEffectString())) {
                    DIYModel diyModel = JsonUtils.convertDiyModelStringToBean(userLightEffect.getEffectString());
                    if (diyModel == null) return;
                    mDiyEffectControlFragment.initFavData(diyModel);
                }
                break;

            case 6:
                if (!StringUtils.isTrimEmpty(userLightEffect.getEffectString())) {
                    GELSJson gelsJson = JsonUtils.convertGELSJsonToBean(userLightEffect.getEffectString());
                    if (gelsJson == null) return;
                    mGELSControlFragment.initFavData(gelsJson);
                    fanMode = gelsJson.getFanMode();
                }
                break;

            case 19://光效拾取
                ReqSaveLightEffect reqSaveLightEffect = JsonUtils.getConvertEffectPickerBeanToJson(userLightEffect.getEffectString());
                mLightEffectPickupFragment.initFavData(reqSaveLightEffect);
                break;
        }

        // getIndex returns 0 when the type or its title is unknown, so such effects land on the
        // first tab.
        binding.pagerView.setCurrentItem(getIndex(userLightEffect.getType()));
        if (fanMode != 0 && !viewModel.isGroup) {
            // The fan command is addressed to the stored record of the first device in the view
            // model.
            String devId = LightDataHelper.getDeviceByMac(viewModel.bleDevices.get(0).getMac()).getDeviceMac();
            BleDeviceControl.getInstance().sendFanModeCommand(devId, fanMode);
            if (floatMenuButton != null) {
                floatMenuButton.setFanMode(fanMode, false);
            }
            currentDev.setFanMode(fanMode);
        }

    }

    /**
     * Replaces the touch listener on every tab view; blockTabTouch returns true, consuming the
     * touch, when enable is false. It assumes child 0 of the TabLayout is the LinearLayout holding
     * the tabs.
     */
    private void enableTabLayout(boolean enable) {
        LinearLayout linearLayout = (LinearLayout) binding.tabLayout.getChildAt(0);
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            linearLayout.getChildAt(i).setOnTouchListener((view, motionEvent) -> blockTabTouch(enable, view, motionEvent));
        }
    }

    /**
     * Minimal arguments for the scene page: group flag, devices and channel, plus the group id on
     * group screens.
     */
    private void fillCommonBundle(Bundle bundle) {
        bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
        bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.bleDevices);
        bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.groupIndex);

        if (viewModel.isGroup) {
            bundle.putInt("BUNDLE_KEY_GROUP_ID", groupId);
        }
    }

    /**
     * The scene type always comes from the static currentDev, on group screens too; a null
     * currentDev only logs.
     */
    private void fillColorCoordinateBundle(Bundle bundle) {
        bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
        bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.bleDevices);
        bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.groupIndex);
        bundle.putParcelable("BUNDLE_KEY_COLOR_COORDINATE_DATA_ONE", mColorCoordinateDataBeanOne);
        bundle.putParcelable("BUNDLE_KEY_COLOR_COORDINATE_DATA_TWO", mColorCoordinateDataBeanTwo);
        if (currentDev != null) {
            bundle.putInt("BUNDLE_KEY_SCENE_TYPE", currentDev.getSceneType());
        } else {
            LogUtils.e("场景值 null");
        }
    }


    /**
     * Same common keys plus both RGBCW slots and the scene type from currentDev.
     */
    private void fillRGBCWBundle(Bundle bundle) {
        bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
        bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.bleDevices);
        bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.groupIndex);
        bundle.putParcelable("BUNDLE_KEY_RGBCW_DATA_ONE", mRGBCWDataBeanOne);
        bundle.putParcelable("BUNDLE_KEY_RGBCW_DATA_TWO", mRGBCWDataBeanTwo);
        if (currentDev != null) {
            bundle.putInt("BUNDLE_KEY_SCENE_TYPE", currentDev.getSceneType());
        } else {
            LogUtils.e("场景值 null");
        }
    }

    /**
     * Same layout as the RGBCW bundle, carrying both RGBW slots.
     */
    private void fillRGBWBundle(Bundle bundle) {
        bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
        bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.bleDevices);
        bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.groupIndex);
        bundle.putParcelable("BUNDLE_KEY_RGBW_DATA_ONE", mRGBWJsonOne);
        bundle.putParcelable("BUNDLE_KEY_RGBW_DATA_TWO", mRGBWJsonTwo);
        if (currentDev != null) {
            bundle.putInt("BUNDLE_KEY_SCENE_TYPE", currentDev.getSceneType());
        } else {
            LogUtils.e("场景值 null");
        }
    }

    /**
     * Tags both pixel JSON objects before storing them: class 1 becomes effect type 7 and class 3
     * effect type 10, other classes keep their type. The CCT bounds come from the group or the
     * device type and are left out when no range is known, so the page must cope without
     * KEY_CCT_MIN_VALUE and KEY_CCT_MAX_VALUE.
     */
    private void fillPixelEffectBundle(Bundle bundle, int pixelClassify) {
        bundle.putInt("BUNDLE_KEY_PIXEL_CLASSIFY", pixelClassify);
        bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
        bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.bleDevices);
        bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.groupIndex);
        if (pixelClassify == 1) {
            mPixelEffectJsonOne.setPixelEffectType(7);//区分流光和常规像素
            mPixelEffectJsonTwo.setPixelEffectType(7);
        } else if (pixelClassify == 3) {
            mPixelEffectJsonOne.setPixelEffectType(10);
            mPixelEffectJsonTwo.setPixelEffectType(10);
        }
        bundle.putParcelable("BUNDLE_KEY_PIXEL_DATA_ONE", mPixelEffectJsonOne);
        bundle.putParcelable("BUNDLE_KEY_PIXEL_DATA_TWO", mPixelEffectJsonTwo);

        Range<Integer> cctRange;
        if (viewModel.isGroup) {
            cctRange = DeviceConfigUtil.getGroupCCTRange(groupId);
        } else {
            cctRange = DeviceConfigUtil.getDeviceCCTRange(currentDev.getDeviceType());
        }
        if (cctRange != null) {
            bundle.putInt("KEY_CCT_MIN_VALUE", cctRange.getLower());
            bundle.putInt("KEY_CCT_MAX_VALUE", cctRange.getUpper());
        }
        if (currentDev != null) {
            bundle.putInt("BUNDLE_KEY_SCENE_TYPE", currentDev.getSceneType());
        } else {
            LogUtils.e("场景值 null");
        }
    }

    /**
     * Same as the classic pixel bundle but with the 12-pixel JSON, no type tagging, and the group
     * id on group screens.
     */
    private void fillPixel12EffectBundle(Bundle bundle, int pixelClassify) {
        bundle.putInt("BUNDLE_KEY_PIXEL_CLASSIFY", pixelClassify);
        bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
        bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.bleDevices);
        bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.groupIndex);
        bundle.putParcelable("BUNDLE_KEY_PIXEL_DATA_ONE", mPixel12EffectJsonOne);
        bundle.putParcelable("BUNDLE_KEY_PIXEL_DATA_TWO", mPixel12EffectJsonTwo);
        if (viewModel.isGroup) {
            bundle.putInt("BUNDLE_KEY_GROUP_ID", groupId);
        }
        Range<Integer> cctRange;
        if (viewModel.isGroup) {
            cctRange = DeviceConfigUtil.getGroupCCTRange(groupId);
        } else {
            cctRange = DeviceConfigUtil.getDeviceCCTRange(currentDev.getDeviceType());
        }
        if (cctRange != null) {
            bundle.putInt("KEY_CCT_MIN_VALUE", cctRange.getLower());
            bundle.putInt("KEY_CCT_MAX_VALUE", cctRange.getUpper());
        }
        if (currentDev != null) {
            bundle.putInt("BUNDLE_KEY_SCENE_TYPE", currentDev.getSceneType());
        } else {
            LogUtils.e("场景值 null");
        }
    }

    /**
     * DIY arguments: both DIY JSON slots plus the CCT bounds, which are left out when no range is
     * known.
     */
    private void fillDIYEffectBundle(Bundle bundle) {
        bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
        bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.bleDevices);
        bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.groupIndex);
        bundle.putParcelable("BUNDLE_KEY_DIY_DATA_ONE", diyEffectJsonOne);
        bundle.putParcelable("BUNDLE_KEY_DIY_DATA_TWO", diyEffectJsonTwo);
        Range<Integer> cctRange;
        if (viewModel.isGroup) {
            cctRange = DeviceConfigUtil.getGroupCCTRange(groupId);
        } else {
            cctRange = DeviceConfigUtil.getDeviceCCTRange(currentDev.getDeviceType());
        }
        if (cctRange != null) {
            bundle.putInt("KEY_CCT_MIN_VALUE", cctRange.getLower());
            bundle.putInt("KEY_CCT_MAX_VALUE", cctRange.getUpper());
        }
        if (currentDev != null) {
            bundle.putInt("BUNDLE_KEY_SCENE_TYPE", currentDev.getSceneType());
        } else {
            LogUtils.e("场景值 null");
        }
    }

    /**
     * Like fillRGBCWBundle but with the two GELS slots.
     */
    private void fillGELSBundle(Bundle bundle) {
        bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
        bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.bleDevices);
        bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.groupIndex);
        bundle.putParcelable("BUNDLE_KEY_GELS_DATA_ONE", mGELSJsonOne);
        bundle.putParcelable("BUNDLE_KEY_GELS_DATA_TWO", mGELSJsonTwo);
        if (currentDev != null) {
            bundle.putInt("BUNDLE_KEY_SCENE_TYPE", currentDev.getSceneType());
        } else {
            LogUtils.e("场景值 null");
        }
    }



    /**
     * Single-device only. Finds the live BleDevice for the stored record, in the infinity list for
     * connection type 1 and in BleManager's connected list otherwise; when none is found nothing
     * happens. It then asks the view model for firmware info, sends the device-info query 200 ms
     * later unless a favourite was applied, and links update availability to the settings badge.
     */
    @SuppressLint("UnsafeOptInUsageError")
    private void getFirmwareUpdateInfo()
{
    Log.e("RgbMainContrlFragment", "getFirmwareUpdateInfo-------->" + canSendGetInfo);
    if (this.viewModel != null && !this.viewModel.isGroup) {
        LightDevice2 deviceByMac = LightDataHelper.getDeviceByMac(deviceMac);
        BleDevice bleDevice = null;

        if (deviceByMac != null) {
            // Connection type 1 devices are looked up in the user's infinity list rather than in
            // BleManager's connected list.
            if (DeviceConfigUtil.getConnectionType(deviceByMac.getDeviceType()) == 1) {
                //是无限设备
                Iterator<BleDevice> it1 = App.getInstance().user.mInfinityDeviceList.iterator();
                while (true) {
                    if (it1.hasNext()) {
                        BleDevice next1 = it1.next();
                        if (next1.getMac().equalsIgnoreCase(deviceByMac.getDeviceMac())) {
                            bleDevice = next1;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            } else { //普通设备
                Iterator<BleDevice> it2 = BleManager.getInstance().getAllConnectedDevice().iterator();
                while (true) {
                    if (it2.hasNext()) {
                        BleDevice next2 = it2.next();
                        if (next2.getMac().equalsIgnoreCase(deviceByMac.getDeviceMac())) {
                            bleDevice = next2;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        if (bleDevice != null) {
            // Light type 14 is skipped entirely unless the app reports a new-function device.
            if (bleDevice.getLightType() == 14 && !App.getInstance().isHasNewFunctionDevice()) {
                return;
            }
            this.viewModel.getFirmwareInfo(bleDevice);
            byte[] deviceInfoByMac;
            // Type 1 devices get a MAC-addressed info query written through the master device;
            // others get the plain query written to themselves.
            if (DeviceConfigUtil.getConnectionType(bleDevice.getLightType()) == 1) {
                //是无限设备
                deviceInfoByMac = BleDeviceControl.getInstance().getDeviceInfoByMac(deviceMac);
                bleDevice = App.getInstance().user.getMasterDevice(); //使用主设备
            } else {
                deviceInfoByMac = BleDeviceControl.getInstance().getDeviceInfo();
            }
            if (canSendGetInfo) {
                BleDevice targetDevice = bleDevice;
                // The copy is needed because bleDevice is reassigned above, and a lambda can only
                // capture effectively final locals.
                mHandler.postDelayed(() -> writeFirmwareData(deviceInfoByMac, targetDevice), 200L);
            }
            // Each later updateAvailableEvent value attaches or detaches the settings badge.
            this.viewModel.updateAvailableEvent.observe(this, available -> updateSettingBadge(available));
        }
    }
}

    /**
     * Cancels the pending 12 s timeout before closing the loading dialog with dismissByCode.
     */
    private void hideReconnectLoadingLayout() {
        mHandler.removeCallbacks(reconOvertimeRun);
        if (mConnectingDialog != null && mConnectingDialog.isShow()) {
            mConnectingDialog.dismissByCode();
        }
    }

    private void initAiRelated() {
        // Restores the AI button position saved as a Gson Point. A (0, 0) point counts as unset
        // and parse errors are ignored, leaving the default position.
        String aiPos = PreferenceStore.getInstance().getString("ai_position", null);
        if (aiPos != null) {
            try {
                Point point = GsonUtils.fromJson(aiPos, Point.class);
                if (point != null && (point.x != 0 || point.y != 0)) {
                    this.binding.magneticImage.setPosition(point.x, point.y);
                }
            } catch (Exception e) {
            }
        }
        this.binding.magneticImage
                .setOnClickListener((DraggableMagneticImageView.OnClickListener) view -> onAiEntryClick(view));
    }

    /**
     * 初始化全局数据
     */
    private void initDeviceData() {
        // Resets the static CCT, HSV and scene defaults and creates any missing per-mode objects.
        // It runs at the start of initData, before the arguments are read.
        LogUtils.e("初始化设备参数");
        isChangePage = false;
        isGetDeviceData = false;
        cctDataBean_one.setINT_NUM(50); //色温 INT_NUM_FIRST
        cctDataBean_one.setCCT_NUM(55); //色温 CCT_NUM_FIRST
        cctDataBean_one.setGM_NUM(50); //色温 GM_NUM_FIRST

        cctDataBean_two.setINT_NUM(50); //色温 INT_NUM_SECOND
        cctDataBean_two.setCCT_NUM(55); //色温 CCT_NUM_SECOND
        cctDataBean_two.setGM_NUM(50); //色温 GM_NUM_SECOND

        hsvDataBean_one.setINT_NUM(50); //HSV INT_NUM_FIRST
        hsvDataBean_one.setSAT_NUM(100); //HSV SAT_NUM_FIRST
        hsvDataBean_one.setHUE_NUM(210); //HSV HUE_NUM_FIRST

        hsvDataBean_two.setINT_NUM(50); //HSV INT_NUM_SECOND
        hsvDataBean_two.setSAT_NUM(100); //HSV SAT_NUM_SECOND
        hsvDataBean_two.setHUE_NUM(210); //HSV HUE_NUM_SECOND

        // 两组场景数据共用同一组范围数组
        int[] firstRange = new int[]{0, 50};
        int[] secondRange = new int[]{32, 56};
        int[] hueRange = new int[]{0, 360};
        sceneDataBean_one = new SceneDataBean( //场景数据 1
                50, 55, 210, 100, 5, 50, 5, 2,
                0, 0, firstRange, secondRange, hueRange, 10000, 0, 0, false);
        sceneDataBean_two = new SceneDataBean( //场景数据 2
                50, 55, 210, 100, 5, 50, 5, 2,
                0, 0, firstRange, secondRange, hueRange, 10000, 0, 0, false);

        if (mRGBCWDataBeanOne == null) {
            mRGBCWDataBeanOne = new RGBCWDataBean(); //RGBWW 文件 1
        }
        if (mRGBCWDataBeanTwo == null) {
            mRGBCWDataBeanTwo = new RGBCWDataBean(); //RGBWW 文件 2
        }

        if (mGELSJsonOne == null) {
            mGELSJsonOne = new GELSJson(); //GEL 文件 1
        }
        if (mGELSJsonTwo == null) {
            mGELSJsonTwo = new GELSJson(); //GEL 文件 2
        }
        if (mPixelEffectJsonOne == null) {
            // Slot one uses the PixelEffectJson(true) constructor and slot two the no-argument
            // one, the same pairing the pixel load methods use as their fallback.
            mPixelEffectJsonOne = new PixelEffectJson(true); //Pixel 文件 1
        }
        if (mPixelEffectJsonTwo == null) {
            mPixelEffectJsonTwo = new PixelEffectJson(); //Pixel 文件 2
        }
        if (mPixel12EffectJsonOne == null) {
            mPixel12EffectJsonOne = new PixelEffect12Json(); //Pixel 12 文件
        }
        if (mPixel12EffectJsonTwo == null) {
            mPixel12EffectJsonTwo = new PixelEffect12Json(); // Pixel 12 文件 2
        }
        if (mMusicFxJson == null) {
            // This runs before the arguments are read and before supportHSI is known, so the
            // defaults built here use supportHSI false (hue -1, selectCCT 0); loadMusicFxData may
            // replace them later.
            newMusicFxJson(); //MusicFx 文件
        }
        if (mColorCoordinateDataBeanOne == null) {
            mColorCoordinateDataBeanOne = new ColorCoordinateDataBean(); //Color XY 文件 1
        }
        if (mColorCoordinateDataBeanTwo == null) {
            mColorCoordinateDataBeanTwo = new ColorCoordinateDataBean(); //Color XY 文件 2
        }
        if (diyEffectJsonOne == null) {
            diyEffectJsonOne = new DIYEffectJson(); //DIYEffect JSON 文件 1
        }
        if (diyEffectJsonTwo == null) {
            diyEffectJsonTwo = new DIYEffectJson(); //DIYEffect JSON 文件 2
        }
    }


    /**
     * The first byte of the mode payload names the active mode. Each case maps it to a page mode
     * type (1 or 6 to CCT page 1, 2 to HSI, 3 to scene, 4 to RGBCW, 5 to GELS, 7 to XY page 30, 8
     * to pixel page 6, 10 to colour picker page 18), passes the bytes to pages that parse them,
     * and stores the page position in lastGroupId. Example: a payload starting with 7 selects the
     * XY page's position; an unlisted first byte leaves 0.
     */
    private void handleDeviceParametersData(byte[] tagValue) {
        Log.e("ZED_DeviceParametersRGB", ConvertUtils.bytes2HexString(tagValue));

        int currentItem = 0; //当前 Item 编号
        switch (tagValue[0]) {
            //color temperature
            case 1:
            case 6:
                currentItem = getDevicePageIndex(1); //根据 Tab type 获取 Tab Position
                mCCTControlFragment.setDeviceParametersData(tagValue);
                break;
            //HSI
            case 2:
                currentItem = getDevicePageIndex(2); //根据 Tab type 获取 Tab Position
                mHSIControlFragment.setDeviceParametersData(tagValue);
                break;
            //scene
            case 3:
                currentItem = getDevicePageIndex(3); //根据 Tab type 获取 Tab Position
                // Class 1 scenes go to Scene9ControlFragment and classes 2 to 6 to
                // SceneControlFragment; any other class only selects the page.
                if (sceneClassify == 1) {
                    mScene9ControlFragment.setDeviceParametersData(tagValue);
                } else {
                    if (mSceneControlFragment != null && (sceneClassify == 2
                            || sceneClassify == 3
                            || sceneClassify == 4
                            || sceneClassify == 5
                            || sceneClassify == 6)) {
                        mSceneControlFragment.setDeviceParametersData(tagValue);
                    }
                }
                break;
            case 4:
                currentItem = getDevicePageIndex(4);
                mRGBCWControlFragment.setDeviceParametersData(tagValue);
                break;
            case 5:
                currentItem = getDevicePageIndex(5);
                break;
            //xy
            case 7:
                currentItem = getDevicePageIndex(30);
                mColorCoordinateFragment.setDeviceParametersData(tagValue);
                break;
            case 8:
                currentItem = getDevicePageIndex(6);
                break;
            case 10:
                currentItem = getDevicePageIndex(18);
                break;
        }
        // setDeviceParametersData reads this right afterwards to move the pager.
        RgbMainContrlViewModel.lastGroupId = currentItem;
    }




    /**
     * Builds the firmware update dialog arguments: MAC, shown name, a BleDevice for the current
     * MAC, the three server version parts when known, and the download URL and size only when the
     * firmware response succeeded.
     */
    private void forceUpdate() {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_MAC", deviceMac);
        bundle.putString("KEY_NAME", this.binding.tvDeviceName.getText().toString());
        bundle.putParcelable("KEY_DEVICE", new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(currentDev.getDeviceMac())));
        if (this.viewModel.serverVersion != null) {
            bundle.putInt("KEY_FIRST_VERSION", this.viewModel.serverVersion.getFirstVersionCode());
            bundle.putInt("KEY_SECOND_VERSION", this.viewModel.serverVersion.getSecondVersionCode());
            bundle.putInt("KEY_THIRD_VERSION", this.viewModel.serverVersion.getThirdVersionCode());
        }
        if (this.viewModel.firmwareResponse != null && this.viewModel.firmwareResponse.isResultStatus()) {
            bundle.putString("KEY_DOWNLOAD_URL", this.viewModel.firmwareResponse.getResultData().getDownloadUrl());
            bundle.putLong("KEY_DOWNLOAD_SIZE", this.viewModel.firmwareResponse.getResultData().getPackageSize());
        }
        // Guard so a repeated confirm does not show the dialog twice.
        if (!DialogUtils.isDialogFragmentShowing(this.mFirmwareUpdateDialog)) {
            this.mFirmwareUpdateDialog.setArguments(bundle);
            this.mFirmwareUpdateDialog.show(getParentFragmentManager(), FirmwareUpdateDialog.class.getSimpleName());
        }
    }

    /**
     * 根据 Tab type 获取 Tab Position
     */
    private int getDevicePageIndex(int modeType) {
        // Returns the first page with this mode type and 0 when none matches, so unknown types
        // open the first page.
        for (int i = 0; i < mControlPageInfoList.size(); i++) {
            if (mControlPageInfoList.get(i).getModeType() == modeType) {
                return i;
            }
        }
        return 0;
    }

    private List<LightSourceLibBean> getLightSourceNameBeanList() {
        // Wraps every tab title in a LightSourceLibBean with 0 as its second value, in tab order.
        List<LightSourceLibBean> arrayList = new ArrayList<>();
        Iterator<String> it = listTitle.iterator();
        while (it.hasNext()) {
            arrayList.add(new LightSourceLibBean(it.next(), 0));
        }
        return arrayList;
    }

    /**
     * Maps an effect type code to a tab title resource and returns the first tab whose title
     * matches it ignoring case. Types 25 and 1007 share one title, as do 1 and 18 and 2, 4 and 15,
     * so each set lands on whichever matching page exists. Unknown types, a missing title or an
     * empty title list give 0.
     */
    private int getIndex(int type) {
        String title = null;
        switch (type) {
            case 1:
            case 18:
                title = getResources().getString(2131756829);
                break;
            case 2:
            case 4:
            case 15:
                title = getResources().getString(2131756825);
                break;
            case 3:
                title = getResources().getString(2131756833);
                break;
            case 5:
                title = getResources().getString(2131756831);
                break;
            case 6:
                title = getResources().getString(2131756828);
                break;
            case 14:
                title = getResources().getString(2131756063);
                break;
            case 16:
                title = getResources().getString(2131756016);
                break;
            case 17:
                title = getResources().getString(2131756139);
                break;
            case 19:
                title = getResources().getString(2131756145);
                break;
            case 25:
            case 1007:
                title = getResources().getString(2131756830);
                break;
            case 26:
                title = getResources().getString(2131755499);
                break;
            case 27:
                title = getResources().getString(2131756832);
                break;
            case 30:
                title = getResources().getString(2131756143);
                break;
            default:
                return 0;
        }
        if (title == null || this.listTitle == null || listTitle.size() <= 0) {
            return 0;
        }
        for (int i = 0; i < listTitle.size(); i++) {
            if (title.equalsIgnoreCase(listTitle.get(i))) {
                return i;
            }
        }
        return 0;
    }


    /**
     * Builds the description of this screen sent to the AI assistant as JSON. Single devices
     * report MAC, style, classify, connection type, CCT bounds, GM, OTA, curve and fan support;
     * groups report the channel, group CCT bounds, GM and curve support. As a side effect it
     * stores supportGM, supportDC and fanMode, which parseAiData and saveAiData read.
     */
    private AiCurrentPage getAiCurrentPage() {
        int deviceType = this.viewModel.isGroup ? 1 : 0;
        String type = null;

        // 2 means no CCT range is known; it becomes 0 for a single fixed CCT and 1 for an
        // adjustable range.
        int isHOnlyCCT = 2;

        int supportOta = 0;
        int createDeviceType = -1;

        int haveGM = 0;
        int connectionType = 0;
        String devMode = null;

        int devType = 0;

        int maxCCT = 0;

        int minCCT = 0;
        int supportDC = 0; //是否支持 DC 文件
        int supportFanMode = 0; //是否支持 风扇模式

        int fanModeType = 0;
        int currentMode = 0;

        if (deviceType == 0) {
            // False：单灯
            type = this.viewModel.currentMac;
            devMode = currentDev.getSubDeviceStyle();
            devType = DeviceConfigUtil.getDeviceClassify(currentDev.getDeviceType());
            connectionType = DeviceConfigUtil.getConnectionType(currentDev.getDeviceType());

            // Classify 5 devices report no CCT range. Example: a range of 3200 to 5600 gives CCT
            // mode 1, min 3200 and max 5600; 5600 to 5600 gives mode 0.
            Range<Integer> cctRange = devType != 5 ? DeviceConfigUtil.getDeviceCCTRange(currentDev.getDeviceType()) : null;
            if (cctRange != null) {
                // intValue is compared because == on the boxed Integer bounds would compare
                // references.
                isHOnlyCCT = cctRange.getLower().intValue() == cctRange.getUpper().intValue() ? 0 : 1;
                minCCT = cctRange.getLower();
                maxCCT = cctRange.getUpper();
            }
            createDeviceType = DeviceConfigUtil.getCommandType(currentDev.getDeviceType());
            haveGM = DeviceConfigUtil.haveGM(currentDev.getDeviceType()) ? 1 : 0;

            // OTA counts as supported for any update mode other than 0.
            supportOta = DeviceConfigUtil.getFirmwareUpdateMode(currentDev.getDeviceType()) == 0 ? 0 : 1;

            supportDC = DeviceConfigUtil.supportDC(currentDev.getDeviceType()) ? 1 : 0; //是否支持 DC 文件
            supportFanMode = DeviceConfigUtil.supportFanMode(currentDev.getDeviceType()) ? 1 : 0; //是否支持 风扇模式
            fanModeType = DeviceConfigUtil.getFanModeType(currentDev.getDeviceType());


        } else { //组
            currentMode = mCurrentCH;

            Range<Integer> range = DeviceConfigUtil.getGroupCCTRange(groupId);
            if (range != null) {
                isHOnlyCCT = range.getLower().intValue() == range.getUpper().intValue() ? 0 : 1;
                minCCT = range.getLower();
                maxCCT = range.getUpper();
            }

            // Group GM state 2 counts as GM support.
            haveGM = DeviceConfigUtil.getGroupGMState(groupId) == 2 ? 1 : 0;
            supportDC = DeviceConfigUtil.getGroupSupportDC(groupId) ? 1 : 0; //是否支持 DC 文件
        }
        supportGM = haveGM == 1;
        this.supportDC = supportDC == 1;
        // On group screens fanModeType is never set, so the field becomes 0.
        fanMode = fanModeType;
        AiCurrentPage page = new AiCurrentPage();
        if (this.viewModel.isGroup) {
            GroupEntity group = LightDataHelper.getGroupByGroupId(groupId);

            page.setId(String.valueOf(groupId));
            page.setControlType(1);
            page.setName(group.getGroupName());

        } else {

            page.setId(currentDev.getDeviceMac());
            page.setControlType(0);
            // A modified name that is empty or the literal string "null" falls back to the
            // nickname.
            if (TextUtils.isEmpty(currentDev.getModifiedName()) || "null".equalsIgnoreCase(currentDev.getModifiedName())) {
                page.setName(currentDev.getDeviceNickName());
            } else {
                page.setName(currentDev.getModifiedName());
            }
        }
        ControlParams controlParams = new ControlParams();
        controlParams.setControlModel(deviceType);
        controlParams.setDeviceMac(type);
        controlParams.setGroupCh(currentMode);
        controlParams.setDeviceMode(devMode);
        controlParams.setDeviceType(devType);
        controlParams.setConnectionType(connectionType);
        controlParams.setSceneType(sceneClassify);
        controlParams.setCctMode(isHOnlyCCT);

        controlParams.setMinCct(minCCT);
        controlParams.setMaxCct(maxCCT);
        controlParams.setCreateDeviceType(createDeviceType);
        controlParams.setSupportGm(haveGM);
        controlParams.setSupportHsi(this.supportHsi);
        controlParams.setSupportRgbcw(this.supportRgbcw);
        controlParams.setSupportEffectPicker(this.supportEffectPicker);
        controlParams.setSupportOta(supportOta);
        controlParams.setSupportCurve(supportDC);
        controlParams.setSupportFanMode(supportFanMode);
        controlParams.setSupportFanModeType(fanModeType);

        controlParams.setSupportGel(this.supportGel);
        controlParams.setSupportXY(this.supportXy);
        controlParams.setSupportPixelEffect(this.supportPixelEffect);
        controlParams.setSupportMusicEffect(this.supportMusicEffect);
        controlParams.setSupportRgb(this.supportRgb);
        controlParams.setSupportColorTemperaturePlate(this.supportColorTemperaturePlate);
        controlParams.setSupportLightSourceLibrary(this.supportLightSourceLibrary);
        controlParams.setSupportColorPicker(this.supportColorPicker);

        controlParams.setSupportDIY(this.supportDIY);
        controlParams.setSupportRgbw(this.supportRgbw);

        page.setControlParams(controlParams);
        return page;
    }

    /**
     * 初始化设备参数
     */
    private void initDeviceParameters(byte[] data) {
        // Reads the launch payload. Byte 1 picks the layout: 0x02 keeps power in byte 3 and mode
        // bytes from index 4 (copied when there are at least 6 bytes), 0x04 keeps power in byte 10
        // and mode bytes from index 11 (at least 13). Example: an 8-byte 0x02 payload with byte 3
        // = 1 means on and copies bytes 4 to 7. Payloads under 5 bytes, or with another layout
        // byte, change nothing.
        if (data == null || data.length < 5) {
            return;
        }
        if (data[1] == 0x02) {
            isDevicePowerOn = (data[3] & 0xff) == 1;
            if (data.length >= 6) {
                powerSwitchData = new byte[data.length - 4];
                System.arraycopy(data, 4, powerSwitchData, 0, powerSwitchData.length);
                isGetDeviceData = true;
                Log.e("ZED_IGDD", "333 CCT  set isGetDeviceData true == " + isGetDeviceData);
            }

        } else if (data[1] == 0x04) {
            isDevicePowerOn = (data[10] & 0xff) == 1;
            if (data.length >= 13) {
                powerSwitchData = new byte[data.length - 11];
                System.arraycopy(data, 11, powerSwitchData, 0, powerSwitchData.length);
                isGetDeviceData = true;
                Log.e("ZED_IGDD", "444 CCT  set isGetDeviceData true == " + isGetDeviceData);
            }
        }
    }

    /**
     * Builds the pager. Unless groupType is 1, it adds pages in a fixed order, each only when the
     * group or device supports it, keeping listTitle, fragmentList and mControlPageInfoList in
     * step so that info entry i describes pager page i, and loading each page's data before
     * filling its Bundle. It then hides tabs for a single page, picks the start page and wires
     * tabs and listeners. It runs from initData, after loadPagerCache.
     */
    private void initFragmentAdapter() {
        Log.e("RgbMainContrlFragment", "-----initFragmentAdapter------");
        List<Fragment> fragmentList = new ArrayList<>();
        listTitle.clear();
        // groupType 1 is the streamer layout, handled in the else branch at the end.
        if (groupType != 1) {
            if (mCCTControlFragment == null) {
                mCCTControlFragment = new CCTControlFragment();
            }
            if (noneFragment == null) {
                noneFragment = new NoneFragment();
            }
            if (noneFragment1 == null) {
                noneFragment1 = new NoneFragment();
            }
            if (noneFragment2 == null) {
                noneFragment2 = new NoneFragment();
            }
            if (noneFragment3 == null) {
                noneFragment3 = new NoneFragment();
            }
            if (mScene9ControlFragment == null) {
                mScene9ControlFragment = new Scene9ControlFragment();
            }
            if (mSceneControlFragment == null) {
                mSceneControlFragment = new SceneControlFragment();
            }

            if (mHSIControlFragment == null) {
                mHSIControlFragment = new HSIControlFragment();
            }
            if (mRGBCWControlFragment == null) {
                mRGBCWControlFragment = new RGBCWControlFragment();
            }
            if (mRGBWControlFragment == null) {
                mRGBWControlFragment = new RGBWControlFragment();
            }
            if (mGELSControlFragment == null) {
                mGELSControlFragment = new GELSControlFragment();
            }
            if (mPixelEffectControlFragment == null) {
                mPixelEffectControlFragment = new PixelEffectControlFragment();
            }
            if (mPixel12EffectControlFragment == null) {
                mPixel12EffectControlFragment = new Pixel12EffectControlFragment();
            }
            if (mMusicFXControlFragment == null) {
                mMusicFXControlFragment = new MusicFXControlFragment();
            }
            if (mCameraColorPickerFragment == null) {
                mCameraColorPickerFragment = new CameraColorPickerFragment();
            }
            if (mColorTemperatureFilmFragment == null) {
                mColorTemperatureFilmFragment = new ColorTemperatureFilmFragment();
            }
            if (mLightEffectPickupFragment == null) {
                mLightEffectPickupFragment = new LightEffectPickupFragment();
            }
            if (mLightSourceLibFragment == null) {
                mLightSourceLibFragment = new LightSourceLibFragment();
            }
            if (mLightSourceMatchFragment == null) {
                mLightSourceMatchFragment = new LightSourceMatchFragment();
            }
            if (mRGBFragment == null) {
                mRGBFragment = new RGBFragment();
            }
            if (mColorCoordinateFragment == null) {
                mColorCoordinateFragment = new ColorCoordinateFragment();
            }
            if (lp40SMainFragment == null) {
                lp40SMainFragment = new LP40SMainFragment();
            }
            if (mDiyEffectControlFragment == null) {
                mDiyEffectControlFragment = new DIYEffectControlFragment();
            }

            //创建Fragment并添加到集合
            if (currentDev.getDeviceType() == 233) {
                // Device type 233 gets LP40SMainFragment instead of the CCT page, with a title but
                // no ControlPageInfo, and the mode headers hidden.
                LightDevice2 light = LightDataHelper.getDeviceByMac(deviceMac);
                light.update();
                listTitle.add("");
                fragmentList.add(lp40SMainFragment);

                binding.modeHeader.setVisibility(View.GONE);
                binding.modeSubHeader.setVisibility(View.GONE);
            } else {
                listTitle.add(getResources().getString(R.string.app_cct));
                fragmentList.add(mCCTControlFragment);
                mControlPageInfoList.add(new ControlPageInfo(1, getString(R.string.app_cct), mCCTControlFragment));
                mCCTControlFragment.initDevices(
                        viewModel.isGroup,
                        RgbMainContrlViewModel.isGroupPower,
                        viewModel.bleDevices);
            }

            // Group screens take every capability from the group config keyed by groupId.
            if (viewModel.isGroup) {
                // Objects.equals below compares the boxed bounds by value; library, match and film
                // pages need an adjustable range and a group without a ring.
                Range<Integer> groupCCTRange = DeviceConfigUtil.getGroupCCTRange(groupId);
                //不是单色温且没有光环时，按组内灯的支持情况添加光源库、光源匹配和色温灯盘页
                if (!Objects.equals(groupCCTRange.getLower(), groupCCTRange.getUpper()) &&
                        !DeviceConfigUtil.getGroupHaveRing(groupId)
                ) {
                    if (!DeviceConfigUtil.getGroupNotSupportLightSourceLib(groupId)) {
                        supportLightSourceLibrary = 1;
                        listTitle.add(getResources().getString(R.string.light_source_library));
                        fragmentList.add(mLightSourceLibFragment);
                        mControlPageInfoList.add(new ControlPageInfo(14, getString(R.string.light_source_library), mLightSourceLibFragment));
                        mLightSourceLibFragment.initDevices(
                                viewModel.isGroup,
                                RgbMainContrlViewModel.isGroupPower,
                                viewModel.bleDevices);
                    }

                    if (!DeviceConfigUtil.getGroupNotSupportLightSourceMatch(groupId)) {
                        listTitle.add(getResources().getString(R.string.light_source_match));
                        fragmentList.add(mLightSourceMatchFragment);
                        mControlPageInfoList.add(new ControlPageInfo(15, getString(R.string.light_source_match), mLightSourceMatchFragment));
                        mLightSourceMatchFragment.initDevices(
                                viewModel.isGroup,
                                RgbMainContrlViewModel.isGroupPower,
                                viewModel.bleDevices);
                    }

                    //色温灯盘设置
                    if (!DeviceConfigUtil.getGroupNotSupportCCTFilm(groupId)) {
                        supportColorTemperaturePlate = 1;
                        listTitle.add(getResources().getString(R.string.app_colorTemperature_plate));
                        fragmentList.add(mColorTemperatureFilmFragment);
                        mControlPageInfoList.add(new ControlPageInfo(16, getString(R.string.app_colorTemperature_plate), mColorTemperatureFilmFragment));
                        mColorTemperatureFilmFragment.initDevices(
                                viewModel.isGroup,
                                RgbMainContrlViewModel.isGroupPower,
                                viewModel.bleDevices);
                    }
                }
                // The RGB page is only offered together with HSI.
                supportHSI = DeviceConfigUtil.getGroupSupportHSI(groupId);
                if (supportHSI) {
                    supportHsi = 1;
                    listTitle.add(getResources().getString(R.string.app_hsi));
                    fragmentList.add(mHSIControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(2, getString(R.string.app_hsi), mHSIControlFragment));
                    mHSIControlFragment.initDevices(viewModel.isGroup,
                            RgbMainContrlViewModel.isGroupPower,
                            viewModel.bleDevices);
                    if (!DeviceConfigUtil.getGroupNotSupportRGB(groupId)) {
                        supportRgb = 1;
                        listTitle.add(getResources().getString(R.string.app_rgb));
                        fragmentList.add(mRGBFragment);
                        mControlPageInfoList.add(new ControlPageInfo(17, getString(R.string.app_rgb), mRGBFragment));
                        mRGBFragment.initDevices(viewModel.isGroup,
                                RgbMainContrlViewModel.isGroupPower,
                                viewModel.bleDevices);
                    }
                }
                //GELS  橙绿光
                int groupGELSClassify = DeviceConfigUtil.getGroupGELSClassify(groupId);
                // Class 1 is the only GELS class that adds the page.
                if (groupGELSClassify == 1) {
                    supportGel = 1;
                    listTitle.add(getString(R.string.app_gels));
                    fragmentList.add(mGELSControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(5, getString(R.string.app_gels), mGELSControlFragment));

                    // Loading first matters: the Bundle filled next carries the freshly loaded
                    // GELS objects.
                    loadGELSData();
                    Bundle bundle = new Bundle();
                    fillGELSBundle(bundle);
                    mGELSControlFragment.setArguments(bundle);
                }

                //XY
                if (DeviceConfigUtil.getGroupSupportXY(groupId)) {
                    supportXy = 1;
                    listTitle.add(getString(R.string.color_coordinate));
                    fragmentList.add(mColorCoordinateFragment);
                    mControlPageInfoList.add(new ControlPageInfo(30, getString(R.string.color_coordinate), mColorCoordinateFragment));

                    loadColorCoordinateData();
                    Bundle bundle = new Bundle();
                    fillColorCoordinateBundle(bundle);
                    mColorCoordinateFragment.setArguments(bundle);
                }


                //取色器
                boolean groupNotSupportPicker = DeviceConfigUtil.getGroupNotSupportPicker(groupId);
                // The colour picker needs HSI and no opt-out in the group config.
                if (supportHSI && !groupNotSupportPicker) {
                    supportColorPicker = 1;
                    listTitle.add(getResources().getString(R.string.app_color_picker));
                    fragmentList.add(mCameraColorPickerFragment);
                    mControlPageInfoList.add(new ControlPageInfo(18, getString(R.string.app_color_picker), mCameraColorPickerFragment));
                    mCameraColorPickerFragment.initDevices(viewModel.isGroup,
                            RgbMainContrlViewModel.isGroupPower,
                            viewModel.bleDevices);
                }

                //RGBCW
                if (DeviceConfigUtil.getGroupSupportRGBCW(groupId)) {
                    supportRgbcw = 1;
                    listTitle.add(getString(R.string.app_rgbcw));
                    fragmentList.add(mRGBCWControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(4, getString(R.string.app_rgbcw), mRGBCWControlFragment));
                    loadRGBCWData();
                    Bundle bundle = new Bundle();
                    fillRGBCWBundle(bundle);
                    mRGBCWControlFragment.setArguments(bundle);
                }
                //RGBW
                if (DeviceConfigUtil.getGroupSupportRGBW(groupId)) {
                    supportRgbw = 1;
                    listTitle.add(getString(R.string.app_rgbw));
                    fragmentList.add(mRGBWControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(27, getString(R.string.app_rgbcw), mRGBWControlFragment));
                    loadRGBWData();
                    Bundle bundle = new Bundle();
                    fillRGBWBundle(bundle);
                    mRGBWControlFragment.setArguments(bundle);
                }

                // The scene title is added before the class is known and removed again when the
                // group has no built-in scenes (class 0 or -1).
                ControlPageInfo scenePageInfo = new ControlPageInfo();
                listTitle.add(getResources().getString(R.string.app_scene));
                scenePageInfo.setModeType(3);
                scenePageInfo.setShowTitle(getString(R.string.app_scene));

                sceneClassify = DeviceConfigUtil.getGroupSceneClassify(groupId);
                Log.e("RgbMainContrlFragment", "initFragmentAdapter: 群组的sceneClassify=" + sceneClassify);
                if (sceneClassify == 0 || sceneClassify == -1) {  //没有内置场景，去掉场景页
                    listTitle.remove(listTitle.size() - 1);
                    scenePageInfo = null;
                } else if (sceneClassify == 1) {
                    fragmentList.add(mScene9ControlFragment);
                    scenePageInfo.setShowFragment(mScene9ControlFragment);
                    mScene9ControlFragment.initDevices(
                            viewModel.isGroup,
                            viewModel.bleDevices);
                } else if (sceneClassify == 2 || sceneClassify == 3 || sceneClassify == 4 || sceneClassify == 5 || sceneClassify == 6) {
                    Bundle bundle = new Bundle();
                    fillCommonBundle(bundle);
                    mSceneControlFragment.setArguments(bundle);
                    fragmentList.add(mSceneControlFragment);
                    scenePageInfo.setShowFragment(mSceneControlFragment);
                    mSceneControlFragment.initDevices(
                            viewModel.isGroup,
                            viewModel.bleDevices, sceneClassify);

                }
                if (scenePageInfo != null) {
                    mControlPageInfoList.add(scenePageInfo);
                }
                // Classes 1 and 3 use the classic pixel page unless the group holds AP300 or AP600
                // units; class 2 uses the 12-pixel page only when viewModel.supportPixel12.
                // supportPixelEffect is set in either case.
                pixelEffectClassify = DeviceConfigUtil.getGroupPixelEffectClassify(groupId);
                if (pixelEffectClassify == 1 || pixelEffectClassify == 3) {
                    supportPixelEffect = 1;
                    if (!viewModel.haveAP300AndAP600) {
                        listTitle.add(getString(R.string.app_pixel_effect));
                        fragmentList.add(mPixelEffectControlFragment);
                        mControlPageInfoList.add(new ControlPageInfo(6, getString(R.string.app_pixel_effect), mPixelEffectControlFragment));

                        loadPixelEffectData();
                        Bundle bundle = new Bundle();
                        fillPixelEffectBundle(bundle, pixelEffectClassify);
                        mPixelEffectControlFragment.setArguments(bundle);
                    }
                } else if (pixelEffectClassify == 2) {
                    supportPixelEffect = 1;
                    if (viewModel.supportPixel12) {
                        listTitle.add(getString(R.string.app_pixel_effect));
                        fragmentList.add(mPixel12EffectControlFragment);
                        mControlPageInfoList.add(new ControlPageInfo(25, getString(R.string.app_pixel_effect), mPixel12EffectControlFragment));

                        loadPixel12EffectData();
                        Bundle bundle = new Bundle();
                        fillPixel12EffectBundle(bundle, pixelEffectClassify);
                        mPixel12EffectControlFragment.setArguments(bundle);
                    }
                }

                // Groups never get the DIY or effect-picker pages, so both flags are cleared here.
                supportEffectPicker = 0;
                supportDIY = 0;
                //音乐律动
                if (DeviceConfigUtil.getGroupSupportMusicFx(groupId)) {
                    supportMusicEffect = 1;
                    listTitle.add(getString(R.string.app_music_rhythm));
                    fragmentList.add(mMusicFXControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(24, getString(R.string.app_music_rhythm), mMusicFXControlFragment));
                    loadMusicFxData();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
                    bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.bleDevices);
                    bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.groupIndex);
                    bundle.putParcelable("BUNDLE_KEY_MUSICFX_DATA", mMusicFxJson);
                    mMusicFXControlFragment.setArguments(bundle);
                }
            } else {

                // Single-device screens read capabilities by MAC or by the stored device type.
                Range<Integer> deviceCCTRange = DeviceConfigUtil.getDeviceCCTRange(deviceMac);
                // Library, match and film pages need an adjustable CCT range and a device classify
                // other than 1.
                LightDevice2 currentDevice = LightDataHelper.getDeviceByMac(deviceMac);
                //不是单色温时，按设备类型添加光源库、光源匹配和色温灯盘页
                if (!Objects.equals(deviceCCTRange.getLower(), deviceCCTRange.getUpper())
                        && DeviceConfigUtil.getDeviceClassify(currentDevice.getDeviceType()) != 1
                ) {

                    if (!LightDeviceNames.isNotSupportLightSourceLib(currentDevice.getDeviceType())) {
                        supportLightSourceLibrary = 1;
                        listTitle.add(getResources().getString(R.string.light_source_library));
                        fragmentList.add(mLightSourceLibFragment);
                        mControlPageInfoList.add(new ControlPageInfo(14, getString(R.string.light_source_library), mLightSourceLibFragment));
                        mLightSourceLibFragment.initDevices(
                                viewModel.isGroup,
                                RgbMainContrlViewModel.isGroupPower,
                                viewModel.bleDevices);
                    }

                    if (!LightDeviceNames.isNotSupportLightSourceMatch(currentDevice.getDeviceType())) {
                        listTitle.add(getResources().getString(R.string.light_source_match));
                        fragmentList.add(mLightSourceMatchFragment);
                        mControlPageInfoList.add(new ControlPageInfo(15, getString(R.string.light_source_match), mLightSourceMatchFragment));
                        mLightSourceMatchFragment.initDevices(
                                viewModel.isGroup,
                                RgbMainContrlViewModel.isGroupPower,
                                viewModel.bleDevices);
                    }

                    //色温灯盘设置
                    if (!LightDeviceNames.isNotSupportColorTemperatureFilm(currentDevice.getDeviceType())) {
                        supportColorTemperaturePlate = 1;
                        listTitle.add(getResources().getString(R.string.app_colorTemperature_plate));
                        fragmentList.add(mColorTemperatureFilmFragment);
                        mControlPageInfoList.add(new ControlPageInfo(16, getString(R.string.app_colorTemperature_plate), mColorTemperatureFilmFragment));
                        mColorTemperatureFilmFragment.initDevices(
                                viewModel.isGroup,
                                RgbMainContrlViewModel.isGroupPower,
                                viewModel.bleDevices);
                    }
                }

                supportHSI = DeviceConfigUtil.supportHSI(deviceMac);
                if (supportHSI) {
                    supportHsi = 1;
                    listTitle.add(getResources().getString(R.string.app_hsi));
                    fragmentList.add(mHSIControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(2, getString(R.string.app_hsi), mHSIControlFragment));
                    mHSIControlFragment.initDevices(viewModel.isGroup,
                            RgbMainContrlViewModel.isGroupPower,
                            viewModel.bleDevices);
                    // RGB is offered when there is no current device record or its type does not
                    // opt out.
                    if (currentDev == null || !LightDeviceNames.isNotSupportRGB(currentDev.getDeviceType())) {
                        supportRgb = 1;
                        listTitle.add(getResources().getString(R.string.app_rgb));
                        fragmentList.add(mRGBFragment);
                        mControlPageInfoList.add(new ControlPageInfo(17, getString(R.string.app_rgb), mRGBFragment));
                        mRGBFragment.initDevices(viewModel.isGroup,
                                RgbMainContrlViewModel.isGroupPower,
                                viewModel.bleDevices);
                    }
                }
                //GELS  橙绿光
                int GELSClassify = DeviceConfigUtil.getGELSClassify(deviceMac);
                if (GELSClassify == 1) {
                    supportGel = 1;
                    listTitle.add(getString(R.string.app_gels));
                    fragmentList.add(mGELSControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(5, getString(R.string.app_gels), mGELSControlFragment));
                    loadGELSData();
                    Bundle bundle = new Bundle();
                    fillGELSBundle(bundle);
                    mGELSControlFragment.setArguments(bundle);
                }
                //XY
                if (DeviceConfigUtil.supportXY(deviceMac)) {
                    supportXy = 1;
                    listTitle.add(getString(R.string.color_coordinate));
                    fragmentList.add(mColorCoordinateFragment);
                    mControlPageInfoList.add(new ControlPageInfo(30, getString(R.string.color_coordinate), mColorCoordinateFragment));
                    loadColorCoordinateData();
                    Bundle bundle = new Bundle();
                    fillColorCoordinateBundle(bundle);
                    mColorCoordinateFragment.setArguments(bundle);
                }

                boolean notSupportPicker = false;
                if (currentDev != null) {
                    notSupportPicker = LightDeviceNames.isNotSupportPicker(currentDev.getDeviceType());
                }
                if (supportHSI && !notSupportPicker) {
                    supportColorPicker = 1;
                    listTitle.add(getResources().getString(R.string.app_color_picker));
                    fragmentList.add(mCameraColorPickerFragment);
                    mControlPageInfoList.add(new ControlPageInfo(18, getString(R.string.app_color_picker), mCameraColorPickerFragment));
                    mCameraColorPickerFragment.initDevices(
                            viewModel.isGroup,
                            RgbMainContrlViewModel.isGroupPower,
                            viewModel.bleDevices);
                }
                if (DeviceConfigUtil.supportRGBCW(deviceMac)) {
                    supportRgbcw = 1;
                    listTitle.add(getString(R.string.app_rgbcw));
                    fragmentList.add(mRGBCWControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(4, getString(R.string.app_rgbcw), mRGBCWControlFragment));
                    loadRGBCWData();
                    Bundle bundle = new Bundle();
                    fillRGBCWBundle(bundle);
                    mRGBCWControlFragment.setArguments(bundle);
                }
                if (LightDeviceNames.isSupportRGBW(currentDevice.getDeviceType())) {
                    supportRgbw = 1;
                    listTitle.add(getString(R.string.app_rgbw));
                    fragmentList.add(mRGBWControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(27, getString(R.string.app_rgbw), mRGBWControlFragment));
                    loadRGBWData();
                    Bundle bundle = new Bundle();
                    fillRGBWBundle(bundle);
                    mRGBWControlFragment.setArguments(bundle);
                }
                //根据sceneClassify类型添加场景页
                sceneClassify = DeviceConfigUtil.getSceneClassify(deviceMac);
                // sceneClassify is static; its default 2 only holds until this line. Class 1 adds
                // Scene9ControlFragment, classes 2 to 6 add SceneControlFragment, and any other
                // class leaves the scene page out.
                if (sceneClassify == 1) {
                    listTitle.add(getResources().getString(R.string.app_scene));
                    fragmentList.add(mScene9ControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(3, getString(R.string.app_scene), mScene9ControlFragment));

                    mScene9ControlFragment.initDevices(viewModel.isGroup,
                            viewModel.bleDevices);
                } else if (sceneClassify == 2 || sceneClassify == 3 || sceneClassify == 6 || sceneClassify == 5 || sceneClassify == 4) {
                    Bundle bundle = new Bundle();
                    fillCommonBundle(bundle);
                    mSceneControlFragment.setArguments(bundle);
                    listTitle.add(getResources().getString(R.string.app_scene));
                    fragmentList.add(mSceneControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(3, getString(R.string.app_scene), mSceneControlFragment));

                    mSceneControlFragment.initDevices(viewModel.isGroup,
                            viewModel.bleDevices, sceneClassify);
                }

                //创建像素特效页面
                pixelEffectClassify = DeviceConfigUtil.getPixelEffectClassify(deviceMac);
                // Same split as on groups, without the AP300/AP600 and supportPixel12 conditions.
                if (pixelEffectClassify == 1 || pixelEffectClassify == 3) {
                    supportPixelEffect = 1;
                    listTitle.add(getString(R.string.app_pixel_effect));
                    fragmentList.add(mPixelEffectControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(6, getString(R.string.app_pixel_effect), mPixelEffectControlFragment));
                    loadPixelEffectData();
                    Bundle bundle = new Bundle();
                    fillPixelEffectBundle(bundle, pixelEffectClassify);
                    mPixelEffectControlFragment.setArguments(bundle);
                } else if (pixelEffectClassify == 2) {
                    supportPixelEffect = 1;
                    listTitle.add(getString(R.string.app_pixel_effect));
                    fragmentList.add(mPixel12EffectControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(25, getString(R.string.app_pixel_effect), mPixel12EffectControlFragment));
                    loadPixel12EffectData();
                    Bundle bundle = new Bundle();
                    fillPixel12EffectBundle(bundle, pixelEffectClassify);
                    mPixel12EffectControlFragment.setArguments(bundle);
                }

                //创建DIY自定义页,要求支持HSI且设备类型支持DIY
                boolean notSupportDIY = LightDeviceNames.isNotSupportDIY(currentDevice.getDeviceType());
                // DIY needs HSI and a device type that does not opt out.
                if (supportHSI && !notSupportDIY) {
                    supportDIY = 1;
                    listTitle.add(getString(R.string.diy_effects));
                    fragmentList.add(mDiyEffectControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(26, getString(R.string.diy_effects), mDiyEffectControlFragment));

                    loadDiyEffectData();
                    Bundle bundle = new Bundle();
                    fillDIYEffectBundle(bundle);
                    mDiyEffectControlFragment.setArguments(bundle);
                }

                boolean haveEffectPicker = DeviceConfigUtil.isHaveEffectPicker(deviceMac);

                Log.e("RgbMainContrlFragment", "initFragmentAdapter: isHaveEffectPicker----------->" + haveEffectPicker);
                if (haveEffectPicker) {
                    supportEffectPicker = 1;
                    listTitle.add(getString(R.string.app_effect_picker));
                    fragmentList.add(mLightEffectPickupFragment);
                    mControlPageInfoList.add(new ControlPageInfo(19, getString(R.string.app_effect_picker), mLightEffectPickupFragment));
                    mLightEffectPickupFragment.initDevices(
                            viewModel.isGroup,
                            deviceMac,
                            viewModel.bleDevices);
                }

                //音乐律动
                if (currentDev != null && LightDeviceNames.isSupportMusicFx(currentDev.getDeviceType())) {
                    // Music arguments are built inline: group flag, devices, channel and the
                    // loaded music JSON.
                    supportMusicEffect = 1;
                    listTitle.add(getString(R.string.app_music_rhythm));
                    fragmentList.add(mMusicFXControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(24, getString(R.string.app_music_rhythm), mMusicFXControlFragment));
                    loadMusicFxData();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
                    bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.bleDevices);
                    bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.groupIndex);
                    bundle.putParcelable("BUNDLE_KEY_MUSICFX_DATA", mMusicFxJson);
                    mMusicFXControlFragment.setArguments(bundle);
                }
            }
        } else {
            binding.modeHeader.setVisibility(View.GONE);
            binding.modeSubHeader.setVisibility(View.GONE);
            if (mStreamerEffectsFragment == null) {
                mStreamerEffectsFragment = new StreamerEffectsFragment(bundle);
            }
            listTitle.add(getString(R.string.streamer_effects));
            fragmentList.add(mStreamerEffectsFragment);
        }


        // A single page needs no tab strip.
        if (fragmentList.size() == 1) {
            binding.tabLayout.setVisibility(View.GONE);
        }


        HomePagerAdapter mHomePagerAdapter = new HomePagerAdapter(getChildFragmentManager(), fragmentList, listTitle);
        binding.pagerView.setAdapter(mHomePagerAdapter);
        // isGetDeviceData is static and set by initDeviceParameters. Without a live payload the
        // start page is the one matching the stored mode type; with one, setDeviceParametersData
        // picks it later.
        if (!isGetDeviceData) {
            if (viewModel.isGroup) {
                GroupEntity group = LightDataHelper.getGroupByGroupId(groupId);
                if (group != null) {
                    RgbMainContrlViewModel.lastGroupId = getDevicePageIndex(group.getModeType());
                }
            } else {
                if (currentDev != null && currentDev.getDeviceMac() != null) {
                    RgbMainContrlViewModel.lastGroupId = getDevicePageIndex(currentDev.getModeType());
                }
            }
            binding.pagerView.setCurrentItem(RgbMainContrlViewModel.lastGroupId);
            page = RgbMainContrlViewModel.lastGroupId;
        }

        // More than four tabs switch to scrollable tabs.
        if (listTitle.size() > 4) {
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);

        }
        // The offscreen limit set next keeps every page alive, so the fan-out calls in this class
        // reach pages that are off screen.
        binding.tabLayout.setupWithViewPager(binding.pagerView);
        //缓存全部页面
        binding.pagerView.setOffscreenPageLimit(fragmentList.size());
        binding.pagerView.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.pagerView.addOnPageChangeListener(mPageChangeListener);
    }

    /**
     * Runs from initData before the page list exists, so getDevicePageIndex finds nothing and this
     * index is 0; initFragmentAdapter recomputes it later when no live payload is present.
     */
    private void initPagerData(LightDevice2 newDev) {
        RgbMainContrlViewModel.lastGroupId = getDevicePageIndex(newDev.getModeType());
        isCustomEffectTwo = newDev.getSceneType() != 1;
        viewModel.isLightOn = newDev.isSwitchPower();
        isDevicePowerOn = viewModel.isLightOn;
        Log.e("YAN_isLight", " 22  newDev.isSwitchPower() == " + newDev.isSwitchPower());
        binding.powerSwitch.setSelected(newDev.isSwitchPower());
    }

    /**
     * Creates the badge once, visible, offset 4 dp and placed top-end with a colour resource;
     * later calls reuse it.
     */
    private void initSettingBadge() {
        if (mBadgeDrawable == null) {
            mBadgeDrawable = BadgeDrawable.create(requireContext());
            mBadgeDrawable.setVisible(true);
            mBadgeDrawable.setVerticalOffset(SizeUtils.dp2px(4));
            mBadgeDrawable.setHorizontalOffset(SizeUtils.dp2px(4));
            mBadgeDrawable.setBadgeGravity(BadgeDrawable.TOP_END);
            mBadgeDrawable.setBackgroundColor(getResources().getColor(2131099843, null));
        }
    }

    private void initTitleAdapter() {
        // Four-column grid of mode titles built on mControlPageInfoList; picking one moves the
        // pager to the same position and swaps back to the tab bar.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        binding.titleRecyclerView.setLayoutManager(gridLayoutManager);
        titleStringAdapter = new TitleStringAdapter(mControlPageInfoList);
        binding.titleRecyclerView.setAdapter(titleStringAdapter);
        titleStringAdapter.setOnItemClickListener(position -> {
            binding.pagerView.setCurrentItem(position);
            page = position;
            binding.titleListLayout.setVisibility(View.GONE);
            binding.tabContainer.setVisibility(View.VISIBLE);
        });
    }


    private void updateSettingBadge(Boolean aBoolean) {
        initSettingBadge();
        if (aBoolean) {
            BadgeUtils.attachBadgeDrawable(mBadgeDrawable, binding.settingsButton);
        } else {
            BadgeUtils.detachBadgeDrawable(mBadgeDrawable, binding.settingsButton);
        }
    }





    /**
     * Receives the power event. A false value while the view model is not loading turns the UI on:
     * power switch selected, controls enabled and every created page told onSwitchClick(true). A
     * true value, or any value while loading, turns everything off and dims the action button to
     * 0.4.
     */
    private void onPowerStateChanged(Boolean aBoolean) {
        if (!aBoolean && !viewModel.isLoading.get()) {
            //开
            binding.powerSwitch.setSelected(true);
            // While the music page is active the slot images and action button stay disabled.
            if (!isInMusicFxFragment) {
                binding.firstImage.setEnabled(true);
                binding.secondImage.setEnabled(true);
                binding.actionButton.setEnabled(true);
            }
            binding.actionButton.setAlpha(1);
            binding.secondActionButton.setEnabled(true);
            binding.thirdActionButton.setEnabled(true);
            enableTabLayout(true);
            if (mCCTControlFragment != null) mCCTControlFragment.onSwitchClick(true);
            if (mHSIControlFragment != null) mHSIControlFragment.onSwitchClick(true);
            if (mScene9ControlFragment != null) mScene9ControlFragment.onSwitchClick(true);
            if (mSceneControlFragment != null) mSceneControlFragment.onSwitchClick(true);
            if (mRGBCWControlFragment != null) mRGBCWControlFragment.onSwitchClick(true);
            if (mRGBWControlFragment != null) mRGBWControlFragment.onSwitchClick(true);
            if (mGELSControlFragment != null) mGELSControlFragment.onSwitchClick(true);
            if (mPixelEffectControlFragment != null) mPixelEffectControlFragment.onSwitchClick(true);
            if (mPixel12EffectControlFragment != null)
                mPixel12EffectControlFragment.onSwitchClick(true);

            if (mCameraColorPickerFragment != null)
                mCameraColorPickerFragment.onSwitchClick(true);
            if (mColorTemperatureFilmFragment != null)
                mColorTemperatureFilmFragment.onSwitchClick(true);

            if (mLightEffectPickupFragment != null) mLightEffectPickupFragment.onSwitchClick(true);
            if (mLightSourceLibFragment != null) mLightSourceLibFragment.onSwitchClick(true);
            if (mLightSourceMatchFragment != null) mLightSourceMatchFragment.onSwitchClick(true);


            if (mRGBFragment != null) mRGBFragment.onSwitchClick(true);
            if (mColorCoordinateFragment != null) mColorCoordinateFragment.onSwitchClick(true);

            if (mMusicFXControlFragment != null) mMusicFXControlFragment.onSwitchClick(true);

            if (mDiyEffectControlFragment != null) mDiyEffectControlFragment.onSwitchClick(true);
        } else {
            //关
            binding.powerSwitch.setSelected(false);
            binding.firstImage.setEnabled(false);
            binding.secondImage.setEnabled(false);
            binding.actionButton.setEnabled(false);
            binding.actionButton.setAlpha(0.4f);
            binding.thirdActionButton.setEnabled(false);
            binding.secondActionButton.setEnabled(false);

            enableTabLayout(false);
            if (mCCTControlFragment != null) mCCTControlFragment.onSwitchClick(false);
            if (mHSIControlFragment != null) mHSIControlFragment.onSwitchClick(false);
            if (mScene9ControlFragment != null) mScene9ControlFragment.onSwitchClick(false);
            if (mSceneControlFragment != null) mSceneControlFragment.onSwitchClick(false);
            if (mRGBCWControlFragment != null) mRGBCWControlFragment.onSwitchClick(false);
            if (mRGBWControlFragment != null) mRGBWControlFragment.onSwitchClick(false);
            if (mGELSControlFragment != null) mGELSControlFragment.onSwitchClick(false);
            if (mPixelEffectControlFragment != null) mPixelEffectControlFragment.onSwitchClick(false);
            if (mPixel12EffectControlFragment != null)
                mPixel12EffectControlFragment.onSwitchClick(false);

            if (mCameraColorPickerFragment != null)
                mCameraColorPickerFragment.onSwitchClick(false);
            if (mColorTemperatureFilmFragment != null)
                mColorTemperatureFilmFragment.onSwitchClick(false);

            if (mLightEffectPickupFragment != null) mLightEffectPickupFragment.onSwitchClick(false);
            if (mLightSourceLibFragment != null) mLightSourceLibFragment.onSwitchClick(false);
            if (mLightSourceMatchFragment != null) mLightSourceMatchFragment.onSwitchClick(false);
            if (mRGBFragment != null) mRGBFragment.onSwitchClick(false);
            if (mColorCoordinateFragment != null) mColorCoordinateFragment.onSwitchClick(false);

            if (mMusicFXControlFragment != null) mMusicFXControlFragment.onSwitchClick(false);

            if (mDiyEffectControlFragment != null) mDiyEffectControlFragment.onSwitchClick(false);
        }
    }


    /*******
     * onEffectBtnOne时调用效果1显示界面
     * *****/
    private void onEffectOneClicked(Object aBoolean) {
        // Only reacts when slot one is not already selected; it then marks it and tells each
        // created page to show its slot-one values. The music page is not told.
        if (!binding.firstImage.isSelected()) {
            binding.secondImage.setSelected(false);
            binding.firstImage.setSelected(true);
            if (mCCTControlFragment != null) {
                mCCTControlFragment.onEffectBtnOne();
            }
            if (mHSIControlFragment != null) {
                mHSIControlFragment.onEffectBtnOne();
            }
            if (mScene9ControlFragment != null) {
                mScene9ControlFragment.onEffectBtnOne();
            }
            if (mSceneControlFragment != null) {
                mSceneControlFragment.onEffectBtnOne();
            }
            if (mRGBCWControlFragment != null) {
                mRGBCWControlFragment.onEffectBtnOne();
            }
            if (mRGBWControlFragment != null) {
                mRGBWControlFragment.onEffectBtnOne();
            }
            if (mGELSControlFragment != null) {
                mGELSControlFragment.onEffectBtnOne();
            }
            if (mPixelEffectControlFragment != null) {
                mPixelEffectControlFragment.onEffectBtnOne();
            }
            if (mPixel12EffectControlFragment != null) {
                mPixel12EffectControlFragment.onEffectBtnOne();
            }

            if (mCameraColorPickerFragment != null) {
                mCameraColorPickerFragment.onEffectBtnOne();
            }
            if (mColorTemperatureFilmFragment != null) {
                mColorTemperatureFilmFragment.onEffectBtnOne();
            }

            if (mLightEffectPickupFragment != null) {
                mLightEffectPickupFragment.onEffectBtnOne();
            }

            if (mLightSourceLibFragment != null) {
                mLightSourceLibFragment.onEffectBtnOne();
            }

            if (mLightSourceMatchFragment != null) {
                mLightSourceMatchFragment.onEffectBtnOne();
            }
            if (mRGBFragment != null) {
                mRGBFragment.onEffectBtnOne();
            }

            if (mColorCoordinateFragment != null) {
                mColorCoordinateFragment.onEffectBtnOne();
            }

            if (mDiyEffectControlFragment != null){
                mDiyEffectControlFragment.onEffectBtnOne();
            }

        }
    }


    /*******
     * onEffectBtnTwo时调用效果2显示界面
     * *****/
    private void onEffectTwoClicked(Object aBoolean) {
        // Mirror of onEffectOneClicked for slot two.
        if (!binding.secondImage.isSelected()) {
            binding.firstImage.setSelected(false);
            binding.secondImage.setSelected(true);
            if (mCCTControlFragment != null) {
                mCCTControlFragment.onEffectBtnTwo();
            }
            if (mHSIControlFragment != null) {
                mHSIControlFragment.onEffectBtnTwo();
            }
            if (mScene9ControlFragment != null) {
                mScene9ControlFragment.onEffectBtnTwo();
            }
            if (mSceneControlFragment != null) {
                mSceneControlFragment.onEffectBtnTwo();
            }
            if (mRGBCWControlFragment != null) {
                mRGBCWControlFragment.onEffectBtnTwo();
            }
            if (mRGBWControlFragment != null) {
                mRGBWControlFragment.onEffectBtnTwo();
            }
            if (mGELSControlFragment != null) {
                mGELSControlFragment.onEffectBtnTwo();
            }
            if (mPixelEffectControlFragment != null) {
                mPixelEffectControlFragment.onEffectBtnTwo();
            }
            if (mPixel12EffectControlFragment != null) {
                mPixel12EffectControlFragment.onEffectBtnTwo();
            }

            if (mCameraColorPickerFragment != null) {
                mCameraColorPickerFragment.onEffectBtnTwo();
            }
            if (mColorTemperatureFilmFragment != null) {
                mColorTemperatureFilmFragment.onEffectBtnTwo();
            }

            if (mLightEffectPickupFragment != null) {
                mLightEffectPickupFragment.onEffectBtnTwo();
            }

            if (mLightSourceLibFragment != null) {
                mLightSourceLibFragment.onEffectBtnTwo();
            }

            if (mLightSourceMatchFragment != null) {
                mLightSourceMatchFragment.onEffectBtnTwo();
            }

            if (mRGBFragment != null) {
                mRGBFragment.onEffectBtnTwo();
            }

            if (mColorCoordinateFragment != null) {
                mColorCoordinateFragment.onEffectBtnTwo();
            }

            if (mDiyEffectControlFragment != null){
                mDiyEffectControlFragment.onEffectBtnTwo();
            }

        }
    }

    /**
     * 播放重新加载动画，并把收藏按钮点击转给各个控制页面
     */
    private void onDeviceConnectedChanged(Object object) {
        // The page name is read once and handed to each page's onFavoriteBtnClick.
        String  pageName = binding.pageNameText.getText().toString();
        // The reload animation plays only when neither of the first two placeholder fragments
        // reports visible: the loading layout hides after 800 ms and the current page is
        // reselected after 1000 ms.
        if(!noneFragment.isVisible && !noneFragment1.isVisible ) {//进入动画
            // the entry animation (its number 0x7f01000e is an attr under this build's aapt, which puts attrs first)
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_enter);
            binding.loadingLayout.setVisibility(View.VISIBLE);
            binding.loadingLayout.startAnimation(animation);
            binding.loadingImage.setImageResource(2131624324);

            new Handler(Looper.myLooper()).postDelayed(() -> binding.loadingLayout.setVisibility(View.GONE), 800);
            new Handler(Looper.myLooper()).postDelayed(() -> binding.pagerView.setCurrentItem(page), 1000);
        }
        // The CCT page is only told on API 26 and above.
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
        // A running DIY effect on a single device is stopped before the favourites screen opens;
        // that screen gets the current tab title, the MAC or group id and the brightness unit.
        if(deviceMac!=null && groupId==-1
                && mDiyEffectControlFragment != null && !mDiyEffectControlFragment.isViewModelNull()
                && mDiyEffectControlFragment.getRunningState()!= RunningStatus.STOP.getStatus()){
            mDiyEffectControlFragment.setStop();
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("isAdjust", true);
        bundle.putString("deviceMac", deviceMac);
        bundle.putInt("groupId", groupId);
        bundle.putString("pageName", listTitle.get(binding.pagerView.getCurrentItem()));
        bundle.putBoolean("isUnit1000", isUnit1000);
        startContainerActivity(FavoriteFragment.class.getCanonicalName(), bundle);
    }
    /**
     * 监听成功后获取固件更新信息，并按设备类型延时发送初始指令；失败时最多重试5次
     */
    private void onNotifyReady(Boolean isReady) {
        // On success: firmware info after 200 ms, then an 800 ms delayed start-up write chosen by
        // device type (booster state through the first infinity device, a light-value command, or
        // the double-light query for type 61), skipped in demo scenes. On failure viewModel.read
        // is retried after 1 s; five failures in a row schedule five reads, the sixth resets the
        // counter to 0 without a retry, and a seventh starts a new round.
        if(isReady){
            mHandler.postDelayed(this::getFirmwareUpdateInfo, 200);
            if(currentDev!=null && currentDev.getDeviceMac()!=null){
                if (currentDev.getDeviceType() == 28
                        || currentDev.getDeviceType() == 47
                        || currentDev.getDeviceType() == 80
                        || currentDev.getDeviceType() == 81
                        || currentDev.getDeviceType() == 99
                ) {
                    // The booster write goes through index 0 of the infinity list, so it needs a
                    // non-empty list.
                    if (!App.getInstance().currentScene.isDemoScene() && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                        mHandler.postDelayed(() -> writeBoosterState(), 800);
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
                        byte[] commend = BleDeviceControl.getInstance().setLightValue(0x8a, 0x00, 0x00);
                        BleDevice mDetectBluetoothBulb = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(currentDev.getDeviceMac()));
                        mHandler.postDelayed(() -> writeCommand(commend, mDetectBluetoothBulb), 800);
                    }
                }else if(currentDev.getDeviceType() == 61){
                    if (!App.getInstance().currentScene.isDemoScene()) {
                        byte[] commend = BleDeviceControl.getInstance().queryDoubleLightState(currentDev.getDeviceMac());

                        BleDevice mDetectBluetoothBulb = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(currentDev.getDeviceMac()));
                        mHandler.postDelayed(() -> writeCommandToDevice(commend, mDetectBluetoothBulb), 800);
                    }
                }
            }
        }else {
            if(notifyFailReadCount < 5){
                mHandler.postDelayed(this::reloadData, 1000);
                notifyFailReadCount ++;
            }else {
                notifyFailReadCount = 0;
            }
        }
    }
    /**
     * Handles a connection change. When the device is collected (on groups only once every group
     * device is; on single screens only when it is this device), the reconnect prompt and loading
     * dialog close and a toast appears. When it is not collected and relevant, the reconnect
     * prompt opens for groupType 0, unless the loading dialog is already up.
     */
    private void onDeviceCollectChanged(LightDevice2 lightDevice2) {
        if(lightDevice2.isCollect()){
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
                    // Marked as deliberate so the prompt's onDismiss does not finish the activity.
                    isClickConfirm = true;
                    commonCenterTipsDialog.dismiss();
                }
                hideReconnectLoadingLayout();
                Toast.makeText(getContext(), getResources().getString(2131755273), Toast.LENGTH_SHORT).show();

            } else{//不是组灯
                if (DeviceConfigUtil.showBattery(lightDevice2.getDeviceType(), lightDevice2.getSubDeviceStyle())) {
                    binding.batteryIcon.setVisibility(View.VISIBLE);
                }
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
    /**
     * Checks the network on an IO thread and reacts on the main thread: online, the force-update
     * dialog appears when viewModel.isCanUpdate() allows it; offline, the no-network dialog
     * appears.
     */
    private void checkForceUpdate(Boolean isReady) {
        if(isReady){
            new Observable<Boolean>() {
                @Override
                protected void subscribeActual(Observer<? super Boolean> observer) {
                    boolean available = NetworkUtils.isAvailable();
                    // onNext fires with the result before completion or error, so the observer
                    // acts only in onNext; its onComplete and onError do nothing.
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
        // Only for this device, only on single screens outside demo. The icon is chosen from the
        // battery level and the device type; the text is updated but stays hidden.
        if (lightDevice2.getDeviceMac().equals(deviceMac)) {//电量
            if (!viewModel.isGroup && !App.getInstance().currentScene.isDemoScene()) {
                if (DeviceConfigUtil.showBattery(lightDevice2.getDeviceType(), lightDevice2.getSubDeviceStyle())) {

                    binding.batteryIcon.setVisibility(View.VISIBLE);
                    binding.batteryIcon.setBackgroundResource(DeviceConfigUtil.getDeviceBatteryImageId(lightDevice2.getDeviceBattery(), lightDevice2.getDeviceType()));
                    binding.batteryText.setVisibility(View.GONE);
                    binding.batteryText.setText("" + lightDevice2.getDeviceBattery());
                } else {
                    binding.batteryIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * true disables the main controls, blocks tab touches, tells every created page
     * onSwitchClick(false) and dims content and bottom bar to 0.4; false reverses this, except
     * that the effect, scene and picker entries stay disabled while the music page is active.
     */
    private void applyEnabledState(Boolean disabled) {
        if (disabled) {
            binding.mainControlView.setEnabled(false);
            binding.effectEntryView.setEnabled(false);
            binding.sceneEntryView.setEnabled(false);
            binding.pickerEntryView.setEnabled(false);
            binding.menuEntryView.setEnabled(false);
            binding.quickEntryView.setEnabled(false);
            enableTabLayout(false);
            if (mCCTControlFragment != null) mCCTControlFragment.onSwitchClick(false);
            if (mHSIControlFragment != null) mHSIControlFragment.onSwitchClick(false);
            if (mScene9ControlFragment != null) mScene9ControlFragment.onSwitchClick(false);
            if (mSceneControlFragment != null) mSceneControlFragment.onSwitchClick(false);
            if (mRGBCWControlFragment != null) mRGBCWControlFragment.onSwitchClick(false);
            if (mRGBWControlFragment != null) mRGBWControlFragment.onSwitchClick(false);
            if (mGELSControlFragment != null) mGELSControlFragment.onSwitchClick(false);
            if (mPixelEffectControlFragment != null) mPixelEffectControlFragment.onSwitchClick(false);
            if (mPixel12EffectControlFragment != null) mPixel12EffectControlFragment.onSwitchClick(false);
            if (mMusicFXControlFragment != null) mMusicFXControlFragment.onSwitchClick(false);
            if (mColorCoordinateFragment != null) mColorCoordinateFragment.onSwitchClick(false);
            if (mCameraColorPickerFragment != null) mCameraColorPickerFragment.onSwitchClick(false);
            if (mColorTemperatureFilmFragment != null) mColorTemperatureFilmFragment.onSwitchClick(false);
            if (mLightEffectPickupFragment != null) mLightEffectPickupFragment.onSwitchClick(false);
            if (mLightSourceLibFragment != null) mLightSourceLibFragment.onSwitchClick(false);
            if (mLightSourceMatchFragment != null) mLightSourceMatchFragment.onSwitchClick(false);
            if (mRGBFragment != null) mRGBFragment.onSwitchClick(false);
            if (mDiyEffectControlFragment != null) mDiyEffectControlFragment.onSwitchClick(false);
        } else {
            binding.mainControlView.setEnabled(true);
            if (!isInMusicFxFragment) {
                binding.effectEntryView.setEnabled(true);
                binding.sceneEntryView.setEnabled(true);
                binding.pickerEntryView.setEnabled(true);
            }
            binding.quickEntryView.setEnabled(true);
            binding.menuEntryView.setEnabled(true);
            enableTabLayout(true);
            if (mCCTControlFragment != null) mCCTControlFragment.onSwitchClick(true);
            if (mHSIControlFragment != null) mHSIControlFragment.onSwitchClick(true);
            if (mScene9ControlFragment != null) mScene9ControlFragment.onSwitchClick(true);
            if (mSceneControlFragment != null) mSceneControlFragment.onSwitchClick(true);
            if (mRGBCWControlFragment != null) mRGBCWControlFragment.onSwitchClick(true);
            if (mRGBWControlFragment != null) mRGBWControlFragment.onSwitchClick(true);
            if (mGELSControlFragment != null) mGELSControlFragment.onSwitchClick(true);
            if (mPixelEffectControlFragment != null) mPixelEffectControlFragment.onSwitchClick(true);
            if (mPixel12EffectControlFragment != null) mPixel12EffectControlFragment.onSwitchClick(true);
            if (mMusicFXControlFragment != null) mMusicFXControlFragment.onSwitchClick(true);
            if (mColorCoordinateFragment != null) mColorCoordinateFragment.onSwitchClick(true);
            if (mCameraColorPickerFragment != null) mCameraColorPickerFragment.onSwitchClick(true);
            if (mColorTemperatureFilmFragment != null) mColorTemperatureFilmFragment.onSwitchClick(true);
            if (mLightEffectPickupFragment != null) mLightEffectPickupFragment.onSwitchClick(true);
            if (mLightSourceLibFragment != null) mLightSourceLibFragment.onSwitchClick(true);
            if (mLightSourceMatchFragment != null) mLightSourceMatchFragment.onSwitchClick(true);
            if (mRGBFragment != null) mRGBFragment.onSwitchClick(true);
            if (mDiyEffectControlFragment != null) mDiyEffectControlFragment.onSwitchClick(true);
        }
        float alpha = disabled ? 0.4f : 1f;
        Log.e("RgbMainContrlFragment", "initViewObservable: " + alpha);
        binding.contentLayout.setAlpha(alpha);
        binding.bottomLayout.setAlpha(alpha);
    }

    /**
     * Only acts when the fan menu exists: shows the temperature and fan mode and keeps
     * currentDev's fan mode in step.
     */
    private void updateTempAndFanMode(TempAndFanMode tempAndFanMode) {
        FloatMenuButton menuButton = floatMenuButton;
        if (menuButton != null) {
            menuButton.setTempData(tempAndFanMode.getTemp());
            FloatMenuButton menuButton1 = floatMenuButton;
            if (menuButton1 != null) {
                menuButton1.setFanMode(tempAndFanMode.getFanMode(), false);
            }
            currentDev.setFanMode(tempAndFanMode.getFanMode());
        }
    }

    /**
     * Only the effect-picker page parses these received bytes.
     */
    private void dispatchReceiveData(byte[] bytes) {
        if (mLightEffectPickupFragment != null) {
            mLightEffectPickupFragment.parseReceiveData(bytes);
        }
    }

    /**
     * Timeout action: replaces the loading dialog with the reconnect prompt.
     */
    private void onReconnectRequested() {
        openReconnectDialog();
        hideReconnectLoadingLayout();
    }

    /**
     * Asks the device for its scheduled tasks; connection type 1 devices are reached through the
     * master device. Being static, it relies on the static currentDev.
     */
    private static void writeScheduledTasks() {
        BleDevice bleDevice;
        if (DeviceConfigUtil.getConnectionType(currentDev.getDeviceType()) == 1) {
            bleDevice = App.getInstance().user.getMasterDevice();
        } else {
            BluetoothDevice remoteDevice = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(RgbMainContrlFragment.currentDev.getDeviceMac());
            bleDevice = new BleDevice(remoteDevice);
        }
        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().getScheduledTasks(currentDev.getDeviceMac()), bleDevice);
    }

    /**
     * The flag makes onResume and the Bluetooth receiver reconnect once the user comes back.
     */
    private void openBluetoothSettings() {
        isOpenBleEvent = true;
        startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
    }

    /**
     * Builds a one-item list for the given record's MAC and sends it with
     * sendRGB1CHDataAndLightAdd; reconnectDevice() posts this 500 ms after reading from an
     * infinity master.
     */
    private static void reconnectDevice(LightDevice2 currentDev) {
        ObservableArrayList<BleDevice> BleDevices = new ObservableArrayList<>();

        BluetoothDevice device1 = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(currentDev.getDeviceMac());
        BleDevice bleDevice1 = new BleDevice(device1);
        BleDevices.add(bleDevice1);
        BleDeviceControl.getInstance().sendRGB1CHDataAndLightAdd(BleDevices, 0, 0);
    }

    private void onBackSwitchClick(View v) {
        // Power button: isFirst is cleared before the view model toggles power.
        viewModel.isFirst = false;
        viewModel.btnSwitchOnClickEvent();
    }

    private void showTitleLayout(View v) {
        binding.titleListLayout.setVisibility(View.VISIBLE);
        binding.titleBarLayout.setVisibility(View.GONE);
        // Highlights the current page in the title grid.
        titleStringAdapter.setCurrentPage(page);
    }

    private void hideTitleLayout(View v) {
        binding.titleListLayout.setVisibility(View.GONE);
        binding.titleBarLayout.setVisibility(View.VISIBLE);
    }

    private void openSettingPage(View v) {
        // Outside demo scenes, opens settings with the master MAC, current MAC, shown name, device
        // and server versions, firmware response and scheduled tasks; some types also get the
        // instructions flag or the Wi-Fi state. The music page gets onKeyBackPressed and a running
        // DIY effect is stopped first, and isInvisible is set. Demo scenes only show a toast.
        if (!App.getInstance().currentScene.isDemoScene()) {
            Bundle bundle = new Bundle();
            bundle.putString("device_mac", App.getInstance().mDevice.getMac());
            bundle.putString("current_mac", deviceMac);
            bundle.putString("device_name", binding.tvDeviceName.getText().toString());
            bundle.putParcelable("KEY_DEVICE_VERSION", viewModel.deviceVersion);
            bundle.putParcelable("KEY_SERVER_VERSION", viewModel.serverVersion);
            bundle.putParcelable("KEY_SERVER_JSON", viewModel.firmwareResponse); // 把固件更新信息合包发过去
            bundle.putParcelable("BUNDLE_KEY_SCHEDULED_TASKS", viewModel.scheduledTask); // 合包发送设备任务计划给子 Activity
            if (currentDev != null && currentDev.getDeviceMac() != null && (currentDev.getDeviceType() == 58 || currentDev.getDeviceType() == 110))
                bundle.putBoolean("KEY_SHOW_INSTRUCTIONS", true);
            bundle.putBoolean("isBooster", isBooster);

            if (currentDev != null && currentDev.getDeviceMac() != null && (
                    currentDev.getDeviceType() == 39 ||
                            currentDev.getDeviceType() == 4 ||
                            currentDev.getDeviceType() == 33 ||
                            currentDev.getDeviceType() == 58 ||
                            currentDev.getDeviceType() == 110 ||
                            currentDev.getDeviceType() == 94 ||
                            currentDev.getDeviceType() == 97 ||
                            currentDev.getDeviceType() == 111
            )) {
                bundle.putBoolean("FROM_GL", true);
                bundle.putBoolean("WIFI_SATE", isWifiConnected);
            }


            if (mMusicFXControlFragment != null) mMusicFXControlFragment.onKeyBackPressed();

            if (deviceMac != null && groupId == -1) {
                if (mDiyEffectControlFragment != null && !mDiyEffectControlFragment.isViewModelNull()) {
                    if (mDiyEffectControlFragment.getRunningState() != RunningStatus.STOP.getStatus()) {
                        mDiyEffectControlFragment.setStop();
                    }
                }
            }

            isInvisible = true;

            startActivity(SettingActivity.class, bundle);
        } else {
            ToastUtils2.showShort(R.string.change_mode_to_quick_withS);
        }
    }

    //弹出编辑模组的Dialog
    private void showGroupModeDialog(View v) {
        // On confirm it calls viewModel.onBackPressed, stores the new mode in the argument bundle,
        // notes whether the master device supports streamer effects, resets streamer playback for
        // mode 0, marks the group record EDIT and saves it, then reopens this fragment in a
        // container activity with the edited bundle.
        GroupModeDialog groupModeDialog = new GroupModeDialog(groupType, viewModel.groupId, bundle);
        groupModeDialog.setOnConfirmListener(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer) {
                viewModel.onBackPressed();
                groupType = integer;
                bundle.putInt("groupType", integer);
                if (App.getInstance().user.getMasterDevice() != null) {
                    bundle.putBoolean("needSwitchMaster", DeviceTypeUtil.isSupportStreamerEffect(App.getInstance().user.getMasterDevice().getDeviceType()));
                    Log.e("RgbMainContrlFragment", "invoke: 节点是否支持流光 " + DeviceTypeUtil.isSupportStreamerEffect(App.getInstance().user.getMasterDevice().getDeviceType()) + "////" + GsonUtils.toJson(App.getInstance().user.getMasterDevice()));
                }

                if (integer == 0 && mStreamerEffectsFragment != null)
                    mStreamerEffectsFragment.resetPlayDB();

                //修改组信息
                GroupEntity groupByGroupId = LightDataHelper.getGroupByGroupId(groupId);
                groupByGroupId.setGroupType(integer);//更新模组数据，同步
                groupByGroupId.setRealStatus(DataSyncStatus.EDIT.getCode());//标记为已修改状态，服务器要同步
                groupByGroupId.save();//保存到数据库
                startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle);

                return null;
            }
        });
        groupModeDialog.show(getParentFragmentManager(), GroupModeDialog.class.getSimpleName());
    }

    private void onBackClick(View v) {
        // Same steps as the hardware back key, plus a streamer playback reset.
        onKeyBackPressed();
        viewModel.onBackPressed();
        if (mStreamerEffectsFragment != null)
            mStreamerEffectsFragment.resetPlayDB();
    }

    private boolean onBackKeyEvent(View v, int keyCode, KeyEvent e) {
        // Acts on key up only and returns false, so the back key is not consumed here.
        if (e.getAction() == KeyEvent.ACTION_UP) {//监听按键抬起事件
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    onKeyBackPressed();
                    viewModel.onBackPressed();
                    break;
            }
        }
        return false;
    }

    private static void renameAiEffect(UserLightEffect effect, InputDialog2 dialog, String content) {
        // An empty name keeps the generated one; the dialog closes either way.
        if (!StringUtils.isEmpty(content)) {
            effect.setCollectName(LightDataHelper.getEffectUsefulName(content));//对截取的名称进行截取
            effect.save();
        }
        dialog.dismiss();
    }

    /**
     * 检测网络
     */
    private void checkNetworkForFirmwareUpdate() {
        // 检测网络 -> 获取 mac -> 匹配 mac -> 固件版本检测
        Observable<Boolean> observable = new Observable<Boolean>() {
            // Emits whether the network is available; this path is the confirm action of the
            // no-network dialog.
            @Override
            protected void subscribeActual(Observer<? super Boolean> observer) {
                boolean available = NetworkUtils.isAvailable();
                observer.onNext(available);
                if (available) observer.onComplete();
                else observer.onError(null);
            }
        };

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // When online, looks up the live BleDevice the same way as
                        // getFirmwareUpdateInfo, requests firmware info (the device may still be
                        // null) and closes the no-network dialog. Offline does nothing, so the
                        // dialog stays open.
                        if (aBoolean) {
                            BleDevice device = null;
                            LightDevice2 currentDev = LightDataHelper.getDeviceByMac(deviceMac);
                            if (DeviceConfigUtil.getConnectionType(currentDev.getDeviceType()) == 1) {
                                for (BleDevice bleDevice : App.getInstance().user.mInfinityDeviceList) {
                                    if (bleDevice.getMac().equalsIgnoreCase(currentDev.getDeviceMac())) {
                                        device = bleDevice;
                                        break;
                                    }
                                }
                            } else {
                                for (BleDevice int_device : BleManager.getInstance().getAllConnectedDevice()) {
                                    if (int_device.getMac().equalsIgnoreCase(currentDev.getDeviceMac())) {
                                        device = int_device;
                                        break;
                                    }
                                }
                            }
                            viewModel.getFirmwareInfo(device);
                            mNoNetworkDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Copies each non-null section of the stored mode JSON into its field; missing sections keep
     * the values already there. RGBW sections are not read here; loadRGBWData handles them.
     */
    private void loadByModeJson(String jsonString){
        ControlModeJson controlModeJson = ControlModeJson.fromJson(jsonString);

        if(controlModeJson.getCct1()!=null){
            mCCTJsonOne=controlModeJson.getCct1();
        }
        if(controlModeJson.getCct2()!=null){
            mCCTJsonTwo=controlModeJson.getCct2();
        }

        if(controlModeJson.getHsi1()!=null){
            mHSIJsonOne=controlModeJson.getHsi1();
        }
        if(controlModeJson.getHsi2()!=null){
            mHSIJsonTwo=controlModeJson.getHsi2();
        }

        if(controlModeJson.getFx1()!=null){
            mSceneJsonOne=controlModeJson.getFx1();
        }
        if(controlModeJson.getFx2()!=null){
            mSceneJsonTwo=controlModeJson.getFx2();
        }

        if(controlModeJson.getRgbcw1()!=null){
            mRGBCWJsonOne=controlModeJson.getRgbcw1();
        }
        if(controlModeJson.getRgbcw2()!=null){
            mRGBCWJsonTwo=controlModeJson.getRgbcw2();
        }

        if(controlModeJson.getCf1()!=null){
            mGELSJsonOne=controlModeJson.getCf1();
        }
        if(controlModeJson.getCf2()!=null){
            mGELSJsonTwo=controlModeJson.getCf2();
        }

        if(controlModeJson.getFxpx1()!=null){
            mPixelEffectJsonOne=controlModeJson.getFxpx1();
        }
        if(controlModeJson.getFxpx2()!=null){
            mPixelEffectJsonTwo=controlModeJson.getFxpx2();
        }

        if(controlModeJson.getFxpx12_1()!=null){
            mPixel12EffectJsonOne=controlModeJson.getFxpx12_1();
        }
        if(controlModeJson.getFxpx12_2()!=null){
            mPixel12EffectJsonTwo=controlModeJson.getFxpx12_2();
        }

        if(controlModeJson.getMusicFx()!=null){
            mMusicFxJson=controlModeJson.getMusicFx();
        }

        if(controlModeJson.getCctcto_b1()!=null){
            mCCTCTOBJsonOne=controlModeJson.getCctcto_b1();
        }
        if(controlModeJson.getCctcto_b2()!=null){
            mCCTCTOBJsonTwo=controlModeJson.getCctcto_b2();
        }

        if(controlModeJson.getCctlib1()!=null){
            mCCTLibJsonOne=controlModeJson.getCctlib1();
        }
        if(controlModeJson.getCctlib2()!=null){
            mCCTLibJsonTwo=controlModeJson.getCctlib2();
        }

        if(controlModeJson.getRgb1()!=null){
            mRGBJsonOne=controlModeJson.getRgb1();
        }
        if(controlModeJson.getRgb2()!=null){
            mRGBJsonTwo=controlModeJson.getRgb2();
        }
        if(controlModeJson.getXy1()!=null){
            mColorCoordinateDataBeanOne=controlModeJson.getXy1();
        }
        if(controlModeJson.getXy2()!=null){
            mColorCoordinateDataBeanTwo=controlModeJson.getXy2();
        }

        if(controlModeJson.getDiy1()!=null){
            diyEffectJsonOne=controlModeJson.getDiy1();
        }
        if(controlModeJson.getDiy2()!=null){
            diyEffectJsonTwo=controlModeJson.getDiy2();
        }
    }

    /**
     * Fills CCT, HSI and scene JSON from the older per-mode strings, and only where the mode JSON
     * left them null.
     */
    private void loadByOldJson(String cctString1,String cctString2,String hsiString1,String hsiString2,String fxString1,String fxString2,String rgbcwString1,String rgbcwString2,
                               String celsString1,String celsString2,String pixelString1,String pixelString2,String musicFx){

        if(mCCTJsonOne==null){
            mCCTJsonOne = FavEffectStringUtil.INSTANCE.convertToCCTJson(cctString1);
        }
        if(mCCTJsonTwo==null){
            mCCTJsonTwo = FavEffectStringUtil.INSTANCE.convertToCCTJson(cctString2);
        }

        if(mHSIJsonOne==null){
            mHSIJsonOne = FavEffectStringUtil.INSTANCE.convertToHSIJson(hsiString1);
        }
        if(mHSIJsonTwo==null){
            mHSIJsonTwo = FavEffectStringUtil.INSTANCE.convertToHSIJson(hsiString2);
        }

        if(mSceneJsonOne==null){
            mSceneJsonOne = FavEffectStringUtil.INSTANCE.convertToSceneJson(fxString1);
        }
        if(mSceneJsonTwo==null){
            mSceneJsonTwo = FavEffectStringUtil.INSTANCE.convertToSceneJson(fxString2);
        }
    }

    /**
     * Device records come first; a group is loaded through position only when there is no current
     * device and position is above 0. Mode JSON is applied before the older strings, so its
     * sections take precedence.
     */
    private void loadPagerCache() {
        LogUtils.e("初始化界面缓存: "+currentDev+", "+position);
        //先load modejson 没有无的再load 老数据
        if (currentDev != null) {
            if(currentDev.getModeString() !=null){
                loadByModeJson(currentDev.getModeString());
                Log.e("初始化界面缓存","初始化界面缓存loadByModeJson---> "+ currentDev.getModeString());
            }

            loadByOldJson(currentDev.getCct1(), currentDev.getCct2(), currentDev.getHsi1(),
                    currentDev.getHsi2(), currentDev.getScence1(), currentDev.getScence2(),
                    currentDev.getRgbcw1(), currentDev.getRgbcw2(), currentDev.getGels1(),
                    currentDev.getGels2(), currentDev.getPixel1(), currentDev.getPixel2(),currentDev.getMusicFx());
            Log.e("初始化界面缓存","loadByOldJson---> "+ currentDev.getModeString());
        } else if(position>0){
            GroupEntity group = App.getInstance().currentGroupList.get(position);
            if(group.getModeString() !=null){
                loadByModeJson(group.getModeString());
                Log.e("初始化界面缓存","loadByModeJson---group----> "+ group.getModeString());
            }
            loadByOldJson(group.getCct1(), group.getCct2(), group.getHsi1(),
                    group.getHsi2(), group.getScene1(), group.getScene2(),
                    group.getRgbcw1(), group.getRgbcw2(), group.getGels1(),
                    group.getGels2(), group.getPixel1(), group.getPixel2(),group.getMusicFx());
            Log.e("初始化界面缓存","loadByOldJson---group----> "+ group.getModeString());
        }
    }

    /**
     * Skipped when the RGBCW page was not created; otherwise picks the group or the device source.
     */
    private void loadRGBCWData(){
        if(mRGBCWControlFragment !=null){
            if(viewModel.isGroup){
                loadGroupRGBCWData();
            }else{
                loadSingleDeviceRGBCWData();
            }
        }
    }

    private void loadSingleDeviceRGBCWData(){
        if(currentDev!=null){
            // Both slots must be stored; if either is missing, both reset to defaults.
            if(currentDev.getRgbcw1()!=null && currentDev.getRgbcw2()!=null){
                mRGBCWDataBeanOne = JsonUtils.getRGBCWDataJsonToBean(currentDev.getRgbcw1());
                mRGBCWDataBeanTwo = JsonUtils.getRGBCWDataJsonToBean(currentDev.getRgbcw2());
            }else{
                mRGBCWDataBeanOne =new RGBCWDataBean();
                mRGBCWDataBeanTwo =new RGBCWDataBean();
            }

        }
    }


    /**
     * Same dispatch as loadRGBCWData for the RGBW page.
     */
    private void loadRGBWData(){
        if(mRGBWControlFragment !=null){
            if(viewModel.isGroup){
                loadGroupRGBWData();
            }else{
                loadSingleDeviceRGBWData();
            }
        }
    }

    private void loadSingleDeviceRGBWData(){
        if(currentDev!=null){
            // Unlike RGBCW, each RGBW slot falls back on its own; the collect numbers "1" and "2"
            // are set afterwards in every case.
            if(currentDev.getRgbw1()!=null){
                mRGBWJsonOne = JsonUtils.getRGBWJsonToBean(currentDev.getRgbw1());
            }else{
                mRGBWJsonOne =new RGBWJson();
            }

            if(currentDev.getRgbw2()!=null){
                mRGBWJsonTwo = JsonUtils.getRGBWJsonToBean(currentDev.getRgbw2());
            }else{
                mRGBWJsonTwo =new RGBWJson();
            }
            mRGBWJsonOne.setCollectNo("1");
            mRGBWJsonTwo.setCollectNo("2");
        }
    }

    /**
     * Same dispatch for the GELS page.
     */
    private void loadGELSData(){
        if(mGELSControlFragment !=null){
            if(viewModel.isGroup){
                loadGroupGELSData();
            }else{
                loadSingleDeviceGELSData();
            }

        }
    }

    private void loadSingleDeviceGELSData(){
        if(currentDev!=null){
            // Both GELS slots must be stored, otherwise both reset.
            if(currentDev.getGels1()!=null && currentDev.getGels2()!=null){
                mGELSJsonOne = JsonUtils.convertGELSJsonToBean(currentDev.getGels1());
                mGELSJsonTwo = JsonUtils.convertGELSJsonToBean(currentDev.getGels2());
            }else{
                mGELSJsonOne = new GELSJson();
                mGELSJsonTwo = new GELSJson();

            }
        }
    }

    /**
     * Same dispatch for the classic pixel page.
     */
    private void loadPixelEffectData(){
        if(mPixelEffectControlFragment !=null){
            if(viewModel.isGroup){
                loadGroupPixelEffectData();
            }else{
                loadSingleDevicePixelEffectData();
            }
        }
    }

    private void loadSingleDevicePixelEffectData(){
        if(currentDev!=null){
            // Both pixel slots must be stored; the fallback uses the (true) constructor for slot
            // one.
            if(currentDev.getPixel1()!=null && currentDev.getPixel2()!=null){
                mPixelEffectJsonOne = JsonUtils.convertPixelEffectJsonToBean(currentDev.getPixel1());
                mPixelEffectJsonTwo = JsonUtils.convertPixelEffectJsonToBean(currentDev.getPixel2());
            }else{
                mPixelEffectJsonOne =new PixelEffectJson(true);
                mPixelEffectJsonTwo =new PixelEffectJson();

            }
        }
    }


    private void loadPixel12EffectData(){
        if(mPixel12EffectControlFragment !=null){
            if(viewModel.isGroup){
                loadGroupPixel12EffectData();
            }else{
                loadSingleDevicePixel12EffectData();
            }
        }
    }

    /**
     * Each 12-pixel slot falls back on its own.
     */
    private void loadSingleDevicePixel12EffectData(){
        if(currentDev!=null){
            if(currentDev.getPixel1()!=null){
                mPixel12EffectJsonOne = JsonUtils.convertPixel12EffectJsonToBean(currentDev.getPixel1());
            }else{
                mPixel12EffectJsonOne =new PixelEffect12Json();
            }

            if(currentDev.getPixel2()!=null){
                mPixel12EffectJsonTwo = JsonUtils.convertPixel12EffectJsonToBean(currentDev.getPixel2());
            }else{
                mPixel12EffectJsonTwo =new PixelEffect12Json();
            }
        }
    }


    private void loadMusicFxData(){
        if(mMusicFXControlFragment !=null){
            if(viewModel.isGroup){
                loadGroupMusicFxData();
            }else{
                loadSingleDeviceMusicFxData();
            }
        }
    }

    private void loadSingleDeviceMusicFxData(){
        if(currentDev!=null){
            // Null or blank music strings fall back to the newMusicFxJson defaults.
            if(currentDev.getMusicFx()!=null &&!StringUtils.isTrimEmpty(currentDev.getMusicFx())){
                mMusicFxJson = JsonUtils.convertMusicFxJsonToBean(currentDev.getMusicFx());
            }else{
                newMusicFxJson();
            }
        }
    }

    private void loadGroupPixelEffectData(){
        // Reads the group at position; a null entry keeps the previous values.
        GroupEntity group = App.getInstance().currentGroupList.get(position);
        if (group != null) {
            if(group.getPixel1()!=null && group.getPixel2()!=null){
                mPixelEffectJsonOne = JsonUtils.convertPixelEffectJsonToBean(group.getPixel1());
                mPixelEffectJsonTwo = JsonUtils.convertPixelEffectJsonToBean(group.getPixel2());
            }else{
                mPixelEffectJsonOne = new PixelEffectJson(true);
                mPixelEffectJsonTwo = new PixelEffectJson();
            }

        }
    }

    private void loadGroupPixel12EffectData(){
        GroupEntity group = App.getInstance().currentGroupList.get(position);
        if (group != null) {
            if(group.getPixel1()!=null){
                mPixel12EffectJsonOne = JsonUtils.convertPixel12EffectJsonToBean(group.getPixel1());
            }else{
                mPixel12EffectJsonOne = new PixelEffect12Json();
            }

            if(group.getPixel2()!=null){
                mPixel12EffectJsonTwo = JsonUtils.convertPixel12EffectJsonToBean(group.getPixel2());
            }else{
                mPixel12EffectJsonTwo = new PixelEffect12Json();
            }

        }
    }

    private void loadGroupMusicFxData(){
        GroupEntity group = App.getInstance().currentGroupList.get(position);
        if (group != null) {
            if(group.getMusicFx() !=null &&!StringUtils.isTrimEmpty(group.getMusicFx())){
                mMusicFxJson = JsonUtils.convertMusicFxJsonToBean(group.getMusicFx());
            }else{

                newMusicFxJson();
            }
        }
    }

    private void loadGroupGELSData(){
        GroupEntity group = App.getInstance().currentGroupList.get(position);
        if (group != null) {
            if(group.getGels1() !=null && group.getGels2() !=null){
                mGELSJsonOne = JsonUtils.convertGELSJsonToBean(group.getGels1());
                mGELSJsonTwo = JsonUtils.convertGELSJsonToBean(group.getGels2());
            }else{
                mGELSJsonOne = new GELSJson();
                mGELSJsonTwo = new GELSJson();
            }
        }
    }

    private void loadGroupRGBCWData(){
        GroupEntity group = App.getInstance().currentGroupList.get(position);
        if (group != null) {
            if(group.getRgbcw1()!=null && group.getRgbcw2()!=null){
                mRGBCWDataBeanOne = JsonUtils.getRGBCWDataJsonToBean(group.getRgbcw1());
                mRGBCWDataBeanTwo = JsonUtils.getRGBCWDataJsonToBean(group.getRgbcw2());
            }else{
                mRGBCWDataBeanOne=new RGBCWDataBean();
                mRGBCWDataBeanTwo=new RGBCWDataBean();
            }

        }
    }

    private void loadGroupRGBWData(){
        GroupEntity group = App.getInstance().currentGroupList.get(position);
        if (group != null) {
            if(group.getRgbw1()!=null && group.getRgbw2()!=null){
                mRGBWJsonOne = JsonUtils.getRGBWJsonToBean(group.getRgbw1());
                mRGBWJsonTwo = JsonUtils.getRGBWJsonToBean(group.getRgbw2());
            }else{
                mRGBWJsonOne =new RGBWJson();
                mRGBWJsonTwo =new RGBWJson();
            }
            mRGBWJsonOne.setCollectNo("1");
            mRGBWJsonTwo.setCollectNo("2");
        }
    }

    private void loadColorCoordinateData(){
        if(mColorCoordinateFragment !=null){
            if(viewModel.isGroup){
                loadGroupColorCoordinateData();
            }else{
                loadSingleDeviceColorCoordinateData();
            }
        }
    }


    private void loadSingleDeviceColorCoordinateData(){

        if(currentDev!=null){
            if(currentDev.getColorCoordinate1()!=null && currentDev.getColorCoordinate2()!=null){
                mColorCoordinateDataBeanOne = JsonUtils.getColorCoordinateDataJsonToBean(currentDev.getColorCoordinate1());
                mColorCoordinateDataBeanTwo = JsonUtils.getColorCoordinateDataJsonToBean(currentDev.getColorCoordinate2());
            }else{
                mColorCoordinateDataBeanOne =new ColorCoordinateDataBean();
                mColorCoordinateDataBeanTwo =new ColorCoordinateDataBean();
            }
        }
    }

    private void loadGroupColorCoordinateData(){
        // Uses groupHeaderPosition, which initData sets to the same value as position.
        GroupEntity group = App.getInstance().currentGroupList.get(groupHeaderPosition);
        if (group != null) {
            if(group.getColorCoordinate1()!=null && group.getColorCoordinate2()!=null){
                mColorCoordinateDataBeanOne = JsonUtils.getColorCoordinateDataJsonToBean(group.getColorCoordinate1());
                mColorCoordinateDataBeanTwo = JsonUtils.getColorCoordinateDataJsonToBean(group.getColorCoordinate2());
            }else{
                mColorCoordinateDataBeanOne =new ColorCoordinateDataBean();
                mColorCoordinateDataBeanTwo =new ColorCoordinateDataBean();
            }
        }
    }


    /**
     * Each DIY slot falls back to a new DIYEffectJson on its own, for groups and devices alike.
     */
    private void  loadDiyEffectData(){
        if(mDiyEffectControlFragment !=null){
            if(viewModel.isGroup){
                GroupEntity group = App.getInstance().currentGroupList.get(position);
                if (group != null) {
                    if(group.getDiy1()!=null){
                        diyEffectJsonOne=JsonUtils.convertDiyJsonToBean(group.getDiy1());
                    }else{
                        diyEffectJsonOne = new DIYEffectJson();
                    }

                    if(group.getDiy2()!=null){
                        diyEffectJsonTwo=JsonUtils.convertDiyJsonToBean(group.getDiy2());

                    }else{
                        diyEffectJsonTwo = new DIYEffectJson();
                    }
                }
            }else{
                if(currentDev!=null){
                    if(currentDev.getDiy1()!=null){
                        diyEffectJsonOne=JsonUtils.convertDiyJsonToBean(currentDev.getDiy1());
                    }else{
                        diyEffectJsonOne = new DIYEffectJson();
                    }

                    if(currentDev.getDiy2()!=null){
                        diyEffectJsonTwo=JsonUtils.convertDiyJsonToBean(currentDev.getDiy2());

                    }else{
                        diyEffectJsonTwo = new DIYEffectJson();
                    }
                }
            }
        }
    }

    /**
     * Builds default music settings: BPM -1, CCT bounds in hundreds of kelvin (a 2700–6500 range
     * gives 27 and 65; left unset when there is no range), frequency 2–500, hue 0–360, single CCT
     * 55 and GM 50, saturation 100, sensitivity 2 and single-point selection. With HSI, hue is 210
     * and selectCCT 1; without it, hue -1 and selectCCT 0.
     */
    private void newMusicFxJson() {
        mMusicFxJson = new MusicFxJson();
        Range<Integer> rgbfCctRange;
        if (viewModel.isGroup) {
            rgbfCctRange = DeviceConfigUtil.getGroupCCTRange(groupId);
        } else {
            rgbfCctRange = DeviceConfigUtil.getDeviceCCTRange(currentDev.getDeviceMac());
        }
        mMusicFxJson.setBeatPerMinute(-1);
        if (rgbfCctRange != null) {
            mMusicFxJson.setMinCCT(rgbfCctRange.getLower() / 100);
            mMusicFxJson.setMaxCCT(rgbfCctRange.getUpper() / 100);
        }
        mMusicFxJson.setMinFrequency(2);
        mMusicFxJson.setMaxFrequency(500);
        mMusicFxJson.setMinHue(0);
        mMusicFxJson.setMaxHue(360);
        mMusicFxJson.setSingleCCT(55);
        mMusicFxJson.setSingleGM(50);
        mMusicFxJson.setSingleHue(supportHSI ? 210 : -1);
        mMusicFxJson.setRangeSaturation(100);
        mMusicFxJson.setSensitivity(2);
        mMusicFxJson.setSelectCCT(supportHSI ? 1 : 0);
        mMusicFxJson.setSelectSinglePoint(1);
    }

    /**
     * The music page gets onKeyBackPressed and, on single devices, a running DIY effect is stopped
     * before leaving.
     */
    private void onKeyBackPressed() {
        if (mMusicFXControlFragment != null) {
            mMusicFXControlFragment.onKeyBackPressed();
        }

        if (deviceMac != null && groupId == -1) {
            if (mDiyEffectControlFragment != null && !mDiyEffectControlFragment.isViewModelNull()) {
                if (mDiyEffectControlFragment.getRunningState() != RunningStatus.STOP.getStatus()) {
                    mDiyEffectControlFragment.setStop();
                }
            }
        }
    }

    private void openBleSwitch() {
        // Bluetooth-off prompt: the negative button finishes the activity, the positive one opens
        // the system Bluetooth settings.
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(2131756500);
        dialog.setTitleTextColor(getResources().getColor(2131100387, null));
        dialog.setMessageText(2131756502);
        dialog.setMessageTextSize(12f);
        dialog.setMessageTextColor(getResources().getColor(2131100507, null));
        dialog.setOnNegativeButtonListener(2131755196, () -> closeFromBleSwitch());
        dialog.setOnPositiveButtonListener(2131755902, getResources().getColor(2131100387, null), () -> openBluetoothSettings());
        dialog.show(requireFragmentManager(), CommonDialog.class.getSimpleName());
    }

    private void openPower() {
        // The click runs onBackSwitchClick, so this ends like setPowerStatus(true): isLightOn
        // false before btnSwitchOnClickEvent.
        viewModel.isFirst = true;
        viewModel.isLightOn = false;
        binding.powerButton.performClick();
    }

    private void openReconnectDialog() {
        // Does nothing while the screen is inactive or the prompt is already showing.
        if (!isActive) return;
        if (commonCenterTipsDialog == null)
            commonCenterTipsDialog = new CommonCenterTipsDialog(getContext());
        if (commonCenterTipsDialog.isShow()) return;
        commonCenterTipsDialog.isShowRed(false);
        commonCenterTipsDialog.setContent(null);
        commonCenterTipsDialog.setCancel(getString(2131755240));
        commonCenterTipsDialog.setConfirm(getString(2131756837));
        // The first disconnect uses one title and later ones another, until a reconnect resets
        // isFirstReconnect.
        if (isFirstReconnect) {
            commonCenterTipsDialog.setTitle(getString(2131755428));
            isFirstReconnect = false;
        } else {
            commonCenterTipsDialog.setTitle(getString(2131755277));
        }
        commonCenterTipsDialog.setOnClickListener(new CommonCenterTipsDialog.DialogCallback() {
            @Override
            public void clickConfirm() {
                isClickConfirm = true;
                reconnectDevice();
            }

            @Override
            public void clickCancel() {
            }

            @Override
            public void onDismiss() {
                // A deliberate close only clears the flag. Otherwise the activity finishes, except
                // on group screens with at least one device still connected; on single screens
                // isConnected stays false, so it finishes.
                if (isClickConfirm) {
                    isClickConfirm = false;
                    return;
                }
                boolean isConnected = false;
                if (viewModel.isGroup) {
                    for (BleDevice bleDevice : viewModel.bleDevices) {
                        if (BleManager.getInstance().isConnected(bleDevice.getMac())) {
                            isConnected = true;
                        }
                    }
                }
                if (!isConnected) {
                    getActivity().finish();
                }
            }
        });
        // Tells music pages the connection is lost each time the prompt is built.
        RxBus.getDefault().post(new MusicFxBleConnectStateEvent(false));
        new XPopup.Builder(getContext()).dismissOnTouchOutside(false).asCustom(commonCenterTipsDialog).show();
    }

    /**
     * Routes AI parameter JSON by substring. Power status "on"/"off" sets power; white light picks
     * CCT, library or film; coloured light picks HSI, RGBCW (also needs "coolwhite"), RGB, GEL or
     * XY, with "RGBW" ignored and tested before the plain "RGB" match; system effects pick old
     * (0x88, class 1) or new (0x8B, classes 2–6) scenes; pixel effects pick one of seven parsers.
     * Each hit moves to the page via getIndex and fills it.
     */
    private void parseAiData(String json) {
        try {
            if (json.contains("power") && json.contains("status")) {
                AiPowerData aiPowerData = GsonUtils.fromJson(json, AiPowerData.class);
                String status = aiPowerData.getPower().getStatus();
                if (status.equals("on")) {
                    setPowerStatus(true);
                } else if (status.equals("off")) {
                    setPowerStatus(false);
                }
            } else if (json.contains("whiteLight")) {
                if (json.contains("CCT")) {
                    Range<Integer> cctRange = viewModel.isGroup ? DeviceConfigUtil.getGroupCCTRange(groupId) : DeviceConfigUtil.getDeviceCCTRange(currentDev.getDeviceType());
                    CctDataBean cctDataBean = AiCustomUtils.Companion.parseAiCCTData(json, supportGM, supportDC, fanMode, cctRange);
                    if (cctDataBean != null && mCCTControlFragment != null) {
                        binding.pagerView.setCurrentItem(getIndex(2));
                        mCCTControlFragment.initFavData(cctDataBean);
                    }
                } else if (json.contains("lightSourceLibrary")) {
                    CctDataBean cctDataBean = AiCustomUtils.Companion.parseAiLibSourceData(json, supportGM, fanMode);
                    if (cctDataBean != null && mLightSourceLibFragment != null) {
                        binding.pagerView.setCurrentItem(getIndex(14));
                        mLightSourceLibFragment.initFavData(cctDataBean);
                    }
                } else if (json.contains("colorFilter")) {
                    CctDataBean cctDataBean = AiCustomUtils.Companion.parseAiColorFilterData(json, supportGM, fanMode);
                    if (cctDataBean != null && mColorTemperatureFilmFragment != null) {
                        binding.pagerView.setCurrentItem(getIndex(16));
                        mColorTemperatureFilmFragment.initFavData(cctDataBean);
                    }
                }
            } else if (json.contains("coloredLight")) {
                if (json.contains("HSI")) {
                    HsvDataBean hsvDataBean = AiCustomUtils.Companion.parseAiHSIData(json, fanMode);
                    if (hsvDataBean != null && mHSIControlFragment != null) {
                        binding.pagerView.setCurrentItem(getIndex(1));
                        mHSIControlFragment.initFavData(hsvDataBean);
                    }
                } else if (json.contains("RGBCW") && json.contains("coolwhite")) {
                    RGBCWDataBean rgbcwDataBean = AiCustomUtils.Companion.parseAiRGBCWData(json, fanMode);
                    if (rgbcwDataBean != null && mRGBCWControlFragment != null) {
                        binding.pagerView.setCurrentItem(getIndex(5));
                        mRGBCWControlFragment.initFavData(rgbcwDataBean);
                    }
                } else if (json.contains("RGBW")) {
                    // RGBW 不处理
                } else if (json.contains("RGB")) {
                    HsvDataBean hsvDataBean = AiCustomUtils.Companion.parseAiRGBData(json, fanMode);
                    if (hsvDataBean != null && mRGBFragment != null) {
                        binding.pagerView.setCurrentItem(getIndex(17));
                        mRGBFragment.initFavData(hsvDataBean);
                    }
                } else if (json.contains("colorGel")) {
                    GELSJson gelsJson = AiCustomUtils.Companion.parseAiGELData(json, fanMode);
                    if (gelsJson != null && mGELSControlFragment != null) {
                        binding.pagerView.setCurrentItem(getIndex(6));
                        mGELSControlFragment.initFavData(gelsJson);
                    }
                } else if (json.contains("XY")) {
                    ColorCoordinateDataBean colorCoordinateDataBean = AiCustomUtils.Companion.parseAiXYData(json, fanMode);
                    if (colorCoordinateDataBean != null && mColorCoordinateFragment != null) {
                        binding.pagerView.setCurrentItem(getIndex(30));
                        mColorCoordinateFragment.initFavData(colorCoordinateDataBean);
                    }
                }
            } else if (json.contains("systemLightEffects")) {
                if (json.contains("0x88")) {
                    SceneDataBean sceneDataBean = AiCustomUtils.Companion.parseAiSceneOldData(json);
                    if (sceneDataBean != null && sceneClassify == 1 && mScene9ControlFragment != null) {
                        binding.pagerView.setCurrentItem(getIndex(3));
                        mScene9ControlFragment.initFavData(sceneDataBean);
                    }
                } else if (json.contains("0x8B")) {
                    SceneDataBean sceneDataBean = AiCustomUtils.Companion.parseAiSceneData(json, sceneClassify);
                    if (sceneDataBean != null) {
                        sceneDataBean.setSCENE_CLASSIFY(sceneClassify);
                        if (mSceneControlFragment != null && (sceneClassify == 2 || sceneClassify == 3 || sceneClassify == 4 || sceneClassify == 5 || sceneClassify == 6)) {
                            binding.pagerView.setCurrentItem(getIndex(3));
                            mSceneControlFragment.initFavData(sceneDataBean);
                        }
                    }
                }
            } else if (json.contains("pixelEffects")) {
                PixelEffectJson pixelEffectJson = null;
                if (json.contains("colorReplacement")) {
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel1Data(json);
                } else if (json.contains("colorAlternate")) {
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel2Data(json);
                } else if (json.contains("singleColorMoving")) {
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel3Data(json);
                } else if (json.contains("twoColorMoving")) {
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel4Data(json);
                } else if (json.contains("threeColorMoving")) {
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel5Data(json);
                } else if (json.contains("colorful")) {
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel6Data(json);
                } else if (json.contains("fire")) {
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel7Data(json);
                }
                // Pixel results only reach the classic pixel page.
                if (pixelEffectJson != null && mPixelEffectControlFragment != null) {
                    binding.pagerView.setCurrentItem(getIndex(1007));
                    mPixelEffectControlFragment.aiControlData(pixelEffectJson);
                }
            }
        } catch (Exception e) {
            // Any exception, including a missing power status, is logged and ignored.
            Log.e("RgbMainContrlFragment", "parseAiData: e-->" + e.toString());
        }
    }

    //重连灯具
    private void reconnectDevice() {
        //demo场景下不响应重连动作
        if (App.getInstance().currentScene.isDemoScene()) {
            return;
        }
        // Reconnect flow, skipped in demo scenes. No adapter gives a toast; Bluetooth off opens
        // the prompt to enable it. Groups show the loading dialog and scan when any device is not
        // collected. Single devices act only when not connected, or when a classify-6 device is
        // not collected: through an infinity master when possible, else by full scan (type 0),
        // infinity scan (type 1 with a valid network id) or direct connect.
        if (BleManager.getInstance().getBluetoothAdapter() == null) {
            ToastUtils2.showShort(2131755177);
            return;
        }

        if (!BleManager.getInstance().getBluetoothAdapter().isEnabled()) {
            openBleSwitch();
            return;
        }

        if (viewModel.isGroup) {
            // pendingIndex counts the connections started by the coming group scan.
            viewModel.pendingIndex = 0;
            boolean needReconnect = false;
            for (BleDevice bleDevice : viewModel.bleDevices) {
                if (!bleDevice.isCollect()) {
                    needReconnect = true;
                }
            }
            if (needReconnect) {
                showReconnectLoadingLayout();
                rescanInfinityDevice();
            }
        } else {
            if (deviceMac.isEmpty()) return;

            BluetoothDevice currentDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceMac);
            LightDevice2 queryBeanAll = LightDataHelper.getDeviceByMac(deviceMac);

            BleDevice bleDevice = new BleDevice(currentDevice);
            bleDevice.setDeviceType(queryBeanAll.getDeviceType());
            LogUtils.e("单设备跳转时设备类型-> " + queryBeanAll.getDeviceType());
            boolean isConnected = BleManager.getInstance().isConnected(bleDevice);
            if ((DeviceConfigUtil.getDeviceClassify(queryBeanAll.getDeviceType()) == 6 && !queryBeanAll.isCollect())
                    || !isConnected) {
                LogUtils.e("点击时未连接 ********* App.getInstance().user.mInfinityDeviceList.size()= " + App.getInstance().user.mInfinityDeviceList.size());
                List<BleDevice> allConnectedDeviceList = BleManager.getInstance().getAllConnectedDevice();
                // Connected type-1 devices missing from the infinity list are added at its front.
                for (BleDevice device : allConnectedDeviceList) {
                    if (!App.getInstance().user.mInfinityDeviceList.contains(device)) {
                        if (DeviceConfigUtil.getConnectionType(device.getLightType()) == 1) {
                            App.getInstance().user.mInfinityDeviceList.add(0, device);
                        }
                    }
                }
                // Type-1 devices with a connected master go through the master: if the list, when
                // it has more than one entry, already holds this MAC and the device is collected,
                // the loading dialog just closes; otherwise it reads and sends the add request 500
                // ms later.
                if (DeviceConfigUtil.getConnectionType(queryBeanAll.getDeviceType()) == 1 && App.getInstance().user.mInfinityDeviceList.size() >= 1 && BleManager.getInstance().isConnected(App.getInstance().user.getMasterDevice())) {
                    App.getInstance().mDevice = App.getInstance().user.getMasterDevice();
                    //列表中多于一个设备时检查当前设备是否已在其中
                    boolean containsMac = false;
                    if (App.getInstance().user.mInfinityDeviceList.size() > 1)
                        for (BleDevice device : App.getInstance().user.mInfinityDeviceList) {
                            String mac = device.getMac();
                            if (mac.equals(deviceMac)) {
                                containsMac = true;
                                break;
                            }
                        }
                    LogUtils.e(containsMac);
                    if (containsMac && queryBeanAll.isCollect()) {
                        hideReconnectLoadingLayout();
                    } else {
                        showReconnectLoadingLayout();
                        LogUtils.d("发起连接子设备 $device");
                        viewModel.read();
                        new Handler().postDelayed(() -> reconnectDevice(queryBeanAll), 500);
                    }
                } else {
                    LogUtils.e("准备连接------: $bleDevice");
                    // Direct connects are marked as started for this MAC rather than automatic.
                    App.getInstance().mBleGattCallback.setAuto(false);
                    App.getInstance().mBleGattCallback.setClickMacToConnect(deviceMac);
                    LogUtils.e();
                    showReconnectLoadingLayout();
                    if (queryBeanAll.getDeviceType() == 0) {
                        rescanDevice();
                    } else if (DeviceConfigUtil.getConnectionType((queryBeanAll.getDeviceType())) == 1) {
                        // A device whose network id fails the check cannot be reached, so the
                        // screen closes.
                        if (!EditDeviceUtil.checkNetworkId(bleDevice)) {
                            hideReconnectLoadingLayout();
                            ToastUtils2.showShort(2131755271);
                            getActivity().finish();
                        } else {
                            rescanInfinityDevice();
                        }
                    } else {
                        BleManager.getInstance().connect(deviceMac, App.getInstance().mBleGattCallback);
                    }
                }
            }
        }
    }

    //注册蓝牙广播
    private void registerBluetoothReceiver() {
        // Listens only for adapter on/off changes; API 26 and above use the overload with a flags
        // argument.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            requireActivity().registerReceiver(mBluetoothReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        else requireActivity().registerReceiver(mBluetoothReceiver, intentFilter);
    }

    private void rescanDevice() {
        // Scan rule 3, then connects to the first result with this MAC. With no match, while still
        // attached, it opens the reconnect prompt, toasts and hides the loading dialog.
        BleDeviceControl.getInstance().setScanRule(3);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                for (BleDevice bleDevice : scanResultList) {
                    if (bleDevice.getMac().equals(deviceMac)) {
                        BleManager.getInstance().connect(bleDevice, App.getInstance().mBleGattCallback);
                        return;
                    }
                }
                if (getContext() == null) return;
                openReconnectDialog();
                ToastUtils2.showShort(2131755271);
                hideReconnectLoadingLayout();
            }

            @Override
            public void onScanning(BleDevice result) {
            }
        });
    }

    /**
     * 重连无限设备
     */
    private void rescanInfinityDevice() {
        // Scan rule 6 for groups, 12 for single devices.
        BleDeviceControl.getInstance().setScanRule((viewModel.isGroup ? 6 : 12));
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {

            }

            @Override
            public void onScanning(BleDevice result) {
                // A single-device scan is cancelled as soon as the target appears, so
                // onScanFinished comes early.
                if (!viewModel.isGroup) {
                    if (result.getMac().equals(deviceMac)) {
                        BleManager.getInstance().cancelScan();
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // Single device: connects only when its network id passes the check; otherwise the
                // prompt opens.
                if (!viewModel.isGroup) {
                    boolean hasConnect = false;
                    for (BleDevice bleDevice : scanResultList) {
                        if (bleDevice.getMac().equals(deviceMac)) {
                            if (EditDeviceUtil.checkNetworkId(bleDevice)) {
                                hasConnect = true;
                                BleManager.getInstance().connect(bleDevice, App.getInstance().mBleGattCallback);
                                break;
                            }
                        }
                    }
                    if (getContext() == null) {
                        return;
                    }
                    if (!hasConnect) {
                        openReconnectDialog();
                        ToastUtils.showShort(R.string.Device_disconnection_search);
                        hideReconnectLoadingLayout();
                    }
                } else {
                    // Group: an empty result opens the prompt only when no connection was started
                    // and some device is still not collected.
                    if (viewModel.bleDevices.isEmpty()) {//灯组是空的
                        return;
                    }
                    if (scanResultList.isEmpty()) {//扫描到的列表是空的
                        if (viewModel.pendingIndex != 0) {
                            return;
                        }
                        boolean hasDisconnect = false;
                        if (getContext() == null) {
                            return;
                        }
                        for (BleDevice bleConnectDevice : viewModel.bleDevices) {
                            if (!bleConnectDevice.isCollect()) {
                                hasDisconnect = true;
                                break;
                            }
                        }
                        if (hasDisconnect) {
                            openReconnectDialog();
                            ToastUtils.showShort(R.string.Device_disconnection_search);
                            hideReconnectLoadingLayout();
                        }
                        return;
                    }
                    List<BleDevice> list = new ArrayList<>();
                    list.addAll(scanResultList);
                    // Each scanned device that matches an uncollected group member gets a
                    // connection: type-1 devices only with a valid network id (counted and added
                    // to the infinity list), others always. Example: member A uncollected and
                    // found with a valid id, member B collected, gives pendingIndex 1 and no
                    // prompt.
                    for (BleDevice bleDevice : list) {
                        LogUtils.w("onScanFinished: 扫描到的设备nickName=" + bleDevice.getNickName()+",MAC->" + bleDevice.getMac());
                        for (BleDevice collectDevice : viewModel.bleDevices) {
                            if (collectDevice.getMac().equals(bleDevice.getMac()) && !collectDevice.isCollect()) {
                                LogUtils.e("onScanFinished: 符合判断的设备nickName = " + bleDevice.getNickName() + ",MAC=" + bleDevice.getMac()+",deviceNetworkId="+bleDevice.getDeviceNetworkId());
                                if (DeviceConfigUtil.getConnectionType(bleDevice.getLightType()) == 1){
                                    if (EditDeviceUtil.checkNetworkId(bleDevice)) {
                                        viewModel.pendingIndex += 1;
                                        LogUtils.e("重连2.4G设备 $reconnectTotalNum");
                                        App.getInstance().user.mInfinityDeviceList.add(bleDevice);
                                    }
                                    if (DeviceConfigUtil.getConnectionType(bleDevice.getLightType()) == 1) {
                                        if (EditDeviceUtil.checkNetworkId(bleDevice)) {
                                            LogUtils.e("发起连接Infinity设备 ${device.modifiedName} ${device.deviceNickName} ${device.deviceMac}");
                                            App.getInstance().mBleGattCallback.setAuto(true);
                                            BleManager.getInstance().connect(bleDevice.getMac(), App.getInstance().mBleGattCallback);
                                        }
                                    }
                                } else {
                                    viewModel.pendingIndex += 1;
                                    LogUtils.e("重连蓝牙设备 $reconnectTotalNum");
                                    App.getInstance().mBleGattCallback.setAuto(true);
                                    BleManager.getInstance().connect(collectDevice.getMac(), App.getInstance().mBleGattCallback);
                                }
                            }
                        }
                    }
                    // No connection started: prompt when anything is still not collected.
                    if (viewModel.pendingIndex == 0) {
                        boolean hasDisconnect = false;
                        if (getContext() == null) {
                            return;
                        }
                        for (BleDevice bleConnectDevice : viewModel.bleDevices) {
                            if (!bleConnectDevice.isCollect()) {
                                hasDisconnect = true;
                                break;
                            }
                        }
                        if (hasDisconnect) {
                            openReconnectDialog();
                            ToastUtils.showShort(R.string.Device_disconnection_search);
                            hideReconnectLoadingLayout();
                        }
                    }
                }
            }
        });
    }

    /**
     * Applies AI direct-control results: a JSON array whose entries are re-serialized from their
     * fixture parameters. Group screens accept entries typed "group" whose device_id parses to the
     * group id; single screens accept entries typed "light" with device_id equal to the MAC.
     * Example: one "light" entry for this MAC reaches parseAiData once. Any exception ends the
     * loop and is logged.
     */
    private void runDirectBack(String runaystring) {
        Log.e("RgbMainContrlFragment", "runDirectBack: 控制页返回--->" + runaystring);
        if (runaystring == null) {
            return;
        }
        try {
            List<AiDirectBackData<Object>> result = GsonUtils.fromJson(runaystring, new TypeToken<ArrayList<AiDirectBackData<Object>>>() {
            }.getType());
            for (AiDirectBackData<Object> aiDirectBackData : result) {
                String jsonString = GsonUtils.toJson(aiDirectBackData.getLight_fixture_parameters());
                String type = aiDirectBackData.getType();
                if (viewModel.isGroup){
                    if (type != null && type.equals("group")) {
                        if (Integer.parseInt(aiDirectBackData.getDevice_id()) == viewModel.groupId){
                            this.parseAiData(jsonString);
                        }
                    }
                }
                if (!viewModel.isGroup){
                    if (type != null && type.equals("light")) {
                        if (aiDirectBackData.getDevice_id().equals(deviceMac)) {
                            this.parseAiData(jsonString);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("RgbMainContrlFragment", "runDirectBack: 异常---->" + e.toString());
        }
    }

    /**
     * 保存AI效果
     */
    private void saveAiData(String aiData) {
        // Turns an AI configuration into a saved UserLightEffect instead of applying it: substring
        // checks pick a parser, viewModel.generateEffect gets the favourite type code (2, 14, 16,
        // 1, 17, 6, 5, 30, 3 or 1007), and a rename dialog follows when an effect was built. The
        // pager does not move.
        try {
            UserLightEffect cctData = null;
            if (aiData.contains("whiteLight")) {
                if (aiData.contains("CCT")) {
                    Range<Integer> cctRange;
                    if (viewModel.isGroup) {
                        cctRange = DeviceConfigUtil.getGroupCCTRange(groupId);
                    }else {
                        cctRange = DeviceConfigUtil.getDeviceCCTRange(currentDev.getDeviceType());
                    }
                    CctDataBean cctDataBean = AiCustomUtils.Companion.parseAiCCTData(aiData, supportGM, supportDC, fanMode, cctRange);
                    if (cctDataBean != null) {
                        cctData = viewModel.generateEffect(cctDataBean, getActivity(), 2);
                    }
                } else if (aiData.contains("lightSourceLibrary")) {
                    CctDataBean cctDataBean = AiCustomUtils.Companion.parseAiLibSourceData(aiData, supportGM, fanMode);
                    if (cctDataBean != null) {
                        cctData = viewModel.generateEffect(cctDataBean, getActivity(), 14);
                    }
                } else if (aiData.contains("colorFilter")) {
                    CctDataBean cctDataBean = AiCustomUtils.Companion.parseAiColorFilterData(aiData, supportGM, fanMode);
                    if (cctDataBean != null) {
                        cctData = viewModel.generateEffect(cctDataBean, getActivity(), 16);
                    }
                }
            } else if (aiData.contains("coloredLight")) {
                if (aiData.contains("HSI")) {
                    HsvDataBean hsvDataBean = AiCustomUtils.Companion.parseAiHSIData(aiData, fanMode);
                    if (hsvDataBean != null) {
                        cctData = viewModel.generateEffect(hsvDataBean, getActivity(), 1);
                    }
                } else if (aiData.contains("RGB") && !aiData.contains("RGBCW") && !aiData.contains("RGBW")) {
                    // Here plain RGB is tested first by excluding RGBCW and RGBW, and colorGel is
                    // tested before RGBCW, an order that differs from parseAiData.
                    HsvDataBean hsvDataBean = AiCustomUtils.Companion.parseAiRGBData(aiData, fanMode);
                    if (hsvDataBean != null) {
                        cctData = viewModel.generateEffect(hsvDataBean, getActivity(), 17);
                    }
                } else if (aiData.contains("colorGel")) {
                    GELSJson gelSjon = AiCustomUtils.Companion.parseAiGELData(aiData, fanMode);
                    if (gelSjon != null) {
                        cctData = viewModel.generateEffect(gelSjon, getActivity(), 6);
                    }
                } else if (aiData.contains("RGBCW")) {
                    // Only strings that contain "RGBCW" but no "HSI" reach this branch.
                    RGBCWDataBean rgbcwDataBean = AiCustomUtils.Companion.parseAiRGBCWData(aiData, fanMode);
                    if (rgbcwDataBean != null) {
                        cctData = viewModel.generateEffect(rgbcwDataBean, getActivity(), 5);
                    }
                } else if (aiData.contains("XY")) {
                    ColorCoordinateDataBean colorCoordinateDataBean = AiCustomUtils.Companion.parseAiXYData(aiData, fanMode);
                    if (colorCoordinateDataBean != null) {
                        cctData = viewModel.generateEffect(colorCoordinateDataBean, getActivity(), 30);
                    }
                }
            } else if (aiData.contains("systemLightEffects")) {
                SceneDataBean sceneDataBean = null;
                if (aiData.contains("0x88")) {
                    sceneDataBean = AiCustomUtils.Companion.parseAiSceneOldData(aiData);
                } else if (aiData.contains("0x8B")) {
                    sceneDataBean = AiCustomUtils.Companion.parseAiSceneData(aiData, sceneClassify);
                }
                if (sceneDataBean != null) {
                    // Scenes are saved for classes 1 to 6; other classes save nothing.
                    switch (sceneClassify) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            cctData = viewModel.generateEffect(sceneDataBean, getActivity(), 3);
                            break;
                    }
                }
            } else if (aiData.contains("pixelEffects")) {
                PixelEffectJson pixelEffectJson = null;
                if (aiData.contains("colorReplacement")) {
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel1Data(aiData);
                } else if (aiData.contains("colorAlternate")) {
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel2Data(aiData);
                } else if (aiData.contains("singleColorMoving")) {
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel3Data(aiData);
                } else if (aiData.contains("twoColorMoving")) {
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel4Data(aiData);
                } else if (aiData.contains("threeColorMoving")) {
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel5Data(aiData);
                } else if (aiData.contains("colorful")) {
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel6Data(aiData);
                } else if (aiData.contains("fire")) {
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel7Data(aiData);
                }
                if (pixelEffectJson != null) {
                    cctData = viewModel.generateEffect(pixelEffectJson, getActivity(), 1007);
                }
            }

            if (cctData != null) {
                showAiEffectRenameDialog(cctData);
            }
        } catch (Exception e) {
            LogUtils.e("RgbMainContrlFragment", "saveAiData: e-->" + e.toString());
        }
    }

    /**
     * 保存数据到数据库中
     */
    private void saveDevice() {
        // Writes the screen state into the stored record for deviceMac, creating one from a
        // BleDevice for the MAC when none exists, then saves or updates it and posts
        // messenger_update_item.
        Log.e("RgbMainContrlFragment", "saveDevice: 开始保存设备数据");
        LightDevice2 soldafenDevice = LightDataHelper.getDeviceByMac(deviceMac);
        if (soldafenDevice == null) {
            BleDevice bleDevice = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(deviceMac));

            soldafenDevice = new LightDevice2(App.getInstance().user.getEmail(), bleDevice.getNickName(), bleDevice.getMac(), bleDevice.getLightType());
            soldafenDevice.setDeviceStyle(currentDev.getDeviceStyle());

            String subDeviceStyle = LightDeviceNames.getSubDeviceStyle(currentDev.getDeviceType(), currentDev.getDeviceNickName());
            soldafenDevice.setSubDeviceStyle(subDeviceStyle);

            soldafenDevice.setSwitchPower(viewModel.isLightOn);
            setSoldafenDeviceValue(soldafenDevice);
            String json1 = GsonUtils.toJson(tempNewSceneEntity1);
            String json2 = GsonUtils.toJson(tempNewSceneEntity2);
            soldafenDevice.setTempScene1(json1);
            soldafenDevice.setTempScene2(json2);
            Log.e("RgbMainContrlFragment", "saveDevice: isSave-----------: " + soldafenDevice.save());
            Log.e("RgbMainContrlFragment", "saveDevice: soldafenDevice11111: " + soldafenDevice.toString());
        } else {
            soldafenDevice.setDeviceStyle(currentDev.getDeviceStyle());

            String subDeviceStyle = LightDeviceNames.getSubDeviceStyle(currentDev.getDeviceType(), currentDev.getDeviceNickName());
            soldafenDevice.setSubDeviceStyle(subDeviceStyle);

            soldafenDevice.setSwitchPower(viewModel.isLightOn);
            setSoldafenDeviceValue(soldafenDevice);
            String json1 = GsonUtils.toJson(tempNewSceneEntity1);
            String json2 = GsonUtils.toJson(tempNewSceneEntity2);
            soldafenDevice.setTempScene1(json1);
            soldafenDevice.setTempScene2(json2);
            Log.e("RgbMainContrlFragment", "saveDevice: isSave-----------: " + soldafenDevice.update());
            Log.e("RgbMainContrlFragment", "saveDevice: soldafenDevice22222: " + soldafenDevice.getModeString().toString());
        }
        Messenger.getDefault().sendNoMsg("messenger_update_item");
    }

    /**
     * 存储灯组数据
     */
    private void saveGroupData() {
        // Skipped when position is -1. The group is reloaded by the id of its list entry, filled,
        // given the current groupType and temp scenes, marked EDIT unless it is still ADD,
        // updated, and then a silent scene sync starts.
        if (position != -1) {
            GroupEntity soldafenGroup = LightDataHelper.getGroupByGroupId(App.getInstance().currentGroupList.get(position).getGroupId());
            if (soldafenGroup != null) {
                setSoldafenGroupValue(soldafenGroup);
                soldafenGroup.setGroupType(groupType);
                soldafenGroup.setTempScene1(GsonUtils.toJson(tempNewSceneEntity1));
                soldafenGroup.setTempScene2(GsonUtils.toJson(tempNewSceneEntity2));
                // A group still waiting to be added keeps ADD, so the sync still treats it as new.
                if (soldafenGroup.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                    soldafenGroup.setRealStatus(DataSyncStatus.EDIT.getCode()); //修改灯组后，设置同步状态为修改
                }
                soldafenGroup.update();
                Log.e("RgbMainContrlFragment", "saveGroupData: SoldafenGroup: " + soldafenGroup.toString());
                // 有改动，就触发同步
                DataSyncUtils.INSTANCE.syncSceneSilently();
            }
        }
    }

    private void setBackKeyPressListener() {
        // Wires the header buttons; the root view is made focusable and focused so its key
        // listener receives the back key.
        binding.backButton.setOnClickListener(v -> onBackClick(v));

        binding.powerButton.setOnClickListener(v -> onBackSwitchClick(v));

        binding.settingsButton.setOnClickListener(v -> openSettingPage(v));

        binding.brightnessImage.setOnClickListener(v -> showTitleLayout(v));

        binding.colorQueryButton.setOnClickListener(v -> hideTitleLayout(v));

        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener((v, keyCode, event) -> onBackKeyEvent(v, keyCode, event));

        binding.groupLayout.setOnClickListener(v -> showGroupModeDialog(v));
    }

    private void setDeviceParametersData() {
        // Pushes the power state to the view model, then, when a payload was captured, routes it
        // and moves the pager to the page it names. It must run after initFragmentAdapter because
        // routing needs the pages and the page list.
        viewModel.setmBn_Switch(isDevicePowerOn);
        Log.e("DBG_isLight", " 33   viewModel.setmBn_Switch(isDevicePowerOn) == " + isDevicePowerOn);
        Log.e("DBG_IGDD", "555 CCT  isGetDeviceData == " + isGetDeviceData);
        if (isGetDeviceData) {
            byte[] powerSwitchData = this.powerSwitchData;
            if (powerSwitchData != null) {
                handleDeviceParametersData(powerSwitchData);
                binding.pagerView.setCurrentItem(RgbMainContrlViewModel.lastGroupId);
                page = RgbMainContrlViewModel.lastGroupId;
            }
        }
    }

    /**
     * Fills a device record; device type 233 saves nothing. The current page's live JSON and beans
     * are read, updating the static beans; every other section is rebuilt from the static beans or
     * taken from the instance fields refreshed in onPause. The same values also go into the
     * per-mode string fields the load methods read.
     */
    private void setSoldafenDeviceValue(LightDevice2 device) {

        if (currentDev.getDeviceType() == 233) {
            return;
        }


        LogUtils.e("保存单设备数据 " + page + ", " + device.getDeviceNickName());

        device.setPagerType(page);

        // Scene type 2 only when the second tab is selected; otherwise 1.
        if (binding.tabSceneOne.isSelected()) {
            device.setSceneType(1);
        } else if (binding.tabSceneTwo.isSelected()) {
            device.setSceneType(2);
        } else {
            device.setSceneType(1);
        }
        ControlModeJson controlModeJson = new ControlModeJson();
        CCTJson cctJson1 = null;
        CCTJson cctJson2 = null;
        HSIJson hsiJson1 = null;
        HSIJson hsiJson2 = null;
        CCTLibJson cctLibJson1 = null;
        CCTLibJson cctLibJson2 = null;
        CCT_CTO_BJson cctJson_ctob1 = null;
        CCT_CTO_BJson cctJson_ctob2 = null;
        RGBJson rgbJson1 = null;
        RGBJson rgbJson2 = null;
        // Indexes mControlPageInfoList by pager position, so there must be an entry for the
        // current page.
        int type = mControlPageInfoList.get(binding.pagerView.getCurrentItem()).getModeType();
        device.setModeType(type);
        switch (type) {
            case 1://CCT
                cctJson1 = mCCTControlFragment.getCCTJsonOne();
                cctJson2 = mCCTControlFragment.getCCTJsonTwo();
                cctDataBean_one = mCCTControlFragment.getDataBeanOne();
                cctDataBean_two = mCCTControlFragment.getDataBeanTwo();
                break;
            case 2://HSI
                hsiJson1 = mHSIControlFragment.getHSIJsonOne();
                hsiJson2 = mHSIControlFragment.getHSIJsonTwo();
                hsvDataBean_one = mHSIControlFragment.getDataBeanOne();
                hsvDataBean_two = mHSIControlFragment.getDataBeanTwo();
                break;
            case 18://CameraColorPicker
                hsiJson1 = mCameraColorPickerFragment.getHSIJsonOne();
                hsiJson2 = mCameraColorPickerFragment.getHSIJsonTwo();
                hsvDataBean_one = mCameraColorPickerFragment.getDataBeanOne();
                hsvDataBean_two = mCameraColorPickerFragment.getDataBeanTwo();
                break;
            case 16://滤光片
                cctJson_ctob1 = mColorTemperatureFilmFragment.getCCTJsonOne();
                cctJson_ctob2 = mColorTemperatureFilmFragment.getCCTJsonTwo();
                cctDataBean_one = mColorTemperatureFilmFragment.getDataBeanOne();
                cctDataBean_two = mColorTemperatureFilmFragment.getDataBeanTwo();
                break;
            case 14://光源库
                cctLibJson1 = mLightSourceLibFragment.getCCTJsonOne();
                cctLibJson2 = mLightSourceLibFragment.getCCTJsonTwo();
                cctDataBean_one = mLightSourceLibFragment.getDataBeanOne();
                cctDataBean_two = mLightSourceLibFragment.getDataBeanTwo();
                break;
            case 17://RGB
                rgbJson1 = mRGBFragment.getHSIJsonOne();
                rgbJson2 = mRGBFragment.getHSIJsonTwo();
                hsvRgbDataBean_one = mRGBFragment.getDataBeanOne();
                hsvRgbDataBean_two = mRGBFragment.getDataBeanTwo();
                break;
        }

        // Sections with no live page JSON are rebuilt from the stored beans so the mode JSON has
        // no null sections.
        if (cctJson1 == null) {
            cctJson1 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctDataBean_one), CCTJson.class);
        }
        if (cctJson2 == null) {
            cctJson2 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctDataBean_two), CCTJson.class);
        }
        if (hsiJson1 == null) {
            hsiJson1 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToHSIJsonString(hsvDataBean_one), HSIJson.class);
        }
        if (hsiJson2 == null) {
            hsiJson2 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToHSIJsonString(hsvDataBean_two), HSIJson.class);
        }
        if (cctLibJson1 == null) {
            cctLibJson1 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctLibDataBean_one), CCTLibJson.class);
        }
        if (cctLibJson2 == null) {
            cctLibJson2 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctLibDataBean_two), CCTLibJson.class);
        }
        if (cctJson_ctob1 == null) {
            cctJson_ctob1 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctCtobDataBean_one), CCT_CTO_BJson.class);
        }
        if (cctJson_ctob2 == null) {
            cctJson_ctob2 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctCtobDataBean_two), CCT_CTO_BJson.class);
        }

        if (rgbJson1 == null) {
            rgbJson1 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToHSIJsonString(hsvRgbDataBean_one), RGBJson.class);
        }
        if (rgbJson2 == null) {
            rgbJson2 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToHSIJsonString(hsvRgbDataBean_two), RGBJson.class);
        }
        controlModeJson.setCct1(cctJson1);
        controlModeJson.setCct2(cctJson2);
        controlModeJson.setHsi1(hsiJson1);
        controlModeJson.setHsi2(hsiJson2);
        controlModeJson.setFx1(GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToSceneJsonString(sceneDataBean_one), SceneJson.class));
        controlModeJson.setFx2(GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToSceneJsonString(sceneDataBean_two), SceneJson.class));
        controlModeJson.setRgbcw1(GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToRGBCWJsonString(mRGBCWDataBeanOne), RGBCWJson.class));
        controlModeJson.setRgbcw2(GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToRGBCWJsonString(mRGBCWDataBeanTwo), RGBCWJson.class));
        controlModeJson.setCf1(mGELSJsonOne);
        controlModeJson.setCf2(mGELSJsonTwo);
        controlModeJson.setFxpx1(mPixelEffectJsonOne);
        controlModeJson.setFxpx2(mPixelEffectJsonTwo);
        controlModeJson.setFxpx12_1(mPixel12EffectJsonOne);
        controlModeJson.setFxpx12_2(mPixel12EffectJsonTwo);
        controlModeJson.setCctcto_b1(cctJson_ctob1);
        controlModeJson.setCctcto_b2(cctJson_ctob2);
        controlModeJson.setCctlib1(cctLibJson1);
        controlModeJson.setCctlib2(cctLibJson2);
        controlModeJson.setRgb1(rgbJson1);
        controlModeJson.setRgb2(rgbJson2);
        controlModeJson.setXy1(mColorCoordinateDataBeanOne);
        controlModeJson.setXy2(mColorCoordinateDataBeanTwo);
        controlModeJson.setDiy1(diyEffectJsonOne);
        controlModeJson.setDiy2(diyEffectJsonTwo);
        controlModeJson.setRgbw1(mRGBWJsonOne);
        controlModeJson.setRgbw2(mRGBWJsonTwo);
        device.setModeString(GsonUtils.toJson(controlModeJson));

        device.setCct1(JsonUtils.getCctBeanToJson(cctDataBean_one));
        device.setCct2(JsonUtils.getCctBeanToJson(cctDataBean_two));
        Log.e("RgbMainContrlFragment", "setSoldafenDeviceValue: 保存时CCT1 : " + cctDataBean_one.toString());
        Log.e("RgbMainContrlFragment", "setSoldafenDeviceValue: 保存时CCT2 : " + cctDataBean_two.toString());
        device.setHsi1(JsonUtils.getHsvBeanToJson(hsvDataBean_one));
        device.setHsi2(JsonUtils.getHsvBeanToJson(hsvDataBean_two));
        Log.e("RgbMainContrlFragment", "setSoldafenDeviceValue: 保存时HSI1 : " + hsvDataBean_one.toString());
        Log.e("RgbMainContrlFragment", "setSoldafenDeviceValue: 保存时HSI2 : " + hsvDataBean_two.toString());

        device.setScence1(JsonUtils.getSceneBeanToJson(sceneDataBean_one));
        device.setScence2(JsonUtils.getSceneBeanToJson(sceneDataBean_two));
        device.setRgbcw1(JsonUtils.getRGBCWBeanToJson(mRGBCWDataBeanOne));
        device.setRgbcw2(JsonUtils.getRGBCWBeanToJson(mRGBCWDataBeanTwo));
        device.setGels1(JsonUtils.convertGELSBeanToJson(mGELSJsonOne));
        device.setGels2(JsonUtils.convertGELSBeanToJson(mGELSJsonTwo));
        // Only the pixel kind in use is written; other kinds leave pixel1/pixel2 unchanged.
        if (pixelEffectClassify == 1 || pixelEffectClassify == 3) {
            device.setPixel1(JsonUtils.convertPixelEffectBeanToJson(mPixelEffectJsonOne));
            device.setPixel2(JsonUtils.convertPixelEffectBeanToJson(mPixelEffectJsonTwo));
        } else if (pixelEffectClassify == 2) {
            device.setPixel1(JsonUtils.convertPixel12EffectBeanToJson(mPixel12EffectJsonOne));
            device.setPixel2(JsonUtils.convertPixel12EffectBeanToJson(mPixel12EffectJsonTwo));
        }
        device.setMusicFx(JsonUtils.convertMusicFxBeanToJson(mMusicFxJson));
        device.setFanMode(currentDev.getFanMode());

        device.setCctlib1(JsonUtils.getCctBeanToJson(cctLibDataBean_one));
        device.setCctlib2(JsonUtils.getCctBeanToJson(cctLibDataBean_two));
        device.setCctctob1(JsonUtils.getCctBeanToJson(cctCtobDataBean_one));
        device.setCctctob2(JsonUtils.getCctBeanToJson(cctCtobDataBean_two));

        device.setHsirgb1(JsonUtils.getHsvBeanToJson(hsvRgbDataBean_one));
        device.setHsirgb2(JsonUtils.getHsvBeanToJson(hsvRgbDataBean_two));

        device.setColorCoordinate1(JsonUtils.convertCCDBeanToJson(mColorCoordinateDataBeanOne));
        device.setColorCoordinate2(JsonUtils.convertCCDBeanToJson(mColorCoordinateDataBeanTwo));

        device.setDiy1(JsonUtils.convertDiyBeanToJson(diyEffectJsonOne));
        device.setDiy2(JsonUtils.convertDiyBeanToJson(diyEffectJsonTwo));

        device.setRgbw1(JsonUtils.convertRGBWJsonToJson(mRGBWJsonOne));
        device.setRgbw2(JsonUtils.convertRGBWJsonToJson(mRGBWJsonTwo));

    }

    /**
     * Group counterpart of setSoldafenDeviceValue. An empty page list gives mode 0, and then no
     * section comes from a live page.
     */
    private void setSoldafenGroupValue(GroupEntity mGroupEntity) {
        mGroupEntity.setPagerType(page);
        int mMode = mControlPageInfoList != null && mControlPageInfoList.size() > 0
                ? mControlPageInfoList.get(binding.pagerView.getCurrentItem()).getModeType() : 0;
        mGroupEntity.setModeType(mMode);

        ControlModeJson c = new ControlModeJson();
        CCTJson CCTJsonOne = null, CCTJsonTwo = null;
        HSIJson HSIJsonOne = null, HSIJsonTwo = null;
        CCTLibJson CCTJsonOne_Lib = null, CCTJsonTwo_Lib = null;
        CCT_CTO_BJson CCTJsonOne_CTO_B = null, CCTJsonTwo_CTO_B = null;
        RGBJson RGBJsonOne = null, RGBJsonTwo = null;
        if (mMode == 1) {
            CCTJsonOne = mCCTControlFragment.getCCTJsonOne();
            CCTJsonTwo = mCCTControlFragment.getCCTJsonTwo();
            cctDataBean_one = mCCTControlFragment.getDataBeanOne();
            cctDataBean_two = mCCTControlFragment.getDataBeanTwo();
        } else if (mMode == 2) {
            HSIJsonOne = mHSIControlFragment.getHSIJsonOne();
            HSIJsonTwo = mHSIControlFragment.getHSIJsonTwo();
            hsvDataBean_one = mHSIControlFragment.getDataBeanOne();
            hsvDataBean_two = mHSIControlFragment.getDataBeanTwo();
        } else if (mMode == 18) {
            HSIJsonOne = mCameraColorPickerFragment.getHSIJsonOne();
            HSIJsonTwo = mCameraColorPickerFragment.getHSIJsonTwo();
            hsvDataBean_one = mCameraColorPickerFragment.getDataBeanOne();
            hsvDataBean_two = mCameraColorPickerFragment.getDataBeanTwo();
        } else if (mMode == 14) {
            CCTJsonOne_Lib = mLightSourceLibFragment.getCCTJsonOne();
            CCTJsonTwo_Lib = mLightSourceLibFragment.getCCTJsonTwo();
            cctDataBean_one = mLightSourceLibFragment.getDataBeanOne();
            cctDataBean_two = mLightSourceLibFragment.getDataBeanTwo();
        } else if (mMode == 16) {
            CCTJsonOne_CTO_B = mColorTemperatureFilmFragment.getCCTJsonOne();
            CCTJsonTwo_CTO_B = mColorTemperatureFilmFragment.getCCTJsonTwo();
            cctDataBean_one = mColorTemperatureFilmFragment.getDataBeanOne();
            cctDataBean_two = mColorTemperatureFilmFragment.getDataBeanTwo();
        } else if (mMode == 17) {
            RGBJsonOne = mRGBFragment.getHSIJsonOne();
            RGBJsonTwo = mRGBFragment.getHSIJsonTwo();
            hsvRgbDataBean_one = mRGBFragment.getDataBeanOne();
            hsvRgbDataBean_two = mRGBFragment.getDataBeanTwo();
        }

//        没获取到的对象，由已保存的数据 bean 生成，不然存储模式数据有空字段

        if (CCTJsonOne == null) {
            String cct1 = FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctDataBean_one);
            CCTJsonOne = GsonUtils.fromJson(cct1, CCTJson.class);
        }
        if (CCTJsonTwo == null) {
            String cct1 = FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctDataBean_two);
            CCTJsonTwo = GsonUtils.fromJson(cct1, CCTJson.class);
        }

        if (HSIJsonOne == null) {
            String hsi1 = FavEffectStringUtil.INSTANCE.convertToHSIJsonString(hsvDataBean_one);
            HSIJsonOne = GsonUtils.fromJson(hsi1, HSIJson.class);
        }
        if (HSIJsonTwo == null) {
            String hsi1 = FavEffectStringUtil.INSTANCE.convertToHSIJsonString(hsvDataBean_two);
            HSIJsonTwo = GsonUtils.fromJson(hsi1, HSIJson.class);
        }

        if (CCTJsonOne_Lib == null) {
            String cct1 = FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctLibDataBean_one);
            CCTJsonOne_Lib = GsonUtils.fromJson(cct1, CCTLibJson.class);
        }
        if (CCTJsonTwo_Lib == null) {
            String cct1 = FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctLibDataBean_two);
            CCTJsonTwo_Lib = GsonUtils.fromJson(cct1, CCTLibJson.class);
        }

        if (CCTJsonOne_CTO_B == null) {
            String cct1 = FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctCtobDataBean_one);
            CCTJsonOne_CTO_B = GsonUtils.fromJson(cct1, CCT_CTO_BJson.class);
        }
        if (CCTJsonTwo_CTO_B == null) {
            String cct1 = FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctCtobDataBean_two);
            CCTJsonTwo_CTO_B = GsonUtils.fromJson(cct1, CCT_CTO_BJson.class);
        }

        if (RGBJsonOne == null) {
            String cct1 = FavEffectStringUtil.INSTANCE.convertToHSIJsonString(hsvRgbDataBean_one);
            RGBJsonOne = GsonUtils.fromJson(cct1, RGBJson.class);
        }
        if (RGBJsonTwo == null) {
            String cct1 = FavEffectStringUtil.INSTANCE.convertToHSIJsonString(hsvRgbDataBean_two);
            RGBJsonTwo = GsonUtils.fromJson(cct1, RGBJson.class);
        }

        c.setCct1(CCTJsonOne);
        c.setCct2(CCTJsonTwo);

        c.setHsi1(HSIJsonOne);
        c.setHsi2(HSIJsonTwo);

        c.setFx1(GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToSceneJsonString(sceneDataBean_one), SceneJson.class));
        c.setFx2(GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToSceneJsonString(sceneDataBean_two), SceneJson.class));

        c.setRgbcw1(GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToRGBCWJsonString(mRGBCWDataBeanOne), RGBCWJson.class));
        c.setRgbcw2(GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToRGBCWJsonString(mRGBCWDataBeanTwo), RGBCWJson.class));

        c.setCf1(mGELSJsonOne);
        c.setCf2(mGELSJsonTwo);

        c.setFxpx1(mPixelEffectJsonOne);
        c.setFxpx2(mPixelEffectJsonTwo);
        c.setFxpx12_1(mPixel12EffectJsonOne);
        c.setFxpx12_2(mPixel12EffectJsonTwo);
        c.setCctcto_b1(CCTJsonOne_CTO_B);
        c.setCctcto_b2(CCTJsonTwo_CTO_B);
        c.setCctlib1(CCTJsonOne_Lib);
        c.setCctlib2(CCTJsonTwo_Lib);
        c.setRgb1(RGBJsonOne);
        c.setRgb2(RGBJsonTwo);
        c.setXy1(mColorCoordinateDataBeanOne);
        c.setXy2(mColorCoordinateDataBeanTwo);
        c.setDiy1(diyEffectJsonOne);
        c.setDiy2(diyEffectJsonTwo);
        c.setRgbw1(mRGBWJsonOne);
        c.setRgbw2(mRGBWJsonTwo);

        mGroupEntity.setModeString(GsonUtils.toJson(c));

        mGroupEntity.setCct1(JsonUtils.getCctBeanToJson(cctDataBean_one));
        mGroupEntity.setCct2(JsonUtils.getCctBeanToJson(cctDataBean_two));

        mGroupEntity.setHsi1(JsonUtils.getHsvBeanToJson(hsvDataBean_one));
        mGroupEntity.setHsi2(JsonUtils.getHsvBeanToJson(hsvDataBean_two));

        mGroupEntity.setScene1(JsonUtils.getSceneBeanToJson(sceneDataBean_one));
        mGroupEntity.setScene2(JsonUtils.getSceneBeanToJson(sceneDataBean_two));

        mGroupEntity.setRgbcw1(JsonUtils.getRGBCWBeanToJson(mRGBCWDataBeanOne));
        mGroupEntity.setRgbcw2(JsonUtils.getRGBCWBeanToJson(mRGBCWDataBeanTwo));

        mGroupEntity.setGels1(JsonUtils.convertGELSBeanToJson(mGELSJsonOne));
        mGroupEntity.setGels2(JsonUtils.convertGELSBeanToJson(mGELSJsonTwo));

        switch (pixelEffectClassify) {
            case 1:
            case 3:
                mGroupEntity.setPixel1(JsonUtils.convertPixelEffectBeanToJson(mPixelEffectJsonOne));
                mGroupEntity.setPixel2(JsonUtils.convertPixelEffectBeanToJson(mPixelEffectJsonTwo));
                break;
            case 2:
                mGroupEntity.setPixel1(JsonUtils.convertPixel12EffectBeanToJson(mPixel12EffectJsonOne));
                mGroupEntity.setPixel2(JsonUtils.convertPixel12EffectBeanToJson(mPixel12EffectJsonTwo));
                break;
        }

        mGroupEntity.setMusicFx(JsonUtils.convertMusicFxBeanToJson(mMusicFxJson));
        mGroupEntity.setCctlib1(JsonUtils.getCctBeanToJson(cctLibDataBean_one));
        mGroupEntity.setCctlib2(JsonUtils.getCctBeanToJson(cctLibDataBean_two));
        mGroupEntity.setCctctob1(JsonUtils.getCctBeanToJson(cctCtobDataBean_one));
        mGroupEntity.setCctctob2(JsonUtils.getCctBeanToJson(cctCtobDataBean_two));
        mGroupEntity.setHsirgb1(JsonUtils.getHsvBeanToJson(hsvRgbDataBean_one));
        mGroupEntity.setHsirgb2(JsonUtils.getHsvBeanToJson(hsvRgbDataBean_two));
        mGroupEntity.setColorCoordinate1(JsonUtils.convertCCDBeanToJson(mColorCoordinateDataBeanOne));
        mGroupEntity.setColorCoordinate2(JsonUtils.convertCCDBeanToJson(mColorCoordinateDataBeanTwo));
        mGroupEntity.setDiy1(JsonUtils.convertDiyBeanToJson(diyEffectJsonOne));
        mGroupEntity.setDiy2(JsonUtils.convertDiyBeanToJson(diyEffectJsonTwo));
        mGroupEntity.setRgbw1(JsonUtils.convertRGBWJsonToJson(mRGBWJsonOne));
        mGroupEntity.setRgbw2(JsonUtils.convertRGBWJsonToJson(mRGBWJsonTwo));
    }

    /**
     * isLightOn is set to the opposite of the wanted state before btnSwitchOnClickEvent, the same
     * setup the power button uses.
     */
    private void setPowerStatus(boolean b) {
        viewModel.isFirst = false;
        viewModel.isLightOn = !b;
        viewModel.btnSwitchOnClickEvent();
    }

    private void showAiEffectRenameDialog(UserLightEffect c) {
        // Prefills the generated name; Yes renames and saves, No just closes.
        InputDialog2 inputDialog = new InputDialog2(getContext(), 0, 0);
        inputDialog.setTitle(getResources().getString(R.string.Lts_More_RenamePop_Title));
        inputDialog.setEditText(c.getCollectName());
        inputDialog.setYesOnclickListener(null, newName -> renameAiEffect(c, inputDialog, newName));
        inputDialog.setNoOnclickListener(null, inputDialog::dismiss);
        inputDialog.show();
    }

    /**
     * Shows a bubble above aiTipsAnchor. len 0 gives a 240 dp width, 1 gives 120 dp, anything else
     * wraps. The view is measured unconstrained first so its size is known: a 300 px wide popup
     * over a 60 px anchor gets triangle offset 120, and a 100 px tall popup, 60 px anchor and 20
     * px top padding give a y offset of −100 − 60 + 10 = −150.
     */
    private void showAiPrompt(String content, int len) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.popupview_ai_tips, null);
        PopupWindow popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        BubbleLayout mBubbleLayout = v.findViewById(R.id.customPopup);
        ViewGroup.MarginLayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (len) {
            case 0:
                params.width = SizeUtils.dp2px(240);
                break;
            case 1:
                params.width = SizeUtils.dp2px(120);
                break;
        }
        mBubbleLayout.setLayoutParams(params);
        TextView tv = v.findViewById(R.id.tv_bubble);
        tv.setText(content);
        tv.setGravity(Gravity.CENTER);
        v.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED));

        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        int mTriangleOffset = (v.getMeasuredWidth() / 2) - (binding.aiTipsAnchor.getWidth() / 2);
        mBubbleLayout.setTriangleOffset(mTriangleOffset);
        int yMargin = -v.getMeasuredHeight() - binding.aiTipsAnchor.getHeight() + binding.aiTipsAnchor.getPaddingTop() / 2;
        popupWindow.showAsDropDown(binding.aiTipsAnchor, 0, yMargin);
    }

    /**
     * Single-button dialog that stays open on confirm and opens the firmware update dialog.
     */
    private void showForceUpdateDialog() {
        if (DialogUtils.isDialogFragmentShowing(mForceUpdateDialog)) {
            return;
        }
        mForceUpdateDialog.setTitle(R.string.Lts_PopupAlert_Title2);
        mForceUpdateDialog.setTitleTextColor(Color.WHITE);
        mForceUpdateDialog.setMessageText(R.string.Lts_PopupAlert_Content2);
        mForceUpdateDialog.setSingleButton(true);
        mForceUpdateDialog.setPositiveNeedDismiss(false);
        mForceUpdateDialog.setOnPositiveButtonListener(R.string.Either_Confirm,
                () -> forceUpdate());
        mForceUpdateDialog.show(getChildFragmentManager(), "ForceUpdateDialog");
    }

    /**
     * Its confirm rechecks the network; checkNetworkForFirmwareUpdate dismisses it only when
     * online.
     */
    private void showForceUpdateNoNetworkDialog() {
        if (DialogUtils.isDialogFragmentShowing(mNoNetworkDialog)) {
            return;
        }
        mNoNetworkDialog.setTitle(R.string.Lts_PopupNoInternet_Title);
        mNoNetworkDialog.setTitleTextColor(Color.WHITE);
        mNoNetworkDialog.setMessageText(R.string.Lts_PopupNoInternet_Content);
        mNoNetworkDialog.setSingleButton(true);
        mNoNetworkDialog.setPositiveNeedDismiss(false);
        mNoNetworkDialog.setOnPositiveButtonListener(R.string.Either_Confirm,
                () -> checkNetworkForFirmwareUpdate());
        mNoNetworkDialog.show(getChildFragmentManager(), "NoNetworkDialog");
    }

    private void showReconnectLoadingLayout() {
        // Each call posts a new timeout; hideReconnectLoadingLayout removes every pending copy.
        if (mConnectingDialog == null) {
            mConnectingDialog = new ConnectingDialog(getContext());
            mConnectingDialog.setOnDismissListener(() -> closeFromReconnectLoading());
        }
        // reconnect timeout after 12 seconds
        mHandler.postDelayed(reconOvertimeRun, 12000L);
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(false)
                .asCustom(mConnectingDialog)
                .show();
    }

    public int getCurrentServerType() {
        // Mode type of the current page, or 1 when the page list has no entry at that position, as
        // on streamer screens.
        return mControlPageInfoList.size() > binding.pagerView.getCurrentItem() ? mControlPageInfoList.get(binding.pagerView.getCurrentItem()).getModeType() : 1;
    }

    /**
     * These getters return the live page state, or a fresh default when the page was never
     * created.
     */
    public CctDataBean getCctDataBean() {
        return mCCTControlFragment != null ? mCCTControlFragment.getCctDataBean() : new CctDataBean();
    }

    public SceneDataBean getOldSceneDataBean() {
        if (mScene9ControlFragment != null) {
            return mScene9ControlFragment.getOldSceneDataBean();
        }
        // The default marks an old-format scene: EFFECT_TYPE -1, old type 0, old mode 1.
        SceneDataBean bean = new SceneDataBean();
        bean.setEFFECT_TYPE(-1);
        bean.setOLD_EFFECT_TYPE(0);
        bean.setOLD_EFFECT_MODE(1);
        return bean;
    }

    public HsvDataBean getHsvDataBean() {
        return mHSIControlFragment != null ? mHSIControlFragment.getHsvDataBean() : new HsvDataBean();
    }

    public HsvDataBean getHsvRgbDataBean() {
        return mRGBFragment != null ? mRGBFragment.getHsvRgbDataBean() : new HsvDataBean();
    }

    public CctDataBean getCctLibDataBean() {
        return mLightSourceLibFragment != null ? mLightSourceLibFragment.getCctLibDataBean() : new CctDataBean();
    }

    public CctDataBean getCctCtobDataBean() {
        return mColorTemperatureFilmFragment != null ? mColorTemperatureFilmFragment.getCctCtobDataBean() : new CctDataBean();
    }

    public GELSJson getGELSJson() {
        return mGELSControlFragment != null ? mGELSControlFragment.getCurrentGELSJson() : new GELSJson();
    }

    public PixelEffectJson getPixelEffectJson() {
        if (mPixelEffectControlFragment != null) {
            return mPixelEffectControlFragment.getCurrentPixelEffectJson();
        }
        return new PixelEffectJson();
    }

    public RGBCWDataBean getRGBCWDataBean() {
        if (mRGBCWControlFragment != null) {
            return mRGBCWControlFragment.getRGBCWDataBean();
        }
        return new RGBCWDataBean();
    }

    public RGBWJson getRGBWJson() {
        if (mRGBWControlFragment != null) {
            return mRGBWControlFragment.getCurrentRGBWJson();
        }
        return new RGBWJson();
    }

    public SceneDataBean getSceneDataBean() {
        if (mSceneControlFragment != null) {
            return mSceneControlFragment.getSceneDataBean();
        }
        return new SceneDataBean();
    }

    public ColorCoordinateDataBean getXYData() {
        if (mColorCoordinateFragment != null) {
            return mColorCoordinateFragment.getXYData();
        }
        return new ColorCoordinateDataBean();
    }

    @Override
    public void initData() {
        // Setup order matters: defaults, arguments, device or group lookup, pixel capability
        // checks, cached data, pages, title grid, live payload routing, listeners, slot selection,
        // fan menu, Bluetooth receiver, AI button.
        super.initData();
        Log.e("RgbMainContrlFragment", "initData----");

        StatusBarUtils.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(this.binding.statusBarView, 10, App.getInstance().mApplication);

        initDeviceData();
        this.binding.firstImage.setSelected(true);
        this.binding.secondImage.setSelected(false);

        // The arguments are stored in bundle inside the condition; without arguments the whole
        // block is skipped and bundle stays null.
        if ((this.bundle = this.getArguments()) != null) {
            this.viewModel.isGroup = getArguments().getBoolean("fromGroup", false);
            this.isRBG1In = getArguments().getBoolean("isRBG1", false);
            this.viewModel.isGone = getArguments().getBoolean("isGone");
            this.viewModel.deviceMacList = getArguments().getString("devCode");
            this.deviceMac = getArguments().getString("mac");
            this.initDeviceParameters(getArguments().getByteArray("BUNDLE_KEY_POWER_SWITCH_DATA"));
            this.viewModel.groupIndex = getArguments().getInt("ch", -1);
            this.mCurrentCH = this.viewModel.groupIndex;
            this.viewModel.has24GDevice = getArguments().getBoolean("has24GDevice");
            this.groupType = getArguments().getInt("groupType");
            Log.e("RgbMainContrlFragment", "initData: 获取到的groupType===========>" + groupType);

            // Group screens take the title and power state from the group; the brightness unit
            // comes from the group or, on single screens, from intType being 1.
            if (this.viewModel.isGroup) {
                LightDevice2 groupDevice = new LightDevice2();
                this.groupId = getArguments().getInt("groupId", 0);
                this.viewModel.groupId = this.groupId;
                groupDevice.setDeviceNickName(this.requireArguments().getString("title"));
                this.binding.titleText.setText(groupDevice.getShowName());
                this.viewModel.isLightOn = LightDataHelper.getGroupLightPowerState(groupId);
                isUnit1000 = DeviceConfigUtil.getGroupIntTypeNum(groupId);
            } else {
                isUnit1000 = DeviceConfigUtil.intType(deviceMac) == 1;
            }

        }

        this.viewModel.initDevices(isRBG1In, deviceMac);

        if (!this.viewModel.isGroup) {
            this.binding.groupLayout.setVisibility(View.INVISIBLE);
            // currentDev is static and shared; only single-device screens replace it, with the
            // stored record for deviceMac, which may be null. Group screens keep whatever it held
            // before.
            currentDev = LightDataHelper.getDeviceByMac(this.deviceMac);
            if (currentDev != null && currentDev.getDeviceMac() != null) {
                this.binding.titleText.setText(currentDev.getShowName());
                this.initPagerData(currentDev);
            }
        } else {
            this.binding.groupLayout.setVisibility(View.VISIBLE);
            this.binding.deviceLayout.setVisibility(View.INVISIBLE);
            // A group position lets the stored power state and mode page be restored.
            if (getArguments().getInt("pos", -1) != -1) {
                groupHeaderPosition = position = getArguments().getInt("pos", -1);
                this.viewModel.isLightOn = LightDataHelper.getGroupLightPowerState(App.getInstance().currentGroupList.get(position).getGroupId());
                this.isDevicePowerOn = this.viewModel.isLightOn;
                Log.e("RgbMainContrlFragment", "initData: header->" + groupHeaderPosition + "/foot->" + position);
                Log.e("YAN_isLight", " 11  viewModel.isLightOn == " + this.viewModel.isLightOn);
                this.binding.powerSwitch.setSelected(this.viewModel.isLightOn);
                GroupEntity group = LightDataHelper.getGroupByGroupId(groupId);
                if (group != null) {
                    RgbMainContrlViewModel.lastGroupId = getDevicePageIndex(group.getModeType());
                }
            }
        }

        // Both flags must be ready before initFragmentAdapter, which reads them when adding group
        // pixel pages.
        this.viewModel.initHaveAP300AndAP600(this.deviceMac, this.groupId);
        this.viewModel.initSupportPixel12(this.deviceMac, this.groupId);

        // Cached JSON loads first; the pages read it while being built.
        this.loadPagerCache();
        this.initFragmentAdapter();
        this.initTitleAdapter();
        this.setDeviceParametersData();
        this.setBackKeyPressListener();

        // Selects slot one or two from the stored scene type (anything other than 2 means slot
        // one) and tells the main pages. Unlike onEffectOneClicked, the colour picker, film,
        // effect picker, library, match and RGB pages are not told here.
        if (currentDev != null) {
            if (currentDev.getSceneType() == 1) {
                this.binding.firstImage.setSelected(true);
                this.binding.secondImage.setSelected(false);
                if (this.mCCTControlFragment != null) {
                    this.mCCTControlFragment.onEffectBtnOne();
                }

                if (this.mHSIControlFragment != null) {
                    this.mHSIControlFragment.onEffectBtnOne();
                }

                if (this.mScene9ControlFragment != null) {
                    this.mScene9ControlFragment.onEffectBtnOne();
                }

                if (this.mSceneControlFragment != null) {
                    this.mSceneControlFragment.onEffectBtnOne();
                }

                if (this.mRGBCWControlFragment != null) {
                    this.mRGBCWControlFragment.onEffectBtnOne();
                }

                if (this.mRGBWControlFragment != null) {
                    this.mRGBWControlFragment.onEffectBtnOne();
                }

                if (this.mGELSControlFragment != null) {
                    this.mGELSControlFragment.onEffectBtnOne();
                }

                if (this.mPixelEffectControlFragment != null) {
                    this.mPixelEffectControlFragment.onEffectBtnOne();
                }

                if (this.mPixel12EffectControlFragment != null) {
                    this.mPixel12EffectControlFragment.onEffectBtnOne();
                }

                if (this.mColorCoordinateFragment != null) {
                    this.mColorCoordinateFragment.onEffectBtnOne();
                }

                if (this.mDiyEffectControlFragment != null) {
                    this.mDiyEffectControlFragment.onEffectBtnOne();
                }
            } else if (currentDev.getSceneType() == 2) {
                this.binding.firstImage.setSelected(false);
                this.binding.secondImage.setSelected(true);
                if (this.mCCTControlFragment != null) {
                    this.mCCTControlFragment.onEffectBtnTwo();
                }

                if (this.mHSIControlFragment != null) {
                    this.mHSIControlFragment.onEffectBtnTwo();
                }

                if (this.mScene9ControlFragment != null) {
                    this.mScene9ControlFragment.onEffectBtnTwo();
                }

                if (this.mSceneControlFragment != null) {
                    this.mSceneControlFragment.onEffectBtnTwo();
                }

                if (this.mRGBCWControlFragment != null) {
                    this.mRGBCWControlFragment.onEffectBtnTwo();
                }

                if (this.mRGBWControlFragment != null) {
                    this.mRGBWControlFragment.onEffectBtnTwo();
                }

                if (this.mGELSControlFragment != null) {
                    this.mGELSControlFragment.onEffectBtnTwo();
                }

                if (this.mPixelEffectControlFragment != null) {
                    this.mPixelEffectControlFragment.onEffectBtnTwo();
                }

                if (this.mPixel12EffectControlFragment != null) {
                    this.mPixel12EffectControlFragment.onEffectBtnTwo();
                }

                if (this.mColorCoordinateFragment != null) {
                    this.mColorCoordinateFragment.onEffectBtnTwo();
                }

                if (this.mDiyEffectControlFragment != null) {
                    this.mDiyEffectControlFragment.onEffectBtnTwo();
                }
            } else {
                this.binding.firstImage.setSelected(true);
                this.binding.secondImage.setSelected(false);
                if (this.mCCTControlFragment != null) {
                    this.mCCTControlFragment.onEffectBtnOne();
                }

                if (this.mHSIControlFragment != null) {
                    this.mHSIControlFragment.onEffectBtnOne();
                }

                if (this.mScene9ControlFragment != null) {
                    this.mScene9ControlFragment.onEffectBtnOne();
                }

                if (this.mSceneControlFragment != null) {
                    this.mSceneControlFragment.onEffectBtnOne();
                }

                if (this.mRGBCWControlFragment != null) {
                    this.mRGBCWControlFragment.onEffectBtnOne();
                }

                if (this.mRGBWControlFragment != null) {
                    this.mRGBWControlFragment.onEffectBtnOne();
                }

                if (this.mGELSControlFragment != null) {
                    this.mGELSControlFragment.onEffectBtnOne();
                }

                if (this.mPixelEffectControlFragment != null) {
                    this.mPixelEffectControlFragment.onEffectBtnOne();
                }

                if (this.mPixel12EffectControlFragment != null) {
                    this.mPixel12EffectControlFragment.onEffectBtnOne();
                }

                if (this.mColorCoordinateFragment != null) {
                    this.mColorCoordinateFragment.onEffectBtnOne();
                }

                if (this.mDiyEffectControlFragment != null) {
                    this.mDiyEffectControlFragment.onEffectBtnOne();
                }
            }
        }

        // Single screens outside demo judge fan support from the first device's light type; group
        // screens turn it off.
        if (this.viewModel == null || !this.viewModel.isGroup) {
            if (App.getInstance().currentScene == null || !App.getInstance().currentScene.isDemoScene()) {
                this.viewModel.isSupportFanMode = DeviceConfigUtil.supportFanMode(this.viewModel.bleDevices.get(0).getLightType());
            }
        } else {
            this.viewModel.isSupportFanMode = false;
        }

        if (this.viewModel.isSupportFanMode) {
            int fanModeType = DeviceConfigUtil.getFanModeType(this.viewModel.bleDevices.get(0).getLightType());
            // The floating menu sends the chosen fan mode to the first device's stored MAC and
            // records it on currentDev.
            this.floatMenuButton = new FloatMenuButton(this.getActivity(), fanModeType, new FloatMenuButton.FloatMenuListener() {
                @Override
                public void onExpand() {
                    RgbMainContrlFragment.this.binding.speedDialLayout.show();
                }

                @Override
                public void onClose() {
                    RgbMainContrlFragment.this.binding.speedDialLayout.hide();
                }

                @Override
                public void onItemClick(int fanMode) {
                    RgbMainContrlFragment.this.binding.speedDialLayout.hide();
                    RgbMainContrlFragment.this.floatMenuButton.openOrCloseMenu();
                    LightDevice2 device = LightDataHelper.getDeviceByMac(RgbMainContrlFragment.this.viewModel.bleDevices.get(0).getMac());
                    String mac = device.getDeviceMac();
                    BleDeviceControl.getInstance().sendFanModeCommand(mac, fanMode);
                    RgbMainContrlFragment.currentDev.setFanMode(fanMode);
                }
            });
            this.floatMenuButton.show();
            this.binding.speedDialLayout.setOnClickListener(this::onFloatMenuClick);
            String fanModeText = RgbMainContrlFragment.this.getResources().getString(2131755945);
            this.binding.tvFanMode.setText(fanModeText);
        } else {
            // Without fan-mode support, currentDev's fan mode is cleared to 0.
            currentDev.setFanMode(0);
        }

        this.registerBluetoothReceiver();
        // The AI button shows when AI is enabled, the floating-button preference is on and the
        // scene is not a demo.
        if (PreferenceStore.getInstance().getBoolean("ai_show", true) && !App.getInstance().currentScene.isDemoScene()) {
            if (PreferenceStore.getInstance().getBoolean("ai_show_floating", true)) {
                this.binding.aiFloatingLayout.setVisibility(View.VISIBLE);
                this.initAiRelated();
            } else {
                this.binding.aiFloatingLayout.setVisibility(View.GONE);
            }
        } else {
            this.binding.aiFloatingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initParam() {
        Log.e("RgbMainContrlFragment", "initParam");

        try {
            Window window = getActivity().getWindow();
            // Integer.MIN_VALUE equals
            // WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which
            // setStatusBarColor needs to take effect.
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(getResources().getColor(2131099842, null));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both slot HSV arrays start from the same colour.
        Color.RGBToHSV(0, 127, 250, this.hsv);
        Color.RGBToHSV(0, 127, 250, this.mhsv2);
    }

    @Override
    @SuppressLint({"LongLogTag", "NewApi", "CheckResult", "SetTextI18n"})
    @RequiresApi(
            api = 26
    )
    public void initViewObservable() {
        Log.e("RgbMainContrlFragment", "initViewObservable----------------");
        // Observers are bound to this fragment as lifecycle owner; the RxBus subscription is kept
        // in the static mSubscription instead.
        this.viewModel.lightSwitchEvent.observe(this, this::onPowerStateChanged);
        this.viewModel.firstEvent.observe(this, this::onEffectOneClicked);
        this.viewModel.secondEvent.observe(this, this::onEffectTwoClicked);
        this.viewModel.thirdEvent.observe(this, this::onDeviceConnectedChanged);
        this.viewModel.fourthEvent.observe(this, this::onAdjustClicked);
        mSubscription = RxBus.getDefault().toObservable(UserLightEffect.class).subscribe(this::onFavDataChanged);
        this.viewModel.notifyResultEvent.observe(this, this::onNotifyReady);
        this.viewModel.deviceChangeEvent.observe(this, this::onDeviceCollectChanged);
        this.viewModel.forceUpdateEvent.observe(this, this::checkForceUpdate);
        this.viewModel.wifiStateEvent.observe(this, this::onWifiStateChanged);
        this.viewModel.batteryEvent.observe(this, this::onBatteryChanged);
        this.viewModel.powerStateEvent.observe(this, this::applyEnabledState);

        this.viewModel.tempFanEvent.observe(this, this::updateTempAndFanMode);
        this.viewModel.effectPickUpEvent.observe(this, this::dispatchReceiveData);

        this.viewModel.doubleLightStateEvent.observe(this, RgbMainContrlFragment::updateDoubleLightState);
    }

    /**
     * True only when this app's process is listed with importance 100,
     * RunningAppProcessInfo.IMPORTANCE_FOREGROUND; a null list or no match gives false.
     */
    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager)this.getActivity().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = this.getActivity().getApplicationContext().getPackageName();
        List processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        } else {
            Iterator iterator = processes.iterator();

            RunningAppProcessInfo info;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                info = (RunningAppProcessInfo)iterator.next();
            } while(!info.processName.equals(packageName) || info.importance != 100);

            return true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Refreshes the title when the device is renamed; unregistered in onDestroy.
        Messenger.getDefault().register(this, "messenger_update_control_page_name", new BindingAction() {
            @Override
            public void call() {
                if (!RgbMainContrlFragment.this.viewModel.isGroup) {
                    LightDevice2 dev = LightDataHelper.getDeviceByMac(RgbMainContrlFragment.this.deviceMac);
                    if (dev != null) {
                        RgbMainContrlFragment.this.binding.titleText.setText(dev.getShowName());
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made during setup: page listener, messenger, fan menu and
        // Bluetooth receiver.
        this.binding.pagerView.removeOnPageChangeListener(this.mPageChangeListener);
        Messenger.getDefault().unregister(this);
        if (this.floatMenuButton != null) {
            this.floatMenuButton.dismiss();
        }

        this.unregisterBluetoothReceiver();
    }

    @Override
    public void onPause() {
        Log.e(TAG, "onPause---");
        super.onPause();
        // Single devices: unless saving is off, records power and connection on the stored record.
        // Command type 2 devices with infinity devices present count as connected when they are
        // the connected master or are in the infinity list; with an empty list the flag is left
        // alone; other devices use BleManager.
        if (!viewModel.isGroup) {
            if (!canSave) {
                mHandler.removeCallbacksAndMessages(null);
                return;
            }
            LightDevice2 tempDev = LightDataHelper.getDeviceByMac(deviceMac);
            if (tempDev != null) {
                tempDev.setSwitchPower(viewModel.isLightOn);
                if (DeviceConfigUtil.getCommandType(tempDev.getDeviceType()) == 2) {
                    if (!App.getInstance().user.mInfinityDeviceList.isEmpty()) {
                        BleDevice masterDevice = App.getInstance().user.getMasterDevice();
                        if (masterDevice != null && masterDevice.getMac().equals(deviceMac)) {
                            tempDev.setCollect(BleManager.getInstance().isConnected(tempDev.getDeviceMac()));
                        } else {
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
        // Pulls each page's current values into the fields the save methods serialize; this has to
        // happen before saving.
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

        // Single records save only when App has a current device; type 233 only marks its record
        // on. Group screens go through saveGroupData.
        if (!viewModel.isGroup && App.getInstance().mDevice != null) {
            Log.e(TAG, "saveDevice--------->");
            if (currentDev.getDeviceType() != 233) {
                saveDevice();
            } else {
                LightDevice2 tempDev = LightDataHelper.getDeviceByMac(deviceMac);
                tempDev.setSwitchPower(true);
                tempDev.update();
            }
        } else if (viewModel.isGroup) {
            Log.e(TAG, "saveGroupData--------->");
            saveGroupData();
        }

        //保存同步数据到后台
        DataSyncUtils.instance.syncSilently();

        viewModel.notifyMac = "";

        // Stops the temperature loop and any pending delayed writes; onResume starts them again.
        mHandler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onResume() {
        Log.e(TAG, "onResume---");
        // The reconnect check runs only when isActive was false: on the first resume, or after
        // onStop saw the app leave the foreground. After a Bluetooth settings trip with Bluetooth
        // still off, the prompt reopens instead.
        isInvisible = false;
        if (!isActive) {
            isActive = true;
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

        readDate();
        PreferenceStore.getInstance().put("show_start_dialog_key", true);

        // Starts the temperature loop after 500 ms once the view model reports temperature ready
        // outside demo, and passes the stored temperature unit to the fan menu.
        if (viewModel.isTempReady && !App.getInstance().currentScene.isDemoScene()) {
            mHandler.sendEmptyMessageDelayed(1, 500);

            LightDevice2 deviceByMac = LightDataHelper.getDeviceByMac(deviceMac);
            if (floatMenuButton != null && deviceByMac != null) {
                floatMenuButton.setTempUnitType(deviceByMac.getTempUnitType());
                currentDev.setTempUnitType(deviceByMac.getTempUnitType());
            }
        }


        if (!App.getInstance().currentScene.isDemoScene() && !viewModel.isGroup && !App.getInstance().currentScene.isDemoScene()) {

            LightDevice2 lightDevice = LightDataHelper.getDeviceByMac(deviceMac);
            if (lightDevice != null) {
                // Battery query after 600 ms for single devices that show a battery.
                if (DeviceConfigUtil.showBattery(lightDevice.getDeviceType(), lightDevice.getSubDeviceStyle())) {
                    mHandler.sendEmptyMessageDelayed(4, 600);
                }

            }

        }

        // Scheduled-task query 700 ms after resume on single screens outside demo.
        if (viewModel != null && !viewModel.isGroup && !App.getInstance().currentScene.isDemoScene()){
            mHandler.postDelayed(()->{
                writeScheduledTasks();
            },700);
        }
    }

    @Override
    public void onStop() {
        // Only when the app left the foreground: marks the screen inactive so the next resume
        // reconnects, and closes the prompt as deliberate so it does not finish the activity.
        if (!isAppOnForeground()) {
            isActive = false;
            if (commonCenterTipsDialog != null && commonCenterTipsDialog.isShow()) {
                isClickConfirm = true;
                commonCenterTipsDialog.dismiss();
            }
        }
        super.onStop();
    }

    // Consumes touches on the tab layout while it is disabled
    private static boolean blockTabTouch(boolean enabled, View view, MotionEvent event) {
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
        binding.powerButton.setImageResource(2131624330);
    }

    private void hideTipLayout() {
        binding.tipLayout.setVisibility(View.GONE);
    }

    private void onFavDataChanged(UserLightEffect effect) throws Exception {
        dealFavData(effect);
    }

    // Sends the booster state of the current device through the first infinity device
    private static void writeBoosterState() {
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
        // The network check runs on an IO thread and onSuccess on the main thread. Online opens
        // the assistant dialog above the content and bottom bars (their heights plus 20 dp, minus
        // 50 px) with the page description from getAiCurrentPage; offline shows the short prompt.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                return NetworkUtils.isAvailable();
            }

            @Override
            public void onSuccess(Boolean available) {
                AiCurrentPage currentPage = RgbMainContrlFragment.this.getAiCurrentPage();
                if (available) {
                    int dialogOffset = RgbMainContrlFragment.this.binding.contentLayout.getHeight()
                            + RgbMainContrlFragment.this.binding.bottomLayout.getHeight() + SizeUtils.dp2px(20.0F);
                    AiAssistantBottomDialog dialog = new AiAssistantBottomDialog(RgbMainContrlFragment.this.getActivity(),
                            dialogOffset - 50, GsonUtils.toJson(currentPage));
                    dialog.setRgbMainFragment(RgbMainContrlFragment.this);
                    dialog.show(RgbMainContrlFragment.this.getParentFragmentManager(),
                            AiAssistantBottomDialog.class.getSimpleName());
                    dialog.setOnFeedbackListener(() -> openReportPage());
                    dialog.setOnDataCallback(new AiAssistantBottomDialog.OnDataCallback() {
                        @Override
                        public void onAiFloatingShow(boolean show) {
                            // The floating AI view's visibility is saved so initData restores it
                            // next time.
                            if (show) {
                                RgbMainContrlFragment.this.binding.aiFloatingView.setVisibility(View.VISIBLE);
                            } else {
                                RgbMainContrlFragment.this.binding.aiFloatingView.setVisibility(View.GONE);
                            }
                            PreferenceStore.getInstance().put("ai_show_floating", show);
                        }

                        @Override
                        public void onDirectCallBack(UserLightEffect effect) {
                            // Direct effects are applied exactly like favourites.
                            RgbMainContrlFragment.this.dealFavData(effect);
                            ToastUtils2.showShort(RgbMainContrlFragment.this.getString(2131755941));
                        }

                        @Override
                        public void onReturnLogin() {
                            Log.e(TAG,
                                    "onReturnLogin: \u8df3\u8f6c\u5230\u767b\u5f55\u9875\u9762---");
                            // Returning to login clears the network id and the infinity list
                            // before the main activity closes.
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
                            // DISPLAY_TYPE 0 shows a picture, 1 a video.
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

            @Override
            public void onFail(Throwable t) {}
        });
    }

    public static void setClear() {
        // Nothing in this class sets canSave back to true.
        canSave = false;
    }

    private void unregisterBluetoothReceiver() {
        // Pairs with registerBluetoothReceiver and runs from onDestroy.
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
        // Asks the view model to read; onResume calls it on every resume.
        viewModel.read();
    }

    public void setBottomSwitchAlpha(boolean bol) {
    }

    public void setBottomBtnEnabled(boolean enable) {
        // Disabling records that the music page is active, dims the slot texts and power button to
        // 0.4 and disables them; enabling restores 1.0.
        isInMusicFxFragment = !enable;
        float translateY = enable ? 1.0f : 0.4f;
        binding.firstText.setAlpha(translateY);
        binding.secondText.setAlpha(translateY);
        binding.powerButton.setAlpha(translateY);
        binding.firstText.setEnabled(enable);
        binding.secondText.setEnabled(enable);
        binding.powerButton.setEnabled(enable);
    }

    public List<ControlPageInfo> getControlPageInfoList() {
        // Returns the live list, not a copy.
        return mControlPageInfoList;
    }

    public class BluetoothReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // STATE_OFF records Bluetooth off and opens the reconnect prompt. STATE_ON after a
            // settings trip, while active, closes the prompt as deliberate, reconnects and clears
            // the settings flag. Other states are ignored.
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        isBleOpen = false;
                        openReconnectDialog();
                        break;
                    case BluetoothAdapter.STATE_ON:
                        isBleOpen = true;
                        if (isOpenBleEvent) {
                            if (isActive) {
                                if (commonCenterTipsDialog != null && commonCenterTipsDialog.isShow()) {
                                    isClickConfirm = true;
                                    commonCenterTipsDialog.dismiss();
                                }
                                reconnectDevice();
                                isOpenBleEvent = false;
                            }
                        }
                        break;
                }
            }
        }
    }

    public int getCurrentPage(){
        // Returns the static page, the last page selected on any instance.
        return page;
    }
}
