/*
 * Holds a Java class and builds its referenced Kotlin type from it on each call.
 */
package unnamed

class ClassBasedType(
        name: DeclarationName?,
        private val klass: Class<*>
) : JavaClassifierBase(name, null), ReferenceTypeOwner {
    override fun getReferencedType(): KotlinType {
        return TypeFactory.create(klass)
    }
}
