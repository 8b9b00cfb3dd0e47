/*
 * Backs the account and cloud-service screen: data-bound commands route navigation, gate features
 * on guest mode and the cloud-service flag, and push one-shot events the view observes. Manual
 * sync shares three flags (manualSyncRunning, logoutPending, refreshAfterSync). dataSyncCommand or
 * logoutWithDataSync sets them, and the bus handler handleManualSyncEvent consumes them, so
 * registerRxBus must be active for sync results to arrive. App updates follow a fixed order:
 * getAppVersionFromServer fills updateInfo, downloadApkAndInstall uses it to build the path and
 * fetch the APK, and a delayed main-thread runnable installs it after a permission check.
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.LoginActivity;
import soldafen.nginx.annularlight.activity.MainLoginActivity;
import soldafen.nginx.annularlight.event.CloudServiceStatusChangeEvent;
import soldafen.nginx.annularlight.event.ManualSyncEvent;
import soldafen.nginx.annularlight.fragment.AboutUsFragment;
import soldafen.nginx.annularlight.fragment.AccountSettingFragment;
import soldafen.nginx.annularlight.fragment.MyCouldServiceFragment;
import soldafen.nginx.annularlight.fragment.ProductFragment;
import soldafen.nginx.annularlight.fragment.ReportFragment;
import soldafen.nginx.annularlight.fragment.UserInfoFragment;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import unnamed.AppUpdateService;
import unnamed.AppUpdateObject;
import unnamed.BindingCommand;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import unnamed.PreferenceStore;
import unnamed.SingleLiveEvent;
import unnamed.TokenApi;
import unnamed.TokenValidResponse;
import unnamed.ToastUtils2;
import io.reactivex.schedulers.Schedulers;
import com.blankj.utilcode.util.StringUtils;

public class MyCouldServiceModel extends BaseViewModel {

    /**
     * Copied from updateInfo when a download starts; a blank value aborts the download.
     */
    private String downloadUrl;
    private String updateLog;
    /**
     * Absolute target for the downloaded APK, or null when the decoded file name would not sit
     * directly in the app's external files directory; the install runnable and
     * getInstallPackageFilePath read it.
     */
    private String installFilePath;
    /**
     * Last parsed update response, stored even when resultStatus is false; it must hold result
     * data before downloadApkAndInstall or createFilePath run.
     */
    private AppUpdateObject updateInfo;
    /**
     * Starts visible and is never changed in this class.
     */
    public ObservableField<Integer> progressVisibility = new ObservableField<>(View.VISIBLE);
    /**
     * Stays hidden until getAppVersionFromServer finds the server version greater than the fixed
     * comparison string.
     */
    public ObservableField<Integer> updateVisibility = new ObservableField<>(View.GONE);
    public SingleLiveEvent refreshEvent = new SingleLiveEvent();
    public SingleLiveEvent<Boolean> productMenuEvent = new SingleLiveEvent<>();   //是否显示product菜单
    public SingleLiveEvent<Boolean> guestEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> cloudNotOpenEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Boolean> syncSuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> syncCompleteEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> networkErrorEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> syncFailEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> logoutNetworkErrorEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> logoutEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> openCloudEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> installPermissionEvent = new SingleLiveEvent<>();
    /**
     * Set only by logoutWithDataSync; it makes the next completed sync call localLogout instead of
     * raising syncCompleteEvent, and is cleared on completion or failure.
     */
    private boolean logoutPending = false;
    /**
     * When true, a completed sync posts TagDataSyncRefreshEvent; executeDataSyncFromOutside sets
     * it, logoutWithDataSync clears it, and the sync handler leaves it unchanged.
     */
    private boolean refreshAfterSync = false;
    public class UiEvents {
        public SingleLiveEvent<Boolean> logoutDialogEvent = new SingleLiveEvent<>();  //退出登录
    }
    public UiEvents uiEvents = new UiEvents();
    public ObservableField<Boolean> cloudServiceOpen = new ObservableField<>(false);
     //是否正在执行手动同步操作
    private boolean manualSyncRunning = false;
    /**
     * Guests are sent to MainLoginActivity and this screen is finished; signed-in users open the
     * user-info fragment instead.
     */
    public BindingCommand userInfoCommand = new BindingCommand<Boolean>(() -> {   //用户信息
        if (!App.getInstance().user.isGuestMode()) {
            startContainerActivity(UserInfoFragment.class.getCanonicalName());
        } else {
            startActivity(MainLoginActivity.class);
            finish();
        }
    });

    public BindingCommand reportCommand = new BindingCommand<Boolean>(() -> {   //报告
        if (!App.getInstance().user.isGuestMode()) {
            startContainerActivity(ReportFragment.class.getCanonicalName());
        } else {
            // Guests get a toast rather than the report screen.
            ToastUtils2.showShort(R.string.guest_tip);
        }
    });


    public BindingCommand finishCommand = new BindingCommand<Boolean>(() -> {   //finish
        finish();
    });

    public BindingCommand productCommand = new BindingCommand<Boolean>(() -> {   //product
        startContainerActivity(ProductFragment.class.getCanonicalName());
    });

    /**
     * Checks run in the order guest, cloud service, network, token; each failed check raises its
     * own event, and only a valid token starts the sync.
     */
    public BindingCommand dataSyncCommand = new BindingCommand<Boolean>(() -> {   //数据同步
        if (!App.getInstance().user.isGuestMode()) {   //不是游客模式
            if (App.getInstance().isOpenCloudService()) {   //已经开启了cloudservice
                // Network availability is probed on an io thread and delivered on the main thread;
                // the result always comes through onNext before any terminal signal, so the
                // disconnected case is handled in onNext.
                new io.reactivex.Observable<Boolean>() {
                    @Override
                    protected void subscribeActual(Observer<? super Boolean> observer) {
                        boolean isConnected = NetworkUtils.isAvailable();
                        observer.onNext(isConnected);
                        if(isConnected) {
                            observer.onComplete();
                        }
                        else {
                            observer.onError(null);
                        }
                    }
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onNext(Boolean isConnected) {
                        //用户为游客时不发送登出事件
                        if(isConnected) {
                            // Token validation is keyed on the signed-in email; transport errors
                            // from this call are ignored, so no event is raised for them.
                            TokenApi.isTokenValid(App.getInstance().user.getEmail(), new Observer<ResponseBody>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(ResponseBody v) {
                                    try {
                                        TokenValidResponse r = GsonUtils.fromJson(v.string(), TokenValidResponse.class);
                                        // A null body, a code other than "200" or a false
                                        // resultStatus all count as an invalid session; the
                                        // offline event is skipped if the user has become a guest
                                        // in the meantime.
                                        if (r == null || !"200".equals(r.getCode()) || !r.isResultStatus()) {
                                            if (!App.getInstance().user.isGuestMode()) {
                                                BusUtils.post("TagAccountOfflineEvent");
                                            }
                                        } else {
                                            // syncSuccessEvent here signals that the sync is
                                            // starting; the result arrives later through
                                            // handleManualSyncEvent.
                                            syncSuccessEvent.setValue(true);
                                            executeManualSync();
                                        }
                                    } catch (Exception ex) {
                                        // Body read and parse failures are only logged, so no
                                        // event reaches the view.
                                        LogUtils.e(ex.getMessage());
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
                        else{
                            networkErrorEvent.setValue(true);    //网络不可用
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });


            } else {   //没有开启cloudservice
                cloudNotOpenEvent.setValue(true);
            }
        } else {
            guestEvent.setValue(true);   //游客
        }
    });

    public BindingCommand myCouldServiceCommand = new BindingCommand<Boolean>(() -> {   //云设置
        startContainerActivity(MyCouldServiceFragment.class.getCanonicalName());
    });

    public BindingCommand accountSettingCommand = new BindingCommand<Boolean>(() -> {   //账号设置
        // Does nothing for guests.
        if (!App.getInstance().user.isGuestMode()) {
            startContainerActivity(AccountSettingFragment.class.getCanonicalName());
        }
    });

    public BindingCommand aboutUsCommand = new BindingCommand<Boolean>(() -> {   //关于
        startContainerActivity(AboutUsFragment.class.getCanonicalName());
    });

    public BindingCommand refreshCommand = new BindingCommand<Boolean>(() -> {   //刷新
        refreshEvent.call();
    });

    public BindingCommand logoutCommand = new BindingCommand<Boolean>(() -> {   //退出登录
        // Guests have no server session, so logout only resets the network id to 0, saves it,
        // clears the cached device list and returns to LoginActivity; signed-in users get a
        // confirmation dialog event instead.
        if (App.getInstance().user.isGuestMode()) {   //游客模式
            App.getInstance().networkId = 0;
            App.getInstance().saveNetworkId();
            App.getInstance().user.mInfinityDeviceList.clear();
            startActivity(LoginActivity.class);
            finish();
        }
        else{
            uiEvents.logoutDialogEvent.call();   //消息框提示，是否确定退出
        }
    });


    public MyCouldServiceModel(@NonNull Application application) {
        super(application);
        // The switch starts open only for a non-guest user whose cloud-service flag is on; later
        // changes come from openCloudService or the TagCloudServiceStatus bus event.
        cloudServiceOpen.set(!App.getInstance().user.isGuestMode() && App.getInstance().isOpenCloudService());
    }


    /**
     * Receives sync progress over BusUtils while this model is registered.
     */
    @BusUtils.Bus(tag = "TagManualSyncEvent")
    public void handleManualSyncEvent(ManualSyncEvent e) {
        LogUtils.e("是否处理手动同步状态 " + manualSyncRunning);
        if(!manualSyncRunning) {
            return;
        }
        LogUtils.e(e.getComplete(), e.getSuccess());
        boolean syncComplete = e.getComplete();
        boolean syncSuccess = e.getSuccess();
        // 同步完成
        if (syncComplete) {
            // A pending logout replaces the completion event with localLogout, so the user leaves
            // this screen right after the sync.
            if (logoutPending) {
                logoutPending = false;
                localLogout();
            } else {
                syncCompleteEvent.setValue(true);  //同步完成
            }
            LogUtils.e("完成");
            manualSyncRunning = false;
            // post事件
            if(refreshAfterSync) {
                BusUtils.post("TagDataSyncRefreshEvent");
            }
        }
        // 同步失败
        if (!syncSuccess) {
            syncFailEvent.setValue(true);  //同步失败
            LogUtils.e("失败");
            logoutPending = false;
            manualSyncRunning = false;
        }
    }

    //检查版本的更新
    public void getAppVersionFromServer() {
        // Fetches the update descriptor, keeps it in updateInfo and updateLog, and stores the
        // server version code on App; request errors are ignored.
        Log.e("MineViewModel", "getAppVersionFromServer: 开始从服务器获取 app版本");
        //开始从服务器获取 app版本
        AppUpdateService.INSTANCE.getAppUpdate(new Observer<ResponseBody>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody s) {

                try {
                    String versionAllData = s.string();
                    updateInfo = GsonUtils.fromJson(versionAllData, AppUpdateObject.class);
                    LogUtils.d(updateInfo);
                    //服务器获取app version 相关信息，存到updateinfo
                    if (updateInfo == null || !updateInfo.isResultStatus()) {
                        return;
                    }
                    //服务器获取到app版本后保存
                    App.getInstance().appVersionFromServer = updateInfo.getResultData().getVersionCode();
                    updateLog = updateInfo.getResultData().getUpdateLog();
                    String str = "5.6.6";
                    // hasUpdate returns true when its first argument is the greater version; with
                    // a server value of "5.7.0", the second segments compare 7 > 6, giving true
                    // and showing the update row.
                    if (hasUpdate(App.getInstance().appVersionFromServer, str)) {
                        //有新版本
                        updateVisibility.set(View.VISIBLE);
                        // productMenuEvent fires only on the update branch and carries true when
                        // getSellitemmenu equals the localized R.string.close text.
                        boolean p = StringUtils.getString(R.string.close).equals(updateInfo.getResultData().getSellitemmenu());

                        productMenuEvent.setValue(p);   //是否显示product
                    } else {
                        updateVisibility.set(View.GONE);
                    }
                } catch (Exception e) {
                    // Malformed JSON, missing result data or a non-numeric version segment thrown
                    // from hasUpdate all end here and leave updateVisibility as it was.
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

    //开始下载app，下载后开启安装流程。
    public void downloadApkAndInstall() {

        // Precondition: getAppVersionFromServer must have stored a response with result data,
        // because updateInfo is read here without a null check.
        downloadUrl = updateInfo.getResultData().getDownloadUrl();
        if (StringUtils.isTrimEmpty(downloadUrl)) {
            //下载地址为空
            return;
        }
        //创建了存储app的路径
        createFilePath();
        // A null path means the decoded file name would not resolve directly inside the target
        // directory, so nothing is downloaded.
        if (installFilePath == null) {
            return;
        }
        //开始下载文件
        AppUpdateService.INSTANCE.downloadFile(downloadUrl, s -> {
            //删除指定路径上已存在的文件（installFilePath），然后创建一个新的文件，输入流里面的数据读到了本地创建的文件里面，完成app的下载
            LogUtils.d(s.contentLength(), s.contentType(), installFilePath, Thread.currentThread().toString());
            // Any earlier file at the path is deleted and recreated before writing.
            FileUtils.createFileByDeleteOldFile(installFilePath);
            try {
                InputStream is = s.byteStream();
                File file = new File(installFilePath);
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }

                FileOutputStream fos = new FileOutputStream(file);

                // Copies in 8 KB chunks until read returns -1 at end of stream; returning true
                // tells the observer the file was fully written.
                byte[] buff = new byte[8192];
                int len;
                while ((len = is.read(buff)) != -1) {
                    fos.write(buff, 0, len);
                }
                fos.flush();
                LogUtils.d("写入完成，开始检查文件...");
                return true;
            } catch (Exception e) {
                // A read or write failure yields false, which the observer treats as no install.
                LogUtils.d("下载文件出错 " + e.getMessage());
                return false;
            }

        }, new Observer<Boolean>() {

            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@NotNull Boolean c) {
                // Only a successful write starts installation; a false result or an error ends the
                // update with just a log entry.
                if(c) {
                    checkForInstall();   //下载完成，开启安装流程
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * Cancels any queued install before posting a new one, so several completions within 500 ms
     * start only one install.
     */
    private void checkForInstall() {
        // 延迟500ms后开始安装
        mainHandler.removeCallbacks(installRunnable);
        mainHandler.postDelayed(installRunnable, 500);
    }

    /**
     * Same as tapping data sync, but marks the run so that its completion also posts
     * TagDataSyncRefreshEvent.
     */
    public void executeDataSyncFromOutside() {
        refreshAfterSync = true;
        dataSyncCommand.execute();
    }

    //开始执行 manual sync
    private void executeManualSync() {
        // The flag is set before the sync starts so that handleManualSyncEvent accepts the events
        // it produces.
        manualSyncRunning = true;
        DataSyncUtils.instance.startDataSync();
    }

    private void createFilePath() {
        //filename 路径截取拼接
        String fileName = URLDecoder.decode(updateInfo.getResultData().getDownloadUrl().substring(updateInfo.getResultData().getDownloadUrl().lastIndexOf("/") + 1));
        //最新安装的路径
        File baseDir = getApplication().getExternalFilesDir(null);
        // The file name is the URL-decoded text after the last '/', e.g. a URL ending in
        // "app%20v2.apk" gives "app v2.apk"; if decoding yields something like "../x.apk", its
        // canonical parent is not baseDir and installFilePath becomes null.
        installFilePath = isDirectChild(baseDir, new File(baseDir, fileName))
                ? baseDir.getAbsolutePath() + File.separator + fileName
                : null;
    }

    /**
     * Compares canonical forms so that '..' segments and symbolic links are resolved before
     * checking that dir is the file's immediate parent; an IOException while resolving counts as
     * not a child.
     */
    private static boolean isDirectChild(File dir, File file) {
        try {
            File parent = file.getCanonicalFile().getParentFile();
            return parent != null && parent.equals(dir.getCanonicalFile());
        } catch (IOException e) {
            return false;
        }
    }

    //解析新版本版本号的函数，判定是否有新版本的信息
    public boolean hasUpdate(String localVersionName, String serverVersionName) {
        // Returns true only when localVersionName is the greater version; either argument empty
        // returns false, and a non-numeric segment throws NumberFormatException to the caller.
        if (TextUtils.equals(localVersionName, "")) {
            return false;
        }

        if (TextUtils.equals(serverVersionName, "")) {
            return false;
        }

        String[] localVerInfo = localVersionName.split("\\.");
        String[] serverVerInfo = serverVersionName.split("\\.");

        // Equal segment counts: the first differing segment decides, and all-equal gives false,
        // e.g. "5.6.6" against "5.6.6" is false.
        if (localVerInfo.length == serverVerInfo.length) {
            int len = localVerInfo.length;
            for (int i = 0; i < len; i++) {
                if (Integer.parseInt(localVerInfo[i]) > Integer.parseInt(serverVerInfo[i])) {
                    return true;
                } else if (Integer.parseInt(localVerInfo[i]) < Integer.parseInt(serverVerInfo[i])) {
                    return false;
                } else if (Integer.parseInt(localVerInfo[i]) == Integer.parseInt(serverVerInfo[i])
                        && i == (len - 1)) {
                    return false;
                }
            }
        } else if (localVerInfo.length > serverVerInfo.length) {
            // Longer first argument: segments are compared over the second argument's length and
            // the first difference decides, e.g. "5.7.1" against "5.6" is true; a matching
            // single-segment second argument, such as "5.1" against "5", falls through to false.
            int len = serverVerInfo.length;
            for (int i = 0; i < len; i++) {
                if (Integer.parseInt(localVerInfo[i]) > Integer.parseInt(serverVerInfo[i])) {
                    return true;
                } else if (Integer.parseInt(localVerInfo[i]) < Integer.parseInt(serverVerInfo[i])) {
                    return false;
                } else if (Integer.parseInt(localVerInfo[i]) == Integer.parseInt(serverVerInfo[i])
                        && len != 1
                        && i == (len - 1)) {
                    for (; i < localVerInfo.length; i++) {
                        if (Integer.parseInt(localVerInfo[i]) != 0) {
                            return true;
                        } else {
                            if (i == localVerInfo.length - 1) {
                                return false;
                            }
                        }
                    }
                    return true;
                }
            }
        } else {
            // Shorter first argument: a matching prefix gives false, e.g. "5.6" against "5.6.6",
            // while "5.7" against "5.6.6" is true at the second segment.
            int len = localVerInfo.length;
            for (int i = 0; i < len; i++) {
                if (Integer.parseInt(localVerInfo[i]) > Integer.parseInt(serverVerInfo[i])) {
                    return true;
                } else if (Integer.parseInt(localVerInfo[i]) < Integer.parseInt(serverVerInfo[i])) {
                    return false;
                }else if (Integer.parseInt(localVerInfo[i]) == Integer.parseInt(serverVerInfo[i])
                        && len != 1
                        && i == (len - 1)) {
                    return false;
                }
            }
        }
        return false;
    }
    //登出
    public void localLogout() {
        // Resets the network id and persists it under the "net" preferences before App.logout,
        // then reopens MainLoginActivity and finishes this screen.
        App.getInstance().networkId = 0;
        PreferenceStore.getInstance("net").put("networkId", App.getInstance().networkId);
        App.getInstance().logout();
        startActivity(MainLoginActivity.class);   //重新到登录页面
        finish();
    }
    //同步数据之后，去登出
    public void  logoutWithDataSync() {
        // Runs the same io-thread network probe as dataSyncCommand but skips token validation;
        // when connected it flags logoutPending and starts the sync, so localLogout runs once
        // handleManualSyncEvent sees completion; otherwise logoutNetworkErrorEvent is raised.
        new io.reactivex.Observable<Boolean>() {
            @Override
            protected void subscribeActual(Observer<? super Boolean> observer) {
                boolean isConnected = NetworkUtils.isAvailable();
                observer.onNext(isConnected);
                if(isConnected) {
                    observer.onComplete();
                }
                else {
                    observer.onError(null);
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onNext(Boolean isConnected) {
                if(isConnected) {
                    syncSuccessEvent.setValue(true);
                    logoutPending = true;
                    // Cleared so that a logout sync never posts the refresh event.
                    refreshAfterSync = false;
                    executeManualSync();
                }
                else{
                    logoutNetworkErrorEvent.setValue(true);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
    //退出登录
    public  void logoutWithCloudServiceCheck() {
        if (!App.getInstance().isOpenCloudService()) {
            // With cloud service off there is nothing to sync, so only logoutEvent is raised for
            // the view to handle.
            logoutEvent.setValue(true);   //未开启云服务，显示信息
        } else {
            logoutWithDataSync();         //同步数据
        }
    }
    //打开cloudservice
    public void openCloudService() {
        // Updates both the bound switch and the app-wide flag that dataSyncCommand and
        // logoutWithCloudServiceCheck read.
        cloudServiceOpen.set(true);
        App.getInstance().setOpenCloudService(true);
    }

    //返回安装包路径
    public String getInstallPackageFilePath(){
       return installFilePath;
    }

    //更新日志
    public String getUpdateMessage() {
        return updateLog;
    }

    @BusUtils.Bus(tag = "TagCloudServiceStatus")
    public void handleCloudServiceStatus(CloudServiceStatusChangeEvent cloudServicerOpen) {
        // Copies cloud-service changes posted elsewhere onto the bound switch.
        cloudServiceOpen.set(cloudServicerOpen.getCloudServiceStatus());
    }

    //登录操作
    public void login() {
        startActivity(LoginActivity.class);
    }

    @Override
    public void registerRxBus() {
        // Registration enables both @Bus handlers; while unregistered, sync results are missed and
        // manualSyncRunning stays true.
        BusUtils.register(this);
    }

    @Override
    public void removeRxBus() {
        BusUtils.unregister(this);
    }

    /**
     * Bound to the main looper, so the install check and installPermissionEvent run on the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable installRunnable = new Runnable() {
        @Override
        public void run() {
            // 代码检查未知来源权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 the app must hold the unknown-sources install permission; without
                // it, installPermissionEvent asks the view to obtain it, and installation is not
                // retried here.
                if (getApplication().getPackageManager().canRequestPackageInstalls()) {
                    AppUtils.installApp(installFilePath);
                } else {
                    // 请求安装未知来源的权限
                    installPermissionEvent.setValue(true);
                }
            } else {
                AppUtils.installApp(installFilePath);
            }
        }
    };
}
