/*
 * Screen for setting a ring light's brightness and color temperature, and for sending each change
 * to the devices held in the view model over BLE. initData fills two value slots in the view
 * model: cct1 (brightness and temperature) and cct2. It reads them from the stored device list,
 * from the launch arguments, or from the current group list. The boolean singleScene picks which
 * slot the bars, texts and BLE writes use. Two delayed tasks then press the power button and push
 * the active slot. The bars, step buttons and presets all go through seekBarSendData, and view
 * model events switch slots, apply saved effects, save effects and favorites, or open the
 * favorites screen.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import soldafen.nginx.annularlight.viewmodel.RingLightViewModel;

import unnamed.AppManager;
import unnamed.BaseRingLightBinding;
import unnamed.BleDeviceControl;
import unnamed.DeviceConfigUtil;
import unnamed.EditTextDialog;
import unnamed.GroupEntity;
import unnamed.JsonUtils;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.SnackbarUtils;
import unnamed.ToastUtils2;
import unnamed.UserLightEffect;
import unnamed.UserLightFavorites;

/**
 * Keeps nearly all of its state in view model fields: the two slots, singleScene, switchPower,
 * title and devices. Every handler below reads or changes those fields rather than fields of its
 * own.
 */
public class RingLightFragment extends PortraitBaseFragment<BaseRingLightBinding, RingLightViewModel> {

    /**
     * 控制界面 补光灯
     */

    private static final String TAG = "RingLightFragment";

    /**
     * Loaded again on each switchToDeviceEvent, so it only ever holds the animation from the
     * latest run.
     */
    private Animation animation;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_ring_light;
    }

    @Override
    public int initVariableId() {
        // Binding variable id under which the layout receives the view model.
        return BR.viewModel;
    }

    /**
     * Stores the active slot twice, once as an effect and once as a favorite, both named after
     * viewModel.title. That title is only set by the 400 ms task in initData. Each save returns at
     * once when viewModel.devices is empty.
     */
    private void collectEffectAndFavorites() {

        saveEffect(viewModel.title);//保存效果
        saveFavorites(viewModel.title);//保存收藏
    }


    @Override
    public void initData() {
        super.initData();
        initView();
        setBackKeyPressListener();//设置回退监听
        // The temperature bar works in hundreds of kelvin, so progress 55 is shown as "5500". Its
        // default maximum is 56, and a favorite flagged GL1 raises it to 70 further down.
        binding.progress2.setMax(56);
        binding.progress2.setProgress(55);
        binding.tvCctTab.setSelected(true);
        // With no arguments, the device to show is the one whose MAC matches App's current
        // mDevice.
        if (getArguments() == null) {
            List<LightDevice2> list = new ArrayList<>();
            List<LightDevice2> allDevices = LightDataHelper.getAllDevice();
            for (LightDevice2 device : allDevices) {
                LogUtils.e("界面设备：" + "\n" + device.toString(), App.getInstance().mDevice.getMac(), device.getDeviceType());
                // Only the first stored device with a matching MAC is used. Its classification
                // picks the list searched next: 1 gives ring devices and 2 gives LED devices. Any
                // other classification leaves the list empty, so the second loop finds nothing and
                // the slots keep their defaults.
                if (!device.getDeviceMac().equals(App.getInstance().mDevice.getMac())) {
                    continue;
                }
                list.clear();
                if (DeviceConfigUtil.getDeviceClassify(device.getDeviceType()) == 1) {
                    list.addAll(LightDataHelper.getAllRingDeviceWithoutRGB18());

                } else if (DeviceConfigUtil.getDeviceClassify(device.getDeviceType()) == 2) {
                    list.addAll(LightDataHelper.getAllLEDDeviceWithoutGL());
                }
                break;
            }

            // Looks up the same MAC again in the classified list and loads both slots from it.
            // Only the slot whose scene type matches is pushed to the tabs, bars and texts: scene
            // type 1 shows cct1 and scene type 2 shows cct2.
            for (LightDevice2 device : list) {// 获取灯的数据
                if (device.getDeviceMac().equals(App.getInstance().mDevice.getMac())) {
                    if (!viewModel.isGroup) {
                        binding.tvBackFront.setText(device.getModifiedName() == null ? device.getDeviceNickName() : device.getModifiedName());
                    }
                    if (device.getCct1() != null && device.getCct1().length() > 0) {
                        CctDataBean lightDataBean = JsonUtils.getCctDataJsonToBean(device.getCct1());
                        viewModel.cct1Brightness = lightDataBean.getINT_NUM();
                        viewModel.cct1Temperature = lightDataBean.getCCT_NUM();
                        if (device.getSceneType() == 1) {
                            viewModel.singleScene = false;
                            binding.tvCctTab.setSelected(true);
                            binding.tvRgbTab.setSelected(false);
                            viewModel.brightnessText.set(String.valueOf(lightDataBean.getINT_NUM()));
                            // The stored temperature is in hundreds of kelvin, so CCT_NUM 43 is
                            // shown as "4300".
                            viewModel.temperatureText.set(lightDataBean.getCCT_NUM() * 100 + "");
                            binding.progress2.setProgress(lightDataBean.getCCT_NUM());
                            binding.tvSeparator.setProgress(lightDataBean.getINT_NUM());
                        }
                    }
                    if (device.getCct2() != null && device.getCct2().length() > 0) {
                        CctDataBean lightDataBean = JsonUtils.getCctDataJsonToBean(device.getCct2());
                        viewModel.cct2Brightness = lightDataBean.getINT_NUM();
                        viewModel.cct2Temperature = lightDataBean.getCCT_NUM();
                        if (device.getSceneType() == 2) {
                            viewModel.singleScene = true;
                            binding.tvCctTab.setSelected(false);
                            binding.tvRgbTab.setSelected(true);
                            viewModel.brightnessText.set(String.valueOf(lightDataBean.getINT_NUM()));
                            viewModel.temperatureText.set(lightDataBean.getCCT_NUM() * 100 + "");
                            binding.progress2.setProgress(lightDataBean.getCCT_NUM());
                            binding.tvSeparator.setProgress(lightDataBean.getINT_NUM());
                        }
                    }
                    // Power button selection mirrors the stored power flag, until the delayed
                    // click below changes it.
                    viewModel.switchPower = device.isSwitchPower();
                    binding.btnDemoTurn.setSelected(viewModel.switchPower);
                    break;
                }
            }

            LogUtils.e("ViewModel:" + viewModel.cct1Temperature + ", " + viewModel.cct1Brightness);
        } else {
            // 获取界面主动传来的参数
            LightDevice2 device = new LightDevice2();
            device.setDeviceNickName(getArguments().getString("title"));
            binding.tvBackFront.setText(device.getDeviceNickName());
            viewModel.deviceMac = getArguments().getString("mac");
            viewModel.isGroup = getArguments().getBoolean("fromGroup", false);
            viewModel.deviceMacs = getArguments().getString("devCode");
            //收藏列表传来数据
            if (getArguments().getString("favortieData") != null) {
                String[] split = getArguments().getString("favortieData").split(",");
                if (getArguments().getBoolean("GL1")){
                    binding.progress2.setMax(70);
                    viewModel.cct1Temperature = Integer.parseInt(split[1]) - 29;
                } else {
                    viewModel.cct1Temperature = Integer.parseInt(split[1]);
                }
                viewModel.cct1Brightness = Integer.parseInt(split[0]);

            }

            // 获取设备的数据
            if (!viewModel.isGroup) {
                LightDevice2 deviceFromDatabase = LightDataHelper.getDeviceByMac(viewModel.deviceMac);
                if (deviceFromDatabase != null) {
                    LogUtils.e("界面读取 " + deviceFromDatabase.toString());
                    LogUtils.e(viewModel.isGroup);
                    if (!viewModel.isGroup) {
                        binding.tvBackFront.setText(deviceFromDatabase.getModifiedName() == null ? deviceFromDatabase.getDeviceNickName() : deviceFromDatabase.getModifiedName());
                    }
                    if (deviceFromDatabase.getCct1() != null && deviceFromDatabase.getCct1().length() > 0) {
                        CctDataBean lightDataBean = JsonUtils.getCctDataJsonToBean(deviceFromDatabase.getCct1());
                        viewModel.cct1Brightness = lightDataBean.getINT_NUM();
                        viewModel.cct1Temperature = lightDataBean.getCCT_NUM();
                        if (deviceFromDatabase.getSceneType() == 1) {
                            viewModel.singleScene = false;
                            binding.tvCctTab.setSelected(true);
                            binding.tvRgbTab.setSelected(false);
                            viewModel.brightnessText.set(String.valueOf(lightDataBean.getINT_NUM()));
                            viewModel.temperatureText.set(lightDataBean.getCCT_NUM() * 100 + "");
                            binding.progress2.setProgress(lightDataBean.getCCT_NUM());
                            binding.tvSeparator.setProgress(lightDataBean.getINT_NUM());
                        }
                    }
                    if (deviceFromDatabase.getCct2() != null && deviceFromDatabase.getCct2().length() > 0) {
                        CctDataBean lightDataBean = JsonUtils.getCctDataJsonToBean(deviceFromDatabase.getCct2());
                        viewModel.cct2Brightness = lightDataBean.getINT_NUM();
                        viewModel.cct2Temperature = lightDataBean.getCCT_NUM();
                        if (deviceFromDatabase.getSceneType() == 2) {
                            viewModel.singleScene = true;
                            binding.tvCctTab.setSelected(false);
                            binding.tvRgbTab.setSelected(true);
                            viewModel.brightnessText.set(String.valueOf(lightDataBean.getINT_NUM()));
                            viewModel.temperatureText.set(lightDataBean.getCCT_NUM() * 100 + "");
                            binding.progress2.setProgress(lightDataBean.getCCT_NUM());
                            binding.tvSeparator.setProgress(lightDataBean.getINT_NUM());
                        }
                    }
                    viewModel.switchPower = deviceFromDatabase.isSwitchPower();
                    binding.btnDemoTurn.setSelected(viewModel.switchPower);
                }
            } else {
                // For a group, "pos" indexes App's currentGroupList. Group cct1 values go straight
                // to the bars and texts without any scene type check, and cct2 values are only
                // kept in their slot. A pos outside the list range makes get throw.
                viewModel.colorIndex = getArguments().getInt("groupId", -1);
                if (getArguments().getInt("pos", -1) != -1) {
                    viewModel.groupIndex = getArguments().getInt("pos", -1);
                    viewModel.channelIndex = viewModel.groupIndex;
                    GroupEntity groupEntity = App.getInstance().currentGroupList.get(viewModel.groupIndex);
                    if (groupEntity != null) {
                        CctDataBean lightDataBean = JsonUtils.getCctDataJsonToBean(groupEntity.getCct1());
                        if (lightDataBean != null) {
                            viewModel.cct1Temperature = lightDataBean.getCCT_NUM();
                            viewModel.cct1Brightness = lightDataBean.getINT_NUM();
                            viewModel.brightnessText.set(String.valueOf(lightDataBean.getINT_NUM()));
                            binding.tvSeparator.setProgress(lightDataBean.getINT_NUM());
                            viewModel.temperatureText.set(lightDataBean.getCCT_NUM() * 100 + "");
                            binding.progress2.setProgress(lightDataBean.getCCT_NUM());
                        }
                        lightDataBean = JsonUtils.getCctDataJsonToBean(groupEntity.getCct2());
                        if (lightDataBean != null) {
                            viewModel.cct2Temperature = lightDataBean.getCCT_NUM();
                            viewModel.cct2Brightness = lightDataBean.getINT_NUM();
                        }
                    }
                }
            }
        }

        // Called only after the slots and flags above are filled.
        viewModel.initData();
        // At 200 ms the power button is clicked in code, with switchPending set first so the
        // click's handler can tell it apart from a user tap. The click is posted onto the button's
        // own queue.
        viewModel.handler.postDelayed(
                () -> {
                    // 打开补光灯页面自动打开设备
                    viewModel.switchPending = true;
                    binding.btnDemoTurn.post(() -> {
                        binding.btnDemoTurn.performClick();
                    });
                }, 200);

        // At 400 ms, after the power click, the header text becomes the title used for saved
        // effects. The active slot is then passed to setValues and redrawn.
        viewModel.handler.postDelayed(() -> {
            viewModel.title = binding.tvBackFront.getText().toString();
            if (!viewModel.singleScene) {
                viewModel.setValues(viewModel.cct1Brightness, viewModel.cct1Temperature);
                setProgress(viewModel.cct1Brightness, viewModel.cct1Temperature);
            } else {
                viewModel.setValues(viewModel.cct2Brightness, viewModel.cct2Temperature);
                setProgress(viewModel.cct2Brightness, viewModel.cct2Temperature);
            }

        }, 400);

        // Brightness bar. Starting a drag clears the preset radios and disables the power button
        // until the drag ends. While dragging, each user change is sent with num 0, so repeated
        // values are skipped. 120 ms after release the final value is sent again with num 1, which
        // forces the write even if the value is unchanged.
        binding.tvSeparator.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                binding.rlCart.clearCheck();
                binding.btnDemoTurn.setEnabled(false);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                viewModel.handler.postDelayed(() -> seekBarSendData(0, seekBar.getProgress(), 1), 120);
                binding.btnDemoTurn.setEnabled(true);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    seekBarSendData(0, progress, 0);
                }
            }
        });

        // Temperature bar. It follows the same pattern as the brightness bar, using type 1.
        binding.progress2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                binding.rlCart.clearCheck();
                binding.btnDemoTurn.setEnabled(false);


            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                viewModel.handler.postDelayed(() -> seekBarSendData(1, seekBar.getProgress(), 1), 120);
                binding.btnDemoTurn.setEnabled(true);

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    seekBarSendData(1, progress, 0);
                }
            }
        });

    }

    /**
     * Colors the status bar. Any exception, for example from a missing activity, is printed and
     * ignored, so the screen still opens.
     */
    @Override
    public void initParam() {
        try {
            Window window = getActivity().getWindow();
            //设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.color_CustomDialog, null));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initViewObservable() {

        // A true value shows the off state: power button deselected, both tabs disabled and
        // deselected, and the overlay shown. A false value shows the on state and re-enables the
        // tabs, leaving the tab selection as it was.
        viewModel.switchEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                binding.btnDemoTurn.setSelected(false);
                binding.tvCctTab.setEnabled(false);
                binding.tvCctTab.setSelected(false);
                binding.tvRgbTab.setEnabled(false);
                binding.tvRgbTab.setSelected(false);
                binding.ivOnOffOverlay.setVisibility(View.VISIBLE);
            } else {
                binding.btnDemoTurn.setSelected(true);
                binding.tvCctTab.setEnabled(true);
                binding.tvRgbTab.setEnabled(true);
                binding.ivOnOffOverlay.setVisibility(View.INVISIBLE);
            }

        });
        // Switches to the cct1 slot only when the CCT tab is not already selected, then pushes and
        // draws that slot's values.
        viewModel.finishEvent.observe(this, aVoid -> {
            if (!binding.tvCctTab.isSelected()) {
                viewModel.singleScene = false;
                binding.tvRgbTab.setSelected(false);
                binding.tvCctTab.setSelected(true);
                viewModel.setValues(viewModel.cct1Brightness, viewModel.cct1Temperature);
                setProgress(viewModel.cct1Brightness, viewModel.cct1Temperature);
            }

        });

        // Switches to the cct2 slot when its tab is not selected. If cct2 brightness is 0, the
        // tabs change but nothing is pushed, so the bars keep showing the previous slot's values.
        viewModel.resetEvent.observe(this, aVoid -> {
            if (!binding.tvRgbTab.isSelected()) {
                viewModel.singleScene = true;
                binding.tvCctTab.setSelected(false);
                binding.tvRgbTab.setSelected(true);
                if (viewModel.cct2Brightness == 0) {
                    return;
                }
                viewModel.setValues(viewModel.cct2Brightness, viewModel.cct2Temperature);
                setProgress(viewModel.cct2Brightness, viewModel.cct2Temperature);
            }

        });

        // Shows the panel with the group animation, swaps the icon at 800 ms and hides the panel
        // at 1000 ms. The effect and favorite are saved right away and do not wait for the
        // animation.
        viewModel.switchToDeviceEvent.observe(this, aVoid -> {
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.group_animation);
            binding.linearLayout3.setVisibility(View.VISIBLE);
            binding.linearLayout3.startAnimation(animation);
            binding.ivHsi.setImageResource(R.mipmap.icon_icon_4);
            new Handler(Looper.myLooper()).postDelayed(() -> {
                binding.ivHsi.setImageResource(R.mipmap.icon_3);
            }, 800);
            new Handler(Looper.myLooper()).postDelayed(() -> {
                binding.linearLayout3.setVisibility(View.GONE);
            }, 1000);
            collectEffectAndFavorites();
        });


        //跳转收藏页面
        viewModel.refreshEvent.observe(this, aVoid -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isAdjust", true);
            bundle.putString("deviceMac", viewModel.deviceMac);
            bundle.putInt("groupId", viewModel.colorIndex);
            startContainerActivity(FavoriteFragment.class.getCanonicalName(), bundle);
        });

        // Only effect types 2 and 4 carry CCT data that is applied. The values go into the active
        // slot first, so the later setProgress call finds them equal and only redraws. The power
        // flag is set and the values are pushed with setValues.
        viewModel.effectEvent.observe(this, effect -> {
            Log.e(TAG, "initViewObservable: ------->" + effect.getType());
            if (effect.getType() == 2 || effect.getType() == 4) {
                CctDataBean cctDataBean = JsonUtils.getCctDataJsonToBean(effect.getColorCct());
                if (!viewModel.singleScene) {
                    viewModel.cct1Temperature = cctDataBean.getCCT_NUM();
                    viewModel.cct1Brightness = cctDataBean.getINT_NUM();
                } else {
                    viewModel.cct2Temperature = cctDataBean.getCCT_NUM();
                    viewModel.cct2Brightness = cctDataBean.getINT_NUM();
                }
                setProgress(cctDataBean.getINT_NUM(), cctDataBean.getCCT_NUM());
                viewModel.switchPower = true;
                viewModel.setValues(cctDataBean.getINT_NUM(), cctDataBean.getCCT_NUM());
            }
        });
    }

    /**
     * Step buttons move a bar by one and send the new value. Setting progress from code reports
     * fromUser as false to the bar listener, so the explicit send here is the only one. Each step
     * also clears the preset radios, and the unchecked callbacks this fires are ignored by the
     * preset listener.
     */
    private void initView() {
        // Brightness +1 only when the current value is at least min and below max. At max nothing
        // changes.
        binding.editHue.setOnClickListener(v -> {
            int brightness = binding.tvSeparator.getProgress();
            if (binding.tvSeparator.getMin() <= brightness && brightness < binding.tvSeparator.getMax()) {
                binding.tvSeparator.setProgress(brightness + 1);
                seekBarSendData(0, brightness + 1, 0);

            }
            binding.rlCart.clearCheck();
        });
        // Brightness -1 only when the current value is above min and at most max. At min nothing
        // changes.
        binding.editLuminance.setOnClickListener(v -> {
            int brightness = binding.tvSeparator.getProgress();
            if (binding.tvSeparator.getMin() < brightness && brightness <= binding.tvSeparator.getMax()) {
                binding.tvSeparator.setProgress(brightness - 1);
                seekBarSendData(0, brightness - 1, 0);
            }
            binding.rlCart.clearCheck();
        });
        // Temperature +1, using the same bounds as the brightness increase.
        binding.fun1.setOnClickListener(v -> {
            int cct = binding.progress2.getProgress();
            if (binding.progress2.getMin() <= cct && cct < binding.progress2.getMax()) {
                binding.progress2.setProgress(cct + 1);
                seekBarSendData(1, cct + 1, 0);

            }
            binding.rlCart.clearCheck();
        });
        // Temperature -1, using the same bounds as the brightness decrease.
        binding.rgCart.setOnClickListener(v -> {
            int cct = binding.progress2.getProgress();
            if (binding.progress2.getMin() < cct && cct <= binding.progress2.getMax()) {
                binding.progress2.setProgress(cct - 1);
                seekBarSendData(1, cct - 1, 0);
            }
            binding.rlCart.clearCheck();
        });

        binding.rbOne.setOnCheckedChangeListener(mLineCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(mLineCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(mLineCheckedChangeListener);


    }

    /**
     * Preset radios set the temperature bar to 32, 43 or 55 (shown as 3200, 4300 or 5500) and
     * change the label. Only the checked event acts, because clearCheck fires unchecked callbacks.
     * The send uses num 0, so choosing a preset already at that value writes nothing.
     */
    private final CompoundButton.OnCheckedChangeListener mLineCheckedChangeListener = (buttonView, isChecked) -> {
        if (isChecked) {
            int progressDefault = -1;
            int radioButtonID = buttonView.getId();
            if (radioButtonID == binding.rbOne.getId()) {//低
                progressDefault = 32;
                binding.tvColorTemperature.setText(R.string.LowLightSource);

            } else if (radioButtonID == binding.rbTwo.getId()) {//柔和
                progressDefault =  43;
                binding.tvColorTemperature.setText(R.string.SoftLightSourcde);

            } else if (radioButtonID == binding.rbThree.getId()) {//明亮
                progressDefault = 55;
                binding.tvColorTemperature.setText(R.string.BrightLightSource);
            }
            if (progressDefault != -1) {
                binding.progress2.setProgress(progressDefault);
                seekBarSendData(1,progressDefault,0);
            }
        }
    };

    /**
     * An empty entry shows a toast and leaves the dialog open. Otherwise the name is passed
     * through getEffectUsefulName and saved. The status becomes EDIT unless the record is still
     * marked ADD, so a pending add is kept as an add. The change is then synced in the background.
     */
    private void showRenameDialog(String name, UserLightEffect effect) {
        EditTextDialog editTextDialog = new EditTextDialog(getActivity());
        editTextDialog.setMessage(name);
        editTextDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editTextDialog.setYesOnclickListener(R.string.Yes, dialogText -> {
            if (dialogText.length() > 0) {
                effect.setCollectName(LightDataHelper.getEffectUsefulName(dialogText));
                if (effect.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                    effect.setRealStatus(DataSyncStatus.EDIT.getCode()); //编辑
                }
                effect.update();
                DataSyncUtils.instance.syncEffectSilently();
                editTextDialog.dismiss();
            } else {
                ToastUtils2.showShort(R.string.PleaseEnterTheFileNames);
            }
        });
        editTextDialog.setNoOnclickListener(R.string.Cancel, () -> {
            editTextDialog.dismiss();
        });

        editTextDialog.show();
    }

    /**
     * 保存效果
     *
     * @param name 收藏或者效果的名字
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void saveEffect(String name) {
        List<BleDevice> devices = viewModel.devices;
        // Nothing is saved when no devices are targeted.
        if (devices.size() == 0)
            return;

        UserLightEffect lightEffect = new UserLightEffect();
        lightEffect.setCollectName(name);
        lightEffect.setUserEmail(App.getInstance().user.getEmail());
        lightEffect.setGroupType("y,1");
        lightEffect.setType(2);

        CctDataBean cct;
        lightEffect.setCctRange(binding.progress2.getMin()*100 + "-" + (binding.progress2.getMax()*100));

        if (viewModel.singleScene) {
            cct = new CctDataBean(viewModel.cct2Brightness, viewModel.cct2Temperature);
        } else {
            cct = new CctDataBean(viewModel.cct1Brightness, viewModel.cct1Temperature);
        }
        lightEffect.setColorCct(JsonUtils.getCctBeanToJson(cct));
        lightEffect.setDataTime(System.currentTimeMillis());
        Log.e(TAG, "lightEffect---->" + lightEffect.toString() + "---" + JsonUtils.getCctBeanToJson(cct));
        lightEffect.save();

        Snackbar snackbar = Snackbar.make(binding.getRoot(), getString(R.string.EffectAdded), Snackbar.LENGTH_SHORT)
                .setAction(getString(R.string.OperateMNG_Edit), v -> {
                    showRenameDialog(viewModel.title, lightEffect);
                });
        SnackbarUtils.setSnackbarAttrColor(snackbar, getResources().
                getColor(R.color.color_successful_cancel_background, null), getResources().getColor(R.color.orangeyellow, null));
        snackbar.show();
        SnackbarUtils.SnackbarAddView(snackbar, R.layout.custom_snackbar, 0);
        SnackbarUtils.SnackbarAddView(snackbar, R.layout.custom_snackbar2, 2);
    }

    /**
     * 保存数据到收藏表中
     *
     * @param name 收藏或者效果的名字
     */
    private void saveFavorites(String name) {
        // The empty check also keeps both builders non-empty, so each delete below has a trailing
        // comma to remove.
        List<BleDevice> devices = viewModel.devices;
        if (devices.size() == 0) return;

        UserLightFavorites lightFavorites = new UserLightFavorites();
        lightFavorites.setCollectName(name);
        lightFavorites.setUserEmail(App.getInstance().user.getEmail());
        StringBuilder macList = new StringBuilder();
        StringBuilder deviceName = new StringBuilder();
        // Builds matching comma lists; devices "AA" and "BB" give "AA,BB" and their names in the
        // same order.
        for (BleDevice bleDevice : viewModel.devices) {
            macList.append(bleDevice.getMac()).append(",");
            deviceName.append(bleDevice.getNickName()).append(",");
        }
        macList.delete(macList.length() - 1, macList.length());
        deviceName.delete(deviceName.length() - 1, deviceName.length());
        lightFavorites.setDevicesMac(macList.toString());//设备mac
        lightFavorites.setDevicesName(deviceName.toString());//设备名字
        lightFavorites.setType(2);
        lightFavorites.setGroupType("y,1");
        CctDataBean cct;
        // Stores the same active slot that saveEffect uses, so an effect and its favorite hold the
        // same values.
        if (viewModel.singleScene) {
            cct = new CctDataBean(viewModel.cct2Brightness, viewModel.cct2Temperature);
        } else {
            cct = new CctDataBean(viewModel.cct1Brightness, viewModel.cct1Temperature);
        }
        lightFavorites.setColorCct(JsonUtils.getCctBeanToJson(cct));
        lightFavorites.setDataTime(System.currentTimeMillis());
        Log.e(TAG, "lightEffect---->" + lightFavorites.toString() + "---" + JsonUtils.getCctBeanToJson(cct));
        lightFavorites.save();
    }


    /**
     * @param type   类型 0亮度 其他色温
     * @param progress 进度值
     * @param num 非0时数值未变也发送
     */
    private void seekBarSendData(int type, int progress, int num) {
        viewModel.switchPower = true;
        // Type 0 is brightness and uses command code 130; any other type is temperature and uses
        // 131.
        if (type == 0) {//控制亮度
            if (!viewModel.singleScene) {
                // With num 0, an unchanged value returns before the text update and the BLE write.
                if (viewModel.cct1Brightness == progress && num == 0)
                    return;
                viewModel.cct1Brightness = progress;
            } else {
                if (viewModel.cct2Brightness == progress && num == 0)
                    return;
                viewModel.cct2Brightness = progress;
            }

            viewModel.brightnessText.set(progress + "");
            byte[] bleSendBytes = BleDeviceControl.getInstance().setLightValue(130, 1, (byte) progress);
            BleDeviceControl.getInstance().write(bleSendBytes, viewModel.devices);
        } else {
            if (!viewModel.singleScene) {
                if (viewModel.cct1Temperature == progress && num == 0)
                    return;
                viewModel.cct1Temperature = progress;
            } else {
                if (viewModel.cct2Temperature == progress && num == 0)
                    return;
                viewModel.cct2Temperature = progress;
            }
            // For example, progress 43 gives "4300".
            viewModel.temperatureText.set(progress * 100 + "");
            byte[] bleSendBytes = BleDeviceControl.getInstance().setLightValue(131, 1, (byte) progress);
            BleDeviceControl.getInstance().write(bleSendBytes, viewModel.devices);
        }

    }

    /**
     * 设置回退键监听
     *
     */
    private void setBackKeyPressListener() {
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener((v, keyCode, event) -> {

            // 非抬起事件直接返回false
            if (event.getAction() != KeyEvent.ACTION_UP) {
                return false;
            }
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Calls onBackPressed on each activity from the top of AppManager's stack and
                    // pops it, stopping when one remains. With 3 entries, index 2 and then index 1
                    // are handled and index 0 stays. The listener returns false, so the event is
                    // not consumed.
                    for (int i = AppManager.getActivityStack().size(); i > 1; i--) {
                        AppManager.getActivityStack().get(i - 1).onBackPressed();
                        AppManager.getActivityStack().pop();
                    }
                    break;
            }
            return false;
        });
    }

    /**
     * Always redraws both bars and texts, but writes to the active slot only when the values
     * differ. Nothing is sent over BLE here, because setting progress from code reports fromUser
     * as false to the bar listeners.
     */
    private void setProgress(int brightness, int cct) {
        binding.tvSeparator.setProgress(brightness);
        binding.progress2.setProgress(cct);
        viewModel.brightnessText.set(brightness + "");
        viewModel.temperatureText.set(cct * 100 + "");
        if (!viewModel.singleScene) {
            if (viewModel.cct1Brightness == brightness && viewModel.cct1Temperature == cct) {
                return;

            }
            viewModel.cct1Brightness = brightness;
            viewModel.cct1Temperature = cct;
        } else {
            if (viewModel.cct2Brightness == brightness && viewModel.cct2Temperature == cct) {
                return;

            }
            viewModel.cct2Brightness = brightness;
            viewModel.cct2Temperature = cct;
        }
    }
}
