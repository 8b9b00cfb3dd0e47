/*
 * Drives the entry screen that offers verification or guest access. verifyCommand clears the
 * current scene and opens verification. enterFusionCommand switches the app to guest mode: it
 * disconnects all Bluetooth devices when it can, clears the scene, stores networkId -1 and opens
 * the fusion main page.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.Manifest;
import android.app.Application;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.activity.VerifyActivity;

import unnamed.BindingCommand;
import unnamed.BleManager;

public class MainLoginViewModel extends BaseViewModel {
    /**
     * Clearing currentScene before verification means the next page starts with no scene selected.
     */
    public BindingCommand verifyCommand = new BindingCommand<>(() -> {
        App.getInstance().currentScene = null;
        startActivity(VerifyActivity.class);
    });
    public BindingCommand enterFusionCommand = new BindingCommand<>(() -> {
        boolean blueToothEnable;
        // From Android 12 (S) Bluetooth access needs the CONNECT and SCAN runtime permissions.
        // Older versions need BLUETOOTH plus fine location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //已授予蓝牙权限
            boolean gpsPermissionGrant = PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
            blueToothEnable = gpsPermissionGrant && BleManager.getInstance().isBlueEnable();
        } else {
            //已授予蓝牙和定位权限
            boolean gpsPermissionGrant = PermissionUtils.isGranted(Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION);
            blueToothEnable = gpsPermissionGrant && BleManager.getInstance().isBlueEnable();
        }
        // BleManager is called only when the permissions are granted and the adapter is on.
        if (blueToothEnable) {
            //断开所有的已连接设备
            BleManager.getInstance().disconnectAllDevice();
        }
        //将当前场景置空
        App.getInstance().currentScene = null;
        //用户自行选择的游客模式
        App.getInstance().networkId = -1;
        Log.e("MainLoginViewModel", "游客模式的networkId=" + App.getInstance().networkId);
        //保存账户信息到本地
        App.getInstance().saveNetworkId();

        //进入融合主页
        startActivity(FusionMainActivity.class);
    });

    /**
     * Uses the single-argument BaseViewModel constructor, with no DataModel.
     */
    public MainLoginViewModel(@NonNull Application application) {
        super(application);
    }

}
