/*
 * One-method callback receiving a boolean and two lists of permission strings.
 */
package unnamed;

import java.util.List;

public interface PermissionResultListener {
    void onResult(boolean granted, List<String> permitted, List<String> deny);
}
