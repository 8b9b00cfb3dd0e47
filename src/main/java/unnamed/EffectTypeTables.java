/*
 * Turns EffectType's raw-code lists into arrays of app effect types once, when the class loads;
 * effectsOf then picks one by scene class. titles and icons are parallel arrays of 18 entries, so
 * the same index gives an effect's name and its picture. effectsOf hands out these shared arrays
 * themselves, so a caller that writes into one changes it for every other caller.
 */
package unnamed;

import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.EffectType;

/**
 * The scene effects each scene class (DeviceConfigUtil's sceneClassify 2 to 6) offers, as app-side
 * effect types (10000 + raw code - 1), in display order: the raw-code lists of EffectType, as
 * FavoriteViewModel matches them. titles and icons are indexed by effect type - 10000.
 */
public class EffectTypeTables {

    /**
     * Class two reads SCENE_17_LIST, three SCENE_18_LIST, four SCENE_10_LIST, five SCENE_12_LIST
     * and six SCENE_13_LIST. The list names do not follow the class numbers, so check this mapping
     * when adding a class.
     */
    public static final int[] classTwoEffects = toEffectTypes(EffectType.INSTANCE.getSCENE_17_LIST());
    public static final int[] classThreeEffects = toEffectTypes(EffectType.INSTANCE.getSCENE_18_LIST());
    public static final int[] classFourEffects = toEffectTypes(EffectType.INSTANCE.getSCENE_10_LIST());
    public static final int[] classFiveEffects = toEffectTypes(EffectType.INSTANCE.getSCENE_12_LIST());
    public static final int[] classSixEffects = toEffectTypes(EffectType.INSTANCE.getSCENE_13_LIST());

    /**
     * Raw code 3 becomes type 10002, which reads titles[2], scene_effect_badlight. A new effect
     * needs its entry at the same position here and in icons.
     */
    public static final int[] titles = {
            R.string.scene_effect_flash, R.string.scene_effect_paparazzi, R.string.scene_effect_badlight,
            R.string.scene_effect_boom, R.string.scene_effect_electricwelding, R.string.scene_effect_flickerct,
            R.string.scene_effect_flickerh, R.string.scene_effect_pulsect, R.string.scene_effect_pulseh,
            R.string.scene_effect_policecar, R.string.scene_effect_candle, R.string.scene_effect_looph,
            R.string.scene_effect_loopct, R.string.scene_effect_loopb, R.string.scene_effect_screen,
            R.string.scene_effect_fireworks, R.string.scene_effect_party, R.string.scene_effect_music};

    // the effects' own icons; the colour loop has none of its own, it takes the colorloop mipmap
    public static final int[] icons = {
            R.mipmap.icon_scene_flash_nor, R.mipmap.icon_scene_paparazzi_nor, R.mipmap.icon_scene_badlight_nor,
            R.mipmap.icon_scene_boom_nor, R.mipmap.icon_scene_electricwelding_nor, R.mipmap.icon_scene_flickerct_nor,
            R.mipmap.icon_scene_flickerh_nor, R.mipmap.icon_scene_pulsect_nor, R.mipmap.icon_scene_pulseh_nor,
            R.mipmap.icon_scene_policecar_nor, R.mipmap.icon_scene_candle_nor, R.mipmap.colorloop,
            R.mipmap.icon_scene_loopct_nor, R.mipmap.icon_scene_loopb_nor, R.mipmap.icon_scene_screen_nor,
            R.mipmap.icon_scene_fireworks_nor, R.mipmap.icon_scene_party_nor, R.mipmap.icon_scene_music_nor};

    /**
     * The table of a scene class; an unknown class offers none.
     */
    public static int[] effectsOf(int sceneClassify) {
        switch (sceneClassify) {
            case 2:
                return classTwoEffects;
            case 3:
                return classThreeEffects;
            case 4:
                return classFourEffects;
            case 5:
                return classFiveEffects;
            case 6:
                return classSixEffects;
            default:
                // Returns a new empty array rather than null, so callers can loop over the result
                // without a check.
                return new int[0];
        }
    }

    private static int[] toEffectTypes(List<Integer> rawCodes) {
        int[] types = new int[rawCodes.size()];
        for (int i = 0; i < types.length; i++) {
            // Adding 9999 is the same as 10000 + raw code - 1. Raw code 1 becomes 10000, and raw
            // code 18 becomes 10017, the last valid index (17) of titles and icons.
            types[i] = rawCodes.get(i) + 9999;
        }
        return types;
    }
}
