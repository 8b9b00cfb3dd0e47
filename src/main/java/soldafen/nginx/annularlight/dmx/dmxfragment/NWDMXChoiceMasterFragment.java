/*
 * Lists the collected DMX lights and lets the user pick one as master, then hands the pick back
 * through a sticky bus event and closes the activity. When the view is set up it keeps only
 * collected devices and builds a parallel BleDevice list. It then polls the devices one at a time:
 * read data now, query DMX mode after 500 ms, and move on after 1500 ms unless the switchState
 * observer moves on first. indexDmx is the cursor shared by the handler and that observer. Confirm
 * fires connectionState; its observer either posts the pick at once or first turns DMX on through
 * mUiHandler and posts 200 ms later.
 */
package soldafen.nginx.annularlight.dmx.dmxfragment;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXChoiceMasterViewModel;
import soldafen.nginx.annularlight.fragment.PortraitBaseFragment;

import unnamed.BaseDmxChoiceMasterBinding;
import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.DmxChoiceAdapter;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.StatusBarUtils;

public class NWDMXChoiceMasterFragment extends PortraitBaseFragment<BaseDmxChoiceMasterBinding, NWDMXChoiceMasterViewModel> {

    private static final String TAG = "DmxGroupActivity";
    /**
     * Message codes handled by mUiHandler: query DMX mode, poll timeout, switch DMX on, and post
     * the result then finish.
     */
    private static final int GET_DMX_GROUP_INFO = 10000;
    private static final int GET_DMX_GROUP_INFO_TIME_OUT = 10001;
    private static final int SET_DMX_SWITCH = 10002;
    private static final int SET_DMX_MASTER_BACK = 10003;
    private DmxChoiceAdapter mAdapter = null;
    private List<LightDevice2> dmxLightDevices = new ArrayList<>();
    private List<BleDevice> bleDeviceList = new ArrayList<>();
    /**
     * Position in bleDeviceList of the device being polled; it only grows and is never reset, and
     * both the timeout message and the switchState observer advance it.
     */
    private int indexDmx = 0;

    /**
     * Appends, without clearing, one BleDevice for each collected light in input order; initView
     * passes an already filtered list, so each index here matches the same index in
     * dmxLightDevices.
     */
    private void getBleList(List<LightDevice2> rgbLightDevices) {
        for (LightDevice2 rgbLightDevice : rgbLightDevices) {
            LogUtils.e("rgbLightDevices--->" + rgbLightDevice.isCollect() + "---" + rgbLightDevice.isSwitchDmx());
            if (rgbLightDevice.isCollect()) {
                BleDevice bleDevice = getDeviceInfo(rgbLightDevice.getDeviceMac());
                bleDeviceList.add(bleDevice);
            }
        }

    }

    /**
     * Returns the BleDevice whose MAC equals the adapter's chosen MAC (case-sensitive
     * String.equals), or null when nothing is chosen or nothing matches.
     */
    private BleDevice getDevice() {
        BleDevice bleDevice = null;
        for (BleDevice device : bleDeviceList) {
            if (device.getMac().equals(mAdapter.getChoiceModeMac())) {
                bleDevice = device;
                break;
            }
        }
        return bleDevice;
    }

    /**
     * Outside the demo scene, and when the MAC is in stored light data, wraps the system
     * BluetoothDevice for that MAC; otherwise builds a BleDevice from the stored nickname and MAC.
     */
    private BleDevice getDeviceInfo(String mMac) {
        LightDevice2 device = LightDataHelper.getDeviceByMac(mMac);
        BleDevice bleDevice = null;

        if (device != null && !App.getInstance().currentScene.isDemoScene()) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            BluetoothDevice remoteDevice = adapter.getRemoteDevice(mMac);
            bleDevice = new BleDevice(remoteDevice);
        } else {
            bleDevice = new BleDevice(device.getDeviceNickName(), device.getDeviceMac());
        }
        return bleDevice;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_nw_dmx_choice_master;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public NWDMXChoiceMasterViewModel initViewModel() {
        return super.initViewModel();
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.titleBar, 10.0f, App.getInstance().mApplication);
        // Bundle.getString returns null for a missing key, so either field may stay null.
        if (getArguments() != null) {
            viewModel.connectedMac = getArguments().getString("device_mac");
            viewModel.pendingMac = getArguments().getString("device_name");
        }
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only fires the event; the branching on the chosen device happens in the
                // connectionState observer registered in initView.
                viewModel.connectionState.call();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initView() {
        dmxLightDevices = getOnlineBleList(LightDataHelper.getAllDmxDevice());
        getBleList(dmxLightDevices);
        // Back and confirm stay blocked for one second per listed device, e.g. 3 devices give 3000
        // ms; with no devices the delay is 0 and the overlay hides straight away.
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingView.showLoading();
        binding.ivBack.setClickable(false);
        binding.tvConfirm.setClickable(false);
        binding.tvConfirm.setAlpha(0.5f);
        new Handler().postDelayed(() -> {
            binding.loadingView.setVisibility(View.GONE);
            binding.ivBack.setClickable(true);
            binding.tvConfirm.setClickable(true);
            binding.tvConfirm.setAlpha(1f);
        }, dmxLightDevices.size() * 1000);

        mAdapter = new DmxChoiceAdapter(getContext(), dmxLightDevices);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvDevices.setLayoutManager(manager);
        binding.rvDevices.setAdapter(mAdapter);

        mAdapter.setDataList(dmxLightDevices);
        // Starts the polling chain at the current indexDmx, which is 0 on first setup.
        getDeviceStartStatus();
        //点击事件 radioButton changed listener
        mAdapter.setOnItemClickListener(new DmxChoiceAdapter.OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onOnItemClick(RelativeLayout relativeLayout, int position) {
                // A tap toggles the selection: with nothing chosen it picks the tapped row;
                // tapping the chosen row (MAC compared ignoring case) clears it; tapping another
                // row moves the choice there.
                if (mAdapter.getChoiceModeMac() == null) {
                    mAdapter.setChoiceMac(dmxLightDevices.get(position).getDeviceMac(), position);
                    LogUtils.e("---mAdapter.getChoiceModeMac()--->111" + mAdapter.getChoiceModeMac());
                } else {
                    LogUtils.e("---mAdapter.getChoiceModeMac()--->222" + mAdapter.getChoiceModeMac() + "----dmxLightDevices.get(position).getDeviceMac()--->" + dmxLightDevices.get(position).getDeviceMac() + "---po---" + position);
                    if (mAdapter.getChoiceModeMac().equalsIgnoreCase(dmxLightDevices.get(position).getDeviceMac())) {
                        mAdapter.setChoiceMac(null, position);
                    } else {
                        mAdapter.setChoiceMac(dmxLightDevices.get(position).getDeviceMac(), position);
                    }

                }
                // Every row is redrawn so the previously chosen radio button is cleared too.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onMenuClick(ImageView imageView, int position) {

            }
        });
        //点击事件 back
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Finds the chosen device the same way getDevice does. If the stored light has DMX
        // switched off, it shows loading and lets the handler switch it on before posting;
        // otherwise it posts straight away. With nothing chosen it posts null.
        viewModel.connectionState.observe(this, connected -> {
            BleDevice bleDevice = null;
            for (BleDevice device : bleDeviceList) {
                if (device.getMac().equals(mAdapter.getChoiceModeMac())) {
                    bleDevice = device;
                    break;
                }
            }
            if (bleDevice != null && bleDevice.getMac() != null) {
                boolean isDmx = LightDataHelper.getDeviceByMac(bleDevice.getMac()).isSwitchDmx();
                if (!isDmx) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                    mUiHandler.sendEmptyMessage(SET_DMX_SWITCH);
                } else {
                    BusUtils.postSticky("TagDmxMaster", bleDevice);
                    getActivity().finish();
                }
            } else {
                BusUtils.postSticky("TagDmxMaster", bleDevice);
                getActivity().finish();
            }
        });

    }

    /**
     * Keeps only lights whose isCollect is true, in their original order.
     */
    private List<LightDevice2> getOnlineBleList(List<LightDevice2> lightDevices) {
        List<LightDevice2> list = new ArrayList<>();
        for (LightDevice2 device : lightDevices) {
            if (device.isCollect()) {
                list.add(device);
            }
        }
        return list;
    }

    /**
     * Runs on the main looper, so its callbacks can touch views and the shared lists directly.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_DMX_GROUP_INFO:
                    // Queries whichever device indexDmx points at when the message arrives.
                    BleDeviceControl.getInstance().queryLightDmxMode(bleDeviceList.get(indexDmx), 0);
                    break;
                case GET_DMX_GROUP_INFO_TIME_OUT:
                    // Advances only when another device is left; after the last device polling
                    // simply stops.
                    if (indexDmx < bleDeviceList.size() - 1) {
                        indexDmx++;
                        getDeviceStartStatus();
                    }
                    break;
                case SET_DMX_SWITCH:
                    BleDevice bleDevice = getDevice();
                    if (bleDevice != null && bleDevice.getMac() != null) {
                        BleDeviceControl.getInstance().setLightDmxSwicth(bleDevice, true);
                    }
                    // The result is posted 200 ms later even when no device was found, in which
                    // case getDevice returns null and null is posted.
                    mUiHandler.sendEmptyMessageDelayed(SET_DMX_MASTER_BACK, 200);
                    break;
                case SET_DMX_MASTER_BACK:
                    BusUtils.postSticky("TagDmxMaster", getDevice());
                    getActivity().finish();
                    break;
            }
        }
    };
    /**
     * Schedules one poll round for bleDeviceList[indexDmx]: readDate at once, the mode query at
     * 500 ms, the timeout at 1500 ms; an empty list schedules nothing.
     */
    private void getDeviceStartStatus() {
        if (bleDeviceList.size() > 0) {
            viewModel.readDate(bleDeviceList.get(indexDmx).getMac());
            mUiHandler.sendEmptyMessageDelayed(GET_DMX_GROUP_INFO, 500);
            mUiHandler.sendEmptyMessageDelayed(GET_DMX_GROUP_INFO_TIME_OUT, 1500);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // initView runs here, so the list, adapter and observers are set up after initData has
        // copied the arguments into the view model.
        initView();
        viewModel.switchState.observe(this, switchState -> {
            // Cancels the pending timeout so a device that answered does not advance indexDmx a
            // second time.
            mUiHandler.removeMessages(GET_DMX_GROUP_INFO_TIME_OUT);
            if (switchState) {
                // Passes viewModel.connectedMac, not the MAC at indexDmx, to the adapter.
                mAdapter.setDeviceDmxStatus(viewModel.connectedMac);
            }
            if (indexDmx < bleDeviceList.size() - 1) {
                indexDmx++;
                getDeviceStartStatus();
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the notify callback for this characteristic UUID from the view model's device
        // when the fragment is destroyed.
        BleManager.getInstance().removeNotifyCallback(viewModel.bleDevice,
                "69400001-B5A3-F393-E0A9-E50E24DCCA99");
    }
}
