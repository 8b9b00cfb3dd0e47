/*
 * Supplies the pages of a two-page `ViewPager2`. Field initializers first build fresh fragments.
 * `init` then replaces either one with the fragment of the matching class found under its pager
 * tag. The list stores the two instances in page order, and both `createFragment` and
 * `getItemCount` read it. The callback setters act on whichever instance each field ends up
 * holding, so they reach the fragments the pager actually shows.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import soldafen.nginx.annularlight.fragment.DL200RealtimeFavoritesFragment;
import soldafen.nginx.annularlight.fragment.DL200TimelapseFavoritesFragment;

/**
 * Two fixed pages: realtime at 0 and timelapse at 1. Both fragments are built with the adapter (or
 * are the ones the pager restored) and reused.
 */
public class FavoritesPagerAdapter2 extends FragmentStateAdapter {

    /**
     * Filled once in `init` with exactly two entries, so `getItemCount` is always 2.
     */
    private final ArrayList<Fragment> fragments;
    /**
     * These are built before the constructor body runs, even when `init` later replaces them.
     */
    private DL200RealtimeFavoritesFragment realtimeFragment = new DL200RealtimeFavoritesFragment();
    private DL200TimelapseFavoritesFragment timelapseFragment = new DL200TimelapseFavoritesFragment();

    public FavoritesPagerAdapter2(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        fragments=new ArrayList<>(2);
        init(fragmentManager);
    }

    private void init(FragmentManager fragmentManager) {
        // after a re-creation the pager shows the pages it restored (tag "f" + position), not createFragment's
        if (fragmentManager.findFragmentByTag("f0") instanceof DL200RealtimeFavoritesFragment) realtimeFragment = (DL200RealtimeFavoritesFragment) fragmentManager.findFragmentByTag("f0");
        if (fragmentManager.findFragmentByTag("f1") instanceof DL200TimelapseFavoritesFragment) timelapseFragment = (DL200TimelapseFavoritesFragment) fragmentManager.findFragmentByTag("f1");
        fragments.add(realtimeFragment);
        fragments.add(timelapseFragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position past the list falls back to the realtime page; with a count of 2 the pager
        // only asks for 0 and 1.
        if (fragments.size() > position) {
            return fragments.get(position);
        }else {
            return realtimeFragment;
        }
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    public void setRealtimeInvoke(DL200RealtimeFavoritesFragment.RealtimeInvokeCallback callback) {
        // Setting the callback on the field instance means a restored fragment gets it, rather
        // than an unused new one.
        realtimeFragment.setOnInvokeCallback(callback);
    }

    public void setTimelapseInvoke(DL200TimelapseFavoritesFragment.TimelapseCallback callback) {
        timelapseFragment.setOnTimelapseInvokeCallback(callback);
    }
}
