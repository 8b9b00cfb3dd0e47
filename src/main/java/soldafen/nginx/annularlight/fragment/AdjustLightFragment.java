/*
 * Screen for adjusting a connected light's brightness and colour temperature over BLE. initData
 * fills the view model with saved devices and nine disabled preset buttons. It restores stored
 * values for the device whose MAC matches the app's current device, and wires both selectors so
 * each change writes a command to viewModel.selectedDevices. initViewObservable reacts to view
 * model LiveData by switching which of the Custom and Default buttons is selected and enabled.
 * About a second after setup, a programmatic click on the switch runs the same path as a user tap.
 */
package soldafen.nginx.annularlight.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.youth.banner.WeakHandler;

import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.viewmodel.AdjustLightViewModel;

import unnamed.BleDeviceControl;
import unnamed.FragmentAdjustLightBinding;
import unnamed.JsonUtils;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;

public class AdjustLightFragment extends PortraitBaseFragment<FragmentAdjustLightBinding, AdjustLightViewModel> {

    private CctDataBean cctDataBean;
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return 2131493114;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        super.initData();
        // savedDevices must be filled before viewModel.initData and before the MAC lookup loop
        // below reads it.
        viewModel.savedDevices = LightDataHelper.getAllRingDeviceWithoutRGB18();

        cctDataBean = new CctDataBean();
        // The work is posted to the decor view, so the notch offset is computed after layout, when
        // the name text's width is known.
        getNotchParams();

        TextView[] buttons = new TextView[9];
        buttons[0] = binding.presetButton1;
        buttons[1] = binding.presetButton2;
        buttons[2] = binding.presetButton3;
        buttons[3] = binding.presetButton4;
        buttons[4] = binding.presetButton5;
        buttons[5] = binding.presetButton6;
        buttons[6] = binding.presetButton7;
        buttons[7] = binding.presetButton8;
        buttons[8] = binding.presetButton9;
        for(int i=0;i<buttons.length;i++){
            buttons[i].setEnabled(false);
        }

        viewModel.setButtons(buttons);
        viewModel.initData();

        binding.switchButton.setOnClickListener((view) -> {
            viewModel.Bn_Switch();
        });

        WeakHandler weakHandler = new WeakHandler();
        // switchPending is set before the click so that Bn_Switch, reached through the normal
        // click listener, runs with the flag already true.
        weakHandler.postDelayed(() -> {
            viewModel.switchPending = true;
            binding.switchButton.performClick();
        }, 1000);

        // Only the first device whose MAC equals the current device's is used. Its modified name
        // wins over the nickname when non-null. If its cct1 is null, the selectors keep their own
        // starting values.
        for(LightDevice2 device2 : viewModel.savedDevices ){
            if(!device2.getDeviceMac().equals(App.getInstance().mDevice.getMac())){
                continue;
            }
            binding.deviceNameText.setText(device2.getModifiedName() == null ? device2.getDeviceNickName() : device2.getModifiedName());
            if(device2.getCct1() != null){

                // The view model fields are synced to the restored values, so the equality guard
                // in the listeners below treats them as unchanged.
                cctDataBean = JsonUtils.getCctDataJsonToBean(device2.getCct1());
                binding.brightnessSelector.setCurrentValue(cctDataBean.getINT_NUM());
                viewModel.brightness = cctDataBean.getINT_NUM();
                binding.cctSelector.setCurrentValue(cctDataBean.getCCT_NUM());
                viewModel.colorTemperature = cctDataBean.getCCT_NUM();
            }
            break;
        }

        binding.brightnessSelector.setOnSelectListner((value, type) -> {
            // A repeated value is ignored unless type is 1, which forces a resend. For example,
            // with brightness 40, a value of 40 with type 0 returns early, while type 1 writes
            // again.
            if(viewModel.brightness == value && type != 1){
                return;
            }
            viewModel.brightness  = value;

            // Any manual change selects Custom and disables it so it can't be tapped again,
            // re-enables Default and marks the light on.
            binding.customButton.setSelected(true);
            binding.customButton.setEnabled(false);
            binding.defaultButton.setSelected(false);
            binding.defaultButton.setEnabled(true);
            viewModel.switchOn = true;
            // 0x82 is the code used for brightness and 0x83 below for colour temperature; the
            // (byte) cast keeps only the low 8 bits of value.
            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(0x82,1,(byte)value),viewModel.selectedDevices);
        });

        binding.cctSelector.setOnSelectListner((value,type) -> {
            if(viewModel.colorTemperature == value && type != 1){
                return;
            }
            viewModel.colorTemperature = value;

            binding.customButton.setSelected(true);
            binding.customButton.setEnabled(false);
            binding.defaultButton.setSelected(false);
            binding.defaultButton.setEnabled(true);
            viewModel.switchOn = true;
            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(0x83,1,(byte)value),viewModel.selectedDevices);
        });
    }

    @Override
    public void initViewObservable() {
        // setSwitch receives true when the light is off.
        viewModel.switchLiveData.observe(this, this::setSwitch);
        viewModel.pendingLiveData.observe(this, (none) -> {
            // Acts only if Custom isn't already selected, then reapplies the brightness and colour
            // temperature currently held in the view model.
            if(!binding.customButton.isSelected()) {
                binding.defaultButton.setSelected(false);
                binding.defaultButton.setEnabled(true);
                binding.customButton.setSelected(true);
                binding.customButton.setEnabled(false);
                viewModel.setValues(viewModel.brightness, viewModel.colorTemperature);
                setLight(viewModel.brightness, viewModel.colorTemperature);
            }
        }
        );

        viewModel.resetLiveData.observe(this, (none) -> {
            // Acts only if Default isn't already selected, then applies the fixed pair of
            // brightness 50 and colour temperature 55.
            if(!binding.defaultButton.isSelected()) {
                binding.customButton.setSelected(false);
                binding.customButton.setEnabled(true);
                binding.defaultButton.setSelected(true);
                binding.defaultButton.setEnabled(false);
                viewModel.setValues(50, 55);
                setLight(50, 55);
            }
        }
        );
    }

    /**
     * Off clears every selection and disables both mode buttons. On selects the switch and enables
     * both buttons but leaves their selection as it was.
     */
    private void setSwitch(boolean isOff){
        if(isOff){
            binding.switchButton.setSelected(false);
            binding.customButton.setEnabled(false);
            binding.customButton.setSelected(false);
            binding.defaultButton.setEnabled(false);
            binding.defaultButton.setSelected(false);
        } else {
            binding.switchButton.setSelected(true);
            binding.customButton.setEnabled(true);
            binding.defaultButton.setEnabled(true);
        }
    }

    private void setLight(int brightness, int colorTemperature){
        binding.brightnessSelector.setCurrentValue(brightness);
        binding.cctSelector.setCurrentValue(colorTemperature);
    }

    @Override
    public void initParam() {
        Activity window = getActivity();
        // Lays content out under the status bar and hides the status bar.
        window.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    private void getNotchParams() {
        // DisplayCutout is only available from API 28, so older versions skip the name offset
        // entirely.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {
            return;
        }
        View decorView = getActivity().getWindow().getDecorView();
        decorView.post(() -> {
            DisplayCutout displayCutout = decorView.getRootWindowInsets().getDisplayCutout();
            if (displayCutout != null) {
                List<Rect> rects = displayCutout.getBoundingRects();
                if (rects == null || rects.size() == 0) {
                    Log.e("TAG", "不是刘海屏");
                } else {

                    // Only the first cutout rect is used, and both halves use integer division.
                    // For example, a cutout from 100 to 200 gives 50 and a 300-pixel-wide name
                    // gives 150, so the translation is -200.
                    int left = rects.get(0).left;
                    int right = rects.get(0).right;

                    // shift the device name left by half its width plus half the cutout width
                    float offset = (right - left) / 2 + (binding.deviceNameText.getRight() - binding.deviceNameText.getLeft()) / 2;
                    binding.deviceNameText.setTranslationX(-offset);
                }
            }
        });
    }
}
