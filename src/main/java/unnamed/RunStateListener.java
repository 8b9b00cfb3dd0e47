/*
 * Callback that receives a boolean running state through onChanged.
 */
package unnamed;

public interface RunStateListener {


    void onChanged(boolean isRunning);


}
