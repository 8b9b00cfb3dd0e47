/*
 * Tests a cloud round trip against a local CloudServer. It signs in through TokenApi, saves a
 * workspace and a light locally, and repeats the silent sync until the server's scene list holds
 * the light. It then deletes every database and runs the full sync as a fresh install would,
 * checking that both come back and are linked again. The helpers make asynchronous Rx calls
 * blocking by polling the main looper, and each gives up silently at its time limit, leaving the
 * next assertion to fail.
 */
package soldafen.nginx.annularlight.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.IOException;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import com.blankj.utilcode.util.GsonUtils;
import io.reactivex.Observer;
import io.reactivex.observers.DisposableObserver;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.cloud.CloudServer;
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import unnamed.DeviceSyncItem;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.SceneApi;
import unnamed.SceneSyncItem;
import unnamed.TokenApi;
import unnamed.TokenResponse;

/** A signed-in user's workspace and its light go to the cloud by the silent sync and come back by the sync at a fresh install. */
@RunWith(RobolectricTestRunner.class)
public class CloudSyncTest {
    private static final String EMAIL = "studio@mail.test";
    private static final String MAC = "AA:BB:CC:DD:EE:07";

    @Test
    public void workspaceAndDeviceComeBackOnAFreshInstall() throws IOException {
        CloudServer server = new CloudServer().start();
        App app = App.getInstance();
        // Signing in comes before the user and cloud settings, so the token is already stored when
        // the syncs run.
        signIn(server);
        app.user = User.getInstance();
        app.user.setEmail(EMAIL);
        app.setOpenCloudService(true);

        SoldafenScene scene = new SoldafenScene(EMAIL, "Studio A");
        scene.save();
        LightDevice2 light = new LightDevice2();
        light.setEmailName(EMAIL);
        light.setDeviceMac(MAC);
        light.setDeviceType(3);
        light.setDeviceNickName("Key light");
        light.setSceneId(scene.getSceneId());
        light.save();
        // as the screens do after each change: the silent sync, until the light is in its workspace on the server
        for (int round = 0; round < 10 && serverLightScene() == null; round++) {
            DataSyncUtils.INSTANCE.syncSceneSilently();
            await(() -> serverLightScene() != null, 3000);
        }
        assertEquals("Studio A", serverLightScene().getSceneName());

        // DBFlow is closed before the files are deleted and then reopened, which gives empty
        // tables as on a fresh install.
        FlowManager.destroy();
        Context context = RuntimeEnvironment.getApplication();
        for (String name : context.databaseList()) {
            context.deleteDatabase(name);
        }
        app.initDatabases();
        // Confirms the wipe, so the later find can only come from the server.
        assertNull(LightDataHelper.getDeviceByMac(MAC));

        DataSyncUtils.INSTANCE.startDataSync();
        await(() -> LightDataHelper.getDeviceByMac(MAC) != null, 10_000);
        SoldafenScene pulled = SQLite.select().from(SoldafenScene.class).querySingle();
        assertNotNull(pulled);
        assertEquals("Studio A", pulled.getSceneName());
        // The pulled workspace keeps the server's id, cast to int, as its server id.
        assertEquals((int) serverLightScene().getSceneId(), pulled.getServerId());
        LightDevice2 back = LightDataHelper.getDeviceByMac(MAC);
        // The light must point to the local id of the pulled workspace, not to the server's id.
        assertEquals(pulled.getSceneId(), back.getSceneId());
        assertEquals("Key light", back.getDeviceNickName());
    }

    /** The sign-in by mailed code, as the login screen makes it; App keeps the token. */
    private static void signIn(CloudServer server) {
        App.getInstance().setToken(GsonUtils.fromJson(call(o -> TokenApi.getAccessToken(EMAIL, o)), TokenResponse.class).getData().getToken());
        call(o -> TokenApi.getVerificationCode(EMAIL, "1", o));
        call(o -> TokenApi.login(EMAIL, null, server.lastCode(EMAIL), o));
    }

    /**
     * Runs one request and waits up to 10 s for its body. A one-element array holds the reply
     * because the observer cannot assign a captured local. Errors are stored as text too, so the
     * wait ends and the caller fails on the text; on a timeout the result is null.
     */
    private static String call(Consumer<Observer<ResponseBody>> request) {
        String[] reply = new String[1];
        request.accept(new DisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                try {
                    reply[0] = body.string();
                } catch (IOException e) {
                    reply[0] = e.toString();
                }
            }

            @Override
            public void onError(Throwable e) {
                reply[0] = e.toString();
            }

            @Override
            public void onComplete() {
            }
        });
        await(() -> reply[0] != null, 10_000);
        return reply[0];
    }

    /** The server's workspace that holds the light, or null. */
    private static SceneSyncItem serverLightScene() {
        for (SceneSyncItem scene : SceneApi.getSceneList(EMAIL, null).getDataList()) {
            for (DeviceSyncItem device : scene.getDeviceList()) {
                if (MAC.equals(device.getDeviceCode())) {
                    return scene;
                }
            }
        }
        return null;
    }

    /**
     * Idles the main looper, then sleeps 10 ms, until done is true or millis run out; it returns
     * without failing at the limit.
     */
    private static void await(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
