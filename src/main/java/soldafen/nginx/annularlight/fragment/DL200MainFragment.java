/*
 * Runs the control screen for one connected light: a four-page ViewPager2 with manual, AB,
 * realtime and timelapse pages, driven by a TabLayout whose touch handling this fragment takes
 * over. initData reads the device MAC and version codes from the arguments into the view model and
 * starts a parameter read. initViewObservable then calls initView to build the pager and tabs, and
 * subscribes to view-model LiveData that fill each page through DL200PagerAdapter. The view
 * model's init flag lets a mode reported by the device move the pager without sending a mode
 * command back. Much of the delayed work goes through the main-thread handler. onResume finds the
 * BLE device and asks it for firmware and device info, and the firmware-update, no-network and
 * disconnect dialogs hang off those results.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.DL200FavoritesActivity;
import soldafen.nginx.annularlight.activity.SettingActivity;
import soldafen.nginx.annularlight.viewmodel.DL200MainViewModel;

import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.CauseOfFailureDialog;
import unnamed.CommonDialog;
import unnamed.DL200CommandUtils;
import unnamed.DL200MainBinding;
import unnamed.DL200PagerAdapter;
import unnamed.DialogUtils;
import unnamed.FirmwareUpdateDialog;
import unnamed.FirstInHintDialogFragment;
import unnamed.InputDialog2;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.Messenger;
import unnamed.PreferenceStore;
import unnamed.StatusBarUtils;
import androidx.activity.result.ActivityResultCallback;
import io.reactivex.disposables.Disposable;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

public class DL200MainFragment extends PortraitBaseFragment<DL200MainBinding, DL200MainViewModel>  {
    private static final String TAG = "DL200MainFragment";
    /**
     * Created lazily in initTabLayout; only its single-tap callback does anything, by routing the
     * tap to isClickTab.
     */
    private GestureDetector mGestureDetector;
    /**
     * Set in initData and read by mVibratorRunnable, so it must exist before the first
     * drag-release snap on the tab strip.
     */
    private Vibrator mVibrator;
    /**
     * Built once in initView and kept across view rebuilds; every LiveData observer and the
     * quick-collect button go through it.
     */
    private DL200PagerAdapter mDL200PagerAdapter;
    public static final String BUNDLE_KEY_TRACK_TAG_CODE = "BUNDLE_KEY_TRACK_TAG_CODE";
    //当前TAB滚动的宽度
    private int currentTabScrollX;
    /**
     * Set by any horizontal scroll of the tab strip, and cleared only after a drag-release has
     * snapped to a tab.
     */
    private boolean currentTabScroll = false;
    /**
     * Holds the masked action of the previous touch event. It is not updated when the listener
     * consumes an ACTION_UP, so it still holds ACTION_MOVE until the next event arrives.
     */
    private int lastTouchEvent = 0;
    /**
     * These four tab references are filled only after the mediator attaches in initTabLayout and
     * are null before that.
     */
    private TabLayout.Tab tabManual;
    private TabLayout.Tab tabAB;
    private TabLayout.Tab tabRealtime;
    /**
     * Created on the first updateAvailable emission and then reused, so attach and detach always
     * act on the same drawable.
     */
    private BadgeDrawable mBadgeDrawable;
    /**
     * Delay in milliseconds before each mode-switch command is sent a second time.
     */
    public static final int DELAY_TIME = 500;
    private TabLayout.Tab tabTimelapse;
    /**
     * The page indices must match the tab positions the mediator creates and the adapter's page
     * order; several switches below use the literals 0 to 3 for the same pages.
     */
    public static final int PAGE_ITEM_MANUAL = 0;
    public static final int PAGE_ITEM_AB = 1;
    public static final int PAGE_ITEM_REALTIME = 2;
    public static final int PAGE_ITEM_TIMELAPSE = 3;
    /**
     * Message codes for the handler: SHOW builds the quick-collect hint and queues DISMISS.
     */
    public static final int DIALOG_COLLECT_SHOW = 1001;
    public static final int DIALOG_COLLECT_DISMISS = 1002;
    /**
     * Holds the most recent hint dialog only, so DISMISS closes whichever dialog was created last.
     */
    private InputDialog2 editDialog = null;
    //上次打开的页面
    public int recentPage = 0;
    /**
     * Comes from the "mac" argument; connected devices are matched against it ignoring case.
     */
    public String deviceMac;
    /**
     * A single instance lets isDialogFragmentShowing stop the dialog from being shown twice.
     */
    private final CauseOfFailureDialog mERCauseOfFailureDialog = new CauseOfFailureDialog();

    /**
     * Argument keys for the three parts of the device firmware version that initData reads.
     */
    public static final String BUNDLE_KEY_FIRST_VERSION = "BUNDLE_KEY_FIRST_VERSION";
    public static final String BUNDLE_KEY_SECOND_VERSION = "BUNDLE_KEY_SECOND_VERSION";
    public static final String BUNDLE_KEY_THIRD_VERSION = "BUNDLE_KEY_THIRD_VERSION";

    // 显示/关闭收藏提示弹窗
    private Handler handler = new Handler(Looper.myLooper()){
        // The SHOW case creates and shows the hint, then queues DISMISS 1000 ms later, so the hint
        // stays up for about one second.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case DIALOG_COLLECT_SHOW:
                    toShowDialogStation();
                    handler.sendEmptyMessageDelayed(DIALOG_COLLECT_DISMISS, 1000);
                    break;
                case DIALOG_COLLECT_DISMISS:
                    if (editDialog != null){
                        editDialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * 处理 dl200 首次进入时的引导弹窗
     */
    private void handleDL200FirstInDialog() {
        //固件版本为 1.0.0 时直接跳过
        if (viewModel.receivedDeviceVersion != null && viewModel.receivedDeviceVersion.getFirstVersionCode() == 1 &&
                viewModel.receivedDeviceVersion.getSecondVersionCode() == 0 && viewModel.receivedDeviceVersion.getThirdVersionCode() == 0){
            // Firmware 1.0.0 exits before any preference is read, so no guide dialog ever appears
            // for it.
            return;
        }

        // Each preference key defaults to true when it is absent, so the dialog shows unless false
        // has been stored under that key; this method only reads the keys.
        boolean firstIn;
        int deviceType = 0;
        // Device type 35 maps to dialog index 0, type 41 to 1 and type 93 to 2, each with its own
        // preference key; any other type gets no dialog.
        if (viewModel.deviceInfo.getDeviceType() == 35){
            firstIn = PreferenceStore.getInstance("dl200").getBoolean("SHOW_DIALOG_FIRST_IN", true);
            deviceType = 0;
        }else if (viewModel.deviceInfo.getDeviceType() == 41){
            firstIn = PreferenceStore.getInstance("dl200").getBoolean("SHOW_DIALOG_FIRST_IN_DL300", true);
            deviceType = 1;
        }else if (viewModel.deviceInfo.getDeviceType() == 93){
            firstIn = PreferenceStore.getInstance("dl200").getBoolean("SHOW_DIALOG_FIRST_IN_DL400", true);
            deviceType = 2;
        }else {
            firstIn = false;
        }
        if (firstIn){
            new FirstInHintDialogFragment(deviceType).show(getParentFragmentManager(), FirstInHintDialogFragment.class.getSimpleName());
        }
    }

    /**
     * 创建 setting 图标的数字角标
     */
    private void initSettingBadge() {
        // Called on every updateAvailable change, so this guard keeps a single drawable for
        // BadgeUtils to attach and detach.
        if (mBadgeDrawable == null){
            mBadgeDrawable = BadgeDrawable.create(requireContext());
            mBadgeDrawable.setVisible(true);
            mBadgeDrawable.setVerticalOffset(SizeUtils.dp2px(4));
            mBadgeDrawable.setHorizontalOffset(SizeUtils.dp2px(4));
            mBadgeDrawable.setBadgeGravity(BadgeDrawable.TOP_END);
            mBadgeDrawable.setBackgroundColor(getResources().getColor(2131099843, null));
        }
    }

    /**
     * Builds the tabs from the adapter pages and takes over tab touches. A drag-release snaps to
     * the tab under the scroll offset, and a tap selects the tab that was hit. After 100 ms it
     * restores recentPage.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initTabLayout()  {

        // Only the first call creates the detector; later calls reuse it.
        if (mGestureDetector == null){
            mGestureDetector = new GestureDetector(requireContext(), mOnGestureListener);
        }

        // The mediator calls this once per page when it attaches. It inflates a custom tab view
        // with a per-position title; an unmatched position keeps the first string, and only
        // position 3 shows its badge view.
        TabLayoutMediator.TabConfigurationStrategy strategy = (tab, position) -> {
            Log.e(TAG, "initTabLayout: ------TabLayoutMediator-----" );
            View view = getLayoutInflater().inflate(2131492981, null);
            String title = getString(2131755617);

            switch (position) {
                case 0:
                    title = getString(2131755617);
                    break;
                case 1:
                    title = "AB";
                    break;
                case 2:
                    title = getString(2131755651);
                    break;
                case 3:
                    title = getString(2131755713);
                    break;
            }
            ((TextView) view.findViewById(R.id.title_label)).setText(title);
            if (position == 3) {
                view.findViewById(R.id.badge).setVisibility(View.VISIBLE);
            }
            tab.setCustomView(view);
        };
        // Attaching creates one tab per adapter page, which is why initView sets the adapter
        // before calling this method and why getTabAt is only called after this line.
        new TabLayoutMediator(binding.tabLayout,binding.viewPager, strategy).attach();

        // Records the latest horizontal offset so the release handler can work out which tab the
        // strip stopped on.
        binding.tabLayout.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //正在滚动
                currentTabScrollX = scrollX;
                currentTabScroll = true;
            }
        });

        // Feeds every event to the gesture detector first, so a single tap already triggers
        // isClickTab through onSingleTapUp.
        binding.tabLayout.setOnTouchListener((view, event) -> {
            Log.e(TAG, "ontouchListener: --------" );
            mGestureDetector.onTouchEvent(event);

            //滑动录入
            if (event.getActionMasked() == MotionEvent.ACTION_UP && lastTouchEvent == MotionEvent.ACTION_MOVE){
                Log.e(TAG, "initTabLayout: ACTION_UP_MOVE-------currentTabScroll-->"+currentTabScroll);
                if (currentTabScroll){
                    Log.e(TAG, "initTabLayout: 滑动--------------" );
                    //手动处理滑动事件
                    if (currentTabScrollX <= tabManual.view.getWidth() / 2){
                        binding.viewPager.setCurrentItem(PAGE_ITEM_MANUAL, false);
                        mExecutorService.execute(mVibratorRunnable);
                        tabManual.select();
                    }else if (currentTabScrollX <= (tabManual.view.getWidth() / 2)+(tabAB.view.getWidth())){
                        binding.viewPager.setCurrentItem(PAGE_ITEM_AB, false);
                        mExecutorService.execute(mVibratorRunnable);
                        tabAB.select();
                    }else if (currentTabScrollX <= (tabManual.view.getWidth() / 2)+(tabAB.view.getWidth())+(tabRealtime.view.getWidth())){
                        binding.viewPager.setCurrentItem(PAGE_ITEM_REALTIME, false);
                        mExecutorService.execute(mVibratorRunnable);
                        tabRealtime.select();
                    }else {
                        binding.viewPager.setCurrentItem(PAGE_ITEM_TIMELAPSE, false);
                        mExecutorService.execute(mVibratorRunnable);
                        tabTimelapse.select();
                    }
                    // Cleared so that a later tap-release is not handled as another drag snap.
                    currentTabScroll = false;
                    // Consuming the release stops TabLayout from applying its own selection on top
                    // of the snap.
                    return true;
                }else {
                    Log.e(TAG, "initTabLayout: 非滑动------" );
                    // Handles a release that followed movement without any scroll as a tap, using
                    // a hit test on the raw screen position.
                    boolean clickTab = isClickTab(event);
                    if(clickTab){
                        Log.e(TAG, "initTabLayout: 点击----------------" );
                        return true;
                    }
                }
            }
            lastTouchEvent = event.getActionMasked();
            // Returning false leaves all other events, including down and move, to TabLayout's
            // normal handling.
            return false;
        });
        
        tabManual = binding.tabLayout.getTabAt(PAGE_ITEM_MANUAL);
        tabAB = binding.tabLayout.getTabAt(PAGE_ITEM_AB);
        tabRealtime = binding.tabLayout.getTabAt(PAGE_ITEM_REALTIME);
        tabTimelapse = binding.tabLayout.getTabAt(PAGE_ITEM_TIMELAPSE);
        //切换到最近的 Tab
        handler.postDelayed(() -> {
            Log.e(TAG, "initTabLayout: ****************" );
            // Runs 100 ms after setup; any recentPage other than 0, 1 or 2 falls through to the
            // timelapse tab.
            if (recentPage == PAGE_ITEM_MANUAL){
                tabManual.select();
            }else if (recentPage == PAGE_ITEM_AB){
                tabAB.select();
            }else if (recentPage == PAGE_ITEM_REALTIME){
                tabRealtime.select();
            }else {
                tabTimelapse.select();
            }
        }, 100);
        
    }

    /**
     * Wires the header buttons, creates or reuses the adapter, and registers the page callback
     * before the adapter is set. It then builds the tabs and may show the first-run guide.
     */
    private void initView() {
        //返回
        binding.powerIcon.setOnClickListener(v -> viewModel.finish());
        //快速收藏
        binding.ledIcon.setOnClickListener(v->{
            // The icon's selected state also serves as the quick-collect state. On page 2 it
            // collects realtime parameters, and on any other page timelapse parameters; the same
            // split applies when cancelling.
            if (!binding.ledIcon.isSelected()){
                binding.ledIcon.setSelected(true);
                if (binding.viewPager.getCurrentItem() == 2){
                    mDL200PagerAdapter.collectRealtimeParams();
                }else {
                    mDL200PagerAdapter.collectTimeLapseParams();
                }

                // Shows the one-second collect hint through the handler.
                handler.sendEmptyMessage(DIALOG_COLLECT_SHOW);
            }else {
                //取消快速收藏
                binding.ledIcon.setSelected(false);
                if (binding.viewPager.getCurrentItem() == 2){
                    mDL200PagerAdapter.cancelRealtimeCollection();
                }else {
                    mDL200PagerAdapter.cancelTimelapseCollection();
                }
            }
        });
        //点进收藏夹
        binding.menuIcon.setOnClickListener(v -> {
            // CURRENT_PAGE is 0 when the realtime page was last shown and 1 otherwise; the result
            // handler maps it back as 2 plus that value.
            Intent intent = new Intent(getActivity(), DL200FavoritesActivity.class);
            intent.putExtra("DEVICE_TYPE", getDeviceType());
            intent.putExtra("CURRENT_PAGE", recentPage == 2 ? 0 : 1);
            launcher.launch(intent);
        });
        // Reuses the adapter when the view is rebuilt, so page state held by the adapter survives.
        if (mDL200PagerAdapter == null){
            mDL200PagerAdapter = new DL200PagerAdapter(getChildFragmentManager(), getLifecycle());
        }
        mDL200PagerAdapter.setRunStateListener(this::onRunStateChanged);
        //屏蔽用户滚动
        binding.viewPager.setOffscreenPageLimit(2);
        // Swiping is disabled, so pages change only through tab touches and setCurrentItem calls
        // in this fragment.
        binding.viewPager.setUserInputEnabled(false);
        // Records recentPage, clears quick-collect, and shows contentLayout only on pages 2 and 3.
        // When the init flag is off, it sends the mode switch twice, once now and once 500 ms
        // later. It clears init at the end, so only one page change after init was set stays
        // silent.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                LogUtils.e("DL200 选择界面 " + position);
                /**
                 * 切换页面清除快速收藏按钮的选中状态
                 */
                recentPage = position;
                binding.ledIcon.setSelected(false);
                switch (position){
                    case 0:
                        Log.e(TAG, "onPageSelected: 进入手动模式----------" );
                        //手动模式
                        binding.contentLayout.setVisibility(View.GONE);
                        // With init set, the page was moved to match the device's reported mode,
                        // so no command is sent back. For example, a manualParams report arriving
                        // while init is true selects page 0 silently.
                        if (!viewModel.isInit()){
                            Log.e(TAG, "onPageSelected: 发送手动模式同步指令---" );
                            DL200CommandUtils.switchToManual(App.getInstance().mDevice);
                            handler.postDelayed(() -> {
                                DL200CommandUtils.switchToManual(App.getInstance().mDevice);
                            }, DELAY_TIME);
                        }
                        break;
                    case 1:
                        Log.e(TAG, "onPageSelected: 进入AB点模式----------" );
                        //AB 点模式
                        binding.contentLayout.setVisibility(View.GONE);
                        if (!viewModel.isInit()){
                            //发起设置
                            Log.e(TAG, "onPageSelected: 发送AB点模式同步指令---" );
                            DL200CommandUtils.switchToAB(App.getInstance().mDevice);
                            handler.postDelayed(() -> {
                                DL200CommandUtils.switchToAB(App.getInstance().mDevice);
                            }, DELAY_TIME);
                        }
                        break;
                    case 2:
                        Log.e(TAG, "onPageSelected: 进入实时视频模式----------" );
                        //实时视频
                        binding.contentLayout.setVisibility(View.VISIBLE);
                        if (!viewModel.isInit()){
                            Log.e(TAG, "onPageSelected: 发送实时视频同步指令---" );
                            DL200CommandUtils.switchToRealTime(App.getInstance().mDevice);
                            handler.postDelayed(() -> {
                                DL200CommandUtils.switchToRealTime(App.getInstance().mDevice);
                            }, DELAY_TIME);
                        }
                        //收藏状态UI回显
                        if (mDL200PagerAdapter.isRealtimeCollected()){
                            binding.ledIcon.setSelected(true);
                        }else {
                            binding.ledIcon.setSelected(false);
                        }
                        break;
                    case 3:
                        Log.e(TAG, "onPageSelected: 进入延时摄影模式---------" );
                        //延时摄影
                        binding.contentLayout.setVisibility(View.VISIBLE);
                        if (!viewModel.isInit()){
                            Log.e(TAG, "onPageSelected: 发送延时摄影同步指令---" );
                            DL200CommandUtils.switchToTimelapse(App.getInstance().mDevice);
                            handler.postDelayed(() -> {
                                DL200CommandUtils.switchToTimelapse(App.getInstance().mDevice);
                            }, DELAY_TIME);
                        }
                        //收藏状态UI回显
                        if (mDL200PagerAdapter.isTimelapseCollected()){
                            binding.ledIcon.setSelected(true);
                        }else {
                            binding.ledIcon.setSelected(false);
                        }
                        break;
                }

                // Cleared after the switch so the checks above can still see the flag on this
                // call.
                viewModel.setInit(false);
            }
        });
        binding.viewPager.setAdapter(mDL200PagerAdapter);
        //点进设置
        binding.settingsIcon.setOnClickListener(v -> {
            Bundle bundle2 = new Bundle();
            bundle2.putString("device_mac", App.getInstance().mDevice.getMac());
            bundle2.putString("current_mac", deviceMac);
            bundle2.putString("device_name", binding.titleText.getText().toString());
            //重新进入必要信息
            bundle2.putParcelable("KEY_DEVICE_VERSION", viewModel.deviceVersion);
            bundle2.putParcelable("KEY_SERVER_VERSION", viewModel.serverVersion);
            bundle2.putParcelable("KEY_SERVER_JSON", viewModel.firmwareJson);
            bundle2.putBoolean("KEY_SUPPORT_SHOOT_HISTORY", true);
            bundle2.putInt("KEY_BATTERY", viewModel.batteryLevel);
            //返回页面时需要重新读取参数
            viewModel.setNeedRebind(true);

            // Starts the settings screen with the bundle built above.
            startActivity(SettingActivity.class, bundle2);
        });

        initTabLayout();
        handleDL200FirstInDialog();
    }

    /**
     * While running, the title shows a fixed string and the settings, content and tabs are hidden,
     * so the mode cannot be changed. When it stops, the title goes back to the modified name, or
     * the nickname when no modified name is set.
     */
    private void onRunStateChanged(boolean runState) {
        if (runState){
            binding.titleText.setText(getActivity().getResources().getString(2131756628));

            binding.settingsIcon.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.tabLayout.setVisibility(View.GONE);
        }else {
            binding.titleText.setText(viewModel.deviceInfo.getModifiedName() == null ? viewModel.deviceInfo.getDeviceNickName() : viewModel.deviceInfo.getModifiedName());
            binding.settingsIcon.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.tabLayout.setVisibility(View.VISIBLE);
        }

    }

    public static DL200MainFragment newInstance(){
        return new DL200MainFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493133;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    /**
     * Sets up the translucent status bar with a 10f margin on the footer and gets the vibrator.
     * When arguments are present, it loads the device record by MAC, starts a parameter read and
     * stores the firmware version.
     */
    @Override
    public void initData() {
        super.initData();
        StatusBarUtils statusBarUtils = StatusBarUtils.INSTANCE;
        statusBarUtils.setStatusBarTranslucent(getActivity());
        statusBarUtils.setStatusBarMarginAndHeight(binding.footerLayout, 10f, App.getInstance().mApplication);
        // Must be set before any drag snap, because mVibratorRunnable calls hasVibrator on this
        // field.
        mVibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        Bundle arguments = getArguments();
        // deviceInfo is assigned only in this branch, yet later code such as getDeviceType and
        // onRunStateChanged reads it.
        if (arguments != null) {
            deviceMac = getArguments().getString("mac");
            viewModel.deviceInfo = LightDataHelper.getDeviceByMac(deviceMac);
            binding.titleText.setText(viewModel.deviceInfo.getModifiedName() == null ? viewModel.deviceInfo.getDeviceNickName() : viewModel.deviceInfo.getModifiedName());
            //读取灯参数
            viewModel.read();
            // Bundle.getInt returns 0 for a missing key, so absent arguments give version 0.0.0,
            // which handleDL200FirstInDialog treats as an ordinary version.
            int firstVersion = arguments.getInt(BUNDLE_KEY_FIRST_VERSION);
            int secondVersion = arguments.getInt(BUNDLE_KEY_SECOND_VERSION);
            int thirdVersion = arguments.getInt(BUNDLE_KEY_THIRD_VERSION);
            Log.e(TAG, "initData: firtcode = " + firstVersion + "/ secondCode = " + secondVersion + "/ thirdCode = " + thirdVersion);

            // init FirmwareVersion
            viewModel.setReceiveDeviceVersion(firstVersion , secondVersion, thirdVersion);
        }
        //升级文件路径
        viewModel.deviceLabel = Environment.getExternalStorageDirectory().getAbsolutePath() +
                File.separator + "SL90_V100.bin";
    }

    /**
     * Calls initView first so the pager, tabs and adapter exist before any observer runs, then
     * binds each view-model stream to the UI or the adapter.
     */
    @SuppressLint("UnsafeOptInUsageError")
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        initView();

        // Opens the update dialog only when an update is both available and required; in every
        // case it attaches or detaches the settings badge to match.
        viewModel.updateAvailable.observe(this, canUpdate -> {
            if (canUpdate && viewModel.isNeedForceUpdate()){
                update();
            }
            Log.e(TAG, "initViewObservable: canUpdate-->" + canUpdate);
            initSettingBadge();
            if (canUpdate){
                BadgeUtils.attachBadgeDrawable(mBadgeDrawable, binding.settingsIcon);
            }else {
                BadgeUtils.detachBadgeDrawable(mBadgeDrawable, binding.settingsIcon);
            }
        });

        // Manual Initialization
        viewModel.manualParams.observe(this, manualParam -> {
            // When init is set, the reported mode moves the pager without animation, and init is
            // cleared only afterwards so onPageSelected does not send a mode command. Filling the page is
            // delayed 100 ms so the page fragment exists by then.
            if (viewModel.isInit()){
                binding.viewPager.setCurrentItem(0, false);
                viewModel.setInit(false);
            }
            handler.postDelayed(() -> {
                mDL200PagerAdapter.initManualFragment(manualParam);
            }, 100);
        });

        // AB Point Initialization
        viewModel.abParams.observe(this, abBean -> {
            if (viewModel.isInit()){
                binding.viewPager.setCurrentItem(1, false);
                viewModel.setInit(false);
            }
            handler.postDelayed(() -> {
                mDL200PagerAdapter.initABFragment(abBean);
            }, 100);
        });

        // AB Set Result
        viewModel.abSetResult.observe(this, result -> {
            if (viewModel.isInit()){
                viewModel.setInit(false);
            }
            mDL200PagerAdapter.setABSetSuc(result);
        });

        // AB Point Active Reporting
        viewModel.abActiveReporting.observe(this, abActiveReportingBean -> {
            if (viewModel.isInit()){
                viewModel.setInit(false);
            }
            // Passes the AB report to the adapter after clearing init, as the AB set-result
            // observer does.
            mDL200PagerAdapter.abActiveReporting(abActiveReportingBean);
        });

        // Real-Time Initialization
        viewModel.realtimeParams.observe(this, realTimeBean -> {
            // Page 2 counterpart of the manual observer.
            if (viewModel.isInit()){
                binding.viewPager.setCurrentItem(2, false);
                viewModel.setInit(false);
            }
            handler.postDelayed(() -> {
                mDL200PagerAdapter.initRealTimeFragment(realTimeBean);
            }, 100);
        });

        // Timelapse ShootingTime
        viewModel.timelapseShootingTime.observe(this, timeLapseShootingTimeBean -> {
            // Passed straight to the adapter, with no init handling and no delay.
            mDL200PagerAdapter.setTimelapseShootingTime(timeLapseShootingTimeBean);
        });

        // Timelapse Initialization
        viewModel.timelapseParams.observe(this, timeLapseBean -> {
            // Page 3 counterpart of the manual observer.
            if (viewModel.isInit()){
                binding.viewPager.setCurrentItem(3, false);
                viewModel.setInit(false);
            }
            handler.postDelayed(() -> {
                mDL200PagerAdapter.initTimelapseFragment(timeLapseBean);
            }, 100);
        });

        // Mirrors the view model's collect state onto the quick-collect icon.
        viewModel.collectHeartChanged.observe(this, selected -> {
            binding.ledIcon.setSelected(selected);
        });

        // The three countdown streams go straight to the adapter without touching init or the
        // pager.
        viewModel.realtimeCountDown.observe(this, realTimeCountDownBean -> mDL200PagerAdapter.setRealtimeCountDown(realTimeCountDownBean));
        viewModel.timelapseSportCountDown.observe(this, timelapseSportCountDownBean -> mDL200PagerAdapter.setTimelapseSportCountDown(timelapseSportCountDownBean));
        viewModel.timelapsePointCountDown.observe(this, timelapsePointCountDownBean -> mDL200PagerAdapter.setTimelapsePointCountDown(timelapsePointCountDownBean));

        // Device Connection Status
        viewModel.connectionState.observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean connected) {
                if (!connected){
                    showDisconnectDialog();
                }else{
                    viewModel.read();
                }
            }
        });

        //实时模式SS过慢提示
        viewModel.slowSsValue.observe(this, ssValue -> {
            // Passes the realtime-mode slow SS value to the adapter.
            mDL200PagerAdapter.setRealtimeSlowSS(ssValue);
        });

        // On a forced-update event, checks the network on an io thread and handles the result on
        // the main thread.
        viewModel.forceUpdateEvent.observe(this, forceUpdate -> {
            Log.e(TAG, "initViewObservable: 强制升级---》"+forceUpdate);
            if (forceUpdate){
        
                //检查网络状况，有网络则升级固件，无网络提示连接网络
                new Observable<Boolean>() {
                    @Override
                    protected void subscribeActual(Observer<? super Boolean> observer) {
                        // The availability is always sent through onNext before the terminal
                        // event, and only onNext acts on it.
                        boolean available = NetworkUtils.isAvailable();
                        observer.onNext(available);
                        if (available){
                            observer.onComplete();
                        }else {
                            observer.onError(null);
                        }
                    }
                }.subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Observer<Boolean>() {
                      @Override
                      public void onSubscribe(Disposable d) {
						
                      }
            
                      @Override
                      public void onNext(Boolean hasNetwork) {
                          // With a network, the update dialog opens only if isCanUpdate is true;
                          // without one, the no-network dialog offers a retry.
                          if (hasNetwork){
                              if (viewModel.isCanUpdate()){
                                  update();
                              }
                          }else {
                              LogUtils.e("无网络");
                              showForceUpdateNoNetworkDialog();
                          }
                      }
            
                      @Override
                      public void onError(Throwable e) {
						
                      }
            
                      @Override
                      public void onComplete() {
                          
                      }
                  });
            }
        });
    }
    /**
     * Only onSingleTapUp does anything, returning whether the tap hit a tab; the other callbacks
     * return false or do nothing.
     */
    private GestureDetector.OnGestureListener mOnGestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return isClickTab(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    };
    
    /**
     * Hit-tests the event's raw screen position against each tab view in order. On the first hit
     * it posts an animated setCurrentItem 16 ms later and returns true; when nothing is hit it
     * returns false.
     */
    private boolean isClickTab(MotionEvent event){
        int tabCount = binding.tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tabAt = binding.tabLayout.getTabAt(i);
            boolean intercept = tabAt != null && isTouchPointInView(tabAt.view, event.getRawX(), event.getRawY());
            if (intercept){
                LogUtils.e("点击了Tab "+tabAt.getPosition());
                int position = i;
                binding.viewPager.postDelayed(() -> binding.viewPager.setCurrentItem(position, true), 16);
                return true;
            }
        }
        return false;
    }

    /**
     * Uses screen coordinates and measured size, with every edge inclusive. A view at (40, 100)
     * that is 120 wide and 48 tall accepts x from 40 to 160 and y from 100 to 148.
     */
    private boolean isTouchPointInView(View view, float x, float y) {
        int[] location= new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        LogUtils.e(left,top,right,bottom);
        return x >= left && x <= right && y >= top && y <= bottom;
    }
    
    /**
     * A single worker thread runs vibration requests in order, off the main thread.
     */
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    private final Runnable mVibratorRunnable = new Runnable() {
        @Override
        public void run() {
            // Vibrates only on API 26 or later and only when hardware is present, as a 10 ms
            // one-shot at default amplitude; otherwise it does nothing.
            if (mVibrator.hasVibrator() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mVibrator.vibrate(VibrationEffect.createOneShot(10,VibrationEffect.DEFAULT_AMPLITUDE));
            }
        }
    };
    
    /**
     * Reused so the showing check can stop a second copy; the update dialog below is handled the
     * same way.
     */
    private final CommonDialog mNoNetworkDialog = new CommonDialog();

    private final FirmwareUpdateDialog mFirmwareUpdateDialog = new FirmwareUpdateDialog();
    
    /**
     * Configures and shows the dialog only when it is not already showing. The positive button
     * does not dismiss it, so it stays open until retryReadFirmwareInfo finds a network.
     */
    private void showForceUpdateNoNetworkDialog(){
        if (!DialogUtils.isDialogFragmentShowing(mNoNetworkDialog)){
            mNoNetworkDialog.setTitle(2131755604);
            mNoNetworkDialog.setTitleTextColor(-1);
            mNoNetworkDialog.setMessageText(2131755615);
            mNoNetworkDialog.setSingleButton(true);
            mNoNetworkDialog.setPositiveNeedDismiss(false);
            mNoNetworkDialog.setOnPositiveButtonListener(2131756808, () -> retryReadFirmwareInfo());
            mNoNetworkDialog.show(getChildFragmentManager(), "NoNetworkDialog");
        }
    }

    //重新检查网络，有网络则读取固件信息并关闭弹窗
    private void retryReadFirmwareInfo(){
        // Uses the same io-thread availability check as the forced-update path.
        new Observable<Boolean>() {
            @Override
            protected void subscribeActual(Observer<? super Boolean> observer) {
                boolean available = NetworkUtils.isAvailable();
                observer.onNext(available);
                if (available){
                    observer.onComplete();
                }else {
                    observer.onError(null);
                }
            }
        }.subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer<Boolean>() {
              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onNext(Boolean hasNetwork) {
                  if (hasNetwork){
                      // Prefers the view model's device; otherwise it takes the first connected
                      // device whose MAC matches deviceMac ignoring case, and stays null when none
                      // matches.
                      BleDevice bleDevice = null;
                      if (viewModel.device == null){
                          List<BleDevice> allConnectedDevice = BleManager.getInstance().getAllConnectedDevice();
                          for (BleDevice connectedDevice : allConnectedDevice) {
                              if (connectedDevice.getMac().equalsIgnoreCase(deviceMac)){
                                  bleDevice = connectedDevice;
                                  break;
                              }
                          }
                      }else {
                          bleDevice = viewModel.device;
                      }
                      viewModel.getFirmwareInfo(bleDevice);
                      // Dismissed only after a network is found; with no network the dialog stays
                      // up for another retry.
                      mNoNetworkDialog.dismiss();
                  }
              }

              @Override
              public void onError(Throwable e) {

              }

              @Override
              public void onComplete() {

              }
          });
    }

    /**
     * Shows the failure-cause dialog only when it is not already showing.
     */
    private void showCauseOfFailureDialog(){
        if (!DialogUtils.isDialogFragmentShowing(mERCauseOfFailureDialog)){
            mERCauseOfFailureDialog.show(getParentFragmentManager(), CauseOfFailureDialog.class.getSimpleName());
        }
    }

    /**
     * The dialog cannot be cancelled. The positive button finishes through the view model. The
     * negative button opens the failure-cause dialog while this dialog stays open, because
     * negative dismissal is turned off.
     */
    private void showDisconnectDialog(){
        CommonDialog disconnectDialog = new CommonDialog();
        disconnectDialog.setCancelable(false);
        disconnectDialog.setTitle(getString(2131756461));
        disconnectDialog.setMessageText(getString(2131755489));
        disconnectDialog.setOnPositiveButtonListener(getString(2131756808), () -> viewModel.finish());
        disconnectDialog.setOnNegativeButtonListener(getString(2131755718), () -> showCauseOfFailureDialog());
        disconnectDialog.setNegativeNeedDismiss(false);
        disconnectDialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }
    
    //收藏夹返回结果
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        // Always clears quick-collect first. On RESULT_OK, the page is 2 plus CURRENT_PAGE, so 0
        // gives realtime and 1 gives timelapse. That page is marked collected with the returned
        // effect id, which is -1 when absent.
        @Override
        public void onActivityResult(ActivityResult result) {
            binding.ledIcon.setSelected(false);
            if (result.getResultCode() == Activity.RESULT_OK){
                int position = 2 + result.getData().getIntExtra("CURRENT_PAGE", 0);
                int currentEffectId = result.getData().getIntExtra("USER_LIGHT_EFFECT_ID", -1);
                Log.e(TAG, "onActivityResult: page-->"+position + "/ effectID->"+currentEffectId );
                Log.e(TAG, "onActivityResult: recentPage-->"+recentPage);
                if (position == 2){
                    mDL200PagerAdapter.setRealtimeCollectedState(true, currentEffectId);
                    // Moving to the page already shown does not reach onPageSelected's command
                    // path, so the realtime switch is sent here, twice, DELAY_TIME apart.
                    if (position == recentPage){
                        Log.e(TAG, "onActivityResult: 发送实时视频同步指令---");
                        DL200CommandUtils.switchToRealTime(App.getInstance().mDevice);
                        handler.postDelayed(() -> {
                            DL200CommandUtils.switchToRealTime(App.getInstance().mDevice);
                        }, DELAY_TIME);
                    }
                }else if (position == 3){
                    mDL200PagerAdapter.setTimelapseCollectedState(true, currentEffectId);
                    //需要发送同步指令
                    if (position == recentPage){
                        Log.e(TAG, "onActivityResult: 发送延时摄影同步指令---");
                        DL200CommandUtils.switchToTimelapse(App.getInstance().mDevice);
                        handler.postDelayed(() -> {
                            DL200CommandUtils.switchToTimelapse(App.getInstance().mDevice);
                        }, DELAY_TIME);
                    }
                }
                // The icon is selected after setCurrentItem so it ends selected whatever
                // onPageSelected did.
                binding.viewPager.setCurrentItem(position);
                binding.ledIcon.setSelected(true);
            }

        }
    });

    /**
     * Registers for name-change messages. Each message reloads the device record by deviceMac and
     * updates the title only when a record is found.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //更新名称
        Messenger.getDefault().register(this, "messenger_update_control_page_name", () -> {
            LightDevice2 deviceByMac = LightDataHelper.getDeviceByMac(deviceMac);
            if (deviceByMac != null) {
                binding.titleText.setText(deviceByMac.getModifiedName() == null ? deviceByMac.getDeviceNickName() : deviceByMac.getModifiedName());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the view model and this fragment, which is what registered above.
        Messenger.getDefault().unregister(viewModel);
        Messenger.getDefault().unregister(this);
    }

    /**
     * Re-reads parameters once after returning from settings. Then, if the device is connected, it
     * stores it in the view model, requests firmware info and sends the device-info command.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null && viewModel.isNeedRebind()){
            viewModel.read();
            viewModel.setNeedRebind(false);
        }

        if (viewModel != null){
            BleDevice bleDevice = null;
            LogUtils.e("DL200设备物理地址 "+deviceMac);
            // Same device lookup as in retryReadFirmwareInfo: the view model's device first, else
            // a connected device whose MAC matches ignoring case.
            if (viewModel.device == null){
                List<BleDevice> allConnectedDevice = BleManager.getInstance().getAllConnectedDevice();
                for (BleDevice connectedDevice : allConnectedDevice) {
                    if (connectedDevice.getMac().equalsIgnoreCase(deviceMac)){
                        bleDevice = connectedDevice;
                        break;
                    }
                }
            }else {
                bleDevice = viewModel.device;
            }
            LogUtils.e(bleDevice);

            // Requires a connected device; without one, neither firmware info nor device info is
            // requested.
            if (bleDevice != null && BleManager.getInstance().isConnected(bleDevice)){
                viewModel.device = bleDevice;
                viewModel.getFirmwareInfo(bleDevice);
                
                final BleDevice device = bleDevice;
                // The command bytes are built now and written 200 ms later to the same device.
                byte[] orderToSend = BleDeviceControl.getInstance().getDeviceInfo();
                handler.postDelayed(() -> {
                    BleDeviceControl.getInstance().write(orderToSend, device);
                }, 200);
            }
        }
    }

    /**
     * Builds a new dialog on each call and replaces editDialog, so the queued DISMISS closes this
     * newest dialog.
     */
    public void toShowDialogStation(){
        editDialog = new InputDialog2(getContext(), 3, 0);
        editDialog.setOnlyCount(getResources().getString(2131755235));
        editDialog.show();
    }

    /**
     * Reads deviceInfo, which initData sets only when arguments are present.
     */
    public int getDeviceType(){
        return viewModel.deviceInfo.getDeviceType();
    }
    
    /**
     * Fills the update bundle. The server version parts are added only when serverVersion is set,
     * and the download URL and size only when firmwareJson exists and its result status is true.
     */
    private void update() {
        //去升级固件
        Bundle bundle = new Bundle();
        bundle.putString("KEY_MAC", deviceMac);
        bundle.putString("KEY_NAME", binding.titleText.getText().toString());
        bundle.putString("KEY_FILE_PATH", viewModel.deviceLabel);
        bundle.putParcelable("KEY_DEVICE", viewModel.device);
        if (viewModel.serverVersion != null){
            bundle.putInt("KEY_FIRST_VERSION" , viewModel.serverVersion.getFirstVersionCode());
            bundle.putInt("KEY_SECOND_VERSION" , viewModel.serverVersion.getSecondVersionCode());
            bundle.putInt("KEY_THIRD_VERSION" , viewModel.serverVersion.getThirdVersionCode());
        }
        if (viewModel.firmwareJson != null && viewModel.firmwareJson.isResultStatus()){
            bundle.putString("KEY_DOWNLOAD_URL", viewModel.firmwareJson.getResultData().getDownloadUrl());
            bundle.putLong("KEY_DOWNLOAD_SIZE", viewModel.firmwareJson.getResultData().getPackageSize());
        }
    
        //升级弹窗未显示时才显示
        if (!DialogUtils.isDialogFragmentShowing(mFirmwareUpdateDialog)){
            mFirmwareUpdateDialog.setArguments(bundle);
            mFirmwareUpdateDialog.show(getParentFragmentManager(), FirmwareUpdateDialog.class.getSimpleName());
        }
    }
}
