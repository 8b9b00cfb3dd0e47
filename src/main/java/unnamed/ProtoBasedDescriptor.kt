/*
 * Describes a declaration built from serialized metadata. It joins the usual descriptor properties
 * with the proto message and the name resolver and type table kept beside it.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.Modality

interface ProtoBasedDescriptor : MemberDescriptorBase, DeclarationWithProto, ProtoContainer {
    override val original: DeclarationDescriptor
    override val name: DeclarationName
    val proto: kotlin.reflect.jvm.internal.impl.protobuf.k
    val containerSource: ContainerSource?
    val nameResolver: NameResolver
    val typeTable: TypeTable
    override val annotations: AnnotationList
    override val visibility: DescriptorVisibility
    override val modality: Modality
    override val containingDeclaration: DeclarationDescriptor
    override val source: SourceElement
    override val isExpect: Boolean
    override val isActual: Boolean
    override val isExternal: Boolean

    /**
     * Visitor dispatch: the visitor's result of type R is returned, and data of type D is passed
     * through unchanged.
     */
    override fun <R, D> accept(visitor: DescriptorVisitor<R, D>, data: D): R
}
