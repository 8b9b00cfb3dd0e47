/*
 * Stores one device entry from a light-control result: id, name, an online flag and a switch
 * status. All four are set through the constructor and can be changed later by setters. toString
 * prints every field.
 */
package soldafen.nginx.annularlight.ai;

public class AiLightControlResultDevice {
    /**
     * Takes every field at once; nothing is checked, so null strings and any int values are stored
     * as given.
     */
    public AiLightControlResultDevice(String id, String name, int online,int switchStatus) {
        this.id = id;
        this.name = name;
        this.online = online;
        this.switchStatus = switchStatus;
    }

    private String id;
    private String name;
    /**
     * Both flags are plain ints; nothing here limits them to 0 or 1.
     */
    private int online;
    private int switchStatus;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOnline() {
        return online;
    }

    public int getSwitchStatus() {
        return switchStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setSwitchStatus(int switchStatus) {
        this.switchStatus = switchStatus;
    }

    /**
     * Quotes the two strings and prints the ints bare, e.g. id='a', name='b', online=1,
     * switchStatus=0.
     */
    @Override
    public String toString() {
        return "AiLightControlResultDevice{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", online=" + online +
                ", switchStatus=" + switchStatus +
                '}';
    }
}
