/*
 * Holds the settings of one pixel effect as a three-level tree: the outer object owns a
 * PixelEffects, which owns a ColorAlternate. ColorAlternate carries brightness, a colour list,
 * direction, mode id, speed, status and transition. Both wrapper getters create their child on
 * demand, so a fresh object can be filled with getPixelEffects().getColorAlternate().setSpeed(5)
 * without null checks.
 */
package soldafen.nginx.annularlight.ai;

import java.util.ArrayList;

public class AiPixel2Data {

    private PixelEffects pixelEffects;

    /**
     * Reading has a side effect. After the first call the field is non-null, so anything that
     * inspects the fields later sees an empty PixelEffects rather than null. A null passed to the
     * setter lasts only until the next get.
     */
    public PixelEffects getPixelEffects() {
        if (pixelEffects == null) pixelEffects = new PixelEffects();
        return pixelEffects;
    }

    public void setPixelEffects(PixelEffects pixelEffects) {
        this.pixelEffects = pixelEffects;
    }

    public static class PixelEffects {
        private ColorAlternate colorAlternate;

        public ColorAlternate getColorAlternate() {
            if (colorAlternate == null) colorAlternate = new ColorAlternate();
            return colorAlternate;
        }

        public void setColorAlternate(ColorAlternate colorAlternate) {
            this.colorAlternate = colorAlternate;
        }
    }

    public static class ColorAlternate {
        private int brightness;
        /**
         * The list is created with the object and the getter returns this same list, so callers
         * can add colours in place. setColors stores the given reference, including null, and
         * nothing recreates it.
         */
        private ArrayList<AiPixelColor> colors = new ArrayList<>();
        private int direction;
        private String modeId;
        private int speed;
        private int status;
        private int transition;

        public int getBrightness() {
            return brightness;
        }

        public ArrayList<AiPixelColor> getColors() {
            return colors;
        }

        public int getDirection() {
            return direction;
        }

        public String getModeId() {
            return modeId;
        }

        public int getSpeed() {
            return speed;
        }

        public int getStatus() {
            return status;
        }

        public int getTransition() {
            return transition;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setColors(ArrayList<AiPixelColor> colors) {
            this.colors = colors;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public void setModeId(String modeId) {
            this.modeId = modeId;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTransition(int transition) {
            this.transition = transition;
        }
    }
}
