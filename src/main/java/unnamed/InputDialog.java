/*
 * Builds a configurable dialog that either collects a short text or number or shows a message with
 * one or two buttons, depending on a layout variant number. Callers store strings and listeners
 * through the setters before the first show; show calls the platform show, which runs onCreate,
 * and onCreate finds the views, applies the variant in initView, copies the stored strings in
 * initData, wires listeners in initEvent and sets typefaces in initInter. The yes listener
 * receives the typed text and the no listener only the click.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import soldafen.nginx.annularlight.R;

import soldafen.nginx.annularlight.ui.view.AddAndSubEditText;

public class InputDialog extends Dialog {

    private Context context;
    private AddAndSubEditText et_input;
    private TextView tv_title;
    private TextView tv_count;
    private TextView tv_only_count;
    private String title;
    private String message;
    private String yesText;
    private String noText;
    private String editText;
    private String editHint;
    private String count;
    private String onlyCount;
    private OnYesClickListener yesListener;
    private OnNoClickListener noListener;
    private boolean isRGB = false;
    private RelativeLayout input_layout;
    private RelativeLayout edit_layout;
    private TextView btn_yes;
    private TextView btn_no;

    /**
     * 1 switches the input to digits with at most three characters; any other value keeps the
     * default filters.
     */
    private int mNumberMode;    //数字模式
    /**
     * Selects which views initView shows; values outside 0 to 6 leave the layout as inflated.
     */
    private int mDialogType;

    /**
     * @param dialogType layout variant, 0 to 6; 0 shows the text input
     * @param numberMode 1 limits the input to three digits
     */
    public InputDialog(Context context, int dialogType, int numberMode) {
        // The second argument is the theme resource for the dialog window.
        super(context, 2131820844);
        this.context = context;
        this.mDialogType = dialogType;
        mNumberMode = numberMode;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initEvent() {

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the input is shown, an entry that is empty after trimming is ignored,
                // otherwise the untrimmed text is passed on; with the input hidden the listener
                // always fires with whatever text the field holds.
                if (et_input.getVisibility() == View.VISIBLE) {
                    String content = et_input.getText().toString().trim();
                    if (content != null && content.length() > 0) {
                        if (yesListener != null) {
                            yesListener.onYesClick(et_input.getText().toString());
                        }
                    }
                } else {
                    if (yesListener != null) {
                        yesListener.onYesClick(et_input.getText().toString());
                    }
                }

            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noListener != null) {
                    noListener.onNoClick();
                }
            }
        });

        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The clear icon is shown only while there is text.
                if (editable.toString() != null && editable.toString().length() > 0) {
                    et_input.setDrawableRightVisible(true);
                } else {
                    et_input.setDrawableRightVisible(false);
                }

                // In RGB mode the yes button is dimmed to 0.4 unless the text is an integer from 0
                // to 255, so "128" keeps it at 1.0 and "300" dims it; only the alpha changes, and
                // the yes click path does not consult this range.
                if (isRGB) {
                    if (editable.toString() != null && editable.toString().length() > 0
                            && Integer.parseInt(editable.toString()) >= 0 && Integer.parseInt(editable.toString()) <= 255) {
                        btn_yes.setAlpha(1.0f);
                    } else {
                        btn_yes.setAlpha(0.4f);
                    }
                }
            }
        });

        // Touching the right drawable clears the input
        et_input.setOnTouchListener((v, event) -> {
            // Index 2 of the compound drawables is the right-hand one; without it the touch is
            // left alone.
            Drawable drawableRight = et_input.getCompoundDrawables()[2];
            if (drawableRight == null) {
                return false;
            }
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            // A release counts as on the icon when x lies past the width minus right padding minus
            // icon width: with width 600, padding 20 and icon 48, any x above 532 clears the text.
            // Returning false lets the field still handle the touch.
            if (event.getX() > et_input.getWidth() - et_input.getPaddingRight() - drawableRight.getIntrinsicWidth()) {
                et_input.setText("");
            }
            return false;
        });
    }

    private void initInter() {
        // Title and count texts use style 1, both buttons style 2.
        tv_title.setTypeface(ToolUtils.getBlackTypeFace(getContext(), 1));
        tv_count.setTypeface(ToolUtils.getBlackTypeFace(getContext(), 1));
        tv_only_count.setTypeface(ToolUtils.getBlackTypeFace(getContext(), 1));
        btn_yes.setTypeface(ToolUtils.getBlackTypeFace(getContext(), 2));
        btn_no.setTypeface(ToolUtils.getBlackTypeFace(getContext(), 2));
    }

    private void initView() {

        edit_layout = (RelativeLayout) findViewById(R.id.rl_input);
        input_layout = (RelativeLayout) findViewById(R.id.input_layout);
        btn_yes = (TextView) findViewById(R.id.btn_yes);
        btn_no = (TextView) findViewById(R.id.btn_no);
        tv_title = (TextView) findViewById(R.id.title);
        tv_count = (TextView) findViewById(R.id.countText);
        tv_only_count = (TextView) findViewById(R.id.only_count);
        et_input = (AddAndSubEditText) findViewById(R.id.et_edit);
        // By default the input accepts what the ToolUtils filter allows, up to 20 characters.
        et_input.setFilters(new InputFilter[]{ToolUtils.getInputFilter(), new InputFilter.LengthFilter(20)});
        // Tapping the right drawable sets the text back to its current value.
        et_input.setOnDrawableRightListener(view -> {
            String editText = et_input.getText().toString();
            et_input.setText(editText);
        });

        if (mNumberMode == 1) {
            // Replaces the whole filter array, so the ToolUtils filter and the 20-character limit
            // no longer apply in number mode.
            et_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            et_input.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        //输入框
        if (mDialogType == 0) {
            // Variant 0: title, input field and both buttons, with no count texts.
            btn_no.setVisibility(View.VISIBLE);
            btn_yes.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.VISIBLE);
            tv_only_count.setVisibility(View.GONE);
            tv_count.setVisibility(View.GONE);
            input_layout.setVisibility(View.VISIBLE);
            et_input.setVisibility(View.VISIBLE);
            btn_yes.setTextColor(getContext().getResources().getColor(2131100387, null));
            btn_no.setTextColor(getContext().getResources().getColor(2131099886, null));
            et_input.setTextColor(getContext().getResources().getColor(2131100489, null));
        } else if (mDialogType == 1) {
            // Variant 1: both buttons and the count text, no title or input, with the container
            // height taken from a dimension resource.
            btn_no.setVisibility(View.VISIBLE);
            btn_yes.setVisibility(View.VISIBLE);
            tv_only_count.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) edit_layout.getLayoutParams();
            layoutParams.height = getContext().getResources().getDimensionPixelOffset(2131165362);
            edit_layout.setLayoutParams(layoutParams);
            tv_title.setVisibility(View.GONE);
            tv_count.setVisibility(View.VISIBLE);
            et_input.setVisibility(View.GONE);
            input_layout.setVisibility(View.GONE);
            btn_yes.setTextColor(getContext().getResources().getColor(2131099820, null));
            btn_no.setTextColor(getContext().getResources().getColor(2131099886, null));
        } else if (mDialogType == 2) {
            // Variant 2: title and count with only the yes button.
            tv_only_count.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            tv_count.setVisibility(View.VISIBLE);
            et_input.setVisibility(View.GONE);
            input_layout.setVisibility(View.GONE);
            btn_yes.setVisibility(View.VISIBLE);
            btn_no.setVisibility(View.GONE);
            btn_yes.setTextColor(getContext().getResources().getColor(2131100387, null));
        } else if (mDialogType == 3) {
            // Variant 3: only the standalone text with a fixed string resource and no buttons; a
            // non-null onlyCount replaces that text when initData runs afterwards.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) edit_layout.getLayoutParams();
            layoutParams.height = getContext().getResources().getDimensionPixelOffset(2131165362);
            edit_layout.setLayoutParams(layoutParams);
            tv_title.setVisibility(View.GONE);
            tv_count.setVisibility(View.GONE);
            et_input.setVisibility(View.GONE);
            input_layout.setVisibility(View.GONE);
            btn_no.setVisibility(View.GONE);
            btn_yes.setVisibility(View.GONE);
            tv_only_count.setVisibility(View.VISIBLE);
            tv_only_count.setText(getContext().getResources().getText(2131755235));
        } else if (mDialogType == 4) {
            // Variant 4: like variant 1, and also gives the hidden title centred layout params.
            btn_no.setVisibility(View.VISIBLE);
            btn_yes.setVisibility(View.VISIBLE);
            tv_only_count.setVisibility(View.GONE);
            tv_title.setVisibility(View.GONE);
            tv_count.setVisibility(View.VISIBLE);
            et_input.setVisibility(View.GONE);
            input_layout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) edit_layout.getLayoutParams();
            layoutParams.height = getContext().getResources().getDimensionPixelOffset(2131165362);
            edit_layout.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv_title.setLayoutParams(layoutParams1);
            btn_yes.setTextColor(getContext().getResources().getColor(2131100387, null));
            btn_no.setTextColor(getContext().getResources().getColor(2131099886, null));
        } else if (mDialogType == 5) {
            // Variant 5: title and standalone text at 12 sp with both buttons, no input or count.
            tv_only_count.setTypeface(ToolUtils.getBlackTypeFace(getContext(), 2));
            tv_only_count.setTextSize(12);
            btn_no.setVisibility(View.VISIBLE);
            btn_yes.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.VISIBLE);
            tv_only_count.setVisibility(View.VISIBLE);
            tv_count.setVisibility(View.GONE);
            input_layout.setVisibility(View.GONE);
            et_input.setVisibility(View.GONE);
            tv_only_count.setTextColor(getContext().getResources().getColor(2131099886, null));
            tv_title.setTextColor(getContext().getResources().getColor(2131100387, null));
            btn_yes.setTextColor(getContext().getResources().getColor(2131100387, null));
            btn_no.setTextColor(getContext().getResources().getColor(2131100387, null));
        } else if (mDialogType == 6) {
            // Variant 6 differs from variant 5 only in hiding the no button.
            tv_only_count.setTypeface(ToolUtils.getBlackTypeFace(getContext(), 2));
            tv_only_count.setTextSize(12);
            btn_no.setVisibility(View.GONE);
            btn_yes.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.VISIBLE);
            tv_only_count.setVisibility(View.VISIBLE);
            tv_count.setVisibility(View.GONE);
            input_layout.setVisibility(View.GONE);
            et_input.setVisibility(View.GONE);
            tv_only_count.setTextColor(getContext().getResources().getColor(2131099886, null));
            tv_title.setTextColor(getContext().getResources().getColor(2131100387, null));
            btn_yes.setTextColor(getContext().getResources().getColor(2131100387, null));
            btn_no.setTextColor(getContext().getResources().getColor(2131100387, null));
        }
    }

    /**
     * Copies each stored string that is not null into its view; it uses views found by initView,
     * so it only works after onCreate, and setters called later take effect only if initData runs
     * again.
     */
    public void initData() {
        if (title != null) {
            tv_title.setText(title);
        }

        if (editText != null) {
            et_input.setText(editText);
        }

        if (editHint != null) {
            et_input.setHint(editHint);
            et_input.setHintTextColor(getContext().getResources().getColor(2131100488, null));
        }

        if (yesText != null) {
            btn_yes.setText(yesText);
        }

        if (count != null) {
            tv_count.setText(count);
        }

        if (onlyCount != null) {
            tv_only_count.setText(onlyCount);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the window rejects it.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(2131493038);

        // Taps outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
        // Order matters: views must exist before initData fills them and before initEvent and
        // initInter use them.
        initView();
        initData();
        initEvent();
        initInter();

    }

    /**
     * Set the text and callback of the cancel button
     *
     * @param text     Text prompts for buttons
     * @param listener Listen for methods
     */
    public void setNoOnclickListener(String text, OnNoClickListener listener) {
        // A null text keeps any earlier label, while the listener is replaced even when null.
        if (text != null) {
            noText = text;
        }
        this.noListener = listener;
    }


    public void setYesOnclickListener(String text, OnYesClickListener listener) {
        if (text != null) {
            yesText = text;
        }
        this.yesListener = listener;
    }

    @Override
    public void show() {
        // The context must be an Activity for this cast; without a notch the window goes
        // fullscreen before it is shown.
        if (!NotchUtils.hasNotchScreen(((Activity) context))) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        super.show();
        // super.show has run onCreate by now, so et_input is set; variant 0 focuses it and asks
        // for the keyboard to stay visible.
        if (mDialogType == 0) {
            //Focus the input and show the soft keyboard
            et_input.requestFocus();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        /* Set full screen size */
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT; //Setting the width
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT; //Setting the height
        // Zero decor padding plus MATCH_PARENT on both axes lets the content fill the screen.
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(layoutParams);

    }

    /**
     * input callback
     */
    public interface OnYesClickListener {
        void onYesClick(String text);
    }

    /**
     * cancel callback
     */
    public interface OnNoClickListener {
        void onNoClick();
    }


    public void setCount(String count) {
        this.count = count;
    }


    public void setEditHint(String editHint) {
        this.editHint = editHint;
    }

    public void setEditText(String editText) {
        this.editText = editText;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnlyCount(String onlyCount) {
        this.onlyCount = onlyCount;
    }

    /**
     * Turns on the 0 to 255 check in the text watcher.
     */
    public void setRGB(boolean RGB) {
        isRGB = RGB;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Unlike setYesOnclickListener, this stores null too, in which case initData leaves the button
     * text as inflated.
     */
    public void setYex(String yesText) {
        this.yesText = yesText;
    }
}
