/*
 * Declaration that carries annotations and a name, and can report whether its JavaDoc marks it
 * deprecated.
 */
package unnamed

interface AnnotatedNamedDeclaration : AnnotationOwner, NamedElement {
    override fun findAnnotation(qualifiedName: QualifiedName): AnnotationInfo?
    override val annotations: Collection<AnnotationInfo>;
    override val name: DeclarationName
    override fun isDeprecatedInJavaDoc(): Boolean
}
