/*
 * Holds a light-source-library setting under whiteLight then lightSourceLibrary: brightness, GM
 * and a source id string. Both container getters create and store their child on first read.
 * Callers can fill a new instance through chained getters without null checks.
 */
package soldafen.nginx.annularlight.ai;

public class AiLibSourceData {
    private WhiteLight whiteLight;

    public void setWhiteLight(WhiteLight whiteLight) {
        this.whiteLight = whiteLight;
    }

    /**
     * Returns the held WhiteLight, creating and storing one if the field is null.
     */
    public WhiteLight getWhiteLight() {
        if (whiteLight == null) {
            whiteLight = new WhiteLight();
        }
        return whiteLight;
    }

    public static class WhiteLight {
        private LibSourceData lightSourceLibrary;

        public void setLightSourceLibrary(LibSourceData lightSourceLibrary) {
            this.lightSourceLibrary = lightSourceLibrary;
        }

        /**
         * Lazily creates and keeps the LibSourceData, so setters on the result persist.
         */
        public LibSourceData getLightSourceLibrary() {
            if (lightSourceLibrary == null) {
                lightSourceLibrary = new LibSourceData();
            }
            return lightSourceLibrary;
        }
    }

    /**
     * Leaf holder; lightSourceId stays null and the ints stay 0 until set.
     */
    public static class LibSourceData {
        private int brightness;
        private int GM;
        private String lightSourceId;

        public int getBrightness() {
            return brightness;
        }

        public int getGM() {
            return GM;
        }

        public String getLightSourceId() {
            return lightSourceId;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setGM(int GM) {
            this.GM = GM;
        }

        public void setLightSourceId(String lightSourceId) {
            this.lightSourceId = lightSourceId;
        }
    }
}
