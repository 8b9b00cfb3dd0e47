/*
 * Holds a CCT light setting nested two levels deep, as whiteLight then CCT, holding brightness,
 * GM, temperature and a transition-curve string. Both container getters create their child on
 * first read and keep it. So a chain such as getWhiteLight().getCCT().setTemperature(...) works on
 * a fresh object, and later reads see that same instance.
 */
package soldafen.nginx.annularlight.ai;

public class AiCCTData {
    private WhiteLight whiteLight;

    public void setWhiteLight(WhiteLight whiteLight) {
        this.whiteLight = whiteLight;
    }

    /**
     * Never returns null: a missing or null-set WhiteLight is replaced by a new one, which is
     * stored so the next call returns the same object.
     */
    public WhiteLight getWhiteLight() {
        if (whiteLight == null) {
            whiteLight = new WhiteLight();
        }
        return whiteLight;
    }

    public static class WhiteLight {
        private CCTData CCT;

        public void setCCT(CCTData CCT) {
            this.CCT = CCT;
        }

        /**
         * Lazily creates and keeps the CCTData, so values set through the returned object persist
         * in this WhiteLight.
         */
        public CCTData getCCT() {
            if (CCT == null) {
                CCT = new CCTData();
            }
            return CCT;
        }

    }

    /**
     * Leaf value holder; until set, the ints read 0 and transitionCurve reads null.
     */
    public static class CCTData {
        private int brightness;
        private int GM;
        private int temperature;
        private String transitionCurve;

        public int getBrightness() {
            return brightness;
        }

        public int getGM() {
            return GM;
        }

        public int getTemperature() {
            return temperature;
        }

        public String getTransitionCurve() {
            return transitionCurve;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setGM(int GM) {
            this.GM = GM;
        }

        public void setTemperature(int temperature) {
            this.temperature = temperature;
        }

        public void setTransitionCurve(String transitionCurve) {
            this.transitionCurve = transitionCurve;
        }


    }
}
