/*
 * Holds a color-gel setting nested three levels deep: coloredLight, then colorGel, then gel. The
 * top two getters and GELSData.getGel create their child on first read and store it. So
 * getColoredLight().getColorGel().getGel().setHue(...) works on a fresh instance and mutates the
 * held tree. GELSData carries the brightness and an int gelType, while GEL carries a string
 * gelType alongside code, color, hue, index and saturation.
 */
package soldafen.nginx.annularlight.ai;

public class AiGELSData {
    private ColoredLight coloredLight;

    public void setColoredLight(ColoredLight coloredLight) {
        this.coloredLight = coloredLight;
    }

    /**
     * Never returns null: creates and stores a ColoredLight if the field is null.
     */
    public ColoredLight getColoredLight() {
        if (coloredLight == null) {
            coloredLight = new ColoredLight();
        }
        return coloredLight;
    }

    public static class ColoredLight {
        private GELSData colorGel;

        public void setColorGel(GELSData colorGel) {
            this.colorGel = colorGel;
        }

        /**
         * Lazily creates and keeps the GELSData, so writes through the returned object persist.
         */
        public GELSData getColorGel() {
            if (colorGel == null) {
                colorGel = new GELSData();
            }
            return colorGel;
        }
    }

    /**
     * Middle level: brightness and an integer gelType, plus a lazily built GEL.
     */
    public static class GELSData {
        private int brightness;
        private GEL gel;
        /**
         * Independent of GEL.gelType, which is a String; setting one does not change the other.
         */
        private int gelType;

        /**
         * Builds and stores a GEL when none is held, so this getter never returns null.
         */
        public GEL getGel() {
            if (gel == null) {
                gel = new GEL();
            }
            return gel;
        }

        public int getBrightness() {
            return brightness;
        }

        public int getGelType() {
            return gelType;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setGel(GEL gel) {
            this.gel = gel;
        }

        public void setGelType(int gelType) {
            this.gelType = gelType;
        }
    }

    /**
     * Leaf with two integers for hue and saturation plus string fields; nothing is validated, and
     * unset values read as null or 0.
     */
    public static class GEL {
        private String code;
        private String color;
        private String gelType;
        private int hue;
        private int index;
        private int saturation;

        public String getCode() {
            return code;
        }

        public String getColor() {
            return color;
        }

        public String getGelType() {
            return gelType;
        }

        public int getHue() {
            return hue;
        }

        public int getIndex() {
            return index;
        }

        public int getSaturation() {
            return saturation;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setGelType(String gelType) {
            this.gelType = gelType;
        }

        public void setHue(int hue) {
            this.hue = hue;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setSaturation(int saturation) {
            this.saturation = saturation;
        }
    }
}
