/*
 * DBFlow model holding one user light effect: owner, colour data as strings, comma-separated
 * device MACs and names, sync status, pin flags and origin flags. Apart from plain accessors,
 * countGroupType looks up the stored devices through LightDataHelper and classifies each one with
 * DeviceConfigUtil, then writes a group-type code. filter24GDeviceMacList returns the stored MACs
 * whose devices report connection type 1. isFromDemo gives the app's current scene priority over
 * the stored flag.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.db.DataSyncStatus;

/**
 * Description: 用户灯效
 */
public class UserLightEffect extends BaseModel {

    private int id;

    public String getCollectName() {
        return collectName;
    }

    public void setCollectName(String collectName) {
        this.collectName = collectName;
    }

    private String collectName;


    private String userEmail;


    private String oldColorEffect;


    private int type;

    public String getColorCct() {
        return colorCct;
    }

    public void setColorCct(String colorCct) {
        this.colorCct = colorCct;
    }

    /**
     * Kept as a string; this default lasts until setCctRange replaces it.
     */
    private String cctRange = "3200-5600";


    private String colorHsv;


    private String colorCct;


    private String colorEffect;


    private String rgbcwString;

    public String getDevicesName() {
        return devicesName;
    }

    public void setDevicesName(String deviceNames) {
        devicesName = deviceNames;
    }

    /**
     * Comma-separated. Both device lookups split it on commas, and each piece must equal a
     * device's MAC exactly to match.
     */
    private String devicesMac;

    private String devicesName;

    private long dataTime;


    private String groupType;


    private String effectString;

    private boolean effectTop;

    private long topTime;


    private long serverId;


    /**
     * New records start with the ADD sync code.
     */
    private int realStatus = DataSyncStatus.ADD.getCode();


    private boolean light;


    private int dmxType = 0;

    private String fromUser = null;


    private boolean fromDemo;

    public String getFirstFrameImage() {
        return firstFrameImage;
    }

    public void setFirstFrameImage(String firstFrameImage) {
        this.firstFrameImage = firstFrameImage;
    }


    private String firstFrameImage = null;

    public boolean isAi() {
        return ai;
    }

    public void setAi(boolean ai) {
        this.ai = ai;
    }

    private boolean ai = false;

    //实时处理组合, 如  n,1 / y,2
    public void countGroupType() {

        // Gets one code per device found: 0 or 2 for devices without HSI, and 1, 2 or 3 for HSI
        // devices with command type 0, 2 or 1.
        List<Integer> list = new ArrayList<>();
        // devicesMac must be non-null before this call, unlike filter24GDeviceMacList, which
        // checks for null.
        String[] mMacs = devicesMac.split(",");
        List<LightDevice2> list1 = LightDataHelper.getDeviceByMacList(Arrays.asList(mMacs));
        if (!list1.isEmpty()) {

            for (LightDevice2 gradientLight : list1) {
                LogUtils.e(gradientLight);
                for (String mMac : mMacs) {
                    // The break stops at the first matching MAC, so a MAC listed twice still adds
                    // only one code for its device.
                    if (gradientLight.getDeviceMac().equals(mMac)) {

                        if (!DeviceConfigUtil.supportHSI(gradientLight.getDeviceType())) {
                            if (DeviceConfigUtil.getCommandType(gradientLight.getDeviceType()) == 2) {
                                list.add(2);
                            } else {
                                list.add(0);
                            }
                        } else if (DeviceConfigUtil.getCommandType(gradientLight.getDeviceType()) == 0) {
                            list.add(1);
                        } else if (DeviceConfigUtil.getCommandType(gradientLight.getDeviceType()) == 2) {
                            list.add(2);
                        } else if (DeviceConfigUtil.getCommandType(gradientLight.getDeviceType()) == 1) {
                            list.add(3);
                        }
                        break;
                    }
                }
            }
        }

        // After the loop, diff is true only when the list is non-empty and every code equals the
        // first one; a single mismatch clears it and stops the loop.
        boolean diff = false;
        int last = 0;
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                last = list.get(i);
                diff = true;
            } else {
                if (last != list.get(i)) {
                    diff = false;
                    break;
                }
                last = list.get(i);
            }
        }
        // Example: two devices coded 2 and 2 give y,2.
        if (diff) {
            switch (last) {
                case 0:
                    setGroupType("y,0");
                    break;
                case 1:
                    setGroupType("y,1");
                    break;
                case 2:
                    setGroupType("y,2");
                    break;
                case 3:
                    setGroupType("y,3");
                    break;
                default:
                    break;
            }
        } else {
            // Reached for mixed codes or when no device was found. Codes 2 and 1 with type 3 give
            // n,4, and a type outside 1 to 5 leaves groupType unchanged.
            if (type == 1) {
                setGroupType("n,1");
            } else if (type == 2 || type == 4) {
                setGroupType("n,0");
            } else if (type == 3) {
                setGroupType("n,4");
            } else if (type == 5) {
                setGroupType("n,5");
            }
        }
    }

    public List<String> filter24GDeviceMacList() {

        List<String> list = new ArrayList<>();
        if (devicesMac == null) {
            return null;
        }
        // Unlike countGroupType there is no break here, so a MAC listed twice in devicesMac is
        // added twice.
        String[] mMacs = devicesMac.split(",");
        List<LightDevice2> list1 = LightDataHelper.getDeviceByMacList(Arrays.asList(mMacs));
        if (!list1.isEmpty()) {

            for (LightDevice2 gradientLight : list1) {
                for (String mMac : mMacs) {
                    if (gradientLight.getDeviceMac().equals(mMac) && DeviceConfigUtil.getConnectionType(gradientLight.getDeviceType()) == 1) {
                        list.add(mMac);
                    }
                }
            }
        }

        // Returns null rather than an empty list. For devicesMac A,B where only A has connection
        // type 1, the result is the list with A only.
        if (list.size() > 0) {
            return list;
        } else {
            return null;
        }
    }

    public boolean isFromDemo() {
        // While a current scene exists, its demo flag wins and the stored fromDemo is ignored.
        if (App.getInstance().currentScene != null) {
            return App.getInstance().currentScene.isDemoScene();
        }
        return fromDemo;
    }

    public void setFromDemo(boolean fromDemo) {
        this.fromDemo = fromDemo;
    }

    public int getDmxType() {
        return dmxType;
    }

    public void setDmxType(int dmxType) {
        this.dmxType = dmxType;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public boolean isLight() {
        return light;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    public int getRealStatus() {
        return realStatus;
    }

    public void setRealStatus(int realStatus) {
        this.realStatus = realStatus;
    }

    public long getTopTime() {
        return topTime;
    }

    public void setTopTime(long topTime) {
        this.topTime = topTime;
    }

    public boolean isEffectTop() {
        return effectTop;
    }

    public void setEffectTop(boolean effectTop) {
        this.effectTop = effectTop;
    }

    public long getDataTime() {
        return dataTime;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public String getOldColorEffect() {
        return oldColorEffect;
    }

    public void setOldColorEffect(String oldColorEffect) {
        this.oldColorEffect = oldColorEffect;
    }

    public String getColorHsv() {
        return colorHsv;
    }

    public void setColorHsv(String colorHsv) {
        this.colorHsv = colorHsv;
    }

    public String getColorEffect() {
        return colorEffect;
    }

    public void setColorEffect(String colorEffect) {
        this.colorEffect = colorEffect;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public String getDevicesMac() {
        return devicesMac;
    }

    public void setDevicesMac(String devicesMac) {
        this.devicesMac = devicesMac;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getEffectString() {
        return effectString;
    }

    public void setEffectString(String effectString) {
        this.effectString = effectString;
    }

    public String getCctRange() {
        return cctRange;
    }

    public void setCctRange(String cctRange) {
        this.cctRange = cctRange;
    }

    @NonNull
    @Override
    public String toString() {
        // Omits fromDemo and ai, so two records that differ only there print alike.
        return "UserLightEffect{" + "id=" + id + ", CollectName='" + collectName + '\'' + ", userEmail='" + userEmail + '\'' + ", oldColorEffect='" + oldColorEffect + '\'' + ", type=" + type + ", cctRange='" + cctRange + '\'' + ", ColorHsv='" + colorHsv + '\'' + ", ColorCct='" + colorCct + '\'' + ", ColorEffect='" + colorEffect + '\'' + ", rgbcwString='" + rgbcwString + '\'' + ", DevicesMac='" + devicesMac + '\'' + ", DevicesName='" + devicesName + '\'' + ", dataTime=" + dataTime + ", groupType='" + groupType + '\'' + ", effectString='" + effectString + '\'' + ", effectTop=" + effectTop + ", topTime=" + topTime + ", serverId=" + serverId + ", realStatus=" + realStatus + ", isLight=" + light + ", dmxType=" + dmxType + ", fromUser=" + fromUser + ", firstFrameImage=" + firstFrameImage + '}';
    }

    public String getRgbcwString() {
        return rgbcwString;
    }

    public void setRgbcwString(String rgbcwString) {
        this.rgbcwString = rgbcwString;
    }


}
