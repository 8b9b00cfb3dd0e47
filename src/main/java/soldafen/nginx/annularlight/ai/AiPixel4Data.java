/*
 * Keeps the settings of one pixel effect as a chain of three objects: AiPixel4Data holds
 * PixelEffects, which holds TwoColorMoving. TwoColorMoving has background and colour brightness, a
 * colour list, direction, mode id, movement, speed, status and way. Each wrapper getter creates
 * its child when the field is null, so writing a value deep in the tree needs no prior setup.
 */
package soldafen.nginx.annularlight.ai;

import java.util.ArrayList;

public class AiPixel4Data {

    private AiPixel4Data.PixelEffects pixelEffects;

    /**
     * Creates and keeps a PixelEffects on first call. Because of this, a plain read changes the
     * object, and later field inspection finds a non-null child.
     */
    public AiPixel4Data.PixelEffects getPixelEffects() {
        if (pixelEffects == null) pixelEffects = new AiPixel4Data.PixelEffects();
        return pixelEffects;
    }

    public void setPixelEffects(AiPixel4Data.PixelEffects pixelEffects) {
        this.pixelEffects = pixelEffects;
    }

    public static class PixelEffects {
        private AiPixel4Data.TwoColorMoving twoColorMoving;

        public AiPixel4Data.TwoColorMoving getTwoColorMoving() {
            // Follows the same lazy pattern. Replacing the child with the setter discards any
            // values held in the old one.
            if (twoColorMoving == null) twoColorMoving = new AiPixel4Data.TwoColorMoving();
            return twoColorMoving;
        }

        public void setTwoColorMoving(AiPixel4Data.TwoColorMoving twoColorMoving) {
            this.twoColorMoving = twoColorMoving;
        }
    }

    public static class TwoColorMoving {

        /**
         * The ints are stored exactly as given, with no clamping, so ranges must be enforced by
         * whoever fills them. Unset ints read as 0.
         */
        private int backgroundBrightness;
        private int colorBrightness;
        /**
         * Begins empty and is returned by reference, so the caller and this holder share one list.
         * setColors does not copy its argument and accepts null, which getColors then returns.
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
