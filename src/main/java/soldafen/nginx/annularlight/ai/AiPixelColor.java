/*
 * Describes one colour entry with colour temperature, GM, hue, saturation and a mode-definition
 * string. All ints default to 0 and the string to null. The pixel-effect holders keep these
 * entries in their colour lists or colour fields.
 */
package soldafen.nginx.annularlight.ai;

public class AiPixelColor {
    private int colorTemperature;
    private int GM;
    private int hue;
    private String modeDefinition;
    private int saturation;

    public int getColorTemperature() {
        return colorTemperature;
    }

    public int getGM() {
        return GM;
    }

    public int getHue() {
        return hue;
    }

    public String getModeDefinition() {
        return modeDefinition;
    }

    public int getSaturation() {
        return saturation;
    }

    public void setColorTemperature(int colorTemperature) {
        this.colorTemperature = colorTemperature;
    }

    public void setGM(int gM) {
        GM = gM;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public void setModeDefinition(String modeDefinition) {
        this.modeDefinition = modeDefinition;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    @Override
    public String toString() {
        // Prints the fields in an order different from the declaration order. With only hue set to
        // 30, it yields AiPixelColor{modeDefinition='null', hue=30, saturation=0,
        // colorTemperature=0, GM=0}.
        return "AiPixelColor{" +
            "modeDefinition='" + modeDefinition + '\'' +
            ", hue=" + hue +
            ", saturation=" + saturation +
            ", colorTemperature=" + colorTemperature +
            ", GM=" + GM +
            '}';
    }
}
