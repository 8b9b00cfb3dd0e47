/*
 * Centered popup that shows R.layout.connecting_dialog while connecting. It calls a registered
 * DismissListener only when it closes by some other route than dismissByCode, such as the user.
 */
package soldafen.nginx.annularlight.ui

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import soldafen.nginx.annularlight.R

/**
 * 连接时的弹窗
 * */
class ConnectingDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.connecting_dialog
    }

    private var dismissListener: DismissListener? = null

    private var dismissedByCode = false

    fun setOnDismissListener(onDismissListener: DismissListener) {
        this.dismissListener = onDismissListener
    }

    fun dismissByCode() {
        // The flag must be set before dismiss() so onDismiss sees it. It is never reset, so any
        // later dismissal of this instance also skips the listener.
        dismissedByCode = true
        dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        if (!dismissedByCode) {
            dismissListener?.onDismiss()
        }
    }

    interface DismissListener {
        fun onDismiss()
    }

}
