/*
 * Holds the application Context process-wide. init stores context.getApplicationContext() rather
 * than the context it is given, and getContext throws a NullPointerException with a message until
 * init has run.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class AppContextUtils {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    private AppContextUtils() {
        // Throwing here also blocks instantiation through reflection.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Get context of application.
     *
     * @return context of application.
     */
    public static Context getContext() {
        Objects.requireNonNull(appContext, "should be initialized in application");
        return appContext;
    }

    public static void init(@NonNull final Context context) {
        appContext = context.getApplicationContext();
    }
}
