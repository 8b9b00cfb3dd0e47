/*
 * Robolectric tests for leaving an account against a local CloudServer. The cases are: a token the
 * server rejects, found by the main screen's network check or by the cloud service sync; log-out
 * without syncing, followed by guest use and logging back in; the log-out choices across an
 * activity rebuild; and log-out with cloud service on. Every test starts logged in through setup,
 * using SignUpAndLoginTest's logIn, nextStarted and waitFor together with AccountSettingsTest's
 * open, binding and next. DBFlow is torn down after each test.
 */
package soldafen.nginx.annularlight.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static soldafen.nginx.annularlight.account.SignUpAndLoginTest.EMAIL;
import static soldafen.nginx.annularlight.account.SignUpAndLoginTest.nextStarted;
import static soldafen.nginx.annularlight.account.SignUpAndLoginTest.waitFor;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.lang.reflect.Field;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.activity.LoginActivity;
import soldafen.nginx.annularlight.activity.MainLoginActivity;
import soldafen.nginx.annularlight.cloud.AccountArea;
import soldafen.nginx.annularlight.cloud.CloudServer;
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.fragment.FusionMineFragment;
import soldafen.nginx.annularlight.fragment.MyCouldServiceFragment;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import soldafen.nginx.annularlight.network.ShadowNetworkUtils;
import soldafen.nginx.annularlight.viewmodel.FusionMainViewModel;
import unnamed.CloudServiceBinding;
import unnamed.CommonDialog;
import unnamed.MainLoginActivityBinding;
import unnamed.MineBinding;
import unnamed.PreferenceStore;
import unnamed.SceneAdapter;

/** Log out: by a token the server no longer knows, from the cloud service screen, and by deleting the account; the app then holds no account. */
@RunWith(RobolectricTestRunner.class)
public class LogOutTest {
    /**
     * A new server is started in each setup. Tests reach its accounts and its clock through this
     * field.
     */
    CloudServer server;

    @Before
    public void loggedIn() throws IOException {
        // Cleared before App init so nothing a previous test stored under "annular" reaches this
        // one.
        PreferenceStore.getInstance("annular").clear();
        App.getInstance().init(RuntimeEnvironment.getApplication());
        App.getInstance().initDatabases();
        App.getInstance().user = User.getInstance();
        server = new CloudServer().start();
        // The test starts with no token, so the token checked later can only come from this
        // log-in.
        App.getInstance().setToken(null);
        server.accounts.register(EMAIL, "pass123");
        // nextStarted waits until the log-in reply has opened the next screen, so every test
        // begins with an account signed in.
        nextStarted(SignUpAndLoginTest.logIn(EMAIL, "pass123"));
    }

    @After
    public void closeDatabases() {
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    @Test
    public void expiredTokenLogsOutToTheLoginScreen() throws Exception {
        // Moves the server clock just past the token's lifetime, so the server now rejects the
        // token issued in setup.
        server.advanceClock(AccountArea.TOKEN_LIFETIME + 1);
        FusionMainActivity main = Robolectric.buildActivity(FusionMainActivity.class).setup().get();
        // The view model sits in a field of BaseActivity and is read by reflection to build the
        // observer below.
        Field field = BaseActivity.class.getDeclaredField("viewModel");
        field.setAccessible(true);
        // the sync gate once the network is found checks the token first
        new FusionMainViewModel.NetworkCheckObserver((FusionMainViewModel) field.get(main)).onNext(true);
        // The offline dialog is added only after the server's reply, so the test waits for its tag
        // instead of reading it at once.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("AccountOffline") != null);
        CommonDialog offline = (CommonDialog) main.getSupportFragmentManager().findFragmentByTag("AccountOffline");
        ((AlertDialog) offline.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // This path lands on LoginActivity, while the log-out choices in the other tests lead to
        // MainLoginActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertNull(App.getInstance().getToken());
        assertEquals(0, App.getInstance().networkId);
        assertTrue(App.getInstance().user.isGuestMode());
    }

    /**
     * ShadowNetworkUtils replaces classes in com.blankj.utilcode.util. instrumentedPackages is
     * what lets Robolectric apply that shadow to them.
     */
    @Test
    @Config(shadows = ShadowNetworkUtils.class, instrumentedPackages = "com.blankj.utilcode.util")
    public void expiredTokenAtTheCloudServiceSyncOpensTheMainScreen() {
        // the screen alone (as after the system restored it), so only its own handler can answer
        ContainerActivity cloud = AccountSettingsTest.open(new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, MyCouldServiceFragment.class.getCanonicalName()));
        CloudServiceBinding screen = AccountSettingsTest.binding(cloud);
        // Turned on while the token is still valid. The clock only moves after this tap.
        screen.loginSwitch.performClick();
        // Expires the token between switching on and syncing, so only the sync meets the rejected
        // token.
        server.advanceClock(AccountArea.TOKEN_LIFETIME + 1);
        screen.actionText.performClick(); // the sync checks the token first
        screen.loginSwitch.performClick(); // off again, past the tap's check: the kept setting outlives the case
        // The screen's own handler responds by opening FusionMainActivity rather than a login
        // screen.
        assertEquals(FusionMainActivity.class.getName(), nextStarted(cloud).getComponent().getClassName());
    }

    /**
     * Runs four phases in order: log out without syncing, use a second account, return to the
     * first, and delete the account. Each phase ends at the start screen or the main screen that
     * the next phase builds on.
     */
    @Test
    public void loggedOutOrDeletedAccountLeavesAGuestAndEachLogInShowsItsOwn() {
        // Keeps the first account's scene so its id can be compared after logging back in.
        SoldafenScene first = workspace(new Intent(RuntimeEnvironment.getApplication(), FusionMainActivity.class));
        // log out without syncing, then continue as a guest
        continueAsGuest(logOut(EMAIL));
        // another account, then the first again: each its own address and workspace
        server.accounts.register("second.user@mail.test", "pass456");
        // A new account's workspace carries its own address as email name, which shows it is not
        // the first account's scene.
        assertEquals("second.user@mail.test", workspace(nextStarted(SignUpAndLoginTest.logIn("second.user@mail.test", "pass456"))).getEmailName());
        logOut("second.user@mail.test");
        // Logging in as the first account again must reopen the same scene id, so that workspace
        // outlived the second account's.
        assertEquals(first.getSceneId(), workspace(nextStarted(SignUpAndLoginTest.logIn(EMAIL, "pass123"))).getSceneId());
        // a deleted account leaves a guest too
        continueAsGuest(AccountSettingsTest.deleteAccount(server));
    }

    /** The main screen, its cloud service offer (if it makes one) declined; returns the workspace it opens. */
    private static SoldafenScene workspace(Intent main) {
        FusionMainActivity screen = Robolectric.buildActivity(FusionMainActivity.class, main).setup().get();
        // Runs posted work so any cloud service offer has been added before the loop looks for
        // dialogs.
        shadowOf(Looper.getMainLooper()).idle();
        // Each fragment present is taken to be a DialogFragment holding an AlertDialog, and it is
        // declined. With no fragment the loop does nothing.
        for (Fragment offer : screen.getSupportFragmentManager().getFragments()) {
            ((AlertDialog) ((DialogFragment) offer).getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        }
        // The main screen starts a container whose bundle, under ContainerActivity.BUNDLE, holds
        // the scene parcel that is returned here.
        return nextStarted(screen).getBundleExtra(ContainerActivity.BUNDLE).getParcelable(SceneFragment.KEY_SCENE);
    }

    private static ContainerActivity personalCentre() {
        // Both logOut and continueAsGuest start from this screen.
        return AccountSettingsTest.open(new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, FusionMineFragment.class.getCanonicalName()));
    }

    /** The personal centre's cloud service row (the account's address), Log out, "Log out without syncing"; returns the start screen. */
    private static Intent logOut(String email) {
        ContainerActivity mine = personalCentre();
        // menuItemOne is the cloud service row. Its tap starts MyCouldServiceFragment, whose
        // intent next() takes.
        AccountSettingsTest.<MineBinding>binding(mine).menuItemOne.performClick();
        ContainerActivity cloud = AccountSettingsTest.open(AccountSettingsTest.next(mine, MyCouldServiceFragment.class));
        CloudServiceBinding screen = AccountSettingsTest.binding(cloud);
        // Confirms the screen shows the expected account before logging that account out.
        assertEquals(email, screen.emailText.getText().toString());
        screen.logoutText.performClick();
        // Each dialog appears only after posted work has run, hence the wait before it is read by
        // tag.
        waitFor(() -> cloud.getSupportFragmentManager().findFragmentByTag("LogoutDialog") != null);
        ((AlertDialog) ((DialogFragment) cloud.getSupportFragmentManager().findFragmentByTag("LogoutDialog")).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> cloud.getSupportFragmentManager().findFragmentByTag("LogoutWithoutCloudServiceDialog") != null);
        ((AlertDialog) ((DialogFragment) cloud.getSupportFragmentManager().findFragmentByTag("LogoutWithoutCloudServiceDialog")).getDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The intent the log-out started is returned for continueAsGuest to open.
        return nextStarted(cloud);
    }

    /** "Continue as a guest" on the start screen: the guest's workspace, personal centre, and its cloud service row's log-in prompt. */
    private static void continueAsGuest(Intent start) {
        // Opens the start screen from the intent the log-out produced.
        MainLoginActivity login = Robolectric.buildActivity(MainLoginActivity.class, start).setup().get();
        // enterFusionText is the control that continues as a guest.
        SignUpAndLoginTest.<MainLoginActivityBinding>binding(login).enterFusionText.performClick();
        // A guest's workspace has an empty email name, where an account's workspace carries its
        // address.
        assertEquals("", workspace(nextStarted(login)).getEmailName());
        ContainerActivity mine = personalCentre();
        MineBinding centre = AccountSettingsTest.binding(mine);
        // The name line shows the guest text instead of an address.
        assertEquals(mine.getString(R.string.guest_mode_fast), centre.levelText.getText().toString());
        centre.menuItemOne.performClick();
        // The guest's cloud service row prompts a log-in. The test only checks that a LoginDialog
        // is added.
        waitFor(() -> mine.getSupportFragmentManager().findFragmentByTag("LoginDialog") != null);
    }

    /**
     * Rebuilding the screen must drop the open choices, and asking again must still log out and
     * clear the token.
     */
    @Test
    public void logOutChoicesRebuiltWithTheScreenCloseAndAskedAgainLogOut() {
        // The controller is kept so the activity can be recreated from its saved state.
        ActivityController<ContainerActivity> controller = Robolectric.buildActivity(ContainerActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, MyCouldServiceFragment.class.getCanonicalName())).setup();
        askLogOutChoices(controller.get());
        controller.recreate(); // the screen rebuilt from its saved state, the choices open
        ContainerActivity cloud = controller.get();
        // Lets restored and posted work finish before the check that the choices are gone.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog was open when the state was saved, yet it must not come back after the
        // rebuild.
        assertNull(cloud.getSupportFragmentManager().findFragmentByTag("LogoutWithoutCloudServiceDialog"));

        // The neutral button is the choice to log out without syncing.
        askLogOutChoices(cloud).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals(MainLoginActivity.class.getName(), nextStarted(cloud).getComponent().getClassName());
        assertNull(App.getInstance().getToken());
    }

    /** The cloud service screen's Log out, confirmed: the three choices. */
    private static AlertDialog askLogOutChoices(ContainerActivity cloud) {
        AccountSettingsTest.<CloudServiceBinding>binding(cloud).logoutText.performClick();
        waitFor(() -> cloud.getSupportFragmentManager().findFragmentByTag("LogoutDialog") != null);
        ((AlertDialog) ((DialogFragment) cloud.getSupportFragmentManager().findFragmentByTag("LogoutDialog")).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> cloud.getSupportFragmentManager().findFragmentByTag("LogoutWithoutCloudServiceDialog") != null);
        // Returns the dialog still open and leaves the choice to the caller.
        return (AlertDialog) ((DialogFragment) cloud.getSupportFragmentManager().findFragmentByTag("LogoutWithoutCloudServiceDialog")).getDialog();
    }

    /**
     * Uses the same network shadow as the earlier cloud service sync test.
     */
    @Test
    @Config(shadows = ShadowNetworkUtils.class, instrumentedPackages = "com.blankj.utilcode.util")
    public void logOutWithCloudServiceSyncsFirst() {
        ContainerActivity cloud = AccountSettingsTest.open(new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, MyCouldServiceFragment.class.getCanonicalName()));
        CloudServiceBinding screen = AccountSettingsTest.binding(cloud);
        // Turns cloud service on before the main screen is opened, so that screen's sync has
        // something to upload.
        screen.loginSwitch.performClick();
        // the workspace, opened again once the main screen's sync gave it its server id, is not the next account's
        workspace(new Intent(RuntimeEnvironment.getApplication(), FusionMainActivity.class));
        // Waits until some scene in the database has a nonzero server id, set by the main screen's
        // sync.
        waitFor(() -> SQLite.select().from(SoldafenScene.class).where(SceneAdapter.serverId.notEq(0)).querySingle() != null);
        while (shadowOf(cloud).getNextStartedActivity() != null) ;
        // Opens the workspace again now that the scene has its server id. The surrounding loops
        // empty the queue of started intents, so nextStarted later sees only the log-out's intent.
        workspace(new Intent(RuntimeEnvironment.getApplication(), FusionMainActivity.class));
        while (shadowOf(cloud).getNextStartedActivity() != null) ;
        screen.logoutText.performClick();
        waitFor(() -> cloud.getSupportFragmentManager().findFragmentByTag("LogoutDialog") != null);
        // With cloud service on, confirming Log out leads straight to the start screen, with no
        // choice dialog in between.
        CommonDialog confirm = (CommonDialog) cloud.getSupportFragmentManager().findFragmentByTag("LogoutDialog");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // the sync round ends, then the start screen
        assertEquals(MainLoginActivity.class.getName(), nextStarted(cloud).getComponent().getClassName());
        // The sync finished and the token was cleared before the start screen opened.
        assertNull(App.getInstance().getToken());
        while (shadowOf(cloud).getNextStartedActivity() != null) ;
        // A second account after this log-out must get its own workspace, not the scene the first
        // account synced.
        server.accounts.register("second.user@mail.test", "pass456");
        // another account does not reopen it
        assertEquals("second.user@mail.test", workspace(nextStarted(SignUpAndLoginTest.logIn("second.user@mail.test", "pass456"))).getEmailName());
    }
}
