/*
 * Holds one light device's record as a DBFlow model. It keeps identity and display fields, sync
 * state with a server, and many string-valued mode settings that it only stores and returns. Group
 * membership is kept twice: locally (groupId, groupIdList) and server-side (serverGroupId,
 * serverGroupIdList). Each pair is a single id plus a list serialized to a string through
 * LightDataHelper; the add and remove methods parse the string, edit the list and write it back.
 * Equality and hashing both use emailName, deviceMac and sceneId, so collections and lookups key
 * on that triple.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;
import java.util.Objects;

import soldafen.nginx.annularlight.db.DataSyncStatus;

/**
 * Saving, updating and deleting come from DBFlow's BaseModel superclass. None of the setters here
 * validate anything, so any value they receive is stored as given.
 */
public class LightDevice2 extends BaseModel {
    /**
     * Local group id; 0 is the value removeGroupId falls back to when the device leaves its last
     * group.
     */
    private int groupId=0;
    /**
     * Serialized local group list. It starts as "0", and when the last real id is removed,
     * removeGroupId serializes the placeholder list [0] rather than an empty list.
     */
    private String groupIdList="0";
    private int sceneType=1;
    private boolean collect=false;
    /**
     * A freshly built object starts at the ADD sync status code and stays there until
     * setRealStatus changes it.
     */
    private int realStatus= DataSyncStatus.ADD.getCode();
    private String deviceStyle;
    private String subDeviceStyle;
    private String deviceUuid;
    private String addTime;
    /**
     * Server-side counterparts of groupId and groupIdList. serverGroupIdList starts null rather
     * than "0", so LightDataHelper receives null from the server-group methods until a list has
     * been set.
     */
    private int serverGroupId;
    private String serverGroupIdList;
    private int fanMode=0;
    private int tempUnitType=0;
    /**
     * Starts at 100 until setDeviceBattery changes it.
     */
    private int deviceBattery=100;
    private int modeType;
    private String modeString;
    private int serverSceneId;

    /**
     * The numbered string pairs from here on are opaque to this class: it never parses them, only
     * stores, returns and prints them.
     */
    private String hsirgb1;
    private String hsirgb2;

    private String cctlib1;
    private String cctlib2;

    private String cctctob1;
    private String cctctob2;

    private String tempScene1;
    private String tempScene2;

    private boolean switchDmx; //是否是dmx,默认false

    private int dmxFlashStatus;

    private String diy1;
    private String diy2;

    private String rgbw1;
    private String rgbw2;

    //noinspection FieldCanBeLocal
    private long serverId;
    //noinspection FieldCanBeLocal
    private String emailName;
    //noinspection FieldCanBeLocal
    private String deviceNickName;
    //noinspection FieldCanBeLocal
    private String modifiedName;
    //noinspection FieldCanBeLocal
    private String deviceMac;
    //noinspection FieldCanBeLocal
    private int deviceType;

    //noinspection FieldCanBeLocal
    private int deviceId;

    //noinspection FieldCanBeLocal
    private int sceneId;

    //noinspection FieldCanBeLocal
    private boolean switchPower;
    //noinspection FieldCanBeLocal
    private boolean mainNode;
    //noinspection FieldCanBeLocal
    private boolean is24GDevice;

    @Deprecated
    private String cct1;
    @Deprecated
    private String cct2;
    @Deprecated
    private String hsi1;
    @Deprecated
    private String hsi2;
    @Deprecated
    private String scence1;
    @Deprecated
    private String scence2;
    @Deprecated
    private String rgbcw1;
    @Deprecated
    private String rgbcw2;
    @Deprecated
    private String colorCoordinate1;
    private String colorCoordinate2;
    private String gels1;
    @Deprecated
    private String gels2;
    @Deprecated
    private String pixel1;
    @Deprecated
    private String pixel2;
    @Deprecated
    private String musicFx;
    @Deprecated
    private int pagerType;

    /**
     * Leaves every field at its declared default; DBFlow model classes need a no-argument
     * constructor so the library can create instances itself.
     */
    public LightDevice2() {

    }

    /**
     * Sets the display and identity values and keeps every other default, so sceneId is 0 and
     * equals and hashCode already work on emailName, deviceMac and 0. deviceMac should be non-null
     * here, because equals calls a method on it.
     */
    public LightDevice2(String emailName,String deviceNickName,String deviceMac,int deviceType){
        this.emailName=emailName;
        this.deviceNickName=deviceNickName;
        this.deviceMac=deviceMac;
        this.deviceType=deviceType;
    }

    public int getDmxFlashStatus() {
        return dmxFlashStatus;
    }

    public void setDmxFlashStatus(int dmxFlashStatus) {
        this.dmxFlashStatus = dmxFlashStatus;
    }

    public int getModeType() {
        return modeType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public String getModeString() {
        return modeString;
    }

    public void setModeString(String modeString) {
        this.modeString = modeString;
    }

    public int getServerSceneId() {
        return serverSceneId;
    }

    public void setServerSceneId(int serverSceneId) {
        this.serverSceneId = serverSceneId;
    }

    public String getCctlib1() {
        return cctlib1;
    }

    public void setCctlib1(String cctlib1) {
        this.cctlib1 = cctlib1;
    }

    public String getCctlib2() {
        return cctlib2;
    }

    public void setCctlib2(String cctlib2) {
        this.cctlib2 = cctlib2;
    }

    public String getCctctob1() {
        return cctctob1;
    }

    public void setCctctob1(String cctctob1) {
        this.cctctob1 = cctctob1;
    }

    public String getCctctob2() {
        return cctctob2;
    }

    public void setCctctob2(String cctctob2) {
        this.cctctob2 = cctctob2;
    }

    public int getServerGroupId() {
        return serverGroupId;
    }

    public void setServerGroupId(int serverGroupId) {
        this.serverGroupId = serverGroupId;
    }

    public String getTempScene1() {
        return tempScene1;
    }

    public void setTempScene1(String tempScene1) {
        this.tempScene1 = tempScene1;
    }

    public String getTempScene2() {
        return tempScene2;
    }

    public void setTempScene2(String tempScene2) {
        this.tempScene2 = tempScene2;
    }

    public boolean isSwitchDmx() {
        return switchDmx;
    }

    public void setSwitchDmx(boolean switchDmx) {
        this.switchDmx = switchDmx;
    }

    public String getServerGroupIdList() {
        return serverGroupIdList;
    }

    /**
     * Parses serverGroupIdList afresh on every call. Edits to the returned list do not change the
     * stored string unless it is passed back through setServerGroupIdList.
     */
    public List<Integer> getServerGroupIdInts(){
        return LightDataHelper.getIntListGroupByStr(serverGroupIdList);
    }

    public void setServerGroupIdList(String serverGroupIdList) {
        this.serverGroupIdList = serverGroupIdList;
    }

    /**
     * The parameter shadows the serverId field, so inside this method serverId is the group id
     * being added, not the device's server id. Duplicates are skipped and the string is rewritten
     * only when the list changes. For example, [2] plus 5 gives [2, 5], while [2] plus 2 stays
     * untouched.
     */
    public void addServerGroupId(int serverId){
        List<Integer> list = LightDataHelper.getIntListGroupByStr(serverGroupIdList);
        if(!list.contains(serverId)){
            list.add(serverId);
            serverGroupIdList = LightDataHelper.getGroupStrByIntList(list);
        }
    }

    /**
     * Removes one group id and keeps serverGroupId in step with what remains. As in
     * addServerGroupId, the parameter shadows the serverId field. An id not in the list leaves
     * both fields unchanged.
     */
    public void removeServerGroupId(int serverId){
        List<Integer> list = LightDataHelper.getIntListGroupByStr(serverGroupIdList);
        if(list.contains(serverId)){
            // The scan keeps overwriting j, so it ends on the last matching index. The Integer ==
            // int test unboxes and compares values. Because j is an int, list.remove(j) removes by
            // position rather than by value.
            int j = -1;
            for(int i=0;i<list.size();i++){
                if(list.get(i) == serverId){
                    j = i;
                }
            }
            if(j != -1 && j < list.size()){
                list.remove(j);
            }
            // An empty result is replaced by [0], so the stored string always holds at least one
            // entry and the fallback below always has an element to read.
            if(list.isEmpty()){
                list.add(0);
            }
            // The string is written from the same edited list that the serverGroupId fallback
            // reads, so the two fields agree afterward.
            serverGroupIdList = LightDataHelper.getGroupStrByIntList(list);
            // the single group id (what getDevicesByGroup matches) leaves with it
            if(serverGroupId == serverId){
                // Example: with list [3, 5] and serverGroupId 5, removing 5 leaves [3] and
                // serverGroupId becomes 3. Removing 3 next leaves [0], and serverGroupId becomes
                // 0.
                serverGroupId = list.get(list.size() - 1);
            }
        }
    }


    public String getDeviceStyle() {
        return deviceStyle;
    }

    public void setDeviceStyle(String deviceStyle) {
        this.deviceStyle = deviceStyle;
    }

    public String getSubDeviceStyle() {
        return subDeviceStyle;
    }

    public void setSubDeviceStyle(String subDeviceStyle) {
        this.subDeviceStyle = subDeviceStyle;
    }

    public boolean is24GDevice() {
        return is24GDevice;
    }

    public void set24GDevice(boolean is24GDevice) {
        this.is24GDevice = is24GDevice;
    }

    public int getRealStatus() {
        return realStatus;
    }

    public void setRealStatus(int realStatus) {
        this.realStatus = realStatus;
    }

    /**
     * Storing a nonzero value here is what makes hasSync return true.
     */
    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public long getServerId() {
        return serverId;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public int getPagerType() {
        return pagerType;
    }

    public void setPagerType(int pagerType) {
        this.pagerType = pagerType;
    }

    public String getMusicFx() {
        return musicFx;
    }

    public void setMusicFx(String musicFx) {
        this.musicFx = musicFx;
    }

    public String getPixel2() {
        return pixel2;
    }

    public void setPixel2(String pixel2) {
        this.pixel2 = pixel2;
    }

    public String getPixel1() {
        return pixel1;
    }

    public void setPixel1(String pixel1) {
        this.pixel1 = pixel1;
    }

    public String getGels2() {
        return gels2;
    }

    public void setGels2(String gels2) {
        this.gels2 = gels2;
    }

    public String getGels1() {
        return gels1;
    }

    public void setGels1(String gels1) {
        this.gels1 = gels1;
    }

    public String getColorCoordinate2() {
        return colorCoordinate2;
    }

    public void setColorCoordinate2(String colorCoordinate2) {
        this.colorCoordinate2 = colorCoordinate2;
    }

    public String getColorCoordinate1() {
        return colorCoordinate1;
    }

    public void setColorCoordinate1(String colorCoordinate1) {
        this.colorCoordinate1 = colorCoordinate1;
    }

    public String getRgbcw2() {
        return rgbcw2;
    }

    public void setRgbcw2(String rgbcw2) {
        this.rgbcw2 = rgbcw2;
    }

    public String getRgbcw1() {
        return rgbcw1;
    }

    public void setRgbcw1(String rgbcw1) {
        this.rgbcw1 = rgbcw1;
    }

    public String getScence2() {
        return scence2;
    }

    public void setScence2(String scence2) {
        this.scence2 = scence2;
    }

    public String getScence1() {
        return scence1;
    }

    public void setScence1(String scence1) {
        this.scence1 = scence1;
    }

    public String getHsi2() {
        return hsi2;
    }

    public void setHsi2(String hsi2) {
        this.hsi2 = hsi2;
    }

    public String getHsirgb1() {
        return hsirgb1;
    }

    public void setHsirgb1(String hsirgb1) {
        this.hsirgb1 = hsirgb1;
    }

    public String getHsirgb2() {
        return hsirgb2;
    }

    public void setHsirgb2(String hsirgb2) {
        this.hsirgb2 = hsirgb2;
    }

    public String getHsi1() {
        return hsi1;
    }

    public void setHsi1(String hsi1) {
        this.hsi1 = hsi1;
    }

    public String getCct2() {
        return cct2;
    }

    public void setCct2(String cct2) {
        this.cct2 = cct2;
    }

    public String getCct1() {
        return cct1;
    }

    public void setCct1(String cct1) {
        this.cct1 = cct1;
    }

    public int getSceneId() {
        return sceneId;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public boolean isMainNode() {
        return mainNode;
    }

    public void setMainNode(boolean mainNode) {
        this.mainNode = mainNode;
    }

    public boolean isSwitchPower() {
        return switchPower;
    }

    public void setSwitchPower(boolean switchPower) {
        this.switchPower = switchPower;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupIdList() {
        return groupIdList;
    }

    public void setGroupIdList(String groupIdList) {
        this.groupIdList = groupIdList;
    }

    /**
     * Parses groupIdList on every call; changing the returned list does not alter the stored
     * string.
     */
    public List<Integer> getGroupIdInts(){
        return LightDataHelper.getIntListGroupByStr(groupIdList);
    }

    /**
     * Appends id only if it is absent, then reserializes. Any 0 entry already in the list is kept
     * alongside the new id; only removal inserts the placeholder.
     */
    public void addGroupId(int id){
        List<Integer> list = LightDataHelper.getIntListGroupByStr(groupIdList);
        if(!list.contains(id)){
            list.add(id);
            groupIdList = LightDataHelper.getGroupStrByIntList(list);
        }
    }

    /**
     * Follows the same steps as removeServerGroupId on the local pair. It drops the last
     * occurrence of id, substitutes [0] for an empty list and reserializes. If groupId was id, it
     * then moves groupId to the last remaining entry.
     */
    public void removeGroupId(int id){
        List<Integer> list = LightDataHelper.getIntListGroupByStr(groupIdList);
        if(list.contains(id)){
            //这里不能直接用 remove(Object),它会以为是--int index
            int j = -1;
            // Only the last occurrence is removed; earlier duplicates, if the stored string held
            // any, remain in the list.
            for(int i=0;i<list.size();i++){
                if(list.get(i) == id){
                    j = i;
                }
            }
            if(j != -1 && j < list.size()){
                list.remove(j);
            }
            if(list.isEmpty()){
                list.add(0);
            }
            groupIdList = LightDataHelper.getGroupStrByIntList(list);
            // the single group id (what getDevicesByGroup matches) leaves with it
            if(groupId == id){
                // Example: with [4, 7, 9] and groupId 7, removing 7 gives [4, 9] and groupId 9.
                // The fallback is the last entry, not the neighbour 4.
                groupId = list.get(list.size() - 1);
            }
        }
    }

    /**
     * A non-blank modifiedName wins and is returned untrimmed, so "  Desk " keeps its spaces. A
     * null or whitespace-only modifiedName falls back to a cleaned deviceNickName.
     */
    public String getShowName(){
        if(modifiedName == null || modifiedName.trim().isEmpty()){
            String showName = deviceNickName;
            // For six device types, a model string carrying a "-2" suffix is shown without it. For
            // example, type 77 with nickname "RL45B-2 Desk" yields "RL45B Desk". String.replace
            // changes every occurrence, and other types return the nickname as stored. For these
            // six types a null deviceNickName throws NullPointerException at contains.
            if(deviceType == 72){
                if(showName.contains("RP18B PRO-2")){
                    showName = showName.replace("RP18B PRO-2","RP18B PRO");
                }
            }else if(deviceType == 77){
                if(showName.contains("RL45B-2")){
                    showName = showName.replace("RL45B-2","RL45B");
                }
            }else if(deviceType == 87){
                if(showName.contains("T100C-2")){
                    showName = showName.replace("T100C-2","T100C");
                }
            }else if(deviceType == 218){
                if(showName.contains("TL97C-2")){
                    showName = showName.replace("TL97C-2","TL97C");
                }
            }else if(deviceType == 109){ // RGB18II
                if(showName.contains("RGB18(II)-2")){
                    showName = showName.replace("RGB18(II)-2","RGB18(II)");
                }
            }else if(deviceType == 111){
                if(showName.contains("GL25C-2")){
                    showName = showName.replace("GL25C-2","GL25C");
                }
            }
            return showName;
        }
        return modifiedName;
    }

    public String getRgbw1() {
        return rgbw1;
    }

    public void setRgbw1(String rgbw1) {
        this.rgbw1 = rgbw1;
    }

    public String getRgbw2() {
        return rgbw2;
    }

    public void setRgbw2(String rgbw2) {
        this.rgbw2 = rgbw2;
    }

    /**
     * serverId defaults to 0, so a record reports true only once a nonzero server id has been
     * stored.
     */
    public boolean hasSync(){
        return getServerId() != 0;
    }

    @NonNull
    public int getFanMode() {
        return fanMode;
    }

    public void setFanMode(int fanMode) {
        this.fanMode = fanMode;
    }

    public int getTempUnitType() {
        return tempUnitType;
    }

    public void setTempUnitType(int tempUnitType) {
        this.tempUnitType = tempUnitType;
    }

    public int getDeviceBattery() {
        return deviceBattery;
    }

    public void setDeviceBattery(int deviceBattery) {
        this.deviceBattery = deviceBattery;
    }

    public String getDiy1() {
        return diy1;
    }

    public void setDiy1(String diy1) {
        this.diy1 = diy1;
    }

    public String getDiy2() {
        return diy2;
    }

    public void setDiy2(String diy2) {
        this.diy2 = diy2;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values equals compares, so equal objects land in the same bucket.
        // Changing emailName, deviceMac or sceneId while an instance is in a HashSet, or is a
        // HashMap key, leaves it filed under the old hash.
        return Objects.hash(getEmailName(), getDeviceMac(), getSceneId());
    }

    /**
     * Identity is the triple emailName, deviceMac and sceneId; every other field, including
     * serverId and both names, is ignored. The same device in two scenes therefore gives two
     * unequal records.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LightDevice2)) {
            return false;
        }
        LightDevice2 other = (LightDevice2) o;
        if (!Objects.equals(this.getEmailName(), other.getEmailName())) {
            return false;
        }
        // Unlike emailName, deviceMac is compared without a null check. This object's deviceMac
        // must be non-null or equals throws NullPointerException, while a null on the other object
        // just yields false.
        if(!this.getDeviceMac().equals(other.getDeviceMac())){
            return false;
        }
        // Example: two records with the same email and MAC but sceneId 0 and 3 differ here, so a
        // list can hold both and contains tells them apart.
        if(this.getSceneId() != other.getSceneId()){
            return false;
        }
        return true;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceNickName() {
        return deviceNickName;
    }

    public void setDeviceNickName(String deviceNickName) {
        this.deviceNickName = deviceNickName;
    }

    public String getModifiedName() {
        return modifiedName;
    }

    public void setModifiedName(String modifiedName) {
        this.modifiedName = modifiedName;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getEmailName() {
        return emailName;
    }

    public void setEmailName(String emailName) {
        this.emailName = emailName;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String toString() {
        // Builds a one-line dump for logging under the label SoldafenDevice. deviceBattery is not
        // included. diy1, diy2, rgbw1 and rgbw2 are printed without the single quotes the other
        // strings get.
        return "SoldafenDevice{" +
                "deviceId=" + deviceId +
                ", emailName='" + emailName + '\'' +
                ", deviceNickName='" + deviceNickName + '\'' +
                ", modifiedName='" + modifiedName + '\'' +
                ", deviceMac='" + deviceMac + '\'' +
                ", deviceType=" + deviceType +
                ", groupId=" + groupId +
                ", groupIdList=" + groupIdList +
                ", sceneId=" + sceneId +
                ", switchPower=" + switchPower +
                ", isMainNode=" + mainNode +
                ", is24GDevice=" + is24GDevice +
                ", cct1='" + cct1 + '\'' +
                ", cct2='" + cct2 + '\'' +
                ", hsi1='" + hsi1 + '\'' +
                ", hsi2='" + hsi2 + '\'' +
                ", scence1='" + scence1 + '\'' +
                ", scence2='" + scence2 + '\'' +
                ", rgbcw1='" + rgbcw1 + '\'' +
                ", rgbcw2='" + rgbcw2 + '\'' +
                ", colorCoordinate1='" + colorCoordinate1 + '\'' +
                ", colorCoordinate2='" + colorCoordinate2 + '\'' +
                ", gels1='" + gels1 + '\'' +
                ", gels2='" + gels2 + '\'' +
                ", pixel1='" + pixel1 + '\'' +
                ", pixel2='" + pixel2 + '\'' +
                ", musicFx='" + musicFx + '\'' +
                ", pagerType=" + pagerType +
                ", sceneType=" + sceneType +
                ", isCollect=" + collect +
                ", serverId=" + serverId +
                ", realStatus=" + realStatus +
                ", deviceStyle='" + deviceStyle + '\'' +
                ", subDeviceStyle='" + subDeviceStyle + '\'' +
                ", deviceUuid='" + deviceUuid + '\'' +
                ", addTime='" + addTime + '\'' +
                ", serverGroupId=" + serverGroupId +
                ", serverGroupIdList=" + serverGroupIdList +
                ", fanMode=" + fanMode +
                ", tempUnitType=" + tempUnitType +
                ", modeType=" + modeType +
                ", modeString='" + modeString + '\'' +
                ", serverSceneId=" + serverSceneId +
                ", hsirgb1='" + hsirgb1 + '\'' +
                ", hsirgb2='" + hsirgb2 + '\'' +
                ", cctlib1='" + cctlib1 + '\'' +
                ", cctlib2='" + cctlib2 + '\'' +
                ", cctctob1='" + cctctob1 + '\'' +
                ", cctctob2='" + cctctob2 + '\'' +
                ", tempScene1='" + tempScene1 + '\'' +
                ", tempScene2='" + tempScene2 + '\'' +
                ", switchDmx=" + switchDmx +
                ", dmxFlashStatus=" + dmxFlashStatus +
                ", diy1=" + diy1 +
                ", diy2=" + diy2 +
                ", rgbw1=" + rgbw1 +
                ", rgbw2=" + rgbw2 +
                '}';
    }
}
