/*
 * Wraps an annotation as a source element whose containing file is NameProvider.NO_SOURCE_FILE.
 */
package unnamed

import java.lang.annotation.Annotation

class AnnotationSourceElement(val annotation: Annotation) : SourceElement {

    override val containingFile: NameProvider get() = NameProvider.NO_SOURCE_FILE

}
