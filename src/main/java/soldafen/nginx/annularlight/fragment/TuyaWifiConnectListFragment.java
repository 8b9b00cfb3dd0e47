/*
 * Runs Tuya Wi-Fi pairing with the credentials passed in and lists each device the connector
 * reports as configured. initData copies the SSID and PWD arguments into the view model and builds
 * a TuyaWifiConnector with this fragment as its callback view. The connector then drives the
 * screen through the TuyaWifiConnectView methods, most of which do nothing here. Each configured
 * device is appended to viewModel.items, and searchEnabled is cleared on failure or when a device
 * is found, then set again when the user retries.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.tuya.sdk.log.R;
import com.tuya.smart.sdk.bean.DeviceBean;

import soldafen.nginx.annularlight.viewmodel.TuyaWifiConnectListViewModel;

import unnamed.TuyaWifiConnectListBinding;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.TuyaWifiGuideFragment;
import unnamed.DeviceFoundItemViewModel;
import unnamed.TuyaWifiConnector;
import unnamed.TuyaWifiConnectView;
import unnamed.ConfirmDialogFragment;
import unnamed.MessengerBus;

public class TuyaWifiConnectListFragment extends QhBaseFragment<TuyaWifiConnectListBinding, TuyaWifiConnectListViewModel>
        implements TuyaWifiConnectView {

    @Override
    public void setAddDeviceName(String deviceName) {

    }

    @Override
    public void setConnectProgress(float progress, int status) {

    }
    /**
     * 连接失败弹框
     */
    private void showTipDialog() {
        // The negative button leaves for the guide screen and closes this one. The positive button
        // turns searching back on and asks the connector for a fresh configuration token to
        // restart pairing.
        ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();
        dialogFragment.setTitle(2131755710);
        dialogFragment.setTitleTextColor(getResources().getColor(2131099901, null));
        dialogFragment.setMessageText(2131755115);
        dialogFragment.setMessageTextColor(getResources().getColor(R.color.white, null));
        dialogFragment.setOnNegativeButtonListener(2131755625, getResources().getColor(2131099901, null), () -> {
            startContainerActivity(TuyaWifiGuideFragment.class.getCanonicalName());
            viewModel.finish();
        });
        dialogFragment.setOnPositiveButtonListener(R.string.retry, getResources().getColor(2131099901, null), () -> {
            viewModel.searchEnabled.set(true);
            viewModel.wifiSearcher.getTokenForConfigDevice();
        });
        dialogFragment.show(getParentFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
    }

    @Override
    public void showSuccessPage(String devId, String devName) {
    }

    @Override
    public void showFailurePage() {
        // Searching stops in every case, but the dialog appears only when the list is empty. A
        // failure after at least one device has been added shows nothing.
        viewModel.searchEnabled.set(false);
        if (viewModel.items.size() == 0) {
            showTipDialog();
        }
    }

    @Override
    public void showNetWorkFailurePage() {
        ToastUtils.showShort(getString(2131755093));
    }

    @Override
    public void showConfigSuccessTip(DeviceBean device) {
        // The finish message is broadcast before the row is added, and each call appends one row
        // wrapping the view model and the reported device.
        MessengerBus.getDefault().sendNoMsg("messenger_finish_tuya_wifi_connect_fragment");
        viewModel.items.add(new DeviceFoundItemViewModel(viewModel, device));
    }

    @Override
    public void showConnectPage() {

    }

    @Override
    public void showDeviceFindTip(String tipMsg) {
        // Only the search flag reacts to this callback; tipMsg is not displayed.
        viewModel.searchEnabled.set(false);
    }

    @Override
    public void showBindDeviceSuccessTip() {

    }

    @Override
    public void showBindDeviceSuccessFinalTip() {

    }

    @Override
    public void showMainPage() {

    }

    @Override
    public void hideMainPage() {

    }

    @Override
    public void showSubPage() {

    }

    @Override
    public void hideSubPage() {

    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493037;
    }

    @Override
    public int initVariableId() {
        return 19;
    }

    @Override
    public void initParam() {
        // Any exception from the window setup is printed and ignored, so the fragment still loads.
        // The version check guards setStatusBarColor, which needs API 21.
        try {
            //布局内容适应设置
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
    public void initData() {
        super.initData();
        // wifiSearcher is only assigned in initData, so the retry action in showTipDialog depends
        // on initData having run first.
        viewModel.ssid = getArguments().getString("SSID");
        viewModel.password = getArguments().getString("PWD");
        // This screen passes mode 0, where the slow-flash screen passes 1. ssid and password stay
        // null if the arguments lack those keys.
        viewModel.wifiSearcher = new TuyaWifiConnector(getActivity(), this, 0, viewModel.ssid, viewModel.password);
    }
}
