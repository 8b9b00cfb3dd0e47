/*
 * Annotation description that adds a flag telling whether it is an IDE external annotation.
 */
package unnamed

interface ExternalAnnotationDescriptor : AnnotationDescription {
    override val type: ResolvedType
    override val allValueArguments: Map<DeclarationName, ConstantValue3<*>>
    override val source: SourceOrigin
    override val fqName: QualifiedName?
    fun isIdeExternalAnnotation(): Boolean
}
