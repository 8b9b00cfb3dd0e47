/*
 * Carries one mac string, set in the constructor and replaceable through setMac.
 */
package soldafen.nginx.annularlight.event;

public class RescanAndConnectEvent {
    private String mac;

    public RescanAndConnectEvent(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
