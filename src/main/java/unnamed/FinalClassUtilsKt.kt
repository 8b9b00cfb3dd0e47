/*
 * Adds an isFinalClass check on ClassDescriptor that combines modality with kind, so an enum class
 * yields false.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality

val ClassDescriptor.isFinalClass: Boolean
    get() = /* Modality.FINAL true但是是enum的话，应该返回false */
        modality == Modality.FINAL && kind != ClassKind.ENUM_CLASS
