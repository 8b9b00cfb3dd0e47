/*
 * Holds the settings of one pixel effect: AiPixel7Data owns PixelEffects, which owns Fire. Fire
 * stores background brightness and colour, a two-slot brightness array, fire colour, mode id,
 * orientation, speed and status. Only the wrapper getters create objects on demand; the two colour
 * fields inside Fire do not.
 */
package soldafen.nginx.annularlight.ai;

public class AiPixel7Data {

    private AiPixel7Data.PixelEffects pixelEffects;

    public AiPixel7Data.PixelEffects getPixelEffects() {
        // The first call builds and caches a PixelEffects, so the read itself leaves a non-null
        // child behind.
        if (pixelEffects == null) pixelEffects = new AiPixel7Data.PixelEffects();
        return pixelEffects;
    }

    public void setPixelEffects(AiPixel7Data.PixelEffects pixelEffects) {
        this.pixelEffects = pixelEffects;
    }

    public static class PixelEffects {

        private AiPixel7Data.Fire fire;

        public AiPixel7Data.Fire getFire() {
            if (fire == null) fire = new AiPixel7Data.Fire();
            return fire;
        }

        public void setFire(AiPixel7Data.Fire fire) {
            this.fire = fire;
        }
    }

    public static class Fire {

        private int backgroundBrightness;
        /**
         * Unlike the wrappers, this stays null until setBackgroundColor is called. The same holds
         * for fireColor, so callers must null-check both.
         */
        private AiPixelColor backgroundColor;
        /**
         * Starts as a two-element array of zeros. The getter returns this array itself, so writing
         * getFireBrightness()[1] = 80 changes this object. The setter accepts an array of any
         * length, or null, with no check that it has two elements.
         */
        private int[] fireBrightness = new int[2];
        private AiPixelColor fireColor;
        private String modeId;
        private int orientation;
        private int speed;
        private int status;

        public int getBackgroundBrightness() {
            return backgroundBrightness;
        }

        public AiPixelColor getBackgroundColor() {
            return backgroundColor;
        }

        public int[] getFireBrightness() {
            return fireBrightness;
        }

        public AiPixelColor getFireColor() {
            return fireColor;
        }

        public String getModeId() {
            return modeId;
        }

        public int getOrientation() {
            return orientation;
        }

        public int getSpeed() {
            return speed;
        }

        public int getStatus() {
            return status;
        }

        public void setBackgroundBrightness(int backgroundBrightness) {
            this.backgroundBrightness = backgroundBrightness;
        }

        public void setBackgroundColor(AiPixelColor backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setFireBrightness(int[] fireBrightness) {
            this.fireBrightness = fireBrightness;
        }

        public void setFireColor(AiPixelColor fireColor) {
            this.fireColor = fireColor;
        }

        public void setModeId(String modeId) {
            this.modeId = modeId;
        }

        public void setOrientation(int orientation) {
            this.orientation = orientation;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
