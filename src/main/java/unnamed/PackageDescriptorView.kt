/*
 * Re-declares PackageFragment's members, typing the container as ModuleDescriptor and the original
 * as PackageDescriptor, alongside visitor dispatch, member scope and source.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

interface PackageDescriptorView : PackageFragment {
    override fun <R, D> accept(visitor: DeclarationVisitor<R, D>, data: D): R
    override val annotations: Annotations
    override val containingDeclaration: ModuleDescriptor
    override val name: Name
    override val fqName: FqName
    override val memberScope: MemberScope
    override val original: PackageDescriptor
    override val source: SourceElement
}
