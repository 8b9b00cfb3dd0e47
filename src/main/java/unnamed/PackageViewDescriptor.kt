/*
 * Describes a package by its qualified name, member scope, module and list of fragments. It also
 * restates the declaration members it inherits, including visitor dispatch through accept.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

interface PackageViewDescriptor : DeclarationDescriptor {
    val fqName: FqName

    fun getMemberScope(): MemberScope

    val module: ModuleDescriptor

    val fragments: List<PackageFragmentDescriptor>

    val isEmpty: Boolean

    override val containingDeclaration: DeclarationDescriptor?

    override fun getName(): Name

    override fun getOriginal(): DeclarationDescriptor

    override fun <R, D> accept(visitor: DeclarationDescriptorVisitor<R, D?>, data: D?): R

    override val annotations: Annotations
}
