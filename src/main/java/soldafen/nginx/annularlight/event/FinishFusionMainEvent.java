/*
 * Carries no data; only the event type itself signals the receiver.
 */
package soldafen.nginx.annularlight.event;

public class FinishFusionMainEvent {
    public FinishFusionMainEvent() {
    }
}
