/*
 * Shows the statement with agree and disagree buttons. Agreeing writes isFirst = false to the
 * "banner" store and then opens FusionMainActivity or MainLoginActivity depending on networkId.
 * Disagreeing only finishes.
 */
package soldafen.nginx.annularlight.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import soldafen.nginx.annularlight.App
import unnamed.ActivityStatementBinding
import unnamed.PreferenceStore

/**
 * First-run statement: agreeing records it and goes on as the launch screen would; disagreeing
 * leaves the app.
 */
class StatementActivity : AppCompatActivity() {
    private lateinit var binding: ActivityStatementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStatementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnAgree.setOnClickListener { agree() }
        binding.btnDisagree.setOnClickListener { finish() }
    }

    private fun agree() {
        PreferenceStore.getInstance("banner").put("isFirst", false)
        // Any nonzero networkId, including the guest value −1, goes to the main screen. networkId
        // is filled only by App.init/loadNetworkId, so if neither has run it is 0 and the login
        // screen opens.
        val intent = if (App.getInstance().networkId != 0) {
            Intent(this, FusionMainActivity::class.java)
        } else {
            Intent(this, MainLoginActivity::class.java)
        }
        startActivity(intent)
        // Finishing after startActivity means pressing back on the next screen does not return
        // here.
        finish()
    }
}
