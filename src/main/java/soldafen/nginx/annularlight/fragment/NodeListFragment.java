/*
 * Shows a device node list screen that takes the selected device's MAC and name from its arguments
 * and hands them to the view model, which also drives a modal wait dialog. initData sets up the
 * translucent status bar and stores the arguments, and initViewObservable wires the back button
 * and watches dialogVisible. One AlertDialog is created on first use and reused for every later
 * show and dismiss.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.NodeListViewModel;

import unnamed.DensityUtils;
import unnamed.NodeListBinding;
import unnamed.StatusBarUtils;

public class NodeListFragment extends LazyLoadingFragment<NodeListBinding, NodeListViewModel> {

    /**
     * Null until the first show request, then kept so later requests reuse the same dialog.
     */
    private AlertDialog builder;
    /**
     * 显示加载框
     */
    private void showWaitPop() {
        if (builder == null) {
            builder = new AlertDialog.Builder(getActivity()).create();
        }
        // The dialog is shown before its window content is replaced, so the custom layout set
        // below stays in place; if no window exists, the plain dialog stays on screen.
        builder.show();
        if (builder.getWindow() == null) {
            return;
        }
        builder.getWindow().setContentView(R.layout.dialog_wait);
        builder.getWindow().findViewById(R.id.msg_tv).setVisibility(View.GONE);
        builder.getWindow().findViewById(R.id.set_no_tip_tv).setVisibility(View.GONE);
        builder.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = builder.getWindow().getAttributes();
        // Fixed 300 by 140 dp size, converted to pixels for the current screen density.
        params.width = DensityUtils.dp2px(300.0F);
        params.height = DensityUtils.dp2px(140.0F);
        builder.getWindow().setAttributes(params);
    }
    @Override
    public void initData() {

        StatusBarUtils.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.topBar, 10.0F, App.getInstance().mApplication);
        // Without arguments, selectedMac and selectedName keep whatever values the view model
        // already had.
        if (getArguments() != null) {
            viewModel.selectedMac = getArguments().getString("device_mac");
            viewModel.selectedName = getArguments().getString("device_name");
        }
    }

    @Override
    public void initViewObservable() {
        binding.backButton.setOnClickListener(v -> viewModel.onBackPressed());

        viewModel.dialogVisible.observe(this, visible -> {
            if (visible) {
                showWaitPop();
            } else {
                // Hiding clears pendingFlag on the shared GATT callback even when no dialog was
                // ever shown, which is why the dismiss below is guarded.
                App.getInstance().mBleGattCallback.pendingFlag = false;
                if (builder != null) {
                    builder.dismiss();
                }
            }
        });

    }
    @Override
    protected void onFragmentResume() {

    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_nodelist;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

}
