/*
 * Serves pager pages from fragment and title lists that the caller supplies. setCurrentShow
 * replaces page 0 with a new fragment of one of five types, chosen by an index. The replacement
 * reaches the screen because getItemPosition marks every page as changed.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import soldafen.nginx.annularlight.fragment.LedLightFragment;
import soldafen.nginx.annularlight.fragment.MyDevicesFragment;
import soldafen.nginx.annularlight.fragment.PSListFragment;
import soldafen.nginx.annularlight.fragment.RGBLightFragment;
import soldafen.nginx.annularlight.fragment.RightLightFragment;

public class HomePagerAdapter extends BaseFragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public HomePagerAdapter(FragmentManager supportFragmentManager, List<Fragment> fragments, List<String> titles) {
        super(supportFragmentManager);
        // Both lists are kept by reference, not copied, so setCurrentShow writes into the caller's
        // fragments list, and that list must support set.
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have at least getCount() entries, or get throws IndexOutOfBoundsException.
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void setCurrentShow(int i) {
        // Only position 0 ever changes. An index outside 0 to 4 leaves the list as it was, but
        // notifyDataSetChanged still runs.
        switch (i) {
            case 0:
                fragments.set(0, new MyDevicesFragment());
                break;
            case 1:
                fragments.set(0, new RightLightFragment());
                break;
            case 2:
                fragments.set(0,new LedLightFragment());
                break;
            case 3:
                fragments.set(0,new RGBLightFragment());
                break;
            case 4:
                fragments.set(0, new PSListFragment());
                break;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager treat every existing page as gone on notifyDataSetChanged,
        // so it asks getItem again and shows the new page 0.
        return POSITION_NONE;
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the fragment instance's hashCode, so the new instance that
        // setCurrentShow puts in place normally gets a different id. A null entry gives 0.
        if (fragments.get(position) != null)
            return fragments.get(position).hashCode();
        else return 0;
    }
}
