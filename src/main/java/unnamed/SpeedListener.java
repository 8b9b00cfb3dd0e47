/*
 * Single-method interface, so callers can pass a lambda for changeSpeed.
 */
package unnamed;

/**
 * Listener told the speed the user entered (1 to 100).
 */
public interface SpeedListener {

	void changeSpeed(int speed);

}
