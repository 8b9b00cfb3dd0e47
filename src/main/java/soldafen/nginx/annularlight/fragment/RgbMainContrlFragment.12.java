package soldafen.nginx.annularlight.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;
import soldafen.nginx.annularlight.entity.ControlModeJson;
import soldafen.nginx.annularlight.entity.ControlPageInfo;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.PixelEffect12Json;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.datasync.CCTJson;
import soldafen.nginx.annularlight.entity.datasync.CCTLibJson;
import soldafen.nginx.annularlight.entity.datasync.CCT_CTO_BJson;
import soldafen.nginx.annularlight.entity.datasync.DIYEffectJson;
import soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil;
import soldafen.nginx.annularlight.entity.datasync.GELSJson;
import soldafen.nginx.annularlight.entity.datasync.HSIJson;
import soldafen.nginx.annularlight.entity.datasync.MusicFxJson;
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson;
import soldafen.nginx.annularlight.entity.datasync.RGBCWJson;
import soldafen.nginx.annularlight.entity.datasync.RGBJson;
import soldafen.nginx.annularlight.entity.datasync.RGBWJson;
import soldafen.nginx.annularlight.entity.datasync.SceneJson;
import soldafen.nginx.annularlight.ui.ConnectingDialog;
import soldafen.nginx.annularlight.ui.view.BubbleLayout;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import unnamed.CommonDialog;
import unnamed.DialogUtils;
import unnamed.FragmentRgbMainContrlBinding;
import unnamed.GroupEntity;
import unnamed.InputDialog2;
import unnamed.JsonUtils;
import unnamed.PopupBuilderHelper;
import unnamed.UserLightEffect;

public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbMainContrlBinding, RgbMainContrlViewModel> {
    private RGBCWDataBean mRGBCWDataBeanOne = new RGBCWDataBean();
    private RGBCWDataBean mRGBCWDataBeanTwo = new RGBCWDataBean();
    private RGBWJson mRGBWJsonOne = new RGBWJson();
    private RGBWJson mRGBWJsonTwo = new RGBWJson();
    private ColorCoordinateDataBean mColorCoordinateDataBeanOne = new ColorCoordinateDataBean();
    private ColorCoordinateDataBean mColorCoordinateDataBeanTwo = new ColorCoordinateDataBean();

    //ColorTemperatureFilmFragment
    private ColorTemperatureFilmFragment mColorTemperatureFilmFragment;
    //CCT
    private CCTControlFragment mCCTControlFragment = null;
    //HSI
    private HSIControlFragment mHSIControlFragment = null;
    //FX
    private Scene9ControlFragment mScene9ControlFragment = null;
    private GELSControlFragment mGELSControlFragment = null;

    private CameraColorPickerFragment mCameraColorPickerFragment = null;
    private LightSourceLibFragment mLightSourceLibFragment = null;
    private RGBFragment mRGBFragment = null;

    /**
     * Shared across all instances because it is static. It is written into the group's pager type.
     */
    public static int page = 0;//当前页数标志符
    /**
     * Static beans survive fragment recreation and are shared, so a second instance overwrites the
     * first instance's values.
     */
    public static CctDataBean cctDataBean_one = new CctDataBean();
    public static CctDataBean cctDataBean_two = new CctDataBean();
    public static CctDataBean cctLibDataBean_one = new CctDataBean();
    public static CctDataBean cctLibDataBean_two = new CctDataBean();
    public static CctDataBean cctCtobDataBean_one = new CctDataBean();
    public static CctDataBean cctCtobDataBean_two = new CctDataBean();
    public static HsvDataBean hsvDataBean_one = new HsvDataBean();
    public static HsvDataBean hsvDataBean_two = new HsvDataBean();
    public static HsvDataBean hsvRgbDataBean_one = new HsvDataBean();
    public static HsvDataBean hsvRgbDataBean_two = new HsvDataBean();
    public static SceneDataBean sceneDataBean_one = new SceneDataBean();
    public static SceneDataBean sceneDataBean_two = new SceneDataBean();

    //GELSJson 对象
    private GELSJson mGELSJsonOne, mGELSJsonTwo;
    //PixelEffectJson 对象
    private PixelEffectJson mPixelEffectJsonOne, mPixelEffectJsonTwo;
    private PixelEffect12Json mPixel12EffectJsonOne, mPixel12EffectJsonTwo;
    //DIYEffectJson 对象
    private DIYEffectJson diyEffectJsonOne, diyEffectJsonTwo;

    private MusicFxJson mMusicFxJson;

    private int pixelEffectClassify = 0;
    private final CommonDialog mForceUpdateDialog = new CommonDialog();
    private final CommonDialog mNoNetworkDialog = new CommonDialog();
    private final List<ControlPageInfo> mControlPageInfoList = new ArrayList<>();

    private void setSoldafenGroupValue(GroupEntity mGroupEntity) {
        mGroupEntity.setPagerType(page);
        // The current pager item picks the mode. An empty page list falls back to mode 0, which
        // matches no branch, so every JSON below is rebuilt from the saved beans. A pager index
        // past the list end is not guarded here and throws.
        int mMode = mControlPageInfoList != null && mControlPageInfoList.size() > 0
                ? mControlPageInfoList.get(binding.viewPager.getCurrentItem()).getModeType() : 0;
        mGroupEntity.setModeType(mMode);

        ControlModeJson c = new ControlModeJson();
        CCTJson CCTJsonOne = null, CCTJsonTwo = null;
        HSIJson HSIJsonOne = null, HSIJsonTwo = null;
        CCTLibJson CCTJsonOne_Lib = null, CCTJsonTwo_Lib = null;
        CCT_CTO_BJson CCTJsonOne_CTO_B = null, CCTJsonTwo_CTO_B = null;
        RGBJson RGBJsonOne = null, RGBJsonTwo = null;
        // Only the page for the current mode is read live; its child fragment must be non-null
        // here. Reading it also replaces the static beans with that fragment's beans.
        if (mMode == 1) {
            CCTJsonOne = mCCTControlFragment.getCCTJsonOne();
            CCTJsonTwo = mCCTControlFragment.getCCTJsonTwo();
            cctDataBean_one = mCCTControlFragment.getDataBeanOne();
            cctDataBean_two = mCCTControlFragment.getDataBeanTwo();
        } else if (mMode == 2) {
            HSIJsonOne = mHSIControlFragment.getHSIJsonOne();
            HSIJsonTwo = mHSIControlFragment.getHSIJsonTwo();
            hsvDataBean_one = mHSIControlFragment.getDataBeanOne();
            hsvDataBean_two = mHSIControlFragment.getDataBeanTwo();
        } else if (mMode == 18) {
            HSIJsonOne = mCameraColorPickerFragment.getHSIJsonOne();
            HSIJsonTwo = mCameraColorPickerFragment.getHSIJsonTwo();
            hsvDataBean_one = mCameraColorPickerFragment.getDataBeanOne();
            hsvDataBean_two = mCameraColorPickerFragment.getDataBeanTwo();
        } else if (mMode == 14) {
            CCTJsonOne_Lib = mLightSourceLibFragment.getCCTJsonOne();
            CCTJsonTwo_Lib = mLightSourceLibFragment.getCCTJsonTwo();
            // The light source library page writes into cctDataBean_one/two, not
            // cctLibDataBean_one/two. The Lib JSON below still comes from this fragment, but
            // setCctlib1/2 further down serialize the cctLib beans.
            cctDataBean_one = mLightSourceLibFragment.getDataBeanOne();
            cctDataBean_two = mLightSourceLibFragment.getDataBeanTwo();
        } else if (mMode == 16) {
            CCTJsonOne_CTO_B = mColorTemperatureFilmFragment.getCCTJsonOne();
            CCTJsonTwo_CTO_B = mColorTemperatureFilmFragment.getCCTJsonTwo();
            // The color temperature film page likewise writes into cctDataBean_one/two rather than
            // the cctCtob beans.
            cctDataBean_one = mColorTemperatureFilmFragment.getDataBeanOne();
            cctDataBean_two = mColorTemperatureFilmFragment.getDataBeanTwo();
        } else if (mMode == 17) {
            RGBJsonOne = mRGBFragment.getHSIJsonOne();
            RGBJsonTwo = mRGBFragment.getHSIJsonTwo();
            hsvRgbDataBean_one = mRGBFragment.getDataBeanOne();
            hsvRgbDataBean_two = mRGBFragment.getDataBeanTwo();
        }

//        没获取到的对象，由已保存的数据 bean 生成，不然存储模式数据有空字段

        if (CCTJsonOne == null) {
            String cct1 = FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctDataBean_one);
            CCTJsonOne = GsonUtils.fromJson(cct1, CCTJson.class);
        }
        if (CCTJsonTwo == null) {
            String cct1 = FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctDataBean_two);
            CCTJsonTwo = GsonUtils.fromJson(cct1, CCTJson.class);
        }

        if (HSIJsonOne == null) {
            String hsi1 = FavEffectStringUtil.INSTANCE.convertToHSIJsonString(hsvDataBean_one);
            HSIJsonOne = GsonUtils.fromJson(hsi1, HSIJson.class);
        }
        if (HSIJsonTwo == null) {
            String hsi1 = FavEffectStringUtil.INSTANCE.convertToHSIJsonString(hsvDataBean_two);
            HSIJsonTwo = GsonUtils.fromJson(hsi1, HSIJson.class);
        }

        if (CCTJsonOne_Lib == null) {
            String cct1 = FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctLibDataBean_one);
            CCTJsonOne_Lib = GsonUtils.fromJson(cct1, CCTLibJson.class);
        }
        if (CCTJsonTwo_Lib == null) {
            String cct1 = FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctLibDataBean_two);
            CCTJsonTwo_Lib = GsonUtils.fromJson(cct1, CCTLibJson.class);
        }

        if (CCTJsonOne_CTO_B == null) {
            String cct1 = FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctCtobDataBean_one);
            CCTJsonOne_CTO_B = GsonUtils.fromJson(cct1, CCT_CTO_BJson.class);
        }
        if (CCTJsonTwo_CTO_B == null) {
            String cct1 = FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctCtobDataBean_two);
            CCTJsonTwo_CTO_B = GsonUtils.fromJson(cct1, CCT_CTO_BJson.class);
        }

        if (RGBJsonOne == null) {
            // The RGB slot is built from the HSI string form of the hsvRgb beans and parsed as
            // RGBJson.
            String cct1 = FavEffectStringUtil.INSTANCE.convertToHSIJsonString(hsvRgbDataBean_one);
            RGBJsonOne = GsonUtils.fromJson(cct1, RGBJson.class);
        }
        if (RGBJsonTwo == null) {
            String cct1 = FavEffectStringUtil.INSTANCE.convertToHSIJsonString(hsvRgbDataBean_two);
            RGBJsonTwo = GsonUtils.fromJson(cct1, RGBJson.class);
        }

        c.setCct1(CCTJsonOne);
        c.setCct2(CCTJsonTwo);

        c.setHsi1(HSIJsonOne);
        c.setHsi2(HSIJsonTwo);

        // Scene and RGBCW entries are always rebuilt from their beans, whatever the current mode.
        c.setFx1(GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToSceneJsonString(sceneDataBean_one), SceneJson.class));
        c.setFx2(GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToSceneJsonString(sceneDataBean_two), SceneJson.class));

        c.setRgbcw1(GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToRGBCWJsonString(mRGBCWDataBeanOne), RGBCWJson.class));
        c.setRgbcw2(GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToRGBCWJsonString(mRGBCWDataBeanTwo), RGBCWJson.class));

        // GELS, pixel, DIY and RGBW objects go in as they are. Any that were never assigned stay
        // null in the serialized mode string.
        c.setCf1(mGELSJsonOne);
        c.setCf2(mGELSJsonTwo);

        c.setFxpx1(mPixelEffectJsonOne);
        c.setFxpx2(mPixelEffectJsonTwo);
        c.setFxpx12_1(mPixel12EffectJsonOne);
        c.setFxpx12_2(mPixel12EffectJsonTwo);
        c.setCctcto_b1(CCTJsonOne_CTO_B);
        c.setCctcto_b2(CCTJsonTwo_CTO_B);
        c.setCctlib1(CCTJsonOne_Lib);
        c.setCctlib2(CCTJsonTwo_Lib);
        c.setRgb1(RGBJsonOne);
        c.setRgb2(RGBJsonTwo);
        c.setXy1(mColorCoordinateDataBeanOne);
        c.setXy2(mColorCoordinateDataBeanTwo);
        c.setDiy1(diyEffectJsonOne);
        c.setDiy2(diyEffectJsonTwo);
        c.setRgbw1(mRGBWJsonOne);
        c.setRgbw2(mRGBWJsonTwo);

        // The whole ControlModeJson is serialized only after every slot is set. Later changes to c
        // are not reflected in the group.
        mGroupEntity.setModeString(GsonUtils.toJson(c));

        mGroupEntity.setCct1(JsonUtils.getCctBeanToJson(cctDataBean_one));
        mGroupEntity.setCct2(JsonUtils.getCctBeanToJson(cctDataBean_two));

        mGroupEntity.setHsi1(JsonUtils.getHsvBeanToJson(hsvDataBean_one));
        mGroupEntity.setHsi2(JsonUtils.getHsvBeanToJson(hsvDataBean_two));

        mGroupEntity.setScene1(JsonUtils.getSceneBeanToJson(sceneDataBean_one));
        mGroupEntity.setScene2(JsonUtils.getSceneBeanToJson(sceneDataBean_two));

        mGroupEntity.setRgbcw1(JsonUtils.getRGBCWBeanToJson(mRGBCWDataBeanOne));
        mGroupEntity.setRgbcw2(JsonUtils.getRGBCWBeanToJson(mRGBCWDataBeanTwo));

        mGroupEntity.setGels1(JsonUtils.convertGELSBeanToJson(mGELSJsonOne));
        mGroupEntity.setGels2(JsonUtils.convertGELSBeanToJson(mGELSJsonTwo));

        // Classify 1 and 3 share the pixel-effect format and 2 uses the 12-segment format. Any
        // other value, including the initial 0, leaves pixel1/pixel2 on the group unchanged.
        switch (pixelEffectClassify) {
            case 1:
            case 3:
                mGroupEntity.setPixel1(JsonUtils.convertPixelEffectBeanToJson(mPixelEffectJsonOne));
                mGroupEntity.setPixel2(JsonUtils.convertPixelEffectBeanToJson(mPixelEffectJsonTwo));
                break;
            case 2:
                mGroupEntity.setPixel1(JsonUtils.convertPixel12EffectBeanToJson(mPixel12EffectJsonOne));
                mGroupEntity.setPixel2(JsonUtils.convertPixel12EffectBeanToJson(mPixel12EffectJsonTwo));
                break;
        }

        mGroupEntity.setMusicFx(JsonUtils.convertMusicFxBeanToJson(mMusicFxJson));
        mGroupEntity.setCctlib1(JsonUtils.getCctBeanToJson(cctLibDataBean_one));
        mGroupEntity.setCctlib2(JsonUtils.getCctBeanToJson(cctLibDataBean_two));
        mGroupEntity.setCctctob1(JsonUtils.getCctBeanToJson(cctCtobDataBean_one));
        mGroupEntity.setCctctob2(JsonUtils.getCctBeanToJson(cctCtobDataBean_two));
        mGroupEntity.setHsirgb1(JsonUtils.getHsvBeanToJson(hsvRgbDataBean_one));
        mGroupEntity.setHsirgb2(JsonUtils.getHsvBeanToJson(hsvRgbDataBean_two));
        mGroupEntity.setColorCoordinate1(JsonUtils.convertCCDBeanToJson(mColorCoordinateDataBeanOne));
        mGroupEntity.setColorCoordinate2(JsonUtils.convertCCDBeanToJson(mColorCoordinateDataBeanTwo));
        mGroupEntity.setDiy1(JsonUtils.convertDiyBeanToJson(diyEffectJsonOne));
        mGroupEntity.setDiy2(JsonUtils.convertDiyBeanToJson(diyEffectJsonTwo));
        mGroupEntity.setRgbw1(JsonUtils.convertRGBWJsonToJson(mRGBWJsonOne));
        mGroupEntity.setRgbw2(JsonUtils.convertRGBWJsonToJson(mRGBWJsonTwo));
    }

    /**
     * Sets isLightOn to the opposite of the requested state before calling the switch handler,
     * which presumably flips it. Passing true therefore ends with the handler run from an "off"
     * state.
     */
    private void setPowerStatus(boolean b) {
        viewModel.isFirst = false;
        viewModel.isLightOn = !b;
        viewModel.btnSwitchOnClickEvent();
    }

    private void showAiEffectRenameDialog(UserLightEffect c) {
        InputDialog2 inputDialog = new InputDialog2(getContext(), 0, 0);
        inputDialog.setTitle(getResources().getString(R.string.Lts_More_RenamePop_Title));
        inputDialog.setEditText(c.getCollectName());
        // Null is passed as the button label on both buttons.
        inputDialog.setYesOnclickListener(null, newName -> onAiEffectRenameConfirmed(c, inputDialog, newName));
        inputDialog.setNoOnclickListener(null, inputDialog::dismiss);
        inputDialog.show();
    }

    private void showAiPrompt(String content, int len) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.popupview_ai_tips, null);
        PopupWindow popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        BubbleLayout mBubbleLayout = v.findViewById(R.id.customPopup);
        ViewGroup.MarginLayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only 0 and 1 fix the width; any other value leaves the bubble at WRAP_CONTENT.
        switch (len) {
            case 0:
                params.width = SizeUtils.dp2px(240);
                break;
            case 1:
                params.width = SizeUtils.dp2px(120);
                break;
        }
        mBubbleLayout.setLayoutParams(params);
        TextView tv = v.findViewById(R.id.tv_bubble);
        tv.setText(content);
        tv.setGravity(Gravity.CENTER);
        // Measures with UNSPECIFIED so the measured width and height exist before the popup is
        // shown; the offsets below depend on them.
        v.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED));

        // An empty ColorDrawable background lets the outside-touch flag dismiss the popup; without
        // a background, older platform versions ignore outside touches.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        // Centers the bubble's pointer on the anchor: half the popup width minus half the anchor
        // width. A 240 px popup over a 40 px anchor gives an offset of 100.
        int mTriangleOffset = (v.getMeasuredWidth() / 2) - (binding.aiTipsAnchor.getWidth() / 2);
        mBubbleLayout.setTriangleOffset(mTriangleOffset);
        // Lifts the popup above the anchor rather than below it, because showAsDropDown measures
        // from the anchor's bottom edge. It subtracts the popup height and the anchor height, then
        // adds back half the anchor's top padding. Example: popup 80, anchor 40, padding 10 gives
        // -80 - 40 + 5 = -115.
        int yMargin = -v.getMeasuredHeight() - binding.aiTipsAnchor.getHeight() + binding.aiTipsAnchor.getPaddingTop() / 2;
        popupWindow.showAsDropDown(binding.aiTipsAnchor, 0, yMargin);
    }

    private void showForceUpdateDialog() {
        // Guard against stacking a second copy of the dialog on repeated calls, since the same
        // instance is reused.
        if (DialogUtils.isDialogFragmentShowing(mForceUpdateDialog)) {
            return;
        }
        mForceUpdateDialog.setTitle(R.string.Lts_PopupAlert_Title2);
        mForceUpdateDialog.setTitleTextColor(Color.WHITE);
        mForceUpdateDialog.setMessageText(R.string.Lts_PopupAlert_Content2);
        mForceUpdateDialog.setSingleButton(true);
        // The confirm button does not dismiss the dialog. It stays up until forceUpdate or other
        // code closes it.
        mForceUpdateDialog.setPositiveNeedDismiss(false);
        mForceUpdateDialog.setOnPositiveButtonListener(R.string.Either_Confirm,
                () -> forceUpdate());
        mForceUpdateDialog.show(getChildFragmentManager(), "ForceUpdateDialog");
    }

    private void showForceUpdateNoNetworkDialog() {
        if (DialogUtils.isDialogFragmentShowing(mNoNetworkDialog)) {
            return;
        }
        mNoNetworkDialog.setTitle(R.string.Lts_PopupNoInternet_Title);
        mNoNetworkDialog.setTitleTextColor(Color.WHITE);
        mNoNetworkDialog.setMessageText(R.string.Lts_PopupNoInternet_Content);
        mNoNetworkDialog.setSingleButton(true);
        // As with the force-update dialog, confirming does not dismiss it by itself.
        mNoNetworkDialog.setPositiveNeedDismiss(false);
        mNoNetworkDialog.setOnPositiveButtonListener(R.string.Either_Confirm,
                () -> onNoNetworkDialogConfirmed());
        mNoNetworkDialog.show(getChildFragmentManager(), "NoNetworkDialog");
    }

    private ConnectingDialog mConnectingDialog = null;
    private Runnable reconOvertimeRun;

    /**
     * The dialog and its dismiss listener are created once and reused on later reconnect attempts.
     */
    private void showReconnectLoadingLayout() {
        if (mConnectingDialog == null) {
            mConnectingDialog = new ConnectingDialog(getContext());
            mConnectingDialog.setOnDismissListener(() -> onReconnectDialogDismissed());
        }
        // reconnect timeout after 12 seconds
        mHandler.postDelayed(reconOvertimeRun, 12000L);
        new PopupBuilderHelper.PopupBuilder(getContext())
                .dismissOnTouchOutside(false)
                .asCustom(mConnectingDialog)
                .show();
    }

    /**
     * Falls back to mode 1 when the pager index has no page entry, for example while the list is
     * still empty.
     */
    public int getCurrentServerType() {
        return mControlPageInfoList.size() > binding.viewPager.getCurrentItem() ? mControlPageInfoList.get(binding.viewPager.getCurrentItem()).getModeType() : 1;
    }

    /**
     * These getters return a fresh default bean when the page fragment does not exist, so callers
     * never receive null from the fallback path.
     */
    public CctDataBean getCctDataBean() {
        return mCCTControlFragment != null ? mCCTControlFragment.getCctDataBean() : new CctDataBean();
    }

    /**
     * Without the FX page, this returns a placeholder with EFFECT_TYPE -1, OLD_EFFECT_TYPE 0 and
     * OLD_EFFECT_MODE 1.
     */
    public SceneDataBean getOldSceneDataBean() {
        if (mScene9ControlFragment != null) {
            return mScene9ControlFragment.getOldSceneDataBean();
        }
        SceneDataBean bean = new SceneDataBean();
        bean.setEFFECT_TYPE(-1);
        bean.setOLD_EFFECT_TYPE(0);
        bean.setOLD_EFFECT_MODE(1);
        return bean;
    }

    public HsvDataBean getHsvDataBean() {
        return mHSIControlFragment != null ? mHSIControlFragment.getHsvDataBean() : new HsvDataBean();
    }

    public HsvDataBean getHsvRgbDataBean() {
        return mRGBFragment != null ? mRGBFragment.getHsvRgbDataBean() : new HsvDataBean();
    }

    public CctDataBean getCctLibDataBean() {
        return mLightSourceLibFragment != null ? mLightSourceLibFragment.getCctLibDataBean() : new CctDataBean();
    }

    public CctDataBean getCctCtobDataBean() {
        return mColorTemperatureFilmFragment != null ? mColorTemperatureFilmFragment.getCctCtobDataBean() : new CctDataBean();
    }

    public GELSJson getGELSJson() {
        return mGELSControlFragment != null ? mGELSControlFragment.getCurrentGELSJson() : new GELSJson();
    }

}
