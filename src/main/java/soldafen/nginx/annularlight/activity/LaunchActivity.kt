/*
 * Shows the splash screen and, after a fixed two-second delay, routes to the first real screen and
 * finishes itself. onCreate installs the splash, initializes the App at most once and applies the
 * stored language. applyOverrideConfiguration puts the chosen locale into the configuration before
 * the activity's resources are built.
 */
package soldafen.nginx.annularlight.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import unnamed.LanguageProvider
import unnamed.LanguageSwitcher
import unnamed.PreferenceStore

class LaunchActivity : AppCompatActivity() {
    var dm: DisplayMetrics? = null
    var config: Configuration? = null
    var strsKey = "language"

    private val handler = Handler(Looper.getMainLooper())

    private fun startAnotherActivity() {
        val intent: Intent
        // A first launch (isFirst missing or true in the banner store) goes to the statement
        // screen. Otherwise a nonzero networkId on the App instance opens the main screen, and
        // anything else opens the login screen.
        val perfStore = PreferenceStore.getInstance("banner")
        val isFirst = perfStore.getBoolean("isFirst", true)
        intent = if (isFirst) {
            Intent(this, StatementActivity::class.java)
        } else if (App.getInstance() != null && App.getInstance().networkId != 0) {
            Intent(this, FusionMainActivity::class.java)
        } else {
            Intent(this, MainLoginActivity::class.java)
        }
        startActivity(intent)
        finish()
    }


    override fun applyOverrideConfiguration(configuration: Configuration?) {
        Log.e("Configuration", "applyOverrideConfiguration---->");
        // The locale must be set before calling super so that the overridden configuration carries
        // it.
        configuration?.setLocale(LanguageSwitcher.getInstance().getSetLocale())
        super.applyOverrideConfiguration(configuration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        /*********  splash api  ***************************************************/
        installSplashScreen()
        super.onCreate(savedInstanceState)
        if (!App.getInstance().isAppInit) {
            App.getInstance().init(application)
        }
        setContentView(R.layout.activity_launch)

        LanguageProvider.changeAppLanguage(this@LaunchActivity)

        // Posted on the main looper; after 2000 ms, startAnotherActivity opens the next screen and
        // finishes this activity.
        handler.postDelayed({ startAnotherActivity() }, 2000)
    }
}
