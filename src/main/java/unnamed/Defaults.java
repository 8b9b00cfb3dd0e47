package unnamed;

final class Defaults {
    /**
     * The single shared holder, taken once when the class loads.
     */
    private static final DefaultHolder DEFAULT_HOLDER = DefaultHolder.INSTANCE;
    public static final int NONE = 0;
}
