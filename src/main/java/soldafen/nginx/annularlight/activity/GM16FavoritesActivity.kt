/*
 * Hosts a two-tab pager of favorites fragments and hands a chosen parameter name back to the
 * screen that started it. The base class drives setup. initData makes the status bar translucent
 * and offsets the title bar. initViewObservable then builds the adapter, links the tabs to the
 * pager and jumps to the page given by KEY_PAGER_NUMBER. While the activity is resumed, a receiver
 * listens for ACTION_INVOKE_PARAM broadcasts, and the first one sets RESULT_OK with its
 * KEY_PARAM_NAME extra and closes the screen.
 */
package soldafen.nginx.annularlight.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.viewmodel.GM16FavoritesViewModel
import unnamed.ActivityGm16FavoritesBinding
import unnamed.FavoritesPagerAdapter
import unnamed.StatusBarUtils

class GM16FavoritesActivity : BaseActivity<ActivityGm16FavoritesBinding, GM16FavoritesViewModel>() {
    /**
     * Created on the first initView call and reused afterwards, so running setup again does not
     * build a second adapter over the same fragment manager.
     */
    private var mPagerAdapter: FavoritesPagerAdapter? = null


    override fun initVariableId(): Int {
        return 22
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_gm16_favorites
    }

    override fun initData() {
        super.initData()
        StatusBarUtils.setStatusBarTranslucent(this)
        val app =
            App.getInstance().mApplication
        // Pushes the title layout down below the now-translucent status bar, with an extra margin
        // of 10.
        StatusBarUtils.setStatusBarMarginAndHeight(
            binding.titleLayout, 10f, app
        )
    }

    private fun initView() {
        //初始化ViewPager2
        if (mPagerAdapter == null) {
            mPagerAdapter = FavoritesPagerAdapter(supportFragmentManager, lifecycle)
        }
        // Keeps up to two pages on each side of the current one alive, so with two tabs both
        // fragments stay created when the user switches between them.
        binding!!.viewPager.offscreenPageLimit = 2
        binding!!.viewPager.isUserInputEnabled = true
        binding!!.viewPager.adapter = mPagerAdapter
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // A missing extra defaults to 0, the real-time video tab. The value is applied only after
        // the adapter and tabs are attached, so the pager has items to select.
        val pageNumber = intent.getIntExtra(KEY_PAGER_NUMBER, 0)
        initView()
        binding!!.backButton.setOnClickListener { v: View? ->
            finish()
        }
        initTabLayout()
        binding!!.viewPager.currentItem = pageNumber
    }

    override fun onPause() {
        super.onPause()
        // Paired with register in onResume, so the receiver is registered only while the activity
        // is in the foreground. Unregistering a receiver that was never registered throws
        // IllegalArgumentException, so the two calls must stay matched.
        unregister()
    }

    override fun onResume() {
        super.onResume()
        register()
    }

    private fun initTabLayout() {
        TabLayoutMediator(
            binding!!.tabLayout,
            binding!!.viewPager
        ) { tabLayout: TabLayout.Tab, position: Int ->
            var mFragmentItemName: String
            // Position 0 gets the real-time video title and 1 the time-lapse title; any other
            // position falls back to the real-time title.
            mFragmentItemName = when (position) {
                0 -> getString(R.string.er1_realtime_video)
                1 -> getString(R.string.er1_timelapse_photography)
                else -> getString(R.string.er1_realtime_video)
            }
            tabLayout.text = mFragmentItemName
        }.attach()
    }

    private fun register() {
        val filter = IntentFilter()
        filter.addAction(ACTION_INVOKE_PARAM)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Registered as not exported (below Android 13 through the app's own signature
            // permission), so only broadcasts from this app reach the receiver.
            registerReceiver(mReceiver, filter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(mReceiver, filter, "$packageName.RECEIVER_NOT_EXPORTED", null)
        }
    }

    private fun unregister() {
        unregisterReceiver(mReceiver)
    }

    /**
     * Turns a matching broadcast into this activity's result: the parameter name (null if the
     * extra is absent) is copied into a new intent, returned with RESULT_OK, and the activity
     * finishes. Broadcasts with other actions are ignored.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (ACTION_INVOKE_PARAM == intent.action) {
                val paramName = intent.getStringExtra(KEY_PARAM_NAME)
                val resultIntent = Intent()
                resultIntent.putExtra(KEY_PARAM_NAME, paramName)
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }
    }

    companion object {
        const val KEY_PAGER_NUMBER = "KEY_PAGER_NUMBER"
        const val KEY_PARAM_NAME = "KEY_PARAM_NAME"
        const val ACTION_INVOKE_PARAM = "ACTION_INVOKE_PARAM"
    }
}
