// Placeholder for ColorCoordinateFavoritesFragment (the XY colour-coordinate favourites tab), built only while the real one (fragment/ColorCoordinateFavoritesFragment.kt) is out of the build: an empty tab with the choice-mode calls FavoriteFragment makes, doing nothing.
package soldafen.nginx.annularlight.fragment

import androidx.fragment.app.Fragment

class ColorCoordinateFavoritesFragment : Fragment() {
    fun setChoiceMode(choiceMode: Boolean) {}
    fun checkAll() {}
    fun uncheckAll() {}
    fun deleteSelection() {}
    fun putSelectionTop() {}
    fun refreshChoiceUI() {}
}
