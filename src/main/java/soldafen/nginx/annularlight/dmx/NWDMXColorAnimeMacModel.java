/*
 * Color animation model that also carries a device address and a float speed alongside the
 * inherited frame list.
 */
package soldafen.nginx.annularlight.dmx;

public class NWDMXColorAnimeMacModel extends NWDMXColorAnimeModel {
    private String mac;
    private float speed;

    public String getMac() {
        return mac;
    }

    public void setMac( String mac) {
        this.mac = mac;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
