/*
 * Shows a stored light effect whose effectString holds a timelapse program as JSON, in a
 * full-screen, transparent dialog. setData keeps the effect and parses the JSON into a bean.
 * onCreateView then writes the name, save time and program values into the layout and wires its
 * clickable views to the delete, invoke and rename listeners. All state lives in fields that are
 * not saved, so a dialog recreated by the system shows only the layout's own texts, and its
 * buttons only close it.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import java.util.Date
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.zy.GM16TimelapseBean

/**
 * One saved GM16 timelapse program (as EffectDetailDialogFragment shows a realtime one): its name,
 * date, angle, direction, shutter, frame interval and shots; each action calls its listener and
 * closes the dialog.
 */
class TimelapseFavoritesDialog : DialogFragment() {
    private var binding: FragmentSettingsBinding? = null
    private var effect: UserLightEffect? = null
    private var timelapseData: GM16TimelapseBean? = null
    private var onDeleteListener: DeleteCallback? = null
    private var onInvokeListener: InvokeListener? = null
    private var onRenameListener: RenameListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requestFeature works only before the window has content. That holds here, because
        // DialogFragment attaches the returned view later. Removing the title feature lets the
        // layout take the whole dialog.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        val view = FragmentSettingsBinding.inflate(inflater, container, false)
        binding = view
        effect?.let {
            view.textExtraA.text = it.collectName
            view.textSubtitle.text = TimeUtils.date2String(Date(it.dataTime))
        }
        timelapseData?.let { bean ->
            view.textExtraC.text = String.format("%d°", bean.angle)
            // For example, an angle of 90 shows as 90°. A direction of 0 picks cw_text, and any
            // other value picks ccw_text.
            view.textUnit.text = getString(if (bean.direction == 0) R.string.cw_text else R.string.ccw_text)
            view.textValue.setText(R.string.fav_shutter_speed)
            // A shutter speed of 1 or less shows the literal CAM instead of a formatted time.
            view.textNote.text = if (bean.shutterSpeed <= 1) "CAM" else TimeFormatter.getSafeTime(bean.shutterSpeed)
            view.textExtraB.setText(R.string.fav_frame_interval)
            view.textExtraE.text = TimeFormatter.getSafeTime(bean.frameTime)
            view.textExtraD.setText(R.string.fav_frames)
            view.textDetail.text = bean.numOfShots.toString()
        }
        view.imageFirst.setOnClickListener {
            onDeleteListener?.onDelete()
            dismiss()
        }
        view.textStatus.setOnClickListener {
            onInvokeListener?.onInvoke()
            dismiss()
        }
        view.imageThird.setOnClickListener {
            onRenameListener?.onRename()
            dismiss()
        }
        // These two only close the dialog and call no listener.
        view.imageSecond.setOnClickListener { dismiss() }
        view.layoutContainer.setOnClickListener { dismiss() }
        return view.root
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.let {
            // No dim and a transparent background, with the window stretched to the full screen.
            // This leaves no outside area to tap, so closing on a tap depends on the click
            // listeners set in onCreateView.
            it.setDimAmount(0F)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /** Call before the dialog is shown: the view reads these once. */
    fun setData(data: UserLightEffect) {
        effect = data
        timelapseData = GsonUtils.fromJson(data.effectString, GM16TimelapseBean::class.java)
    }

    fun setOnDeleteListener(delete: DeleteCallback?) {
        onDeleteListener = delete
    }

    fun setOnInvokeListener(invoke: InvokeListener?) {
        onInvokeListener = invoke
    }

    fun setOnRenameListener(rename: RenameListener?) {
        onRenameListener = rename
    }
}
