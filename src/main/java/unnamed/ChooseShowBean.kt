package unnamed

/**
 * Mutable holder; modeType is null unless given.
 */
data class ChooseShowBean(var type: Int, var titleResId: Int, var selectorResId: Int, var modeType: String? = null)
