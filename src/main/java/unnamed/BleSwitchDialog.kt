/*
 * Two-button dialog fragment: callers set title, message, button texts, colours, listeners and
 * flags through the setters, then onCreateView inflates the binding, copies that state onto the
 * views in initView and wires the clicks in initEvent. The fields are read only once, when the
 * view is created, so setters called after that do not change what is shown. The resource-id
 * overloads resolve strings with StringUtils and pass them to the String overloads. The colour
 * overloads also wrap the colour in a ColorStateList.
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

class BleSwitchDialog : BaseDialogFragment() {
    /**
     * Assigned in onCreateView before initView and initEvent run, since both read it.
     */
    private lateinit var binding: GuidelineLayoutBinding4

    private var title: String? = null
    private var titleColor: ColorStateList? = null
    private var messageText: String? = null
    private var messageTextColor: ColorStateList? = null
    /**
     * Applied unconditionally in initView, so this default is used when setMessageTextSize is
     * never called; the Kotlin textSize setter treats the value as sp.
     */
    private var messageTextSize = 14f
    private var positiveButtonText: String? = null
    private var positiveButtonTextColor: ColorStateList? = null
    private var negativeButtonText: String? = null
    private var negativeButtonTextColor: ColorStateList? = null
    /**
     * Both listeners may stay null; the click handlers then only apply the dismiss flags.
     */
    private var onNegativeButtonListener: NegativeClickListener? = null
    private var onPositiveButtonListener: PositiveClickListener? = null
    private var imgTipVisible = false

    /**
     * When true, initView hides subtitleText and separator, so only positiveButton is left to
     * click.
     */
    private var singleButton = false
    /**
     * Both dismiss flags default to true, so a click closes the dialog unless the matching setter
     * turns this off.
     */
    private var negativeNeedDismiss = true
    private var positiveNeedDismiss = true

    private fun initEvent() {
        // subtitleText acts as the negative button: its listener runs first and the dialog is
        // dismissed afterwards, so the listener still sees the dialog open.
        binding.subtitleText.setOnClickListener {
            if (this.onNegativeButtonListener != null) this.onNegativeButtonListener!!.onClick()
            if (this.negativeNeedDismiss) this.dismiss()
        }
        // Same order as the negative button: listener first, then dismissal if positiveNeedDismiss
        // is set.
        binding.positiveButton.setOnClickListener {
            if (this.onPositiveButtonListener != null) onPositiveButtonListener!!.onClick()
            if (this.positiveNeedDismiss) this.dismiss()
        }
    }

    private fun initView() {
        // With a non-empty title, titleText is re-anchored below labelText; -1 is
        // ConstraintLayout's UNSET value and clears the competing top-to-top constraint.
        if (title != null && title!!.isNotEmpty()) {
            binding.labelText.text = title
            val layoutParams = binding.titleText.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToBottom = binding.labelText.id
            layoutParams.topToTop = -1
            // Reassigning layoutParams makes the view request a new layout pass with the changed
            // constraints.
            binding.titleText.layoutParams = layoutParams
        } else {
            // Without a title, labelText is hidden and titleText's top is pinned to
            // contentLayout's top instead.
            binding.labelText.visibility = View.GONE
            val layoutParams = binding.titleText.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToBottom = -1
            layoutParams.topToTop = binding.contentLayout.id
            binding.titleText.layoutParams = layoutParams
        }
        if (titleColor != null) {
            binding.labelText.setTextColor(titleColor)
        }
        // A null or empty message or button text leaves whatever text the inflated layout already
        // holds.
        if (messageText != null && messageText!!.isNotEmpty()) {
            binding.titleText.text = messageText
        }
        if (messageTextColor != null) {
            binding.titleText.setTextColor(messageTextColor)
        }
        binding.titleText.textSize = messageTextSize
        if (positiveButtonText != null && positiveButtonText!!.isNotEmpty()) {
            binding.positiveButton.text = positiveButtonText
        }
        if (negativeButtonText != null && negativeButtonText!!.isNotEmpty()) {
            binding.subtitleText.text = negativeButtonText
        }
        if (positiveButtonTextColor != null) {
            binding.positiveButton.setTextColor(positiveButtonTextColor)
        }
        if (negativeButtonTextColor != null) {
            binding.subtitleText.setTextColor(negativeButtonTextColor)
        }
        // This only hides views; when singleButton is false their visibility comes from the
        // layout.
        if (singleButton) {
            binding.subtitleText.visibility = View.GONE
            binding.separator.visibility = View.GONE
        }
        // Runs last, so it sets labelText's visibility whatever the title branch chose: with
        // imgTipVisible false, labelText is made visible even when no title was set.
        if (imgTipVisible) {
            binding.labelText.visibility = View.GONE
            binding.imageView.visibility = View.VISIBLE
        } else {
            binding.labelText.visibility = View.VISIBLE
            binding.imageView.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        // dialog!! and window!! throw if there is no dialog window; FEATURE_NO_TITLE has to be
        // requested before the window's content is set.
        val window = dialog!!.window
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        binding = GuidelineLayoutBinding4.inflate(inflater, container, false)
        initView()
        initEvent()
        return binding.root
    }

    fun setMessageText(text: String?) {
        messageText = text
    }

    fun setOnNegativeButtonListener(text: String?, listener: NegativeClickListener?) {
        negativeButtonText = text
        onNegativeButtonListener = listener
    }

    fun setOnPositiveButtonListener(text: String?, listener: PositiveClickListener?) {
        positiveButtonText = text
        onPositiveButtonListener = listener
    }

    fun setTitle(text: String?) {
        title = text
    }

    fun setMessageText(@StringRes resId: Int) {
        messageText = StringUtils.getString(resId)
    }

    fun setTitle(@StringRes resId: Int) {
        title = StringUtils.getString(resId)
    }

    fun setOnNegativeButtonListener(@StringRes resId: Int, listener: NegativeClickListener?) {
        setOnNegativeButtonListener(StringUtils.getString(resId), listener)
    }

    fun setOnPositiveButtonListener(@StringRes resId: Int, listener: PositiveClickListener?) {
        setOnPositiveButtonListener(StringUtils.getString(resId), listener)
    }

    /**
     * ColorStateList.valueOf gives one colour for every state of the button.
     */
    fun setOnNegativeButtonListener(text: String?, @ColorInt color: Int, listener: NegativeClickListener?) {
        negativeButtonText = text
        negativeButtonTextColor = ColorStateList.valueOf(color)
        onNegativeButtonListener = listener
    }

    fun setOnPositiveButtonListener(text: String?, @ColorInt color: Int, listener: PositiveClickListener?) {
        positiveButtonText = text
        positiveButtonTextColor = ColorStateList.valueOf(color)
        onPositiveButtonListener = listener
    }

    fun setOnNegativeButtonListener(@StringRes resId: Int, @ColorInt color: Int, listener: NegativeClickListener?) {
        setOnNegativeButtonListener(StringUtils.getString(resId), color, listener)
    }

    fun setOnPositiveButtonListener(@StringRes resId: Int, @ColorInt color: Int, listener: PositiveClickListener?) {
        setOnPositiveButtonListener(StringUtils.getString(resId), color, listener)
    }

    fun isNegativeNeedDismiss(): Boolean {
        return this.negativeNeedDismiss
    }

    fun isPositiveNeedDismiss(): Boolean {
        return this.positiveNeedDismiss
    }

    /**
     * Chooses between imageView and labelText in the last block of initView.
     */
    fun setImgTipVisibile(visible: Boolean) {
        imgTipVisible = visible
    }

    fun setMessageTextColor(@ColorInt color: Int) {
        messageTextColor = ColorStateList.valueOf(color)
    }

    /**
     * Interpreted as sp; for example, 16f shows the message larger than the 14f default.
     */
    fun setMessageTextSize(size: Float) {
        messageTextSize = size
    }

    fun setNegativeNeedDismiss(needDismiss: Boolean) {
        negativeNeedDismiss = needDismiss
    }

    fun setPositiveNeedDismiss(needDismiss: Boolean) {
        positiveNeedDismiss = needDismiss
    }

    fun setSingleButton(single: Boolean) {
        singleButton = single
    }

    fun setTitleTextColor(@ColorInt color: Int) {
        titleColor = ColorStateList.valueOf(color)
    }

    companion object
}
