/*
 * Interface that narrows Annotated's annotations property to the AnnotationList type.
 */
package unnamed

interface AnnotatedDescriptor : Annotated {
    override val annotations: AnnotationList
}
