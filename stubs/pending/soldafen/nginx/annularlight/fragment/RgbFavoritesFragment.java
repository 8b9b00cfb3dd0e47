// Placeholder for RgbFavoritesFragment (the RGB favourites tab), built only while the real one (fragment/RgbFavoritesFragment.java) is out of the build: an empty tab with the choice-mode calls FavoriteFragment makes, doing nothing.
package soldafen.nginx.annularlight.fragment;

import androidx.fragment.app.Fragment;

public class RgbFavoritesFragment extends Fragment {
    public void setChoiceMode(boolean choiceMode) {}
    public void checkAll() {}
    public void uncheckAll() {}
    public void deleteSelection() {}
    public void putSelectionTop() {}
    public void refreshChoiceUI() {}
}
