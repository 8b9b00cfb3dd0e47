/*
 * Stores the settings of one pixel effect in a nested holder: AiPixel3Data owns PixelEffects,
 * which owns SingleColorMoving. SingleColorMoving keeps separate background and colour brightness
 * values, a colour list, direction, mode id, movement, speed, status and way. The two wrapper
 * getters build missing children on first access, so callers can chain straight down to a setter
 * on a newly constructed object.
 */
package soldafen.nginx.annularlight.ai;

import java.util.ArrayList;

public class AiPixel3Data {

    private PixelEffects pixelEffects;

    /**
     * The first read stores a new, default-valued PixelEffects, so the field stays non-null
     * afterwards even if nothing was set through it.
     */
    public PixelEffects getPixelEffects() {
        if (pixelEffects == null) pixelEffects = new PixelEffects();
        return pixelEffects;
    }

    public void setPixelEffects(PixelEffects pixelEffects) {
        this.pixelEffects = pixelEffects;
    }

    public static class PixelEffects {
        private SingleColorMoving singleColorMoving;

        public SingleColorMoving getSingleColorMoving() {
            // Uses the same on-demand creation. A null from the setter clears the child only until
            // this getter runs again.
            if (singleColorMoving == null) singleColorMoving = new SingleColorMoving();
            return singleColorMoving;
        }

        public void setSingleColorMoving(SingleColorMoving singleColorMoving) {
            this.singleColorMoving = singleColorMoving;
        }
    }

    public static class SingleColorMoving {

        /**
         * The two brightness values are independent ints with no range check and no relation
         * enforced between them. Every int here starts at 0 and modeId starts at null.
         */
        private int backgroundBrightness;
        private int colorBrightness;
        /**
         * Starts as an empty list, and getColors returns it directly, so edits made by a caller
         * change this holder. setColors swaps in the caller's list by reference; after
         * setColors(null), getColors returns null.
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
