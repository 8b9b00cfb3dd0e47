/*
 * Calls TokenApi directly, with no screen in between, against a CloudServer started before each
 * test, and parses every reply with GsonUtils into the response types the app uses. The signUp
 * helper repeats the app's order: access token, mailed code, code check, log-in by code, then
 * setting the password. The tests then probe password log-in, refusals, password change and token
 * expiry on that account. call turns each Observer-based request into a synchronous string by
 * pumping the main looper until a reply or an error arrives.
 */
package soldafen.nginx.annularlight.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.function.Consumer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.cloud.AccountArea;
import soldafen.nginx.annularlight.cloud.CloudServer;
import soldafen.nginx.annularlight.entity.ResponBean;
import unnamed.LoginFailResponse;
import unnamed.LoginResponse;
import unnamed.LoginWithoutDataResponse;
import unnamed.PasswordUtils;
import unnamed.TokenApi;
import unnamed.TokenResponse;
import unnamed.TokenValidResponse;

/**
 * The account calls through TokenApi against the cloud server stand-in, parsed as the screens parse them.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenApiTest {
    private static final String EMAIL = "new.user@mail.test";
    private CloudServer server;

    @Before
    public void startServer() throws IOException {
        // A fresh server per test, so the account is always created anew by signUp.
        server = new CloudServer().start();
        App.getInstance().setToken(null);
    }

    @Test
    public void signUpWithMailedCodeThenLogInWithPassword() {
        String code = signUp("pass123");

        LoginResponse login = GsonUtils.fromJson(call(o -> TokenApi.login(EMAIL, "pass123", o)), LoginResponse.class);
        assertEquals("200", login.getCode());
        // The desPwd field, passed through PasswordUtils.getRealPwd, gives back the password that
        // was set.
        assertEquals("pass123", PasswordUtils.getRealPwd(login.getData().getDesPwd()));
        // A successful log-in carries a numeric network id that is not zero.
        assertNotEquals(0, Integer.parseInt(login.getData().getNetWorkID()));
        // the code was used up by setting the password
        assertEquals("406", GsonUtils.fromJson(call(o -> TokenApi.checkVerificationCode(EMAIL, code, o)), ResponBean.class).getCode());
    }

    @Test
    public void wrongPasswordAndWrongCodeAreRefused() {
        signUp("pass123");

        // A refused reply is kept as text so that it can be parsed twice.
        String reply = call(o -> TokenApi.login(EMAIL, "wrong", o));
        try {
            // A refused reply is not shaped like LoginResponse, so Gson throws here; if it parses,
            // the test fails.
            GsonUtils.fromJson(reply, LoginResponse.class);
            fail("a refused login has no user data");
        } catch (JsonSyntaxException expected) {
            assertEquals("404", GsonUtils.fromJson(reply, LoginFailResponse.class).getCode());
        }
        // Asks for a fresh code so that one is on record to compare against.
        call(o -> TokenApi.getVerificationCode(EMAIL, "1", o));
        // Takes a code that cannot match the mailed one: "000001" if the server sent "000000",
        // otherwise "000000".
        String wrongCode = server.lastCode(EMAIL).equals("000000") ? "000001" : "000000";
        assertEquals("404", GsonUtils.fromJson(call(o -> TokenApi.checkVerificationCode(EMAIL, wrongCode, o)), ResponBean.class).getCode());
    }

    @Test
    public void changedPasswordReplacesTheOldOne() {
        signUp("pass123");

        // The arguments are address, new password, old password; with a wrong old password the
        // change is refused with 404.
        assertEquals("404", GsonUtils.fromJson(call(o -> TokenApi.changePassword(EMAIL, "next456", "nope", o)), ResponBean.class).getCode());
        assertEquals("200", GsonUtils.fromJson(call(o -> TokenApi.changePassword(EMAIL, "next456", "pass123", o)), ResponBean.class).getCode());
        // After the change the old password is refused and only the new one logs in.
        assertEquals("404", GsonUtils.fromJson(call(o -> TokenApi.login(EMAIL, "pass123", o)), LoginFailResponse.class).getCode());
        assertEquals("200", GsonUtils.fromJson(call(o -> TokenApi.login(EMAIL, "next456", o)), LoginResponse.class).getCode());
    }

    @Test
    public void expiredOrUnknownTokenFailsTheCheck() {
        signUp("pass123");
        assertTrue(tokenValid());

        // Moves the server's clock one unit past the token lifetime, so the token has just
        // expired.
        server.advanceClock(AccountArea.TOKEN_LIFETIME + 1);
        assertFalse(tokenValid());
        // A log-in with the expired token is refused with 406, not the 404 given for a wrong
        // password.
        assertEquals("406", GsonUtils.fromJson(call(o -> TokenApi.login(EMAIL, "pass123", o)), LoginFailResponse.class).getCode());

        // A token the server never issued fails the check too.
        App.getInstance().setToken("0123456789abcdef");
        assertFalse(tokenValid());
    }

    /** The sign-up of VerifyActivity and RegisterActivity: token, mailed code, log in by code, set the password. */
    private String signUp(String password) {
        TokenResponse token = GsonUtils.fromJson(call(o -> TokenApi.getAccessToken(EMAIL, o)), TokenResponse.class);
        assertEquals("200", token.getCode());
        // The token is stored on App before the code request and every later call.
        App.getInstance().setToken(token.getData().getToken());

        assertEquals("200", GsonUtils.fromJson(call(o -> TokenApi.getVerificationCode(EMAIL, "1", o)), ResponBean.class).getCode());
        String code = server.lastCode(EMAIL);
        assertNotNull(code);
        assertEquals("200", GsonUtils.fromJson(call(o -> TokenApi.checkVerificationCode(EMAIL, code, o)), ResponBean.class).getCode());

        // Log-in by code with a null password gives 201, and the desPwd decodes to an empty string
        // because no password has been set yet.
        LoginResponse byCode = GsonUtils.fromJson(call(o -> TokenApi.login(EMAIL, null, code, o)), LoginResponse.class);
        assertEquals("201", byCode.getCode());
        assertEquals("", PasswordUtils.getRealPwd(byCode.getData().getDesPwd()));

        // The same code authorises setting the password, which uses the code up.
        LoginWithoutDataResponse set = GsonUtils.fromJson(call(o -> TokenApi.resetPassword(EMAIL, password, code, o)), LoginWithoutDataResponse.class);
        assertEquals("200", set.getCode());
        return code;
    }

    private boolean tokenValid() {
        TokenValidResponse valid = GsonUtils.fromJson(call(o -> TokenApi.isTokenValid(EMAIL, o)), TokenValidResponse.class);
        // Valid only if the call succeeds with 200 and resultStatus is true.
        return "200".equals(valid.getCode()) && valid.isResultStatus();
    }

    /** Runs one call and returns the reply text, delivered on the main looper as the screens get it. */
    private static String call(Consumer<Observer<ResponseBody>> request) {
        // One-element arrays, so the anonymous Observer can store the reply or the error.
        String[] reply = new String[1];
        Throwable[] error = new Throwable[1];
        request.accept(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody body) {
                // Every reply has to arrive on the main looper, as the screens receive it.
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                try {
                    // The body can be read only once, so it is saved here as text.
                    reply[0] = body.string();
                } catch (IOException e) {
                    error[0] = e;
                }
            }

            @Override
            public void onError(Throwable e) {
                error[0] = e;
            }

            @Override
            public void onComplete() {
            }
        });
        long end = System.currentTimeMillis() + 10_000;
        // Stops on a reply, an error or after ten seconds; the asserts below then tell these cases
        // apart.
        while (reply[0] == null && error[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A transport or read error fails the test first; a timeout shows up as "no reply".
        assertNull(error[0]);
        assertNotNull("no reply", reply[0]);
        return reply[0];
    }
}
