package soldafen.nginx.annularlight.entity

/**
 * type is the numeric effect code, running from 0x01 to 0x0A with no gaps.
 */
enum class PixelEffectType(val type: Int) {
    ColorReplacement(0x01),     //色彩更换
    ColorAlternate(0x02),       //色彩交替
    SingleColorMoving(0x03),    //单色流动
    TwoColorMoving(0x04),       //双色流动
    ThreeColorMoving(0x05),     //三色流动
    Colorful(0x06),             //丰富色彩
    Fire(0x07),                 //火焰
    ColorGradient(0x08),        //彩色渐变
    Trail(0x09),                //轨迹
    ColorShift(0x0A),           //彩色偏移
}
