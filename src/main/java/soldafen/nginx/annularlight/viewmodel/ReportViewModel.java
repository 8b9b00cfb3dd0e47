/*
 * Collects feedback text, an optional contact email and up to three pictures, and submits them as
 * a map of string fields. submitCommand requires text that is still non-empty after trimming and
 * stringFilter, and otherwise shows a warning dialog. report compresses the chosen picture paths,
 * Base64-encodes each compressed file, adds the results under numbered keys and posts the map
 * through ApiGateway. On success a toast is shown and the screen closes after 500 ms. onCreate
 * seeds pictures with one empty entry, and addPic inserts new pictures at the front.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.util.Base64;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;

import unnamed.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import io.reactivex.disposables.Disposable;
import unnamed.DataModel;
import unnamed.SingleLiveEvent;
import unnamed.ApiGateway;
import unnamed.RxSchedulers;
import unnamed.ImageCompressor;
import unnamed.ToastUtils2;
import unnamed.AppManager;
import unnamed.AlertProgressDialog;

public class ReportViewModel extends BaseViewModel {

    public ObservableField<String> feedbackContent = new ObservableField<>("");

    public ObservableField<String> emailInput = new ObservableField<>("");

    /**
     * 4 is View.INVISIBLE.
     */
    public ObservableInt loadingVisibility = new ObservableInt(4);

    /**
     * Starts as the logged-in user's email; report replaces it with emailInput when that is
     * non-empty.
     */
    public String email;

    public BindingCommand submitCommand = new BindingCommand<>(() -> {

        // Example: " /:? " trims to "/:?", which the filter reduces to "", so the warning dialog
        // is shown and nothing is sent.
        if (stringFilter(feedbackContent.get().trim()).length() > 0) {
            report();
        } else {
            AlertProgressDialog alertProgressDialog = new AlertProgressDialog(AppManager.getAppManager().currentActivity(), 3);
            alertProgressDialog.setTitleText(getApplication().getString(R.string.WARNING));
            alertProgressDialog.setContentText(getApplication().getString(R.string.report_commit_tips));
            alertProgressDialog.setCancelable(true);
            alertProgressDialog.show();

        }

    });

    public BindingCommand closeCommand = new BindingCommand(() -> {
        finish();
    });

    //上传图片列表
    public ObservableList<ReportItem> pictures = new ObservableArrayList<>();

    public ItemBinding<ReportItem> pictureItemBinding = ItemBinding.of(22, R.layout.report_picture_item);

    public SingleLiveEvent dismissEvent = new SingleLiveEvent();


    public ReportViewModel(@NonNull Application application, DataModel model) {
        super(application, model);
        //获取用户邮箱
        email = App.getInstance().user.getEmail();

    }

    @Override
    public void onCreate() {
        super.onCreate();

        //添加一个默认的空图片项
        addPic("");

    }
    /**
     * 添加图片
     */
    public void addPic(String base64) {
        // Inserting at index 0 keeps the empty entry added in onCreate at the end, so real
        // pictures fill the indices from 0 upward.
        pictures.add(0, new ReportItem(this, base64));
    }


    /**
     * Reads the whole file into one array sized by available() and returns it Base64-encoded with
     * default line breaks. A file with an empty path gives an empty string, and an IOException is
     * rethrown unchecked.
     */
    private static String fileToBinStr(File file) {

        if (file.getPath().equals("")) return "";
        String result;
        try {
            //创建文件字节输入流
            InputStream fis = new FileInputStream(file);
            //创建字节缓冲区
            byte[] bytes = new byte[fis.available()];
            //一次性读取
            fis.read(bytes);

            fis.close();

            result = Base64.encodeToString(bytes, Base64.DEFAULT);

        } catch (IOException ioExp) {
            ioExp.printStackTrace();
            throw new RuntimeException("transform file into bin String 出错", ioExp);
        }

        return result;
    }


    private void report() {
        loadingVisibility.set(View.INVISIBLE);

        AlertProgressDialog alertProgressDialog = new AlertProgressDialog(AppManager.getAppManager().currentActivity(), 5);
        alertProgressDialog.setTitleText(getApplication().getString(R.string.please_wait));
        alertProgressDialog.setContentText(getApplication().getString(R.string.upLoadingText));
        alertProgressDialog.setCancelable(false);

        List<String> picPaths = new ArrayList<>();

        List<File> compressedfiles = new ArrayList<>();

        Map<String, String> params = new HashMap<>();

        // A typed email overrides the account email; a null or empty input keeps the account
        // email.
        if (emailInput.get() != null && !emailInput.get().isEmpty()) {
            email = emailInput.get();
        }

        params.put("emailName", email);
        params.put("FeedbackContent", feedbackContent.get());

        // Path selection depends on the trailing empty entry. Index 0 is used when its tag is
        // non-empty, index 1 only when there are more than two items, and index 2 only when there
        // are more than three. Example: two pictures plus the empty entry give size 3, which sends
        // indices 0 and 1.
        if (!pictures.get(0).tag.equals("")) {
            picPaths.add(pictures.get(0).tag);
        }

        if (pictures.size() > 2) {
            picPaths.add(pictures.get(1).tag);
        }

        if (pictures.size() > 3) {
            picPaths.add(pictures.get(2).tag);
        }

        // Compressed files are collected in arrival order, and the request is sent only in
        // onComplete, after all files have arrived.
        ImageCompressor.compressWithRx(picPaths, new Observer<File>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(File file) {
                compressedfiles.add(file);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Files map to imageData, imageDataSecond and imageDataThird in collection order;
                // keys without a file are left out.
                if (compressedfiles.size() > 0) {
                    params.put("imageData", fileToBinStr(compressedfiles.get(0)));

                }

                if (compressedfiles.size() > 1) {
                    params.put("imageDataSecond", fileToBinStr(compressedfiles.get(1)));

                }

                if (compressedfiles.size() > 2) {
                    params.put("imageDataThird", fileToBinStr(compressedfiles.get(2)));
                }

                //提交反馈内容和图片
                addSubscribe(ApiGateway.getInstance().userReportCommit1(params)
                        .compose(RxSchedulers.schedulersTransformer())
                        .doOnSubscribe(disposable -> alertProgressDialog.show())
                        .subscribe(ret -> {
                            alertProgressDialog.dismiss();
                            loadingVisibility.set(View.VISIBLE);
                            ToastUtils2.showShort(R.string.report_submit_success);

                            new Handler().postDelayed(() -> {
                                finish();
                            }, 500);

                        }, ret -> {
                            alertProgressDialog.dismiss();
                            ToastUtils2.showShort(R.string.report_submit_failed);

                        }));
            }

        });

    }


    /**
     * Removes every slash, colon, asterisk, question mark, angle bracket, pipe, double quote,
     * newline and tab, and keeps all other characters. Example: "a/b?c" becomes "abc".
     */
    private static String stringFilter(String str) throws PatternSyntaxException {
        String regEx = "[/:*?<>|\"\n\t]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }

}
