/*
 * Holds the edit-group selection index, starting at 1, and a static editing flag shared by every
 * instance and its observers.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class EditGroupViewModel extends BaseViewModel {
    public int selectedIndex = 1;
    public static ObservableField<Boolean> showEditing = new ObservableField(false);

    public EditGroupViewModel(@NonNull Application application) {
        super(application);
    }
}
