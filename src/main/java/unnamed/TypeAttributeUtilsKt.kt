/*
 * Swaps the annotations attribute inside a p value, and turns an AnnotationList into a p through
 * d.a.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.c
import kotlin.reflect.jvm.internal.impl.types.d
import kotlin.reflect.jvm.internal.impl.types.p

fun p.replaceAnnotations(newAnnotations: AnnotationList): p {
    // The same list instance returns the receiver. Otherwise the old attribute is removed, and the
    // current value is kept when remove gives null.
    if (c.getAnnotations(this) === newAnnotations) {
        return this
    }

    var result = this

    c.getAnnotationsAttribute(this)?.let { annotationsAttribute ->
        result = result.remove(annotationsAttribute) ?: result
    }

    // An empty list adds nothing, so the result has no annotations attribute.
    if (newAnnotations.iterator().hasNext() || !newAnnotations.isEmpty()) {
        result = result.plus(AnnotationsAttribute(newAnnotations))
    }

    return result
}

fun AnnotationList.toDefaultAttributes(): p {
    return d.a.toAttributes(this)
}
