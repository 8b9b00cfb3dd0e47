/*
 * Runs a firmware update of one Bluetooth LE device through the DFU library, using one lazily
 * created instance shared by the whole process. startUpdate builds a DfuServiceInitiator, starts
 * DfuService and keeps the controller it returns. abortDevice, pauseDevice and dispose act on that
 * controller only while DfuService is listed as running and a controller is held. Progress
 * listeners are added with setmDfuProgressListener and removed in dispose, so callers should pair
 * those two calls.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import soldafen.nginx.annularlight.service.DfuService;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceController;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

public class DfuHelper {
    private static DfuHelper instance = null;
    private DfuServiceController controller;
    private DfuServiceInitiator initiator;

    /**
     * Creates the instance under the class lock on first use; the second null check stops two
     * threads that both passed the first check from each building one.
     */
    public static DfuHelper getInstance() {
        if (instance == null) {
            synchronized (DfuHelper.class) {
                if (instance == null) {
                    instance = new DfuHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Scans every running service for DfuService by class name; Integer.MAX_VALUE asks for the
     * whole list rather than a capped one.
     */
    private boolean isDfuServiceRunning(Context context) {
        for (ActivityManager.RunningServiceInfo runningServiceInfo : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
            if (DfuService.class.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public void dispose(Context context, DfuProgressListener dfuProgressListener) {
        // The listener is removed first and in every case, even when no transfer is running or no
        // controller was ever created.
        DfuServiceListenerHelper.unregisterProgressListener(context, dfuProgressListener);
        // Aborts and stops the service only when both a transfer is running and this helper
        // started it; otherwise only the references are dropped below.
        if (isDfuServiceRunning(context) && this.controller != null) {
            this.controller.abort();
            context.stopService(new Intent(context, DfuService.class));
        }
        if (this.initiator != null) {
            this.initiator = null;
        }
        if (this.controller != null) {
            this.controller = null;
        }
    }

    public void startUpdate(Context context, String deviceAddress, String deviceName, String zipPath) {
        // A null zipPath starts nothing and leaves any earlier initiator and controller in place.
        if (zipPath != null) {
            // From API 26 the service's notification needs a channel, so the channel is created
            // before the service starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                DfuServiceInitiator.createDfuNotificationChannel(context);
            }
            // No bond kept, DFU not forced, and packet receipt notifications off, so the value 12
            // is set but unused; the experimental buttonless secure DFU path is enabled.
            this.initiator = new DfuServiceInitiator(deviceAddress).setDeviceName(deviceName).setKeepBond(false).setForceDfu(false).setPacketsReceiptNotificationsEnabled(false).setPacketsReceiptNotificationsValue(12).setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);
            this.initiator.setZip(zipPath);
            this.controller = this.initiator.start(context, DfuService.class);
        }
    }

    public void setmDfuProgressListener(Context context, DfuProgressListener dfuProgressListener) {
        DfuServiceListenerHelper.registerProgressListener(context, dfuProgressListener);
    }

    public void abortDevice(Context context) {
        if (isDfuServiceRunning(context) && this.controller != null) {
            this.controller.abort();
        }
    }

    public void pauseDevice(Context context) {
        if (isDfuServiceRunning(context) && this.controller != null) {
            this.controller.pause();
        }
    }
}
