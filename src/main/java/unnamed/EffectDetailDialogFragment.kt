package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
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
import soldafen.nginx.annularlight.entity.zy.GM16RealtimeBean

/**
 * Full-screen, transparent dialog that shows one saved light effect. Each action button calls its
 * listener and then closes the dialog.
 */
class EffectDetailDialogFragment : DialogFragment() {
    private var backgroundDrawable: Drawable? = null

    private var binding: FragmentSettingsBinding? = null

    private var realtimeData: GM16RealtimeBean? = null

    private var effect: UserLightEffect? = null

    private var onDeleteListener: DeleteCallback? = null

    private var onInvokeListener: InvokeListener? = null

    private var onRenameListener: OnRenameListener? = null


    /**
     * The window size and background only take effect once the dialog is shown, so this runs from
     * onStart rather than onCreateView.
     */
    private fun fillTheInterface() {
        dialog!!.window!!.let {
            it.setDimAmount(0F)

            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

            if (backgroundDrawable == null) {
                backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
            }
            it.setBackgroundDrawable(backgroundDrawable)
        }
    }

    private fun initEvent() {
        binding!!.let {
            it.imageFirst.setOnClickListener {
                onDeleteListener?.onDelete()

                dismiss()
            }
            it.textStatus.setOnClickListener {
                onInvokeListener?.onInvoke()

                dismiss()
            }
            it.imageThird.setOnClickListener {
                onRenameListener?.onRename()

                dismiss()
            }
            // Tapping the backdrop closes the dialog without calling any listener.
            it.layoutContainer.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun initView() {
        // If setData was not called before the view is created, the fields are left at their
        // layout defaults.
        effect?.let {
            binding!!.let { view ->
                view.textExtraA.text = it.collectName

                view.textSubtitle.text = TimeUtils.date2String(Date(it.dataTime))

                realtimeData?.let { bean ->
                    view.textExtraC.text = String.format("%d°", bean.angle)

                    // Direction 0 is shown as clockwise and every other value as
                    // counter-clockwise. Mode 1 is shown as static and every other value as
                    // dynamic.
                    view.textUnit.text = if (bean.direction == 0) getString(R.string.cw_text) else getString(R.string.ccw_text)

                    view.textNote.text = getString(if (bean.mode == 1) R.string.static_text else R.string.dynamic_text)

                    view.textExtraE.text = TimeFormatter.getSafeTime(bean.time.toLong())

                    view.textDetail.text = bean.loopTimes.toString()
                }
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title feature must be requested before any content is added to the window, so this
        // line comes before inflation.
        dialog!!.let { it.window!!.requestFeature(Window.FEATURE_NO_TITLE) }

        binding = FragmentSettingsBinding.inflate(inflater, container, false)

        initView()

        initEvent()

        return binding!!.root
    }

    override fun onStart() {
        super.onStart()

        fillTheInterface()
    }


    /**
     * Call this before the dialog is shown, because initView reads these fields only once.
     */
    fun setData(data: UserLightEffect) {
        effect = data

        realtimeData = GsonUtils.fromJson(data.effectString, GM16RealtimeBean::class.java)
    }

    fun setOnDeleteListener(delete: DeleteCallback?) {
        onDeleteListener = delete
    }

    fun setOnInvokeListener(invoke: InvokeListener?) {
        onInvokeListener = invoke
    }

    fun setOnRenameListener(rename: OnRenameListener?) {
        onRenameListener = rename
    }
}
