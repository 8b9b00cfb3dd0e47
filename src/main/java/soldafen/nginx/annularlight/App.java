/*
 * An Android Application subclass that holds session state in public fields and a static instance
 * assigned in onCreate. onCreate sets up the utility singletons, takes the User singleton and
 * opens the databases before the language setup runs. init, which is called later, loads
 * networkId, the token and the cloud flag from the "net" preference store and marks the app
 * initialised. The token and cloud-flag setters write through to that store. The other flags are
 * kept only in memory, and exit releases the device fields.
 */
package soldafen.nginx.annularlight;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import soldafen.clj.fastble.data.BleDevice;
import unnamed.AppContextUtils;
import unnamed.LanguageSwitcher;
import unnamed.PreferenceStore;

/**
 * The Application: process-wide state of the app (account token, workspace id, the devices in use).
 */
public class App extends Application {
    /**
     * Assigned in onCreate, so getInstance returns null before the framework has created the
     * Application.
     */
    public static App instance;

    /**
     * onCreate first sets these to this app and its context, and init later replaces them with the
     * Application it is passed.
     */
    public Application mApplication;
    public Context mContext;

    /** The device being controlled. */
    public BleDevice mDevice;
    /** Devices connected and verified over BLE. */
    public List<BleDevice> passdevices = new ArrayList<>();

    /** The phone's account (workspace) id: 0 logged out, -1 guest. Kept in store "net". */
    public int networkId;
    /** Latest app version the server reports, or null before it was asked. */
    public String appVersionFromServer;

    /**
     * Stays false until init runs, which lets callers tell whether the launch set-up has happened
     * in this process.
     */
    private boolean appInit;
    /**
     * This is the in-memory copy: getToken reads only this field and never the store.
     */
    private String token;
    private boolean openCloudService;
    /**
     * offlineNum and the flags below it are never written to a store, so each process start resets
     * them: showDemoScene and currentNetworkAvailable to true, the others to false or 0.
     */
    private int offlineNum;
    private boolean showDemoScene = true;
    private boolean needCheckSL90;
    private boolean hasNewFunctionDevice;
    private boolean currentNetworkAvailable = true;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // instance is assigned before anything else runs, so every call later in onCreate already
        // sees getInstance() as non-null.
        super.onCreate();
        instance = this;
        mApplication = this;
        mContext = getApplicationContext();
        AppContextUtils.init(this);
        com.blankj.utilcode.util.BusRegistry.init();
        // This assigns the user field declared further down, and logout relies on it being
        // non-null.
        user = soldafen.nginx.annularlight.entity.User.getInstance();
        initDatabases();
        LanguageSwitcher.init(this);
        LanguageSwitcher.getInstance().cacheSystemLocale();
    }

    /**
     * Set-up run once by the launch screen.
     */
    public void init(Application application) {
        // Until this runs, getToken returns null and isOpenCloudService returns false, whatever
        // the store holds.
        mApplication = application;
        mContext = application.getApplicationContext();
        loadNetworkId();
        // setToken(null) stores an empty string, so after a logout and a restart this reads back
        // "" and not null.
        token = PreferenceStore.getInstance("net").getString("token", null);
        openCloudService = PreferenceStore.getInstance("net").getBoolean("isOpenCloudService", false);
        // This flag is set only after all three loads have finished.
        appInit = true;
    }

    public Application getApplication() {
        return mApplication;
    }

    public boolean isAppInit() {
        return appInit;
    }

    public void saveNetworkId() {
        // networkId is a public field with no setter, so a change is persisted only when this
        // method is called.
        PreferenceStore.getInstance("net").put("networkId", networkId);
    }

    public void loadNetworkId() {
        // Defaults to 0 when nothing has been stored, which is the logged-out value.
        networkId = PreferenceStore.getInstance("net").getInt("networkId", 0);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        // Writes through to "net". A null token stays null in memory but is stored as an empty
        // string.
        PreferenceStore.getInstance("net").put("token", token == null ? "" : token);
    }

    public boolean isOpenCloudService() {
        return openCloudService;
    }

    public void setOpenCloudService(boolean openCloudService) {
        this.openCloudService = openCloudService;
        // Writes through, so the flag survives a restart once init reloads it.
        PreferenceStore.getInstance("net").put("isOpenCloudService", openCloudService);
    }

    /**
     * This install's id, made once and kept; also the key of the remembered password.
     */
    public String getClientId() {
        // Example: on the first call the stored value is empty, so a random UUID is created and
        // its 36-character form has its four dashes removed, giving 32 characters. That value is
        // stored, and later calls return it until the store is cleared.
        String clientId = PreferenceStore.getInstance("net").getString("clientId", "");
        if (clientId.isEmpty()) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            PreferenceStore.getInstance("net").put("clientId", clientId);
        }
        return clientId;
    }

    /**
     * Drops the account's token and clears the user (User.clean); callers reset networkId themselves.
     */
    public void logout() {
        // The token and the cloud flag are written to the store before the user is cleared. The
        // device fields and lists are left untouched here.
        setToken(null);
        setOpenCloudService(false);
        user.clean();
    }

    /**
     * Lets go of the devices in use before the app's activities are closed.
     */
    public void exit() {
        // Only these two are cleared; currentGroupList, group_Data, the Wi-Fi device list and both
        // scenes keep their contents.
        mDevice = null;
        passdevices.clear();
    }

    public int getOfflineNum() {
        return offlineNum;
    }

    public void setOfflineNum(int offlineNum) {
        this.offlineNum = offlineNum;
    }

    public boolean isShowDemoScene() {
        return showDemoScene;
    }

    public void setShowDemoScene(boolean showDemoScene) {
        this.showDemoScene = showDemoScene;
    }

    public boolean isNeedCheckSL90() {
        return needCheckSL90;
    }

    public void setNeedCheckSL90(boolean needCheckSL90) {
        this.needCheckSL90 = needCheckSL90;
    }

    public boolean isHasNewFunctionDevice() {
        return hasNewFunctionDevice;
    }

    public void setHasNewFunctionDevice(boolean hasNewFunctionDevice) {
        this.hasNewFunctionDevice = hasNewFunctionDevice;
    }

    public void setCurrentNetworkAvailable(boolean currentNetworkAvailable) {
        this.currentNetworkAvailable = currentNetworkAvailable;
    }

    // framework:
    public soldafen.nginx.annularlight.db.groupsdb.SoldafenScene currentScene;
    // storage:
    /** Opens the app's DBFlow databases (running their migrations on an upgrade) and fills the light-config and gel tables. */
    public void initDatabases() {
        // FlowManager.init must come first, because the next two calls fill tables in the
        // databases it opens.
        com.raizlabs.android.dbflow.config.FlowManager.init(this);
        unnamed.DeviceConfigUtil.initDeviceConfigInfo();
        unnamed.ColorUtil.INSTANCE.initColorPaperDB();
    }
    // hub:
    /** The phone's account (User keeps it in store "annular"); taken, and the databases opened, in onCreate. */
    public soldafen.nginx.annularlight.entity.User user;
    /** The shared BLE connection callback (BleConnectionCallback.getInstance()). */
    public unnamed.BleConnectionCallback mBleGattCallback = unnamed.BleConnectionCallback.getInstance();
    // control:
    /** The groups of the open workspace (the hub fills it); a control screen reads its group by position. */
    public java.util.List<unnamed.GroupEntity> currentGroupList = new java.util.ArrayList<>();
    // scene:
    /** The scene the hub showed last, kept when the hub pauses. */
    public soldafen.nginx.annularlight.db.groupsdb.SoldafenScene lastScene;
    // older:
    /** The older groups page's rows, one flat list: each group's head, its devices, its foot. */
    public java.util.List<unnamed.GroupItem> group_Data = new java.util.ArrayList<>();

    // Wi-Fi (Tuya) lights:
    /** The account's Wi-Fi lights as Tuya's cloud lists them (its stand-in lists none). */
    public java.util.List<com.tuya.smart.sdk.bean.DeviceBean> tuYaDevices = new java.util.ArrayList<>();

    /**
     * Null until useCases() is first called, and never reset after that.
     */
    private static unnamed.CommerceService useCases;

    /** The shop's products, collections and checkout, over the Storefront client; made on first use. */
    public static synchronized unnamed.CommerceService useCases() {
        // The method is synchronized, so concurrent first calls create only one instance.
        if (useCases == null) {
            // Built from MainHandler2.createDefault() and a new GraphClient. The static field
            // keeps both for the life of the process.
            useCases = new unnamed.ShopRepositoryImpl(unnamed.MainHandler2.createDefault(), new com.shopify.buy3.GraphClient());
        }
        return useCases;
    }

}
