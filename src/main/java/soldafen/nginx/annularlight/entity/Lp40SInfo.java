/*
 * Holds a light value and a temp value with getters and setters. The four-argument constructor
 * also accepts a name and an image, but it stores only light and temp because the class has no
 * fields for the other two.
 */
package soldafen.nginx.annularlight.entity;

public class Lp40SInfo {
    public static final String TAG = "Lp40SInfo";

    public Lp40SInfo() {
    }

    public Lp40SInfo(int light, int temp) {
        this.light = light;
        this.temp = temp;
    }

    public Lp40SInfo(int light, int temp, String name, int image) {
        this.light = light;
        this.temp = temp;
    }

    public int getLight() {
        return light;
    }

    public int getTemp() {
        return temp;
    }

    private int light;
    private int temp;

    public void setLight(int light) {
        this.light = light;
    }


    public void setTemp(int temp) {
        this.temp = temp;
    }
}
