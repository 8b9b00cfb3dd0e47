/*
 * Carries out the first permission request for a PermissionBuilder. It sorts the builder's
 * permissions into granted ones, which it records on the builder, and denied ones. If none are
 * denied, the step finishes. Otherwise it may first show an explanation through a callback, or it
 * asks the builder to request the permissions now.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PermissionRequestAction extends PermissionAction {
   @Override
   public void request() {
      List<String> deniedList = new ArrayList<>();
      Iterator<String> iterator = this.builder.permissions.iterator();

      while(iterator.hasNext()) {
         String permission = iterator.next();
         if (PermissionRequester.isGranted(this.builder.activity, permission)) {
            this.builder.grantedPermissions.add(permission);
         } else {
            deniedList.add(permission);
         }
      }

      if (deniedList.isEmpty()) {
         this.finish();
      } else {
         // The flag is cleared before the callback runs, so a second pass does not explain again;
         // the denied list is also stored on the builder.
         if (this.builder.explainReasonBeforeRequest && (this.builder.explainReasonCallback != null || this.builder.explainReasonCallbackWithBeforeParam != null)) {
            this.builder.explainReasonBeforeRequest = false;
            this.builder.deniedPermissions.addAll(deniedList);
            if (this.builder.explainReasonCallbackWithBeforeParam != null) {
               this.builder.explainReasonCallbackWithBeforeParam.onExplainReason(explainReasonScope, deniedList, true);
            } else {
               this.builder.explainReasonCallback.onExplainReason(explainReasonScope, deniedList);
            }
         } else {
            // Passes the whole permission list, not just the denied ones, to the request.
            this.builder.requestNow(this.builder.permissions, this);
         }

      }
   }

   @Override
   public void requestAgain(List<String> permissions) {
      // Merges the permissions already granted with the retried ones, so one request covers both;
      // the set drops duplicates.
      Set<String> permissionSet = new HashSet<>(this.builder.grantedPermissions);
      permissionSet.addAll(permissions);
      this.builder.requestNow(permissionSet, this);
   }

   PermissionRequestAction(PermissionBuilder pb) {
      super(pb);
   }
}
