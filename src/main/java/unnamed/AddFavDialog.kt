/*
 * Shows a full-screen dialog with a text field, a clear icon, a close control and a confirm
 * control, used to enter or rename a name. onCreateView inflates the binding, pre-fills firstName
 * and wires the listeners, and onStart then sizes the window and sets its backdrop. Confirming
 * copies the text into finalName and calls onRenameListener, but the dialog does not close itself.
 * Set firstName before the view is created, and set the title properties only after it, because
 * their setters write into the binding.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ToastUtils
import soldafen.nginx.annularlight.R

/**
 * 表单弹窗
 */
class AddFavDialog : DialogFragment() {
    /**
     * Created in onCreateView; any use before then, including the title setters, throws because it
     * is lateinit.
     */
    private lateinit var binding: GuidelineEditBinding

    /**
     * Built only once, on the first onStart, so later onStart calls reuse the same drawable.
     */
    private var backgroundDrawable: Drawable? = null // 背景图

    // 标题
    var dialogTitle: String? = null
        set(value) {
            field = value
            binding.actionView?.text = value
        }

    /**
     * A value of 0 means no resource, so the setter leaves the shown title unchanged.
     */
    var dialogTitleResId = 0
        set(value) {
            field = value
            if (value != 0) {
                binding.actionView?.setText(value)
            }
        }

    /**
     * Called on each accepted confirm; the listener reads finalName to get the entered text.
     */
    var onRenameListener: OnRenameListener? = null
    /**
     * Read only once, in initView; null, empty or whitespace-only values leave the field empty.
     */
    var firstName: String? = null // 首个数据
    /**
     * Null until the first accepted confirm, and overwritten by each later one.
     */
    var finalName: String? = null
        private set

    /**
     * A value of 0 or less turns the limit off. With a limit of 10, a 12-character text shows a
     * toast on every edit, and confirm is refused.
     */
    var limitNumber = 0


    private fun fillTheInterface() {
        // The dialog and its window exist by onStart; if either is missing, the !! throws.
        val window = dialog!!.window!!
        // Turns off the system dimming, so the only backdrop is the drawable set below.
        window.setDimAmount(0.0f)
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        if (backgroundDrawable == null) {
            // 半透明黑色背景
            backgroundDrawable =
                ColorDrawable(0xB4000000.toInt())
        }
        window.setBackgroundDrawable(backgroundDrawable)
    }

    /**
     * 初始化事件
     */
    @SuppressLint("SetTextI18n")
    private fun initEvent() {
        // 文本变化处理
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(s: Editable) {
                // 如果限制了输入的长度，则计算已经输入的字数
                if (limitNumber > 0) {
                    if (s.length > limitNumber) {
                        // Only warns; the extra characters stay in the field until confirm refuses
                        // them.
                        ToastUtils.showShort(R.string.f_tl, limitNumber)
                    }
                }
                if (s.isNullOrEmpty()) {
                    binding.iconView.visibility = View.GONE
                } else {
                    // Text made only of spaces or control characters, such as "   ", hides the
                    // clear icon just like empty text.
                    if (s.toString().trim { it <= ' ' }.isNotEmpty()){
                        binding.iconView.visibility = View.VISIBLE
                    }else{
                        binding.iconView.visibility = View.GONE
                    }
                }

            }
        })
        // 清除内容
        binding.iconView.setOnClickListener { binding.inputField.setText("") }
        // 关闭弹窗
        binding.titleView.setOnClickListener { dismiss() }
        // 确定
        binding.subtitleView.setOnClickListener {
            // 如果限制了输入的长度，则计算已经输入的字数
            if (limitNumber > 0) {
                val number: Int = binding.inputField.text.length
                if (number > limitNumber) {
                    ToastUtils.showShort(R.string.f_tl, limitNumber)
                    // Leaves finalName unchanged, does not call the listener and keeps the dialog
                    // open.
                    return@setOnClickListener
                }
            }
            finalName = binding.inputField.text.toString()
            // The dialog stays open after this call, so closing it is left to the listener.
            onRenameListener?.onRename()
        }
    }


    /**
     * 初始化，填入默认名称
     */
    private fun initView() {
        // 如果传了默认值就填充它
        if (firstName != null && firstName!!.trim { it <= ' ' }
                .isNotEmpty()
        ) {
            binding.inputField.setText(firstName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 移除标题栏
        val window = dialog!!.window!!
        // requestFeature has to run before any content is added to the window, which is why it
        // comes first here.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        // 弹窗布局
        binding = GuidelineEditBinding.inflate(inflater, container, false)

        // Runs before initEvent, so the pre-filled text does not reach the watcher, and the clear
        // icon keeps its visibility from the layout.
        initView() // 初始化

        initEvent() // 初始化事件

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, when the dialog window is ready for layout and background
        // changes.
        fillTheInterface()
    }

    companion object
}
