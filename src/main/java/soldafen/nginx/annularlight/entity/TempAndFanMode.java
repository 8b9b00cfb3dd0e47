/*
 * Pairs a temperature value with a fan mode value. The no-argument constructor leaves both at 0
 * for the setters to fill.
 */
package soldafen.nginx.annularlight.entity;

public class TempAndFanMode {
    private int temp;
    private int fanMode;

    public TempAndFanMode() {
    }

    public TempAndFanMode(int temp, int fanMode) {
        this.temp = temp;
        this.fanMode = fanMode;
    }

    public int getFanMode() {
        return fanMode;
    }

    public int getTemp() {
        return temp;
    }

    public void setFanMode(int fanMode) {
        this.fanMode = fanMode;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }
}
