/*
 * Lets the user switch a light group between two mode types. The groupId argument is handed to the
 * view model, and mode tabs are set up from the group's stored type. Tapping a tab only changes
 * the selection in the view model. The add button's dialog applies the change through
 * modifyGroupType and opens the matching control screen. The back button opens the screen for the
 * current type. Both paths then close this screen 50 ms later.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.viewmodel.GroupModeViewModel;

import unnamed.GroupModeBinding;
import unnamed.BluetoothDialog;
import unnamed.NegativeClickListener;

public class GroupModeFragment extends LazyLoadingFragment<GroupModeBinding, GroupModeViewModel> {

    private Bundle bundle;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493172;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        super.initData();
        bundle = getArguments();
        if (null != bundle) {
            // Bundle.getInt returns 0 when "groupId" is missing.
            viewModel.getGroupId(bundle.getInt("groupId"));

        }
        //标题
        binding.titleText.setText(getString(2131756354));
        //点击返回事件
        binding.backButton.setOnClickListener(v -> {
            // Type 0 opens RgbMainContrlFragment and type 1 opens StreamerEffectsFragment, each
            // with the same bundle so it gets the same group id; other values open nothing but
            // still go back.
            switch (viewModel.groupType) {
                case 0:
                    //返回RGB页面
                    startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle);
                    break;
                case 1:
                    //返回StreamerEffectsFragment
                    startContainerActivity(StreamerEffectsFragment.class.getCanonicalName(), bundle);
                    break;
            }
            // Back is delayed 50 ms so it runs after the new container activity has been started.
            new Handler().postDelayed(() -> viewModel.onBackPressed(), 50);
        });
        //加载数据
        viewModel.loadModeTipsData();
        //默认选中
        binding.tabLayout.setDefSelect(viewModel.group.getGroupType());
        //设置标题
        binding.tabLayout.setItemNames(getResources().getStringArray(2130903044));
        //选择模式
        binding.tabLayout.setOnCustomTabClickListener(new CustomTabLayout.TabClickListener() {
            @Override
            public void onTabClick(int position) {
                // Only updates the selection; nothing is saved until the dialog is confirmed.
                viewModel.selectMode(position);
            }
        });
        //添加事件
        binding.addButton.setOnClickListener(v -> {
            BluetoothDialog messageDialog = new BluetoothDialog();
            messageDialog.setMessageTextSize(14);
            // The negative button is the one that applies the change.
            messageDialog.setOnNegativeButtonListener(2131756808, new NegativeClickListener() {
                @Override
                public void onClick() {
                    switch (viewModel.getSelectGroupType()) {
                        case 0:
                            // The new screen opens only when modifyGroupType returns true, but
                            // this screen is closed in every case.
                            if (viewModel.modifyGroupType(0)) {
                                startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle);
                            }
                            break;
                        case 1:
                            if (viewModel.modifyGroupType(1)) {
                                startContainerActivity(StreamerEffectsFragment.class.getCanonicalName(), bundle);
                            }
                            break;
                    }
                    new Handler().postDelayed(() -> viewModel.onBackPressed(), 50);
                }
            });
            messageDialog.show(getParentFragmentManager(), "LogoutDialog");
        });
        //默认图片
        binding.iconImage.setImageResource(viewModel.selectedTip.get().getTopIcon());
    }
}
