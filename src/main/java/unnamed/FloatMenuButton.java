/*
 * Builds a three-part floating menu: a center view showing a fan-mode icon and the temperature,
 * flanked by two panels of fan-mode radio buttons that are kept in step with each other. A user
 * tap on either panel mirrors the choice to the other panel, reports the mode code through
 * FloatMenuListener, and swaps the icon on all three views. setFanMode and setTempData push
 * outside state in. The temperature is stored as given and converted from Celsius to Fahrenheit
 * only for display. setFanMode dereferences the radio groups and images without checks, so the
 * create*View callbacks must have run first.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.math.BigDecimal;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.TempAndFanMode;

public class FloatMenuButton extends FloatMenu {
    /**
     * Receives mode taps and panel open/close events; it is dereferenced without a null check, so
     * it must be supplied.
     */
    FloatMenuListener listener;
    public FloatMenuButton(Context context, int position, FloatMenuListener listener) {
        super(context, position);
        this.listener = listener;
    }

    public interface FloatMenuListener {
        void onItemClick(int fanMode);
        void onExpand();
        void onClose();
    }
    /**
     * The first* fields belong to the left view from createFirstView, the second* fields to the
     * view from createThirdView, and the third* fields to the center view from createSecondView.
     */
    private RadioGroup firstRadioGroup, secondRadioGroup;
    private ImageView firstImage, secondImage, thirdImage;
    private TextView firstTempText, secondTempText, thirdTempText, firstUnitText, secondUnitText, thirdUnitText;
    /**
     * -1000 marks that no temperature has been set yet, so the display shows "--"; otherwise it
     * holds the last value given to setTempData, before any unit conversion.
     */
    private int tempValue = -1000;
    private int tempUnitType = 0; // 0表示摄氏度，1表示华氏度

    /**
     * Both side layouts use the same R.id values for their buttons, so an id taken here can be
     * passed to check() on the other panel's group. index 0 is the left panel and 1 is the right
     * one.
     */
    private void initView(View view, int index) {
        RadioButton auto = view.findViewById(R.id.rb_auto);
        RadioButton soft = view.findViewById(R.id.rb_soft);
        RadioButton wind = view.findViewById(R.id.rb_wind);
        RadioButton night = view.findViewById(R.id.rb_night);
        RadioButton off = view.findViewById(R.id.rb_off);
        // fan mode codes: 1 auto, 2 soft, 3 night, 4 off, 5 wind
        setViewOnClickEvent(auto, auto.getId(), index, 1);
        setViewOnClickEvent(soft, soft.getId(), index, 2);
        setViewOnClickEvent(wind, wind.getId(), index, 5);
        setViewOnClickEvent(night, night.getId(), index, 3);
        setViewOnClickEvent(off, off.getId(), index, 4);

        // menuType chooses which modes are offered; values outside 1–6 leave the visibility from
        // the layout unchanged.
        switch (menuType) {
            case 1:
                auto.setVisibility(View.VISIBLE);
                soft.setVisibility(View.VISIBLE);
                wind.setVisibility(View.GONE);
                night.setVisibility(View.VISIBLE);
                off.setVisibility(View.VISIBLE);

                break;
            case 2:
                auto.setVisibility(View.VISIBLE);
                soft.setVisibility(View.GONE);
                wind.setVisibility(View.VISIBLE);
                night.setVisibility(View.GONE);
                off.setVisibility(View.VISIBLE);

                break;
            case 3:
                auto.setVisibility(View.VISIBLE);
                soft.setVisibility(View.VISIBLE);
                wind.setVisibility(View.GONE);
                night.setVisibility(View.GONE);
                off.setVisibility(View.VISIBLE);

                break;
            case 4:
                auto.setVisibility(View.VISIBLE);
                soft.setVisibility(View.VISIBLE);
                wind.setVisibility(View.GONE);
                night.setVisibility(View.VISIBLE);
                off.setVisibility(View.GONE);

                break;
            case 5:
                auto.setVisibility(View.VISIBLE);
                soft.setVisibility(View.VISIBLE);
                wind.setVisibility(View.VISIBLE);
                night.setVisibility(View.GONE);
                off.setVisibility(View.VISIBLE);

                break;
            case 6:
                auto.setVisibility(View.VISIBLE);
                soft.setVisibility(View.GONE);
                wind.setVisibility(View.GONE);
                night.setVisibility(View.GONE);
                off.setVisibility(View.VISIBLE);

                break;
        }
    }


    /**
     * All three views show the same mode icon; none are null-checked.
     */
    private void setDataByView(Drawable drawable) {
        thirdImage.setImageDrawable(drawable);
        secondImage.setImageDrawable(drawable);
        firstImage.setImageDrawable(drawable);
    }

    private void setTempText(int temp) {
        if (thirdTempText == null || firstTempText == null || secondTempText == null) {
            return;
        }
        String tempStr;
        // This tests the stored tempValue, not the argument, so "--" appears only until the first
        // setTempData call; temp arrives already converted to the current unit.
        if (tempValue == -1000) {
            tempStr = "--";

        }else{
            tempStr = temp +"";

        }
        thirdTempText.setText(tempStr);
        firstTempText.setText(tempStr);
        secondTempText.setText(tempStr);
    }


    @Override
    protected View createFirstView(LayoutInflater inflater, View.OnTouchListener onTouchListener) {
        View view = inflater.inflate(R.layout.content_left_button_muen, null);
        firstRadioGroup = view.findViewById(R.id.rg_grop);
        firstImage = view.findViewById(R.id.iv_image);
        firstTempText = view.findViewById(R.id.tv_temp);
        firstUnitText = view.findViewById(R.id.tv_unit);
        // Wires the left panel's buttons with index 0 so taps there are mirrored to the right
        // panel's group.
        initView(view, 0);
        return view;


    }

    @Override
    protected View createSecondView(LayoutInflater inflater) {
        // The center view has no radio buttons, so initView is not applied to it.
        View view = inflater.inflate(R.layout.content_main_button_muen, null);
        thirdImage = view.findViewById(R.id.iv_image);
        thirdTempText = view.findViewById(R.id.tv_temp);
        thirdUnitText = view.findViewById(R.id.tv_unit);
        return view;
    }

    @Override
    protected View createThirdView(LayoutInflater inflater, View.OnTouchListener onTouchListener) {
        View view = inflater.inflate(R.layout.content_right_button_muen, null);
        secondRadioGroup = view.findViewById(2131298005);
        secondImage = view.findViewById(R.id.iv_image);
        secondTempText = view.findViewById(R.id.tv_temp);
        secondUnitText = view.findViewById(R.id.tv_unit);

        // index 1 makes taps here mirror into firstRadioGroup.
        initView(view, 1);
        return view;
    }

    @Override
    protected void dismissIfNeeded() {
        // Dismisses only when isApplictionDialog() is true and the context is an Activity.
        if (this.isApplictionDialog() && this.getContext() instanceof Activity) {
            this.dismiss();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void setFanMode(int fanMode, boolean isNeedLinkage) {
        Drawable leftTopDarwable = null;
        switch (fanMode) {
            case 2:
                leftTopDarwable = getContext().getResources().getDrawable(R.drawable.bt_main_mild, null);
                if (!isNeedLinkage) {
                    secondRadioGroup.check(R.id.rb_soft);
                    firstRadioGroup.check(R.id.rb_soft);
                }

                break;
            case 5:
                leftTopDarwable = getContext().getResources().getDrawable(R.drawable.bt_main_wind, null);
                if (!isNeedLinkage) {
                    secondRadioGroup.check(R.id.rb_wind);
                    firstRadioGroup.check(R.id.rb_wind);
                }

                break;
            case 3:
                leftTopDarwable = getContext().getResources().getDrawable(R.drawable.bt_main_sleep, null);
                if (!isNeedLinkage) {
                    secondRadioGroup.check(R.id.rb_night);
                    firstRadioGroup.check(R.id.rb_night);
                }

                break;
            case 4:
                leftTopDarwable = getContext().getResources().getDrawable(R.drawable.bt_main_close, null);
                if (!isNeedLinkage) {
                    secondRadioGroup.check(R.id.rb_off);
                    firstRadioGroup.check(R.id.rb_off);
                }

                break;
            // Code 1 and any unknown code fall back to the auto icon and button.
            default:
                leftTopDarwable = getContext().getResources().getDrawable(R.drawable.bt_main_custom, null);
                if (!isNeedLinkage) {
                    secondRadioGroup.check(R.id.rb_auto);
                    firstRadioGroup.check(R.id.rb_auto);
                }
                break;
        }
        setDataByView(leftTopDarwable);
    }

    public void setTempData(int temperature) {
        // The raw value is kept so a later unit switch can reconvert it without compounding
        // rounding.
        this.tempValue = temperature;

        // 根据当前温度单位类型确定是否需要进行转换
        if (this.tempUnitType == 1) {
            float celsius = temperature;
            float scaled = celsius * 1.8f;
            // Rounds the scaled value half-up before adding 32: for example, 21 gives 37.8, which
            // rounds to 38, so 70 is shown; 25 gives exactly 45, so 77 is shown.
            BigDecimal bd = new BigDecimal(scaled).setScale(0, BigDecimal.ROUND_HALF_UP);
            temperature = (int) (bd.floatValue() + 32);
        }

        setTempText(temperature);

    }


    /**
     * Redraws the stored tempValue in the new unit, so switching back to 0 shows the original
     * value with no round-trip error.
     */
    public void setTempUnitType(int tempUnitType) {
        // 记录新的温度单位类型
        this.tempUnitType = tempUnitType;

        // 根据新的温度单位类型更新当前温度显示文本
        int temperature = this.tempValue;
        if (tempUnitType == 1) {
            float celsius = temperature;
            float scaled = celsius * 1.8f;
            BigDecimal bd = new BigDecimal(scaled).setScale(0, BigDecimal.ROUND_HALF_UP);
            temperature = (int) (bd.floatValue() + 32);
        }
        setTempText(temperature);

        // 更新当前温度单位显示
        if (thirdUnitText != null && firstUnitText != null && secondUnitText != null) {
            String unitText = (tempUnitType == 0) ? "℃" : "℉";
            firstUnitText.setText(unitText);
            secondUnitText.setText(unitText);
            thirdUnitText.setText(unitText);
        }
    }
    @Override
    protected void resetView(int index, View closingView) {
        // Cancels any running animation and restores the identity translation and scale, so the
        // closed panel reopens from its normal position and size.
        closingView.clearAnimation();
        closingView.setTranslationX(0);
        closingView.setScaleX(1F);
        closingView.setScaleY(1F);

    }

    private void setViewOnClickEvent(RadioButton view, int id, int index, int fanMode) {
        view.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed filters out check() calls made in code, such as the mirroring below, so
            // only real user touches notify the listener and the sync cannot loop.
            if (buttonView.isPressed()) {
                if (isChecked) {
                    if (index == 0) {
                        // Skips the check when the other group already shows this button, which
                        // avoids a redundant change event.
                        if (secondRadioGroup.getCheckedRadioButtonId() != id) {
                            secondRadioGroup.check(id);
                        }
                    } else {
                        if (firstRadioGroup.getCheckedRadioButtonId() != id) {
                            firstRadioGroup.check(id);
                        }
                    }
                }
                // The listener is notified before setFanMode(…, true) updates only the icons,
                // since the groups are already in step.
                listener.onItemClick(fanMode);

                setFanMode(fanMode, true);
            }
        });
    }

    @Override
    public void leftOrRightViewClosed(View view) {
        // Closing either side panel reports onClose.
        listener.onClose();
    }

    @Override
    public void leftViewOpened(View view) {
        // Opening either side panel reports the same onExpand event.
        listener.onExpand();
    }

    @Override
    public void rightViewOpened(View view) {
        listener.onExpand();
    }

    public void setTempAndFanMode(TempAndFanMode tempAndFanMode, boolean isInitValue) {
        setTempData(tempAndFanMode.getTemp());

    }


}
