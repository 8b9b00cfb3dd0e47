// Placeholder for RecyclerViewModel (device list model), built only while the real one is out of the build.
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import me.goldze.mvvmhabit.base.BaseViewModel;
import unnamed.RecyclerModel;

public class RecyclerViewModel extends BaseViewModel<RecyclerModel> {
    public RecyclerViewModel(Application application, RecyclerModel model) {
        super(application, model);
    }
}
