/*
 * Callback handed a WebView PermissionRequest plus the permission strings it covers.
 */
package unnamed;


import android.webkit.PermissionRequest;
import java.util.List;

public interface PermissionRationaleListener {
    void onExplainReason(PermissionRequest request, List<String> permissions);
}
