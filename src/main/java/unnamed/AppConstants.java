/*
 * Holds string constants only, and the private constructor stops anyone from creating an instance.
 * Some names are aliases of one value: KEY_LANGUAGE equals LANGUAGE, and EFFECT_MODE_KEY equals
 * LIGHT_EFFECT_STATE. Code using either name therefore reads and writes the same stored key.
 */
package unnamed;

/**
 * Keys shared by several screens.
 */
public final class AppConstants {
    /** The chosen app language: written by SetLanguageActivity, read by LanguageProvider. */
    public static final String LANGUAGE = "language";
    /**
     * Assigned from LANGUAGE rather than repeating the text, so the two names can never drift
     * apart.
     */
    public static final String KEY_LANGUAGE = LANGUAGE;
    /** vtype of the code the verify screen asks for (sign-up or log-in by email code). */
    public static final String VERIFY_CODE_PARAM = "login";
    /** vtype of the code that confirms the account owner before a password or email change. */
    public static final String VERIFICA_2 = "verify";
    /** vtype of the code that confirms deleting the account. */
    public static final String VERIFICATION_CODE_TYPE = "logout";
    /**
     * The effect pickup tab's play state, kept opposite to its play button's tag: "stop" while a
     * slot's effect plays, "play" while it is stopped.
     */
    public static final String LIGHT_EFFECT_STATE = "light_effect_state";
    /** Read by the effect controller under this name: the same state. */
    public static final String EFFECT_MODE_KEY = LIGHT_EFFECT_STATE;
    /** The state in which a slot's effect plays on the light, so its parameter changes are sent. */
    public static final String EFFECT_MODE_LOCAL = "stop";

    /**
     * Private and empty: the class is never meant to be created.
     */
    private AppConstants() {
    }
}
