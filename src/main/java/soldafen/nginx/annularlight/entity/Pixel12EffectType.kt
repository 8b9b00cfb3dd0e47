/*
 * Each constant carries its page number in type, running 1 to 12 in declaration order, so type
 * always equals ordinal + 1. For example, Fire has ordinal 6 and type 7.
 */
package soldafen.nginx.annularlight.entity

/**
 * The effects of the 12-effect pixel lights, written for this build from their callers: type is the effect's page
 * number (1-based, Pixel12Model.index), in the order the pixel-12 tab lists them (Pixel12EffectControlViewModel).
 */
enum class Pixel12EffectType(val type: Int) {
    ColorReplacement(1),
    ColorAlternate(2),
    SingleColorMoving(3),
    TwoColorMoving(4),
    ThreeColorMoving(5),
    Colorful(6),
    Fire(7),
    ColorStacking(8),
    PixelInterval(9),
    ColorGradient(10),
    ColorTailing(11),
    ColorGradient2(12),
}
