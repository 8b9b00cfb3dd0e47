/*
 * A password field whose right-hand icon toggles between masked and plain text when tapped; the
 * flag lives in showPassword and setShowPassword applies it. It registers itself as its own focus
 * listener and TextWatcher, deletes characters from U+4E00 to U+9FFF after edits, and turns off
 * long-press and the text-selection action menu. setEditTextInputSpeChat adds optional filters
 * that drop spaces and listed punctuation and cap the length at 20.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import soldafen.nginx.annularlight.R;

/**
 * @Description 自定义EditText
 */
public class PasswordEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * Starts false, so the field opens masked with the pwd_off icon.
     */
    private boolean showPassword = false;
    private boolean hasFocus;
    private Drawable showDrawable;
    private Drawable hideDrawable;
    private TextChangedListener textChangedListener;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // A right drawable from the layout stands for the show icon; the hide icon is always
        // pwd_off.
        showDrawable = getCompoundDrawables()[2];
        if (showDrawable == null) {
            showDrawable = getResources().getDrawable(R.drawable.pwd_on, null);
        }
        hideDrawable = getResources().getDrawable(R.drawable.pwd_off, null);

        // 设置drawable边框
        showDrawable.setBounds(0, 0, showDrawable.getIntrinsicWidth(), showDrawable.getIntrinsicHeight());
        hideDrawable.setBounds(0, 0, hideDrawable.getIntrinsicWidth(), hideDrawable.getIntrinsicHeight());
        setShowPassword(showPassword);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
        disableCopyAndPaste();
    }

    /**
     * Wrapped in try so a failure while installing these listeners only prints a stack trace
     * instead of failing construction.
     */
    private void disableCopyAndPaste() {
        try {
            setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View arg0) {
                    return true;
                }
            });

            setLongClickable(false);
            // Every callback refuses, so the selection action mode with copy, cut and paste never
            // opens.
            setCustomSelectionActionModeCallback(new ActionMode.Callback() {

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
    }

    public TextChangedListener getTextChangedListener() {
        return textChangedListener;
    }

    public void setTextChangedListener(TextChangedListener textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {// 抬起
            if (getCompoundDrawables()[2] != null) {

                // The tap must land between the left edge of the right drawable area and the right
                // padding; width 600, total right padding 80 and plain right padding 20 accept x
                // strictly between 520 and 580.
                boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight())) && (event.getX() < (getWidth() - getPaddingRight()));
                if (isInnerWidth) {
                    showPassword = !showPassword;
                    setShowPassword(showPassword);
                }
            }
        }
        // The event still goes to the EditText so cursor and focus handling keep working.
        return super.onTouchEvent(event);
    }

    /**
     * 限制EditText输入空格和特殊字符
     */
    public void setEditTextInputSpeChat() {
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {

            // Only a source that is exactly one space is dropped; returning null keeps the input,
            // so a longer pasted chunk containing spaces passes this filter.
            if (source.equals(" ") || source.toString().contentEquals(" ")) {
                return "";
            }
            return null;
        };
        InputFilter filterPlus = (source, start, end, dest, dstart, dend) -> {
            String regex = "[`~!@#$%^&*()+=|{}':;',\\\\\\[\\].<>/?~！¥₱¢£€@#￥%……&*（）——+|{}【】‘；：”“’。，、？\\-\"]";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(source.toString());
            // Any listed character anywhere in the source rejects the whole chunk, e.g. pasting
            // ab#c inserts nothing.
            if (m.find()) return "";
            return null;
        };
        // Filters run in array order, and LengthFilter keeps at most 20 characters.
        setFilters(new InputFilter[]{filter, filterPlus, new InputFilter.LengthFilter(20)});
    }

    protected void setShowPassword(boolean isShow) {
        Log.d("bledebug", "setShowPassword isShow " + isShow);
        // The flag picks both the icon and the transformation, so the two change together.
        Drawable rightDrawable = isShow ? showDrawable : hideDrawable;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightDrawable, getCompoundDrawables()[3]);
        setTransformationMethod(isShow ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Moves the cursor to the end of the current text after the switch.
        setSelection(getText().length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Deletes characters in the range U+4E00 to U+9FFF from the edited text in place.
        if (s.length() > 0) {
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (!(c >= ('\u4e00') && c <= ('\u9fff'))) {
                } else {
                    s.delete(i, i + 1);
                }
            }
        }
    }

    public interface TextChangedListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }
}
