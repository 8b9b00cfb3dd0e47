/*
 * Backs the user-profile screen. Bound commands open the avatar screen, close the screen or change
 * the gender, and edits reach the server in two ways. modifyUserInfo sends one key and value with
 * the user's email, and on a 200 reply updates the shared user object and the "annular" preference
 * store. setInfo sends the nickname, gender, job id and country id held in the public fields, and
 * copies them into the user object on a "200" code. Parallel id and string-resource arrays map
 * server job and country ids to display labels.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;

import java.io.IOException;
import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.fragment.PicShowFragment;
import soldafen.nginx.annularlight.utils.OKHttpUtils;

import okhttp3.ResponseBody;

import unnamed.BindingCommand;
import io.reactivex.disposables.Disposable;
import unnamed.PreferenceStore;
import unnamed.SetPersonalInfoResponse;
import unnamed.SingleLiveEvent;
import unnamed.TokenApi;
import unnamed.ToastUtils2;
import io.reactivex.Observer;

public class UserInfoViewModel extends BaseViewModel {
    //封装一个界面发生改变的观察者
    public SingleLiveEvent<Boolean> closeEvent = new SingleLiveEvent<>();
    /**
     * Raised only when the single-field upload in modifyUserInfo fails; a reply with a non-200
     * code does not raise it.
     */
    public SingleLiveEvent<Boolean> errorEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> showDatePickerEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> noNetworkEvent = new SingleLiveEvent<>();
    public BindingCommand openPicShowCommand;//弹出头像窗口

    public UserInfoViewModel(@NonNull Application application) {
        super(application);
        // The fragment is handed over by canonical class name to the base view model's
        // container-activity launcher.
        openPicShowCommand = new BindingCommand<>(() -> startContainerActivity(PicShowFragment.class.getCanonicalName()));
    }


    public BindingCommand dismissCommand = new BindingCommand(() -> closeEvent.setValue(true));//隐藏

    /**
     * Takes the value chosen in the view, casts it to String and uploads it under the key
     * "Gender", the same key modifyUserInfo checks to update the local user.
     */
    public BindingCommand genderChangeCommand = new BindingCommand(gender -> {
        modifyUserInfo("Gender", (String) gender);
    });

    /**
     * Index i here is the label for server job id jobIds[i], so both arrays must keep the same
     * length (17) and order.
     */
    public final int[] jobStringIds = new int[] {R.string.user_info_job_student, R.string.user_info_job_teacher,
            R.string.user_info_job_accounting, R.string.user_info_job_engineer, R.string.user_info_job_designer,
            R.string.user_info_job_service, R.string.user_info_job_cook, R.string.user_info_job_architecture,
            R.string.user_info_job_worker, R.string.user_info_job_media, R.string.user_info_job_law,
            R.string.user_info_job_business, R.string.user_info_job_management, R.string.user_info_job_finance,
            R.string.user_info_job_human_resources, R.string.user_info_job_psychology, R.string.user_info_job_other};

    public final int[] jobIds = new int[] {35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51};

    public final int[] countryStringIds = new int[] {R.string.user_info_country_china, R.string.user_info_country_taiwan,
            R.string.user_info_country_sg, R.string.user_info_country_japan, R.string.user_info_country_korea,
            R.string.user_info_country_uae, R.string.user_info_country_us, R.string.user_info_country_uk,
            R.string.user_info_country_ita, R.string.user_info_job_other};

    /**
     * Parallel to countryStringIds, ten entries: id 4 pairs with the first label and 13 with the
     * last.
     */
    public final int[] countryIds = new int[] {4, 5, 6, 7, 8, 9, 10, 11, 12, 13};

    /**
     * Linear search for id in jobIds: 37 sits at index 2 and gives the accounting label, while an
     * id not in the table, such as the default "1", falls back to the student label.
     */
    public int getJobForId(int id) {
        for (int i = 0; i < jobIds.length; i++)
            if (jobIds[i] == id)
                return jobStringIds[i];
        return R.string.user_info_job_student;
    }

    /**
     * Same lookup over countryIds: 4 gives the China label, and any id outside 4 to 13 falls back
     * to it too.
     */
    public int getCountryForId(int id) {
        for (int i = 0; i < countryIds.length; i++)
            if (countryIds[i] == id)
                return countryStringIds[i];
        return R.string.user_info_country_china;
    }

    /***
     * 上传用户信息到服务器
     */
    public void modifyUserInfo(String key, String value) {
        // The email identifies the account; only the one changed field is sent with it.
        HashMap<String, Object> params = new HashMap<>();
        params.put("emailName", App.getInstance().user.getEmail());
        params.put(key, value);
        OKHttpUtils.build()
                .postOkHttp("https://support.vendor.example/appserver/Login/ChangeUserInfo", params)
                .setCallback(new OKHttpUtils.HttpCallback() {
                    @Override
                    public void onResponse(String response) {
                        int code = OKHttpUtils.getRespondCode(response);
                        // Any other code is ignored, with no local change, toast or error event.
                        if (code == 200) {
                            // Keys match case-sensitively, and only these three update the
                            // in-memory user, but every successful key is still written to the
                            // preference store below.
                            if (key.equals("Gender")) {
                                App.getInstance().user.setGender(value);
                            } else if (key.equals("Birthday")) {
                                App.getInstance().user.setBirthday(value);
                            } else if (key.equals("nickName")) {
                                App.getInstance().user.setNickName(value);
                            }
                            PreferenceStore.getInstance("annular").put(key, value);
                            ToastUtils2.showShort(R.string.user_info_set_done);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // 错误回调
                        errorEvent.setValue(true);
                    }
                });
    }

    /**
     * Inputs for setInfo, read again when its reply arrives, so the user object gets whatever they
     * hold at that moment; jobId and countryId start as "1", which neither lookup table contains.
     */
    public String gender = null;
    public String nickName = null;
    public String jobId = "1";
    public String countryId = "1";

    /***
     * 上传到服务器
     */
    public void setInfo() {
        Log.e("setInfo", "mNickname----->" + nickName + "mGander----->" + gender + "mJobId----->" + jobId + "mCountryId----->" + countryId);
        TokenApi.setInfo(App.getInstance().user.getEmail(), nickName, gender, jobId, countryId, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            /***
             * 处理服务器返回结果
             */
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String jsonStr = responseBody.string();
                    SetPersonalInfoResponse obj = GsonUtils.fromJson(jsonStr, SetPersonalInfoResponse.class);
                    String code = obj.getCode();
                    // Only "200" changes local state; "405" and any other code leave the user as
                    // it was.
                    switch (code) {
                        case "200":
                            Log.e("setInfo", "obj----->" + obj.toString());
                            App.getInstance().user.setGender(gender);
                            App.getInstance().user.setNickName(nickName);
                            App.getInstance().user.setCountryId(countryId);
                            App.getInstance().user.setJobId(jobId);
                            break;
                        case "405":
                            break;
                    }
                } catch (IOException e) {
                    // A body that cannot be read is only printed, and the local user stays
                    // unchanged.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
