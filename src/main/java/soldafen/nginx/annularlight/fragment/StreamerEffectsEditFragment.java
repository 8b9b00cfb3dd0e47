/*
 * Sets up a device edit screen: it makes the status bar translucent, reads the "devCode" argument
 * into the view model, loads the devices and lists them. The rows can be dragged through an
 * ItemTouchHelper wired to the adapter. The back and done buttons and taps on a device icon are
 * all passed to the view model.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.viewmodel.StreamerEffectsEditViewModel;

import unnamed.LightDevice2;
import unnamed.ItemTouchCallback;
import unnamed.StreamerEffectsEditBinding;
import unnamed.StreamerEffectsAdapter;
import unnamed.StatusBarUtils;

public class StreamerEffectsEditFragment  extends LazyLoadingFragment<StreamerEffectsEditBinding, StreamerEffectsEditViewModel> {
    private StreamerEffectsAdapter mStreamerEffectsAdapter;

    @Override
    public void initData() {
        super.initData();
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(getActivity());
        //重新设置导航栏的topMargin
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.titleBar, 10.0F, App.getInstance().mApplication);
        if (getArguments() != null) {
            // Set before loadDeviceMsg runs. Without arguments the view model keeps whatever value
            // it already held.
            viewModel.deviceMacs = getArguments().getString("devCode");
        }
        viewModel.loadDeviceMsg();
        // Built after loadDeviceMsg, from the view model's devices list.
        mStreamerEffectsAdapter = new StreamerEffectsAdapter(getActivity(), viewModel.devices);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        binding.rvDevices.setLayoutManager(linearLayoutManager2);
        binding.rvDevices.setAdapter(mStreamerEffectsAdapter);
        // The callback wraps the adapter and the helper is attached to the list. The adapter is
        // also given the helper.
        ItemTouchCallback itemTouchCallback = new ItemTouchCallback(mStreamerEffectsAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(binding.rvDevices);
        mStreamerEffectsAdapter.setItemTouchHelper(itemTouchHelper);

        binding.backButton.setOnClickListener(v -> viewModel.onBackPressed());
        binding.doneButton.setOnClickListener(v -> viewModel.callBackEditDevice());
        // A tap on a device icon asks the view model to send the find-light command to that
        // device.
        mStreamerEffectsAdapter.setOnDeviceEditClickListener(new StreamerEffectsAdapter.DeviceEditClickListener() {
            @Override
            public void onDeiceIcon(LightDevice2 device) {
                viewModel.sendFindLightToDevice(device);
            }
        });

    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493234;
    }

    @Override
    public int initVariableId() {
        return 22;
    }
}
