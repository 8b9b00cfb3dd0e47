/*
 * Holds one choice entry: a type code, two resource ids and an optional mode.
 */
package unnamed

data class ChooseItem(var type: Int, var titleResId: Int, var selectorResId: Int, var modeType: String? = null)
