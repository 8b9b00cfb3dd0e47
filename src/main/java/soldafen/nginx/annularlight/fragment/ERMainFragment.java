/*
 * Runs the main control screen for one Bluetooth-connected device: a three-page pager (manual,
 * realtime, timelapse) whose page fragments are fed through ERModePagerAdapter, plus a connection
 * overlay, firmware-update dialogs, a favorites collection switch and broadcast-driven visibility
 * toggles. initData reads the device MAC and version codes from the arguments, registers the
 * broadcast receiver and the favorites launcher. initViewObservable then builds the views and
 * subscribes to the view model's LiveData events, each of which it routes to the matching page
 * through the adapter. onResume looks up the connected device and requests firmware info, and
 * onPause stores the visible page so a later first load can reopen it. The collectFromUser flag is
 * shared by every place that sets the collection switch from code, so that the switch listener
 * only reacts to real user taps.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.reactivex.Observable;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.SettingActivity;
import soldafen.nginx.annularlight.entity.ERTrack;
import soldafen.nginx.annularlight.entity.RealtimeParam;
import soldafen.nginx.annularlight.entity.TimelapseParam;
import soldafen.nginx.annularlight.entity.datasync.RealtimeJson;
import soldafen.nginx.annularlight.entity.datasync.TimelapseJson;
import soldafen.nginx.annularlight.viewmodel.ERMainViewModel;

import unnamed.ERModePagerAdapter;
import unnamed.CommandTimer;
import unnamed.BleManager;
import unnamed.UserLightEffect;
import unnamed.LightDataHelper;
import androidx.activity.result.ActivityResultCallback;
import unnamed.LightDevice2;
import io.reactivex.disposables.Disposable;
import unnamed.FavoritesContract;
import unnamed.AdjustTipDialog;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.MainFragmentBinding;
import unnamed.FirstInDialog;
import unnamed.Messenger;
import unnamed.ForceUpdateDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.DialogUtils;
import unnamed.ResetFailedDialog;
import io.reactivex.Observer;
import unnamed.PreferenceStore;
import unnamed.CauseOfFailureDialog;
import unnamed.FirmwareUpdateDialog;
import unnamed.CommonDialog;
import unnamed.PageStatus;
import unnamed.BleDeviceControl;
import io.reactivex.schedulers.Schedulers;
import unnamed.ManualParamRepository;
import unnamed.StatusBarUtils;
import android.util.Pair;

/**
 * The binding and viewModel fields used throughout come from the base class, and every view access
 * here assumes the binding has already been inflated.
 */
public class ERMainFragment extends PortraitBaseFragment<MainFragmentBinding, ERMainViewModel> {
    /**
     * Keys for the three device version codes; initData reads them from the arguments and passes
     * them to the view model.
     */
    public static final String BUNDLE_KEY_FIRST_VERSION = "BUNDLE_KEY_FIRST_VERSION";
    public static final String BUNDLE_KEY_SECOND_VERSION = "BUNDLE_KEY_SECOND_VERSION";
    public static final String BUNDLE_KEY_THIRD_VERSION = "BUNDLE_KEY_THIRD_VERSION";
    /**
     * Written into the settings bundle as the tag code of the ERTrack derived from the auto AB
     * point parameter.
     */
    public static final String BUNDLE_KEY_TRACK_TAG_CODE = "BUNDLE_KEY_TRACK_TAG_CODE";
    /**
     * Broadcast actions handled by mBroadcastReceiver; each show/hide pair toggles one view, and
     * ACTION_CHANGE_COLLECTION_ICON unchecks the collection switch without starting or cancelling
     * a collection.
     */
    public static final String ACTION_SHOW_SETTING = "ACTION_SHOW_SETTING";
    public static final String ACTION_HIDE_SETTING = "ACTION_HIDE_SETTING";
    public static final String ACTION_SHOW_TAB_LAYOUT = "ACTION_SHOW_TAB_LAYOUT";
    public static final String ACTION_HIDE_TAB_LAYOUT = "ACTION_HIDE_TAB_LAYOUT";
    public static final String ACTION_SHOW_COLLECTION_LAYOUT = "ACTION_SHOW_COLLECTION_LAYOUT";
    public static final String ACTION_HIDE_COLLECTION_LAYOUT = "ACTION_HIDE_COLLECTION_LAYOUT";
    public static final String ACTION_CHANGE_COLLECTION_ICON = "ACTION_CHANGE_COLLECTION_ICON";

    /**
     * Page indices must match the tab order built in initTabLayout; modeChange, statusEvent,
     * directionEvent and percentTimeEvent use the same 0/1/2 numbering.
     */
    public static final int PAGE_ITEM_MANUAL = 0;
    public static final int PAGE_ITEM_REALTIME = 1;
    public static final int PAGE_ITEM_TIMELAPSE = 2;
    private ERModePagerAdapter mERPagerAdapter;
    private TabLayout.Tab tabManual;
    private TabLayout.Tab tabRealtime;
    private TabLayout.Tab tabTimelapse;
    /**
     * Set by the tab strip's scroll listener and cleared once a scroll has been turned into a page
     * jump on ACTION_UP.
     */
    private boolean currentTabScroll = false;
    private int currentTabScrollX;
    /**
     * Masked action of the previous unconsumed touch event; a snap to a page is only tried when an
     * ACTION_UP follows an ACTION_MOVE.
     */
    private int lastTouchEvent = 0;
    private GestureDetector mGestureDetector;
    /**
     * Only a single tap is consumed, by hit-testing the tabs in isClickTab; every other gesture
     * returns false so the tab strip keeps its normal scrolling.
     */
    private final GestureDetector.OnGestureListener mOnGestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return isClickTab(motionEvent);
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }
    };
    /**
     * Runs the vibration pulses one at a time, away from the touch listener that queues them.
     */
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    private final Runnable mVibratorRunnable = new Runnable() {
        @Override
        public void run() {
            // VibrationEffect needs API 26, so older devices, and devices without a vibrator, get
            // no pulse at all.
            if (mVibrator.hasVibrator() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mVibrator.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        }
    };
    private Vibrator mVibrator;
    /**
     * False while code sets the switch itself, so that the change listener does not start or
     * cancel a collection; each programmatic setChecked is wrapped in false ... true.
     */
    private boolean collectFromUser = false;
    private BadgeDrawable mBadgeDrawable;
    /**
     * Main-looper handler for the delayed UI steps: the favorites sync, the post-connect commands
     * and the delayed device-info write.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Input is the favorites page index (pager page minus one) and the current track; the result
     * comes back through favoritesCallback.
     */
    private ActivityResultLauncher<Pair<Integer, ERTrack>> favoritesLauncher;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_er_main;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    /**
     * Resets the timelapse single-frame default to the one of the track derived from the auto AB
     * point, then re-initialises the timelapse page with it; it is skipped while a timelapse is
     * started, so a running session's values are kept.
     */
    private void changeDefaultByLength() {
        ERTrack erTrack = ManualParamRepository.getERTrack(viewModel.getAutoABPointParam());
        if (viewModel.timelapseParam == null || !viewModel.timelapseParam.isStarted()) {
            viewModel.changeDefaultSingleFrameTime(erTrack.getDefaultSingleFrameTime());
            mERPagerAdapter.initTimelapseFragment(viewModel.timelapseParam);
        }
    }

    /**
     * Clears the connecting flag, stops the wave animation and hides the whole connection overlay.
     */
    private void changeUiToConnected() {
        viewModel.setIsConnected(true);
        viewModel.setIsConnecting(false);
        stopWave();
        binding.layoutConnecting.setVisibility(View.GONE);
    }

    /**
     * The label becomes "disconnect" in white and tapping it calls reconnect(); the wave animation
     * runs while the overlay stays visible.
     */
    private void changeUiToConnecting() {
        binding.textSecond.setText(R.string.disconnect);
        binding.textSecond.setTextColor(Color.WHITE);
        binding.textSecond.setOnClickListener(mConnectListener);
        viewModel.setIsConnected(false);
        viewModel.setIsConnecting(true);
        startWave();
        binding.layoutConnecting.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the overlay with a reconnect label in its own colour; the wave animation is left in
     * whatever state it was in.
     */
    private void changeUiToDisconnect() {
        binding.textSecond.setText(R.string.reconnect);
        binding.textSecond.setTextColor(getResources().getColor(R.color.color_reconnection));
        binding.textSecond.setOnClickListener(mConnectListener);
        viewModel.setIsConnected(false);
        viewModel.setIsConnecting(false);
        binding.layoutConnecting.setVisibility(View.VISIBLE);
    }

    private void handleEr1FirstInDialog() {
        // The preference defaults to true, so the dialog is shown whenever the key has never been
        // written.
        boolean showDialogFirstIn = PreferenceStore.getInstance("ER1").getBoolean("SHOW_DIALOG_FIRST_IN", true);
        if (showDialogFirstIn) {
            new FirstInDialog().show(getParentFragmentManager(), FirstInDialog.class.getSimpleName());
        }
    }

    private void hideAdjustDialog() {
        // Dismissing only when showing avoids calling dismiss on a dialog fragment that is not
        // attached.
        if (DialogUtils.isDialogFragmentShowing(mERSettingTipDialog)) {
            mERSettingTipDialog.dismiss();
        }
    }

    private void hideSettingTipDialog() {
        if (DialogUtils.isDialogFragmentShowing(mERSettingTipDialog)) {
            mERSettingTipDialog.dismiss();
        }
    }

    /**
     * Created once and kept, so the updateAvailable observer can attach and detach the same badge
     * repeatedly.
     */
    private void initSettingBadge() {
        if (mBadgeDrawable == null) {
            mBadgeDrawable = BadgeDrawable.create(requireContext());
            mBadgeDrawable.setVisible(true);
            mBadgeDrawable.setVerticalOffset(SizeUtils.dp2px(4));
            mBadgeDrawable.setHorizontalOffset(SizeUtils.dp2px(4));
            mBadgeDrawable.setBadgeGravity(BadgeDrawable.TOP_END);
            mBadgeDrawable.setBackgroundColor(getResources().getColor(R.color.color_FF0000));
        }
    }

    /**
     * Wires the tab strip to the pager, and turns a drag of the scrollable tab strip into a jump
     * to the page under the scroll position, with a short vibration.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initTabLayout() {
        if (mGestureDetector == null) {
            mGestureDetector = new GestureDetector(requireContext(), mOnGestureListener);
        }
        TabLayout tabLayout = binding.tabLayout;
        ViewPager2 viewPager2 = binding.pagerMain;
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
            // Each tab gets a custom view from c_tab; position 0 and any unexpected position fall
            // through to the manual title.
            View view = getLayoutInflater().inflate(R.layout.c_tab, null);
            String text = null;
            if (position == PAGE_ITEM_REALTIME) {
                text = getString(R.string.live_lapse);
            } else if (position == PAGE_ITEM_TIMELAPSE) {
                text = getString(R.string.intervalometer);
            } else {
                text = getString(R.string.manual);
            }
            TextView textView = view.findViewById(R.id.tab_title);
            textView.setText(text);
            // Position 2 is the timelapse tab, the last one, so only it shows the right-hand
            // divider.
            if (position == 2) {
                LogUtils.d("显示延时摄影的边距");
                View dividerRight = view.findViewById(R.id.divider_right);
                dividerRight.setVisibility(View.VISIBLE);
            }
            tab.setCustomView(view);
        }).attach();
        // Only the latest horizontal offset is kept; the touch listener reads it when the finger
        // lifts.
        binding.tabLayout.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            currentTabScrollX = scrollX;
            currentTabScroll = true;
        });
        binding.tabLayout.setOnTouchListener((view, motionEvent) -> {
            mGestureDetector.onTouchEvent(motionEvent);
            // A lift right after a move is treated as the end of a drag, either of the tab strip
            // itself or of a finger that drifted within a tab.
            if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP && lastTouchEvent == MotionEvent.ACTION_MOVE) {
                if (currentTabScroll) {
                    // Page chosen by how far the strip has scrolled, measured in tab widths: with
                    // a manual tab 200 px wide and a realtime tab 240 px wide, scrollX 90 gives
                    // manual (90 ≤ 100), 250 gives realtime (250 ≤ 100 + 240), 400 gives
                    // timelapse.
                    if (currentTabScrollX <= tabManual.view.getWidth() / 2) {
                        binding.pagerMain.setCurrentItem(PAGE_ITEM_MANUAL, false);
                        mExecutorService.execute(mVibratorRunnable);
                    } else if (currentTabScrollX <= (tabManual.view.getWidth() / 2 + tabRealtime.view.getWidth())) {
                        binding.pagerMain.setCurrentItem(PAGE_ITEM_REALTIME, false);
                        mExecutorService.execute(mVibratorRunnable);
                    } else {
                        binding.pagerMain.setCurrentItem(PAGE_ITEM_TIMELAPSE, false);
                        mExecutorService.execute(mVibratorRunnable);
                    }
                    currentTabScroll = false;
                    return true;
                } else if (isClickTab(motionEvent)) {
                    return true;
                }
            }
            // Only recorded when the event was not consumed, so a consumed ACTION_UP never becomes
            // the "previous" event.
            lastTouchEvent = motionEvent.getActionMasked();
            return false;
        });
        // The tabs exist only after the mediator's attach(), so these references are filled here;
        // the touch listener reads them only on later touches.
        tabManual = binding.tabLayout.getTabAt(0);
        tabRealtime = binding.tabLayout.getTabAt(1);
        tabTimelapse = binding.tabLayout.getTabAt(2);
    }

    /**
     * Wires the header buttons, the collection switch and the favorites button, then builds the
     * pager and its page callback before the tabs.
     */
    private void initView() {
        binding.imageFirst.setOnClickListener(view -> {
            viewModel.finish();
        });
        binding.imageFifth.setOnClickListener(view -> {
            // The settings bundle needs a tag code derived from the auto AB point parameter, so
            // the button does nothing until that parameter exists.
            if (viewModel.getAutoABPointParam() == null) {
                return;
            }
            if (mERPagerAdapter != null) {
                mERPagerAdapter.stopManualControl();
            }
            Bundle bundle = new Bundle();
            bundle.putString("device_mac", (App.getInstance().mDevice.getMac()));
            bundle.putString("current_mac", viewModel.deviceMac);
            bundle.putString("device_name", (binding.textThird.getText().toString()));
            bundle.putParcelable("KEY_DEVICE_VERSION", (viewModel.deviceVersion));
            bundle.putParcelable("KEY_SERVER_VERSION", (viewModel.serverVersion));
            bundle.putParcelable("KEY_SERVER_JSON", (viewModel.firmwareJsonObject));
            bundle.putInt(BUNDLE_KEY_TRACK_TAG_CODE, (ManualParamRepository.getERTrack(viewModel.getAutoABPointParam()).getTagCode()));
            // Makes onResume re-read device data after returning from the settings screen.
            viewModel.setNeedRebind(true);
            startActivity(SettingActivity.class, bundle);
        });
        // Checking collects the visible page's parameters, unchecking cancels; anything not on the
        // realtime page, including manual, goes to the timelapse calls.
        binding.switchCompound.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (!collectFromUser) {
                return;
            }
            if (checked) {
                if (binding.pagerMain.getCurrentItem() == PAGE_ITEM_REALTIME) {
                    mERPagerAdapter.collectRealtimeParam();
                } else {
                    mERPagerAdapter.collectTimelapseParam();
                }
            } else {
                if (binding.pagerMain.getCurrentItem() == PAGE_ITEM_REALTIME) {
                    mERPagerAdapter.cancelRealtimeCollection();
                } else {
                    mERPagerAdapter.cancelTimelapseCollection();
                }
            }
        });
        binding.imageAppCompat.setOnClickListener(view -> {
            int currentItem = binding.pagerMain.getCurrentItem();
            // Favorites index pages without the manual page: realtime becomes 0, timelapse 1, and
            // manual would become -1.
            currentItem -= 1; //去掉手动页
            ERTrack erTrack = ManualParamRepository.getERTrack(viewModel.getAutoABPointParam());
            LogUtils.e("跳转的页面，尺寸", currentItem, erTrack.getTagCode());
            Pair<Integer, ERTrack> pair = new Pair<>(currentItem, erTrack);
            favoritesLauncher.launch(pair);
        });

        // The adapter is created once and reused if the view is built again.
        if (mERPagerAdapter == null) {
            mERPagerAdapter = new ERModePagerAdapter(getChildFragmentManager(), getLifecycle());
        }
        // A limit of 2 keeps all three pages alive, so the adapter can push data into pages that
        // are not visible.
        binding.pagerMain.setOffscreenPageLimit(2);
        // Swiping is disabled; pages change only through the tabs and through code.
        binding.pagerMain.setUserInputEnabled(false);//禁用滑动事件
        binding.pagerMain.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                LogUtils.d("选择界面 " + position);
                switch (position) {
                    case PAGE_ITEM_MANUAL:
                        // The manual page reloads the last saved manual parameters each time it is
                        // selected once the view model is initialised; the collection bar is
                        // hidden because collection only applies to realtime and timelapse.
                        if (viewModel.isInit()) {
                            viewModel.manualParam = ManualParamRepository.getLastManualParam(viewModel.deviceMac);
                            if (viewModel.manualParam != null) {
                                mERPagerAdapter.syncManualFragment(viewModel.manualParam);
                            }
                        }
                        binding.layoutRoot.setVisibility(View.GONE);
                        break;
                    case PAGE_ITEM_REALTIME:
                        if (mERPagerAdapter != null) {
                            mERPagerAdapter.stopManualUi();
                        }
                        if (viewModel.isInit()) {
                            // On first load with a realtime session already started, the page is
                            // initialised from the live parameters; otherwise it is synced from
                            // the last saved ones.
                            if (viewModel.isFirstLoad() && viewModel.realtimeParam != null && viewModel.realtimeParam.isStarted()) {
                                mERPagerAdapter.initRealtimeFragment(viewModel.realtimeParam);
                            } else {
                                viewModel.realtimeParam = ManualParamRepository.getLastRealtimeParam(viewModel.deviceMac);
                                if (viewModel.realtimeParam != null) {
                                    mERPagerAdapter.syncRealtimeFragment(viewModel.realtimeParam);
                                }
                            }
                        }
                        binding.layoutRoot.setVisibility(View.VISIBLE);
                        collectFromUser = false;
                        // Reflects this page's collected state on the switch without firing the
                        // switch listener.
                        binding.switchCompound.setChecked(mERPagerAdapter.isRealtimeCollected());
                        collectFromUser = true;
                        break;
                    case PAGE_ITEM_TIMELAPSE:
                        if (mERPagerAdapter != null) {
                            mERPagerAdapter.stopManualUi();
                        }
                        if (viewModel.isInit()) {
                            if (viewModel.isFirstLoad() && viewModel.timelapseParam != null && viewModel.timelapseParam.isStarted()) {
                                mERPagerAdapter.initTimelapseFragment(viewModel.timelapseParam);
                            } else {
                                viewModel.timelapseParam = ManualParamRepository.getLastTimelapseParam(viewModel.deviceMac);
                                if (viewModel.timelapseParam != null) {
                                    mERPagerAdapter.syncTimelapseFragment(viewModel.timelapseParam);
                                }
                            }
                        }
                        binding.layoutRoot.setVisibility(View.VISIBLE);
                        collectFromUser = false;
                        binding.switchCompound.setChecked(mERPagerAdapter.isTimelapseCollected());
                        collectFromUser = true;
                        break;
                }
            }
        });
        // The adapter must be set before initTabLayout, because TabLayoutMediator.attach throws
        // when the ViewPager2 has no adapter.
        binding.pagerMain.setAdapter(mERPagerAdapter);
        initTabLayout();
        handleEr1FirstInDialog();
    }

    /**
     * Applies a realtime favorite: shows the tip dialog, switches to the realtime page, waits 500
     * ms for the page to settle, syncs the collected values and checks the switch silently, then
     * hides the dialog 500 ms later, about one second in all.
     */
    private void invokeRealtimeParam(RealtimeParam collectParam) {
        showSettingTipDialog();
        binding.pagerMain.setCurrentItem(1);
        mHandler.postDelayed(() -> {
            mERPagerAdapter.syncCollectedRealtime(collectParam);
            collectFromUser = false;
            binding.switchCompound.setChecked(true);
            collectFromUser = true;
            mHandler.postDelayed(() -> {
                hideSettingTipDialog();
            }, 500);
        }, 500);
    }

    /**
     * Same sequence as invokeRealtimeParam for a timelapse favorite, switching to page 2 instead.
     */
    private void invokeTimelapseParam(TimelapseParam collectParam) {
        showSettingTipDialog();
        binding.pagerMain.setCurrentItem(2);
        mHandler.postDelayed(() -> {
            mERPagerAdapter.syncCollectedTimelapse(collectParam);
            collectFromUser = false;
            binding.switchCompound.setChecked(true);
            collectFromUser = true;
            mHandler.postDelayed(() -> {
                hideSettingTipDialog();
            }, 500);
        }, 500);
    }

    /**
     * Hit-tests the raw screen coordinates against each tab's on-screen bounds, stops at the first
     * hit and returns whether any tab was hit.
     */
    private boolean isClickTab(MotionEvent motionEvent) {
        boolean isInTab = false;
        int tabCount = binding.tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                if (isTouchPointInView(tab.view, motionEvent.getRawX(), motionEvent.getRawY())) {
                    LogUtils.e("点击了Tab " + tab.getPosition());
                    int finalI = i;
                    // The page change is posted 16 ms later, roughly one frame, and is
                    // smooth-scrolled, unlike the drag snap in initTabLayout.
                    binding.pagerMain.postDelayed(() -> binding.pagerMain.setCurrentItem(finalI, true), 16);
                    isInTab = true;
                    break;
                }
            }
        }
        return isInTab;
    }

    /**
     * Bounds come from getLocationOnScreen plus the measured size and are inclusive on every edge:
     * a view at (0, 100) that is 200 × 48 counts x = 200, y = 148 as inside.
     */
    private boolean isTouchPointInView(View targetView, float xAxis, float yAxis) {
        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + targetView.getMeasuredWidth();
        int bottom = top + targetView.getMeasuredHeight();
        LogUtils.e(left, top, right, bottom);
        return (xAxis >= left && xAxis <= right) && (yAxis >= top && yAxis <= bottom);
    }

    private void startWave() {
        // With no drawable set the call is a no-op.
        AnimationDrawable animation = (AnimationDrawable) binding.imageFourth.getDrawable();
        if (animation != null) {
            animation.start();
        }
    }

    private void stopWave() {
        AnimationDrawable animation = (AnimationDrawable) binding.imageFourth.getDrawable();
        if (animation != null) {
            animation.stop();
        }
    }

    /**
     * Uses the same AdjustTipDialog instance as showSettingTipDialog, so the two are never on
     * screen at once; clearing the dismiss listener stops this adjust prompt from running the
     * reset-timeout handling.
     */
    private void showAdjustDialog() {
        if (!DialogUtils.isDialogFragmentShowing(mERSettingTipDialog)) {
            mERSettingTipDialog.setMode(0);
            mERSettingTipDialog.setOnDismissListener(null);
            mERSettingTipDialog.show(getChildFragmentManager(), AdjustTipDialog.class.getSimpleName());
        }
    }

    private void showCauseOfFailureDialog() {
        if (!DialogUtils.isDialogFragmentShowing(mERCauseOfFailureDialog)) {
            mERCauseOfFailureDialog.show(getParentFragmentManager(), CauseOfFailureDialog.class.getSimpleName());
        }
    }

    /**
     * A new dialog is built each time and cannot be cancelled; the negative button opens the
     * failure-cause dialog and leaves this one open, and the positive button finishes the screen.
     */
    private void showDisconnectDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setCancelable(false);
        dialog.setTitle(getString(R.string.connect_lose_title));
        dialog.setMessageText(getString(R.string.need_reconnect));
        dialog.setOnPositiveButtonListener(getString(R.string.exit_app), () -> {
            viewModel.finish();
        });
        dialog.setOnNegativeButtonListener(getString(R.string.cause_of_failure), this::showCauseOfFailureDialog);
        dialog.setNegativeNeedDismiss(false);
        dialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * Configures and shows the reused no-network dialog once; its button checks the network again
     * on an IO thread and reports back on the main thread.
     */
    private void showForceUpdateNoNetworkDialog() {
        if (!DialogUtils.isDialogFragmentShowing(mNoNetworkDialog)) {
            mNoNetworkDialog.setTitle(R.string.es_49);
            mNoNetworkDialog.setTitleTextColor(Color.WHITE);
            mNoNetworkDialog.setMessageText(R.string.firmware_available_for_update);
            mNoNetworkDialog.setSingleButton(true);
            mNoNetworkDialog.setPositiveNeedDismiss(false);
            mNoNetworkDialog.setOnPositiveButtonListener(R.string.exit_app, () -> {
                Observable<Boolean> observable = new Observable<Boolean>() {
                    @Override
                    protected void subscribeActual(Observer<? super Boolean> observer) {
                        // Emits the network state first; when it is unavailable the empty onError
                        // below absorbs the error and the dialog stays open.
                        boolean available = NetworkUtils.isAvailable();
                        observer.onNext(available);
                        if (available) {
                            observer.onComplete();
                        } else {
                            observer.onError(null);
                        }
                    }
                };
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    // Falls back to scanning the connected devices for a
                                    // case-insensitive MAC match; if none matches, null is passed
                                    // to getFirmwareInfo.
                                    BleDevice device = null;
                                    if (viewModel.bleDevice == null) {
                                        for (BleDevice bleDevice : BleManager.getInstance().getAllConnectedDevice()) {
                                            if (bleDevice.getMac().equalsIgnoreCase(viewModel.deviceMac)) {
                                                device = bleDevice;
                                                break;
                                            }
                                        }
                                    } else {
                                        device = viewModel.bleDevice;
                                    }
                                    viewModel.getFirmwareInfo(device);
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
            });
            mNoNetworkDialog.show(getChildFragmentManager(), "NoNetworkDialog");
        }
    }

    private void showForceUpdateRemindDialog() {
        // The dialog is looked up by tag in the parent fragment manager, so a repeated update
        // event does not stack a second copy.
        if (ERMainViewModel.isDialogFragmentShowing(getParentFragmentManager(), TAG_FORCE_UPDATE)) {
            Log.e("ERMainFragment", "showForceUpdateRemindDialog: 强制升级介绍弹框已展示************");
            return;
        }
        ForceUpdateDialog dialog = new ForceUpdateDialog();
        dialog.show(getParentFragmentManager(), TAG_FORCE_UPDATE);
        // Cancel finishes the screen; update opens the firmware update dialog through update().
        dialog.setForceUpdateClickCallback(new ForceUpdateDialog.ClickCallback() {
            @Override
            public void onToCancel() {
                viewModel.finish();
            }

            @Override
            public void onToUpdate() {
                update();
            }
        });
    }

    private void showResetFailedDialog() {
        // Same tag check as the force-update dialog; its callback finishes the screen.
        if (ERMainViewModel.isDialogFragmentShowing(getParentFragmentManager(), TAG_RESET_FAILED)) {
            return;
        }
        ResetFailedDialog dialog = new ResetFailedDialog();
        dialog.show(getParentFragmentManager(), TAG_RESET_FAILED);
        dialog.setOnResetFailedCallback(() -> {
            viewModel.finish();
        });
    }

    /**
     * Shows the reset tip; when the dialog reports it was dismissed by its timeout, the view model
     * is told to start anyway and the reset-failed dialog follows, and other dismissals only log.
     */
    private void showSettingTipDialog() {
        if (!DialogUtils.isDialogFragmentShowing(mERSettingTipDialog)) {
            mERSettingTipDialog.setMode(0);
            mERSettingTipDialog.setOnDismissListener(() -> {
                if (mERSettingTipDialog.isDismissByTimeout()) {
                    viewModel.startByTimeout();
                    Log.e("ERMainFragment", "showSettingTipDialog: 复位超时，弹框消失-------");
                    showResetFailedDialog();
                } else {
                    Log.e("ERMainFragment", "showSettingTipDialog: 复位完成，弹框消失-------");
                }
            });
            mERSettingTipDialog.show(getParentFragmentManager(), AdjustTipDialog.class.getSimpleName());
        }
    }

    /**
     * Parses the favorite's JSON effect string with Gson and builds the parameter object from it
     * together with the favorite's name, MAC and time.
     */
    private RealtimeParam parseRealtimeParam(UserLightEffect collect) {
        RealtimeJson json = GsonUtils.fromJson(collect.getEffectString(), RealtimeJson.class);
        RealtimeParam realtimeParam = json.toParam(collect.getCollectName(), collect.getDevicesMac(), collect.getDataTime());
        return realtimeParam;
    }

    private TimelapseParam parseTimelapseParam(UserLightEffect collect) {
        TimelapseJson json = GsonUtils.fromJson(collect.getEffectString(), TimelapseJson.class);
        TimelapseParam timelapseParam = json.toParam(collect.getCollectName(), collect.getDevicesMac(), collect.getDataTime());
        return timelapseParam;
    }

    /**
     * Repeated taps within CommandTimer's fast-click window are dropped; an already connected
     * device only refreshes the UI, otherwise the shared app callback is switched out of auto mode
     * before connecting with it.
     */
    private void reconnect() {
        if (CommandTimer.isFastClick()) {
            return;
        }
        if (BleManager.getInstance().isConnected(viewModel.deviceMac)) {
            changeUiToConnected();
        } else {
            changeUiToConnecting();
            App.getInstance().mBleGattCallback.setAuto(false);
            BleManager.getInstance().connect(viewModel.deviceMac, App.getInstance().mBleGattCallback);
        }
    }

    /**
     * The receiver lives on the activity and is removed in onDestroy, so each registration here
     * must be paired with that call.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_SHOW_SETTING);
        intentFilter.addAction(ACTION_HIDE_SETTING);
        intentFilter.addAction(ACTION_SHOW_TAB_LAYOUT);
        intentFilter.addAction(ACTION_HIDE_TAB_LAYOUT);
        intentFilter.addAction(ACTION_SHOW_COLLECTION_LAYOUT);
        intentFilter.addAction(ACTION_HIDE_COLLECTION_LAYOUT);
        intentFilter.addAction(ACTION_CHANGE_COLLECTION_ICON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireActivity().registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            requireActivity().registerReceiver(mBroadcastReceiver, intentFilter);
        }
    }

    private void unregisterReceiver() {
        requireActivity().unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * A null result is ignored; effect types 8, 10 and 12 are handled as realtime favorites, 9, 11
     * and 13 as timelapse ones, and any other type is ignored.
     */
    private final ActivityResultCallback<UserLightEffect> favoritesCallback = (effect) -> {
        if (effect == null) return;
        switch (effect.getType()) {
            case 8:
            case 10:
            case 12:
                RealtimeParam param = parseRealtimeParam(effect);
                invokeRealtimeParam(param);
                break;
            case 9:
            case 11:
            case 13:
                TimelapseParam timelapseParam = parseTimelapseParam(effect);
                invokeTimelapseParam(timelapseParam);
                break;
        }
    };

    /**
     * Collects what the firmware update dialog needs; version codes are added only when a server
     * version is known, and the download URL and size only when the firmware response reports
     * success.
     */
    private void update() {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_MAC", viewModel.deviceMac);
        bundle.putString("KEY_NAME", binding.textThird.getText().toString());
        bundle.putString("KEY_FILE_PATH", viewModel.updateText);
        bundle.putParcelable("KEY_DEVICE", viewModel.bleDevice);
        if (viewModel.serverVersion != null) {
            bundle.putInt("KEY_FIRST_VERSION", viewModel.serverVersion.getFirstVersionCode());
            bundle.putInt("KEY_SECOND_VERSION", viewModel.serverVersion.getSecondVersionCode());
            bundle.putInt("KEY_THIRD_VERSION", viewModel.serverVersion.getThirdVersionCode());
        }
        if (viewModel.firmwareJsonObject != null && viewModel.firmwareJsonObject.isResultStatus()) {
            bundle.putString("KEY_DOWNLOAD_URL", viewModel.firmwareJsonObject.getResultData().getDownloadUrl());
            bundle.putLong("KEY_DOWNLOAD_SIZE", viewModel.firmwareJsonObject.getResultData().getPackageSize());
        }
        // The dialog instance is reused, so its arguments are replaced only when it is not already
        // showing.
        if (!DialogUtils.isDialogFragmentShowing(mFirmwareUpdateDialog)) {
            mFirmwareUpdateDialog.setArguments(bundle);
            mFirmwareUpdateDialog.show(getParentFragmentManager(), FirmwareUpdateDialog.class.getSimpleName());
        }
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.layoutBottom, 10, App.getInstance().mApplication);
        mVibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        registerReceiver();
        Bundle arguments = getArguments();
        if (arguments != null) {
            viewModel.deviceMac = (getArguments().getString("mac"));
            if (viewModel.deviceMac != null) {
                viewModel.firmwareRequest = LightDataHelper.getDeviceByMac(viewModel.deviceMac);
                // Shows the user-modified name when one exists, otherwise the device's nickname.
                binding.textThird.setText(viewModel.firmwareRequest.getModifiedName() == null ? viewModel.firmwareRequest.getDeviceNickName() : viewModel.firmwareRequest.getModifiedName());
            }
            viewModel.read();
            // Bundle.getInt returns 0 for a missing key, so absent version codes reach the view
            // model as 0.
            int firstVersionCode = arguments.getInt(BUNDLE_KEY_FIRST_VERSION);
            int secondVersionCode = arguments.getInt(BUNDLE_KEY_SECOND_VERSION);
            int thirdVersionCode = arguments.getInt(BUNDLE_KEY_THIRD_VERSION);
            viewModel.setReceiveDeviceVersion(firstVersionCode, secondVersionCode, thirdVersionCode);
        }
        viewModel.updateText = (Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "SL90_V100.bin");
        // The AndroidX rule is that registerForActivityResult must run before the fragment reaches
        // STARTED, so this registration depends on initData running that early.
        favoritesLauncher = registerForActivityResult(new FavoritesContract(), favoritesCallback);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The views and the adapter are built first, because every observer below pushes its data
        // through mERPagerAdapter.
        initView();
        // Checks the network off the main thread: reachable and updatable shows the force-update
        // reminder, no network shows the no-network dialog.
        viewModel.forceUpdateEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                Observable<Boolean> observable = new Observable<Boolean>() {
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
                };
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Boolean aBool) {
                                if (aBool) {
                                    if (viewModel.isCanUpdate()) {
                                        showForceUpdateRemindDialog();
                                    }
                                } else {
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
        // false shows the disconnect dialog and overlay; true restores the connected UI, sends the
        // on-connect commands 50 ms later and re-reads device data.
        viewModel.connectionState.observe(this, aBoolean -> {
            if (!aBoolean) {
                showDisconnectDialog();
                changeUiToDisconnect();
            } else {
                changeUiToConnected();
                mHandler.postDelayed(() -> {
                    viewModel.sendCommandWhenConnected();
                }, 50);
                viewModel.read();
            }
        });
        viewModel.modeChange.observe(this, currentItem -> {
            // running is true only when the reported page's own parameters say a session is
            // active; for example page 1 with a started realtime parameter.
            boolean running = (currentItem == 0 && viewModel.manualParam != null && viewModel.manualParam.isRunning())
                    || (currentItem == 1 && viewModel.realtimeParam != null && viewModel.realtimeParam.isStarted())
                    || (currentItem == 2 && viewModel.timelapseParam != null && viewModel.timelapseParam.isStarted());
            LogUtils.e("运行状态 " + running);
            // On first load a page that is not running is replaced by the last page saved in
            // PageStatus; say page 1 is reported, realtime is not started and the saved page is 2,
            // then the pager opens timelapse. Parameters that are not running are reloaded from
            // storage.
            if (viewModel.isFirstLoad()) {
                PageStatus pageStatus = ManualParamRepository.getPageStatus(viewModel.deviceMac);
                if (pageStatus == null) {
                    pageStatus = viewModel.initPageStatus();
                }
                if (!running) {
                    currentItem = pageStatus.getLastPageNumber();
                }
                if (viewModel.manualParam == null || !viewModel.manualParam.isRunning()) {
                    viewModel.manualParam = ManualParamRepository.getLastManualParam(viewModel.deviceMac);
                }
                if (viewModel.realtimeParam == null || !viewModel.realtimeParam.isStarted()) {
                    viewModel.realtimeParam = ManualParamRepository.getLastRealtimeParam(viewModel.deviceMac);
                }
                if (viewModel.timelapseParam == null || !viewModel.timelapseParam.isStarted()) {
                    viewModel.timelapseParam = ManualParamRepository.getLastTimelapseParam(viewModel.deviceMac);
                }
                // With a session running, the pager jumps to that page and, when a sync is
                // requested, only that page is initialised from the live parameters before
                // syncFinish.
                if (running) {
                    binding.pagerMain.setCurrentItem(currentItem);
                    LogUtils.e("进入页面 " + currentItem);
                    if (viewModel.isNeedSyncParam()) {
                        LogUtils.e("同步参数");
                        collectFromUser = false;
                        switch (currentItem) {
                            case PAGE_ITEM_MANUAL:
                                if (viewModel.manualParam != null) {
                                    mERPagerAdapter.initManualFragment(viewModel.manualParam);
                                } else {
                                    LogUtils.e("手动参数为空");
                                }
                                break;
                            case PAGE_ITEM_REALTIME:
                                if (viewModel.realtimeParam != null) {
                                    mERPagerAdapter.initRealtimeFragment(viewModel.realtimeParam);
                                } else {
                                    LogUtils.e("实时参数为空");
                                }
                                break;
                            case PAGE_ITEM_TIMELAPSE:
                                if (viewModel.timelapseParam != null) {
                                    mERPagerAdapter.initTimelapseFragment(viewModel.timelapseParam);
                                } else {
                                    LogUtils.e("延时参数为空");
                                }
                                break;
                        }
                        viewModel.syncFinish();
                        collectFromUser = true;
                    }
                } else {
                    // Otherwise it waits until the device data has fully arrived; the manual page
                    // is synced twice, the second time 100 ms later, while the other pages are
                    // initialised.
                    if (viewModel.isDataReceiveFinish()) {
                        LogUtils.e("开始同步数据");
                        binding.pagerMain.setCurrentItem(currentItem);
                        if (viewModel.manualParam != null) {
                            if (currentItem == 0) {
                                mERPagerAdapter.syncManualFragment(viewModel.manualParam);
                                mHandler.postDelayed(() -> {
                                    mERPagerAdapter.syncManualFragment(viewModel.manualParam);
                                }, 100);
                            } else {
                                mERPagerAdapter.initManualFragment(viewModel.manualParam);
                            }
                        }
                        if (viewModel.realtimeParam != null) {
                            mERPagerAdapter.initRealtimeFragment(viewModel.realtimeParam);
                        }
                        if (viewModel.timelapseParam != null) {
                            mERPagerAdapter.initTimelapseFragment(viewModel.timelapseParam);
                        }
                    } else {
                        LogUtils.e("数据未接收完成");
                        // Returning here skips finishFirstLoad, so the next modeChange takes the
                        // first-load path again.
                        return;
                    }
                }
            } else {
                // After first load, a sync reloads the saved manual parameters every time, but
                // keeps realtime or timelapse parameters that are already started, then syncs only
                // the page being shown.
                if (viewModel.isDataReceiveFinish()) {
                    binding.pagerMain.setCurrentItem(currentItem);
                    LogUtils.e("进入页面 " + currentItem);
                    if (viewModel.isNeedSyncParam()) {
                        LogUtils.e("同步参数");
                        collectFromUser = false;
                        viewModel.manualParam = ManualParamRepository.getLastManualParam(viewModel.deviceMac);
                        if (viewModel.realtimeParam == null || !viewModel.realtimeParam.isStarted()) {
                            viewModel.realtimeParam = ManualParamRepository.getLastRealtimeParam(viewModel.deviceMac);
                        }
                        if (viewModel.timelapseParam == null || !viewModel.timelapseParam.isStarted()) {
                            viewModel.timelapseParam = ManualParamRepository.getLastTimelapseParam(viewModel.deviceMac);
                        }
                        switch (currentItem) {
                            case PAGE_ITEM_MANUAL:
                                if (viewModel.manualParam != null) {
                                    mERPagerAdapter.syncManualFragment(viewModel.manualParam);
                                } else {
                                    LogUtils.e("手动参数为空");
                                }
                                break;
                            case PAGE_ITEM_REALTIME:
                                if (viewModel.realtimeParam != null) {
                                    mERPagerAdapter.syncRealtimeFragment(viewModel.realtimeParam);
                                } else {
                                    LogUtils.e("实时参数为空");
                                }
                                break;
                            case PAGE_ITEM_TIMELAPSE:
                                if (viewModel.timelapseParam != null) {
                                    mERPagerAdapter.syncTimelapseFragment(viewModel.timelapseParam);
                                } else {
                                    LogUtils.e("延时参数为空");
                                }
                                break;
                        }
                        viewModel.syncFinish();
                        collectFromUser = true;
                    }
                } else {
                    return;
                }
            }
            // Reached only when a path did not return early, which ends the first-load handling.
            if (viewModel.isFirstLoad()) {
                viewModel.finishFirstLoad();
            }
        });
        // The auto AB point goes to both realtime and timelapse pages; the one-shot default change
        // runs at most once per flag set in the view model.
        viewModel.autoABPointEvent.observe(this, param -> {
            mERPagerAdapter.setRealtimeVideoAutoABParam(param);
            mERPagerAdapter.setTimelapseAutoABParam(param);
            if (viewModel.needChangeDefaultByLength()) {
                changeDefaultByLength();
                viewModel.setNeedChangeDefaultByLength(false);
            }
        });
        // Custom AB events reach only the visible realtime or timelapse page; on the manual page
        // they are dropped.
        viewModel.customABPointEvent.observe(this, param -> {
            int currentItem = binding.pagerMain.getCurrentItem();
            if (currentItem == PAGE_ITEM_REALTIME) {
                mERPagerAdapter.setRealtimeVideoCustomABParam(param);
            } else if (currentItem == PAGE_ITEM_TIMELAPSE) {
                mERPagerAdapter.setTimelapseCustomABParam(param);
            }
        });
        viewModel.customABEdgeEvent.observe(this, customLength -> {
            int currentItem = binding.pagerMain.getCurrentItem();
            if (currentItem == PAGE_ITEM_REALTIME) {
                mERPagerAdapter.setRealtimeCustomEdge(customLength);
            } else if (currentItem == PAGE_ITEM_TIMELAPSE) {
                mERPagerAdapter.setTimelapseCustomEdge(customLength);
            }
        });
        viewModel.customPointResult.observe(this, customLength -> {
            int currentItem = binding.pagerMain.getCurrentItem();
            if (currentItem == PAGE_ITEM_REALTIME) {
                mERPagerAdapter.setRealtimeCustomStatus(customLength);
            } else if (currentItem == PAGE_ITEM_TIMELAPSE) {
                mERPagerAdapter.setTimelapseCustomStatus(customLength);
            }
        });
        viewModel.timelapseTotalTime.observe(this, totalTime -> {
            mERPagerAdapter.updateTimelapseTotalTime(totalTime);
        });
        viewModel.timelapseCountDown.observe(this, countDownParam -> {
            mERPagerAdapter.updateTimelapseCountDownParam(countDownParam);
        });
        viewModel.maxTimeLength.observe(this, maxLength -> {
            mERPagerAdapter.updateTimelapseMaxTimeLength(maxLength);
        });
        viewModel.singleFrameTime.observe(this, singleFrameTime -> {
            mERPagerAdapter.updateTimelapseSingleFrameTime(singleFrameTime);
        });
        viewModel.limitInfo.observe(this, limitInfo -> {
            mERPagerAdapter.updateTimelapseLimitInfo(limitInfo);
        });
        // The pair holds a page index and a started flag; any index other than 0–2 is ignored.
        viewModel.statusEvent.observe(this, result -> {
            int index = result.first;
            boolean started = result.second;
            LogUtils.e("运行状态 ", index, started);
            switch (index) {
                case 0:
                    mERPagerAdapter.setManualRunningStatus(started);
                    break;
                case 1:
                    mERPagerAdapter.setRealtimeRunningStatus(started);
                    break;
                case 2:
                    mERPagerAdapter.setTimelapseRunningStatus(started);
                    break;
            }
        });
        viewModel.directionEvent.observe(this, positive -> {
            int index = positive.first;
            boolean value = positive.second;
            LogUtils.d("方向监听 ", index, value);
            switch (index) {
                case 0:
                    mERPagerAdapter.setManualDirection(value);
                    break;
                case 1:
                    mERPagerAdapter.setRealtimeDirection(value);
                    break;
                case 2:
                    mERPagerAdapter.setTimelapseDirection(value);
                    break;
            }
        });
        // Only the manual and realtime pages take percent-time updates; any other index, timelapse
        // included, is ignored.
        viewModel.percentTimeEvent.observe(this, percentTime -> {
            int index = percentTime.first;
            int value = percentTime.second;
            LogUtils.d(index, value);
            switch (index) {
                case 0:
                    mERPagerAdapter.refreshManualPercentTime(value);
                    break;
                case 1:
                    mERPagerAdapter.refreshRealtimePercentTime(value);
                    break;
            }
        });
        viewModel.timeSpeed.observe(this, speed -> {
            mERPagerAdapter.refreshRealtimePercentSpeed(speed);
        });
        // false means device initialisation is still in progress, so the reset tip is shown until
        // a true arrives.
        viewModel.initEvent.observe(this, complete -> {
            if (!complete) {
                showSettingTipDialog();
            } else {
                hideSettingTipDialog();
            }
        });
        // true shows the adjust prompt; false marks adjustment finished in PageStatus, sends the
        // on-connect commands 150 ms later and hides the prompt.
        viewModel.findAutoABPointEvent.observe(this, show -> {
            if (show) {
                showAdjustDialog();
            } else {
                PageStatus pageStatus = ManualParamRepository.getPageStatus(viewModel.deviceMac);
                if (pageStatus != null) {
                    pageStatus.setAdjustFinish(true);
                    pageStatus.update();
                }
                mHandler.postDelayed(() -> {
                    viewModel.sendCommandWhenConnected();
                }, 150);
                hideAdjustDialog();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Refreshes the device name when the control page is renamed elsewhere, preferring the
        // modified name; the registration is removed in onDestroy.
        Messenger.getDefault().register(this, "messenger_update_control_page_name", () -> {
            LightDevice2 deviceByMac = LightDataHelper.getDeviceByMac(viewModel.deviceMac);
            if (deviceByMac != null) {
                binding.textThird.setText(deviceByMac.getModifiedName() == null ? deviceByMac.getDeviceNickName() : deviceByMac.getModifiedName());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this);
        // Pairs with registerReceiver in initData.
        unregisterReceiver();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the visible page so the next first load can reopen it; when no PageStatus exists
        // for the device nothing is stored.
        PageStatus pageStatus = ManualParamRepository.getPageStatus(viewModel.deviceMac);
        if (pageStatus != null) {
            pageStatus.setLastPageNumber(binding.pagerMain.getCurrentItem());
            pageStatus.update();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //从设置页返回时重新读取数据
        if (viewModel != null && viewModel.isNeedRebind()) {
            viewModel.read();
            viewModel.setNeedRebind(false);
        }
        if (viewModel != null) {
            LogUtils.e("ER1设备物理地址 " + viewModel.deviceMac);
            BleDevice device = null;
            // Uses the stored device, or else the first connected device whose MAC matches
            // ignoring case; nothing below runs unless that device is connected.
            if (viewModel.bleDevice == null) {
                for (BleDevice bleDevice : BleManager.getInstance().getAllConnectedDevice()) {
                    if (bleDevice.getMac().equalsIgnoreCase(viewModel.deviceMac)) {
                        device = bleDevice;
                        break;
                    }
                }
            } else {
                device = viewModel.bleDevice;
            }
            LogUtils.e(device);
            if (device != null) {
                if (BleManager.getInstance().isConnected(device)) {
                    viewModel.bleDevice = device;
                    viewModel.getFirmwareInfo(device);
                    // The device-info command is built now and written 200 ms later to the same
                    // device.
                    byte[] deviceInfo = BleDeviceControl.getInstance().getDeviceInfo();
                    BleDevice connectedDevice = device;
                    mHandler.postDelayed(() -> {
                        BleDeviceControl.getInstance().write(deviceInfo, connectedDevice);
                    }, 200);
                    // A true value with a required force update shows the reminder; the red badge
                    // on the settings button follows the value, attached on true and detached on
                    // false.
                    viewModel.updateAvailable.observe(this, aBoolean -> {
                        if (aBoolean && viewModel.isNeedForceUpdate()) {
                            showForceUpdateRemindDialog();
                        }
                        initSettingBadge();
                        if (aBoolean) {
                            BadgeUtils.attachBadgeDrawable(mBadgeDrawable, binding.imageFifth);
                        } else {
                            BadgeUtils.detachBadgeDrawable(mBadgeDrawable, binding.imageFifth);
                        }
                    });
                }
            }
        }
    }

    /**
     * Dialog instances reused for the whole fragment; the show helpers check whether each is
     * already showing before showing it again.
     */
    private final CauseOfFailureDialog mERCauseOfFailureDialog = new CauseOfFailureDialog();
    private final View.OnClickListener mConnectListener = v -> {
        reconnect();
    };
    private final AdjustTipDialog mERSettingTipDialog = new AdjustTipDialog();
    /**
     * Tags used both to show these dialogs and to look them up in the parent fragment manager.
     */
    private final String TAG_FORCE_UPDATE = "er1ForceUpdateDialog";
    private final String TAG_RESET_FAILED = "er1ResetFailedDialog";
    private final CommonDialog mNoNetworkDialog = new CommonDialog();

    private final FirmwareUpdateDialog mFirmwareUpdateDialog = new FirmwareUpdateDialog();

    /**
     * Runs on the main thread and touches the binding directly, so it relies on staying registered
     * only while the view exists; the icon action resets the switch without firing a collection
     * change.
     */
    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_SHOW_SETTING.equals(action)) {
                binding.imageFifth.setVisibility(View.VISIBLE);
            } else if (ACTION_HIDE_SETTING.equals(action)) {
                binding.imageFifth.setVisibility(View.INVISIBLE);
            } else if (ACTION_SHOW_TAB_LAYOUT.equals(action)) {
                binding.tabLayout.setVisibility(View.VISIBLE);
            } else if (ACTION_HIDE_TAB_LAYOUT.equals(action)) {
                binding.tabLayout.setVisibility(View.INVISIBLE);
            } else if (ACTION_SHOW_COLLECTION_LAYOUT.equals(action)) {
                binding.layoutRoot.setVisibility(View.VISIBLE);
            } else if (ACTION_HIDE_COLLECTION_LAYOUT.equals(action)) {
                binding.layoutRoot.setVisibility(View.INVISIBLE);
            } else if (ACTION_CHANGE_COLLECTION_ICON.equals(action)) {
                collectFromUser = false;
                binding.switchCompound.setChecked(false);
                collectFromUser = true;
            }
        }
    };
}
