/*
 * Runs a screen for deleting several devices at once. initData prepares the status bar, gives the
 * view model its context and loads the device data. If a MAC arrived in the arguments, it also
 * preselects that device. A property callback shows or hides the count text to follow the view
 * model's deleteEnabled flag. Each list emitted on checkedItems opens a confirmation dialog, and
 * that dialog's positive button passes the same list to deleteDeviceList.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.viewmodel.MultiDeleteViewModel;

import unnamed.DeleteConfirmDialog;
import unnamed.DeviceItem;
import unnamed.MultiDeleteBinding;
import unnamed.StatusBarUtils;

public class MultiDeleteFragment extends PortraitBaseFragment<MultiDeleteBinding, MultiDeleteViewModel> {

    /**
     * Argument key whose value is read in initData and stored as the view model's selectedMac.
     */
    public static final String BUNDLE_KEY_SELECT_DEVICE_MAC = "select_device_mac";

    @Override
    public void initParam() {
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493188;
    }

    @Override
    public void initData() {
        super.initData();

        StatusBarUtils.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.rootLayout, 10.0F, App.getInstance().mApplication);

        viewModel.context = getContext();

        // Device data is loaded before the arguments are read, so initSelectedDevice runs after
        // initDeviceData.
        viewModel.initDeviceData();

        Bundle arguments = getArguments();
        // With no arguments, no device is preselected. Bundle.getString returns null for a missing
        // key, so selectedMac can still be null when arguments exist.
        if (arguments != null) {
            viewModel.selectedMac = arguments.getString(BUNDLE_KEY_SELECT_DEVICE_MAC);

            viewModel.initSelectedDevice();
        }

        viewModel.deleteEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Boolean.TRUE.equals treats a null flag as false, so the count text is hidden
                // until deleteEnabled is explicitly true.
                if (Boolean.TRUE.equals(viewModel.deleteEnabled.get())) {
                    binding.countText.setVisibility(View.VISIBLE);
                } else {
                    binding.countText.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Every emission of checkedItems opens a new confirmation dialog for that list.
        viewModel.checkedItems.observe(this, deviceItems -> showMultiDeleteDialog(deviceItems));
    }

    private void showMultiDeleteDialog(List<DeviceItem> items) {
        DeleteConfirmDialog dialog = new DeleteConfirmDialog();
        dialog.setOnPositiveButtonListener(() -> {
            // Deletes the list captured when the dialog was built, not any later selection.
            viewModel.deleteDeviceList(items);
        });
        dialog.show(getParentFragmentManager(), DeleteConfirmDialog.class.getSimpleName());
    }
}
