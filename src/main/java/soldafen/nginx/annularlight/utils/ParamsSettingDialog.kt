/*
 * A centered popup for editing a hue and a saturation value. initPopupContent finds the views.
 * onCreate fills the two fields from hue and saturation and attaches watchers that parse and cap
 * whatever is typed. Confirm hands the current values to valueChangeListener and dismisses; cancel
 * only dismisses. Calling setHSI before the popup is built decides which values the fields start
 * with.
 */
package soldafen.nginx.annularlight.utils

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

import soldafen.nginx.annularlight.R

class ParamsSettingDialog(context: Context) : CenterPopupView(context){
    var tvCancel : TextView? = null
    var tvConfirm: TextView? = null
    var etValue1: EditText? = null
    var etValue2: EditText? = null

    /**
     * Typed values are capped at 360 for hue and 100 for saturation, and text that cannot be
     * parsed becomes 0.
     */
    var hue : Int = 0
    var saturation : Int = 0

    /**
     * With no listener set, confirm just dismisses.
     */
    var valueChangeListener: ValueChangeListener? = null

    override fun initPopupContent() {
        super.initPopupContent()
        tvCancel = findViewById(R.id.tv_cancel)
        tvConfirm = findViewById(R.id.tv_confirm)
        etValue1 = findViewById(R.id.et_value1)
        etValue2 = findViewById(R.id.et_value2)
    }

    override fun onCreate() {
        super.onCreate()
        etValue1?.let {
            it.setText(hue.toString())
            // The cursor is moved to the end of the prefilled text.
            it.setSelection(it.text?.length ?: 0)
        }
        etValue2?.let {
            it.setText(saturation.toString())
            it.setSelection(it.text?.length ?: 0)
        }

        etValue1?.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(newStr: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(newStr)) {
                    // An emptied field is rewritten to "0".
                    etValue1?.setText("0")
                    hue = 0
                } else {
                    // toIntOrNull gives 0 for text that is not a number or is too large for an
                    // Int. For example, typing "400" stores 360 and rewrites the field to "360".
                    hue = newStr.toString().toIntOrNull() ?: 0
                    if (hue > 360) {
                        hue = 360
                    }
                    // The watcher is removed while it rewrites the text, so its own setText does
                    // not call it again.
                    etValue1?.removeTextChangedListener(this)
                    etValue1?.setText(hue.toString())
                    etValue1?.setSelection(etValue1?.text?.length ?: 0)
                    etValue1?.addTextChangedListener(this)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        etValue2?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(newStr: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(newStr)) {
                    etValue2?.setText("0")
                    saturation = 0
                } else {
                    saturation = newStr.toString().toIntOrNull() ?: 0
                    if (saturation > 100) {
                        // For example, typing "150" leaves saturation at 100.
                        saturation = 100
                    }
                }
                // Here the rewrite runs for empty input as well as parsed input, with the watcher
                // detached in both cases.
                etValue2?.removeTextChangedListener(this)
                etValue2?.setText(saturation.toString())
                etValue2?.setSelection(etValue2?.text?.length ?: 0)
                etValue2?.addTextChangedListener(this)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        tvCancel?.setOnClickListener {
            dismiss()
        }
        // Edits have already changed hue and saturation, so cancel leaves those edited values in
        // the fields. Only confirm reports them.
        tvConfirm?.setOnClickListener {
            valueChangeListener?.onValueChanged(hue, saturation)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_params_setting
    }

    /**
     * Only the fields are updated; the text boxes show the new values when onCreate or show runs.
     */
    fun setHSI(hue: Int, saturation: Int) {
        this.hue = hue
        this.saturation = saturation
    }

    override fun show(): BasePopupView {
        // Before initPopupContent has run the views are still null, so these calls do nothing and
        // onCreate fills the fields instead.
        etValue1?.setText(hue.toString())
        etValue2?.setText(saturation.toString())
        return super.show()
    }

    interface ValueChangeListener {
        fun onValueChanged(hue: Int, saturation: Int)
    }
}
