/*
 * Runs the home screen: a two-page pager (a MyDevicesFragment page and a GroupsFragment page)
 * under a custom tab layout, plus a first-run guide and location-permission prompting.
 * onFragmentResume does the work in a fixed order: it makes the status bar transparent, builds or
 * reuses the pager adapter, installs the tab listener, shows the guide, then rechecks location
 * permission. The denied-permission list and the granted flag live in HomeViewModel. View model
 * events open either a dialog that leads to MainLoginActivity or a rationale dialog whose positive
 * button requests the denied permissions. Page selection sets viewModel.groupMode, and guide
 * removal is reported to the devices page through GuideGoneListener.
 */
package soldafen.nginx.annularlight.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.activity.MainLoginActivity;
import soldafen.nginx.annularlight.viewmodel.HomeViewModel;

import unnamed.DialogUtils;
import unnamed.CommonDialog;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.NewbieGuide;
import unnamed.HomeBinding;
import unnamed.HomePagerAdapter;

public class HomeFragment extends LazyLoadingFragment<HomeBinding, HomeViewModel> {
    private static final String TAG = "HomeFragment";

    private static final int REQUEST_CODE_PERMISSION = 1;

    private List<String> fmlistTitle = new ArrayList<>();
    private HomePagerAdapter pagerAdapter;
    private MyDevicesFragment devicesFragment;
    private GroupsFragment groupsFragment;
    /**
     * Set false in the guide's onShowed and true in onRemoved, so it is true only after the guide
     * has been dismissed.
     */
    public boolean mGuide1_isGone; // 第一张引导页是否消失
    /**
     * Holds devicesFragment once initFragmentAdapter has run; onDestroy sets it back to null.
     */
    private GuideGoneListener mListener;

    /**
     * One shared instance lets openLocationPermission test whether it is already showing, so
     * repeated permission events do not stack dialogs.
     */
    private final CommonDialog mLocationDialog = new CommonDialog();

    /**
     * setBackgroud is called before the overlay is made visible; hiding uses GONE, so the overlay
     * takes no layout space.
     */
    public void showProgressGroup(boolean visual){
        if (visual)
        {
            binding.loadingOverlay.setBackgroud();
            binding.loadingOverlay.setVisibility(View.VISIBLE);
        }
        else
        {
           binding.loadingOverlay.setVisibility(View.GONE);
        }
    }
    public void addDevice(){
       viewModel.addGroupCommand.execute();
    }

    public void showProgress(boolean visual) {
        if (visual)
            binding.loadingView.setVisibility(View.VISIBLE);
        else
           binding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493173;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        initView();

        // Each uiEvent emission builds a new dialog. Its negative button has no action, and its
        // positive button opens MainLoginActivity and then finishes through the view model.
        viewModel.uiEvent.observe(this, o -> {
            CommonDialog enterPwdDialog = new CommonDialog();
            enterPwdDialog.setTitle(2131756914);
            enterPwdDialog.setTitleTextColor(getResources().getColor(2131100507, null));
            enterPwdDialog.setMessageText(2131756172);
            enterPwdDialog.setMessageTextColor(getResources().getColor(2131100508, null));
            enterPwdDialog.setOnNegativeButtonListener(2131755196, getResources().getColor(2131100507, null), null);
            enterPwdDialog.setOnPositiveButtonListener(2131755265, () -> {
                startActivity(MainLoginActivity.class);
                viewModel.finish();
            });
            enterPwdDialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
        });

        // The list passed here is the one checkLocationPermission filled on the last resume or
        // permission result.
        viewModel.getRequestPermissionEvent().observe(this, unused -> openLocationPermission(viewModel.getPermissionDeniedList()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, a late onRemoved from the guide finds no listener and skips the callback.
        mListener = null;
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();

        // Leaving the screen clears group mode; onPageSelected sets it true again only when page 1
        // is selected.
        viewModel.groupMode = false;
    }

    @Override
    protected void onFragmentResume() {
        // getActivity() is used without a null check, so this relies on the fragment being
        // attached when it resumes.
        Window window = getActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        // setSprnnerListener's lambda uses pagerAdapter, so the adapter must be built first; the
        // permission check runs last so the flag reflects the current state.
        initFragmentAdapter();
        setSprnnerListener();
        setNewGuide();

        checkLocationPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request can deliver empty arrays; the length check skips the loop then. The
        // recheck below runs for every result, so the granted flag stays current.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        onPermissionGranted(permissions[i]);
                    }
                }
            }
        }

        checkLocationPermission();
    }

    private void checkLocationPermission() {
        // The list is cleared first so entries do not pile up across resumes. With one permission
        // checked, it ends with zero or one entry, and the flag is true only when it is empty.
        viewModel.getPermissionDeniedList().clear();

        final String[] permissions = new String[] {Manifest.permission.ACCESS_FINE_LOCATION};

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireActivity(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                viewModel.getPermissionDeniedList().add(permission);
            }
        }

        // 更新权限变量
        viewModel.setPermissionGranted(viewModel.getPermissionDeniedList().isEmpty());
    }

    private void onPermissionGranted(String permission) {
        // Only fine location has an action, which opens WifiConnectFragment in a container
        // activity; any other granted permission is ignored.
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                startContainerActivity(WifiConnectFragment.class.getCanonicalName());
                break;
        }
    }

    private void openLocationPermission(List<String> permissionsDeniedList) {
        if (DialogUtils.isDialogFragmentShowing(mLocationDialog)) {
            return;
        }

        mLocationDialog.setTitle(2131756446);
        mLocationDialog.setTitleTextColor(getResources().getColor(2131100507,null));
        mLocationDialog.setMessageText(2131756447);
        mLocationDialog.setOnNegativeButtonListener(2131755196, null);

        // The denied list is captured at show time and requested with REQUEST_CODE_PERMISSION, so
        // the answer arrives in onRequestPermissionsResult above.
        mLocationDialog.setOnPositiveButtonListener(2131755902,  getResources().getColor(2131100387,null), () -> requestPermissions(permissionsDeniedList.toArray(new String[0]), REQUEST_CODE_PERMISSION));
        mLocationDialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    private void initFragmentAdapter() {
        List<Fragment> fragmentList = new ArrayList<>();

        fragmentList.clear();
        // Both child fragments and the adapter are created only once, so later resumes reuse them.
        // On those resumes the fresh fragmentList and backTitleList are built but not used.
        if (null == devicesFragment) {
            devicesFragment= new MyDevicesFragment();
        }
        setOnGuide1_goneListener(devicesFragment);
        fragmentList.add(devicesFragment);

        if (null == groupsFragment) {
            groupsFragment = new GroupsFragment();
        }
        viewModel.setOnGroupAddBnClickedListener(groupsFragment);
        fragmentList.add(groupsFragment);

        // backTitleList holds two titles, one per pager page, for the adapter. fmlistTitle holds
        // five titles that go only to tabLayout.setUpTitle.
        List<String> backTitleList = new ArrayList<>();
        backTitleList.add(getString(2131756350));
        backTitleList.add(getString(2131755927));
        fmlistTitle.clear();
        fmlistTitle.add(getString(2131756350));
        fmlistTitle.add(getString(2131756619));
        fmlistTitle.add(getString(2131755980));
        fmlistTitle.add(getString(2131756611));
        fmlistTitle.add(getString(2131756531));

        if (null == pagerAdapter) {
            pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), fragmentList, backTitleList);
        }
        binding.pager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.pager);
        binding.tabLayout.setUpTitle(fmlistTitle);
        // A limit of 2 covers both pages, so neither page is destroyed when off screen.
        binding.pager.setOffscreenPageLimit(2);

        binding.pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        // If the pager is already past page 0 on resume, tab text is hidden to match what
        // onPageSelected does for page 1.
        if (binding.pager.getCurrentItem() != 0) {
            binding.tabLayout.setTextShow(false);
        }
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 1 is groupsFragment, the second entry added to fragmentList.
                if (1 == position) {
                    binding.tabLayout.setTextShow(false);
                    viewModel.groupMode = true;
                } else {
                    binding.tabLayout.setTextShow(true);
                    viewModel.groupMode = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    private void setOnGuide1_goneListener(GuideGoneListener listener) {
        this.mListener = listener;
    }

    private void setSprnnerListener() {
        // On each tab switch the adapter is told the previous position, and the tab titles are
        // reapplied from fmlistTitle.
        binding.tabLayout.setOnTabSelectedListener((position, oldPosition) -> {
            pagerAdapter.setCurrentShow(oldPosition);
            binding.tabLayout.setUpTitle(fmlistTitle);
        });
    }

    private void setNewGuide() {
        // Shows one guide page under label "label1" that highlights binding.imageView with the
        // given layout. Its show and remove callbacks drive mGuide1_isGone and mListener.
        NewbieGuide.with(this)
                .setLabel("label1")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(binding.imageView)
                        .setLayoutRes(2131493381))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        mGuide1_isGone = false;
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        mGuide1_isGone = true;
                        if (null != mListener) {
                            mListener.Guide1_gone();
                        }

                    }
                })
                .show();
    }
    private void initView() {
        binding.actionButton.setVisibility(View.GONE);
    }

    /**
     * Implemented by the devices page so it can react once the first guide page is removed.
     */
    public interface GuideGoneListener {
        void Guide1_gone();
    }

}
