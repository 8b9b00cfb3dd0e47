/*
 * Supplies an optional name. EMPTY is a shared instance whose getName always returns null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface NameProvider {
    @Nullable
    String getName();

    NameProvider EMPTY = new NameProvider() {
        @Nullable
        @Override
        public String getName() {
            return null;
        }
    };
}
