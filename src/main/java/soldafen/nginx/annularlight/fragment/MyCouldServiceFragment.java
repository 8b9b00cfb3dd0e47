/*
 * Drives the cloud service and account screen. initData binds the current user and the login flag.
 * initViewObservable maps each boolean event from the view model to a dialog: logout, update,
 * guest or no-network notices, sync progress, finish or failure, and the install-permission
 * prompt. Dialog buttons call back into the view model (openCloudService, logoutWithDataSync,
 * localLogout, login, dataSyncCommand) to continue the flow. onFragmentResume refreshes the device
 * count, update badge and cloud switch, keeping the switch, cloudServiceOpen and the App-wide
 * setting in step. The update and sync-progress dialogs are single instances held in fields; the
 * other dialogs are built fresh each time.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.AppUtils;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.viewmodel.MyCouldServiceModel;

import unnamed.AppUpdateDialog;
import unnamed.CloudServiceBinding;
import unnamed.CloudServiceDialog;
import unnamed.CommonDialog;
import unnamed.DataSyncFinishDialog;
import unnamed.DataSyncingDialog;
import unnamed.DialogUtils;
import unnamed.LightDataHelper;
import unnamed.LocaleSymbolsKt;
import unnamed.ThreeButtonDialog;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class MyCouldServiceFragment extends LazyLoadingFragment<CloudServiceBinding, MyCouldServiceModel> {

    /**
     * One instance is reused across shows, so showAppUpdateDialog checks that it is not already
     * visible before showing it again.
     */
    private final AppUpdateDialog mAppUpdateDialog = new AppUpdateDialog();
    /**
     * Shared so that the syncComplete and syncFail handlers dismiss the same instance that
     * syncSuccess showed.
     */
    private final DataSyncingDialog mDataSyncingDialog = new DataSyncingDialog();

    /**
     * Links the settings screen opened in showPackageInstallPermissionDialog to the check in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_PACKAGE_INSTALL = 1;

    @Override
    @SuppressLint("ResourceType")
    public void initParam() {

    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493190;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.container, 10.0F,
                App.getInstance().mApplication);
        binding.setUser(App.getInstance().user);
        // The login flag is the negation of guest mode, read from the App-wide user at this point.
        binding.setIsLogin(!App.getInstance().user.isGuestMode());
    }

    @Override
    public void initViewObservable() {
        // Logged-in users get the logout confirmation, while guests only see a short toast.
        viewModel.uiEvents.logoutDialogEvent.observe(this, aBoolean -> {
            //观察者的值改变就会回调
            if (!App.getInstance().user.isGuestMode()) {
                showLogoutDialog();
            } else {
                ToastUtils2.showShort(getString(2131756172));
            }
        });
        viewModel.productMenuEvent.observe(this, aBoolean -> {
            //观察者的值改变就会回调
            if (aBoolean) {
                showAppUpdateDialog();
            }
        });
        viewModel.guestEvent.observe(this, aBoolean -> {
            //观察者的值改变就会回调
            if (aBoolean) {
                showManualSyncGuestModeDialog();
            }
        });
        viewModel.cloudNotOpenEvent.observe(this, aBoolean -> {
            //观察者的值改变就会回调
            if (aBoolean) {
                showManualSyncCloudServiceDialog();
            }
        });
        viewModel.syncSuccessEvent.observe(this, aBoolean -> {
            //观察者的值改变就会回调
            if (aBoolean) {
                showDataSyncingDialog();
            }
        });
        viewModel.syncCompleteEvent.observe(this, aBoolean -> {
            //观察者的值改变就会回调
            if (aBoolean) {
                // The progress dialog is closed before the finish dialog opens, so the two are
                // never stacked.
                dismissDataSyncingDialog();
                showDataSyncFinishDialog();
            }
        });
        viewModel.networkErrorEvent.observe(this, aBoolean -> {
            //观察者的值改变就会回调
            if (aBoolean) {
                showManualSyncNoNetworkDialog();
            }
        });
        viewModel.logoutNetworkErrorEvent.observe(this, aBoolean -> {
            //观察者的值改变就会回调
            if (aBoolean) {
                showNoNetworkDialog();
            }
        });
        viewModel.syncFailEvent.observe(this, aBoolean -> {
            //观察者的值改变就会回调
            if (aBoolean) {
                // The progress dialog is closed before the failure dialog offers a retry.
                dismissDataSyncingDialog();
                showSyncFailDialog();
            }
        });
        viewModel.logoutEvent.observe(this, aBoolean -> {
            //观察者的值改变就会回调
            if (aBoolean) {
                showLogoutWithoutCloudServiceDialog();
            }
        });
        viewModel.installPermissionEvent.observe(this, isPermitted -> {
            if (isPermitted) {
                // A true value opens the prompt only on API 26 or higher, matching the
                // @RequiresApi(26) on showPackageInstallPermissionDialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    showPackageInstallPermissionDialog();
                }
            }
        });
    }

    @Override
    protected void onFragmentResume() {
        int size = LightDataHelper.getAllDevice().size();
        // progressVisibility receives the raw device count rather than a View visibility constant.
        viewModel.progressVisibility.set(size);
        // If no server version is cached yet, it is fetched. Otherwise the cached version is
        // compared with the built-in version string to show or hide the update badge. onResume
        // runs the same check.
        if (App.getInstance().appVersionFromServer == null) {
            viewModel.getAppVersionFromServer();
        } else {
            if (viewModel.hasUpdate(App.getInstance().appVersionFromServer, "5.6.6")) {
                viewModel.updateVisibility.set(View.VISIBLE);
            } else {
                viewModel.updateVisibility.set(View.GONE);
            }
        }
        //用户已登录且开启了云服务时打开开关
        if (viewModel != null){
            // The switch state is true only for a logged-in user who has cloud service enabled
            // app-wide, so a guest always sees it off.
            viewModel.cloudServiceOpen.set(!App.getInstance().user.isGuestMode() && App.getInstance().isOpenCloudService());
        }

        binding.loginSwitch.setChecked(viewModel.cloudServiceOpen.get());


        // The avatar image follows the switch, with one drawable for on and another for off.
        if(binding.loginSwitch.isChecked()){
            binding.avatar.setImageResource(2131624564);
        }else{
            binding.avatar.setImageResource(2131624563);
        }

        // The listener is set again on every resume. Each toggle updates the view model, the
        // App-wide setting and the avatar together so they stay consistent.
        binding.loginSwitch.setOnCheckedListener(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                if(aBoolean){
                    viewModel.cloudServiceOpen.set(true);
                    App.getInstance().setOpenCloudService(true);
                    binding.avatar.setImageResource(2131624564);
                }else{
                    viewModel.cloudServiceOpen.set(false);
                    App.getInstance().setOpenCloudService(false);
                    binding.avatar.setImageResource(2131624563);
                }
                return null;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (App.getInstance().appVersionFromServer == null) {
            viewModel.getAppVersionFromServer();
        } else {
            if (viewModel.hasUpdate(App.getInstance().appVersionFromServer, "5.6.6")) {
                viewModel.updateVisibility.set(View.VISIBLE);
            } else {
                viewModel.updateVisibility.set(View.GONE);
            }
        }
    }

    private void dismissDataSyncingDialog() {
        // Guarded so that a sync result arriving while no progress dialog is visible does not call
        // dismiss.
        if (mDataSyncingDialog.isShowing()) {
            mDataSyncingDialog.dismiss();
        }
    }

    private void showAppUpdateDialog() {
        // Both checks must pass before the reused instance is filled in and shown, which prevents
        // a second copy from stacking.
        if (!DialogUtils.isDialogFragmentShowing(mAppUpdateDialog) && !mAppUpdateDialog.isShowing()) {
            mAppUpdateDialog.setUpdateTitle(App.getInstance().appVersionFromServer);
            mAppUpdateDialog.setUpdateMessage(LocaleSymbolsKt.getAppUpdateString(viewModel.getUpdateMessage()));
            mAppUpdateDialog.setOnClickListener(v -> {
                // A build with this package name opens the app-store details page; any other
                // package opens the web download page through launchApp.
                if (getActivity().getPackageName().equals("soldafen.nginx.annularlight")) {
                    launchAppDetail();
                } else {
                    launchApp();
                }
            });
            mAppUpdateDialog.show(getParentFragmentManager(), AppUpdateDialog.class.getSimpleName());
        }
    }

    private void showCloudServiceFirstTipDialog() {
        final CloudServiceDialog cloudServiceDialog = new CloudServiceDialog();
        // Cloud service is opened and a sync started only if the dialog reports isOpen when it is
        // dismissed; otherwise nothing changes.
        cloudServiceDialog.setOnDismissListener(() -> {
            if (cloudServiceDialog.isOpen()) {
                viewModel.openCloudService();
                viewModel.executeDataSyncFromOutside();
            }
        });
        cloudServiceDialog.show(getParentFragmentManager(), CloudServiceDialog.class.getSimpleName());
    }

    private void showCloudServiceNormalTipsDialog() {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(getString(2131755219));
        commonDialog.setMessageText(getString(2131755221));
        // The positive button opens cloud service first and then starts the sync.
        commonDialog.setOnPositiveButtonListener(getString(2131755074), () -> {
            viewModel.openCloudService();
            viewModel.executeDataSyncFromOutside();
        });
        commonDialog.setOnNegativeButtonListener(getString(2131755196), null);
        commonDialog.show(getParentFragmentManager(), "CloudServiceNormalTipsDialog");
    }

    private void showDataSyncFinishDialog() {
        DataSyncFinishDialog finishDialog = new DataSyncFinishDialog();
        finishDialog.show(getParentFragmentManager(), DataSyncFinishDialog.class.getSimpleName());
    }

    private void showDataSyncingDialog() {
        if (!DialogUtils.isDialogFragmentShowing(mDataSyncingDialog)) {
            mDataSyncingDialog.show(getParentFragmentManager(), DataSyncingDialog.class.getSimpleName());
        }
    }

    private void showLogoutDialog() {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(getString(2131756164));
        commonDialog.setMessageText(getString(2131756163));
        commonDialog.setMessageTextSize(12.0F);
        commonDialog.setOnNegativeButtonListener(getString(2131755196), null);
        // Confirming passes the decision to logoutWithCloudServiceCheck in the view model instead
        // of logging out here.
        commonDialog.setOnPositiveButtonListener(getString(2131756590), () -> viewModel.logoutWithCloudServiceCheck());
        commonDialog.show(getParentFragmentManager(), "LogoutDialog");
    }

    private void showLogoutWithoutCloudServiceDialog() {
        ThreeButtonDialog logoutDialog = new ThreeButtonDialog();
        logoutDialog.setTitle(getString(2131755219));
        logoutDialog.setMessageText(getString(2131755222));
        logoutDialog.setMessageTextSize(12.0F);
        // The first button turns cloud service on before logoutWithDataSync, the second logs out
        // locally only, and the third just closes the dialog.
        logoutDialog.setOnFirstClickListener(getString(2131756503), () -> {
            viewModel.openCloudService();
            viewModel.logoutWithDataSync();
        });
        logoutDialog.setOnSecondClickListener(getString(2131756179), () -> viewModel.localLogout());
        logoutDialog.setOnThirdClickListener(getString(2131755196), null);
        logoutDialog.show(getParentFragmentManager(), "LogoutWithoutCloudServiceDialog");
    }

    private void showManualSyncCloudServiceDialog() {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(getString(2131755219));
        commonDialog.setMessageText(getString(2131755223));
        commonDialog.setOnNegativeButtonListener(getString(2131755196), null);
        commonDialog.setOnPositiveButtonListener(getString(2131756808), () -> {
            // The switch is checked here as well, so the UI matches the cloud service that is
            // being opened.
            binding.loginSwitch.setChecked(true);
            viewModel.openCloudService();
        });
        commonDialog.show(getParentFragmentManager(), "ManualSyncCloudServiceDialog");
    }

    private void showManualSyncGuestModeDialog() {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(getString(2131756812));
        commonDialog.setMessageText(getString(2131756221));
        commonDialog.setOnNegativeButtonListener(getString(2131755196), null);
        commonDialog.setOnPositiveButtonListener(getString(2131756808), () -> viewModel.login());
        commonDialog.show(getParentFragmentManager(), "ManualSyncGuestModeDialog");
    }

    private void showManualSyncNoNetworkDialog() {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(getString(2131756455));
        commonDialog.setMessageText(getString(2131756454));
        // An information dialog whose single button only closes it. It shares the
        // "NoNetworkDialog" tag with showNoNetworkDialog.
        commonDialog.setSingleButton(true);
        commonDialog.setOnPositiveButtonListener(getString(2131756808), null);
        commonDialog.show(getParentFragmentManager(), "NoNetworkDialog");
    }

    private void showNoNetworkDialog() {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(getString(2131756455));
        commonDialog.setMessageText(getString(2131756453));
        commonDialog.setSingleButton(true);
        commonDialog.setOnPositiveButtonListener(getString(2131756808), null);
        commonDialog.show(getParentFragmentManager(), "NoNetworkDialog");
    }

    @RequiresApi(26)
    private void showPackageInstallPermissionDialog() {
        CommonDialog permissionDialog = new CommonDialog();
        permissionDialog.setTitle(getString(2131755964));
        permissionDialog.setMessageText(getString(2131755963));
        permissionDialog.setOnPositiveButtonListener(getString(2131755902), () -> {
            // The URI names this app's package, so the system opens the install-unknown-apps
            // setting for this app.
            Uri packageURI = Uri.parse("package:" + AppUtils.getAppPackageName());
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
            // The outcome returns through onActivityResult under REQUEST_CODE_PACKAGE_INSTALL.
            startActivityForResult(intent, REQUEST_CODE_PACKAGE_INSTALL);
        });
        permissionDialog.setOnNegativeButtonListener(getString(2131755196), null);
        permissionDialog.show(getParentFragmentManager(), "InstallPackagePermissionDialog");
    }

    private void showSyncFailDialog() {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(getString(2131756812));
        commonDialog.setMessageText(getString(2131756813));
        commonDialog.setOnPositiveButtonListener(getString(2131756606), () -> {
            // Retry runs the view model's sync command again.
            viewModel.dataSyncCommand.execute();
        });
        commonDialog.setOnNegativeButtonListener(getString(2131755196), null);
        commonDialog.show(getParentFragmentManager(), "SyncFailDialog");
    }

    public void launchApp() {
        Uri uri = Uri.parse("https://sj.qq.com/myapp/detail.htm?apkName=soldafen.light&info=ABDEC57D347D2F85719F1081F7D58904");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * 启动到应用商店app详情界面
     */
    public void launchAppDetail() {
        try {
            String pkg = "soldafen.nginx.annularlight"; //app的包名
            Uri uri = Uri.parse("market://details?id=" + pkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Restricting the intent to one store package makes startActivity throw when that
            // store is absent. The catch then shows a toast instead of crashing.
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), getResources().getString(2131756803), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    @RequiresApi(26)
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PACKAGE_INSTALL) {
            // Installation goes ahead only if the permission was granted while the user was in
            // settings; otherwise nothing happens here.
            if (requireActivity().getPackageManager().canRequestPackageInstalls()) {
                // The package file path comes from the view model, which prepared the download.
                AppUtils.installApp(viewModel.getInstallPackageFilePath());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
