/*
 * Lets the user send a report, prefilled with the signed-in user's email, and attach a picture
 * from the gallery. When the view model fires dismissEvent, the fragment checks the image
 * permissions for the running Android version and either opens the picker or shows a dialog for
 * granting permissions in system settings. The picked image's URI is turned into a file path and
 * handed to viewModel.addPic. initParam and initData make the status bar transparent and size a
 * spacer view under it.
 */
package soldafen.nginx.annularlight.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ReportViewModel;

import unnamed.AppViewModelFactory;
import unnamed.ClickUtils;
import unnamed.PermissionChecker;
import unnamed.ReportBinding;
import unnamed.StatusBarUtils;
import unnamed.UriPathHelper;

public class ReportFragment extends PortraitBaseFragment<ReportBinding, ReportViewModel> {
    /**
     * Request code sent by selectPic and matched in onActivityResult.
     */
    private static final int REQUEST_CODE_GALLERY = 16;

    @TargetApi(Build.VERSION_CODES.S)
    private void checkBluetoothPermission() {
        List<String> permissionList = new ArrayList<>();
        final String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        if (!permissionList.isEmpty()) {//有权限没有通过，需要申请
            PermissionChecker.checkPermission(getActivity(), PermissionChecker.storageCameraPermissions, 10000);
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_reports;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        super.initData();
        // Makes the status bar translucent, then gives binding.statusBarView a margin and height
        // so content starts below the bar.
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.statusBarView, 10.0F, App.getInstance().mApplication);
    }

    @Override
    public void initParam() {
        // Any exception from the window setup is printed and swallowed, so the fragment still
        // opens.
        try {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.transparent, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({"NewApi", "CheckResult"})
    @Override
    public void initViewObservable() {
        // An email that ClickUtils treats as empty is shown as an empty field.
        viewModel.emailInput.set(ClickUtils.isEmptyString(App.getInstance().user.getEmail())?"":App.getInstance().user.getEmail());
        // 回调
        viewModel.dismissEvent.observe(this, unused -> {
            // 打卡相册权限检查
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                boolean hasGallery = ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
                if (!hasGallery) {
                    // 如果没有打开相册权限，提升开启
                    PermissionChecker.showSystemSettingGrantDialog(getActivity(), 10001, PermissionChecker.storageCameraPermissions);
                } else {
                    selectPic();
                }
            }  else {
                boolean hasWrite = ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                // Read permission is only checked once write is granted; both are needed before
                // the picker opens.
                boolean hasRead = hasWrite && ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                if (hasWrite && hasRead) {
                    selectPic();
                } else {
                    // 如果没有打开相册权限，提升开启
                    PermissionChecker.showSystemSettingGrantDialog(getActivity(), 10001, PermissionChecker.storageCameraPermissions);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; for a request code other than REQUEST_CODE_GALLERY,
        // realPath stays null and addPic is still called with null.
        if (resultCode == Activity.RESULT_OK) {
            String realPath = null;
            switch (requestCode) {
                case REQUEST_CODE_GALLERY:
                    Uri uri = data.getData();
                    realPath = UriPathHelper.getRealPathFromUri(getActivity(), uri);
            }
            viewModel.addPic(realPath);
        }
        // Calling super passes the result on to the base class after the picture is handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void selectPic() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    @Override
    public ReportViewModel initViewModel() {
        // The view model is scoped to this fragment and built by AppViewModelFactory from the
        // activity's Application.
        ReportViewModel viewModel = new ViewModelProvider(this, AppViewModelFactory.getInstance(getActivity().getApplication())).get(ReportViewModel.class);
        return viewModel;
    }
}
