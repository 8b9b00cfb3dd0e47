/*
 * Gives ModuleDescriptor a nullable resolution anchor. It reads the module's
 * ResolutionAnchorProvider capability, keyed by a private ModuleCapability, and yields null when
 * the module has none.
 */
package unnamed


import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.ResolutionAnchorProvider
private val resolutionAnchorProvider = ModuleCapability<ResolutionAnchorProvider>("ResolutionAnchorProvider")

val ModuleDescriptor.resolutionAnchorIfAny: ModuleDescriptor?
    get() = getCapability(resolutionAnchorProvider)?.getResolutionAnchor(this)
