/*
 * Drives a light-control page with three integers: brightness INT_NUM, colour temperature CCT_NUM
 * (shown multiplied by 100) and GM_NUM. Seek bars and step buttons change these values and post
 * UPDATE_UI to mUiHandler. The handler calls setDataToMcu to write Bluetooth commands through
 * BleDeviceControl, then updateUi to redraw the page. A write happens only while the page is shown
 * and CommandTimer.needUpdate is set. Two scene slots, dataOne and dataTwo, hold alternate
 * settings: initData loads them, onEffectBtnOne and onEffectBtnTwo swap between them, and onStop
 * hands them to static fields of GLMainControlFragment. The current values can also be saved as an
 * effect and a favorite record.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.viewmodel.GLCctViewModel;

import unnamed.BleDeviceControl;
import unnamed.BleDeviceFilter;
import unnamed.CctControlBinding;
import unnamed.CommandTimer;
import unnamed.DeviceConfigUtil;
import unnamed.GroupEntity;
import unnamed.InputDialog2;
import unnamed.JsonUtils;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.SceneEventListener;
import unnamed.UserLightEffect;
import unnamed.UserLightFavorites;

public class GLCctFragment extends LazyLoadingFragment<CctControlBinding, GLCctViewModel> implements SceneEventListener {
    /**
     * Set by onFragmentResume and cleared by onFragmentPause. Only onFavoriteBtnClick reads it;
     * light writes are gated by isShowVisible instead.
     */
    private boolean isVisible;
    /**
     * 当前选择设备
     */
    private ArrayList<BleDevice> mCurrentSelectDevices = new ArrayList<>();
    private static final String TAG = "GLCctFragment";

    /**
     * 数值设置/蓝牙逻辑
     */
    private int INT_NUM = 50;//调整用数值
    /**
     * Step buttons keep it between 29 and 70, and updateUi shows it times 100, so 55 appears as
     * 5500.
     */
    private int CCT_NUM = 55;//调整用数值
    /**
     * Step buttons keep it between 0 and 100. getGmNum and getGmNumUnit treat 50 as the zero
     * point.
     */
    private int GM_NUM = 0;//调整用数值

    /**
     * Picks the branch in setDataToMcu. isGroupGone is tested first, so it wins when both flags
     * are true.
     */
    private boolean isGroup;
    private boolean isGroupGone;
    private InputDialog2 editDialog = null;

    /**
     * 保存0/1自定义场景数值
     */
    private CctDataBean dataOne = new CctDataBean();
    /**
     * updateUi copies the live values into whichever slot SCENE_ONE selects. The other slot keeps
     * its values until a scene button swaps them in.
     */
    private CctDataBean dataTwo = new CctDataBean();

    /**
     * 场景效果选择
     */
    private boolean SCENE_ONE = true;

    /**
     * 标记是否需要发送亮度/色温
     */
    private boolean isSetINT = true;
    /**
     * Only sendDataByOldDeviceSplit reads these flags, to skip unchanged values. setDataToMcu
     * clears both after every write, so each input has to raise its flag again.
     */
    private boolean isSetCCT = true;
    /**
     * initView sets this to 0 when the colour panel is hidden. saveEffect and saveFavorites store
     * GM_NUM only when it equals 2.
     */
    private int mGMState = 0;

    @Override
    public void onSwitchClick(boolean isShow) {
    }


    @Override
    protected void onFragmentPause() {
        // Stops the drag timer so it does not outlive the page, and marks the page hidden for
        // onFavoriteBtnClick.
        CommandTimer.cancelTimer();
        isVisible = false;
    }

    @Override
    protected void onFragmentResume() {
        isVisible = true;
        // Every resume rebuilds all listeners and forces one send of the current values.
        initView();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493164;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    public void initDevices(boolean isGroup, boolean isGroupGone, ArrayList<BleDevice> currentSelectDevices) {
        // Keeps a reference to the caller's list rather than a copy, so later changes to that list
        // affect which devices are written. Call this before the page resumes.
        this.isGroup = isGroup;
        this.isGroupGone = isGroupGone;
        this.mCurrentSelectDevices = currentSelectDevices;
    }

    private String getGmNum(int num) {
        // Gives the distance from 50 as an unsigned string: 60 gives "10", 40 gives "10" (50 -
        // 40), and 50 gives "0".
        int i = num - 50;
        if (i > 0) {
            return "" + (i);
        } else if (i == 0) {
            return "0";
        } else {
            return "" + (50 - num);
        }
    }

    private String getGmNumUnit(int num) {
        // Supplies the sign that getGmNum leaves out: 60 gives "+", 40 gives "-", and 50 gives an
        // empty string.
        int i = num - 50;
        if (i > 0) {
            return "+";
        } else if (i == 0) {
            return "";
        } else {
            return "-";
        }
    }

    @SuppressLint("HandlerLeak")
    private final Handler mUiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_UI:
                    Log.e(TAG, "---UPDATE_UI----");
                    Log.e(TAG, "INT_NUM-befor->" + INT_NUM + "---cct-->" + CCT_NUM + "---GM_NUM-->" + GM_NUM);
                    // Lights are written only while the page is shown, attached and
                    // CommandTimer.needUpdate is set. Clearing the flag here means repeated UPDATE_UI
                    // messages produce a single send until something sets it again.
                    if (isShowVisible && isAdded() && CommandTimer.needUpdate) {
                        Log.e(TAG, "INT_NUM-after->" + INT_NUM + "---cct-->" + CCT_NUM + "---GM_NUM-->" + GM_NUM);
                        CommandTimer.needUpdate = false;
                        //演示场景不设置灯光
                        if (!App.getInstance().currentScene.isDemoScene()){
                            setDataToMcu();
                        }
                        updateUi();
                    }
                    break;
                case UPDATE_UI_DIALOG_SHOW:
                    break;
                case UPDATE_UI_DIALOG_DISMISS:
                    // The handler may receive this code while no dialog exists, so the null check
                    // lets it do nothing instead.
                    if (editDialog != null) editDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * These codes are looked up in handleMessage. UPDATE_UI_DIALOG_SHOW is accepted but does
     * nothing.
     */
    private static final int UPDATE_UI = 10000;
    private static final int UPDATE_UI_DIALOG_SHOW = 10001;
    private static final int UPDATE_UI_DIALOG_DISMISS = 10002;


    private void initView() {
        Typeface.createFromAsset(getContext().getAssets(), "fonts/Inter-Black-3.otf");

        // The cast means this page only works when GLMainControlFragment hosts it. Its channel and
        // flags are read later by setDataToMcu.
        viewModel.mainFragment = (GLMainControlFragment) getParentFragment();
        // 标题栏设置

        binding.modeLabel.setText(getResources().getString(2131755314));

        // A group on channel -1, or a single device without isGL1In, hides the colour panel and
        // centres the temperature panel. mGMState is then reset to 0, so saves store GM as -1.
        if (isGroup) {
            if (viewModel.mainFragment.mCurrentCH == -1) {
                binding.colorPanel.setVisibility(View.INVISIBLE);
                mGMState = 0;
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) binding.temperaturePanel.getLayoutParams();
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                binding.temperaturePanel.setLayoutParams(param);
            }
        } else {
            if (!viewModel.mainFragment.isGL1In) {
                binding.colorPanel.setVisibility(View.INVISIBLE);
                mGMState = 0;
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) binding.temperaturePanel.getLayoutParams();
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                binding.temperaturePanel.setLayoutParams(param);
            }
        }

        // Despite its name, this bar sets CCT_NUM and raises isSetCCT.
        binding.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The fromUser check ignores the setProgress calls made by updateUi, so redrawing
                // does not start another round of sends.
                if (fromUser) {
                    isSetCCT = true;

                    CCT_NUM = progress;

                    mUiHandler.sendEmptyMessage(UPDATE_UI);

                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Restarts the timer at each new drag. Progress messages during the drag only
                // write when needUpdate is true.
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();
                CommandTimer.needUpdate = true;

                isSetCCT = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);

                // A second send 50 ms after release re-raises isSetCCT and runs again. It only
                // writes if CommandTimer.needUpdate has been set again by then, because the first
                // message already cleared it.
                mUiHandler.postDelayed(() -> {
                    isSetCCT = true;
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }, 50);
            }
        });

        // This bar sets INT_NUM and raises isSetINT.
        binding.hueSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    isSetINT = true;
                    INT_NUM = progress;
                    mUiHandler.sendEmptyMessage(UPDATE_UI);

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();
                CommandTimer.needUpdate = true;

                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);

                mUiHandler.postDelayed(() -> {
                    isSetINT = true;
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }, 50);
            }
        });

        // This bar sets GM_NUM. Its listener has no fromUser check, so setProgress calls from
        // updateUi also run it and post another UPDATE_UI. That extra message writes nothing
        // unless needUpdate has been set again.
        binding.temperatureSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                GM_NUM = progress;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();
                CommandTimer.needUpdate = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });

        setOnClickListener();

        // 主动进入页面时，启动灯光数据发送功能
        CommandTimer.needUpdate = true;
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void saveEffect(String effect) {
        // The early return means both builders are non-empty after the loop, so removing the last
        // character cannot run on an empty string.
        if (mCurrentSelectDevices.size() == 0) return;
        UserLightEffect dataByNowTime = new UserLightEffect();
        dataByNowTime.setCollectName(effect);
        dataByNowTime.setUserEmail(App.getInstance().user.getEmail());
        StringBuilder mac = new StringBuilder();
        StringBuilder name = new StringBuilder();
        //添加设备信息
        for (BleDevice device : mCurrentSelectDevices) {
            Log.e(TAG, "selcetDevice---->" + device.getMac());
            mac.append(device.getMac()).append(",");
            name.append(device.getNickName()).append(",");
        }
        // Strips the final separator, so "A,B," becomes "A,B".
        mac.delete(mac.length() - 1, mac.length());
        name.delete(name.length() - 1, name.length());
        dataByNowTime.setDevicesMac(mac.toString());
        dataByNowTime.setDevicesName(name.toString());
        dataByNowTime.setGroupType("y,1");
        dataByNowTime.setType(2);
        // Stores the brightness bar's limits times 100. For example, a bar from 30 to 70 gives
        // "3000-7000".
        dataByNowTime.setCctRange(binding.brightnessSeekBar.getMin() * 100 + "-" + binding.brightnessSeekBar.getMax() * 100);

        CctDataBean cctDataBean;
        // GM is stored only when mGMState is 2. Otherwise -1 is stored, and initFavData later
        // reads -1 as "leave GM unchanged".
        if (mGMState == 2) {
            cctDataBean = new CctDataBean(INT_NUM, CCT_NUM, GM_NUM, true);//CCT模式数据存储状态 灯珠切换
        } else {
            cctDataBean = new CctDataBean(INT_NUM, CCT_NUM, -1, false);//CCT模式数据存储状态 灯珠切换
        }
        dataByNowTime.setColorCct(JsonUtils.getCctBeanToJson(cctDataBean));

        dataByNowTime.setDataTime(System.currentTimeMillis());
        dataByNowTime.setTopTime(System.currentTimeMillis());
        Log.e(TAG, "lightEffect---->" + dataByNowTime + "---" + JsonUtils.getCctBeanToJson(cctDataBean));
        dataByNowTime.save();
    }

    private void saveFavorites(String favName) {
        // Builds the same device and CCT data as saveEffect, but without a CCT range, and saves it
        // as a favorite record.
        if (mCurrentSelectDevices.size() == 0) return;
        UserLightFavorites dataByNowTime = new UserLightFavorites();
        dataByNowTime.setCollectName(favName);
        dataByNowTime.setUserEmail(App.getInstance().user.getEmail());
        StringBuilder mac = new StringBuilder();
        StringBuilder name = new StringBuilder();
        //添加设备信息
        for (BleDevice device : mCurrentSelectDevices) {
            Log.e(TAG, "selcetDevice---->" + device.getMac());
            mac.append(device.getMac()).append(",");
            name.append(device.getNickName()).append(",");
        }
        mac.delete(mac.length() - 1, mac.length());
        name.delete(name.length() - 1, name.length());
        dataByNowTime.setDevicesMac(mac.toString());
        dataByNowTime.setDevicesName(name.toString());
        dataByNowTime.setGroupType("y,1");
        dataByNowTime.setType(2);
        CctDataBean cctDataBean;
        if (mGMState == 2) {
            cctDataBean = new CctDataBean(INT_NUM, CCT_NUM, GM_NUM, true);//CCT模式数据存储状态 灯珠切换
        } else {
            cctDataBean = new CctDataBean(INT_NUM, CCT_NUM, -1, false);//CCT模式数据存储状态 灯珠切换
        }
        dataByNowTime.setColorCct(JsonUtils.getCctBeanToJson(cctDataBean));

        dataByNowTime.setDataTime(System.currentTimeMillis());
        dataByNowTime.setTopTime(System.currentTimeMillis());
        Log.e(TAG, "lightEffect---->" + dataByNowTime + "---" + JsonUtils.getCctBeanToJson(cctDataBean));
        dataByNowTime.save();
    }

    /**
     * 按老设备协议分别发送亮度和色温
     */
    private void sendDataByOldDeviceSplit(int[] data, BleDevice device) {
        //老设备使用的协议
        if (isSetINT) {
            // Devices of command type 0 receive brightness (data[0]) and temperature (data[1]) as
            // two separate writes, each only when its flag is raised.
            LogUtils.e();
            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(130, 1, data[0]), device);
        }
        if (isSetCCT) {
            if (isSetINT) {
                // When both values go out, the temperature write is delayed by 200 ms so that it
                // follows the brightness write instead of being sent together with it.
                mUiHandler.postDelayed(() -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(131, 1, data[1]), device), 200);
            } else {
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(131, 1, data[1]), device);
            }
        }
    }


    /**
     * 发送数据到灯光
     */
    private void setDataToMcu() {
        // Picks the recipients in this order: an isGroupGone list handled per device, then a group
        // handled by channel, then a single device.
        Log.e(TAG, "isGroupGone--->" + isGroupGone + "---isGroup---" + isGroup);

        if (isGroupGone) {
            LogUtils.e(mCurrentSelectDevices);
            // Only the first InfinityPanel-type device in the list causes a write, and that write
            // goes to the first entry of the user's Infinity list with the current channel. Any
            // later devices of that type are skipped.
            boolean isFirstInfinity = true;
            for (BleDevice device : mCurrentSelectDevices) {

                if (DeviceConfigUtil.getCommandType(device.getLightType()) == 2) {//InfinityPanel
                    if (isFirstInfinity) {
                        isFirstInfinity = false;
                        int[] datas = new int[]{INT_NUM, CCT_NUM, GM_NUM, 0};
                        if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                            BleDeviceControl.getInstance().write(
                                    BleDeviceControl.getInstance().setRGB1GroupLightValue(
                                            147, 4, 135,
                                            viewModel.mainFragment.mCurrentCH, datas
                                    ), App.getInstance().user.mInfinityDeviceList.get(0));
                        }
                    }
                    continue;
                }

                // Command type 1 receives four values including GM_NUM. Types other than 0, 1 and
                // 2 receive three values with 0 in place of GM.
                if (DeviceConfigUtil.getCommandType(device.getLightType()) == 1) {
                    int[] data = new int[]{INT_NUM, CCT_NUM, GM_NUM, 0};
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 4, data), device);
                    continue;
                }

                int[] data = new int[]{INT_NUM, CCT_NUM, 0};
                LogUtils.e("设置参数 " + INT_NUM + ", " + CCT_NUM);
                if (DeviceConfigUtil.getCommandType(device.getLightType()) == 0) {//旧设备需要全部指令,按设备发送
                    sendDataByOldDeviceSplit(data, device);
                } else {
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 3, data), device);
                }
            }
        } else if (isGroup) {//组界面，按当前通道发送
            LogUtils.d(viewModel.mainFragment.mCurrentCH);
            // On channel -1, old-protocol devices are written one by one with brightness and
            // temperature only. New devices share a single four-value write.
            if (viewModel.mainFragment.mCurrentCH == -1) {
                int[] data = new int[]{INT_NUM, CCT_NUM};
                Log.e(TAG, "mCurrentSelectDevices---->" + mCurrentSelectDevices.toString());
                List<BleDevice> oldDevices = BleDeviceFilter.getOldBleBleDevice(mCurrentSelectDevices);
                ArrayList<BleDevice> newDevices = BleDeviceFilter.getBleBleDevice(mCurrentSelectDevices);
                for (BleDevice device : oldDevices) {//旧设备需要全部指令,按设备发送
                    LogUtils.e("老设备协议" + device.toString());
                    sendDataByOldDeviceSplit(data, device);
                }
                //需要发送新设备的协议
                if (!newDevices.isEmpty()) {
                    int[] data1 = new int[]{INT_NUM, CCT_NUM, GM_NUM, 0};
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 4, data1), newDevices);
                }
            } else {
                // On a specific channel, new devices get the four-value write, and the Infinity
                // list, if present, gets the same values routed with the channel number.
                int[] datas = new int[]{INT_NUM, CCT_NUM, GM_NUM, 0};
                ArrayList<BleDevice> newDevices = BleDeviceFilter.getBleBleDevice(mCurrentSelectDevices);
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 4, datas), newDevices);

                if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                    BleDeviceControl.getInstance().write(
                            BleDeviceControl.getInstance().setRGB1GroupLightValue(
                                    147, 4, 135,
                                    viewModel.mainFragment.mCurrentCH, datas
                            ), App.getInstance().user.mInfinityDeviceList.get(0));
                }
            }
        } else {//选定的单个设备，用mac去配置的列表找设备
            // Without a selected device or its MAC there is nothing to look up, so nothing is
            // written. The flags also stay raised, because the reset below is skipped.
            if (mCurrentSelectDevices == null || mCurrentSelectDevices.size() <= 0 || mCurrentSelectDevices.get(0).getMac() == null) {
                return;
            }
            LightDevice2 bean = LightDataHelper.getDeviceByMac(mCurrentSelectDevices.get(0).getMac());
            // Looks up the configured type by MAC. An unknown MAC (null bean) falls through to the
            // three-value write.
            if (bean != null && DeviceConfigUtil.getCommandType(bean.getDeviceType()) == 0) {
                sendDataByOldDeviceSplit(new int[]{INT_NUM, CCT_NUM}, mCurrentSelectDevices.get(0));
            } else if (bean != null && DeviceConfigUtil.getCommandType(bean.getDeviceType()) == 1 && DeviceConfigUtil.haveGM(bean.getDeviceType())) {
                int[] datas = new int[]{INT_NUM, CCT_NUM, GM_NUM, 0};
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 4, datas), mCurrentSelectDevices);
            } else {
                int[] datas = new int[]{INT_NUM, CCT_NUM, 0};
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 3, datas), mCurrentSelectDevices);
            }
        }

        //重置状态
        isSetINT = false;
        // Clearing both flags after each write means the next send only carries the values that
        // changed.
        isSetCCT = false;

    }

    private void setOnClickListener() {

        // presetButton and saveButton step INT_NUM up and down. powerButton and modeButton step
        // CCT_NUM.
        binding.presetButton.setOnClickListener(v -> {
            // Brightness steps by one within 0..100. A press at the limit still sends with
            // isSetINT raised, but CommandTimer.needUpdate is not set, so nothing is sent unless it
            // was already pending.
            if (0 <= INT_NUM && INT_NUM < 100) {
                INT_NUM++;
                CommandTimer.needUpdate = true;
            }
            isSetINT = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        binding.saveButton.setOnClickListener(v -> {
            // Decrements only from 1 to 100, so INT_NUM never drops below 0.
            if (1 <= INT_NUM && INT_NUM <= 100) {
                INT_NUM--;
                CommandTimer.needUpdate = true;
            }
            isSetINT = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        binding.powerButton.setOnClickListener(v -> {
            // Increments only from 29 to 69, so 69 becomes 70 and a press at 70 changes nothing.
            if (29 <= CCT_NUM && CCT_NUM < 70) {
                CCT_NUM++;
                CommandTimer.needUpdate = true;
            }
            isSetCCT = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        binding.modeButton.setOnClickListener(v -> {
            // Decrements only from 30 to 70, so 30 becomes 29 and a press at 29 changes nothing.
            if (29 < CCT_NUM && CCT_NUM <= 70) {
                CCT_NUM--;
                CommandTimer.needUpdate = true;
            }
            isSetCCT = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });
        // 绿色（最大值+ / 最小值-）
        binding.increaseButton.setOnClickListener(v -> {
            // The GM buttons post UPDATE_UI only when the value actually changed, unlike the INT
            // and CCT buttons.
            if (0 <= GM_NUM && GM_NUM < 100) {
                GM_NUM++;
                CommandTimer.needUpdate = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });
        binding.decreaseButton.setOnClickListener(v -> {
            if (1 <= GM_NUM && GM_NUM <= 100) {
                GM_NUM--;
                CommandTimer.needUpdate = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });

        Log.e(TAG, "setOnClickListener: UPDATE_UI");
        // This post refreshes the page after the listeners are set. It only writes if needUpdate
        // is already true.
        mUiHandler.sendEmptyMessage(UPDATE_UI);


    }


    /**
     * UI 更新的方法
     */
    private void updateUi() {

        // Pushes all three values back to the labels and bars, which keeps the controls in step
        // after button presses and scene swaps.
        binding.statusLabel.setText(String.valueOf(INT_NUM));
        binding.temperatureValue.setText(String.valueOf(CCT_NUM * 100));
        binding.brightnessSeekBar.setProgress(CCT_NUM);
        binding.hueSeekBar.setProgress(INT_NUM);
        binding.temperatureSeekBar.setProgress(GM_NUM);

        // Saving into the active slot here lets a later scene swap keep the last values set on the
        // page.
        if (SCENE_ONE) {
            dataOne.setINT_NUM(INT_NUM);
            dataOne.setCCT_NUM(CCT_NUM);
            dataOne.setGM_NUM(GM_NUM);
        } else {
            dataTwo.setINT_NUM(INT_NUM);
            dataTwo.setCCT_NUM(CCT_NUM);
            dataTwo.setGM_NUM(GM_NUM);
        }

    }

    /**
     * Loads a saved CCT record and forces a full send: both flags are raised and needUpdate is
     * set. A stored GM of -1 keeps the current GM_NUM.
     */
    public void initFavData(CctDataBean dataBean) {
        isSetCCT = true;
        isSetINT = true;
        INT_NUM = dataBean.getINT_NUM();
        CCT_NUM = dataBean.getCCT_NUM();
        //GM 为 -1 时不更新
        if (dataBean.getGM_NUM() != -1) GM_NUM = dataBean.getGM_NUM();
        CommandTimer.needUpdate = true;
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }

    /**
     * Swaps scenes: the live values are stored into dataTwo before dataOne is loaded, so neither
     * slot loses data.
     */
    @Override
    public void onEffectBtnOne() {
        Log.e(TAG, "onEffectBn_One click--->");
        SCENE_ONE = true;
        dataTwo.setINT_NUM(INT_NUM);
        dataTwo.setCCT_NUM(CCT_NUM);
        dataTwo.setGM_NUM(GM_NUM);
        Log.e(TAG, "get onEffectBn_Two-->" + dataTwo.toString());
        INT_NUM = dataOne.getINT_NUM();
        CCT_NUM = dataOne.getCCT_NUM();
        GM_NUM = dataOne.getGM_NUM();
        // When the page is hidden, only the values change, and the lights are not written until
        // the page is shown and something sends again.
        if (isShowVisible) {
            CommandTimer.needUpdate = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    @Override
    public void onEffectBtnTwo() {
        Log.e(TAG, "onEffectBn_Two click--->");
        SCENE_ONE = false;
        dataOne.setINT_NUM(INT_NUM);
        dataOne.setCCT_NUM(CCT_NUM);
        dataOne.setGM_NUM(GM_NUM);
        Log.e(TAG, "get onEffectBn_One-->" + dataOne.toString());
        INT_NUM = dataTwo.getINT_NUM();
        CCT_NUM = dataTwo.getCCT_NUM();
        GM_NUM = dataTwo.getGM_NUM();
        if (isShowVisible) {
            CommandTimer.needUpdate = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onFavoriteBtnClick(String nameForClick) {
        Log.e(TAG, "click avorite");
        // Saves only while resumed, writing both an effect record and a favorite record from the
        // current values.
        if (isVisible) {
            // The generated effect name uses the displayed temperature, for example CCT_NUM 32
            // gives 3200.
            String namedFX = LightDataHelper.getCCTCollectName(INT_NUM, CCT_NUM * 100);
            saveEffect(LightDataHelper.getEffectUsefulName(namedFX));
            saveFavorites(LightDataHelper.getFavUsefulName(nameForClick));
        }
    }

    @Override
    public void initData() {
        if (!isGroup) {
            Log.e(TAG, "Type--->" + GLMainControlFragment.newDev);
            // With no current device, the field values are left as they are.
            if (GLMainControlFragment.newDev == null) {
                return;
            }

            if (GLMainControlFragment.newDev.getCct1() == null || GLMainControlFragment.newDev.getCct2() == null) {
                INT_NUM = 50;
                CCT_NUM = 32;
                GM_NUM = 50;
            } else {
                // The JSON parse can yield null, so each slot is checked before use. A null
                // dataOne falls through to dataTwo.
                dataOne = JsonUtils.getCctDataJsonToBean(GLMainControlFragment.newDev.getCct1());
                dataTwo = JsonUtils.getCctDataJsonToBean(GLMainControlFragment.newDev.getCct2());


                Log.e(TAG, "initDataPage: 初始化页面数据： dataOne = " + dataOne);
                Log.e(TAG, "initDataPage: 初始化页面数据： dataTwo = " + dataTwo);

                if (SCENE_ONE && dataOne != null) {
                    INT_NUM = dataOne.getINT_NUM();
                    CCT_NUM = dataOne.getCCT_NUM();
                    GM_NUM = dataOne.getGM_NUM();

                    return;
                }
                if (dataTwo != null) {
                    INT_NUM = dataTwo.getINT_NUM();
                    CCT_NUM = dataTwo.getCCT_NUM();
                    GM_NUM = dataTwo.getGM_NUM();
                }
            }
        } else {
            // groupHeaderPosition must be a valid index into currentGroupList. A null entry leaves
            // the values unchanged.
            GroupEntity group = App.getInstance().currentGroupList.get(GLMainControlFragment.groupHeaderPosition);
            if (group == null) return;
            if (group.getCct1() == null || group.getCct2() == null) {
                INT_NUM = 50;
                CCT_NUM = 32;
                GM_NUM = 50;
            } else {
                dataOne = JsonUtils.getCctDataJsonToBean(group.getCct1());
                dataTwo = JsonUtils.getCctDataJsonToBean(group.getCct2());
                Log.e(TAG, "initDataPage: 初始化群组控制页面数据  dataOne = " + dataOne);
                Log.e(TAG, "initDataPage: 初始化群组控制页面数据  dataTwo = " + dataTwo);

                // As in the single-device branch, SCENE_ONE picks dataOne unless it is null, in
                // which case dataTwo is used.
                if (SCENE_ONE && dataOne != null) {
                    INT_NUM = dataOne.getINT_NUM();
                    CCT_NUM = dataOne.getCCT_NUM();
                    GM_NUM = dataOne.getGM_NUM();
                } else if (dataTwo != null) {
                    INT_NUM = dataTwo.getINT_NUM();
                    CCT_NUM = dataTwo.getCCT_NUM();
                    GM_NUM = dataTwo.getGM_NUM();
                }
            }
        }
    }

    @Override
    public void onPause() {
        Log.e("save-cct", "onPause--->");
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "onStop: dataOne = " + dataOne + " / dataTwo = " + dataTwo );
        // Hands the scene slots to GLMainControlFragment's static fields. A null slot does not
        // overwrite the earlier value.
        if (dataOne != null) GLMainControlFragment.cctDataBean_one = dataOne;
        if (dataTwo != null) GLMainControlFragment.cctDataBean_two = dataTwo;
    }

    /**
     * Gates every write in the UPDATE_UI handler and the scene-button sends. It follows
     * setUserVisibleHint only.
     */
    private boolean isShowVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isShowVisible = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
    }
}
