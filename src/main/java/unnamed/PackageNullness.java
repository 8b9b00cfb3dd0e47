/*
 * Empty class marked NullMarked, so its unannotated types default to non-null.
 */
package unnamed;

import org.jspecify.nullness.NullMarked;

@NullMarked
class PackageNullness {}
