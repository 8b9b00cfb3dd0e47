/*
 * Shows the result of a finished timelapse run for one saved light effect. It loads the effect by
 * the id in the intent, builds a new ShootingHistory with the next shooting count, and binds its
 * details to a RecyclerView. A delayed handler message sends the device command that requests
 * shooting data and shows a loading view. When the view model signals that data is complete, the
 * handler hides the loading view and refreshes the list, while the observer recomputes totals and
 * saves the history into the effect as JSON.
 */
package soldafen.nginx.annularlight.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.BR
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.ShootingHistory
import soldafen.nginx.annularlight.viewmodel.DL200TimelapseRunOverViewModel
import unnamed.ActivityTimelapseRunOverBinding
import unnamed.AnnularLightCommandCodec
import unnamed.DL200CommandUtils
import unnamed.HadCopyDialog
import com.google.gson.Gson
import unnamed.LightDataHelper
import unnamed.ShootingDetailAdapter
import unnamed.StatusBarUtils
import unnamed.ToolUtils
import unnamed.UserLightEffect

class TimelapseRunOverActivity : BaseActivity<ActivityTimelapseRunOverBinding, DL200TimelapseRunOverViewModel>() {

    private var userLightEffect: UserLightEffect? = null
    private var shootingHistory: ShootingHistory? = null
    private var adapter: ShootingDetailAdapter? = null
    /**
     * Bound to the looper of the thread that builds the activity, so both messages update views on
     * that thread; the !! throws if that thread has no looper.
     */
    private val handler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MESSAGE_GET_DATA_END -> {
                    // Redraws the whole list the adapter was given in initData; the copy button is
                    // shown only when at least one detail exists.
                    adapter!!.notifyDataSetChanged()
                    binding.llLoading.visibility = View.GONE
                    if (viewModel.shootingDetails.size > 0) {
                        binding.tvCopy.visibility = View.VISIBLE
                    } else {
                        binding.tvCopy.visibility = View.GONE
                    }
                }

                MESSAGE_GET_DATA_START -> {
                    // Sends the request before showing the loading view. The reply comes back
                    // through the view model's dataCompleteEvent, not through this method.
                    getShootingData()
                    binding.llLoading.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun getShootingData() {
        // Effect types 23, 43 and 48 use the DL200 command set, type 33 the annular light codec
        when (userLightEffect!!.type) {
            23 -> {
                DL200CommandUtils.getShootingDataCommand(App.getInstance().mDevice)
            }

            33 -> {
                AnnularLightCommandCodec.getShootingDataCommand(App.getInstance().mDevice)
            }
            43 -> {
                DL200CommandUtils.getShootingDataCommand(App.getInstance().mDevice)
            }
            48 -> {
                DL200CommandUtils.getShootingDataCommand(App.getInstance().mDevice)
            }
        }
        // The view model's detailArray is cleared right after the command is sent. An effect type
        // not listed above sends nothing but still clears it.
        viewModel.detailArray.clear()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_dl200_timelapse_run_over
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Colours the status and navigation bars. Any exception is only printed, so the activity still
     * opens.
     */
    override fun initParam() {
        super.initParam()
        try {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(R.color.colorPrimaryDark, null)
            window.navigationBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initData() {
        super.initData()
        StatusBarUtils.setStatusBarTranslucent(this)
        StatusBarUtils.setStatusBarMarginAndHeight(
            binding.rlTitle, 10f,
            App.getInstance().mApplication
        )
        // A missing id gives -1. Returning here also skips the delayed request at the end, so no
        // data is fetched and the effect and history stay null.
        val key = intent.getIntExtra(KEY_USER_LIGHT_EFFECT_ID, -1)
        if (key == -1) {
            return
        }
        userLightEffect = LightDataHelper.getDL200Effect(key)
        shootingHistory = ShootingHistory()
        shootingHistory!!.effectCreateTime =
            ToolUtils.dateToString(userLightEffect!!.dataTime, "yyyy-MM-dd hh:mm")
        // The new count is one more than the last stored count for this effect type; for example,
        // a last count of 4 gives 5.
        val c = LightDataHelper.getLastEffectCount(userLightEffect!!.type) + 1
        shootingHistory!!.shootingCount = c
        viewModel.shootingDetails = shootingHistory!!.shootingDetails
        if (viewModel.shootingDetails.size > 0) {
            binding.tvCopy.visibility = View.VISIBLE
        } else {
            binding.tvCopy.visibility = View.GONE
        }
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        adapter = ShootingDetailAdapter(this, viewModel.shootingDetails)
        binding.recyclerView.adapter = adapter
        viewModel.count.set(shootingHistory!!.totalNum)
        viewModel.pointCount.set(shootingHistory!!.pointNum)
        viewModel.sportCount.set(shootingHistory!!.sportNum)
        // Copies the history parsed back from the effect's saved JSON, not the one held in memory,
        // so it reflects the last saved totals.
        binding.tvCopy.setOnClickListener { view: View? ->
            showHadCopyDialog()
            ToolUtils.copyStr(
                this,
                Gson().fromJson(userLightEffect!!.effectString, ShootingHistory::class.java)
            )
        }
        binding.ivBack.setOnClickListener { view: View? -> onBack() }
        // Starts the data request 100 ms later through the handler instead of calling it directly.
        handler.sendEmptyMessageDelayed(MESSAGE_GET_DATA_START, 100)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Sets the total to sport plus point, for example 3 + 7 = 10, then writes all three counts
        // into the history and saves it as JSON in the effect. Any null count throws at the !!.
        viewModel.dataCompleteEvent.observe(this) {
            handler.sendEmptyMessage(MESSAGE_GET_DATA_END)
            shootingHistory!!.shootingDetails = viewModel.shootingDetails
            viewModel.count.set(
                viewModel.sportCount.get()?.toInt()!!
                        + viewModel.pointCount.get()?.toInt()!!
            )
            shootingHistory!!.totalNum = viewModel.count.get()?.toInt()!!
            shootingHistory!!.sportNum = viewModel.sportCount.get()?.toInt()!!
            shootingHistory!!.pointNum = viewModel.pointCount.get()?.toInt()!!
            userLightEffect!!.effectString = Gson().toJson(shootingHistory)
            userLightEffect!!.update()
        }
    }

    private fun onBack() {
        // Hands back the same intent, with its effect id extra, as the result.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {
        onBack()
        super.onBackPressed()
    }

    private fun showHadCopyDialog() {
        // The dialog is given this activity's handler, so it can post messages to it.
        HadCopyDialog(handler).show(supportFragmentManager, "hadcopydialog")
    }

    companion object {
        const val KEY_USER_LIGHT_EFFECT_ID = "KEY_USER_LIGHT_EFFECT_ID"
        private const val TAG = "DL200TimelapseRunOverAc"

        /**
         * Message codes for the handler: one starts the request, the other ends loading.
         */
        private const val MESSAGE_GET_DATA_START = 1001
        private const val MESSAGE_GET_DATA_END = 1002
    }
}
