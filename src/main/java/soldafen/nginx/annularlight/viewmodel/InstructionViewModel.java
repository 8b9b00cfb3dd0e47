/*
 * Minimal view model for the instruction screen that only passes the Application to BaseViewModel.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class InstructionViewModel extends BaseViewModel {
    public InstructionViewModel(@NonNull Application application) {
        super(application);
    }
}
