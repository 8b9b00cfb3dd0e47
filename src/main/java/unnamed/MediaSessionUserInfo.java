/*
 * Adapts the platform's MediaSessionManager.RemoteUserInfo to the UserInfo interface, forwarding
 * package name, pid and uid to the wrapped object.
 */
package unnamed;

import android.media.session.MediaSessionManager;

import androidx.core.util.ObjectsCompat;

final class MediaSessionUserInfo implements UserInfo {
    final MediaSessionManager.RemoteUserInfo userInfo;

    MediaSessionUserInfo(String packageName, int pid, int uid) {
        userInfo = new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    MediaSessionUserInfo(MediaSessionManager.RemoteUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public String getPackageName() {
        return userInfo.getPackageName();
    }

    @Override
    public int getPid() {
        return userInfo.getPid();
    }

    @Override
    public int getUid() {
        return userInfo.getUid();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof MediaSessionUserInfo)) {
            return false;
        }
        MediaSessionUserInfo other = (MediaSessionUserInfo) obj;
        return userInfo.equals(other.userInfo);
    }

    @Override
    public int hashCode() {
        // Hashes only the wrapped object, so wrappers that compare equal also share a hash code.
        return ObjectsCompat.hash(userInfo);
    }
}
