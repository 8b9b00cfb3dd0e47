package soldafen.nginx.annularlight.fragment;

import android.util.Log;
import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import com.blankj.utilcode.util.g;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;

import java.util.ArrayList;
import java.util.List;
import soldafen.nginx.annularlight.entity.ControlPageInfo;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import unnamed.FragmentRgbMainContrlBinding;
import unnamed.LightDevice2;
import unnamed.TitleStringAdapter;

public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbMainContrlBinding, RgbMainContrlViewModel> {

    private final List<ControlPageInfo> mControlPageInfoList = new ArrayList<>();

    /**
     * This is static, so the last chosen page is shared across instances and survives recreation
     * of this fragment.
     */
    public static int page = 0; // 当前页码

    /*****************************Fragment******************************** */
    private CCTControlFragment mCCTControlFragment = null;
    private HSIControlFragment mHSIControlFragment = null;
    private Scene9ControlFragment mScene9ControlFragment = null;
    private SceneControlFragment mSceneControlFragment = null;
    private RGBCWControlFragment mRGBCWControlFragment = null;
    private RGBWControlFragment mRGBWControlFragment = null;
    private GELSControlFragment mGELSControlFragment = null;
    private MusicFXControlFragment mMusicFXControlFragment = null;
    private PixelEffectControlFragment mPixelEffectControlFragment = null;
    private Pixel12EffectControlFragment mPixel12EffectControlFragment = null;
    private CameraColorPickerFragment mCameraColorPickerFragment = null;

    /**
     * Unlike the others this field has no initializer, but as a field it still starts as null.
     */
    private ColorTemperatureFilmFragment mColorTemperatureFilmFragment;

    private LightEffectPickupFragment mLightEffectPickupFragment = null;
    private LightSourceLibFragment mLightSourceLibFragment = null;
    private LightSourceMatchFragment mLightSourceMatchFragment = null;
    private RGBFragment mRGBFragment = null;
    private ColorCoordinateFragment mColorCoordinateFragment = null;

    //图标badge
    private BadgeDrawable mBadgeDrawable;
    public boolean isCustomEffectTwo;
    /**
     * This starts as on until initPagerData reads the device.
     */
    private boolean isDevicePowerOn = true;
    private boolean isInMusicFxFragment = false;//是否是音乐魔法
    private TitleStringAdapter titleStringAdapter;

    private DIYEffectControlFragment mDiyEffectControlFragment = null;

    private void initPagerData(LightDevice2 newDev) {
        // lastGroupId is static on the view model, so it is shared by every instance and outlives
        // this fragment.
        RgbMainContrlViewModel.lastGroupId = getDevicePageIndex(newDev.getModeType());
        // Only scene type 1 turns this off; any other value, including 0, counts as custom effect
        // two.
        isCustomEffectTwo = newDev.getSceneType() != 1;
        // The power state is copied into the view model and a local field from the same device
        // reading. Both must be updated together or they drift apart.
        viewModel.isLightOn = newDev.isSwitchPower();
        isDevicePowerOn = viewModel.isLightOn;
        Log.e("YAN_isLight", " 22  newDev.isSwitchPower() == " + newDev.isSwitchPower());
        // The switch is set straight from the device here, without the isLoading check that
        // onPowerStateChanged applies.
        binding.powerSwitch.setSelected(newDev.isSwitchPower());
    }

    private void initSettingBadge() {
        // The badge is built only once and reused. Attaching and detaching the same drawable keeps
        // its offsets and colour.
        if (mBadgeDrawable == null) {
            mBadgeDrawable = BadgeDrawable.create(requireContext());
            mBadgeDrawable.setVisible(true);
            // Both offsets are 4 dp, converted to pixels for the current screen density.
            mBadgeDrawable.setVerticalOffset(g.dp2px(4));
            mBadgeDrawable.setHorizontalOffset(g.dp2px(4));
            mBadgeDrawable.setBadgeGravity(BadgeDrawable.TOP_END);
            // The colour is resolved without a theme, so theme attributes do not affect it.
            mBadgeDrawable.setBackgroundColor(getResources().getColor(2131099843, null));
        }
    }

    private void initTitleAdapter() {
        // The titles are laid out in rows of 4, so the 5th title starts a second row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        binding.titleRecyclerView.setLayoutManager(gridLayoutManager);
        // The adapter holds the same list object as this field. Later changes to
        // mControlPageInfoList show up only after the adapter is notified.
        titleStringAdapter = new TitleStringAdapter(mControlPageInfoList);
        binding.titleRecyclerView.setAdapter(titleStringAdapter);
        // Picking a title moves the pager, records the page, and swaps the title grid back to the
        // tab strip. The static page value must stay equal to the pager position.
        titleStringAdapter.setOnItemClickListener(position -> {
            binding.viewPager.setCurrentItem(position);
            page = position;
            binding.titleListLayout.setVisibility(View.GONE);
            binding.tabContainer.setVisibility(View.VISIBLE);
        });
    }


    /**
     * The badge is made first, so attach and detach always get a non-null drawable. A null
     * argument fails when it is unboxed in the if.
     */
    private void updateSettingBadge(Boolean aBoolean) {
        initSettingBadge();
        if (aBoolean) {
            BadgeUtils.attachBadgeDrawable(mBadgeDrawable, binding.settingButton);
        } else {
            BadgeUtils.detachBadgeDrawable(mBadgeDrawable, binding.settingButton);
        }
    }





    /**
     * The flag is read inverted: false, with no load in progress, runs the power-on branch. Any
     * true value, or a false one while isLoading is set, runs the power-off branch, so a load in
     * progress always leaves the controls disabled.
     */
    private void onPowerStateChanged(Boolean aBoolean) {
        if (!aBoolean && !viewModel.isLoading.get()) {
            //开
            binding.powerSwitch.setSelected(true);
            // In the music effect page the two effect buttons and the action button stay disabled
            // even after power on. The alpha is still reset to 1 below, so the action button looks
            // active while it cannot be pressed.
            if (!isInMusicFxFragment) {
                binding.effectBtnOne.setEnabled(true);
                binding.effectBtnTwo.setEnabled(true);
                binding.actionButton.setEnabled(true);
            }
            // Alpha goes with the enabled state: 1 when on and 0.4 when off. Keep both branches in
            // step if either value changes.
            binding.actionButton.setAlpha(1);
            binding.secondActionButton.setEnabled(true);
            binding.thirdActionButton.setEnabled(true);
            enableTabLayout(true);
            // Child pages are created lazily and stay null until shown, so each one is checked
            // before it is told. Every page added as a field needs a matching line in both
            // branches here.
            if (mCCTControlFragment != null) mCCTControlFragment.onSwitchClick(true);
            if (mHSIControlFragment != null) mHSIControlFragment.onSwitchClick(true);
            if (mScene9ControlFragment != null) mScene9ControlFragment.onSwitchClick(true);
            if (mSceneControlFragment != null) mSceneControlFragment.onSwitchClick(true);
            if (mRGBCWControlFragment != null) mRGBCWControlFragment.onSwitchClick(true);
            if (mRGBWControlFragment != null) mRGBWControlFragment.onSwitchClick(true);
            if (mGELSControlFragment != null) mGELSControlFragment.onSwitchClick(true);
            if (mPixelEffectControlFragment != null) mPixelEffectControlFragment.onSwitchClick(true);
            if (mPixel12EffectControlFragment != null)
                mPixel12EffectControlFragment.onSwitchClick(true);

            if (mCameraColorPickerFragment != null)
                mCameraColorPickerFragment.onSwitchClick(true);
            if (mColorTemperatureFilmFragment != null)
                mColorTemperatureFilmFragment.onSwitchClick(true);

            if (mLightEffectPickupFragment != null) mLightEffectPickupFragment.onSwitchClick(true);
            if (mLightSourceLibFragment != null) mLightSourceLibFragment.onSwitchClick(true);
            if (mLightSourceMatchFragment != null) mLightSourceMatchFragment.onSwitchClick(true);


            if (mRGBFragment != null) mRGBFragment.onSwitchClick(true);
            if (mColorCoordinateFragment != null) mColorCoordinateFragment.onSwitchClick(true);

            // The music effect page gets power changes here but is not called from either effect
            // button handler below.
            if (mMusicFXControlFragment != null) mMusicFXControlFragment.onSwitchClick(true);

            if (mDiyEffectControlFragment != null) mDiyEffectControlFragment.onSwitchClick(true);
        } else {
            //关
            binding.powerSwitch.setSelected(false);
            binding.effectBtnOne.setEnabled(false);
            binding.effectBtnTwo.setEnabled(false);
            binding.actionButton.setEnabled(false);
            binding.actionButton.setAlpha(0.4f);
            binding.thirdActionButton.setEnabled(false);
            binding.secondActionButton.setEnabled(false);

            enableTabLayout(false);
            if (mCCTControlFragment != null) mCCTControlFragment.onSwitchClick(false);
            if (mHSIControlFragment != null) mHSIControlFragment.onSwitchClick(false);
            if (mScene9ControlFragment != null) mScene9ControlFragment.onSwitchClick(false);
            if (mSceneControlFragment != null) mSceneControlFragment.onSwitchClick(false);
            if (mRGBCWControlFragment != null) mRGBCWControlFragment.onSwitchClick(false);
            if (mRGBWControlFragment != null) mRGBWControlFragment.onSwitchClick(false);
            if (mGELSControlFragment != null) mGELSControlFragment.onSwitchClick(false);
            if (mPixelEffectControlFragment != null) mPixelEffectControlFragment.onSwitchClick(false);
            if (mPixel12EffectControlFragment != null)
                mPixel12EffectControlFragment.onSwitchClick(false);

            if (mCameraColorPickerFragment != null)
                mCameraColorPickerFragment.onSwitchClick(false);
            if (mColorTemperatureFilmFragment != null)
                mColorTemperatureFilmFragment.onSwitchClick(false);

            if (mLightEffectPickupFragment != null) mLightEffectPickupFragment.onSwitchClick(false);
            if (mLightSourceLibFragment != null) mLightSourceLibFragment.onSwitchClick(false);
            if (mLightSourceMatchFragment != null) mLightSourceMatchFragment.onSwitchClick(false);
            if (mRGBFragment != null) mRGBFragment.onSwitchClick(false);
            if (mColorCoordinateFragment != null) mColorCoordinateFragment.onSwitchClick(false);

            if (mMusicFXControlFragment != null) mMusicFXControlFragment.onSwitchClick(false);

            if (mDiyEffectControlFragment != null) mDiyEffectControlFragment.onSwitchClick(false);
        }
    }


    /*******
     * onEffectBtnOne时调用效果1显示界面
     * *****/
    private void onEffectOneClicked(Object aBoolean) {
        // A click on the already selected button does nothing, so the children are never told
        // twice in a row. Effect one and effect two are kept mutually exclusive by clearing the
        // other button before selecting this one.
        if (!binding.effectBtnOne.isSelected()) {
            binding.effectBtnTwo.setSelected(false);
            binding.effectBtnOne.setSelected(true);
            if (mCCTControlFragment != null) {
                mCCTControlFragment.onEffectBtnOne();
            }
            if (mHSIControlFragment != null) {
                mHSIControlFragment.onEffectBtnOne();
            }
            if (mScene9ControlFragment != null) {
                mScene9ControlFragment.onEffectBtnOne();
            }
            if (mSceneControlFragment != null) {
                mSceneControlFragment.onEffectBtnOne();
            }
            if (mRGBCWControlFragment != null) {
                mRGBCWControlFragment.onEffectBtnOne();
            }
            if (mRGBWControlFragment != null) {
                mRGBWControlFragment.onEffectBtnOne();
            }
            if (mGELSControlFragment != null) {
                mGELSControlFragment.onEffectBtnOne();
            }
            if (mPixelEffectControlFragment != null) {
                mPixelEffectControlFragment.onEffectBtnOne();
            }
            if (mPixel12EffectControlFragment != null) {
                mPixel12EffectControlFragment.onEffectBtnOne();
            }

            if (mCameraColorPickerFragment != null) {
                mCameraColorPickerFragment.onEffectBtnOne();
            }
            if (mColorTemperatureFilmFragment != null) {
                mColorTemperatureFilmFragment.onEffectBtnOne();
            }

            if (mLightEffectPickupFragment != null) {
                mLightEffectPickupFragment.onEffectBtnOne();
            }

            if (mLightSourceLibFragment != null) {
                mLightSourceLibFragment.onEffectBtnOne();
            }

            if (mLightSourceMatchFragment != null) {
                mLightSourceMatchFragment.onEffectBtnOne();
            }
            if (mRGBFragment != null) {
                mRGBFragment.onEffectBtnOne();
            }

            if (mColorCoordinateFragment != null) {
                mColorCoordinateFragment.onEffectBtnOne();
            }

            if (mDiyEffectControlFragment != null){
                mDiyEffectControlFragment.onEffectBtnOne();
            }

        }
    }


    /*******
     * onEffectBtnTwo时调用效果2显示界面
     * *****/
    private void onEffectTwoClicked(Object aBoolean) {
        // This mirrors the effect one handler with the roles swapped. Both lists of child pages
        // must stay in step with the power handler's list.
        if (!binding.effectBtnTwo.isSelected()) {
            binding.effectBtnOne.setSelected(false);
            binding.effectBtnTwo.setSelected(true);
            if (mCCTControlFragment != null) {
                mCCTControlFragment.onEffectBtnTwo();
            }
            if (mHSIControlFragment != null) {
                mHSIControlFragment.onEffectBtnTwo();
            }
            if (mScene9ControlFragment != null) {
                mScene9ControlFragment.onEffectBtnTwo();
            }
            if (mSceneControlFragment != null) {
                mSceneControlFragment.onEffectBtnTwo();
            }
            if (mRGBCWControlFragment != null) {
                mRGBCWControlFragment.onEffectBtnTwo();
            }
            if (mRGBWControlFragment != null) {
                mRGBWControlFragment.onEffectBtnTwo();
            }
            if (mGELSControlFragment != null) {
                mGELSControlFragment.onEffectBtnTwo();
            }
            if (mPixelEffectControlFragment != null) {
                mPixelEffectControlFragment.onEffectBtnTwo();
            }
            if (mPixel12EffectControlFragment != null) {
                mPixel12EffectControlFragment.onEffectBtnTwo();
            }

            if (mCameraColorPickerFragment != null) {
                mCameraColorPickerFragment.onEffectBtnTwo();
            }
            if (mColorTemperatureFilmFragment != null) {
                mColorTemperatureFilmFragment.onEffectBtnTwo();
            }

            if (mLightEffectPickupFragment != null) {
                mLightEffectPickupFragment.onEffectBtnTwo();
            }

            if (mLightSourceLibFragment != null) {
                mLightSourceLibFragment.onEffectBtnTwo();
            }

            if (mLightSourceMatchFragment != null) {
                mLightSourceMatchFragment.onEffectBtnTwo();
            }

            if (mRGBFragment != null) {
                mRGBFragment.onEffectBtnTwo();
            }

            if (mColorCoordinateFragment != null) {
                mColorCoordinateFragment.onEffectBtnTwo();
            }

            if (mDiyEffectControlFragment != null){
                mDiyEffectControlFragment.onEffectBtnTwo();
            }

        }
    }



}
