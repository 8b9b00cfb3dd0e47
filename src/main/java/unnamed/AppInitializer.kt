/*
 * Sets up app-wide language handling and lifecycle listening in one call, and tears the listeners
 * down later. init passes the strategy to LanguageCallbacks, stores the application in
 * ApplicationHolder, initializes LanguageSwitcher and registers new activity and component
 * listeners. It then caches the system locale and updates the application context. terminate
 * unregisters those listeners and all broadcast receivers.
 */
package unnamed

import android.app.Application

object AppInitializer {
    private var componentCallbacks: ComponentCallbacksListener? = null
    private var activityCallbacks: ActivityLifecycleListener? = null
    private fun registerLifecycleCallbacks(application: Application) {
        activityCallbacks = ActivityLifecycleListener()
        componentCallbacks = ComponentCallbacksListener(application)
        application.registerActivityLifecycleCallbacks(activityCallbacks)
        application.registerComponentCallbacks(componentCallbacks)
    }

    private fun unregisterLifecycleCallbacks(application: Application) {
        // Each listener is checked and cleared on its own, so calling terminate twice or before
        // init leaves the listener registrations untouched.
        if (activityCallbacks != null) {
            application.unregisterActivityLifecycleCallbacks(activityCallbacks)
            activityCallbacks = null
        }
        if (componentCallbacks != null) {
            application.unregisterComponentCallbacks(componentCallbacks)
            componentCallbacks = null
        }
    }

    fun init(application: Application, appCallbacksStrategy: Int = 1): AppInitializer {
        LanguageCallbacks.init(appCallbacksStrategy)
        ApplicationHolder.init(application)
        LanguageSwitcher.apply {
            init(application)
            registerLifecycleCallbacks(application)
            instance.cacheSystemLocale()
            instance.updateApplicationContext(application)
        }
        return this
    }

    fun terminate(application: Application) {
        unregisterLifecycleCallbacks(application)
        ReceiverManager.unregisterAllBroadcastReceiver()
    }
}
