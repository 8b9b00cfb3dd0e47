package soldafen.nginx.annularlight.ui.view

/**
 * One cell of an effect grid: the effect's name (string resource), its icon (drawable resource)
 * and its effect type.
 */
data class GridShowBean(val nameResId: Int, val iconResId: Int, val type: Int)
