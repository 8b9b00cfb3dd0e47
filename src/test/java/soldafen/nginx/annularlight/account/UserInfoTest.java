/*
 * Checks the profile screen, UserInfoFragment hosted in a ContainerActivity, against a CloudServer
 * after a real password log-in. Each test first calls logIn, which starts the server, registers
 * the shared address and waits until the login screen opens the main screen. A profile edit is
 * made through the dialog it opens and then checked twice: at once in the bound text, and again
 * after the server's reply in App.user, which waitFor pumps the looper for.
 */
package soldafen.nginx.annularlight.account;

import static org.junit.Assert.assertEquals;
import static soldafen.nginx.annularlight.account.SignUpAndLoginTest.EMAIL;
import static soldafen.nginx.annularlight.account.SignUpAndLoginTest.nextStarted;
import static soldafen.nginx.annularlight.account.SignUpAndLoginTest.waitFor;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.cloud.CloudServer;
import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.fragment.UserInfoFragment;
import unnamed.UserInfoBinding;

/** The profile screen: a nickname entered in the rename dialog is saved on the cloud stand-in; a picked job is saved and named again. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    @Test
    public void renamedNicknameIsSavedOnTheServer() throws IOException {
        // The class has no setup method, so each test starts its own server and session here.
        logIn();

        ContainerActivity profile = AccountSettingsTest.open(new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, UserInfoFragment.class.getCanonicalName()));
        UserInfoBinding binding = AccountSettingsTest.binding(profile);
        binding.nickNameLayout.performClick();
        // The newest dialog is the rename dialog that the tap opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_edit)).setText("Lamp Keeper");
        dialog.findViewById(R.id.btn_yes).performClick();

        // The bound text changes at once, before the server has answered.
        assertEquals("Lamp Keeper", binding.nickNameText.getText().toString());
        // App.user takes the nickname only after the server's reply, hence the wait.
        waitFor(() -> "Lamp Keeper".equals(App.getInstance().user.getNickName()));
    }

    /** An account on the cloud stand-in, logged in. */
    private static void logIn() throws IOException {
        // The server is not kept; it serves the requests that follow in this test.
        CloudServer server = new CloudServer().start();
        App.getInstance().setToken(null);
        App.getInstance().user = User.getInstance();
        server.accounts.register(EMAIL, "pass123");
        // Waiting for the main screen to start confirms that the log-in has finished.
        nextStarted(SignUpAndLoginTest.logIn(EMAIL, "pass123"));
    }

    @Test
    public void pickedServiceJobIsSavedAndShownAsServiceAgain() throws IOException {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, UserInfoFragment.class.getCanonicalName());

        UserInfoBinding binding = AccountSettingsTest.binding(AccountSettingsTest.open(intent));
        binding.jobLayout.performClick();
        // The list dialog's content frame holds the job ListView as its first child.
        ListView jobs = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        String service = RuntimeEnvironment.getApplication().getString(R.string.user_info_job_service);
        // Position 5 of the list is the service entry.
        assertEquals(service, jobs.getItemAtPosition(5));
        // The click passes position 5 and id 5 without a view.
        jobs.performItemClick(null, 5, 5);
        assertEquals(service, binding.jobText.getText().toString());
        // The saved job is held on App.user as the id "40" once the server has answered.
        waitFor(() -> "40".equals(App.getInstance().user.getJobId()));

        // the profile opened again names the saved job
        assertEquals(service, AccountSettingsTest.<UserInfoBinding>binding(AccountSettingsTest.open(intent)).jobText.getText().toString());
    }
}
