/*
 * Runs Google sign-in through Android's Credential Manager and passes the resulting ID token and
 * account id to a caller's callback. One shared instance serves every login. Each login first
 * rebuilds the Google ID option, the request and a cancellation signal with a new nonce, and then
 * starts an asynchronous credential request. The result arrives on the instance's single
 * background thread, where handleSignIn checks the credential type and reports success or failure.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.credentials.Credential;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.exceptions.GetCredentialException;

import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class GoogleLoginHelper {

    /**
     * Created lazily by getInstance and then reused for every later call.
     */
    private static GoogleLoginHelper instance;

    private GetCredentialRequest request; // Google登录请求

    /**
     * This one worker thread is shared by all logins. Credential Manager runs the result callbacks
     * on it, so LoginCallback methods are not called on the main thread.
     */
    private final Executor executor;
    private CredentialManager credentialManager;
    private CancellationSignal cancellationSignal;

    // Google ID 登录选项
    private GetGoogleIdOption googleIdOption;

    private GoogleLoginHelper() {
        executor = Executors.newSingleThreadExecutor();
    }

    public static GoogleLoginHelper getInstance() {
        if (instance == null) {
            synchronized (GoogleLoginHelper.class) {
                if (instance == null) {
                    instance = new GoogleLoginHelper();
                }
            }
        }
        return instance;
    }


    public void init() {
        // A fresh random nonce is made on each init, that is on each login.
        String nonce = UUID.randomUUID().toString();
        // Filtering by authorized accounts is off, so every Google account on the device is
        // offered, not only accounts that signed in to this app before.
        googleIdOption = new GetGoogleIdOption.Builder()
                .setNonce(nonce)
                .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .setFilterByAuthorizedAccounts(false)
                .build();
        request = new GetCredentialRequest.Builder()
                .addCredentialOption(googleIdOption)
                .build();
        // A fresh signal for each login.
        cancellationSignal = new CancellationSignal();
        // When the signal is cancelled, the listener only writes a log line.
        cancellationSignal.setOnCancelListener(() -> Log.e("GoogleLoginManager", "Google login cancelled"));
    }

    public void login(@NonNull Activity activity, @NonNull final LoginCallback callback) {
        // Each login builds a fresh request, so no two logins send the same nonce.
        init();
        // The manager is created again from the given activity on each login. The same activity is
        // passed as the context that the request's UI starts from.
        credentialManager = CredentialManager.create(activity);
        // Google登录
        credentialManager.getCredentialAsync(
                activity,
                request,
                cancellationSignal,
                executor,
                new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
                    @Override
                    public void onError(GetCredentialException e) {
                        Log.e("GoogleLoginManager", "Error getting credential: " + e.getMessage(), e);
                        // Request errors are logged and then passed to onFailure unchanged.
                        callback.onFailure(e);
                    }

                    @Override
                    public void onResult(GetCredentialResponse getCredentialResponse) {
                        handleSignIn(getCredentialResponse, callback);
                    }
                }
        );
    }


    /**
     * Only a custom credential whose type string matches the Google ID token type is accepted;
     * createFrom reads the token fields from its data bundle. Any other credential becomes an
     * onFailure whose message names its type.
     */
    private void handleSignIn(GetCredentialResponse result, final LoginCallback callback) {
        Credential credential = result.getCredential();

        // Check if credential is of type Google ID
        if (credential instanceof CustomCredential
                && "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL".equals(credential.getType())) {
            // Create Google ID Token
            Bundle credentialData = credential.getData();
            GoogleIdTokenCredential googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credentialData);
            String idToken = googleIdTokenCredential.getIdToken();
            String id = googleIdTokenCredential.getId();
            callback.onSuccess(idToken, id);

        } else {
            // Catch any unrecognized credential type here.
            Exception e = new Exception("Unexpected credential type: " + credential.getType());
            callback.onFailure(e);
        }
    }

    /**
     * Both methods are called on the background executor thread, so a caller that updates views
     * must switch to the main thread itself.
     */
    public interface LoginCallback {
        void onSuccess(@NonNull String idToken, @NonNull String id);

        void onFailure(@NonNull Exception e);
    }
}
