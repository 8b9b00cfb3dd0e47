/*
 * Tests whether a char is an ASCII lowercase letter 'a' through 'z'.
 */
package unnamed;

public final class AsciiChars  {
    public static boolean isAsciiLowerCase(char c) {
        return c >= 'a' && c <= 'z';
    }
}
