/*
 * Process-wide singleton that applies a locale to the application's and an activity's resources.
 * init must run with the application before getInstance, instance or Holder are used, and later
 * init calls keep the first instance. A locale passed to language() overrides the settings locale
 * on every later apply, because nothing here clears it.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import java.util.Locale

/**
 * The app's locale: the language chosen in the settings (LanguageProvider), else the system's.
 */
class LanguageSwitcher private constructor(private val application: Application) {
    private var systemLocale: Locale? = null

    fun getSetLocale(): Locale = LanguageProvider.getSetLanguageLocale(application)

    fun cacheSystemLocale() {
        // Resources.getSystem() reflects the device configuration rather than the app's own, so
        // this keeps the system's first preferred locale.
        systemLocale = Resources.getSystem().configuration.locales[0]
    }

    fun updateApplicationContext(context: Context) {
        val resources = context.resources
        val config = resources.configuration
        config.setLocale(getSetLocale())
        // updateConfiguration changes this context's resources in place, so resources loaded from
        // it afterwards use the set locale.
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    private var locale: Locale? = null

    fun language(locale: Locale): LanguageSwitcher {
        this.locale = locale
        return this
    }

    /** Applies the locale given to language() to the process, the application and the activity. */
    fun apply(activity: Activity, intent: Intent, callbacks: LanguageCallbacks<*, *>?) {
        val target = locale ?: getSetLocale()
        // Locale.setDefault also changes default formatting for the whole process, not only
        // resource lookup.
        Locale.setDefault(target)
        // The application and the activity hold separate Resources objects, so each one needs its
        // configuration updated.
        for (context in listOf(application, activity)) {
            val resources = context.resources
            val config = resources.configuration
            config.setLocale(target)
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }

    object Holder {
        @JvmStatic
        fun getInstance(): LanguageSwitcher = LanguageSwitcher.getInstance()
    }

    companion object {
        private var sInstance: LanguageSwitcher? = null

        @JvmStatic
        fun init(application: Application) {
            if (sInstance == null) sInstance = LanguageSwitcher(application)
        }

        val instance: LanguageSwitcher
            @JvmName("instance") get() = getInstance()

        @JvmStatic
        fun getInstance(): LanguageSwitcher =
            sInstance ?: throw IllegalStateException("LanguageSwitcher.init(application) has not run")
    }
}
