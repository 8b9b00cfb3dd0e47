/*
 * Robolectric tests for signing up with a mailed code, logging in with a password, the login
 * screen's error messages, the terms check and the privacy link. A local CloudServer is started
 * before each test. The static helpers signUp, logIn, binding, nextStarted and waitFor are shared
 * with the log-out tests. Each builds screens with Robolectric and drives them by clicking bound
 * views. Because the server answers on its own threads, each step waits in waitFor, which idles
 * the main looper until a condition holds. The shared User is cleaned after each test.
 */
package soldafen.nginx.annularlight.account;

import soldafen.nginx.annularlight.R;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.activity.LoginActivity;
import soldafen.nginx.annularlight.activity.RegisterActivity;
import soldafen.nginx.annularlight.activity.VerifyActivity;
import soldafen.nginx.annularlight.cloud.CloudServer;
import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.fragment.FusionMineFragment;
import soldafen.nginx.annularlight.network.ShadowNetworkUtils;
import unnamed.GeneratedBindingBase;
import unnamed.LoginBinding;
import unnamed.MineBinding;
import unnamed.PreferenceStore;
import unnamed.VerifyBindingBase;

/** Sign-up by mailed code and password log-in, through the account screens against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignUpAndLoginTest {
    /**
     * Also used by the log-out tests as the first account's address.
     */
    static final String EMAIL = "new.user@mail.test";
    CloudServer server;

    @Before
    public void start() throws IOException {
        // A fresh server for each test, so accounts, codes and outbox start empty.
        server = new CloudServer().start();
        App.getInstance().setToken(null);
        App.getInstance().user = User.getInstance();
        // Cleared so nothing a previous test stored under "login" carries into this one.
        PreferenceStore.getInstance("login").clear();
    }

    @After
    public void signOut() {
        // the next test class begins with no signed-in user (User is one object for the process)
        User.getInstance().clean();
    }

    @Test
    public void signUpWithMailedCodeLandsOnMainScreen() throws InterruptedException {
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class).setup().get();
        VerifyBindingBase screen = binding(verify);
        screen.etEmail.setText(EMAIL);
        screen.buttonSendCode.performClick();
        // The code is produced on the server's thread, so the test waits until one is recorded for
        // this address.
        waitFor(() -> server.lastCode(EMAIL) != null);
        screen.ivAgree.performClick();
        // Types the exact code the server recorded for this address.
        screen.etVerificationCode.setText(server.lastCode(EMAIL));
        screen.btnVerify.performClick();

        Intent next = nextStarted(verify);
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        // Lets posted setup run before the fields are read.
        shadowOf(Looper.getMainLooper()).idle();
        GeneratedBindingBase password = binding(register);
        // the email field (the binding's confirmPasswordInput view) shows the account; etName is the repeated password
        assertEquals(EMAIL, password.confirmPasswordInput.getText().toString());
        // Both password fields are still empty here, and the confirm button starts disabled.
        assertFalse(password.btnConfirm.isEnabled());
        password.etPassword.setText("pass123");
        password.etName.setText("pass124");
        password.btnConfirm.performClick();
        // Mismatched entries give this message on confirm.
        assertEquals("The passwords do not match", password.tvError.getText().toString());
        password.etName.setText("");
        // Clearing the repeat field switches the message without any tap.
        assertEquals("Enter the password again", password.tvError.getText().toString());
        Thread.sleep(1000); // the button drops a tap within a second of the last one
        password.etName.setText("pass123");
        // Taps confirm again once the repeat matches the password.
        password.btnConfirm.performClick();

        assertEquals(FusionMainActivity.class.getName(), nextStarted(register).getComponent().getClassName());
        assertTrue(server.accounts.hasAccount(EMAIL));
        // A positive network id shows sign-up also set up the account's network.
        assertTrue(App.getInstance().networkId > 0);
    }

    @Test
    @Config(shadows = ShadowNetworkUtils.class, instrumentedPackages = "com.blankj.utilcode.util")
    public void personalCentreCloudServiceRowSaysOnAfterSignUpWithItTurnedOn() {
        // signUp returns the main screen's intent without starting it, so the screen is built
        // here.
        FusionMainActivity main = Robolectric.buildActivity(FusionMainActivity.class, signUp(server, EMAIL)).setup().get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("CloudServiceDialog") != null);
        DialogFragment offer = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CloudServiceDialog");
        ((AlertDialog) offer.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // "Turn on"
        // Waits for the offer to close, when getDialog turns null, before the personal centre
        // opens.
        waitFor(() -> offer.getDialog() == null);

        ContainerActivity mine = AccountSettingsTest.open(new Intent(main, ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, FusionMineFragment.class.getCanonicalName()));
        // The row's status word is its child at index 1.
        TextView word = (TextView) ((ViewGroup) mine.findViewById(R.id.menuItemOne)).getChildAt(1);
        assertEquals(mine.getString(R.string.cloud_service_on), word.getText().toString());
        // no nickname set at sign-up: the name line shows the address
        assertEquals(EMAIL, AccountSettingsTest.<MineBinding>binding(mine).levelText.getText().toString());
    }

    @Test
    public void logInWithPasswordLandsOnMainScreen() {
        // The account is registered on the server directly, bypassing the sign-up screens.
        server.accounts.register(EMAIL, "pass123");
        LoginActivity login = logIn(EMAIL, "pass123");
        assertEquals(FusionMainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals(EMAIL, App.getInstance().user.getEmail());
        // A token is only set once the server has accepted the log-in.
        assertNotNull(App.getInstance().getToken());
    }

    @Test
    public void wrongPasswordAndEmptyEmailShowTheirMessages() {
        server.accounts.register(EMAIL, "pass123");
        LoginActivity login = logIn(EMAIL, "wrong99");
        // The error arrives as a toast after the server's reply, so the test waits for one to
        // appear.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Compares the toast with a fixed string resource.
        assertEquals(login.getString(2131756351), ShadowToast.getTextOfLatestToast());
        // A failed log-in keeps the login screen open and starts nothing.
        assertTrue(login.isFinishing() == false && shadowOf(login).peekNextStartedActivity() == null);

        LoginBinding screen = binding(login);
        // Clearing the email shows its error and disables log-in at once.
        screen.emailInput.setText("");
        assertEquals(View.VISIBLE, screen.emailErrorView.getVisibility());
        assertFalse(screen.loginButton.isEnabled());

        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class).setup().get();
        // Send code is tapped with the email field left empty.
        SignUpAndLoginTest.<VerifyBindingBase>binding(verify).buttonSendCode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(verify.getString(2131755960), ShadowToast.getTextOfLatestToast());
        // No mail reached the server for an empty address.
        assertTrue(server.outbox.isEmpty());
    }

    @Test
    public void theGoogleRowShowsAndATapOnItWithTheTermsUntickedAsksToAgreeFirst() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginBinding screen = binding(login);
        shadowOf(Looper.getMainLooper()).idle();
        // A nonzero width and height show the sign-in row was laid out.
        assertTrue(screen.signInView.getWidth() > 0 && screen.signInView.getHeight() > 0);
        screen.agreeCheckView.performClick(); // the terms ticked, then unticked
        screen.agreeCheckView.performClick();
        // Tapped with the terms unticked, the row only asks for consent.
        screen.signInView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login.getString(R.string.please_consent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSignUpScreensPrivacyPolicyLinkOpensThePrivacyPolicyInEnglish() {
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class).setup().get();
        TextView terms = SignUpAndLoginTest.<VerifyBindingBase>binding(verify).tvAgreement;
        android.text.Spanned text = (android.text.Spanned) terms.getText();
        // Finds where the privacy policy words sit inside the agreement text.
        int privacy = text.toString().indexOf(verify.getString(R.string.privacy_policy));
        // Calls the span over the first character of those words directly, as a tap there would.
        text.getSpans(privacy, privacy + 1, android.text.style.ClickableSpan.class)[0].onClick(terms);
        // The started screen gets the English policy address in its KEY_URL extra.
        assertEquals("https://support.vendor.example/appserver/Privacypolicyen.html", nextStarted(verify).getStringExtra("KEY_URL"));
    }

    /** Signs up in the app (mailed code, terms, password); returns the main screen it opens. */
    public static Intent signUp(CloudServer server, String email) {
        // The same steps as the sign-up test without its checks, entering matching passwords
        // straight away.
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class).setup().get();
        VerifyBindingBase screen = binding(verify);
        screen.etEmail.setText(email);
        screen.buttonSendCode.performClick();
        waitFor(() -> server.lastCode(email) != null);
        screen.ivAgree.performClick();
        screen.etVerificationCode.setText(server.lastCode(email));
        screen.btnVerify.performClick();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, nextStarted(verify)).setup().get();
        GeneratedBindingBase password = binding(register);
        password.etPassword.setText("pass123");
        password.etName.setText("pass123");
        password.btnConfirm.performClick();
        // Returns the main screen's intent without starting that screen.
        return nextStarted(register);
    }

    /** Types the email and password on the login screen, agrees to the terms and taps log in. */
    public static LoginActivity logIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginBinding screen = binding(login);
        screen.emailInput.setText(email);
        screen.passwordInput.setText(password);
        // The terms box starts unticked, so one click ticks it.
        screen.agreeCheckView.performClick();
        // Fails here, at the form, if the button is still disabled.
        assertTrue(screen.loginButton.isEnabled());
        screen.loginButton.performClick();
        // Returns without waiting for the reply. Callers wait through nextStarted or waitFor.
        return login;
    }

    public static <T extends ViewDataBinding> T binding(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content view's first child is the layout root. getBinding returns the binding tagged
        // on it.
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** The next screen the activity starts, waiting for the server's replies. */
    public static Intent nextStarted(Activity activity) {
        // peek leaves the intent queued while waiting, then get removes it, so each call consumes
        // exactly one started intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds (the server answers on its own threads). */
    static void waitFor(BooleanSupplier condition) {
        // Gives up after 10 seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Server replies are handled as main-thread work, which only runs when the looper is
            // idled.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A 5 ms pause between rounds gives the server threads time to answer.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interruption is turned into a test failure.
                throw new AssertionError(e);
            }
        }
    }
}
