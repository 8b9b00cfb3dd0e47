/*
 * Pairs nullability qualifier info with the places it applies; definitelyNotNull defaults to true
 * only for a NOT_NULL qualifier.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier

data class JavaDefaultQualifiers(
    val nullabilityQualifier: NullabilityQualifierInfo,
    val qualifierApplicabilityTypes: Collection<AnnotationQualifierApplicabilityType>,
    val definitelyNotNull: Boolean = (nullabilityQualifier.qualifier == NullabilityQualifier.NOT_NULL)
)
