/*
 * Suspends for 100 ms, then asks aiAssistantBottomDialog to notify light online status, doing
 * nothing when that dialog is null.
 */
package soldafen.nginx.annularlight.fragment

import kotlinx.coroutines.delay

/** `notifyLightOnlineAfterDelay` - 延迟后通知灯具在线状态 */
private suspend fun SceneFragment.notifyLightOnlineAfterDelay() {
    delay(100)
    aiAssistantBottomDialog?.notifyLightOnlineStatus()
}
