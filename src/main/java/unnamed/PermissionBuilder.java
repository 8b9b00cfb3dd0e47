/*
 * Turns requested permission names into a PermissionRequest for either an activity or a fragment,
 * adjusting background location to the device and target SDK levels. Duplicate names collapse in a
 * set. On API 30 and up, when the app also targets 30 or more, background location is pulled out
 * and flagged. Below API 29 it moves to the denied set, and in every other case it stays in the
 * set to be requested.
 */
package unnamed;

import android.Manifest;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PermissionBuilder {
	/**
	 * Only one of fragment and activity is set, by whichever constructor ran.
	 */
	private Fragment fragment;
	private FragmentActivity activity;

	public PermissionBuilder(FragmentActivity activity) {
		this.activity = activity;
	}

	public PermissionBuilder(Fragment fragment) {
		this.fragment = fragment;
	}

	public PermissionRequest permissions(String... permissions) {
		return permissions(new ArrayList<String>(Arrays.asList(permissions)));
	}

	public PermissionRequest permissions(List<String> permissions) {
		boolean accessBackgroundLocationGrantedForAPI30 = false;
        final Set<String> permissionSet = new HashSet<>(permissions);
        final Set<String> deniedSet = new HashSet<>();
        // 处理 ACCESS_BACKGROUND_LOCATION 权限
        if (permissionSet.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            // 当前 SDK 版本
            final int sdkVer = Build.VERSION.SDK_INT;
            // Reads the target SDK from the fragment's context when there is one, otherwise from
            // the activity, so a builder made from a fragment needs that fragment attached at this
            // point.
            final ApplicationInfo appInfo = fragment != null && fragment.getContext() != null
                    ? fragment.getContext().getApplicationInfo() : activity.getApplicationInfo();
            // App 的 TargetSdkVersion
            final int targetSdkVer = appInfo.targetSdkVersion;

            // 如果 SDK 版本和 TargetSdkVersion 都是 API 30+
            // 那么 “后台定位权限” 从集合中移出，单独标记
            if (sdkVer >= Build.VERSION_CODES.R && targetSdkVer >= Build.VERSION_CODES.R) {
                permissionSet.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                // Flagged instead of requested with the rest. For example, on API 30 with
                // targetSdkVersion 30 the set loses it and the flag becomes true.
                accessBackgroundLocationGrantedForAPI30 = true;
            } else {
                if (sdkVer < Build.VERSION_CODES.Q) {
                    // Android 10.0 之前没有“后台定位”权限，将“后台定位”移到 deniedSet 里
                    permissionSet.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                    // Below API 29 the permission is reported as denied instead of requested; on
                    // API 29 itself it stays in the set.
                    deniedSet.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                }
            }
        }
        return new PermissionRequest(this.activity, this.fragment,
                permissionSet, accessBackgroundLocationGrantedForAPI30, deniedSet);
	}
}
