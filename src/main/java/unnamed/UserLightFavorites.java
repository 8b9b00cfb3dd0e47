/*
 * A DBFlow model of one saved favourite. It holds colour settings as strings, the comma-joined MAC
 * addresses of its lights, names, timestamps, pin state, a sync status code and the scene it
 * belongs to. save fills in the scene from the app's current scene when none is set, then defers
 * to BaseModel. countGroupType looks up the lights by MAC, classifies each one from its device
 * type, and stores a groupType string saying whether all the lights share one class and which.
 * countGroupType reads devicesMac and type, so both must be set before it is called.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import soldafen.nginx.annularlight.db.DataSyncStatus;

public class UserLightFavorites extends BaseModel {
    private int id;
    private String userEmail;
    private String oldColorEffect;
    private int type;

    private String colorHsv;
    private String colorCct;
    private String colorEffect;
    private String rgbcwString;
    private String devicesMac; // 保存的多个灯的拼接在一起
    private String devicesName;
    private String collectName; // 保存的场景收藏名称
    private long dataTime;
    private String favoriteString;

    private boolean favTop; // 是否在顶部 默认是false不在  true就是在
    private long topTime; // 置顶的时间
    private long serverId;
    /**
     * Holds the int code of a DataSyncStatus and starts at ADD's code for a newly built object.
     */
    private int realStatus = DataSyncStatus.ADD.getCode();

    private String groupType; // 种类

    /**
     * 0 means no scene assigned; save replaces 0 with the current scene's id when there is one.
     */
    private int sceneId;

    /**
     * Written together with sceneId by save, taken from the current scene's server id.
     */
    private int serverSceneId;

    /** A favourite saved with no workspace (as the control screen's tabs save it) belongs to the current one. */
    @Override
    public boolean save() {
        soldafen.nginx.annularlight.db.groupsdb.SoldafenScene scene = soldafen.nginx.annularlight.App.getInstance().currentScene;
        // A scene set already, or no current scene, leaves both ids untouched. A favourite saved
        // while no scene is current therefore keeps sceneId 0.
        if (sceneId == 0 && scene != null) {
            sceneId = scene.getSceneId();
            serverSceneId = scene.getServerId();
        }
        return super.save();
    }

    // 计算groupType类型规则
    public void countGroupType() {
        // 拆分devicesMac
        List<Integer> typeList = new ArrayList<>();
        // devicesMac must not be null. A string with no comma gives a one-element array, and the
        // lookup below gets every piece, including empty ones.
        String[] macSplit = devicesMac.split(",");
        List<LightDevice2> lightDevice2s = LightDataHelper.getDeviceByMacList(Arrays.asList(macSplit));
        // 如果没有查询到,也不做任何处理
        if (!lightDevice2s.isEmpty()) {
            // 遍历设备列表,查看它的类型表示什么,把数据加入typeList里面去
            // 先加入所有指令类型
            for (LightDevice2 light : lightDevice2s) {
                LogUtils.d(light);
                // Each returned light adds at most one entry, because of the break after its first
                // matching MAC. A returned light whose MAC matches no piece adds nothing.
                for (String mac : macSplit) {
                    if (light.getDeviceMac().equals(mac)) {
                        // 判断一下是支持HSI么
                        if (DeviceConfigUtil.supportHSI(light.getDeviceType()) == false) {
                            // 如果不支持,就直接加入
                            if (DeviceConfigUtil.getCommandType(light.getDeviceType()) == 2) {
                                // Lights without HSI map command type 2 to class 2 and any other
                                // command type to class 0. Lights with HSI map command types 0, 2
                                // and 1 to classes 1, 2 and 3; other command types add nothing.
                                typeList.add(2);
                            } else {
                                typeList.add(0);
                            }
                        } else {
                            // 如果支持就按指令类型去添加
                            if (DeviceConfigUtil.getCommandType(light.getDeviceType()) == 0) {
                                typeList.add(1);
                            } else if (DeviceConfigUtil.getCommandType(light.getDeviceType()) == 2) {
                                typeList.add(2);
                            } else if (DeviceConfigUtil.getCommandType(light.getDeviceType()) == 1) {
                                typeList.add(3);
                            }
                        }
                        break;
                    }
                }
            }
        }
        // An empty typeList leaves isOneType false. So when no lights are found, the code falls
        // through to the type-based branch below.
        boolean isOneType = false;
        // 判断是不是包含多种类型以决定isOneType的值
        int thisType = 0;
        // Example: classes [1,1,1] keep isOneType true and thisType 1, giving "y,1". Classes [1,2]
        // set isOneType false at index 1 and stop the loop.
        for (int i = 0; i < typeList.size(); i++) {
            if (i == 0) {
                isOneType = true;
            } else {
                if (thisType != typeList.get(i)) {
                    isOneType = false;
                    break;
                }
            }
            thisType = typeList.get(i); // 把这个类型赋值给当前类型存起来
        }
        // 根据isOneType设置groupType
        if (isOneType) {
            // A single class always lies between 0 and 3 here, so groupType becomes "y," followed
            // by that class.
            if (thisType == 0) {
                setGroupType("y,0");
            } else if (thisType == 1) {
                setGroupType("y,1");
            } else if (thisType == 2) {
                setGroupType("y,2");
            } else if (thisType == 3) {
                setGroupType("y,3");
            }
        } else {
            // 多种类型时按type设置
            if (type == 1) {
                // Mixed classes map type 1 to "n,1", types 2 and 4 both to "n,0", type 3 to "n,4"
                // and type 5 to "n,5". Any other type leaves groupType as it was.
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

    public String getCollectName() {
        return this.collectName;
    }

    public String getColorCct() {
        return this.colorCct;
    }

    public String getColorEffect() {
        return this.colorEffect;
    }

    public String getColorHsv() {
        return this.colorHsv;
    }

    public long getDataTime() {
        return this.dataTime;
    }

    public String getDevicesMac() {
        return this.devicesMac;
    }

    public String getDevicesName() {
        return this.devicesName;
    }

    public String getFavoriteString() {
        return this.favoriteString;
    }

    public String getGroupType() {
        return this.groupType;
    }

    public int getId() {
        return this.id;
    }

    public String getOldColorEffect() {
        return this.oldColorEffect;
    }

    public int getRealStatus() {
        return this.realStatus;
    }

    public String getRgbcwString() {
        return this.rgbcwString;
    }

    public int getSceneId() {
        return this.sceneId;
    }

    public long getServerId() {
        return this.serverId;
    }

    public int getServerSceneId() {
        return this.serverSceneId;
    }

    public long getTopTime() {
        return this.topTime;
    }

    public int getType() {
        return this.type;
    }


    public String getUserEmail() {
        return this.userEmail;
    }

    public boolean isFavTop() {
        return this.favTop;
    }

    public void setCollectName(String CollectName) {
        this.collectName = CollectName;
    }

    public void setColorCct(String ColorCct) {
        this.colorCct = ColorCct;
    }

    public void setColorEffect(String ColorEffect) {
        this.colorEffect = ColorEffect;
    }

    public void setColorHsv(String ColorHsv) {
        this.colorHsv = ColorHsv;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    /**
     * countGroupType splits this value on commas, so set it before calling that method.
     */
    public void setDevicesMac(String DevicesMac) {
        this.devicesMac = DevicesMac;
    }

    public void setDevicesName(String DevicesName) {
        this.devicesName = DevicesName;
    }

    public void setFavTop(boolean favTop) {
        this.favTop = favTop;
    }

    public void setFavoriteString(String FavoriteString) {
        this.favoriteString = FavoriteString;
    }

    /**
     * countGroupType writes through this setter, so a value set here is replaced the next time
     * countGroupType reaches a case.
     */
    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOldColorEffect(String OldColorEffect) {
        this.oldColorEffect = OldColorEffect;
    }

    public void setRealStatus(int realStatus) {
        this.realStatus = realStatus;
    }

    public void setRgbcwString(String rgbcwString) {
        this.rgbcwString = rgbcwString;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public void setServerSceneId(int serverSceneId) {
        this.serverSceneId = serverSceneId;
    }

    public void setTopTime(long TopTime) {
        this.topTime = TopTime;
    }

    /**
     * type drives countGroupType's mixed-class branch, so set it before calling that method.
     */
    public void setType(int type) {
        this.type = type;
    }


    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    @NonNull
    @Override
    public String toString() {
        // Joins every field into one line for logging. Several labels are capitalised differently
        // from the field names, and the two scene ids are printed inside quotes even though they
        // are ints.
        return "UserLightFavorites{" +
                "id=" + id +
                ", userEmail='" + userEmail + '\'' +
                ", oldColorEffect='" + oldColorEffect + '\'' +
                ", type=" + type +
                ", ColorHsv='" + colorHsv + '\'' +
                ", ColorCct='" + colorCct + '\'' +
                ", ColorEffect='" + colorEffect + '\'' +
                ", rgbcwString='" + rgbcwString + '\'' +
                ", DevicesMac='" + devicesMac + '\'' +
                ", DevicesName='" + devicesName + '\'' +
                ", CollectName='" + collectName + '\'' +
                ", dataTime=" + dataTime +
                ", favoriteString='" + favoriteString + '\'' +
                ", favTop=" + favTop +
                ", topTime=" + topTime +
                ", serverId=" + serverId +
                ", realStatus=" + realStatus +
                ", groupType='" + groupType + '\'' +
                ", sceneId='" + sceneId + '\'' +
                ", serverSceneId='" + serverSceneId + '\'' +
                '}';
    }
}
