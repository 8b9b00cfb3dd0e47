/*
 * Wraps one AiMusicFxJson, a bag of integer audio-lighting settings that start with preset
 * defaults. The getter creates that object the first time it is read, so it never returns null.
 */
package soldafen.nginx.annularlight.ai;

public class AiAudioReactiveLighting {
    private AiMusicFxJson audioReactiveLighting;

    /**
     * Creates and stores a default AiMusicFxJson when none is held, including after a null was
     * passed to the setter.
     */
    public AiMusicFxJson getAudioReactiveLighting() {
        if (audioReactiveLighting == null) {
            audioReactiveLighting = new AiMusicFxJson();
        }
        return audioReactiveLighting;
    }

    public void setAudioReactiveLighting(AiMusicFxJson audioReactiveLighting) {
        this.audioReactiveLighting = audioReactiveLighting;
    }

    /**
     * Fields are package-private and have no accessors, so only code in this package, or
     * reflection-based tools, can reach them. Defaults include a 20 to 5000 frequency range and a
     * 0 to 360 hue range.
     */
    public static class AiMusicFxJson {
        int minFrequency = 20;
        int maxFrequency = 5000;
        int selectCCT = 0;
        int selectSinglePoint = 0;
        int beatPerMinute = 600;
        int minHue = 0;
        int maxHue = 360;
        int rangeSaturation = 50;
        int minCCT = 1000;
        int maxCCT = 8000;
        int rangeGM = 0;
        int singleHue = 210;
        int singleCCT = 5500;
        int singleGM = 0;
        int sensitivity = 2;
    }
}
