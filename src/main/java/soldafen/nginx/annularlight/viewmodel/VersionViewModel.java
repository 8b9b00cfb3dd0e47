/*
 * Holds the state for a firmware version screen. It compares two FirmwareVersion values to decide
 * whether an update is available, and copies firmware details from a FirmwareJsonObject into
 * bindable fields. It also polls the light's battery over Bluetooth. Callers assign
 * currentVersion, latestVersion, firmwareJson, device and macAddress before calling the matching
 * method. Polling runs on a BatteryCheckThread that posts battery requests to the UI handler once
 * per second, at most five for this view model. The thread is stopped through stopBatteryChecker,
 * which onDestroy also calls.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ConvertUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.entity.FirmwareJsonObject;
import soldafen.nginx.annularlight.entity.FirmwareVersion;

import unnamed.UiHandler;
import unnamed.SingleLiveEvent;
import unnamed.BleDeviceControl;
import com.blankj.utilcode.util.StringUtils;

public class VersionViewModel extends BaseViewModel {
    // VersionActivity sets this to the server's latest version (KEY_SERVER_VERSION).
    public FirmwareVersion currentVersion;








    // VersionActivity sets this to the version installed on the light (KEY_DEVICE_VERSION).
    public FirmwareVersion latestVersion;


    public BleDevice device;
    
    public FirmwareJsonObject firmwareJson;
    
    public String macAddress = null;
    
    public String firmwareName = null;
    
    public String firmwareDescription = null;
    
    public ObservableField<String> versionCode = new ObservableField<>();
    
    public ObservableField<String> packageSize = new ObservableField<>();

    public ObservableField<String> updateLog = new ObservableField<>();

    public ObservableField<Boolean> updateAvailable = new ObservableField<>(false);

    
    public ObservableField<String> statusText = new ObservableField<>();

    public SingleLiveEvent<Boolean> updateResult = new SingleLiveEvent<>();
    
    public int batteryThreshold = 100;
    
    public boolean batteryEnabled = false;
    
    public boolean checkingEnabled = false;
    
    private int checkCount = 0;
    
    private UiHandler handler = new UiHandler();
    private VersionViewModel.BatteryCheckThread batteryChecker;

    public VersionViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Reports an update only when currentVersion is strictly greater than latestVersion, comparing
     * the first, then the second, then the third code. A missing version or equal versions give
     * false. Example: 1.2.3 against 1.2.0 ties on the first two codes and 3 > 0 gives true, while
     * 1.2.3 against 1.3.0 gives false at the second code.
     */
    public void checkForUpdate() {
        boolean z = true;
        if (this.currentVersion == null || this.latestVersion == null || (this.currentVersion.getFirstVersionCode() <= this.latestVersion.getFirstVersionCode() && (this.currentVersion.getFirstVersionCode() != this.latestVersion.getFirstVersionCode() || (this.currentVersion.getSecondVersionCode() <= this.latestVersion.getSecondVersionCode() && (this.currentVersion.getSecondVersionCode() != this.latestVersion.getSecondVersionCode() || this.currentVersion.getThirdVersionCode() <= this.latestVersion.getThirdVersionCode()))))) {
            z = false;
        }
        // The same result goes to the bound field and to observers of updateResult.
        this.updateAvailable.set(Boolean.valueOf(z));
        this.updateResult.setValue(Boolean.valueOf(z));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopBatteryChecker();
    }
    
    public void showFirmwareInfo() {
        // firmwareJson must be set before this call; the fields change only for a successful
        // result that carries data.
        if (this.firmwareJson.isResultStatus() && this.firmwareJson.getResultData() != null) {
            this.versionCode.set(this.firmwareJson.getResultData().getVersionCode());
            // The raw byte count is formatted as a readable size with a unit such as KB or MB.
            this.packageSize.set(ConvertUtils.byte2FitMemorySize(this.firmwareJson.getResultData().getPackageSize()));
            this.updateLog.set(this.firmwareJson.getResultData().getUpdateLog());
        }
    }
    
    /**
     * Starts polling only when a MAC address is present. A new thread object is created once the
     * previous one has stopped, and a thread that is already running is not started again.
     */
    public void startBatteryChecker() {
        if (this.batteryChecker == null || !this.batteryChecker.running) {
            this.batteryChecker = new VersionViewModel.BatteryCheckThread();
        }
        // The NEW state check keeps start from running twice on one Thread, which Java rejects
        // with IllegalThreadStateException.
        if (!StringUtils.isTrimEmpty(this.macAddress) && this.batteryChecker.getState() == Thread.State.NEW) {
            this.batteryChecker.start();
        }
    }
    
    public void stopBatteryChecker() {
        if (this.batteryChecker != null && this.batteryChecker.running) {
            this.batteryChecker.stopRun();
        }
    }

    
    class BatteryCheckThread extends Thread {
        private boolean running;
        
        @Override
        public void run() {
            super.run();
            while (this.running) {
                // checkCount belongs to the view model and only grows here, so the five requests
                // are counted across threads. Once it reaches 5, a later thread stops on its first
                // pass.
                if (VersionViewModel.this.checkCount < 5) {
                    // The write runs on the UI handler 600 ms later, not on this thread.
                    // macAddress and device are read when it runs.
                    VersionViewModel.this.handler.postDelayed(() -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().getBatteryByMac(VersionViewModel.this.macAddress), VersionViewModel.this.device), 600L);
                    VersionViewModel.this.checkCount++;
                } else {
                    // Clearing the flag ends the loop after the following sleep.
                    stopRun();
                }
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    // An interrupt does not end polling; the loop goes on while running stays
                    // true.
                    e.printStackTrace();
                }
            }
        }
        
        @Override
        public synchronized void start() {
            // running is set before the thread starts so the loop condition holds on its first
            // check.
            this.running = true;
            super.start();
        }

        public void stopRun() {
            this.running = false;
        }
    }

}
