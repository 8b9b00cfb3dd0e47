/*
 * Hosts the manual, realtime and timelapse control pages in a ViewPager2 so the owning screen can
 * drive all three through one object. Any of the three constructors runs init, which settles the
 * page fields and then fills the list that createFragment and getItemCount both read. The
 * forwarding methods pass a parameter, status or refresh value straight to the page that owns it;
 * the init, sync and syncCollected variants differ only in the boolean flags handed to the page
 * setters.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.entity.ABParam;
import soldafen.nginx.annularlight.entity.ManualParam;
import soldafen.nginx.annularlight.entity.RealtimeParam;
import soldafen.nginx.annularlight.entity.TimelapseCountDownParam;
import soldafen.nginx.annularlight.entity.TimelapseLimitInfo;
import soldafen.nginx.annularlight.entity.TimelapseParam;
import soldafen.nginx.annularlight.fragment.ERManualFragment;
import soldafen.nginx.annularlight.fragment.ERRealtimeFragment;
import soldafen.nginx.annularlight.fragment.ERTimelapseFragment;

/**
 * Pager over three fixed pages: manual at position 0, realtime at 1, timelapse at 2. Each page is
 * created once with the adapter (or is the one the pager restored), and the forwarding methods
 * below always reach those same instances.
 */
public class ERModePagerAdapter extends FragmentStateAdapter {

    /**
     * Created eagerly with the adapter, even when init later replaces it with a page the fragment
     * manager already holds.
     */
    private ERManualFragment manualFragment = new ERManualFragment();

    private ERRealtimeFragment realtimeFragment = new ERRealtimeFragment();

    private ERTimelapseFragment timelapseFragment = new ERTimelapseFragment();

    /**
     * Filled once by init in position order, so an index equals a page position; its size, three
     * after construction, is the item count.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * Each lookup is tested with instanceof before the cast, so a missing tag (null) or a fragment
     * of another type keeps the page created with the field.
     */
    private void init(FragmentManager fragmentManager) {
        // after a re-creation the pager shows the pages it restored (tag "f" + position), not createFragment's
        if (fragmentManager.findFragmentByTag("f0") instanceof ERManualFragment) manualFragment = (ERManualFragment) fragmentManager.findFragmentByTag("f0");
        if (fragmentManager.findFragmentByTag("f1") instanceof ERRealtimeFragment) realtimeFragment = (ERRealtimeFragment) fragmentManager.findFragmentByTag("f1");
        if (fragmentManager.findFragmentByTag("f2") instanceof ERTimelapseFragment) timelapseFragment = (ERTimelapseFragment) fragmentManager.findFragmentByTag("f2");
        // The fields must be settled before these adds, because the list stores the instances
        // themselves while the forwarders read the fields; both must name the same pages.
        fragments.add(manualFragment);
        fragments.add(realtimeFragment);
        fragments.add(timelapseFragment);
    }

    public ERModePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        // Looks up restored pages in the activity's support fragment manager, the same manager the
        // base adapter is built with.
        init(fragmentActivity.getSupportFragmentManager());
    }

    public ERModePagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
        // A fragment host keeps its pages in its child fragment manager, which is the manager the
        // base adapter uses for this constructor.
        init(fragment.getChildFragmentManager());
    }

    public ERModePagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        init(fragmentManager);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Positions past the list fall back to the manual page; with a count of three the pager
        // asks for 0 to 2, so createFragment(1) returns the realtime page.
        if (fragments.size() > position) {
            return fragments.get(position);
        } else {
            return manualFragment;
        }
    }

    /**
     * Forwarders call the page fields directly without checking whether a page is attached or
     * visible, so a call reaches that instance whatever page the pager is showing.
     */
    public void cancelRealtimeCollection() {
        realtimeFragment.cancelCollection();
    }

    public void cancelTimelapseCollection() {
        timelapseFragment.cancelCollection();
    }

    public void changeTimelapseCollectStatus(boolean collected) {
        timelapseFragment.changeCollectStatus(collected);
    }

    public void collectRealtimeParam() {
        realtimeFragment.collect();
    }

    public void collectTimelapseParam() {
        timelapseFragment.collect();
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    public void initManualFragment(ManualParam manualParam) {
        // Passes false; syncManualFragment sends the same parameter type with true, and that flag
        // is the only difference between the two.
        manualFragment.setVideoParam(manualParam, false);
    }

    public void initRealtimeFragment(RealtimeParam realtimeParam) {
        // Both flags are false here; syncRealtimeFragment sets only the first to true and
        // syncCollectedRealtime sets both, all through the same setter.
        realtimeFragment.setRealtimeParam(realtimeParam, false, false);
    }

    public void initTimelapseFragment(TimelapseParam timelapseParam) {
        // Same flag pattern as the realtime page: false and false here, true and false in
        // syncTimelapseFragment, true and true in syncCollectedTimelapse.
        timelapseFragment.setTimelapseParam(timelapseParam, false, false);
    }

    /**
     * Returns whatever the realtime page currently records; the adapter keeps no collected state
     * of its own.
     */
    public boolean isRealtimeCollected() {
        return realtimeFragment.isCollected();
    }

    public boolean isTimelapseCollected() {
        return timelapseFragment.isCollected();
    }

    /**
     * The manual refresh takes a long time value, while the realtime speed and time refreshes
     * below take int values.
     */
    public void refreshManualPercentTime(long time) {
        manualFragment.refreshPercentTime(time);
    }

    public void refreshRealtimePercentSpeed(int percent) {
        realtimeFragment.refreshSpeed(percent);
    }

    public void refreshRealtimePercentTime(int curPercent) {
        realtimeFragment.refreshTime(curPercent);
    }

    public void setManualDirection(boolean forward) {
        manualFragment.setDirection(forward);
    }

    public void setManualRunningStatus(boolean isRunning) {
        manualFragment.setRunningStatus(isRunning);
    }

    public void setRealtimeCustomEdge(boolean isEdge) {
        realtimeFragment.setCustomEdge(isEdge);
    }

    public void setRealtimeCustomStatus(boolean isCustom) {
        realtimeFragment.setCustomStatus(isCustom);
    }

    public void setRealtimeDirection(boolean forward) {
        realtimeFragment.setDirection(forward);
    }

    public void setRealtimeRunningStatus(boolean isRunning) {
        realtimeFragment.setRunningStatus(isRunning);
    }

    /**
     * Auto and custom AB values go through separate page setters; the parameter reaches the page
     * unchanged.
     */
    public void setRealtimeVideoAutoABParam(ABParam ep1ABParam) {
        realtimeFragment.setAutoABParam(ep1ABParam);
    }

    public void setRealtimeVideoCustomABParam(ABParam ep1ABParam) {
        realtimeFragment.setCustomABParam(ep1ABParam);
    }

    public void setTimelapseAutoABParam(ABParam ep1ABParam) {
        timelapseFragment.setAutoABParam(ep1ABParam);
    }

    public void setTimelapseCustomABParam(ABParam ep1ABParam) {
        timelapseFragment.setCustomABParam(ep1ABParam);
    }

    public void setTimelapseCustomEdge(boolean isEdge) {
        timelapseFragment.setCustomEdge(isEdge);
    }

    public void setTimelapseCustomStatus(boolean isCustom) {
        timelapseFragment.setCustomStatus(isCustom);
    }

    public void setTimelapseDirection(boolean forward) {
        timelapseFragment.setDirection(forward);
    }

    public void setTimelapseRunningStatus(boolean isRunning) {
        timelapseFragment.setRunningStatus(isRunning);
    }

    public void stopManualControl() {
        manualFragment.stop();
    }

    public void stopManualUi() {
        manualFragment.stopUi();
    }

    public void syncCollectedRealtime(RealtimeParam collectedRealtimeParam) {
        realtimeFragment.setRealtimeParam(collectedRealtimeParam, true, true);
    }

    public void syncCollectedTimelapse(TimelapseParam collectedTimelapseParam) {
        timelapseFragment.setTimelapseParam(collectedTimelapseParam, true, true);
    }

    public void syncManualFragment(ManualParam manualParam) {
        manualFragment.setVideoParam(manualParam, true);
    }

    public void syncRealtimeFragment(RealtimeParam realtimeParam) {
        realtimeFragment.setRealtimeParam(realtimeParam, true, false);
    }

    public void syncTimelapseFragment(TimelapseParam timelapseParam) {
        timelapseFragment.setTimelapseParam(timelapseParam, true, false);
    }

    /**
     * These updates each set one timelapse value on the timelapse page and touch no other page.
     */
    public void updateTimelapseCountDownParam(TimelapseCountDownParam countDownParam) {
        timelapseFragment.setCountDownParam(countDownParam);
    }

    public void updateTimelapseLimitInfo(TimelapseLimitInfo limitInfo) {
        timelapseFragment.setTimelapseLimitInfo(limitInfo);
    }

    public void updateTimelapseMaxTimeLength(int maxTimeLength) {
        timelapseFragment.setMaxTimeLength(maxTimeLength);
    }

    public void updateTimelapseSingleFrameTime(int singleFrameTime) {
        timelapseFragment.setSingleFrameTime(singleFrameTime);
    }

    public void updateTimelapseTotalTime(int totalTime) {
        timelapseFragment.setTotalTime(totalTime);
    }
}
