/*
 * Drives the personal-centre screen: it binds the signed-in user, version text, cache size and
 * language name, and reacts to view-model events by opening dialogs for app updates, cloud
 * service, data sync, logout, login and install permission. initData runs initView first, which
 * fills the language list that getLanguageName reads, and then wires the clear-cache row. The row
 * clears the cache, then recomputes its size on a Timer thread after 3000 ms and hands the text
 * back through the Handler. Each observer in initViewObservable turns one view-model event into a
 * dialog or toast. onResume refreshes the cloud-service and update-badge state every time the
 * screen returns.
 */
package soldafen.nginx.annularlight.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.LanguageBean;
import soldafen.nginx.annularlight.ui.CommonCenterTipsDialog;
import soldafen.nginx.annularlight.utils.LoadingCenterDialog;
import soldafen.nginx.annularlight.viewmodel.MineViewModel;

import unnamed.AppLogger;
import unnamed.AppUpdateDialog;
import unnamed.CacheUtils;
import unnamed.CloudServiceDialog;
import unnamed.CommonDialog;
import unnamed.DataSyncFinishDialog;
import unnamed.DataSyncingDialog;
import unnamed.DialogUtils;
import unnamed.LanguageProvider;
import unnamed.LightDataHelper;
import unnamed.LocaleSymbolsKt;
import unnamed.MinePageBindingBase;
import com.lxj.xpopup.XPopup;
import unnamed.PreferenceStore;
import unnamed.StatusBarUtils;
import unnamed.ThreeButtonDialog;
import unnamed.ToastUtils2;

public class MineFragment extends PortraitBaseFragment<MinePageBindingBase, MineViewModel> {
    public DisplayMetrics dm;
    public Configuration config;
    public Resources resources;
    private String sta = "en-US";
    /**
     * One instance is kept for the fragment's life so the showing checks in showAppUpdateDialog
     * see the dialog already on screen and do not stack a second one.
     */
    private final AppUpdateDialog mAppUpdateDialog = new AppUpdateDialog();
    /**
     * Display name and locale-tag prefix pairs, searched in insertion order by getLanguageName;
     * initView appends to it on each call.
     */
    private List<LanguageBean> list = new ArrayList<>();
    /**
     * Request code passed to the unknown-sources settings screen and matched again in
     * onActivityResult to decide whether to install.
     */
    private static final int REQUEST_CODE_PACKAGE_INSTALL = 1;

    /**
     * Shared instance so that dismissDataSyncingDialog closes the same dialog
     * showDataSyncingDialog opened.
     */
    private final DataSyncingDialog mDataSyncingDialog = new DataSyncingDialog();
    /**
     * Written only by the clear-cache timer task and read by the handler; the local of the same
     * name in initData shadows it, so this field stays null until a cache clear has run.
     */
    private String totalCacheSize;

    /**
     * Created on the main thread, so it runs on the main looper; the Timer thread posts message 1
     * here because view text must be set on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                binding.tvCleanCrach.setText(totalCacheSize);
            }
        }
    };

    /**
     * Returns the display name of the first list entry whose tag appears inside the stored locale
     * tag, e.g. "fr-FR" contains "fr" and yields "Français", while "pt-BR" matches nothing and
     * falls back to "English". Order matters because the first match wins, and a null tag also
     * falls back.
     */
    private String getLanguageName() {
        String localeTag = LanguageProvider.getLanguageLocal(getContext());
        Log.e("initLanguage", "sta--->22222--->" + localeTag);
        if (localeTag != null) {
            for (LanguageBean languageBean : list) {
                if (localeTag.contains(languageBean.getTag())) {
                    return languageBean.getName();
                }
            }
        }
        return "English";
    }

    /** 显示应用更新弹窗 */
    private void showAppUpdateDialog() {
        // Both the fragment-manager check and the dialog's own flag must report not showing before
        // the dialog is filled and shown, which prevents a duplicate show of the shared instance.
        if (!DialogUtils.isDialogFragmentShowing(mAppUpdateDialog) && !mAppUpdateDialog.isShowing()) {
            mAppUpdateDialog.setUpdateTitle(App.getInstance().appVersionFromServer);
            mAppUpdateDialog.setUpdateMessage(LocaleSymbolsKt.getAppUpdateString(viewModel.getUpdateMessage()));
            mAppUpdateDialog.setOnClickListener(v -> {
                // When the running package has this exact name, the button opens the store detail
                // page; any other package id opens the web page in launchApp instead.
                if (getActivity().getPackageName().equals("soldafen.nginx.annularlight")) {
                    launchAppDetail();
                } else {
                    launchApp();
                }

            });

            mAppUpdateDialog.show(getParentFragmentManager(), AppUpdateDialog.class.getSimpleName());
        }
    }

    /** 显示云服务管理的第一个提示弹窗 */
    private void showCloudServiceFirstTipDialog() {
        CloudServiceDialog dialog = new CloudServiceDialog();
        // The action waits until the dialog is dismissed and runs only if the user left it in the
        // open state; the service is opened before the sync starts so the sync runs with the
        // service on.
        dialog.setOnDismissListener(() -> {
            if (dialog.isOpen()) {
                viewModel.openCloudService();
                viewModel.executeDataSyncFromOutside();
            }
        });
        dialog.show(getParentFragmentManager(), CloudServiceDialog.class.getSimpleName());
    }

    /** 显示开启云服务的再次弹窗提示 */
    private void showCloudServiceNormalTipsDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(getString(R.string.t_cloud_managment));
        dialog.setMessageText(getString(R.string.YouCanOpenItInMineAnytime));
        // Confirming opens cloud service and immediately starts a data sync, the same pair of
        // steps used after the first-tip dialog.
        dialog.setOnPositiveButtonListener(getString(R.string.confirm), () -> {
            viewModel.openCloudService();
            viewModel.executeDataSyncFromOutside();
        });
        dialog.setOnNegativeButtonListener(getString(R.string.cancel), null);
        dialog.show(getParentFragmentManager(), "CloudServiceNormalTipsDialog");
    }

    /** 显示同步完成弹窗 */
    private void showDataSyncFinishDialog() {
        // A new dialog is created on each call, with no showing check, unlike the syncing dialog.
        new DataSyncFinishDialog().show(getParentFragmentManager(), DataSyncFinishDialog.class.getSimpleName());
    }

    /** 显示数据同步中弹窗 */
    private void showDataSyncingDialog() {
        // Skips the show when the shared instance is already attached, so repeated sync-start
        // events keep a single dialog.
        if (!DialogUtils.isDialogFragmentShowing(mDataSyncingDialog)) {
            mDataSyncingDialog.show(getParentFragmentManager(), DataSyncingDialog.class.getSimpleName());
        }
    }

    /** 关闭数据同步弹窗 */
    private void dismissDataSyncingDialog() {
        // Checks isShowing first so that sync-complete or sync-failed events arriving with no
        // dialog open do nothing.
        if (mDataSyncingDialog.isShowing()) {
            mDataSyncingDialog.dismiss();
        }
    }

    /** 显示登录提示弹窗 */
    private void showLoginDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(getString(R.string.tips));
        dialog.setMessageText(getString(R.string.GuestModeNotSupportThis));
        dialog.setOnNegativeButtonListener(getString(R.string.cancel), null);
        dialog.setOnPositiveButtonListener(getString(R.string.log_in), () -> viewModel.toLogin());
        dialog.show(getParentFragmentManager(), "LoginDialog");
    }

    /** 显示登出确认弹窗 */
    private void showLogoutDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(getString(R.string.LogOut));
        dialog.setMessageText(getString(R.string.AreYouSureYouWantToLogoutOfYourAccount));
        dialog.setMessageTextSize(12);
        dialog.setOnNegativeButtonListener(getString(R.string.cancel), null);
        // Both start-dialog preference flags are set to false before the logout call, so they are
        // already stored when the view model runs its cloud-service check.
        dialog.setOnPositiveButtonListener(getString(R.string.YesLogout), () -> {
            PreferenceStore.getInstance().put("show_start_dialog", false);
            PreferenceStore.getInstance().put("show_start_dialog_key", false);
            viewModel.logoutWithCloudServiceCheck();
        });
        dialog.show(getParentFragmentManager(), "LogoutDialog");
    }

    /** 显示无网络状态弹窗 */
    private void showNoNetworkDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(getString(R.string.NoNetworkConnection));
        dialog.setMessageText(getString(R.string.CheckYourNetworkConnectionToLogOutYourAccount));
        // Single-button form with a null action on the positive button, so the dialog only informs
        // the user.
        dialog.setSingleButton(true);
        dialog.setOnPositiveButtonListener(getString(R.string.log_in), null);
        dialog.show(getParentFragmentManager(), "NoNetworkDialog");
    }

    /** 显示不开启云服务的退出登录确认弹窗 */
    private void showLogoutWithoutCloudServiceDialog() {
        ThreeButtonDialog dialog = new ThreeButtonDialog();
        dialog.setTitle(getString(R.string.t_cloud_managment));
        dialog.setMessageText(getString(R.string.logout_cloud_service));
        dialog.setMessageTextSize(12);
        // The first choice turns cloud service on and then logs out through the sync path; the
        // second logs out locally with no sync; the third cancels.
        dialog.setOnFirstClickListener(getString(R.string.logout_open_cloud_service), () -> {
            viewModel.openCloudService();
            viewModel.logoutWithDataSync();
        });
        dialog.setOnSecondClickListener(getString(R.string.logout_not_open_cloud_service), () -> viewModel.localLogout());
        dialog.setOnThirdClickListener(getString(R.string.cancel), null);
        dialog.show(getParentFragmentManager(), "LogoutWithoutCloudServiceDialog");
    }

    /** 显示手动同步开启云服务提示弹窗 */
    private void showManualSyncCloudServiceDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(getString(R.string.t_cloud_managment));
        dialog.setMessageText(getString(R.string.YouHaveNotOpenedCloudServiceYet));
        dialog.setOnNegativeButtonListener(getString(R.string.cancel), null);
        // Confirming only opens cloud service; unlike the other cloud prompts it does not start a
        // sync.
        dialog.setOnPositiveButtonListener(getString(R.string.log_in), () -> viewModel.openCloudService());
        dialog.show(getParentFragmentManager(), "ManualSyncCloudServiceDialog");
    }

    /** 显示游客模式下的手动同步提示弹窗 */
    private void showManualSyncGuestModeDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(getString(R.string.cloudService));
        dialog.setMessageText(getString(R.string.SignInToOpenCloudService));
        dialog.setOnNegativeButtonListener(getString(R.string.cancel), null);
        dialog.setOnPositiveButtonListener(getString(R.string.log_in), () -> viewModel.login());
        dialog.show(getParentFragmentManager(), "ManualSyncGuestModeDialog");
    }

    /** 显示手动同步时无网络弹窗 */
    private void showManualSyncNoNetworkDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(getString(R.string.NoNetworkConnection));
        dialog.setMessageText(getString(R.string.CheckYourNetworkConnectionToSyncTheDataManually));
        dialog.setSingleButton(true);
        dialog.setOnPositiveButtonListener(getString(R.string.log_in), null);
        dialog.show(getParentFragmentManager(), "NoNetworkDialog");
    }

    /** 显示手动同步失败弹窗 */
    private void showSyncFailDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(getString(R.string.cloudService));
        dialog.setMessageText(getString(R.string.SynchronizationFailed));
        dialog.setOnPositiveButtonListener(getString(R.string.Resync),
                () -> viewModel.dataSyncCommand.execute());
        dialog.setOnNegativeButtonListener(getString(R.string.cancel), null);
        dialog.show(getParentFragmentManager(), "SyncFailDialog");
    }

    /** 显示安装包权限申请弹窗 */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void showPackageInstallPermissionDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(getString(R.string.title_install_package_permission));
        dialog.setMessageText(getString(R.string.message_install_package_permission));
        dialog.setOnPositiveButtonListener(getString(R.string.go_to_set), () -> {
            final Uri packageURI = Uri.parse("package:" + AppUtils.getAppPackageName());
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI), REQUEST_CODE_PACKAGE_INSTALL);
        });
        dialog.setOnNegativeButtonListener(getString(R.string.cancel), null);
        dialog.show(getParentFragmentManager(), "InstallPackagePermissionDialog");
    }

    /**
     * Fills the language list, sets the version visibility from the device count, decides the
     * update badge and the cloud-service flag, and shows the language name last, because
     * getLanguageName needs the list already filled.
     */
    private void initView() {
        list.add(new LanguageBean("简体中文", "zh"));
        list.add(new LanguageBean("English", "en"));
        list.add(new LanguageBean("Français", "fr"));
        list.add(new LanguageBean("Nederlands", "nl"));
        list.add(new LanguageBean("Español", "es"));
        list.add(new LanguageBean("Italiano", "it"));
        list.add(new LanguageBean("日本語", "ja"));
        list.add(new LanguageBean("Deutsch", "de"));

        int size = LightDataHelper.getAllDevice().size();
        viewModel.versionVisibility.set(size);

        // With no server version cached yet, a fetch is started and the badge is left as it is;
        // otherwise the cached server version is compared with the local version string to show or
        // hide the badge.
        if (App.getInstance().appVersionFromServer == null) {
            viewModel.getAppVersionFromServer();
        } else {
            //检查更新
            boolean hasUpdate = viewModel.hasUpdate(App.getInstance().appVersionFromServer, "5.6.6");
            if (hasUpdate) {
                viewModel.updateVisibility.set(View.VISIBLE);
            } else {
                viewModel.updateVisibility.set(View.GONE);
            }
        }

        if (viewModel != null) {
            //游客还是已登录
            viewModel.cloudServiceOpen.set(!App.getInstance().user.isGuestMode() && App.getInstance().isOpenCloudService());
        }
        binding.tvLangName.setText(getLanguageName());
    }

    @Override
    public void initData() {
        super.initData();
        // initView runs before the binding is given the user, so the language text and view-model
        // flags are set by the time the layout reads them.
        initView();
        StatusBarUtils mStatusBarUtils = StatusBarUtils.INSTANCE;
        mStatusBarUtils.setStatusBarTranslucent(getActivity());
        mStatusBarUtils.setStatusBarMarginAndHeight(binding.getRoot(), 10, App.getInstance().mApplication);
        binding.setUser(App.getInstance().user);
        binding.setIsLogin(!App.getInstance().user.isGuestMode());

        String localVersion = "V" + "5.6.6";

        binding.tvVersion.setText(String.format(Locale.getDefault(), "%s", localVersion));
        // The first size is read on the main thread into a local; any exception is printed and the
        // label keeps its layout text.
        try {
            String totalCacheSize = CacheUtils.getTotalCacheSize(getContext());
            binding.tvCleanCrach.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.tvCleanCrach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonCenterTipsDialog dialog = new CommonCenterTipsDialog(getContext());
                dialog.isShowRed(false);
                dialog.setContent(getString(R.string.YouAreChoosingToCleanTheCache));
                dialog.setTitle(getString(R.string.ChooseToCleanTheCache));
                dialog.setCancel(getString(2131755240));
                dialog.setConfirm(getString(R.string.sure));
                dialog.setOnClickListener(new CommonCenterTipsDialog.DialogCallback() {
                    @Override
                    public void clickConfirm() {

                        // The cache is cleared at once on the click thread; the new size is read
                        // only in the scheduled task.
                        CacheUtils.clearAllCache(getContext());

                        // The timer thread waits 3000 ms, recomputes the size into the field and
                        // sends message 1 so the handler writes it to the label; if the size read
                        // throws, the field keeps its last value, which is null on the first
                        // clear.
                        Timer timer = new Timer();
                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                LoadingCenterDialog loadingDialog = new LoadingCenterDialog(getContext());
                                try {
                                    totalCacheSize = CacheUtils.getTotalCacheSize(getContext());

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    AppLogger.e(e);
                                }

                                loadingDialog.dismiss();
                                handler.sendEmptyMessage(1);


                            }
                        };
                        timer.schedule(task, 3000);

                    }

                    @Override
                    public void clickCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss() {


                    }
                });


                // Touches outside the popup do not dismiss it, so the user must pick confirm or
                // cancel.
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(Boolean.FALSE)
                        .asCustom(dialog)
                        .show();
            }
        });
    }

    @Override
    public void initViewObservable() {
        // the cloud service row, signed in: the cloud service screen (its switch), as the personal centre opens it
        viewModel.uiEvents.cloudServiceEvent.observe(this, unused -> viewModel.openCloudServiceCommand.execute());
        // A signed-in user gets the logout confirmation; a guest only gets a toast, since there is
        // no account to log out.
        viewModel.uiEvents.guestLogoutEvent.observe(this, aBoolean -> {//监听退出登录事件
            if (!App.getInstance().user.isGuestMode()) {
                showLogoutDialog();
            } else {
                ToastUtils2.showShort(getString(R.string.GuestModeNotSupportThis));
            }
        });

        // When the update badge is visible, this event opens an update dialog whose positive
        // button goes to the store or the web page by package name; otherwise it shows the
        // already-latest toast.
        viewModel.logoutEvent.observe(this, aBoolean -> {
            if (viewModel.updateVisibility.get() == View.VISIBLE) {
                CommonDialog dialog = new CommonDialog();
                dialog.setTitle(getString(R.string.tips_update_title));
                dialog.setMessageText(getString(R.string.ExperienceTheLatestPopularAppByUpdatingOrReinstalling));
                dialog.setOnNegativeButtonListener(getString(R.string.cancel), getResources().getColor(R.color.color_99, null), null);
                if (getActivity().getPackageName().equals("soldafen.nginx.annularlight")) {
                    dialog.setOnPositiveButtonListener("Google Play", getResources().getColor(R.color.blue, null), () -> launchAppDetail());
                } else {
                    dialog.setOnPositiveButtonListener(getString(R.string.tips_update_call), getResources().getColor(R.color.blue, null), () -> launchApp());
                }

                dialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
            } else {

                android.widget.Toast.makeText(getActivity(),
                        getActivity().getResources().getString(R.string.latest), android.widget.Toast.LENGTH_SHORT).show();
            }
        });

        viewModel.sellItemMenuVisible.observe(this, aBoolean -> {//监听是否要弹出app更新对话框
            if (aBoolean) {
                showAppUpdateDialog();
            }
        });

        viewModel.guestCloudEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                //显示游客模式下的手动同步提示弹窗
                showManualSyncGuestModeDialog();
            }
        });

        // Sync start, completion and failure share the one syncing dialog: start shows it, and
        // completion or failure dismiss it before showing their own result dialog.
        viewModel.dataSyncStartEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                //显示数据同步中弹窗
                showDataSyncingDialog();
            }
        });

        viewModel.syncCompleteEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                dismissDataSyncingDialog();
                //显示同步完成弹窗
                showDataSyncFinishDialog();
            }
        });

        viewModel.networkUnavailableEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                //显示手动同步时无网络弹窗
                showManualSyncNoNetworkDialog();
            }
        });

        viewModel.logoutNetworkErrorEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                //显示无网络状态弹窗
                showNoNetworkDialog();
            }
        });

        viewModel.syncFailedEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                dismissDataSyncingDialog();
                //显示手动同步失败弹窗
                showSyncFailDialog();
            }
        });

        viewModel.logoutConfirmEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                //显示不开启云服务的退出登录确认弹窗
                showLogoutWithoutCloudServiceDialog();
            }
        });

        viewModel.installPermissionEvent.observe(this, needPermission -> {
            // The SDK check also guards the annotated method, so the prompt is skipped below API
            // 26 even when permission is requested.
            if (needPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //显示安装包权限申请弹窗
                showPackageInstallPermissionDialog();
            }
        });

        viewModel.loginRequestEvent.observe(this, unused -> //显示登录提示弹窗
                showLoginDialog());
    }

    /**
     * Opens the fixed web detail page with ACTION_VIEW, so any app that can handle the link may
     * open it.
     */
    public void launchApp() {
        Uri uri = Uri.parse("https://sj.qq.com/myapp/detail.htm?apkName=soldafen.light&info=ABDEC57D347D2F85719F1081F7D58904");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }


    /**
     * The market URI is bound to the store app package so no other app handles it; if that app is
     * missing, startActivity throws and the catch shows a toast instead.
     */
    public void launchAppDetail() {
        try {
            Uri uri = Uri.parse("market://details?id=" + "soldafen.nginx.annularlight");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            android.widget.Toast.makeText(getActivity(),
                    getResources().getString(R.string.UnableToJumpToGooglePlay), android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs when the settings screen opened by the install-permission dialog returns; the install
     * goes ahead only if the permission is now granted, using the package path held by the view
     * model, and a refusal does nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_PACKAGE_INSTALL) {
            if (requireActivity().getPackageManager().canRequestPackageInstalls()) {
                // 安装 APK
                AppUtils.installApp(viewModel.getInstallPackageFilePath());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // back from the cloud service screen, the row shows the state its switch left
        viewModel.cloudServiceOpen.set(!App.getInstance().user.isGuestMode() && App.getInstance().isOpenCloudService());
        // Same update check as initView, repeated so the badge reflects a server version fetched
        // while the screen was away.
        if (App.getInstance().appVersionFromServer == null) {
            viewModel.getAppVersionFromServer();
        } else {
            //检查更新
            boolean hasUpdate = viewModel.hasUpdate(App.getInstance().appVersionFromServer, "5.6.6");
            if (hasUpdate) {
                viewModel.updateVisibility.set(View.VISIBLE);
            } else {
                viewModel.updateVisibility.set(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    @Override
    public int initVariableId() {
        return 22;
    }


}
