package unnamed

private val resolutionAnchorProvider = ModuleCapability<ResolutionAnchorProvider>("ResolutionAnchorProvider")

/**
 * Null when the module lacks the capability or the provider returns none.
 */
val ModuleDescriptor.resolutionAnchorIfAny: ModuleDescriptor?
    get() = getCapability(resolutionAnchorProvider)?.getResolutionAnchor(this)
