/*
 * Login entry screen shown full screen with no startup data of its own; its only custom behaviour
 * is a double-back-press exit.
 */
package soldafen.nginx.annularlight.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.nginx.annularlight.viewmodel.MainLoginViewModel;

import unnamed.MainLoginActivityBinding;
import unnamed.ToastUtils2;
import unnamed.AppManager;

public class MainLoginActivity extends BaseActivity<MainLoginActivityBinding, MainLoginViewModel> {
    private long exitTime = 0;

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 2131492937;
    }

    @Override
    public void initParam() {
        // Lays content out behind the status bar and hides it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void initData() {
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // There is no activity-stack check here: back never returns to a previous screen. A second
        // press within 2000 ms of the hint exits the whole app through AppManager.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils2.showShort(getString(2131755751));
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().AppExit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
