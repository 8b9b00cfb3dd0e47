/*
 * Drives a light-control screen with two sliders, brightness on 1-100 and colour temperature on
 * 0-24, plus step buttons, three preset radio buttons and a power button. Every user change goes
 * through seekBarSendData, which updates the view model's fields and display texts and, when the
 * device id is in App.tuYaDevices, sends the value on dp "22" or "23". initData picks the device
 * from the arguments, reads start values from its dps or from values stored under its id, and puts
 * them on the sliders through setProgress, which sends nothing. onStop stores the current values,
 * and the view model's powerState sets the power button, sliders and overlay.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.tuya.sdk.log.R;
import com.tuya.smart.sdk.bean.DeviceBean;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.viewmodel.NewTuyaAdjustLightViewModel;

import unnamed.FragmentNewTuyaAdjustLightBinding;
import unnamed.BindingAction;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.Messenger;
import unnamed.SpUtils;

public class NewTuyaAdjustLightFragment extends QhBaseFragment<FragmentNewTuyaAdjustLightBinding, NewTuyaAdjustLightViewModel> {
    /**
     * Offset between the temperature slider and the preset values: slider 0 stands for 32, and the
     * shown text is (progress + 32) * 100, so progress 11 reads 4300.
     */
    private static final int CCT_BASE_VALUE = 32;
    /**
     * Maps a checked preset to slider progress: warm 32, mid 43 and cool 55 become 0, 11 and 23,
     * which is then sent on dp "23". Unchecks fired by clearCheck arrive with isChecked false and
     * are ignored, so clearing the group sends nothing.
     */
    private final CompoundButton.OnCheckedChangeListener mLineCheckedChangeListener = (buttonView, isChecked) -> {
        if (isChecked) {
            int id = buttonView.getId();

            int cct = -1;
            if (id == binding.radioWarm.getId()) {
                cct = 32;
                binding.tvPresetName.setText(2131755700);
            } else if (id == binding.radioMid.getId()) {
                cct = 43;
                binding.tvPresetName.setText(2131755549);
            } else if (id == binding.radioCool.getId()) {
                cct = 55;
                binding.tvPresetName.setText(2131755103);
            }

            // An id outside the three presets leaves cct at -1, so nothing is moved or sent.
            if (cct != -1) {
                cct -= CCT_BASE_VALUE;
                binding.seekBarTemp.setProgress(cct);
                seekBarSendData(1, cct);
            }
        }

    };

    private void initView() {
        binding.btnBrightnessUp.setOnClickListener(view -> {
            int brightness = binding.seekBarBrightness.getProgress();
            // Steps only from 1 to 99, so brightness never passes 100; the preset is cleared even
            // when nothing changes.
            if (1 <= brightness && brightness < 100) {
                brightness++;
                binding.seekBarBrightness.setProgress(brightness);
                seekBarSendData(0, brightness);
            }
            binding.radioGroupPreset.clearCheck();
        });

        binding.btnBrightnessDown.setOnClickListener(view -> {
            int brightness = binding.seekBarBrightness.getProgress();
            // The lower bound of 2 keeps brightness at 1 or more, matching the up button's range.
            if (1 < brightness && brightness <= 100) {
                brightness--;
                binding.seekBarBrightness.setProgress(brightness);
                seekBarSendData(0, brightness);
            }
            binding.radioGroupPreset.clearCheck();
        });

        binding.btnTempUp.setOnClickListener(view -> {
            int temp = binding.seekBarTemp.getProgress();
            // Temperature steps stay within 0-24: up works from 0 to 23 and down from 1 to 24.
            if (temp >= 0 && temp < 24) {
                temp++;
                binding.seekBarTemp.setProgress(temp);
                seekBarSendData(1, temp);
            }
            binding.radioGroupPreset.clearCheck();
        });
        binding.btnTempDown.setOnClickListener(view -> {
            int temp = binding.seekBarTemp.getProgress();
            if (1 <= temp && temp <= 24) {
                temp--;
                binding.seekBarTemp.setProgress(temp);
                seekBarSendData(1, temp);
            }
            binding.radioGroupPreset.clearCheck();
        });
        binding.radioWarm.setOnCheckedChangeListener(mLineCheckedChangeListener);
        binding.radioMid.setOnCheckedChangeListener(mLineCheckedChangeListener);
        binding.radioCool.setOnCheckedChangeListener(mLineCheckedChangeListener);

        // onProgressChanged is empty, so only buttons, presets and touch releases send commands,
        // not programmatic setProgress calls.
        binding.seekBarBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The power button stays disabled while the thumb is dragged and is enabled again
                // on release.
                binding.btnPower.setEnabled(false);
                binding.radioGroupPreset.clearCheck();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The value is read and sent 120 ms after release through the view model's handler
                // rather than on each progress change, so a drag sends one command.
                viewModel.handler.postDelayed(() -> seekBarSendData(0, seekBar.getProgress()), 120);
                binding.btnPower.setEnabled(true);
            }
        });
        binding.seekBarTemp.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                binding.btnPower.setEnabled(false);
                binding.radioGroupPreset.clearCheck();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                viewModel.handler.postDelayed(() -> seekBarSendData(1, seekBar.getProgress()), 120);
                binding.btnPower.setEnabled(true);
            }
        });
    }

    /**
     * A seek of 0 handles brightness and any other value handles temperature; both store the value
     * in the view model before sending, so onStop and setProgress see it.
     */
    private void seekBarSendData(int seek, int deliverVelue) {
        if (seek == 0) {
            // Brightness is held on the 1-100 seekbar scale and sent at ten times that, e.g. 57 on
            // the bar is sent as 570 on dp "22".
            viewModel.brightness = deliverVelue;
            viewModel.brightnessText.set("" + deliverVelue);
            // Sending needs a user password string that is not empty and a device in
            // App.tuYaDevices whose id matches; otherwise only the view model and text change.
            if(!App.getInstance().user.getPwd().equals("")){
                for(DeviceBean dev:App.getInstance().tuYaDevices){
                    if(dev.getDevId().equals(viewModel.devId)){
                        viewModel.sendCommand("22",viewModel.brightness * 10);
                        break;
                    }
                }
            }
        } else {
            viewModel.mode = deliverVelue;
            viewModel.colorTempText.set("" + (deliverVelue + CCT_BASE_VALUE) * 100);
            if(!App.getInstance().user.getPwd().equals("")){
                for(DeviceBean dev:App.getInstance().tuYaDevices){
                    if(dev.getDevId().equals(viewModel.devId)){
                        // Temperature is scaled from 0-24 to 0-1000 and truncated, e.g. 11 gives
                        // 11/24*1000 = 458.33, sent as 458.
                        viewModel.sendCommand("23",(int)((float)deliverVelue/24f*1000));
                        break;
                    }
                }
            }
        }
    }
    /**
     * Called with each powerState value: true deselects the power button, disables both sliders
     * and shows the overlay; false does the reverse. The step buttons and presets are not disabled
     * here.
     */
    private void setBn_State(boolean state){
        if(state){
            binding.btnPower.setSelected(false);
            binding.seekBarBrightness.setEnabled(false);
            binding.seekBarTemp.setEnabled(false);
            binding.overlay.setVisibility(View.VISIBLE);

        } else {
            binding.btnPower.setSelected(true);
            binding.seekBarBrightness.setEnabled(true);
            binding.seekBarTemp.setEnabled(true);
            binding.overlay.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Puts values on the sliders and texts without sending, e.g. n 57 and m 11 show 57 and 4300.
     */
    private void setProgress(int n,int m){
        binding.seekBarBrightness.setProgress(n);
        binding.seekBarTemp.setProgress(m);
        viewModel.brightnessText.set(""+n);
        viewModel.colorTempText.set("" + (m + CCT_BASE_VALUE) * 100);
        if(viewModel.brightness!=n||viewModel.mode!=m) {
            viewModel.brightness=n;
            viewModel.mode=m;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saved per device id and read back at the end of initData, so the sliders reopen at the
        // last values.
        SpUtils.putInt(viewModel.devId, "mHeartSum", viewModel.mode);
        SpUtils.putInt(viewModel.devId, "mHeartBright", viewModel.brightness);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle saveInstanceState) {
        return 2131493013;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // Listeners are attached before any values are applied; applying them later reaches only
        // the empty onProgressChanged, so start-up sends nothing from the sliders.
        initView();
        if(getArguments()!=null){
            // A pos of -1 means the device comes by the devId and devName arguments; any other pos
            // indexes App.tuYaDevices.
            int listpos = getArguments().getInt("pos",-1);
            if(listpos==-1){
                viewModel.devId = getArguments().getString("devId");
                viewModel.deviceName.set(getArguments().getString("devName"));
                viewModel.initData();

                //打开设备并设置初始值
                viewModel.sendCommand(true);
                viewModel.powerOn = true;
                binding.btnPower.setSelected(true);
                for(DeviceBean dev:App.getInstance().tuYaDevices){
                    if(dev.getDevId().equals(viewModel.devId)){
                        // Reverses the scaling in seekBarSendData: dp "23" of 458 gives
                        // round(458/1000*24) = round(10.99) = 11, and dp "22" of 570 gives
                        // brightness 57 by integer division.
                        viewModel.mode  = Math.round(((int)dev.getDps().get("23"))/1000f*24);
                        viewModel.brightness = (int)dev.getDps().get("22")/10;
                        break;
                    }
                }
            }else{
                // This path reads only dp "23"; brightness keeps the view model's current value.
                // With powerOn false the sliders start disabled.
                if(App.getInstance().tuYaDevices.size()!=0) {
                    viewModel.devId = App.getInstance().tuYaDevices.get(listpos).getDevId();
                    viewModel.deviceName.set(App.getInstance().tuYaDevices.get(listpos).getName());
                    viewModel.powerOn = getArguments().getBoolean("isLight");
                    binding.btnPower.setSelected(viewModel.powerOn);
                    viewModel.mode =Math.round(((int)App.getInstance().tuYaDevices.get(listpos).getDps().get("23"))/1000f*24);
                    if(viewModel.powerOn==false){
                        binding.seekBarBrightness.setEnabled(false);
                        binding.seekBarTemp.setEnabled(false);
                    }
                    viewModel.initData();
                }
            }
            setProgress(viewModel.brightness,viewModel.mode);
        }
        // This runs after the argument handling above, so the values stored at onStop replace
        // whatever was just read from the device dps and are applied to the sliders. A device
        // with nothing stored keeps the values read above.
        viewModel.mode = SpUtils.getInt(viewModel.devId,"mHeartSum",viewModel.mode);
        viewModel.brightness = SpUtils.getInt(viewModel.devId,"mHeartBright",viewModel.brightness);
        setProgress(viewModel.brightness,viewModel.mode);
    }

    @Override
    public void initParam() {
        try{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window =getActivity().getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // On API 21 and above the status bar is drawn black; any exception here is printed
                // and the screen continues.
                window.setStatusBarColor(getResources().getColor(R.color.black,null));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public void initViewObservable() {
        // Each powerState value is passed to setBn_State, with this fragment as the lifecycle
        // owner.
        viewModel.powerState.observe(this,this::setBn_State);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On the "messenger_update_control_page_name" message the name is refreshed from the
        // stored device whose MAC equals devId; the null check skips this until initData has set
        // devId.
        Messenger.getDefault().register(this, "messenger_update_control_page_name", new BindingAction() {
            @Override
            public void call() {
                for(LightDevice2 ledDeviceBean:LightDataHelper.getAllDevice()){
                    if(viewModel.devId!=null) {
                        if (viewModel.devId.equals(ledDeviceBean.getDeviceMac())) {
                            viewModel.deviceName.set(ledDeviceBean.getDeviceNickName());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registration made in onCreate, so the rename callback does not outlive the
        // fragment.
        Messenger.getDefault().unregister(this);
    }
}
