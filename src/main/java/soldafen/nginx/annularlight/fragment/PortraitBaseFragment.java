/*
 * Forces the hosting activity to portrait on attach and ties event-bus registration to the view:
 * it registers in initData and unregisters in onDestroyView before the superclass teardown.
 */
package soldafen.nginx.annularlight.fragment;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.BusUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.BaseFragment;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.activity.FusionMainActivity;

public abstract class PortraitBaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> {

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onDestroyView() {
        BusUtils.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void initData() {
        BusUtils.register(this);
        super.initData();
    }

    /**
     * On the offline bus tag, only a call made while the app's offline counter is 0 raises it to 1
     * and opens FusionMainActivity; events that find a nonzero counter do nothing.
     */
    @BusUtils.Bus(tag = "TagAccountOfflineEvent")
    public void handleAccountOffline() {
        if (App.getInstance().getOfflineNum() == 0) {
            App.getInstance().setOfflineNum(App.getInstance().getOfflineNum() + 1);
            startActivity(FusionMainActivity.class);
        }
    }
}
