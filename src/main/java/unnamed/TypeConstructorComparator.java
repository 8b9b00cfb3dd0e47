/*
 * Declares one boolean check over two non-null TypeConstructor arguments.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface TypeConstructorComparator {

    boolean assertEqualTypeConstructors(@NotNull TypeConstructor target, @NotNull TypeConstructor source);

}
