/*
 * Shows a tabbed pager of favorites and can hand a chosen parameter name back to the screen that
 * opened it. The launching intent picks the starting page and an ERTrack by tag code, and that
 * track is given to the pager adapter when the adapter is created. While the screen is resumed, a
 * receiver listens for ACTION_INVOKE_PARAM. When one arrives, it returns the param_name extra as
 * extra_param_name with RESULT_OK and finishes. The receiver is registered in onResume and removed
 * in onPause, so the two calls stay paired across every pause and resume.
 */
package soldafen.nginx.annularlight.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.ERTrack;
import soldafen.nginx.annularlight.viewmodel.ERFavoritesViewModel;

import unnamed.FavoritesBinding;
import unnamed.FavoritesPagerAdapter;
import unnamed.StatusBarUtils;

public class ERFavoritesActivity extends BaseActivity<FavoritesBinding, ERFavoritesViewModel> {

    public static final String ACTION_INVOKE_PARAM = "ACTION_INVOKE_PARAM";
    public static final String KEY_PARAM_NAME = "param_name";
    private FavoritesPagerAdapter mPagerAdapter;
    /**
     * Fallback track when the intent has no matching tag code; it must hold its final value before
     * initView, because it reaches the adapter only when the adapter is first created.
     */
    private ERTrack mTrack = ERTrack.LENGTH_80;

    private void initTabLayout() {
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            String tabTxt;
            // Position 1 gets the favorite text label; every other position, including 0, gets the
            // light effect label.
            switch (position){
                case 1:
                    tabTxt = getString(R.string.favorite_tab_text);
                    break;

                default:
                    tabTxt = getString(R.string.favorite_tab_light_eff);
            }
            tab.setText(tabTxt);
        }).attach();
    }

    private void initView(){
        // The adapter is built once and reused, so a later change to mTrack never reaches an
        // existing adapter.
        if(mPagerAdapter == null){
            mPagerAdapter = new FavoritesPagerAdapter(getSupportFragmentManager(), getLifecycle());
            mPagerAdapter.setERTrack(mTrack);
        }
        // Keeps up to two pages on either side of the current one created while off screen.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setUserInputEnabled(true);

        // This callback only calls super, so page changes trigger no extra behavior here.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        // The adapter must be set before initTabLayout runs, because TabLayoutMediator.attach
        // throws when the ViewPager2 has no adapter.
        binding.viewPager.setAdapter(mPagerAdapter);
    }

    private void register(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_INVOKE_PARAM);
        // The receiver is registered as not exported on every version (below Android 13 through
        // the app's own signature permission), so only broadcasts from this app are delivered.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver,intentFilter,Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, intentFilter, getPackageName() + ".RECEIVER_NOT_EXPORTED", null);
        }
    }

    @Override
    public void initData() {
        super.initData();

        StatusBarUtils statusBarUtils = StatusBarUtils.INSTANCE;
        statusBarUtils.setStatusBarTranslucent(this);
        statusBarUtils.setStatusBarMarginAndHeight(binding.constraintLayout, 10.0F, App.getInstance().mApplication);

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        Intent intent = getIntent();
        // A missing extra means page 0, the light effect tab.
        int pageNumber = intent.getIntExtra("extra_page_number",0);
        int trackCode = intent.getIntExtra("extra_track_tag_code", ERTrack.LENGTH_80.getTagCode());
        // Linear search by tag code; an unknown code leaves mTrack at LENGTH_80, which is also the
        // result when the extra is absent.
        for(ERTrack track : ERTrack.values()){
            if(track.getTagCode() == trackCode){
                mTrack = track;
                break;
            }
        }

        initView();
        binding.imageView.setOnClickListener(v -> {
            finish();
        });
        initTabLayout();
        // This runs after the mediator is attached so the selected tab follows the page;
        // ViewPager2 clamps an out-of-range number to the valid page range.
        binding.viewPager.setCurrentItem(pageNumber);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Together with register in onResume, broadcasts are handled only while this screen is in
        // the foreground.
        unregister();
    }

    @Override
    protected void onResume() {
        super.onResume();
        register();
    }

    private void unregister() {
        unregisterReceiver(mReceiver);
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(ACTION_INVOKE_PARAM.equals(action)){
                // This may be null when the sender left out the extra; it is passed on unchanged.
                String paramName = intent.getStringExtra(KEY_PARAM_NAME);
                Intent data = new Intent();
                data.putExtra("extra_param_name", paramName);
                // The result is set before finish so the caller receives the parameter name.
                ERFavoritesActivity.this.setResult(RESULT_OK, data);
                ERFavoritesActivity.this.finish();
            }
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_er1_favorites;
    }

    @Override
    public int initVariableId() {
        return 22;
    }
}
