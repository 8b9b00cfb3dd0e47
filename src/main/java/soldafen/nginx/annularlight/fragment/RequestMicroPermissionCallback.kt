/*
 * When microphone permission is granted, this switches the fragment's AI state to RECORD_UNINPUT.
 * When it is refused, it shows a short toast from a string resource.
 */
package soldafen.nginx.annularlight.fragment

import com.blankj.utilcode.util.ToastUtils

internal class RequestMicroPermissionCallback(private val fragment: SceneFragment) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            fragment.setAiOutSideState(SceneFragment.AiOutSideState.RECORD_UNINPUT)
        } else {
            ToastUtils.showShort(2131756585)
        }
    }
}
