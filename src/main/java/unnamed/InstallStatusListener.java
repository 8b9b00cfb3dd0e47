/*
 * Callback interface through which each ModuleInstallStatusUpdate for a module install is
 * delivered to a listener.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

public interface InstallStatusListener {
  
  public void onInstallStatusUpdated(@NonNull ModuleInstallStatusUpdate update);

}
