/*
 * Adjusts one light's brightness and colour temperature with a seek bar and a CCT dial, and sends
 * each change to the view model as a data-point command: "22" for brightness and "23" for
 * temperature. initData picks the device in one of two ways. With pos -1 it uses the devId
 * argument; otherwise it indexes into App's tuYaDevices. It then seeds both controls from the
 * device's stored data points and installs the listeners. Two presets hang off view-model events:
 * the heart button replays the last user-chosen values kept in mSummer and mBright, and the
 * default button sends fixed values. Those remembered values are loaded per device in initData and
 * saved again in onStop.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.tuya.sdk.log.R;
import com.tuya.smart.sdk.bean.DeviceBean;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.viewmodel.TuyaAdjustLightViewModel;

import unnamed.SpUtils;
import unnamed.TuyaAdjustLightBinding;

public class TuyaAdjustLightFragment extends QhBaseFragment<TuyaAdjustLightBinding, TuyaAdjustLightViewModel> {


    /**
     * Last user-chosen temperature as an offset from the dial's base of 32, so dial 44 is stored
     * as 12; it is persisted per device and replayed by the heart preset.
     */
    private int mSummer;
    /**
     * Last user-chosen brightness in data-point units, ten times the seek bar progress (progress
     * 37 gives 370), and never below 10 when set from the bar.
     */
    private int mBright;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_tuya_adjust_light;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initData() {
        // Stays 0 when there are no arguments, so the brightness post near the end still reads the
        // first device in tuYaDevices whenever that list is not empty.
        int pos = 0 ;
        if(getArguments() != null){
            // -1 is both the default when "pos" is missing and the signal to find the device by
            // devId instead of by index.
            pos = getArguments().getInt("pos", -1);
            if(pos == -1 ) {
                viewModel.devId = getArguments().getString("devId");
                binding.tvDeviceName.setText(getArguments().getString("devName"));
                viewModel.initData();
                // This path powers the light on and sets lightOn true itself rather than reading
                // an "isLight" argument.
                viewModel.sendCommand(true);
                viewModel.lightOn = true;
                binding.ivPower.setSelected(viewModel.lightOn);
                for (DeviceBean deviceBean : App.getInstance().tuYaDevices) {
                    if (deviceBean.getDevId().equals(viewModel.devId)) {
                        // Maps data point "23" (0 to 1000) onto the dial's 32 to 56 range: a value
                        // of 500 gives round(500 / 1000 * 24) + 32 = 44.
                        binding.cctView.setCurrentValue(Math.round(((Integer) deviceBean.getDps().get("23")).intValue() / 1000f * 24) + 32);
                        // Posted, so setProgress runs later on the UI thread, after the listeners
                        // below are installed, and onProgressChanged then positions the value
                        // label; fromUser is false, so mBright is untouched. Data point 370 gives
                        // progress 37.
                        binding.sbBright.post(() -> {
                            binding.sbBright.setProgress(((Integer) deviceBean.getDps().get("22")).intValue() / 10);
                        });
                        break;
                    }
                }

            }else {
                // pos must be a valid index into tuYaDevices; only an empty list is checked here.
                if(App.getInstance().tuYaDevices.size() != 0) {
                    viewModel.devId = App.getInstance().tuYaDevices.get(pos).getDevId();
                    binding.tvDeviceName.setText(App.getInstance().tuYaDevices.get(pos).getName());
                    viewModel.lightOn = getArguments().getBoolean("isLight");
                    binding.ivPower.setSelected(viewModel.lightOn);
                    binding.cctView.setCurrentValue(Math.round(((Integer) App.getInstance().tuYaDevices.get(pos).getDps().get("23")).intValue() / 1000f * 24) + 32);
                    // When the light starts off, the presets and the brightness bar are disabled,
                    // the same state setBn_State(true) applies later.
                    if (!viewModel.lightOn) {
                        binding.btnHeart.setEnabled(false);
                        binding.btnHeart.setSelected(false);
                        binding.btnDefault.setEnabled(false);
                        binding.btnDefault.setSelected(false);
                        binding.cctView.setCanControl(true);
                        binding.sbBright.setEnabled(false);
                    }
                    viewModel.initData();

                }
            }
        }

        binding.cctView.setisTuya(true);
        // Only summer value 1 is handled; any other value from the dial is ignored. Dial 44
        // becomes mSummer 12 and is sent as 12 / 24 * 1000 = 500, the inverse of the mapping used
        // when seeding the dial.
        binding.cctView.setOnSelectListner((progress,summer) -> {
            switch (summer){
                case 1:
                    mSummer = progress - 32;
                    // A manual change selects the heart preset and re-enables the default one, so
                    // the heart button now stands for these values.
                    binding.btnHeart.setSelected(true);
                    binding.btnHeart.setEnabled(false);
                    binding.btnDefault.setSelected(false);
                    binding.btnDefault.setEnabled(true);
                    viewModel.sendCommand("23",(int) (mSummer / 24f * 1000f));
                    viewModel.lastSendTime = 0L;
                    viewModel.sendCommand("23",(int) (mSummer / 24f * 1000f));
                    break;
            }
        });

        binding.sbBright.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 and 1 both show "1" and map to brightness 10, so the bar never yields
                // a value below 10; from 2 up, progress 37 gives 370.
                if(progress < 2) {
                    if(fromUser) {
                        mBright = 10;
                    }
                    binding.tvBrightValue.setText("1");
                }else {
                    if(fromUser) {
                        mBright = progress * 10;
                    }
                    binding.tvBrightValue.setText(progress + "");
                }
                // Measured with unspecified specs to get the label's natural width for its new
                // text.
                int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);//计算宽
                int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);//计算高
                binding.tvBrightValue.measure(width, height);
                int tv_w = binding.tvBrightValue.getMeasuredWidth();

                width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);//计算宽
                height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);  //计算高
                binding.tvBrightValue.measure(width, height);
                int sb_w = binding.sbBright.getMeasuredWidth();

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvBrightValue.getLayoutParams();
                // Slides the label along the bar in proportion to progress, pulling it left by the
                // same fraction of its own width: with max 100, a 600 px bar, a 40 px label and
                // progress 50, the margin is 300 - 20 = 280.
                params.leftMargin = (int) ((progress * 1.0 / binding.sbBright.getMax()) * sb_w -  progress * tv_w  * 1.0 / binding.sbBright.getMax());
                binding.tvBrightValue.setLayoutParams(params);
                // Programmatic updates from seeding or presets only move the label; only a drag
                // switches the preset buttons.
                if(fromUser) {
                    binding.tvBrightValue.setLayoutParams(params);
                    binding.btnHeart.setSelected(true);
                    binding.btnHeart.setEnabled(false);
                    binding.btnDefault.setSelected(false);
                    binding.btnDefault.setEnabled(true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Brightness is sent once per drag, on release, and not on every progress step;
                // lastSendTime is zeroed first, as the dial listener does.
                if(seekBar.getProgress() < 2) {
                    mBright = 10;
                    binding.tvBrightValue.setText("1");
                }else {
                    binding.tvBrightValue.setText(seekBar.getProgress() + "");
                    mBright = seekBar.getProgress() * 10;
                }
                viewModel.lastSendTime = 0L;
                viewModel.sendCommand("22", mBright);
            }
        });

        // The index path defers its setProgress like the devId path, so the brightness listener is
        // already set and updates the label.
        if(pos != -1 && pos < App.getInstance().tuYaDevices.size()) {
            int pos1 = pos;
            binding.sbBright.post(() -> {
                binding.sbBright.setProgress(((Integer) App.getInstance().tuYaDevices.get(pos1).getDps().get("22")).intValue() / 10);
            });
        }
        // These saved values, 0 if none were stored, replace whatever the listeners set so far and
        // are what the heart preset replays.
        mSummer = SpUtils.getInt(viewModel.devId,"mHeartSum",0);
        mBright = SpUtils.getInt(viewModel.devId,"mHeartBright",0);
    }

    /**
     * 灯状态变化
     */
    private void setBn_State(boolean onOff){
        // true turns the power icon off and locks the presets and the brightness bar; false
        // re-enables them, and cctView's flag is always set opposite to the bar's enabled state.
        if(onOff){
            binding.ivPower.setSelected(false);
            binding.btnHeart.setEnabled(false);
            binding.btnHeart.setSelected(false);
            binding.btnDefault.setEnabled(false);
            binding.btnDefault.setSelected(false);
            binding.cctView.setCanControl(true);
            binding.sbBright.setEnabled(false);
        }else {
            binding.ivPower.setSelected(true);
            binding.btnHeart.setEnabled(true);
            binding.btnDefault.setEnabled(true);
            binding.cctView.setCanControl(false);
            binding.sbBright.setEnabled(true);
        }
    }

    /**
     * Takes seek bar progress and dial position, not data-point values; setProgress fires
     * onProgressChanged with fromUser false, so only the label moves.
     */
    private void setLight(int bright, int summer){
        binding.cctView.setCurrentValue(summer);
        binding.sbBright.setProgress(bright);
    }

    @Override
    public void initParam() {
        // Any failure, such as getActivity() returning null on a detached fragment, is printed and
        // leaves the status bar unchanged.
        try {
            //修改状态栏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getActivity().getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.black, null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViewObservable() {
        viewModel.lightOnEvent.observe(this,observable -> {
            setBn_State(observable);
        });
        viewModel.offEvent.observe(this,observable -> {
            // Ignored while the heart preset is already active. Temperature is sent first and
            // brightness one second later; with mSummer 12 and mBright 370 the dial shows 44 and
            // the bar 37.
            if(!binding.btnHeart.isSelected()) {
                binding.btnDefault.setSelected(false);
                binding.btnDefault.setEnabled(true);
                binding.btnHeart.setSelected(true);
                binding.btnHeart.setEnabled(false);
                viewModel.sendCommand("23",(int) (mSummer / 24f * 1000f));
                // new Handler() binds to the calling thread's looper, which is the main thread
                // inside a LiveData observer.
                new Handler().postDelayed(() -> viewModel.sendCommand("22",mBright), 1000);
                setLight(mBright/10,mSummer + 32);
            }
        });


        viewModel.refreshEvent.observe(this,observable -> {
            // The default preset sends "23" 1000 and "22" 500 and shows them as dial 56 (1000 /
            // 1000 * 24 + 32) and bar 50 (500 / 10).
            if(!binding.btnDefault.isSelected()) {
                binding.btnHeart.setSelected(false);
                binding.btnHeart.setEnabled(true);
                binding.btnDefault.setSelected(true);
                binding.btnDefault.setEnabled(false);
                viewModel.sendCommand("23",1000);
                new Handler().postDelayed(() ->viewModel.sendCommand("22",500), 1000);
                setLight(50,56);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saved on every stop under devId, so the heart preset survives leaving the screen;
        // initData reads the same keys.
        SpUtils.putInt(viewModel.devId,"mHeartSum",mSummer);
        SpUtils.putInt(viewModel.devId,"mHeartBright",mBright);
    }
}
