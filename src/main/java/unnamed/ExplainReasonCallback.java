/*
 * A single-method callback that receives a PermissionRequest, a list of denied names and a boolean
 * flag.
 */
package unnamed;


import android.webkit.PermissionRequest;
import java.util.List;

public interface ExplainReasonCallback {
    void onExplainReason(PermissionRequest scope, List<String> deniedList, boolean beforeRequest);
}
