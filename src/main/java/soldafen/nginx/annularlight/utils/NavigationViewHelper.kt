/*
 * Inflates a sidebar into the given parent, lists the saved scenes in a RecyclerView and passes
 * clicks on to a NavigationViewListener. Construction runs initView, which places the close button
 * below the status bar, loads the scenes and wires every click handler. A scene click stores that
 * scene as the recent scene in KeyValueCache, under a key chosen by guest or login mode. The first
 * time the demo scene is opened, it is seeded with a new group and three sample lights.
 * refreshScene reloads the list after the stored data changes.
 */
package soldafen.nginx.annularlight.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.GsonUtils

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.activity.WebActivity
import soldafen.nginx.annularlight.db.DataSyncStatus
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene

import unnamed.DensityUtils2
import unnamed.GroupEntity
import unnamed.KeyValueCache
import unnamed.LayoutSidebarBinding
import unnamed.LightDataHelper
import unnamed.LightDevice2
import unnamed.SceneMainAdapter
import com.blankj.utilcode.util.StringUtils

class NavigationViewHelper(
    private val context: Context,
    parent: ViewGroup,
) {
    /**
     * attachToRoot is true, so the sidebar root is added to parent as soon as this helper is
     * constructed.
     */
    private val binding: LayoutSidebarBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_sidebar, parent, true)
    private val adapter = SceneMainAdapter()
    /**
     * Item-click positions index into this list, so it must keep the order that was handed to the
     * adapter.
     */
    private val sceneList = ArrayList<SoldafenScene>()
    /**
     * Every click handler reads this lateinit field, so setNavigationViewListener must be called
     * before the user can tap anything, or the access throws UninitializedPropertyAccessException.
     */
    private lateinit var navigationViewListener: NavigationViewListener

    // Fills the demo scene with three sample lights in a new group
    private fun addDemoDate(scene: SoldafenScene) {
        val devices = ArrayList<LightDevice2>()
        // The group is created and saved first so that its groupId exists before any light refers
        // to it.
        val group: GroupEntity = createGroup(scene)

        val light0 = LightDevice2(
            App.getInstance().user.email,
            "RGB1",
            "AA:AA:AA:AA:AA:01",
            8
        )
        light0.sceneId = scene.sceneId
        light0.groupId = group.groupId
        // Each light gets the group both as its groupId field and through addGroupId, and is saved
        // before the group link below.
        light0.addGroupId(group.groupId)
        light0.isSwitchPower = true
        light0.isCollect = true
        light0.save()

        val light1 = LightDevice2(
            App.getInstance().user.email,
            "RGB C80",
            "AA:AA:AA:AA:AA:02",
            21
        )
        light1.sceneId = scene.sceneId
        light1.groupId = group.groupId
        light1.addGroupId(group.groupId)
        light1.isSwitchPower = true
        light1.isCollect = true
        light1.save()

        val light2 = LightDevice2(
            App.getInstance().user.email,
            "GL1 Pro",
            "AA:AA:AA:AA:AA:03",
            33
        )
        light2.sceneId = scene.sceneId
        light2.groupId = group.groupId
        light2.addGroupId(group.groupId)
        light2.isSwitchPower = true
        light2.isCollect = true
        light2.save()
        devices.add(light0)
        devices.add(light1)
        devices.add(light2)
        // The three lights are already saved at this point, so the helper links stored rows to the
        // stored group.
        LightDataHelper.addDeviceToGroup(devices, group)
    }

    /**
     * init runs after the property initializers above, so binding and adapter exist when initView
     * uses them.
     */
    init {
        initView()
    }

    private fun initView() {
        val close = binding.ivClose
        val closeLp = LinearLayout.LayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.dp_55),
            context.resources.getDimensionPixelSize(R.dimen.dp_55)
        )
        closeLp.marginStart = context.resources.getDimensionPixelSize(R.dimen.dp_8)
        // The top margin is the status bar height plus dp_8. For example, a 72px status bar plus a
        // 24px dp_8 gives 96px, which keeps the button clear of the status bar.
        closeLp.topMargin = (DensityUtils2.getStatusBarHeight(context)
                + context.resources.getDimensionPixelSize(R.dimen.dp_8))
        close.layoutParams = closeLp
        // The scenes are loaded before setDataList so that the adapter receives a filled list.
        loadSceneList()
        adapter.setDataList(sceneList)
        binding.rvScene.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            val dividerItemDecoration =
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            val drawable = context.getDrawable(R.drawable.bg_divider)
            if (drawable != null) {
                dividerItemDecoration.setDrawable(drawable)
            }
            addItemDecoration(dividerItemDecoration)
            adapter = this@NavigationViewHelper.adapter
        }

        binding.ivClose.setOnClickListener {
            navigationViewListener.onCloseClick()
        }
        binding.tvPersonalCenter.setOnClickListener {
            navigationViewListener.onPersonalCenterClick()
        }
        binding.tvMyScene.setOnClickListener {
            navigationViewListener.onMySceneClick()
        }
        binding.tvOfficialWebsite.setOnClickListener {
            context.startActivity(Intent(context, WebActivity::class.java).apply {
                this.putExtras(Bundle().apply {
                    putString("KEY_URL", "https://www.company.example")
                })
            })
        }

        adapter.setOnItemClickListener { pos: Int ->
            run {
                val scene = sceneList[pos]
                if (scene.isDemoScene) {
                    val demo = context.getString(R.string.scene_demo)
                    // The demo scene's name is replaced with the localized string on every click,
                    // not only the first.
                    scene.sceneName = demo
                    val firstDemo =
                        KeyValueCache.getInstance().getBoolean("isFirstOpenDemo", true)
                    if (firstDemo) {
                        KeyValueCache.getInstance().put("isFirstOpenDemo", false)
                        addDemoDate(scene)
                    }
                    val bundle = Bundle()
                    bundle.putParcelable("KEY_SCENE", scene)
                    // Only the demo branch sets App.currentScene here; normal scenes are handed to
                    // the listener without it.
                    App.getInstance().currentScene = scene
                    if(App.getInstance().user.isGuestMode){
                        // The demo scene is not saved as JSON; the recent-scene key for the
                        // current mode is overwritten instead.
                        KeyValueCache.getInstance().put("recent_scene_guestmode","")
                    }else{
                        KeyValueCache.getInstance().put("recent_scene_loginmode","")
                    }
                } else {
                    // The scene is serialized with Gson and stored under the guest or login key,
                    // so the two modes keep separate recent scenes.
                    val json = GsonUtils.toJson(scene)
                    if(App.getInstance().user.isGuestMode){
                        KeyValueCache.getInstance().put("recent_scene_guestmode",json)
                    }else{
                        KeyValueCache.getInstance().put("recent_scene_loginmode",json)
                    }
                }
                // The listener is called after the cache writes in both branches.
                navigationViewListener.onSceneItemClick(pos, scene)
            }
        }

    }

    /**
     * A demo scene is created and saved when none exists, even if it will not be shown. Only
     * normal scenes get device and group counts.
     */
    private fun loadSceneList() {
        val demoList: ArrayList<SoldafenScene> =
            LightDataHelper.getDemoScene() as ArrayList<SoldafenScene>
        if (demoList.isEmpty()) {
            val demoScene = SoldafenScene(
                App.getInstance().user.email,
                -1, StringUtils.getString(R.string.app_setting_promi_setting_demoscene), 3, 1,
                DataSyncStatus.NORMAL.code, 0, 0
            )
            demoScene.save()
            demoList.add(demoScene)
        }
        val loadSceneList: ArrayList<SoldafenScene> =
            LightDataHelper.getNormalScene() as ArrayList<SoldafenScene>
        loadSceneList.forEach {
            it.deviceNum = LightDataHelper.getDeviceNumByScene(it)
            it.groupNum = LightDataHelper.getGroupNumByScene(it)
        }
        // Clearing first stops repeated calls from duplicating entries. The demo scenes come
        // first: with the demo shown and two normal scenes, position 0 is the demo and positions
        // 1–2 are the normal scenes.
        sceneList.clear()
        if (App.getInstance().isShowDemoScene()) {
            sceneList.addAll(demoList)
        }
        sceneList.addAll(loadSceneList)
    }

    fun createGroup(scene: SoldafenScene): GroupEntity {
        val group = GroupEntity()
        group.emailName = App.getInstance().user.email
        group.sceneId = scene.sceneId
        // getGroupUsefulName receives the default group label as its base, and the group is saved
        // before return so its groupId can be used.
        group.groupName = LightDataHelper.getGroupUsefulName(StringUtils.getString(R.string.text_default_group))
        group.save()
        return group
    }

    /**
     * The scenes are queried again and the whole list is rebound with notifyDataSetChanged.
     */
    fun refreshScene() {
        loadSceneList()
        adapter.setDataList(sceneList)
        adapter.notifyDataSetChanged()
    }

    fun setNavigationViewListener(navigationViewListener: NavigationViewListener) {
        this.navigationViewListener = navigationViewListener
    }

    interface NavigationViewListener {
        fun onCloseClick()
        fun onSceneItemClick(position: Int, scene: SoldafenScene)
        fun onPersonalCenterClick()
        fun onMySceneClick()
    }
}
