/*
 * Holds a brightness and an x/y coordinate pair under a ColoredLight wrapper. Both getters create
 * missing children, so getColoredLight().getXY() never returns null.
 */
package soldafen.nginx.annularlight.ai;

public class AiXYData {
    private ColoredLight coloredLight;

    public ColoredLight getColoredLight() {
        if (coloredLight == null) coloredLight = new ColoredLight();
        return coloredLight;
    }

    public void setColoredLight(ColoredLight coloredLight) {
        this.coloredLight = coloredLight;
    }

    public static class ColoredLight {
        private XYData XY;

        public XYData getXY() {
            // Creates and caches an XYData on first read. A setXY(null) lasts only until the next
            // call.
            if (XY == null) XY = new XYData();
            return XY;
        }

        public void setXY(XYData XY) {
            this.XY = XY;
        }
    }

    public static class XYData {
        /**
         * All three values are ints defaulting to 0. Coordinates are stored as given, so any
         * scaling or range rule belongs to the callers that fill them.
         */
        private int brightness;
        private int xCoordinate;
        private int yCoordinate;

        public int getBrightness() {
            return brightness;
        }

        public int getxCoordinate() {
            return xCoordinate;
        }

        public int getyCoordinate() {
            return yCoordinate;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setxCoordinate(int xCoordinate) {
            this.xCoordinate = xCoordinate;
        }

        public void setyCoordinate(int yCoordinate) {
            this.yCoordinate = yCoordinate;
        }
    }
}
