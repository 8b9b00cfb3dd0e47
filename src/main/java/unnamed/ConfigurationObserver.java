/*
 * Lets callers add and remove Configuration-typed listeners for configuration changes.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.annotation.NonNull;

public interface ConfigurationObserver {
    void addOnConfigurationChangedListener(@NonNull nw<Configuration> listener);

    void removeOnConfigurationChangedListener(@NonNull nw<Configuration> listener);
}
