package unnamed

/**
 * Describes a Java field as a JavaMember. It adds the field's type and vararg flag, and redeclares
 * the inherited annotation lookup, name, owning class, modifiers, visibility and javadoc
 * deprecation members.
 */
interface JavaField : JavaMember {
    fun getType(): AnnotatedElement
    fun isVararg(): Boolean
    override val annotations: Collection<JavaAnnotation>
    override fun findAnnotation(fqName: FqName): JavaAnnotation?
    override val name: DeclarationName
    override val containingClass: JavaClass
    override val isFinal: Boolean
    override val isStatic: Boolean
    override val isAbstract: Boolean
    override val visibility: Visibility
    override val isDeprecatedInJavaDoc: Boolean
}
