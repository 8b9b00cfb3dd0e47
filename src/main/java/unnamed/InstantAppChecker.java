/*
 * Reports whether the app runs as an instant app and caches the answer in two static fields, keyed
 * by the application context. On O and later it asks the package manager. Before that it probes
 * for a runtime class and treats the class's presence as instant. The method is synchronized, so
 * the cached context and the cached Boolean are always read and written together.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

@com.google.android.gms.common.annotation.KeepForSdk
public class InstantAppChecker {
    private static Context appContext;
    @Nullable
    private static Boolean cachedInstantApp;

    @com.google.android.gms.common.annotation.KeepForSdk
    public static synchronized boolean isInstantApp(@androidx.annotation.NonNull android.content.Context context) {
        boolean result;
        Context applicationContext = context.getApplicationContext();
        Context cachedContext = InstantAppChecker.appContext;
        // 缓存只对同一个ApplicationContext有效
        if(cachedContext == null || InstantAppChecker.cachedInstantApp == null || cachedContext != applicationContext) {
            // Cleared first, so that if a lookup below throws, no answer from an earlier context
            // remains cached.
            InstantAppChecker.cachedInstantApp = null;
            if(VersionUtils.isAtLeastO()) {
                InstantAppChecker.cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
            }
            else {
                try {
                    // Only whether the class loads matters. Success counts as an instant app, and
                    // ClassNotFoundException counts as not one.
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    InstantAppChecker.cachedInstantApp = Boolean.TRUE;
                }
                catch(ClassNotFoundException e) {
                    InstantAppChecker.cachedInstantApp = Boolean.FALSE;
                }
            }
            // The context is stored only after the answer is set, so both fields always describe
            // the same context.
            InstantAppChecker.appContext = applicationContext;
            result = (boolean)InstantAppChecker.cachedInstantApp;
        }
        else {
            result = (boolean)InstantAppChecker.cachedInstantApp;
        }
        return result;
    }
}
