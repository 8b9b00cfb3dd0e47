/*
 * Holds state for a slow-flash Wi-Fi pairing screen: the credentials, a progress text starting at
 * "0%", an enabled flag and the searcher. finishCommand closes the page, and closeEventCommand
 * fires closeEvent for the view to handle.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;
import unnamed.TuyaWifiConnector;

public class TuyaWifiSlowFlashViewModel extends BaseViewModel {
    public String ssid;
    public String password;
    public ObservableField<String> progressText = new ObservableField<>("0%");
    public TuyaWifiConnector wifiSearcher;
    public ObservableField<Boolean> enabled = new ObservableField<>(true);
    public BindingCommand finishCommand;
    public SingleLiveEvent closeEvent = new SingleLiveEvent();
    public BindingCommand closeEventCommand;

    public TuyaWifiSlowFlashViewModel(@NonNull Application application) {
        super(application);
        finishCommand = new BindingCommand(() -> {
            finish();
        });
        closeEventCommand = new BindingCommand(() -> {
            closeEvent.call();
        });
    }
}
