/*
 * Calls the app's own API classes (TokenApi, SceneApi, the repository and AppUpdateService)
 * against a CloudServer started fresh before every test, and checks both the replies and what the
 * server stored. The callback-style calls are made blocking by call(), which hands a ReplyObserver
 * two one-slot arrays and polls through await() until one is filled, idling the main looper on
 * each round. signIn() runs the sign-in sequence and leaves the issued token in App, on which
 * later calls depend, as the 406 check shows. The token is cleared before every test so no sign-in
 * carries over.
 */
package soldafen.nginx.annularlight.cloudsync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.GsonUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.cloud.CloudServer;
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import unnamed.AppUpdateObject;
import unnamed.AppUpdateService;
import unnamed.LoginResponse;
import unnamed.RepositoryProvider;
import unnamed.SceneApi;
import unnamed.SceneListResponse;
import unnamed.SceneSyncItem;
import unnamed.TokenApi;
import unnamed.TokenResponse;

/**
 * Workspaces, feedback and app updates through the app's API classes against the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudApiTest {
    private static final String EMAIL = "studio@mail.test";
    private CloudServer server;

    @Before
    public void startServer() throws IOException {
        server = new CloudServer().start();
        // Cleared so each test starts signed out, whatever the last one left.
        App.getInstance().setToken(null);
    }

    @Test
    public void workspaceSavedByOneLoginComesBackOnAnother() {
        signIn(EMAIL);
        // 7 is the local id; the reply echoes it back as getLocalDataId alongside the id the
        // server assigned.
        SceneListResponse added = SceneApi.batchAddScene(EMAIL, Collections.singletonList(new SoldafenScene(EMAIL, 7, "Studio A", 2, 1, 0, 0, 1)));
        assertEquals("200", added.getCode());
        int serverId = added.getDataList().get(0).getSceneId();
        assertEquals(Integer.valueOf(7), added.getDataList().get(0).getLocalDataId());

        // A second sign-in with the same email gets a new token, and the scene saved under the
        // first must still come back.
        signIn(EMAIL);
        SceneListResponse pulled = SceneApi.getSceneList(EMAIL, null);
        assertEquals(1, pulled.getDataList().size());
        SceneSyncItem scene = pulled.getDataList().get(0);
        assertEquals("Studio A", scene.getSceneName());
        // The server id carried into SoldafenScene is the one returned when the scene was added.
        assertEquals(serverId, scene.toSoldafenScene().getServerId());

        // Another account signs in and sees an empty list, so scenes are kept per email.
        signIn("other@mail.test");
        assertTrue(SceneApi.getSceneList("other@mail.test", null).getDataList().isEmpty());
        // A token set by hand instead of issued by sign-in is answered with code "406" rather than
        // the scene list.
        App.getInstance().setToken("0123456789abcdef");
        assertEquals("406", SceneApi.getSceneList(EMAIL, null).getCode());
    }

    @Test
    public void feedbackIsStoredAndAnEmptyOneRefused() {
        Map<String, String> params = new HashMap<>();
        params.put("emailName", EMAIL);
        // Only whitespace and a slash: the server refuses this with HTTP 400, which blockingFirst
        // throws as HttpException.
        params.put("FeedbackContent", " \n\t/ ");
        try {
            RepositoryProvider.getRepository().userReportCommit1(params).blockingFirst();
            fail("empty feedback taken");
        } catch (HttpException refused) {
            assertEquals(400, refused.code());
        }
        // The refused feedback left nothing stored.
        assertTrue(server.data.feedback.isEmpty());

        params.put("FeedbackContent", "The light flickers at 10%");
        RepositoryProvider.getRepository().userReportCommit1(params).blockingFirst();
        assertEquals(1, server.data.feedback.size());
        assertEquals("The light flickers at 10%", server.data.feedback.get(0).content);
        assertEquals(EMAIL, server.data.feedback.get(0).email);
    }

    @Test
    public void appUpdateInfoIsTheVersionSetOnTheServer() {
        byte[] apk = "apk bytes".getBytes(StandardCharsets.UTF_8);
        // The platform, version, update log and file the server will offer.
        server.releases.setApp("ANDROID", "5.7.1", "Faster sync", apk);

        AppUpdateObject update = GsonUtils.fromJson(call(AppUpdateService.INSTANCE::getAppUpdate), AppUpdateObject.class);
        assertTrue(update.isResultStatus());
        assertEquals("5.7.1", update.getResultData().getVersionCode());
        assertEquals("Faster sync", update.getResultData().getUpdateLog());

        Boolean[] same = new Boolean[1];
        // The observer's arrays are dropped; the result is read from same, which stays null until
        // this callback runs and is what await waits on.
        AppUpdateService.INSTANCE.downloadFile(update.getResultData().getDownloadUrl(), body -> {
            same[0] = java.util.Arrays.equals(apk, body.bytes());
            return same[0];
        }, new ReplyObserver<>(new String[1], new Throwable[1]));
        await(() -> same[0] != null);
        assertTrue(same[0]);
    }

    /** The sign-in of the login screen by mailed code; the token goes to App as the app keeps it. */
    private void signIn(String email) {
        // The token comes first and is stored in App; only then is the code requested and the
        // login made with the code the server recorded for this email, and login must answer
        // "201".
        TokenResponse token = GsonUtils.fromJson(call(o -> TokenApi.getAccessToken(email, o)), TokenResponse.class);
        App.getInstance().setToken(token.getData().getToken());
        call(o -> TokenApi.getVerificationCode(email, "1", o));
        assertEquals("201", GsonUtils.fromJson(call(o -> TokenApi.login(email, null, server.lastCode(email), o)), LoginResponse.class).getCode());
    }

    private static String call(Consumer<Observer<ResponseBody>> request) {
        // One-slot arrays let the observer hand back its result, since neither it nor a lambda can
        // assign a local variable.
        String[] reply = new String[1];
        Throwable[] error = new Throwable[1];
        request.accept(new ReplyObserver<>(reply, error));
        await(() -> reply[0] != null || error[0] != null);
        if (error[0] != null) {
            // A failed call fails the test and keeps the cause.
            throw new AssertionError(error[0]);
        }
        return reply[0];
    }

    private static void await(java.util.function.BooleanSupplier done) {
        // Ten seconds of wall time at most; each round idles the main looper, where replies are
        // delivered, and sleeps 5 ms so the server and network threads can progress.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Reached on success or on timeout; only the timeout fails, with "no reply".
        assertTrue("no reply", done.getAsBoolean());
    }

    /** Keeps the reply text (or the error) of one call, delivered on the main looper. */
    private static final class ReplyObserver<T> implements Observer<T> {
        private final String[] reply;
        private final Throwable[] error;

        ReplyObserver(String[] reply, Throwable[] error) {
            this.reply = reply;
            this.error = error;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(T value) {
            try {
                // A ResponseBody is read to text here, once; any other value becomes its
                // String.valueOf, as with the download callback's Boolean.
                reply[0] = value instanceof ResponseBody ? ((ResponseBody) value).string() : String.valueOf(value);
            } catch (IOException e) {
                // An unreadable body counts as a failed call.
                error[0] = e;
            }
        }

        @Override
        public void onError(Throwable e) {
            error[0] = e;
        }

        /**
         * Completion without onNext leaves both slots null, so await runs out its ten seconds and
         * fails.
         */
        @Override
        public void onComplete() {
        }
    }
}
