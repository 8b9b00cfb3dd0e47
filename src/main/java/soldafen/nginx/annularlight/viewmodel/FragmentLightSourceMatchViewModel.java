package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;

/**
 * Holds the colour temperature window of the match sliders (cctMin, cctMax, in 100 K) and the
 * auxiliary colour, defaulting to 32, 56 and 56.
 */
public class FragmentLightSourceMatchViewModel extends BaseViewModel {
    public ObservableField<Integer> cctMin = new ObservableField<>(32);
    public ObservableField<Integer> cctMax = new ObservableField<>(56);
    public ObservableField<Integer> edAuxiColor = new ObservableField<>(56);
    public RgbMainContrlFragment rgbFragment;

    public FragmentLightSourceMatchViewModel(@NonNull Application application) {
        super(application);
    }
}
