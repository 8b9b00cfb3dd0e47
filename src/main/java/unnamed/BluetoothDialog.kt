/*
 * Builds a configurable confirm dialog with a title, a message, up to two buttons and an optional
 * tip image chosen by language. Callers set fields through the setters. Then onCreateView inflates
 * the layout and runs initView and initEvent. initView reads the text, color and visibility fields
 * once, so later changes to those fields do not reach the shown views. initEvent wires each button
 * to run its listener and then dismiss when its flag is true.
 */
package unnamed

import com.blankj.utilcode.util.StringUtils

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * <pre>
 *     desc   : 自定义弹出框
 * </pre>
 */
class BluetoothDialog : AppDialog() {
    /**
     * Assigned in onCreateView before initView and initEvent use it; because it is lateinit,
     * reading it before inflation throws.
     */
    private lateinit var binding: BluetoothDialogBinding
    /**
     * 标题
     */
    private var title: String? = null
    /**
     * 标题颜色
     */
    private var titleTextColor: ColorStateList? = null
    /**
     * 消息文本
     */
    private var messageText: String? = null
    /**
     * 消息文本大小
     */
    private var messageTextSize: Float = 14f
    /**
     * 消息文本颜色
     */
    private var messageTextColor: ColorStateList? = null

    /* 否定按钮 */
    /**
     * 否定按钮文本
     */
    private var negativeButtonText: String? = null
    /**
     * 否定按钮文本颜色
     */
    private var negativeButtonTextColor: ColorStateList? = null
    /**
     * 是否按下否定按钮就取消该弹窗展示
     */
    private var negativeNeedDismiss: Boolean = true
    /**
     * 否定按钮点击事件
     */
    private var onNegativeButtonListener: NegativeClickListener? = null

    /* 肯定按钮 */
    /**
     * 肯定按钮文本
     */
    private var positiveButtonText: String? = null
    /**
     * 肯定按钮文本颜色
     */
    private var positiveButtonTextColor: ColorStateList? = null
    /**
     * 肯定按钮是否按下就取消该弹窗展示
     */
    private var positiveNeedDismiss: Boolean = true
    /**
     * 肯定按钮点击事件
     */
    private var onPositiveButtonListener: PositiveClickListener? = null

    /**
     * 是否只展示一个按钮
     */
    private var singleButton: Boolean = false

    /**
     * 弹窗图片提示是否展示
     */
    private var imgTipVisible: Boolean = false

    /**
     * Copies the stored fields onto the inflated views. Null or empty texts and null colors leave
     * the layout's own values. The message size is always written, in sp through
     * TextView.textSize, so the default gives 14sp.
     */
    private fun initView() {
        if (!title.isNullOrEmpty()) {
            binding.tvTitle.text = title
            // With a title, tvMessage's topToBottom points at tvTitle and topToTop is cleared; without one, topToBottom is
            // cleared and topToTop points at layoutContent. The params are assigned back so the change
            // takes effect.
            val layoutParams = binding.tvMessage.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToBottom = binding.tvTitle.id
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
            binding.tvMessage.layoutParams = layoutParams
        } else {
            binding.tvTitle.visibility = View.GONE
            val layoutParams = binding.tvMessage.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
            layoutParams.topToTop = binding.layoutContent.id
            binding.tvMessage.layoutParams = layoutParams
        }
        if (titleTextColor != null) binding.tvTitle.setTextColor(titleTextColor)
        if (!messageText.isNullOrEmpty()) binding.tvMessage.text = messageText
        if (messageTextColor != null) binding.tvMessage.setTextColor(messageTextColor)
        binding.tvMessage.textSize = messageTextSize
        if (!positiveButtonText.isNullOrEmpty()) {
            binding.btnPositive.text = positiveButtonText
        }
        if (!negativeButtonText.isNullOrEmpty()) {
            binding.btnNegative.text = negativeButtonText
        }
        if (positiveButtonTextColor != null) binding.btnPositive.setTextColor(positiveButtonTextColor)
        if (negativeButtonTextColor != null) binding.btnNegative.setTextColor(negativeButtonTextColor)
        // This only hides the negative button and the divider. With false, their visibility stays
        // as the layout sets it, because nothing here makes them visible.
        if (singleButton) {
            binding.btnNegative.visibility = View.GONE
            binding.viewDivider.visibility = View.GONE
        }
        // Comes after the title step; tvTitle is shown only when a title is set and imgTipVisible is false.
        if (imgTipVisible){
            binding.tvTitle.visibility = View.GONE
            binding.layoutImgTip.visibility = View.VISIBLE
        }else{
            if (!title.isNullOrEmpty()) binding.tvTitle.visibility = View.VISIBLE
            binding.layoutImgTip.visibility = View.GONE
        }
        // 根据语言设置提示图片
        val language_local: String? = LanguageProvider.getLanguageLocal(context)
        // Branches are tried in order and the first match picks the image. Each test mixes
        // case-insensitive equals with case-sensitive contains. So "zh-TW" matches the first
        // branch through contains("zh"). "pt-BR" matches no branch and reaches the last one, which
        // sets the same resource as the English branch.
        if (null != language_local && "" !== language_local) {
            if (language_local.equals("zh-CN", ignoreCase = true) || language_local.equals(
                    "zh-cn",
                    ignoreCase = true
                ) || language_local.contains("zh")
            ) {
                binding.ivImgTip.setImageResource(2131624301)
            } else if (language_local.equals("fr-FR", ignoreCase = true) || language_local.equals(
                    "fr-fr",
                    ignoreCase = true
                ) || language_local.contains("fr")
            ) {
                binding.ivImgTip.setImageResource(2131624296)
            } else if (language_local.equals("en", ignoreCase = true) || language_local.equals(
                    "en-US",
                    ignoreCase = true
                ) || language_local.equals("en-us", ignoreCase = true) || language_local.contains(
                    "en"
                )
            ) {
                binding.ivImgTip.setImageResource(2131624295)
            } else if (language_local.equals("nl-NL", ignoreCase = true)
                || language_local.equals("nl-nl", ignoreCase = true)
                || language_local.contains("nl")
            ) {
                binding.ivImgTip.setImageResource(2131624299)
            } else if (language_local.equals("es-ES", ignoreCase = true) || language_local.equals(
                    "es-es",
                    ignoreCase = true
                ) || language_local.contains("es")
            ) {
                binding.ivImgTip.setImageResource(2131624300)
            } else if (language_local.equals("it-IT", ignoreCase = true) || language_local.equals(
                    "it_IT",
                    ignoreCase = true
                ) || language_local.equals("it_it", ignoreCase = true) || language_local.contains(
                    "it"
                )
            ) {
                binding.ivImgTip.setImageResource(2131624297)
            } else if (language_local.equals("ja-JP", ignoreCase = true) || language_local.equals(
                    "ja-jp",
                    ignoreCase = true
                ) || language_local.contains("ja")
            ) {
                binding.ivImgTip.setImageResource(2131624298)
            } else if (language_local.equals("de-DE", ignoreCase = true) || language_local.equals(
                    "de-de",
                    ignoreCase = true
                ) || language_local.contains("de")
            ) {
                binding.ivImgTip.setImageResource(2131624294)
            } else {
                binding.ivImgTip.setImageResource(2131624295)
            }
        }
    }

    /**
     * Each button runs its listener first, if one is set, then dismisses only when its
     * need-dismiss flag is true. With a null listener the click still dismisses under the default
     * true flag. The listeners and flags are read at click time, so setting them after the view
     * exists still takes effect, unlike the button texts.
     */
    private fun initEvent() {
        binding.btnNegative.setOnClickListener(View.OnClickListener { v: View? ->
            if (onNegativeButtonListener != null) {
                onNegativeButtonListener!!.onClick()
            }
            if (negativeNeedDismiss) {
                dismiss()
            }
        })
        binding.btnPositive.setOnClickListener(View.OnClickListener { v: View? ->
            if (onPositiveButtonListener != null) {
                onPositiveButtonListener!!.onClick()
            }
            if (positiveNeedDismiss) {
                dismiss()
            }
        })
    }

    /**
     * The !! calls throw if the dialog or its window is null at this point. The no-title feature
     * is requested before the layout is inflated, since Android accepts requestFeature only before
     * the window's content is set.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val window = dialog!!.window!!
        //设置无标题
        window.requestFeature(Window.FEATURE_NO_TITLE)

        //加载布局文件
        binding = BluetoothDialogBinding.inflate(inflater, container, false)

        // This must follow inflation because it writes through binding; every setter that affects
        // views has to be called before this point.
        initView()
        initEvent()

        return binding.root
    }

    /**
     * The title is stored only. A null or empty title hides tvTitle and anchors tvMessage to
     * layoutContent once the view is built.
     */
    fun setTitle(title: String?) {
        this.title = title
    }

    fun setMessageText(messageText: String?) {
        this.messageText = messageText
    }

    /**
     * Sets the text and the listener together and leaves any color set earlier in place. A null or
     * empty text keeps the layout's label, and a null listener leaves clicks doing only the
     * dismiss step.
     */
    fun setOnNegativeButtonListener(
        negativeButtonText: String?,
        onNegativeButtonListener: NegativeClickListener?,
    ) {
        this.negativeButtonText = negativeButtonText
        this.onNegativeButtonListener = onNegativeButtonListener
    }

    fun setOnPositiveButtonListener(
        positiveButtonText: String?,
        onPositiveButtonListener: PositiveClickListener?,
    ) {
        this.positiveButtonText = positiveButtonText
        this.onPositiveButtonListener = onPositiveButtonListener
    }

    /**
     * The string is resolved right away through StringUtils, not when the view is built.
     */
    fun setTitle(@StringRes title: Int) {
        this.title = StringUtils.getString(title)
    }

    fun setMessageText(@StringRes messageText: Int) {
        this.messageText = StringUtils.getString(messageText)
    }

    /**
     * Delegates to the String overload after lookup, so the same null or empty rules apply and the
     * label is fixed at call time.
     */
    fun setOnNegativeButtonListener(
        @StringRes negativeButtonText: Int,
        onNegativeButtonListener: NegativeClickListener?,
    ) {
        setOnNegativeButtonListener(StringUtils.getString(negativeButtonText), onNegativeButtonListener)
    }

    fun setOnPositiveButtonListener(
        @StringRes positiveButtonText: Int,
        onPositiveButtonListener: PositiveClickListener?,
    ) {
        setOnPositiveButtonListener(StringUtils.getString(positiveButtonText), onPositiveButtonListener)
    }

    /**
     * ColorStateList.valueOf gives one color for every state, so pressed or disabled buttons show
     * the same color.
     */
    fun setOnNegativeButtonListener(
        negativeButtonText: String?, @ColorInt negativeButtonTextColor: Int,
        onNegativeButtonListener: NegativeClickListener?,
    ) {
        this.negativeButtonText = negativeButtonText
        this.negativeButtonTextColor = ColorStateList.valueOf(negativeButtonTextColor)
        this.onNegativeButtonListener = onNegativeButtonListener
    }

    fun setOnPositiveButtonListener(
        positiveButtonText: String?, @ColorInt positiveButtonTextColor: Int,
        onPositiveButtonListener: PositiveClickListener?,
    ) {
        this.positiveButtonText = positiveButtonText
        this.positiveButtonTextColor = ColorStateList.valueOf(positiveButtonTextColor)
        this.onPositiveButtonListener = onPositiveButtonListener
    }

    fun setOnNegativeButtonListener(
        @StringRes negativeButtonText: Int,
        @ColorInt negativeButtonTextColor: Int,
        onNegativeButtonListener: NegativeClickListener?,
    ) {
        setOnNegativeButtonListener(
            StringUtils.getString(negativeButtonText),
            negativeButtonTextColor,
            onNegativeButtonListener
        )
    }

    fun setOnPositiveButtonListener(
        @StringRes positiveButtonText: Int,
        @ColorInt positiveButtonTextColor: Int,
        onPositiveButtonListener: PositiveClickListener?,
    ) {
        setOnPositiveButtonListener(
            StringUtils.getString(positiveButtonText),
            positiveButtonTextColor,
            onPositiveButtonListener
        )
    }

    fun isNegativeNeedDismiss(): Boolean {
        return negativeNeedDismiss
    }

    fun isPositiveNeedDismiss(): Boolean {
        return positiveNeedDismiss
    }

    /**
     * True hides tvTitle even when a title is set, and shows layoutImgTip. False shows the title
     * only if one exists.
     */
    fun setImgTipVisibile(visibile: Boolean) {
        imgTipVisible = visibile
    }

    fun setMessageTextColor(@ColorInt messageTextColor: Int) {
        this.messageTextColor = ColorStateList.valueOf(messageTextColor)
    }

    /**
     * This value overrides any size from the layout, because initView writes it unconditionally.
     */
    fun setMessageTextSize(messageTextSize: Float) {
        this.messageTextSize = messageTextSize
    }

    fun setNegativeNeedDismiss(negativeNeedDismiss: Boolean) {
        this.negativeNeedDismiss = negativeNeedDismiss
    }

    fun setPositiveNeedDismiss(positiveNeedDismiss: Boolean) {
        this.positiveNeedDismiss = positiveNeedDismiss
    }

    fun setSingleButton(singleButton: Boolean) {
        this.singleButton = singleButton
    }

    fun setTitleTextColor(@ColorInt titleTextColor: Int) {
        this.titleTextColor = ColorStateList.valueOf(titleTextColor)
    }

    companion object
}
