/*
 * Drives the account settings screens end to end under Robolectric, against a CloudServer started
 * before each test with EMAIL registered and logged in. Each test clicks bound views, follows the
 * intent the screen starts next, and reads mailed codes from the server's lastCode. The static
 * helpers open, next, binding, openSettings and deleteAccount are shared with the other account
 * tests. They rely on the log-in done in setup and on each container holding its page fragment
 * first. Steps must follow the order in which the app opens screens, since each one reads the
 * intent started by the screen before it.
 */
package soldafen.nginx.annularlight.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static soldafen.nginx.annularlight.account.SignUpAndLoginTest.EMAIL;
import static soldafen.nginx.annularlight.account.SignUpAndLoginTest.nextStarted;
import static soldafen.nginx.annularlight.account.SignUpAndLoginTest.waitFor;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.activity.LoginActivity;
import soldafen.nginx.annularlight.activity.MainLoginActivity;
import soldafen.nginx.annularlight.activity.PasswordEditActivity;
import soldafen.nginx.annularlight.activity.SetNewEmailActivity;
import soldafen.nginx.annularlight.activity.SimpleVerifyActivity;
import soldafen.nginx.annularlight.cloud.CloudServer;
import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.fragment.AccountSettingFragment;
import soldafen.nginx.annularlight.fragment.GetLogoutVerifyFragment;
import soldafen.nginx.annularlight.fragment.LogoutPromtFragment;
import soldafen.nginx.annularlight.fragment.MineFragment;
import soldafen.nginx.annularlight.fragment.MyCouldServiceFragment;
import soldafen.nginx.annularlight.fragment.VerifyConfirmFragment;
import unnamed.AbstractSimpleVerifyBinding;
import unnamed.ActivitySetNewEmailBinding;
import unnamed.CloudServiceBinding;
import unnamed.FragmentAccountSettingBinding;
import unnamed.PasswordBindingBase;
import unnamed.LogoutPromptBinding;
import unnamed.LogoutVerifyBinding;
import unnamed.MinePageBindingBase;
import unnamed.VerifyConfirmBinding;

/** Account settings against the cloud stand-in: a new password, and deleting the account, each confirmed by a mailed code. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    /**
     * A new server is started in loggedIn for every test. The tests read mailed codes and account
     * existence from it.
     */
    CloudServer server;

    @Before
    public void loggedIn() throws IOException {
        server = new CloudServer().start();
        // The token is cleared and the user reset before the account is registered, so the log-in
        // begins without a session left over from an earlier test.
        App.getInstance().setToken(null);
        App.getInstance().user = User.getInstance();
        server.accounts.register(EMAIL, "pass123");
        // The screen opened by the log-in is not used; only the session it leaves behind matters
        // here.
        nextStarted(SignUpAndLoginTest.logIn(EMAIL, "pass123"));
    }

    @Test
    public void changedPasswordLogsInInsteadOfTheOld() throws InterruptedException {
        ContainerActivity settings = openSettings();
        // The type argument has to be given explicitly, because the result is used in place rather
        // than assigned, so T cannot be inferred.
        AccountSettingsTest.<FragmentAccountSettingBinding>binding(settings).changePasswordRow.performClick();

        Intent next = nextStarted(settings);
        assertEquals(SimpleVerifyActivity.class.getName(), next.getComponent().getClassName());
        SimpleVerifyActivity verify = Robolectric.buildActivity(SimpleVerifyActivity.class, next).setup().get();
        // The condition is already true, so the wait ends at its first check. Any queued work it
        // runs beforehand happens before the views are read.
        waitFor(() -> true);
        AbstractSimpleVerifyBinding code = SignUpAndLoginTest.binding(verify);
        assertEquals(EMAIL, code.tvEmail.getText().toString());
        assertEquals("Email verification", code.view2.getText().toString());
        assertEquals("Get code", code.getCodeButton.getText().toString());
        code.getCodeButton.performClick();
        // The code's value is taken from the server. The test only has to wait until one exists
        // for EMAIL.
        waitFor(() -> server.lastCode(EMAIL) != null);
        // A code one above the mailed one, wrapped to six digits, so it always differs from the
        // real code. For example, 000123 becomes 000124, and 999999 becomes 1000000 % 1000000 = 0,
        // formatted as 000000.
        code.verifyCodeInput.setText(String.format("%06d", (Integer.parseInt(server.lastCode(EMAIL)) + 1) % 1_000_000));
        code.nextButton.performClick();
        waitFor(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        Thread.sleep(1000); // the button drops a tap within a second of the last one
        code.verifyCodeInput.setText(server.lastCode(EMAIL));
        // After the refused code the button must be enabled again; otherwise the click below would
        // do nothing.
        assertTrue(code.nextButton.isEnabled());
        code.nextButton.performClick();

        next = nextStarted(verify);
        assertEquals(PasswordEditActivity.class.getName(), next.getComponent().getClassName());
        PasswordEditActivity edit = Robolectric.buildActivity(PasswordEditActivity.class, next).setup().get();
        PasswordBindingBase password = SignUpAndLoginTest.binding(edit);
        password.passwordEdit.setText("next456");
        password.confirmPasswordEdit.setText("next456");
        password.submitText.performClick();
        // The password screen finishing is the sign that the change was accepted.
        waitFor(edit::isFinishing);

        // This log-in is not followed to a next screen, because the old password is expected to be
        // refused.
        SignUpAndLoginTest.logIn(EMAIL, "pass123");
        // the old password is refused with the code's message
        waitFor(() -> edit.getString(2131756351).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(FusionMainActivity.class.getName(), nextStarted(SignUpAndLoginTest.logIn(EMAIL, "next456")).getComponent().getClassName());
    }

    @Test
    public void newEmailTakesItsMailedCode() {
        SetNewEmailActivity change = changeEmail(openSettings());
        // The session's user already holds the new address before any further server call is made.
        assertEquals("moved@mail.test", App.getInstance().user.getEmail());

        nextStarted(change); // the personal centre
        // the next call with the session's token carries the change to the server
        assertEquals(FusionMainActivity.class.getName(), nextStarted(SignUpAndLoginTest.logIn("moved@mail.test", "pass123")).getComponent().getClassName());
        // The account has moved on the server: the new address exists and the old one is gone.
        assertTrue(server.accounts.hasAccount("moved@mail.test"));
        assertFalse(server.accounts.hasAccount(EMAIL));
        LoginActivity old = SignUpAndLoginTest.logIn(EMAIL, "pass123");
        // Logging in with the old address brings up the AccountDoesNotExistDialog instead of
        // opening another screen.
        waitFor(() -> old.getSupportFragmentManager().findFragmentByTag("AccountDoesNotExistDialog") != null);
    }

    @Test
    public void deleteAccountByMailedCode() {
        assertEquals(MainLoginActivity.class.getName(), deleteAccount(server).getComponent().getClassName());
        assertFalse(server.accounts.hasAccount(EMAIL));
        // Deleting the account also drops the session token.
        assertNull(App.getInstance().getToken());
    }

    /** Deletes EMAIL's account from the account settings: its prompt, the mailed code, the last confirm; returns the screen it opens. */
    static Intent deleteAccount(CloudServer server) {
        ContainerActivity settings = openSettings();
        FragmentAccountSettingBinding setting = binding(settings);
        assertEquals(EMAIL, setting.emailText.getText().toString());
        setting.deleteAccountRow.performClick();

        // Each stage opens the next container screen. next checks that it holds the expected
        // fragment before open builds it.
        ContainerActivity prompt = open(next(settings, LogoutPromtFragment.class));
        AccountSettingsTest.<LogoutPromptBinding>binding(prompt).confirmButton.performClick();

        ContainerActivity verify = open(next(prompt, GetLogoutVerifyFragment.class));
        LogoutVerifyBinding code = binding(verify);
        assertTrue(code.descriptionText.getText().toString().endsWith("user@mail.test"));
        // Clicking the timer text is what asks the server to mail the code, as the wait that
        // follows shows.
        code.timerText.performClick();
        waitFor(() -> server.lastCode(EMAIL) != null);
        code.codeInput.setText(server.lastCode(EMAIL));
        assertEquals("Verify", code.confirmButton.getText().toString());
        code.confirmButton.performClick();

        Intent confirmIntent = next(verify, VerifyConfirmFragment.class);
        ContainerActivity confirm = open(confirmIntent);
        VerifyConfirmBinding last = binding(confirm);
        assertFalse(last.deadlineText.getText().toString().isEmpty());
        // The account still exists after the code is verified; only the final confirm deletes it.
        assertTrue(server.accounts.hasAccount(EMAIL));
        last.confirmButton.performClick();
        // Returns the intent rather than checking it here, so each caller asserts where deletion
        // leads.
        return nextStarted(confirm);
    }

    @Test
    public void cloudServiceRowShowsItsStateAndOpensTheCloudServiceScreen() {
        ContainerActivity settings = open(new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, MineFragment.class.getCanonicalName()));
        MinePageBindingBase mine = binding(settings);
        // For a freshly logged-in account, the row shows the cloud_service_off text.
        assertEquals(settings.getString(R.string.cloud_service_off), mine.cloudServiceText.getText().toString());
        mine.cloudServiceText.performClick();
        // The returned intent is not kept. The check is next's assertion that the tap opens
        // MyCouldServiceFragment.
        next(settings, MyCouldServiceFragment.class);
    }

    @Test
    public void cloudServiceScreenShowsTheNewEmailOnReturn() {
        ActivityController<ContainerActivity> cloud = Robolectric.buildActivity(ContainerActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, MyCouldServiceFragment.class.getCanonicalName())).setup();
        CloudServiceBinding screen = binding(cloud.get());
        assertEquals(EMAIL, screen.emailText.getText().toString());
        // The row is found by its position right after actionText in the same parent, so
        // reordering the rows would break this lookup.
        ViewGroup rows = (ViewGroup) screen.actionText.getParent();
        rows.getChildAt(rows.indexOfChild(screen.actionText) + 1).performClick(); // Account settings, under Sync
        Intent settings = next(cloud.get(), AccountSettingFragment.class);
        // The cloud screen is paused and stopped, as when another screen covers it, before the
        // email is changed.
        cloud.pause().stop();
        changeEmail(open(settings));
        // The same instance is restarted, not recreated. screen therefore still points at the live
        // views, and the final check sees what the screen shows after returning.
        cloud.restart().start().resume();
        waitFor(() -> true);
        assertEquals("moved@mail.test", screen.emailText.getText().toString());
    }

    /** The account settings' email row: the old address's mailed code, then moved@mail.test and its code; returns the finished screen. */
    private SetNewEmailActivity changeEmail(ContainerActivity settings) {
        AccountSettingsTest.<FragmentAccountSettingBinding>binding(settings).changeEmailRow.performClick();
        // The first code is mailed to the current address. Only after it is accepted does the
        // new-address screen open.
        SimpleVerifyActivity verify = Robolectric.buildActivity(SimpleVerifyActivity.class, nextStarted(settings)).setup().get();
        waitFor(() -> true);
        AbstractSimpleVerifyBinding code = SignUpAndLoginTest.binding(verify);
        code.getCodeButton.performClick();
        waitFor(() -> server.lastCode(EMAIL) != null);
        code.verifyCodeInput.setText(server.lastCode(EMAIL));
        code.nextButton.performClick();

        Intent next = nextStarted(verify);
        assertEquals(SetNewEmailActivity.class.getName(), next.getComponent().getClassName());
        SetNewEmailActivity change = Robolectric.buildActivity(SetNewEmailActivity.class, next).setup().get();
        ActivitySetNewEmailBinding email = SignUpAndLoginTest.binding(change);
        email.etEmail.setText("moved@mail.test");
        email.getCodeButton.performClick();
        // The second code goes to the new address, and is read from the server under that address.
        waitFor(() -> server.lastCode("moved@mail.test") != null);
        email.etCode.setText(server.lastCode("moved@mail.test"));
        assertTrue(email.btnNext.isEnabled());
        email.btnNext.performClick();
        // The email screen finishing shows that the new address and its code were accepted.
        waitFor(change::isFinishing);
        return change;
    }

    static ContainerActivity openSettings() {
        return open(new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, AccountSettingFragment.class.getCanonicalName()));
    }

    static ContainerActivity open(Intent intent) {
        // setup takes the activity through create, start and resume. The always-true wait then
        // lets pending work run before the caller reads the fragment's views.
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        waitFor(() -> true);
        return activity;
    }

    /** The next container screen the activity opens, checked to hold the given fragment. */
    static Intent next(ContainerActivity from, Class<? extends Fragment> fragment) {
        Intent intent = nextStarted(from);
        // The container chooses its fragment by the canonical class name in the FRAGMENT extra, so
        // that extra is what is compared.
        assertEquals(fragment.getCanonicalName(), intent.getStringExtra(ContainerActivity.FRAGMENT));
        return intent;
    }

    static <T extends ViewDataBinding> T binding(ContainerActivity activity) {
        // Only the first fragment in the support manager is read, so a container must hold its
        // page fragment at index 0. requireView throws if that fragment has no view.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        // T is not checked here. A wrong type argument fails with ClassCastException where the
        // caller uses the result. getBinding returns null for a view that has no binding.
        return DataBindingUtil.getBinding(fragment.requireView());
    }
}
