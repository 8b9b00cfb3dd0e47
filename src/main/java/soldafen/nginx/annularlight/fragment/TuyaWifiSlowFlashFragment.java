/*
 * Drives Tuya slow-flash pairing: it waits until the phone is on a Wi-Fi network whose name
 * contains one of two marker strings, then starts the connector and shows its progress. initData
 * builds a TuyaWifiConnector in mode 1 from the SSID and PWD arguments, with this fragment as the
 * callback view. closeEvent opens the system Wi-Fi settings. When the user comes back, onResume
 * checks the current SSID and starts the search once, guarded by viewModel.enabled, which it
 * clears. Progress callbacks update a percentage label and the progress view. Success hands devId
 * and devName to NewTuyaAdjustLightFragment, and failure shows a dialog.
 */
package soldafen.nginx.annularlight.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.tuya.sdk.log.R;
import com.tuya.smart.android.device.utils.WiFiUtil;
import com.tuya.smart.sdk.bean.DeviceBean;

import soldafen.nginx.annularlight.viewmodel.TuyaWifiSlowFlashViewModel;

import unnamed.NetworkUtils;
import unnamed.TuyaWifiGuideFragment;
import unnamed.TuyaWifiSlowFlashBinding;
import unnamed.TuyaWifiConnector;
import unnamed.TuyaWifiConnectView;
import unnamed.ConfirmDialogFragment;
import unnamed.MessengerBus;

public class TuyaWifiSlowFlashFragment extends QhBaseFragment<TuyaWifiSlowFlashBinding, TuyaWifiSlowFlashViewModel>
        implements TuyaWifiConnectView {

    @Override
    public void setConnectProgress(float progress, int status) {
        // The label and the view both get the truncated integer part, so a progress of 42.7 shows
        // "42%" and sets the view to 42.
        viewModel.progressText.set((int) progress + "%");
        binding.progressView.setProgressValue((int) progress);
    }

    @Override
    public void showFailurePage() {
        // Unlike the list screen, this screen shows the dialog on every failure.
        showTipDialog();
    }

    @Override
    public void showSuccessPage(String devId, String devName) {
        // The order is: broadcast the finish message, pack the ids, stop the search, open the
        // adjust screen with devId and devName, then close this screen.
        MessengerBus.getDefault().sendNoMsg("messenger_finish_tuya_wifi_connect_fragment");
        Bundle mBundle = new Bundle();
        mBundle.putString("devId", devId);
        mBundle.putString("devName", devName);
        viewModel.wifiSearcher.stopSearch();
        viewModel.startContainerActivity(NewTuyaAdjustLightFragment.class.getCanonicalName(), mBundle);
        viewModel.finish();
    }

    @Override
    public void setAddDeviceName(String deviceName) {

    }

    @Override
    public void showNetWorkFailurePage() {

    }

    @Override
    public void showConfigSuccessTip(DeviceBean device) {

    }

    @Override
    public void showConnectPage() {

    }

    @Override
    public void showDeviceFindTip(String tipMsg) {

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
        return 2131493038;
    }

    @Override
    public int initVariableId() {
        return 19;
    }

    @Override
    public void initParam() {
        // Exceptions from the window setup are printed and ignored. The version check guards
        // setStatusBarColor, which needs API 21.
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
        viewModel.ssid = getArguments().getString("SSID");
        viewModel.password = getArguments().getString("PWD");
        // The search is not started here; onResume starts it once the phone has joined a matching
        // network.
        viewModel.wifiSearcher = new TuyaWifiConnector(getActivity(), this, 1, viewModel.ssid, viewModel.password);
    }

    @Override
    public void initViewObservable() {


        viewModel.closeEvent.observe(this, v -> {
            // The settings page is launched only after resolveActivity finds an activity that can
            // handle the intent, so startActivity never gets an unresolvable intent.
            Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            if (wifiSettingsIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                getActivity().startActivity(wifiSettingsIntent);
            } else {
                Intent wifiSettingsIntent1 = new Intent(Settings.ACTION_WIFI_SETTINGS);
                if (wifiSettingsIntent1.resolveActivity(getActivity().getPackageManager()) != null) {
                    getActivity().startActivity(wifiSettingsIntent1);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // enabled is cleared before the search starts, so later resumes skip this block while the
        // flag stays false.
        if (viewModel.enabled.get()) {
            String ssid = currentSSID();
            // All three are required: a connector, a non-null SSID, and a name containing either
            // marker. For example, "SmartLife-1A2B" passes. A null from currentSSID, or any other
            // network, leaves enabled true, so the next resume checks again.
            if (viewModel.wifiSearcher != null && ssid != null && (ssid.contains("SL-Soldafen") || ssid.contains("SmartLife"))) {
                viewModel.enabled.set(false);
                viewModel.wifiSearcher.startSearch();
                binding.progressView.startAnimation();
                // The animation is started before its duration is set to 1000.
                binding.progressView.setAnimDuration(1000);
            }
        }
    }

    private String currentSSID() {
        // Returns null when no network is available or the reported SSID is null or empty, so
        // callers only need a null check.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            String str = WiFiUtil.getCurrentSSID(getActivity());
            if (TextUtils.isEmpty(str)) {
                return null;
            } else {
                return str;
            }
        }
        return null;
    }


    /**
     * 连接失败弹框
     */
    private void showTipDialog() {
        ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();
        dialogFragment.setTitle(2131755710);
        dialogFragment.setTitleTextColor(getResources().getColor(2131099901, null));
        dialogFragment.setMessageText(2131755115);
        dialogFragment.setMessageTextColor(getResources().getColor(R.color.white, null));
        // Negative opens the guide screen without finishing this one; positive only closes this
        // screen.
        dialogFragment.setOnNegativeButtonListener(2131755625, getResources().getColor(2131099901, null), () -> {
            startContainerActivity(TuyaWifiGuideFragment.class.getCanonicalName());
        });
        dialogFragment.setOnPositiveButtonListener(R.string.retry, getResources().getColor(2131099901, null), () -> {
            viewModel.finish();
        });
        dialogFragment.show(getParentFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
    }

}
