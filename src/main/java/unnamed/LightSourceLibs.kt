/*
 * Builds, once on first use, a table from lamp type to a three-element CCT array, e.g.
 * TUNGSTEN_LAMP 3200 becomes [2900, 3500, 3200]. Entries keep their written order, because
 * linkedMapOf keeps insertion order and mapValues keeps the source order, which libSources depends
 * on.
 */
package unnamed

/**
 * The light source library: for each lamp type, the CCT (K) the light source library tab allows for it
 * (lower bound, upper bound) and the lamp's own CCT (centre). The centres are the CCTs the tab lists each
 * lamp with; the bounds are the centre +/- 300 K, the span the tab's CCT bar gives a lamp (derived, the
 * first commit holds no other table).
 */
object LightSourceLibs {
    @JvmField
    val lib = this

    val LIGHT_SOURCE_LIB_DATA_MAP: Map<String, IntArray> = linkedMapOf(
        "SUNRISE_SET" to 1800, "CAND_LELIGHT" to 1900, "HIGH_PRESSURESODIUM_LAMP" to 2200,
        "WARM_WHITE_HALOGEN_LAMP" to 2700, "TUNGSTEN_LAMP" to 3200, "STUDIO_LIGHT_LAMP" to 3300,
        "MODELLING_LAMP" to 3500, "WHITE_HALOGEN_LAMP" to 4300, "HORIZON_LAMP" to 5000, "WRITE_DAY" to 5500,
        "5600_DYSPROSIUM_LAMP" to 5600, "DYSPROSIUM_DAYLIGHT_LAMP" to 6000, "XENON_SHORT_LAMP" to 6200,
        "SUNLIGHT_LAMP" to 6500, "OVERCAST_SKY_LAMP" to 7000, "MOONBEAMS_LAMP" to 8000, "BLUE_SKY_LAMP" to 10000
    ).mapValues { (_, centre) -> intArrayOf(centre - 300, centre + 300, centre) }

    /** The lamp types in the tab's order (the AI assistant names a lamp by its place here). */
    val libSources: List<String> get() = LIGHT_SOURCE_LIB_DATA_MAP.keys.toList()
}
