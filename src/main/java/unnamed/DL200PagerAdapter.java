/*
 * ViewPager2 adapter with four fixed pages: manual, AB, realtime and timelapse, at positions 0 to
 * 3. It keeps direct references to those fragments so the host can push device data and commands
 * into them. Each constructor calls init once. init swaps in any matching fragments the
 * FragmentManager restored under the pager's tags, then fills the list that createFragment and
 * getItemCount read. Most remaining methods forward a call to one page; the slow-shutter value and
 * the run-state listener go to two pages.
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

import soldafen.nginx.annularlight.entity.DL200ABActiveReportingBean;
import soldafen.nginx.annularlight.entity.DL200ABBean;
import soldafen.nginx.annularlight.entity.DL200ManualBean;
import soldafen.nginx.annularlight.entity.DL200RealtimeBean;
import soldafen.nginx.annularlight.entity.DL200TimeLapseBean;
import soldafen.nginx.annularlight.entity.DL200TimelapseShootingTimeBean;
import soldafen.nginx.annularlight.entity.RealTimeCountDownBean;
import soldafen.nginx.annularlight.entity.TimelapsePointCountDownBean;
import soldafen.nginx.annularlight.entity.TimelapseSportCountDownBean;
import soldafen.nginx.annularlight.fragment.DL200ABFragment;
import soldafen.nginx.annularlight.fragment.DL200ManualFragment;
import soldafen.nginx.annularlight.fragment.DL200RealtimeFragment;
import soldafen.nginx.annularlight.fragment.DL200TimelapseFragment;

/**
 * description：DL200页面的Adapter，管理四种模式的Fragment
 */
public class DL200PagerAdapter extends FragmentStateAdapter {

    /**
     * Each page is created once per adapter (or is the one the pager restored). The init and set
     * methods below act on these same instances, which createFragment also returns.
     */
    private DL200ManualFragment manualFragment = new DL200ManualFragment();
    private DL200ABFragment abFragment = new DL200ABFragment();
    private DL200RealtimeFragment realtimeFragment = new DL200RealtimeFragment();
    private DL200TimelapseFragment timelapseFragment = new DL200TimelapseFragment();

    /**
     * List order fixes the page positions. init fills it once per adapter, so it always holds four
     * entries.
     */
    private final List<Fragment> fragments = new ArrayList<>();


    public DL200PagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        // Uses the activity's support FragmentManager, the same manager that FragmentStateAdapter
        // uses for an activity. This lets init find the pages it restored.
        init(fragmentActivity.getSupportFragmentManager());
    }

    public DL200PagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
        // The child FragmentManager is the one FragmentStateAdapter uses when hosted by a
        // fragment.
        init(fragment.getChildFragmentManager());
    }

    public DL200PagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        init(fragmentManager);
    }

    private void init(FragmentManager fragmentManager) {
        // after a re-creation the pager shows the pages it restored (tag "f" + position), not createFragment's
        if (fragmentManager.findFragmentByTag("f0") instanceof DL200ManualFragment) manualFragment = (DL200ManualFragment) fragmentManager.findFragmentByTag("f0");
        if (fragmentManager.findFragmentByTag("f1") instanceof DL200ABFragment) abFragment = (DL200ABFragment) fragmentManager.findFragmentByTag("f1");
        if (fragmentManager.findFragmentByTag("f2") instanceof DL200RealtimeFragment) realtimeFragment = (DL200RealtimeFragment) fragmentManager.findFragmentByTag("f2");
        if (fragmentManager.findFragmentByTag("f3") instanceof DL200TimelapseFragment) timelapseFragment = (DL200TimelapseFragment) fragmentManager.findFragmentByTag("f3");
        // Added only after the tag lookups, so the list holds the restored instances. If a tag
        // holds a fragment of another type, the freshly built instance is kept.
        fragments.add(manualFragment);
        fragments.add(abFragment);
        fragments.add(realtimeFragment);
        fragments.add(timelapseFragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Positions 0 to 3 come from the list, so createFragment returns the same instance the set
        // methods act on. Any position past the end falls back to the manual page.
        if (fragments.size() > position) {
            return fragments.get(position);
        }
        return manualFragment;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    /**
     * 设置手动页面参数
     */
    public void initManualFragment(DL200ManualBean manualBean) {
        manualFragment.setParameters(manualBean);
    }

    /**
     * 设置AB模式页面参数
     */
    public void initABFragment(DL200ABBean abbean) {
        abFragment.setParameters(abbean);
    }

    /**
     * 设置实时模式页面参数
     */
    public void initRealTimeFragment(DL200RealtimeBean realtimeBean) {
        realtimeFragment.setParameters(realtimeBean);
    }

    /**
     * 设置延时模式页面参数
     */
    public void initTimelapseFragment(DL200TimeLapseBean timeLapseBean) {
        timelapseFragment.setParameters(timeLapseBean);
    }

    //////////手动/////////////
    public void setRealtimeSlowSS(int slowSS) {
        // One slow-shutter value goes to both the realtime and the manual page.
        realtimeFragment.setSlowSS(slowSS);
        manualFragment.setSlowSS(slowSS);
    }

    //////////实时/////////////

    public void setRealtimeCollectedState(boolean isCollected, int type) {
        realtimeFragment.setCollected(isCollected, type);
    }

    public void setRealtimeCountDown(RealTimeCountDownBean realTimeCountDownBean) {
        realtimeFragment.setCountDown(realTimeCountDownBean);
    }

    /**
     * 收集实时模式参数
     */
    public void collectRealtimeParams() {
        realtimeFragment.collect();
    }

    /**
     * 取消实时模式参数收集
     */
    public void cancelRealtimeCollection() {
        realtimeFragment.cancelCollection();
    }

    /**
     * 实时模式获取收集状态
     */
    public boolean isRealtimeCollected() {
        return realtimeFragment.isCollected();
    }
    //////////AB模式/////////////

    public void abActiveReporting(DL200ABActiveReportingBean activeReportingBean) {
        abFragment.setABActiveReporting(activeReportingBean);
    }

    public void setABSetSuc(boolean isSetSuc) {
        abFragment.setABSetSuc(isSetSuc);
    }

    /////////延时模式///////////

    public void setRunStateListener(RunStateListener listener) {
        // The same listener is registered with both the realtime and the timelapse page.
        realtimeFragment.setOnRealtimeRunStateChangeListener(listener);
        timelapseFragment.setOnTimelapseRunStateChangeListener(listener);
    }

    public void setTimelapseCollectedState(boolean isCollected, int type) {
        timelapseFragment.setCollected(isCollected, type);
    }

    public void setTimelapseShootingTime(DL200TimelapseShootingTimeBean shootingTimeBean) {
        timelapseFragment.setShootingTime(shootingTimeBean);
    }

    public void setTimelapseSportCountDown(TimelapseSportCountDownBean sportCountDownBean) {
        timelapseFragment.setSportCountDown(sportCountDownBean);
    }

    public void setTimelapsePointCountDown(TimelapsePointCountDownBean pointCountDownBean) {
        timelapseFragment.setPointCountDown(pointCountDownBean);
    }

    /**
     * 收集延时模式参数
     */
    public void collectTimeLapseParams() {
        timelapseFragment.collect();
    }

    /**
     * 取消延时模式参数收集
     */
    public void cancelTimelapseCollection() {
        timelapseFragment.cancelCollection();
    }

    /**
     * 延时模式获取收集状态
     */
    public boolean isTimelapseCollected() {
        return timelapseFragment.isCollected();
    }

}
