/*
 * Holds a reference to the RGB main control fragment for the RGB page and keeps no other state.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;

public class FragmentRGBViewModel extends BaseViewModel {

    public RgbMainContrlFragment rgbFragment;

    public FragmentRGBViewModel(@NonNull Application application) {
        super(application);
    }
}
