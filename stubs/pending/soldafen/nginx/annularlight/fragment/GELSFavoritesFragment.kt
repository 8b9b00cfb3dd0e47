// Placeholder for GELSFavoritesFragment (the GELS (gel-swatch) favourites tab), built only while the real one (fragment/GELSFavoritesFragment.kt) is out of the build: an empty tab with the choice-mode calls FavoriteFragment makes, doing nothing.
package soldafen.nginx.annularlight.fragment

import androidx.fragment.app.Fragment

class GELSFavoritesFragment : Fragment() {
    fun setChoiceMode(choiceMode: Boolean) {}
    fun checkAll() {}
    fun uncheckAll() {}
    fun deleteSelection() {}
    fun putSelectionTop() {}
    fun refreshChoiceUI() {}
}
