// Placeholder for FavoriteViewModel (the favourites screen's model), built only while the real one (viewmodel/FavoriteViewModel.java) is out of the build: its two filters keep no favourite.
package soldafen.nginx.annularlight.viewmodel;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserLightEffect;

public class FavoriteViewModel {
    public static List<UserLightEffect> filterDeviceEffect(List<UserLightEffect> listEntity, String mac) {
        return new ArrayList<>();
    }

    public static List<UserLightEffect> filterGroupEffect(List<UserLightEffect> listEntity, int groupId) {
        return new ArrayList<>();
    }
}
