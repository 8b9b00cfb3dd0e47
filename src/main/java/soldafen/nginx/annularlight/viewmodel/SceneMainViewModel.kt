/*
 * Keeps the in-memory scene list for the scene screen and applies scene and group changes to the
 * local store. loadSceneList rebuilds sceneList from the stored demo and normal scenes.
 * addNewScene and hideDemo change that list, and fullDeleteScene removes a scene from the store;
 * adding a scene also starts a silent sync. After registerRxBus, a completed manual-sync event
 * fires refreshSceneEvent so the view can reload.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.util.Log
import com.blankj.utilcode.util.BusUtils
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.db.DataSyncStatus
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.event.ManualSyncEvent
import soldafen.nginx.annularlight.httpservice.DataSyncUtils
import com.blankj.utilcode.util.StringUtils
import unnamed.BleManager
import unnamed.DataModel
import unnamed.GroupEntity
import unnamed.LightDataHelper
import unnamed.SingleLiveEvent

class SceneMainViewModel(application: Application) :
    BaseViewModel<DataModel>(application) {

    var currentScene: SoldafenScene? = null
    /**
     * Holds the demo scenes first (when they are shown), then the normal scenes; loadSceneList
     * replaces it wholesale.
     */
    var sceneList = ArrayList<SoldafenScene>()

    var refreshSceneEvent: SingleLiveEvent<Void> = SingleLiveEvent()

       /**
     * 添加新的一个Scene
     */
    fun addNewScene() {
        // The new scene is appended to the in-memory list and saved before syncSceneSilently is
        // called.
        val sceneName = LightDataHelper.getSceneUsefulName(StringUtils.getString(R.string.scene_default_prefix))
        val scene = SoldafenScene(App.getInstance().user.email, sceneName)
        sceneList.add(scene)
        scene.save()

        DataSyncUtils.syncSceneSilently()
    }

    /**
     * 是否可以再添加场景
     */
    fun canAddNewScene(): Boolean {
        // Counts only non-demo scenes and stops at 10. With ten normal scenes plus a demo scene it
        // returns false; with nine normal scenes it returns true.
        var realSceneSize = 0
        for (scene in sceneList) {
            if (!scene.isDemoScene) {
                realSceneSize++
                if (realSceneSize >= 10) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * 创建Group
     */
    fun createGroup(scene: SoldafenScene): GroupEntity {
        val group = GroupEntity()
        group.emailName = App.getInstance().user.email
        group.sceneId = scene.sceneId
        group.groupName = LightDataHelper.getGroupUsefulName(StringUtils.getString(R.string.group_default_prefix))
        group.save()
        return group
    }

    /**
     * 完全删除
     */
    fun fullDeleteScene(scene: SoldafenScene) {
        // Deletes from the store only. The in-memory sceneList is not changed here, so callers
        // must remove the scene or reload the list.
        LightDataHelper.fullDeleteScene(scene)
        //如果删除的场景，正是当前连接正在使用的场景
        if (scene == App.getInstance().currentScene && BleManager.getInstance().isBlueEnable) {
            //直接断开蓝牙
            BleManager.getInstance().disconnectAllDevice()
        }
    }

    /**
     * 隐藏场景
     */
    fun hideDemo() {
        // Demo scenes are collected first and removed afterwards, so the loop over indices never
        // runs on a list that is shrinking.
        val hideDemos = ArrayList<SoldafenScene>()
        for (i in sceneList.indices) {
            val scene = sceneList[i]
            if (scene.isDemoScene) {
                hideDemos.add(scene)
            }
        }
        sceneList.removeAll(hideDemos.toSet())
        // Clearing this flag stops later loadSceneList calls from adding the demo scenes back.
        App.getInstance().isShowDemoScene = false
    }

    /**
     * 加载场景列表
     */
    fun loadSceneList() {
        //加载演示场景
        val demoSceneList = LightDataHelper.getDemoScene() as ArrayList<SoldafenScene>
        //没有演示场景时创建一个
        if (demoSceneList.isEmpty()) {
            // When no demo scene is stored, one is created for the current user and saved, so a
            // demo entry is always available to show.
            val scene = SoldafenScene(
                App.getInstance().user.email,
                -1,
                StringUtils.getString(R.string.scene_default),
                3,
                1,
                DataSyncStatus.NORMAL.code,
                0,0
            )
            scene.save()
            demoSceneList.add(scene)
        }
        //真正的场景
        val normalSceneList =
            LightDataHelper.getNormalScene() as ArrayList<SoldafenScene>
        //遍历数据库中的场景列表
        for(scene in normalSceneList){
            // Device and group counts are recomputed for each normal scene on every load. Demo
            // scenes keep whatever counts they were loaded or created with.
            scene.deviceNum = LightDataHelper.getDeviceNumByScene(scene)
            scene.groupNum = LightDataHelper.getGroupNumByScene(scene)
        }
        sceneList.clear()
        //是否显示该场景
        if (App.getInstance().isShowDemoScene) {
            sceneList.addAll(demoSceneList)
        }
        // Normal scenes always come after the optional demo scenes.
        sceneList.addAll(normalSceneList)
    }

    /**
     * BusUtils delivers posts with this tag only while the instance is registered, and sync events
     * that are not complete are ignored.
     */
    @BusUtils.Bus(tag = "TagManualSyncEvent")
    fun handleSyncEvent(event: ManualSyncEvent) {
        if (event.complete) {
            // 刷新场景列表数据
            Log.e("SceneMainViewModel", "handleSyncEvent: 数据同步完成，刷新场景列表**********")
            refreshSceneEvent.call()
        }
    }

    /**
     * Registration with BusUtils is paired with unregistration in removeRxBus, so events stop
     * reaching this view model once it is removed.
     */
    override fun registerRxBus() {
        super.registerRxBus()
        BusUtils.register(this)
    }

    override fun removeRxBus() {
        super.removeRxBus()
        BusUtils.unregister(this)
    }

}
