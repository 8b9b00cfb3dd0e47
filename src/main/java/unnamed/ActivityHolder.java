package unnamed;


import androidx.core.util.Preconditions;
import android.app.Activity;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Wraps an Activity so callers can ask whether it is a FragmentActivity before they cast.
 */
@KeepForSdk
public class ActivityHolder {

    /**
     * The Activity or FragmentActivity that this object is wrapping.
     */
    private final Object host;

    /**
     * Creates a wrapper for an Activity.
     *
     * @param activity The Activity to wrap.
     */
    public ActivityHolder(@NonNull Activity activity) {
        Preconditions.checkNotNull(activity, "Activity must not be null");
        this.host = activity;
    }

    /**
     * Not supported.
     *
     * @throws UnsupportedOperationException always.
     */
    @KeepForSdk
    public ActivityHolder(@NonNull ContextWrapper context) {
        // A ContextWrapper can only be passed here to get this exception; no wrapper is ever made
        // from one.
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the Activity used to initialize this object cast to an Activity.
     */
    @NonNull
    public final Activity getActivity() {
        // Throws ClassCastException if the wrapped object is not an Activity; the working
        // constructor only accepts one.
        return (Activity) this.host;
    }

    @NonNull
    public final FragmentActivity getFragmentActivity() {
        // Throws ClassCastException unless isFragmentActivity returns true.
        return (FragmentActivity) this.host;
    }

    public final boolean isActivity() {
        return this.host instanceof Activity;
    }

    /** Returns true if this wrapper is wrapping a FragmentActivity. */
    public final boolean isFragmentActivity() {
        return this.host instanceof FragmentActivity;
    }
}
