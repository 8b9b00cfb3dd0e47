/*
 * After a scene command reports state, ends loading and opens the RGB control fragment with the
 * bundle, at most once per shared boolean ref.
 */
package soldafen.nginx.annularlight.viewmodel

import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import kotlin.jvm.internal.Ref
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment
import unnamed.BleDeviceControl

class SceneStartCallback(private val ref: Ref.BooleanRef, private val model: SceneViewModel, private val bundle: Bundle) : BleDeviceControl.BleCallback {

    override fun callback(state: Int) {
        if (ref.element) {
            // Cleared first, so later state callbacks sharing this ref skip navigation; state
            // itself is never read.
            ref.element = false
            model.loadingEvent.value = false
            model.startContainerActivity(RgbMainContrlFragment::class.java.canonicalName, bundle)
        }
    }

    override fun onNotify(device: BleDevice?,bs: ByteArray?) {
    }

    override fun sendOver() {
        LogUtils.e("场景 8C指令发送完成")
    }
}
