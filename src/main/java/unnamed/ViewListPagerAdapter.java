/*
 * Pages a fixed list of prebuilt views in a ViewPager, adding a view to the container when its
 * page is needed and removing it when the page is dropped.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {
    //界面列表
    private List<View> pages;

    public ViewListPagerAdapter(List<View> viewList){
        pages =viewList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view itself serves as the page key that isViewFromObject compares by identity; since
        // a view can have one parent, the same view must not appear twice in the list.
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        if(pages!=null){
            return pages.size();
        }else {
            return 0;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }
}
