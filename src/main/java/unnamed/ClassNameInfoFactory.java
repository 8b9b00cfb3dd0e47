/*
 * Makes a ToStringFormatter from an object's simple class name and null.
 */
package unnamed;

public final class ClassNameInfoFactory {

    public static ToStringFormatter forObject(Object o) {
        Class<?> clazz = o.getClass();
        return new ToStringFormatter(clazz.getSimpleName(), null);
    }

}
