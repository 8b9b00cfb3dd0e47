/*
 * Holds a static granted flag that every instance shares, plus a closeCommand that finishes the
 * screen.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;

public class PermissonViewModel extends BaseViewModel {
    /**
     * Static, so it starts false once per process and keeps its value across view model instances.
     */
    public static ObservableField<Boolean> granted= new ObservableField<>(false);
    public BindingCommand closeCommand;

    public PermissonViewModel(@NonNull Application application) {
        super(application);

        closeCommand = new BindingCommand<>(() -> {
            finish();
        });
    }
}
