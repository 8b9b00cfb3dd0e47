package unnamed;

/**
 * Keys shared by several screens.
 */
public final class AppConstants {
    /** The chosen app language: written by SetLanguageActivity, read by LanguageProvider. */
    public static final String LANGUAGE = "language";
    public static final String KEY_LANGUAGE = LANGUAGE;

    private AppConstants() {
    }
}
