// Placeholder for SoldafenScene (storage part), built only while the real entity is out of the build.
package soldafen.nginx.annularlight.db.groupsdb;

/** The real data class's constructors and properties, as SceneApi and SceneSyncItem use them. */
public class SoldafenScene {
    private String emailName;
    private int sceneId;
    private String sceneName;
    private int deviceNum;
    private int groupNum;
    private int realStatus;
    private int serverId;
    private int sceneType;

    public SoldafenScene(String emailName, int sceneId, String sceneName, int deviceNum, int groupNum, int realStatus, int serverId, int sceneType) {
        this.emailName = emailName;
        this.sceneId = sceneId;
        this.sceneName = sceneName;
        this.deviceNum = deviceNum;
        this.groupNum = groupNum;
        this.realStatus = realStatus;
        this.serverId = serverId;
        this.sceneType = sceneType;
    }

    public SoldafenScene(String emailName, String sceneName) {
        this(emailName, 0, sceneName, 0, 0, 0, 0, 1);
    }

    public String getEmailName() { return emailName; }
    public void setEmailName(String emailName) { this.emailName = emailName; }
    public int getSceneId() { return sceneId; }
    public void setSceneId(int sceneId) { this.sceneId = sceneId; }
    public String getSceneName() { return sceneName; }
    public void setSceneName(String sceneName) { this.sceneName = sceneName; }
    public int getDeviceNum() { return deviceNum; }
    public void setDeviceNum(int deviceNum) { this.deviceNum = deviceNum; }
    public int getGroupNum() { return groupNum; }
    public void setGroupNum(int groupNum) { this.groupNum = groupNum; }
    public int getRealStatus() { return realStatus; }
    public void setRealStatus(int realStatus) { this.realStatus = realStatus; }
    public int getServerId() { return serverId; }
    public void setServerId(int serverId) { this.serverId = serverId; }
    public int getSceneType() { return sceneType; }
    public void setSceneType(int sceneType) { this.sceneType = sceneType; }
}
