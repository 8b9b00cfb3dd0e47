/*
 * Declares one accessor for an item's non-null declaration name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface NamedItem {
    @NotNull
    DeclarationName getName();
}
