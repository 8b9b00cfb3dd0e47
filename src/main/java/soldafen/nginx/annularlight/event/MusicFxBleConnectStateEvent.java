/*
 * Carries one boolean, bleState. The field is public, so it can be read directly as well as
 * through isBleState.
 */
package soldafen.nginx.annularlight.event;

public class MusicFxBleConnectStateEvent {

    public boolean bleState;

    public MusicFxBleConnectStateEvent(boolean bleState) {
        this.bleState = bleState;
    }

    public boolean isBleState() {
        return bleState;
    }

    public void setBleState(boolean bleState) {
        this.bleState = bleState;
    }
}
