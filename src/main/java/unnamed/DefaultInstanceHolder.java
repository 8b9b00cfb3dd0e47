/*
 * A stateless ClassKeyProvider whose private constructor makes INSTANCE the one shared object.
 */
package unnamed;

public final class DefaultInstanceHolder implements ClassKeyProvider {
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();

    private DefaultInstanceHolder() {
        super();
    }
}
