/*
 * Lets the user pick a Wi-Fi network from a scan. A text change in wifiInput starts a WifiManager
 * scan, and the receiver registered in initData hands each batch of scan results to the field's
 * popup menu. The receiver is unregistered in onDestroy.
 */
package soldafen.nginx.annularlight.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.WifiLoginViewModel;

import unnamed.StatusBarUtils;
import unnamed.WifiLoginBinding;

public class WifiLoginFragment extends PortraitBaseFragment<WifiLoginBinding, WifiLoginViewModel> {
    /**
     * Holds the latest scan results shown in the popup, and is replaced on each broadcast.
     */
    private List<ScanResult> mWifiList;
    private WifiManager mWifiManager;
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                if (mWifiManager.getScanResults() != null) {
                    // The previous list is emptied before the reference is pointed at the new
                    // results.
                    if (mWifiList != null) {
                        mWifiList.clear();
                    }
                    mWifiList = mWifiManager.getScanResults();
                    binding.wifiInput.showMenuPop(mWifiList);
                }
            }
        }
    };

    @Override
    public void initData() {
        super.initData();
        StatusBarUtils utils = StatusBarUtils.INSTANCE;
        utils.setStatusBarTranslucent(getActivity());
        utils.setStatusBarMarginAndHeight(binding.titleBar,10,App.getInstance().mApplication);

        //注册监听wifi列表变化
        IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // Both branches register the same receiver and filter; from Android O the
        // RECEIVER_EXPORTED overload is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getContext().registerReceiver(mReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            getContext().registerReceiver(mReceiver, filter);
        }

        mWifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }
        // Each text change starts a new scan, and its results arrive asynchronously through
        // mReceiver.
        binding.wifiInput.setTextChangedListener(() -> mWifiManager.startScan());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData on the same context.
        if (mReceiver != null) {
            getContext().unregisterReceiver(mReceiver);
        }
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.activity_wifilogin;
    }
}
