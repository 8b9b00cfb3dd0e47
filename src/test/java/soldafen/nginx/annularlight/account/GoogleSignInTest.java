/*
 * Checks that GoogleLoginHelper reports a missing device account through its failure callback. A
 * CompletableFuture carries the callback's result back to the test thread, so the test waits for
 * it without polling.
 */
package soldafen.nginx.annularlight.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.credentials.exceptions.NoCredentialException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import unnamed.GoogleLoginHelper;

@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest {

    /** Google sign-in as the login screens start it: with no Google account on the device it ends in onFailure. */
    @Test
    public void withoutAGoogleAccountSignInFails() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CompletableFuture<Exception> failure = new CompletableFuture<>();
        GoogleLoginHelper.getInstance().login(activity, new GoogleLoginHelper.LoginCallback() {
            @Override
            public void onSuccess(@NonNull String idToken, @NonNull String id) {
                // Success completes the future with null, so the instanceof check fails at once
                // instead of waiting for the timeout.
                failure.complete(null);
            }

            @Override
            public void onFailure(@NonNull Exception e) {
                failure.complete(e);
            }
        });
        // get waits at most ten seconds. If neither callback fires it throws TimeoutException,
        // which also fails the test.
        assertTrue(failure.get(10, TimeUnit.SECONDS) instanceof NoCredentialException);
    }
}
