/*
 * The handler to chain to is read when the object is constructed. An app therefore constructs it
 * first and then installs it with Thread.setDefaultUncaughtExceptionHandler. On a crash, the stack
 * trace goes to a file, and the earlier handler then gets the same thread and throwable.
 */
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Uncaught-exception handler: writes the crash's stack trace to a file in the given directory
 * (crash-yyyyMMdd-HHmmss.txt), then hands the crash on to the handler that was installed before.
 */
public class CrashLogHandler implements Thread.UncaughtExceptionHandler {
    private final String logDir;
    /**
     * This is read once when the object is made, so construction must come before this handler is
     * installed.
     */
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    public CrashLogHandler(String logDir) {
        this.logDir = logDir;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (logDir != null) {
            File dir = new File(logDir);
            dir.mkdirs();
            // Names have one-second resolution. A second crash in the same second opens the same
            // name, and FileWriter without append replaces the earlier file.
            String name = "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date()) + ".txt";
            try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, name)))) {
                throwable.printStackTrace(writer);
            } catch (Exception ignored) {
                // The crash is still handed on below.
            }
        }
        // Skipping another CrashLogHandler keeps a handler that was installed twice from writing
        // the file twice or calling itself.
        if (previous != null && !(previous instanceof CrashLogHandler)) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
