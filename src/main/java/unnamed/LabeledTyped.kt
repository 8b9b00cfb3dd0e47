/*
 * Typed extension adding an optional custom label name and a KotlinType-typed getType.
 */
package unnamed

interface LabeledTyped : Typed {
    val customLabelName: DeclarationName?
    override fun getType(): KotlinType
}
