/*
 * Tests the feedback screen against a local CloudServer. open starts the server, opens
 * ReportFragment in a ContainerActivity as the personal centre would, and keeps the fragment's
 * ReportViewModel. The tests then set its content and run its submit command directly, checking
 * either the SweetAlert message shown for empty content or what the server received.
 */
package soldafen.nginx.annularlight.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.cloud.CloudServer;
import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.fragment.ReportFragment;
import soldafen.nginx.annularlight.viewmodel.ReportViewModel;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * A new server per test, so its feedback list starts empty.
     */
    private CloudServer server;
    private ReportViewModel report;

    @Before
    public void open() throws IOException {
        server = new CloudServer().start();
        App.getInstance().user = User.getInstance();
        // the screen as the personal centre opens it
        ContainerActivity screen = Robolectric.buildActivity(ContainerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                        .putExtra(ContainerActivity.FRAGMENT, ReportFragment.class.getCanonicalName())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first fragment of the container is ReportFragment; its view model is used directly,
        // skipping the views.
        report = ((ReportFragment) screen.getSupportFragmentManager().getFragments().get(0)).viewModel;
    }

    @Test
    public void emptyFeedbackShowsTheCodesMessageAndSendsNothing() {
        // Content of only spaces and a newline counts as empty.
        report.feedbackContent.set(" \n ");
        report.submitCommand.execute();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.report_commit_tips), content.getText().toString());
        // Checked right after submitting, with no wait.
        assertTrue(server.data.feedback.isEmpty());
    }

    @Test
    public void feedbackReachesTheServer() throws InterruptedException {
        report.feedbackContent.set("The light flickers at 10%");
        report.submitCommand.execute();
        // Up to 100 rounds of 50 ms, about five seconds, idling the main looper each round so the
        // send's callbacks can run.
        for (int i = 0; i < 100 && server.data.feedback.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, server.data.feedback.size());
        // Exactly one entry with the text unchanged.
        assertEquals("The light flickers at 10%", server.data.feedback.get(0).content);
    }
}
