/*
 * Holds one string setting that starts as an empty string rather than null; the setter can still
 * store null.
 */
package soldafen.nginx.annularlight.ai;

public class AiLightSourceMatching {
    private String lightSourceMatching = "";

    public String getLightSourceMatching() {
        return lightSourceMatching;
    }

    public void setLightSourceMatching(String lightSourceMatching) {
        this.lightSourceMatching = lightSourceMatching;
    }
}
