/*
 * Adds an int modifiers value and re-declares ModifierListOwner's visibility, abstract, final and
 * static queries without bodies.
 */
package unnamed

interface DescriptorWithModifiers : ModifierListOwner {
    val modifiers: Int

    override fun getVisibility(): Visibility

    override fun isAbstract(): Boolean

    override fun isFinal(): Boolean

    override fun isStatic(): Boolean
}
