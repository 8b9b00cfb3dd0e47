/*
 * Backs a list of Tuya devices that is rebuilt from App.tuYaDevices on every resume, with one item
 * view model per entry and the entry's index at build time. onDpUpdate parses a raw DP string to
 * set the light flag on the item with the same devId. A string subscription on RxBus either
 * rebuilds the list on "TuyaSu" or removes an item given its original index, using removedIndexes
 * to map that index to the item's current position. onCreate must run before the first resume,
 * because the rebuild clears devices.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaDevice;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.TuyaDevice;

import io.reactivex.disposables.Disposable;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.RxBus;
import unnamed.Subscriptions;

public class TuyaLightViewModel extends BaseViewModel implements IDevListener {
    /**
     * Created in onCreate. onStop unregisters and destroys every handle in it and then empties it.
     */
    protected List<ITuyaDevice> devices;
    public ObservableList<DeviceItemViewModel> deviceItems = new ObservableArrayList<>();
    public ItemBinding<DeviceItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_device_main_rv);
    private Disposable rxSubscription;
    /**
     * Original indexes of items removed since the last rebuild. Each removal message uses these to
     * find the item's current position.
     */
    private final List<Integer> removedIndexes = new ArrayList<>();

    public TuyaLightViewModel(@NonNull Application application) {
        super(application);
    }

    private void initDeviceData(){
        deviceItems.clear();
        // Reset together with deviceItems, because the rebuilt items get fresh indexes from 0 and
        // the old removals no longer apply.
        removedIndexes.clear();
        devices.clear();
        for (int i=0;i<App.getInstance().tuYaDevices.size();i++){
            TuyaDevice device=new TuyaDevice();
            device.setName(App.getInstance().tuYaDevices.get(i).getName());
            device.setDevId(App.getInstance().tuYaDevices.get(i).getDevId());
            // i is the entry's position in App.tuYaDevices, and it is the index that later removal
            // messages refer to.
            DeviceItemViewModel itemViewModel=new DeviceItemViewModel(this,i,device);
            deviceItems.add(itemViewModel);
        }
    }

    @Override
    public void onCreate() {
        devices = new ArrayList<>();
    }

    @Override
    public void onDpUpdate(String devId, String dpStr) {
        // Example: {"20":true} splits into {"20" and true}. The first token contains "20", and
        // dropping the last character of the second gives "true", which sets the light on.
        String[] tokens = dpStr.split(":");
        // Reports with more than one colon, such as several DPs in one string, are skipped.
        if (tokens.length > 2) {
            return;
        }
        if (tokens[0].contains("20")) {
            // Only the first item with a matching devId is updated.
            for (DeviceItemViewModel itemViewModel : deviceItems) {
                if (itemViewModel.device.get().getDevId().equals(devId)) {
                    itemViewModel.device.get().setLight(Boolean.parseBoolean(tokens[1].substring(0, tokens[1].length() - 1)));
                    break;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on every resume brings back items removed while the screen was active and
        // clears the removal history.
        initDeviceData();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (devices == null || devices.size() == 0) {
            return;
        }
        for (ITuyaDevice iTuyaDevice : devices) {
            iTuyaDevice.unRegisterDevListener();
            iTuyaDevice.onDestroy();
        }
        devices.clear();
    }
    @Override
    public void registerRxBus() {
        // The subscription is added to Subscriptions so that removeRxBus can take it out again.
        rxSubscription =RxBus.getDefault().toObservable(String.class).subscribe(s -> {
            if (s.equals("TuyaSu")){
                // A rebuild happens only when more than one item is shown. With zero or one item,
                // "TuyaSu" is ignored.
                if (deviceItems.size()>1){
                    initDeviceData();
                }
            }else {
                // Strings shorter than three characters are parsed as an original item index. Any
                // other string is ignored.
                if (s.length() < 3) {
                    int index = Integer.parseInt(s);
                    int position = index;
                    // Each earlier removal below the index shifts the item up by one. Example:
                    // after removals 1 and 3, message "4" removes position 2.
                    for (int removed : removedIndexes) {
                        if (removed < index) {
                            position--;
                        }
                    }
                    removedIndexes.add(index);
                    deviceItems.remove(position);
                }
            }
        });
        Subscriptions.add(rxSubscription);
    }
    @Override
    public void removeRxBus() {
        Subscriptions.remove(rxSubscription);
    }
    @Override
    public void onDevInfoUpdate(String devId) {
    }

    @Override
    public void onRemoved(String devId) {

    }

    @Override
    public void onStatusChanged(String devId, boolean online) {

    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {
    }


}
