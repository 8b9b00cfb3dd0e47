/*
 * An empty view model that only hands the application to BaseViewModel and adds no state or
 * commands.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class DL200FavoritesViewModel extends BaseViewModel{

    public DL200FavoritesViewModel(@NonNull Application application) {
        super(application);
    }

}
