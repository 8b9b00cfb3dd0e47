/*
 * Lets the user set a light's color as hue, saturation and intensity (HUE_NUM, SAT_NUM, INT_NUM)
 * or as red, green and blue, and writes the result over BLE to the selected devices, to a group,
 * or through the first entry of the user's RBG1Device list. The color wheel, seek bars, plus/minus
 * buttons, RGB fields, edit dialog and parent callbacks mostly just update these shared fields and
 * post UPDAT_UI to mUiHandler. The handler then runs setDataToMcu followed by updateUi, but only
 * while the fragment is visible and attached and SendTimer.canSend is open, and it closes that
 * gate each time it sends. Two scene slots, dataOne and dataTwo, hold saved values. SCENE_ONE
 * picks the active slot, updateUi copies the live values into it, and onPause hands both slots to
 * static fields on RgbMainContrlFragment. initDevices has to supply the device list and routing
 * flags before data is loaded or sent.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.viewmodel.RGBContrlViewModel;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

import top.defaults.colorpicker.ColorPickerView;

import unnamed.BleDeviceControl;
import unnamed.ColorUtils;
import unnamed.CctJsonUtil;
import unnamed.CustomEffectClickListener;
import unnamed.DeviceManager;
import unnamed.DeviceSplitter;
import unnamed.DeviceTypeUtils;
import unnamed.EditDialog;
import unnamed.EffectRecord;
import unnamed.FavoriteRecord;
import unnamed.GroupData;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.KeyboardStateListener;
import unnamed.KeyboardWatcher;
import unnamed.RgbContrlBinding;
import unnamed.RgbEffectListener;
import unnamed.SendTimer;

/**
 * Besides the page lifecycle, it receives effect, favorite and switch callbacks through the
 * listener interfaces. It also receives notifications that onFragmentResume registers statically
 * on RgbMainContrlViewModel.
 */
public class RGBContrlFragment extends LazyLoadingFragment<RgbContrlBinding,RGBContrlViewModel> implements CustomEffectClickListener,RgbEffectListener,RgbMainContrlViewModel.NotifyCallback {

    private static final String TAG = "TAG_RGBContrlFragmentl";
    /**
     * Target of every write in setDataToMcu and of both save methods. initDevices replaces it with
     * the caller's list object, not a copy, so later changes the caller makes to that list are
     * seen here.
     */
    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<BleDevice>();
    private KeyboardWatcher keyboardWatcher;
    /**
     * Message codes for mUiHandler. UPDAT_UI sends and refreshes, UPDAT_FIRST_UI restores the RGB
     * fields without sending, and the two dialog codes open the green dialog and close it a second
     * later.
     */
    private static final int UPDAT_UI = 10000;        //更新UI
    private static final int UPDAT_UI_DIALOG_SHOW = 10001;
    private static final int UPDAT_UI_DIALOG_DISS = 10002;
    private static final int UPDAT_FIRST_UI = 10003;
    /**
     * Live HSI state: intensity 0 to 100, hue 0 to 360 and saturation 0 to 100. The defaults
     * 50/210/100 match the fallback that initDataPage uses when no stored data exists.
     */
    private int INT_NUM = 50;
    private int HUE_NUM = 210;
    private int SAT_NUM = 100;
    /**
     * Packed color shown on the wheel. updateUi rebuilds it from hue and saturation at full value,
     * so intensity never changes it.
     */
    private int COLOR_NUM = 0;
    /**
     * RGB mirror, each channel 0 to 255. Hue and saturation handlers recompute it from HSI, and
     * typed or dialog input goes the other way through isRGB.
     */
    private int RED = 0;
    private int BLUE = 250;
    private int GREEN = 128;
    /**
     * Saved values for scene one and scene two. initDataPage may replace these objects with ones
     * parsed from stored JSON, and updateUi writes the live values into whichever one SCENE_ONE
     * selects.
     */
    private HsvDataBean dataOne = new HsvDataBean();
    private HsvDataBean dataTwo = new HsvDataBean();
    /**
     * Last dialog created by toShowDialogStation. The UPDAT_UI_DIALOG_DISS message dismisses it
     * only when it is non-null.
     */
    private EditDialog editDialog = null;
    /**
     * True while scene one is active. It decides which slot initDataPage loads from and which slot
     * updateUi writes into.
     */
    private boolean SCENE_ONE = true;
    //RGB数据
    //手动点击RGB的变量 rType==true R点击 gType==true G点击 bType==true B点击
    private boolean rType = false, gType = false, bType = false;
    /**
     * isGroup and isGroupGone come from initDevices and choose the route in setDataToMcu.
     * isVisible is set in onFragmentResume and cleared in onFragmentPause, and it gates sends,
     * callbacks and favorite saves.
     */
    private boolean isGroup, isGroupGone,isVisible;
    /**
     * 1 only between touch start and touch end on the hue or saturation bar. Only then do progress
     * changes recompute the RGB mirror, so the setProgress calls in updateUi leave RED, GREEN and
     * BLUE alone.
     */
    private int SEEK_BAR_DOWN = 0;
    private boolean isPick = false;      //是否再选色
    private boolean isRGB = false;       //手动调节RGB
    /**
     * Fetched again in every initView call. The Enter-key listeners use it to hide the keyboard,
     * which is what commits typed RGB values.
     */
    private InputMethodManager methodManager;

    @Override
    public int initContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return R.layout.rgb_contrl;
    }

    @Override
    public int initVariableId() {
        return 19;
    }
    /**
     * initDataPage reads isGroup, so initDevices must run before this for the group branch to be
     * chosen.
     */
    @Override
    public void initData() {
        Log.e(TAG, "initData: ----------" );
        //页面数据
        initDataPage();
    }

    /**
     * Registers this fragment for parent notifications, opens the send gate, rebinds every
     * listener and then enables or dims the controls from the power state. isVisible is set before
     * initView so that the first send posted there passes the handler's visibility check.
     */
    @Override
    protected void onFragmentResume() {
        Log.e(TAG, "onFragmentResume: ----" );
        RgbMainContrlViewModel.setOnNotify(this);
        isVisible = true;
        SendTimer.canSend = true;
        initView();
        //检测如果不可用，则不设置滑动事件
        if (!isGroup) {
            // With no current device, or no group entry at this position, setState is skipped and
            // the controls keep their previous enabled state.
            if (RgbMainContrlFragment.newDev != null)
                setState(RgbMainContrlFragment.newDev.isSwitchPower());
        } else {
            GroupData group = App.getInstance().group_Data.get(RgbMainContrlFragment.groupHeaderPosition);
            if (group != null)
                setState(group.isLight());
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ----------" );
    }

    /**
     * Hands both scene beans to the parent's static fields. They are the same objects, so writes
     * that updateUi makes afterwards are visible there too.
     */
    @Override
    public void onPause() {
        Log.e(TAG, "onPause--->");
        super.onPause();
        if (dataOne != null)
            RgbMainContrlFragment.hsvDataBean_one = dataOne;
        if (dataTwo != null)
            RgbMainContrlFragment.hsvDataBean_two = dataTwo;
        Log.e(TAG, "onStop--1-->" + RgbMainContrlFragment.hsvDataBean_one.toString());
        Log.e(TAG, "onStop--2-->" + RgbMainContrlFragment.hsvDataBean_two.toString());
    }

    /**
     * Stops the send timer and clears isVisible. After this, UPDAT_UI messages, notify callbacks,
     * switch callbacks and favorite saves have no effect until the next resume.
     */
    @Override
    protected void onFragmentPause() {
        SendTimer.cancelTimer();
        isVisible = false;
    }
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Returns the pixels the usable display area excludes: the real height minus the usable
     * height. For example, 2340 real and 2214 usable give 126; the result is 0 when the two are
     * equal. getRealMetrics needs API 17, which the target annotation reflects.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getSoftButtonsBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight)
            return realHeight - usableHeight;
        else
            return 0;
    }

    /**
     * Runs on every resume and rebuilds every listener: the three RGB fields, the keyboard
     * watcher, the color picker, the three seek bars and the plus/minus buttons. It ends with one
     * send of the current values if checkForSendData allows it. It needs the fragment attached,
     * because it calls getActivity() and getParentFragment().
     */
    private void initView() {
        this.methodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        binding.etRed.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // On an Enter key down it hides the keyboard, which triggers
                // the apply logic in the keyboard watcher. Returning false lets the field handle
                // the key as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    switch (keyEvent.getAction()) {
                        case KeyEvent.ACTION_DOWN:
                            if (methodManager.isActive()) {
                                methodManager.hideSoftInputFromWindow(binding.etRed.getApplicationWindowToken(), 0);
                            }
                            break;
                    }
                }
                return false;
            }
        });
        binding.etGreen.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    switch (keyEvent.getAction()) {
                        case KeyEvent.ACTION_DOWN:
                            if (methodManager.isActive()) {
                                methodManager.hideSoftInputFromWindow(binding.etGreen.getApplicationWindowToken(), 0);
                            }
                            break;
                    }
                }
                return false;
            }
        });
        binding.etBlue.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    switch (keyEvent.getAction()) {
                        case KeyEvent.ACTION_DOWN:
                            if (methodManager.isActive()) {
                                methodManager.hideSoftInputFromWindow(binding.etBlue.getApplicationWindowToken(), 0);
                            }
                            break;
                    }
                }
                return false;
            }
        });
        // Hiding the keyboard is the commit point for typed RGB values; each field flagged by a
        // touch is handled once and then unflagged. A value from 0 to 255 becomes that channel,
        // may set intensity through changeBrightnessWithRGB, and sets isRGB so that setDataToMcu
        // derives hue and saturation. An empty entry, or one out of range such as 300, resets all
        // three fields from RED, GREEN and BLUE and shows a toast.
        keyboardWatcher = KeyboardWatcher.get().init(this.getContext(), this.getActivity().
                        getWindow().getDecorView(),
                new KeyboardStateListener() {
                    @Override
                    public void onKeyboardStateChange(boolean show, int diff) {
                        if (show) {
                            Log.e(TAG, "键盘显示了！高度差：" + diff);
                        } else {
                            if (rType == true) {
                                rType = false;
                                binding.etRed.setCursorVisible(false);
                                if (binding.etRed.getText().toString() != null && binding.etRed.getText().toString().length() > 0) {
                                    // setLength allows up to three characters, so values from 256
                                    // to 999 can reach this range check.
                                    int red = Integer.parseInt(binding.etRed.getText().toString());
                                    if (red >= 0 && red <= 255) {
                                        RED = red;
                                        changeBrightnessWithRGB();
                                        isRGB = true;
                                        SendTimer.canSend = true;
                                        mUiHandler.sendEmptyMessage(UPDAT_UI);
                                    } else {
                                        mUiHandler.sendEmptyMessage(UPDAT_FIRST_UI);
                                        Toast toast = Toast.makeText(getContext(), R.string.enter_value, Toast.LENGTH_LONG);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                    }
                                } else {
                                    mUiHandler.sendEmptyMessage(UPDAT_FIRST_UI);
                                    Toast toast = Toast.makeText(getContext(), R.string.enter_value, Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                }
                            }
                            if (gType == true) {
                                gType = false;
                                binding.etGreen.setCursorVisible(false);
                                if (binding.etGreen.getText().toString() != null && binding.etGreen.getText().toString().length() > 0) {
                                    int green = Integer.parseInt(binding.etGreen.getText().toString());
                                    if (green >= 0 && green <= 255) {
                                        GREEN = green;
                                        changeBrightnessWithRGB();
                                        isRGB = true;
                                        SendTimer.canSend = true;
                                        mUiHandler.sendEmptyMessage(UPDAT_UI);
                                    } else {
                                        mUiHandler.sendEmptyMessage(UPDAT_FIRST_UI);
                                        Toast toast = Toast.makeText(getContext(), R.string.enter_value, Toast.LENGTH_LONG);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                    }
                                } else {
                                    mUiHandler.sendEmptyMessage(UPDAT_FIRST_UI);
                                    Toast toast = Toast.makeText(getContext(), R.string.enter_value, Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                }
                            }
                            if (bType == true) {
                                bType = false;
                                binding.etBlue.setCursorVisible(false);
                                if (binding.etBlue.getText().toString() != null && binding.etBlue.getText().toString().length() > 0) {
                                    int blue = Integer.parseInt(binding.etBlue.getText().toString());
                                    if (blue >= 0 && blue <= 255) {
                                        BLUE = blue;
                                        changeBrightnessWithRGB();
                                        isRGB = true;
                                        SendTimer.canSend = true;
                                        mUiHandler.sendEmptyMessage(UPDAT_UI);
                                    } else {
                                        mUiHandler.sendEmptyMessage(UPDAT_FIRST_UI);
                                        Toast toast = Toast.makeText(getContext(), R.string.enter_value, Toast.LENGTH_LONG);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                    }
                                } else {
                                    mUiHandler.sendEmptyMessage(UPDAT_FIRST_UI);
                                    Toast toast = Toast.makeText(getContext(), R.string.enter_value, Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                }
                            }
                        }
                    }
                }
        );

        Log.e(TAG, "initView---->");
        //设置ViewModel获取mcu数据
        viewModel.rgbMainFragment = (RgbMainContrlFragment) getParentFragment();
        // 设置自定义滚动条
        if(isVisible){
            LayerDrawable layerDrawable;
            Drawable[] drawables = new Drawable[1];
            drawables[0] = getResources().getDrawable(R.drawable.hue_seekbar, null);
            // From API 23 the hue track is wrapped in a one-layer LayerDrawable so it can be drawn
            // 9 dp tall and vertically centred. setLayerHeight and setLayerGravity do not exist on
            // older APIs, which use the drawable at its own size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                layerDrawable = new LayerDrawable(drawables);
                layerDrawable.setLayerHeight(0, ConvertUtils.dp2px(9.0f));
                layerDrawable.setLayerGravity(0, Gravity.CENTER_VERTICAL);
                binding.sbHue.setProgressDrawable(layerDrawable);
            } else {
                binding.sbHue.setProgressDrawable(getResources().getDrawable(R.drawable.hue_seekbar, null));
            }
        }
        // 设置监听事件
        //设置功能监听
        binding.colorPicker.setViewTouchListener(new ColorPickerView.ViewTouchListener() {
            @Override
            public void getDown(float w, float h) {
                // Touching the wheel starts a pick. isPick lets the subscriber copy picked colors
                // into the fields, outside color updates to the palette are paused, and the send
                // timer restarts.
                isPick = true;
                binding.colorPicker.colorWheelView.palette.acceptsColorUpdates = false;
                SendTimer.cancelTimer();
                SendTimer.startTimer();
            }
            @Override
            public void getUp() {
                SendTimer.cancelTimer();
                isPick = false;
                SendTimer.canSend = true;
                // The flag on colorPicker.colorWheelView.palette is set to false during a drag and to true again on
                // release. On release one final send is forced.
                binding.colorPicker.colorWheelView.palette.acceptsColorUpdates = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
            @Override
            public void getMOVE(float w, float h) {
            }
        });
        // A wheel color becomes the new state only during a touch (isPick). Saturation is scaled
        // and truncated to 0 to 100; for example, 0.499 gives 49. A send is posted only when
        // fromUser is true and the gate is open, so a callback with fromUser false never sends.
        binding.colorPicker.subscribe((color, fromUser) -> {
            float hsv[] = new float[3];
            Color.colorToHSV(color,hsv);
            if (isPick) {
                COLOR_NUM  = color;
                RED = ColorUtils.colorToRgb(color)[0];
                GREEN = ColorUtils.colorToRgb(color)[1];
                BLUE = ColorUtils.colorToRgb(color)[2];
                HUE_NUM = (int) hsv[0];
                SAT_NUM = (int) (hsv[1] * 100);
            }
            if (SendTimer.canSend&&fromUser) {
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        // Intensity bar. The value is stored on every change, but only a user change with the gate
        // open posts a send. Releasing the bar reopens the gate and forces one final send of the
        // released value.
        binding.sbInt.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                INT_NUM = i;
                if (b && SendTimer.canSend) {
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                SendTimer.cancelTimer();
                SendTimer.startTimer();
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SendTimer.cancelTimer();
                SendTimer.canSend = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        // Saturation bar. During a drag it also rebuilds COLOR_NUM and the RGB mirror from hue and
        // saturation at full value. Outside a drag only SAT_NUM changes. Releasing the bar clears
        // the drag flag, reopens the gate and forces a final send.
        binding.sbSat.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                SAT_NUM = i;
                if (SEEK_BAR_DOWN == 1) {
                    COLOR_NUM = ColorUtils.hsvToColor(HUE_NUM, SAT_NUM, 100);
                    RED = ColorUtils.colorToRgb(COLOR_NUM)[0];
                    GREEN = ColorUtils.colorToRgb(COLOR_NUM)[1];
                    BLUE = ColorUtils.colorToRgb(COLOR_NUM)[2];
                }
                if (b && SendTimer.canSend) {
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                SendTimer.cancelTimer();
                SendTimer.startTimer();
                SEEK_BAR_DOWN = 1;
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SendTimer.cancelTimer();
                SEEK_BAR_DOWN = 0;
                SendTimer.canSend = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        // Hue bar, with the same drag-only RGB recompute and the same forced send on release as
        // the saturation bar.
        binding.sbHue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                HUE_NUM = i;
                if (SEEK_BAR_DOWN == 1) {
                    COLOR_NUM = ColorUtils.hsvToColor(HUE_NUM, SAT_NUM, 100);
                    RED = ColorUtils.colorToRgb(COLOR_NUM)[0];
                    GREEN = ColorUtils.colorToRgb(COLOR_NUM)[1];
                    BLUE = ColorUtils.colorToRgb(COLOR_NUM)[2];
                }
                if (b && SendTimer.canSend) {
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                SendTimer.cancelTimer();
                SendTimer.startTimer();
                SEEK_BAR_DOWN = 1;
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SEEK_BAR_DOWN = 0;
                SendTimer.cancelTimer();
                SendTimer.canSend = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        //设置输入最大位数
        setLength();
        //设置点击事件
        setOnClickListener();
        // Initial push of the loaded values. It is skipped only when the current device or group
        // is known to be switched off.
        if (checkForSendData()) {
            SendTimer.canSend  = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        }
    }


    /**
     * 改变Rgb的时候调节BI
     */
    private void changeBrightnessWithRGB() {
        // Only a gray entry, with all three channels equal, sets intensity, rounded to the nearest
        // percent. For example, 128/255 is 50.2, which plus 0.5 truncates to 50; 255 gives 100 and
        // 0 gives 0. Non-gray colors leave INT_NUM unchanged.
        if (RED == GREEN && RED == BLUE) {
            float brightness = ((float) RED / 255);
            brightness = brightness * 100 + 0.5f;
            INT_NUM = (int) brightness;
        }
    }

    /**
     * 初始化页面数据
     */
    private void initDataPage() {
        // Both stored JSON strings must be present to be used. If either is missing, the values
        // fall back to 50/210/100 and dataOne and dataTwo keep their current objects. With no
        // device, or no group entry, nothing changes.
        if (!isGroup) {
            if (RgbMainContrlFragment.newDev != null) {
                if (RgbMainContrlFragment.newDev.getHsi1() != null && RgbMainContrlFragment.newDev.getHsi2() != null) {
                    dataOne = CctJsonUtil.getHsvDataJsonToBean(RgbMainContrlFragment.newDev.getHsi1());
                    dataTwo = CctJsonUtil.getHsvDataJsonToBean(RgbMainContrlFragment.newDev.getHsi2());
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
            // group_Data is looked up by the parent's groupHeaderPosition, and the entry may be
            // null.
            GroupData group = App.getInstance().group_Data.get(RgbMainContrlFragment.groupHeaderPosition);
            if (group != null) {
                if (group.getHsi1() != null && group.getHsi2() != null) {
                    dataOne = CctJsonUtil.getHsvDataJsonToBean(group.getHsi1());
                    dataTwo = CctJsonUtil.getHsvDataJsonToBean(group.getHsi2());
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
     * Returns false only when the current device's power is off or the current group's light is
     * off. A missing device or group entry counts as sendable.
     */
    private boolean checkForSendData() {
        if (!isGroup) {
            if (RgbMainContrlFragment.newDev == null)
                return true;
            else if (!RgbMainContrlFragment.newDev.isSwitchPower())
                return false;
            else
                return true;
        } else {
            GroupData groupData = App.getInstance().group_Data.get(RgbMainContrlFragment.groupHeaderPosition);
            if (groupData == null)
                return true;
            else if (!groupData.isLight())
                return false;
            else
                return true;
        }
    }

    /**
     * 改变滚动条间值以后开始更新数据到单片机
     */
    private void setDataToMcu() {
        // RGB和HSi两种换算规则
        if (isRGB) {
            //通过RGB换算HSi
            float[] hsv = new float[3];
            // After typed or dialog RGB input, hue and saturation are derived from the RGB mirror;
            // for example, 255,0,0 gives hue 0 and saturation 100. Intensity is kept, and the flag
            // is cleared so later sends use the HSI fields as they stand.
            android.graphics.Color.RGBToHSV(RED, GREEN, BLUE, hsv);
            HUE_NUM = (int) hsv[0];
            SAT_NUM = (int) (hsv[1] * 100);
            isRGB = false;
        }
        boolean m_if_max_fair = false;
        // Payload order is hue low byte, hue high byte, saturation, intensity. The byte casts turn
        // low bytes above 127 negative: hue 300 (0x12C) gives 44 and 1, and hue 200 gives -56 and
        // 0.
        int[] rgbDataValue = {(byte) (HUE_NUM << 8 >> 8), (byte) (HUE_NUM >> 8), SAT_NUM, INT_NUM};
        // Mixed selection. Devices of command type 2 are served together by one group packet sent
        // to the first RBG1Device, and m_if_max_fair limits that to once per call. Every other
        // selected device gets its own RGB packet.
        if (isGroupGone) {
            for (int i = 0; i < mCurrentSelcetDevices.size(); i++) {
                if (DeviceTypeUtils.getCommandType(mCurrentSelcetDevices.get(i).getDeviceType()) == 2) {
                    if (m_if_max_fair == false) {
                        if (App.getInstance().user.RBG1Device != null && App.getInstance().user.RBG1Device.size() > 0) {
                            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance()
                                            .setRGB1GroupLightValue(0x92, 0x04, 0x86, viewModel.rgbMainFragment
                                                    .mCurrentCH, rgbDataValue),
                                    App.getInstance().user.RBG1Device.get(0));
                        }
                        m_if_max_fair = true;
                    }
                } else {
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x86, 0x04, rgbDataValue),
                            mCurrentSelcetDevices.get(i));
                }

            }
        } else if (isGroup) {
            // Group route. Channel -1 writes to all selected devices directly. Any other channel
            // sends a group packet through the first RBG1Device and also writes to the devices
            // that DeviceSplitter.getBleBleDevice picks from the selection.
            if (viewModel.rgbMainFragment.mCurrentCH == -1) {
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x86, 0x04, rgbDataValue),
                        mCurrentSelcetDevices);
            } else {
                if (App.getInstance().user.RBG1Device != null && App.getInstance().user.RBG1Device.size() > 0) {
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance()
                                    .setRGB1GroupLightValue(0x92, 0x04, 0x86,
                                            viewModel.rgbMainFragment.mCurrentCH, rgbDataValue),
                            App.getInstance().user.RBG1Device.get(0));
                }
                ArrayList<BleDevice> dataDevice = DeviceSplitter.getBleBleDevice(mCurrentSelcetDevices);
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x86, 0x04, rgbDataValue),
                        dataDevice);
            }
        } else if (viewModel.rgbMainFragment.isRBG1In) {
            if (App.getInstance().user.RBG1Device != null && App.getInstance().user.RBG1Device.size() > 0) {
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance()
                                .setRGB1EffectValue(0x8F, 0x04, 0x86, rgbDataValue,
                                        mCurrentSelcetDevices.get(0).getMac()),
                        App.getInstance().user.RBG1Device.get(0));
            }
        } else {
            // Default route: one RGB packet written to the whole selection.
            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x86, 0x04, rgbDataValue),
                    mCurrentSelcetDevices);
        }
    }


    /**
     * 设置数据长度
     */
    private void setLength() {
        // Caps each RGB field at three characters. The 0 to 255 range is checked later, when the
        // keyboard hides.
        binding.etRed.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        binding.etGreen.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        binding.etBlue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setOnClickListener() {
        // Touch down on an RGB field marks it for the keyboard watcher and shows the cursor. Touch
        // up selects the whole text so that typing replaces it. Returning false keeps the field's
        // normal touch handling.
        binding.etRed.setOnTouchListener((View v, MotionEvent event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    rType = true;
                    binding.etRed.setCursorVisible(true);
                    break;
                case MotionEvent.ACTION_UP:
                    binding.etRed.setSelectAllOnFocus(true);
                    binding.etRed.selectAll();
                    break;
            }
            return false;
        });
        binding.etGreen.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        gType = true;
                        binding.etGreen.setCursorVisible(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        binding.etGreen.setSelectAllOnFocus(true);
                        binding.etGreen.selectAll();
                        break;
                }
                return false;
            }
        });
        binding.etBlue.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        bType = true;
                        binding.etBlue.setCursorVisible(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        binding.etBlue.setSelectAllOnFocus(true);
                        binding.etBlue.selectAll();
                        break;
                }
                return false;
            }
        });
        // Hue steps by one and stays within 0 to 360: add runs only below 360, and subtract only
        // from 1 upward. Each step rebuilds the RGB mirror at full value and opens the gate for an
        // immediate send.
        binding.btnHueAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HUE_NUM >= 0 && HUE_NUM < 360) {
                    HUE_NUM++;
                    int color = ColorUtils.hsvToColor(HUE_NUM, SAT_NUM, 100);
                    RED = ColorUtils.colorToRgb(color)[0];
                    GREEN = ColorUtils.colorToRgb(color)[1];
                    BLUE = ColorUtils.colorToRgb(color)[2];
                    SendTimer.canSend = true;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }
        });
        binding.btnHueSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 <= HUE_NUM && HUE_NUM <= 360) {
                    HUE_NUM--;
                    int color = ColorUtils.hsvToColor(HUE_NUM, SAT_NUM, 100);
                    RED = ColorUtils.colorToRgb(color)[0];
                    GREEN = ColorUtils.colorToRgb(color)[1];
                    BLUE = ColorUtils.colorToRgb(color)[2];
                    SendTimer.canSend = true;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }
        });
        // Intensity steps stay within 0 to 100 by the same kind of bounds. RGB is not recomputed
        // because the wheel color ignores intensity.
        binding.btnIntAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (INT_NUM >= 0 && INT_NUM < 100) {
                    INT_NUM++;
                    SendTimer.canSend = true;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }
        });
        binding.btnIntSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 <= INT_NUM && INT_NUM <= 100) {
                    INT_NUM--;
                    SendTimer.canSend = true;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }
        });
        // Saturation steps stay within 0 to 100 and rebuild the RGB mirror from the new saturation
        // before sending.
        binding.btnSatAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SAT_NUM >= 0 && SAT_NUM < 100) {
                    SAT_NUM++;
                    SendTimer.canSend = true;
                    int color = ColorUtils.hsvToColor(HUE_NUM, SAT_NUM, 100);
                    RED = ColorUtils.colorToRgb(color)[0];
                    GREEN = ColorUtils.colorToRgb(color)[1];
                    BLUE = ColorUtils.colorToRgb(color)[2];
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }
        });
        binding.btnSatSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 <= SAT_NUM && SAT_NUM <= 100) {
                    SAT_NUM--;
                    int color = ColorUtils.hsvToColor(HUE_NUM, SAT_NUM, 100);
                    RED = ColorUtils.colorToRgb(color)[0];
                    GREEN = ColorUtils.colorToRgb(color)[1];
                    BLUE = ColorUtils.colorToRgb(color)[2];
                    SendTimer.canSend = true;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }
        });
    }


    /**
     * Each long-click listener returns false, so the long press is not consumed and normal click
     * handling still applies.
     */
    private void setOnLongClickListener() {
        binding.btnHueAdd.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        binding.btnHueSub.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        binding.btnIntAdd.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        binding.btnIntSub.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        binding.btnSatAdd.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        binding.btnSatAdd.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
    }

    /**
     * 初始化滚轮 是否可用
     *
     * @param able 是否可用
     */
    private void setState(boolean able) {
        // Off state draws every HSI, intensity and RGB control at 40% opacity and disables it, and
        // the wheel palette stops following moves. The on state restores full opacity and input.
        float f = 1.0f;
        if (!able) {
            f = 0.4f;
        }
        binding.intensityLayout.setAlpha(f);
        binding.btnIntAdd.setAlpha(f);
        binding.btnIntSub.setAlpha(f);
        binding.sbInt.setAlpha(f);
        binding.btnHueAdd.setAlpha(f);
        binding.btnHueSub.setAlpha(f);
        binding.sbHue.setAlpha(f);
        binding.btnSatAdd.setAlpha(f);
        binding.btnSatSub.setAlpha(f);
        binding.sbSat.setAlpha(f);
        binding.etBlue.setAlpha(f);
        binding.etGreen.setAlpha(f);
        binding.etRed.setAlpha(f);
        binding.intensityLayout.setEnabled(able);
        binding.btnIntAdd.setEnabled(able);
        binding.btnIntSub.setEnabled(able);
        binding.sbInt.setEnabled(able);
        binding.btnHueAdd.setEnabled(able);
        binding.btnHueSub.setEnabled(able);
        binding.sbHue.setEnabled(able);
        binding.btnSatAdd.setEnabled(able);
        binding.btnSatSub.setEnabled(able);
        binding.sbSat.setEnabled(able);
        binding.etBlue.setEnabled(able);
        binding.etGreen.setEnabled(able);
        binding.etRed.setEnabled(able);
        binding.colorPicker.setEnabled(able);
        binding.colorPicker.colorWheelView.palette.setMove(able);
    }

    /**
     * Sends are posted through this handler, which runs on the looper of the thread that created
     * the fragment. UPDAT_UI is dropped unless the fragment is visible and attached, and it runs
     * only while SendTimer.canSend is open. Because it closes the gate before sending, a burst of
     * messages produces one write until something reopens the gate.
     */
    @SuppressLint("HandlerLeak")
    private Handler mUiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDAT_FIRST_UI:
                    // Restores the three RGB fields from the stored channels after rejected input,
                    // without sending.
                    binding.etRed.setText(String.valueOf(RED));
                    binding.etRed.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    String stringGreen = getResources().getString(R.string.green);
                    binding.etGreen.setText(String.valueOf(GREEN));
                    binding.etGreen.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    String stringBlue = getResources().getString(R.string.blue);
                    binding.etBlue.setText(String.valueOf(BLUE));
                    binding.etBlue.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    break;
                case UPDAT_UI_DIALOG_SHOW:
                    // Opens the dialog for the green channel (RGB argument 2) and schedules its
                    // dismissal 1000 ms later.
                    toShowDialogStation(3, 2, 0);
                    mUiHandler.sendEmptyMessageDelayed(UPDAT_UI_DIALOG_DISS, 1000);
                    break;
                case UPDAT_UI_DIALOG_DISS:
                    if (editDialog != null)
                        editDialog.dismiss();
                    break;
                case UPDAT_UI:
                    if (isVisible&&isAdded()) {
                        Log.e(TAG, "UPDAT_UI---H->" );
                        if (SendTimer.canSend) {
                            SendTimer.canSend = false;
                            Log.e(TAG, "UPDAT_UI---running->" );
                            setDataToMcu();
                            updateUi();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * 更新UI
     */
    private void updateUi() {
        // Pushes the state into the widgets and into the active scene slot. These setProgress
        // calls are not from the user, so the seek bar listeners store the values but neither send
        // nor, with SEEK_BAR_DOWN at 0, recompute RGB.
        Log.e(TAG, "UPDATE=====");
        binding.sbHue.setProgress(HUE_NUM);
        binding.sbSat.setProgress(SAT_NUM);
        binding.sbInt.setProgress(INT_NUM);
        String stringHue = getResources().getString(R.string.hue);
        binding.tvHue.setText(String.format(stringHue, String.valueOf(HUE_NUM)));
        String stringHSat = getResources().getString(R.string.sat);
        binding.tvSat.setText(String.format(stringHSat, String.valueOf(SAT_NUM)));
        String stringInt = getResources().getString(R.string.Int);
        binding.tvInt.setText(String.format(stringInt, String.valueOf(INT_NUM)));
        String stringRed = getResources().getString(R.string.red);
        binding.etRed.setText(String.valueOf(RED));
        binding.etRed.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        String stringGreen = getResources().getString(R.string.green);
        binding.etGreen.setText(String.valueOf(GREEN));
        binding.etGreen.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        String stringBlue = getResources().getString(R.string.blue);
        binding.etBlue.setText(String.valueOf(BLUE));
        binding.etBlue.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        COLOR_NUM = ColorUtils.hsvToColor(HUE_NUM, SAT_NUM, 100);
        binding.colorPicker.colorWheelView.setColor(COLOR_NUM);
        binding.colorPicker.setInitialColor(COLOR_NUM);
        binding.colorPicker.colorWheelView.selector.setWheelSelectorColor(COLOR_NUM);
        // Keeping the active slot current after each applied send lets onEffectBn_One and
        // onEffectBn_Two swap scenes without losing what was last sent.
        if (SCENE_ONE) {
            dataOne.setINT_NUM(INT_NUM);
            dataOne.setHUE_NUM(HUE_NUM);
            dataOne.setSAT_NUM(SAT_NUM);
        } else {
            dataTwo.setINT_NUM(INT_NUM);
            dataTwo.setHUE_NUM(HUE_NUM);
            dataTwo.setSAT_NUM(SAT_NUM);
        }
    }

    /**
     * The RGB argument selects the content: 0 shows only a fixed text, and 1 to 3 edit red, green
     * or blue with the current value filled in. Dialog and view are passed to EditDialog
     * unchanged.
     */
    public void toShowDialogStation(int Dialog, int RGB, int view) {
        editDialog = new EditDialog(getContext(), Dialog, view);
        if (RGB == 0) {
            editDialog.setOnlyCount(getResources().getString(R.string.hsi1_edit_cool));
        } else if (RGB == 1) {
            editDialog.setRGB(true);
            editDialog.setTitle(getString(R.string.red_edit));
            editDialog.setEditHint(getString(R.string.enter_value));
            editDialog.setEditText(String.valueOf(RED));
        } else if (RGB == 2) {
            editDialog.setRGB(true);
            editDialog.setEditText(String.valueOf(GREEN));
            editDialog.setTitle(getString(R.string.green_edit));
            editDialog.setEditHint(getString(R.string.enter_value));
        } else if (RGB == 3) {
            editDialog.setRGB(true);
            editDialog.setEditText(String.valueOf(BLUE));
            editDialog.setTitle(getString(R.string.blue_edit));
            editDialog.setEditHint(getString(R.string.enter_value));
        }
        // On confirm, a value from 0 to 255 updates the chosen channel (none when RGB is 0),
        // closes the dialog and sends with isRGB set so hue and saturation follow. Out-of-range
        // input only clears the field and leaves the dialog open.
        editDialog.setYesOnclickListener(null, ednsName -> {
            if (Integer.parseInt(ednsName) >= 0 && Integer.parseInt(ednsName) <= 255) {
                if (RGB == 1)
                    RED = Integer.parseInt(ednsName);
                else if (RGB == 2)
                    GREEN = Integer.parseInt(ednsName);
                else if (RGB == 3)
                    BLUE = Integer.parseInt(ednsName);
                editDialog.dismiss();
                isRGB = true;
                SendTimer.canSend = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            } else
                editDialog.setEditText("");
        });
        editDialog.setNoOnclickListener(null, () -> editDialog.dismiss());
        editDialog.show();
    }


    @Override
    public void onEffectBn_Click(String name, int type) {
//不做操作
    }

    /**
     * Switches to scene one. Live values are saved into dataTwo only when leaving scene two; for
     * example, in scene two at 40/120/80, tapping One stores those in dataTwo and loads dataOne.
     * Tapping One while already in scene one just reloads dataOne. A send follows only while
     * visible.
     */
    @Override
    public void onEffectBn_One() {
        Log.e(TAG, "onEffectBn_One click-->");
        if (!SCENE_ONE) {
            dataTwo.setINT_NUM(INT_NUM);
            dataTwo.setHUE_NUM(HUE_NUM);
            dataTwo.setSAT_NUM(SAT_NUM);
        }
        SCENE_ONE = true;
        Log.e(TAG, "onEffectBn_Two click-->" + dataOne.toString());
        INT_NUM = dataOne.getINT_NUM();
        HUE_NUM = dataOne.getHUE_NUM();
        SAT_NUM = dataOne.getSAT_NUM();
        if(isVisible){
            SendTimer.canSend = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        }
    }

    /**
     * Mirror of onEffectBn_One. Live values are saved into dataOne only when leaving scene one,
     * then dataTwo is loaded and, if visible, sent.
     */
    @Override
    public void onEffectBn_Two() {
        if (SCENE_ONE) {
            dataOne.setINT_NUM(INT_NUM);
            dataOne.setHUE_NUM(HUE_NUM);
            dataOne.setSAT_NUM(SAT_NUM);
        }
        SCENE_ONE = false;
        Log.e(TAG, "onEffectBn_Two click-->" + dataTwo.toString());
        INT_NUM = dataTwo.getINT_NUM();
        HUE_NUM = dataTwo.getHUE_NUM();
        SAT_NUM = dataTwo.getSAT_NUM();
        if(isVisible) {
            SendTimer.canSend = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        }
    }

    /**
     * Sets the routing flags and the device list used by setDataToMcu, initDataPage and both save
     * methods, so it must be called before any of them.
     */
    public void initDevices(boolean isGroup, boolean isGroupGone, ArrayList<BleDevice> mCurrentSelcetDevices) {
        this.isGroup = isGroup;
        this.isGroupGone = isGroupGone;
        this.mCurrentSelcetDevices = mCurrentSelcetDevices;
    }

    /**
     * @param name 名字
     */
    @Override
    public void onFavoriteBn_Click(String name, int type) {
        // While visible, saves the current HSI values under the name returned by
        // DeviceManager.getUsefulName. The EffectRecord is saved first, then the FavoriteRecord,
        // and each save is skipped when no device is selected.
        if (isVisible) {
            name = DeviceManager.getUsefulName(name, 1);
            saveEffect(name);
            saveFavorites(name);
        }
    }


    @Override
    public void onSwitchClick(boolean on) {
        if (isVisible) {
            setState(on);
        }
    }


    /**
     * 保存收藏夹数据
     */
    private void saveFavorites(String name) {
        // MACs and nicknames are stored comma-joined with the trailing comma removed; for example,
        // devices A and B give "A,B". The empty-selection return ensures the removal never runs on
        // an empty builder. Mixed selections take their group type from countGroupType, and all
        // others use "y,1".
        if (mCurrentSelcetDevices.size() == 0)
            return;
        FavoriteRecord record = new FavoriteRecord();
        record.setCollectName(name);
        record.setUserEmail(App.getInstance().user.getEmail());
        StringBuilder Macs = new StringBuilder();
        StringBuilder Names = new StringBuilder();
        for (BleDevice device : mCurrentSelcetDevices) {
            Macs.append(device.getMac()).append(",");
            Names.append(device.getNickName()).append(",");
        }
        Macs.delete(Macs.length() - 1, Macs.length());
        Names.delete(Names.length() - 1, Names.length());
        record.setDevicesMac(Macs.toString());
        record.setDevicesName(Names.toString());
        record.setType(1);
        if (isGroupGone)
            record.countGroupType();
        else
            record.setGroupType("y,1");
        record.setColorHsv(CctJsonUtil.getHsvBeanToJson(new HsvDataBean(INT_NUM, HUE_NUM, SAT_NUM)));     //HSI模式
        record.setDataTime(System.currentTimeMillis());
        record.save();
    }

    /**
     * 保存在最近使用模式
     */
    private void saveEffect(String name) {
        // Same save as the favorite, without a device list, with a fixed group type "y,1" and the
        // current HSI values as JSON.
        if (mCurrentSelcetDevices.size() == 0)
            return;
        EffectRecord record = new EffectRecord();
        record.setCollectName(name);
        record.setUserEmail(App.getInstance().user.getEmail());
        record.setGroupType("y,1");
        record.setType(1);
        record.setColorHsv(CctJsonUtil.getHsvBeanToJson(new HsvDataBean(INT_NUM, HUE_NUM, SAT_NUM)));
        record.setDataTime(System.currentTimeMillis());
        record.save();
    }


    /**
     * Parent notification. If visible at the time of the call, it opens the gate and posts a send
     * of the current values 300 ms later. The handler checks visibility again when that message
     * runs.
     */
    @Override
    public void onNotifyCallback() {
        if (isVisible) {
            SendTimer.canSend = true;
            mUiHandler.postDelayed(() -> mUiHandler.sendEmptyMessage(UPDAT_UI), 300);
        }
    }
    /**
     * Applies a stored favorite's HSI values and requests a send. If the fragment is hidden, the
     * handler drops the send, but the fields keep the new values.
     */
    public void initFavData(HsvDataBean dataBean) {
        HUE_NUM = dataBean.getHUE_NUM();
        SAT_NUM = dataBean.getSAT_NUM();
        INT_NUM = dataBean.getINT_NUM();
        SendTimer.canSend = true;
        mUiHandler.sendEmptyMessage(UPDAT_UI);
    }
}
