/*
 * Backs a light-group screen: it resolves the group's member devices from a MAC list, forwards
 * group power switching to BleDeviceControl, and relays bus events to the UI. registerRxBus
 * subscribes to two RxBus event types and registers with BusUtils. Each event is re-posted through
 * a SingleLiveEvent that the view observes. removeRxBus undoes both, so the two calls are meant to
 * be paired with the view's lifecycle.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.blankj.utilcode.util.BusUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.event.GroupStateReflushEvent;
import soldafen.nginx.annularlight.event.GroupStateUpdateEvent;
import soldafen.nginx.annularlight.fragment.HomeFragment;

import unnamed.BindingAction;
import unnamed.BleDeviceControl;
import unnamed.BindingCommand;
import io.reactivex.disposables.Disposable;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;
import unnamed.DisposableManager2;

public class GroupViewModel extends BaseViewModel {
    public SingleLiveEvent dismissEvent = new SingleLiveEvent();
    /**
     * Set by setDevices when any MAC of the group also appears in the user's device list; passed
     * to BleDeviceControl with each power command.
     */
    public boolean hasGroupDevices;
    /**
     * Devices from App's passdevices whose MAC is listed in the group, rebuilt on each setDevices
     * call.
     */
    public ArrayList<BleDevice> groupDevices = new ArrayList<>();

    public SingleLiveEvent<GroupStateUpdateEvent> groupStateEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> channelFinishEvent = new SingleLiveEvent<>();
    public SingleLiveEvent reflushEvent = new SingleLiveEvent();
    private Disposable groupStateDisposable;
    private Disposable reflushDisposable;
    public HomeFragment homeFragment;
    public BindingCommand dismissCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            dismissEvent.call();
        }
    });

    public GroupViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Turns the whole group on or off, depending on the switch state, using the device list and
     * flag prepared by setDevices, so setDevices should be called first.
     */
    public void SwitchGroupBn_Power(int groupType, boolean isChecked) {
        if (isChecked) {
            BleDeviceControl.getInstance().powerGroupOn(hasGroupDevices, groupType, groupDevices);
        } else {
            BleDeviceControl.getInstance().powerGroupOff(hasGroupDevices, groupType, groupDevices);
        }
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Any earlier subscription is passed to DisposableManager2.remove before a new one is
        // made, so calling register again replaces the tracked subscription.
        if (groupStateDisposable != null) {
            DisposableManager2.remove(groupStateDisposable);
        }
        groupStateDisposable = RxBus.getDefault().toObservable(GroupStateUpdateEvent.class)
                .subscribe(groupStateUpdateEvent -> {
                    // setValue is the main-thread LiveData setter, so events are expected on the
                    // main thread here.
                    groupStateEvent.setValue(groupStateUpdateEvent);
                });
        if (reflushDisposable != null) {
            DisposableManager2.remove(reflushDisposable);
        }
        reflushDisposable = RxBus.getDefault().toObservable(GroupStateReflushEvent.class)
                .subscribe(groupStateReflushEvent -> {
                    reflushEvent.call();
                });
        DisposableManager2.add(groupStateDisposable);
        DisposableManager2.add(reflushDisposable);
        // Enables delivery to the @BusUtils.Bus method below; removeRxBus unregisters it.
        BusUtils.register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        DisposableManager2.remove(groupStateDisposable);
        DisposableManager2.remove(reflushDisposable);
        BusUtils.unregister(this);
    }


    /**
     * devicesMac is a comma-separated MAC list. With "A,B" and passdevices [A, C], groupDevices
     * becomes [A]. hasGroupDevices becomes true if A or B is in the user's device list. Because
     * the loop is nested, a MAC listed twice adds the same device twice. An empty string splits to
     * [""] and matches only a device with an empty MAC.
     */
    public void setDevices(String devicesMac, int groupId) {
        // Reset first so the result reflects only this call's MAC list.
        hasGroupDevices = false;
        groupDevices.clear();
        String[] macArray = devicesMac.split(",");
        List<BleDevice> passdevices = App.getInstance().passdevices;
        for (BleDevice bleDevice : passdevices) {
            for (String mac : macArray) {
                if (bleDevice.getMac().equals(mac)) {
                    groupDevices.add(bleDevice);
                }
            }
        }
        List<BleDevice> onLineDevices = new ObservableArrayList<>();
        List<BleDevice> userDevice = App.getInstance().user.mInfinityDeviceList;
        for (BleDevice bleDevice : userDevice) {
            for (String mac : macArray) {
                if (bleDevice.getMac().equals(mac)) {
                    hasGroupDevices = true;
                    onLineDevices.add(bleDevice);
                }
            }
        }
    }


    /**
     * Called through BusUtils for the "TagGroupChannelFinishEvent" tag, and only while this model
     * is registered.
     */
    @BusUtils.Bus(tag = "TagGroupChannelFinishEvent")
    public void handleGroupChannelFinishEvent() {
        channelFinishEvent.call();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
