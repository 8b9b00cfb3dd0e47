/*
 * Has the same four-level shape as AiSceneData, but its Scene holds only brightness and id. The
 * wrapper getters and getScene create missing children on demand, so a fresh instance can be
 * filled by chaining down to the scene.
 */
package soldafen.nginx.annularlight.ai;

public class AiSceneOldData {

    private SystemLightEffects systemLightEffects;

    public SystemLightEffects getSystemLightEffects() {
        if (systemLightEffects == null) systemLightEffects = new SystemLightEffects();
        return systemLightEffects;
    }

    public void setSystemLightEffects(SystemLightEffects systemLightEffects) {
        this.systemLightEffects = systemLightEffects;
    }

    public static class SystemLightEffects {
        private SceneMode sceneMode;

        public SceneMode getSceneMode() {
            if (sceneMode == null) sceneMode = new SceneMode();
            return sceneMode;
        }

        public void setSceneMode(SceneMode sceneMode) {
            this.sceneMode = sceneMode;
        }
    }

    public static class SceneMode {
        private String mode;
        private Scene scene;

        /**
         * Creates a Scene with brightness 0 and a null id when none exists. Reading it therefore
         * leaves the field non-null.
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

    public static class Scene {

        /**
         * Accepts any int, with no range check. id stays null until set.
         */
        private int brightness;
        private String id;

        public int getBrightness() {
            return brightness;
        }

        public String getId() {
            return id;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
