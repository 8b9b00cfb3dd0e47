package unnamed

/**
 * Describes a Java field as a JavaMember, restating the inherited properties and adding its
 * annotated type, whether it is an enum entry, and whether it has a non-null constant initializer.
 */
interface JavaField2 : JavaMember {

    override val containingClass: JavaClass

    override fun findAnnotation(fqName: FqName): JavaAnnotation?

    override val annotations: Collection<JavaAnnotation>
    override val name: DeclarationName
    val type: AnnotatedElement
    val isEnumEntry: Boolean
    val hasConstantNotNullInitializer: Boolean

    override val isStatic: Boolean
    override val isFinal: Boolean
    override val isAbstract: Boolean
    override val visibility: Visibility
    override val isDeprecatedInJavaDoc: Boolean
}
