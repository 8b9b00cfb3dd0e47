/*
 * Turns a layout id plus its root view into a new binding object for each of 302 layouts, and
 * answers the reverse and name lookups that go with it. A static SparseIntArray maps each layout
 * id to a local index from 1 to 302. getDataBinder switches on that index, requires the root
 * view's tag to equal that layout's exact "layout/<name>_0" string, and constructs the matching
 * binding class; a wrong tag throws, and an id not in the table yields null. getLayoutId goes from
 * tag string back to layout id through a HashMap in a nested class, and convertBrIdToString reads
 * names from a 23-entry SparseArray the same way. The lookup table, the switch cases and the tag
 * map must list the same layouts: an id missing from the table or the switch yields null, and a
 * tag missing from the map yields 0.
 */
package soldafen.nginx.annularlight;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityAdvancedSettingBinding;
import unnamed.ActivityBatchControlBinding;
import unnamed.ActivityBatteryManageBinding;
import unnamed.ActivityPasswordEditBinding;
import unnamed.ColorPaperSearchBinding;
import unnamed.ActivityDl200FavoritesBinding;
import unnamed.ActivityDl200ShootingHistoryBinding;
import unnamed.ActivityDl200TimelapseRunOverBinding;
import unnamed.DmxGroupBinding2;
import unnamed.ActivityEditGroupBinding;
import unnamed.ActivityEr1FavoritesBinding;
import unnamed.ActivityFlashAbnormalIssuesBinding;
import unnamed.ActivityFlashChannelSyncBinding;
import unnamed.ActivityFlashCheckReasonBinding;
import unnamed.ActivityFlashFaqBinding;
import unnamed.ActivityFlashMoreBinding;
import unnamed.FlashOHPBinding;
import unnamed.ActivityFlashSettingBinding;
import unnamed.ActivityFlashTypeBinding;
import unnamed.ActivityFusionMainBinding;
import unnamed.ActivityGm16FavoritesBinding;
import unnamed.ActivityInstructionBinding;
import unnamed.LoginBinding2;
import unnamed.MainLoginBinding;
import unnamed.ActivityMainBinding;
import unnamed.ActivityMaskCutShootBinding;
import unnamed.ActivityOptionBinding;
import unnamed.ActivityPermissionSettingBinding;
import unnamed.ActivityPowerDisplayModeBinding;
import unnamed.PowerSupplyStrategyBinding;
import unnamed.RegisterPageBinding;
import unnamed.ActivityScheduledTasksBinding;
import unnamed.ScheduledTasksSettingBinding2;
import unnamed.ScreenStandbyTimeBinding2;
import unnamed.ActivitySetLanguageBinding;
import unnamed.ActivitySetNewEmailBinding;
import unnamed.SettingBinding;
import unnamed.ActivityShutterSpeedBinding2;
import unnamed.SimpleVerifyBinding;
import unnamed.ActivitySingleFrameTimeBinding;
import unnamed.ActivitySingleFrameTimeDl200Binding;
import unnamed.ActivityStandbyTimeBinding;
import unnamed.ActivityStatementBinding;
import unnamed.ActivityTimeLapseBinding;
import unnamed.ActivityTimeLengthBinding;
import unnamed.VerifyBindingImpl;
import unnamed.ActivityVersionBinding;
import unnamed.ActivityWifiloginBinding;
import unnamed.BottomSheetAiAssistantBinding;
import unnamed.BottomSheetAiEffectMoreBinding;
import unnamed.BottomSheetDeviceMoreBinding;
import unnamed.BottomSheetGroupMoreBinding;
import unnamed.BottomSheetMovementModeBinding;
import unnamed.ItemDividerBinding;
import unnamed.BottomSheetSceneCollectionMoreBinding;
import unnamed.BottomSheetSceneMoreBinding;
import unnamed.BottomSheetSceneMoreForDemoBinding;
import unnamed.CartListItemBinding;
import unnamed.RelativeLayoutBinding;
import unnamed.DialogAppStartBinding;
import unnamed.CardBindingImpl;
import unnamed.SettingsItemBinding;
import unnamed.InfoPanelBinding;
import unnamed.DialogCloudServiceFirstTipBinding;
import unnamed.DialogColorEditBinding;
import unnamed.DialogCupertinoBinding;
import unnamed.DialogCupertinoGuidanceBinding;
import unnamed.DialogDataSyncFinishBinding;
import unnamed.DialogDataSyncingBinding;
import unnamed.DialogDeleteAllShootHistoryBinding;
import unnamed.DialogDeleteDeviceBinding;
import unnamed.DialogDeleteSceneBinding;
import unnamed.DialogDiyColorEditBinding;
import unnamed.DialogDl200DeleteFavoriteBinding;
import unnamed.CardBinding;
import unnamed.GuidelinePanelBinding;
import unnamed.DmxItemBinding;
import unnamed.DialogDuplicateNameTipBinding;
import unnamed.RecyclerItemBinding3;
import unnamed.DialogEr1CauseOfFailureBinding;
import unnamed.DialogEr1CustomAbSettingBinding;
import unnamed.DialogEr1FirstInBinding;
import unnamed.DialogEr1FoceUpdateBinding;
import unnamed.DialogEr1MovementTimeTipsBinding;
import unnamed.DialogEr1PhotoFinishBinding;
import unnamed.DialogEr1RealtimeFavoritesBinding;
import unnamed.DialogEr1RealtimeTimeTipsBinding;
import unnamed.CheckableItemBinding;
import unnamed.CheckableRowBinding;
import unnamed.TextBlockBinding;
import unnamed.DialogEr1SettingFailBinding;
import unnamed.ProgressLayoutBinding;
import unnamed.InfoPanelBinding2;
import unnamed.DialogEr1SpeedInputBinding;
import unnamed.DialogEr1TimeLengthHelpBinding;
import unnamed.DialogEr1TimelapseFavoritesBinding;
import unnamed.DialogEr1TimelapseFinishBinding;
import unnamed.DialogEr1VideoFinishBinding;
import unnamed.DialogEr1VideoModeTipBinding;
import unnamed.DialogEr1VideoTutorialBinding;
import unnamed.DialogFastBleBinding;
import unnamed.DialogFavoriteDetailBinding;
import unnamed.ContentFormBinding;
import unnamed.DialogFirmwareUpdateBinding;
import unnamed.DialogFlashUnitsAltBinding;
import unnamed.SettingsListBinding;
import unnamed.ContentTextBindingImpl;
import unnamed.DialogGm16AngleBinding;
import unnamed.SceneBinding;
import unnamed.DialogGm16LoopTimesBinding;
import unnamed.DialogGm16NumOfShotsBinding;
import unnamed.DialogGm16RealtimeFavoritesBinding;
import unnamed.DialogGm16TimelapseFavoritesBinding;
import unnamed.DialogInvokingBinding;
import unnamed.DialogLoadingBinding;
import unnamed.GuidelineLayoutBinding3;
import unnamed.LightControlBinding2;
import unnamed.Pixel12ColorBinding;
import unnamed.DialogR360AddLightBinding;
import unnamed.CheckBoxItemBinding;
import unnamed.MusicFxBarBinding;
import unnamed.DialogRenameBinding;
import unnamed.RecyclerItemBinding;
import unnamed.GroupModeTipsBinding;
import unnamed.DeviceListBindingImpl;
import unnamed.GuidelineLayoutBinding;
import unnamed.OptionWheelPickerBinding;
import unnamed.DialogTimelapseOvertimeBinding;
import unnamed.DialogTipsBinding;
import unnamed.DialogVerticalCupertinoBinding;
import unnamed.FragmentAboutUsBinding;
import unnamed.FragmentAccountBinding;
import unnamed.FragmentAccountSettingBinding;
import unnamed.FragmentAdjustlightBinding;
import unnamed.FragmentAiPictureAndVideoDisplayBinding;
import unnamed.FragmentAllFavoritesBinding;
import unnamed.FragmentBatteryControlBinding;
import unnamed.FragmentCameraColorPickerBinding2;
import unnamed.CartPayBinding;
import unnamed.FragmentCctBinding;
import unnamed.CctFavoritesBindingImpl;
import unnamed.CloudServiceBinding3;
import unnamed.ColorCoordinateBinding;
import unnamed.FragmentColorCoordinateFavoritesBinding;
import unnamed.FragmentColorPickerFavoritesBinding2;
import unnamed.FragmentColorTemperatureFilmBinding;
import unnamed.FragmentColorpickBinding;
import unnamed.FragmentDeviceWifiStateBinding;
import unnamed.FragmentDiyFavoritesBinding;
import unnamed.DIYEffectControlBindingImpl;
import unnamed.FragmentDl200AbBinding;
import unnamed.FragmentDl200MainBinding;
import unnamed.FragmentDl200ManualBinding2;
import unnamed.FragmentDl200RealtimeBinding;
import unnamed.Dl200TimelapseBinding;
import unnamed.DmxPanelBinding;
import unnamed.DmxCreateBinding;
import unnamed.FragmentDmxDetailBinding;
import unnamed.DmxColorEditBinding2;
import unnamed.FragmentDmxEditViewBinding;
import unnamed.FragmentDmxEffectsBinding;
import unnamed.FragmentDmxEffectsHelpBinding;
import unnamed.FragmentDmxGroupBinding;
import unnamed.FragmentDmxMyEffectsBinding2;
import unnamed.FragmentDmxSharedEffectsBinding;
import unnamed.FragmentDmxSystemEffectsBinding;
import unnamed.FragmentEffectPickerFavoritesBinding;
import unnamed.MainBatteryBinding;
import unnamed.MaskEditorBinding;
import unnamed.ListBinding;
import unnamed.FragmentErRealtimeVideoBinding;
import unnamed.TimelapseBinding2;
import unnamed.RecyclerBinding;
import unnamed.FragmentFactoryTestBinding;
import unnamed.FragmentFastbleBinding;
import unnamed.FragmentFavoritesBinding;
import unnamed.FragmentFlashControlBinding;
import unnamed.FragmentFusionMineBinding;
import unnamed.FragmentGelFavoritesBinding;
import unnamed.FragmentGelsControlBinding;
import unnamed.FragmentGelsFavoritesBinding;
import unnamed.FragmentGetLogoutVerifyBinding;
import unnamed.CctControlBinding2;
import unnamed.FragmentGlMainControlBinding;
import unnamed.FragmentGltestBinding;
import unnamed.MainFragmentBinding2;
import unnamed.FragmentGmManualBinding;
import unnamed.FragmentGmRealtimeBinding;
import unnamed.TimelapseBinding;
import unnamed.FragmentGroupBinding;
import unnamed.FragmentGroupModelBinding;
import unnamed.FragmentHomeBinding;
import unnamed.FragmentHsiFavoritesBinding;
import unnamed.FragmentInfinityResetGuideBinding;
import unnamed.FragmentInfinityResetGuideShowBinding;
import unnamed.LedControlBinding2;
import unnamed.LedLightListBinding;
import unnamed.EffectSettingsBinding;
import unnamed.FragmentLightSourceLibBinding;
import unnamed.FragmentLightSourceMatchBinding;
import unnamed.FragmentLogoutPromtBinding;
import unnamed.FragmentLsLibFavoritesBinding;
import unnamed.FragmentLslFavoritesBinding;
import unnamed.FragmentMainLp40sBinding;
import unnamed.MinePageBinding;
import unnamed.UserInfoBinding;
import unnamed.FragmentModifyPwdBinding;
import unnamed.ActivityMultiDeleteBinding;
import unnamed.MusicFxBinding;
import unnamed.FragmentMyCouldServiceBinding;
import unnamed.FragmentMydevicesBinding;
import unnamed.NfcFastBleBinding2;
import unnamed.NoDeviceFoundExplainBindingImpl;
import unnamed.NodeListBinding;
import unnamed.NonelBinding;
import unnamed.FragmentNwDmxChoiceMasterBinding;
import unnamed.PhotographySuiteListBinding;
import unnamed.FragmentPicBinding;
import unnamed.FragmentPixel12EffectBinding;
import unnamed.PixelEffectControlBinding;
import unnamed.RecyclerLayoutBinding2;
import unnamed.FragmentProductBinding;
import unnamed.FragmentProductLanguageBinding;
import unnamed.FragmentPsCctControlBinding;
import unnamed.FragmentPsHsiControlBinding;
import unnamed.MainControlBinding;
import unnamed.FragmentR360ControlBinding;
import unnamed.FragmentR360ControlTableBinding;
import unnamed.FragmentR360ControlTapeBinding;
import unnamed.LightControlBinding3;
import unnamed.FragmentReportsBinding;
import unnamed.RgbMainControlBinding;
import unnamed.RgbFavoritesBinding;
import unnamed.RgbcwBinding;
import unnamed.FragmentRgbcwFavoritesBinding;
import unnamed.FragmentRgblistBinding;
import unnamed.FragmentRgbsenceBinding;
import unnamed.FragmentRgbtestBinding;
import unnamed.FragmentRgbwBinding;
import unnamed.FragmentRgbwFavoritesBinding;
import unnamed.FragmentRightlightBinding;
import unnamed.FragmentRingLightBinding;
import unnamed.FragmentSceneBinding2;
import unnamed.FragmentSceneCollectionBinding;
import unnamed.SceneControlBinding2;
import unnamed.SceneFavoritesBinding;
import unnamed.SceneMainBinding;
import unnamed.FragmentShopBinding;
import unnamed.FragmentSmFavoritesBinding;
import unnamed.FragmentStreamColorsetBinding;
import unnamed.FragmentStreamerBgSetBinding;
import unnamed.FragmentStreamerEffectsBinding;
import unnamed.FragmentStreamerEffectsEditBinding;
import unnamed.FragmentUploadMacBinding;
import unnamed.FragmentVerifyConfirmBinding;
import unnamed.FragmentVerifyNotReceivedBinding;
import unnamed.FragmentWifichooseBinding;
import unnamed.DeviceControlBinding;
import unnamed.FragmentZyRealtimeFavoritesBinding;
import unnamed.FragmentZyTimelapseFavoritesBinding;
import unnamed.ProductDetailsBinding;
import unnamed.ItemNodeBinding;
import unnamed.LayoutSaturttionBinding;
import unnamed.LayoutSidebarBinding2;
import unnamed.LightSettingsBinding;
import unnamed.ProductItemBinding;
import unnamed.GuidelinesBinding;
import unnamed.ProductListBinding2;
import unnamed.ProductItemBinding2;
import unnamed.ProductDetailItemBinding;
import unnamed.RecyclerAddbuttonBinding;
import unnamed.RecyclerItemBinding2;
import unnamed.RecyclerItemBatchControlBinding;
import unnamed.RecyclerItemColorPaperBinding;
import unnamed.RecyclerItemDl200FavoritesBinding;
import unnamed.RecyclerItemErFavoritesBinding;
import unnamed.RecyclerItemFlashLightDeviceBinding;
import unnamed.RecyclerItemFlashUnitsBinding;
import unnamed.RecyclerItemFlashUnitsAltBinding;
import unnamed.RecyclerItemFoldingChooseBinding;
import unnamed.RecyclerItemGroupModeDeviceBinding;
import unnamed.RecyclerItemGroupTypeBinding;
import unnamed.CctLayoutBinding;
import unnamed.RecyclerItemMultiDeleteBinding;
import unnamed.RecyclerItemNavSceneBinding;
import unnamed.RecyclerItemScanBinding;
import unnamed.RecyclerItemScanDeviceBinding;
import unnamed.RecyclerItemSceneBinding;
import unnamed.RecyclerItemSceneCollectionBinding;
import unnamed.RecyclerItemSceneDeviceBinding;
import unnamed.RecyclerItemSceneDeviceInGroupBinding;
import unnamed.RecyclerItemSceneGroupBinding;
import unnamed.ImageCompoundBinding;
import unnamed.RecyclerItemStrategyDeviceBinding;
import unnamed.RecyclerItemZyFavoritesBinding;
import unnamed.RecyclerReportaddBinding;
import unnamed.CollectionItemBinding;
import unnamed.SwtichlayoutOneBinding;
import unnamed.ViewSeekBarBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * All state lives in static tables filled by static initialisers, so every instance answers
 * identically and holds no fields of its own. Of the five overrides, four only read those tables;
 * collectDependencies allocates new objects on each call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
     * getDataBinder reads 0 as "not one of these layouts". The 302 values run from 1 to 302
     * without gaps. Java rejects duplicate case labels, so no two layouts can share an index and
     * still compile.
     */
    private static final int LAYOUT_ACTIVITYADVANCEDSETTING = 1;

    private static final int LAYOUT_ACTIVITYBATCHCONTROL = 2;

    private static final int LAYOUT_ACTIVITYBATTERYMANAGE = 3;

    private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 4;

    private static final int LAYOUT_ACTIVITYCOLORPAPERSEARCH = 5;

    private static final int LAYOUT_ACTIVITYDL200FAVORITES = 6;

    private static final int LAYOUT_ACTIVITYDL200SHOOTINGHISTORY = 7;

    private static final int LAYOUT_ACTIVITYDL200TIMELAPSERUNOVER = 8;

    private static final int LAYOUT_ACTIVITYDMXGROUP = 9;

    private static final int LAYOUT_ACTIVITYEDITGROUP = 10;

    private static final int LAYOUT_ACTIVITYER1FAVORITES = 11;

    private static final int LAYOUT_ACTIVITYFLASHABNORMALISSUES = 12;

    private static final int LAYOUT_ACTIVITYFLASHCHANNELSYNC = 13;

    private static final int LAYOUT_ACTIVITYFLASHCHECKREASON = 14;

    private static final int LAYOUT_ACTIVITYFLASHFAQ = 15;

    private static final int LAYOUT_ACTIVITYFLASHMORE = 16;

    private static final int LAYOUT_ACTIVITYFLASHOHP = 17;

    private static final int LAYOUT_ACTIVITYFLASHSETTING = 18;

    private static final int LAYOUT_ACTIVITYFLASHTYPE = 19;

    private static final int LAYOUT_ACTIVITYFUSIONMAIN = 20;

    private static final int LAYOUT_ACTIVITYGM16FAVORITES = 21;

    private static final int LAYOUT_ACTIVITYINSTRUCTION = 22;

    private static final int LAYOUT_ACTIVITYLOGIN = 23;

    private static final int LAYOUT_ACTIVITYLOGINMAIN = 24;

    private static final int LAYOUT_ACTIVITYMAIN = 25;

    private static final int LAYOUT_ACTIVITYMASKCUTSHOOT = 26;

    private static final int LAYOUT_ACTIVITYOPTION = 27;

    private static final int LAYOUT_ACTIVITYPERMISSIONSETTING = 28;

    private static final int LAYOUT_ACTIVITYPOWERDISPLAYMODE = 29;

    private static final int LAYOUT_ACTIVITYPOWERSUPPLYSTRATEGY = 30;

    private static final int LAYOUT_ACTIVITYREGISTRY = 31;

    private static final int LAYOUT_ACTIVITYSCHEDULEDTASKS = 32;

    private static final int LAYOUT_ACTIVITYSCHEDULEDTASKSSETTING = 33;

    private static final int LAYOUT_ACTIVITYSCREENSTANDBYTIME = 34;

    private static final int LAYOUT_ACTIVITYSETLANGUAGE = 35;

    private static final int LAYOUT_ACTIVITYSETNEWEMAIL = 36;

    private static final int LAYOUT_ACTIVITYSETTING = 37;

    private static final int LAYOUT_ACTIVITYSHUTTERSPEED = 38;

    private static final int LAYOUT_ACTIVITYSIMPLEVERIFY = 39;

    private static final int LAYOUT_ACTIVITYSINGLEFRAMETIME = 40;

    private static final int LAYOUT_ACTIVITYSINGLEFRAMETIMEDL200 = 41;

    private static final int LAYOUT_ACTIVITYSTANDBYTIME = 42;

    private static final int LAYOUT_ACTIVITYSTATEMENT = 43;

    private static final int LAYOUT_ACTIVITYTIMELAPSE = 44;

    private static final int LAYOUT_ACTIVITYTIMELENGTH = 45;

    private static final int LAYOUT_ACTIVITYVERIFY = 46;

    private static final int LAYOUT_ACTIVITYVERSION = 47;

    private static final int LAYOUT_ACTIVITYWIFILOGIN = 48;

    private static final int LAYOUT_BOTTOMSHEETAIASSISTANT = 49;

    private static final int LAYOUT_BOTTOMSHEETAIEFFECTMORE = 50;

    private static final int LAYOUT_BOTTOMSHEETDEVICEMORE = 51;

    private static final int LAYOUT_BOTTOMSHEETGROUPMORE = 52;

    private static final int LAYOUT_BOTTOMSHEETMOVEMENTMODE = 53;

    /**
     * Index 54 belongs to bottom_sheet_scene_add, but its case builds ItemDividerBinding, so a
     * search by class name will not lead here.
     */
    private static final int LAYOUT_BOTTOMSHEETSCENEADD = 54;

    private static final int LAYOUT_BOTTOMSHEETSCENECOLLECTIONMORE = 55;

    private static final int LAYOUT_BOTTOMSHEETSCENEMORE = 56;

    private static final int LAYOUT_BOTTOMSHEETSCENEMOREFORDEMO = 57;

    private static final int LAYOUT_CARTLISTITEM = 58;

    private static final int LAYOUT_DIALOGAIEFFECTDELETE = 59;

    private static final int LAYOUT_DIALOGAPPSTART = 60;

    private static final int LAYOUT_DIALOGAPPUPDATE = 61;

    private static final int LAYOUT_DIALOGBATTERYCOMMONTIP = 62;

    private static final int LAYOUT_DIALOGBATTERYTOOLOW = 63;

    private static final int LAYOUT_DIALOGCLOUDSERVICEFIRSTTIP = 64;

    private static final int LAYOUT_DIALOGCOLOREDIT = 65;

    private static final int LAYOUT_DIALOGCUPERTINO = 66;

    private static final int LAYOUT_DIALOGCUPERTINOGUIDANCE = 67;

    private static final int LAYOUT_DIALOGDATASYNCFINISH = 68;

    private static final int LAYOUT_DIALOGDATASYNCING = 69;

    private static final int LAYOUT_DIALOGDELETEALLSHOOTHISTORY = 70;

    private static final int LAYOUT_DIALOGDELETEDEVICE = 71;

    private static final int LAYOUT_DIALOGDELETESCENE = 72;

    private static final int LAYOUT_DIALOGDIYCOLOREDIT = 73;

    private static final int LAYOUT_DIALOGDL200DELETEFAVORITE = 74;

    private static final int LAYOUT_DIALOGDL200FAVORITES = 75;

    private static final int LAYOUT_DIALOGDL200FIRSTAB = 76;

    private static final int LAYOUT_DIALOGDL200FIRSTIN = 77;

    private static final int LAYOUT_DIALOGDUPLICATENAMETIP = 78;

    private static final int LAYOUT_DIALOGEDITGROUP = 79;

    private static final int LAYOUT_DIALOGER1CAUSEOFFAILURE = 80;

    private static final int LAYOUT_DIALOGER1CUSTOMABSETTING = 81;

    private static final int LAYOUT_DIALOGER1FIRSTIN = 82;

    private static final int LAYOUT_DIALOGER1FOCEUPDATE = 83;

    private static final int LAYOUT_DIALOGER1MOVEMENTTIMETIPS = 84;

    private static final int LAYOUT_DIALOGER1PHOTOFINISH = 85;

    private static final int LAYOUT_DIALOGER1REALTIMEFAVORITES = 86;

    private static final int LAYOUT_DIALOGER1REALTIMETIMETIPS = 87;

    private static final int LAYOUT_DIALOGER1REALTIMEVIDEOFINISH = 88;

    private static final int LAYOUT_DIALOGER1REALTIMEVIDEOMODETIP = 89;

    private static final int LAYOUT_DIALOGER1RESETFAILED = 90;

    private static final int LAYOUT_DIALOGER1SETTINGFAIL = 91;

    private static final int LAYOUT_DIALOGER1SETTINGTIP = 92;

    private static final int LAYOUT_DIALOGER1SHUTTERSPEEDHELP = 93;

    private static final int LAYOUT_DIALOGER1SPEEDINPUT = 94;

    private static final int LAYOUT_DIALOGER1TIMELENGTHHELP = 95;

    private static final int LAYOUT_DIALOGER1TIMELAPSEFAVORITES = 96;

    private static final int LAYOUT_DIALOGER1TIMELAPSEFINISH = 97;

    private static final int LAYOUT_DIALOGER1VIDEOFINISH = 98;

    private static final int LAYOUT_DIALOGER1VIDEOMODETIP = 99;

    private static final int LAYOUT_DIALOGER1VIDEOTUTORIAL = 100;

    private static final int LAYOUT_DIALOGFASTBLE = 101;

    private static final int LAYOUT_DIALOGFAVORITEDETAIL = 102;

    private static final int LAYOUT_DIALOGFAVOURITE = 103;

    private static final int LAYOUT_DIALOGFIRMWAREUPDATE = 104;

    private static final int LAYOUT_DIALOGFLASHUNITSALT = 105;

    /**
     * Index 106 is dialog_folding_choose. recycler_item_folding_choose is a separate key at 279,
     * and each has its own case.
     */
    private static final int LAYOUT_DIALOGFOLDINGCHOOSE = 106;

    private static final int LAYOUT_DIALOGFUSIONTOAST = 107;

    private static final int LAYOUT_DIALOGGM16ANGLE = 108;

    private static final int LAYOUT_DIALOGGM16FIRSTIN = 109;

    private static final int LAYOUT_DIALOGGM16LOOPTIMES = 110;

    private static final int LAYOUT_DIALOGGM16NUMOFSHOTS = 111;

    private static final int LAYOUT_DIALOGGM16REALTIMEFAVORITES = 112;

    private static final int LAYOUT_DIALOGGM16TIMELAPSEFAVORITES = 113;

    private static final int LAYOUT_DIALOGINVOKING = 114;

    private static final int LAYOUT_DIALOGLOADING = 115;

    private static final int LAYOUT_DIALOGMULTIDELETE = 116;

    private static final int LAYOUT_DIALOGMUSICFXCOLORMAP = 117;

    private static final int LAYOUT_DIALOGPIXEL12COLOREDIT = 118;

    private static final int LAYOUT_DIALOGR360ADDLIGHT = 119;

    private static final int LAYOUT_DIALOGR360RUNWARNING = 120;

    private static final int LAYOUT_DIALOGRECONNECT = 121;

    private static final int LAYOUT_DIALOGRENAME = 122;

    private static final int LAYOUT_DIALOGSELECTDEVICE = 123;

    private static final int LAYOUT_DIALOGSELECTGROUPMODEL = 124;

    private static final int LAYOUT_DIALOGSELECTGROUPTYPE = 125;

    private static final int LAYOUT_DIALOGTIMELENGTHFPSTIP = 126;

    private static final int LAYOUT_DIALOGTIMEPICKER = 127;

    private static final int LAYOUT_DIALOGTIMELAPSEOVERTIME = 128;

    private static final int LAYOUT_DIALOGTIPS = 129;

    private static final int LAYOUT_DIALOGVERTICALCUPERTINO = 130;

    private static final int LAYOUT_FRAGMENTABOUTUS = 131;

    private static final int LAYOUT_FRAGMENTACCOUNT = 132;

    private static final int LAYOUT_FRAGMENTACCOUNTSETTING = 133;

    private static final int LAYOUT_FRAGMENTADJUSTLIGHT = 134;

    private static final int LAYOUT_FRAGMENTAIPICTUREANDVIDEODISPLAY = 135;

    private static final int LAYOUT_FRAGMENTALLFAVORITES = 136;

    private static final int LAYOUT_FRAGMENTBATTERYCONTROL = 137;

    private static final int LAYOUT_FRAGMENTCAMERACOLORPICKER = 138;

    private static final int LAYOUT_FRAGMENTCARTPAY = 139;

    private static final int LAYOUT_FRAGMENTCCT = 140;

    private static final int LAYOUT_FRAGMENTCCTFAVORITES = 141;

    private static final int LAYOUT_FRAGMENTCLOUDSERVICE = 142;

    private static final int LAYOUT_FRAGMENTCOLORCOORDINATE = 143;

    private static final int LAYOUT_FRAGMENTCOLORCOORDINATEFAVORITES = 144;

    private static final int LAYOUT_FRAGMENTCOLORPICKERFAVORITES = 145;

    private static final int LAYOUT_FRAGMENTCOLORTEMPERATUREFILM = 146;

    private static final int LAYOUT_FRAGMENTCOLORPICK = 147;

    private static final int LAYOUT_FRAGMENTDEVICEWIFISTATE = 148;

    private static final int LAYOUT_FRAGMENTDIYFAVORITES = 149;

    /**
     * Index 150, fragment_diy_lighting_effect, is the only layout whose case builds
     * DIYEffectControlBindingImpl.
     */
    private static final int LAYOUT_FRAGMENTDIYLIGHTINGEFFECT = 150;

    private static final int LAYOUT_FRAGMENTDL200AB = 151;

    private static final int LAYOUT_FRAGMENTDL200MAIN = 152;

    private static final int LAYOUT_FRAGMENTDL200MANUAL = 153;

    private static final int LAYOUT_FRAGMENTDL200REALTIME = 154;

    private static final int LAYOUT_FRAGMENTDL200TIMELAPSE = 155;

    private static final int LAYOUT_FRAGMENTDMX = 156;

    private static final int LAYOUT_FRAGMENTDMXCREATEVIEW = 157;

    private static final int LAYOUT_FRAGMENTDMXDETAIL = 158;

    private static final int LAYOUT_FRAGMENTDMXEDITCOLOR = 159;

    private static final int LAYOUT_FRAGMENTDMXEDITVIEW = 160;

    private static final int LAYOUT_FRAGMENTDMXEFFECTS = 161;

    private static final int LAYOUT_FRAGMENTDMXEFFECTSHELP = 162;

    private static final int LAYOUT_FRAGMENTDMXGROUP = 163;

    private static final int LAYOUT_FRAGMENTDMXMYEFFECTS = 164;

    private static final int LAYOUT_FRAGMENTDMXSHAREDEFFECTS = 165;

    private static final int LAYOUT_FRAGMENTDMXSYSTEMEFFECTS = 166;

    private static final int LAYOUT_FRAGMENTEFFECTPICKERFAVORITES = 167;

    private static final int LAYOUT_FRAGMENTERMAIN = 168;

    private static final int LAYOUT_FRAGMENTERMANUAL = 169;

    private static final int LAYOUT_FRAGMENTERREALTIMEFAVORITES = 170;

    private static final int LAYOUT_FRAGMENTERREALTIMEVIDEO = 171;

    private static final int LAYOUT_FRAGMENTERTIMELAPSE = 172;

    private static final int LAYOUT_FRAGMENTERTIMELAPSEFAVORITES = 173;

    private static final int LAYOUT_FRAGMENTFACTORYTEST = 174;

    private static final int LAYOUT_FRAGMENTFASTBLE = 175;

    private static final int LAYOUT_FRAGMENTFAVORITES = 176;

    private static final int LAYOUT_FRAGMENTFLASHCONTROL = 177;

    private static final int LAYOUT_FRAGMENTFUSIONMINE = 178;

    private static final int LAYOUT_FRAGMENTGELFAVORITES = 179;

    private static final int LAYOUT_FRAGMENTGELSCONTROL = 180;

    private static final int LAYOUT_FRAGMENTGELSFAVORITES = 181;

    private static final int LAYOUT_FRAGMENTGETLOGOUTVERIFY = 182;

    private static final int LAYOUT_FRAGMENTGLCCT = 183;

    private static final int LAYOUT_FRAGMENTGLMAINCONTROL = 184;

    private static final int LAYOUT_FRAGMENTGLTEST = 185;

    private static final int LAYOUT_FRAGMENTGMMAIN = 186;

    private static final int LAYOUT_FRAGMENTGMMANUAL = 187;

    private static final int LAYOUT_FRAGMENTGMREALTIME = 188;

    private static final int LAYOUT_FRAGMENTGMTIMELAPSE = 189;

    private static final int LAYOUT_FRAGMENTGROUP = 190;

    private static final int LAYOUT_FRAGMENTGROUPMODEL = 191;

    private static final int LAYOUT_FRAGMENTHOME = 192;

    private static final int LAYOUT_FRAGMENTHSIFAVORITES = 193;

    private static final int LAYOUT_FRAGMENTINFINITYRESETGUIDE = 194;

    private static final int LAYOUT_FRAGMENTINFINITYRESETGUIDESHOW = 195;

    private static final int LAYOUT_FRAGMENTLEDLIGHT = 196;

    private static final int LAYOUT_FRAGMENTLEDLIST = 197;

    private static final int LAYOUT_FRAGMENTLIGHTEFFECTPICKUP = 198;

    private static final int LAYOUT_FRAGMENTLIGHTSOURCELIB = 199;

    private static final int LAYOUT_FRAGMENTLIGHTSOURCEMATCH = 200;

    private static final int LAYOUT_FRAGMENTLOGOUTPROMT = 201;

    private static final int LAYOUT_FRAGMENTLSLIBFAVORITES = 202;

    private static final int LAYOUT_FRAGMENTLSLFAVORITES = 203;

    private static final int LAYOUT_FRAGMENTMAINLP40S = 204;

    private static final int LAYOUT_FRAGMENTMINE = 205;

    private static final int LAYOUT_FRAGMENTMODIFYPWD = 206;

    private static final int LAYOUT_FRAGMENTMULTIDELETE = 207;

    private static final int LAYOUT_FRAGMENTMUSICFXCONTROL = 208;

    private static final int LAYOUT_FRAGMENTMYCOULDSERVICE = 209;

    private static final int LAYOUT_FRAGMENTMYDEVICES = 210;

    private static final int LAYOUT_FRAGMENTNFCFASTBLE = 211;

    private static final int LAYOUT_FRAGMENTNODEVICEFOUNDEXPLAIN = 212;

    private static final int LAYOUT_FRAGMENTNODELIST = 213;

    private static final int LAYOUT_FRAGMENTNONE = 214;

    private static final int LAYOUT_FRAGMENTNWDMXCHOICEMASTER = 215;

    private static final int LAYOUT_FRAGMENTPHOTOGRAPHYSUITE = 216;

    private static final int LAYOUT_FRAGMENTPIC = 217;

    private static final int LAYOUT_FRAGMENTPIXEL12EFFECT = 218;

    private static final int LAYOUT_FRAGMENTPIXELEFFECT = 219;

    private static final int LAYOUT_FRAGMENTPIXELEFFECTFAVORITES = 220;

    private static final int LAYOUT_FRAGMENTPRODUCT = 221;

    private static final int LAYOUT_FRAGMENTPRODUCTLANGUAGE = 222;

    private static final int LAYOUT_FRAGMENTPSCCTCONTROL = 223;

    private static final int LAYOUT_FRAGMENTPSHSICONTROL = 224;

    private static final int LAYOUT_FRAGMENTPSMAINCONTROL = 225;

    private static final int LAYOUT_FRAGMENTR360CONTROL = 226;

    private static final int LAYOUT_FRAGMENTR360CONTROLTABLE = 227;

    private static final int LAYOUT_FRAGMENTR360CONTROLTAPE = 228;

    private static final int LAYOUT_FRAGMENTRGB = 229;

    private static final int LAYOUT_FRAGMENTREPORTS = 230;

    private static final int LAYOUT_FRAGMENTRGBCONTROL = 231;

    private static final int LAYOUT_FRAGMENTRGBFAVORITES = 232;

    private static final int LAYOUT_FRAGMENTRGBCW = 233;

    private static final int LAYOUT_FRAGMENTRGBCWFAVORITES = 234;

    private static final int LAYOUT_FRAGMENTRGBLIST = 235;

    private static final int LAYOUT_FRAGMENTRGBSENCE = 236;

    private static final int LAYOUT_FRAGMENTRGBTEST = 237;

    private static final int LAYOUT_FRAGMENTRGBW = 238;

    private static final int LAYOUT_FRAGMENTRGBWFAVORITES = 239;

    private static final int LAYOUT_FRAGMENTRIGHTLIGHT = 240;

    private static final int LAYOUT_FRAGMENTRINGLIGHT = 241;

    private static final int LAYOUT_FRAGMENTSCENE = 242;

    private static final int LAYOUT_FRAGMENTSCENECOLLECTION = 243;

    private static final int LAYOUT_FRAGMENTSCENECONTROL = 244;

    private static final int LAYOUT_FRAGMENTSCENEFAVORITES = 245;

    private static final int LAYOUT_FRAGMENTSCENEMAIN = 246;

    private static final int LAYOUT_FRAGMENTSHOP = 247;

    private static final int LAYOUT_FRAGMENTSMFAVORITES = 248;

    private static final int LAYOUT_FRAGMENTSTREAMCOLORSET = 249;

    private static final int LAYOUT_FRAGMENTSTREAMERBGSET = 250;

    private static final int LAYOUT_FRAGMENTSTREAMEREFFECTS = 251;

    private static final int LAYOUT_FRAGMENTSTREAMEREFFECTSEDIT = 252;

    private static final int LAYOUT_FRAGMENTUPLOADMAC = 253;

    private static final int LAYOUT_FRAGMENTVERIFYCONFIRM = 254;

    private static final int LAYOUT_FRAGMENTVERIFYNOTRECEIVED = 255;

    private static final int LAYOUT_FRAGMENTWIFICHOOSE = 256;

    /**
     * Index 257 pairs with the key fragment_wiiflight, spelled with a double i. Its case builds
     * DeviceControlBinding.
     */
    private static final int LAYOUT_FRAGMENTWIIFLIGHT = 257;

    private static final int LAYOUT_FRAGMENTZYREALTIMEFAVORITES = 258;

    private static final int LAYOUT_FRAGMENTZYTIMELAPSEFAVORITES = 259;

    private static final int LAYOUT_IMAGEGALLERY = 260;

    private static final int LAYOUT_ITEMNODE = 261;

    private static final int LAYOUT_LAYOUTSATURTTION = 262;

    private static final int LAYOUT_LAYOUTSIDEBAR = 263;

    private static final int LAYOUT_LIGHTEFFECTSETTING = 264;

    private static final int LAYOUT_MAINPRUDUCTITEM = 265;

    private static final int LAYOUT_MASKLAYERFUSIONLOADING = 266;

    private static final int LAYOUT_PRODUCTLIST = 267;

    private static final int LAYOUT_PRUDUCTITEM = 268;

    private static final int LAYOUT_PRUDUCTDETAILITEM = 269;

    private static final int LAYOUT_RECYCLERADDBUTTON = 270;

    private static final int LAYOUT_RECYCLERITEM = 271;

    private static final int LAYOUT_RECYCLERITEMBATCHCONTROL = 272;

    private static final int LAYOUT_RECYCLERITEMCOLORPAPER = 273;

    private static final int LAYOUT_RECYCLERITEMDL200FAVORITES = 274;

    /**
     * The constant says ER1, while the layout key paired with it in the static block is
     * recycler_item_er_favorites. The pairing in the put call, not the constant's name, decides
     * which layout reaches index 275.
     */
    private static final int LAYOUT_RECYCLERITEMER1FAVORITES = 275;

    private static final int LAYOUT_RECYCLERITEMFLASHLIGHTDEVICE = 276;

    private static final int LAYOUT_RECYCLERITEMFLASHUNITS = 277;

    private static final int LAYOUT_RECYCLERITEMFLASHUNITSALT = 278;

    private static final int LAYOUT_RECYCLERITEMFOLDINGCHOOSE = 279;

    private static final int LAYOUT_RECYCLERITEMGROUPMODEDEVICE = 280;

    private static final int LAYOUT_RECYCLERITEMGROUPTYPE = 281;

    private static final int LAYOUT_RECYCLERITEMINFINITYRESETGUIDE = 282;

    private static final int LAYOUT_RECYCLERITEMMULTIDELETE = 283;

    private static final int LAYOUT_RECYCLERITEMNAVSCENE = 284;

    private static final int LAYOUT_RECYCLERITEMSCAN = 285;

    private static final int LAYOUT_RECYCLERITEMSCANDEVICE = 286;

    private static final int LAYOUT_RECYCLERITEMSCENE = 287;

    private static final int LAYOUT_RECYCLERITEMSCENECOLLECTION = 288;

    private static final int LAYOUT_RECYCLERITEMSCENEDEVICE = 289;

    private static final int LAYOUT_RECYCLERITEMSCENEDEVICEINGROUP = 290;

    private static final int LAYOUT_RECYCLERITEMSCENEGROUP = 291;

    private static final int LAYOUT_RECYCLERITEMSELECTDEVICE = 292;

    private static final int LAYOUT_RECYCLERITEMSTRATEGYDEVICE = 293;

    private static final int LAYOUT_RECYCLERITEMZYFAVORITES = 294;

    private static final int LAYOUT_RECYCLERREPORTADD = 295;

    private static final int LAYOUT_SHOPCOLLECTIONITEM = 296;

    private static final int LAYOUT_SWTICHLAYOUTONE = 297;

    /**
     * 298 is the last index in the first run of constants. The four below it were added after it,
     * and they sit at different points in the switch and in the tables.
     */
    private static final int LAYOUT_VIEWSEEKBAR = 298;

    /**
     * Indices 299 to 302 follow 298 instead of sitting among the other fragment_* indices. Only
     * being unique and above 0 matters, because the switch and both tables match entries by value,
     * not by position.
     */
    private static final int LAYOUT_FRAGMENTUSERINFO = 299;

    private static final int LAYOUT_FRAGMENTRGBSCENECONTROLSCENE9 = 300;

    private static final int LAYOUT_FRAGMENTTUYAADJUSTLIGHT = 301;

    /**
     * This is the highest index. A new layout taking 303 needs a lookup put, a switch case with
     * its tag string, and a tag-map entry. Without them, getDataBinder returns null or getLayoutId
     * returns 0 for it.
     */
    private static final int LAYOUT_FRAGMENTNEWTUYAADJUSTLIGHT = 302;

    // Maps R.layout ids to the local LAYOUT_* indices used in getDataBinder
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(298);

    static {
        // This block runs once, when the class is initialised, before any method of it can run.
        // Each put pairs one layout id with its local index. SparseIntArray keeps keys sorted and
        // finds them by binary search, so the order of these puts has no effect on lookups.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advanced_setting, LAYOUT_ACTIVITYADVANCEDSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_batch_control, LAYOUT_ACTIVITYBATCHCONTROL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery_manage, LAYOUT_ACTIVITYBATTERYMANAGE);
        // The key activity_change_password maps to 4. fragment_modify_pwd is a different key, at
        // 206.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_color_paper_search, LAYOUT_ACTIVITYCOLORPAPERSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dl200_favorites, LAYOUT_ACTIVITYDL200FAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dl200_shooting_history, LAYOUT_ACTIVITYDL200SHOOTINGHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dl200_timelapse_run_over, LAYOUT_ACTIVITYDL200TIMELAPSERUNOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dmx_group, LAYOUT_ACTIVITYDMXGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_group, LAYOUT_ACTIVITYEDITGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_er1_favorites, LAYOUT_ACTIVITYER1FAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flash_abnormal_issues, LAYOUT_ACTIVITYFLASHABNORMALISSUES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flash_channel_sync, LAYOUT_ACTIVITYFLASHCHANNELSYNC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flash_check_reason, LAYOUT_ACTIVITYFLASHCHECKREASON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flash_faq, LAYOUT_ACTIVITYFLASHFAQ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flash_more, LAYOUT_ACTIVITYFLASHMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flash_ohp, LAYOUT_ACTIVITYFLASHOHP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flash_setting, LAYOUT_ACTIVITYFLASHSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flash_type, LAYOUT_ACTIVITYFLASHTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fusion_main, LAYOUT_ACTIVITYFUSIONMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gm16_favorites, LAYOUT_ACTIVITYGM16FAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_instruction, LAYOUT_ACTIVITYINSTRUCTION);
        // These two puts give activity_login 23 and activity_login_main 24. They are separate keys
        // even though one starts with the other.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_main, LAYOUT_ACTIVITYLOGINMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mask_cut_shoot, LAYOUT_ACTIVITYMASKCUTSHOOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_option, LAYOUT_ACTIVITYOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_setting, LAYOUT_ACTIVITYPERMISSIONSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power_display_mode, LAYOUT_ACTIVITYPOWERDISPLAYMODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power_supply_strategy, LAYOUT_ACTIVITYPOWERSUPPLYSTRATEGY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registry, LAYOUT_ACTIVITYREGISTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scheduled_tasks, LAYOUT_ACTIVITYSCHEDULEDTASKS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scheduled_tasks_setting, LAYOUT_ACTIVITYSCHEDULEDTASKSSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screen_standby_time, LAYOUT_ACTIVITYSCREENSTANDBYTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_language, LAYOUT_ACTIVITYSETLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_new_email, LAYOUT_ACTIVITYSETNEWEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shutter_speed, LAYOUT_ACTIVITYSHUTTERSPEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_verify, LAYOUT_ACTIVITYSIMPLEVERIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_frame_time, LAYOUT_ACTIVITYSINGLEFRAMETIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_frame_time_dl200, LAYOUT_ACTIVITYSINGLEFRAMETIMEDL200);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_standby_time, LAYOUT_ACTIVITYSTANDBYTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_statement, LAYOUT_ACTIVITYSTATEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_lapse, LAYOUT_ACTIVITYTIMELAPSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_length, LAYOUT_ACTIVITYTIMELENGTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify, LAYOUT_ACTIVITYVERIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_version, LAYOUT_ACTIVITYVERSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifilogin, LAYOUT_ACTIVITYWIFILOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_ai_assistant, LAYOUT_BOTTOMSHEETAIASSISTANT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_ai_effect_more, LAYOUT_BOTTOMSHEETAIEFFECTMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_device_more, LAYOUT_BOTTOMSHEETDEVICEMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_group_more, LAYOUT_BOTTOMSHEETGROUPMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_movement_mode, LAYOUT_BOTTOMSHEETMOVEMENTMODE);
        // bottom_sheet_scene_add goes to 54, whose case builds ItemDividerBinding rather than a
        // class named after the key.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_scene_add, LAYOUT_BOTTOMSHEETSCENEADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_scene_collection_more, LAYOUT_BOTTOMSHEETSCENECOLLECTIONMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_scene_more, LAYOUT_BOTTOMSHEETSCENEMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_scene_more_for_demo, LAYOUT_BOTTOMSHEETSCENEMOREFORDEMO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_list_item, LAYOUT_CARTLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ai_effect_delete, LAYOUT_DIALOGAIEFFECTDELETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_start, LAYOUT_DIALOGAPPSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_battery_common_tip, LAYOUT_DIALOGBATTERYCOMMONTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_battery_too_low, LAYOUT_DIALOGBATTERYTOOLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cloud_service_first_tip, LAYOUT_DIALOGCLOUDSERVICEFIRSTTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_color_edit, LAYOUT_DIALOGCOLOREDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cupertino, LAYOUT_DIALOGCUPERTINO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cupertino_guidance, LAYOUT_DIALOGCUPERTINOGUIDANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_data_sync_finish, LAYOUT_DIALOGDATASYNCFINISH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_data_syncing, LAYOUT_DIALOGDATASYNCING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_all_shoot_history, LAYOUT_DIALOGDELETEALLSHOOTHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_device, LAYOUT_DIALOGDELETEDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_scene, LAYOUT_DIALOGDELETESCENE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_diy_color_edit, LAYOUT_DIALOGDIYCOLOREDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dl200_delete_favorite, LAYOUT_DIALOGDL200DELETEFAVORITE);
        // dialog_dl200_favorites maps to 75. This is distinct from activity_dl200_favorites at 6
        // and recycler_item_dl200_favorites at 274.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dl200_favorites, LAYOUT_DIALOGDL200FAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dl200_first_ab, LAYOUT_DIALOGDL200FIRSTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dl200_first_in, LAYOUT_DIALOGDL200FIRSTIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_duplicate_name_tip, LAYOUT_DIALOGDUPLICATENAMETIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_group, LAYOUT_DIALOGEDITGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_cause_of_failure, LAYOUT_DIALOGER1CAUSEOFFAILURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_custom_ab_setting, LAYOUT_DIALOGER1CUSTOMABSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_first_in, LAYOUT_DIALOGER1FIRSTIN);
        // The key is spelled dialog_er1_foce_update here and in both other places it appears. The
        // tag string in the switch must carry the same spelling for the case to match.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_foce_update, LAYOUT_DIALOGER1FOCEUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_movement_time_tips, LAYOUT_DIALOGER1MOVEMENTTIMETIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_photo_finish, LAYOUT_DIALOGER1PHOTOFINISH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_realtime_favorites, LAYOUT_DIALOGER1REALTIMEFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_realtime_time_tips, LAYOUT_DIALOGER1REALTIMETIMETIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_realtime_video_finish, LAYOUT_DIALOGER1REALTIMEVIDEOFINISH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_realtime_video_mode_tip, LAYOUT_DIALOGER1REALTIMEVIDEOMODETIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_reset_failed, LAYOUT_DIALOGER1RESETFAILED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_setting_fail, LAYOUT_DIALOGER1SETTINGFAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_setting_tip, LAYOUT_DIALOGER1SETTINGTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_shutter_speed_help, LAYOUT_DIALOGER1SHUTTERSPEEDHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_speed_input, LAYOUT_DIALOGER1SPEEDINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_time_length_help, LAYOUT_DIALOGER1TIMELENGTHHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_timelapse_favorites, LAYOUT_DIALOGER1TIMELAPSEFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_timelapse_finish, LAYOUT_DIALOGER1TIMELAPSEFINISH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_video_finish, LAYOUT_DIALOGER1VIDEOFINISH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_video_mode_tip, LAYOUT_DIALOGER1VIDEOMODETIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_er1_video_tutorial, LAYOUT_DIALOGER1VIDEOTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fast_ble, LAYOUT_DIALOGFASTBLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_favorite_detail, LAYOUT_DIALOGFAVORITEDETAIL);
        // The key dialog_favourite uses the spelling with u, unlike dialog_favorite_detail on the
        // line before. The two map to 103 and 102.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_favourite, LAYOUT_DIALOGFAVOURITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_firmware_update, LAYOUT_DIALOGFIRMWAREUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_flash_units_alt, LAYOUT_DIALOGFLASHUNITSALT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_folding_choose, LAYOUT_DIALOGFOLDINGCHOOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fusion_toast, LAYOUT_DIALOGFUSIONTOAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gm16_angle, LAYOUT_DIALOGGM16ANGLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gm16_first_in, LAYOUT_DIALOGGM16FIRSTIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gm16_loop_times, LAYOUT_DIALOGGM16LOOPTIMES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gm16_num_of_shots, LAYOUT_DIALOGGM16NUMOFSHOTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gm16_realtime_favorites, LAYOUT_DIALOGGM16REALTIMEFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gm16_timelapse_favorites, LAYOUT_DIALOGGM16TIMELAPSEFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invoking, LAYOUT_DIALOGINVOKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_multi_delete, LAYOUT_DIALOGMULTIDELETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_musicfx_color_map, LAYOUT_DIALOGMUSICFXCOLORMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pixel12_color_edit, LAYOUT_DIALOGPIXEL12COLOREDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_r360_add_light, LAYOUT_DIALOGR360ADDLIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_r360_run_warning, LAYOUT_DIALOGR360RUNWARNING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reconnect, LAYOUT_DIALOGRECONNECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rename, LAYOUT_DIALOGRENAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_device, LAYOUT_DIALOGSELECTDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_group_model, LAYOUT_DIALOGSELECTGROUPMODEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_group_type, LAYOUT_DIALOGSELECTGROUPTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_length_fps_tip, LAYOUT_DIALOGTIMELENGTHFPSTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_picker, LAYOUT_DIALOGTIMEPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_timelapse_overtime, LAYOUT_DIALOGTIMELAPSEOVERTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tips, LAYOUT_DIALOGTIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vertical_cupertino, LAYOUT_DIALOGVERTICALCUPERTINO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_setting, LAYOUT_FRAGMENTACCOUNTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adjustlight, LAYOUT_FRAGMENTADJUSTLIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_picture_and_video_display, LAYOUT_FRAGMENTAIPICTUREANDVIDEODISPLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_favorites, LAYOUT_FRAGMENTALLFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_battery_control, LAYOUT_FRAGMENTBATTERYCONTROL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_color_picker, LAYOUT_FRAGMENTCAMERACOLORPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cartpay, LAYOUT_FRAGMENTCARTPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cct, LAYOUT_FRAGMENTCCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cct_favorites, LAYOUT_FRAGMENTCCTFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_service, LAYOUT_FRAGMENTCLOUDSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color_coordinate, LAYOUT_FRAGMENTCOLORCOORDINATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color_coordinate_favorites, LAYOUT_FRAGMENTCOLORCOORDINATEFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color_picker_favorites, LAYOUT_FRAGMENTCOLORPICKERFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color_temperature_film, LAYOUT_FRAGMENTCOLORTEMPERATUREFILM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_colorpick, LAYOUT_FRAGMENTCOLORPICK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_wifi_state, LAYOUT_FRAGMENTDEVICEWIFISTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diy_favorites, LAYOUT_FRAGMENTDIYFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diy_lighting_effect, LAYOUT_FRAGMENTDIYLIGHTINGEFFECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dl200_ab, LAYOUT_FRAGMENTDL200AB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dl200_main, LAYOUT_FRAGMENTDL200MAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dl200_manual, LAYOUT_FRAGMENTDL200MANUAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dl200_realtime, LAYOUT_FRAGMENTDL200REALTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dl200_timelapse, LAYOUT_FRAGMENTDL200TIMELAPSE);
        // The bare key fragment_dmx maps to 156. Every fragment_dmx_* layout below gets its own
        // index.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dmx, LAYOUT_FRAGMENTDMX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dmx_create_view, LAYOUT_FRAGMENTDMXCREATEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dmx_detail, LAYOUT_FRAGMENTDMXDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dmx_edit_color, LAYOUT_FRAGMENTDMXEDITCOLOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dmx_edit_view, LAYOUT_FRAGMENTDMXEDITVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dmx_effects, LAYOUT_FRAGMENTDMXEFFECTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dmx_effects_help, LAYOUT_FRAGMENTDMXEFFECTSHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dmx_group, LAYOUT_FRAGMENTDMXGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dmx_my_effects, LAYOUT_FRAGMENTDMXMYEFFECTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dmx_shared_effects, LAYOUT_FRAGMENTDMXSHAREDEFFECTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dmx_system_effects, LAYOUT_FRAGMENTDMXSYSTEMEFFECTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_effect_picker_favorites, LAYOUT_FRAGMENTEFFECTPICKERFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_er_main, LAYOUT_FRAGMENTERMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_er_manual, LAYOUT_FRAGMENTERMANUAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_er_realtime_favorites, LAYOUT_FRAGMENTERREALTIMEFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_er_realtime_video, LAYOUT_FRAGMENTERREALTIMEVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_er_timelapse, LAYOUT_FRAGMENTERTIMELAPSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_er_timelapse_favorites, LAYOUT_FRAGMENTERTIMELAPSEFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_factory_test, LAYOUT_FRAGMENTFACTORYTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fastble, LAYOUT_FRAGMENTFASTBLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flash_control, LAYOUT_FRAGMENTFLASHCONTROL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fusion_mine, LAYOUT_FRAGMENTFUSIONMINE);
        // fragment_gel_favorites (179) and fragment_gels_favorites (181) differ by one letter and
        // map to different indices and binding classes.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gel_favorites, LAYOUT_FRAGMENTGELFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gels_control, LAYOUT_FRAGMENTGELSCONTROL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gels_favorites, LAYOUT_FRAGMENTGELSFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_get_logout_verify, LAYOUT_FRAGMENTGETLOGOUTVERIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gl_cct, LAYOUT_FRAGMENTGLCCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gl_main_control, LAYOUT_FRAGMENTGLMAINCONTROL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gltest, LAYOUT_FRAGMENTGLTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gm_main, LAYOUT_FRAGMENTGMMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gm_manual, LAYOUT_FRAGMENTGMMANUAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gm_realtime, LAYOUT_FRAGMENTGMREALTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gm_timelapse, LAYOUT_FRAGMENTGMTIMELAPSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group, LAYOUT_FRAGMENTGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_model, LAYOUT_FRAGMENTGROUPMODEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hsi_favorites, LAYOUT_FRAGMENTHSIFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_infinity_reset_guide, LAYOUT_FRAGMENTINFINITYRESETGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_infinity_reset_guide_show, LAYOUT_FRAGMENTINFINITYRESETGUIDESHOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ledlight, LAYOUT_FRAGMENTLEDLIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ledlist, LAYOUT_FRAGMENTLEDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_light_effect_pickup, LAYOUT_FRAGMENTLIGHTEFFECTPICKUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_light_source_lib, LAYOUT_FRAGMENTLIGHTSOURCELIB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_light_source_match, LAYOUT_FRAGMENTLIGHTSOURCEMATCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logout_promt, LAYOUT_FRAGMENTLOGOUTPROMT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ls_lib_favorites, LAYOUT_FRAGMENTLSLIBFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lsl_favorites, LAYOUT_FRAGMENTLSLFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_lp40s, LAYOUT_FRAGMENTMAINLP40S);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_pwd, LAYOUT_FRAGMENTMODIFYPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multi_delete, LAYOUT_FRAGMENTMULTIDELETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_musicfx_control, LAYOUT_FRAGMENTMUSICFXCONTROL);
        // The key is spelled fragment_my_could_service. It maps to 209, separate from
        // fragment_cloud_service at 142.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_could_service, LAYOUT_FRAGMENTMYCOULDSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mydevices, LAYOUT_FRAGMENTMYDEVICES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nfc_fastble, LAYOUT_FRAGMENTNFCFASTBLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_device_found_explain, LAYOUT_FRAGMENTNODEVICEFOUNDEXPLAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nodelist, LAYOUT_FRAGMENTNODELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_none, LAYOUT_FRAGMENTNONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nw_dmx_choice_master, LAYOUT_FRAGMENTNWDMXCHOICEMASTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photography_suite, LAYOUT_FRAGMENTPHOTOGRAPHYSUITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pic, LAYOUT_FRAGMENTPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pixel_12_effect, LAYOUT_FRAGMENTPIXEL12EFFECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pixel_effect, LAYOUT_FRAGMENTPIXELEFFECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pixel_effect_favorites, LAYOUT_FRAGMENTPIXELEFFECTFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product, LAYOUT_FRAGMENTPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_language, LAYOUT_FRAGMENTPRODUCTLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ps_cct_control, LAYOUT_FRAGMENTPSCCTCONTROL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ps_hsi_control, LAYOUT_FRAGMENTPSHSICONTROL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ps_main_control, LAYOUT_FRAGMENTPSMAINCONTROL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_r360_control, LAYOUT_FRAGMENTR360CONTROL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_r360_control_table, LAYOUT_FRAGMENTR360CONTROLTABLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_r360_control_tape, LAYOUT_FRAGMENTR360CONTROLTAPE);
        // The key fragment_r_g_b has underscores between the letters and maps to
        // LAYOUT_FRAGMENTRGB, 229. fragment_rgb_control is a different key, at 231.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_r_g_b, LAYOUT_FRAGMENTRGB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reports, LAYOUT_FRAGMENTREPORTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rgb_control, LAYOUT_FRAGMENTRGBCONTROL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rgb_favorites, LAYOUT_FRAGMENTRGBFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rgbcw, LAYOUT_FRAGMENTRGBCW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rgbcw_favorites, LAYOUT_FRAGMENTRGBCWFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rgblist, LAYOUT_FRAGMENTRGBLIST);
        // The key is spelled fragment_rgbsence and maps to 236. The tag compared in the switch
        // uses the same spelling.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rgbsence, LAYOUT_FRAGMENTRGBSENCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rgbtest, LAYOUT_FRAGMENTRGBTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rgbw, LAYOUT_FRAGMENTRGBW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rgbw_favorites, LAYOUT_FRAGMENTRGBWFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rightlight, LAYOUT_FRAGMENTRIGHTLIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ring_light, LAYOUT_FRAGMENTRINGLIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene, LAYOUT_FRAGMENTSCENE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene_collection, LAYOUT_FRAGMENTSCENECOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene_control, LAYOUT_FRAGMENTSCENECONTROL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene_favorites, LAYOUT_FRAGMENTSCENEFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene_main, LAYOUT_FRAGMENTSCENEMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sm_favorites, LAYOUT_FRAGMENTSMFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stream_colorset, LAYOUT_FRAGMENTSTREAMCOLORSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_streamer_bg_set, LAYOUT_FRAGMENTSTREAMERBGSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_streamer_effects, LAYOUT_FRAGMENTSTREAMEREFFECTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_streamer_effects_edit, LAYOUT_FRAGMENTSTREAMEREFFECTSEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_mac, LAYOUT_FRAGMENTUPLOADMAC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_confirm, LAYOUT_FRAGMENTVERIFYCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_not_received, LAYOUT_FRAGMENTVERIFYNOTRECEIVED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifichoose, LAYOUT_FRAGMENTWIFICHOOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wiiflight, LAYOUT_FRAGMENTWIIFLIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zy_realtime_favorites, LAYOUT_FRAGMENTZYREALTIMEFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zy_timelapse_favorites, LAYOUT_FRAGMENTZYTIMELAPSEFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_gallery, LAYOUT_IMAGEGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_node, LAYOUT_ITEMNODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_saturttion, LAYOUT_LAYOUTSATURTTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sidebar, LAYOUT_LAYOUTSIDEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.light_effect_setting, LAYOUT_LIGHTEFFECTSETTING);
        // mainpruduct_item, pruduct_item and pruductdetail_item all use the pruduct spelling. They
        // map to 265, 268 and 269, while product_list uses product and maps to 267.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mainpruduct_item, LAYOUT_MAINPRUDUCTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mask_layer_fusion_loading, LAYOUT_MASKLAYERFUSIONLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_list, LAYOUT_PRODUCTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pruduct_item, LAYOUT_PRUDUCTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pruductdetail_item, LAYOUT_PRUDUCTDETAILITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_addbutton, LAYOUT_RECYCLERADDBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item, LAYOUT_RECYCLERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_batch_control, LAYOUT_RECYCLERITEMBATCHCONTROL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_color_paper, LAYOUT_RECYCLERITEMCOLORPAPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_dl200_favorites, LAYOUT_RECYCLERITEMDL200FAVORITES);
        // recycler_item_er_favorites is paired with the ER1-named constant, 275.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_er_favorites, LAYOUT_RECYCLERITEMER1FAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_flash_light_device, LAYOUT_RECYCLERITEMFLASHLIGHTDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_flash_units, LAYOUT_RECYCLERITEMFLASHUNITS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_flash_units_alt, LAYOUT_RECYCLERITEMFLASHUNITSALT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_folding_choose, LAYOUT_RECYCLERITEMFOLDINGCHOOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_group_mode_device, LAYOUT_RECYCLERITEMGROUPMODEDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_group_type, LAYOUT_RECYCLERITEMGROUPTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_infinity_reset_guide, LAYOUT_RECYCLERITEMINFINITYRESETGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_multi_delete, LAYOUT_RECYCLERITEMMULTIDELETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_nav_scene, LAYOUT_RECYCLERITEMNAVSCENE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_scan, LAYOUT_RECYCLERITEMSCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_scan_device, LAYOUT_RECYCLERITEMSCANDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_scene, LAYOUT_RECYCLERITEMSCENE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_scene_collection, LAYOUT_RECYCLERITEMSCENECOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_scene_device, LAYOUT_RECYCLERITEMSCENEDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_scene_device_in_group, LAYOUT_RECYCLERITEMSCENEDEVICEINGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_scene_group, LAYOUT_RECYCLERITEMSCENEGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_select_device, LAYOUT_RECYCLERITEMSELECTDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_strategy_device, LAYOUT_RECYCLERITEMSTRATEGYDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_zy_favorites, LAYOUT_RECYCLERITEMZYFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_reportadd, LAYOUT_RECYCLERREPORTADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_collection_item, LAYOUT_SHOPCOLLECTIONITEM);
        // The key is spelled swtichlayout_one and maps to 297.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swtichlayout_one, LAYOUT_SWTICHLAYOUTONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_seek_bar, LAYOUT_VIEWSEEKBAR);
        // The four entries from here on carry indices 299 to 302. They are put last, but
        // SparseIntArray orders by key, so their place in this block does not change lookups.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
        // fragment_rgb_scene_control_scene_9 maps to 300. It is a different key from
        // fragment_scene_control at 244.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rgb_scene_control_scene_9, LAYOUT_FRAGMENTRGBSCENECONTROLSCENE9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tuya_adjust_light, LAYOUT_FRAGMENTTUYAADJUSTLIGHT);
        // fragment_new_tuya_adjust_light (302) contains fragment_tuya_adjust_light's words (301)
        // after a new_ prefix, yet they are separate keys.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_tuya_adjust_light, LAYOUT_FRAGMENTNEWTUYAADJUSTLIGHT);
    }

    /**
     * Takes a layout id and the root view inflated from it, and returns a new binding for one of
     * this class's layouts. It throws when the view's tag is missing or is not the expected key,
     * and returns null when the id is not in INTERNAL_LAYOUT_ID_LOOKUP. The component argument is
     * handed unchanged to whichever binding constructor runs.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A miss returns 0, SparseIntArray's default. Example: R.layout.activity_main is stored
        // with 25, so a call for it gets 25 here. An id that was never put returns 0 and skips
        // straight to the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only positive indices belong to this class. On 0 the method returns null without reading
        // the view's tag at all.
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known to be in the table, so a view of any
            // other layout needs no tag for this method to return null.
            final Object tag = view.getTag();
            // This is checked once before the switch, so every case below can assume a non-null
            // tag when it compares it and builds its message.
            if(tag == null) {
                // Thrown as a plain RuntimeException, unlike the IllegalArgumentException used for
                // a wrong tag, so the two failures differ by type.
                throw new RuntimeException("view must have a tag");
            }
            // Each case returns a binding or throws, so none falls through into the next. An index
            // with no case would leave the switch and reach return null.
            switch(localizedLayoutId) {
                // Index 1. Like every case, it compares the tag with one exact string. equals is
                // called on the literal, so a tag of another type, such as an Integer, simply
                // fails the test and reaches the throw instead of raising a ClassCastException.
                case  LAYOUT_ACTIVITYADVANCEDSETTING: {
                    // This string is also the key InnerLayoutIdLookup stores for
                    // activity_advanced_setting, so getLayoutId on this tag returns the very id
                    // that led to this case.
                    if ("layout/activity_advanced_setting_0".equals(tag)) {
                        return new ActivityAdvancedSettingBinding(component, view);
                    }
                    // String concatenation calls toString on the tag, so the message shows
                    // whatever was found. Example: "Received: layout/activity_main_0" when a view
                    // of activity_main was passed with this layout's id.
                    throw new IllegalArgumentException("The tag for activity_advanced_setting is invalid. Received: " + tag);
                }
                // Index 2. A view inflated from another layout but passed with this id fails the
                // comparison, because its tag names the other layout. recycler_item_batch_control,
                // at 272, is one such layout.
                case  LAYOUT_ACTIVITYBATCHCONTROL: {
                    if ("layout/activity_batch_control_0".equals(tag)) {
                        return new ActivityBatchControlBinding(component, view);
                    }
                    // The mismatch is thrown rather than returned as null, so a mislabelled view
                    // cannot be mistaken for a layout this class does not own.
                    throw new IllegalArgumentException("The tag for activity_batch_control is invalid. Received: " + tag);
                }
                // Index 3. The comparison is case-sensitive, as String.equals is, so a tag that
                // differs only in letter case still throws.
                case  LAYOUT_ACTIVITYBATTERYMANAGE: {
                    if ("layout/activity_battery_manage_0".equals(tag)) {
                        return new ActivityBatteryManageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_battery_manage is invalid. Received: " + tag);
                }
                // Index 4 builds ActivityPasswordEditBinding. The class name does not follow the
                // activity_change_password key, so find this case by its constant rather than by
                // class name.
                case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
                    if ("layout/activity_change_password_0".equals(tag)) {
                        return new ActivityPasswordEditBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
                }
                // Index 5 builds ColorPaperSearchBinding, whose name drops the Activity prefix the
                // key carries. recycler_item_color_paper, at 273, has its own binding class.
                case  LAYOUT_ACTIVITYCOLORPAPERSEARCH: {
                    if ("layout/activity_color_paper_search_0".equals(tag)) {
                        return new ColorPaperSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_color_paper_search is invalid. Received: " + tag);
                }
                // Index 6. dialog_dl200_favorites (75) and recycler_item_dl200_favorites (274) are
                // different keys with different classes; only this exact tag reaches
                // ActivityDl200FavoritesBinding.
                case  LAYOUT_ACTIVITYDL200FAVORITES: {
                    if ("layout/activity_dl200_favorites_0".equals(tag)) {
                        return new ActivityDl200FavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dl200_favorites is invalid. Received: " + tag);
                }
                // Index 7. A null tag never gets this far, because the check above the switch
                // throws first for every case.
                case  LAYOUT_ACTIVITYDL200SHOOTINGHISTORY: {
                    if ("layout/activity_dl200_shooting_history_0".equals(tag)) {
                        return new ActivityDl200ShootingHistoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dl200_shooting_history is invalid. Received: " + tag);
                }
                // Index 8. Example trace:
                // getLayoutId("layout/activity_dl200_timelapse_run_over_0") gives the id put for
                // this layout, and that id fetches 8 from the lookup table, which selects this
                // case.
                case  LAYOUT_ACTIVITYDL200TIMELAPSERUNOVER: {
                    if ("layout/activity_dl200_timelapse_run_over_0".equals(tag)) {
                        return new ActivityDl200TimelapseRunOverBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dl200_timelapse_run_over is invalid. Received: " + tag);
                }
                // Index 9 builds DmxGroupBinding2 for activity_dmx_group. fragment_dmx_group, at
                // 163, is a separate key that builds FragmentDmxGroupBinding.
                case  LAYOUT_ACTIVITYDMXGROUP: {
                    if ("layout/activity_dmx_group_0".equals(tag)) {
                        return new DmxGroupBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dmx_group is invalid. Received: " + tag);
                }
                // Index 10 is activity_edit_group. dialog_edit_group (79) is another key, and it
                // builds RecyclerItemBinding3 rather than this class.
                case  LAYOUT_ACTIVITYEDITGROUP: {
                    if ("layout/activity_edit_group_0".equals(tag)) {
                        return new ActivityEditGroupBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_group is invalid. Received: " + tag);
                }
                // Index 11. recycler_item_er_favorites (275) and the dialog_er1_* keys are
                // different strings, so their tags fail here and throw.
                case  LAYOUT_ACTIVITYER1FAVORITES: {
                    if ("layout/activity_er1_favorites_0".equals(tag)) {
                        return new ActivityEr1FavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_er1_favorites is invalid. Received: " + tag);
                }
                // Indices 12 to 19 cover the activity_flash_* keys. Each accepts only its own full
                // key, so sharing the prefix is never enough.
                case  LAYOUT_ACTIVITYFLASHABNORMALISSUES: {
                    if ("layout/activity_flash_abnormal_issues_0".equals(tag)) {
                        return new ActivityFlashAbnormalIssuesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_flash_abnormal_issues is invalid. Received: " + tag);
                }
                // Index 13. The recycler_item_flash_* keys and dialog_flash_units_alt are distinct
                // strings and never reach this case.
                case  LAYOUT_ACTIVITYFLASHCHANNELSYNC: {
                    if ("layout/activity_flash_channel_sync_0".equals(tag)) {
                        return new ActivityFlashChannelSyncBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_flash_channel_sync is invalid. Received: " + tag);
                }
                // Index 14. Like every case, it returns a newly constructed binding on each call,
                // so two calls for one view give two separate objects.
                case  LAYOUT_ACTIVITYFLASHCHECKREASON: {
                    if ("layout/activity_flash_check_reason_0".equals(tag)) {
                        return new ActivityFlashCheckReasonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_flash_check_reason is invalid. Received: " + tag);
                }
                // Index 15. fragment_flash_control, at 177, is a flash key outside the
                // activity_flash_* group and has its own case.
                case  LAYOUT_ACTIVITYFLASHFAQ: {
                    if ("layout/activity_flash_faq_0".equals(tag)) {
                        return new ActivityFlashFaqBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_flash_faq is invalid. Received: " + tag);
                }
                // Index 16. If this case's tag string were changed alone, getLayoutId would still
                // map the old string here, and the two lookups would disagree.
                case  LAYOUT_ACTIVITYFLASHMORE: {
                    if ("layout/activity_flash_more_0".equals(tag)) {
                        return new ActivityFlashMoreBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_flash_more is invalid. Received: " + tag);
                }
                // Index 17 builds FlashOHPBinding. The key is lower-case activity_flash_ohp, and
                // only the tag string is compared, never the class name.
                case  LAYOUT_ACTIVITYFLASHOHP: {
                    if ("layout/activity_flash_ohp_0".equals(tag)) {
                        return new FlashOHPBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_flash_ohp is invalid. Received: " + tag);
                }
                // Index 18. activity_advanced_setting (1) and activity_setting (37) also end in
                // setting, but the comparison covers the whole key.
                case  LAYOUT_ACTIVITYFLASHSETTING: {
                    if ("layout/activity_flash_setting_0".equals(tag)) {
                        return new ActivityFlashSettingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_flash_setting is invalid. Received: " + tag);
                }
                // Index 19, the last of the activity_flash_* indices.
                case  LAYOUT_ACTIVITYFLASHTYPE: {
                    if ("layout/activity_flash_type_0".equals(tag)) {
                        return new ActivityFlashTypeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_flash_type is invalid. Received: " + tag);
                }
                // Index 20. fragment_fusion_mine (178), dialog_fusion_toast (107) and
                // mask_layer_fusion_loading (266) are separate keys with their own cases.
                case  LAYOUT_ACTIVITYFUSIONMAIN: {
                    if ("layout/activity_fusion_main_0".equals(tag)) {
                        return new ActivityFusionMainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_fusion_main is invalid. Received: " + tag);
                }
                // Index 21. The dialog_gm16_* keys (108 to 113) are distinct strings and never
                // reach this case.
                case  LAYOUT_ACTIVITYGM16FAVORITES: {
                    if ("layout/activity_gm16_favorites_0".equals(tag)) {
                        return new ActivityGm16FavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_gm16_favorites is invalid. Received: " + tag);
                }
                // Index 22. Tags are read from the root view passed in, not from any child, so
                // only the root needs this string.
                case  LAYOUT_ACTIVITYINSTRUCTION: {
                    if ("layout/activity_instruction_0".equals(tag)) {
                        return new ActivityInstructionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_instruction is invalid. Received: " + tag);
                }
                // Index 23 builds LoginBinding2 for activity_login. equals is exact, so the tag of
                // activity_login_main, which starts with the same words, fails here; that layout
                // reaches index 24 only through its own id.
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new LoginBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                // Index 24 builds MainLoginBinding. The class puts Main before Login, while the
                // key ends in login_main.
                case  LAYOUT_ACTIVITYLOGINMAIN: {
                    if ("layout/activity_login_main_0".equals(tag)) {
                        return new MainLoginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login_main is invalid. Received: " + tag);
                }
                // Index 25. Example: the lookup stores 25 for R.layout.activity_main, so a call
                // with that id and a view tagged "layout/activity_main_0" returns a new
                // ActivityMainBinding.
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                // Index 26. fragment_er_manual (169) builds MaskEditorBinding; it is not this
                // layout, despite the similar wording.
                case  LAYOUT_ACTIVITYMASKCUTSHOOT: {
                    if ("layout/activity_mask_cut_shoot_0".equals(tag)) {
                        return new ActivityMaskCutShootBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mask_cut_shoot is invalid. Received: " + tag);
                }
                // Index 27. It uses the same shape as every other case: one equals test, one
                // constructor and one throw.
                case  LAYOUT_ACTIVITYOPTION: {
                    if ("layout/activity_option_0".equals(tag)) {
                        return new ActivityOptionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_option is invalid. Received: " + tag);
                }
                // Index 28. A view with the right id but a stale tag from another layout throws
                // here instead of producing a binding of the wrong type.
                case  LAYOUT_ACTIVITYPERMISSIONSETTING: {
                    if ("layout/activity_permission_setting_0".equals(tag)) {
                        return new ActivityPermissionSettingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_permission_setting is invalid. Received: " + tag);
                }
                // Index 29. Only this exact key builds ActivityPowerDisplayModeBinding.
                case  LAYOUT_ACTIVITYPOWERDISPLAYMODE: {
                    if ("layout/activity_power_display_mode_0".equals(tag)) {
                        return new ActivityPowerDisplayModeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_power_display_mode is invalid. Received: " + tag);
                }
                // Index 30 builds PowerSupplyStrategyBinding, whose name drops the Activity
                // prefix. recycler_item_strategy_device, at 293, is a different key.
                case  LAYOUT_ACTIVITYPOWERSUPPLYSTRATEGY: {
                    if ("layout/activity_power_supply_strategy_0".equals(tag)) {
                        return new PowerSupplyStrategyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_power_supply_strategy is invalid. Received: " + tag);
                }
                // Index 31 builds RegisterPageBinding for the activity_registry key. The class
                // name and key differ, so search by LAYOUT_ACTIVITYREGISTRY.
                case  LAYOUT_ACTIVITYREGISTRY: {
                    if ("layout/activity_registry_0".equals(tag)) {
                        return new RegisterPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_registry is invalid. Received: " + tag);
                }
                // Index 32. activity_scheduled_tasks_setting (33) starts with this key, but equals
                // compares the whole string, so that tag throws if passed with this id.
                case  LAYOUT_ACTIVITYSCHEDULEDTASKS: {
                    if ("layout/activity_scheduled_tasks_0".equals(tag)) {
                        return new ActivityScheduledTasksBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scheduled_tasks is invalid. Received: " + tag);
                }
                // Index 33 builds ScheduledTasksSettingBinding2. The trailing 2 belongs to the
                // class name and has no counterpart in the key.
                case  LAYOUT_ACTIVITYSCHEDULEDTASKSSETTING: {
                    if ("layout/activity_scheduled_tasks_setting_0".equals(tag)) {
                        return new ScheduledTasksSettingBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scheduled_tasks_setting is invalid. Received: " + tag);
                }
                // Index 34 builds ScreenStandbyTimeBinding2. activity_standby_time (42) is a
                // different key that builds ActivityStandbyTimeBinding.
                case  LAYOUT_ACTIVITYSCREENSTANDBYTIME: {
                    if ("layout/activity_screen_standby_time_0".equals(tag)) {
                        return new ScreenStandbyTimeBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_screen_standby_time is invalid. Received: " + tag);
                }
                // Index 35. fragment_product_language, at 222, is another language-related key
                // with its own case.
                case  LAYOUT_ACTIVITYSETLANGUAGE: {
                    if ("layout/activity_set_language_0".equals(tag)) {
                        return new ActivitySetLanguageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_set_language is invalid. Received: " + tag);
                }
                // Index 36. The key includes set_new, and nothing shorter or longer is accepted.
                case  LAYOUT_ACTIVITYSETNEWEMAIL: {
                    if ("layout/activity_set_new_email_0".equals(tag)) {
                        return new ActivitySetNewEmailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_set_new_email is invalid. Received: " + tag);
                }
                // Index 37 builds SettingBinding for activity_setting. Other *_setting keys only
                // share the ending, which the exact comparison ignores.
                case  LAYOUT_ACTIVITYSETTING: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new SettingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                // Index 38 builds ActivityShutterSpeedBinding2. dialog_er1_shutter_speed_help (93)
                // is a separate key that builds InfoPanelBinding2.
                case  LAYOUT_ACTIVITYSHUTTERSPEED: {
                    if ("layout/activity_shutter_speed_0".equals(tag)) {
                        return new ActivityShutterSpeedBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_shutter_speed is invalid. Received: " + tag);
                }
                // Index 39 builds SimpleVerifyBinding. activity_verify (46) is a different key
                // that builds VerifyBindingImpl.
                case  LAYOUT_ACTIVITYSIMPLEVERIFY: {
                    if ("layout/activity_simple_verify_0".equals(tag)) {
                        return new SimpleVerifyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_simple_verify is invalid. Received: " + tag);
                }
                // Index 40. activity_single_frame_time_dl200 (41) extends this key, so its tag
                // fails here; each of the two keys reaches only its own case.
                case  LAYOUT_ACTIVITYSINGLEFRAMETIME: {
                    if ("layout/activity_single_frame_time_0".equals(tag)) {
                        return new ActivitySingleFrameTimeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_single_frame_time is invalid. Received: " + tag);
                }
                // Index 41, the dl200 variant of the single-frame-time key, with its own binding
                // class.
                case  LAYOUT_ACTIVITYSINGLEFRAMETIMEDL200: {
                    if ("layout/activity_single_frame_time_dl200_0".equals(tag)) {
                        return new ActivitySingleFrameTimeDl200Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_single_frame_time_dl200 is invalid. Received: " + tag);
                }
                // Index 42, the key without the screen_ prefix; activity_screen_standby_time is
                // 34.
                case  LAYOUT_ACTIVITYSTANDBYTIME: {
                    if ("layout/activity_standby_time_0".equals(tag)) {
                        return new ActivityStandbyTimeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_standby_time is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSTATEMENT: {
                    if ("layout/activity_statement_0".equals(tag)) {
                        return new ActivityStatementBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_statement is invalid. Received: " + tag);
                }
                // Index 44. The key is activity_time_lapse with an underscore, while the
                // fragment_*_timelapse keys and dialog_timelapse_overtime (128) write timelapse as
                // one word.
                case  LAYOUT_ACTIVITYTIMELAPSE: {
                    if ("layout/activity_time_lapse_0".equals(tag)) {
                        return new ActivityTimeLapseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_time_lapse is invalid. Received: " + tag);
                }
                // Index 45. dialog_time_length_fps_tip (126) and dialog_er1_time_length_help (95)
                // are separate keys.
                case  LAYOUT_ACTIVITYTIMELENGTH: {
                    if ("layout/activity_time_length_0".equals(tag)) {
                        return new ActivityTimeLengthBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_time_length is invalid. Received: " + tag);
                }
                // Index 46 builds VerifyBindingImpl, whose name ends in Impl. The
                // fragment_verify_* keys (254 and 255) have their own classes.
                case  LAYOUT_ACTIVITYVERIFY: {
                    if ("layout/activity_verify_0".equals(tag)) {
                        return new VerifyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_verify is invalid. Received: " + tag);
                }
                // Index 47. Nothing in this method reads or compares version data; only the tag
                // string decides.
                case  LAYOUT_ACTIVITYVERSION: {
                    if ("layout/activity_version_0".equals(tag)) {
                        return new ActivityVersionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_version is invalid. Received: " + tag);
                }
                // Index 48. fragment_wifichoose (256) and fragment_device_wifi_state (148) are
                // separate keys.
                case  LAYOUT_ACTIVITYWIFILOGIN: {
                    if ("layout/activity_wifilogin_0".equals(tag)) {
                        return new ActivityWifiloginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wifilogin is invalid. Received: " + tag);
                }
                // Indices 49 to 57 are the bottom_sheet_* keys. As everywhere, the whole key must
                // match.
                case  LAYOUT_BOTTOMSHEETAIASSISTANT: {
                    if ("layout/bottom_sheet_ai_assistant_0".equals(tag)) {
                        return new BottomSheetAiAssistantBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_ai_assistant is invalid. Received: " + tag);
                }
                // Index 50. dialog_ai_effect_delete (59) is another ai_effect key; it builds
                // RelativeLayoutBinding.
                case  LAYOUT_BOTTOMSHEETAIEFFECTMORE: {
                    if ("layout/bottom_sheet_ai_effect_more_0".equals(tag)) {
                        return new BottomSheetAiEffectMoreBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_ai_effect_more is invalid. Received: " + tag);
                }
                // Index 51, one of four bottom_sheet_*_more keys, each with its own index.
                case  LAYOUT_BOTTOMSHEETDEVICEMORE: {
                    if ("layout/bottom_sheet_device_more_0".equals(tag)) {
                        return new BottomSheetDeviceMoreBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_device_more is invalid. Received: " + tag);
                }
                // Index 52. dialog_edit_group and the group dialogs (124, 125) are different keys.
                case  LAYOUT_BOTTOMSHEETGROUPMORE: {
                    if ("layout/bottom_sheet_group_more_0".equals(tag)) {
                        return new BottomSheetGroupMoreBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_group_more is invalid. Received: " + tag);
                }
                // Index 53. The only key at this index is bottom_sheet_movement_mode.
                case  LAYOUT_BOTTOMSHEETMOVEMENTMODE: {
                    if ("layout/bottom_sheet_movement_mode_0".equals(tag)) {
                        return new BottomSheetMovementModeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_movement_mode is invalid. Received: " + tag);
                }
                // Index 54 builds ItemDividerBinding for bottom_sheet_scene_add. The class name
                // does not follow the key, so search by LAYOUT_BOTTOMSHEETSCENEADD.
                case  LAYOUT_BOTTOMSHEETSCENEADD: {
                    if ("layout/bottom_sheet_scene_add_0".equals(tag)) {
                        return new ItemDividerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_scene_add is invalid. Received: " + tag);
                }
                // Index 55. recycler_item_scene_collection (288) and fragment_scene_collection
                // (243) are separate keys.
                case  LAYOUT_BOTTOMSHEETSCENECOLLECTIONMORE: {
                    if ("layout/bottom_sheet_scene_collection_more_0".equals(tag)) {
                        return new BottomSheetSceneCollectionMoreBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_scene_collection_more is invalid. Received: " + tag);
                }
                // Index 56. bottom_sheet_scene_more_for_demo (57) begins with this key, and only
                // the exact string reaches this case.
                case  LAYOUT_BOTTOMSHEETSCENEMORE: {
                    if ("layout/bottom_sheet_scene_more_0".equals(tag)) {
                        return new BottomSheetSceneMoreBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_scene_more is invalid. Received: " + tag);
                }
                // Index 57, the longer of the two scene_more keys.
                case  LAYOUT_BOTTOMSHEETSCENEMOREFORDEMO: {
                    if ("layout/bottom_sheet_scene_more_for_demo_0".equals(tag)) {
                        return new BottomSheetSceneMoreForDemoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_scene_more_for_demo is invalid. Received: " + tag);
                }
                // Index 58. fragment_cartpay (139) is a separate key that builds CartPayBinding.
                case  LAYOUT_CARTLISTITEM: {
                    if ("layout/cart_list_item_0".equals(tag)) {
                        return new CartListItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cart_list_item is invalid. Received: " + tag);
                }
                // Index 59 builds RelativeLayoutBinding for dialog_ai_effect_delete. This is the
                // only case that builds that class.
                case  LAYOUT_DIALOGAIEFFECTDELETE: {
                    if ("layout/dialog_ai_effect_delete_0".equals(tag)) {
                        return new RelativeLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_ai_effect_delete is invalid. Received: " + tag);
                }
                // Index 60. dialog_app_update (61) differs only after dialog_app_, and it builds
                // CardBindingImpl.
                case  LAYOUT_DIALOGAPPSTART: {
                    if ("layout/dialog_app_start_0".equals(tag)) {
                        return new DialogAppStartBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_app_start is invalid. Received: " + tag);
                }
                // Index 61 builds CardBindingImpl. CardBinding without the suffix is a different
                // class, built for dialog_dl200_favorites at index 75.
                case  LAYOUT_DIALOGAPPUPDATE: {
                    if ("layout/dialog_app_update_0".equals(tag)) {
                        return new CardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
                }
                // Index 62 builds SettingsItemBinding for dialog_battery_common_tip; the class
                // name does not follow the key.
                case  LAYOUT_DIALOGBATTERYCOMMONTIP: {
                    if ("layout/dialog_battery_common_tip_0".equals(tag)) {
                        return new SettingsItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_battery_common_tip is invalid. Received: " + tag);
                }
                // Index 63 builds InfoPanelBinding. InfoPanelBinding2, a distinct class, is built
                // for dialog_er1_shutter_speed_help at index 93.
                case  LAYOUT_DIALOGBATTERYTOOLOW: {
                    if ("layout/dialog_battery_too_low_0".equals(tag)) {
                        return new InfoPanelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_battery_too_low is invalid. Received: " + tag);
                }
                // Index 64. fragment_cloud_service (142) and fragment_my_could_service (209) are
                // separate keys.
                case  LAYOUT_DIALOGCLOUDSERVICEFIRSTTIP: {
                    if ("layout/dialog_cloud_service_first_tip_0".equals(tag)) {
                        return new DialogCloudServiceFirstTipBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_cloud_service_first_tip is invalid. Received: " + tag);
                }
                // Index 65. dialog_diy_color_edit (73), dialog_pixel12_color_edit (118) and
                // fragment_dmx_edit_color (159) are distinct keys.
                case  LAYOUT_DIALOGCOLOREDIT: {
                    if ("layout/dialog_color_edit_0".equals(tag)) {
                        return new DialogColorEditBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_color_edit is invalid. Received: " + tag);
                }
                // Index 66. dialog_cupertino_guidance (67) and dialog_vertical_cupertino (130)
                // contain this word but are different keys with their own cases.
                case  LAYOUT_DIALOGCUPERTINO: {
                    if ("layout/dialog_cupertino_0".equals(tag)) {
                        return new DialogCupertinoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_cupertino is invalid. Received: " + tag);
                }
                // Index 67, which extends the dialog_cupertino key with _guidance.
                case  LAYOUT_DIALOGCUPERTINOGUIDANCE: {
                    if ("layout/dialog_cupertino_guidance_0".equals(tag)) {
                        return new DialogCupertinoGuidanceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_cupertino_guidance is invalid. Received: " + tag);
                }
                // Index 68. dialog_data_syncing (69) and this key differ after sync, so each tag
                // matches only one case.
                case  LAYOUT_DIALOGDATASYNCFINISH: {
                    if ("layout/dialog_data_sync_finish_0".equals(tag)) {
                        return new DialogDataSyncFinishBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_data_sync_finish is invalid. Received: " + tag);
                }
                // Index 69. A view of dialog_data_sync_finish passed with this id throws, since
                // its tag differs.
                case  LAYOUT_DIALOGDATASYNCING: {
                    if ("layout/dialog_data_syncing_0".equals(tag)) {
                        return new DialogDataSyncingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_data_syncing is invalid. Received: " + tag);
                }
                // Index 70. activity_dl200_shooting_history (7) is another history key, with its
                // own case.
                case  LAYOUT_DIALOGDELETEALLSHOOTHISTORY: {
                    if ("layout/dialog_delete_all_shoot_history_0".equals(tag)) {
                        return new DialogDeleteAllShootHistoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_delete_all_shoot_history is invalid. Received: " + tag);
                }
                // Index 71. bottom_sheet_device_more (51) is another device key with its own case.
                case  LAYOUT_DIALOGDELETEDEVICE: {
                    if ("layout/dialog_delete_device_0".equals(tag)) {
                        return new DialogDeleteDeviceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_delete_device is invalid. Received: " + tag);
                }
                // Index 72. The scene bottom sheets (54 to 57) are separate keys.
                case  LAYOUT_DIALOGDELETESCENE: {
                    if ("layout/dialog_delete_scene_0".equals(tag)) {
                        return new DialogDeleteSceneBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_delete_scene is invalid. Received: " + tag);
                }
                // Index 73. It shares the color_edit ending with dialog_color_edit (65), but the
                // whole-string comparison keeps the two apart.
                case  LAYOUT_DIALOGDIYCOLOREDIT: {
                    if ("layout/dialog_diy_color_edit_0".equals(tag)) {
                        return new DialogDiyColorEditBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_diy_color_edit is invalid. Received: " + tag);
                }
                // Index 74. dialog_dl200_favorites (75) lacks delete_ and has a different case.
                case  LAYOUT_DIALOGDL200DELETEFAVORITE: {
                    if ("layout/dialog_dl200_delete_favorite_0".equals(tag)) {
                        return new DialogDl200DeleteFavoriteBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_dl200_delete_favorite is invalid. Received: " + tag);
                }
                // Index 75 builds CardBinding, not a class named after dialog_dl200_favorites.
                // CardBindingImpl is built for index 61.
                case  LAYOUT_DIALOGDL200FAVORITES: {
                    if ("layout/dialog_dl200_favorites_0".equals(tag)) {
                        return new CardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_dl200_favorites is invalid. Received: " + tag);
                }
                // Index 76 builds GuidelinePanelBinding for dialog_dl200_first_ab.
                // fragment_dl200_ab (151) is a different key.
                case  LAYOUT_DIALOGDL200FIRSTAB: {
                    if ("layout/dialog_dl200_first_ab_0".equals(tag)) {
                        return new GuidelinePanelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_dl200_first_ab is invalid. Received: " + tag);
                }
                // Index 77 builds DmxItemBinding for dialog_dl200_first_in, although no dmx key is
                // involved, so locate this case by its constant.
                case  LAYOUT_DIALOGDL200FIRSTIN: {
                    if ("layout/dialog_dl200_first_in_0".equals(tag)) {
                        return new DmxItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_dl200_first_in is invalid. Received: " + tag);
                }
                // Index 78. Only this tag yields DialogDuplicateNameTipBinding.
                case  LAYOUT_DIALOGDUPLICATENAMETIP: {
                    if ("layout/dialog_duplicate_name_tip_0".equals(tag)) {
                        return new DialogDuplicateNameTipBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_duplicate_name_tip is invalid. Received: " + tag);
                }
                // Index 79 builds RecyclerItemBinding3. RecyclerItemBinding (123) and
                // RecyclerItemBinding2 (271) are separate classes for other keys.
                case  LAYOUT_DIALOGEDITGROUP: {
                    if ("layout/dialog_edit_group_0".equals(tag)) {
                        return new RecyclerItemBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_edit_group is invalid. Received: " + tag);
                }
                // Indices 80 to 100 are the dialog_er1_* keys, each compared in full.
                case  LAYOUT_DIALOGER1CAUSEOFFAILURE: {
                    if ("layout/dialog_er1_cause_of_failure_0".equals(tag)) {
                        return new DialogEr1CauseOfFailureBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_er1_cause_of_failure is invalid. Received: " + tag);
                }
                // Index 81. fragment_dl200_ab and dialog_dl200_first_ab are other ab keys, with
                // separate indices.
                case  LAYOUT_DIALOGER1CUSTOMABSETTING: {
                    if ("layout/dialog_er1_custom_ab_setting_0".equals(tag)) {
                        return new DialogEr1CustomAbSettingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_er1_custom_ab_setting is invalid. Received: " + tag);
                }
                // Index 82. dialog_dl200_first_in (77) and dialog_gm16_first_in (109) share the
                // first_in ending, yet each has its own index and class.
                case  LAYOUT_DIALOGER1FIRSTIN: {
                    if ("layout/dialog_er1_first_in_0".equals(tag)) {
                        return new DialogEr1FirstInBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_er1_first_in is invalid. Received: " + tag);
                }
                // Index 83. The key is spelled dialog_er1_foce_update, and the tag must carry that
                // exact spelling to match.
                case  LAYOUT_DIALOGER1FOCEUPDATE: {
                    if ("layout/dialog_er1_foce_update_0".equals(tag)) {
                        return new DialogEr1FoceUpdateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_er1_foce_update is invalid. Received: " + tag);
                }
                // Index 84. dialog_er1_realtime_time_tips (87) is a separate tips key.
                case  LAYOUT_DIALOGER1MOVEMENTTIMETIPS: {
                    if ("layout/dialog_er1_movement_time_tips_0".equals(tag)) {
                        return new DialogEr1MovementTimeTipsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_er1_movement_time_tips is invalid. Received: " + tag);
                }
                // Index 85. The other finish dialogs are 88, 97 and 98.
                case  LAYOUT_DIALOGER1PHOTOFINISH: {
                    if ("layout/dialog_er1_photo_finish_0".equals(tag)) {
                        return new DialogEr1PhotoFinishBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_er1_photo_finish is invalid. Received: " + tag);
                }
                // Index 86. dialog_er1_timelapse_favorites (96) and fragment_er_realtime_favorites
                // (170) are distinct keys.
                case  LAYOUT_DIALOGER1REALTIMEFAVORITES: {
                    if ("layout/dialog_er1_realtime_favorites_0".equals(tag)) {
                        return new DialogEr1RealtimeFavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_er1_realtime_favorites is invalid. Received: " + tag);
                }
                // Index 87. The key has time twice, realtime_time_tips, and the tag must too.
                case  LAYOUT_DIALOGER1REALTIMETIMETIPS: {
                    if ("layout/dialog_er1_realtime_time_tips_0".equals(tag)) {
                        return new DialogEr1RealtimeTimeTipsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_er1_realtime_time_tips is invalid. Received: " + tag);
                }
                // Index 88 builds CheckableItemBinding for dialog_er1_realtime_video_finish.
                // dialog_er1_video_finish (98) is a shorter key that builds
                // DialogEr1VideoFinishBinding.
                case  LAYOUT_DIALOGER1REALTIMEVIDEOFINISH: {
                    if ("layout/dialog_er1_realtime_video_finish_0".equals(tag)) {
                        return new CheckableItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_er1_realtime_video_finish is invalid. Received: " + tag);
                }
                // Index 89 builds CheckableRowBinding. dialog_er1_video_mode_tip (99), without
                // realtime_, builds DialogEr1VideoModeTipBinding instead.
                case  LAYOUT_DIALOGER1REALTIMEVIDEOMODETIP: {
                    if ("layout/dialog_er1_realtime_video_mode_tip_0".equals(tag)) {
                        return new CheckableRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_er1_realtime_video_mode_tip is invalid. Received: " + tag);
                }
                // Index 90 builds TextBlockBinding for dialog_er1_reset_failed; the class name
                // does not follow the key.
                case  LAYOUT_DIALOGER1RESETFAILED: {
                    if ("layout/dialog_er1_reset_failed_0".equals(tag)) {
                        return new TextBlockBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_er1_reset_failed is invalid. Received: " + tag);
                }
                // Index 91. dialog_er1_setting_tip (92) shares the setting_ part and builds
                // ProgressLayoutBinding.
                case  LAYOUT_DIALOGER1SETTINGFAIL: {
                    if ("layout/dialog_er1_setting_fail_0".equals(tag)) {
                        return new DialogEr1SettingFailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_er1_setting_fail is invalid. Received: " + tag);
                }
                // Index 92 builds ProgressLayoutBinding. It is the setting_tip key, not
                // setting_fail at 91.
                case  LAYOUT_DIALOGER1SETTINGTIP: {
                    if ("layout/dialog_er1_setting_tip_0".equals(tag)) {
                        return new ProgressLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_er1_setting_tip is invalid. Received: " + tag);
                }
                // Index 93 builds InfoPanelBinding2. InfoPanelBinding without the 2 goes to
                // dialog_battery_too_low at 63.
                case  LAYOUT_DIALOGER1SHUTTERSPEEDHELP: {
                    if ("layout/dialog_er1_shutter_speed_help_0".equals(tag)) {
                        return new InfoPanelBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_er1_shutter_speed_help is invalid. Received: " + tag);
                }
                // Index 94. Any text entered into this dialog is outside this method; only the tag
                // is checked here.
                case  LAYOUT_DIALOGER1SPEEDINPUT: {
                    if ("layout/dialog_er1_speed_input_0".equals(tag)) {
                        return new DialogEr1SpeedInputBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_er1_speed_input is invalid. Received: " + tag);
                }
                // Index 95. dialog_time_length_fps_tip (126) is a separate help-like key.
                case  LAYOUT_DIALOGER1TIMELENGTHHELP: {
                    if ("layout/dialog_er1_time_length_help_0".equals(tag)) {
                        return new DialogEr1TimeLengthHelpBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_er1_time_length_help is invalid. Received: " + tag);
                }
                // Index 96, the timelapse counterpart of the realtime favorites key at 86.
                case  LAYOUT_DIALOGER1TIMELAPSEFAVORITES: {
                    if ("layout/dialog_er1_timelapse_favorites_0".equals(tag)) {
                        return new DialogEr1TimelapseFavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_er1_timelapse_favorites is invalid. Received: " + tag);
                }
                // Index 97. dialog_timelapse_overtime (128) is a different key, without er1.
                case  LAYOUT_DIALOGER1TIMELAPSEFINISH: {
                    if ("layout/dialog_er1_timelapse_finish_0".equals(tag)) {
                        return new DialogEr1TimelapseFinishBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_er1_timelapse_finish is invalid. Received: " + tag);
                }
                // Index 98. dialog_er1_realtime_video_finish (88) ends with this key's words but
                // begins differently, so their tags never match each other's case.
                case  LAYOUT_DIALOGER1VIDEOFINISH: {
                    if ("layout/dialog_er1_video_finish_0".equals(tag)) {
                        return new DialogEr1VideoFinishBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_er1_video_finish is invalid. Received: " + tag);
                }
                // Index 99, the shorter video_mode_tip key; index 89 is the realtime one.
                case  LAYOUT_DIALOGER1VIDEOMODETIP: {
                    if ("layout/dialog_er1_video_mode_tip_0".equals(tag)) {
                        return new DialogEr1VideoModeTipBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_er1_video_mode_tip is invalid. Received: " + tag);
                }
                // Index 100, the last dialog_er1_* index.
                case  LAYOUT_DIALOGER1VIDEOTUTORIAL: {
                    if ("layout/dialog_er1_video_tutorial_0".equals(tag)) {
                        return new DialogEr1VideoTutorialBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_er1_video_tutorial is invalid. Received: " + tag);
                }
                // Index 101. fragment_fastble (175) and fragment_nfc_fastble (211) spell fastble
                // without the underscore and have their own cases.
                case  LAYOUT_DIALOGFASTBLE: {
                    if ("layout/dialog_fast_ble_0".equals(tag)) {
                        return new DialogFastBleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fast_ble is invalid. Received: " + tag);
                }
                // Index 102. The key is spelled favorite, while dialog_favourite at 103 uses the u
                // spelling.
                case  LAYOUT_DIALOGFAVORITEDETAIL: {
                    if ("layout/dialog_favorite_detail_0".equals(tag)) {
                        return new DialogFavoriteDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_favorite_detail is invalid. Received: " + tag);
                }
                // Index 103 builds ContentFormBinding for dialog_favourite; neither the class name
                // nor its spelling follows the other favorites keys.
                case  LAYOUT_DIALOGFAVOURITE: {
                    if ("layout/dialog_favourite_0".equals(tag)) {
                        return new ContentFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_favourite is invalid. Received: " + tag);
                }
                // Index 104. dialog_er1_foce_update (83) is another update dialog, with its own
                // key.
                case  LAYOUT_DIALOGFIRMWAREUPDATE: {
                    if ("layout/dialog_firmware_update_0".equals(tag)) {
                        return new DialogFirmwareUpdateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_firmware_update is invalid. Received: " + tag);
                }
                // Index 105. recycler_item_flash_units_alt (278) ends with this key's words but
                // begins differently and has its own class.
                case  LAYOUT_DIALOGFLASHUNITSALT: {
                    if ("layout/dialog_flash_units_alt_0".equals(tag)) {
                        return new DialogFlashUnitsAltBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_flash_units_alt is invalid. Received: " + tag);
                }
                // Index 106 builds SettingsListBinding for dialog_folding_choose.
                // recycler_item_folding_choose (279) builds RecyclerItemFoldingChooseBinding.
                case  LAYOUT_DIALOGFOLDINGCHOOSE: {
                    if ("layout/dialog_folding_choose_0".equals(tag)) {
                        return new SettingsListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_folding_choose is invalid. Received: " + tag);
                }
                // Index 107 builds ContentTextBindingImpl; the class name does not follow
                // dialog_fusion_toast.
                case  LAYOUT_DIALOGFUSIONTOAST: {
                    if ("layout/dialog_fusion_toast_0".equals(tag)) {
                        return new ContentTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fusion_toast is invalid. Received: " + tag);
                }
                // Indices 108 to 113 are the dialog_gm16_* keys.
                case  LAYOUT_DIALOGGM16ANGLE: {
                    if ("layout/dialog_gm16_angle_0".equals(tag)) {
                        return new DialogGm16AngleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_gm16_angle is invalid. Received: " + tag);
                }
                // Index 109 builds SceneBinding for dialog_gm16_first_in. None of the scene keys
                // use this class.
                case  LAYOUT_DIALOGGM16FIRSTIN: {
                    if ("layout/dialog_gm16_first_in_0".equals(tag)) {
                        return new SceneBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_gm16_first_in is invalid. Received: " + tag);
                }
                // Index 110. Only the exact loop_times key reaches here.
                case  LAYOUT_DIALOGGM16LOOPTIMES: {
                    if ("layout/dialog_gm16_loop_times_0".equals(tag)) {
                        return new DialogGm16LoopTimesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_gm16_loop_times is invalid. Received: " + tag);
                }
                // Index 111. The key spells out num_of_shots in full, and so must the tag.
                case  LAYOUT_DIALOGGM16NUMOFSHOTS: {
                    if ("layout/dialog_gm16_num_of_shots_0".equals(tag)) {
                        return new DialogGm16NumOfShotsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_gm16_num_of_shots is invalid. Received: " + tag);
                }
                // Index 112, the realtime favorites dialog for gm16; the er1 version is 86.
                case  LAYOUT_DIALOGGM16REALTIMEFAVORITES: {
                    if ("layout/dialog_gm16_realtime_favorites_0".equals(tag)) {
                        return new DialogGm16RealtimeFavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_gm16_realtime_favorites is invalid. Received: " + tag);
                }
                // Index 113, the last of the gm16 dialog indices.
                case  LAYOUT_DIALOGGM16TIMELAPSEFAVORITES: {
                    if ("layout/dialog_gm16_timelapse_favorites_0".equals(tag)) {
                        return new DialogGm16TimelapseFavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_gm16_timelapse_favorites is invalid. Received: " + tag);
                }
                // Index 114. dialog_loading (115) is a separate key with its own binding.
                case  LAYOUT_DIALOGINVOKING: {
                    if ("layout/dialog_invoking_0".equals(tag)) {
                        return new DialogInvokingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_invoking is invalid. Received: " + tag);
                }
                // Index 115. mask_layer_fusion_loading (266) also ends in loading but is a
                // different key.
                case  LAYOUT_DIALOGLOADING: {
                    if ("layout/dialog_loading_0".equals(tag)) {
                        return new DialogLoadingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
                }
                // Index 116 builds GuidelineLayoutBinding3. GuidelineLayoutBinding without the 3
                // is built for index 126. fragment_multi_delete (207) builds
                // ActivityMultiDeleteBinding.
                case  LAYOUT_DIALOGMULTIDELETE: {
                    if ("layout/dialog_multi_delete_0".equals(tag)) {
                        return new GuidelineLayoutBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_multi_delete is invalid. Received: " + tag);
                }
                // Index 117 builds LightControlBinding2 for dialog_musicfx_color_map.
                // LightControlBinding3 is built for fragment_r_g_b at 229.
                case  LAYOUT_DIALOGMUSICFXCOLORMAP: {
                    if ("layout/dialog_musicfx_color_map_0".equals(tag)) {
                        return new LightControlBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_musicfx_color_map is invalid. Received: " + tag);
                }
                // Index 118 builds Pixel12ColorBinding. This key writes pixel12 with no
                // underscore, while fragment_pixel_12_effect (218) has one.
                case  LAYOUT_DIALOGPIXEL12COLOREDIT: {
                    if ("layout/dialog_pixel12_color_edit_0".equals(tag)) {
                        return new Pixel12ColorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_pixel12_color_edit is invalid. Received: " + tag);
                }
                // Index 119. dialog_r360_run_warning (120) shares the dialog_r360_ start.
                case  LAYOUT_DIALOGR360ADDLIGHT: {
                    if ("layout/dialog_r360_add_light_0".equals(tag)) {
                        return new DialogR360AddLightBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_r360_add_light is invalid. Received: " + tag);
                }
                // Index 120 builds CheckBoxItemBinding; the class name does not follow the key.
                case  LAYOUT_DIALOGR360RUNWARNING: {
                    if ("layout/dialog_r360_run_warning_0".equals(tag)) {
                        return new CheckBoxItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_r360_run_warning is invalid. Received: " + tag);
                }
                // Index 121 builds MusicFxBarBinding for dialog_reconnect.
                // fragment_musicfx_control (208) builds MusicFxBinding, a different class.
                case  LAYOUT_DIALOGRECONNECT: {
                    if ("layout/dialog_reconnect_0".equals(tag)) {
                        return new MusicFxBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_reconnect is invalid. Received: " + tag);
                }
                // Index 122. Only this exact tag builds DialogRenameBinding.
                case  LAYOUT_DIALOGRENAME: {
                    if ("layout/dialog_rename_0".equals(tag)) {
                        return new DialogRenameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_rename is invalid. Received: " + tag);
                }
                // Index 123 builds RecyclerItemBinding for dialog_select_device.
                // recycler_item_select_device (292) builds ImageCompoundBinding instead.
                case  LAYOUT_DIALOGSELECTDEVICE: {
                    if ("layout/dialog_select_device_0".equals(tag)) {
                        return new RecyclerItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_device is invalid. Received: " + tag);
                }
                // Index 124 builds GroupModeTipsBinding; the class name does not follow
                // dialog_select_group_model.
                case  LAYOUT_DIALOGSELECTGROUPMODEL: {
                    if ("layout/dialog_select_group_model_0".equals(tag)) {
                        return new GroupModeTipsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_group_model is invalid. Received: " + tag);
                }
                // Index 125 builds DeviceListBindingImpl for dialog_select_group_type.
                // recycler_item_group_type (281) has its own class.
                case  LAYOUT_DIALOGSELECTGROUPTYPE: {
                    if ("layout/dialog_select_group_type_0".equals(tag)) {
                        return new DeviceListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_group_type is invalid. Received: " + tag);
                }
                // Index 126 builds GuidelineLayoutBinding. GuidelineLayoutBinding3 belongs to
                // dialog_multi_delete at 116.
                case  LAYOUT_DIALOGTIMELENGTHFPSTIP: {
                    if ("layout/dialog_time_length_fps_tip_0".equals(tag)) {
                        return new GuidelineLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_time_length_fps_tip is invalid. Received: " + tag);
                }
                // Index 127 builds OptionWheelPickerBinding for dialog_time_picker.
                case  LAYOUT_DIALOGTIMEPICKER: {
                    if ("layout/dialog_time_picker_0".equals(tag)) {
                        return new OptionWheelPickerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_time_picker is invalid. Received: " + tag);
                }
                // Index 128. The key writes timelapse as one word; activity_time_lapse (44) does
                // not.
                case  LAYOUT_DIALOGTIMELAPSEOVERTIME: {
                    if ("layout/dialog_timelapse_overtime_0".equals(tag)) {
                        return new DialogTimelapseOvertimeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_timelapse_overtime is invalid. Received: " + tag);
                }
                // Index 129. The bare dialog_tips key is separate from every *_tips and *_tip key
                // above.
                case  LAYOUT_DIALOGTIPS: {
                    if ("layout/dialog_tips_0".equals(tag)) {
                        return new DialogTipsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_tips is invalid. Received: " + tag);
                }
                // Index 130, whose key puts vertical_ before cupertino rather than after it.
                case  LAYOUT_DIALOGVERTICALCUPERTINO: {
                    if ("layout/dialog_vertical_cupertino_0".equals(tag)) {
                        return new DialogVerticalCupertinoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_vertical_cupertino is invalid. Received: " + tag);
                }
                // Index 131 opens the fragment_* indices, which run to 259. Four fragment keys sit
                // above 298 instead.
                case  LAYOUT_FRAGMENTABOUTUS: {
                    if ("layout/fragment_about_us_0".equals(tag)) {
                        return new FragmentAboutUsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
                }
                // Index 132. fragment_account_setting (133) starts with this key and throws here
                // if passed with this id.
                case  LAYOUT_FRAGMENTACCOUNT: {
                    if ("layout/fragment_account_0".equals(tag)) {
                        return new FragmentAccountBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
                }
                // Index 133. It is the longer of the two account keys.
                case  LAYOUT_FRAGMENTACCOUNTSETTING: {
                    if ("layout/fragment_account_setting_0".equals(tag)) {
                        return new FragmentAccountSettingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_account_setting is invalid. Received: " + tag);
                }
                // Index 134. fragment_tuya_adjust_light and fragment_new_tuya_adjust_light (301
                // and 302) write adjust_light with an underscore and have their own cases.
                case  LAYOUT_FRAGMENTADJUSTLIGHT: {
                    if ("layout/fragment_adjustlight_0".equals(tag)) {
                        return new FragmentAdjustlightBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_adjustlight is invalid. Received: " + tag);
                }
                // Index 135. The key is long and must match in full, including every underscore.
                case  LAYOUT_FRAGMENTAIPICTUREANDVIDEODISPLAY: {
                    if ("layout/fragment_ai_picture_and_video_display_0".equals(tag)) {
                        return new FragmentAiPictureAndVideoDisplayBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ai_picture_and_video_display is invalid. Received: " + tag);
                }
                // Index 136. fragment_favorites (176) is the bare key with its own binding.
                case  LAYOUT_FRAGMENTALLFAVORITES: {
                    if ("layout/fragment_all_favorites_0".equals(tag)) {
                        return new FragmentAllFavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_all_favorites is invalid. Received: " + tag);
                }
                // Index 137. activity_battery_manage (3) is a separate key.
                case  LAYOUT_FRAGMENTBATTERYCONTROL: {
                    if ("layout/fragment_battery_control_0".equals(tag)) {
                        return new FragmentBatteryControlBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_battery_control is invalid. Received: " + tag);
                }
                // Index 138 builds FragmentCameraColorPickerBinding2. fragment_colorpick (147) and
                // fragment_color_picker_favorites (145) are other keys.
                case  LAYOUT_FRAGMENTCAMERACOLORPICKER: {
                    if ("layout/fragment_camera_color_picker_0".equals(tag)) {
                        return new FragmentCameraColorPickerBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_camera_color_picker is invalid. Received: " + tag);
                }
                // Index 139 builds CartPayBinding. The key is spelled cartpay as one word.
                case  LAYOUT_FRAGMENTCARTPAY: {
                    if ("layout/fragment_cartpay_0".equals(tag)) {
                        return new CartPayBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cartpay is invalid. Received: " + tag);
                }
                // Index 140. fragment_cct_favorites (141), fragment_gl_cct (183) and
                // fragment_ps_cct_control (223) are distinct keys.
                case  LAYOUT_FRAGMENTCCT: {
                    if ("layout/fragment_cct_0".equals(tag)) {
                        return new FragmentCctBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cct is invalid. Received: " + tag);
                }
                // Index 141 builds CctFavoritesBindingImpl, a class ending in Impl.
                case  LAYOUT_FRAGMENTCCTFAVORITES: {
                    if ("layout/fragment_cct_favorites_0".equals(tag)) {
                        return new CctFavoritesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cct_favorites is invalid. Received: " + tag);
                }
                // Index 142 builds CloudServiceBinding3. fragment_my_could_service (209), spelled
                // could, is a separate key.
                case  LAYOUT_FRAGMENTCLOUDSERVICE: {
                    if ("layout/fragment_cloud_service_0".equals(tag)) {
                        return new CloudServiceBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cloud_service is invalid. Received: " + tag);
                }
                // Index 143 builds ColorCoordinateBinding. fragment_color_coordinate_favorites
                // (144) extends this key and has its own class.
                case  LAYOUT_FRAGMENTCOLORCOORDINATE: {
                    if ("layout/fragment_color_coordinate_0".equals(tag)) {
                        return new ColorCoordinateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_color_coordinate is invalid. Received: " + tag);
                }
                // Index 144, the longer color_coordinate key.
                case  LAYOUT_FRAGMENTCOLORCOORDINATEFAVORITES: {
                    if ("layout/fragment_color_coordinate_favorites_0".equals(tag)) {
                        return new FragmentColorCoordinateFavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_color_coordinate_favorites is invalid. Received: " + tag);
                }
                // Index 145 builds FragmentColorPickerFavoritesBinding2. fragment_colorpick (147)
                // writes colorpick as one word.
                case  LAYOUT_FRAGMENTCOLORPICKERFAVORITES: {
                    if ("layout/fragment_color_picker_favorites_0".equals(tag)) {
                        return new FragmentColorPickerFavoritesBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_color_picker_favorites is invalid. Received: " + tag);
                }
                // Index 146. Only this exact key yields FragmentColorTemperatureFilmBinding.
                case  LAYOUT_FRAGMENTCOLORTEMPERATUREFILM: {
                    if ("layout/fragment_color_temperature_film_0".equals(tag)) {
                        return new FragmentColorTemperatureFilmBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_color_temperature_film is invalid. Received: " + tag);
                }
                // Index 147. The key is fragment_colorpick with no underscore, so color_pick
                // spellings fail here.
                case  LAYOUT_FRAGMENTCOLORPICK: {
                    if ("layout/fragment_colorpick_0".equals(tag)) {
                        return new FragmentColorpickBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_colorpick is invalid. Received: " + tag);
                }
                // Index 148. fragment_wifichoose (256) is another wifi key.
                case  LAYOUT_FRAGMENTDEVICEWIFISTATE: {
                    if ("layout/fragment_device_wifi_state_0".equals(tag)) {
                        return new FragmentDeviceWifiStateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_device_wifi_state is invalid. Received: " + tag);
                }
                // Index 149. fragment_diy_lighting_effect (150) is the other diy fragment key.
                case  LAYOUT_FRAGMENTDIYFAVORITES: {
                    if ("layout/fragment_diy_favorites_0".equals(tag)) {
                        return new FragmentDiyFavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_diy_favorites is invalid. Received: " + tag);
                }
                // Index 150 builds DIYEffectControlBindingImpl; the class name does not follow
                // fragment_diy_lighting_effect.
                case  LAYOUT_FRAGMENTDIYLIGHTINGEFFECT: {
                    if ("layout/fragment_diy_lighting_effect_0".equals(tag)) {
                        return new DIYEffectControlBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_diy_lighting_effect is invalid. Received: " + tag);
                }
                // Indices 151 to 155 are the fragment_dl200_* keys.
                case  LAYOUT_FRAGMENTDL200AB: {
                    if ("layout/fragment_dl200_ab_0".equals(tag)) {
                        return new FragmentDl200AbBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dl200_ab is invalid. Received: " + tag);
                }
                // Index 152. The dl200 keys mirror the er and gm ones (168 to 173, 186 to 189),
                // but each is a separate string and case.
                case  LAYOUT_FRAGMENTDL200MAIN: {
                    if ("layout/fragment_dl200_main_0".equals(tag)) {
                        return new FragmentDl200MainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dl200_main is invalid. Received: " + tag);
                }
                // Index 153 builds FragmentDl200ManualBinding2, with a trailing 2 the key does not
                // have.
                case  LAYOUT_FRAGMENTDL200MANUAL: {
                    if ("layout/fragment_dl200_manual_0".equals(tag)) {
                        return new FragmentDl200ManualBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dl200_manual is invalid. Received: " + tag);
                }
                // Index 154. The realtime keys for er and gm are 171 and 188.
                case  LAYOUT_FRAGMENTDL200REALTIME: {
                    if ("layout/fragment_dl200_realtime_0".equals(tag)) {
                        return new FragmentDl200RealtimeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dl200_realtime is invalid. Received: " + tag);
                }
                // Index 155 builds Dl200TimelapseBinding, without the Fragment prefix.
                case  LAYOUT_FRAGMENTDL200TIMELAPSE: {
                    if ("layout/fragment_dl200_timelapse_0".equals(tag)) {
                        return new Dl200TimelapseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dl200_timelapse is invalid. Received: " + tag);
                }
                // Index 156 builds DmxPanelBinding. Only the bare key fragment_dmx reaches here;
                // every fragment_dmx_* key has its own index.
                case  LAYOUT_FRAGMENTDMX: {
                    if ("layout/fragment_dmx_0".equals(tag)) {
                        return new DmxPanelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dmx is invalid. Received: " + tag);
                }
                // Index 157 builds DmxCreateBinding for fragment_dmx_create_view.
                case  LAYOUT_FRAGMENTDMXCREATEVIEW: {
                    if ("layout/fragment_dmx_create_view_0".equals(tag)) {
                        return new DmxCreateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dmx_create_view is invalid. Received: " + tag);
                }
                // Index 158. Tags of the other fragment_dmx_* keys fail this comparison.
                case  LAYOUT_FRAGMENTDMXDETAIL: {
                    if ("layout/fragment_dmx_detail_0".equals(tag)) {
                        return new FragmentDmxDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dmx_detail is invalid. Received: " + tag);
                }
                // Index 159 builds DmxColorEditBinding2 for fragment_dmx_edit_color.
                // fragment_dmx_edit_view (160) shares dmx_edit_.
                case  LAYOUT_FRAGMENTDMXEDITCOLOR: {
                    if ("layout/fragment_dmx_edit_color_0".equals(tag)) {
                        return new DmxColorEditBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dmx_edit_color is invalid. Received: " + tag);
                }
                // Index 160, the edit_view key rather than edit_color.
                case  LAYOUT_FRAGMENTDMXEDITVIEW: {
                    if ("layout/fragment_dmx_edit_view_0".equals(tag)) {
                        return new FragmentDmxEditViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dmx_edit_view is invalid. Received: " + tag);
                }
                // Index 161. fragment_dmx_effects_help (162) extends this key and has its own
                // case.
                case  LAYOUT_FRAGMENTDMXEFFECTS: {
                    if ("layout/fragment_dmx_effects_0".equals(tag)) {
                        return new FragmentDmxEffectsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dmx_effects is invalid. Received: " + tag);
                }
                // Index 162, the longer effects key.
                case  LAYOUT_FRAGMENTDMXEFFECTSHELP: {
                    if ("layout/fragment_dmx_effects_help_0".equals(tag)) {
                        return new FragmentDmxEffectsHelpBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dmx_effects_help is invalid. Received: " + tag);
                }
                // Index 163. activity_dmx_group (9) builds DmxGroupBinding2; this fragment key
                // builds FragmentDmxGroupBinding.
                case  LAYOUT_FRAGMENTDMXGROUP: {
                    if ("layout/fragment_dmx_group_0".equals(tag)) {
                        return new FragmentDmxGroupBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dmx_group is invalid. Received: " + tag);
                }
                // Index 164 builds FragmentDmxMyEffectsBinding2, with a trailing 2.
                case  LAYOUT_FRAGMENTDMXMYEFFECTS: {
                    if ("layout/fragment_dmx_my_effects_0".equals(tag)) {
                        return new FragmentDmxMyEffectsBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dmx_my_effects is invalid. Received: " + tag);
                }
                // Index 165. The shared and system effects keys are 165 and 166.
                case  LAYOUT_FRAGMENTDMXSHAREDEFFECTS: {
                    if ("layout/fragment_dmx_shared_effects_0".equals(tag)) {
                        return new FragmentDmxSharedEffectsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dmx_shared_effects is invalid. Received: " + tag);
                }
                // Index 166, the last of the fragment_dmx_* indices.
                case  LAYOUT_FRAGMENTDMXSYSTEMEFFECTS: {
                    if ("layout/fragment_dmx_system_effects_0".equals(tag)) {
                        return new FragmentDmxSystemEffectsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dmx_system_effects is invalid. Received: " + tag);
                }
                // Index 167. The key contains effect_picker, distinct from
                // fragment_light_effect_pickup (198).
                case  LAYOUT_FRAGMENTEFFECTPICKERFAVORITES: {
                    if ("layout/fragment_effect_picker_favorites_0".equals(tag)) {
                        return new FragmentEffectPickerFavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_effect_picker_favorites is invalid. Received: " + tag);
                }
                // Index 168 builds MainBatteryBinding for fragment_er_main; the class name does
                // not follow the key.
                case  LAYOUT_FRAGMENTERMAIN: {
                    if ("layout/fragment_er_main_0".equals(tag)) {
                        return new MainBatteryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_er_main is invalid. Received: " + tag);
                }
                // Index 169 builds MaskEditorBinding for fragment_er_manual.
                // activity_mask_cut_shoot (26) is not this layout.
                case  LAYOUT_FRAGMENTERMANUAL: {
                    if ("layout/fragment_er_manual_0".equals(tag)) {
                        return new MaskEditorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_er_manual is invalid. Received: " + tag);
                }
                // Index 170 builds ListBinding for fragment_er_realtime_favorites.
                case  LAYOUT_FRAGMENTERREALTIMEFAVORITES: {
                    if ("layout/fragment_er_realtime_favorites_0".equals(tag)) {
                        return new ListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_er_realtime_favorites is invalid. Received: " + tag);
                }
                // Index 171. Only this key yields FragmentErRealtimeVideoBinding.
                case  LAYOUT_FRAGMENTERREALTIMEVIDEO: {
                    if ("layout/fragment_er_realtime_video_0".equals(tag)) {
                        return new FragmentErRealtimeVideoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_er_realtime_video is invalid. Received: " + tag);
                }
                // Index 172 builds TimelapseBinding2. TimelapseBinding without the 2 is built for
                // fragment_gm_timelapse at 189.
                case  LAYOUT_FRAGMENTERTIMELAPSE: {
                    if ("layout/fragment_er_timelapse_0".equals(tag)) {
                        return new TimelapseBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_er_timelapse is invalid. Received: " + tag);
                }
                // Index 173 builds RecyclerBinding for fragment_er_timelapse_favorites.
                case  LAYOUT_FRAGMENTERTIMELAPSEFAVORITES: {
                    if ("layout/fragment_er_timelapse_favorites_0".equals(tag)) {
                        return new RecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_er_timelapse_favorites is invalid. Received: " + tag);
                }
                // Index 174. Only the tag string decides which binding is built; no other state of
                // the view is read.
                case  LAYOUT_FRAGMENTFACTORYTEST: {
                    if ("layout/fragment_factory_test_0".equals(tag)) {
                        return new FragmentFactoryTestBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_factory_test is invalid. Received: " + tag);
                }
                // Index 175. dialog_fast_ble (101) writes fast_ble with an underscore, and
                // fragment_nfc_fastble (211) adds nfc_.
                case  LAYOUT_FRAGMENTFASTBLE: {
                    if ("layout/fragment_fastble_0".equals(tag)) {
                        return new FragmentFastbleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_fastble is invalid. Received: " + tag);
                }
                // Index 176, the bare favorites key. Every *_favorites key has its own index.
                case  LAYOUT_FRAGMENTFAVORITES: {
                    if ("layout/fragment_favorites_0".equals(tag)) {
                        return new FragmentFavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
                }
                // Index 177, the only fragment-level flash key.
                case  LAYOUT_FRAGMENTFLASHCONTROL: {
                    if ("layout/fragment_flash_control_0".equals(tag)) {
                        return new FragmentFlashControlBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_flash_control is invalid. Received: " + tag);
                }
                // Index 178. fragment_mine (205) is a different key, which builds MinePageBinding.
                case  LAYOUT_FRAGMENTFUSIONMINE: {
                    if ("layout/fragment_fusion_mine_0".equals(tag)) {
                        return new FragmentFusionMineBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_fusion_mine is invalid. Received: " + tag);
                }
                // Index 179. fragment_gels_favorites (181) differs by one letter, and the exact
                // comparison keeps them apart.
                case  LAYOUT_FRAGMENTGELFAVORITES: {
                    if ("layout/fragment_gel_favorites_0".equals(tag)) {
                        return new FragmentGelFavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gel_favorites is invalid. Received: " + tag);
                }
                // Index 180, the gels_control key between the two favorites keys.
                case  LAYOUT_FRAGMENTGELSCONTROL: {
                    if ("layout/fragment_gels_control_0".equals(tag)) {
                        return new FragmentGelsControlBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gels_control is invalid. Received: " + tag);
                }
                // Index 181, spelled gels with an s.
                case  LAYOUT_FRAGMENTGELSFAVORITES: {
                    if ("layout/fragment_gels_favorites_0".equals(tag)) {
                        return new FragmentGelsFavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gels_favorites is invalid. Received: " + tag);
                }
                // Index 182. fragment_logout_promt (201) is the other logout key.
                case  LAYOUT_FRAGMENTGETLOGOUTVERIFY: {
                    if ("layout/fragment_get_logout_verify_0".equals(tag)) {
                        return new FragmentGetLogoutVerifyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_get_logout_verify is invalid. Received: " + tag);
                }
                // Index 183 builds CctControlBinding2 for fragment_gl_cct.
                case  LAYOUT_FRAGMENTGLCCT: {
                    if ("layout/fragment_gl_cct_0".equals(tag)) {
                        return new CctControlBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gl_cct is invalid. Received: " + tag);
                }
                // Index 184. fragment_gltest (185) writes gltest as one word.
                case  LAYOUT_FRAGMENTGLMAINCONTROL: {
                    if ("layout/fragment_gl_main_control_0".equals(tag)) {
                        return new FragmentGlMainControlBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gl_main_control is invalid. Received: " + tag);
                }
                // Index 185. Only this key yields FragmentGltestBinding.
                case  LAYOUT_FRAGMENTGLTEST: {
                    if ("layout/fragment_gltest_0".equals(tag)) {
                        return new FragmentGltestBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gltest is invalid. Received: " + tag);
                }
                // Index 186 builds MainFragmentBinding2 for fragment_gm_main.
                case  LAYOUT_FRAGMENTGMMAIN: {
                    if ("layout/fragment_gm_main_0".equals(tag)) {
                        return new MainFragmentBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gm_main is invalid. Received: " + tag);
                }
                // Index 187. The er and dl200 manual keys are 169 and 153.
                case  LAYOUT_FRAGMENTGMMANUAL: {
                    if ("layout/fragment_gm_manual_0".equals(tag)) {
                        return new FragmentGmManualBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gm_manual is invalid. Received: " + tag);
                }
                // Index 188, the gm realtime key.
                case  LAYOUT_FRAGMENTGMREALTIME: {
                    if ("layout/fragment_gm_realtime_0".equals(tag)) {
                        return new FragmentGmRealtimeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gm_realtime is invalid. Received: " + tag);
                }
                // Index 189 builds TimelapseBinding, without a number. TimelapseBinding2 goes to
                // fragment_er_timelapse.
                case  LAYOUT_FRAGMENTGMTIMELAPSE: {
                    if ("layout/fragment_gm_timelapse_0".equals(tag)) {
                        return new TimelapseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gm_timelapse is invalid. Received: " + tag);
                }
                // Index 190. fragment_group_model (191) starts with this key and throws here if
                // passed with this id.
                case  LAYOUT_FRAGMENTGROUP: {
                    if ("layout/fragment_group_0".equals(tag)) {
                        return new FragmentGroupBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_group is invalid. Received: " + tag);
                }
                // Index 191. dialog_select_group_model (124) is a different key.
                case  LAYOUT_FRAGMENTGROUPMODEL: {
                    if ("layout/fragment_group_model_0".equals(tag)) {
                        return new FragmentGroupModelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_group_model is invalid. Received: " + tag);
                }
                // Index 192. Example: a call with the fragment_home id fetches 192 from the lookup
                // table and lands here.
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                // Index 193. fragment_ps_hsi_control (224) is another hsi key.
                case  LAYOUT_FRAGMENTHSIFAVORITES: {
                    if ("layout/fragment_hsi_favorites_0".equals(tag)) {
                        return new FragmentHsiFavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hsi_favorites is invalid. Received: " + tag);
                }
                // Index 194. fragment_infinity_reset_guide_show (195) and
                // recycler_item_infinity_reset_guide (282) are separate keys.
                case  LAYOUT_FRAGMENTINFINITYRESETGUIDE: {
                    if ("layout/fragment_infinity_reset_guide_0".equals(tag)) {
                        return new FragmentInfinityResetGuideBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_infinity_reset_guide is invalid. Received: " + tag);
                }
                // Index 195, the key ending in _show.
                case  LAYOUT_FRAGMENTINFINITYRESETGUIDESHOW: {
                    if ("layout/fragment_infinity_reset_guide_show_0".equals(tag)) {
                        return new FragmentInfinityResetGuideShowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_infinity_reset_guide_show is invalid. Received: " + tag);
                }
                // Index 196 builds LedControlBinding2 for fragment_ledlight.
                case  LAYOUT_FRAGMENTLEDLIGHT: {
                    if ("layout/fragment_ledlight_0".equals(tag)) {
                        return new LedControlBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ledlight is invalid. Received: " + tag);
                }
                // Index 197 builds LedLightListBinding for fragment_ledlist.
                case  LAYOUT_FRAGMENTLEDLIST: {
                    if ("layout/fragment_ledlist_0".equals(tag)) {
                        return new LedLightListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ledlist is invalid. Received: " + tag);
                }
                // Index 198 builds EffectSettingsBinding for fragment_light_effect_pickup.
                // light_effect_setting (264) builds LightSettingsBinding.
                case  LAYOUT_FRAGMENTLIGHTEFFECTPICKUP: {
                    if ("layout/fragment_light_effect_pickup_0".equals(tag)) {
                        return new EffectSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_light_effect_pickup is invalid. Received: " + tag);
                }
                // Index 199. fragment_ls_lib_favorites (202) is a different key.
                case  LAYOUT_FRAGMENTLIGHTSOURCELIB: {
                    if ("layout/fragment_light_source_lib_0".equals(tag)) {
                        return new FragmentLightSourceLibBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_light_source_lib is invalid. Received: " + tag);
                }
                // Index 200. The lib and match keys differ after light_source_.
                case  LAYOUT_FRAGMENTLIGHTSOURCEMATCH: {
                    if ("layout/fragment_light_source_match_0".equals(tag)) {
                        return new FragmentLightSourceMatchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_light_source_match is invalid. Received: " + tag);
                }
                // Index 201. The key is spelled logout_promt, and the tag must use that spelling.
                case  LAYOUT_FRAGMENTLOGOUTPROMT: {
                    if ("layout/fragment_logout_promt_0".equals(tag)) {
                        return new FragmentLogoutPromtBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_logout_promt is invalid. Received: " + tag);
                }
                // Index 202. fragment_lsl_favorites (203) differs only in the middle; equals tells
                // them apart.
                case  LAYOUT_FRAGMENTLSLIBFAVORITES: {
                    if ("layout/fragment_ls_lib_favorites_0".equals(tag)) {
                        return new FragmentLsLibFavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ls_lib_favorites is invalid. Received: " + tag);
                }
                // Index 203, the lsl key.
                case  LAYOUT_FRAGMENTLSLFAVORITES: {
                    if ("layout/fragment_lsl_favorites_0".equals(tag)) {
                        return new FragmentLslFavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lsl_favorites is invalid. Received: " + tag);
                }
                // Index 204. The cases jump from here to indices 299 to 302 before resuming at
                // 205.
                case  LAYOUT_FRAGMENTMAINLP40S: {
                    if ("layout/fragment_main_lp40s_0".equals(tag)) {
                        return new FragmentMainLp40sBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main_lp40s is invalid. Received: " + tag);
                }
                // Index 299. Case order in a switch has no effect on which case runs, so these
                // four can sit between 204 and 205. Their tags also appear near the end of
                // InnerLayoutIdLookup.
                case  LAYOUT_FRAGMENTUSERINFO: {
                    if ("layout/fragment_user_info_0".equals(tag)) {
                        return new UserInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
                }
                // Index 300. Scene9ControlBinding is written with its full package name because
                // the class is not among the imports.
                case  LAYOUT_FRAGMENTRGBSCENECONTROLSCENE9: {
                    if ("layout/fragment_rgb_scene_control_scene_9_0".equals(tag)) {
                        return new unnamed.Scene9ControlBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rgb_scene_control_scene_9 is invalid. Received: " + tag);
                }
                // Index 301 builds TuyaAdjustLightBinding, also named in full because it is not
                // imported.
                case  LAYOUT_FRAGMENTTUYAADJUSTLIGHT: {
                    if ("layout/fragment_tuya_adjust_light_0".equals(tag)) {
                        return new unnamed.TuyaAdjustLightBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tuya_adjust_light is invalid. Received: " + tag);
                }
                // Index 302. Its key contains fragment_tuya_adjust_light's words after new_, yet
                // only this exact string reaches this case.
                case  LAYOUT_FRAGMENTNEWTUYAADJUSTLIGHT: {
                    if ("layout/fragment_new_tuya_adjust_light_0".equals(tag)) {
                        return new unnamed.FragmentNewTuyaAdjustLightBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_new_tuya_adjust_light is invalid. Received: " + tag);
                }
                // Index 205 builds MinePageBinding. fragment_fusion_mine (178) is a different key.
                case  LAYOUT_FRAGMENTMINE: {
                    if ("layout/fragment_mine_0".equals(tag)) {
                        return new MinePageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                }
                // Index 206. activity_change_password (4) is the other password key.
                case  LAYOUT_FRAGMENTMODIFYPWD: {
                    if ("layout/fragment_modify_pwd_0".equals(tag)) {
                        return new FragmentModifyPwdBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_modify_pwd is invalid. Received: " + tag);
                }
                // Index 207 builds ActivityMultiDeleteBinding, a class named Activity for a
                // fragment_ key. dialog_multi_delete (116) and recycler_item_multi_delete (283)
                // are separate.
                case  LAYOUT_FRAGMENTMULTIDELETE: {
                    if ("layout/fragment_multi_delete_0".equals(tag)) {
                        return new ActivityMultiDeleteBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_multi_delete is invalid. Received: " + tag);
                }
                // Index 208 builds MusicFxBinding. dialog_musicfx_color_map (117) builds
                // LightControlBinding2 instead.
                case  LAYOUT_FRAGMENTMUSICFXCONTROL: {
                    if ("layout/fragment_musicfx_control_0".equals(tag)) {
                        return new MusicFxBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_musicfx_control is invalid. Received: " + tag);
                }
                // Index 209. The key is spelled my_could_service, and the tag must use that
                // spelling.
                case  LAYOUT_FRAGMENTMYCOULDSERVICE: {
                    if ("layout/fragment_my_could_service_0".equals(tag)) {
                        return new FragmentMyCouldServiceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_could_service is invalid. Received: " + tag);
                }
                // Index 210. The key writes mydevices as one word.
                case  LAYOUT_FRAGMENTMYDEVICES: {
                    if ("layout/fragment_mydevices_0".equals(tag)) {
                        return new FragmentMydevicesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mydevices is invalid. Received: " + tag);
                }
                // Index 211 builds NfcFastBleBinding2, with a trailing 2.
                case  LAYOUT_FRAGMENTNFCFASTBLE: {
                    if ("layout/fragment_nfc_fastble_0".equals(tag)) {
                        return new NfcFastBleBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_nfc_fastble is invalid. Received: " + tag);
                }
                // Index 212 builds NoDeviceFoundExplainBindingImpl, ending in Impl.
                case  LAYOUT_FRAGMENTNODEVICEFOUNDEXPLAIN: {
                    if ("layout/fragment_no_device_found_explain_0".equals(tag)) {
                        return new NoDeviceFoundExplainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_no_device_found_explain is invalid. Received: " + tag);
                }
                // Index 213 builds NodeListBinding. item_node (261) is a different key.
                case  LAYOUT_FRAGMENTNODELIST: {
                    if ("layout/fragment_nodelist_0".equals(tag)) {
                        return new NodeListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_nodelist is invalid. Received: " + tag);
                }
                // Index 214. The class is named NonelBinding, with an l, while the key is
                // fragment_none.
                case  LAYOUT_FRAGMENTNONE: {
                    if ("layout/fragment_none_0".equals(tag)) {
                        return new NonelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_none is invalid. Received: " + tag);
                }
                // Index 215. The key contains dmx but is not one of the fragment_dmx_* keys.
                case  LAYOUT_FRAGMENTNWDMXCHOICEMASTER: {
                    if ("layout/fragment_nw_dmx_choice_master_0".equals(tag)) {
                        return new FragmentNwDmxChoiceMasterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_nw_dmx_choice_master is invalid. Received: " + tag);
                }
                // Index 216 builds PhotographySuiteListBinding, which adds List to the key's
                // words.
                case  LAYOUT_FRAGMENTPHOTOGRAPHYSUITE: {
                    if ("layout/fragment_photography_suite_0".equals(tag)) {
                        return new PhotographySuiteListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_photography_suite is invalid. Received: " + tag);
                }
                // Index 217. Only the short key fragment_pic reaches here.
                case  LAYOUT_FRAGMENTPIC: {
                    if ("layout/fragment_pic_0".equals(tag)) {
                        return new FragmentPicBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pic is invalid. Received: " + tag);
                }
                // Index 218. The key is pixel_12 with an underscore, while
                // dialog_pixel12_color_edit (118) has none.
                case  LAYOUT_FRAGMENTPIXEL12EFFECT: {
                    if ("layout/fragment_pixel_12_effect_0".equals(tag)) {
                        return new FragmentPixel12EffectBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pixel_12_effect is invalid. Received: " + tag);
                }
                // Index 219 builds PixelEffectControlBinding. fragment_pixel_effect_favorites
                // (220) extends this key.
                case  LAYOUT_FRAGMENTPIXELEFFECT: {
                    if ("layout/fragment_pixel_effect_0".equals(tag)) {
                        return new PixelEffectControlBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pixel_effect is invalid. Received: " + tag);
                }
                // Index 220 builds RecyclerLayoutBinding2 for fragment_pixel_effect_favorites.
                case  LAYOUT_FRAGMENTPIXELEFFECTFAVORITES: {
                    if ("layout/fragment_pixel_effect_favorites_0".equals(tag)) {
                        return new RecyclerLayoutBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pixel_effect_favorites is invalid. Received: " + tag);
                }
                // Index 221. fragment_product_language (222) starts with this key and has its own
                // case.
                case  LAYOUT_FRAGMENTPRODUCT: {
                    if ("layout/fragment_product_0".equals(tag)) {
                        return new FragmentProductBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
                }
                // Index 222, the longer product key.
                case  LAYOUT_FRAGMENTPRODUCTLANGUAGE: {
                    if ("layout/fragment_product_language_0".equals(tag)) {
                        return new FragmentProductLanguageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_product_language is invalid. Received: " + tag);
                }
                // Index 223. fragment_ps_hsi_control and fragment_ps_main_control follow at 224
                // and 225.
                case  LAYOUT_FRAGMENTPSCCTCONTROL: {
                    if ("layout/fragment_ps_cct_control_0".equals(tag)) {
                        return new FragmentPsCctControlBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ps_cct_control is invalid. Received: " + tag);
                }
                // Index 224. fragment_hsi_favorites (193) is a different hsi key.
                case  LAYOUT_FRAGMENTPSHSICONTROL: {
                    if ("layout/fragment_ps_hsi_control_0".equals(tag)) {
                        return new FragmentPsHsiControlBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ps_hsi_control is invalid. Received: " + tag);
                }
                // Index 225 builds MainControlBinding for fragment_ps_main_control.
                case  LAYOUT_FRAGMENTPSMAINCONTROL: {
                    if ("layout/fragment_ps_main_control_0".equals(tag)) {
                        return new MainControlBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ps_main_control is invalid. Received: " + tag);
                }
                // Index 226. fragment_r360_control_table (227) and _tape (228) start with this key
                // but fail here.
                case  LAYOUT_FRAGMENTR360CONTROL: {
                    if ("layout/fragment_r360_control_0".equals(tag)) {
                        return new FragmentR360ControlBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_r360_control is invalid. Received: " + tag);
                }
                // Index 227, the table variant of the r360 control key.
                case  LAYOUT_FRAGMENTR360CONTROLTABLE: {
                    if ("layout/fragment_r360_control_table_0".equals(tag)) {
                        return new FragmentR360ControlTableBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_r360_control_table is invalid. Received: " + tag);
                }
                // Index 228, the tape variant.
                case  LAYOUT_FRAGMENTR360CONTROLTAPE: {
                    if ("layout/fragment_r360_control_tape_0".equals(tag)) {
                        return new FragmentR360ControlTapeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_r360_control_tape is invalid. Received: " + tag);
                }
                // Index 229 builds LightControlBinding3 for the key fragment_r_g_b.
                // LightControlBinding2 belongs to index 117.
                case  LAYOUT_FRAGMENTRGB: {
                    if ("layout/fragment_r_g_b_0".equals(tag)) {
                        return new LightControlBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_r_g_b is invalid. Received: " + tag);
                }
                // Index 230. recycler_reportadd (295) is the other report key.
                case  LAYOUT_FRAGMENTREPORTS: {
                    if ("layout/fragment_reports_0".equals(tag)) {
                        return new FragmentReportsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_reports is invalid. Received: " + tag);
                }
                // Index 231 builds RgbMainControlBinding for fragment_rgb_control.
                case  LAYOUT_FRAGMENTRGBCONTROL: {
                    if ("layout/fragment_rgb_control_0".equals(tag)) {
                        return new RgbMainControlBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rgb_control is invalid. Received: " + tag);
                }
                // Index 232 builds RgbFavoritesBinding. The rgbcw and rgbw favorites keys are 234
                // and 239.
                case  LAYOUT_FRAGMENTRGBFAVORITES: {
                    if ("layout/fragment_rgb_favorites_0".equals(tag)) {
                        return new RgbFavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rgb_favorites is invalid. Received: " + tag);
                }
                // Index 233 builds RgbcwBinding. fragment_rgbcw_favorites (234) extends this key.
                case  LAYOUT_FRAGMENTRGBCW: {
                    if ("layout/fragment_rgbcw_0".equals(tag)) {
                        return new RgbcwBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rgbcw is invalid. Received: " + tag);
                }
                // Index 234, the rgbcw favorites key.
                case  LAYOUT_FRAGMENTRGBCWFAVORITES: {
                    if ("layout/fragment_rgbcw_favorites_0".equals(tag)) {
                        return new FragmentRgbcwFavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rgbcw_favorites is invalid. Received: " + tag);
                }
                // Index 235. The key writes rgblist as one word.
                case  LAYOUT_FRAGMENTRGBLIST: {
                    if ("layout/fragment_rgblist_0".equals(tag)) {
                        return new FragmentRgblistBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rgblist is invalid. Received: " + tag);
                }
                // Index 236. The key is spelled rgbsence, and the tag must match that spelling.
                case  LAYOUT_FRAGMENTRGBSENCE: {
                    if ("layout/fragment_rgbsence_0".equals(tag)) {
                        return new FragmentRgbsenceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rgbsence is invalid. Received: " + tag);
                }
                // Index 237, the rgbtest key.
                case  LAYOUT_FRAGMENTRGBTEST: {
                    if ("layout/fragment_rgbtest_0".equals(tag)) {
                        return new FragmentRgbtestBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rgbtest is invalid. Received: " + tag);
                }
                // Index 238. fragment_rgbw_favorites (239) starts with this key.
                case  LAYOUT_FRAGMENTRGBW: {
                    if ("layout/fragment_rgbw_0".equals(tag)) {
                        return new FragmentRgbwBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rgbw is invalid. Received: " + tag);
                }
                // Index 239, the rgbw favorites key.
                case  LAYOUT_FRAGMENTRGBWFAVORITES: {
                    if ("layout/fragment_rgbw_favorites_0".equals(tag)) {
                        return new FragmentRgbwFavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rgbw_favorites is invalid. Received: " + tag);
                }
                // Index 240. fragment_ring_light (241) is a different key.
                case  LAYOUT_FRAGMENTRIGHTLIGHT: {
                    if ("layout/fragment_rightlight_0".equals(tag)) {
                        return new FragmentRightlightBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rightlight is invalid. Received: " + tag);
                }
                // Index 241. The key has an underscore in ring_light.
                case  LAYOUT_FRAGMENTRINGLIGHT: {
                    if ("layout/fragment_ring_light_0".equals(tag)) {
                        return new FragmentRingLightBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ring_light is invalid. Received: " + tag);
                }
                // Index 242 builds FragmentSceneBinding2. Every longer fragment_scene_* key has
                // its own index.
                case  LAYOUT_FRAGMENTSCENE: {
                    if ("layout/fragment_scene_0".equals(tag)) {
                        return new FragmentSceneBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_scene is invalid. Received: " + tag);
                }
                // Index 243. bottom_sheet_scene_collection_more (55) and
                // recycler_item_scene_collection (288) are separate keys.
                case  LAYOUT_FRAGMENTSCENECOLLECTION: {
                    if ("layout/fragment_scene_collection_0".equals(tag)) {
                        return new FragmentSceneCollectionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_scene_collection is invalid. Received: " + tag);
                }
                // Index 244 builds SceneControlBinding2. fragment_rgb_scene_control_scene_9 (300)
                // is a different key.
                case  LAYOUT_FRAGMENTSCENECONTROL: {
                    if ("layout/fragment_scene_control_0".equals(tag)) {
                        return new SceneControlBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_scene_control is invalid. Received: " + tag);
                }
                // Index 245 builds SceneFavoritesBinding.
                case  LAYOUT_FRAGMENTSCENEFAVORITES: {
                    if ("layout/fragment_scene_favorites_0".equals(tag)) {
                        return new SceneFavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_scene_favorites is invalid. Received: " + tag);
                }
                // Index 246 builds SceneMainBinding.
                case  LAYOUT_FRAGMENTSCENEMAIN: {
                    if ("layout/fragment_scene_main_0".equals(tag)) {
                        return new SceneMainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_scene_main is invalid. Received: " + tag);
                }
                // Index 247. shop_collection_item (296) builds CollectionItemBinding.
                case  LAYOUT_FRAGMENTSHOP: {
                    if ("layout/fragment_shop_0".equals(tag)) {
                        return new FragmentShopBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
                }
                // Index 248. Only the exact sm_favorites key reaches here.
                case  LAYOUT_FRAGMENTSMFAVORITES: {
                    if ("layout/fragment_sm_favorites_0".equals(tag)) {
                        return new FragmentSmFavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sm_favorites is invalid. Received: " + tag);
                }
                // Index 249. The key is stream_colorset, without er, unlike the
                // fragment_streamer_* keys (250 to 252).
                case  LAYOUT_FRAGMENTSTREAMCOLORSET: {
                    if ("layout/fragment_stream_colorset_0".equals(tag)) {
                        return new FragmentStreamColorsetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_stream_colorset is invalid. Received: " + tag);
                }
                // Index 250, the streamer background key.
                case  LAYOUT_FRAGMENTSTREAMERBGSET: {
                    if ("layout/fragment_streamer_bg_set_0".equals(tag)) {
                        return new FragmentStreamerBgSetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_streamer_bg_set is invalid. Received: " + tag);
                }
                // Index 251. fragment_streamer_effects_edit (252) extends this key and fails here.
                case  LAYOUT_FRAGMENTSTREAMEREFFECTS: {
                    if ("layout/fragment_streamer_effects_0".equals(tag)) {
                        return new FragmentStreamerEffectsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_streamer_effects is invalid. Received: " + tag);
                }
                // Index 252, the edit variant.
                case  LAYOUT_FRAGMENTSTREAMEREFFECTSEDIT: {
                    if ("layout/fragment_streamer_effects_edit_0".equals(tag)) {
                        return new FragmentStreamerEffectsEditBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_streamer_effects_edit is invalid. Received: " + tag);
                }
                // Index 253. Only the tag is compared, never any MAC-related value.
                case  LAYOUT_FRAGMENTUPLOADMAC: {
                    if ("layout/fragment_upload_mac_0".equals(tag)) {
                        return new FragmentUploadMacBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_upload_mac is invalid. Received: " + tag);
                }
                // Index 254. activity_verify (46) and activity_simple_verify (39) are other verify
                // keys.
                case  LAYOUT_FRAGMENTVERIFYCONFIRM: {
                    if ("layout/fragment_verify_confirm_0".equals(tag)) {
                        return new FragmentVerifyConfirmBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_verify_confirm is invalid. Received: " + tag);
                }
                // Index 255, the second fragment_verify_* key.
                case  LAYOUT_FRAGMENTVERIFYNOTRECEIVED: {
                    if ("layout/fragment_verify_not_received_0".equals(tag)) {
                        return new FragmentVerifyNotReceivedBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_verify_not_received is invalid. Received: " + tag);
                }
                // Index 256. The key writes wifichoose as one word.
                case  LAYOUT_FRAGMENTWIFICHOOSE: {
                    if ("layout/fragment_wifichoose_0".equals(tag)) {
                        return new FragmentWifichooseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wifichoose is invalid. Received: " + tag);
                }
                // Index 257 builds DeviceControlBinding for fragment_wiiflight; the class name
                // does not follow the key.
                case  LAYOUT_FRAGMENTWIIFLIGHT: {
                    if ("layout/fragment_wiiflight_0".equals(tag)) {
                        return new DeviceControlBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wiiflight is invalid. Received: " + tag);
                }
                // Index 258. recycler_item_zy_favorites (294) is a separate zy key.
                case  LAYOUT_FRAGMENTZYREALTIMEFAVORITES: {
                    if ("layout/fragment_zy_realtime_favorites_0".equals(tag)) {
                        return new FragmentZyRealtimeFavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_zy_realtime_favorites is invalid. Received: " + tag);
                }
                // Index 259, the last of the 131 to 259 fragment run.
                case  LAYOUT_FRAGMENTZYTIMELAPSEFAVORITES: {
                    if ("layout/fragment_zy_timelapse_favorites_0".equals(tag)) {
                        return new FragmentZyTimelapseFavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_zy_timelapse_favorites is invalid. Received: " + tag);
                }
                // Index 260 builds ProductDetailsBinding for image_gallery; the class name does
                // not follow the key.
                case  LAYOUT_IMAGEGALLERY: {
                    if ("layout/image_gallery_0".equals(tag)) {
                        return new ProductDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for image_gallery is invalid. Received: " + tag);
                }
                // Index 261. fragment_nodelist (213) is a different key.
                case  LAYOUT_ITEMNODE: {
                    if ("layout/item_node_0".equals(tag)) {
                        return new ItemNodeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_node is invalid. Received: " + tag);
                }
                // Index 262. The key is spelled layout_saturttion, and the tag must use that
                // spelling.
                case  LAYOUT_LAYOUTSATURTTION: {
                    if ("layout/layout_saturttion_0".equals(tag)) {
                        return new LayoutSaturttionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_saturttion is invalid. Received: " + tag);
                }
                // Index 263 builds LayoutSidebarBinding2, with a trailing 2.
                case  LAYOUT_LAYOUTSIDEBAR: {
                    if ("layout/layout_sidebar_0".equals(tag)) {
                        return new LayoutSidebarBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_sidebar is invalid. Received: " + tag);
                }
                // Index 264 builds LightSettingsBinding for light_effect_setting.
                case  LAYOUT_LIGHTEFFECTSETTING: {
                    if ("layout/light_effect_setting_0".equals(tag)) {
                        return new LightSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for light_effect_setting is invalid. Received: " + tag);
                }
                // Index 265 builds ProductItemBinding for mainpruduct_item. ProductItemBinding2
                // goes to pruduct_item at 268.
                case  LAYOUT_MAINPRUDUCTITEM: {
                    if ("layout/mainpruduct_item_0".equals(tag)) {
                        return new ProductItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mainpruduct_item is invalid. Received: " + tag);
                }
                // Index 266 builds GuidelinesBinding for mask_layer_fusion_loading.
                case  LAYOUT_MASKLAYERFUSIONLOADING: {
                    if ("layout/mask_layer_fusion_loading_0".equals(tag)) {
                        return new GuidelinesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mask_layer_fusion_loading is invalid. Received: " + tag);
                }
                // Index 267 builds ProductListBinding2. This key uses the product spelling.
                case  LAYOUT_PRODUCTLIST: {
                    if ("layout/product_list_0".equals(tag)) {
                        return new ProductListBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_list is invalid. Received: " + tag);
                }
                // Index 268 builds ProductItemBinding2 for pruduct_item, the key without the main
                // prefix.
                case  LAYOUT_PRUDUCTITEM: {
                    if ("layout/pruduct_item_0".equals(tag)) {
                        return new ProductItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pruduct_item is invalid. Received: " + tag);
                }
                // Index 269 builds ProductDetailItemBinding. The key pruductdetail_item has no
                // underscore between its first two words.
                case  LAYOUT_PRUDUCTDETAILITEM: {
                    if ("layout/pruductdetail_item_0".equals(tag)) {
                        return new ProductDetailItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pruductdetail_item is invalid. Received: " + tag);
                }
                // Index 270. The key writes addbutton as one word.
                case  LAYOUT_RECYCLERADDBUTTON: {
                    if ("layout/recycler_addbutton_0".equals(tag)) {
                        return new RecyclerAddbuttonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_addbutton is invalid. Received: " + tag);
                }
                // Index 271 builds RecyclerItemBinding2. Only the bare recycler_item key reaches
                // here, since every longer recycler_item_* key fails the exact comparison.
                case  LAYOUT_RECYCLERITEM: {
                    if ("layout/recycler_item_0".equals(tag)) {
                        return new RecyclerItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item is invalid. Received: " + tag);
                }
                // Index 272. activity_batch_control (2) is a separate key.
                case  LAYOUT_RECYCLERITEMBATCHCONTROL: {
                    if ("layout/recycler_item_batch_control_0".equals(tag)) {
                        return new RecyclerItemBatchControlBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item_batch_control is invalid. Received: " + tag);
                }
                // Index 273. activity_color_paper_search (5) is a separate key.
                case  LAYOUT_RECYCLERITEMCOLORPAPER: {
                    if ("layout/recycler_item_color_paper_0".equals(tag)) {
                        return new RecyclerItemColorPaperBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item_color_paper is invalid. Received: " + tag);
                }
                // Index 274, one of three dl200 favorites keys (6, 75, 274).
                case  LAYOUT_RECYCLERITEMDL200FAVORITES: {
                    if ("layout/recycler_item_dl200_favorites_0".equals(tag)) {
                        return new RecyclerItemDl200FavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item_dl200_favorites is invalid. Received: " + tag);
                }
                // Index 275 builds RecyclerItemErFavoritesBinding for recycler_item_er_favorites;
                // the constant's name says ER1 but the key does not.
                case  LAYOUT_RECYCLERITEMER1FAVORITES: {
                    if ("layout/recycler_item_er_favorites_0".equals(tag)) {
                        return new RecyclerItemErFavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item_er_favorites is invalid. Received: " + tag);
                }
                // Index 276. recycler_item_flash_units (277) is a different flash key.
                case  LAYOUT_RECYCLERITEMFLASHLIGHTDEVICE: {
                    if ("layout/recycler_item_flash_light_device_0".equals(tag)) {
                        return new RecyclerItemFlashLightDeviceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item_flash_light_device is invalid. Received: " + tag);
                }
                // Index 277. recycler_item_flash_units_alt (278) extends this key and fails here.
                case  LAYOUT_RECYCLERITEMFLASHUNITS: {
                    if ("layout/recycler_item_flash_units_0".equals(tag)) {
                        return new RecyclerItemFlashUnitsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item_flash_units is invalid. Received: " + tag);
                }
                // Index 278, the alt variant. dialog_flash_units_alt (105) is the dialog key with
                // the same ending.
                case  LAYOUT_RECYCLERITEMFLASHUNITSALT: {
                    if ("layout/recycler_item_flash_units_alt_0".equals(tag)) {
                        return new RecyclerItemFlashUnitsAltBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item_flash_units_alt is invalid. Received: " + tag);
                }
                // Index 279. dialog_folding_choose (106) builds SettingsListBinding, not this
                // class.
                case  LAYOUT_RECYCLERITEMFOLDINGCHOOSE: {
                    if ("layout/recycler_item_folding_choose_0".equals(tag)) {
                        return new RecyclerItemFoldingChooseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item_folding_choose is invalid. Received: " + tag);
                }
                // Index 280. recycler_item_group_type (281) is the other group key in this run.
                case  LAYOUT_RECYCLERITEMGROUPMODEDEVICE: {
                    if ("layout/recycler_item_group_mode_device_0".equals(tag)) {
                        return new RecyclerItemGroupModeDeviceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item_group_mode_device is invalid. Received: " + tag);
                }
                // Index 281. dialog_select_group_type (125) builds DeviceListBindingImpl.
                case  LAYOUT_RECYCLERITEMGROUPTYPE: {
                    if ("layout/recycler_item_group_type_0".equals(tag)) {
                        return new RecyclerItemGroupTypeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item_group_type is invalid. Received: " + tag);
                }
                // Index 282 builds CctLayoutBinding for recycler_item_infinity_reset_guide; the
                // class name does not follow the key.
                case  LAYOUT_RECYCLERITEMINFINITYRESETGUIDE: {
                    if ("layout/recycler_item_infinity_reset_guide_0".equals(tag)) {
                        return new CctLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item_infinity_reset_guide is invalid. Received: " + tag);
                }
                // Index 283, the recycler key among the three multi_delete keys.
                case  LAYOUT_RECYCLERITEMMULTIDELETE: {
                    if ("layout/recycler_item_multi_delete_0".equals(tag)) {
                        return new RecyclerItemMultiDeleteBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item_multi_delete is invalid. Received: " + tag);
                }
                // Index 284. The nav_scene key is separate from recycler_item_scene (287).
                case  LAYOUT_RECYCLERITEMNAVSCENE: {
                    if ("layout/recycler_item_nav_scene_0".equals(tag)) {
                        return new RecyclerItemNavSceneBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item_nav_scene is invalid. Received: " + tag);
                }
                // Index 285. recycler_item_scan_device (286) starts with this key and fails here.
                case  LAYOUT_RECYCLERITEMSCAN: {
                    if ("layout/recycler_item_scan_0".equals(tag)) {
                        return new RecyclerItemScanBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item_scan is invalid. Received: " + tag);
                }
                // Index 286, the scan_device key.
                case  LAYOUT_RECYCLERITEMSCANDEVICE: {
                    if ("layout/recycler_item_scan_device_0".equals(tag)) {
                        return new RecyclerItemScanDeviceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item_scan_device is invalid. Received: " + tag);
                }
                // Index 287. Four longer recycler_item_scene_* keys follow, each with its own
                // index.
                case  LAYOUT_RECYCLERITEMSCENE: {
                    if ("layout/recycler_item_scene_0".equals(tag)) {
                        return new RecyclerItemSceneBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item_scene is invalid. Received: " + tag);
                }
                // Index 288, the scene collection item key.
                case  LAYOUT_RECYCLERITEMSCENECOLLECTION: {
                    if ("layout/recycler_item_scene_collection_0".equals(tag)) {
                        return new RecyclerItemSceneCollectionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item_scene_collection is invalid. Received: " + tag);
                }
                // Index 289. recycler_item_scene_device_in_group (290) extends this key.
                case  LAYOUT_RECYCLERITEMSCENEDEVICE: {
                    if ("layout/recycler_item_scene_device_0".equals(tag)) {
                        return new RecyclerItemSceneDeviceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item_scene_device is invalid. Received: " + tag);
                }
                // Index 290, the in_group variant.
                case  LAYOUT_RECYCLERITEMSCENEDEVICEINGROUP: {
                    if ("layout/recycler_item_scene_device_in_group_0".equals(tag)) {
                        return new RecyclerItemSceneDeviceInGroupBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item_scene_device_in_group is invalid. Received: " + tag);
                }
                // Index 291. The scene group key is separate from recycler_item_group_type (281).
                case  LAYOUT_RECYCLERITEMSCENEGROUP: {
                    if ("layout/recycler_item_scene_group_0".equals(tag)) {
                        return new RecyclerItemSceneGroupBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item_scene_group is invalid. Received: " + tag);
                }
                // Index 292 builds ImageCompoundBinding for recycler_item_select_device.
                // dialog_select_device (123) builds RecyclerItemBinding.
                case  LAYOUT_RECYCLERITEMSELECTDEVICE: {
                    if ("layout/recycler_item_select_device_0".equals(tag)) {
                        return new ImageCompoundBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item_select_device is invalid. Received: " + tag);
                }
                // Index 293. activity_power_supply_strategy (30) is the other strategy key.
                case  LAYOUT_RECYCLERITEMSTRATEGYDEVICE: {
                    if ("layout/recycler_item_strategy_device_0".equals(tag)) {
                        return new RecyclerItemStrategyDeviceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item_strategy_device is invalid. Received: " + tag);
                }
                // Index 294. The zy fragment favorites keys are 258 and 259.
                case  LAYOUT_RECYCLERITEMZYFAVORITES: {
                    if ("layout/recycler_item_zy_favorites_0".equals(tag)) {
                        return new RecyclerItemZyFavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item_zy_favorites is invalid. Received: " + tag);
                }
                // Index 295. The key is spelled recycler_reportadd, without recycler_item_.
                case  LAYOUT_RECYCLERREPORTADD: {
                    if ("layout/recycler_reportadd_0".equals(tag)) {
                        return new RecyclerReportaddBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_reportadd is invalid. Received: " + tag);
                }
                // Index 296 builds CollectionItemBinding for shop_collection_item.
                case  LAYOUT_SHOPCOLLECTIONITEM: {
                    if ("layout/shop_collection_item_0".equals(tag)) {
                        return new CollectionItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for shop_collection_item is invalid. Received: " + tag);
                }
                // Index 297. The key is spelled swtichlayout_one, and the tag must match that
                // spelling.
                case  LAYOUT_SWTICHLAYOUTONE: {
                    if ("layout/swtichlayout_one_0".equals(tag)) {
                        return new SwtichlayoutOneBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for swtichlayout_one is invalid. Received: " + tag);
                }
                // Index 298 is the last case in the switch. 299 to 302 appear earlier, and the
                // order of cases has no bearing on which one runs.
                case  LAYOUT_VIEWSEEKBAR: {
                    if ("layout/view_seek_bar_0".equals(tag)) {
                        return new ViewSeekBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_seek_bar is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the lookup gave 0, meaning the layout id was not put in
        // INTERNAL_LAYOUT_ID_LOOKUP. Every known index returns or throws inside the switch.
        return null;
    }

    /**
     * Array variant. It returns null for a null or empty array and throws RuntimeException when
     * the first view of a known layout has no tag. In every other case it returns null, because no
     * layout has a case here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Tested first so that views[0] below is never read from a null or empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // This is the same lookup as in the single-view method; 0 means the id is not in the
        // table.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the other views in the array are not examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // Same message and type as the single-view method, so a missing tag fails the same
                // way in both.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here with null, whether or not the layout is known.
        return null;
    }

    /**
     * Maps a tag string back to its layout id, or 0 when the tag is null or not a key. It is the
     * reverse of the tag check in getDataBinder: for each layout, the string accepted there is the
     * key stored here.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning before the map is read means a null tag never triggers loading of
        // InnerLayoutIdLookup.
        if (tag == null) {
            return 0;
        }
        // The first access runs InnerLayoutIdLookup's static block and fills all 302 keys; later
        // calls only hash the tag. Example: "layout/fragment_home_0" gives the fragment_home id,
        // while "layout/fragment_home" without the suffix is not a key and gives null.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check comes before unboxing, because unboxing a null Integer would throw
        // NullPointerException. Any unknown tag returns 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name stored for localId in InnerBrLookup.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key. Example: 22 gives "viewModel", while 23
        // or a negative id gives null, which is returned as is.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list of four new mapper instances on every call. Nothing is cached, so each
     * call allocates five objects.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 matches the four adds below, so the list never grows.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        // The four mappers are added in a fixed order, and the list keeps that order.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
        return result;
    }

    /**
     * A nested holder, so its table is filled only when first touched, on the first
     * convertBrIdToString call, not when the outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * Sized for the 23 entries put below, keys 0 to 22.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(23);

        static {
            // Keys run 0 to 22 in ascending order with no gaps, so any int in that range has a
            // name and any other int gives null.
            sKeys.put(0, "_all");
            sKeys.put(1, "adapter");
            sKeys.put(2, "birthday");
            sKeys.put(3, "clickListener");
            sKeys.put(4, "collect");
            sKeys.put(5, "countryId");
            sKeys.put(6, "device");
            sKeys.put(7, "email");
            sKeys.put(8, "flashUnitsInfo");
            sKeys.put(9, "gender");
            sKeys.put(10, "isLogin");
            sKeys.put(11, "jobId");
            sKeys.put(12, "light");
            sKeys.put(13, "mGroupModeTipsBean");
            sKeys.put(14, "networkId");
            sKeys.put(15, "nickName");
            sKeys.put(16, "photoPath");
            sKeys.put(17, "pwd");
            sKeys.put(18, "quantity");
            sKeys.put(19, "set_deviceNickName");
            sKeys.put(20, "set_name");
            sKeys.put(21, "user");
            // The last and highest key, 22. A new name would take 23 and would need the capacity
            // above raised to match.
            sKeys.put(22, "viewModel");
        }
    }

    /**
     * A nested holder, so this 302-entry map is built on the first getLayoutId call with a
     * non-null tag rather than when the outer class loads.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are full tag strings and values are layout ids. Each key here must equal the string
         * compared in that layout's switch case for the two directions to agree.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(298);

        static {
            // Each key is "layout/" plus the layout name plus "_0". Example:
            // activity_advanced_setting is stored under "layout/activity_advanced_setting_0", the
            // same string its case in getDataBinder accepts.
            sKeys.put("layout/activity_advanced_setting_0", R.layout.activity_advanced_setting);
            sKeys.put("layout/activity_batch_control_0", R.layout.activity_batch_control);
            sKeys.put("layout/activity_battery_manage_0", R.layout.activity_battery_manage);
            sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
            sKeys.put("layout/activity_color_paper_search_0", R.layout.activity_color_paper_search);
            sKeys.put("layout/activity_dl200_favorites_0", R.layout.activity_dl200_favorites);
            sKeys.put("layout/activity_dl200_shooting_history_0", R.layout.activity_dl200_shooting_history);
            sKeys.put("layout/activity_dl200_timelapse_run_over_0", R.layout.activity_dl200_timelapse_run_over);
            sKeys.put("layout/activity_dmx_group_0", R.layout.activity_dmx_group);
            sKeys.put("layout/activity_edit_group_0", R.layout.activity_edit_group);
            sKeys.put("layout/activity_er1_favorites_0", R.layout.activity_er1_favorites);
            sKeys.put("layout/activity_flash_abnormal_issues_0", R.layout.activity_flash_abnormal_issues);
            sKeys.put("layout/activity_flash_channel_sync_0", R.layout.activity_flash_channel_sync);
            sKeys.put("layout/activity_flash_check_reason_0", R.layout.activity_flash_check_reason);
            sKeys.put("layout/activity_flash_faq_0", R.layout.activity_flash_faq);
            sKeys.put("layout/activity_flash_more_0", R.layout.activity_flash_more);
            sKeys.put("layout/activity_flash_ohp_0", R.layout.activity_flash_ohp);
            sKeys.put("layout/activity_flash_setting_0", R.layout.activity_flash_setting);
            sKeys.put("layout/activity_flash_type_0", R.layout.activity_flash_type);
            sKeys.put("layout/activity_fusion_main_0", R.layout.activity_fusion_main);
            sKeys.put("layout/activity_gm16_favorites_0", R.layout.activity_gm16_favorites);
            sKeys.put("layout/activity_instruction_0", R.layout.activity_instruction);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_login_main_0", R.layout.activity_login_main);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_mask_cut_shoot_0", R.layout.activity_mask_cut_shoot);
            sKeys.put("layout/activity_option_0", R.layout.activity_option);
            sKeys.put("layout/activity_permission_setting_0", R.layout.activity_permission_setting);
            sKeys.put("layout/activity_power_display_mode_0", R.layout.activity_power_display_mode);
            sKeys.put("layout/activity_power_supply_strategy_0", R.layout.activity_power_supply_strategy);
            sKeys.put("layout/activity_registry_0", R.layout.activity_registry);
            sKeys.put("layout/activity_scheduled_tasks_0", R.layout.activity_scheduled_tasks);
            sKeys.put("layout/activity_scheduled_tasks_setting_0", R.layout.activity_scheduled_tasks_setting);
            sKeys.put("layout/activity_screen_standby_time_0", R.layout.activity_screen_standby_time);
            sKeys.put("layout/activity_set_language_0", R.layout.activity_set_language);
            sKeys.put("layout/activity_set_new_email_0", R.layout.activity_set_new_email);
            sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
            sKeys.put("layout/activity_shutter_speed_0", R.layout.activity_shutter_speed);
            sKeys.put("layout/activity_simple_verify_0", R.layout.activity_simple_verify);
            sKeys.put("layout/activity_single_frame_time_0", R.layout.activity_single_frame_time);
            sKeys.put("layout/activity_single_frame_time_dl200_0", R.layout.activity_single_frame_time_dl200);
            sKeys.put("layout/activity_standby_time_0", R.layout.activity_standby_time);
            sKeys.put("layout/activity_statement_0", R.layout.activity_statement);
            sKeys.put("layout/activity_time_lapse_0", R.layout.activity_time_lapse);
            sKeys.put("layout/activity_time_length_0", R.layout.activity_time_length);
            sKeys.put("layout/activity_verify_0", R.layout.activity_verify);
            sKeys.put("layout/activity_version_0", R.layout.activity_version);
            sKeys.put("layout/activity_wifilogin_0", R.layout.activity_wifilogin);
            sKeys.put("layout/bottom_sheet_ai_assistant_0", R.layout.bottom_sheet_ai_assistant);
            sKeys.put("layout/bottom_sheet_ai_effect_more_0", R.layout.bottom_sheet_ai_effect_more);
            sKeys.put("layout/bottom_sheet_device_more_0", R.layout.bottom_sheet_device_more);
            sKeys.put("layout/bottom_sheet_group_more_0", R.layout.bottom_sheet_group_more);
            sKeys.put("layout/bottom_sheet_movement_mode_0", R.layout.bottom_sheet_movement_mode);
            // The bottom_sheet_scene_add tag maps back to its id. In getDataBinder that id leads
            // to index 54, which builds ItemDividerBinding.
            sKeys.put("layout/bottom_sheet_scene_add_0", R.layout.bottom_sheet_scene_add);
            sKeys.put("layout/bottom_sheet_scene_collection_more_0", R.layout.bottom_sheet_scene_collection_more);
            sKeys.put("layout/bottom_sheet_scene_more_0", R.layout.bottom_sheet_scene_more);
            sKeys.put("layout/bottom_sheet_scene_more_for_demo_0", R.layout.bottom_sheet_scene_more_for_demo);
            sKeys.put("layout/cart_list_item_0", R.layout.cart_list_item);
            sKeys.put("layout/dialog_ai_effect_delete_0", R.layout.dialog_ai_effect_delete);
            sKeys.put("layout/dialog_app_start_0", R.layout.dialog_app_start);
            sKeys.put("layout/dialog_app_update_0", R.layout.dialog_app_update);
            sKeys.put("layout/dialog_battery_common_tip_0", R.layout.dialog_battery_common_tip);
            sKeys.put("layout/dialog_battery_too_low_0", R.layout.dialog_battery_too_low);
            sKeys.put("layout/dialog_cloud_service_first_tip_0", R.layout.dialog_cloud_service_first_tip);
            sKeys.put("layout/dialog_color_edit_0", R.layout.dialog_color_edit);
            sKeys.put("layout/dialog_cupertino_0", R.layout.dialog_cupertino);
            sKeys.put("layout/dialog_cupertino_guidance_0", R.layout.dialog_cupertino_guidance);
            sKeys.put("layout/dialog_data_sync_finish_0", R.layout.dialog_data_sync_finish);
            sKeys.put("layout/dialog_data_syncing_0", R.layout.dialog_data_syncing);
            sKeys.put("layout/dialog_delete_all_shoot_history_0", R.layout.dialog_delete_all_shoot_history);
            sKeys.put("layout/dialog_delete_device_0", R.layout.dialog_delete_device);
            sKeys.put("layout/dialog_delete_scene_0", R.layout.dialog_delete_scene);
            sKeys.put("layout/dialog_diy_color_edit_0", R.layout.dialog_diy_color_edit);
            sKeys.put("layout/dialog_dl200_delete_favorite_0", R.layout.dialog_dl200_delete_favorite);
            sKeys.put("layout/dialog_dl200_favorites_0", R.layout.dialog_dl200_favorites);
            sKeys.put("layout/dialog_dl200_first_ab_0", R.layout.dialog_dl200_first_ab);
            sKeys.put("layout/dialog_dl200_first_in_0", R.layout.dialog_dl200_first_in);
            sKeys.put("layout/dialog_duplicate_name_tip_0", R.layout.dialog_duplicate_name_tip);
            sKeys.put("layout/dialog_edit_group_0", R.layout.dialog_edit_group);
            sKeys.put("layout/dialog_er1_cause_of_failure_0", R.layout.dialog_er1_cause_of_failure);
            sKeys.put("layout/dialog_er1_custom_ab_setting_0", R.layout.dialog_er1_custom_ab_setting);
            sKeys.put("layout/dialog_er1_first_in_0", R.layout.dialog_er1_first_in);
            // The foce spelling is repeated here, matching the lookup table and the switch.
            sKeys.put("layout/dialog_er1_foce_update_0", R.layout.dialog_er1_foce_update);
            sKeys.put("layout/dialog_er1_movement_time_tips_0", R.layout.dialog_er1_movement_time_tips);
            sKeys.put("layout/dialog_er1_photo_finish_0", R.layout.dialog_er1_photo_finish);
            sKeys.put("layout/dialog_er1_realtime_favorites_0", R.layout.dialog_er1_realtime_favorites);
            sKeys.put("layout/dialog_er1_realtime_time_tips_0", R.layout.dialog_er1_realtime_time_tips);
            sKeys.put("layout/dialog_er1_realtime_video_finish_0", R.layout.dialog_er1_realtime_video_finish);
            sKeys.put("layout/dialog_er1_realtime_video_mode_tip_0", R.layout.dialog_er1_realtime_video_mode_tip);
            sKeys.put("layout/dialog_er1_reset_failed_0", R.layout.dialog_er1_reset_failed);
            sKeys.put("layout/dialog_er1_setting_fail_0", R.layout.dialog_er1_setting_fail);
            sKeys.put("layout/dialog_er1_setting_tip_0", R.layout.dialog_er1_setting_tip);
            sKeys.put("layout/dialog_er1_shutter_speed_help_0", R.layout.dialog_er1_shutter_speed_help);
            sKeys.put("layout/dialog_er1_speed_input_0", R.layout.dialog_er1_speed_input);
            sKeys.put("layout/dialog_er1_time_length_help_0", R.layout.dialog_er1_time_length_help);
            sKeys.put("layout/dialog_er1_timelapse_favorites_0", R.layout.dialog_er1_timelapse_favorites);
            sKeys.put("layout/dialog_er1_timelapse_finish_0", R.layout.dialog_er1_timelapse_finish);
            sKeys.put("layout/dialog_er1_video_finish_0", R.layout.dialog_er1_video_finish);
            sKeys.put("layout/dialog_er1_video_mode_tip_0", R.layout.dialog_er1_video_mode_tip);
            sKeys.put("layout/dialog_er1_video_tutorial_0", R.layout.dialog_er1_video_tutorial);
            sKeys.put("layout/dialog_fast_ble_0", R.layout.dialog_fast_ble);
            sKeys.put("layout/dialog_favorite_detail_0", R.layout.dialog_favorite_detail);
            sKeys.put("layout/dialog_favourite_0", R.layout.dialog_favourite);
            sKeys.put("layout/dialog_firmware_update_0", R.layout.dialog_firmware_update);
            sKeys.put("layout/dialog_flash_units_alt_0", R.layout.dialog_flash_units_alt);
            sKeys.put("layout/dialog_folding_choose_0", R.layout.dialog_folding_choose);
            sKeys.put("layout/dialog_fusion_toast_0", R.layout.dialog_fusion_toast);
            sKeys.put("layout/dialog_gm16_angle_0", R.layout.dialog_gm16_angle);
            sKeys.put("layout/dialog_gm16_first_in_0", R.layout.dialog_gm16_first_in);
            sKeys.put("layout/dialog_gm16_loop_times_0", R.layout.dialog_gm16_loop_times);
            sKeys.put("layout/dialog_gm16_num_of_shots_0", R.layout.dialog_gm16_num_of_shots);
            sKeys.put("layout/dialog_gm16_realtime_favorites_0", R.layout.dialog_gm16_realtime_favorites);
            sKeys.put("layout/dialog_gm16_timelapse_favorites_0", R.layout.dialog_gm16_timelapse_favorites);
            sKeys.put("layout/dialog_invoking_0", R.layout.dialog_invoking);
            sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
            sKeys.put("layout/dialog_multi_delete_0", R.layout.dialog_multi_delete);
            sKeys.put("layout/dialog_musicfx_color_map_0", R.layout.dialog_musicfx_color_map);
            sKeys.put("layout/dialog_pixel12_color_edit_0", R.layout.dialog_pixel12_color_edit);
            sKeys.put("layout/dialog_r360_add_light_0", R.layout.dialog_r360_add_light);
            sKeys.put("layout/dialog_r360_run_warning_0", R.layout.dialog_r360_run_warning);
            sKeys.put("layout/dialog_reconnect_0", R.layout.dialog_reconnect);
            sKeys.put("layout/dialog_rename_0", R.layout.dialog_rename);
            sKeys.put("layout/dialog_select_device_0", R.layout.dialog_select_device);
            sKeys.put("layout/dialog_select_group_model_0", R.layout.dialog_select_group_model);
            sKeys.put("layout/dialog_select_group_type_0", R.layout.dialog_select_group_type);
            sKeys.put("layout/dialog_time_length_fps_tip_0", R.layout.dialog_time_length_fps_tip);
            sKeys.put("layout/dialog_time_picker_0", R.layout.dialog_time_picker);
            sKeys.put("layout/dialog_timelapse_overtime_0", R.layout.dialog_timelapse_overtime);
            sKeys.put("layout/dialog_tips_0", R.layout.dialog_tips);
            sKeys.put("layout/dialog_vertical_cupertino_0", R.layout.dialog_vertical_cupertino);
            sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
            sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
            sKeys.put("layout/fragment_account_setting_0", R.layout.fragment_account_setting);
            sKeys.put("layout/fragment_adjustlight_0", R.layout.fragment_adjustlight);
            sKeys.put("layout/fragment_ai_picture_and_video_display_0", R.layout.fragment_ai_picture_and_video_display);
            sKeys.put("layout/fragment_all_favorites_0", R.layout.fragment_all_favorites);
            sKeys.put("layout/fragment_battery_control_0", R.layout.fragment_battery_control);
            sKeys.put("layout/fragment_camera_color_picker_0", R.layout.fragment_camera_color_picker);
            sKeys.put("layout/fragment_cartpay_0", R.layout.fragment_cartpay);
            sKeys.put("layout/fragment_cct_0", R.layout.fragment_cct);
            sKeys.put("layout/fragment_cct_favorites_0", R.layout.fragment_cct_favorites);
            sKeys.put("layout/fragment_cloud_service_0", R.layout.fragment_cloud_service);
            sKeys.put("layout/fragment_color_coordinate_0", R.layout.fragment_color_coordinate);
            sKeys.put("layout/fragment_color_coordinate_favorites_0", R.layout.fragment_color_coordinate_favorites);
            sKeys.put("layout/fragment_color_picker_favorites_0", R.layout.fragment_color_picker_favorites);
            sKeys.put("layout/fragment_color_temperature_film_0", R.layout.fragment_color_temperature_film);
            sKeys.put("layout/fragment_colorpick_0", R.layout.fragment_colorpick);
            sKeys.put("layout/fragment_device_wifi_state_0", R.layout.fragment_device_wifi_state);
            sKeys.put("layout/fragment_diy_favorites_0", R.layout.fragment_diy_favorites);
            sKeys.put("layout/fragment_diy_lighting_effect_0", R.layout.fragment_diy_lighting_effect);
            sKeys.put("layout/fragment_dl200_ab_0", R.layout.fragment_dl200_ab);
            sKeys.put("layout/fragment_dl200_main_0", R.layout.fragment_dl200_main);
            sKeys.put("layout/fragment_dl200_manual_0", R.layout.fragment_dl200_manual);
            sKeys.put("layout/fragment_dl200_realtime_0", R.layout.fragment_dl200_realtime);
            sKeys.put("layout/fragment_dl200_timelapse_0", R.layout.fragment_dl200_timelapse);
            sKeys.put("layout/fragment_dmx_0", R.layout.fragment_dmx);
            sKeys.put("layout/fragment_dmx_create_view_0", R.layout.fragment_dmx_create_view);
            sKeys.put("layout/fragment_dmx_detail_0", R.layout.fragment_dmx_detail);
            sKeys.put("layout/fragment_dmx_edit_color_0", R.layout.fragment_dmx_edit_color);
            sKeys.put("layout/fragment_dmx_edit_view_0", R.layout.fragment_dmx_edit_view);
            sKeys.put("layout/fragment_dmx_effects_0", R.layout.fragment_dmx_effects);
            sKeys.put("layout/fragment_dmx_effects_help_0", R.layout.fragment_dmx_effects_help);
            sKeys.put("layout/fragment_dmx_group_0", R.layout.fragment_dmx_group);
            sKeys.put("layout/fragment_dmx_my_effects_0", R.layout.fragment_dmx_my_effects);
            sKeys.put("layout/fragment_dmx_shared_effects_0", R.layout.fragment_dmx_shared_effects);
            sKeys.put("layout/fragment_dmx_system_effects_0", R.layout.fragment_dmx_system_effects);
            sKeys.put("layout/fragment_effect_picker_favorites_0", R.layout.fragment_effect_picker_favorites);
            sKeys.put("layout/fragment_er_main_0", R.layout.fragment_er_main);
            sKeys.put("layout/fragment_er_manual_0", R.layout.fragment_er_manual);
            sKeys.put("layout/fragment_er_realtime_favorites_0", R.layout.fragment_er_realtime_favorites);
            sKeys.put("layout/fragment_er_realtime_video_0", R.layout.fragment_er_realtime_video);
            sKeys.put("layout/fragment_er_timelapse_0", R.layout.fragment_er_timelapse);
            sKeys.put("layout/fragment_er_timelapse_favorites_0", R.layout.fragment_er_timelapse_favorites);
            sKeys.put("layout/fragment_factory_test_0", R.layout.fragment_factory_test);
            sKeys.put("layout/fragment_fastble_0", R.layout.fragment_fastble);
            sKeys.put("layout/fragment_favorites_0", R.layout.fragment_favorites);
            sKeys.put("layout/fragment_flash_control_0", R.layout.fragment_flash_control);
            sKeys.put("layout/fragment_fusion_mine_0", R.layout.fragment_fusion_mine);
            sKeys.put("layout/fragment_gel_favorites_0", R.layout.fragment_gel_favorites);
            sKeys.put("layout/fragment_gels_control_0", R.layout.fragment_gels_control);
            sKeys.put("layout/fragment_gels_favorites_0", R.layout.fragment_gels_favorites);
            sKeys.put("layout/fragment_get_logout_verify_0", R.layout.fragment_get_logout_verify);
            sKeys.put("layout/fragment_gl_cct_0", R.layout.fragment_gl_cct);
            sKeys.put("layout/fragment_gl_main_control_0", R.layout.fragment_gl_main_control);
            sKeys.put("layout/fragment_gltest_0", R.layout.fragment_gltest);
            sKeys.put("layout/fragment_gm_main_0", R.layout.fragment_gm_main);
            sKeys.put("layout/fragment_gm_manual_0", R.layout.fragment_gm_manual);
            sKeys.put("layout/fragment_gm_realtime_0", R.layout.fragment_gm_realtime);
            sKeys.put("layout/fragment_gm_timelapse_0", R.layout.fragment_gm_timelapse);
            sKeys.put("layout/fragment_group_0", R.layout.fragment_group);
            sKeys.put("layout/fragment_group_model_0", R.layout.fragment_group_model);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_hsi_favorites_0", R.layout.fragment_hsi_favorites);
            sKeys.put("layout/fragment_infinity_reset_guide_0", R.layout.fragment_infinity_reset_guide);
            sKeys.put("layout/fragment_infinity_reset_guide_show_0", R.layout.fragment_infinity_reset_guide_show);
            sKeys.put("layout/fragment_ledlight_0", R.layout.fragment_ledlight);
            sKeys.put("layout/fragment_ledlist_0", R.layout.fragment_ledlist);
            sKeys.put("layout/fragment_light_effect_pickup_0", R.layout.fragment_light_effect_pickup);
            sKeys.put("layout/fragment_light_source_lib_0", R.layout.fragment_light_source_lib);
            sKeys.put("layout/fragment_light_source_match_0", R.layout.fragment_light_source_match);
            sKeys.put("layout/fragment_logout_promt_0", R.layout.fragment_logout_promt);
            sKeys.put("layout/fragment_ls_lib_favorites_0", R.layout.fragment_ls_lib_favorites);
            sKeys.put("layout/fragment_lsl_favorites_0", R.layout.fragment_lsl_favorites);
            sKeys.put("layout/fragment_main_lp40s_0", R.layout.fragment_main_lp40s);
            sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
            sKeys.put("layout/fragment_modify_pwd_0", R.layout.fragment_modify_pwd);
            sKeys.put("layout/fragment_multi_delete_0", R.layout.fragment_multi_delete);
            sKeys.put("layout/fragment_musicfx_control_0", R.layout.fragment_musicfx_control);
            sKeys.put("layout/fragment_my_could_service_0", R.layout.fragment_my_could_service);
            sKeys.put("layout/fragment_mydevices_0", R.layout.fragment_mydevices);
            sKeys.put("layout/fragment_nfc_fastble_0", R.layout.fragment_nfc_fastble);
            sKeys.put("layout/fragment_no_device_found_explain_0", R.layout.fragment_no_device_found_explain);
            sKeys.put("layout/fragment_nodelist_0", R.layout.fragment_nodelist);
            sKeys.put("layout/fragment_none_0", R.layout.fragment_none);
            sKeys.put("layout/fragment_nw_dmx_choice_master_0", R.layout.fragment_nw_dmx_choice_master);
            sKeys.put("layout/fragment_photography_suite_0", R.layout.fragment_photography_suite);
            sKeys.put("layout/fragment_pic_0", R.layout.fragment_pic);
            sKeys.put("layout/fragment_pixel_12_effect_0", R.layout.fragment_pixel_12_effect);
            sKeys.put("layout/fragment_pixel_effect_0", R.layout.fragment_pixel_effect);
            sKeys.put("layout/fragment_pixel_effect_favorites_0", R.layout.fragment_pixel_effect_favorites);
            sKeys.put("layout/fragment_product_0", R.layout.fragment_product);
            sKeys.put("layout/fragment_product_language_0", R.layout.fragment_product_language);
            sKeys.put("layout/fragment_ps_cct_control_0", R.layout.fragment_ps_cct_control);
            sKeys.put("layout/fragment_ps_hsi_control_0", R.layout.fragment_ps_hsi_control);
            sKeys.put("layout/fragment_ps_main_control_0", R.layout.fragment_ps_main_control);
            sKeys.put("layout/fragment_r360_control_0", R.layout.fragment_r360_control);
            sKeys.put("layout/fragment_r360_control_table_0", R.layout.fragment_r360_control_table);
            sKeys.put("layout/fragment_r360_control_tape_0", R.layout.fragment_r360_control_tape);
            // The fragment_r_g_b tag keeps the underscores between the letters, the same as in the
            // switch case at index 229.
            sKeys.put("layout/fragment_r_g_b_0", R.layout.fragment_r_g_b);
            sKeys.put("layout/fragment_reports_0", R.layout.fragment_reports);
            sKeys.put("layout/fragment_rgb_control_0", R.layout.fragment_rgb_control);
            sKeys.put("layout/fragment_rgb_favorites_0", R.layout.fragment_rgb_favorites);
            sKeys.put("layout/fragment_rgbcw_0", R.layout.fragment_rgbcw);
            sKeys.put("layout/fragment_rgbcw_favorites_0", R.layout.fragment_rgbcw_favorites);
            sKeys.put("layout/fragment_rgblist_0", R.layout.fragment_rgblist);
            sKeys.put("layout/fragment_rgbsence_0", R.layout.fragment_rgbsence);
            sKeys.put("layout/fragment_rgbtest_0", R.layout.fragment_rgbtest);
            sKeys.put("layout/fragment_rgbw_0", R.layout.fragment_rgbw);
            sKeys.put("layout/fragment_rgbw_favorites_0", R.layout.fragment_rgbw_favorites);
            sKeys.put("layout/fragment_rightlight_0", R.layout.fragment_rightlight);
            sKeys.put("layout/fragment_ring_light_0", R.layout.fragment_ring_light);
            sKeys.put("layout/fragment_scene_0", R.layout.fragment_scene);
            sKeys.put("layout/fragment_scene_collection_0", R.layout.fragment_scene_collection);
            sKeys.put("layout/fragment_scene_control_0", R.layout.fragment_scene_control);
            sKeys.put("layout/fragment_scene_favorites_0", R.layout.fragment_scene_favorites);
            sKeys.put("layout/fragment_scene_main_0", R.layout.fragment_scene_main);
            sKeys.put("layout/fragment_shop_0", R.layout.fragment_shop);
            sKeys.put("layout/fragment_sm_favorites_0", R.layout.fragment_sm_favorites);
            sKeys.put("layout/fragment_stream_colorset_0", R.layout.fragment_stream_colorset);
            sKeys.put("layout/fragment_streamer_bg_set_0", R.layout.fragment_streamer_bg_set);
            sKeys.put("layout/fragment_streamer_effects_0", R.layout.fragment_streamer_effects);
            sKeys.put("layout/fragment_streamer_effects_edit_0", R.layout.fragment_streamer_effects_edit);
            sKeys.put("layout/fragment_upload_mac_0", R.layout.fragment_upload_mac);
            sKeys.put("layout/fragment_verify_confirm_0", R.layout.fragment_verify_confirm);
            sKeys.put("layout/fragment_verify_not_received_0", R.layout.fragment_verify_not_received);
            sKeys.put("layout/fragment_wifichoose_0", R.layout.fragment_wifichoose);
            sKeys.put("layout/fragment_wiiflight_0", R.layout.fragment_wiiflight);
            sKeys.put("layout/fragment_zy_realtime_favorites_0", R.layout.fragment_zy_realtime_favorites);
            sKeys.put("layout/fragment_zy_timelapse_favorites_0", R.layout.fragment_zy_timelapse_favorites);
            sKeys.put("layout/image_gallery_0", R.layout.image_gallery);
            sKeys.put("layout/item_node_0", R.layout.item_node);
            sKeys.put("layout/layout_saturttion_0", R.layout.layout_saturttion);
            sKeys.put("layout/layout_sidebar_0", R.layout.layout_sidebar);
            sKeys.put("layout/light_effect_setting_0", R.layout.light_effect_setting);
            sKeys.put("layout/mainpruduct_item_0", R.layout.mainpruduct_item);
            sKeys.put("layout/mask_layer_fusion_loading_0", R.layout.mask_layer_fusion_loading);
            sKeys.put("layout/product_list_0", R.layout.product_list);
            sKeys.put("layout/pruduct_item_0", R.layout.pruduct_item);
            sKeys.put("layout/pruductdetail_item_0", R.layout.pruductdetail_item);
            sKeys.put("layout/recycler_addbutton_0", R.layout.recycler_addbutton);
            // The bare recycler_item tag maps to its own id. HashMap keys are whole strings, so
            // the longer recycler_item_* tags below are separate entries.
            sKeys.put("layout/recycler_item_0", R.layout.recycler_item);
            sKeys.put("layout/recycler_item_batch_control_0", R.layout.recycler_item_batch_control);
            sKeys.put("layout/recycler_item_color_paper_0", R.layout.recycler_item_color_paper);
            sKeys.put("layout/recycler_item_dl200_favorites_0", R.layout.recycler_item_dl200_favorites);
            sKeys.put("layout/recycler_item_er_favorites_0", R.layout.recycler_item_er_favorites);
            sKeys.put("layout/recycler_item_flash_light_device_0", R.layout.recycler_item_flash_light_device);
            sKeys.put("layout/recycler_item_flash_units_0", R.layout.recycler_item_flash_units);
            sKeys.put("layout/recycler_item_flash_units_alt_0", R.layout.recycler_item_flash_units_alt);
            sKeys.put("layout/recycler_item_folding_choose_0", R.layout.recycler_item_folding_choose);
            sKeys.put("layout/recycler_item_group_mode_device_0", R.layout.recycler_item_group_mode_device);
            sKeys.put("layout/recycler_item_group_type_0", R.layout.recycler_item_group_type);
            sKeys.put("layout/recycler_item_infinity_reset_guide_0", R.layout.recycler_item_infinity_reset_guide);
            sKeys.put("layout/recycler_item_multi_delete_0", R.layout.recycler_item_multi_delete);
            sKeys.put("layout/recycler_item_nav_scene_0", R.layout.recycler_item_nav_scene);
            sKeys.put("layout/recycler_item_scan_0", R.layout.recycler_item_scan);
            sKeys.put("layout/recycler_item_scan_device_0", R.layout.recycler_item_scan_device);
            sKeys.put("layout/recycler_item_scene_0", R.layout.recycler_item_scene);
            sKeys.put("layout/recycler_item_scene_collection_0", R.layout.recycler_item_scene_collection);
            sKeys.put("layout/recycler_item_scene_device_0", R.layout.recycler_item_scene_device);
            sKeys.put("layout/recycler_item_scene_device_in_group_0", R.layout.recycler_item_scene_device_in_group);
            sKeys.put("layout/recycler_item_scene_group_0", R.layout.recycler_item_scene_group);
            sKeys.put("layout/recycler_item_select_device_0", R.layout.recycler_item_select_device);
            sKeys.put("layout/recycler_item_strategy_device_0", R.layout.recycler_item_strategy_device);
            sKeys.put("layout/recycler_item_zy_favorites_0", R.layout.recycler_item_zy_favorites);
            sKeys.put("layout/recycler_reportadd_0", R.layout.recycler_reportadd);
            sKeys.put("layout/shop_collection_item_0", R.layout.shop_collection_item);
            sKeys.put("layout/swtichlayout_one_0", R.layout.swtichlayout_one);
            sKeys.put("layout/view_seek_bar_0", R.layout.view_seek_bar);
            // The four tags from here on belong to indices 299 to 302 and are put last. HashMap
            // order does not affect get, so their position here changes nothing.
            sKeys.put("layout/fragment_user_info_0", R.layout.fragment_user_info);
            sKeys.put("layout/fragment_rgb_scene_control_scene_9_0", R.layout.fragment_rgb_scene_control_scene_9);
            sKeys.put("layout/fragment_tuya_adjust_light_0", R.layout.fragment_tuya_adjust_light);
            // This is the last of the 302 keys. A layout added to the switch without a key here
            // would make getLayoutId return 0 for its tag.
            sKeys.put("layout/fragment_new_tuya_adjust_light_0", R.layout.fragment_new_tuya_adjust_light);
        }
    }
}
