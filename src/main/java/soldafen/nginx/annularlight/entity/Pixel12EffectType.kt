package soldafen.nginx.annularlight.entity

/**
 * The 12-pixel effects in the order of their pages (pixelIdx 0 to 11); type is that place, 1-based.
 */
enum class Pixel12EffectType(val type: Int) {
    ColorReplacement(0x01),
    ColorAlternate(0x02),
    SingleColorMoving(0x03),
    TwoColorMoving(0x04),
    ThreeColorMoving(0x05),
    Colorful(0x06),
    Fire(0x07),
    ColorStacking(0x08),
    PixelInterval(0x09),
    ColorGradient(0x0A),
    ColorTailing(0x0B),
    ColorGradient2(0x0C),
}
