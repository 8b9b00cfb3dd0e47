/*
 * Passes the FragmentManager straight to FragmentPagerAdapter, so subclasses supply only the pages
 * and their count.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Base of the app's fragment pager adapters: a FragmentPagerAdapter over the given manager.
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
