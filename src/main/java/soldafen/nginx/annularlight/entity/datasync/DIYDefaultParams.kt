/*
 * Shared default values for the DIY light effects: one starting colour list plus duration pairs
 * and fixed durations for each effect kind. Everything sits in a companion object, so callers read
 * it without creating an instance.
 */
package soldafen.nginx.annularlight.entity.datasync

import soldafen.nginx.annularlight.entity.PixelEffectColor

class DIYDefaultParams {
    companion object {
        /**
         * Eight entries whose fourth argument steps from 0 up to 310 and whose last argument
         * counts 0 to 7. This is one shared mutable list, so any change made through it is seen by
         * every reader.
         */
        val DEFAULT_COLOR_LIST: ArrayList<PixelEffectColor> = arrayListOf(
            PixelEffectColor(1, null, null, 0, 100, 0),
            PixelEffectColor(1, null, null, 35, 100, 1),
            PixelEffectColor(1, null, null, 60, 100, 2),
            PixelEffectColor(1, null, null, 120, 100, 3),
            PixelEffectColor(1, null, null, 180, 100, 4),
            PixelEffectColor(1, null, null, 240, 100, 5),
            PixelEffectColor(1, null, null, 270, 100, 6),
            PixelEffectColor(1, null, null, 310, 100, 7)
        )
        /**
         * The blinking colour phase has one value, while its black phase is a range from 100 to
         * 400.
         */
        val DEFAULT_BLINKING_DURATION_COLOR: Int = 100
        val DEFAULT_BLINKING_DURATION_BLACK_MAX: Int = 400
        val DEFAULT_BLINKING_DURATION_BLACK_MIN: Int = 100

        /**
         * Each MIN is below its MAX, so the pair can bound a range.
         */
        val DEFAULT_ALTERNATION_DURATION_MIN: Int = 300
        val DEFAULT_ALTERNATION_DURATION_MAX: Int = 1000
        val DEFAULT_TRANS_INTERVAL: Int = 100

        val DEFAULT_GRADIENT_DURATION_MAX = 3000
        val DEFAULT_GRADIENT_DURATION_MIN = 1000

        val DEFAULT_BREATHE_DURATION_MAX = 2000
        val DEFAULT_BREATHE_DURATION_MIN = 1000
        val DEFAULT_BREATHE_STILL_300 = 300


        /**
         * Names end in their own value so that callers can pick a fixed step.
         */
        val DEFAULT_LIGHTNING_DURATION_300 = 300
        val DEFAULT_LIGHTNING_DURATION_200 = 200
        val DEFAULT_LIGHTNING_DURATION_400 = 400
        val DEFAULT_LIGHTNING_DURATION_1500 = 1500

        val DEFAULT_FIREWORKS_DURATION_500 = 500
        val DEFAULT_FIREWORKS_DURATION_300 = 300
        val DEFAULT_FIREWORKS_DURATION_200 = 200
        val DEFAULT_FIREWORKS_DURATION_100 = 100

        /**
         * Heartbeat has only one default value.
         */
        val DEFAULT_HEARTBEAT_DURATION_1000 = 1000
    }
}
