/*
 * Holds the settings of one scene in a four-level tree: AiSceneData owns SystemLightEffects, which
 * owns SceneMode, which holds a mode string and a Scene. The three object getters each create
 * their child on first access, so a new instance can be filled through
 * getSystemLightEffects().getSceneMode().getScene() without null checks. The mode string is the
 * only non-leaf value that is never created on demand.
 */
package soldafen.nginx.annularlight.ai;

public class AiSceneData {

    private SystemLightEffects systemLightEffects;

    /**
     * The first call stores a new SystemLightEffects, so merely reading it makes the field
     * non-null for anything that inspects the fields later.
     */
    public SystemLightEffects getSystemLightEffects() {
        if (systemLightEffects == null) systemLightEffects = new SystemLightEffects();
        return systemLightEffects;
    }

    public void setSystemLightEffects(SystemLightEffects systemLightEffects) {
        this.systemLightEffects = systemLightEffects;
    }

    public static class SystemLightEffects {
        private SceneMode sceneMode;

        /**
         * Applies the same lazy creation one level down. Passing null to the setter clears the
         * child only until this getter is called again.
         */
        public SceneMode getSceneMode() {
            if (sceneMode == null) sceneMode = new SceneMode();
            return sceneMode;
        }

        public void setSceneMode(SceneMode sceneMode) {
            this.sceneMode = sceneMode;
        }
    }

    public static class SceneMode {
        /**
         * Not created on demand, so it reads null until setMode is called.
         */
        private String mode;
        private Scene scene;

        /**
         * Builds a default Scene on first read. A Scene obtained this way has every int at 0 and
         * its id, type and name null.
         */
        public Scene getScene() {
            if (scene == null) scene = new Scene();
            return scene;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setScene(Scene scene) {
            this.scene = scene;
        }
    }

    /**
     * A flat set of independent values: single values such as lightness, colour temperature, hue
     * and saturation sit beside begin/end pairs, plus rate, ember, effect, a cctOrHsi switch, and
     * id, type and name strings. Nothing here checks ranges or how fields relate.
     */
    public static class Scene {

        private int lightness;
        private int colorTemp;
        private int GM;
        /**
         * The begin/end pairs are stored separately. Nothing requires begin to be at most end, so
         * setColorTempBegin(6500) with setColorTempEnd(3200) is kept as is.
         */
        private int colorTempBegin;
        private int colorTempEnd;
        private int rate;
        private int ember;
        private String id;
        private int lightnessBegin;
        private int lightnessEnd;
        private int hue;
        private int hueBegin;
        private int hueEnd;
        private int saturation;
        private String type;
        /**
         * Kept as a plain int, so callers must agree on which values select which branch; the
         * class itself accepts any number.
         */
        private int cctOrHsi;
        private int effect;
        private String name;

        public int getCctOrHsi() {
            return cctOrHsi;
        }

        public int getColorTemp() {
            return colorTemp;
        }

        public int getColorTempBegin() {
            return colorTempBegin;
        }

        public int getColorTempEnd() {
            return colorTempEnd;
        }

        public int getEffect() {
            return effect;
        }

        public int getEmber() {
            return ember;
        }

        public int getGM() {
            return GM;
        }

        public int getHue() {
            return hue;
        }

        public int getHueBegin() {
            return hueBegin;
        }

        public int getHueEnd() {
            return hueEnd;
        }

        public String getId() {
            return id;
        }

        public int getLightness() {
            return lightness;
        }

        public int getLightnessBegin() {
            return lightnessBegin;
        }

        public int getLightnessEnd() {
            return lightnessEnd;
        }

        public String getName() {
            return name;
        }

        public int getRate() {
            return rate;
        }

        public int getSaturation() {
            return saturation;
        }

        public String getType() {
            return type;
        }

        public void setCctOrHsi(int cctOrHsi) {
            this.cctOrHsi = cctOrHsi;
        }

        public void setColorTemp(int colorTemp) {
            this.colorTemp = colorTemp;
        }

        public void setColorTempBegin(int colorTempBegin) {
            this.colorTempBegin = colorTempBegin;
        }

        public void setColorTempEnd(int colorTempEnd) {
            this.colorTempEnd = colorTempEnd;
        }

        public void setEffect(int effect) {
            this.effect = effect;
        }

        public void setEmber(int ember) {
            this.ember = ember;
        }

        /**
         * The parameter is spelled gM but writes the capitalised GM field that getGM reads.
         */
        public void setGM(int gM) {
            this.GM = gM;
        }

        public void setHue(int hue) {
            this.hue = hue;
        }

        public void setHueBegin(int hueBegin) {
            this.hueBegin = hueBegin;
        }

        public void setHueEnd(int hueEnd) {
            this.hueEnd = hueEnd;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLightness(int lightness) {
            this.lightness = lightness;
        }

        public void setLightnessBegin(int lightnessBegin) {
            this.lightnessBegin = lightnessBegin;
        }

        public void setLightnessEnd(int lightnessEnd) {
            this.lightnessEnd = lightnessEnd;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setSaturation(int saturation) {
            this.saturation = saturation;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // Quotes id and name but not type. A default Scene with id "a1" and lightness 50
            // prints Scene{id='a1', lightness=50, colorTemp=0, ... , type=null, cctOrHsi=0,
            // effect=0, name='null'}.
            return "Scene{" +
                "id='" + id + '\'' +
                ", lightness=" + lightness +
                ", colorTemp=" + colorTemp +
                ", colorTempBegin=" + colorTempBegin +
                ", colorTempEnd=" + colorTempEnd +
                ", rate=" + rate +
                ", GM=" + GM +
                ", ember=" + ember +
                ", lightnessBegin=" + lightnessBegin +
                ", lightnessEnd=" + lightnessEnd +
                ", hue=" + hue +
                ", hueBegin=" + hueBegin +
                ", hueEnd=" + hueEnd +
                ", saturation=" + saturation +
                ", type=" + type +
                ", cctOrHsi=" + cctOrHsi +
                ", effect=" + effect +
                ", name='" + name + '\'' +
                '}';
        }
    }
}
