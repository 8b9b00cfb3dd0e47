/*
 * Shows two favourites pages in a ViewPager2 with a linked tab strip and returns the chosen
 * favourite as an activity result. initData reads the device type and the starting page from the
 * intent. It connects the adapter's realtime and timelapse callbacks to finishWithEffect with page
 * 0 or 1. It also keeps pageNumber in step with swipes. The close icon finishes without calling
 * setResult, so the caller receives RESULT_CANCELED.
 */
package soldafen.nginx.annularlight.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import me.goldze.mvvmhabit.base.BaseActivity;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.DL200FavoritesViewModel;
import unnamed.FavoritesPagerAdapter2;
import unnamed.FragmentDl200FavoritesBinding;
import unnamed.StatusBarUtils;

/**
 * The DL200's favourites: its realtime (page 0) and timelapse (page 1) programs. Invoking one
 * closes the screen with the page and the favourite's id (CURRENT_PAGE, USER_LIGHT_EFFECT_ID),
 * which the DL200's screen then shows as collected.
 */
public class DL200FavoritesActivity extends BaseActivity<FragmentDl200FavoritesBinding, DL200FavoritesViewModel> {

    /** The accessory's type (35 DL200, 41 DL300, 93 DL400), which picks the favourites shown. */
    public int deviceType;
    /** The page the accessory's screen was on when the favourites opened (0 realtime, 1 timelapse). */
    public int currentPage;
    /** The favourites page shown now. */
    public int pageNumber;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_dl200_favorites;
    }

    @Override
    public int initVariableId() {
        // 22 is BR.viewModel, the binding variable that receives this screen's view model.
        return 22;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(this);
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.rootLayout, 10f, App.getInstance().mApplication);
        // When the extras are absent, the defaults are device type 35 and page 0.
        deviceType = getIntent().getIntExtra("DEVICE_TYPE", 35);
        currentPage = getIntent().getIntExtra("CURRENT_PAGE", 0);
        // pageNumber starts at the caller's page and then follows onPageSelected.
        pageNumber = currentPage;
        binding.imageView.setOnClickListener(v -> finish());
        FavoritesPagerAdapter2 adapter = new FavoritesPagerAdapter2(getSupportFragmentManager(), getLifecycle());
        // Each callback supplies its own page number (0 for realtime, 1 for timelapse), so the
        // result does not depend on pageNumber.
        adapter.setRealtimeInvoke(id -> finishWithEffect(0, id));
        adapter.setTimelapseInvoke(id -> finishWithEffect(1, id));
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                pageNumber = position;
            }
        });
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) ->
                tab.setText(position == 0 ? R.string.live_lapse : R.string.intervalometer)).attach();
        // Passing false skips the scroll animation. This call comes after setAdapter so the page
        // exists; for example, CURRENT_PAGE 1 opens directly on the timelapse page.
        binding.viewPager.setCurrentItem(currentPage, false);
    }

    private void finishWithEffect(int page, int effectId) {
        // The result reuses the request's CURRENT_PAGE key, so the caller reads the page under the
        // same name it sent.
        Intent data = new Intent();
        data.putExtra("CURRENT_PAGE", page);
        data.putExtra("USER_LIGHT_EFFECT_ID", effectId);
        setResult(RESULT_OK, data);
        finish();
    }
}
