// Stand-in for utilcode's internet check (NetworkUtils.isAvailable: a DNS look-up of a public host, then a ping of a public address, which no test may make): the device is online while Android reports a connected network.
package soldafen.nginx.annularlight.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.NetworkUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Used with @Config(shadows = ShadowNetworkUtils.class, instrumentedPackages = "com.blankj.utilcode.util"). */
@Implements(NetworkUtils.class)
public class ShadowNetworkUtils {

    @Implementation
    protected static boolean isAvailable() {
        // Unlike utilcode's check, this reaches no host, so a connected network with no internet
        // access still counts as available.
        NetworkInfo network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
