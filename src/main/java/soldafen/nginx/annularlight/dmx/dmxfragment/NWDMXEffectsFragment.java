/*
 * Shows three swipeable pages of effect lists (my, system and shared), with three header tabs kept
 * in step with the page on screen. initData reads an optional type argument, asks the view model
 * for system effects, fills the page list, then installs the pager adapter, the page listener and
 * the tab click handlers. When the fragment pauses, it starts a silent effect sync. A main-thread
 * bus event tagged "TagDmxNoNetwork" shows a failure dialog and flags the visible page. The three
 * page fields are shared between the adapter, which overwrites them with the instances it shows,
 * and that no-network handler.
 */
package soldafen.nginx.annularlight.dmx.dmxfragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BusUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.DMXEffectsViewModel;
import soldafen.nginx.annularlight.fragment.PortraitBaseFragment;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import unnamed.DmxEffectsBinding2;
import unnamed.MsgDialogFragment;
import unnamed.StatusBarUtils;

public class NWDMXEffectsFragment extends PortraitBaseFragment<DmxEffectsBinding2, DMXEffectsViewModel> {
    private static final String TAG = "NWDMXEffectsFragment";
    public static String TYPE_DMX = "type_dmx";
    public static int TYPE_DMX_MAIN = 0;
    public static int TYPE_DMX_EDIT = 1;
    public int dmxType;
    private List<Fragment> fragments = new ArrayList<>();
    private NWDMXMyEffectsFragment dmxMyEffectsFragment = new NWDMXMyEffectsFragment();
    private NWDMXSystemEffectsFragment dmxSystemEffectsFragment = new NWDMXSystemEffectsFragment();
    private NWDMXSharedEffectsFragment dmxSharedEffectsFragment = new NWDMXSharedEffectsFragment();

    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_dmx_effects;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    /**
     * Marks exactly one header text as selected so the highlighted tab matches the page; any
     * position outside 0 to 2 changes nothing, e.g. position 1 selects only footerText.
     */
    private void refreshChoiceUI(int position) {
        switch (position) {
            case 0:
                binding.subtitleText.setSelected(true);
                binding.footerText.setSelected(false);
                binding.descriptionText.setSelected(false);
                break;
            case 1:
                binding.subtitleText.setSelected(false);
                binding.footerText.setSelected(true);
                binding.descriptionText.setSelected(false);
                break;
            case 2:
                binding.subtitleText.setSelected(false);
                binding.footerText.setSelected(false);
                binding.descriptionText.setSelected(true);
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();

        StatusBarUtils.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.header, 10.0F, App.getInstance().mApplication);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // With no arguments bundle, dmxType keeps its default 0, which equals TYPE_DMX_MAIN;
            // Bundle.getInt also yields 0 when the key is absent.
            dmxType = bundle.getInt(TYPE_DMX);
        }
        viewModel.getSysDmx();
        // The list is cleared first so a new view after initData runs again still shows three pages.
        fragments.clear();
        fragments.add(dmxMyEffectsFragment);
        fragments.add(dmxSystemEffectsFragment);
        fragments.add(dmxSharedEffectsFragment);
        binding.pager.setScrollable(true);
        // A limit equal to the page count (3) keeps every page alive once it is built, so the
        // fields never point at a page the pager has torn down.
        binding.pager.setOffscreenPageLimit(fragments.size());
        // The adapter stores each instance it shows back into the fields, so setNoNetwork calls on
        // those fields reach the fragments actually shown.
        binding.pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The parent call may return a fragment the child FragmentManager already holds
                // under the pager's tag rather than the one getItem supplies, which is why the
                // returned item, not the list entry, is stored.
                Object item = super.instantiateItem(container, position);
                if (position == 0) dmxMyEffectsFragment = (NWDMXMyEffectsFragment) item;
                else if (position == 1) dmxSystemEffectsFragment = (NWDMXSystemEffectsFragment) item;
                else if (position == 2) dmxSharedEffectsFragment = (NWDMXSharedEffectsFragment) item;
                return item;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }
        });
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tabs in step when the user swipes, not only when a tab is tapped.
                refreshChoiceUI(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The first highlight is set directly because setCurrentItem(0) on a pager already at page
        // 0 may not fire onPageSelected.
        refreshChoiceUI(0);
        binding.pager.setCurrentItem(0);
        // Tab i moves the pager to page i, the same mapping refreshChoiceUI uses.
        binding.subtitleText.setOnClickListener(v -> binding.pager.setCurrentItem(0));
        binding.footerText.setOnClickListener(v -> binding.pager.setCurrentItem(1));
        binding.descriptionText.setOnClickListener(v -> binding.pager.setCurrentItem(2));

    }

    @Override
    public void onPause() {
        super.onPause();
        // The sync runs on every pause, including each time the user leaves this screen.
        DataSyncUtils.instance.syncEffectSilently();
    }

    /**
     * Runs when a bus event with this tag is posted, delivered on the main thread where the dialog
     * and pager may be touched.
     */
    @BusUtils.Bus(tag = "TagDmxNoNetwork", threadMode = BusUtils.ThreadMode.MAIN)
    public void showNoNetworkDialog() {

        // The dialog goes on the host activity's fragment manager under the tag "nonetworkdialog";
        // requireActivity throws if the fragment is not attached when the event arrives.
        new MsgDialogFragment(mHandler,
                R.mipmap.image_notw,
                getResources().getString(R.string.failed_to_get_effects))
                .show(requireActivity().getSupportFragmentManager(), "nonetworkdialog");

        // Only the page currently on screen is flagged, through the fields the adapter last
        // updated.
        switch (binding.pager.getCurrentItem()) {
            case 0:
                dmxMyEffectsFragment.setNoNetwork();
                break;
            case 1:
                dmxSystemEffectsFragment.setNoNetwork();
                break;
        }
    }

}
