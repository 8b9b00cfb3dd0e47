package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import soldafen.nginx.annularlight.entity.ERTrack;
import soldafen.nginx.annularlight.fragment.ERRealtimeFavoritesFragment;
import soldafen.nginx.annularlight.fragment.ERTimelapseFavoritesFragment;

/**
 * Two pages: 0 is realtime favorites, 1 is timelapse favorites. Both fragments are created once
 * with the adapter (or are the ones the pager restored), and createFragment returns these same
 * instances.
 */
public class FavoritesPagerAdapter extends FragmentStateAdapter {

    private ERRealtimeFavoritesFragment realtimeFragment = new ERRealtimeFavoritesFragment();
    private ERTimelapseFavoritesFragment timelapseFragment = new ERTimelapseFavoritesFragment();
    private final ArrayList<Fragment> fragments = new ArrayList<>(2);


    public FavoritesPagerAdapter(@NonNull FragmentManager fragmentManager,
                                 @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        init(fragmentManager);
    }

    private void init(FragmentManager fragmentManager) {
        // after a re-creation the pager shows the pages it restored (tag "f" + position), not createFragment's
        if (fragmentManager.findFragmentByTag("f0") instanceof ERRealtimeFavoritesFragment) realtimeFragment = (ERRealtimeFavoritesFragment) fragmentManager.findFragmentByTag("f0");
        if (fragmentManager.findFragmentByTag("f1") instanceof ERTimelapseFavoritesFragment) timelapseFragment = (ERTimelapseFavoritesFragment) fragmentManager.findFragmentByTag("f1");
        fragments.add(realtimeFragment);
        fragments.add(timelapseFragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        if (fragments.size() > position) {
            return fragments.get(position);
        }
        // A position past the list falls back to the realtime page.
        return realtimeFragment;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    public void setERTrack(ERTrack trackERLight) {
        // The track goes to both fragments, whether or not their page is showing.
        realtimeFragment.setTrack(trackERLight);
        timelapseFragment.setTrack(trackERLight);
    }
}
