/*
 * Handles the screen that confirms logging out. backCommand closes it, and logoutCommand runs
 * confirmLogout, which asks the server to log the user out while a non-cancellable progress dialog
 * is shown. On a "200" code it clears and saves the network id, ends the app session, closes the
 * main screen, opens the login screen and closes this one; any other code only shows a
 * network-error toast. setContext may supply a Context used to resolve toast strings.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.MainActivity;
import soldafen.nginx.annularlight.activity.MainLoginActivity;

import okhttp3.ResponseBody;

import unnamed.AlertProgressDialog;
import unnamed.AppManager;
import unnamed.BindingCommand;
import io.reactivex.disposables.Disposable;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.Observer;
import unnamed.TokenApi;
import unnamed.ToastUtils2;

public class VerifyConfirmViewModel extends BaseViewModel {
    public VerifyConfirmViewModel(@NonNull Application application) {
        super(application);
    }

    public ObservableField<String> deadLine = new ObservableField();
    public BindingCommand backCommand = new BindingCommand<>(this::finish);  //退出
    public BindingCommand logoutCommand = new BindingCommand<>(this::confirmLogout);  //退出登录

    /**
     * May stay null; the toasts below then pass the resource id instead of a resolved string.
     */
    @SuppressLint("StaticFieldLeak")
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    /***
     * 退出登录
     */
    private void confirmLogout() {
        // The dialog is attached to whichever activity is current when logout starts.
        AlertProgressDialog progressDialog = new AlertProgressDialog(AppManager.getAppManager().currentActivity(), 5);
        progressDialog.setTitleText(getApplication().getString(R.string.connect_status_invalid));
        progressDialog.setCancelable(false);
        TokenApi.logoutUser(App.getInstance().user.getEmail(), new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Shown on subscribe and dismissed in both onError and onComplete, so it closes
                // whether the request fails or finishes.
                progressDialog.show();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String logoutJsonStr = responseBody.string();
                    Log.e("VerifyConfirmViewModel", "onNext: logoutUser jsonStr-->" + logoutJsonStr);
                    JsonObject jsonObject1 = (JsonObject) JsonParser.parseString(logoutJsonStr);
                    // Reads the upper-case "CODE" field of the reply as a string.
                    String code = jsonObject1.get("CODE").getAsString();
                    switch (code) {
                        case "200":
                            if (context == null) {
                                ToastUtils2.showShort(R.string.app_logout_success);
                            } else {
                                ToastUtils2.showShort(context.getString(R.string.app_logout_success));
                            }
                            // The network id is reset to 0 and persisted before logout() ends the
                            // session.
                            App.getInstance().networkId = 0;
                            App.getInstance().saveNetworkId();

                            App.getInstance().logout();
                            // MainActivity is closed before the login screen starts, and finish()
                            // then closes this screen.
                            AppManager.getAppManager().finishActivity(MainActivity.class);
                            startActivity(MainLoginActivity.class);
                            finish();
                            break;
                        default:
                            if (context == null) {
                                ToastUtils2.showShort(R.string.err_network);
                            } else {
                                ToastUtils2.showShort(context.getString(R.string.err_network));
                            }
                            break;
                    }
                } catch (Exception e) {
                    // Any failure reading or parsing the reply, including a missing CODE field, is
                    // only logged, with no toast shown.
                    Log.e("VerifyConfirmViewModel", "onNext: 异常-->" + e.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
            }

            @Override
            public void onComplete() {
                progressDialog.dismiss();
            }
        });
    }

}
