/*
 * Holds one string setting that starts empty rather than null; the setter accepts any value, null
 * included.
 */
package soldafen.nginx.annularlight.ai;

public class AiDiyEffects {
    private String diyEffects = "";

    public String getDiyEffects() {
        return diyEffects;
    }

    public void setDiyEffects(String diyEffects) {
        this.diyEffects = diyEffects;
    }
}
