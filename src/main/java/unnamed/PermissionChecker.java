/*
 * Requests runtime permissions through PermissionX and, when any is denied, shows a dialog that
 * opens the app's system settings page. The calls share static state: tipsDialog holds the last
 * dialog built, permissionGranted holds the latest allGranted result, and grantResults holds the
 * results gathered since the last checkPermission call, which getPermission then reads. The fixed
 * permission arrays also act as keys that choose the dialog text.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.XPopup;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.ui.CommonCenterTipsDialog;

@RequiresApi(api = Build.VERSION_CODES.S)
public class PermissionChecker {
    public static final String[] allPermissions;
    public static final String[] storagePermissions;
    public static final String[] storageCameraPermissions;
    public static final String[] locationBluetoothPermissions;
    public static final String[] bluetoothScanConnectPermissions;
    public static final String[] cameraPermissions;
    public static CommonCenterTipsDialog tipsDialog;
    public static boolean permissionGranted = true;
    public static List<Boolean> grantResults = new ArrayList<>();

    static {
        allPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.CAMERA};

        storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};

        storageCameraPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        locationBluetoothPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN};

        bluetoothScanConnectPermissions = new String[]{Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT};

        cameraPermissions = new String[]{Manifest.permission.CAMERA};
    }

    /**
     * Returns the stored permissionGranted value. The request callback updates that value and
     * grantResults when PermissionX delivers its results, so the returned value may come from an
     * earlier request. While the settings dialog is showing, no new request is made and the
     * previous value is returned.
     */
    public static boolean checkPermission(Context context, String[] permissions, int requestCode) {

        Log.e("getPermission", "checkPermission----1>");

        // The list is cleared before the dialog check, so while a dialog blocks the request,
        // getPermission sees an empty list and reports true.
        grantResults.clear();

        if (tipsDialog != null && tipsDialog.isShow()) {
            return permissionGranted;
        }


        // The context must be a FragmentActivity, or this cast throws ClassCastException.
        PermissionX.init((FragmentActivity) context)
                .permissions(permissions)
                .request((allGranted, grantedList, deniedList) -> {

                    Log.e("getPermission", "checkPermission----1>" + allGranted + "--grantedList-->" + grantedList.toString() + "---deniedList--->" + deniedList.toString());
                    grantResults.add(allGranted);

                    permissionGranted = allGranted;
                    if (!allGranted) {
                        showSystemSettingGrantDialog((FragmentActivity) context, requestCode, permissions);
                    }

                });

        return permissionGranted;
    }

    /**
     * 是否同意授权
     */
    public static boolean getPermission() {
        Log.e("getPermission", "checkList----1>" + grantResults.toString());
        boolean granted = true;
        // An empty list counts as granted, so this returns true before any result arrives.
        // Otherwise a single false entry makes the result false.
        if (grantResults.size() > 0) {
            Log.e("getPermission", "checkList----2>" + grantResults.toString());
            for (Boolean isPermission : grantResults) {
                if (!isPermission) {
                    granted = false;
                    break;
                }
            }
        }
        Log.e("getPermission", "getPermission---3->" + granted);
        return granted;
    }

    public static void showSystemSettingGrantDialog(FragmentActivity context, int requestCode, String[] permissions) {

        // Each call replaces tipsDialog, which checkPermission reads so it can skip requests while
        // the dialog is showing.
        tipsDialog = new CommonCenterTipsDialog(context);
        // Arrays compare by reference here, so a text set is chosen only when the caller passes
        // one of these static arrays itself. An equal copy, allPermissions or
        // bluetoothScanConnectPermissions falls through to the last branch.
        if (permissions.equals(cameraPermissions)) {
            tipsDialog.setContent(context.getString(2131756396));
            tipsDialog.setTitle(context.getString(2131756397));
            tipsDialog.setConfirm(context.getString(2131756754));
        } else if (permissions.equals(storageCameraPermissions)) {
            tipsDialog.setContent(context.getString(2131756398));
            tipsDialog.setTitle(context.getString(2131756399));
            tipsDialog.setConfirm(context.getString(2131756754));
        }else if (permissions.equals(locationBluetoothPermissions)) {
            tipsDialog.setContent(context.getString(2131756394));
            tipsDialog.setTitle(context.getString(2131756461));
            tipsDialog.setConfirm(context.getString(2131756754));
        } else {
            tipsDialog.setContent(context.getString(2131756434));
            tipsDialog.setTitle(context.getString(2131756461));
            tipsDialog.setConfirm(context.getString(2131756808));
        }

        tipsDialog.setCancel(context.getString(2131755196));

        tipsDialog.setOnClickListener(new CommonCenterTipsDialog.DialogCallback() {
            @Override
            public void clickConfirm() {
                // Opens this app's details page in system settings, where the user can grant the
                // denied permissions by hand.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
            }

            @Override
            public void clickCancel() {
                // Code 10000 only closes the dialog, 10001 leaves the screen through
                // onBackPressed, and any other code does nothing here.
                if (requestCode == 10000) {
                    tipsDialog.dismiss();
                } else if (requestCode == 10001) {
                    context.onBackPressed();
                }
            }


            @Override
            public void onDismiss() {

            }
        });
        // Taps outside the dialog do not close it, so the user has to choose one of its buttons.
        new XPopup.Builder(context)
                .autoOpenSoftInput(true)
                .dismissOnTouchOutside(false)
                .asCustom(tipsDialog)
                .show();
    }


}
