/*
 * Lists connected devices so the user can pick some and upload their addresses, with a select mode
 * switched on and off by the fragment. The device list, its adapter, the check state and the
 * upload call all live in the view model, and the fragment only wires buttons to those calls and
 * toggles the select-mode controls. An upload runs in a fixed order: gather checks, test if
 * anything can be sent, attach the result observer, then start the upload.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.UploadMacViewModel;

import unnamed.MacResponse;
import unnamed.StatusBarUtils;
import unnamed.UploadMacBinding;

public class UploadMacFragment extends PortraitBaseFragment<UploadMacBinding, UploadMacViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_upload_mac;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtils statusBarUtils = StatusBarUtils.INSTANCE;
        statusBarUtils.setStatusBarTranslucent(getActivity());
        statusBarUtils.setStatusBarMarginAndHeight(binding.titleBar, 10.0F, App.getInstance().mApplication);
        // The device list is requested before the adapter is attached below; the adapter itself
        // comes from the view model, so the list's contents are kept there.
        viewModel.updateConnectedDeviceList();
        binding.backButton.setOnClickListener(v->{
            viewModel.finish();
        });
        binding.deviceList.setHasFixedSize(true);
        binding.deviceList.setLayoutManager(new LinearLayoutManager(this.getContext()));
        binding.deviceList.setAdapter(viewModel.getAdapter());
        binding.selectAllButton.setOnClickListener(v->{
            viewModel.checkOrUncheckAll();
        });
        binding.selectButton.setOnClickListener(v->{
            // Every check is cleared without a refresh before the select-mode controls appear, so
            // each selection starts empty.
            viewModel.uncheckAllWithoutRefresh();
            changeToSelectMode();
        });
        binding.cancelButton.setOnClickListener(v->{
            cancelSelectMode();
        });
        binding.uploadButton.setOnClickListener(v->{
            // The check list is rebuilt from the current selections before canUpload is asked, and
            // the observer is attached before upload() so its result reaches this fragment.
            viewModel.buildCheckList();
            if (viewModel.canUpload()) {
                viewModel.getUploadStateObserver().observe(this, success -> {
                    if (success) {
                        ToastUtils.showLong("上传成功");
                        cancelSelectMode();
                    } else {
                        // On failure the message comes from the view model's last response; when
                        // that response is null no toast is shown.
                        MacResponse macResponse = viewModel.getMacResponseJson();
                        if (macResponse != null) {
                            ToastUtils.showLong(macResponse.getErrorMessage());
                        }
                    }
                });
                viewModel.upload();
            } else {
                ToastUtils.showLong("请选择要上传地址的设备");
            }
        });
    }

    /**
     * Shows the select-mode bar and select-all button and hides the select button;
     * cancelSelectMode reverses exactly these three changes and also runs after a successful
     * upload.
     */
    private void changeToSelectMode() {
        binding.selectModeBar.setVisibility(View.VISIBLE);
        binding.selectButton.setVisibility(View.GONE);
        binding.selectAllButton.setVisibility(View.VISIBLE);
        viewModel.changeToSelectMode();
    }

    private void cancelSelectMode() {
        binding.selectModeBar.setVisibility(View.GONE);
        binding.selectButton.setVisibility(View.VISIBLE);
        binding.selectAllButton.setVisibility(View.GONE);
        viewModel.cancelSelectMode();
    }
}
