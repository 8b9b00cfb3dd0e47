// Placeholder for the group mode dialog (GroupModeDialog.kt), built only while the real one is out of the build: an empty dialog with the members the control screen calls.
package soldafen.nginx.annularlight.ui

import android.os.Bundle
import androidx.fragment.app.DialogFragment

class GroupModeDialog(var groupType: Int, val groupId: Int, val bundle: Bundle) : DialogFragment() {
    fun setOnConfirmListener(function: (Int) -> Unit) {}
}
