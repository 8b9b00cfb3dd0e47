/*
 * Pairs one BleDevice with a boolean connection state, so a receiver learns both which device
 * changed and whether connectState is true. The device is held by reference, so the receiver gets
 * the same object the sender passed.
 */
package soldafen.nginx.annularlight.event;

import soldafen.clj.fastble.data.BleDevice;

public class GroupStateUpdateEvent {

    private BleDevice bleDevice;
    private boolean connectState;

    public GroupStateUpdateEvent(BleDevice bleDevice, boolean connectState) {
        this.bleDevice = bleDevice;
        this.connectState = connectState;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public boolean isConnectState() {
        return connectState;
    }

    public void setConnectState(boolean connectState) {
        this.connectState = connectState;
    }
}
