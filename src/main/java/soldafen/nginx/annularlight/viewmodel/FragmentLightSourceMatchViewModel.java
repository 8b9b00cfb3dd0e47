package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;

/**
 * Holds editable values for the main, side and auxiliary colors, defaulting to 32, 56 and 56.
 */
public class FragmentLightSourceMatchViewModel extends BaseViewModel {
    public ObservableField<Integer> edMainColor = new ObservableField<>(32);
    public ObservableField<Integer> edSideColor = new ObservableField<>(56);
    public ObservableField<Integer> edAuxiColor = new ObservableField<>(56);
    public RgbMainContrlFragment rgbMainContrlFragment;

    public FragmentLightSourceMatchViewModel(@NonNull Application application) {
        super(application);
    }
}
