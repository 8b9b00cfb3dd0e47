/*
 * Holds account state for the main page. It switches to guest mode (networkId -1), logs out
 * (networkId 0, device list cleared), and clears the "soldaFen" preference store for a guest with
 * no devices. While registered on BusUtils it turns the "TagAccountOfflineEvent" bus tag into
 * accountOfflineEvent for the view.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;

import unnamed.PreferenceStore;
import unnamed.SingleLiveEvent;

public class MainViewModel extends BaseViewModel {
    public MainViewModel(@NonNull Application application) {
        super(application);
    }
    public SingleLiveEvent<Void> accountOfflineEvent = new SingleLiveEvent<Void>();

    public void guestMode() {
        //用户自行选择的游客模式
        App.getInstance().networkId = -1;
        //保存账户信息到本地
        App.getInstance().saveNetworkId();
    }

    /**
     * Delivered only between registerBus and removeBus. MineViewModel posts this tag when a token
     * check fails.
     */
    @BusUtils.Bus(tag = "TagAccountOfflineEvent")
    public void handleAccountOffline() {
        LogUtils.e();
        accountOfflineEvent.call();
    }

    public void logOut() {
        App.getInstance().logout();
        App.getInstance().user.mInfinityDeviceList.clear();
        //退出登录置手机端账户编号为 0
        App.getInstance().networkId = 0;
        App.getInstance().saveNetworkId();
    }

    /**
     * Both conditions must hold. A guest with one or more devices keeps the stored data, and so
     * does any logged-in user.
     */
    public void saveGroupData() {
        //当前为游客模式且没有设备时，清空本地保存的数据
        if (App.getInstance().user.isGuestMode() && App.getInstance().user.devices.size() == 0) {
            PreferenceStore.getInstance("soldaFen").clear();
        }
    }

    public void registerBus() {
        BusUtils.register(this);
    }

    public void removeBus() {
        BusUtils.unregister(this);
    }
}
