/*
 * Lets the user set a light's hue, saturation and intensity and sends the values to the selected
 * Bluetooth lights. The color wheel, three seek bars, step buttons, three RGB number fields and a
 * parameter dialog all write the shared fields HUE_NUM, SAT_NUM, INT_NUM and RED/GREEN/BLUE, then
 * post UPDATE_UI to a main-thread handler. That handler acts only while the fragment is visible
 * and CommandTimer.needUpdate is set. It clears the flag, sends the values through setDataToMcu
 * (skipped in a demo scene) and redraws every control in updateUi, which also copies the values
 * into the active scene's data. initDevices must supply the device list and group flags before
 * anything is sent, and onFragmentResume rebuilds all listeners on each resume. Preset color
 * swatches can also be moved between slots by drag and drop.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;
import soldafen.nginx.annularlight.utils.ParamsSettingDialog;
import soldafen.nginx.annularlight.viewmodel.PSHsiControlViewModel;
import soldafen.nginx.annularlight.viewmodel.PSMainControlViewModel;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

import top.defaults.colorpicker.ColorPickerView;

import unnamed.CommandTimer;
import unnamed.UserLightEffect;
import unnamed.LightDataHelper;
import unnamed.UserLightFavorites;
import unnamed.AppLogger;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.GroupEntity;
import unnamed.HsiControlBinding;
import unnamed.KeyboardHeightObserver;
import unnamed.DeviceConfigUtil;
import unnamed.SceneEventListener;
import unnamed.KeyboardStateListener;
import unnamed.ColorUtils;
import com.lxj.xpopup.XPopup;
import unnamed.BleDeviceControl;
import unnamed.JsonUtils;
import unnamed.BleDeviceFilter;
import unnamed.InputDialog2;

/**
 * HSI (hue, saturation, intensity) control fragment
 */
public class PSHsiControlFragment extends LazyLoadingFragment<HsiControlBinding, PSHsiControlViewModel> implements SceneEventListener, RgbMainContrlViewModel.NotifyListener {

    private static final String TAG = "TAG_RGBContrlFragmentl";

    /**
     * Set when the matching number field is touched and cleared when the keyboard hides, so the
     * keyboard observer knows which field's text to parse.
     */
    private boolean rType = false;
    private boolean gType = false;
    private boolean bType = false;

    //亮度
    private int INT_NUM = 50;
    //色相
    private int HUE_NUM = 210;
    //饱和度
    private int SAT_NUM = 100;
    //显示的颜色
    private int COLOR_NUM = 0;
    //RGB颜色值
    private int RED = 0;
    /**
     * RGB components, 0 to 255, shown in the three number fields; the step buttons, the dialog and
     * the hue and saturation bars while dragged recompute them from hue and saturation.
     */
    private int BLUE = 0xfa;
    private int GREEN = 0x80;

    /**
     * Used only to hide the soft keyboard when Enter is pressed in one of the number fields.
     */
    private InputMethodManager methodManager;

    //场景一数据
    private HsvDataBean dataOne = new HsvDataBean();
    //场景二数据
    private HsvDataBean dataTwo = new HsvDataBean();

    /**
     * Holds the last dialog built by toShowDialogStation so a delayed UPDATE_UI_DIALOG_DISS
     * message can dismiss it.
     */
    private InputDialog2 editDialog = null;

    //当前是否为场景一
    private boolean SCENE_ONE = true;

    //UI works
    private static final int UPDATE_UI = 10000;
    /**
     * Opens the number dialog for hunish 2 (the GREEN value) and schedules UPDATE_UI_DIALOG_DISS
     * to close it 1000 ms later.
     */
    private static final int UPDATE_UI_DIALOG_SHOW = 10001;
    private static final int UPDATE_UI_DIALOG_DISS = 10002;
    /**
     * Rewrites the three number fields from the current RED/GREEN/BLUE, which undoes an invalid
     * entry without sending anything.
     */
    private static final int UPDATE_FIRST_UI = 10003;
    /**
     * Re-applies the layout for CONTROL_TYPE on the main thread.
     */
    private static final int UPDATE_CHANGE_TYPE_UI = 10004;

    /**
     * Only while a hue or saturation bar is held does onProgressChanged recompute RGB, so the
     * setProgress calls in updateUi, made with this at 0, leave RED/GREEN/BLUE unchanged.
     */
    private int SEEK_BAR_DOWN = 0; // 滑条状态 0 没按下 1 按下

    /**
     * A new dialog is created on each tap of the hue or saturation label.
     */
    private ParamsSettingDialog mParamsSettingDialog;

    /**
     * Set in onFragmentResume and cleared in onFragmentPause; it gates UPDATE_UI, the scene
     * switches, favorites and power-switch handling.
     */
    private boolean isVisible;

    /**
     * True between a touch-down and touch-up on the color wheel; only then do the wheel's color
     * callbacks overwrite the color fields.
     */
    private boolean isPick = false;

    /**
     * Set after an RGB value is typed, so setDataToMcu derives hue and saturation from RGB before
     * sending and then clears it.
     */
    private boolean isRGB = false;

    /**
     * 1 shows the row-based layout; 0 and any other value show the wheel section.
     */
    private int CONTROL_TYPE = 0;

    /**
     * Runs on the main looper, so every message and posted runnable below runs on the UI thread
     * and may touch the views.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case UPDATE_UI:
                    if (isVisible && isAdded()) {
                        AppLogger.tag(TAG).e("UPDATE_UI---H->");
                        // Works as a one-shot latch: once cleared, further queued UPDATE_UI
                        // messages do nothing until some input sets the flag again, so a burst of
                        // messages yields one send and one redraw.
                        if (CommandTimer.needUpdate) {
                            CommandTimer.needUpdate = false;
                            AppLogger.tag(TAG).e("UPDATE_UI---running->");
                            //Set up light device
                            if (!App.getInstance().currentScene.isDemoScene()) {
                                // Runs before updateUi because it may rewrite HUE_NUM and SAT_NUM
                                // from RGB, and the redraw must show the converted values.
                                setDataToMcu();
                            }
                            updateUi();
                        }
                    }
                    break;
                case UPDATE_UI_DIALOG_SHOW:
                    toShowDialogStation(3, 2, 0);
                    // The dialog stays on screen for one second.
                    mUiHandler.sendEmptyMessageDelayed(UPDATE_UI_DIALOG_DISS, 1000);
                    break;
                case UPDATE_UI_DIALOG_DISS:
                    if (editDialog != null) {
                        editDialog.dismiss();
                    }
                    break;
                case UPDATE_FIRST_UI:
                    // Same field rewrite that updateUi does, but without touching the seek bars,
                    // the preview or the scene data.
                    binding.etHueInput.setText(String.valueOf(RED));
                    binding.etHueInput.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    getResources().getString(2131755312);
                    binding.etSaturationInput.setText(String.valueOf(GREEN));
                    binding.etSaturationInput.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    getResources().getString(2131755281);
                    binding.etTemperatureInput.setText(String.valueOf(BLUE));
                    binding.etTemperatureInput.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    break;
                case UPDATE_CHANGE_TYPE_UI:
                    changControlType();
                    break;
            }
        }
    };


    /**
     * Switches between the two layouts and marks the matching icon as selected. Mode 1 shows rows
     * two to four and paints the large row with COLOR_NUM at corner radius 16. Any other mode
     * shows the wheel section and paints the small status swatch at radius 8. COLOR_NUM is
     * whatever the last updateUi computed.
     */
    private void changControlType() {
        if (CONTROL_TYPE == 0) {
            binding.ivIconLeft.setSelected(true);
            binding.ivIconRight.setSelected(false);
            binding.layoutSectionOne.setVisibility(View.VISIBLE);
            binding.layoutRowOne.setVisibility(View.VISIBLE);
            binding.layoutRowTwo.setVisibility(View.GONE);
            binding.layoutRowThree.setVisibility(View.GONE);
            binding.layoutRowFour.setVisibility(View.GONE);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(COLOR_NUM);
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(8);
            binding.tvStatus.setBackgroundDrawable(drawable);
        } else if (CONTROL_TYPE == 1) {
            binding.layoutSectionOne.setVisibility(View.GONE);
            binding.layoutRowOne.setVisibility(View.GONE);
            binding.layoutRowTwo.setVisibility(View.VISIBLE);
            binding.layoutRowThree.setVisibility(View.VISIBLE);
            binding.layoutRowFour.setVisibility(View.VISIBLE);
            binding.ivIconLeft.setSelected(false);
            binding.ivIconRight.setSelected(true);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(COLOR_NUM);
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(16);
            binding.layoutRowTwo.setBackgroundDrawable(drawable);
        } else {
            binding.ivIconLeft.setSelected(true);
            binding.ivIconRight.setSelected(false);
            binding.layoutSectionOne.setVisibility(View.VISIBLE);
            binding.layoutRowOne.setVisibility(View.VISIBLE);
            binding.layoutRowTwo.setVisibility(View.GONE);
            binding.layoutRowThree.setVisibility(View.GONE);
            binding.layoutRowFour.setVisibility(View.GONE);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(COLOR_NUM);
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(8);
            binding.tvStatus.setBackgroundDrawable(drawable);
        }
    }


    /**
     * 当RGB三个值相等时，根据RGB值换算亮度
     */
    private void changeBrightnessWithRGB() {
        // Only a gray color (all three components equal) changes the intensity; any other mix
        // leaves INT_NUM as it was.
        if (RED == GREEN && GREEN == BLUE) {
            float f = (float) RED;
            // Scales 0..255 to a percentage and rounds half up; for example 128 gives 128/255*100
            // = 50.2, plus 0.5 truncates to 50, and 255 gives 100.
            f = f / 255 * 100;
            INT_NUM = (int) (f + 0.5f);
        }
    }

    //获取底部虚拟按键栏高度
    @TargetApi(17)
    private int getSoftButtonsBarHeight() {
        // The bar height is the real display height minus the usable height, for example 2340 -
        // 2220 = 120 px; it returns 0 when the two are equal.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        }
        return 0;
    }

    /**
     * Each long-click listener returns false, which leaves the long press unconsumed by these
     * buttons.
     */
    private void setOnLongClickListener() {
        binding.btnNext.setOnLongClickListener(view -> false);
        binding.btnPrev.setOnLongClickListener(view -> false);
        binding.btnRedo.setOnLongClickListener(view -> false);
        binding.btnUndo.setOnLongClickListener(view -> false);
        binding.btnAdd.setOnLongClickListener(view -> false);
        binding.btnAdd.setOnLongClickListener(view -> false);
    }


    private void setState(boolean state) {
        // A powered-off light dims the controls to 40% opacity as well as disabling them; 1
        // restores full opacity.
        float value = !state ? 0.4f : 1f;
        binding.layoutRowFive.setAlpha(value);
        binding.btnRedo.setAlpha(value);
        binding.btnUndo.setAlpha(value);
        binding.seekBarBrightness.setAlpha(value);
        binding.btnNext.setAlpha(value);
        binding.btnPrev.setAlpha(value);
        binding.seekBarHue.setAlpha(value);
        binding.btnAdd.setAlpha(value);
        binding.btnRemove.setAlpha(value);
        binding.seekBarSaturation.setAlpha(value);
        binding.etTemperatureInput.setAlpha(value);
        binding.etSaturationInput.setAlpha(value);
        binding.etHueInput.setAlpha(value);
        binding.layoutRowFive.setEnabled(state);
        binding.btnRedo.setEnabled(state);
        binding.btnUndo.setEnabled(state);
        binding.seekBarBrightness.setEnabled(state);
        binding.btnNext.setEnabled(state);
        binding.btnPrev.setEnabled(state);
        binding.seekBarHue.setEnabled(state);
        binding.btnAdd.setEnabled(state);
        binding.btnRemove.setEnabled(state);
        binding.seekBarSaturation.setEnabled(state);
        binding.etTemperatureInput.setEnabled(state);
        binding.etSaturationInput.setEnabled(state);
        binding.etHueInput.setEnabled(state);
        binding.colorPicker.setEnabled(state);
        // Also stops the wheel's palette from moving, since disabling the picker view alone does
        // not do so.
        binding.colorPicker.colorWheelView.palette.setMove(state);
    }


    /**
     * UI updates
     */
    private void updateUi() {
        // Pushes the shared fields into every control and the preview swatches, then records them
        // in the active scene. The setProgress calls fire the bars' listeners with fromUser false,
        // which only copy the same values back.
        Log.e(TAG, "UPDATE=====");
        binding.seekBarHue.setProgress(HUE_NUM);
        binding.seekBarSaturation.setProgress(SAT_NUM);
        binding.seekBarBrightness.setProgress(INT_NUM);
        String hu = getResources().getString(2131755313);
        binding.tvTemperatureLabel.setText(String.format(hu, String.valueOf(HUE_NUM)));
        String ss = getResources().getString(2131755358);
        binding.tvTemperatureValue.setText(String.format(ss, String.valueOf(SAT_NUM)));
        getResources().getString(2131755315);
        binding.tvBrightnessLabel.setText(getResources().getString(2131756159) + ": " + String.valueOf(INT_NUM) + "%");
        getResources().getString(2131755356);
        binding.etHueInput.setText(String.valueOf(RED));
        binding.etHueInput.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        getResources().getString(2131755312);
        binding.etSaturationInput.setText(String.valueOf(GREEN));
        binding.etSaturationInput.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        getResources().getString(2131755281);
        binding.etTemperatureInput.setText(String.valueOf(BLUE));
        binding.tvHueValue.setText("H: " + HUE_NUM + "°");
        binding.tvSaturationValue.setText("S: " + SAT_NUM + "%");
        binding.etTemperatureInput.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Value is fixed at 100, so the preview shows hue and saturation at full brightness and
        // does not dim with INT_NUM.
        COLOR_NUM = ColorUtils.HSVToColor(HUE_NUM, SAT_NUM, 100);
        binding.colorPicker.colorWheelView.setColor(COLOR_NUM);
        binding.colorPicker.setInitialColor(COLOR_NUM);
        binding.colorPicker.colorWheelView.selector.setWheelSelectorColor(COLOR_NUM);

        // The large preview row uses corner radius 16 and the small status swatch radius 8,
        // matching changControlType.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(COLOR_NUM);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(16);
        binding.layoutRowTwo.setBackgroundDrawable(drawable);

        GradientDrawable drawableSmall = new GradientDrawable();
        drawableSmall.setColor(COLOR_NUM);
        drawableSmall.setShape(GradientDrawable.RECTANGLE);
        drawableSmall.setCornerRadius(8);
        binding.tvStatus.setBackgroundDrawable(drawableSmall);

        // Keeps the active scene's data current, so switching scenes or pausing the fragment
        // preserves the latest values.
        if (SCENE_ONE) {
            //赋值给场景一数据
            dataOne.setINT_NUM(INT_NUM);
            dataOne.setHUE_NUM(HUE_NUM);
            dataOne.setSAT_NUM(SAT_NUM);
        } else {
            //赋值给场景二
            dataTwo.setINT_NUM(INT_NUM);
            dataTwo.setHUE_NUM(HUE_NUM);
            dataTwo.setSAT_NUM(SAT_NUM);
        }
    }

    /**
     * Called from onFragmentResume on every resume, so listeners and the keyboard observer are
     * rebuilt each time. It ends by scheduling an initial send when the light is powered on.
     */
    private void initView() {
        methodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Enter only hides the keyboard and returns false so the field still handles the key; the
        // actual value is read by the keyboard observer when the keyboard goes away.
        binding.etHueInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // hide virtual keyboard
                    if (methodManager.isActive()) {
                        methodManager.hideSoftInputFromWindow(binding.etHueInput.getApplicationWindowToken(), 0);
                    }
                }
                return false;
            }
        });
        binding.etSaturationInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // hide virtual keyboard
                    if (methodManager.isActive()) {
                        methodManager.hideSoftInputFromWindow(binding.etSaturationInput.getApplicationWindowToken(), 0);
                    }
                }
                return false;
            }
        });
        binding.etTemperatureInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // hide virtual keyboard
                    if (methodManager.isActive()) {
                        methodManager.hideSoftInputFromWindow(binding.etTemperatureInput.getApplicationWindowToken(), 0);
                    }
                }
                return false;
            }
        });

        // On a keyboard-hide event, parses each flagged field and accepts 0..255. An empty or
        // out-of-range entry restores all three fields through UPDATE_FIRST_UI and shows a
        // centered toast. For example, typing 300 into the red field leaves RED unchanged and
        // shows the toast.
        keyboardWatcher = KeyboardHeightObserver.get().init(getContext(), getActivity().getWindow().getDecorView(), new KeyboardStateListener() {
            @Override
            public void onKeyboardStateChange(boolean state, int keyboardHeight) {
                if (state) {
                    Log.e(TAG, "键盘显示了！高度差：" + keyboardHeight);
                } else {
                    //R输入框
                    if (rType) {
                        // Cleared before parsing so a later keyboard hide does not parse this
                        // field again.
                        rType = false;
                        //隐藏输入框光标
                        binding.etHueInput.setCursorVisible(false);
                        if (binding.etHueInput.getText().toString().length() > 0) {
                            if ((Integer.parseInt(binding.etHueInput.getText().toString()) <= 255) && (Integer.parseInt(binding.etHueInput.getText().toString()) >= 0)) {
                                RED = Integer.parseInt(binding.etHueInput.getText().toString());
                                //根据RGB更新亮度
                                changeBrightnessWithRGB();
                                //RGB模式设置
                                isRGB = true;
                                CommandTimer.needUpdate = true;
                                mUiHandler.sendEmptyMessage(UPDATE_UI);
                            } else {
                                //错误恢复原状
                                mUiHandler.sendEmptyMessage(UPDATE_FIRST_UI);
                                Toast toast = Toast.makeText(requireContext(), 2131756416, Toast.LENGTH_LONG);
                                //显示位置
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        } else {
                            //错误恢复原状
                            mUiHandler.sendEmptyMessage(UPDATE_FIRST_UI);
                            Toast toast = Toast.makeText(requireContext(), 2131756416, Toast.LENGTH_LONG);
                            //显示位置
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                    //G输入框
                    if (gType) {
                        gType = false;
                        //隐藏输入框光标
                        binding.etSaturationInput.setCursorVisible(false);
                        if (binding.etSaturationInput.getText().toString().length() > 0) {
                            if ((Integer.parseInt(binding.etSaturationInput.getText().toString()) <= 255) && (Integer.parseInt(binding.etSaturationInput.getText().toString()) >= 0)) {
                                GREEN = Integer.parseInt(binding.etSaturationInput.getText().toString());
                                //根据RGB更新亮度
                                changeBrightnessWithRGB();
                                isRGB = true;
                                CommandTimer.needUpdate = true;
                                mUiHandler.sendEmptyMessage(UPDATE_UI);
                            } else {
                                //错误恢复原状
                                mUiHandler.sendEmptyMessage(UPDATE_FIRST_UI);
                                Toast toast = Toast.makeText(requireContext(), 2131756416, Toast.LENGTH_LONG);
                                //显示位置
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        } else {
                            //错误恢复原状
                            mUiHandler.sendEmptyMessage(UPDATE_FIRST_UI);
                            Toast toast = Toast.makeText(requireContext(), 2131756416, Toast.LENGTH_LONG);
                            //显示位置
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                    //B输入框
                    if (bType) {
                        bType = false;
                        //隐藏输入框光标
                        binding.etTemperatureInput.setCursorVisible(false);
                        if (binding.etTemperatureInput.getText().toString().length() > 0) {
                            if ((Integer.parseInt(binding.etTemperatureInput.getText().toString()) <= 255) && (Integer.parseInt(binding.etTemperatureInput.getText().toString()) >= 0)) {
                                BLUE = Integer.parseInt(binding.etTemperatureInput.getText().toString());
                                //根据RGB更新亮度
                                changeBrightnessWithRGB();
                                isRGB = true;
                                CommandTimer.needUpdate = true;
                                mUiHandler.sendEmptyMessage(UPDATE_UI);
                            } else {
                                //错误恢复原状
                                mUiHandler.sendEmptyMessage(UPDATE_FIRST_UI);
                                Toast toast = Toast.makeText(requireContext(), 2131756416, Toast.LENGTH_LONG);
                                //显示位置
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        } else {
                            //错误恢复原状
                            mUiHandler.sendEmptyMessage(UPDATE_FIRST_UI);
                            Toast toast = Toast.makeText(requireContext(), 2131756416, Toast.LENGTH_LONG);
                            //显示位置
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                }
            }
        });

        Log.e(TAG, "initView---->");

        // setDataToMcu reads mCurrentCH and isRBG1In from this parent, so the fragment must be
        // hosted inside a PSMainControlFragment or the cast fails.
        viewModel.mainFragment = (PSMainControlFragment) getParentFragment();

        // Gives the hue bar a single-layer track 9 dp tall, centered vertically, with 9 dp of
        // right padding.
        if (isVisible) {
            Drawable drawable1 = getResources().getDrawable(2131230933, null);
            Drawable[] drawables = {drawable1};
            LayerDrawable layerDrawable = new LayerDrawable(drawables);
            layerDrawable.setLayerHeight(0, ConvertUtils.dp2px(9.0F));
            layerDrawable.setLayerGravity(0, Gravity.CENTER_VERTICAL);
            layerDrawable.setPadding(0, 0, ConvertUtils.dp2px(9.0F), 0);
            binding.seekBarHue.setProgressDrawable(layerDrawable);
        }

        binding.colorPicker.setViewTouchListener(new ColorPickerView.ViewTouchListener() {
            @Override
            public void getDown(float v, float v1) {
                // Stops the palette from taking programmatic color updates while the finger is
                // down, and restarts the pacing timer.
                isPick = true;
                binding.colorPicker.colorWheelView.palette.acceptsColorUpdates = false;
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
            }

            @Override
            public void getUp() {
                // Re-enables palette updates and sends immediately. The 200 ms delayed runnable
                // sends once more so the final wheel color is applied after any late color
                // callbacks.
                CommandTimer.cancelTimer();
                isPick = false;
                CommandTimer.needUpdate = true;
                binding.colorPicker.colorWheelView.palette.acceptsColorUpdates = true;
                mUiHandler.postDelayed(() -> {
                    CommandTimer.cancelTimer();
                    CommandTimer.needUpdate = true;
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }, 200);
            }

            @Override
            public void getMOVE(float v, float v1) {
                return;
            }
        });

        // Color changes only write the shared fields while isPick is set, so the setColor calls in
        // updateUi cannot feed back. Hue and saturation are truncated; for example hsv 209.9 and
        // 0.996 become HUE_NUM 209 and SAT_NUM 99.
        binding.colorPicker.subscribe((color, fromUser) -> {
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            if (isPick) {
                COLOR_NUM = color;
                RED = ColorUtils.colorToRgb(color)[0];
                GREEN = ColorUtils.colorToRgb(color)[1];
                BLUE = ColorUtils.colorToRgb(color)[2];
                HUE_NUM = (int) hsv[0];
                SAT_NUM = (int) (hsv[1] * 100);
            }

            // Sends only for user-made changes and only while the latch is set.
            if (CommandTimer.needUpdate && fromUser) {
                LogUtils.e();
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });


        //亮度
        binding.seekBarBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //拖动条开始拖动的时候调用
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Restarts the pacing timer for the drag.
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
            }

            //拖动条停止拖动的时候调用
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Always forces one final send when the finger lifts, so the last position reaches
                // the light even if the latch was cleared mid-drag.
                CommandTimer.cancelTimer();
                CommandTimer.needUpdate = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }

            //拖动条进度改变的时候调用
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Stored for every change, including programmatic setProgress calls from updateUi.
                INT_NUM = progress;
                if (fromUser && CommandTimer.needUpdate) {
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }
            }
        });
        //饱和度
        binding.seekBarSaturation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //拖动条开始拖动的时候调用
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // SEEK_BAR_DOWN makes onProgressChanged keep RGB in step while dragging.
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
                SEEK_BAR_DOWN = 1;
            }

            //拖动条停止拖动的时候调用
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();
                SEEK_BAR_DOWN = 0;
                CommandTimer.needUpdate = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }

            //拖动条进度改变的时候调用
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Hue comes from the current hue bar value with value fixed at 100, so RGB
                // reflects hue and saturation only.
                SAT_NUM = progress;
                if (SEEK_BAR_DOWN == 1) {
                    COLOR_NUM = ColorUtils.HSVToColor((int) HUE_NUM, (int) SAT_NUM, 100);
                    RED = ColorUtils.colorToRgb(COLOR_NUM)[0];
                    GREEN = ColorUtils.colorToRgb(COLOR_NUM)[1];
                    BLUE = ColorUtils.colorToRgb(COLOR_NUM)[2];
                }

                if (fromUser && CommandTimer.needUpdate) {
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }
            }
        });
        //色相
        binding.seekBarHue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //拖动条开始拖动的时候调用
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Same drag handling as the saturation bar, for hue.
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
                SEEK_BAR_DOWN = 1;
            }

            //拖动条停止拖动的时候调用
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SEEK_BAR_DOWN = 0;
                CommandTimer.cancelTimer();
                CommandTimer.needUpdate = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }

            //拖动条进度改变的时候调用
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Hue steps from the bar also recompute RGB while the bar is held, so the number
                // fields follow the drag.
                HUE_NUM = progress;
                if (SEEK_BAR_DOWN == 1) {
                    COLOR_NUM = ColorUtils.HSVToColor((int) HUE_NUM, (int) SAT_NUM, 100);
                    RED = ColorUtils.colorToRgb(COLOR_NUM)[0];
                    GREEN = ColorUtils.colorToRgb(COLOR_NUM)[1];
                    BLUE = ColorUtils.colorToRgb(COLOR_NUM)[2];
                }

                if (fromUser && CommandTimer.needUpdate) {
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }
            }
        });

        // These empty listeners are replaced by initListener, which runs at the end of
        // setOnClickListener below.
        binding.ivIconLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        binding.ivIconRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // setOnClickListener also calls initListener, so the preset and layout listeners are
        // installed here too.
        setLength();
        setOnClickListener();

        // The opening send happens only when the light or group is powered on; the 100 ms delay
        // queues it after the current setup work.
        if (checkForSendData()) {
            CommandTimer.needUpdate = true;
            mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, 100);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setOnClickListener() {
        // ACTION_DOWN flags the field for parsing when the keyboard hides; ACTION_UP selects all
        // text so typing replaces the old value. Returning false lets the field still take focus
        // and show the keyboard.
        binding.etHueInput.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    rType = true;
                    binding.etHueInput.setCursorVisible(true);
                    break;
                case MotionEvent.ACTION_UP:
                    binding.etHueInput.setSelectAllOnFocus(true);
                    binding.etHueInput.selectAll();
                    break;
            }
            return false;
        });

        binding.etSaturationInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        gType = true;
                        binding.etSaturationInput.setCursorVisible(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        binding.etSaturationInput.setSelectAllOnFocus(true);
                        binding.etSaturationInput.selectAll();
                        break;
                }
                return false;
            }
        });

        binding.etTemperatureInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        bType = true;
                        binding.etTemperatureInput.setCursorVisible(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        binding.etTemperatureInput.setSelectAllOnFocus(true);
                        binding.etTemperatureInput.selectAll();
                        break;
                }
                return false;
            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allows steps up to 360: at 359 one press gives 360, and at 360 the press does
                // nothing.
                if (0 <= HUE_NUM && HUE_NUM < 360) {
                    HUE_NUM += 1;
                    // RGB is recomputed but isRGB stays false, so the stepped hue is sent as is
                    // rather than derived back from RGB.
                    int color = ColorUtils.HSVToColor((int) HUE_NUM, (int) SAT_NUM, 100);
                    RED = ColorUtils.colorToRgb(color)[0];
                    GREEN = ColorUtils.colorToRgb(color)[1];
                    BLUE = ColorUtils.colorToRgb(color)[2];
                    CommandTimer.needUpdate = true;
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }
            }
        });

        binding.btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the next button, stepping down to 0 at the lowest.
                if (1 <= HUE_NUM && HUE_NUM <= 360) {
                    HUE_NUM -= 1;
                    int color = ColorUtils.HSVToColor((int) HUE_NUM, (int) SAT_NUM, 100);
                    RED = ColorUtils.colorToRgb(color)[0];
                    GREEN = ColorUtils.colorToRgb(color)[1];
                    BLUE = ColorUtils.colorToRgb(color)[2];
                    CommandTimer.needUpdate = true;
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }
            }
        });

        binding.btnRedo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Intensity steps within 0..100; RGB is left alone because the preview ignores
                // intensity.
                if (0 <= INT_NUM && INT_NUM < 100) {
                    INT_NUM += 1;
                    CommandTimer.needUpdate = true;
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }
            }
        });

        binding.btnUndo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 <= INT_NUM && INT_NUM <= 100) {
                    INT_NUM -= 1;
                    CommandTimer.needUpdate = true;
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }
            }
        });

        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saturation steps within 0..100 and RGB is recomputed so the number fields
                // follow.
                if (0 <= SAT_NUM && SAT_NUM < 100) {
                    SAT_NUM += 1;
                    CommandTimer.needUpdate = true;
                    int color = ColorUtils.HSVToColor((int) HUE_NUM, (int) SAT_NUM, 100);
                    RED = ColorUtils.colorToRgb(color)[0];
                    GREEN = ColorUtils.colorToRgb(color)[1];
                    BLUE = ColorUtils.colorToRgb(color)[2];
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }
            }
        });

        binding.btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 <= SAT_NUM && SAT_NUM <= 100) {
                    SAT_NUM -= 1;
                    int color = ColorUtils.HSVToColor((int) HUE_NUM, (int) SAT_NUM, 100);
                    RED = ColorUtils.colorToRgb(color)[0];
                    GREEN = ColorUtils.colorToRgb(color)[1];
                    BLUE = ColorUtils.colorToRgb(color)[2];
                    CommandTimer.needUpdate = true;
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }
            }
        });

        binding.tvHueValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pre-fills the dialog with the current hue and saturation. Its callback applies
                // both values, recomputes RGB and sends.
                mParamsSettingDialog = new ParamsSettingDialog(requireContext());
                mParamsSettingDialog.setHue(HUE_NUM);
                mParamsSettingDialog.setSaturation(SAT_NUM);
                mParamsSettingDialog.setValueChangeListener(new ParamsSettingDialog.ValueChangeListener() {
                    @Override
                    public void onValueChanged(int hue, int saturation) {
                        PSHsiControlFragment.this.HUE_NUM = hue;
                        PSHsiControlFragment.this.SAT_NUM = saturation;
                        int color = ColorUtils.HSVToColor((int) HUE_NUM, (int) SAT_NUM, 100);
                        RED = ColorUtils.colorToRgb(color)[0];
                        GREEN = ColorUtils.colorToRgb(color)[1];
                        BLUE = ColorUtils.colorToRgb(color)[2];
                        CommandTimer.needUpdate = true;
                        mUiHandler.sendEmptyMessage(UPDATE_UI);
                    }
                });

                // Shown through XPopup with the soft keyboard opened automatically.
                new XPopup.Builder(requireContext()).autoOpenSoftInput(Boolean.TRUE)
                        .asCustom(mParamsSettingDialog).show();
            }
        });

        // Same dialog as the hue label, reached from the saturation label.
        binding.tvSaturationValue.setOnClickListener(vv -> {
            mParamsSettingDialog = new ParamsSettingDialog(requireContext());
            mParamsSettingDialog.setHue(HUE_NUM);
            mParamsSettingDialog.setSaturation(SAT_NUM);
            mParamsSettingDialog.setValueChangeListener(new ParamsSettingDialog.ValueChangeListener() {
                @Override
                public void onValueChanged(int hue, int saturation) {
                    PSHsiControlFragment.this.HUE_NUM = hue;
                    PSHsiControlFragment.this.SAT_NUM = saturation;
                    int color = ColorUtils.HSVToColor((int) HUE_NUM, (int) SAT_NUM, 100);
                    RED = ColorUtils.colorToRgb(color)[0];
                    GREEN = ColorUtils.colorToRgb(color)[1];
                    BLUE = ColorUtils.colorToRgb(color)[2];
                    CommandTimer.needUpdate = true;
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }
            });

            new XPopup.Builder(requireContext()).autoOpenSoftInput(Boolean.TRUE)
                    .asCustom(mParamsSettingDialog).show();
        });

        initListener();
    }

    //限制RGB输入框最多输入三位
    private void setLength() {
        // Three characters allow entries up to 999, which the keyboard observer's 0..255 check
        // then rejects.
        InputFilter[] filters = {new InputFilter.LengthFilter(3)};
        binding.etHueInput.setFilters(filters);
        binding.etSaturationInput.setFilters(filters);
        binding.etTemperatureInput.setFilters(filters);
    }


    /**
     * Encodes hue, saturation and intensity into a four-value payload and writes it by one of
     * three routes: per device for an infinity group, by group or channel, or to a single light.
     * It reads mCurrentSelcetDevices, the group flags and the parent fragment's channel state.
     */
    private void setDataToMcu() {
        // For RGB input, for example RED 0, GREEN 128, BLUE 255, Color.RGBToHSV gives hue 209.9
        // and saturation 1.0, so HUE_NUM becomes 209 and SAT_NUM 100.
        if (isRGB) {
            float[] hsv = new float[3];
            Color.RGBToHSV(RED, GREEN, BLUE, hsv);
            HUE_NUM = (int) hsv[0];
            SAT_NUM = (int) (hsv[1] * 100);
            isRGB = false;
        }
        int[] bytes = new int[4];
        // The low eight bits of hue are cast to a signed byte and widened back, so 210 is held as
        // -46 (bits 0xD2). bytes[1] holds the high bits: 0 for hues below 256 and 1 for 256..360,
        // so 300 becomes 44 and 1.
        bytes[0] = (byte) (HUE_NUM << 8 >> 8);
        bytes[1] = (byte) (0xff & (HUE_NUM >> 8));
        bytes[2] = SAT_NUM;
        bytes[3] = INT_NUM;
        // Infinity-group mode goes device by device; devices whose command type is 0x02 get one
        // combined message sent through the first infinity light on the current channel.
        if (isGroupGone) {
            boolean isSend = false;
            for (int i = 0; i < mCurrentSelcetDevices.size(); i++) {
                if (DeviceConfigUtil.getCommandType(mCurrentSelcetDevices.get(i).getDeviceType()) == 0x02) {
                    //此类设备只通过无限灯发送一次
                    if (!isSend) {
                        if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                            //01 设置ch
                            byte[] b = BleDeviceControl.getInstance().setRGB1GroupLightValue(146, 0x04, 134, viewModel.mainFragment.mCurrentCH, bytes);
                            BleDeviceControl.getInstance().write(b, App.getInstance().user.mInfinityDeviceList.get(0));
                        }
                        // Set even when no infinity light is listed, so the combined message is
                        // attempted at most once per call.
                        isSend = true;
                    }
                } else {
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x86, 0x04, bytes), mCurrentSelcetDevices.get(i));
                }
            }
        } else if (isGroup) {
            // A channel of -1 sends to the selected devices directly.
            if (viewModel.mainFragment.mCurrentCH == -1) {
                //小组
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x86, 0x04, bytes), mCurrentSelcetDevices);
            } else {
                // Otherwise the channel message goes through the first infinity light, and the
                // list returned by BleDeviceFilter also receives the direct command.
                if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                    //有组群无限灯
                    byte[] b = BleDeviceControl.getInstance().setRGB1GroupLightValue(146, 0x04, 134, viewModel.mainFragment.mCurrentCH, bytes);
                    BleDeviceControl.getInstance().write(b, App.getInstance().user.mInfinityDeviceList.get(0));
                }
                //去除无限灯的值
                ArrayList<BleDevice> bleDeviceList = BleDeviceFilter.getBleBleDevice(mCurrentSelcetDevices);
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x86, 0x04, bytes), bleDeviceList);
            }
        } else {
            // For a single light, isRBG1In routes the command through the first infinity light,
            // addressed by the MAC of the first selected device, so at least one device must be
            // selected.
            if (viewModel.mainFragment.isRBG1In) {
                //无限灯设备
                if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                    byte[] b = BleDeviceControl.getInstance().setRGB1EffectValue(0x8f, 0x04, 0x86, bytes, mCurrentSelcetDevices.get(0).getMac());
                    BleDeviceControl.getInstance().write(b, App.getInstance().user.mInfinityDeviceList.get(0));
                }
            } else {
                //单台
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x86, 0x04, bytes), mCurrentSelcetDevices);
            }
        }
    }


    /**
     * Recreated in each initView call.
     */
    private KeyboardHeightObserver keyboardWatcher;

    /**
     * True while a drag is over a preset swatch; the drop handler on layoutRowFive uses it to tell
     * a drop outside every swatch from one on a swatch.
     */
    private boolean isInView = false;
    /**
     * createColorItem and createEmptyColorItem pick layout params from these by slot index.
     */
    private List<FrameLayout.LayoutParams> colorLayoutParams = new ArrayList<>();
    private List<FrameLayout.LayoutParams> emptyColorLayoutParams = new ArrayList<>();

    private void initListener() {
        // The layout switch goes through the handler, so changControlType runs on the UI thread
        // after this click returns.
        binding.ivIconRight.setOnClickListener(v -> {
            CONTROL_TYPE = 1;
            mUiHandler.sendEmptyMessage(UPDATE_CHANGE_TYPE_UI);
        });

        binding.ivIconLeft.setOnClickListener(v -> {
            CONTROL_TYPE = 0;
            mUiHandler.sendEmptyMessage(UPDATE_CHANGE_TYPE_UI);
        });

        //颜色预设项事件
        binding.tvPresetOne.setOnClickListener(v -> {

        });

        binding.tvPresetOne.setOnLongClickListener(colorItemLongClickLister);

        binding.tvPresetOne.setOnDragListener(hsiColorItemDragListener);

        binding.tvStatus.setOnLongClickListener(colorItemLongClickLister);


        // A drop that is not over a preset swatch clears the dragged swatch: it is removed from
        // its parent and replaced by an empty slot with the same numeric tag. Every event returns
        // true so the row keeps receiving drag events.
        binding.layoutRowFive.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                if (event.getAction() == DragEvent.ACTION_DROP) {
                    if (!isInView) {
                        View dragColorView = (View) event.getLocalState();
                        ViewGroup originView = (ViewGroup) dragColorView.getParent();
                        int index = Integer.parseInt(dragColorView.getTag().toString());
                        dragColorView.setVisibility(View.INVISIBLE);
                        originView.removeView(dragColorView);
                        originView.addView(createEmptyColorItem(index));
                    }
                    return true;
                }

                return true;
            }
        });

        binding.tvPresetTwo.setOnClickListener(v -> {

        });

        binding.tvPresetTwo.setOnLongClickListener(colorItemLongClickLister);

        binding.tvPresetTwo.setOnDragListener(hsiColorItemDragListener);

        binding.tvPresetThree.setOnLongClickListener(colorItemLongClickLister);

        binding.tvPresetThree.setOnDragListener(hsiColorItemDragListener);

        binding.tvPresetFour.setOnLongClickListener(colorItemLongClickLister);

        binding.tvPresetFour.setOnDragListener(hsiColorItemDragListener);

        binding.tvPresetFive.setOnLongClickListener(colorItemLongClickLister);

        binding.tvPresetFive.setOnDragListener(hsiColorItemDragListener);

        binding.tvPresetSix.setOnLongClickListener(colorItemLongClickLister);

        binding.tvPresetSix.setOnDragListener(hsiColorItemDragListener);

        binding.tvPresetSeven.setOnLongClickListener(colorItemLongClickLister);

        binding.tvPresetSeven.setOnDragListener(hsiColorItemDragListener);

        setOnLongClickListener();
    }

    /**
     * Shared by every preset slot, filled or empty, as the drop target that moves a color from the
     * dragged swatch into this slot.
     */
    private final View.OnDragListener hsiColorItemDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            Log.e("onDrag", "onDrag----->0");
            switch (event.getAction()) {
                // ACTION_DRAG_STARTED reaches every registered listener, so isInView becomes true
                // when a drag begins and stays true until a swatch reports ACTION_DRAG_EXITED.
                case DragEvent.ACTION_DRAG_STARTED:
                case DragEvent.ACTION_DRAG_ENTERED:
                    Log.e("onDrag", "onDrag----->1");
                    isInView = true;
                    break;
                case DragEvent.ACTION_DROP:
                    Log.e("onDrag", "onDrag----->3");
                    View dragColorView = (View) event.getLocalState();
                    int index = Integer.parseInt(dragColorView.getTag().toString());
                    int tagIndex = Integer.parseInt(v.getTag().toString());
                    // Dropping a swatch onto its own slot changes nothing.
                    if (index == tagIndex) {
                        Log.e("onDrag", "onDrag----->4");
                        break;
                    }
                    ViewGroup originViewParent = (ViewGroup) dragColorView.getParent();
                    ViewGroup currentViewParent = (ViewGroup) v.getParent();
                    // The color travels in the clip data's intent extras; a missing extra yields
                    // 0.
                    int color = event.getClipData().getItemAt(0).getIntent().getIntExtra("color", 0);
                    RoundTextView textView = createColorItem(tagIndex, color);
                    // A source tagged 0 keeps its view, so dragging from it copies the color. Any
                    // other source is emptied, and the change is reported with Integer.MIN_VALUE
                    // as the cleared marker.
                    if (index != 0) {
                        Log.e("onDrag", "onDrag----->5");
                        originViewParent.removeView(dragColorView);
                        ImageView view = createEmptyColorItem(index);
                        view.setOnDragListener(hsiColorItemDragListener);
                        originViewParent.addView(view);
                        onColorChanged(index, Integer.MIN_VALUE);
                    }

                    // The target view is swapped for a new filled swatch carrying the target's
                    // tag.
                    currentViewParent.removeView(v);
                    currentViewParent.addView(textView);
                    onColorChanged(tagIndex, color);
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    Log.e("onDrag", "onDrag----->2");
                    isInView = false;
                    break;
            }

            return true;
        }
    };

    private final View.OnLongClickListener colorItemLongClickLister = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Long-press haptic feedback marks the start of the drag.
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, 2);
            Intent intent = new Intent();
            // The dragged colour is a preset's own colour (or, for the current-colour swatch,
            // COLOR_NUM) and is passed in the clip data under "color".
            int color = v instanceof RoundTextView ? ((RoundTextView) v).getDelegate().getBackgroundColor() : COLOR_NUM;
            intent.putExtra("color", color);
            // The shadow is drawn from tvConfirm after it is painted with the dragged color, not
            // from the pressed view.
            binding.tvConfirm.getDelegate().setBackgroundColor(color);
            RoundTextView view = binding.tvConfirm;
            // The drop handlers take the source index from the local-state view's tag rather than
            // from this extra.
            intent.putExtra("index", String.valueOf(v.getTag()));
            ClipData clipData = ClipData.newIntent("params", intent);

            View.DragShadowBuilder shadow = new View.DragShadowBuilder(view);
            // The pressed view is passed as local state; the drop handlers read its tag and parent
            // from it.
            v.startDragAndDrop(clipData, shadow, v, 0);

            return true;
        }
    };

    /**
     * 创建颜色项响应控件
     *
     * @param index 序号
     * @param color 颜色
     * @return 颜色控件
     */
    private RoundTextView createColorItem(int index, int color) {
        // Builds a filled swatch that is draggable and accepts drops like the static presets. Slot
        // indexes 1..10 map onto the five layout entries, wrapping after 5: index 7 uses entry 1
        // (the second), so index must be between 1 and 10.
        RoundTextView textView = new RoundTextView(getContext());
        textView.setTag(index);
        textView.getDelegate().setBackgroundPressColor(color);
        textView.getDelegate().setBackgroundColor(color);
        textView.getDelegate().setCornerRadius(5);
        textView.setLayoutParams(colorLayoutParams.get((index > 5 ? index - 5 : index) - 1));
        textView.setOnLongClickListener(colorItemLongClickLister);
        textView.setOnDragListener(hsiColorItemDragListener);
        return textView;
    }

    /**
     * 创建点位为空的颜色项控件
     *
     * @param index 序号
     * @return 控件
     */
    private ImageView createEmptyColorItem(int index) {
        // Builds an empty placeholder slot with the same tag and the same 1..10 to five-entry
        // mapping as createColorItem; it accepts drops but cannot be long-pressed.
        ImageView imageView = new ImageView(getContext());
        imageView.setTag(index);
        imageView.setImageResource(2131625013);
        imageView.setLayoutParams(emptyColorLayoutParams.get((index > 5 ? index - 5 : index) - 1));
        imageView.setOnDragListener(hsiColorItemDragListener);
        return imageView;
    }

    /**
     * Only logs the change; Integer.MIN_VALUE marks an emptied slot.
     */
    private void onColorChanged(int index, int color) {
        AppLogger.e("color changed, index:" + index + ", color:" + color);
    }

    @Override
    public void initData() {
        Log.e(TAG, "initData: ----------");
        //初始化数据
        initDataPage();
    }

    /**
     * 初始化页面参数
     */
    private void initDataPage() {

        // Loads both scenes' stored HSI JSON from the single device or the current group and
        // applies the active scene. Defaults of 50/210/100 apply only when a device or group
        // exists but lacks either JSON string. With no device the fields are left unchanged.
        if (!isGroup) {
            if (PSMainControlFragment.newDev != null) {
                if (PSMainControlFragment.newDev.getHsi1() != null && PSMainControlFragment.newDev.getHsi2() != null) {
                    dataOne = JsonUtils.getHsvDataJsonToBean(PSMainControlFragment.newDev.getHsi1());
                    dataTwo = JsonUtils.getHsvDataJsonToBean(PSMainControlFragment.newDev.getHsi2());
                    Log.e(TAG, "initDataPage: dataOne = " + dataOne.toString());
                    Log.e(TAG, "initDataPage: datatwo = " + dataTwo.toString());

                    if (SCENE_ONE) {
                        if (dataOne != null) {
                            INT_NUM = dataOne.getINT_NUM();
                            HUE_NUM = dataOne.getHUE_NUM();
                            SAT_NUM = dataOne.getSAT_NUM();
                        }
                    } else {
                        if (dataTwo != null) {
                            INT_NUM = dataTwo.getINT_NUM();
                            HUE_NUM = dataTwo.getHUE_NUM();
                            SAT_NUM = dataTwo.getSAT_NUM();
                        }
                    }
                } else {
                    INT_NUM = 50;
                    HUE_NUM = 210;
                    SAT_NUM = 100;
                }
            }
        } else {
            // The group is looked up by PSMainControlFragment.groupHeaderPosition, which must be a
            // valid index into currentGroupList.
            GroupEntity groupEntity = App.getInstance().currentGroupList.get(PSMainControlFragment.groupHeaderPosition);
            if (groupEntity != null) {

                if (groupEntity.getHsi1() != null && groupEntity.getHsi2() != null) {
                    dataOne = JsonUtils.getHsvDataJsonToBean(groupEntity.getHsi1());
                    dataTwo = JsonUtils.getHsvDataJsonToBean(groupEntity.getHsi2());
                    Log.e(TAG, "initDataPage: 初始化群组控制页面数据  dataOne = " + dataOne);
                    Log.e(TAG, "initDataPage: 初始化群组控制页面数据  dataTwo = " + dataTwo);
                    if (SCENE_ONE) {
                        INT_NUM = dataOne.getINT_NUM();
                        HUE_NUM = dataOne.getHUE_NUM();
                        SAT_NUM = dataOne.getSAT_NUM();
                    } else {
                        INT_NUM = dataTwo.getINT_NUM();
                        HUE_NUM = dataTwo.getHUE_NUM();
                        SAT_NUM = dataTwo.getSAT_NUM();
                    }
                } else {
                    INT_NUM = 50;
                    HUE_NUM = 210;
                    SAT_NUM = 100;
                }
            }
        }
    }

    /**
     * 保存收藏列表Json串
     */
    private void saveFavorites(String name) {
        // Does nothing with no selected devices, which also keeps the trailing-comma trim below
        // from running on an empty builder.
        if (mCurrentSelcetDevices.size() == 0) {
            return;
        }
        UserLightFavorites userLightFavorites = new UserLightFavorites();
        userLightFavorites.setCollectName(name);
        userLightFavorites.setUserEmail(App.getInstance().user.getEmail());
        StringBuilder macBuilder = new StringBuilder();
        StringBuilder nameBuilder = new StringBuilder();
        for (BleDevice device : mCurrentSelcetDevices) {
            macBuilder.append(device.getMac()).append(",");
            nameBuilder.append(device.getNickName()).append(",");
        }
        // Drops the final comma, so devices with MACs A and B give "A,B".
        macBuilder.delete(macBuilder.length() - 1, macBuilder.length());
        nameBuilder.delete(nameBuilder.length() - 1, nameBuilder.length());

        userLightFavorites.setDevicesMac(macBuilder.toString());
        userLightFavorites.setDevicesName(nameBuilder.toString());
        userLightFavorites.setType(1);

        // An infinity group lets the favorite compute its own group type; every other case is
        // saved with "y,1".
        if (isGroupGone) {
            userLightFavorites.countGroupType();
        } else {
            userLightFavorites.setGroupType("y,1");
        }
        // Saves the values currently shown, not the stored scene data.
        userLightFavorites.setColorHsv(JsonUtils.getHsvBeanToJson(new HsvDataBean(INT_NUM, HUE_NUM, SAT_NUM)));
        userLightFavorites.setDataTime(System.currentTimeMillis());
        userLightFavorites.setTopTime(System.currentTimeMillis());
        userLightFavorites.save();
    }

    /**
     * 保存效果Json串
     */
    private void saveEffect(String collectionHsi) {

        // Like saveFavorites, skips saving when no device is selected.
        if (mCurrentSelcetDevices.size() == 0) {
            return;
        }

        UserLightEffect userLightEffect = new UserLightEffect();
        userLightEffect.setCollectName(collectionHsi);
        userLightEffect.setUserEmail(App.getInstance().user.getEmail());
        userLightEffect.setGroupType("y,1");

        userLightEffect.setType(1);
        userLightEffect.setColorHsv(JsonUtils.getHsvBeanToJson(new HsvDataBean(INT_NUM, HUE_NUM, SAT_NUM)));
        userLightEffect.setDataTime(System.currentTimeMillis());
        userLightEffect.setTopTime(System.currentTimeMillis());
        userLightEffect.setFromDemo(App.getInstance().currentScene.isDemoScene());
        userLightEffect.save();

    }

    /**
     * 检测是否可以进行数据发送
     * 单台灯或群组灯处于关闭状态时不发送
     *
     * @return false 不能发送
     */
    private boolean checkForSendData() {
        // A single light blocks sending only when its record exists and is powered off; with no
        // record, sending is allowed. A group uses the stored power state of the group at
        // groupHeaderPosition.
        if (!isGroup) {
            if (PSMainControlFragment.newDev != null && !PSMainControlFragment.newDev.isSwitchPower()) {
                return false;
            }
        } else if (!LightDataHelper.getGroupLightPowerState(App.getInstance().currentGroupList.get(PSMainControlFragment.groupHeaderPosition).getGroupId())) {

            return false;
        }
        return true;
    }


    /**
     * hunish chooses the dialog: 0 is a count-only prompt and 1, 2 and 3 edit RED, GREEN and BLUE.
     * Confirming a value in 0..255 stores it, sets isRGB and sends. Any other number clears the
     * text and leaves the dialog open; for example 256 is cleared and 128 is accepted.
     */
    public void toShowDialogStation(int addSub, int hunish, int session) {

        editDialog = new InputDialog2(getContext(), addSub, session);

        if (hunish == 0) {
            editDialog.setOnlyCount(getResources().getString(2131755235));
        } else if (hunish == 1) {
            editDialog.setRGB(true);
            editDialog.setTitle(getString(2131755296));
            editDialog.setEditHint(getString(2131756416));
            editDialog.setEditText(String.valueOf(RED));
        } else if (hunish == 2) {
            editDialog.setRGB(true);
            editDialog.setEditText(String.valueOf(GREEN));
            editDialog.setTitle(getString(2131755291));
            editDialog.setEditHint(getString(2131756416));
        } else if (hunish == 3) {
            editDialog.setRGB(true);
            editDialog.setEditText(String.valueOf(BLUE));
            editDialog.setTitle(getString(2131755287));
            editDialog.setEditHint(getString(2131756416));
        }
        editDialog.setYesOnclickListener(null, s -> {
            if ((Integer.parseInt(s) >= 0) && (Integer.parseInt(s) <= 255)) {
                if (hunish == 1) {
                    RED = Integer.parseInt(s);
                } else if (hunish == 2) {
                    GREEN = Integer.parseInt(s);
                } else if (hunish == 3) {
                    BLUE = Integer.parseInt(s);
                }
                editDialog.dismiss();
                isRGB = true;
                CommandTimer.needUpdate = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            } else {
                editDialog.setEditText("");
            }

        });

        editDialog.setNoOnclickListener(null, () -> {
            editDialog.dismiss();
        });
        editDialog.show();

    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493206;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void onNotifyDate(byte[] data) {

    }


    /**
     * Set only through initDevices; they choose the send route in setDataToMcu and where power
     * state and stored scene data come from.
     */
    private boolean isGroup;
    private boolean isGroupGone;
    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();

    /**
     * Set up collection equipment
     *
     * @param isGroup      是否为群组
     * @param isGroupGone  是否为组群无限
     * @param deviceSelect 设备信息
     */
    public void initDevices(boolean isGroup, boolean isGroupGone, ArrayList<BleDevice> deviceSelect) {
        // Keeps the caller's list itself, so later changes the caller makes to it are seen here.
        this.isGroup = isGroup;
        this.isGroupGone = isGroupGone;
        this.mCurrentSelcetDevices = deviceSelect;
    }


    /**
     * Set up HSI parameters
     *
     * @param bean 收藏的HSI数据
     */
    public void initFavData(HsvDataBean bean) {
        // Applies a saved HSI set and sends it. If the fragment is not visible, the handler drops
        // the message and the values appear on the next update.
        HUE_NUM = bean.getHUE_NUM();
        SAT_NUM = bean.getSAT_NUM();
        INT_NUM = bean.getINT_NUM();
        CommandTimer.needUpdate = true;
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }

    @Override
    public void onEffectBtnOne() {
        Log.e(TAG, "onEffectBn_One click-->");
        // Saves the on-screen values into scene two before loading scene one; the send only
        // happens while the fragment is visible.
        SCENE_ONE = true;
        //存储当前第二数据
        dataTwo.setINT_NUM(INT_NUM);
        dataTwo.setHUE_NUM(HUE_NUM);
        dataTwo.setSAT_NUM(SAT_NUM);

        Log.e(TAG, "onEffectBn_Two click-->" + dataOne.toString());

        INT_NUM = dataOne.getINT_NUM();
        HUE_NUM = dataOne.getHUE_NUM();
        SAT_NUM = dataOne.getSAT_NUM();
        if (isVisible) {
            CommandTimer.needUpdate = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    @Override
    public void onEffectBtnTwo() {
        // Mirror of onEffectBtnOne: saves the current values into scene one, then loads scene two.
        SCENE_ONE = false;
        //存储当前第一数据
        dataOne.setINT_NUM(INT_NUM);
        dataOne.setHUE_NUM(HUE_NUM);
        dataOne.setSAT_NUM(SAT_NUM);

        Log.e(TAG, "onEffectBn_Two click-->" + dataTwo.toString());

        INT_NUM = dataTwo.getINT_NUM();
        HUE_NUM = dataTwo.getHUE_NUM();
        SAT_NUM = dataTwo.getSAT_NUM();
        if (isVisible) {
            CommandTimer.needUpdate = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    @Override
    public void onFavoriteBtnClick(@NonNull String name) {
        if (isVisible) {
            // Saves an effect named from the current values first, then a favorite under the given
            // name; both are skipped while hidden.
            saveEffect(LightDataHelper.getEffectUsefulName(LightDataHelper.getHSICollectName(INT_NUM, HUE_NUM, SAT_NUM)));
            //保存列表名称
            saveFavorites(LightDataHelper.getFavUsefulName(name));
        }
    }

    @Override
    protected void onFragmentPause() {
        // Cancels the pacing timer, and the cleared isVisible makes the handler ignore further
        // UPDATE_UI messages.
        CommandTimer.cancelTimer();
        isVisible = false;
    }

    @Override
    protected void onFragmentResume() {

        Log.e(TAG, "onFragmentResume: ----");

        // Registers this fragment for power and device notifications handled by onNotifyCallback
        // and onSwitchClick.
        PSMainControlViewModel.setOnNotify(this);

        isVisible = true;
        // Setting the latch lets the send queued by initView go out on its first run.
        CommandTimer.needUpdate = true;

        initView();

        // Enables or dims the controls according to the light's or group's power state.
        if (!isGroup) {
            if (PSMainControlFragment.newDev != null)
                setState(PSMainControlFragment.newDev.isSwitchPower());
        } else {
            setState(LightDataHelper.getGroupLightPowerState(App.getInstance().currentGroupList.get(PSMainControlFragment.groupHeaderPosition).getGroupId()));
        }

        // Reapplies the current layout mode after the views are rebuilt.
        mUiHandler.sendEmptyMessage(UPDATE_CHANGE_TYPE_UI);
    }

    @Override
    public void onNotifyCallback() {
        if (isVisible) {
            CommandTimer.needUpdate = true;
            // Redraws and resends 300 ms after a notification, provided the fragment is still
            // visible when the message runs.
            mUiHandler.postDelayed(() -> mUiHandler.sendEmptyMessage(UPDATE_UI), 300);
        }
    }

    @Override
    public void onPause() {
        Log.e(TAG, "onPause--->");
        super.onPause();
        //关闭后保存当前的数据
        if (dataOne != null) {
            PSMainControlFragment.hsvDataBean_one = dataOne;
        }
        if (dataTwo != null) {
            PSMainControlFragment.hsvDataBean_two = dataTwo;
        }
        Log.e(TAG, "onStop--1-->" + PSMainControlFragment.hsvDataBean_one.toString());
        Log.e(TAG, "onStop--2-->" + PSMainControlFragment.hsvDataBean_two.toString());

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ----------");
    }

    @Override
    public void onSwitchClick(boolean isOpen) {
        // Power toggles only change the enabled state while the fragment is visible;
        // onFragmentResume reapplies the state on return.
        if (isVisible) {
            setState(isOpen);
        }
    }
}
