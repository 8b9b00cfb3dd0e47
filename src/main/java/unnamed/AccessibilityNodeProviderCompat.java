/*
 * Bridges accessibility queries from the platform AccessibilityNodeProvider to overridable methods
 * that work with AccessibilityNodeInfoCompat. The no-argument constructor builds an inner adapter,
 * chosen by SDK level, that keeps a back reference to this object. Each framework callback on the
 * adapter calls the matching compat method and unwraps the result for the framework. The compat
 * methods' defaults return null, false or nothing until a subclass overrides them.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.ArrayList;
import java.util.List;

public class AccessibilityNodeProviderCompat {

    /**
     * Typed as Object. The no-argument constructor stores an inner adapter here, while the other
     * constructor stores whatever it receives, null included, and getProvider returns it as is.
     */
    @Nullable
    private final Object provider;

    public AccessibilityNodeProviderCompat() {
        // At SDK 26 and up the adapter also forwards extra-data requests; below that it forwards
        // node creation, actions, text search and focus only.
        if (Build.VERSION.SDK_INT >= 26) {
            // The adapter only stores this reference, so passing it before construction finishes
            // is harmless.
            provider = new AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi26(this);
        } else {
            provider = new AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi19(this);
        }
    }

    public AccessibilityNodeProviderCompat(@Nullable Object provider) {
        this.provider = provider;
    }

    @Nullable
    public Object getProvider() {
        return this.provider;
    }

    @Nullable
    public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        return null;
    }

    public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, @NonNull AccessibilityNodeInfoCompat info, @NonNull String extraDataKey, @Nullable Bundle arguments) {
    }

    public boolean performAction(int virtualViewId, int action, @Nullable Bundle arguments) {
        return false;
    }

    @Nullable
    public List<AccessibilityNodeInfoCompat> findAccessibilityNodeInfosByText(@NonNull String searched, int virtualViewId) {
        return null;
    }

    @Nullable
    public AccessibilityNodeInfoCompat findFocus(int focus) {
        return null;
    }

    @RequiresApi(26)
    static class AccessibilityNodeProviderApi26 extends AccessibilityNodeProviderApi19 {
        AccessibilityNodeProviderApi26(AccessibilityNodeProviderCompat compat) {
            super(compat);
        }

        @Override
        public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
            // Wraps the platform node, so the compat override edits that same info object.
            this.compat.addExtraDataToAccessibilityNodeInfo(virtualViewId, AccessibilityNodeInfoCompat.wrap(info), extraDataKey, arguments);
        }
    }

    @RequiresApi(19)
    static class AccessibilityNodeProviderApi19 extends AccessibilityNodeProviderApi16 {
        AccessibilityNodeProviderApi19(AccessibilityNodeProviderCompat compat) {
            super(compat);
        }

        @Override
        public AccessibilityNodeInfo findFocus(int focus) {
            AccessibilityNodeInfoCompat info = this.compat.findFocus(focus);
            // A null result passes through as null instead of reaching unwrap.
            return info == null ? null : info.unwrap();
        }
    }

    @RequiresApi(16)
    static class AccessibilityNodeProviderApi16 extends AccessibilityNodeProvider {
        /**
         * Back reference through which every override delegates; assigned once.
         */
        final AccessibilityNodeProviderCompat compat;

        AccessibilityNodeProviderApi16(AccessibilityNodeProviderCompat compat) {
            this.compat = compat;
        }

        @Override
        public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
            AccessibilityNodeInfoCompat info = this.compat.createAccessibilityNodeInfo(virtualViewId);
            return info == null ? null : info.unwrap();
        }

        @Override
        public boolean performAction(int virtualViewId, int action, Bundle arguments) {
            return this.compat.performAction(virtualViewId, action, arguments);
        }

        @Override
        public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
            List<AccessibilityNodeInfoCompat> infos = this.compat.findAccessibilityNodeInfosByText(text, virtualViewId);
            // A null from the compat method stays null, while an empty list yields a new empty
            // list.
            if (infos == null) {
                return null;
            } else {
                // Copies in the same order, unwrapping each entry: three compat nodes give three
                // platform nodes at indexes 0 to 2. A null entry would throw at unwrap.
                List<AccessibilityNodeInfo> unwrapped = new ArrayList<>();
                int count = infos.size();

                for(int i = 0; i < count; ++i) {
                    unwrapped.add(infos.get(i).unwrap());
                }

                return unwrapped;
            }
        }
    }
}
