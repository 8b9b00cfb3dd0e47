/*
 * A screen that only supplies its layout; with BaseViewModel it has no logic of its own.
 */
package soldafen.nginx.annularlight.activity;

import android.os.Bundle;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.R;

import unnamed.ActivityPermissionSettingBinding;

/**
 * The permissions screen the personal centre opens (layout activity_permission_setting).
 */
public class PermissonSettingActivity extends BaseActivity<ActivityPermissionSettingBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_permission_setting;
    }

    @Override
    public int initVariableId() {
        // 0 is BR._all, not BR.viewModel (22), which the other screens return.
        return 0;
    }
}
