package unnamed;

import com.raizlabs.android.dbflow.structure.BaseModel;

import soldafen.nginx.annularlight.db.DataSyncStatus;

/**
 * A group of lights kept in the SoldafenGroup table (GroupAdapter), with the settings of each control page and its sync state.
 */
public class GroupEntity extends BaseModel {
    private int groupId;
    private String emailName;
    private String groupName;
    private int sceneId;
    private int serverSceneId;
    private String cct1;
    private String hsi1;
    private String scene1;
    private String cct2;
    private String hsi2;
    private String scene2;
    private String rgbcw1;
    private String rgbcw2;
    private String gels1;
    private String gels2;
    private String pixel1;
    private String pixel2;
    private String musicFx;
    private String colorCoordinate1;
    private String colorCoordinate2;
    private int modeType;
    private String modeString;
    private boolean isUnfold;
    private int pagerType;
    private int serverId;
    private int realStatus = DataSyncStatus.ADD.getCode();
    private String hsirgb1;
    private String hsirgb2;
    private String cctlib1;
    private String cctlib2;
    private String cctctob1;
    private String cctctob2;
    private String tempScene1;
    private String tempScene2;
    private int groupType;
    private String flEffectJson;
    private String diy1;
    private String diy2;
    private String rgbw1;
    private String rgbw2;

    public GroupEntity() {
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getEmailName() {
        return emailName;
    }

    public void setEmailName(String emailName) {
        this.emailName = emailName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getSceneId() {
        return sceneId;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public int getServerSceneId() {
        return serverSceneId;
    }

    public void setServerSceneId(int serverSceneId) {
        this.serverSceneId = serverSceneId;
    }

    public String getCct1() {
        return cct1;
    }

    public void setCct1(String cct1) {
        this.cct1 = cct1;
    }

    public String getHsi1() {
        return hsi1;
    }

    public void setHsi1(String hsi1) {
        this.hsi1 = hsi1;
    }

    public String getScene1() {
        return scene1;
    }

    public void setScene1(String scene1) {
        this.scene1 = scene1;
    }

    public String getCct2() {
        return cct2;
    }

    public void setCct2(String cct2) {
        this.cct2 = cct2;
    }

    public String getHsi2() {
        return hsi2;
    }

    public void setHsi2(String hsi2) {
        this.hsi2 = hsi2;
    }

    public String getScene2() {
        return scene2;
    }

    public void setScene2(String scene2) {
        this.scene2 = scene2;
    }

    public String getRgbcw1() {
        return rgbcw1;
    }

    public void setRgbcw1(String rgbcw1) {
        this.rgbcw1 = rgbcw1;
    }

    public String getRgbcw2() {
        return rgbcw2;
    }

    public void setRgbcw2(String rgbcw2) {
        this.rgbcw2 = rgbcw2;
    }

    public String getGels1() {
        return gels1;
    }

    public void setGels1(String gels1) {
        this.gels1 = gels1;
    }

    public String getGels2() {
        return gels2;
    }

    public void setGels2(String gels2) {
        this.gels2 = gels2;
    }

    public String getPixel1() {
        return pixel1;
    }

    public void setPixel1(String pixel1) {
        this.pixel1 = pixel1;
    }

    public String getPixel2() {
        return pixel2;
    }

    public void setPixel2(String pixel2) {
        this.pixel2 = pixel2;
    }

    public String getMusicFx() {
        return musicFx;
    }

    public void setMusicFx(String musicFx) {
        this.musicFx = musicFx;
    }

    public String getColorCoordinate1() {
        return colorCoordinate1;
    }

    public void setColorCoordinate1(String colorCoordinate1) {
        this.colorCoordinate1 = colorCoordinate1;
    }

    public String getColorCoordinate2() {
        return colorCoordinate2;
    }

    public void setColorCoordinate2(String colorCoordinate2) {
        this.colorCoordinate2 = colorCoordinate2;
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

    public boolean isUnfold() {
        return isUnfold;
    }

    public void setUnfold(boolean isUnfold) {
        this.isUnfold = isUnfold;
    }

    public int getPagerType() {
        return pagerType;
    }

    public void setPagerType(int pagerType) {
        this.pagerType = pagerType;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public int getRealStatus() {
        return realStatus;
    }

    public void setRealStatus(int realStatus) {
        this.realStatus = realStatus;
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

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public String getFlEffectJson() {
        return flEffectJson;
    }

    public void setFlEffectJson(String flEffectJson) {
        this.flEffectJson = flEffectJson;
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


    /** A serverId of 0: the group has no server copy yet. */
    public boolean hasSync() {
        return getServerId() != 0;
    }
}
