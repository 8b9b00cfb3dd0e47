/*
 * Keeps one process-wide stack of activities in a static field, reached through a lazily built
 * singleton. Activities are added at creation and removed when they end, so lastElement is the
 * most recent one. Finishing by class loops over a copy, because finishActivity removes from the
 * live stack during that loop.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The stack of open activities (the base activity adds and removes each one): the current one,
 * finding and finishing by class, and leaving the app.
 */
public class AppManager {
    private static Stack<Activity> activityStack;
    private static volatile AppManager instance;

    public static AppManager getAppManager() {
        // Double-checked locking: the volatile field lets other threads see the fully built
        // instance before the second check reads it.
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public static Stack<Activity> getActivityStack() {
        // Created on first use, so callers of these methods never receive null.
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        return activityStack;
    }

    public void addActivity(Activity activity) {
        getActivityStack().add(activity);
    }

    public void removeActivity(Activity activity) {
        getActivityStack().remove(activity);
    }

    public Activity currentActivity() {
        // Returns null when the stack is empty; otherwise it returns the activity that was added
        // last.
        return getActivityStack().isEmpty() ? null : getActivityStack().lastElement();
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            removeActivity(activity);
            // An activity that is already finishing is not finished again, but it is still dropped
            // from the stack.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishActivity(Class<?> cls) {
        // Iterates over a copy, because removing from the live stack inside a for-each over it
        // would throw ConcurrentModificationException. Every instance of cls is finished, not just
        // the first.
        for (Activity activity : new ArrayList<>(getActivityStack())) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : getActivityStack()) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared once after the loop, so the iteration above never sees the stack change.
        getActivityStack().clear();
    }

    public Activity getActivity(Class<?> cls) {
        for (Activity activity : getActivityStack()) {
            // Matches the exact class only, so an instance of a subclass of cls is not returned.
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    public void AppExit() {
        finishAllActivity();
    }
}
