/*
 * Backs a Wi-Fi login form that writes the entered SSID and password to App.mDevice over Bluetooth
 * and shows the outcome. loginCommand hides the result view and calls requestLogin. requestLogin
 * shows the progress view and writes the quoted, escaped credentials at once. The answer arrives
 * as an Integer on RxBus, subscribed in registerRxBus; 2 means success and closes the screen.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;

import unnamed.BindingCommand;
import io.reactivex.disposables.Disposable;
import unnamed.RxBus;
import unnamed.DisposableManager2;
import unnamed.ToastUtils2;
import unnamed.BleDeviceControl;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.StringUtils;

public class WifiLoginViewModel extends BaseViewModel {
    
    public ObservableField<String> ssid = new ObservableField<>("");
    
    public ObservableField<String> password = new ObservableField<>("");
    
    public ObservableField<String> hint = new ObservableField<>("");
    
    /**
     * 0 and 4 are the Android View.VISIBLE and View.INVISIBLE values, so both views start hidden.
     */
    public ObservableInt resultVisibility = new ObservableInt(4);
    
    public ObservableInt progressVisibility = new ObservableInt(4);
    
    public BindingCommand backCommand = new BindingCommand(() -> WifiLoginViewModel.this.finish());
    
    public BindingCommand loginCommand = new BindingCommand(() -> {
        WifiLoginViewModel.this.resultVisibility.set(4);
        WifiLoginViewModel.this.requestLogin();
    });
    
    private Disposable subscription;

    public WifiLoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Same escaping as in WifiConnectViewModel: a backslash goes before each regex special
     * character, the backslash itself is handled first, and null or empty input is returned
     * unchanged.
     */
    private static String escapeExprSpecialWord(String keyword) {
        if (StringUtils.isEmpty(keyword)) {
            return keyword;
        }
        String[] sbs = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};
        for (String key : sbs) {
            if (keyword.contains(key)) {
                keyword = keyword.replace(key, "\\" + key);
            }
        }
        return keyword;
    }

    
    private void requestLogin() {
        progressVisibility.set(0);
        // No delay or timeout is set here, so the progress view stays until an Integer arrives on
        // RxBus.
        final String preSend = "\"" + escapeExprSpecialWord(ssid.get()) + "\"" + "," + "\"" + escapeExprSpecialWord(password.get()) + "\"";
        byte[] bs = BleDeviceControl.getInstance().setWifiConnectValue(137, preSend.length(), preSend);
        BleDeviceControl.getInstance().write(bs, App.getInstance().mDevice);
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        //监听RxBus
        subscription = RxBus.getDefault().toObservable(Integer.class).subscribe(integer -> {
            // Any received Integer hides the progress view; every value other than 2 shows the
            // failure toast.
            WifiLoginViewModel.this.progressVisibility.set(4);
            if (integer.intValue() == 2) {
                ToastUtils2.showLong(StringUtils.getString(2131755273));
                WifiLoginViewModel.this.finish();
            } else {
                ToastUtils2.showLong(StringUtils.getString(2131755270));
            }
        });
        //将订阅者加入管理站
        DisposableManager2.add(subscription);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        // subscription is assigned only in registerRxBus, so this relies on that call having run
        // first.
        DisposableManager2.remove(subscription);
    }

}
