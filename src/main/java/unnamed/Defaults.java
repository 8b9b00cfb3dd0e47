package unnamed;

final class Defaults {
    /**
     * A single shared holder, created once when the class loads, with a null argument.
     */
    private static final DefaultHolder DEFAULT_HOLDER = new DefaultHolder(null);
    public static final int NONE = 0;
}
