// Stand-in for Tuya's home SDK (not served by any registry), a plain stand-in for Tuya's cloud, a server that commands the Wi-Fi lights: there is none here, so it lists no light and relays no command.
package com.tuya.smart.home.sdk;

import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.Map;

public final class TuyaHomeSdk {

    /** The device beans the SDK holds, by device id: the cloud fills them, so here they stay empty. */
    public static final class DataInstance {
        private final Map<String, DeviceBean> devices = new HashMap<>();

        /** The bean of a device the cloud listed, or null. */
        public DeviceBean getDeviceBean(String devId) {
            return devices.get(devId);
        }
    }

    private static final DataInstance DATA = new DataInstance();

    private TuyaHomeSdk() {
    }

    public static DataInstance getDataInstance() {
        return DATA;
    }

    /** A handle on one light: its commands go through the cloud, so each publish answers that no cloud took it. */
    public static ITuyaDevice newDeviceInstance(String devId) {
        return new ITuyaDevice() {
            private IDevListener listener;

            @Override
            public void registerDevListener(IDevListener listener) {
                // The listener is stored but never called, since nothing here reports a
                // data-point, status or network change.
                this.listener = listener;
            }

            @Override
            public void unRegisterDevListener() {
                listener = null;
            }

            @Override
            public void publishDps(String dps, IResultCallback callback) {
                callback.onError("NO_CLOUD", "no Tuya cloud service to send " + dps + " to " + devId);
            }

            @Override
            public void onDestroy() {
                listener = null;
            }
        };
    }
}
