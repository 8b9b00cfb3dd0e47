package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.EffectType;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import soldafen.nginx.annularlight.viewmodel.SceneControlViewModel;
import unnamed.DeviceConfigUtil;
import unnamed.SceneEventListener;
import unnamed.BleDeviceControl;
import unnamed.SceneControlBinding;
import unnamed.BleDeviceFilter;

public class SceneControlFragment extends LazyLoadingFragment<SceneControlBinding, SceneControlViewModel>
        implements SceneEventListener, RgbMainContrlViewModel.NotifyListener {

    private static final String TAG = SceneControlFragment.class.getSimpleName();
    /**
     * Defaults sent until the user changes a value; RATE_NUM of 0 is never sent as is.
     */
    private int INT_NUM = 50, CCT_NUM = 55, HUE_NUM = 210, SAT_NUM = 100, RATE_NUM = 5, GM_NUM = 50, EMBER_NUM = 5, COLOR_NUM = 2, MODE_NUM = 0,
            CCT_HSI_NUM = 0;//默认值
    private int[] intMinAndMAX = {0, 50};//亮度默认值
    /**
     * Colour temperature range default, min 32 and max 56.
     */
    private int[] cctMinAndMAX = {32, 56};//色温默认32  56
    private int[] huesMinAndMAX = {0, 360}; //色相默认值
    private boolean isGroup;
    private SceneDataBean sceneDataBean = null;

    /**
     * Starts at 10000, the first scene type, so the first send for any other type needs the switch
     * on.
     */
    private int currentValidType = 10000;
    private int mGMState = 0;

    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();

    // 按场景类型构造效果数据并发送给设备
    @SuppressLint("LogNotTimber")
    private void setDataToMcu(int type) {
        int[] data = null;
        switch (type){
            case 10000:
                // Array size comes from EffectType.getDataLength; it must be at least as long as
                // the highest index written in the case, or the write throws.
                data = new int[EffectType.getDataLength(type)];
                data[0] = 1;
                data[1] = INT_NUM;
                data[2] = CCT_NUM;
                // A rate of 0 is sent as 1 in every case, so the lowest rate the device receives
                // is 1.
                data[3] = RATE_NUM == 0 ? 1 : RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setCCT_NUM(data[2]);
                sceneDataBean.setRATE_NUM(data[3]);
                break;

            case 10001:
            case 10002:
            case 10005:
            case 10007:

                data = new int[EffectType.getDataLength(type)];
                // The effect code is the type offset plus one, e.g. 10005 gives 6 and 10007 gives
                // 8; the other cases write their code as a literal that follows the same rule.
                data[0] = type + 1 - 10000;
                data[1] = INT_NUM;
                data[2] = CCT_NUM;
                data[3] = GM_NUM;
                data[4] = RATE_NUM == 0 ? 1 : RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setCCT_NUM(data[2]);
                // The stored GM value is only kept when mGMState is 2; otherwise -1 is stored,
                // though data[3] still carries GM_NUM to the device.
                if (mGMState == 2) {
                    sceneDataBean.setGM_NUM(data[3]);
                } else {
                    sceneDataBean.setGM_NUM(-1);
                }
                sceneDataBean.setRATE_NUM(data[4]);

                break;

            case 10003:
                data = new int[EffectType.getDataLength(type)];
                data[0] = 4;
                data[1] = INT_NUM;
                data[2] = CCT_NUM;
                data[3] = GM_NUM;
                data[4] = RATE_NUM == 0 ? 1 : RATE_NUM;
                data[5] = EMBER_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setCCT_NUM(data[2]);
                if (mGMState == 2) {
                    sceneDataBean.setGM_NUM(data[3]);
                } else {
                    sceneDataBean.setGM_NUM(-1);
                }
                sceneDataBean.setRATE_NUM(data[4]);
                sceneDataBean.setEMBER_NUM(data[5]);

                break;

            case 10004:
            case 10014:

                data = new int[EffectType.getDataLength(type)];
                data[0] = type + 1 - 10000;
                data[1] = intMinAndMAX[0];
                data[2] = intMinAndMAX[1];
                data[3] = CCT_NUM;
                data[4] = GM_NUM;
                data[5] = RATE_NUM == 0 ? 1 : RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setIntMinAndMAX(new int[]{data[1], data[2]});
                sceneDataBean.setCCT_NUM(data[3]);
                if (mGMState == 2) {
                    sceneDataBean.setGM_NUM(data[4]);
                } else {
                    sceneDataBean.setGM_NUM(-1);
                }

                sceneDataBean.setRATE_NUM(data[5]);

                break;

            case 10006:
            case 10008:
                data = new int[EffectType.getDataLength(type)];
                data[0] = type + 1 - 10000;
                data[1] = INT_NUM;
                // Hue is split into two bytes, low then high: shifting left by 8 and back keeps
                // the full int for values below 2^23, so data[2] equals HUE_NUM rather than its
                // low byte; e.g. 300 gives data[2]=300, data[3]=1.
                data[2] = HUE_NUM << 8 >> 8;
                data[3] = HUE_NUM >> 8;
                data[4] = SAT_NUM;
                data[5] = RATE_NUM == 0 ? 1 : RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setHUE_NUM(HUE_NUM);
                sceneDataBean.setSAT_NUM(data[4]);
                sceneDataBean.setRATE_NUM(data[5]);

                break;

            case 10009:
                data = new int[EffectType.getDataLength(type)];
                data[0] = 10;
                data[1] = INT_NUM;
                data[2] = COLOR_NUM;
                data[3] = RATE_NUM == 0 ? 1 : RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setCOLOR_NUM(data[2]);
                sceneDataBean.setRATE_NUM(data[3]);

                break;

            case 10010:
                data = new int[EffectType.getDataLength(type)];
                data[0] = 11;
                data[1] = intMinAndMAX[0];
                data[2] = intMinAndMAX[1];
                data[3] = CCT_NUM;
                data[4] = GM_NUM;
                data[5] = RATE_NUM == 0 ? 1 : RATE_NUM;
                data[6] = EMBER_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setIntMinAndMAX(new int[]{data[1], data[2]});
                sceneDataBean.setCCT_NUM(data[3]);
                if (mGMState == 2) {
                    sceneDataBean.setGM_NUM(data[4]);
                } else {
                    sceneDataBean.setGM_NUM(-1);
                }

                sceneDataBean.setRATE_NUM(data[5]);
                sceneDataBean.setEMBER_NUM(data[6]);

                break;

            case 10011:
                data = new int[EffectType.getDataLength(type)];
                data[0] = 12;
                data[1] = INT_NUM;
                // The hue range is sent as two low/high pairs, min then max; e.g. {0, 360} gives
                // 0, 0, 360, 1.
                data[2] = huesMinAndMAX[0] << 8 >> 8;
                data[3] = huesMinAndMAX[0] >> 8;
                data[4] = huesMinAndMAX[1] << 8 >> 8;
                data[5] = huesMinAndMAX[1] >> 8;
                data[6] = RATE_NUM == 0 ? 1 : RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setHuesMinAndMAX(new int[]{huesMinAndMAX[0], huesMinAndMAX[1]});
                sceneDataBean.setRATE_NUM(data[6]);

                break;

            case 10012:
                data = new int[EffectType.getDataLength(type)];
                data[0] = 13;
                data[1] = INT_NUM;
                data[2] = cctMinAndMAX[0];
                data[3] = cctMinAndMAX[1];
                data[4] = RATE_NUM == 0 ? 1 : RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setCctMinAndMAX(new int[]{data[2], data[3]});
                sceneDataBean.setRATE_NUM(data[4]);

                break;

            // Any CCT_HSI_NUM other than 1 is sent as 0.
            case 10013:
                data = new int[EffectType.getDataLength(type)];
                data[0] = 14;
                data[2] = intMinAndMAX[0];
                data[3] = intMinAndMAX[1];
                // The slots are filled out of order, but the layout is code, CCT/HSI flag, min
                // brightness, max brightness, hue low, hue high, CCT, rate.
                data[1] = CCT_HSI_NUM == 1 ? 1 : 0;
                data[4] = HUE_NUM << 8 >> 8;
                data[5] = HUE_NUM >> 8;
                data[6] = CCT_NUM;
                data[7] = RATE_NUM == 0 ? 1 : RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setCCT_HSI_NUM(data[1]);
                sceneDataBean.setIntMinAndMAX(new int[]{data[2], data[3]});
                sceneDataBean.setHUE_NUM(HUE_NUM);
                sceneDataBean.setCCT_NUM(data[6]);
                sceneDataBean.setRATE_NUM(data[7]);

                break;

            case 10015:
                data = new int[EffectType.getDataLength(type)];
                data[0] = 16;
                data[1] = INT_NUM;//亮度
                data[2] = MODE_NUM;
                data[3] = RATE_NUM == 0 ? 1 : RATE_NUM;//频率
                data[4] = EMBER_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setMODE_NUM(data[2]);
                sceneDataBean.setRATE_NUM(data[3]);
                sceneDataBean.setEMBER_NUM(data[4]);

                break;

            case 10016:
                data = new int[EffectType.getDataLength(type)];
                data[0] = 17;
                data[1] = INT_NUM;//亮度
                data[2] = MODE_NUM;
                data[3] = RATE_NUM == 0 ? 1 : RATE_NUM;//频率
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setMODE_NUM(data[2]);
                sceneDataBean.setRATE_NUM(data[3]);

                break;

            case 10017:
                data = new int[EffectType.getDataLength(type)];
                data[0] = 18;
                data[1] = INT_NUM;//亮度
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);

                break;
            default:
                break;

        }

        // The switch state is stored for every type, including unknown ones that send nothing.
        sceneDataBean.setLightingEffectOpen(binding.lightingEffectSwitch.isChecked());

        // data is null only when type matched no case; it is logged before the null check, so that
        // case still leaves a log line and sends nothing.
        Log.e(TAG, "INT_NUM--->" + Arrays.toString(data) + "data--->" + data);
        if (data != null) {
            int[] sendData = data;
            // The switch status (1 on, 2 off) is only added when the switch is shown; when hidden
            // the raw data is sent.
            if (binding.lightingEffectSwitch.getVisibility() == View.VISIBLE) {//如果控件可见 再去构造数据

                int switchStatus = Boolean.TRUE.equals(binding.lightingEffectSwitch.isChecked()) ? 1 : 2;
                // A change of scene type is only committed while the switch is on, so with the
                // switch off the old currentValidType stays and every later call for the new type
                // returns here without sending.
                if (currentValidType != type) {//如果切换了场景类型
                    if(!binding.lightingEffectSwitch.isChecked()){//如果开关未开启
                        return;//直接跳过本次发送数据
                    }else {
                        currentValidType = type;
                        sendData = viewModel.generateDataWithStatus(data,switchStatus);//更新当前标识位
                    }

                } else {
                    sendData = viewModel.generateDataWithStatus(data,switchStatus);//更新当前标识位
                }

            }
            // The view model keeps the plain effect data, while sendData, which may carry the
            // switch status, is what goes to the devices.
            viewModel.setSceneData(data);

            // 区分单灯/灯联
            if (isGroup) {
                // With a slave list present, the group packet goes through the master device and
                // the plain packet to the devices picked out by BleDeviceFilter; without one, the
                // plain packet goes to every selected device.
                if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                    // 群发给从灯设备
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1GroupLightValue(0x94,
                            sendData.length,0x8b, ((SceneControlViewModel)viewModel).fragment.mCurrentCH, sendData),
                            App.getInstance().user.getMasterDevice());

                    // 群发给独立设备 分开单独发送模式
                    ArrayList<BleDevice> bleDevices = BleDeviceFilter.getBleBleDevice(mCurrentSelcetDevices);
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x8b, sendData.length, sendData), bleDevices);
                } else {
                    // 群发给独立设备模式
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x8b, sendData.length, sendData), mCurrentSelcetDevices);
                }
            } else {
                // Single mode needs at least one selected device, and only the first one decides
                // the command type and target MAC.
                if (mCurrentSelcetDevices.isEmpty()) return;
                // Command type 1 is written straight to the selected devices; any other type goes
                // through the master device, and nothing is sent if the slave list is null or
                // empty.
                if(DeviceConfigUtil.getCommandType(mCurrentSelcetDevices.get(0).getLightType()) == 1){
                    // 单独发给独立设备模式
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x8b, sendData.length, sendData), mCurrentSelcetDevices);
                }else {
                    // The effect packet carries the first device's MAC so the master can route it.
                    if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                        // 单独发给从灯设备
                        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1EffectValue(0x91,
                                sendData.length,0x8b, sendData, mCurrentSelcetDevices.get(0).getMac()), App.getInstance().user.getMasterDevice());
                    }
                }

            }
        }
    }
}
