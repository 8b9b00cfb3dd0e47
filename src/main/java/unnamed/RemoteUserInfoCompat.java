/*
 * Holds a remote caller's package name, pid and uid in a UserInfo implementation chosen by SDK
 * level: MediaSessionUserInfo from API 28 (Android P) onward, CallerIdentity below that. The
 * getters, equals and hashCode all delegate to impl, so two instances are equal exactly when their
 * impls are equal.
 */
package unnamed;

import android.media.session.MediaSessionManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

/**
 * Package name, pid and uid of a remote user. From Android Pie on a different implementation
 * is used.
 */
public final class RemoteUserInfoCompat {
    UserInfo impl;

    public RemoteUserInfoCompat(@NonNull String packageName, int pid, int uid) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            impl = new MediaSessionUserInfo(packageName, pid, uid);
        } else {
            impl = new CallerIdentity(packageName, pid, uid);
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteUserInfoCompat)) {
            return false;
        }

        RemoteUserInfoCompat other = (RemoteUserInfoCompat) obj;
        return impl.equals(other.impl);
    }

    @RequiresApi(28)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public RemoteUserInfoCompat(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
        // This constructor can only be used on API 28 or later, where
        // MediaSessionManager.RemoteUserInfo exists, and it always builds a MediaSessionUserInfo.
        impl = new MediaSessionUserInfo(remoteUserInfo);
    }

    @NonNull
    public String getPackageName() {
        return impl.getPackageName();
    }
    public int getPid() {
        return impl.getPid();
    }
    public int getUid() {
        return impl.getUid();
    }

    @Override
    public int hashCode() {
        // Hashing the same delegate that equals compares keeps hashCode consistent with equals.
        return impl.hashCode();
    }
}
