/*
 * Hosts a device control screen with three pager pages (manual, realtime, timelapse) under a
 * custom tab strip, plus top bar actions for favorites, settings and firmware updates. initData
 * reads the device MAC from the arguments and loads the view model; initViewObservable then builds
 * the pager, tabs and LiveData observers, so the view model must be set up before the observers
 * fire. View model events flow one way into GMPagerAdapter, which pushes device or cached beans
 * into the page fragments. Page state is saved per MAC on every pause, and local broadcasts toggle
 * parts of the top bar and the tab strip.
 */
package soldafen.nginx.annularlight.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.raizlabs.android.dbflow.sql.language.SQLite
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.activity.GM16FavoritesActivity
import soldafen.nginx.annularlight.activity.SettingActivity
import soldafen.nginx.annularlight.entity.RunningStatus
import soldafen.nginx.annularlight.entity.zy.GM16RealtimeBean
import soldafen.nginx.annularlight.entity.zy.GM16TimelapseBean
import soldafen.nginx.annularlight.viewmodel.GMMainViewModel
import unnamed.BleDeviceControl
import unnamed.BleManager
import unnamed.CauseOfFailureDialog
import unnamed.CommonDialog
import unnamed.DialogUtils
import unnamed.EffectTable
import unnamed.FirmwareUpdateDialog
import unnamed.GMFirstInDialog
import unnamed.GMMainBinding
import unnamed.GMPagerAdapter
import unnamed.DeviceStatusRepository
import unnamed.PageStatusEntity
import unnamed.LightDataHelper
import unnamed.Messenger
import unnamed.PreferenceStore
import unnamed.StatusBarUtils
import unnamed.UserLightEffect

/**
 * Tab gestures are handled by hand because swiping on the pager is off; a drag on the tab strip
 * snaps to the nearest page and a tap selects the touched tab.
 */
class GMMainFragment : PortraitBaseFragment<GMMainBinding, GMMainViewModel>() {
    /**
     * Set by the tab strip's scroll listener and cleared once an ACTION_UP has turned that drag
     * into a page change, so a later tap is not read as a drag.
     */
    private var currentTabScroll = false
    /**
     * Last horizontal scroll offset of the tab strip in pixels, compared against tab widths when
     * the finger lifts.
     */
    private var currentTabScrollX = 0
    /**
     * Masked action of the previous touch event; an ACTION_UP is only handled when the event
     * before it was ACTION_MOVE.
     */
    private var lastTouchEvent = 0
    private var animation: Animation? = null
    private var mBadgeDrawable: BadgeDrawable? = null
    private var mVibrator: Vibrator? = null
    private var mGMPagerAdapter: GMPagerAdapter? = null
    private var tabManual: TabLayout.Tab? = null
    private var tabRealtime: TabLayout.Tab? = null
    private var tabTimelapse: TabLayout.Tab? = null
    private val mNoNetworkDialog = CommonDialog()
    private val mFirmwareUpdateDialog = FirmwareUpdateDialog()
    /**
     * One worker thread runs the haptic ticks in order, off the main thread.
     */
    private val mExecutorService: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Needs mVibrator, which initData sets; below API O no one-shot effect is built, so nothing
     * vibrates there.
     */
    private val mVibratorRunnable = Runnable {
        if (mVibrator!!.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mVibrator!!.vibrate(
                    VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE)
                )
            }
        }
    }

    /**
     * Main-looper handler for the delayed resets after the collect animation and for the delayed
     * device info write in onResume.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Other screens drive the top bar and tab strip through these actions; INVISIBLE rather than
     * GONE keeps each view's space, so the layout does not shift.
     */
    private val mBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (ACTION_SHOW_SETTING == action) {
                binding.iconFour.visibility = View.VISIBLE
            } else if (ACTION_HIDE_SETTING == action) {
                binding.iconFour.visibility = View.INVISIBLE
            } else if (ACTION_SHOW_TAB_LAYOUT == action) {
                binding.tabLayout.visibility = View.VISIBLE
            } else if (ACTION_HIDE_TAB_LAYOUT == action) {
                binding.tabLayout.visibility = View.INVISIBLE
            } else if (ACTION_SHOW_COLLECTION_LAYOUT == action) {
                binding.topLayout.visibility = View.VISIBLE
            } else if (ACTION_HIDE_COLLECTION_LAYOUT == action) {
                binding.topLayout.visibility = View.INVISIBLE
            } else if (ACTION_CHANGE_COLLECTION_ICON == action) {
                // Clears the selected state that the collect click sets on iconTwo.
                binding.iconTwo.isSelected = false
            }
        }
    }

    private val mCauseOfFailureDialog = CauseOfFailureDialog()
    override fun initParam() {
        super.initParam()
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_gm_main
    }

    override fun initVariableId(): Int {
        return 22
    }

    /**
     * The flag defaults to true and nothing in this class writes it, so the first-in dialog shows
     * until some other code stores false under the GM16 store.
     */
    private fun handleGMFirstInDialog() {
        val store = PreferenceStore.getInstance("GM16")
        val show = store.getBoolean("SHOW_DIALOG_FIRST_IN", true)
        if (show) {
            val firstInDialog = GMFirstInDialog()
            firstInDialog.show(
                requireFragmentManager(), GMFirstInDialog::class.java.simpleName
            )
        }
    }

    /**
     * Creates the settings badge once; later calls keep the existing drawable, so onResume can
     * call this again and again.
     */
    private fun initSettingBadge() {
        if (mBadgeDrawable == null) {
            mBadgeDrawable = BadgeDrawable.create(requireContext())
            mBadgeDrawable?.run {
                this.isVisible = true
                this.verticalOffset = SizeUtils.dp2px(4f)
                this.horizontalOffset = SizeUtils.dp2px(4f)
                this.badgeGravity = BadgeDrawable.TOP_END
                this.backgroundColor = resources.getColor(R.color.top_right_badge_color)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility", "InflateParams")
    private fun initTabLayout() {
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager
        // 设置Tab的自定义View
        val tabs = TabLayoutMediator(
            tabLayout, viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            val view = layoutInflater.inflate(R.layout.c_tab, null)
            // Each position gets its own title; any position outside the three known pages falls
            // back to the manual title.
            var tabString: String
            when (position) {
                PAGE_ITEM_MANUAL -> {
                    tabString = getString(R.string.er1_manual_operation)
                }

                PAGE_ITEM_REALTIME -> {
                    tabString = getString(R.string.er1_realtime_video)
                }

                PAGE_ITEM_TIMELAPSE -> {
                    tabString = getString(R.string.er1_timelapse_photography)
                }

                else -> {
                    tabString = this.getString(R.string.er1_manual_operation)
                }
            }
            val tabTitleView = view.findViewById<View>(R.id.tab_title) as TextView
            tabTitleView.text = tabString

            // Only the timelapse tab, the last one, shows its right divider.
            if (position == PAGE_ITEM_TIMELAPSE) {
                LogUtils.d("显示延时摄影的边距")
                val pointView = view.findViewById<View>(R.id.divider_right)
                pointView.visibility = View.VISIBLE
            }

            tab.customView = view
        }
        // attach builds the tabs from the adapter, so it must run after initViewPager sets the
        // adapter and before getTabAt is used below.
        tabs.attach()

        // Only records where the strip stopped; the snap itself happens in the touch listener on
        // finger up.
        binding.tabLayout.setOnScrollChangeListener { _: View?, scrollX: Int, _: Int, _: Int, _: Int ->
            currentTabScrollX = scrollX
            currentTabScroll = true
        }

        binding.tabLayout.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event == null) {
                    return false
                }
                // For a drag, the scroll offset is compared with half the first tab's width and
                // then with that plus the second tab's width. With tabs 200 px and 300 px wide,
                // scrollX 90 picks page 0, 350 picks page 1 (limit 100 + 300 = 400) and 450 picks
                // page 2.
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    if (lastTouchEvent == MotionEvent.ACTION_MOVE) {
                        if (currentTabScroll) {
                            // 手指控制滑动
                            if (currentTabScrollX <= (tabManual!!.view.width) / 2) {
                                // 第二个Item和第一个Item的中间位置之前
                                binding.viewPager.setCurrentItem(0, false)
                                mExecutorService.execute(mVibratorRunnable)
                            } else if (currentTabScrollX <= tabManual!!.view.width / 2 + tabRealtime!!.view.width) {
                                binding.viewPager.setCurrentItem(1, false)
                                mExecutorService.execute(mVibratorRunnable)
                            } else {
                                binding.viewPager.setCurrentItem(2, false)
                                mExecutorService.execute(mVibratorRunnable)
                            }

                            // Reset so the next plain tap is sent to isClickTab and is not taken
                            // as another drag.
                            currentTabScroll = false
                            return true
                        } else {
                            // 手指控制点击
                            if (isClickTab(event)) {
                                // Returning true consumes the ACTION_UP, so the TabLayout's own
                                // tap handling does not also change the page.
                                return true
                            }
                        }
                    }
                }
                // Remembered for the next event; returning false lets the TabLayout scroll and
                // select as usual.
                lastTouchEvent = event.actionMasked
                return false
            }

        })

        // Cached after attach so the touch listener can read the tab widths without looking them
        // up on each drag.
        tabManual = binding.tabLayout.getTabAt(PAGE_ITEM_MANUAL)
        tabRealtime = binding.tabLayout.getTabAt(PAGE_ITEM_REALTIME)
        tabTimelapse = binding.tabLayout.getTabAt(PAGE_ITEM_TIMELAPSE)
    }

    private fun initView() {
        // Closing goes through the view model and not through the activity.
        binding.iconOne.setOnClickListener {
            viewModel.finish()
        }

        binding.iconTwo.setOnClickListener {
            // Collects the current page's parameters; any page other than realtime, the manual
            // page included, goes to the timelapse collector.
            binding.iconTwo.isSelected = true
            if (binding.viewPager.currentItem == PAGE_ITEM_REALTIME) {
                mGMPagerAdapter!!.collectRealtimeBean()
            } else {
                mGMPagerAdapter!!.collectTimelapseBean()
            }
            // The favor text is shown with an animation, the icon's selected state is cleared
            // after 800 ms and the text is hidden after 1000 ms.
            animation = AnimationUtils.loadAnimation(context, R.anim.tv_favor_text)
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.startAnimation(animation)
            mHandler.postDelayed({
                binding.iconTwo.isSelected = false
            }, 800)
            mHandler.postDelayed({
                binding.titleText.visibility = View.GONE
            }, 1000)
        }

        binding.iconThree.setOnClickListener {
            // Favorites are indexed from the realtime page: realtime sends 0, timelapse 1 and
            // manual -1.
            val item = binding.viewPager.currentItem - 1
            val intent = Intent(context, GM16FavoritesActivity::class.java)
            intent.putExtra("KEY_PAGER_NUMBER", item)
            // The result comes back in onActivityResult under REQUEST_CODE_FAVORITES.
            startActivityForResult(intent, REQUEST_CODE_FAVORITES)
        }

        binding.iconFour.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("device_mac", App.getInstance().mDevice.mac)
            bundle.putString("current_mac", viewModel.deviceMac)
            bundle.putString("device_name", binding.deviceNameText.text.toString())
            bundle.putParcelable("KEY_DEVICE_VERSION", viewModel.mDeviceVersion)
            bundle.putParcelable("KEY_SERVER_VERSION", viewModel.mServerVersion)
            bundle.putParcelable("KEY_SERVER_JSON", viewModel.mFirmwareJsonObject)
            bundle.putBoolean("KEY_SUPPORT_DIRECTION", true)
            // pageStatus must already be loaded, or the !! throws when the settings icon is
            // tapped.
            bundle.putBoolean("KEY_FORWARD_DIRECTION", viewModel.pageStatus!!.forwardDirection)
            bundle.putBoolean("KEY_SUPPORT_SHOOT_HISTORY", true)
            bundle.putBoolean("KEY_SUPPORT_BATCH_CONTROL", true)
            bundle.putBoolean("KEY_OPEN_BATCH_CONTROL", viewModel.pageStatus!!.openBatchControl)
            bundle.putParcelableArrayList("KEY_BATCH_CONTROL_LIST", viewModel.pageStatus!!.getDeviceList())
            bundle.putBoolean("KEY_SHOW_INSTRUCTIONS", true)
            // Makes onResume re-read the device state after returning from settings, where
            // direction or batch control may have changed.
            viewModel.needRebind = true
            startActivity(SettingActivity::class.java, bundle)
        }
        // The pager must have its adapter before the tab mediator attaches, and the tabs must
        // exist before the first-in dialog covers them.
        initViewPager()
        initTabLayout()
        handleGMFirstInDialog()
    }

    private fun initViewPager() {
        // The adapter is created once and reused if the view is rebuilt.
        if (mGMPagerAdapter == null) {
            mGMPagerAdapter = GMPagerAdapter(childFragmentManager, this.lifecycle)
        }
        // A limit of 2 keeps all three pages alive, so the adapter can push data into pages that
        // are not on screen; with user input off, pages change only through tabs or code.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                LogUtils.e("选择界面 $position" ,viewModel.deviceStatus.currentPage)
                when (position) {
                    PAGE_ITEM_MANUAL -> {
                        binding.topLayout.visibility = View.GONE
                    }

                    PAGE_ITEM_REALTIME -> {
                        // Leaving manual for realtime stops manual control unless the device is
                        // running a non-manual page; the timelapse case below does the same.
                        if (!viewModel.deviceStatus.isRunning || viewModel.deviceStatus.currentPage == PAGE_ITEM_MANUAL) {
                            mGMPagerAdapter!!.stopManual()
                        }
                        binding.topLayout.visibility = View.VISIBLE
                    }

                    PAGE_ITEM_TIMELAPSE -> {
                        if (!viewModel.deviceStatus.isRunning || viewModel.deviceStatus.currentPage == PAGE_ITEM_MANUAL) {
                            mGMPagerAdapter!!.stopManual()
                        }
                        binding.topLayout.visibility = View.VISIBLE
                    }
                }
                // The selected page is written into the saved page state and sent again through
                // mPageChangeEvent, which syncs the page's bean in initEvent.
                if (mGMPagerAdapter != null) {
                    if (viewModel.pageStatus != null) {
                        LogUtils.e("改变页面$position")
                        viewModel.pageStatus!!.currentPage = position
                        viewModel.mPageChangeEvent.value = position
                    }
                }
            }
        })
        // The adapter is set after the callback is registered, so the first page selection is also
        // seen.
        binding.viewPager.adapter = mGMPagerAdapter
    }

    private fun invokeParamByName(paramName: String) {
        // Loads the saved effect by name for the logged-in user's email; querySingle gives null
        // when no row matches, and then nothing changes.
        val effect = SQLite.select()
            .from(UserLightEffect::class.java)
            .where(EffectTable.email.eq(App.getInstance().user.email))
            .and(EffectTable.name.eq(paramName))
            .querySingle()
        if (effect != null) {
            // Type 31 is decoded as realtime parameters and type 32 as timelapse parameters; any
            // other type is ignored.
            if (effect.type == 31) {
                val realtimeBean =
                    GsonUtils.fromJson(effect.effectString, GM16RealtimeBean::class.java)
                LogUtils.e(realtimeBean)
                // The bean replaces the cached one before the page event, so the observer syncs
                // the page from the freshly loaded parameters.
                viewModel.pageStatus!!.realtimeBean = realtimeBean
                viewModel.pageStatus!!.currentPage = PAGE_ITEM_REALTIME
                viewModel.mPageChangeEvent.value = PAGE_ITEM_REALTIME
            } else if (effect.type == 32) {
                val timelapseBean =
                    GsonUtils.fromJson(effect.effectString, GM16TimelapseBean::class.java)
                LogUtils.e(timelapseBean)
                viewModel.pageStatus!!.timelapseBean = timelapseBean
                viewModel.pageStatus!!.currentPage = PAGE_ITEM_TIMELAPSE
                viewModel.mPageChangeEvent.value = PAGE_ITEM_TIMELAPSE
            }
        }
    }

    private fun isClickTab(event: MotionEvent): Boolean {
        // Finds the first tab whose on-screen bounds contain the raw touch point; tabs that are
        // null are skipped.
        var i = 0
        val tabCount = binding.tabLayout.tabCount
        while (i < tabCount) {
            val tabAt = binding.tabLayout.getTabAt(i)
            val interceptTouch = if (tabAt == null) {
                false
            } else {
                isTouchPointInView(
                    tabAt.view, event.rawX,
                    event.rawY
                )
            }
            val tabIndex = i
            if (interceptTouch) {
                LogUtils.e("点击了Tab " + tabAt!!.position)
                // The page switch waits 16 ms, about one frame, so it runs after the current touch
                // event is done.
                binding.viewPager.postDelayed(
                    //Delay一帧点击Tab切换Item
                    {
                        binding.viewPager.setCurrentItem(
                            tabIndex, true
                        )
                    }, 16
                )
                return true
            }
            i++
        }
        return false
    }

    /**
     * Raw event coordinates are matched against the view's position on screen; all four edges
     * count as inside.
     */
    private fun isTouchPointInView(view: View, x: Float, y: Float): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return x >= left && x <= right && y >= top && y <= bottom
    }

    /**
     * Upserts the page state for the connected device's MAC: a missing row is created with type 0,
     * an existing row only gets the new JSON.
     */
    private fun savePageStatus() {
        val devicePageStatus = DeviceStatusRepository.getDevicePageStatus(App.getInstance().mDevice.mac)
        LogUtils.e(viewModel.pageStatus)
        if (devicePageStatus == null) {
            val pageStatus = PageStatusEntity()
            pageStatus.mac = App.getInstance().mDevice.mac
            pageStatus.type = 0
            val pageString = GsonUtils.toJson(viewModel.pageStatus)
            pageStatus.pageString = pageString
            LogUtils.e("保存页面状态 $pageStatus")
            pageStatus.save()
        } else {
            val pageString = GsonUtils.toJson(viewModel.pageStatus)
            devicePageStatus.pageString = pageString
            LogUtils.e("更新页面状态 $devicePageStatus")
            devicePageStatus.update()
        }
    }

    private fun showCauseOfFailureDialog() {
        // The dialog is shown only when it is not already on screen, so repeated taps do not stack
        // copies.
        if (!DialogUtils.isDialogFragmentShowing(mCauseOfFailureDialog)) {
            mCauseOfFailureDialog.show(
                requireFragmentManager(),
                CauseOfFailureDialog::class.java.simpleName
            )
        }
    }

    /**
     * Not cancelable, so the user must choose; the negative button keeps this dialog open while
     * the failure cause dialog shows on top.
     */
    private fun showDisconnectDialog() {
        val disconnectDialog = CommonDialog()
        disconnectDialog.isCancelable = false
        disconnectDialog.setTitle(R.string.v2_dialog_device_disconnect_title)
        disconnectDialog.setMessageText(R.string.v2_dialog_device_disconnect_content)
        disconnectDialog.setOnPositiveButtonListener(R.string.confirm) {
            viewModel.finish()
        }
        disconnectDialog.setOnNegativeButtonListener(R.string.cause_of_failure) { showCauseOfFailureDialog() }
        disconnectDialog.setNegativeNeedDismiss(false)
        disconnectDialog.show(requireFragmentManager(), CommonDialog::class.java.simpleName)
    }

    /**
     * The confirm button checks the network on the IO dispatcher; while still offline the dialog
     * stays open because positive clicks do not dismiss it.
     */
    internal fun showForceUpdateNoNetworkDialog() {
        if (!DialogUtils.isDialogFragmentShowing(mNoNetworkDialog)) {
            mNoNetworkDialog.setTitle(R.string.dialog_firmware_update)
            mNoNetworkDialog.setTitleTextColor(Color.WHITE)
            mNoNetworkDialog.setMessageText(R.string.dialog_firmware_update_message)
            mNoNetworkDialog.setSingleButton(true)
            mNoNetworkDialog.setPositiveNeedDismiss(false)
            mNoNetworkDialog.setOnPositiveButtonListener(R.string.confirm) {
                CoroutineScope(Dispatchers.IO).launch {
                    val isAvailable = NetworkUtils.isAvailable()
                    if (isAvailable) {
                        // Uses the cached device when present, or else the connected device whose
                        // MAC matches regardless of case.
                        val device = if (viewModel.mDevice == null) {
                            BleManager.getInstance().allConnectedDevice.firstOrNull {
                                it.mac.equals(
                                    viewModel.deviceMac,
                                    ignoreCase = true
                                )
                            }
                        } else {
                            viewModel.mDevice
                        }
                        viewModel.getFirmwareInfo(device)
                        mNoNetworkDialog.dismiss()
                    }
                }

            }
            mNoNetworkDialog.show(childFragmentManager, "NoNetworkDialog")
        }
    }

    /**
     * Builds the update dialog's arguments from the view model; the version keys are left out when
     * the server version is unknown, and the download keys only appear when the firmware response
     * has a success status.
     */
    internal fun update() {
        val bundle = Bundle()
        bundle.putString("KEY_MAC", viewModel.deviceMac)
        bundle.putString("KEY_NAME", binding.deviceNameText.text.toString())
        bundle.putString("KEY_FILE_PATH", viewModel.filePath)
        bundle.putParcelable("KEY_DEVICE", viewModel.mDevice)
        if (viewModel.mServerVersion != null) {
            bundle.putInt("KEY_FIRST_VERSION", viewModel.mServerVersion!!.firstVersionCode)
            bundle.putInt("KEY_SECOND_VERSION", viewModel.mServerVersion!!.secondVersionCode)
            bundle.putInt("KEY_THIRD_VERSION", viewModel.mServerVersion!!.thirdVersionCode)
        }
        if (viewModel.mFirmwareJsonObject != null) {
            if (viewModel.mFirmwareJsonObject!!.isResultStatus) {
                bundle.putString(
                    "KEY_DOWNLOAD_URL",
                    viewModel.mFirmwareJsonObject!!.resultData.downloadUrl
                )
                bundle.putLong(
                    "KEY_DOWNLOAD_SIZE",
                    viewModel.mFirmwareJsonObject!!.resultData.packageSize
                )
            }
        }
        // The shared dialog instance gets new arguments only while it is not showing.
        if (!DialogUtils.isDialogFragmentShowing(mFirmwareUpdateDialog)) {
            mFirmwareUpdateDialog.arguments = bundle
            mFirmwareUpdateDialog.show(
                requireFragmentManager(), FirmwareUpdateDialog::class.java.simpleName
            )
        }
    }

    @SuppressLint("WrongConstant")
    override fun initData() {
        super.initData()
        if (activity != null) StatusBarUtils.setStatusBarTranslucent(requireActivity())
        StatusBarUtils.setStatusBarMarginAndHeight(
            binding.titleLayout, 10f, App.getInstance().mApplication
        )
        // From API S the default vibrator comes from VibratorManager; older versions use the
        // vibrator service directly.
        mVibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = requireContext().getSystemService(
                Context.VIBRATOR_MANAGER_SERVICE
            ) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        if (arguments != null) {
            viewModel.deviceMac = requireArguments().getString("mac")
            if (viewModel.deviceMac != null) {
                viewModel.mSoldafenDevice = LightDataHelper.getDeviceByMac(viewModel.deviceMac)
                // A modified name takes priority over the nickname; the device must exist for this
                // MAC or the !! throws.
                binding.deviceNameText.text =
                    if (viewModel.mSoldafenDevice!!.modifiedName == null)
                        viewModel.mSoldafenDevice!!.deviceNickName
                    else viewModel.mSoldafenDevice!!.modifiedName
            }
            // read is called only when arguments exist, so the page state loads only then.
            viewModel.read()
        }
        // Fixed firmware file path under the external storage root, passed to the update dialog as
        // KEY_FILE_PATH.
        viewModel.filePath =
            Environment.getExternalStorageDirectory().absolutePath + File.separator + "SL90_V100.bin"
        registerReceiver()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
        initEvent()
    }

    /**
     * Every observer is bound to the fragment's lifecycle; most of them use mGMPagerAdapter with
     * !!, so the pager must be set up first, which initView does.
     */
    fun initEvent() {
        viewModel.mParentViewModelEvent.observe(this) {
            if (mGMPagerAdapter != null) {
                mGMPagerAdapter!!.setParentViewModel(viewModel)
            }
        }
        viewModel.mConnectStateEvent.observe(this) {
            if (!it) {
                showDisconnectDialog()
            }
        }

        // While the device runs, the pager follows the event and the page is synced from live
        // device beans. Otherwise it goes to the cached page, whose bean is first marked stopped
        // so the page does not show a run that is not happening.
        viewModel.mPageChangeEvent.observe(this) {
            if (mGMPagerAdapter == null) {
                return@observe
            }
            LogUtils.e(viewModel.deviceStatus.isRunning)
            if (viewModel.deviceStatus.isRunning) {
                binding.viewPager.currentItem = it
                when (viewModel.deviceStatus.currentPage) {
                    0 -> {
                        mGMPagerAdapter!!.syncManualFromDevice(viewModel.deviceStatus.manualBean)
                    }

                    1 -> {
                        mGMPagerAdapter!!.syncRealtimeFromDevice(viewModel.deviceStatus.realtimeBean)
                    }

                    2 -> {
                        mGMPagerAdapter!!.syncTimelapseFromDevice(viewModel.deviceStatus.timelapseBean)
                    }
                }
            } else {
                binding.viewPager.currentItem = viewModel.pageStatus!!.currentPage
                when (viewModel.pageStatus!!.currentPage) {
                    0 -> {
                        viewModel.pageStatus!!.manualBean.running = false
                        LogUtils.e(viewModel.pageStatus!!.manualBean)
                        mGMPagerAdapter!!.syncManualFromCache(viewModel.pageStatus!!.manualBean)
                    }

                    1 -> {
                        viewModel.pageStatus!!.realtimeBean.runState = RunningStatus.STOP.status
                        mGMPagerAdapter!!.syncRealtimeFromCache(viewModel.pageStatus!!.realtimeBean)
                    }

                    2 -> {
                        viewModel.pageStatus!!.timelapseBean.runState = RunningStatus.STOP.status
                        mGMPagerAdapter!!.syncTimelapseFromCache(viewModel.pageStatus!!.timelapseBean)
                    }
                }
            }

        }

        // The pair's first value is the page index (0 manual, 1 realtime, 2 timelapse) and the
        // second is the status passed to that page.
        viewModel.mRunningStatusEvent.observe(this) {
            when (it.first) {
                0 -> {
                    mGMPagerAdapter!!.updateManualRunningStatus(it.second)
                }

                1 -> {
                    mGMPagerAdapter!!.updateRealtimeRunningStatus(it.second)
                }

                2 -> {
                    mGMPagerAdapter!!.updateTimelapseRunningStatus(it.second)
                }
            }
        }

        // Only code 1 is acted on, and it stops the realtime page; any other value is ignored.
        viewModel.mForceStopEvent.observe(this) {
            when (it) {
                1 -> {
                    mGMPagerAdapter!!.forceRealtimeStop()
                }
            }
        }

        // The pager moves to the given page, but the switch below uses the cached currentPage,
        // which the page callback updates when the page changes.
        viewModel.mCorrectParamEvent.observe(this) {
            binding.viewPager.setCurrentItem(it)
            val pageStatus = viewModel.pageStatus!!
            when (pageStatus.currentPage) {
                PAGE_ITEM_MANUAL -> {
                    pageStatus.manualBean.running = false
                    mGMPagerAdapter!!.syncCorrectManualParam(pageStatus.manualBean)
                }

                PAGE_ITEM_REALTIME -> {
                    pageStatus.realtimeBean.runState = RunningStatus.STOP.status
                    mGMPagerAdapter!!.syncCorrectRealtimeParam(pageStatus.realtimeBean)
                }

                PAGE_ITEM_TIMELAPSE -> {
                    pageStatus.timelapseBean.runState = RunningStatus.STOP.status
                    mGMPagerAdapter!!.syncCorrectTimelapseParam(pageStatus.timelapseBean)
                }
            }
        }

        // Slow status goes only to the page on screen, and only for manual and realtime; on
        // timelapse it is dropped.
        viewModel.mSlowStatusEvent.observe(this) {
            when (binding.viewPager.currentItem) {
                PAGE_ITEM_MANUAL -> {
                    mGMPagerAdapter!!.updateManualSlowStatus(it)
                }

                PAGE_ITEM_REALTIME -> {
                    mGMPagerAdapter!!.updateRealtimeSlowStatus(it)
                }
            }
        }

        viewModel.mRealtimeCountDownEvent.observe(this) {
            mGMPagerAdapter!!.updateRealtimeCountDown(it)
        }

        viewModel.mTimelapseTotalTimeEvent.observe(this) {
            mGMPagerAdapter!!.updateTimelapseTotalTime(it)
        }

        viewModel.mTimelapseCountDownEvent.observe(this) {
            mGMPagerAdapter!!.updateTimelapseCountDown(it)
        }

        // The fixed-point countdown uses the same timelapse countdown update as the normal
        // countdown.
        viewModel.mTimelapseFixedPointCountDownEvent.observe(this) {
            mGMPagerAdapter!!.updateTimelapseCountDown(it)
        }

        // The network check runs on IO and the UI step on Main; online shows the update dialog
        // only when the view model allows an update, offline shows the no-network dialog.
        viewModel.mForceUpdateEvent.observe(this) {
            if (!it) return@observe
            CoroutineScope(Dispatchers.IO).launch {
                val isAvailable = NetworkUtils.isAvailable()
                launch(Dispatchers.Main) {
                    if (isAvailable) {
                        if (viewModel.canUpdate) {
                            update()
                        }
                    } else {
                        showForceUpdateNoNetworkDialog()
                    }
                }
            }

        }
    }

    /**
     * Re-reads the device state once after settings (needRebind), then looks up the BLE device by
     * the cached value or by MAC.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel != null) {
            if (viewModel.needRebind) {
                viewModel.read()
                viewModel.needRebind = false
            }

            mGMPagerAdapter?.updateTimelapseStartActivityState()
        }
        val device: BleDevice?
        if (viewModel != null) {
            LogUtils.e("ER1设备物理地址 " + viewModel.deviceMac)
            device = if (viewModel.mDevice == null) {
                BleManager.getInstance()
                    .allConnectedDevice
                    .find { device -> device.mac.equals(viewModel.deviceMac, ignoreCase = true) }
            } else {
                viewModel.mDevice
            }
            LogUtils.e(device)
            if (device != null) {
                // For a connected device, firmware info is fetched and the device info command is
                // written 200 ms later on the main handler.
                if (BleManager.getInstance().isConnected(device)) {
                    viewModel.mDevice = device
                    viewModel.getFirmwareInfo(device)
                    val deviceInfo = BleDeviceControl.getInstance().deviceInfo
                    mHandler.postDelayed({
                        BleDeviceControl.getInstance().write(deviceInfo, device)
                    }, 200)
                    // The settings icon gets the badge when an update is available and loses it
                    // when not; initSettingBadge makes sure the drawable exists before the !!.
                    viewModel.mCanUpdateEvent.observe(this) {
                        initSettingBadge()
                        if (it) BadgeUtils.attachBadgeDrawable(
                            mBadgeDrawable!!, binding.iconFour
                        )
                        else BadgeUtils.detachBadgeDrawable(
                            mBadgeDrawable!!, binding.iconFour
                        )
                    }
                }
            }
        }
    }


    /**
     * Saved on every pause, so the state survives leaving for settings or favorites and the
     * process being killed.
     */
    override fun onPause() {
        super.onPause()
        savePageStatus()
    }

    /**
     * Only an OK result from favorites with a parameter name loads a saved effect; cancels and
     * missing extras do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_FAVORITES) {
                data?.let {
                    val paramName = data.getStringExtra("KEY_PARAM_NAME")
                    if (paramName != null) {
                        invokeParamByName(paramName)
                    }
                }
            }
        }
    }


    /**
     * 注册广播
     */
    private fun registerReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_SHOW_SETTING)
        intentFilter.addAction(ACTION_HIDE_SETTING)
        intentFilter.addAction(ACTION_SHOW_TAB_LAYOUT)
        intentFilter.addAction(ACTION_HIDE_TAB_LAYOUT)
        intentFilter.addAction(ACTION_SHOW_COLLECTION_LAYOUT)
        intentFilter.addAction(ACTION_HIDE_COLLECTION_LAYOUT)
        intentFilter.addAction(ACTION_CHANGE_COLLECTION_ICON)
        // From API O the three-argument overload with an export flag is used; older versions use
        // the two-argument form. Registration is on the activity, so onDestroy must unregister on
        // the same activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireActivity().registerReceiver(
                mBroadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED
            )
        } else requireActivity().registerReceiver(mBroadcastReceiver, intentFilter)
    }

    /**
     * 解注册广播
     */
    private fun unregisterReceiver() {
        requireActivity().unregisterReceiver(mBroadcastReceiver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When another screen renames the device, the title is refreshed from the stored device,
        // with the same modified-name-first rule as initData.
        Messenger.getDefault().register(
            this,
            "messenger_update_control_page_name"
        ) {
            val device = LightDataHelper.getDeviceByMac(viewModel.deviceMac)
            if (device != null) {
                binding.deviceNameText.text =
                    if (device.modifiedName == null) device.deviceNickName
                    else device.modifiedName
            }
        }
    }

    /**
     * Both registrations made by this fragment are removed here, paired with onCreate and
     * initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        Messenger.getDefault().unregister(this)
        unregisterReceiver()
    }

    companion object {
        /**
         * Request code that ties the favorites result back to invokeParamByName.
         */
        const val REQUEST_CODE_FAVORITES = 1

        const val ACTION_CHANGE_COLLECTION_ICON: String = "ACTION_CHANGE_COLLECTION_ICON"
        const val ACTION_SHOW_COLLECTION_LAYOUT: String = "ACTION_SHOW_COLLECTION_LAYOUT"
        const val ACTION_HIDE_COLLECTION_LAYOUT: String = "ACTION_HIDE_COLLECTION_LAYOUT"
        const val ACTION_SHOW_TAB_LAYOUT: String = "ACTION_SHOW_TAB_LAYOUT"
        const val ACTION_HIDE_TAB_LAYOUT: String = "ACTION_HIDE_TAB_LAYOUT"
        const val ACTION_SHOW_SETTING: String = "ACTION_SHOW_SETTING"
        const val ACTION_HIDE_SETTING: String = "ACTION_HIDE_SETTING"

        const val BUNDLE_KEY_FIRST_VERSION: String = "BUNDLE_KEY_FIRST_VERSION"
        const val BUNDLE_KEY_SECOND_VERSION: String = "BUNDLE_KEY_SECOND_VERSION"
        const val BUNDLE_KEY_THIRD_VERSION: String = "BUNDLE_KEY_THIRD_VERSION"
        /**
         * Page indices match the adapter's positions and the numeric cases used in the observers.
         */
        const val PAGE_ITEM_MANUAL: Int = 0
        const val PAGE_ITEM_REALTIME: Int = 1
        const val PAGE_ITEM_TIMELAPSE: Int = 2
    }
}
