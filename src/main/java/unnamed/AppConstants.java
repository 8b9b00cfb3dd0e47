package unnamed;

/**
 * Keys shared by several screens.
 */
public final class AppConstants {
    /** The chosen app language: written by SetLanguageActivity, read by LanguageProvider. */
    public static final String LANGUAGE = "language";
    public static final String KEY_LANGUAGE = LANGUAGE;
    /** vtype of the code the verify screen asks for (sign-up or log-in by email code). */
    public static final String VERIFY_CODE_PARAM = "login";
    /** vtype of the code that confirms the account owner before a password or email change. */
    public static final String VERIFICA_2 = "verify";
    /** vtype of the code that confirms deleting the account. */
    public static final String VERIFICATION_CODE_TYPE = "logout";

    private AppConstants() {
    }
}
