/*
 * Holds a pixel color-replacement effect nested under pixelEffects then colorReplacement. Both
 * container getters create their child on first read and store it, so a chained call on a new
 * instance never meets null. ColorReplacement keeps a list of AiPixelColor next to a separate
 * colorCount int and several integer effect settings.
 */
package soldafen.nginx.annularlight.ai;

import java.util.ArrayList;

public class AiPixel1Data {
    private PixelEffects pixelEffects;

    /**
     * Creates and stores a PixelEffects when the field is null, so this never returns null.
     */
    public PixelEffects getPixelEffects() {
        if(pixelEffects==null)
            pixelEffects=new PixelEffects();
        return pixelEffects;
    }

    public void setPixelEffects(PixelEffects pixelEffects) {
        this.pixelEffects = pixelEffects;
    }

    public static class PixelEffects {
        private ColorReplacement colorReplacement;

        public void setColorReplacement(ColorReplacement colorReplacement) {
            this.colorReplacement = colorReplacement;
        }

        /**
         * Lazily creates and keeps the ColorReplacement, so settings written through it persist.
         */
        public ColorReplacement getColorReplacement() {
            if(colorReplacement==null)
                colorReplacement=new ColorReplacement();
            return colorReplacement;
        }
    }

    public static class ColorReplacement {
        private int brightness;
        /**
         * Stored on its own; nothing here keeps it equal to colors.size().
         */
        private int colorCount;
        /**
         * Starts as an empty list, so callers can add colors without creating one.
         */
        private ArrayList<AiPixelColor> colors = new ArrayList<>();
        private int direction;
        private String modeId;
        private int speed;
        private int status;

        public int getBrightness() {
            return brightness;
        }

        public int getColorCount() {
            return colorCount;
        }

        /**
         * Returns the held list itself; adding or removing through it changes this object.
         */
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

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setColorCount(int colorCount) {
            this.colorCount = colorCount;
        }

        /**
         * Replaces the list outright; a null here makes getColors return null.
         */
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

    }
}
