/*
 * DfuBaseService asks getNotificationTarget for the activity behind its notification's tap intent,
 * and LaunchActivity is returned for every notification of the transfer.
 */
package soldafen.nginx.annularlight.service;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

import soldafen.nginx.annularlight.activity.LaunchActivity;

/**
 * The Nordic DFU service that DfuHelper starts and stops: the library does the transfer, this
 * names the screen its progress notification opens.
 */
public class DfuService extends DfuBaseService {

    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return LaunchActivity.class;
    }
}
