/*
 * Represents the settings of one pixel effect in a nested holder: AiPixel5Data contains
 * PixelEffects, which contains ThreeColorMoving. ThreeColorMoving stores background and colour
 * brightness, a colour list, direction, mode id, movement, speed, status and way. Missing children
 * are created by the wrapper getters, so a single chained expression can reach and set any field
 * of a brand-new instance.
 */
package soldafen.nginx.annularlight.ai;

import java.util.ArrayList;

public class AiPixel5Data {

    private AiPixel5Data.PixelEffects pixelEffects;

    /**
     * If no PixelEffects exists yet, one is built and cached here. Every later call returns that
     * same instance until the setter replaces it.
     */
    public AiPixel5Data.PixelEffects getPixelEffects() {
        if (pixelEffects == null) pixelEffects = new AiPixel5Data.PixelEffects();
        return pixelEffects;
    }

    public void setPixelEffects(AiPixel5Data.PixelEffects pixelEffects) {
        this.pixelEffects = pixelEffects;
    }

    public static class PixelEffects {
        private AiPixel5Data.ThreeColorMoving threeColorMoving;

        public AiPixel5Data.ThreeColorMoving getThreeColorMoving() {
            // Works the same way one level down. Setting null and then reading yields a fresh,
            // empty ThreeColorMoving, not null.
            if (threeColorMoving == null) threeColorMoving = new AiPixel5Data.ThreeColorMoving();
            return threeColorMoving;
        }

        public void setThreeColorMoving(AiPixel5Data.ThreeColorMoving threeColorMoving) {
            this.threeColorMoving = threeColorMoving;
        }
    }

    public static class ThreeColorMoving {

        /**
         * None of these values is validated. For example, setColorBrightness(-1) is stored as -1,
         * and modeId remains null until set.
         */
        private int backgroundBrightness;
        private int colorBrightness;
        /**
         * This empty list is the one getColors hands out, so appending to the returned list fills
         * this object. setColors keeps whatever reference it receives, null included.
         */
        private ArrayList<AiPixelColor> colors = new ArrayList<>();
        private int direction;
        private String modeId;
        private int movement;
        private int speed;
        private int status;
        private int way;

        public int getBackgroundBrightness() {
            return backgroundBrightness;
        }

        public int getColorBrightness() {
            return colorBrightness;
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

        public int getMovement() {
            return movement;
        }

        public int getSpeed() {
            return speed;
        }

        public int getStatus() {
            return status;
        }

        public int getWay() {
            return way;
        }

        public void setBackgroundBrightness(int backgroundBrightness) {
            this.backgroundBrightness = backgroundBrightness;
        }

        public void setColorBrightness(int colorBrightness) {
            this.colorBrightness = colorBrightness;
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

        public void setMovement(int movement) {
            this.movement = movement;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setWay(int way) {
            this.way = way;
        }
    }
}
