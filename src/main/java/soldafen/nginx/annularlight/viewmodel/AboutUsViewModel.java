/*
 * Lets the About Us screen open web pages in WebActivity, passing each page's address in a Bundle
 * under KEY_URL. The user agreement and privacy policy commands pick a Chinese or an English page
 * from LanguageUtils.isZh; the website command always opens one fixed address. The back command
 * just finishes the screen.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.activity.WebActivity;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.LanguageUtils;

public class AboutUsViewModel extends BaseViewModel {
    /**
     * Application context from the constructor, so the view model holds no Activity reference.
     */
    private Context context;
    /**
     * Shared by the agreement and privacy commands and overwritten on every tap; it only carries
     * the address into the Bundle.
     */
    private String url;
    /**
     * Starts true and is set true again in the constructor; no command here changes it.
     */
    public ObservableField<Boolean> agreed = new ObservableField<>(true);

    public AboutUsViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        agreed.set(true);
    }

    /**
     * 返回键
     */
    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();

        }
    });

    /**
     * 服务条款
     */
    public BindingCommand userAgreementCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The Chinese page is used only when isZh is true; every other language gets the
            // English page.
            if (LanguageUtils.isZh(context)) {
                url = "https://support.lightvendor.example/appserver/UserAgreement.html";
            }else{
                url = "https://support.lightvendor.example/appserver/UserAgreement_EN.html";
            }
            Bundle bundle = new Bundle();
            // WebActivity receives the address under the key KEY_URL; the other two commands use
            // the same key.
            bundle.putString("KEY_URL", url);
            startActivity(WebActivity.class, bundle);
        }
    });

    /**
     * 隐私政策
     */
    public BindingCommand privacyPolicyCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (LanguageUtils.isZh(context)) {
                url = "https://support.lightvendor.example/appserver/PrivacyPolicy.html";
            }else{
                url = "https://support.lightvendor.example/appserver/Privacypolicyen.html";
            }
            Bundle bundle = new Bundle();
            bundle.putString("KEY_URL", url);
            startActivity(WebActivity.class, bundle);
        }
    });

    /**
     * 官网
     */
    public BindingCommand websiteCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_URL", "https://lightvendor.example");
            startActivity(WebActivity.class, bundle);
        }
    });
}
