/*
 * A full-screen dialog whose visible parts are picked by a numeric dialogType: an input field with
 * yes/no buttons, count or message texts with one or two buttons, or a button-less message.
 * Setters only store strings and listeners. onCreate then runs initView, initData, initEvent and
 * initInter in that order, so values set before the first show reach the views. show() adds
 * full-screen flags, opens the keyboard for the input variant and stretches the window to match
 * its parent. The dialog never dismisses itself; the yes/no listeners must do so.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import soldafen.nginx.annularlight.R;

import soldafen.nginx.annularlight.ui.view.AddAndSubEditText;

public class InputDialog2 extends Dialog {
    /**
     * Values 0 through 6 each select a branch in initView; any other value leaves every view as
     * the layout inflates it.
     */
    private int dialogType = 0;
    private YesClickListener yesClickListener;
    private NoClickListener noClickListener;
    private Context context;
    private TextView yesButton, noButton;
    private TextView titleView, countView, onlyCountView;
    /**
     * Filled by the setters and copied into views by initData; a null field leaves the layout's
     * own text in place.
     */
    private String noText, yesText, title, editText, editHint, count, message, onlyCount;
    private AddAndSubEditText inputEditText;
    private RelativeLayout topLayout, inputLayout;
    private View dividerView;
    /**
     * Only the value 1 has an effect: digit-only input limited to three characters.
     */
    private int numericMode;
    /**
     * When true, the yes button is dimmed unless the input parses as an integer from 0 to 255.
     */
    private boolean rgbMode = false;


    @SuppressLint("ClickableViewAccessibility")
    private void initEvent() {

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the input visible, empty or all-space text fires no callback. Otherwise the
                // listener gets the untrimmed text, so "  12 " arrives with its spaces.
                if (inputEditText.getVisibility() == View.VISIBLE) {
                    if (inputEditText.getText().toString().trim() != null && inputEditText.getText().toString().trim().length() > 0) {
                        if (null != yesClickListener) {
                            yesClickListener.onYesClick(inputEditText.getText().toString());
                        }
                    }

                } else {
                    if (null != yesClickListener) {
                        yesClickListener.onYesClick(inputEditText.getText().toString());
                    }
                }

            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != noClickListener) {
                    noClickListener.onNoClick();
                }

            }
        });

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The right-hand clear icon is shown only while the field holds at least one
            // character.
            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString() != null && s.toString().length() > 0) {
                    inputEditText.setDrawableRightVisible(true);
                } else {
                    inputEditText.setDrawableRightVisible(false);
                }

                // Only the button's alpha changes, and its click handler stays active. For
                // example, "255" gives full opacity while "300" or an empty field gives 0.4.
                if (rgbMode) {
                    if ((s.toString()) != null && s.toString().length() > 0) {


                        if (Integer.parseInt(s.toString()) >= 0 && Integer.parseInt(s.toString()) <= 255) {
                            yesButton.setAlpha(1);
                        } else {
                            yesButton.setAlpha(0.4f);
                        }

                    } else {
                        yesButton.setAlpha(0.4f);
                    }

                }
            }
        });
        // On finger-up, a touch counts as hitting the right drawable when x > width − paddingRight
        // − drawableWidth. With a width of 600, padding of 20 and a 48 px icon, any x above 532
        // clears the text. Returning false lets the EditText still handle the touch for focus and
        // the cursor.
        inputEditText.setOnTouchListener((view, motionEvent) -> {
            Drawable drawable = inputEditText.getCompoundDrawables()[2];
            //如果右边没有图片，不再处理
            if (drawable == null)
                return false;
            //如果不是抬起事件，不再处理
            if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                return false;
            if (motionEvent.getX() > inputEditText.getWidth()
                    - inputEditText.getPaddingRight()
                    - drawable.getIntrinsicWidth()) {
                inputEditText.setText("");
            }
            return false;
        });
    }

    /**
     * 初始化ITER字体
     */
    private void initInter() {
        // Titles and count texts get typeface variant 1 from ToolUtils and the buttons variant 2.
        // Because this runs after initView, it also replaces the variant 2 that types 5 and 6 gave
        // onlyCountView.
        titleView.setTypeface(ToolUtils.getBlackTypeFace(getContext(), 1));
        countView.setTypeface(ToolUtils.getBlackTypeFace(getContext(), 1));
        onlyCountView.setTypeface(ToolUtils.getBlackTypeFace(getContext(), 1));
        yesButton.setTypeface(ToolUtils.getBlackTypeFace(getContext(), 2));
        noButton.setTypeface(ToolUtils.getBlackTypeFace(getContext(), 2));

    }


    private void initView() {
        topLayout = findViewById(R.id.top_layout);
        inputLayout = findViewById(R.id.input_layout);
        yesButton = (TextView) findViewById(R.id.yes_button);
        noButton = (TextView) findViewById(R.id.no_button);

        dividerView = findViewById(R.id.divider_view);
        titleView = (TextView) findViewById(R.id.title);
        countView = (TextView) findViewById(R.id.count_view);
        onlyCountView = (TextView) findViewById(R.id.only_count_view);

        inputEditText = (AddAndSubEditText) findViewById(R.id.input_edit_text);
        // The shared ToolUtils filter is combined with a 20-character cap.
        InputFilter.LengthFilter maxLength = new InputFilter.LengthFilter(20);
        InputFilter filter = ToolUtils.getInputFilter();
        inputEditText.setFilters(new InputFilter[]{filter, maxLength});
        inputEditText.setOnDrawableRightListener(drawable -> {
            //在这里写右侧图标单击事件
            inputEditText.setText(inputEditText.getText().toString());
        });

        // The filter array is replaced, not extended, so both the ToolUtils filter and the
        // 20-character cap are dropped. Input then allows up to "999", which is why rgbMode still
        // has to check the 0–255 range.
        if (numericMode == 1) {

            inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

        }


        if (dialogType == 0) {
            noButton.setVisibility(View.VISIBLE);
            yesButton.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            onlyCountView.setVisibility(View.GONE);
            countView.setVisibility(View.GONE);
            inputLayout.setVisibility(View.VISIBLE);
            inputEditText.setVisibility(View.VISIBLE);

            // Colours are read by raw resource id with no theme, so changing them means changing
            // these ids.
            yesButton.setTextColor(getContext().getResources().getColor(2131100387, null));
            noButton.setTextColor(getContext().getResources().getColor(2131099886, null));
            inputEditText.setTextColor(getContext().getResources().getColor(2131100489, null));
        } else if (dialogType == 1) {
            noButton.setVisibility(View.VISIBLE);
            yesButton.setVisibility(View.VISIBLE);
            onlyCountView.setVisibility(View.GONE);
            // The cast requires topLayout's parent to be a RelativeLayout; the height comes from a
            // dimension resource, and types 3 and 4 repeat the same step.
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) topLayout.getLayoutParams();
            relativeParams.height = getContext().getResources().getDimensionPixelOffset(2131165362);
            topLayout.setLayoutParams(relativeParams);
            titleView.setVisibility(View.GONE);
            countView.setVisibility(View.VISIBLE);
            inputEditText.setVisibility(View.GONE);
            inputLayout.setVisibility(View.GONE);

            yesButton.setTextColor(getContext().getResources().getColor(2131099820, null));
            noButton.setTextColor(getContext().getResources().getColor(2131099886, null));
        } else if (dialogType == 2) {
            onlyCountView.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            countView.setVisibility(View.VISIBLE);
            inputEditText.setVisibility(View.GONE);
            inputLayout.setVisibility(View.GONE);
            yesButton.setVisibility(View.VISIBLE);
            noButton.setVisibility(View.GONE);
            yesButton.setTextColor(getContext().getResources().getColor(2131100387, null));
        } else if (dialogType == 3) {
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) topLayout.getLayoutParams();
            relativeParams.height = getContext().getResources().getDimensionPixelOffset(2131165362);
            topLayout.setLayoutParams(relativeParams);
            titleView.setVisibility(View.GONE);
            countView.setVisibility(View.GONE);
            inputEditText.setVisibility(View.GONE);
            inputLayout.setVisibility(View.GONE);
            noButton.setVisibility(View.GONE);
            yesButton.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
            onlyCountView.setVisibility(View.VISIBLE);
            // initData runs after this, so a non-null onlyCount set through setOnlyCount replaces
            // this default text.
            onlyCountView.setText(getContext().getResources().getText(2131755235));
        } else if (dialogType == 4) {
            noButton.setVisibility(View.VISIBLE);
            yesButton.setVisibility(View.VISIBLE);
            onlyCountView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            countView.setVisibility(View.VISIBLE);
            inputEditText.setVisibility(View.GONE);
            inputLayout.setVisibility(View.GONE);

            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) topLayout.getLayoutParams();
            relativeParams.height = getContext().getResources().getDimensionPixelOffset(2131165362);
            topLayout.setLayoutParams(relativeParams);

            //添加规则使控件居中
            RelativeLayout.LayoutParams relativeParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            relativeParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
            titleView.setLayoutParams(relativeParams2);


            yesButton.setTextColor(getContext().getResources().getColor(2131100387, null));
            noButton.setTextColor(getContext().getResources().getColor(2131099886, null));
        } else if (dialogType == 5) {
            // Types 5 and 6 show the title plus onlyCountView as 12 sp text; the only difference
            // is that type 6 hides the no button.
            onlyCountView.setTypeface(ToolUtils.getBlackTypeFace(getContext(), 2));
            onlyCountView.setTextSize(12);
            noButton.setVisibility(View.VISIBLE);
            yesButton.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            onlyCountView.setVisibility(View.VISIBLE);
            countView.setVisibility(View.GONE);
            inputLayout.setVisibility(View.GONE);
            inputEditText.setVisibility(View.GONE);
            onlyCountView.setTextColor(getContext().getResources().getColor(2131099886, null));
            titleView.setTextColor(getContext().getResources().getColor(2131100387, null));
            yesButton.setTextColor(getContext().getResources().getColor(2131100387, null));
            noButton.setTextColor(getContext().getResources().getColor(2131100387, null));

        } else if (dialogType == 6) {
            onlyCountView.setTypeface(ToolUtils.getBlackTypeFace(getContext(), 2));
            onlyCountView.setTextSize(12);
            noButton.setVisibility(View.GONE);
            yesButton.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            onlyCountView.setVisibility(View.VISIBLE);
            countView.setVisibility(View.GONE);
            inputLayout.setVisibility(View.GONE);
            inputEditText.setVisibility(View.GONE);
            onlyCountView.setTextColor(getContext().getResources().getColor(2131099886, null));
            titleView.setTextColor(getContext().getResources().getColor(2131100387, null));
            yesButton.setTextColor(getContext().getResources().getColor(2131100387, null));
            noButton.setTextColor(getContext().getResources().getColor(2131100387, null));

        }
    }

    /**
     * Only non-null fields are written, so texts set by initView survive when the matching setter
     * was never called. The hint colour is applied only together with a hint.
     */
    public void initData() {
        if (title != null) {
            titleView.setText(title);
        }

        if (editText != null) {
            inputEditText.setText(editText);
        }

        if (editHint != null) {
            inputEditText.setHint(editHint);

            inputEditText.setHintTextColor(getContext().getResources().getColor(2131100488, null));

        }

        if (yesText != null) {
            yesButton.setText(yesText);
        }

        if (count != null) {
            countView.setText(count);
        }

        if (onlyCount != null) {
            onlyCountView.setText(onlyCount);
        }

    }


    /**
     * layoutType becomes dialogType; the second super argument is a theme style resource id.
     */
    public InputDialog2(Context context, int layoutType, int numericMode) {
        super(context, 2131820844);
        this.context = context;
        this.dialogType = layoutType;
        this.numericMode = numericMode;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must come before setContentView, or the platform rejects it once content
        // exists.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edit);
        // Touches outside the dialog do not cancel it, so a listener or the back key is the way
        // out.
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
        initInter();

    }

    /**
     * A null name keeps the previously stored label, while the listener is replaced even with
     * null.
     */
    public void setNoOnclickListener(String noName, NoClickListener noClickListener) {
        if (noName != null) {
            this.noText = noName;
        }
        this.noClickListener = noClickListener;

    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setEditHint(String hint) {
        this.editHint = hint;
    }

    public void setEditText(String text) {
        this.editText = text;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnlyCount(String onlyCount) {
        this.onlyCount = onlyCount;
    }

    public void setRGB(boolean rgbMode) {
        this.rgbMode = rgbMode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * yesText reaches the button only through initData, so it must be set before the first show.
     */
    public void setYesOnclickListener(String yesName, YesClickListener yesClickListener) {
        if (yesName != null) {
            this.yesText = yesName;
        }

        this.yesClickListener = yesClickListener;
    }

    /**
     * Unlike setYesOnclickListener, this stores the name even when it is null.
     */
    public void setYex(String name) {
        this.yesText = name;
    }

    @Override
    public void show() {


        // context must be an Activity or the cast throws; the full-screen flag is set only when
        // NotchUtils reports no notch, and before super.show so the window opens with it.
        if (!NotchUtils.hasNotchScreen((Activity) context)) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.show();

        if (dialogType == 0) {
            // Only the input type asks for focus, and clearing FLAG_ALT_FOCUSABLE_IM lets the
            // window accept the forced-visible soft keyboard.
            inputEditText.requestFocus();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);//设置弹出软键盘的模式
        }

        // Size and padding are applied after super.show, once the window exists, so the layout
        // covers the whole screen without decor padding.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();

        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);


        getWindow().setAttributes(attributes);
    }

    public interface NoClickListener {
        void onNoClick();
    }

    /**
     * Receives the raw field text, and is called for every dialog type where the yes button is
     * pressed.
     */
    public interface YesClickListener {
        void onYesClick(String string);
    }
}
