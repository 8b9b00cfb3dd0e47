/*
 * Hosts the main three-tab pager screen and links it to app-wide Bluetooth, network and account
 * state. On startup, initData resets stored data in an async database transaction: it renames the
 * default group and clears the collect and power flags on every device. It then registers a
 * broadcast receiver, sets a BLE scan rule, and wires the pager to the tab layout. The receiver
 * reacts to Bluetooth turning off, to broadcasts that show or hide the tab bar, and to
 * connectivity changes. Each resume re-registers the view model's bus and checks the login token;
 * pause removes the bus, stop saves group data, and destroy releases the BLE manager and the
 * receiver.
 */
package soldafen.nginx.annularlight.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.MainViewModel;

import okhttp3.ResponseBody;

import unnamed.BleManager;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.TokenApi;
import io.reactivex.disposables.Disposable;
import unnamed.GroupEntity;
import unnamed.MainPagerAdapter;
import unnamed.BleConnectionCallback;
import unnamed.TabPagerBinding;
import unnamed.DbMigrations;
import io.reactivex.Observer;
import unnamed.ToastUtils2;
import unnamed.CommonDialog;
import unnamed.TokenValidResponse;
import unnamed.BleDeviceControl;
import unnamed.AppManager;
import com.blankj.utilcode.util.StringUtils;
import unnamed.StatusBarUtils;

public class MainActivity extends BaseActivity<TabPagerBinding, MainViewModel> {
    private static final String TAG = "MainActivity";
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always show the hint.
     */
    private long exitTime = 0;
    /**
     * Other components broadcast these two actions to hide or show the tab bar; mBroadcastReceiver
     * handles both.
     */
    public static final String ACTION_SHOW_TAB_LAYOUT = "ACTION_SHOW_TAB_LAYOUT";
    public static final String ACTION_HIDE_TAB_LAYOUT = "ACTION_HIDE_TAB_LAYOUT";
    private MainPagerAdapter mAdapter;
    /**
     * Set to true at the end of initData; nothing in this file reads it.
     */
    public boolean isFristIn;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 2131492938;
    }
    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        Log.e(TAG, "initData: //////////// networkId="+App.getInstance().networkId );
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(this);
        // The reset runs asynchronously, so initData goes on to build the pager before the
        // database writes finish; a failed transaction is only logged.
        Transaction transaction = FlowManager.getDatabase(DbMigrations.class).beginTransactionAsync(databaseWrapper -> {
            GroupEntity group = LightDataHelper.getDefaultGroup(databaseWrapper);
            group.setGroupName(getResources().getString(2131755413));
            group.update(databaseWrapper);

            List<LightDevice2> lightDevices = LightDataHelper.getAllDevice(databaseWrapper);
            // Every stored device starts the session uncollected and powered off, and each change
            // is written back with update.
            if (!lightDevices.isEmpty()) {
                for (LightDevice2 lightDevice : lightDevices) {
                    lightDevice.setCollect(false);
                    lightDevice.setSwitchPower(false);
                    lightDevice.update(databaseWrapper);
                }
            }
        }).error((transaction1, error) -> {
            LogUtils.e(error.getMessage());
        }).build();
        transaction.execute();
        // The receiver registered here is unregistered in onDestroy.
        registerReceiver();
        BleDeviceControl.getInstance().setScanRule(5);
        if (mAdapter == null) {
            mAdapter = new MainPagerAdapter(this);
        }
        binding.viewPager.setScrollable(true);
        binding.viewPager.setAdapter(mAdapter);
        // With three pages and a limit of 2, every other page is within reach of the current one,
        // so all three pages stay alive once created.
        binding.viewPager.setOffscreenPageLimit(2);
        // setupWithViewPager creates the tabs from the adapter, so initTabLayout must run after
        // it; before that, getTabAt would return null.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        initTabLayout();
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        isFristIn = true;
    }

    /**
     * Gives each of the first three tabs a custom view inflated from the same layout, differing
     * only in the icon background; it expects the adapter to supply at least three pages.
     */
    private void initTabLayout() {
        View view = getLayoutInflater().inflate(2131492980, null);
        View itemView = view.findViewById(R.id.imageIcon);
        itemView.setBackgroundResource(2131231442);
        binding.tabLayout.getTabAt(0).setCustomView(view);
        view = getLayoutInflater().inflate(2131492980, null);
        itemView = view.findViewById(R.id.imageIcon);
        itemView.setBackgroundResource(2131231441);
        binding.tabLayout.getTabAt(1).setCustomView(view);
        view = getLayoutInflater().inflate(2131492980, null);
        itemView = view.findViewById(R.id.imageIcon);
        itemView.setBackgroundResource(2131231444);
        binding.tabLayout.getTabAt(2).setCustomView(view);
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(ACTION_SHOW_TAB_LAYOUT);
        filter.addAction(ACTION_HIDE_TAB_LAYOUT);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // From Android 8.0 on, the overload that takes a flags argument is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//android8.0
            registerReceiver(mBroadcastReceiver, filter,2);
        } else {
            registerReceiver(mBroadcastReceiver, filter);
        }
    }

    private void unregisterReceiver() {
        unregisterReceiver(mBroadcastReceiver);
    }

    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                LogUtils.d("蓝牙状态 " + state);
                // When Bluetooth turns off, each device in passdevices is reported as
                // disconnected. The loop runs over a copy, so it is not disturbed if the callback
                // changes the original list.
                if (state == BluetoothAdapter.STATE_OFF) {
                    List<BleDevice> bleDevices = new ArrayList<>(App.getInstance().passdevices);
                    for (BleDevice bleDevice : bleDevices) {
                        BleConnectionCallback.getInstance().onDisConnected(true, bleDevice, null, 0);
                    }
                }
            } else if (ACTION_HIDE_TAB_LAYOUT.equals(action)){
                binding.tabLayout.setVisibility(View.GONE);
                binding.viewPager.setScrollable(false);
            } else if (ACTION_SHOW_TAB_LAYOUT.equals(action)){
                binding.tabLayout.setVisibility(View.VISIBLE);
                binding.viewPager.setScrollable(true);
            }else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                ConnectivityManager manager = (ConnectivityManager) context
                        .getSystemService(CONNECTIVITY_SERVICE);

                // No active network counts as unavailable; the result is stored on App for other
                // code to read.
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                boolean isConnected = false;
                if (networkInfo != null) {
                    isConnected = networkInfo.isAvailable();
                }
                App.getInstance().setCurrentNetworkAvailable(isConnected);
            }
        }
    };

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The view model's offline event opens the same dialog as a failed token check.
        viewModel.accountOfflineEvent.observe(this, unused -> {
            showAccountOfflineDialog();
        });
    }
    /**
     * Guest users skip the check. A logged-in user with a blank token is sent to LoginActivity and
     * this screen finishes. Otherwise the server is asked whether the token is still valid, and
     * the dialog appears when the response is null, its code is not "200", or its result status is
     * false. Network errors are ignored and parse errors are only logged.
     */
    private void checkToken() {
        if (!App.getInstance().user.isGuestMode()) {
            if (!StringUtils.isTrimEmpty(App.getInstance().getToken())) {
                TokenApi.isTokenValid(App.getInstance().user.getEmail(), new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            TokenValidResponse response = GsonUtils.fromJson(responseBody.string(), TokenValidResponse.class);
                            if (response == null || !"200".equals(response.getCode()) || !response.isResultStatus()) {
                                showAccountOfflineDialog();
                            }
                        } catch (Exception e) {
                            LogUtils.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
            } else {
                startActivity(LoginActivity.class);
                finish();
            }
        }
    }
    /**
     * The dialog cannot be cancelled. Positive logs out and goes to the login screen; negative
     * logs out, switches to guest mode and recreates this activity so it rebuilds as a guest.
     */
    private void showAccountOfflineDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(2131755062);
        dialog.setCancelable(false);
        dialog.setMessageText(2131755064);
        dialog.setOnPositiveButtonListener(2131755063, () -> {
            viewModel.logOut();
            startActivity(LoginActivity.class);
            finish();
        });
        dialog.setOnNegativeButtonListener(2131756835, () -> {
            viewModel.logOut();
            viewModel.guestMode();
            recreate();
        });
        dialog.show(getSupportFragmentManager(), "AccountOffline");
    }

    @Override
    protected void onDestroy() {
        BleManager.getInstance().destroy();
        unregisterReceiver();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If other activities are on the stack, back behaves normally. Otherwise two presses
        // within 2000 ms exit the app. For example, a press at t=10000 shows the hint and stores
        // 10000; a press at 11500 differs by 1500, so the app exits, while a press at 12500 would
        // show the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            List<Activity> activities = AppManager.getActivityStack();
            if (activities.size() > 1) {
                return super.onKeyDown(keyCode, event);
            }
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils2.showShort(getString(2131755751));
                exitTime = System.currentTimeMillis();
            } else {
                App.getInstance().exit();
                AppManager.getAppManager().AppExit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // The bus is registered on resume and removed on pause, so the view model receives bus
        // events only while this screen is in the foreground.
        viewModel.removeBus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.registerBus();
        // The token is checked on every resume, not only at first launch.
        checkToken();
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewModel.saveGroupData();
    }
    public void setCurrentItem(int cur){
        // binding can still be null before the content view is set, so the call is skipped then.
        if (binding != null) {
            binding.viewPager.setCurrentItem(cur);
        }
    }
}
