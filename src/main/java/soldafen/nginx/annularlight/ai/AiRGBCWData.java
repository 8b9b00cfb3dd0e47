/*
 * Holds six channel values: red, green, blue, cool white, warm white and brightness. They sit
 * under a ColoredLight wrapper inside the outer object. Both getters create a missing child, so
 * getColoredLight().getRGBCW().setRed(255) works on a fresh instance.
 */
package soldafen.nginx.annularlight.ai;

public class AiRGBCWData {
    private ColoredLight coloredLight;

    public ColoredLight getColoredLight() {
        if (coloredLight == null) coloredLight = new ColoredLight();
        return coloredLight;
    }

    public void setColoredLight(ColoredLight coloredLight) {
        this.coloredLight = coloredLight;
    }

    public static class ColoredLight {
        private RGBCWData RGBCW;

        /**
         * Creates and caches an RGBCWData when the field is null. The read therefore leaves the
         * field non-null even if nothing was set.
         */
        public RGBCWData getRGBCW() {
            if (RGBCW == null) RGBCW = new RGBCWData();
            return RGBCW;
        }

        public void setRGBCW(RGBCWData RGBCW) {
            this.RGBCW = RGBCW;
        }
    }

    public static class RGBCWData {
        /**
         * Every channel is a plain int defaulting to 0. No range is enforced, so values such as
         * 300 or -5 are kept as given.
         */
        private int blue;
        private int brightness;
        private int coolwhite;
        private int green;
        private int red;
        private int warmwhite;

        public int getBlue() {
            return blue;
        }

        public int getBrightness() {
            return brightness;
        }

        public int getCoolwhite() {
            return coolwhite;
        }

        public int getGreen() {
            return green;
        }

        public int getRed() {
            return red;
        }

        public int getWarmwhite() {
            return warmwhite;
        }

        public void setBlue(int blue) {
            this.blue = blue;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setCoolwhite(int coolwhite) {
            this.coolwhite = coolwhite;
        }

        public void setGreen(int green) {
            this.green = green;
        }

        public void setRed(int red) {
            this.red = red;
        }

        public void setWarmwhite(int warmwhite) {
            this.warmwhite = warmwhite;
        }
    }
}
