/*
 * Base for the app's fragments that, on attach, locks the host activity to portrait before any
 * subclass code runs.
 */
package soldafen.nginx.annularlight.fragment;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class QhBaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> {

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
