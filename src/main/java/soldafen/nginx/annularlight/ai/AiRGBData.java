/*
 * Each level is created together with the one around it, so getColoredLight().getRGB() starts out
 * non-null. The four channel values are plain ints that default to 0, and the setters store any
 * value without a range check.
 */
package soldafen.nginx.annularlight.ai;

/**
 * Colored light in RGB form, as the AI assistant's page sends and reads it: coloredLight.RGB.
 */
public class AiRGBData {
    private ColoredLight coloredLight = new ColoredLight();

    public ColoredLight getColoredLight() {
        return coloredLight;
    }

    public static class ColoredLight {
        /**
         * Unlike coloredLight, this field is public and can be reassigned, so outside code can
         * replace it, even with null, and getRGB returns whatever it then holds.
         */
        public RGBData RGB = new RGBData();

        public RGBData getRGB() {
            return RGB;
        }
    }

    public static class RGBData {
        private int red;
        private int green;
        private int blue;
        private int brightness;

        public int getRed() {
            return red;
        }

        public void setRed(int red) {
            this.red = red;
        }

        public int getGreen() {
            return green;
        }

        public void setGreen(int green) {
            this.green = green;
        }

        public int getBlue() {
            return blue;
        }

        public void setBlue(int blue) {
            this.blue = blue;
        }

        public int getBrightness() {
            return brightness;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }
    }
}
