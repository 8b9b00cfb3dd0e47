package soldafen.nginx.annularlight.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.LogUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.coroutines.launch
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.ui.adapter.SceneDeviceAdapter
import soldafen.nginx.annularlight.ui.adapter.SceneGroupAdapter
import soldafen.nginx.annularlight.utils.NavigationViewHelper
import soldafen.nginx.annularlight.viewmodel.SceneViewModel
import unnamed.ContextDrawables
import unnamed.FragmentSceneBinding
import unnamed.PreferenceStore
import unnamed.ReconnectDialog
import unnamed.SpacingItemDecoration
import unnamed.dp2px

class SceneFragment : PortraitBaseFragment<FragmentSceneBinding, SceneViewModel>() {

    companion object

    private val sceneDeviceAdapter: SceneDeviceAdapter = SceneDeviceAdapter()
    internal val sceneGroupAdapter: SceneGroupAdapter = SceneGroupAdapter()
    private val reconnectDialog: ReconnectDialog = ReconnectDialog()
    @SuppressLint("HandlerLeak")
    private lateinit var mUiHandler: Handler

    private var isAiWebComplete = false // ai网页是否加载完成
    private var sendAdvance = false // 当在ai网页加载完成前，就提前点击了发送的按钮，此时需要等待，记录在此处，等ai加载完成之后立即发送

    @SuppressLint("NotifyDataSetChanged")
    private fun initDataEvent() {
        viewModel.showDialogEvent.observe(this,
            { showValue ->
                showValue.let {
                    // The event is reset to false before the dialog is shown, so a re-delivered
                    // value does not open it a second time. A null value throws here.
                    if (showValue!!) {
                        viewModel.showDialogEvent.value = false
                        showAppStart()
                    } else {
                        LogUtils.e("showDialogEvent--->不展示")
                    }
                }
            })

        viewModel.showAiEvent.observe(this,
            { showValue ->
                Log.e("SceneFragment", "initDataEvent: showAiEvent showValue-->${showValue}")
                when (showValue) {
                    0 -> {// 关闭AI界面
                        // The "ai_show" preference is written before the views change, so the
                        // stored state matches the last event received. Values other than 0 and 1
                        // change nothing.
                        PreferenceStore.getInstance().put("ai_show", false)
                        binding.aiFloatingView.visibility = View.GONE
                        binding.aiEntryView.visibility = View.GONE
                    }
                    1 -> {// 打开AI界面
                        PreferenceStore.getInstance().put("ai_show", true)
                        initAiDialog();
                        // In a demo scene both AI views stay hidden whatever the stored
                        // preferences say.
                        if (!App.getInstance().currentScene.isDemoScene) {
                            // The floating button's visibility follows "ai_show_floating", which
                            // defaults to true, while the entry view is shown in every non-demo
                            // scene.
                            if (PreferenceStore.getInstance().getBoolean("ai_show_floating", true)) {
                                binding.aiFloatingView.visibility = View.VISIBLE
                                if (PreferenceStore.getInstance().getBoolean("ai_prompt_1", true)) {
                                    // The first prompt is posted 50 ms later instead of run at
                                    // once, and only while the "ai_prompt_1" preference is still
                                    // true.
                                    mUiHandler.postDelayed({ initAiPrompt() }, 50)
                                }
                                setAiPosition()
                            } else {
                                binding.aiFloatingView.visibility = View.GONE
                            }
                            binding.aiEntryView.visibility = View.VISIBLE
                        } else {
                            binding.aiFloatingView.visibility = View.GONE
                            binding.aiEntryView.visibility = View.GONE
                        }
                    }
                }
            }
        )

        viewModel.showReconnectEvent.observe(this, { showValue ->
            showValue.let {
                // A reconnect event raised right after a delete from the control screen only hides
                // the dialog. The flag is then cleared so that only that one event is skipped.
                if (showValue!! && !viewModel.isFromControlDelete) {
                    showReconnectDialog()
                } else {
                    hideReconnectDialog()
                }
                viewModel.isFromControlDelete = false
            }
        })

        viewModel.reconnectProgressEvent.observe(this, {
            // 动态更新进度
            reconnectDialog.setProgress(viewModel.reconnectSuccessNum, viewModel.reconnectFailNum, viewModel.reconnectTotalNum)
        })

        viewModel.refreshEvent.observe(this,
            {
                updateSceneInfo()
            })

        viewModel.refreshPowerStatusEvent.observe(this,
            {
                // 刷新灯的开关状态
                Log.e("SceneFragment", "initDataEvent: 刷新灯的开关状态************")
                // The adapters are given the view model's lists again before the full refresh, so
                // any list instance that was replaced is picked up.
                sceneDeviceAdapter.setDeviceList(viewModel.deviceList)
                sceneDeviceAdapter.notifyDataSetChanged()
                sceneGroupAdapter.setGroupList(viewModel.groupList)
                sceneGroupAdapter.notifyDataSetChanged()
            })

        viewModel.loadingEvent.observe(
            this,
            { loadingValue ->
                loadingValue.let {
                    if (loadingValue!!) {
                        showFusionLoadingMaskLayer()
                    } else {
                        hideFusionLoadingMaskLayer()
                    }
                }
            })

        viewModel.showSL90TipEvent.observe(this, { showTipValue ->
            showTipValue.let {
                if (showTipValue!!) {
                    showSL90TipDialog()
                }
            }
        })

        viewModel.noNetWorkEvent.observe(this) {
            showForceUpdateNoNetworkDialog()
        }

        viewModel.notifyAiDeviceOnlineStatusEvent.observe(this) {
            lifecycleScope.launch {
                // The AI entry is the device-list row whose deviceId is 999999999; its online flag
                // follows the current scene's onLine being 1, and nothing happens when no such row
                // exists.
                when (val result = sceneDeviceAdapter.getDeviceList().find { it.deviceId == 999999999 }) {
                    null -> {
                    }
                    else -> {
                        result.onLine = App.getInstance().currentScene.onLine == 1
                        sceneDeviceAdapter.notifyItemChanged(sceneDeviceAdapter.getDeviceList().indexOfFirst {
                            it.deviceId == 999999999
                        })
                    }
                }
            }
        }

        // Ignored while the AI panel toggle is already selected. If the AI page has not finished
        // loading, the send is recorded in sendAdvance so it can go out once loading completes,
        // and the panel is opened either way.
        viewModel.aiSendEvent.observe(this) {
            if (binding.aiToggleView.isSelected) return@observe
            if (isAiWebComplete) {
                sendMsgToAi()
            } else {
                sendAdvance = true
            }
            openAi()
        }
    }

    private fun initNavigationViewEvent() {
        binding.drawerLayout.apply {
            // The drawer opens only from the menu button, where permissions are checked first.
            setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)//禁止从边缘拖动打开
        }
        //添加侧滑页的监听
        NavigationViewHelper(this.requireContext(), binding.navigationView).let { navigationViewHelper ->
            navigationViewHelper.setNavigationViewListener(object : NavigationViewHelper.NavigationViewListener {
                override fun onMySceneClick() {
                    viewModel.finish()
                    this@SceneFragment.startContainerActivity(SceneMainFragment::class.java.canonicalName)
                }

                override fun onPersonalCenterClick() {
                    viewModel.finish()
                    this@SceneFragment.startContainerActivity(FusionMineFragment::class.java.canonicalName)
                }

                override fun onSceneItemClick(position: Int, scene: SoldafenScene) {
                    //点击当前场景
                    if (scene.sceneId == viewModel.scene.value!!.sceneId) {
                        binding.drawerLayout.close()
                        return
                    }

                    viewModel.finish()//退出当前场景
                    val bundle = Bundle()
                    bundle.putParcelable("KEY_SCENE", scene)
                    // The current scene is set before the new screen starts, so code that reads
                    // App's currentScene while it starts sees the chosen scene.
                    App.getInstance().currentScene = scene
                    this@SceneFragment.startContainerActivity(SceneFragment::class.java.canonicalName, bundle)
                }

                override fun onCloseClick() {
                    binding.drawerLayout.close()
                }
            })

            //打开左侧菜单
            binding.menuButton.setOnClickListener {
                navigationViewHelper.refreshScene()
                val helper = RxPermissions(this@SceneFragment)
                // From Android 12 on, the drawer needs both the Bluetooth scan and connect
                // permissions; on older releases, fine location is required. Without them the
                // permission check runs instead and the drawer stays closed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (helper.isGranted(Manifest.permission.BLUETOOTH_SCAN) && helper.isGranted(Manifest.permission.BLUETOOTH_CONNECT)) {
                        binding.drawerLayout.open()
                    } else {
                        checkNavigationPermissions()
                    }
                } else {
                    if (helper.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        binding.drawerLayout.open()
                    } else {
                        checkNavigationPermissions()
                    }
                }
            }
        }
    }

    private fun initView() {
        val divideHeight = 10f.dp2px()

        binding.deviceRecyclerView.apply {
            setHasFixedSize(false)
            (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // Vertical scrolling is turned off for the two-column grid, so the device list cannot
            // scroll by itself.
            layoutManager = object : GridLayoutManager(requireContext(), 2) {
                override fun canScrollVertically(): Boolean = false
            }
            addItemDecoration(SpacingItemDecoration(2, divideHeight, false))
            sceneDeviceAdapter.setDeviceList(viewModel.deviceList)
            adapter = sceneDeviceAdapter
        }
        binding.groupRecyclerView.apply {
            setHasFixedSize(false)
            (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(requireContext())
            val divideLine = DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL)
            // If the dashed-line drawable cannot be loaded, the divider keeps its default
            // drawable.
            ContextDrawables.getDrawable(this.context, R.drawable.shape_dash_line)?.let {
                divideLine.setDrawable(it)
            }
            addItemDecoration(divideLine)
            sceneGroupAdapter.setGroupList(viewModel.groupList)
            adapter = sceneGroupAdapter
        }
        binding.hiddenView.visibility = View.GONE
        binding.hiddenLayout.visibility = View.GONE
    }
}
