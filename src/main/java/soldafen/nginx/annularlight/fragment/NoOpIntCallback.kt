package soldafen.nginx.annularlight.fragment

/**
 * 空操作的 `(Int) -> Unit` 回调单例。
 */
private object NoOpIntCallback : (Int) -> Unit {
    /**
     * Ignores the value, for callers that require a callback.
     */
    override fun invoke(p1: Int) = Unit
}
