/*
 * Declares the constant DEFAULT, equal to 0, and a package-private constructor that takes a
 * FlagsConfig.
 */
package unnamed;

public class Flags {
    public static final int DEFAULT = 0;

    Flags(FlagsConfig config) {
    }
}
