/*
 * Adds no state or behaviour; it only passes the application to the base view model.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ERFavoritesViewModel extends BaseViewModel {
    public ERFavoritesViewModel(@NonNull Application application) {
        super(application);
    }
}
