/*
 * Lets code obtain values of T without knowing their concrete type or how they are built.
 */
package unnamed;

public interface ObjectFactory<T> {

    /**
     * Creates a new instance of T.
     */
    public T construct();
}
