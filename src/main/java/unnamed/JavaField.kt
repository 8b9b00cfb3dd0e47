package unnamed

/**
 * Restates JavaMember's accessors with fixed return types and adds the field's type and vararg
 * flag.
 */
interface JavaField : JavaMember {
    fun getType(): AnnotatedElement
    fun isVararg(): Boolean
    override fun getAnnotations(): Collection<JavaAnnotation>
    override fun findAnnotation(fqName: FqName): JavaAnnotation?
    override fun getName(): DeclarationName
    override fun getContainingClass(): JavaClass
    override fun isFinal(): Boolean
    override fun isStatic(): Boolean
    override fun isAbstract(): Boolean
    override fun getVisibility(): Visibility
    override fun isDeprecatedInJavaDoc(): Boolean
}
