/*
 * A nested holder chain from AiHSIData to ColoredLight to HSIData. Each level is created eagerly,
 * so getColoredLight().getHSI() is non-null on a new object. Brightness, hue and saturation are
 * plain ints with no range checks, and they start at 0.
 */
package soldafen.nginx.annularlight.ai;

/**
 * Colored light in HSI form, as the AI assistant's page sends and reads it: coloredLight.HSI.
 */
public class AiHSIData {
    /**
     * There is no setter, so callers change the values in place through
     * getColoredLight().getHSI().
     */
    private ColoredLight coloredLight = new ColoredLight();

    public ColoredLight getColoredLight() {
        return coloredLight;
    }

    public static class ColoredLight {
        /**
         * Reachable directly as a public field as well as through getHSI.
         */
        public HSIData HSI = new HSIData();

        public HSIData getHSI() {
            return HSI;
        }
    }

    public static class HSIData {
        private int brightness;
        private int hue;
        private int saturation;

        public int getBrightness() {
            return brightness;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public int getHue() {
            return hue;
        }

        public void setHue(int hue) {
            this.hue = hue;
        }

        public int getSaturation() {
            return saturation;
        }

        public void setSaturation(int saturation) {
            this.saturation = saturation;
        }
    }
}
