/*
 * Callback receiving a settings target and the list of permission strings that go with it.
 */
package unnamed;

import java.util.List;

public interface OnForwardToSettingsListener {
    void onForwardToSettings(SettingsTarget target, List<String> permissions);
}
