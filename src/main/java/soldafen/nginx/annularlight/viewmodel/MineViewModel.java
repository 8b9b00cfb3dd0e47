/*
 * Backs the "Mine" page. It handles navigation, logout, the cloud-service switch, manual cloud
 * sync, and checking for, downloading and installing an app update. Sync runs through a network
 * check on an IO thread, then a token check, then DataSyncUtils. The result comes back as a
 * BusUtils "TagManualSyncEvent" and is handled according to the manualSyncRunning, logoutAfterSync
 * and refreshAfterSync flags. Update work must start with getAppVersionFromServer, which fills
 * appVersionInfo. downloadApkAndInstall reads it, writes the APK to installFilePath, then posts
 * installRunnable. registerRxBus must be called for the bus handlers to receive events.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.activity.LoginActivity;
import soldafen.nginx.annularlight.activity.MainLoginActivity;
import soldafen.nginx.annularlight.activity.PermissonSettingActivity;
import soldafen.nginx.annularlight.activity.SetLanguageActivity;
import soldafen.nginx.annularlight.event.CloudServiceStatusChangeEvent;
import soldafen.nginx.annularlight.event.FinishFusionMainEvent;
import soldafen.nginx.annularlight.event.ManualSyncEvent;
import soldafen.nginx.annularlight.fragment.AboutUsFragment;
import soldafen.nginx.annularlight.fragment.AccountSettingFragment;
import soldafen.nginx.annularlight.fragment.MyCouldServiceFragment;
import soldafen.nginx.annularlight.fragment.ProductFragment;
import soldafen.nginx.annularlight.fragment.ReportFragment;
import soldafen.nginx.annularlight.fragment.UserInfoFragment;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import okhttp3.ResponseBody;

import unnamed.AppUpdateObject;
import unnamed.LightDataHelper;
import io.reactivex.Observer;
import unnamed.PreferenceStore;
import unnamed.TokenApi;
import unnamed.TokenValidResponse;
import unnamed.AppUpdateService;
import unnamed.BindingCommand;
import io.reactivex.disposables.Disposable;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.blankj.utilcode.util.StringUtils;

public class MineViewModel extends BaseViewModel {
    /**
     * Groups the one-shot events that the view observes for the cloud switch and guest logout.
     */
    public class UiEvents {

        public SingleLiveEvent<Boolean> cloudServiceEvent = new SingleLiveEvent<Boolean>();
        public SingleLiveEvent<Boolean> guestLogoutEvent = new SingleLiveEvent<Boolean>();
    }

    public UiEvents uiEvents = new UiEvents();
    public ObservableField<Integer> versionVisibility = new ObservableField<>(View.VISIBLE);
    /**
     * Starts hidden. getAppVersionFromServer makes it visible only when the server version is
     * newer than "5.6.6".
     */
    public ObservableField<Integer> updateVisibility = new ObservableField<>(View.GONE);
    public SingleLiveEvent logoutEvent = new SingleLiveEvent<>();
    public SingleLiveEvent loginRequestEvent = new SingleLiveEvent<>();
    /**
     * Stays null until getAppVersionFromServer parses a response. downloadApkAndInstall
     * dereferences it, so it must not run before that.
     */
    private AppUpdateObject appVersionInfo;
    private String downloadUrl;
    /**
     * Built by createFilePath. The install runnable and getInstallPackageFilePath read it.
     */
    private String installFilePath;
    private String updateMessage;
    public SingleLiveEvent<Boolean> sellItemMenuVisible = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> guestCloudEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> cloudServiceClosedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> dataSyncStartEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> syncCompleteEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> networkUnavailableEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> syncFailedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> logoutNetworkErrorEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> logoutConfirmEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> installPermissionEvent = new SingleLiveEvent<>();
    /**
     * Set only by logoutWithDataSync. When the next completed manual sync succeeds, it makes
     * handleManualSyncEvent delete local data and log out instead of reporting completion. It is
     * cleared when that event arrives.
     */
    private boolean logoutAfterSync = false;
    /**
     * Set true by executeDataSyncFromOutside and false only by logoutWithDataSync. While true,
     * every completed manual sync posts "TagDataSyncRefreshEvent".
     */
    private boolean refreshAfterSync = false;

    //云服务开关状态
    public ObservableField<Boolean> cloudServiceOpen = new ObservableField<Boolean>(false);
    /**
     * Marks that this page started the sync. Sync events that arrive while it is false are
     * ignored. It is reset to false on completion or failure.
     */
    private boolean manualSyncRunning = false;

    public MineViewModel(@NonNull Application application) {
        super(application);
        // The switch shows as on only for a logged-in user whose cloud service is enabled. A guest
        // always sees it off.
        cloudServiceOpen.set(!App.getInstance().user.isGuestMode() && App.getInstance().isOpenCloudService());
    }

    //进入个人信息页面
    public BindingCommand openUserInfoCommand = new BindingCommand<>(() -> {
        //判断当前是否是登录状态
        if (!App.getInstance().user.isGuestMode()) {
            // A guest is sent to the main login page instead, and this page is closed.
            startContainerActivity(UserInfoFragment.class.getCanonicalName());
        } else {
            startActivity(MainLoginActivity.class);
            finish();
        }
    });

    //进入报告页面
    public BindingCommand openReportCommand = new BindingCommand<>(() -> {
        startContainerActivity(ReportFragment.class.getCanonicalName());
    });

    //进入产品页面
    public BindingCommand openProductCommand = new BindingCommand<>(() -> {
        startContainerActivity(ProductFragment.class.getCanonicalName());
    });

    //关闭
    public BindingCommand finishCommand = new BindingCommand<>(() -> {
        finish();
    });

    //数据同步
    public BindingCommand dataSyncCommand = new BindingCommand<>(() -> {
        // Checks run in order, and each refusal has its own event. A guest raises guestCloudEvent.
        // Cloud service off raises cloudServiceClosedEvent. No network raises
        // networkUnavailableEvent. An invalid token posts the account-offline tag. Only when all
        // checks pass does the sync start.
        if (!App.getInstance().user.isGuestMode()) {
            if (App.getInstance().isOpenCloudService()) {
                new Observable<Boolean>() {
                    @Override
                    protected void subscribeActual(Observer<? super Boolean> emitter) {
                        // The availability check runs on the IO scheduler. The result is handled
                        // on the main thread, so setValue on the LiveData events is allowed.
                        boolean isOn = NetworkUtils.isAvailable();
                        emitter.onNext(isOn);
                        if (isOn) {
                            emitter.onComplete();
                        } else {
                            emitter.onError(null);
                        }
                    }
                }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    TokenApi.isTokenValid(App.getInstance().user.getEmail(), new Observer<ResponseBody>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(ResponseBody i) {
                                            try {
                                                TokenValidResponse response = GsonUtils.fromJson(i.string(), TokenValidResponse.class);
                                                // A token is valid only when the response parses,
                                                // its code is the string "200" and resultStatus is
                                                // true. Any other reply is treated as an offline
                                                // account.
                                                if (response != null && "200".equals(response.getCode()) && response.isResultStatus()) {
                                                    dataSyncStartEvent.setValue(true);
                                                    executeManualSync();
                                                } else {
                                                    if (!App.getInstance().user.isGuestMode()) {
                                                        // MainViewModel.handleAccountOffline receives this
                                                        // tag and raises its accountOfflineEvent. A parse
                                                        // exception does neither; it is only logged.
                                                        BusUtils.post("TagAccountOfflineEvent");
                                                    }
                                                }
                                            } catch (Exception e) {
                                                LogUtils.e(e.getMessage());
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                                } else {
                                    networkUnavailableEvent.setValue(true);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                cloudServiceClosedEvent.setValue(true);
            }
        } else {
            guestCloudEvent.setValue(true);
        }
    });

    //云服务
    public BindingCommand openCloudServiceCommand = new BindingCommand<>(() -> {
        startContainerActivity(MyCouldServiceFragment.class.getCanonicalName());
    });

    //账号和安全
    public BindingCommand openAccountSettingCommand = new BindingCommand<>(() -> {
        //判断当前是否是登录状态
        if (!App.getInstance().user.isGuestMode()) {
            startContainerActivity(AccountSettingFragment.class.getCanonicalName());
        } else {
            // A guest cannot open account settings. The view is asked to handle a login request
            // instead.
            loginRequestEvent.call();
        }
    });

    //语言
    public BindingCommand openLanguageCommand = new BindingCommand<>(() -> {
        startActivity(SetLanguageActivity.class);
    });

    //权限
    public BindingCommand openPermissionCommand = new BindingCommand<>(() -> {
        startActivity(PermissonSettingActivity.class);
    });

    //关于
    public BindingCommand openAboutCommand = new BindingCommand<>(() -> {
        startContainerActivity(AboutUsFragment.class.getCanonicalName());
    });

    //退出
    public BindingCommand logoutCommand = new BindingCommand<>(() -> {
        logoutEvent.call();
    });

    //云服务开关
    public BindingCommand cloudServiceCommand = new BindingCommand<>(() -> {
        // A guest tapping the switch goes through toLogin, which resets the account id and closes
        // this page.
        if (App.getInstance().user.isGuestMode()) {
            toLogin();
        } else {
            uiEvents.cloudServiceEvent.call();
        }
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Android 8 (O) and later need the "install unknown apps" permission. Without it,
     * installPermissionEvent asks the view to request it rather than starting the install.
     */
    private final Runnable installRunnable = new Runnable() {
        @Override
        public void run() {
            //下载完后，调起安装
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean canInstallPermission = getApplication().getPackageManager().canRequestPackageInstalls();
                if (canInstallPermission) {
                    AppUtils.installApp(installFilePath);
                } else {
                    installPermissionEvent.setValue(true);
                }
            } else {
                AppUtils.installApp(installFilePath);
            }
        }
    };

    private void checkForInstall() {
        // Removing any pending run first means repeated calls within 500 ms start the installer
        // only once.
        mainHandler.removeCallbacks(this.installRunnable);
        mainHandler.postDelayed(this.installRunnable, 500);

    }

    private void createFilePath() {
        // Takes the text after the last "/" of the download URL and URL-decodes it. For example,
        // ".../app%20v2.apk" becomes "app v2.apk". The file goes in the app's external files
        // directory.
        String fileName = URLDecoder.decode(appVersionInfo.getResultData().getDownloadUrl().substring(appVersionInfo.getResultData().getDownloadUrl().lastIndexOf("/") + 1));
        installFilePath = getApplication().getExternalFilesDir(null).getAbsolutePath() + File.separator + fileName;
    }

    private void executeManualSync() {
        // The flag is set before the sync starts, so the completion event cannot arrive while it
        // is still false.
        manualSyncRunning = true;
        DataSyncUtils.instance.startDataSync();
    }

    public void downloadApkAndInstall() {
        // Reads the URL from appVersionInfo and also stores it in downloadUrl. A blank URL does
        // nothing.
        boolean isEmpty = StringUtils.isTrimEmpty(downloadUrl = appVersionInfo.getResultData().getDownloadUrl());
        if (!isEmpty) {
            createFilePath();
            AppUpdateService.INSTANCE.downloadFile(downloadUrl, responseBody -> {
                        LogUtils.d(responseBody.contentLength(), responseBody.contentType(), installFilePath, Thread.currentThread().toString());
                        //若apk存在本地先删除重新写
                        FileUtils.createFileByDeleteOldFile(installFilePath);
                        try {
                            InputStream inputStream = responseBody.byteStream();
                            File file = new File(installFilePath);
                            // Creates the parent directory if it is missing, so the
                            // FileOutputStream can open.
                            if (!file.getParentFile().exists()) {
                                file.getParentFile().mkdirs();
                            }
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            byte[] available = new byte[8192];
                            int readLen;
                            // Copies the body in 8192-byte chunks until read returns -1. Any
                            // exception makes the callback return false, so install is not
                            // attempted.
                            while ((readLen = inputStream.read(available)) != -1) {
                                fileOutputStream.write(available, 0, readLen);
                            }
                            fileOutputStream.flush();
                            LogUtils.d("写入完成，开始检查文件...");
                        } catch (Exception e) {
                            LogUtils.d("下载文件出错 " + e.getMessage());
                            return false;
                        }
                        return true;
                    }, new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean o) {
                            // Only a fully written file (true) leads to the delayed install. False
                            // is ignored.
                            if (o) {
                                checkForInstall();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    }


            );
        }
    }

    public void executeDataSyncFromOutside() {
        // The flag is set before running the command, so the result of this sync also tells other
        // pages to refresh.
        refreshAfterSync = true;
        dataSyncCommand.execute();
    }

    public void getAppVersionFromServer() {
        Log.e("MineViewModel", "getAppVersionFromServer: 开始从服务器获取 app版本");
        AppUpdateService.INSTANCE.getAppUpdate(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String test = responseBody.string();
                    // The parsed object is kept for downloadApkAndInstall. The server version code
                    // is also copied into App.appVersionFromServer.
                    MineViewModel.this.appVersionInfo = GsonUtils.fromJson(test, AppUpdateObject.class);
                    LogUtils.d(appVersionInfo);
                    if (appVersionInfo != null && appVersionInfo.isResultStatus()) {
                        App.getInstance().appVersionFromServer = appVersionInfo.getResultData().getVersionCode();
                        updateMessage = MineViewModel.this.appVersionInfo.getResultData().getUpdateLog();
                        //服务器上的apk的版本号要高于本地的版本号
                        if (hasUpdate(App.getInstance().appVersionFromServer, "5.6.6")) {
                            updateVisibility.set(View.VISIBLE);
                            // The sell-item menu is shown only when the server's sellitemmenu text
                            // equals the string resource 2131755118. It is evaluated only when an
                            // update exists.
                            boolean visible = StringUtils.getString(2131755118).equals(appVersionInfo.getResultData().getSellitemmenu());
                            sellItemMenuVisible.setValue(visible);
                        } else {
                            updateVisibility.set(View.GONE);
                        }

                    }
                } catch (Exception e) {
                    // A malformed version part makes Integer.parseInt throw. That exception lands
                    // here and is only logged, leaving the visibility unchanged.
                    LogUtils.e(e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 手动触发的全量云同步完成的响应事件
     */
    @BusUtils.Bus(tag = "TagManualSyncEvent")
    public void handleManualSyncEvent(ManualSyncEvent event) {
        LogUtils.e("是否处理手动同步状态 " + manualSyncRunning);
        //如果不是本页面手动触发的同步操作，则不处理后续结果
        if (!manualSyncRunning) {
            return;
        }
        LogUtils.e(event.getComplete(), event.getSuccess());

        boolean complete = event.getComplete();
        boolean success = event.getSuccess();
        // The cases go as follows. complete=true with success=true either logs out (when
        // logoutAfterSync is set) or raises syncCompleteEvent. complete=true with success=false
        // skips logout and then falls into the failure block below. complete=false with
        // success=true changes nothing.
        if (complete) {
            //手动触发的全量云同步执行完成
            if (logoutAfterSync) {
                logoutAfterSync = false;
                // Local data is deleted only after a successful full sync. A failed sync keeps the
                // data and the user stays logged in.
                if (success) {
                    //全量同步完成之后删除本地数据
                    LightDataHelper.deleteLocalDataByAccount(App.getInstance().user.getEmail());
                    //退出登录并返回主登录页面
                    localLogout();
                }
            } else {
                syncCompleteEvent.setValue(true);
            }
            LogUtils.e("完成");
            //手动联网同步事件正常执行结束的标志，收到后将置回false
            manualSyncRunning = false;
            //通知其他页面刷新
            if (refreshAfterSync) {
                BusUtils.post("TagDataSyncRefreshEvent");
            }
        }
        // Checked separately from complete, so a failure is reported whether or not the completion
        // flag was set. It also clears both state flags.
        if (!success) {
            //同步失败
            syncFailedEvent.setValue(true);
            LogUtils.e("失败");
            logoutAfterSync = false;
            manualSyncRunning = false;
        }
    }

    /**
     * 判断app的版本号
     * 传入服务器更新的版本号和 app当前的版本号
     * 确定传入的两个版本号不为空后才比较大小
     *
     * @param appCurrentVersion 服务器更新的版本号
     * @param appNewVersion     当前app的版本号
     * @return true : 服务器版本号大于当前app的版本号。false:第一个参数不大于第二个参数的值，或传入的参数有一个为""
     */
    public boolean hasUpdate(String appCurrentVersion, String appNewVersion) {
        // Splits both strings on "." and compares the parts as integers from left to right. The
        // first part that differs decides the result. An empty argument returns false.
        String[] currentVersionsArray;
        String[] updateVersionsArray;
        if (!TextUtils.equals(appCurrentVersion, "") && !TextUtils.equals(appNewVersion, "")) {
            currentVersionsArray = appCurrentVersion.split("\\.");
            updateVersionsArray = appNewVersion.split("\\.");

            // With equal lengths, the first differing part decides. For example, "5.7.0" against
            // "5.6.6" gives 5=5, then 7>6, so true.
            if (currentVersionsArray.length == updateVersionsArray.length) { //如appCurrentVersion是1.2.2 ，appNewVersion是4.7.9
                for (int i = 0; i < currentVersionsArray.length; i++) {
                    if (Integer.parseInt(currentVersionsArray[i]) > Integer.parseInt(updateVersionsArray[i])) {//服务器保存的版本号大于本地版本号,说明需要更新
                        return true;
                    } else if (Integer.parseInt(currentVersionsArray[i]) < Integer.parseInt(updateVersionsArray[i])) {//本地版本号大于服务器保存的版本号，不需要更新
                        return false;
                    } else if (Integer.parseInt(currentVersionsArray[i]) == Integer.parseInt(updateVersionsArray[i])) {//本地版本号等于服务器保存的版本号
                        continue;
                    }
                }
            } else if (currentVersionsArray.length > updateVersionsArray.length) {//长度不等时，按较短的长度逐位比较
                for (int i = 0; i < updateVersionsArray.length; i++) {
                    if (Integer.parseInt(currentVersionsArray[i]) > Integer.parseInt(updateVersionsArray[i])) {//服务器保存的版本号大于本地版本号 3.1.0 2.2.2,说明需要更新
                        return true;
                    } else if (Integer.parseInt(currentVersionsArray[i]) < Integer.parseInt(updateVersionsArray[i])) {//本地版本号大于服务器保存的版本号，不需要更新   2.2.2 3.1.0
                        return false;
                    } else if (Integer.parseInt(currentVersionsArray[i]) == Integer.parseInt(updateVersionsArray[i])) {//本地版本号等于服务器保存的版本号
                        // A one-part second argument equal to the first part gives false without
                        // checking the extra parts. For example, "5.1" against "5" gives false.
                        if (updateVersionsArray.length == 1) {
                            return false;
                        }
                        if (i == updateVersionsArray.length - 1) {
                            //检查较长版本号多出的位是否有非0值
                            for (i++; i < currentVersionsArray.length; i++) {
                                if (Integer.parseInt(currentVersionsArray[i]) != 0) {
                                    return true;
                                } else {
                                    if (i == currentVersionsArray.length - 1) {
                                        return false;
                                    }
                                }
                            }
                        } else {
                            continue;
                        }

                    }
                }
            } else {
                // When the first argument is shorter, the shared parts decide and equal shared
                // parts give false. For example, "5.7" against "5.6.6" gives true, while "5.6"
                // against "5.6.6" gives false.
                for (int i = 0; i < currentVersionsArray.length; i++) {
                    if (Integer.parseInt(currentVersionsArray[i]) > Integer.parseInt(updateVersionsArray[i])) {//服务器保存的版本号大于本地版本号 3.1.0 2.2.2,说明需要更新
                        return true;
                    } else if (Integer.parseInt(currentVersionsArray[i]) < Integer.parseInt(updateVersionsArray[i])) {//本地版本号大于服务器保存的版本号，不需要更新   2.2.2 3.1.0
                        return false;
                    } else if (Integer.parseInt(currentVersionsArray[i]) == Integer.parseInt(updateVersionsArray[i])) {//本地版本号等于服务器保存的版本号
                        if (currentVersionsArray.length == 1) {
                            return false;
                        }
                        if (i == currentVersionsArray.length - 1) {
                            return false;
                        }
                    }
                }
            }
        }
        // Reached when an argument is empty, or when parts of equal length are all equal. Both
        // mean no update.
        return false;
    }

    public void localLogout() {
        // Stores networkId 0 directly in the "net" preference store, rather than through
        // App.saveNetworkId as the other logout paths do.
        App.getInstance().networkId = 0;
        PreferenceStore.getInstance("net").put("networkId", App.getInstance().networkId);
        App.getInstance().logout();
        startActivity(MainLoginActivity.class);
        finish();
        // Posted after this page finishes so the fusion main page also closes, leaving the main
        // login page on top.
        RxBus.getDefault().post(new FinishFusionMainEvent());
    }

    public void logoutWithCloudServiceCheck() {
        //判断云服务是否开启
        if (!App.getInstance().isOpenCloudService()) {
            // With cloud service off there is nothing to upload. The view is asked to confirm the
            // logout directly.
            logoutConfirmEvent.setValue(true);
        } else {
            logoutWithDataSync();
        }
    }

    public void logoutWithDataSync() {
        new Observable<Boolean>() {
            @Override
            protected void subscribeActual(Observer<? super Boolean> emitter) {
                boolean isOn = NetworkUtils.isAvailable();
                emitter.onNext(isOn);
                if (isOn) {
                    emitter.onComplete();
                } else {
                    emitter.onError(null);
                }
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            //立即同步，同步完成后退出登录
                            dataSyncStartEvent.setValue(true);
                            // Sets logoutAfterSync so the sync result triggers logout.
                            // refreshAfterSync is cleared because the pages are being left.
                            logoutAfterSync = true;
                            refreshAfterSync = false;
                            executeManualSync();
                        } else {
                            logoutNetworkErrorEvent.setValue(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Updates both the bound switch state and the app-wide flag that the sync checks read.
     */
    public void openCloudService() {
        cloudServiceOpen.set(true);
        App.getInstance().setOpenCloudService(true);
    }

    public void toLogin() {
        //退出登录置手机端账户编号为 0
        App.getInstance().networkId = 0;
        //保存账户信息到本地
        App.getInstance().saveNetworkId();
        //清空所有的无限设备列表
        App.getInstance().user.mInfinityDeviceList.clear();
        //进入登录页面
        startActivity(LoginActivity.class);
        //关闭当前页面
        finish();
    }

    public String getInstallPackageFilePath() {
        return installFilePath;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    // 云服务开关状态变化的响应事件
    @BusUtils.Bus(tag = "TagCloudServiceStatus")
    public void handleCloudServiceStatus(CloudServiceStatusChangeEvent event) {
        // Keeps the switch in step when another page changes the cloud-service state through the
        // bus.
        cloudServiceOpen.set(event.getCloudServiceStatus());
    }

    public void login() {
        startActivity(LoginActivity.class);
    }

    @Override
    public void registerRxBus() {
        // Registers with BusUtils, not RxBus, so the @Bus handlers above receive their tags. It
        // must be paired with removeRxBus.
        BusUtils.register(this);
    }

    @Override
    public void removeRxBus() {
        BusUtils.unregister(this);
    }
}
