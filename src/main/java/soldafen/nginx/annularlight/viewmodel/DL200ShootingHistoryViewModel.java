/*
 * Holds no state or commands of its own beyond what BaseViewModel provides to the shooting history
 * screen.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class DL200ShootingHistoryViewModel extends BaseViewModel {
    public DL200ShootingHistoryViewModel(@NonNull Application application) {
        super(application);
    }
}
