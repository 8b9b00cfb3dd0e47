/*
 * Holds a color-filter setting under whiteLight then colorFilter, with a brightness and two string
 * fields. Each container getter builds its child on first access and stores it. A caller can
 * therefore write getWhiteLight().getColorFilter().setType(...) on a new instance without null
 * checks.
 */
package soldafen.nginx.annularlight.ai;

public class AiColorFilterData {
    private WhiteLight whiteLight;

    public void setWhiteLight(WhiteLight whiteLight) {
        this.whiteLight = whiteLight;
    }

    /**
     * Returns the stored WhiteLight, creating and keeping a new one if the field is null.
     */
    public WhiteLight getWhiteLight() {
        if (whiteLight == null) {
            whiteLight = new WhiteLight();
        }
        return whiteLight;
    }

    public static class WhiteLight {
        private ColorFilterData colorFilter;

        public void setColorFilter(ColorFilterData colorFilter) {
            this.colorFilter = colorFilter;
        }

        /**
         * Same lazy pattern: a null colorFilter is replaced by a new ColorFilterData, which is
         * kept.
         */
        public ColorFilterData getColorFilter() {
            if (colorFilter == null) {
                colorFilter = new ColorFilterData();
            }
            return colorFilter;
        }
    }

    /**
     * Leaf holder with no defaults; brightness starts at 0 and both strings start at null.
     */
    public static class ColorFilterData {
        private int brightness;
        private String colorTemperatureType;
        private String type;

        public int getBrightness() {
            return brightness;
        }

        public String getColorTemperatureType() {
            return colorTemperatureType;
        }

        public String getType() {
            return type;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setColorTemperatureType(String colorTemperatureType) {
            this.colorTemperatureType = colorTemperatureType;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
