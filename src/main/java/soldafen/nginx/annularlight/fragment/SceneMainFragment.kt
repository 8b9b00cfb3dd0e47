/*
 * Shows the user's scenes in a list, opens a tapped scene in a container activity, and offers
 * rename, delete or hide-demo actions from a per-item bottom sheet. The view model owns sceneList
 * and currentScene: item handlers reload the list and set currentScene, and the dialogs opened
 * afterwards act on that scene. initData fills the adapter once, initViewObservable wires the
 * views and listeners, and onResume and refreshSceneEvent reload the list and redraw it. A
 * back-press callback registered in onAttach exits the app only on a second press within 2000 ms.
 */
package soldafen.nginx.annularlight.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.BR
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.db.DataSyncStatus
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.httpservice.DataSyncUtils
import soldafen.nginx.annularlight.utils.NavigationViewHelper
import soldafen.nginx.annularlight.viewmodel.SceneMainViewModel

import unnamed.DeleteSceneDialog
import unnamed.LightDataHelper
import unnamed.LightDevice2
import unnamed.RenameDialog
import unnamed.SceneMainAdapter
import unnamed.SceneMainBindingBase
import unnamed.DemoHideBottomSheet
import unnamed.SceneOptionsSheet
import unnamed.KeyValueCache
import unnamed.CommonDialog
import unnamed.AppManager
import com.blankj.utilcode.util.StringUtils
import unnamed.StatusBarUtils

class SceneMainFragment : PortraitBaseFragment<SceneMainBindingBase, SceneMainViewModel>() {

    /**
     * Fed from viewModel.sceneList through setDataList; every handler that changes scenes calls
     * notifyDataSetChanged afterwards so the rows are redrawn.
     */
    private val mSceneMainAdapter = SceneMainAdapter()
    /**
     * Time of the last back press that showed the toast; starting at 0 means the first press
     * always shows the toast, because the current time minus 0 exceeds 2000.
     */
    private var exitTime: Long = 0


    /**
     * 为演示场景创建分组并添加三个示例设备
     */
    private fun addDemoDate(scene: SoldafenScene) {
        // Collects the three devices so they can be linked to the group in a single call at the
        // end.
        val mList = java.util.ArrayList<LightDevice2>()

        // The group is created first because each device needs its groupId before it is saved.
        val groupEntity = viewModel.createGroup(scene)

        // Each device belongs to the current user's email, is marked powered on and collected, and
        // is saved before being linked to the group.
        val device1 = LightDevice2(App.getInstance().user.email,"RGB1","AA:AA:AA:AA:01", 8)
        device1.sceneId = scene.sceneId
        device1.groupId = groupEntity.groupId
        device1.addGroupId(groupEntity.groupId)
        device1.isSwitchPower = true
        device1.isCollect = true
        device1.save()

        val device2 = LightDevice2(App.getInstance().user.email,"RGB C80","AA:AA:AA:AA:02", 21)
        device2.sceneId = scene.sceneId
        device2.groupId = groupEntity.groupId
        device2.addGroupId(groupEntity.groupId)
        device2.isSwitchPower = true
        device2.isCollect = true
        device2.save()

        val device3 = LightDevice2(App.getInstance().user.email,"GL1 Pro","AA:AA:AA:AA:03", 33)
        device3.sceneId = scene.sceneId
        device3.groupId = groupEntity.groupId
        device3.addGroupId(groupEntity.groupId)
        device3.isSwitchPower = true
        device3.isCollect = true
        device3.save()

        mList.add(device1)
        mList.add(device2)
        mList.add(device3)
        // Links the saved devices to the demo group after all three exist.
        LightDataHelper.addDeviceToGroup(mList, groupEntity)
    }
    private fun initEvent() {
        // Reloads the list before indexing so position is read against the current data rather
        // than an earlier copy.
        mSceneMainAdapter.setOnItemClickListener { position: Int ->
            viewModel.loadSceneList()

            val scene = viewModel.sceneList[position]
            viewModel.currentScene = scene
            LogUtils.e(scene)

            if(scene.isDemoScene){
                // The demo scene's name is replaced in memory with the localized string on every
                // open; it is not saved here.
                scene.sceneName = getString(R.string.scene_demo)
                // Defaults to true, so the demo devices are created only on the first open ever;
                // the flag is cleared before they are added, so a later open never adds them
                // twice.
                val isFirstOpenDemo = KeyValueCache.getInstance().getBoolean("isFirstOpenDemo",true)
                if(isFirstOpenDemo){
                    KeyValueCache.getInstance().put("isFirstOpenDemo",false)
                    addDemoDate(scene)
                }
                val mBundle = Bundle()
                mBundle.putParcelable("KEY_SCENE", scene)
                App.getInstance().currentScene = scene

                if (App.getInstance().user.isGuestMode) {
                    // A demo scene is not remembered as the recent scene: the mode-specific key is
                    // set to an empty value instead of the scene's JSON.
                    KeyValueCache.getInstance().put("recent_scene_guestmode", "")
                } else {
                    KeyValueCache.getInstance().put("recent_scene_loginmode", "")
                }

                startContainerActivity(SceneFragment::class.java.canonicalName, mBundle)
            }else{
                val mBundle = Bundle()
                mBundle.putParcelable("KEY_SCENE", scene)
                App.getInstance().currentScene = scene

                // A normal scene is serialized to JSON and stored as the recent scene under the
                // guest or login key, depending on the user's mode.
                val jsonValue = GsonUtils.toJson(scene)
                if (App.getInstance().user.isGuestMode) {
                    KeyValueCache.getInstance().put("recent_scene_guestmode", jsonValue)
                } else {
                    KeyValueCache.getInstance().put("recent_scene_loginmode", jsonValue)
                }

                startContainerActivity(SceneFragment::class.java.canonicalName, mBundle)
            }
        }

        // Sets currentScene here because the rename and delete dialogs opened from the sheet read
        // it later; demo scenes get only the hide option.
        mSceneMainAdapter.setOnItemMoreClickListener { position: Int ->
            viewModel.loadSceneList()
            val scene = viewModel.sceneList[position]
            viewModel.currentScene = scene
            LogUtils.e(scene)
            if(scene.isDemoScene){
                showSceneMoreForDemoBottomSheet()
            }else{
                showSceneMoreBottomSheet()
            }
        }

        // Lets the view model ask for a reload and a full redraw of the list.
        viewModel.refreshSceneEvent.observe(this) {
            refreshScene()
        }
    }
    private fun initNavigationViewEvent(){
        // Locking closed stops the drawer from being swiped open, so only the firstImage click
        // below opens it.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        val mNavigationViewHelper = NavigationViewHelper(requireContext(), binding.navigationView)
        mNavigationViewHelper.setNavigationViewListener(object : NavigationViewHelper.NavigationViewListener {
            override fun onPersonalCenterClick() {
                viewModel.finish()
                startContainerActivity(FusionMineFragment::class.java.canonicalName)
            }
            override fun onSceneItemClick(position: Int, scene: SoldafenScene) {
                viewModel.finish()
                val mBundle = Bundle()
                mBundle.putParcelable("KEY_SCENE", scene)
                App.getInstance().currentScene = scene
                // Unlike a list tap, opening a scene from the drawer does not update the
                // recent-scene cache.
                startContainerActivity(SceneFragment::class.java.canonicalName, mBundle)
            }
            override fun onCloseClick() {
                binding.drawerLayout.close()
            }
            override fun onMySceneClick() {
                binding.drawerLayout.close()
            }
        })

        binding.firstImage.setOnClickListener {
            // Reloads the drawer's scene list before opening, so scenes added or removed since the
            // last open are shown.
            mNavigationViewHelper.refreshScene()
            binding.drawerLayout.open();
        }
    }
    private fun initView() {
        binding.secondImage.setOnClickListener {
            // When the limit is reached, no scene is added and only a toast is shown.
            val canAddScene = viewModel.canAddNewScene()
            if(canAddScene){
                viewModel.addNewScene()
                mSceneMainAdapter.notifyDataSetChanged()
            }else{
                ToastUtils.showShort(R.string.scene_count_overflow)
            }
        }
        val recyclerView = binding.recyclerView
        recyclerView.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = mLayoutManager
        val dividerItemDecoration = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        val drawable = recyclerView.context.getDrawable(R.drawable.custom_division_line_light)
        // The custom divider is used only when the drawable resolves; otherwise the decoration
        // keeps its default divider.
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable)
        }
        recyclerView.addItemDecoration(dividerItemDecoration)
        recyclerView.adapter = mSceneMainAdapter
    }

    /**
     * Reloads from the view model and hands the new list to the adapter before redrawing.
     */
    private fun refreshScene() {
        viewModel.loadSceneList()
        mSceneMainAdapter.setDataList(viewModel.sceneList)
        mSceneMainAdapter.notifyDataSetChanged()
    }

    /**
     * [DeleteSceneDialog]
     */
    private fun showDeleteSceneDialog() {
        val dialog = DeleteSceneDialog()
        dialog.setTipMessage(getString(R.string.scene_delete_scene_prompt))
        dialog.setOnSureListener {
            // If no scene was selected, confirming does nothing.
            val scene = viewModel.currentScene ?: return@setOnSureListener
            // The scene is deleted through the view model, removed from the shown list and
            // redrawn, and only then is a silent sync started.
            viewModel.fullDeleteScene(scene)
            viewModel.sceneList.remove(scene)
            mSceneMainAdapter.notifyDataSetChanged()
            DataSyncUtils.syncSilently()
        }
        dialog.setOnCancelListener { }
        dialog.show(requireFragmentManager(), DeleteSceneDialog::class.java.simpleName)
    }

    private fun showHideDemoTipsDialog(){
        val dialog = CommonDialog()
        dialog.setMessageText(R.string.tips_show_demo)
        dialog.setSingleButton(true)
        dialog.setOnPositiveButtonListener(R.string.OK){ }
        dialog.show(requireFragmentManager(), CommonDialog::class.java.simpleName)
    }

    /**
     * [RenameDialog]
     */
    private fun showRenameDialog() {
        val dialog = RenameDialog()
        // Relies on currentScene having been set by the more-button handler before this sheet was
        // shown.
        dialog.setFirstName(viewModel.currentScene!!.sceneName)
        dialog.setLimitNumber(20)
        dialog.setOnRenameListener(RenameDialog.OnRenameListener{
            val newName = dialog.finalName
            // Saving happens only when the name changed and the cleaned name from
            // getSceneUsefulName is not blank.
            if (!StringUtils.equals(newName, dialog.firstName)) {
                val savedName = LightDataHelper.getSceneUsefulName(newName)
                if (viewModel.currentScene != null && savedName.trim().isNotEmpty()) {
                    viewModel.currentScene!!.sceneName = savedName
                    // A scene still marked ADD stays ADD so the sync still treats it as new; any
                    // other status, such as a synced scene, becomes EDIT so the rename is
                    // uploaded.
                    if (viewModel.currentScene!!.realStatus != DataSyncStatus.ADD.code) viewModel.currentScene!!.realStatus = DataSyncStatus.EDIT.code
                    viewModel.currentScene!!.update()
                    DataSyncUtils.syncSceneSilently()
                }
            }
            // The dialog closes and the list redraws whether or not anything was saved.
            dialog.dismiss()
            mSceneMainAdapter.notifyDataSetChanged()
        })
        dialog.show(requireFragmentManager(), RenameDialog::class.java.simpleName)
    }

    /**
     * [SceneOptionsSheet]
     */
    private fun showSceneMoreBottomSheet(){
        val dialog = SceneOptionsSheet()
        dialog.setOnRenameListener {
            showRenameDialog()
        }
        dialog.setOnDeleteSceneListener{
            showDeleteSceneDialog()
        }
        dialog.show(requireFragmentManager(), SceneOptionsSheet::class.java.simpleName)
    }

    /**
     * [DemoHideBottomSheet]
     */
    private fun showSceneMoreForDemoBottomSheet(){
        val dialog = DemoHideBottomSheet()
        dialog.setOnHideDemoListener{
            // Hides the demo, redraws the list, then tells the user through a one-button tip.
            viewModel.hideDemo()
            mSceneMainAdapter.notifyDataSetChanged()
            showHideDemoTipsDialog()
        }
        dialog.show(requireFragmentManager(), DemoHideBottomSheet::class.java.simpleName)
    }

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_scene_main
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        activity?.let {
            StatusBarUtils.setStatusBarTranslucent(it)
        }
        // Offsets firstImage below the translucent status bar, using 10f as its margin value.
        StatusBarUtils.setStatusBarMarginAndHeight(binding.firstImage,10f, App.getInstance().mApplication)
        // Loads the scenes for the first time so the adapter has data before the view is wired.
        viewModel.loadSceneList()
        mSceneMainAdapter.setDataList(viewModel.sceneList)
    }
    override fun initViewObservable() {
        super.initViewObservable()
        // initView attaches the adapter first; initEvent then sets its click listeners and the
        // refresh observer.
        initView()
        initEvent()
        initNavigationViewEvent()
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        //监听返回键逻辑
        val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // For example, with exitTime 0, a press at 5000 ms shows the toast and sets
                // exitTime to 5000; a press at 6500 ms (1500 ms later) exits, while a press at
                // 7500 ms (2500 ms later) shows the toast again.
                if (System.currentTimeMillis() - exitTime > 2000) {
                    ToastUtils.showShort(getString(R.string.main_press_back_button))
                    exitTime = System.currentTimeMillis()
                } else {
                    App.getInstance().exit()
                    AppManager.getAppManager().AppExit()
                }
            }
        }
        // Registered with this fragment as the lifecycle owner, so the callback stays tied to the
        // fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to this screen, so changes made in the opened scene screen
        // appear in the list.
        refreshScene()
    }
}
