/*
 * Feeds a ViewPager2 three fixed pages and lets the hosting screen reach each page through typed
 * forwarding methods. The pages are resolved when the adapter is built: each is taken from the
 * fragment manager by tag if a fragment of the right type is there, and otherwise created.
 * createFragment hands out those same instances, so after recreation the forwarding methods reach
 * the fragments actually on screen rather than separate copies. setParentViewModel gives all three
 * pages the same view model.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import soldafen.nginx.annularlight.entity.zy.GM16ManualBean
import soldafen.nginx.annularlight.entity.zy.GM16RealtimeBean
import soldafen.nginx.annularlight.entity.zy.GM16RealtimeCountDown
import soldafen.nginx.annularlight.entity.zy.GM16TimelapseBean
import soldafen.nginx.annularlight.entity.zy.GM16TimelapseCountDown
import soldafen.nginx.annularlight.entity.zy.GM16TimelapseFixedPointCountDown
import soldafen.nginx.annularlight.fragment.GMManualFragment
import soldafen.nginx.annularlight.fragment.GMRealtimeFragment
import soldafen.nginx.annularlight.fragment.GMTimelapseFragment
import soldafen.nginx.annularlight.viewmodel.GMMainViewModel

/**
 * The GM16's three pages (manual 0, realtime 1, timelapse 2), each made once; the main screen
 * reaches them through the forwarding methods below.
 */
class GMPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * FragmentStateAdapter tags the fragments it adds as "f" plus the item id, which defaults to
     * the position, so f0 is page 0; when the tag is missing or holds another type the as? cast
     * yields null and a new fragment is made.
     */
    private val manualFragment = fragmentManager.findFragmentByTag("f0") as? GMManualFragment ?: GMManualFragment()
    private val realtimeFragment = fragmentManager.findFragmentByTag("f1") as? GMRealtimeFragment ?: GMRealtimeFragment()
    private val timelapseFragment = fragmentManager.findFragmentByTag("f2") as? GMTimelapseFragment ?: GMTimelapseFragment()
    private val fragments: List<Fragment> = listOf(manualFragment, realtimeFragment, timelapseFragment)

    /**
     * Returns the held instance rather than a new one; a position outside 0 to 2 makes the list
     * lookup throw.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size

    fun setParentViewModel(parentViewModel: GMMainViewModel) {
        manualFragment.setParentViewModel(parentViewModel)
        realtimeFragment.setParentViewModel(parentViewModel)
        timelapseFragment.setParentViewModel(parentViewModel)
    }

    fun collectRealtimeBean() = realtimeFragment.collect()

    fun collectTimelapseBean() = timelapseFragment.collect()

    fun stopManual() = manualFragment.stop()

    /**
     * Each page takes settings from three sources, FromDevice, FromCache and CorrectParam, and
     * each forwarder passes the bean to the page method of the matching name.
     */
    fun syncManualFromDevice(bean: GM16ManualBean) = manualFragment.syncFromDevice(bean)

    fun syncRealtimeFromDevice(bean: GM16RealtimeBean) = realtimeFragment.syncFromDevice(bean)

    fun syncTimelapseFromDevice(bean: GM16TimelapseBean) = timelapseFragment.syncFromDevice(bean)

    fun syncManualFromCache(bean: GM16ManualBean) = manualFragment.syncFromCache(bean)

    fun syncRealtimeFromCache(bean: GM16RealtimeBean) = realtimeFragment.syncFromCache(bean)

    fun syncTimelapseFromCache(bean: GM16TimelapseBean) = timelapseFragment.syncFromCache(bean)

    fun syncCorrectManualParam(bean: GM16ManualBean) = manualFragment.syncCorrectParam(bean)

    fun syncCorrectRealtimeParam(bean: GM16RealtimeBean) = realtimeFragment.syncCorrectParam(bean)

    fun syncCorrectTimelapseParam(bean: GM16TimelapseBean) = timelapseFragment.syncCorrectParam(bean)

    fun updateManualRunningStatus(running: Boolean) = manualFragment.updateRunningStatus(running)

    fun updateRealtimeRunningStatus(running: Boolean) = realtimeFragment.updateRunningStatus(running)

    fun updateTimelapseRunningStatus(needWaitingNewParam: Boolean) = timelapseFragment.updateRunningStatus(needWaitingNewParam)

    fun forceRealtimeStop() = realtimeFragment.forceStop()

    fun updateManualSlowStatus(status: Int) = manualFragment.updateSlowStatus(status)

    fun updateRealtimeSlowStatus(status: Int) = realtimeFragment.updateSlowStatus(status)

    fun updateRealtimeCountDown(countDown: GM16RealtimeCountDown) = realtimeFragment.updateCountDown(countDown)

    fun updateTimelapseTotalTime(totalTime: Int) = timelapseFragment.updateTotalTime(totalTime)

    /**
     * Two overloads chosen by argument type at compile time: GM16TimelapseCountDown here and
     * GM16TimelapseFixedPointCountDown below, each reaching the timelapse page's matching
     * updateCountDown.
     */
    fun updateTimelapseCountDown(countDown: GM16TimelapseCountDown) = timelapseFragment.updateCountDown(countDown)

    fun updateTimelapseCountDown(countDown: GM16TimelapseFixedPointCountDown) = timelapseFragment.updateCountDown(countDown)

    fun updateTimelapseStartActivityState() = timelapseFragment.updateStartActivityState()
}
