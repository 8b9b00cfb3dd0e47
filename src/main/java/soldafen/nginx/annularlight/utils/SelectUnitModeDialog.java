/*
 * A centred popup that lets the user choose between mode 1 and mode 2 and reports the choice
 * through an OnModeSelectListener. The title and listener are set through chained setters, and
 * initPopupContent then binds the views and wires every click handler. Each handler returns early
 * when CommandTimer.isFastClick() is true. When haveRgb is false, the second option is hidden and
 * mode 1 is forced. Confirm reports the current mode and dismisses the popup.
 */
package soldafen.nginx.annularlight.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.SelectableTextView;

import unnamed.CommandTimer;

/**
 * 选择功能弹窗
 */
public class SelectUnitModeDialog extends CenterPopupView {

    private boolean haveRgb;
    private String title;
    TextView titleView;
    SelectableTextView modeOneView;
    TextView modeOneLabel;
    SelectableTextView modeTwoView;
    TextView modeTwoLabel;
    LinearLayout modeOneLayout;
    LinearLayout modeTwoLayout;
    TextView cancelView;
    TextView confirmView;
    // 模式
    private int mode = 1;

    /**
     * Both cancel and confirm call this listener directly, so it must be set before either button
     * is tapped.
     */
    OnModeSelectListener listener;

    public SelectUnitModeDialog(@NonNull Context context, boolean haveRgb) {
        super(context);
        this.haveRgb = haveRgb;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        titleView = findViewById(R.id.tv_title);
        modeOneView = findViewById(R.id.mode_one_selectable);
        modeOneLabel = findViewById(R.id.mode_one_des);
        modeTwoView = findViewById(R.id.mode_two_selectable);
        modeTwoLabel = findViewById(R.id.mode_two_des);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);

        modeOneLayout = findViewById(R.id.ll_one);
        modeTwoLayout = findViewById(R.id.ll_two);

        // The title is read only once, here. Calling setTitle after the content is initialised
        // does not change the view.
        titleView.setText(title);

        modeOneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored when CommandTimer reports a fast click, so the mode and
                // selection stay as they were.
                if (CommandTimer.isFastClick()) {
                    return;
                }

                // Sets the mode, selects option one's indicator and clears option two's, and
                // colours option one's label white and the other colorCCCCCC. The second handler
                // mirrors these steps.
                mode = 1;
                modeOneView.select();
                modeTwoView.unSelect();
                modeOneLabel.setTextColor(getResources().getColor(R.color.white));
                modeTwoLabel.setTextColor(getResources().getColor(R.color.colorCCCCCC));
            }
        });
        modeTwoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommandTimer.isFastClick()) {
                    return;
                }
                mode = 2;
                modeOneView.unSelect();
                modeTwoView.select();
                modeTwoLabel.setTextColor(getResources().getColor(R.color.white));
                modeOneLabel.setTextColor(getResources().getColor(R.color.colorCCCCCC));
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommandTimer.isFastClick()) {
                    return;
                }
                listener.clickCancel();
                dismiss();
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommandTimer.isFastClick()) {
                    return;
                }
                // The mode is passed before dismissing, so the listener sees the last option
                // chosen.
                listener.clickConfirm(mode);
                dismiss();
            }
        });

        Log.e("isHaveRgb", "isHaveRgb---->2" + haveRgb);
        // With haveRgb, both options are shown and the current selection is left as is. Without
        // it, only option one stays visible and is selected, so confirm can only report 1.
        if (haveRgb) {
            modeTwoLayout.setVisibility(View.VISIBLE);
            modeOneLayout.setVisibility(View.VISIBLE);
        } else {
            modeTwoLayout.setVisibility(View.GONE);
            modeOneLayout.setVisibility(View.VISIBLE);
            mode = 1;
            modeOneView.select();
            modeTwoView.unSelect();
            modeOneLabel.setTextColor(getResources().getColor(R.color.white));
            modeTwoLabel.setTextColor(getResources().getColor(R.color.colorCCCCCC));
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_unit_mode;
    }

    /**
     * Returns this so it can be chained with setTitle before the popup is shown.
     */
    public SelectUnitModeDialog setOnClickListener(OnModeSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnModeSelectListener {
        void clickCancel();

        /**
         * mode is 1 or 2, matching the option selected when confirm was tapped.
         */
        void clickConfirm(int mode);
    }

    public SelectUnitModeDialog setTitle(String title) {
        this.title = title;
        return this;
    }
}
