/*
 * Language picker: it reads the current language, maps it to a position in a fixed eight-entry
 * list, and shows the list with that entry selected. Tapping a row records the choice in the view
 * model. Confirm stores the code, applies the locale, clears the current scene, disconnects all
 * BLE devices, and after 100 ms restarts at LaunchActivity.
 */
package soldafen.nginx.annularlight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.LanguageBean;
import soldafen.nginx.annularlight.viewmodel.SettingLanguageViewModel;

import unnamed.LanguageSwitcher;
import unnamed.BleManager;
import unnamed.LanguageAdapter;
import unnamed.LanguageCallbacks;
import unnamed.LanguageProvider;
import unnamed.SetLanguageActivityBinding;
import unnamed.KeyValueCache;
import unnamed.AppConstants;
import unnamed.StatusBarUtils;

public class SetLanguageActivity extends BaseActivity<SetLanguageActivityBinding, SettingLanguageViewModel> {
    private static final String TAG = "TAG_SetLanguageActivity";

    /**
     * Index into list of the selected language; stays 0 when the current language is null or fails
     * the emptiness check.
     */
    int pos;

    private String sta = null;
    List<LanguageBean> list = new ArrayList<>();

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 2131492948;
    }

    @Override
    public void initParam() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void initData() {
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(this);
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.titleBar,10f, App.getInstance().mApplication);
    }
    @Override
    public void initViewObservable() {
        Log.e(TAG, "initViewObservable--->");
        initView();

    }
    /**
     * Called from initViewObservable, after initData has set up the status bar.
     */
    private void initView() {
        //获取当前默认语言
        String language = LanguageProvider.getLanguageLocal(SetLanguageActivity.this);
        sta = language;
        if (language != null && "" != language) {
            // The branches are tried in order, and the first match wins. The contains checks are
            // case-sensitive fallbacks, for example "fr-CA" matches contains("fr") and gives 2. A
            // code matching none, such as "pt-BR", falls through to 1 (English). Each number must
            // equal the index of that language in the list built below.
            if (language.equalsIgnoreCase("zh-CN") || sta.equalsIgnoreCase("zh-cn") || sta.contains("zh")) {
                pos = 0;
            } else if (sta.equalsIgnoreCase("fr-FR") || sta.equalsIgnoreCase("fr-fr") || sta.contains("fr")) {
                pos = 2;
            } else if (sta.equalsIgnoreCase("en") || sta.equalsIgnoreCase("en-US") || sta.equalsIgnoreCase("en-us") || sta.contains("en")) {
                pos = 1;
            } else if (sta.equalsIgnoreCase("nl-NL") || sta.equalsIgnoreCase("nl-nl") || sta.contains("nl")) {
                pos = 3;
            } else if (sta.equalsIgnoreCase("es-ES") || sta.equalsIgnoreCase("es-es") || sta.contains("es")) {
                pos = 4;
            } else if (sta.equalsIgnoreCase("it-IT") || sta.equalsIgnoreCase("it_IT") || sta.equalsIgnoreCase("it_it") || sta.contains("it")) {
                pos = 5;
            } else if (sta.equalsIgnoreCase("ja-JP") || sta.equalsIgnoreCase("ja-jp") || sta.contains("ja")) {
                pos = 6;
            } else if (sta.equalsIgnoreCase("de-DE") || sta.equalsIgnoreCase("de-de") || sta.contains("de")) {
                pos = 7;
            } else {
                pos = 1;
            }
        }
        // The order of these entries fixes the indices chosen by the branches above, so the two
        // must change together.
        list.add(new LanguageBean("简体中文", "zh-CN"));
        list.add(new LanguageBean("English", "en-US"));
        list.add(new LanguageBean("Français", "fr-FR"));
        list.add(new LanguageBean("Nederlands", "nl-NL"));
        list.add(new LanguageBean("Español", "es-ES"));
        list.add(new LanguageBean("Italiano", "it-IT"));
        list.add(new LanguageBean("日本語", "ja-JP"));
        list.add(new LanguageBean("Deutsch", "de-DE"));

        // languageCode starts as the current language's tag, so confirming without tapping
        // re-applies the same language.
        viewModel.languageCode = list.get(pos).getTag();
        LanguageAdapter adapter = new LanguageAdapter(this, list, pos);
        binding.listView.setAdapter(adapter);
        // A tap updates the adapter's highlight, the pending code in the view model, and pos
        // together.
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            adapter.setSelectLanguagePosition(position);
            viewModel.languageCode = list.get(position).getTag();
            pos = position;
        });
        binding.btnConfirm.setOnClickListener(v -> {
            setLanguage();
        });
    }

    private void setLanguage() {
        // The chosen code is saved under KEY_LANGUAGE, and the locale from LanguageProvider is
        // then applied to this activity.
        KeyValueCache.getInstance().put(AppConstants.KEY_LANGUAGE, viewModel.languageCode);
        LanguageSwitcher.Holder.getInstance()
                .language(LanguageProvider.getSetLanguageLocale(this))
                .apply(this, new Intent(), LanguageCallbacks.Holder.getInstance());
        // Before the restart, the current scene is cleared and every BLE device is disconnected.
        App.getInstance().currentScene = null;

        BleManager.getInstance().disconnectAllDevice();
        Handler h = new Handler(Looper.getMainLooper());
        // After 100 ms on the main looper, LaunchActivity is started and this screen finishes.
        h.postDelayed(() -> {
            startActivity(LaunchActivity.class);
            finish();
        }, 100);
    }


}
