/*
 * Empty view model with no state or behaviour beyond BaseViewModel.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class NonelViewModel extends BaseViewModel {
    public NonelViewModel(@NonNull Application application) {
        super(application);
    }
}
