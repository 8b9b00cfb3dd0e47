/*
 * Holds one string setting that starts as an empty string rather than null; the setter can still
 * store null.
 */
package soldafen.nginx.annularlight.ai;

public class AiColorPicker {
    private String colorPicker = "";

    public String getColorPicker() {
        return colorPicker;
    }

    public void setColorPicker(String colorPicker) {
        this.colorPicker = colorPicker;
    }
}
