/*
 * Lets the user replace their avatar. A bottom popup offers camera or gallery, and missing
 * permissions are requested through explanation dialogs. The chosen image is sent to the system
 * crop activity with a square aspect. Results come back through onActivityResult, keyed by three
 * request codes. Camera and gallery results are stored as the current photo path and then cropped;
 * the crop result is stored again and uploaded as a Base64 JPEG under the user's email. tempFile
 * is state shared by the capture, the crop output and the fallback bitmap write, and
 * mImagePermissionArr must be set in initData before any popup action runs.
 */
package soldafen.nginx.annularlight.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.PicShowViewModel;

import okhttp3.ResponseBody;

import unnamed.BaseResponse;
import unnamed.CommonDialog;
import io.reactivex.disposables.Disposable;
import unnamed.FragmentPicShowBinding;
import io.reactivex.Observer;
import unnamed.PreferenceStore;
import unnamed.StatusBarUtils;
import unnamed.TokenApi;
import unnamed.ToastUtils2;
import unnamed.UriPathHelper;

public class PicShowFragment extends PortraitBaseFragment<FragmentPicShowBinding, PicShowViewModel> {
    /**
     * Target file for the camera capture and, on the manufacturer-specific branches and the
     * data-extra fallback, for the crop output; it is replaced by updateTempFile, so its path
     * comes from the view model's root and child name.
     */
    private File tempFile;
    /**
     * Request codes that onActivityResult switches on; an OK CAMERA or GALLERY result then starts
     * a CROP request.
     */
    private static final int REQUEST_CODE_CAMERA = 1, REQUEST_CODE_GALLERY = 2, REQUEST_CODE_CROP = 3;
    /**
     * Permissions needed to read images, chosen by API level in initData; null until initData has
     * run.
     */
    private String[] mImagePermissionArr;

    /**
     * Reads only the image bounds from the content URI (inJustDecodeBounds), so no pixels are
     * allocated; a 3000x4000 image returns 3000, which is used as the square crop side.
     * IOExceptions are printed and swallowed, leaving whatever bounds the options then hold.
     */
    private int calculatePhotoMinSize(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Math.min(options.outWidth, options.outHeight);
    }

    /**
     * Decodes the whole file to a Bitmap only to read its size; the URI overload is used when no
     * file path could be resolved.
     */
    private int calculatePhotoMinSize(String photoPath) {
        Bitmap photoBitmap = BitmapFactory.decodeFile(photoPath);
        int photoWidth  = photoBitmap.getWidth();
        int photoHeight = photoBitmap.getHeight();
        return Math.min(photoWidth, photoHeight);
    }

    /**
     * Remembers which action asked for the storage or media permission, so the grant callback in
     * showWriteReadExplain resumes the camera flow (true) or the gallery picker (false).
     */
    private boolean permissionForTakePhoto = true;

    /**
     * The camera needs both the image permissions and CAMERA. The image permissions are checked
     * first; once they are granted through the dialog, this method runs again to reach the CAMERA
     * check.
     */
    private void checkForTakePhoto() {
        if (checkPermission(mImagePermissionArr)) {
            //进入相机 包括两个权限 所以需要帅选下
            if (checkPermission(new String[]{Manifest.permission.CAMERA})) {
                getPicFromCamera();
            } else {
                showCameraExplain();
            }
        } else {
            permissionForTakePhoto = true;
            showWriteReadExplain();
        }
    }

    /**
     * Returns true only if none of the permissions is denied; an empty array returns true.
     */
    private boolean checkPermission(String[] in) {
        for (String permission : in) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }


    /**
     * Builds the crop intent for a captured photo: square aspect, output side equal to the shorter
     * image side, result written rather than returned, unless the manufacturer branch overrides
     * the output size and return-data.
     */
    private void cropForCamera(Uri inUri, int minXy) {
        //调用系统裁剪图片
        Intent it = new Intent("com.android.camera.action.CROP");
        //相关URI权限的申请
        grantPermission(it,inUri);
        // grantPermission ran before this line, so its activity query matched on the crop action
        // alone; if a grant succeeded, the intent is already pinned to that activity.
        it.setDataAndType(inUri, "image/*");
        it.putExtra("crop", "true");
        it.putExtra("aspectX", 1);
        it.putExtra("aspectY", 1);
        it.putExtra("outputX", minXy);
        it.putExtra("outputY", minXy);
        it.putExtra("scale", true);
        //设置为不返回数据
        it.putExtra("return-data", false);
        it.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        it.putExtra("noFaceDetection", true); // no face detection
        if (isHuawei()) {
            handleForHuaweiCamera(it);
        }
        startActivityForResult(it, REQUEST_CODE_CROP);
    }


    /**
     * Same crop request as cropForCamera, but no URI grant is made for the gallery URI; only the
     * manufacturer branch swaps in a copy under tempFile and grants access to it.
     */
    private void cropForGallery(Uri inUri, int minXy, String photoPath){
        Intent it = new Intent("com.android.camera.action.CROP");
        it.setDataAndType(inUri, "image/*");
        it.putExtra("crop", "true");
        it.putExtra("aspectX", 1);
        it.putExtra("aspectY", 1);
        it.putExtra("outputX", minXy);
        it.putExtra("outputY", minXy);
        it.putExtra("scale", true);
        //设置为不返回数据
        it.putExtra("return-data", false);
        it.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        it.putExtra("noFaceDetection", true); // no face detection
        if (isHuawei()) {
            handleForHuaweiGallery(it,photoPath);
        }
        startActivityForResult(it, REQUEST_CODE_CROP);
    }

    //相关URI权限的申请
    private void grantPermission(Intent it,Uri inUri){
        // Grants read and write access to inUri to the first resolving activity whose package
        // accepts the grant, then pins the intent to that activity. Packages that throw are
        // skipped; if none succeeds, the intent stays implicit with only the flags added.
        it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        List<ResolveInfo> resInfoList =requireContext().getPackageManager().queryIntentActivities(it, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            LogUtils.e(resolveInfo.toString());
            String packageName = resolveInfo.activityInfo.packageName;
            try {
                requireContext().grantUriPermission(packageName, inUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Exception e) {
                continue;
            }
            it.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            break;
        }
    }

    /**
     * Recreates tempFile as an empty file and asks the camera app to write the full-size photo to
     * its FileProvider URI; the file must lie under the provider's configured paths, or
     * getUriForFile throws IllegalArgumentException.
     */
    private void getPicFromCamera() {
        updateTempFile();
        try {
            if (tempFile.exists()) {
                boolean delete = tempFile.delete();
                LogUtils.e("delete file res=" + delete);
            }
            tempFile.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // setFlags replaces all flags, leaving only the write grant the camera needs for
        // EXTRA_OUTPUT.
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Uri uri = FileProvider.getUriForFile(requireContext(), "soldafen.nginx.annularlight.fileprovider", tempFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_pic;
    }

    @Override
    public void initParam() {}

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        // Runs the base setup, including event-bus registration, before the avatar and permissions
        // are prepared.
        super.initData();
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.topBar, 70, App.getInstance().mApplication);
        // A stored avatar path is loaded only when it is longer than two characters; otherwise the
        // default head icon is shown and viewModel.photoPath is left unset.
        if (App.getInstance().user != null && App.getInstance().user.getPhotoPath() != null && App.getInstance().user.getPhotoPath().length() > 2) {
            Glide.with(this).load(App.getInstance().user.getPhotoPath()).placeholder(R.mipmap.icon_default_head).into(binding.ivAvatar);
            viewModel.photoPath.set(App.getInstance().user.getPhotoPath());
        } else {
            binding.ivAvatar.setImageResource(R.mipmap.icon_default_head);
        }
        // From API 33, image reads need READ_MEDIA_IMAGES; earlier versions use the external
        // storage pair, and checkPermission requires both of them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mImagePermissionArr = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            mImagePermissionArr = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled or failed results skip all handling and only reach super.
        if (resultCode == Activity.RESULT_OK) {
            String photoPath = null;
            Uri inUri = null;
            switch (requestCode) {
                // The camera wrote into tempFile, so tempFile is the source both as a content URI
                // (also broadcast to the media scanner) and as a file path.
                case REQUEST_CODE_CAMERA:
                    //调用系统相机获取图片
                    inUri = FileProvider.getUriForFile(requireContext(), "soldafen.nginx.annularlight.fileprovider", tempFile);
                    //这一步是去通知图片媒体数据库更新,不然有的时候你的数据库里面是找不到图片的
                    requireContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, inUri));
                    //返回获取到的原始图片
                    photoPath = tempFile.getAbsolutePath();
                    LogUtils.d("photo path = " + photoPath);
                    break;
                // The picked content URI is turned into a file path; if UriPathHelper gives null,
                // the crop size is read from the URI instead.
                case REQUEST_CODE_GALLERY:
                    //获取到的图片路径
                    inUri  = data.getData();
                    photoPath = UriPathHelper.getRealPathFromUri(getActivity(), inUri);
                    break;
                case REQUEST_CODE_CROP:
                    //临时存储点回调裁剪接口
                    inUri = data.getData();
                    LogUtils.d(inUri);
                    // A null data URI means the image came back as extras or through the "output"
                    // URI. When extras exist, the "data" bitmap is written into a rebuilt
                    // tempFile; in both cases photoPath is tempFile's path.
                    if (inUri == null) {
                        LogUtils.d(tempFile);
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            updateTempFile();
                            Bitmap bitmap = bundle.getParcelable("data");
                            byte[] bytes = ConvertUtils.bitmap2Bytes(bitmap);
                            boolean flag = FileIOUtils.writeFileFromBytesByChannel(tempFile, bytes, true);
                            LogUtils.d("打包数据 " + bitmap + ", " + flag);
                        }
                        //返回的图片路径是创建时候的
                        photoPath = tempFile != null ? tempFile.getAbsolutePath() : null;
                    } else {
                        photoPath = UriPathHelper.getRealPathFromUri(getActivity(), inUri);
                    }
                    // Only a crop result is uploaded; camera and gallery results are stored but
                    // are cropped first.
                    if (photoPath != null) {
                        setInfoIcon(photoPath);
                    }
                    LogUtils.d(photoPath);
                    break;
            }
            // These three writes run for every OK result, so the raw camera or gallery path is
            // stored first and is overwritten by the cropped path when the crop returns.
            viewModel.photoPath.set(photoPath);
            App.getInstance().user.setPhotoPath(photoPath);
            PreferenceStore.getInstance("annular").put("picPath", photoPath);
            if (requestCode == REQUEST_CODE_CAMERA || requestCode == REQUEST_CODE_GALLERY) {
                // For example, a 3000x4000 photo gives 3000, so the crop asks for a 3000x3000
                // output.
                int photoMinSize = photoPath != null ? calculatePhotoMinSize(photoPath) : calculatePhotoMinSize(inUri);
                if (requestCode == REQUEST_CODE_CAMERA) {
                    cropForCamera(inUri, photoMinSize);
                } else {
                    cropForGallery(inUri, photoMinSize, photoPath);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uploads the image at photoPath, downscaled and JPEG-encoded as Base64, under the current
     * user's email. Only a "200" response changes state, setting the user's photo path to the
     * response data; other codes, onError and IOExceptions change nothing.
     */
    public void setInfoIcon(String photoPath) {
        Log.e("setInfoIcon","path-------->"+photoPath);
        TokenApi.setPersonIcon(App.getInstance().user.getEmail(), Bitmap2StrByBase64(photoPath), new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {//订阅时操作

            }
            @Override
            public void onNext(ResponseBody value) {
                try {
                    String s = value.string();
                    Log.e("setInfoIcon","path-------->"+s);
                    BaseResponse object = GsonUtils.fromJson(s, BaseResponse.class);
                    switch (object.getCode()) {
                        case "200"://请求成功
                            Log.e("setInfoIcon","path-------->"+object.getMessage());
                            App.getInstance().user.setPhotoPath(object.getData());
                            break;
                        case "405":
                            break;
                        default:
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable throwable) {
            }
            @Override
            public void onComplete() {}
        });

    }

    /**
     * Two-pass decode. The first pass reads only the bounds, inSampleSize is computed against a
     * 480x800 limit, and the second pass decodes downsampled by that factor; for example, a factor
     * of 4 turns 2000x3000 into about 500x750.
     */
    public Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//获取图片的高和宽
        BitmapFactory.decodeFile(filePath, options);
        //计算inSampleSize。
        options.inSampleSize = ImageUtils.calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;//利用inSampleSize再次读入图片，这次读到bitmap中

        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 位图转String，用于网络传输
     *
     * @param filePath 位图路径
     * @return
     */
    public String Bitmap2StrByBase64(String filePath) {
        Bitmap bit = getSmallBitmap(filePath);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 40 is lossy JPEG, which keeps the Base64 payload small.
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);//参数100表示不压缩
        byte[] bytes = bos.toByteArray();
        // Base64.DEFAULT inserts line breaks into the encoded string.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    @Override
    public void initViewObservable() {
        // The view model's saveEvent opens the photo-source popup; the event value is ignored.
        viewModel.saveEvent.observe(this, unused -> {
            onShowPop();
        });
    }

    private void onShowPop() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.pop_setting, null);
        final TextView mTvTakePhoto = inflate.findViewById(R.id.setting_tv_take_photo);
        final TextView mTvAlbum = inflate.findViewById(R.id.setting_tv_album);
        TextView mTvCancel = inflate.findViewById(R.id.setting_tv_cancel);
        LinearLayout layout = inflate.findViewById(R.id.pop_setting_swipe_none);
        // A full-screen, focusable popup anchored at the bottom. Tapping the
        // pop_setting_swipe_none layout or cancel dismisses it, and each option dismisses it after
        // starting its action.
        PopupWindow popupWindow = new PopupWindow(inflate, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        mTvTakePhoto.setOnClickListener(v -> {
            checkForTakePhoto();
            popupWindow.dismiss();
        });
        mTvAlbum.setOnClickListener(v -> {
            //选择图库时候
            if (checkPermission(mImagePermissionArr)) {
                selectPic();
            } else {
                permissionForTakePhoto = false;
                showWriteReadExplain();
            }
            popupWindow.dismiss();
        });
        layout.setOnClickListener(v -> popupWindow.dismiss());
        mTvCancel.setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.showAtLocation(binding.ivAvatar, Gravity.BOTTOM, 0, 0);
    }

    private void selectPic() {
        // ACTION_PICK with an image type; the chosen content URI returns under
        // REQUEST_CODE_GALLERY.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }


    /**
     * 显示相机使用的说明
     */
    private void showCameraExplain() {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(R.string.dialog_title_notice_set);
        commonDialog.setTitleTextColor(getResources().getColor(R.color.base_red_e6, null));
        commonDialog.setMessageText(R.string.dialog_msg_need_camera_permission);
        commonDialog.setMessageTextColor(getResources().getColor(R.color.base_white_7f, null));
        commonDialog.setMessageTextSize(12);
        commonDialog.setOnNegativeButtonListener(R.string.cancel, null);
        // Yes requests CAMERA at runtime; a grant goes straight to capture and a denial shows a
        // toast. Cancel has no action.
        commonDialog.setOnPositiveButtonListener(R.string.yes, getResources().getColor(R.color.base_red_e6, null),
                () -> new RxPermissions(this)
                        .request(Manifest.permission.CAMERA)
                        .subscribe(aBoolean -> {
                                    if (aBoolean) {
                                        getPicFromCamera();
                                    } else {
                                        ToastUtils2.showShort(R.string.dialog_msg_key_diff);
                                    }
                                }
                        ));
        commonDialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }


    /**
     * Explains the image access with wording chosen by API level. Yes requests
     * mImagePermissionArr; RxPermissions emits true only when all of them are granted, and then
     * permissionForTakePhoto picks the camera check or the picker.
     */
    private void showWriteReadExplain() {
        CommonDialog commonDialog = new CommonDialog();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            commonDialog.setTitle(R.string.dialog_title_img_media_set);
            commonDialog.setMessageText(R.string.dialog_msg_img_media_open);
        } else {
            commonDialog.setTitle(R.string.dialog_title_storage_permission);
            commonDialog.setMessageText(R.string.dialog_msg_storage_open);
        }
        commonDialog.setTitleTextColor(getResources().getColor(R.color.base_red_e6, null));
        commonDialog.setMessageTextColor(getResources().getColor(R.color.base_white_7f, null));
        commonDialog.setMessageTextSize(12);
        commonDialog.setOnNegativeButtonListener(R.string.cancel, null);
        commonDialog.setOnPositiveButtonListener(R.string.yes, getResources().getColor(R.color.base_red_e6, null),
                () -> new RxPermissions(this)
                        .request(mImagePermissionArr)
                        .subscribe(aBoolean -> {
                                    if (aBoolean) {
                                        if (permissionForTakePhoto) {
                                            checkForTakePhoto();
                                        } else {
                                            selectPic();
                                        }
                                    } else {
                                        ToastUtils2.showShort(R.string.dialog_msg_key_diff);
                                    }
                                }
                        ));
        commonDialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    private boolean isHuawei() {
        // Case-sensitive substring match on Build.MANUFACTURER.
        return android.os.Build.MANUFACTURER.contains("HUAWEI");
    }

    /**
     * Redirects the crop output to tempFile's URI, which for a camera result is also the crop
     * input. It sets a 300x300 output and asks for the bitmap in the result too, so the crop
     * result may arrive through the data URI or the data-extra branch.
     */
    private void handleForHuaweiCamera(Intent intent) {
        LogUtils.d("华为特殊处理，设置输出文件");
        if (tempFile == null) {
            updateTempFile();
        }
        Uri uri = FileProvider.getUriForFile(requireContext(), "soldafen.nginx.annularlight.fileprovider", tempFile);
        LogUtils.d("temp file crop uri = " + uri);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra("output", uri);
        grantPermission(intent, uri);
    }

    /**
     * Copies the picked file into tempFile and makes that copy both the crop input and output,
     * with the same 300x300 and return-data overrides; the copy result is only logged, so the crop
     * starts on tempFile either way.
     */
    private void handleForHuaweiGallery(Intent intent,String photoPath) {
        LogUtils.d("华为特殊处理，设置输出文件");
        if (tempFile == null) {
            updateTempFile();
        }
        //这里相当于把应用的图片纯拷贝了一个出来COPY
        boolean moveCopy = FileUtils.copy(photoPath,tempFile.getAbsolutePath());
        LogUtils.d("华为图片拷贝结果 " + moveCopy);
        Uri uri = FileProvider.getUriForFile(requireContext(), "soldafen.nginx.annularlight.fileprovider", tempFile);
        intent.setDataAndType(uri, "image/*");
        LogUtils.d("temp file crop uri = " + uri);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra("output", uri);
        grantPermission(intent, uri);
    }

    /**
     * Rebuilds the tempFile reference from the view model's root directory and child name; it
     * creates no file on disk.
     */
    private void updateTempFile() {
        tempFile = new File(viewModel.getFileRoot(requireContext()), viewModel.getChildName());
    }

}
