// Placeholder for DeleteDeviceDialog (pick and remove several lights), built only while the real one (ui/DeleteDeviceDialog.kt) is out of the build: an empty dialog that removes nothing.
package soldafen.nginx.annularlight.ui

import unnamed.AppDialog
import unnamed.LightDevice2

class DeleteDeviceDialog : AppDialog() {
    fun setDeviceList(list: List<LightDevice2>) {}

    fun setEnterDevice(device: LightDevice2) {}
}
