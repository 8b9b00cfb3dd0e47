/*
 * Answers capability and display questions about lights by device type, by MAC address or by group
 * id, mostly by reading one stored configuration row per device type from the local database
 * through DBFlow. MAC overloads resolve the device through LightDataHelper and then defer to the
 * type-based method. Group methods first collect the signed-in user's devices in the group, reduce
 * them to distinct types, and query the rows for those types that allow grouping.
 * initDeviceConfigInfo seeds or refreshes the rows from the built-in DeviceConfigInfo.ALL_CONFIGS
 * list, and the image and battery helpers read that list or fixed type lists instead of the
 * database.
 */
package unnamed;

import android.util.Range;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import soldafen.nginx.annularlight.App;

/**
 * 获取灯具配置信息的辅助类
 */

public class DeviceConfigUtil {

    public static boolean enabled = true;

    public DeviceConfigUtil() {
    }

    /**
     * Returns the first stored row whose lightType equals the type, or null when none is stored,
     * for example before initDeviceConfigInfo's transaction has run; most type-based helpers below
     * turn that null into a fixed fallback value.
     */
    public static DeviceConfigInfo getConfig(int deviceType) {
        return SQLite.select().from(DeviceConfigInfo.class)
                .where(DeviceConfigInfoAdapter_Table.lightType.eq(deviceType)).querySingle();
    }

    /**
     * Null covers two cases: no stored device has this MAC, or the device's type has no
     * configuration row.
     */
    public static DeviceConfigInfo getConfig(String mac) {
        LightDevice2 device = LightDataHelper.getDeviceByMac(mac);
        if (device == null) {
            return null;
        }
        return getConfig(device.getDeviceType());
    }

    /**
     * 取分组内设备类型对应的、支持分组的配置
     */
    private static List<DeviceConfigInfo> getConfigListByGroup(List<LightDevice2> devices) {
        // Duplicate types collapse in the set, so the query gets one OR term per distinct type and
        // the result holds configuration rows, not one entry per device; counting callers such as
        // getGroupCCTState therefore count types.
        Set<Integer> deviceTypes = new HashSet<>();
        for (LightDevice2 device : devices) {
            deviceTypes.add(device.getDeviceType());
        }
        OperatorGroup operatorGroup = OperatorGroup.clause();
        for (Integer deviceType : deviceTypes) {
            operatorGroup.or(DeviceConfigInfoAdapter_Table.lightType.eq(deviceType));
        }
        // Rows with supportGroup false are dropped, so a type that cannot be grouped, or has no
        // row at all, has no influence on any group answer built from this list.
        return SQLite.select().from(DeviceConfigInfo.class).where(operatorGroup)
                .and(DeviceConfigInfoAdapter_Table.supportGroup.eq(true)).queryList();
    }

    /**
     * 当前用户下属于该分组的设备
     */
    private static List<LightDevice2> getGroupDeviceListById(int groupId) {
        // Membership is filtered in memory: the query narrows to devices stored under the
        // signed-in user's email, then each device's group id list is checked, so
        // App.getInstance().user must be set before any group method runs.
        List<LightDevice2> allDevices = SQLite.select().from(LightDevice2.class)
                .where(LightDevice2_Table.email.eq(App.getInstance().user.getEmail())).queryList();
        List<LightDevice2> devices = new ArrayList<>();
        for (LightDevice2 device : allDevices) {
            if (device.getGroupIdInts().contains(groupId)) {
                devices.add(device);
            }
        }
        return devices;
    }

    /**
     * 将内置配置写入数据库，已存在的则更新
     */
    public static void initDeviceConfigInfo() {
        // Runs asynchronously on DBFlow's transaction queue, so the method returns before any row
        // is written and a read made right after the call can still see the old values; an error
        // is only logged, not rethrown.
        FlowManager.getDatabase(ConfigInfoDataBase.class).beginTransactionAsync(wrapper -> {
            for (DeviceConfigInfo config : DeviceConfigInfo.ALL_CONFIGS) {
                DeviceConfigInfo stored = SQLite.select().from(DeviceConfigInfo.class)
                        .where(DeviceConfigInfoAdapter_Table.lightType.eq(config.getLightType())).querySingle();
                // A type that already has a row keeps that row: it is refreshed through copy from
                // the built-in entry and updated in place, and only types with no stored row are
                // inserted.
                if (stored != null) {
                    stored.copy(config);
                    stored.update(wrapper);
                    continue;
                }
                config.save(wrapper);
            }
        }).error((transaction, error) -> LogUtils.e(error.getMessage())).execute();
    }

    /**
     * 0 is the fallback when the type has no stored row.
     */
    public static int getCommandType(int deviceType) {
        DeviceConfigInfo info = getConfig(deviceType);
        if (info == null) {
            return 0;
        }
        return info.getCommandType();
    }

    /**
     * Also 0 when no row is stored.
     */
    public static int getFirmwareUpdateMode(int deviceType) {
        DeviceConfigInfo info = getConfig(deviceType);
        if (info == null) {
            return 0;
        }
        return info.getFirmwareUpdateMode();
    }

    /**
     * Determines whether we support the DC mode
     *
     * @param deviceType
     */
    public static boolean supportDC(int deviceType) {
        DeviceConfigInfo info = getConfig(deviceType);
        return info != null && info.isSupportDC();
    }

    /**
     * An unknown type is classified as 3, not 0; the ring-light checks further down treat classify
     * 1 as a ring light and isRealLEDLight uses 2.
     */
    public static int getDeviceClassify(int deviceType) {
        DeviceConfigInfo info = getConfig(deviceType);
        if (info == null) {
            return 3;
        }
        return info.getDeviceClassify();
    }

    public static boolean supportFanMode(int deviceType) {
        DeviceConfigInfo info = getConfig(deviceType);
        return info != null && info.isSupportFanMode();
    }

    public static int getFanModeType(int deviceType) {
        DeviceConfigInfo info = getConfig(deviceType);
        if (info == null) {
            return 1;
        }
        // A stored row that enables fan mode but holds type 0 is repaired from the built-in list:
        // the loop keeps the last built-in entry with the same lightType, and a nonzero value is
        // written back and saved so later calls skip this path. For example stored 0 and built-in
        // 2 saves 2 and returns 2; if the built-in entry also holds 0 nothing is saved and the
        // result is 1.
        if (info.isSupportFanMode() && info.getFanModeType() == 0) {
            int type = 0;
            for (DeviceConfigInfo config : DeviceConfigInfo.ALL_CONFIGS) {
                if (config.getLightType() == info.getLightType()) {
                    type = config.getFanModeType();
                }
            }
            if (type != 0) {
                info.setFanModeType(type);
                info.save();
            }
        }
        // 0 is never returned: an unset type reads as 1, the same value used when the type has no
        // row.
        return info.getFanModeType() != 0 ? info.getFanModeType() : 1;
    }

    public static boolean supportEffcetPicker(int deviceType) {
        DeviceConfigInfo info = getConfig(deviceType);
        return info != null && info.isHaveEffectPicker();
    }

    /**
     * Unknown types default to connection type 1.
     */
    public static int getConnectionType(int deviceType) {
        DeviceConfigInfo info = getConfig(deviceType);
        if (info == null) {
            return 1;
        }
        return info.getConnectionType();
    }

    public static boolean haveCCT(int deviceType) {
        DeviceConfigInfo info = getConfig(deviceType);
        return info != null && info.isHaveCct();
    }

    /**
     * Determines whether we have this device G/M
     *
     * @param deviceType
     */
    public static boolean haveGM(int deviceType) {
        DeviceConfigInfo info = getConfig(deviceType);
        return info != null && info.isHaveGM();
    }

    /**
     * Like every MAC overload here, an unknown MAC gives the negative answer without querying the
     * configuration table.
     */
    public static boolean haveGM(String mac) {
        LightDevice2 device = LightDataHelper.getDeviceByMac(mac);
        if (device == null) {
            return false;
        }
        return haveGM(device.getDeviceType());
    }


    /**
     * Determines whether we support the HSI mode
     *
     * @param deviceType
     * @return
     */
    public static boolean supportHSI(int deviceType) {
        DeviceConfigInfo info = getConfig(deviceType);
        return info != null && info.isSupportHSI();
    }

    /**
     * 是否支持 RGB + CW 的模式
     *
     * @param deviceType 设备类型
     * @return 这个设备是否支持
     */
    public static boolean supportRGBCW(int deviceType) {
        DeviceConfigInfo configInfo = getConfig(deviceType);
        return configInfo != null && configInfo.isSupportRGBCW();
    }

    /**
     * if support XY mode
     */
    public static boolean supportXY(int deviceType) {
        // A type with no row reports no XY support.
        DeviceConfigInfo configInfo = getConfig(deviceType);
        return configInfo != null && configInfo.isSupportXY();
    }

    /**
     * A type with no row cannot be grouped; the same supportGroup column filters every
     * database-backed group query below.
     */
    public static boolean supportGroup(int deviceType) {
        DeviceConfigInfo configInfo = getConfig(deviceType);
        if (configInfo == null) {
            return false;
        }
        return configInfo.isSupportGroup();
    }

    /**
     * if support DIY
     */
    public static boolean supportDIY(String mac) {
        // Decided by LightDeviceNames' type lists, not by the stored rows, so initDeviceConfigInfo
        // has no effect on this answer.
        LightDevice2 device = LightDataHelper.getDeviceByMac(mac);
        if (device == null) {
            return false;
        }
        return !LightDeviceNames.isNotSupportDIY(device.getDeviceType());
    }

    /**
     * if support RGBW
     */
    public static boolean supportRGBW(String mac) {
        // Also decided by LightDeviceNames rather than the stored rows; an unknown MAC gives
        // false.
        LightDevice2 device = LightDataHelper.getDeviceByMac(mac);
        if (device == null) {
            return false;
        }
        return LightDeviceNames.isSupportRGBW(device.getDeviceType());
    }


    /**
     * Returns the row's intUnit, or 0 when the type has no row; getGroupIntTypeNum treats an
     * intUnit of 0 as the rejecting value.
     */
    public static int intTypeNum(int deviceType) {
        DeviceConfigInfo info = getConfig(deviceType);
        if (info != null) {
            return info.getIntUnit();
        }
        return 0;
    }

    public static int intType(String mac) {
        LightDevice2 device = LightDataHelper.getDeviceByMac(mac);
        if (device == null) {
            return 0;
        }
        return intTypeNum(device.getDeviceType());
    }

    public static boolean supportHSI(String mac) {
        LightDevice2 device = LightDataHelper.getDeviceByMac(mac);
        if (device == null) {
            return false;
        }
        return supportHSI(device.getDeviceType());
    }

    public static boolean supportRGBCW(String mac) {
        LightDevice2 device = LightDataHelper.getDeviceByMac(mac);
        if (device == null) {
            return false;
        }
        return supportRGBCW(device.getDeviceType());
    }

    public static boolean supportXY(String mac) {
        LightDevice2 device = LightDataHelper.getDeviceByMac(mac);
        if (device == null) {
            return false;
        }
        return supportXY(device.getDeviceType());
    }

    /**
     * Decided from two fixed type codes with no database read, so a type that should report this
     * must be added here, not only to the configuration rows.
     */
    public static boolean supportDmxMode(int deviceType) {
        return deviceType == 96 || deviceType == 0xd0;
    }

    /**
     * 是否支持EffectPicker
     *
     * @param mac 设备mac
     * @return true 支持
     */
    public static boolean isHaveEffectPicker(String mac) {
        // Same answer as supportEffcetPicker for the device's type, reached through
        // getEffectPickerType.
        LightDevice2 device = LightDataHelper.getDeviceByMac(mac);
        if (device == null) {
            return false;
        }
        return getEffectPickerType(device.getDeviceType());
    }

    public static boolean getGroupSupportHSI(int groupID) {
        // An empty group reports no HSI support.
        List<LightDevice2> devices = getGroupDeviceListById(groupID);
        if (devices.isEmpty()) {
            return false;
        }
        Set<Integer> deviceTypes = new HashSet<>();
        for (LightDevice2 device : devices) {
            deviceTypes.add(device.getDeviceType());
        }
        OperatorGroup operatorGroup = OperatorGroup.clause();
        for (Integer deviceType : deviceTypes) {
            operatorGroup.or(DeviceConfigInfoAdapter_Table.lightType.eq(deviceType));
        }
        // 只要存在一个设备是不支持hsi的 就不显示hsi功能
        List<DeviceConfigInfo> configInfo = SQLite.select().from(DeviceConfigInfo.class)
                .where(operatorGroup).and(DeviceConfigInfoAdapter_Table.supportGroup.eq(true)).and(DeviceConfigInfoAdapter_Table.supportHSI.eq(false))
                .queryList();
        // The query asks for group-supporting rows that lack HSI, so an empty result means
        // support: types A and B whose rows both have supportHSI true give true, and one row with
        // false among them gives false. Types without a row, or with supportGroup false, cannot
        // block the result.
        return configInfo.isEmpty();
    }

    public static boolean getGroupSupportRGBCW(int groupID) {
        List<LightDevice2> devices = getGroupDeviceListById(groupID);
        if (devices.isEmpty()) {
            return false;
        }
        Set<Integer> deviceTypes = new HashSet<>();
        for (LightDevice2 device : devices) {
            deviceTypes.add(device.getDeviceType());
        }
        OperatorGroup operatorGroup = OperatorGroup.clause();
        for (Integer deviceType : deviceTypes) {
            operatorGroup.or(DeviceConfigInfoAdapter_Table.lightType.eq(deviceType));
        }
        // 只要存在一个设备是不支持rgbcw的 就不显示rgbcw功能
        List<DeviceConfigInfo> configInfo = SQLite.select().from(DeviceConfigInfo.class)
                .where(operatorGroup).and(DeviceConfigInfoAdapter_Table.supportGroup.eq(true)).and(DeviceConfigInfoAdapter_Table.supportRGBCW.eq(false))
                .queryList();
        // Same all-members rule as getGroupSupportHSI, applied to supportRGBCW; an empty group
        // gives false.
        return configInfo.isEmpty();
    }

    public static boolean getGroupSupportDC(int groupID) {
        List<LightDevice2> devices = getGroupDeviceListById(groupID);
        if (devices.isEmpty()) {
            return false;
        }
        Set<Integer> deviceTypes = new HashSet<>();
        for (LightDevice2 device : devices) {
            deviceTypes.add(device.getDeviceType());
        }
        OperatorGroup operatorGroup = OperatorGroup.clause();
        for (Integer deviceType : deviceTypes) {
            operatorGroup.or(DeviceConfigInfoAdapter_Table.lightType.eq(deviceType));
        }
        // 只要存在一个设备是不支持dc的 就不显示dc功能
        List<DeviceConfigInfo> configInfo = SQLite.select().from(DeviceConfigInfo.class)
                .where(operatorGroup).and(DeviceConfigInfoAdapter_Table.supportGroup.eq(true)).and(DeviceConfigInfoAdapter_Table.supportDC.eq(false))
                .queryList();
        // Same all-members rule, applied to supportDC.
        return configInfo.isEmpty();
    }

    public static boolean getGroupSupportXY(int groupID) {
        List<LightDevice2> devices = getGroupDeviceListById(groupID);
        if (devices.isEmpty()) {
            return false;
        }
        Set<Integer> deviceTypes = new HashSet<>();
        for (LightDevice2 device : devices) {
            deviceTypes.add(device.getDeviceType());
        }
        OperatorGroup operatorGroup = OperatorGroup.clause();
        for (Integer deviceType : deviceTypes) {
            operatorGroup.or(DeviceConfigInfoAdapter_Table.lightType.eq(deviceType));
        }
        // 只要存在一个设备是不支持xy的 就不显示xy功能
        List<DeviceConfigInfo> configInfo = SQLite.select().from(DeviceConfigInfo.class)
                .where(operatorGroup).and(DeviceConfigInfoAdapter_Table.supportGroup.eq(true)).and(DeviceConfigInfoAdapter_Table.supportXY.eq(false))
                .queryList();
        // Same all-members rule, applied to supportXY.
        return configInfo.isEmpty();
    }

    public static Range<Integer> getDeviceCCTRange(int deviceType) {
        DeviceConfigInfo info = getConfig(deviceType);
        // Null when the type has no row, with no default; the 3200–5600 default is only
        // substituted by the two wrappers below in their own early cases.
        return info != null ? info.getColorTemperatureRange() : null;
    }

    public static Range<Integer> getDeviceCCTRangeForType(int deviceType) {
        // Type 0 gets the default 3200–5600 range without a lookup; any other type without a row
        // still yields null.
        if (deviceType == 0) {
            return new Range<>(3200, 5600);
        }
        return getDeviceCCTRange(deviceType);
    }

    public static Range<Integer> getDeviceCCTRange(String mac) {
        LightDevice2 device = LightDataHelper.getDeviceByMac(mac);
        if (device == null) {
            // Only an unknown MAC gets the default; a known device whose type has no row returns
            // null through the type overload.
            return new Range<>(3200, 5600);
        }
        return getDeviceCCTRange(device.getDeviceType());
    }

    public static Range<Integer> getGroupCCTRange(int groupID) {
        List<LightDevice2> devices = getGroupDeviceListById(groupID);
        if (devices.isEmpty()) {
            return new Range<>(3200, 5600);
        }
        // 取所有配置色温范围的交集
        List<DeviceConfigInfo> configInfo = getConfigListByGroup(devices);
        if (!configInfo.isEmpty()) {
            // Folds the ranges with Range.intersect, so the group only offers temperatures every
            // group-supporting type accepts: 2700–6500 and 3200–5600 give 3200–5600.
            // android.util.Range.intersect throws IllegalArgumentException when two ranges do not
            // overlap, so disjoint configured ranges make this method throw.
            Range<Integer> targetRange = configInfo.get(0).getColorTemperatureRange();
            for (int i = 1; i < configInfo.size(); i++) {
                targetRange = targetRange.intersect(configInfo.get(i).getColorTemperatureRange());
            }
            return targetRange;
        } else {
            // A nonempty group whose types have no group-supporting row also gets 3200–5600.
            return new Range<>(3200, 5600);
        }
    }

    public static boolean haveCCT(String mac) {
        LightDevice2 device = LightDataHelper.getDeviceByMac(mac);
        if (device == null) {
            return false;
        }
        return haveCCT(device.getDeviceType());
    }

    /**
     * 分组的色温状态 2表示 所有都支持cct  0表示都不支持cct  1表示部分支持或无配置
     *
     * @param groupId gorupID
     * @return state
     */
    public static int getGroupCCTState(int groupId) {
        // An empty group gives 0, the same value as a group whose rows all lack CCT.
        List<LightDevice2> devices = getGroupDeviceListById(groupId);
        if (devices.isEmpty()) {
            return 0;
        }
        // 要变化的 只从这些设备里选取
        int haveCCT = 0;
        int noHaveCCT = 0;
        // Counts configuration rows, not devices: three lights of one CCT type plus one light of a
        // non-CCT type give haveCCT 1, noHaveCCT 1 and state 1. When no row qualifies both counts
        // stay 0 and the result is 1.
        List<DeviceConfigInfo> configInfos = getConfigListByGroup(devices);
        for (DeviceConfigInfo d : configInfos) {
            if (d.isHaveCct()) {
                haveCCT++;
            } else {
                noHaveCCT++;
            }
        }
        int status;
        if (haveCCT > 0 && noHaveCCT == 0) {
            status = 2;
        } else if (haveCCT == 0 && noHaveCCT > 0) {
            status = 0;
        } else {
            status = 1;
        }
        return status;
    }

    /**
     * 0 when no row is stored.
     */
    public static int getGELSClassify(int deviceType) {
        DeviceConfigInfo info = getConfig(deviceType);
        if (info == null) {
            return 0;
        }
        return info.getGelsClassify();
    }

    public static int getGELSClassify(String mac) {
        LightDevice2 device = LightDataHelper.getDeviceByMac(mac);
        if (device == null) {
            return 0;
        }
        return getGELSClassify(device.getDeviceType());
    }

    /**
     * 根据分组得到色纸分类
     *
     * @param groudId 分组ID
     * @return 实际功能
     */
    public static int getGroupGELSClassify(int groudId) {
        // An empty group returns 0, the same value as the mixed case below.
        List<LightDevice2> devices = getGroupDeviceListById(groudId);
        if (devices.isEmpty()) {
            return 0;
        }
        Set<Integer> deviceTypes = new HashSet<>();
        for (LightDevice2 device : devices) {
            deviceTypes.add(device.getDeviceType());
        }
        OperatorGroup operatorGroup = OperatorGroup.clause();
        for (Integer deviceType : deviceTypes) {
            operatorGroup.or(DeviceConfigInfoAdapter_Table.lightType.eq(deviceType));
        }
        // haveList holds group-supporting rows with gelsClassify 0 and allHaveList those with 1;
        // rows with any other value land in neither list.
        List<DeviceConfigInfo> haveList = SQLite.select().from(DeviceConfigInfo.class)
                .where(operatorGroup).and(DeviceConfigInfoAdapter_Table.gelsClassify.eq(0))
                .and(DeviceConfigInfoAdapter_Table.supportGroup.eq(true)).queryList();
        List<DeviceConfigInfo> allHaveList = SQLite.select().from(DeviceConfigInfo.class)
                .where(operatorGroup).and(DeviceConfigInfoAdapter_Table.gelsClassify.eq(1))
                .and(DeviceConfigInfoAdapter_Table.supportGroup.eq(true)).queryList();
        LogUtils.d(haveList.size(), allHaveList.size());
        boolean haveAll = !allHaveList.isEmpty();
        boolean have = !haveList.isEmpty();
        // Result: 1 when some type has 1 and none has 0; -1 when no type has 1, whatever else is
        // present; 0 when both 0 and 1 occur. For example rows with 1 and 2 give 1, and rows with
        // 0 and 2 give -1.
        if (haveAll && !have) {
            return 1;
        }
        if (!haveAll) {
            return -1;
        }
        return 0;
    }

    public static int getGroupGMState(int groupId) {
        List<LightDevice2> devices = getGroupDeviceListById(groupId);
        if (devices.isEmpty()) {
            return 0;
        }
        // 要变化的 只从这些设备里选取
        int haveCCT = 0;
        int noHaveCCT = 0;
        List<DeviceConfigInfo> configInfos = getConfigListByGroup(devices);
        for (DeviceConfigInfo d : configInfos) {
            if (d.isHaveGM()) {
                haveCCT++;
            } else {
                noHaveCCT++;
            }
        }
        // 2 only when at least one group-supporting row exists and every one has G/M; all other
        // cases, including no rows and an empty group, give 0. The counters keep the names haveCCT
        // and noHaveCCT but count isHaveGM.
        int status = 0;
        if (haveCCT > 0 && noHaveCCT == 0) {
            status = 2;// gm
        }
        return status;
    }

    /**
     * 是否有EffectPicker
     *
     * @param deviceType 设备类型
     * @return 有则返回true
     */
    public static boolean getEffectPickerType(int deviceType) {
        // False when the type has no row.
        DeviceConfigInfo configInfo = getConfig(deviceType);
        if (configInfo == null) {
            return false;
        }
        return configInfo.isHaveEffectPicker();
    }

    /**
     * True as soon as any group-supporting row has deviceClassify 1; haveRingLightByGroup computes
     * the same answer.
     */
    public static boolean getGroupHaveRing(int groudId) {
        List<LightDevice2> devices = getGroupDeviceListById(groudId);
        if (devices.isEmpty()) {
            return false;
        }
        List<DeviceConfigInfo> configInfo = getConfigListByGroup(devices);
        for (DeviceConfigInfo info : configInfo) {
            if (info.getDeviceClassify() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks every device, not distinct types, against LightDeviceNames' list; one listed member
     * makes the whole group report true.
     */
    public static boolean getGroupNotSupportRGB(int groudId) {
        List<LightDevice2> devices = getGroupDeviceListById(groudId);
        if (devices.isEmpty()) {
            return false;
        }
        for (LightDevice2 device : devices) {
            if (LightDeviceNames.isNotSupportRGB(device.getDeviceType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no devices the loop never runs and the result is false, so no separate empty check is
     * needed.
     */
    public static boolean getGroupNotSupportPicker(int groudId) {
        List<LightDevice2> devices = getGroupDeviceListById(groudId);
        for (LightDevice2 device : devices) {
            if (LightDeviceNames.isNotSupportPicker(device.getDeviceType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same any-member rule as getGroupNotSupportPicker, using the light-source library list.
     */
    public static boolean getGroupNotSupportLightSourceLib(int groudId) {
        List<LightDevice2> devices = getGroupDeviceListById(groudId);
        for (LightDevice2 device : devices) {
            if (LightDeviceNames.isNotSupportLightSourceLib(device.getDeviceType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same any-member rule, using the light-source match list.
     */
    public static boolean getGroupNotSupportLightSourceMatch(int groudId) {
        List<LightDevice2> devices = getGroupDeviceListById(groudId);
        for (LightDevice2 device : devices) {
            if (LightDeviceNames.isNotSupportLightSourceMatch(device.getDeviceType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same any-member rule, using the colour-temperature film list.
     */
    public static boolean getGroupNotSupportCCTFilm(int groudId) {
        List<LightDevice2> devices = getGroupDeviceListById(groudId);
        for (LightDevice2 device : devices) {
            if (LightDeviceNames.isNotSupportColorTemperatureFilm(device.getDeviceType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 组内所有配置的IntUnit都不为0时返回true
     *
     * @param groudId groudId
     */
    public static boolean getGroupIntTypeNum(int groudId) {
        // An empty group gives false, but a nonempty group with no group-supporting row gives true
        // because the loop has nothing to reject.
        List<LightDevice2> devices = getGroupDeviceListById(groudId);
        if (devices.isEmpty()) {
            return false;
        }
        List<DeviceConfigInfo> configInfo = getConfigListByGroup(devices);
        for (DeviceConfigInfo info : configInfo) {
            if (info.getIntUnit() == 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean haveRing(String mac) {
        LightDevice2 deviceByMac = LightDataHelper.getDeviceByMac(mac);
        // Answers from the type's isHaveCct flag, the same value haveCCT(String) returns for this
        // MAC.
        return deviceByMac != null && DeviceConfigUtil.haveCCT(deviceByMac.getDeviceType());
    }

    public static boolean isRealRingLight(int lightType) {
        // Loads every row with deviceClassify 1 and scans it in memory, so a type counts only when
        // its own stored row has classify 1; an empty table gives false.
        List<DeviceConfigInfo> configInfos = SQLite.select().from(DeviceConfigInfo.class)
                .where(DeviceConfigInfoAdapter_Table.deviceClassify.eq(1)).queryList();
        if (configInfos.isEmpty()) {
            return false;
        }
        for (DeviceConfigInfo info : configInfos) {
            if (info.getLightType() == lightType) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRealRingLight(String mac) {
        // Null, empty or whitespace-only MACs return false before any lookup.
        if (mac != null && !StringUtils.isTrimEmpty(mac)) {
            LightDevice2 device = LightDataHelper.getDeviceByMac(mac);
            if (device != null) {
                return isRealRingLight(device.getDeviceType());
            }
        }
        return false;
    }

    public static boolean isRealLEDLight(int lightType) {
        // Same scan as isRealRingLight for classify 2, with lightTypes 4 and 33 excluded in the
        // query, so those two types are never reported even when their rows have classify 2.
        List<DeviceConfigInfo> configInfos = SQLite.select().from(DeviceConfigInfo.class)
                .where(DeviceConfigInfoAdapter_Table.deviceClassify.eq(2))
                .and(DeviceConfigInfoAdapter_Table.lightType.notIn(4, 33)).queryList();
        if (configInfos.isEmpty()) {
            return false;
        }
        for (DeviceConfigInfo info : configInfos) {
            if (info.getLightType() == lightType) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every member must be on LightDeviceNames' MusicFx list; an empty group gives false.
     */
    public static boolean getGroupSupportMusicFx(int groudId) {
        List<LightDevice2> devices = getGroupDeviceListById(groudId);
        if (devices.isEmpty()) {
            return false;
        }
        for (LightDevice2 device : devices) {
            if (!LightDeviceNames.isSupportMusicFx(device.getDeviceType())) {
                return false;
            }
        }
        return true;
    }

    /**
     * There is no empty check here, so a group with no devices reports true, while
     * getGroupSupportMusicFx reports false for the same group.
     */
    public static boolean getGroupSupportRGBW(int groudId) {
        List<LightDevice2> devices = getGroupDeviceListById(groudId);
        for (LightDevice2 device : devices) {
            if (!LightDeviceNames.isSupportRGBW(device.getDeviceType())) {
                return false;
            }
        }
        return true;

    }

    /**
     * Same rule as getGroupHaveRing.
     */
    public static boolean haveRingLightByGroup(int groudId) {
        List<LightDevice2> devices = getGroupDeviceListById(groudId);
        if (devices.isEmpty()) {
            return false;
        }
        List<DeviceConfigInfo> configInfo = getConfigListByGroup(devices);
        for (DeviceConfigInfo d : configInfo) {
            if (d.getDeviceClassify() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any-member rule, the opposite of getGroupSupportHSI: one group-supporting row with
     * supportHSI true is enough, so one HSI type with one non-HSI type gives true here and false
     * there.
     */
    public static boolean haveSupportHSIByGroup(int groudId) {
        List<LightDevice2> devices = getGroupDeviceListById(groudId);
        Set<Integer> deviceTypes = new HashSet<>();
        for (LightDevice2 device : devices) {
            deviceTypes.add(device.getDeviceType());
        }
        OperatorGroup operatorGroup = OperatorGroup.clause();
        for (Integer deviceType : deviceTypes) {
            operatorGroup.or(DeviceConfigInfoAdapter_Table.lightType.eq(deviceType));
        }
        // 只要存在一个设备是 支持 hsi 模式 的 就返回true
        List<DeviceConfigInfo> configInfo = SQLite.select().from(DeviceConfigInfo.class).where(operatorGroup)
                .and(DeviceConfigInfoAdapter_Table.supportGroup.eq(true))
                .and(DeviceConfigInfoAdapter_Table.supportHSI.eq(true)).queryList();
        return !configInfo.isEmpty();
    }

    /**
     * Any-member rule on supportRGBCW, mirroring haveSupportHSIByGroup.
     */
    public static boolean haveSupportRGBCWByGroup(int groudId) {
        List<LightDevice2> devices = getGroupDeviceListById(groudId);
        Set<Integer> deviceTypes = new HashSet<>();
        for (LightDevice2 device : devices) {
            deviceTypes.add(device.getDeviceType());
        }
        OperatorGroup operatorGroup = OperatorGroup.clause();
        for (Integer deviceType : deviceTypes) {
            operatorGroup.or(DeviceConfigInfoAdapter_Table.lightType.eq(deviceType));
        }
        // 只要存在一个设备是 支持 CWRGB 模式 的 就返回true
        List<DeviceConfigInfo> configInfo = SQLite.select().from(DeviceConfigInfo.class).where(operatorGroup)
                .and(DeviceConfigInfoAdapter_Table.supportGroup.eq(true))
                .and(DeviceConfigInfoAdapter_Table.supportRGBCW.eq(true)).queryList();
        return !configInfo.isEmpty();
    }

    /**
     * Any-member rule on supportXY, mirroring haveSupportHSIByGroup.
     */
    public static boolean haveSupportXYByGroup(int groudId) {
        List<LightDevice2> devices = getGroupDeviceListById(groudId);
        Set<Integer> deviceTypes = new HashSet<>();
        for (LightDevice2 device : devices) {
            deviceTypes.add(device.getDeviceType());
        }
        OperatorGroup operatorGroup = OperatorGroup.clause();
        for (Integer deviceType : deviceTypes) {
            operatorGroup.or(DeviceConfigInfoAdapter_Table.lightType.eq(deviceType));
        }
        // 只要存在一个设备是 支持 XY 模式 的 就返回true
        List<DeviceConfigInfo> configInfo = SQLite.select().from(DeviceConfigInfo.class).where(operatorGroup)
                .and(DeviceConfigInfoAdapter_Table.supportGroup.eq(true))
                .and(DeviceConfigInfoAdapter_Table.supportXY.eq(true)).queryList();
        return !configInfo.isEmpty();
    }

    /**
     * 0 when no row is stored.
     */
    public static int getPixelEffectClassify(int deviceType) {
        DeviceConfigInfo info = getConfig(deviceType);
        if (info == null) {
            return 0;
        }
        return info.getPixelEffectClassify();
    }

    public static int getPixelEffectClassify(String mac) {
        LightDevice2 device = LightDataHelper.getDeviceByMac(mac);
        if (device == null) {
            return 0;
        }
        return getPixelEffectClassify(device.getDeviceType());
    }

    /**
     * 0 when no row is stored.
     */
    public static int getSceneClassify(int deviceType) {
        DeviceConfigInfo info = getConfig(deviceType);
        if (info == null) {
            return 0;
        }
        return info.getSceneClassify();
    }

    public static int getSceneClassify(String mac) {
        LightDevice2 device = LightDataHelper.getDeviceByMac(mac);
        if (device == null) {
            return 0;
        }
        return getSceneClassify(device.getDeviceType());
    }

    public static int getGroupPixelEffectClassify(int groupId) {
        List<LightDevice2> devices = getGroupDeviceListById(groupId);
        if (devices.isEmpty()) {
            return 0;
        }
        Set<Integer> deviceTypes = new HashSet<>();
        for (LightDevice2 device : devices) {
            deviceTypes.add(device.getDeviceType());
        }
        OperatorGroup operatorGroup = OperatorGroup.clause();
        for (Integer deviceType : deviceTypes) {
            operatorGroup.or(DeviceConfigInfoAdapter_Table.lightType.eq(deviceType));
        }
        // Four queries split the group-supporting rows by pixelEffectClassify 0, 1, 3 and 2 into
        // haveList, allList, normalList and minList; the flags below follow the lists, so haveAll
        // means class 0 exists, normal means 1, all means 3 and haveMin means 2.
        List<DeviceConfigInfo> haveList = SQLite.select().from(DeviceConfigInfo.class)
                .where(operatorGroup).and(DeviceConfigInfoAdapter_Table.pixelEffectClassify.eq(0))
                .and(DeviceConfigInfoAdapter_Table.supportGroup.eq(true)).queryList();
        List<DeviceConfigInfo> allList = SQLite.select().from(DeviceConfigInfo.class)
                .where(operatorGroup).and(DeviceConfigInfoAdapter_Table.pixelEffectClassify.eq(1))
                .and(DeviceConfigInfoAdapter_Table.supportGroup.eq(true)).queryList();
        List<DeviceConfigInfo> normalList = SQLite.select().from(DeviceConfigInfo.class)
                .where(operatorGroup).and(DeviceConfigInfoAdapter_Table.pixelEffectClassify.eq(3))
                .and(DeviceConfigInfoAdapter_Table.supportGroup.eq(true)).queryList();
        List<DeviceConfigInfo> minList = SQLite.select().from(DeviceConfigInfo.class)
                .where(operatorGroup).and(DeviceConfigInfoAdapter_Table.pixelEffectClassify.eq(2))
                .and(DeviceConfigInfoAdapter_Table.supportGroup.eq(true)).queryList();
        // Logs the class 0, 1 and 3 counts; minList's count is not logged.
        LogUtils.d(haveList.size(), allList.size(), normalList.size());
        boolean haveMin = !minList.isEmpty();
        boolean haveAll = !haveList.isEmpty();
        boolean normal = !allList.isEmpty();
        boolean all = !normalList.isEmpty();
        // Priority: any class 0 gives 0; class 2 gives 2 only when neither 1 nor 3 is present,
        // otherwise 0; then 1, then 3; no group-supporting row gives -1. For example classes 2 and
        // 1 give 0, classes 1 and 3 give 1, and class 3 alone gives 3.
        if (haveAll) {
            return 0;
        }
        if (haveMin) {
            return !normal && !all ? 2 : 0;
        }
        if (normal) {
            return 1;
        }
        if (all) {
            return 3;
        }
        return -1;
    }

    public static int getGroupSceneClassify(int groupId) {
        List<LightDevice2> devices = getGroupDeviceListById(groupId);
        if (devices.isEmpty()) {
            return 0;
        }
        Set<Integer> deviceTypes = new HashSet<>();
        for (LightDevice2 device : devices) {
            deviceTypes.add(device.getDeviceType());
        }
        OperatorGroup operatorGroup = OperatorGroup.clause();
        for (Integer deviceType : deviceTypes) {
            operatorGroup.or(DeviceConfigInfoAdapter_Table.lightType.eq(deviceType));
        }
        // Seven queries split the group-supporting rows by sceneClassify 0 to 6, one list per
        // value; each flag below is true when at least one member type has that value.
        List<DeviceConfigInfo> haveList = SQLite.select().from(DeviceConfigInfo.class)
                .where(operatorGroup).and(DeviceConfigInfoAdapter_Table.sceneClassify.eq(0))
                .and(DeviceConfigInfoAdapter_Table.supportGroup.eq(true)).queryList();
        List<DeviceConfigInfo> shotList = SQLite.select().from(DeviceConfigInfo.class)
                .where(operatorGroup).and(DeviceConfigInfoAdapter_Table.sceneClassify.eq(1))
                .and(DeviceConfigInfoAdapter_Table.supportGroup.eq(true)).queryList();
        List<DeviceConfigInfo> videoList = SQLite.select().from(DeviceConfigInfo.class)
                .where(operatorGroup).and(DeviceConfigInfoAdapter_Table.sceneClassify.eq(2))
                .and(DeviceConfigInfoAdapter_Table.supportGroup.eq(true)).queryList();
        List<DeviceConfigInfo> longList = SQLite.select().from(DeviceConfigInfo.class)
                .where(operatorGroup).and(DeviceConfigInfoAdapter_Table.sceneClassify.eq(3))
                .and(DeviceConfigInfoAdapter_Table.supportGroup.eq(true)).queryList();
        List<DeviceConfigInfo> normalList = SQLite.select().from(DeviceConfigInfo.class)
                .where(operatorGroup).and(DeviceConfigInfoAdapter_Table.sceneClassify.eq(4))
                .and(DeviceConfigInfoAdapter_Table.supportGroup.eq(true)).queryList();
        List<DeviceConfigInfo> minList = SQLite.select().from(DeviceConfigInfo.class)
                .where(operatorGroup).and(DeviceConfigInfoAdapter_Table.sceneClassify.eq(5))
                .and(DeviceConfigInfoAdapter_Table.supportGroup.eq(true)).queryList();
        List<DeviceConfigInfo> minList1 = SQLite.select().from(DeviceConfigInfo.class)
                .where(operatorGroup).and(DeviceConfigInfoAdapter_Table.sceneClassify.eq(6))
                .and(DeviceConfigInfoAdapter_Table.supportGroup.eq(true)).queryList();
        LogUtils.d(haveList.size(), shotList.size(), videoList.size(), longList.size(), normalList.size(), minList.size());
        boolean haveNone = !haveList.isEmpty();
        boolean haveShot = !shotList.isEmpty();
        boolean haveVideo = !videoList.isEmpty();
        boolean haveLong = !longList.isEmpty();
        boolean haveNormal = !normalList.isEmpty();
        boolean haveMin = !minList.isEmpty();
        boolean haveMin1 = !minList1.isEmpty();
        // Checks run in order and the first match wins: only 1 gives 1; 2 with optional 3 gives 2;
        // 4 with anything but 0 and 1 gives 4; only 3 gives 3; 5 with no 4 gives 5; 6 with
        // optional 3 gives 6, or 5 when 2 is also present; 0 with optional 6 gives 0. Any other
        // mix, such as 0 with 1, and no qualifying row at all give -1. Example: classes 2 and 6
        // give 5.
        if (haveShot && !haveNone && !haveVideo && !haveLong && !haveNormal && !haveMin && !haveMin1) {
            return 1;
        }
        if (haveVideo && !haveNone && !haveShot && !haveNormal && !haveMin && !haveMin1) {
            return 2;
        }
        if (!haveNone && !haveShot && haveNormal) {
            return 4;
        }
        if (!haveVideo && haveLong && !haveNone && !haveShot && !haveNormal && !haveMin && !haveMin1) {
            return 3;
        }
        if (!haveNone && !haveShot && haveMin && !haveNormal) {
            return 5;
        }
        if (!haveNone && !haveShot && !haveNormal && !haveMin && haveMin1) {
            return haveVideo ? 5 : 6;
        }
        if (haveNone && !haveShot && !haveVideo && !haveLong && !haveNormal && !haveMin) {
            return 0;
        }
        return -1;
    }


    @DrawableRes
    public static int getDeviceDarkImageId(int lightType) {
        // Reads the built-in ALL_CONFIGS list rather than the database, so it works before
        // initDeviceConfigInfo runs; the first matching lightType wins and an unknown type gets a
        // fixed fallback drawable.
        for (DeviceConfigInfo info : DeviceConfigInfo.ALL_CONFIGS) {
            if (info.getLightType() == lightType) {
                return info.getDeviceDarkImageId();
            }
        }
        return 2131624073;
    }


    @DrawableRes
    public static int getGroupLightImageId(int lightType) {
        // Same in-memory lookup as getDeviceDarkImageId, with its own fallback drawable.
        for (DeviceConfigInfo info : DeviceConfigInfo.ALL_CONFIGS) {
            if (info.getLightType() == lightType) {
                return info.getGroupLightImageId();
            }
        }
        return 2131624983;
    }

    @DrawableRes
    public static int getGroupDarkImageId(int lightType) {
        // Same in-memory lookup, with its own fallback drawable.
        for (DeviceConfigInfo info : DeviceConfigInfo.ALL_CONFIGS) {
            if (info.getLightType() == lightType) {
                return info.getGroupDarkImageId();
            }
        }
        return 2131624982;
    }

    @DrawableRes
    public static int getDeviceLightImageId(int lightType) {
        // Same in-memory lookup, with its own fallback drawable.
        for (DeviceConfigInfo info : DeviceConfigInfo.ALL_CONFIGS) {
            if (info.getLightType() == lightType) {
                return info.getDeviceLightImageId();
            }
        }
        return 2131623967;
    }


    @DrawableRes
    public static int getDeviceBatteryImageId(int batteryValue, int deviceType) {
        // Each tier splits 1–100 into buckets with an inclusive upper bound: three buckets cut at
        // 35 and 65, four at 25, 50 and 75, or five at steps of 20. For example a batteryFive type
        // at 45 matches 40 < 45 <= 60 and gets that tier's third drawable.
        if (batteryThree(deviceType)) {
            if (batteryValue > 0 && batteryValue <= 35) {
                return 2131623957;
            }
            if (batteryValue > 35 && batteryValue <= 65) {
                return 2131623958;
            }
            if (batteryValue > 65 && batteryValue <= 100) {
                return 2131623959;
            }
        } else if (batteryFour(deviceType)) {
            if (batteryValue > 0 && batteryValue <= 25) {
                return 2131623952;
            }
            if (batteryValue > 25 && batteryValue <= 50) {
                return 2131623953;
            }
            if (batteryValue > 50 && batteryValue <= 75) {
                return 2131623954;
            }
            if (batteryValue > 75 && batteryValue <= 100) {
                return 2131623955;
            }
        } else if (batteryFive(deviceType)) {
            if (0 < batteryValue && batteryValue <= 20) {
                return 2131623945;
            }
            if (20 < batteryValue && batteryValue <= 40) {
                // batteryFive's second to fifth buckets reuse the four drawables of batteryFour's
                // buckets, and only its lowest bucket has a drawable of its own.
                return 2131623952;
            }
            if (40 < batteryValue && batteryValue <= 60) {
                return 2131623953;
            }
            if (60 < batteryValue && batteryValue <= 80) {
                return 2131623954;
            }
            if (80 < batteryValue && batteryValue <= 100) {
                return 2131623955;
            }
        } else if (batteryFive2(deviceType)) {
            if (0 < batteryValue && batteryValue <= 20) {
                return 2131623947;
            }
            if (20 < batteryValue && batteryValue <= 40) {
                return 2131623948;
            }
            if (40 < batteryValue && batteryValue <= 60) {
                return 2131623949;
            }
            if (60 < batteryValue && batteryValue <= 80) {
                return 2131623950;
            }
            if (80 < batteryValue && batteryValue <= 100) {
                return 2131623951;
            }
        } else {
            // Types in no tier return here at once, so the 0 and 240 cases below only apply to
            // tiered types.
            return 2131623959;
        }
        // Reached only when a tiered type's value lies outside 1–100: 0 and 240 each map to their
        // own drawable, and any other value, such as 120 or -5, gets the same id as the tier's top
        // bucket.
        if (batteryValue == 0) {
            return 2131623946;
        } else if (batteryValue == 240) {
            return 2131623956;
        } else if (batteryFive(deviceType)) {
            return 2131623955;
        } else if (batteryFive2(deviceType)) {
            return 2131623951;
        } else if (batteryThree(deviceType)) {
            return 2131623959;
        } else if (batteryFour(deviceType)) {
            return 2131623955;
        } else {
            return 2131623959;
        }
    }

    // 以下设备状态标识
    public static boolean showBattery(int deviceType, String mac) {
        // Demo scenes never show a battery, whatever the type.
        if (App.getInstance().currentScene.isDemoScene()) {
            return false;
        }
        // The listed types are exactly the union of batteryThree, batteryFour, batteryFive and
        // batteryFive2, so each type shown here gets a tiered icon from getDeviceBatteryImageId;
        // keeping that match means adding a new battery type both here and to one tier.
        return deviceType == 20 ||
                deviceType == 34 ||
                deviceType == 202 ||
                deviceType == 19 ||
                deviceType == 56 ||
                deviceType == 8 ||
                deviceType == 85 ||
                deviceType == 96 ||
                deviceType == 26 ||
                deviceType == 42 ||
                deviceType == 59 ||
                deviceType == 115 ||
                deviceType == 95 ||
                deviceType == 50 ||
                deviceType == 101 ||
                deviceType == 206 ||
                deviceType == 106 ||
                deviceType == 223 ||
                deviceType == 228 ||
                deviceType == 64 ||
                deviceType == 218 ||
                deviceType == 40 ||
                deviceType == 69 ||
                deviceType == 100 ||
                deviceType == 65 ||
                deviceType == 18 ||
                deviceType == 43 ||
                deviceType == 71 ||
                deviceType == 88 ||
                deviceType == 62 ||
                deviceType == 21 ||
                deviceType == 90 ||
                deviceType == 112 ||
                deviceType == 16 ||
                deviceType == 108 ||
                deviceType == 104 ||
                deviceType == 243 ||
                deviceType == 245 ||
                deviceType == 246 ||
                deviceType == 247 ||
                deviceType == 248 ||
                deviceType == 251 ||
                deviceType == 252 ||
                deviceType == 253 ||
                deviceType == 254;
    }
    /**
     * Three-bucket tier; the four tier lists share no type, so the branch order in
     * getDeviceBatteryImageId does not change any result.
     */
    public static boolean batteryThree(int lightType) {
        return lightType == 100 ||
                lightType == 65 ||
                lightType == 69 ||
                lightType == 64 ||
                lightType == 218 ||
                lightType == 40;
    }

    /**
     * Four-bucket tier, whose drawables batteryFive also uses for its upper four buckets.
     */
    public static boolean batteryFour(int lightType) {
        return lightType == 20 ||
                lightType == 34 ||
                lightType == 202 ||
                lightType == 228 ||
                lightType == 26 ||
                lightType == 42 ||
                lightType == 206 ||
                lightType == 106 ||
                lightType == 223 ||
                lightType == 19 ||
                lightType == 56 ||
                lightType == 8 ||
                lightType == 85 ||
                lightType == 96 ||
                lightType == 18 ||
                lightType == 43 ||
                lightType == 71 ||
                lightType == 88 ||
                lightType == 62 ||
                lightType == 90 ||
                lightType == 112 ||
                lightType == 16 ||
                lightType == 108 ||
                lightType == 21 ||
                lightType == 104 ||
                lightType == 243 ||
                lightType == 245 ||
                lightType == 246 ||
                lightType == 251 ||
                lightType == 252 ||
                lightType == 253 ||
                lightType == 254;
    }
    /**
     * Five-bucket tier that shares four drawables with batteryFour.
     */
    public static boolean batteryFive(int lightType) {
        return lightType == 59 ||
                lightType == 115 ||
                lightType == 95 ||
                lightType == 50 ||
                lightType == 101;
    }
   /**
    * Five-bucket tier with five drawables of its own.
    */
   public static boolean batteryFive2(int lightType) {
        return lightType == 247 ||
                lightType == 248;
    }

}
