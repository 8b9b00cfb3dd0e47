/*
 * Adapts a Visibility into a DescriptorVisibility by forwarding its display name and converting
 * its normalized form back.
 */
package unnamed

import unnamed.DescriptorVisibilityUtils.toDescriptorVisibility

abstract class DelegatingDescriptor(override val delegate: Visibility) :
    DescriptorVisibility() {
    override val internalDisplayName: String
        get() = delegate.internalDisplayName

    override fun normalize(): DescriptorVisibility {
        return toDescriptorVisibility(delegate.normalize())
    }
}
