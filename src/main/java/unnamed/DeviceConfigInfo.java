/*
 * Builds a fixed catalogue of lighting-device capability records and defines the record type,
 * which extends the DBFlow BaseModel. A static initializer fills ALL_CONFIGS with one record per
 * lightType. It calls one of several telescoping constructors and then uses setters for the flags
 * that constructor does not take. It also fills GROUP_RELATIONS with links from integers to
 * integer sets. Records compare and hash by lightType alone, so any record that carries a
 * catalogue lightType matches that entry in list or hash lookups. Colour temperature bounds are
 * held both as two ints and as a cached Range that is rebuilt on read when the ints change, and a
 * non-zero setFanModeType also switches fan support on.
 */
package unnamed;

import android.util.Range;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Each instance is a mutable bean describing one light model: colour temperature bounds, feature
 * flags, numeric category codes and four drawable resource IDs. Setters store values as given,
 * with setFanModeType as the one setter that also changes another field.
 */
public class DeviceConfigInfo extends BaseModel {
    // region 静态变量
    public static final List<DeviceConfigInfo> ALL_CONFIGS;
    /**
     * Maps each key from 1 to 6 to a HashSet of integers, and HashMap.get returns null for any
     * other key. The links are not symmetric: key 5 lists 4 while key 4 lists only 1, 2 and 3, and
     * key 6 lists 1 while key 1 does not list 6. Only keys 1 and 5 contain themselves, and the map
     * and sets are mutable instances reached through the static field.
     */
    public static final HashMap<Integer, Set<Integer>> GROUP_RELATIONS;
    static {
        // 参数顺序：灯具类型，设备分类，连接方式，场景分类，最小色温，最大色温，命令类型，是否有GM，是否支持HSI，是否支持组，设备浅色/深色图片资源，组浅色/深色图片资源
        ALL_CONFIGS = new ArrayList<>();

        // Entries built with the 14-argument constructor keep firmwareUpdateMode 0, supportRGBCW
        // false and both classify codes 0. No entry in the table calls setId, so every catalogue
        // record has configId 0, and each entry passes one drawable ID for all four image slots.
        ALL_CONFIGS.add(new DeviceConfigInfo(1, 1, 2, 0, 3200, 5600, 0, false, false, true, 2131624072, 2131624072, 2131624072, 2131624072));
        ALL_CONFIGS.add(new DeviceConfigInfo(2, 2, 2, 0, 3200, 5600, 0, false, false, true, 2131625041, 2131625041, 2131625041, 2131625041));

        // The list keeps insertion order, not lightType order. Here 29 comes before 3, and later
        // 65 precedes 64, 218 sits between 64 and 66, and 58 follows 79, so code that scans the
        // list cannot treat it as sorted.
        ALL_CONFIGS.add(new DeviceConfigInfo(29, 3, 2, 1, 3200, 5600, 1, false, true, true, 2131625088, 2131625088, 2131625088, 2131625088));
        ALL_CONFIGS.add(new DeviceConfigInfo(3, 3, 2, 1, 3200, 5600, 1, false, true, true, 2131624074, 2131624074, 2131624074, 2131624074));

        ALL_CONFIGS.add(new DeviceConfigInfo(4, 2, 2, 0, 2900, 7000, 0, false, false, true, 2131624076, 2131624076, 2131624076, 2131624076));
        ALL_CONFIGS.add(new DeviceConfigInfo(5, 3, 2, 1, 3200, 5600, 1, false, true, true, 2131625071, 2131625071, 2131625071, 2131625071));
        ALL_CONFIGS.add(new DeviceConfigInfo(6, 3, 2, 1, 3200, 8500, 1, false, true, true, 2131625111, 2131625111, 2131625111, 2131625111));
        ALL_CONFIGS.add(new DeviceConfigInfo(7, 2, 2, 0, 3200, 5600, 0, false, false, true, 2131624087, 2131624087, 2131624087, 2131624087));

        // The 16th argument is a boolean, so Java picks the firmwareUpdateMode/supportRGBCW
        // overload, giving firmwareUpdateMode 1 and supportRGBCW false. That overload has no
        // haveEffectPicker parameter, so the flag is set on the local variable before the record
        // is added.
        DeviceConfigInfo config8 = new DeviceConfigInfo(8, 3, 1, 2, 3200, 5600, 2, true, true, true, 2131625068, 2131625068, 2131625068, 2131625068,
                1, false);
        config8.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config8);
        ALL_CONFIGS.add(new DeviceConfigInfo(9, 1, 2, 1, 3200, 5600, 1, false, true, true, 2131625073, 2131625073, 2131625073, 2131625073));
        // commandType 3 with supportGroup false and supportHSI false. The bounds are still 3200 to
        // 5600, so isHaveCct returns true for this record.
        ALL_CONFIGS.add(new DeviceConfigInfo(10, 4, 3, 0, 3200, 5600, 3, false, false, false, 2131624072, 2131624072, 2131624072, 2131624072));

        ALL_CONFIGS.add(new DeviceConfigInfo(11, 3, 2, 1, 3200, 5600, 1, false, true, true, 2131625075, 2131625075, 2131625075, 2131625075));
        ALL_CONFIGS.add(new DeviceConfigInfo(12, 3, 2, 1, 3200, 5600, 1, false, true, true, 2131625078, 2131625078, 2131625078, 2131625078));
        ALL_CONFIGS.add(new DeviceConfigInfo(13, 2, 2, 0, 3200, 5600, 0, false, false, true, 2131625115, 2131625115, 2131625115, 2131625115));
        // The trailing pair (2, false) again selects the firmware/RGBCW overload, giving
        // firmwareUpdateMode 2. The bounds of 2500 and 10000 make isHaveCct true, and
        // getColorTemperatureRange returns [2500, 10000].
        ALL_CONFIGS.add(new DeviceConfigInfo(14, 3, 1, 3, 2500, 10000, 2, true, true, true, 2131624974, 2131624974, 2131624974, 2131624974,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(15, 3, 1, 3, 2500, 10000, 2, true, true, true, 2131624937, 2131624937, 2131624937, 2131624937,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(16, 3, 2, 2, 2500, 8500, 1, true, true, true, 2131625069, 2131625069, 2131625069, 2131625069,
                2, false));
        // Equal bounds of 5600 and 5600 are accepted by Range, but isHaveCct uses a strict
        // less-than, so this record reports no CCT control. It also has supportGroup false.
        ALL_CONFIGS.add(new DeviceConfigInfo(17, 5, 2, 0, 5600, 5600, 1, false, true, false, 2131625171, 2131625171, 2131625171, 2131625171));
        DeviceConfigInfo config18 = new DeviceConfigInfo(18, 3, 1, 3, 2500, 8500, 2, true, true, true, 2131624933, 2131624933, 2131624933, 2131624933,
                2, false);
        config18.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config18);

        ALL_CONFIGS.add(new DeviceConfigInfo(19, 3, 2, 2, 2500, 10000, 1, true, true, true, 2131624031, 2131624031, 2131624031, 2131624031,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(20, 3, 2, 2, 2500, 10000, 1, true, true, true, 2131625071, 2131625071, 2131625071, 2131625071,
                2, false));

        ALL_CONFIGS.add(new DeviceConfigInfo(21, 3, 1, 2, 2500, 8500, 2, true, true, true, 2131624959, 2131624959, 2131624959, 2131624959,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(22, 3, 1, 2, 2700, 6500, 2, true, true, true, 2131624828, 2131624828, 2131624828, 2131624828,
                2, false));
        // Bounds of 0 and 0 give a Range of [0, 0] and isHaveCct false. The later zero-bound
        // entries, such as 35, 36, 41, 48, 68 and 113, behave the same way.
        ALL_CONFIGS.add(new DeviceConfigInfo(23, 5, 2, 0, 0, 0, 4, false, false, false, 2131624850, 2131624850, 2131624850, 2131624850,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(24, 3, 1, 3, 5600, 5600, 2, false, true, true, 2131624796, 2131624796, 2131624796, 2131624796,
                2, false));
        DeviceConfigInfo config25 = new DeviceConfigInfo(25, 3, 1, 2, 2700, 6500, 2, true, true, true, 2131624901, 2131624901, 2131624901, 2131624901,
                2, true);
        config25.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config25);
        DeviceConfigInfo config26 = new DeviceConfigInfo(26, 3, 1, 3, 2500, 10000, 2, true, true, true, 2131624807, 2131624807, 2131624807, 2131624807,
                2, false);
        config26.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config26);
        // sceneClassify 4 with fixed 5600 bounds, so the record has no CCT range, though it keeps
        // group support.
        ALL_CONFIGS.add(new DeviceConfigInfo(27, 2, 2, 4, 5600, 5600, 1, false, false, true, 2131624997, 2131624997, 2131624997, 2131624997,
                2, false));
        DeviceConfigInfo config28 = new DeviceConfigInfo(28, 2, 1, 5, 2700, 6500, 2, false, false, true, 2131624818, 2131624818, 2131624818, 2131624818,
                2, false);
        config28.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config28);
        DeviceConfigInfo config30 = new DeviceConfigInfo(30, 2, 1, 5, 2700, 6500, 2, false, false, true, 2131624897, 2131624897, 2131624897, 2131624897,
                2, false);
        config30.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config30);
        DeviceConfigInfo config31 = new DeviceConfigInfo(31, 2, 1, 5, 2700, 6500, 2, false, false, true, 2131624824, 2131624824, 2131624824, 2131624824,
                2, false);
        config31.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config31);
        // The four trailing values (2, true, 1, 1) select the 18-argument overload:
        // firmwareUpdateMode 2, supportRGBCW true, gelsClassify 1 and pixelEffectClassify 1.
        DeviceConfigInfo config32 = new DeviceConfigInfo(32, 3, 1, 3, 2500, 10000, 2, true, true, true, 2131624989, 2131624989, 2131624989, 2131624989,
                2, true, 1, 1);
        config32.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config32);
        // Repeats the bounds, commandType and image of lightType 4 but uses the 16-argument form,
        // so firmwareUpdateMode is 2 where record 4 has 0.
        ALL_CONFIGS.add(new DeviceConfigInfo(33, 2, 2, 0, 2900, 7000, 0, false, false, true, 2131624076, 2131624076, 2131624076, 2131624076,
                2, false));
        DeviceConfigInfo config34 = new DeviceConfigInfo(34, 3, 1, 3, 2500, 10000, 2, true, true, true, 2131624974, 2131624974, 2131624974, 2131624974,
                2, false);
        config34.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config34);
        ALL_CONFIGS.add(new DeviceConfigInfo(35, 5, 2, 0, 0, 0, 4, false, false, false, 2131624842, 2131624842, 2131624842, 2131624842,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(36, 5, 2, 0, 0, 0, 4, false, false, false, 2131624877, 2131624877, 2131624877, 2131624877,
                2, false));
        DeviceConfigInfo config37 = new DeviceConfigInfo(37, 2, 1, 5, 2700, 6500, 2, false, false, true, 2131624859, 2131624859, 2131624859, 2131624859,
                2, false);
        // The 16-argument overload takes no DC flag, so DC support on this record comes only from
        // the setter call before it is added.
        config37.setSupportDC(true);
        ALL_CONFIGS.add(config37);
        DeviceConfigInfo config38 = new DeviceConfigInfo(38, 2, 1, 5, 2700, 6500, 2, false, false, true, 2131624893, 2131624893, 2131624893, 2131624893,
                2, false);
        // The flag is set first and the type second. Either order ends with supportFanMode true,
        // because a non-zero type never clears the flag.
        config38.setSupportFanMode(true);
        config38.setFanModeType(1);
        config38.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config38);
        ALL_CONFIGS.add(new DeviceConfigInfo(39, 3, 2, 3, 2900, 7000, 1, true, true, true, 2131624874, 2131624874, 2131624874, 2131624874,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(40, 3, 2, 2, 2500, 8500, 1, true, true, true, 2131624953, 2131624953, 2131624953, 2131624953,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(41, 5, 2, 0, 0, 0, 4, false, false, false, 2131624844, 2131624844, 2131624844, 2131624844,
                2, false));

        DeviceConfigInfo config42 = new DeviceConfigInfo(42, 3, 1, 3, 2500, 10000, 2, true, true, true, 2131624807, 2131624807, 2131624807, 2131624807,
                2, false);
        config42.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config42);
        DeviceConfigInfo config43 = new DeviceConfigInfo(43, 3, 1, 3, 2500, 8500, 2, true, true, true, 2131624933, 2131624933, 2131624933, 2131624933,
                2, false);
        config43.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config43);
        ALL_CONFIGS.add(new DeviceConfigInfo(44, 3, 2, 2, 2700, 6500, 1, true, true, true, 2131624985, 2131624985, 2131624985, 2131624985,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(45, 3, 2, 2, 2700, 6500, 1, true, true, true, 2131624792, 2131624792, 2131624792, 2131624792,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(46, 3, 2, 2, 2700, 6500, 1, true, true, true, 2131624792, 2131624792, 2131624792, 2131624792,
                2, false));
        DeviceConfigInfo config47 = new DeviceConfigInfo(47, 2, 1, 5, 2700, 6500, 2, false, false, true, 2131624820, 2131624820, 2131624820, 2131624820,
                2, false);
        config47.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config47);
        ALL_CONFIGS.add(new DeviceConfigInfo(48, 5, 2, 0, 0, 0, 5, false, false, false, 2131624919, 2131624919, 2131624919, 2131624919,
                2, false));
        DeviceConfigInfo config49 = new DeviceConfigInfo(49, 3, 1, 2, 2700, 6500, 2, true, true, true, 2131624812, 2131624812, 2131624812, 2131624812,
                2, false);
        config49.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config49);
        DeviceConfigInfo config50 = new DeviceConfigInfo(50, 3, 1, 3, 2500, 10000, 2, true, true, true, 2131624990, 2131624990, 2131624990, 2131624990,
                2, true, 1, 1);
        config50.setHaveEffectPicker(true);
        // setSupportXY is how records built with the 16- or 18-argument overloads gain XY support.
        // Among the constructors, only the 21-argument one takes it as an argument.
        config50.setSupportXY(true);
        ALL_CONFIGS.add(config50);
        ALL_CONFIGS.add(new DeviceConfigInfo(51, 1, 2, 5, 2900, 7000, 1, false, false, true, 2131624072, 2131624072, 2131624072, 2131624072,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(52, 1, 2, 5, 2900, 7000, 1, false, false, true, 2131624961, 2131624961, 2131624961, 2131624961,
                2, false));
        DeviceConfigInfo config53 = new DeviceConfigInfo(53, 2, 1, 4, 5600, 5600, 2, false, false, true, 2131624860, 2131624860, 2131624860, 2131624860,
                2, false);
        config53.setSupportDC(true);
        ALL_CONFIGS.add(config53);
        DeviceConfigInfo config54 = new DeviceConfigInfo(54, 2, 1, 4, 5600, 5600, 2, false, false, true, 2131624855, 2131624855, 2131624855, 2131624855,
                2, false);
        config54.setSupportDC(true);
        ALL_CONFIGS.add(config54);
        DeviceConfigInfo config55 = new DeviceConfigInfo(55, 2, 1, 5, 2700, 6500, 2, false, false, true, 2131624861, 2131624861, 2131624861, 2131624861,
                2, false);
        config55.setSupportDC(true);
        ALL_CONFIGS.add(config55);
        ALL_CONFIGS.add(new DeviceConfigInfo(56, 3, 2, 2, 2500, 10000, 1, true, true, true, 2131624031, 2131624031, 2131624031, 2131624031,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(57, 1, 2, 3, 2500, 10000, 1, true, true, true, 2131625073, 2131625073, 2131625073, 2131625073,
                2, false));
        DeviceConfigInfo config59 = new DeviceConfigInfo(59, 3, 1, 3, 2500, 10000, 2, true, true, true, 2131624989, 2131624989, 2131624989, 2131624989,
                2, true, 1, 1);
        config59.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config59);
        // Seven trailing values select the 21-argument constructor, which writes supportDC,
        // supportFanMode and supportXY directly (all true here) and leaves fanModeType at 0.
        // setFanModeType(2) then records the type, and the fan flag stays true.
        DeviceConfigInfo config60 = new DeviceConfigInfo(60, 3, 1, 3, 2500, 10000, 2, true, true, true, 2131624910, 2131624910, 2131624910, 2131624910,
                2, true, 1, 0, true, true, true);
        config60.setHaveEffectPicker(true);
        config60.setFanModeType(2);
        ALL_CONFIGS.add(config60);
        ALL_CONFIGS.add(new DeviceConfigInfo(61, 3, 2, 3, 2500, 10000, 1, true, true, true, 2131624809, 2131624809, 2131624809, 2131624809,
                2, false));
        // The 18-argument form with pixelEffectClassify 0 and gelsClassify 1. The effect picker is
        // still switched on afterwards because that overload has no parameter for it.
        DeviceConfigInfo config62 = new DeviceConfigInfo(62, 3, 2, 3, 2500, 8500, 1, true, true, true, 2131624879, 2131624879, 2131624879, 2131624879,
                2, true, 1, 0);
        config62.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config62);
        ALL_CONFIGS.add(new DeviceConfigInfo(63, 1, 2, 3, 2500, 10000, 1, true, true, true, 2131624963, 2131624963, 2131624963, 2131624963,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(65, 3, 2, 2, 2500, 8500, 1, true, true, true, 2131625146, 2131625146, 2131625146, 2131625146,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(64, 3, 2, 2, 2500, 8500, 1, true, true, true, 2131625129, 2131625129, 2131625129, 2131625129,
                2, false));
        // lightType 218 repeats the arguments and image of 64. Because equals compares lightType
        // only, the two remain distinct records.
        ALL_CONFIGS.add(new DeviceConfigInfo(218, 3, 2, 2, 2500, 8500, 1, true, true, true, 2131625129, 2131625129, 2131625129, 2131625129,
                2, false));
        DeviceConfigInfo config66 = new DeviceConfigInfo(66, 2, 1, 5, 2700, 6500, 2, false, false, true, 2131624229, 2131624229, 2131624229, 2131624229,
                2, false);
        config66.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config66);
        ALL_CONFIGS.add(new DeviceConfigInfo(67, 2, 2, 5, 2900, 7000, 1, false, false, true, 2131624093, 2131624093, 2131624093, 2131624093,
                2, false));
        // lightTypes 68 and 235 carry identical settings apart from the image resource, with
        // deviceClassify 6, commandType 6 and zero bounds.
        ALL_CONFIGS.add(new DeviceConfigInfo(68, 6, 2, 0, 0, 0, 6, false, false, false, 2131625061, 2131625061, 2131625061, 2131625061,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(235, 6, 2, 0, 0, 0, 6, false, false, false, 2131625059, 2131625059, 2131625059, 2131625059,
                2, false));

        ALL_CONFIGS.add(new DeviceConfigInfo(69, 3, 2, 2, 2500, 8500, 1, true, true, true, 2131624092, 2131624092, 2131624092, 2131624092,
                2, false));
        DeviceConfigInfo config70 = new DeviceConfigInfo(70, 3, 1, 2, 2700, 6500, 2, true, true, true, 2131624901, 2131624901, 2131624901, 2131624901,
                2, true);
        config70.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config70);
        DeviceConfigInfo config71 = new DeviceConfigInfo(71, 3, 1, 3, 2500, 8500, 2, true, true, true, 2131624933, 2131624933, 2131624933, 2131624933,
                2, false);
        config71.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config71);
        ALL_CONFIGS.add(new DeviceConfigInfo(72, 1, 2, 5, 2900, 7000, 1, false, false, true, 2131624072, 2131624072, 2131624072, 2131624072,
                2, false));
        DeviceConfigInfo config73 = new DeviceConfigInfo(73, 3, 1, 2, 2700, 6500, 2, true, true, true, 2131624083, 2131624083, 2131624083, 2131624083,
                2, true);
        config73.setSupportFanMode(true);
        config73.setFanModeType(4);
        config73.setHaveEffectPicker(true);
        config73.setGelsClassify(1);
        ALL_CONFIGS.add(config73);
        DeviceConfigInfo config74 = new DeviceConfigInfo(74, 3, 1, 2, 2500, 7500, 2, true, true, true, 2131624007, 2131624007, 2131624007, 2131624007,
                2, true);
        config74.setSupportFanMode(true);
        config74.setFanModeType(3);
        config74.setHaveEffectPicker(true);
        config74.setGelsClassify(1);
        ALL_CONFIGS.add(config74);

        // Here the 21-argument constructor gets supportXY false while supportDC and supportFanMode
        // are true. setFanModeType(6) then only stores the type, since the flag is already on.
        DeviceConfigInfo config75 = new DeviceConfigInfo(75, 3, 1, 2, 2500, 7500, 2, true, true, true, 2131624080, 2131624080, 2131624080, 2131624080,
                2, true, 1, 0, true, true, false);
        config75.setFanModeType(6);
        ALL_CONFIGS.add(config75);
        ALL_CONFIGS.add(new DeviceConfigInfo(76, 1, 2, 3, 2500, 10000, 1, true, true, true, 2131624089, 2131624089, 2131624089, 2131624089,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(77, 1, 2, 5, 2900, 7000, 1, false, false, true, 2131624961, 2131624961, 2131624961, 2131624961,
                2, false));
        // Fan mode stays off on this record: fanModeType remains 0, so nothing switches
        // supportFanMode on. The next record pairs the flag with type 1.
        DeviceConfigInfo config78 = new DeviceConfigInfo(78, 2, 1, 4, 5600, 5600, 2, false, false, true, 2131625031, 2131625031, 2131625031, 2131625031,
                2, false);
        config78.setSupportFanMode(false);
        ALL_CONFIGS.add(config78);
        DeviceConfigInfo config79 = new DeviceConfigInfo(79, 2, 1, 4, 5600, 5600, 2, false, false, true, 2131625029, 2131625029, 2131625029, 2131625029,
                2, false);
        config79.setSupportFanMode(true);
        config79.setFanModeType(1);
        ALL_CONFIGS.add(config79);
        // Record 58 is inserted after 79 in the list. DC support, intUnit 1 and fan type 5 all
        // come from setters, because the 16-argument overload takes none of them.
        DeviceConfigInfo config58 = new DeviceConfigInfo(58, 2, 1, 5, 2700, 6500, 2, false, false, true, 2131623974, 2131623974, 2131623974, 2131623974,
                2, false);
        config58.setSupportDC(true);
        config58.setIntUnit(1);
        config58.setSupportFanMode(true);
        config58.setFanModeType(5);
        ALL_CONFIGS.add(config58);
        // The 16-argument boolean overload gives firmwareUpdateMode 2 and supportRGBCW true. XY,
        // DC, intUnit, fan type, effect picker and gels class all come from the setters that run
        // before the record is added.
        DeviceConfigInfo config214 = new DeviceConfigInfo(214, 3, 1, 3, 2500, 7500, 2, true, true, true, 2131623976, 2131623976, 2131623976, 2131623976,
                2, true);
        config214.setSupportDC(true);
        config214.setIntUnit(1);
        config214.setSupportFanMode(true);
        config214.setFanModeType(5);
        config214.setSupportXY(true);
        config214.setHaveEffectPicker(true);
        config214.setGelsClassify(1);
        ALL_CONFIGS.add(config214);

        ALL_CONFIGS.add(new DeviceConfigInfo(80, 2, 1, 4, 5600, 5600, 2, false, false, true, 2131624814, 2131624814, 2131624814, 2131624814,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(81, 2, 1, 4, 5600, 5600, 2, false, false, true, 2131624819, 2131624819, 2131624819, 2131624819,
                2, false));
        DeviceConfigInfo config82 = new DeviceConfigInfo(82, 3, 1, 2, 2500, 7500, 2, true, true, true, 2131624078, 2131624078, 2131624078, 2131624078,
                2, true);
        config82.setSupportFanMode(true);
        config82.setFanModeType(3);
        config82.setHaveEffectPicker(true);
        config82.setGelsClassify(1);
        ALL_CONFIGS.add(config82);
        DeviceConfigInfo config225 = new DeviceConfigInfo(225, 3, 1, 2, 2500, 7500, 2, true, true, true, 2131624078, 2131624078, 2131624078, 2131624078,
                2, true);
        config225.setSupportFanMode(true);
        config225.setFanModeType(3);
        config225.setHaveEffectPicker(true);
        config225.setGelsClassify(1);
        ALL_CONFIGS.add(config225);
        DeviceConfigInfo config234 = new DeviceConfigInfo(234, 3, 1, 2, 2500, 7500, 2, true, true, true, 2131624078, 2131624078, 2131624078, 2131624078,
                2, true);
        config234.setSupportFanMode(true);
        config234.setFanModeType(3);
        config234.setHaveEffectPicker(true);
        config234.setGelsClassify(1);
        ALL_CONFIGS.add(config234);
        DeviceConfigInfo config236 = new DeviceConfigInfo(236, 3, 1, 2, 2500, 7500, 2, true, true, true, 2131624078, 2131624078, 2131624078, 2131624078,
                2, true);
        config236.setSupportFanMode(true);
        config236.setFanModeType(3);
        config236.setHaveEffectPicker(true);
        config236.setGelsClassify(1);
        ALL_CONFIGS.add(config236);
        ALL_CONFIGS.add(new DeviceConfigInfo(84, 2, 1, 5, 2700, 6500, 2, false, false, true, 2131624310, 2131624310, 2131624310, 2131624310,
                2, false));
        DeviceConfigInfo config83 = new DeviceConfigInfo(83, 3, 1, 3, 2500, 10000, 2, true, true, true, 2131624800, 2131624800, 2131624800, 2131624800,
                2, true, 1, 0, true, true, true);
        config83.setHaveEffectPicker(true);
        config83.setIntUnit(1);
        config83.setFanModeType(5);
        ALL_CONFIGS.add(config83);
        DeviceConfigInfo config85 = new DeviceConfigInfo(85, 3, 1, 3, 2500, 10000, 2, true, true, true, 2131625068, 2131625068, 2131625068, 2131625068,
                1, false);
        config85.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config85);
        ALL_CONFIGS.add(new DeviceConfigInfo(86, 2, 2, 5, 2900, 7000, 1, false, false, true, 2131624093, 2131624093, 2131624093, 2131624093,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(87, 3, 2, 2, 2700, 6500, 1, true, true, true, 2131624985, 2131624985, 2131624985, 2131624985,
                2, false));
        DeviceConfigInfo config88 = new DeviceConfigInfo(88, 3, 1, 3, 2500, 8500, 2, true, true, true, 2131624933, 2131624933, 2131624933, 2131624933,
                2, false);
        config88.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config88);
        ALL_CONFIGS.add(new DeviceConfigInfo(90, 3, 1, 2, 2500, 10000, 2, true, true, true, 2131624803, 2131624803, 2131624803, 2131624803,
                2, true));
        ALL_CONFIGS.add(new DeviceConfigInfo(89, 3, 2, 2, 2700, 6500, 1, true, true, true, 2131624792, 2131624792, 2131624792, 2131624792,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(93, 5, 2, 0, 0, 0, 4, false, false, false, 2131624846, 2131624846, 2131624846, 2131624846,
                2, false));
        // No constructor takes DMX support, so it is enabled through setSupportDmxMode, as it is
        // later for 208.
        DeviceConfigInfo config96 = new DeviceConfigInfo(96, 3, 2, 3, 2500, 10000, 1, true, true, true, 2131624761, 2131624761, 2131624761, 2131624761,
                2, true);
        config96.setHaveEffectPicker(true);
        config96.setSupportDmxMode(true);
        ALL_CONFIGS.add(config96);
        ALL_CONFIGS.add(new DeviceConfigInfo(97, 3, 2, 3, 2900, 7000, 1, true, true, true, 2131624875, 2131624875, 2131624875, 2131624875,
                2, true));
        DeviceConfigInfo config94 = new DeviceConfigInfo(94, 1, 2, 3, 2500, 10000, 1, true, true, true, 2131624085, 2131624085, 2131624085, 2131624085,
                2, true);
        config94.setGelsClassify(1);
        ALL_CONFIGS.add(config94);
        ALL_CONFIGS.add(new DeviceConfigInfo(92, 1, 2, 3, 2500, 10000, 1, true, true, true, 2131624963, 2131624963, 2131624963, 2131624963,
                2, false));
        DeviceConfigInfo config91 = new DeviceConfigInfo(91, 2, 1, 3, 2700, 6500, 2, true, true, true, 2131624231, 2131624231, 2131624231, 2131624231,
                2, true);
        // Ends with the effect picker off and DC and XY on. The 16-argument overload here gives
        // supportRGBCW true and firmwareUpdateMode 2.
        config91.setHaveEffectPicker(false);
        config91.setSupportDC(true);
        config91.setSupportXY(true);
        ALL_CONFIGS.add(config91);
        // The 21-argument constructor receives supportDC false, supportFanMode false and supportXY
        // true. No fan type is set, so fanModeType stays 0 and fan mode stays off.
        DeviceConfigInfo config95 = new DeviceConfigInfo(95, 3, 1, 3, 2500, 10000, 2, true, true, true, 2131624990, 2131624990, 2131624990, 2131624990,
                2, true, 1, 1, false, false, true);
        config95.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config95);
        DeviceConfigInfo config98 = new DeviceConfigInfo(98, 3, 1, 2, 2700, 6500, 2, true, true, true, 2131624083, 2131624083, 2131624083, 2131624083,
                2, true);
        config98.setSupportFanMode(true);
        config98.setFanModeType(4);
        config98.setHaveEffectPicker(true);
        config98.setGelsClassify(1);
        ALL_CONFIGS.add(config98);
        DeviceConfigInfo config216 = new DeviceConfigInfo(216, 3, 1, 2, 2700, 6500, 2, true, true, true, 2131624083, 2131624083, 2131624083, 2131624083,
                2, true);
        config216.setSupportFanMode(true);
        config216.setFanModeType(4);
        config216.setHaveEffectPicker(true);
        config216.setGelsClassify(1);
        ALL_CONFIGS.add(config216);
        ALL_CONFIGS.add(new DeviceConfigInfo(99, 2, 1, 4, 5600, 5600, 2, false, false, true, 2131624814, 2131624814, 2131624814, 2131624814,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(100, 2, 2, 5, 2500, 8500, 1, false, false, true, 2131625148, 2131625148, 2131625148, 2131625148,
                2, false));

        DeviceConfigInfo config101 = new DeviceConfigInfo(101, 3, 1, 3, 2500, 10000, 2, true, true, true, 2131624990, 2131624990, 2131624990, 2131624990,
                2, true, 1, 1);
        config101.setHaveEffectPicker(true);
        config101.setSupportXY(true);
        ALL_CONFIGS.add(config101);
        DeviceConfigInfo config102 = new DeviceConfigInfo(102, 3, 1, 3, 2500, 10000, 2, true, true, true, 2131624798, 2131624798, 2131624798, 2131624798,
                2, true, 1, 0, true, true, true);
        config102.setHaveEffectPicker(true);
        config102.setIntUnit(1);
        config102.setFanModeType(5);
        ALL_CONFIGS.add(config102);
        DeviceConfigInfo config103 = new DeviceConfigInfo(103, 2, 1, 5, 2700, 6500, 2, true, false, true, 2131624818, 2131624818, 2131624818, 2131624818,
                2, false);
        config103.setHaveEffectPicker(true);
        config103.setSupportFanMode(true);
        config103.setFanModeType(6);
        ALL_CONFIGS.add(config103);
        ALL_CONFIGS.add(new DeviceConfigInfo(104, 1, 2, 5, 2900, 7000, 1, false, false, true, 2131623960, 2131623960, 2131623960, 2131623960,
                2, false));
        DeviceConfigInfo config105 = new DeviceConfigInfo(105, 3, 1, 3, 2500, 7500, 2, true, true, true, 2131624883, 2131624883, 2131624883, 2131624883,
                2, true, 1, 0, true, true, true);
        config105.setHaveEffectPicker(true);
        config105.setFanModeType(4);
        ALL_CONFIGS.add(config105);
        DeviceConfigInfo config220 = new DeviceConfigInfo(220, 3, 1, 3, 2500, 7500, 2, true, true, true, 2131624883, 2131624883, 2131624883, 2131624883,
                2, true, 1, 0, true, true, true);
        config220.setHaveEffectPicker(true);
        config220.setFanModeType(4);
        ALL_CONFIGS.add(config220);
        // supportFanMode false is passed and setFanModeType is never called, so this record and
        // 223 have fan mode off with DC and XY on.
        DeviceConfigInfo config106 = new DeviceConfigInfo(106, 3, 1, 3, 2500, 7500, 2, true, true, true, 2131624881, 2131624881, 2131624881, 2131624881,
                2, true, 1, 0, true, false, true);
        config106.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config106);
        DeviceConfigInfo config223 = new DeviceConfigInfo(223, 3, 1, 3, 2500, 7500, 2, true, true, true, 2131624881, 2131624881, 2131624881, 2131624881,
                2, true, 1, 0, true, false, true);
        config223.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config223);
        DeviceConfigInfo config107 = new DeviceConfigInfo(107, 3, 1, 2, 2500, 7500, 2, true, true, true, 2131624863, 2131624863, 2131624863, 2131624863,
                2, true, 1, 0, true, true, true);
        config107.setFanModeType(4);
        config107.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config107);
        // Built inline with the 21-argument form: DC on, fan mode off, XY on. The effect picker
        // stays false because nothing sets it.
        ALL_CONFIGS.add(new DeviceConfigInfo(108, 3, 1, 3, 2500, 10000, 2, true, true, true, 2131624852, 2131624852, 2131624852, 2131624852,
                2, true, 1, 0, true, false, true));
        ALL_CONFIGS.add(new DeviceConfigInfo(114, 6, 2, 0, 0, 0, 6, false, false, false, 2131624356, 2131624356, 2131624356, 2131624356,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(109, 1, 2, 3, 2500, 10000, 1, true, true, true, 2131625073, 2131625073, 2131625073, 2131625073,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(111, 3, 2, 3, 2900, 7000, 1, true, true, true, 2131624875, 2131624875, 2131624875, 2131624875,
                2, true));
        ALL_CONFIGS.add(new DeviceConfigInfo(112, 3, 1, 2, 2500, 10000, 2, true, true, true, 2131624803, 2131624803, 2131624803, 2131624803,
                2, true));
        // deviceClassify 7 with commandType 0 and zero bounds. Records 212, 213 and 237 use the
        // same values and differ only in image.
        ALL_CONFIGS.add(new DeviceConfigInfo(113, 7, 2, 0, 0, 0, 0, false, false, false, 2131624914, 2131624914, 2131624914, 2131624914,
                2, false));
        DeviceConfigInfo config110 = new DeviceConfigInfo(110, 2, 1, 5, 2700, 6500, 2, false, false, true, 2131623974, 2131623974, 2131623974, 2131623974,
                2, false);
        config110.setSupportDC(true);
        config110.setIntUnit(1);
        config110.setSupportFanMode(true);
        config110.setFanModeType(5);
        ALL_CONFIGS.add(config110);

        DeviceConfigInfo config115 = new DeviceConfigInfo(115, 3, 1, 3, 2500, 10000, 2, true, true, true, 2131624989, 2131624989, 2131624989, 2131624989,
                2, true, 1, 1);
        config115.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config115);
        DeviceConfigInfo config116 = new DeviceConfigInfo(116, 2, 1, 6, 2500, 8500, 2, false, false, true, 2131625051, 2131625051, 2131625051, 2131625051,
                2, false);
        config116.setSupportDC(true);
        config116.setSupportFanMode(true);
        config116.setHaveEffectPicker(true);
        config116.setIntUnit(1);
        config116.setFanModeType(5);
        ALL_CONFIGS.add(config116);
        DeviceConfigInfo config117 = new DeviceConfigInfo(117, 2, 1, 6, 2500, 8500, 2, false, false, true, 2131623938, 2131623938, 2131623938, 2131623938,
                2, false);
        config117.setSupportDC(true);
        config117.setSupportFanMode(true);
        config117.setHaveEffectPicker(true);
        config117.setIntUnit(1);
        config117.setFanModeType(5);
        ALL_CONFIGS.add(config117);
        DeviceConfigInfo config118 = new DeviceConfigInfo(118, 2, 1, 6, 2500, 8500, 2, false, false, true, 2131623940, 2131623940, 2131623940, 2131623940,
                2, false);
        config118.setSupportDC(true);
        config118.setSupportFanMode(true);
        config118.setHaveEffectPicker(true);
        config118.setIntUnit(1);
        config118.setFanModeType(5);
        ALL_CONFIGS.add(config118);
        DeviceConfigInfo config119 = new DeviceConfigInfo(119, 3, 1, 3, 2500, 10000, 2, true, true, true, 2131624910, 2131624910, 2131624910, 2131624910,
                2, true, 1, 0, true, true, true);
        config119.setHaveEffectPicker(true);
        config119.setFanModeType(2);
        ALL_CONFIGS.add(config119);
        DeviceConfigInfo config200 = new DeviceConfigInfo(200, 2, 1, 6, 2700, 6500, 2, false, false, true, 2131624227, 2131624227, 2131624227, 2131624227,
                2, false);
        config200.setSupportDC(true);
        config200.setHaveEffectPicker(true);
        config200.setSupportFanMode(true);
        config200.setFanModeType(4);
        ALL_CONFIGS.add(config200);
        DeviceConfigInfo config222 = new DeviceConfigInfo(222, 2, 1, 6, 2700, 6500, 2, false, false, true, 2131624227, 2131624227, 2131624227, 2131624227,
                2, false);
        config222.setSupportDC(true);
        config222.setHaveEffectPicker(true);
        config222.setSupportFanMode(true);
        config222.setFanModeType(4);
        ALL_CONFIGS.add(config222);
        ALL_CONFIGS.add(new DeviceConfigInfo(201, 2, 1, 5, 2700, 6500, 2, false, false, true, 2131624310, 2131624310, 2131624310, 2131624310,
                2, false));
        DeviceConfigInfo config202 = new DeviceConfigInfo(202, 3, 1, 3, 2500, 10000, 2, true, true, true, 2131624974, 2131624974, 2131624974, 2131624974,
                2, false);
        config202.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config202);
        DeviceConfigInfo config203 = new DeviceConfigInfo(203, 2, 1, 5, 2700, 6500, 2, true, false, true, 2131624818, 2131624818, 2131624818, 2131624818,
                2, false);
        config203.setHaveEffectPicker(true);
        config203.setSupportFanMode(true);
        config203.setFanModeType(6);
        ALL_CONFIGS.add(config203);
        DeviceConfigInfo config204 = new DeviceConfigInfo(204, 3, 1, 3, 2500, 10000, 2, true, true, true, 2131624800, 2131624800, 2131624800, 2131624800,
                2, true, 1, 0, true, true, true);
        config204.setHaveEffectPicker(true);
        config204.setIntUnit(1);
        config204.setFanModeType(5);
        ALL_CONFIGS.add(config204);
        // Only setFanModeType(6) is called. Because the value is non-zero, the setter turns
        // supportFanMode on, so this record supports fan mode without an explicit flag call.
        DeviceConfigInfo config205 = new DeviceConfigInfo(205, 1, 2, 5, 2900, 7000, 1, false, false, true, 2131625092, 2131625092, 2131625092, 2131625092,
                2, false);
        config205.setFanModeType(6);
        ALL_CONFIGS.add(config205);
        DeviceConfigInfo config206 = new DeviceConfigInfo(206, 2, 1, 6, 2700, 6500, 2, false, false, true, 2131624223, 2131624223, 2131624223, 2131624223,
                2, false);
        config206.setSupportDC(true);
        config206.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config206);
        DeviceConfigInfo config228 = new DeviceConfigInfo(228, 2, 1, 5, 2700, 6500, 2, false, false, true, 2131624221, 2131624221, 2131624221, 2131624221,
                2, false);
        config228.setSupportDC(true);
        config228.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config228);
        DeviceConfigInfo config207 = new DeviceConfigInfo(207, 2, 1, 5, 2700, 6500, 2, true, false, true, 2131624818, 2131624818, 2131624818, 2131624818,
                2, false);
        config207.setHaveEffectPicker(true);
        config207.setSupportFanMode(true);
        config207.setFanModeType(6);
        ALL_CONFIGS.add(config207);
        DeviceConfigInfo config208 = new DeviceConfigInfo(208, 3, 2, 3, 2700, 6500, 1, true, true, true, 2131624887, 2131624887, 2131624887, 2131624887,
                2, true);
        config208.setSupportXY(true);
        config208.setSupportDC(true);
        config208.setSupportDmxMode(true);
        ALL_CONFIGS.add(config208);
        DeviceConfigInfo config209 = new DeviceConfigInfo(209, 3, 1, 3, 2500, 7500, 2, true, true, true, 2131624865, 2131624865, 2131624865, 2131624865,
                2, true, 1, 0, true, true, true);
        config209.setHaveEffectPicker(true);
        config209.setIntUnit(1);
        config209.setFanModeType(5);
        ALL_CONFIGS.add(config209);
        DeviceConfigInfo config226 = new DeviceConfigInfo(226, 3, 1, 3, 2500, 7500, 2, true, true, true, 2131624865, 2131624865, 2131624865, 2131624865,
                2, true, 1, 0, true, true, true);
        config226.setHaveEffectPicker(true);
        config226.setIntUnit(1);
        config226.setFanModeType(5);
        ALL_CONFIGS.add(config226);
        DeviceConfigInfo config210 = new DeviceConfigInfo(210, 3, 1, 2, 2500, 7500, 2, true, true, true, 2131624863, 2131624863, 2131624863, 2131624863,
                2, true, 1, 0, true, true, true);
        config210.setFanModeType(4);
        config210.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config210);
        DeviceConfigInfo config211 = new DeviceConfigInfo(211, 3, 1, 2, 2500, 7500, 2, true, true, true, 2131624007, 2131624007, 2131624007, 2131624007,
                2, true);
        config211.setSupportFanMode(true);
        config211.setFanModeType(3);
        config211.setHaveEffectPicker(true);
        config211.setGelsClassify(1);
        ALL_CONFIGS.add(config211);
        // setIntUnit(0) leaves intUnit at its field default. XY, DC, the effect picker and gels
        // class 1 come from setters.
        DeviceConfigInfo config215 = new DeviceConfigInfo(215, 3, 1, 3, 2500, 10000, 2, true, true, true, 2131624794, 2131624794, 2131624794, 2131624794,
                2, true);
        config215.setSupportDC(true);
        config215.setIntUnit(0);
        config215.setSupportXY(true);
        config215.setHaveEffectPicker(true);
        config215.setGelsClassify(1);
        ALL_CONFIGS.add(config215);

        ALL_CONFIGS.add(new DeviceConfigInfo(212, 7, 2, 0, 0, 0, 0, false, false, false, 2131624912, 2131624912, 2131624912, 2131624912,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(213, 7, 2, 0, 0, 0, 0, false, false, false, 2131624912, 2131624912, 2131624912, 2131624912,
                2, false));

        // A minimum of 1800 is the lowest in the table and is shared with 219, 241 and 242.
        // pixelEffectClassify 2 is set by a setter because the boolean 16-argument overload does
        // not take it, and setFanModeType(5) turns fan support on.
        DeviceConfigInfo config217 = new DeviceConfigInfo(217, 3, 1, 3, 1800, 10000, 2, true, true, true, 2131623942, 2131623942, 2131623942, 2131623942,
                2, true);
        config217.setSupportDC(true);
        config217.setIntUnit(1);
        config217.setSupportXY(true);
        config217.setFanModeType(5);
        config217.setGelsClassify(1);
        config217.setPixelEffectClassify(2);
        ALL_CONFIGS.add(config217);
        DeviceConfigInfo config219 = new DeviceConfigInfo(219, 3, 1, 3, 1800, 10000, 2, true, true, true, 2131623942, 2131623942, 2131623942, 2131623942,
                2, true);
        config219.setSupportDC(true);
        config219.setIntUnit(1);
        config219.setSupportXY(true);
        config219.setFanModeType(5);
        config219.setGelsClassify(1);
        config219.setPixelEffectClassify(2);
        ALL_CONFIGS.add(config219);
        DeviceConfigInfo config221 = new DeviceConfigInfo(221, 2, 1, 5, 2700, 6500, 2, true, false, true, 2131624168, 2131624168, 2131624168, 2131624168,
                2, false);
        config221.setSupportDC(true);
        config221.setIntUnit(1);
        config221.setHaveEffectPicker(true);
        config221.setFanModeType(5);
        ALL_CONFIGS.add(config221);
        DeviceConfigInfo config227 = new DeviceConfigInfo(227, 2, 1, 5, 2700, 6500, 2, true, false, true, 2131624168, 2131624168, 2131624168, 2131624168,
                2, false);
        config227.setSupportDC(true);
        config227.setIntUnit(1);
        config227.setHaveEffectPicker(true);
        config227.setFanModeType(5);
        ALL_CONFIGS.add(config227);
        DeviceConfigInfo config224 = new DeviceConfigInfo(224, 2, 1, 5, 2700, 6500, 2, true, false, true, 2131624166, 2131624166, 2131624166, 2131624166,
                2, false);
        config224.setSupportDC(true);
        config224.setIntUnit(0);
        config224.setHaveEffectPicker(true);
        config224.setFanModeType(5);
        ALL_CONFIGS.add(config224);
        DeviceConfigInfo config229 = new DeviceConfigInfo(229, 3, 1, 2, 2500, 7500, 2, true, true, true, 2131624164, 2131624164, 2131624164, 2131624164,
                2, true);
        config229.setSupportXY(true);
        config229.setSupportDC(true);
        config229.setSupportFanMode(true);
        config229.setFanModeType(4);
        config229.setHaveEffectPicker(true);
        config229.setGelsClassify(1);
        ALL_CONFIGS.add(config229);
        DeviceConfigInfo config230 = new DeviceConfigInfo(230, 2, 1, 5, 2700, 6500, 2, false, false, true, 2131624170, 2131624170, 2131624170, 2131624170,
                2, false);
        config230.setIntUnit(0);
        config230.setHaveEffectPicker(true);
        config230.setFanModeType(6);
        config230.setSupportFanMode(true);
        config230.setSupportDC(true);
        ALL_CONFIGS.add(config230);
        DeviceConfigInfo config231 = new DeviceConfigInfo(231, 2, 1, 5, 2700, 6500, 2, false, false, true, 2131624162, 2131624162, 2131624162, 2131624162,
                2, false);
        config231.setSupportDC(true);
        config231.setIntUnit(0);
        config231.setHaveEffectPicker(true);
        config231.setFanModeType(6);
        config231.setSupportFanMode(true);
        ALL_CONFIGS.add(config231);
        DeviceConfigInfo config232 = new DeviceConfigInfo(232, 2, 1, 5, 2700, 6500, 2, false, false, true, 2131623972, 2131623972, 2131623972, 2131623972,
                2, false);
        config232.setSupportFanMode(true);
        config232.setSupportDC(true);
        config232.setIntUnit(1);
        config232.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config232);
        // lightType 233 has deviceClassify 2, zero bounds and commandType 1, unlike the other
        // zero-bound entries. supportGroup is false.
        ALL_CONFIGS.add(new DeviceConfigInfo(233, 2, 2, 0, 0, 0, 1, false, false, false, 2131624533, 2131624533, 2131624533, 2131624533,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(237, 7, 2, 0, 0, 0, 0, false, false, false, 2131624916, 2131624916, 2131624916, 2131624916,
                2, false));
        DeviceConfigInfo config238 = new DeviceConfigInfo(238, 3, 1, 2, 2500, 7500, 2, true, true, true, 2131624863, 2131624863, 2131624863, 2131624863,
                2, true, 1, 0, true, true, true);
        config238.setFanModeType(4);
        config238.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config238);
        // pixelEffectClassify 3 comes from the 18th argument. Fan mode is passed as off, with DC
        // and XY on.
        DeviceConfigInfo config239 = new DeviceConfigInfo(239, 3, 1, 3, 2500, 10000, 2, true, true, true, 2131624837, 2131624837, 2131624837, 2131624837,
                2, true, 1, 3, true, false, true);
        config239.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config239);
        ALL_CONFIGS.add(new DeviceConfigInfo(240, 6, 2, 0, 0, 0, 6, false, false, false, 2131624356, 2131624356, 2131624356, 2131624356,
                2, false));
        // gelsClassify and pixelEffectClassify are both passed explicitly as 0. DC and fan mode
        // are on, XY is off, and fan type 6 is set afterwards.
        DeviceConfigInfo config241 = new DeviceConfigInfo(241, 3, 1, 3, 1800, 10000, 2, true, true, true, 2131624866, 2131624866, 2131624866, 2131624866,
                2, true, 0, 0, true, true, false);
        config241.setFanModeType(6);
        config241.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config241);
        DeviceConfigInfo config242 = new DeviceConfigInfo(242, 3, 1, 3, 1800, 10000, 2, true, true, true, 2131624854, 2131624854, 2131624854, 2131624854,
                2, true, 0, 0, true, true, false);
        config242.setFanModeType(6);
        config242.setHaveEffectPicker(true);
        ALL_CONFIGS.add(config242);
        ALL_CONFIGS.add(new DeviceConfigInfo(243, 3, 2, 2, 2700, 6500, 1, true, true, true, 2131624853, 2131624853, 2131624853, 2131624853,
                2, false));
        // lightTypes 244 to 250 share every constructor value except the image, and each remains
        // its own record under equals.
        ALL_CONFIGS.add(new DeviceConfigInfo(244, 2, 2, 0, 2700, 6500, 1, false, false, true, 2131624810, 2131624810, 2131624810, 2131624810,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(245, 2, 2, 0, 2700, 6500, 1, false, false, true, 2131624904, 2131624904, 2131624904, 2131624904,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(246, 2, 2, 0, 2700, 6500, 1, false, false, true, 2131624904, 2131624904, 2131624904, 2131624904,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(247, 2, 2, 0, 2700, 6500, 1, false, false, true, 2131624810, 2131624810, 2131624810, 2131624810,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(248, 2, 2, 0, 2700, 6500, 1, false, false, true, 2131624810, 2131624810, 2131624810, 2131624810,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(249, 2, 2, 0, 2700, 6500, 1, false, false, true, 2131624811, 2131624811, 2131624811, 2131624811,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(250, 2, 2, 0, 2700, 6500, 1, false, false, true, 2131624917, 2131624917, 2131624917, 2131624917,
                2, false));
        // 251 and 252 are identical apart from lightType.
        ALL_CONFIGS.add(new DeviceConfigInfo(251, 2, 2, 5, 2700, 6500, 1, false, false, true, 2131624867, 2131624867, 2131624867, 2131624867,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(252, 2, 2, 5, 2700, 6500, 1, false, false, true, 2131624867, 2131624867, 2131624867, 2131624867,
                2, false));
        ALL_CONFIGS.add(new DeviceConfigInfo(253, 3, 2, 2, 2700, 6500, 1, true, true, true, 2131624868, 2131624868, 2131624868, 2131624868,
                2, true));
        ALL_CONFIGS.add(new DeviceConfigInfo(254, 3, 2, 2, 2700, 6500, 1, true, true, true, 2131624868, 2131624868, 2131624868, 2131624868,
                2, true));


        // Assigned after ALL_CONFIGS is complete. No constructor reads this map, so its place in
        // the static block has no effect on the records.
        GROUP_RELATIONS = new HashMap<>();
        GROUP_RELATIONS.clear();
        GROUP_RELATIONS.put(1, new HashSet<>(Arrays.asList(1, 2, 3, 4)));
        GROUP_RELATIONS.put(2, new HashSet<>(Arrays.asList(1, 5, 4)));
        GROUP_RELATIONS.put(3, new HashSet<>(Arrays.asList(1, 2, 4)));
        GROUP_RELATIONS.put(4, new HashSet<>(Arrays.asList(1, 2, 3)));
        GROUP_RELATIONS.put(5, new HashSet<>(Arrays.asList(1, 2, 5, 4)));
        GROUP_RELATIONS.put(6, new HashSet<>(Arrays.asList(1, 4)));
    }
    // endregion

    private int configId = 0;

    /**
     * Numeric category code; the table uses values 1 through 7.
     */
    private int deviceClassify; // 设备分类

    /**
     * The table uses values 1, 2 and 3.
     */
    private int connectionType; // 连接方式

    /**
     * The table uses values 0 through 6.
     */
    private int sceneClassify; // 场景分类

    /**
     * Defaults to 0. The table uses values 0 through 6, and here it is only read back through its
     * getter and copy.
     */
    private int commandType = 0; // 命令类型

    /**
     * Cache over the two int bounds. It is null on a default-constructed record until
     * getColorTemperatureRange builds it, and after setMinColorTemperature or
     * setMaxColorTemperature it holds the old bounds until the next getter call.
     */
    private Range<Integer> colorTemperatureRange = null; // 色温范围

    /**
     * Together with the maximum, this decides isHaveCct (minimum strictly below maximum) and the
     * cached Range. A minimum above the maximum makes Range construction throw
     * IllegalArgumentException, either in the constructor or in the getter.
     */
    private int minColorTemperature = 0; // 最小色温

    /**
     * A value equal to the minimum, as in 5600 and 5600 or 0 and 0, makes isHaveCct false.
     */
    private int maxColorTemperature = 0; // 最大色温

    private boolean haveGM = false; // 是否有GM

    /**
     * Set only by the overloads whose 16th argument is a boolean, by copy or by its setter. The
     * 14-argument constructor leaves it false.
     */
    private boolean supportRGBCW = false; // 是否支持RGBCW

    private boolean supportHSI = false; // 是否支持HSI模式

    private boolean supportDC = false; // 是否支持DC

    /**
     * Written by the 21-argument constructor, by copy and by setSupportFanMode, and forced to true
     * by a non-zero setFanModeType. A zero type never clears it.
     */
    private boolean supportFanMode = false; // 是否支持风扇模式

    /**
     * The table uses values 0 through 6, and any non-zero value stored through the setter also
     * sets supportFanMode.
     */
    private int fanModeType = 0; // 支持风扇模式的类型

    private boolean supportXY = false; // 是否支持XY模式

    /**
     * Every constructor takes this as its tenth argument.
     */
    private boolean supportGroup = false; // 是否支持组操作

    private boolean haveEffectPicker = false; // 是否有效果选择器

    /**
     * The only input to equals and hashCode, so it acts as the record's identity. Changing it on a
     * record already held in a HashSet, or used as a HashMap key, leaves the entry under its old
     * hash bucket.
     */
    private int lightType = 0; // 灯具类型

    private int deviceLightImageId = 0; // 设备浅色图片资源ID

    private int deviceDarkImageId = 0; // 设备深色图片资源ID

    private int groupLightImageId = 0; // 组浅色图片资源ID

    private int groupDarkImageId = 0; // 组深色图片资源ID

    /**
     * Defaults to 0 and is set by the overloads with a boolean 16th argument. The table passes 1
     * for lightTypes 8 and 85 and 2 in every other such call.
     */
    private int firmwareUpdateMode = 0; // 固件升级模式

    /**
     * Set by the constructors that take it or by setGelsClassify. The table uses 0 and 1.
     */
    private int gelsClassify = 0; // 滤镜分类

    /**
     * Set by the constructors that take it or by setPixelEffectClassify. The table uses values 0
     * through 3.
     */
    private int pixelEffectClassify = 0; // 像素效果分类

    /**
     * No constructor takes this; the table sets it through setIntUnit to 0 or 1.
     */
    private int intUnit = 0; // 单位类型

    /**
     * No constructor takes this, so it changes only through its setter or copy.
     */
    private boolean supportDmxMode = false; // 是否支持DMX模式

    /**
     * Leaves every field at its declared default, including a null cached range.
     * getColorTemperatureRange on such a record therefore returns a new Range of [0, 0].
     */
    public DeviceConfigInfo() {

    }

    /**
     * Overwrites this record's capability fields from the argument through the setters. configId
     * is not copied, so the receiver keeps its own id. The cached Range is not copied, but
     * getColorTemperatureRange rebuilds it on the next read whenever the copied bounds differ from
     * the cached ones. A null argument throws NullPointerException at the first getter call.
     */
    public void copy(DeviceConfigInfo deviceConfigInfo) {
        setDeviceClassify(deviceConfigInfo.getDeviceClassify());
        setConnectionType(deviceConfigInfo.getConnectionType());
        setSceneClassify(deviceConfigInfo.getSceneClassify());
        setCommandType(deviceConfigInfo.getCommandType());
        setMinColorTemperature(deviceConfigInfo.getMinColorTemperature());
        setMaxColorTemperature(deviceConfigInfo.getMaxColorTemperature());
        setHaveGM(deviceConfigInfo.isHaveGM());
        setSupportRGBCW(deviceConfigInfo.isSupportRGBCW());
        setSupportHSI(deviceConfigInfo.isSupportHSI());
        setSupportDC(deviceConfigInfo.isSupportDC());
        setSupportGroup(deviceConfigInfo.isSupportGroup());
        setLightType(deviceConfigInfo.getLightType());
        setDeviceLightImageId(deviceConfigInfo.getDeviceLightImageId());
        setDeviceDarkImageId(deviceConfigInfo.getDeviceDarkImageId());
        setGroupLightImageId(deviceConfigInfo.getGroupLightImageId());
        setGroupDarkImageId(deviceConfigInfo.getGroupDarkImageId());
        setFirmwareUpdateMode(deviceConfigInfo.getFirmwareUpdateMode());
        setGelsClassify(deviceConfigInfo.getGelsClassify());
        setPixelEffectClassify(deviceConfigInfo.getPixelEffectClassify());
        setHaveEffectPicker(deviceConfigInfo.haveEffectPicker);
        setIntUnit(deviceConfigInfo.getIntUnit());
        setSupportDmxMode(deviceConfigInfo.isSupportDmxMode());
    }

    @Override
    public boolean equals(Object o) {
        // Comparing getClass results means a subclass instance never equals a plain
        // DeviceConfigInfo, even with the same lightType. A null argument returns false.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DeviceConfigInfo that = (DeviceConfigInfo) o;
        // Only lightType is compared, so two records with lightType 8 but different images or
        // flags are equal. List.contains and indexOf over ALL_CONFIGS therefore match any probe
        // that carries that lightType.
        return this.lightType == that.lightType;
    }

    public int getCommandType() {
        return commandType;
    }

    public int getConnectionType() {
        return connectionType;
    }

    /**
     * Reuses the cached Range while its bounds still equal the int fields, and otherwise builds a
     * new one. For example, a record made with 3200 and 5600 and then given
     * setMinColorTemperature(2700) sees the lower bound 3200 differ from 2700 and returns a fresh
     * [2700, 5600]. A second call returns that same instance.
     */
    public Range<Integer> getColorTemperatureRange() {
        // getLower and getUpper return Integer, so equals compares values against the autoboxed
        // int fields rather than object references.
        if (colorTemperatureRange == null || !colorTemperatureRange.getLower().equals(minColorTemperature) || !colorTemperatureRange.getUpper().equals(maxColorTemperature)) {
            colorTemperatureRange = new Range<>(minColorTemperature, maxColorTemperature);
        }
        return colorTemperatureRange;
    }

    public int getDeviceClassify() {
        return deviceClassify;
    }

    public int getDeviceDarkImageId() {
        return deviceDarkImageId;
    }

    public int getDeviceLightImageId() {
        return deviceLightImageId;
    }

    public int getFanModeType() {
        return fanModeType;
    }

    public int getFirmwareUpdateMode() {
        return firmwareUpdateMode;
    }

    public int getGelsClassify() {
        return gelsClassify;
    }

    public int getGroupDarkImageId() {
        return groupDarkImageId;
    }

    public int getGroupLightImageId() {
        return groupLightImageId;
    }

    /**
     * Returns configId, which no constructor sets, so table records report 0.
     */
    public int getId() {
        return configId;
    }

    public int getIntUnit() {
        return intUnit;
    }

    public int getLightType() {
        return lightType;
    }

    public int getMaxColorTemperature() {
        return maxColorTemperature;
    }

    public int getMinColorTemperature() {
        return minColorTemperature;
    }

    public int getPixelEffectClassify() {
        return pixelEffectClassify;
    }

    public int getSceneClassify() {
        return sceneClassify;
    }

    /**
     * Uses lightType only, matching equals. Objects.hash with a single value yields 31 plus the
     * value's hash, so lightType 8 hashes to 39. The method is final, so subclasses cannot
     * override it.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(lightType);
    }

    /**
     * Strict comparison: 3200 and 5600 give true, while 5600 and 5600 or 0 and 0 give false. It
     * reads the int fields, not the cached Range.
     */
    public boolean isHaveCct() {
        return minColorTemperature < maxColorTemperature;
    }

    public boolean isHaveEffectPicker() {
        return haveEffectPicker;
    }

    public boolean isHaveGM() {
        return haveGM;
    }

    public boolean isSupportDC() {
        return supportDC;
    }

    public boolean isSupportDmxMode() {
        return supportDmxMode;
    }

    public boolean isSupportFanMode() {
        return supportFanMode;
    }

    public boolean isSupportGroup() {
        return supportGroup;
    }

    public boolean isSupportHSI() {
        return supportHSI;
    }

    public boolean isSupportRGBCW() {
        return supportRGBCW;
    }

    public boolean isSupportXY() {
        return supportXY;
    }

    public void setCommandType(int commandType) {
        this.commandType = commandType;
    }

    public void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    public void setDeviceClassify(int deviceClassify) {
        this.deviceClassify = deviceClassify;
    }

    public void setDeviceDarkImageId(int deviceDarkImageId) {
        this.deviceDarkImageId = deviceDarkImageId;
    }

    public void setDeviceLightImageId(int deviceLightImageId) {
        this.deviceLightImageId = deviceLightImageId;
    }

    public void setFirmwareUpdateMode(int firmwareUpdateMode) {
        this.firmwareUpdateMode = firmwareUpdateMode;
    }

    public void setGelsClassify(int gelsClassify) {
        this.gelsClassify = gelsClassify;
    }

    public void setGroupDarkImageId(int groupDarkImageId) {
        this.groupDarkImageId = groupDarkImageId;
    }

    public void setGroupLightImageId(int groupLightImageId) {
        this.groupLightImageId = groupLightImageId;
    }

    public void setHaveEffectPicker(boolean haveEffectPicker) {
        this.haveEffectPicker = haveEffectPicker;
    }

    public void setHaveGM(boolean haveGM) {
        this.haveGM = haveGM;
    }

    public void setId(int id) {
        this.configId = id;
    }

    public void setIntUnit(int intUnit) {
        this.intUnit = intUnit;
    }

    public void setLightType(int lightType) {
        this.lightType = lightType;
    }

    public void setMaxColorTemperature(int maxColorTemperature) {
        this.maxColorTemperature = maxColorTemperature;
    }

    public void setMinColorTemperature(int minColorTemperature) {
        this.minColorTemperature = minColorTemperature;
    }

    public void setPixelEffectClassify(int pixelEffectClassify) {
        this.pixelEffectClassify = pixelEffectClassify;
    }

    public void setSceneClassify(int sceneClassify) {
        this.sceneClassify = sceneClassify;
    }

    public void setSupportDC(boolean supportDC) {
        this.supportDC = supportDC;
    }

    public void setSupportDmxMode(boolean supportDmxMode) {
        this.supportDmxMode = supportDmxMode;
    }

    public void setSupportFanMode(boolean supportFanMode) {
        this.supportFanMode = supportFanMode;
    }

    public void setSupportGroup(boolean supportGroup) {
        this.supportGroup = supportGroup;
    }

    public void setSupportHSI(boolean supportHSI) {
        this.supportHSI = supportHSI;
    }

    public void setSupportRGBCW(boolean supportRGBCW) {
        this.supportRGBCW = supportRGBCW;
    }

    public void setSupportXY(boolean supportXY) {
        this.supportXY = supportXY;
    }

    @Override
    @NonNull
    public String toString() {
        // Prints the cached range field as stored. It shows null on a default-constructed record
        // before the getter has run, and it can differ from the min and max printed after it until
        // the getter rebuilds it.
        return "DeviceConfigInfo{" +
                "id=" + configId +
                ", deviceClassify=" + deviceClassify +
                ", connectionType=" + connectionType +
                ", sceneClassify=" + sceneClassify +
                ", commandType=" + commandType +
                ", colorTemperatureRange=" + colorTemperatureRange +
                ", minColorTemperature=" + minColorTemperature +
                ", maxColorTemperature=" + maxColorTemperature +
                ", haveGM=" + haveGM +
                ", supportRGBCW=" + supportRGBCW +
                ", supportHSI=" + supportHSI +
                ", supportDC=" + supportDC +
                ", supportFanMode=" + supportFanMode +
                ", fanModeType=" + fanModeType +
                ", supportXY=" + supportXY +
                ", supportGroup=" + supportGroup +
                ", isHaveEffectPicker=" + haveEffectPicker +
                ", lightType=" + lightType +
                ", deviceLightImageId=" + deviceLightImageId +
                ", deviceDarkImageId=" + deviceDarkImageId +
                ", groupLightImageId=" + groupLightImageId +
                ", groupDarkImageId=" + groupDarkImageId +
                ", firmwareUpdateMode=" + firmwareUpdateMode +
                ", gelsClassify=" + gelsClassify +
                ", pixelEffectClassify=" + pixelEffectClassify +
                ", intUnit=" + intUnit +
                ", supportDmxMode=" + supportDmxMode +
                '}';
    }

    /**
     * A non-zero type forces supportFanMode to true, while zero stores 0 and leaves the flag as it
     * was. A record ends with a non-zero type and the flag off only if setSupportFanMode(false) is
     * called after this.
     */
    public void setFanModeType(int fanModeType) {
        this.fanModeType = fanModeType;
        if (fanModeType != 0) {
            this.supportFanMode = true;
        }
    }

    /**
     * The base constructor that every other overload chains to. It builds the Range eagerly, so
     * the minimum must not exceed the maximum or Range throws IllegalArgumentException. Fields it
     * does not take keep their declared defaults: firmwareUpdateMode, gels, pixel, intUnit,
     * fanModeType and configId at 0, and the RGBCW, DC, fan, XY, effect picker and DMX flags
     * false.
     */
    public DeviceConfigInfo(int lightType, int deviceClassify, int connectionType, int sceneClassify, int minColorTemperature, int maxColorTemperature, int commandType, boolean haveGM, boolean supportHSI, boolean supportGroup, @DrawableRes int deviceLightImageId, @DrawableRes int deviceDarkImageId, @DrawableRes int groupLightImageId, @DrawableRes int groupDarkImageId) {
        this.lightType = lightType;
        this.deviceClassify = deviceClassify;
        this.connectionType = connectionType;
        this.sceneClassify = sceneClassify;
        this.minColorTemperature = minColorTemperature;
        this.maxColorTemperature = maxColorTemperature;
        this.colorTemperatureRange = new Range<>(minColorTemperature, maxColorTemperature);
        this.commandType = commandType;
        this.haveGM = haveGM;
        this.supportHSI = supportHSI;
        this.supportGroup = supportGroup;
        this.deviceLightImageId = deviceLightImageId;
        this.deviceDarkImageId = deviceDarkImageId;
        this.groupLightImageId = groupLightImageId;
        this.groupDarkImageId = groupDarkImageId;
    }

    /**
     * Takes gelsClassify and pixelEffectClassify as the 15th and 16th arguments. A call ending in
     * two ints binds here, while one ending in an int and a boolean binds to the next overload.
     * firmwareUpdateMode and supportRGBCW stay at their defaults.
     */
    public DeviceConfigInfo(int lightType, int deviceClassify, int connectionType, int sceneClassify, int minColorTemperature, int maxColorTemperature, int commandType, boolean haveGM, boolean supportHSI, boolean supportGroup, @DrawableRes int deviceLightImageId, @DrawableRes int deviceDarkImageId, @DrawableRes int groupLightImageId, @DrawableRes int groupDarkImageId, int gelsClassify, int pixelEffectClassify) {
        this(lightType, deviceClassify, connectionType, sceneClassify, minColorTemperature, maxColorTemperature, commandType, haveGM, supportHSI, supportGroup, deviceLightImageId, deviceDarkImageId, groupLightImageId, groupDarkImageId);
        this.gelsClassify = gelsClassify;
        this.pixelEffectClassify = pixelEffectClassify;
    }

    /**
     * Adds firmwareUpdateMode and supportRGBCW to the base fields. Every 16-argument entry in the
     * table resolves here because its last argument is a boolean literal.
     */
    public DeviceConfigInfo(int lightType, int deviceClassify, int connectionType, int sceneClassify, int minColorTemperature, int maxColorTemperature, int commandType, boolean haveGM, boolean supportHSI, boolean supportGroup, @DrawableRes int deviceLightImageId, @DrawableRes int deviceDarkImageId, @DrawableRes int groupLightImageId, @DrawableRes int groupDarkImageId, int firmwareUpdateMode, boolean supportRGBCW) {
        this(lightType, deviceClassify, connectionType, sceneClassify, minColorTemperature, maxColorTemperature, commandType, haveGM, supportHSI, supportGroup, deviceLightImageId, deviceDarkImageId, groupLightImageId, groupDarkImageId);
        this.firmwareUpdateMode = firmwareUpdateMode;
        this.supportRGBCW = supportRGBCW;
    }

    /**
     * Chains through the firmware overload and then stores the two classify codes. A call ending
     * in (2, true, 1, 1) therefore yields firmware 2, RGBCW true, gels 1 and pixel 1.
     */
    public DeviceConfigInfo(int lightType, int deviceClassify, int connectionType, int sceneClassify, int minColorTemperature, int maxColorTemperature, int commandType, boolean haveGM, boolean supportHSI, boolean supportGroup, @DrawableRes int deviceLightImageId, @DrawableRes int deviceDarkImageId, @DrawableRes int groupLightImageId, @DrawableRes int groupDarkImageId, int firmwareUpdateMode, boolean supportRGBCW, int gelsClassify, int pixelEffectClassify) {
        this(lightType, deviceClassify, connectionType, sceneClassify, minColorTemperature, maxColorTemperature, commandType, haveGM, supportHSI, supportGroup, deviceLightImageId, deviceDarkImageId, groupLightImageId, groupDarkImageId, firmwareUpdateMode, supportRGBCW);
        this.gelsClassify = gelsClassify;
        this.pixelEffectClassify = pixelEffectClassify;
    }

    /**
     * The 18-argument form plus haveEffectPicker. All three extra fields are assigned directly
     * after the chained call, so none of them triggers a setter side effect.
     */
    public DeviceConfigInfo(int lightType, int deviceClassify, int connectionType, int sceneClassify, int minColorTemperature, int maxColorTemperature, int commandType, boolean haveGM, boolean supportHSI, boolean supportGroup, @DrawableRes int deviceLightImageId, @DrawableRes int deviceDarkImageId, @DrawableRes int groupLightImageId, @DrawableRes int groupDarkImageId, int firmwareUpdateMode, boolean supportRGBCW, int gelsClassify, int pixelEffectClassify, boolean haveEffectPicker) {
        this(lightType, deviceClassify, connectionType, sceneClassify, minColorTemperature, maxColorTemperature, commandType, haveGM, supportHSI, supportGroup, deviceLightImageId, deviceDarkImageId, groupLightImageId, groupDarkImageId, firmwareUpdateMode, supportRGBCW);
        this.haveEffectPicker = haveEffectPicker;
        this.gelsClassify = gelsClassify;
        this.pixelEffectClassify = pixelEffectClassify;
    }

    /**
     * Chains through the 18-argument form and then writes supportDC, supportFanMode and supportXY
     * directly. fanModeType is not touched, so a record built with supportFanMode true keeps type
     * 0 until setFanModeType is called. A false flag is turned on later only by a non-zero type or
     * by setSupportFanMode.
     */
    public DeviceConfigInfo(int lightType, int deviceClassify, int connectionType, int sceneClassify, int minColorTemperature, int maxColorTemperature, int commandType, boolean haveGM, boolean supportHSI, boolean supportGroup, @DrawableRes int deviceLightImageId, @DrawableRes int deviceDarkImageId, @DrawableRes int groupLightImageId, @DrawableRes int groupDarkImageId, int firmwareUpdateMode, boolean supportRGBCW, int gelsClassify, int pixelEffectClassify, boolean supportDC, boolean supportFanMode, boolean supportXY) {
        this(lightType, deviceClassify, connectionType, sceneClassify, minColorTemperature, maxColorTemperature, commandType, haveGM, supportHSI, supportGroup, deviceLightImageId, deviceDarkImageId, groupLightImageId, groupDarkImageId, firmwareUpdateMode, supportRGBCW, gelsClassify, pixelEffectClassify);
        this.supportDC = supportDC;
        this.supportFanMode = supportFanMode;
        this.supportXY = supportXY;
    }


}
