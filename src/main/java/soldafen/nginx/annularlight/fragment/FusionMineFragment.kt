/*
 * Drives a "mine" screen with a header showing the signed-in user or guest state, menu rows that
 * open other screens or web pages, a locked side drawer listing scenes, and a
 * press-back-twice-to-exit rule. initData runs once to set up the status bar and the drawer.
 * onResume calls initView every time, so the header, the cloud-service label and the
 * floating-switch row are rebuilt from App's current user and PreferenceStore. Guest mode on that
 * user decides throughout whether a tap opens a screen or the login dialog, which hands off to the
 * view model's toLogin. exitTime is the only field the fragment keeps.
 */
package soldafen.nginx.annularlight.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.drawerlayout.widget.DrawerLayout
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.BR
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.activity.WebActivity
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.utils.NavigationViewHelper
import soldafen.nginx.annularlight.viewmodel.FusionMainViewModel
import soldafen.nginx.annularlight.viewmodel.FusionMineViewModel
import unnamed.CommonDialog
import unnamed.LanguageProvider
import unnamed.MineBinding
import unnamed.AppManager
import unnamed.PreferenceStore
import unnamed.StatusBarUtils

/**
 * Implements FusionMainViewModel.PositionListener so it can be registered as a page-position
 * listener; its one callback is onSetInemPosion below.
 */
class FusionMineFragment : PortraitBaseFragment<MineBinding, FusionMineViewModel>(),
    FusionMainViewModel.PositionListener {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing true makes the callback enabled from the start, so it takes every back press
        // while it is registered.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 监听手机返回键
                // 处理返回按键逻辑
                if (System.currentTimeMillis() - exitTime > 2000) {
                    //2次击返回退出
                    ToastUtils.showShort(getString(R.string.toast_exit_app_hint))
                    //记录当前时间
                    exitTime = System.currentTimeMillis()
                } else {
                    // The app is exited through both App and AppManager, in that order.
                    App.getInstance().exit()
                    AppManager.getAppManager().AppExit()
                }
            }
        }
        // Registered with the fragment as lifecycle owner, so the dispatcher only uses it while
        // this fragment is started and drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressedCallback
        )
    }
    /**
     * Runs on every resume, so each listener and header value below is reassigned from the current
     * user each time the screen returns to the front.
     */
    private fun initView() {
        binding.settingsIcon.setOnClickListener {

            //如果是游客模式
            if (App.getInstance().user.isGuestMode()) {
                startContainerActivity(MineFragment::class.java.canonicalName)
            } else {
                startContainerActivity(UserInfoFragment::class.java.canonicalName)
            }

        }

        // Opens MineFragment in the container for guests and signed-in users alike.
        binding.menuItemFour.setOnClickListener {
            startContainerActivity(MineFragment::class.java.canonicalName)
        }
        binding.menuItemThree.setOnClickListener {
            // Opens the web screen with only a fixed KEY_URL, built as a plain Intent.
            val intent = Intent(activity, WebActivity::class.java)
            val bundle = Bundle()
            bundle.putString("KEY_URL", "https://vendor.example")
            intent.putExtras(bundle)
            startActivity(intent)
        }
        binding.menuItemTwo.setOnClickListener {
            //这里的操作是为读取当前系统设置的语言
            val language = LanguageProvider.getLanguageLocal(context)
            var url = "https://support.vendor.example/appserver/Instructions/AppUseInstructions.html?" + "lang=en"
            // Order matters: the first true branch wins, and each exact, case-insensitive tag
            // check is followed by a looser, case-sensitive contains check. For example, "zh-TW"
            // falls through to contains("zh") and gets lang=cn, while "pt-BR" matches nothing and
            // keeps lang=en.
            when {
                language.equals("zh-CN", true) || language.equals("zh-cn", true) -> {
                    url =
                        "https://support.vendor.example/appserver/Instructions/AppUseInstructions.html?" + "lang=cn"
                }

                language.contains("zh")
                -> {
                    url =
                        "https://support.vendor.example/appserver/Instructions/AppUseInstructions.html?" + "lang=cn"
                }

                language.equals("fr-FR", true) || language.equals("fr-fr", true)
                -> {
                    url =
                        "https://support.vendor.example/appserver/Instructions/AppUseInstructions.html?" + "lang=fr"
                }

                language.contains("fr")
                -> {
                    url =
                        "https://support.vendor.example/appserver/Instructions/AppUseInstructions.html?" + "lang=fr"
                }
                language.equals("en", true) || language.equals("en-US", true) || language.equals("en-us", true)
                -> {
                    url =
                        "https://support.vendor.example/appserver/Instructions/AppUseInstructions.html?" + "lang=en"
                }
                language.contains("en")
                -> {
                    url =
                        "https://support.vendor.example/appserver/Instructions/AppUseInstructions.html?" + "lang=en"
                }

                language.equals("nl-NL", true) || language.equals("nl-nl", true)
                -> {
                    url =
                        "https://support.vendor.example/appserver/Instructions/AppUseInstructions.html?" + "lang=nl"
                }
                language.contains("nl")
                -> {
                    url =
                        "https://support.vendor.example/appserver/Instructions/AppUseInstructions.html?" + "lang=nl"
                }
                language.equals("es-ES", true) || language.equals("es-es", true)
                -> {
                    url =
                        "https://support.vendor.example/appserver/Instructions/AppUseInstructions.html?" + "lang=es"
                }
                language.contains("es")
                -> {
                    url =
                        "https://support.vendor.example/appserver/Instructions/AppUseInstructions.html?" + "lang=es"
                }
                language.equals("it-IT", true) || language.equals("it_IT", true) || language.equals("it_it", true)
                -> {
                    url =
                        "https://support.vendor.example/appserver/Instructions/AppUseInstructions.html?" + "lang=it"
                }
                language.contains("it")
                -> {
                    url =
                        "https://support.vendor.example/appserver/Instructions/AppUseInstructions.html?" + "lang=it"
                }

                // The Japanese branches send lang=jp rather than the tag's "ja".
                language.equals("ja-JP", true) || language.equals("ja-jp", true)
                -> {
                    url =
                        "https://support.vendor.example/appserver/Instructions/AppUseInstructions.html?" + "lang=jp"

                }
                language.contains("ja")
                -> {
                    url =
                        "https://support.vendor.example/appserver/Instructions/AppUseInstructions.html?" + "lang=jp"

                }
                language.equals("de-DE", true) || language.equals("de-de", true)
                -> {
                    url =
                        "https://support.vendor.example/appserver/Instructions/AppUseInstructions.html?" + "lang=de"
                }
                language.contains("de")
                -> {
                    url =
                        "https://support.vendor.example/appserver/Instructions/AppUseInstructions.html?" + "lang=de"
                }
            }


            // Along with the URL, the page gets a white background colour and the KEY_INSTRUCTIONS
            // flag set to true, and is opened through the base fragment's startActivity overload.
            val bundle = Bundle()
            bundle.putString("KEY_URL", url)
            bundle.putInt("KEY_BACKGROUND_COLOR", resources.getColor(R.color.white, null))
            bundle.putBoolean("KEY_INSTRUCTIONS", true)
            // 跳转到web
            startActivity(
                WebActivity::class.java,
                bundle
            )
        }
        binding.menuItemOne.setOnClickListener {

            //我的 云服务 点击
            if (!App.getInstance().user.isGuestMode()) {
                //在普通模式下判断是否进入云服务
                startContainerActivity(MyCouldServiceFragment::class.java.canonicalName)
            } else {
                //在游客模式下这里提示需要进入登陆页面登陆之后才可以使用
                showLoginDialog()
            }


        }
        Log.e(
            "COUNTRY",
            "mLoginJsonObject.getData()---->" + App.getInstance().user
        )
        // Guests get a header with no message or settings icon and a guest label in place of the
        // name, and the avatar shows the user_icon placeholder.
        if (App.getInstance().user.isGuestMode()) {

            binding.messageIcon.visibility = View.GONE
            binding.settingsIcon.visibility = View.GONE
            binding.levelText.text = getString(R.string.guest_mode_fast)
            Glide.with(this)
                .load("")
                .placeholder(R.drawable.user_icon)
                .into(binding.avatar)
        } else {
            binding.settingsIcon.visibility = View.VISIBLE
            binding.levelText.visibility = View.VISIBLE
            // The name row shows the nickname when it is set, and falls back to the email
            // otherwise.
            if (App.getInstance().user != null && App.getInstance().user.nickName != null) {
                Log.e(
                    "COUNTRY",
                    "getData()---->" + App.getInstance().user.nickName
                )
                binding.levelText.text = App.getInstance().user.nickName

            } else {
                binding.levelText.text = App.getInstance().user.email
            }

            if (App.getInstance().user != null && App.getInstance().user.gender != null) {

                binding.messageIcon.visibility = View.VISIBLE
                // Gender is matched with case-sensitive equals against an English or a Chinese
                // value. Any other value hides the icon, and so does a null gender.
                if (App.getInstance().user.gender.equals("man") || App.getInstance().user.gender.equals(
                        "男"
                    )
                ) {
                    binding.messageIcon.setBackgroundResource(R.drawable.man)
                } else if (App.getInstance().user.gender.equals("woman") || App.getInstance().user.gender.equals(
                        "女"
                    )
                ) {
                    binding.messageIcon.setBackgroundResource(R.drawable.woman)
                } else {
                    binding.messageIcon.visibility = View.GONE
                }

            } else {
                binding.messageIcon.visibility = View.GONE
            }

            // A photo is loaded only when photoPath is longer than 5 characters; otherwise Glide
            // is not called and the avatar is left as it was.
            if (App.getInstance().user != null && App.getInstance().user.photoPath != null && App.getInstance().user.photoPath.length > 5) {
                Glide.with(this)
                    .load(App.getInstance().user.photoPath)
                    .placeholder(R.drawable.user_icon)
                    .into(binding.avatar)
            }

        }
        // the cloud service row's word: the service's state, read again on each resume
        viewModel.mCloudServiceStatus.set(!App.getInstance().user.isGuestMode() && App.getInstance().isOpenCloudService())
        // Uses the same condition as the view-model flag above, so the bound state and this label
        // always agree.
        if (!App.getInstance().user.isGuestMode() && App.getInstance().isOpenCloudService()) {
            binding.nameText.text = getString(R.string.more_cloud)
        } else {
            binding.nameText.text = getString(R.string.more_common)
        }

        // In guest mode, tapping the avatar or the name text opens the login dialog; for signed-in
        // users these taps do nothing.
        binding.avatar.setOnClickListener {
            //如果是游客模式页面头像的点击按钮会激活一个弹窗将用户带入登陆页面
            if (App.getInstance().user.isGuestMode()) {
                showLoginDialog()
            }
        }
        binding.levelText.setOnClickListener {
            //如果是游客模式页面头像的点击按钮会激活一个弹窗将用户带入登陆页面
            if (App.getInstance().user.isGuestMode()) {
                showLoginDialog()
            }
        }

        // The row appears when "ai_show" is true or not yet stored.
        if (PreferenceStore.getInstance().getBoolean("ai_show", true)) {
            binding.switchRow.visibility = View.VISIBLE
            val isShowFloating =
                PreferenceStore.getInstance().getBoolean("ai_show_floating", true)
            // The switch reflects "ai_show_floating", which also defaults to true. Each toggle is
            // written to PreferenceStore straight away, so the next resume reads the new value
            // back.
            binding.switchControl.isChecked = isShowFloating
            binding.switchControl.setOnCheckedChangeListener { buttonView, isChecked ->
                PreferenceStore.getInstance().put("ai_show_floating", isChecked)
            }
        } else {
            binding.switchRow.visibility = View.GONE
        }


    }

    /**
     * Builds a two-button prompt. Only the positive button has an action, and it hands off to the
     * view model's toLogin.
     */
    private fun showLoginDialog() {
        val dialog = CommonDialog()
        dialog.setTitle(
            resources.getString(R.string.toast_tip)
        )
        dialog.setMessageText(
            resources.getString(R.string.login_hint)
        )
        dialog.setOnNegativeButtonListener(resources.getString(R.string.cancel), null)
        dialog.setOnPositiveButtonListener(resources.getString(R.string.renew_btn)) {

            viewModel.toLogin()
        }

        val fragmentManager = requireFragmentManager()
        // Shown under the tag "LoginDialog" on the fragment manager from requireFragmentManager.
        dialog.show(fragmentManager, "LoginDialog")
    }

    /**
     * Called once from initData. Because the drawer is locked closed, swipes cannot open it, and
     * only shareIcon does.
     */
    private fun initNavigationViewEvent() {
        //禁止滑动  LOCK_MODE_LOCKED_CLOSED 1 合拢且不可拖动
        //禁止滑动  LOCK_MODE_LOCKED_OPEN 2 敞开且不可拖动
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        val navigationViewHelper = NavigationViewHelper(this.requireContext(), binding.navigationView)
        navigationViewHelper.setNavigationViewListener(object : NavigationViewHelper.NavigationViewListener {
            // viewModel.finish() is called before the scene list screen is opened.
            override fun onMySceneClick() {
                viewModel.finish()
                startContainerActivity(SceneMainFragment::class.java.canonicalName)

            }

            // The chosen scene is passed two ways: as a parcelable under "KEY_SCENE" and as App's
            // currentScene. It is set before SceneFragment is started.
            override fun onSceneItemClick(position: Int, item: SoldafenScene) {
                viewModel.finish()

                val bundle = Bundle()
                bundle.putParcelable("KEY_SCENE", item)
                App.getInstance().currentScene = item
                startContainerActivity(SceneFragment::class.java.canonicalName, bundle)
            }

            override fun onCloseClick() {
                binding.drawerLayout.close()
            }

            override fun onPersonalCenterClick() {
                // Runs the whole setup again, which builds a new NavigationViewHelper and rebinds
                // shareIcon to it.
                initNavigationViewEvent()
            }

        })
         binding.shareIcon.setOnClickListener {
             // The scene list is refreshed before the drawer opens, so it shows current data each
             // time.
             navigationViewHelper.refreshScene()
            binding.drawerLayout.open()
        }
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast.
     */
    private var exitTime: Long = 0
    override fun initData() {
        super.initData()
        val window = activity
        // The status bar is set translucent only when the fragment is attached to an activity; the
        // toolbar is then given a 15f margin for the status bar's height.
        window?.let { StatusBarUtils.setStatusBarTranslucent(it) }
        StatusBarUtils.setStatusBarMarginAndHeight(
            binding.toolbar,
            15f,
            App.getInstance().mApplication
        )
        //侧拉菜单控制
        initNavigationViewEvent()

    }

    override fun onResume() {
        super.onResume()

        Log.e("COUNTRY", "onResume---->")
        // The header and menu rows are rebuilt here, so a login, logout or profile edit made on
        // another screen shows when the user comes back.
        initView()
    }

    override fun onPause() {
        super.onPause()
        Log.e("COUNTRY", "onPause---->")

    }

    override fun onStart() {
        super.onStart()
    }


    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        // The layout this fragment inflates into its MineBinding.
        return R.layout.fragment_fusion_mine
    }

    override fun initVariableId(): Int {
        // The binding variable that the view model is bound to in the layout.
        return BR.viewModel
    }

    override fun initViewObservable() {

    }

    override fun initParam() {
        super.initParam()

    }

    override fun onSetInemPosion(page: String) {
        TODO("Not yet implemented")
    }

}
