/*
 * Opens a light's or a group's control screen under Robolectric by starting ContainerActivity with
 * the RgbMainContrlFragment class name and an argument bundle, then reads the data-binding objects
 * out of fragments so tests can reach their views. Every open path ends in open(Intent), which
 * stores the activity and screen binding in static fields that tests read afterwards, for example
 * to see the activity finishing. openTab chains open with tab, which selects the pager page whose
 * fragment is of a given class. drag imitates a finger on a SeekBar by calling its change listener
 * in the order a touch would.
 */
package soldafen.nginx.annularlight.control;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import unnamed.FragmentRgbMainContrlBinding;

/** A light's control screen opened as the hub opens it, and a finger on its tabs. */
public final class ControlScreen {
    /** The screen the last open showed. */
    static FragmentRgbMainContrlBinding screen;
    /** Its activity, to leave the screen as a user does. */
    static ActivityController<ContainerActivity> activity;

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private ControlScreen() {
    }

    /**
     * For a single light the MAC goes under "mac" and behindMaster under "isRBG1".
     */
    static FragmentRgbMainContrlBinding open(String mac, boolean demoWorkspace, boolean behindMaster) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("mac", mac);
        bundle.putBoolean("isRBG1", behindMaster);
        return open(bundle, demoWorkspace);
    }

    /**
     * A group's control screen as the group-mode dialog reopens it in streamer mode (group type 1): the bundle the
     * group list gives (its lights' MACs, title, id) with the group type and the master's streamer support.
     */
    static FragmentRgbMainContrlBinding openStreamerGroup(int groupId, String title, String macs) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("devCode", macs);
        bundle.putString("title", title);
        bundle.putInt("groupId", groupId);
        bundle.putBoolean("fromGroup", true);
        bundle.putInt("groupType", 1);
        bundle.putBoolean("needSwitchMaster", true);
        return open(bundle, false);
    }

    private static FragmentRgbMainContrlBinding open(Bundle bundle, boolean demoWorkspace) throws Exception {
        // The scene type is 0 for the demo workspace and 1 otherwise; it is set on App before the
        // activity is built, so the screen already sees it while starting.
        SoldafenScene scene = new SoldafenScene();
        scene.setSceneType(demoWorkspace ? 0 : 1);
        App.getInstance().currentScene = scene;
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, RgbMainContrlFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, bundle);
        return open(open);
    }

    /** The control screen as this intent opens it (the hub's, or a group screen's). */
    public static FragmentRgbMainContrlBinding open(Intent open) throws Exception {
        // setup() drives the activity through create, start, resume and visible, so the fragment's
        // view and binding exist when it returns.
        activity = Robolectric.buildActivity(ContainerActivity.class, open).setup();
        // the screen's own queries to the light (sent within a second of opening) go out first
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Fragment 0 of the support manager is taken as the control screen; if another fragment is
        // first, the cast throws ClassCastException.
        screen = (FragmentRgbMainContrlBinding) binding(activity.get().getSupportFragmentManager().getFragments().get(0));
        return screen;
    }

    /** A light's control screen (as open opens it) showing the tab of this class; the tab's binding. */
    static <B> B openTab(Class<? extends Fragment> tabClass, String mac, boolean demoWorkspace, boolean behindMaster) throws Exception {
        return tab(open(mac, demoWorkspace, behindMaster), tabClass);
    }

    /** The control screen showing the tab of this class (a tap on its tab); the tab's binding. */
    @SuppressWarnings("unchecked")
    public static <B> B tab(FragmentRgbMainContrlBinding control, Class<? extends Fragment> tabClass) throws Exception {
        // The adapter is cast to FragmentPagerAdapter to ask it for each position's fragment; the
        // loop stops at the first that is an instance of tabClass, so a subclass matches too and
        // an earlier matching page wins.
        PagerAdapter pages = control.pagerView.getAdapter();
        for (int i = 0; i < pages.getCount(); i++) {
            Fragment tab = ((FragmentPagerAdapter) pages).getItem(i);
            if (tabClass.isInstance(tab)) {
                // Selecting the tab stands for the user's tap; idling lets the pager switch and
                // the tab build its view before its binding is read.
                control.tabLayout.getTabAt(i).select();
                shadowOf(Looper.getMainLooper()).idle();
                return (B) binding(tab);
            }
        }
        // Reached only when no page is of that class; the test fails naming it.
        throw new AssertionError("the control screen has no tab " + tabClass.getSimpleName());
    }

    static Object binding(Fragment fragment) throws Exception {
        // Reads BaseFragment's private "binding" field by reflection and returns whatever it
        // holds, including null if it was never set.
        Field binding = BaseFragment.class.getDeclaredField("binding");
        binding.setAccessible(true);
        return binding.get(fragment);
    }

    /** What a finger on the bar does: touch, move to progress, let go. */
    public static void drag(SeekBar bar, int progress) throws Exception {
        // SeekBar keeps its listener in the private mOnSeekBarChangeListener field; calling that
        // listener directly stands in for synthesized touches.
        Field field = SeekBar.class.getDeclaredField("mOnSeekBarChangeListener");
        field.setAccessible(true);
        SeekBar.OnSeekBarChangeListener listener = (SeekBar.OnSeekBarChangeListener) field.get(bar);
        // Start tracking, a change flagged fromUser = true, then stop tracking, so a listener that
        // ignores non-user changes or sends only on release still reacts as to a finger;
        // setProgress also notifies the listener on its own, with fromUser false, when the value
        // changes.
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onProgressChanged(bar, progress, true);
        listener.onStopTrackingTouch(bar);
        // A second of looper time lets any delayed send after the drag go out before the caller
        // reads the writes.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }
}
