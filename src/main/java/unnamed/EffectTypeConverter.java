/*
 * Swaps a few codes through a fixed switch and passes every other value through unchanged. For
 * example, 1 becomes 2 and 2 becomes 1, while 3 stays 3 and 1007 becomes 6.
 */
package unnamed;

/**
 * The type of a saved effect or favourite as the screens set it, to the type code the server
 * uses (FavEffectStringUtil.SERVER_TYPE_*). The screens number HSI 1, CCT 2, RGBCW 5, GELS 6 and
 * regular pixels 1007; every other type has the same number on both sides.
 */
public class EffectTypeConverter {

    public static int localType2ServerType(int localType) {
        switch (localType) {
            case 1:
                return 2;
            case 2:
                return 1;
            case 5:
                return 4;
            case 6:
                return 5;
            case 1007:
                return 6;
            default:
                return localType;
        }
    }
}
