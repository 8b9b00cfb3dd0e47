package soldafen.nginx.annularlight.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static soldafen.nginx.annularlight.account.SignUpAndLoginTest.EMAIL;
import static soldafen.nginx.annularlight.account.SignUpAndLoginTest.nextStarted;
import static soldafen.nginx.annularlight.account.SignUpAndLoginTest.waitFor;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.activity.LoginActivity;
import soldafen.nginx.annularlight.activity.MainLoginActivity;
import soldafen.nginx.annularlight.cloud.AccountArea;
import soldafen.nginx.annularlight.cloud.CloudServer;
import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.fragment.MyCouldServiceFragment;
import soldafen.nginx.annularlight.network.ShadowNetworkUtils;
import soldafen.nginx.annularlight.viewmodel.FusionMainViewModel;
import unnamed.CloudServiceBinding;
import unnamed.CommonDialog;
import unnamed.PreferenceStore;

/** A token the server no longer knows logs the account out of the main screen, back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LogOutTest {
    CloudServer server;

    @Before
    public void loggedIn() throws IOException {
        PreferenceStore.getInstance("annular").clear();
        App.getInstance().init(RuntimeEnvironment.getApplication());
        App.getInstance().initDatabases();
        App.getInstance().user = User.getInstance();
        server = new CloudServer().start();
        App.getInstance().setToken(null);
        server.accounts.register(EMAIL, "pass123");
        nextStarted(SignUpAndLoginTest.logIn(EMAIL, "pass123"));
    }

    @After
    public void closeDatabases() {
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    @Test
    public void expiredTokenLogsOutToTheLoginScreen() throws Exception {
        server.advanceClock(AccountArea.TOKEN_LIFETIME + 1);
        FusionMainActivity main = Robolectric.buildActivity(FusionMainActivity.class).setup().get();
        Field field = BaseActivity.class.getDeclaredField("viewModel");
        field.setAccessible(true);
        // the sync gate once the network is found checks the token first
        new FusionMainViewModel.NetworkCheckObserver((FusionMainViewModel) field.get(main)).onNext(true);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("AccountOffline") != null);
        CommonDialog offline = (CommonDialog) main.getSupportFragmentManager().findFragmentByTag("AccountOffline");
        ((AlertDialog) offline.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertNull(App.getInstance().getToken());
        assertEquals(0, App.getInstance().networkId);
    }

    @Test
    @Config(shadows = ShadowNetworkUtils.class, instrumentedPackages = "com.blankj.utilcode.util")
    public void logOutWithCloudServiceSyncsFirst() {
        ContainerActivity cloud = AccountSettingsTest.open(new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, MyCouldServiceFragment.class.getCanonicalName()));
        CloudServiceBinding screen = AccountSettingsTest.binding(cloud);
        screen.loginSwitch.performClick();
        screen.logoutText.performClick();
        waitFor(() -> cloud.getSupportFragmentManager().findFragmentByTag("LogoutDialog") != null);
        CommonDialog confirm = (CommonDialog) cloud.getSupportFragmentManager().findFragmentByTag("LogoutDialog");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // the sync round ends, then the start screen
        assertEquals(MainLoginActivity.class.getName(), nextStarted(cloud).getComponent().getClassName());
        assertNull(App.getInstance().getToken());
    }
}
