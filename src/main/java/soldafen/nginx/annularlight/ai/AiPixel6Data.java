/*
 * Holds the settings of one pixel effect: AiPixel6Data owns PixelEffects, which owns Colorful.
 * Colorful carries brightness, a colour list, direction, mode id, speed and status. The wrapper
 * getters create their child on first read, so a chained call on a new instance never meets a null
 * wrapper.
 */
package soldafen.nginx.annularlight.ai;

import java.util.ArrayList;

public class AiPixel6Data {

    private AiPixel6Data.PixelEffects pixelEffects;

    /**
     * A read stores a new PixelEffects when none exists. After any get, the field is non-null even
     * if no value was written.
     */
    public AiPixel6Data.PixelEffects getPixelEffects() {
        if (pixelEffects == null) pixelEffects = new AiPixel6Data.PixelEffects();
        return pixelEffects;
    }

    public void setPixelEffects(AiPixel6Data.PixelEffects pixelEffects) {
        this.pixelEffects = pixelEffects;
    }

    public static class PixelEffects {

        private AiPixel6Data.Colorful colorful;

        public AiPixel6Data.Colorful getColorful() {
            if (colorful == null) colorful = new AiPixel6Data.Colorful();
            return colorful;
        }

        public void setColorful(AiPixel6Data.Colorful colorful) {
            this.colorful = colorful;
        }
    }

    public static class Colorful {

        private int brightness;
        /**
         * Shared with callers through getColors, so in-place edits reach this object. setColors
         * replaces it by reference and may leave it null.
         */
        private ArrayList<AiPixelColor> colors = new ArrayList<>();
        private int direction;
        private String modeId;
        private int speed;
        private int status;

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
    }
}
