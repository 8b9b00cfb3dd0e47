package soldafen.nginx.annularlight.fragment;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;
import soldafen.nginx.annularlight.entity.ControlModeJson;
import soldafen.nginx.annularlight.entity.PixelEffect12Json;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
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
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import unnamed.FragmentRgbMainContrlBinding;
import unnamed.GroupEntity;
import unnamed.JsonUtils;
import unnamed.LightDevice2;
import com.blankj.utilcode.util.StringUtils;

public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbMainContrlBinding, RgbMainContrlViewModel>  {


    private int position =-1;
    /**
     * Index into currentGroupList that is read only by loadGroupColorCoordinateData. Every other
     * group loader reads position instead.
     */
    public static int groupHeaderPosition =-1;
    /**
     * Shared across all instances because it is static. It starts as an empty device, so the null
     * checks below only matter once something assigns null to it.
     */
    public static LightDevice2 currentDev =new LightDevice2();
    //view pager界面信息
    private RGBCWDataBean mRGBCWDataBeanOne=new RGBCWDataBean();
    private RGBCWDataBean mRGBCWDataBeanTwo=new RGBCWDataBean();

    private RGBWJson mRGBWJsonOne =new RGBWJson();
    private RGBWJson mRGBWJsonTwo =new RGBWJson();

    private GELSJson mGELSJsonOne;
    private GELSJson mGELSJsonTwo;

    private PixelEffectJson mPixelEffectJsonOne;
    private PixelEffectJson mPixelEffectJsonTwo;

    private PixelEffect12Json mPixel12EffectJsonOne;
    private PixelEffect12Json mPixel12EffectJsonTwo;

    private MusicFxJson mMusicFxJson;

    private CCT_CTO_BJson mCCTCTOBJsonOne;
    private CCT_CTO_BJson mCCTCTOBJsonTwo;

    private CCTJson mCCTJsonOne;
    private CCTJson mCCTJsonTwo;

    private HSIJson mHSIJsonOne;
    private HSIJson mHSIJsonTwo;

    private SceneJson mSceneJsonOne;
    private SceneJson mSceneJsonTwo;

    private RGBCWJson mRGBCWJsonOne;
    private RGBCWJson mRGBCWJsonTwo;

    private CCTLibJson mCCTLibJsonOne;
    private CCTLibJson mCCTLibJsonTwo;

    private RGBJson mRGBJsonOne;
    private RGBJson mRGBJsonTwo;
    private ColorCoordinateDataBean mColorCoordinateDataBeanOne =new ColorCoordinateDataBean();
    private ColorCoordinateDataBean mColorCoordinateDataBeanTwo =new ColorCoordinateDataBean();

    //view pager页面控制区引用
    private RGBCWControlFragment mRGBCWControlFragment =null;
    private RGBWControlFragment mRGBWControlFragment =null;
    private GELSControlFragment mGELSControlFragment =null;
    private MusicFXControlFragment mMusicFXControlFragment =null;
    private PixelEffectControlFragment mPixelEffectControlFragment =null;
    private Pixel12EffectControlFragment mPixel12EffectControlFragment =null;
    private ColorCoordinateFragment  mColorCoordinateFragment =null;
    private DIYEffectControlFragment  mDiyEffectControlFragment =null;

    private DIYEffectJson diyEffectJsonOne;
    private DIYEffectJson diyEffectJsonTwo;

    /**
     * Applies every section present in the mode JSON to its matching cache field. A section that
     * is missing or null leaves the field unchanged rather than clearing it, so values from an
     * earlier load survive. Slot "One" and slot "Two" are handled on their own, so one can update
     * while the other keeps its old value.
     */
    private void loadByModeJson(String jsonString){
        ControlModeJson controlModeJson = ControlModeJson.fromJson(jsonString);

        if(controlModeJson.getCct1()!=null){
            mCCTJsonOne=controlModeJson.getCct1();
        }
        if(controlModeJson.getCct2()!=null){
            mCCTJsonTwo=controlModeJson.getCct2();
        }

        if(controlModeJson.getHsi1()!=null){
            mHSIJsonOne=controlModeJson.getHsi1();
        }
        if(controlModeJson.getHsi2()!=null){
            mHSIJsonTwo=controlModeJson.getHsi2();
        }

        if(controlModeJson.getFx1()!=null){
            mSceneJsonOne=controlModeJson.getFx1();
        }
        if(controlModeJson.getFx2()!=null){
            mSceneJsonTwo=controlModeJson.getFx2();
        }

        if(controlModeJson.getRgbcw1()!=null){
            mRGBCWJsonOne=controlModeJson.getRgbcw1();
        }
        if(controlModeJson.getRgbcw2()!=null){
            mRGBCWJsonTwo=controlModeJson.getRgbcw2();
        }

        if(controlModeJson.getCf1()!=null){
            mGELSJsonOne=controlModeJson.getCf1();
        }
        if(controlModeJson.getCf2()!=null){
            mGELSJsonTwo=controlModeJson.getCf2();
        }

        if(controlModeJson.getFxpx1()!=null){
            mPixelEffectJsonOne=controlModeJson.getFxpx1();
        }
        if(controlModeJson.getFxpx2()!=null){
            mPixelEffectJsonTwo=controlModeJson.getFxpx2();
        }

        if(controlModeJson.getFxpx12_1()!=null){
            mPixel12EffectJsonOne=controlModeJson.getFxpx12_1();
        }
        if(controlModeJson.getFxpx12_2()!=null){
            mPixel12EffectJsonTwo=controlModeJson.getFxpx12_2();
        }

        if(controlModeJson.getMusicFx()!=null){
            mMusicFxJson=controlModeJson.getMusicFx();
        }

        if(controlModeJson.getCctcto_b1()!=null){
            mCCTCTOBJsonOne=controlModeJson.getCctcto_b1();
        }
        if(controlModeJson.getCctcto_b2()!=null){
            mCCTCTOBJsonTwo=controlModeJson.getCctcto_b2();
        }

        if(controlModeJson.getCctlib1()!=null){
            mCCTLibJsonOne=controlModeJson.getCctlib1();
        }
        if(controlModeJson.getCctlib2()!=null){
            mCCTLibJsonTwo=controlModeJson.getCctlib2();
        }

        if(controlModeJson.getRgb1()!=null){
            mRGBJsonOne=controlModeJson.getRgb1();
        }
        if(controlModeJson.getRgb2()!=null){
            mRGBJsonTwo=controlModeJson.getRgb2();
        }
        if(controlModeJson.getXy1()!=null){
            mColorCoordinateDataBeanOne=controlModeJson.getXy1();
        }
        if(controlModeJson.getXy2()!=null){
            mColorCoordinateDataBeanTwo=controlModeJson.getXy2();
        }

        if(controlModeJson.getDiy1()!=null){
            diyEffectJsonOne=controlModeJson.getDiy1();
        }
        if(controlModeJson.getDiy2()!=null){
            diyEffectJsonTwo=controlModeJson.getDiy2();
        }
    }

    /**
     * Fills the CCT, HSI and scene caches from the older per-mode strings, but only where the
     * field is still null. Anything already set, including values just taken from the mode JSON,
     * is kept. The remaining arguments are accepted but not read here.
     */
    private void loadByOldJson(String cctString1,String cctString2,String hsiString1,String hsiString2,String fxString1,String fxString2,String rgbcwString1,String rgbcwString2,
                               String celsString1,String celsString2,String pixelString1,String pixelString2,String musicFx){

        if(mCCTJsonOne==null){
            mCCTJsonOne = FavEffectStringUtil.INSTANCE.convertToCCTJson(cctString1);
        }
        if(mCCTJsonTwo==null){
            mCCTJsonTwo = FavEffectStringUtil.INSTANCE.convertToCCTJson(cctString2);
        }

        if(mHSIJsonOne==null){
            mHSIJsonOne = FavEffectStringUtil.INSTANCE.convertToHSIJson(hsiString1);
        }
        if(mHSIJsonTwo==null){
            mHSIJsonTwo = FavEffectStringUtil.INSTANCE.convertToHSIJson(hsiString2);
        }

        if(mSceneJsonOne==null){
            mSceneJsonOne = FavEffectStringUtil.INSTANCE.convertToSceneJson(fxString1);
        }
        if(mSceneJsonTwo==null){
            mSceneJsonTwo = FavEffectStringUtil.INSTANCE.convertToSceneJson(fxString2);
        }
    }

    /**
     * Builds the per-page caches from the current device, or from the group at position when there
     * is no device. The mode JSON is applied first and the older per-mode strings second, so that
     * the older strings only fill what the mode JSON left unset. Swapping the two calls would let
     * the older strings be overridden instead.
     */
    private void loadPagerCache() {
        LogUtils.e("初始化界面缓存: "+currentDev+", "+position);
        //先load modejson 没有无的再load 老数据
        if (currentDev != null) {
            if(currentDev.getModeString() !=null){
                loadByModeJson(currentDev.getModeString());
                Log.e("初始化界面缓存","初始化界面缓存loadByModeJson---> "+ currentDev.getModeString());
            }

            loadByOldJson(currentDev.getCct1(), currentDev.getCct2(), currentDev.getHsi1(),
                    currentDev.getHsi2(), currentDev.getScence1(), currentDev.getScence2(),
                    currentDev.getRgbcw1(), currentDev.getRgbcw2(), currentDev.getGels1(),
                    currentDev.getGels2(), currentDev.getPixel1(), currentDev.getPixel2(),currentDev.getMusicFx());
            Log.e("初始化界面缓存","loadByOldJson---> "+ currentDev.getModeString());
        } else if(position>0){
            GroupEntity group = App.getInstance().currentGroupList.get(position);
            if(group.getModeString() !=null){
                loadByModeJson(group.getModeString());
                Log.e("初始化界面缓存","loadByModeJson---group----> "+ group.getModeString());
            }
            loadByOldJson(group.getCct1(), group.getCct2(), group.getHsi1(),
                    group.getHsi2(), group.getScene1(), group.getScene2(),
                    group.getRgbcw1(), group.getRgbcw2(), group.getGels1(),
                    group.getGels2(), group.getPixel1(), group.getPixel2(),group.getMusicFx());
            Log.e("初始化界面缓存","loadByOldJson---group----> "+ group.getModeString());
        }
    }

    /**
     * Does nothing until the RGBCW page fragment exists. viewModel.isGroup decides whether the
     * values come from the group entry or the single device.
     */
    private void loadRGBCWData(){
        if(mRGBCWControlFragment !=null){
            if(viewModel.isGroup){
                loadGroupRGBCWData();
            }else{
                loadSingleDeviceRGBCWData();
            }
        }
    }

    /**
     * Both stored slots must be present before either is parsed. If only one exists, both slots
     * are reset to defaults so the pair always comes from the same source.
     */
    private void loadSingleDeviceRGBCWData(){
        if(currentDev!=null){
            if(currentDev.getRgbcw1()!=null && currentDev.getRgbcw2()!=null){
                mRGBCWDataBeanOne = JsonUtils.getRGBCWDataJsonToBean(currentDev.getRgbcw1());
                mRGBCWDataBeanTwo = JsonUtils.getRGBCWDataJsonToBean(currentDev.getRgbcw2());
            }else{
                mRGBCWDataBeanOne =new RGBCWDataBean();
                mRGBCWDataBeanTwo =new RGBCWDataBean();
            }

        }
    }


    private void loadRGBWData(){
        if(mRGBWControlFragment !=null){
            if(viewModel.isGroup){
                loadGroupRGBWData();
            }else{
                loadSingleDeviceRGBWData();
            }
        }
    }

    /**
     * Unlike RGBCW, each RGBW slot is parsed or defaulted on its own. The collect numbers are set
     * after loading, so they replace whatever a parsed JSON held. The page relies on slot one
     * always being "1" and slot two always being "2".
     */
    private void loadSingleDeviceRGBWData(){
        if(currentDev!=null){
            if(currentDev.getRgbw1()!=null){
                mRGBWJsonOne = JsonUtils.getRGBWJsonToBean(currentDev.getRgbw1());
            }else{
                mRGBWJsonOne =new RGBWJson();
            }

            if(currentDev.getRgbw2()!=null){
                mRGBWJsonTwo = JsonUtils.getRGBWJsonToBean(currentDev.getRgbw2());
            }else{
                mRGBWJsonTwo =new RGBWJson();
            }
            mRGBWJsonOne.setCollectNo("1");
            mRGBWJsonTwo.setCollectNo("2");
        }
    }

    private void loadGELSData(){
        if(mGELSControlFragment !=null){
            if(viewModel.isGroup){
                loadGroupGELSData();
            }else{
                loadSingleDeviceGELSData();
            }

        }
    }

    /**
     * Both stored GELS slots are needed before parsing. Otherwise both slots fall back to new
     * empty objects.
     */
    private void loadSingleDeviceGELSData(){
        if(currentDev!=null){
            if(currentDev.getGels1()!=null && currentDev.getGels2()!=null){
                mGELSJsonOne = JsonUtils.convertGELSJsonToBean(currentDev.getGels1());
                mGELSJsonTwo = JsonUtils.convertGELSJsonToBean(currentDev.getGels2());
            }else{
                mGELSJsonOne = new GELSJson();
                mGELSJsonTwo = new GELSJson();

            }
        }
    }

    private void loadPixelEffectData(){
        if(mPixelEffectControlFragment !=null){
            if(viewModel.isGroup){
                loadGroupPixelEffectData();
            }else{
                loadSingleDevicePixelEffectData();
            }
        }
    }

    /**
     * When either pixel string is missing, slot one is built with the true constructor flag and
     * slot two with the no-argument constructor. The two default slots therefore start out
     * different.
     */
    private void loadSingleDevicePixelEffectData(){
        if(currentDev!=null){
            if(currentDev.getPixel1()!=null && currentDev.getPixel2()!=null){
                mPixelEffectJsonOne = JsonUtils.convertPixelEffectJsonToBean(currentDev.getPixel1());
                mPixelEffectJsonTwo = JsonUtils.convertPixelEffectJsonToBean(currentDev.getPixel2());
            }else{
                mPixelEffectJsonOne =new PixelEffectJson(true);
                mPixelEffectJsonTwo =new PixelEffectJson();

            }
        }
    }


    private void loadPixel12EffectData(){
        if(mPixel12EffectControlFragment !=null){
            if(viewModel.isGroup){
                loadGroupPixel12EffectData();
            }else{
                loadSingleDevicePixel12EffectData();
            }
        }
    }

    /**
     * The 12-pixel effect reads the same pixel1 and pixel2 fields as the pixel effect, but parses
     * them into PixelEffect12Json. Each slot is parsed or defaulted independently.
     */
    private void loadSingleDevicePixel12EffectData(){
        if(currentDev!=null){
            if(currentDev.getPixel1()!=null){
                mPixel12EffectJsonOne = JsonUtils.convertPixel12EffectJsonToBean(currentDev.getPixel1());
            }else{
                mPixel12EffectJsonOne =new PixelEffect12Json();
            }

            if(currentDev.getPixel2()!=null){
                mPixel12EffectJsonTwo = JsonUtils.convertPixel12EffectJsonToBean(currentDev.getPixel2());
            }else{
                mPixel12EffectJsonTwo =new PixelEffect12Json();
            }
        }
    }


    private void loadMusicFxData(){
        if(mMusicFXControlFragment !=null){
            if(viewModel.isGroup){
                loadGroupMusicFxData();
            }else{
                loadSingleDeviceMusicFxData();
            }
        }
    }

    /**
     * A value that is empty or only whitespace counts as absent and gets fresh defaults through
     * newMusicFxJson. This keeps blank text away from the parser.
     */
    private void loadSingleDeviceMusicFxData(){
        if(currentDev!=null){
            if(currentDev.getMusicFx()!=null &&!StringUtils.isTrimEmpty(currentDev.getMusicFx())){
                mMusicFxJson = JsonUtils.convertMusicFxJsonToBean(currentDev.getMusicFx());
            }else{
                newMusicFxJson();
            }
        }
    }

    /**
     * Looks up the group by position in currentGroupList. The null check covers only a null entry
     * in the list; a position outside the list's range is not checked here. The pair rule and the
     * defaults match the single-device pixel loader.
     */
    private void loadGroupPixelEffectData(){
        GroupEntity group = App.getInstance().currentGroupList.get(position);
        if (group != null) {
            if(group.getPixel1()!=null && group.getPixel2()!=null){
                mPixelEffectJsonOne = JsonUtils.convertPixelEffectJsonToBean(group.getPixel1());
                mPixelEffectJsonTwo = JsonUtils.convertPixelEffectJsonToBean(group.getPixel2());
            }else{
                mPixelEffectJsonOne = new PixelEffectJson(true);
                mPixelEffectJsonTwo = new PixelEffectJson();
            }

        }
    }

    /**
     * Same lookup as the other group loaders. Each 12-pixel slot is parsed or defaulted on its
     * own.
     */
    private void loadGroupPixel12EffectData(){
        GroupEntity group = App.getInstance().currentGroupList.get(position);
        if (group != null) {
            if(group.getPixel1()!=null){
                mPixel12EffectJsonOne = JsonUtils.convertPixel12EffectJsonToBean(group.getPixel1());
            }else{
                mPixel12EffectJsonOne = new PixelEffect12Json();
            }

            if(group.getPixel2()!=null){
                mPixel12EffectJsonTwo = JsonUtils.convertPixel12EffectJsonToBean(group.getPixel2());
            }else{
                mPixel12EffectJsonTwo = new PixelEffect12Json();
            }

        }
    }

    /**
     * A blank group music string is treated like a missing one, and defaults are used.
     */
    private void loadGroupMusicFxData(){
        GroupEntity group = App.getInstance().currentGroupList.get(position);
        if (group != null) {
            if(group.getMusicFx() !=null &&!StringUtils.isTrimEmpty(group.getMusicFx())){
                mMusicFxJson = JsonUtils.convertMusicFxJsonToBean(group.getMusicFx());
            }else{

                newMusicFxJson();
            }
        }
    }

    /**
     * Both group GELS strings must exist; otherwise both slots reset to empty.
     */
    private void loadGroupGELSData(){
        GroupEntity group = App.getInstance().currentGroupList.get(position);
        if (group != null) {
            if(group.getGels1() !=null && group.getGels2() !=null){
                mGELSJsonOne = JsonUtils.convertGELSJsonToBean(group.getGels1());
                mGELSJsonTwo = JsonUtils.convertGELSJsonToBean(group.getGels2());
            }else{
                mGELSJsonOne = new GELSJson();
                mGELSJsonTwo = new GELSJson();
            }
        }
    }

    /**
     * Both group RGBCW strings must exist; otherwise both slots reset to defaults.
     */
    private void loadGroupRGBCWData(){
        GroupEntity group = App.getInstance().currentGroupList.get(position);
        if (group != null) {
            if(group.getRgbcw1()!=null && group.getRgbcw2()!=null){
                mRGBCWDataBeanOne = JsonUtils.getRGBCWDataJsonToBean(group.getRgbcw1());
                mRGBCWDataBeanTwo = JsonUtils.getRGBCWDataJsonToBean(group.getRgbcw2());
            }else{
                mRGBCWDataBeanOne=new RGBCWDataBean();
                mRGBCWDataBeanTwo=new RGBCWDataBean();
            }

        }
    }

    /**
     * The group version needs both RGBW strings before parsing either, which differs from the
     * single-device rule. Collect numbers are still forced to "1" and "2" afterwards.
     */
    private void loadGroupRGBWData(){
        GroupEntity group = App.getInstance().currentGroupList.get(position);
        if (group != null) {
            if(group.getRgbw1()!=null && group.getRgbw2()!=null){
                mRGBWJsonOne = JsonUtils.getRGBWJsonToBean(group.getRgbw1());
                mRGBWJsonTwo = JsonUtils.getRGBWJsonToBean(group.getRgbw2());
            }else{
                mRGBWJsonOne =new RGBWJson();
                mRGBWJsonTwo =new RGBWJson();
            }
            mRGBWJsonOne.setCollectNo("1");
            mRGBWJsonTwo.setCollectNo("2");
        }
    }

    /**
     * Does nothing until the colour coordinate page fragment exists.
     */
    private void loadColorCoordinateData(){
        if(mColorCoordinateFragment !=null){
            if(viewModel.isGroup){
                loadGroupColorCoordinateData();
            }else{
                loadSingleDeviceColorCoordinateData();
            }
        }
    }


    /**
     * Both coordinate slots must be present before parsing. Otherwise both are replaced with new
     * beans, discarding any xy values loaded from the mode JSON.
     */
    private void loadSingleDeviceColorCoordinateData(){

        if(currentDev!=null){
            if(currentDev.getColorCoordinate1()!=null && currentDev.getColorCoordinate2()!=null){
                mColorCoordinateDataBeanOne = JsonUtils.getColorCoordinateDataJsonToBean(currentDev.getColorCoordinate1());
                mColorCoordinateDataBeanTwo = JsonUtils.getColorCoordinateDataJsonToBean(currentDev.getColorCoordinate2());
            }else{
                mColorCoordinateDataBeanOne =new ColorCoordinateDataBean();
                mColorCoordinateDataBeanTwo =new ColorCoordinateDataBean();
            }
        }
    }

    /**
     * Reads the group at groupHeaderPosition, not position, so it depends on that static being set
     * to a valid index first.
     */
    private void loadGroupColorCoordinateData(){
        GroupEntity group = App.getInstance().currentGroupList.get(groupHeaderPosition);
        if (group != null) {
            if(group.getColorCoordinate1()!=null && group.getColorCoordinate2()!=null){
                mColorCoordinateDataBeanOne = JsonUtils.getColorCoordinateDataJsonToBean(group.getColorCoordinate1());
                mColorCoordinateDataBeanTwo = JsonUtils.getColorCoordinateDataJsonToBean(group.getColorCoordinate2());
            }else{
                mColorCoordinateDataBeanOne =new ColorCoordinateDataBean();
                mColorCoordinateDataBeanTwo =new ColorCoordinateDataBean();
            }
        }
    }


    /**
     * Each DIY slot is parsed or defaulted independently, for the group at position or for the
     * current device. Nothing happens until the DIY page fragment exists.
     */
    private void  loadDiyEffectData(){
        if(mDiyEffectControlFragment !=null){
            if(viewModel.isGroup){
                GroupEntity group = App.getInstance().currentGroupList.get(position);
                if (group != null) {
                    if(group.getDiy1()!=null){
                        diyEffectJsonOne=JsonUtils.convertDiyJsonToBean(group.getDiy1());
                    }else{
                        diyEffectJsonOne = new DIYEffectJson();
                    }

                    if(group.getDiy2()!=null){
                        diyEffectJsonTwo=JsonUtils.convertDiyJsonToBean(group.getDiy2());

                    }else{
                        diyEffectJsonTwo = new DIYEffectJson();
                    }
                }
            }else{
                if(currentDev!=null){
                    if(currentDev.getDiy1()!=null){
                        diyEffectJsonOne=JsonUtils.convertDiyJsonToBean(currentDev.getDiy1());
                    }else{
                        diyEffectJsonOne = new DIYEffectJson();
                    }

                    if(currentDev.getDiy2()!=null){
                        diyEffectJsonTwo=JsonUtils.convertDiyJsonToBean(currentDev.getDiy2());

                    }else{
                        diyEffectJsonTwo = new DIYEffectJson();
                    }
                }
            }
        }
    }

}
