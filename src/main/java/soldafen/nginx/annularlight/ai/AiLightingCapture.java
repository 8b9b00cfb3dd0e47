/*
 * Holds one string setting that starts empty; the setter accepts any value, including null.
 */
package soldafen.nginx.annularlight.ai;

public class AiLightingCapture {
    private String lightingCapture = "";

    public String getLightingCapture() {
        return lightingCapture;
    }

    public void setLightingCapture(String lightingCapture) {
        this.lightingCapture = lightingCapture;
    }
}
