/*
 * Keeps one process-wide user profile that data binding layouts can observe, mirrored in the
 * preference store named "annular". The private constructor loads each stored field once, when
 * getInstance first touches the holder class. Each profile setter then writes the new value to the
 * store and notifies binding listeners with a fixed numeric property id, so the in-memory and
 * stored copies stay in step. The same instance also holds the device lists, which are not
 * persisted here and are emptied by clean.
 */
package soldafen.nginx.annularlight.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;

import unnamed.BleManager;
import unnamed.PreferenceStore;
import com.blankj.utilcode.util.StringUtils;

/**
 * 用户实例
 */

public class User extends BaseObservable {
    private String photoPath;


    private String mailName;
    private String nickName;
    private String pwd;
    private String Gender;
    /**
     * Observable, so bound views refresh when devices are added or removed; clean empties it
     * together with the four typed lists below.
     */
    public ObservableList<NewrBleDevice> devices = new ObservableArrayList<>();   // 设备集合
    /**
     * getMasterDevice searches this list in order.
     */
    public ObservableList<BleDevice> mInfinityDeviceList = new ObservableArrayList<>();
    public List<NewrBleDevice> mRight_Light = new ArrayList<>();
    public List<NewrBleDevice> mLed_Light = new ArrayList<>();
    public List<NewrBleDevice> mRGB_Light = new ArrayList<>();
    public List<NewrBleDevice> mGL_Light = new ArrayList<>();
    private String NetWorkID,jobId,countryId;//网络id，职业id，国家id
    private String Birthday;
    private String LoginMethod;

    /**
     * Blanks the photo path, email, nickname, password and network id, empties every device list,
     * then clears the whole "annular" store; gender, birthday, job id, country id and login method
     * keep their in-memory values, and no binding listener is notified.
     */
    public void clean() {
        photoPath = "";
        mailName = "";
        nickName = "";
        pwd = "";
        NetWorkID = "";
        devices.clear();
        mRight_Light.clear();
        mLed_Light.clear();
        mRGB_Light.clear();
        mGL_Light.clear();
        mInfinityDeviceList.clear();
        PreferenceStore.getInstance("annular").clear();
    }

    /**
     * Returns the first device in list order that BleManager reports as connected, or null when
     * the list is empty or none is connected; with three devices where only the second is
     * connected, the second is returned.
     */
    public BleDevice getMasterDevice() {
        if (mInfinityDeviceList.isEmpty()) {
            return null;
        }
        for (BleDevice device : mInfinityDeviceList) {
            if (BleManager.getInstance().isConnected(device)) {
                return device;
            }
        }
        return null;
    }

    /**
     * Null, empty or whitespace-only ids are reported as "0", so bound views always get non-null
     * text.
     */
    @Bindable
    public String getNetworkId() {
        //防止NetWorkID为空的情况
        if (StringUtils.isTrimEmpty(NetWorkID)) {
            return "0";
        }
        return NetWorkID;
    }


    /**
     * Writes through to the store before notifying, so the stored and in-memory values already
     * agree when listeners run.
     */
    public void setBirthday(String birthday) {
        Birthday = birthday;
        PreferenceStore.getInstance("annular").put("Birthday", birthday);
        notifyPropertyChanged(2);

    }

    @Bindable
    public String getBirthday() {
        return Birthday;
    }


    public void setCountryId(String countryId) {
        this.countryId = countryId;
        PreferenceStore.getInstance("annular").put("countryId", countryId);
        notifyPropertyChanged(5);
    }

    @Bindable
    public String getCountryId() {
        return countryId;
    }



    public void setEmail(String mailName) {
        this.mailName = mailName;
        PreferenceStore.getInstance("annular").put("email", mailName);
        notifyPropertyChanged(7);
    }

    @Bindable
    public String getEmail() {
        return mailName;
    }

    public void setGender(String gender) {
        this.Gender = gender;
        PreferenceStore.getInstance("annular").put("Gender", gender);
        notifyPropertyChanged(9);
    }

    @Bindable
    public String getGender() {
        return Gender;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
        PreferenceStore.getInstance("annular").put("jobId", jobId);
        notifyPropertyChanged(11);
    }

    @Bindable
    public String getJobId() {
        return jobId;
    }

    public String getLoginMethod() {
        return LoginMethod;
    }

    /**
     * Changes only the in-memory value: nothing is written to the store and no listener is
     * notified.
     */
    public void setLoginMethod(String loginMethod) {
        LoginMethod = loginMethod;
    }

    @Bindable
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        PreferenceStore.getInstance("annular").put("nickName", nickName);
        notifyPropertyChanged(15);
    }

    @Bindable
    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
        PreferenceStore.getInstance("annular").put("picPath", photoPath);
        notifyPropertyChanged(16);
    }

    @Bindable
    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
        PreferenceStore.getInstance("annular").put("PWD", pwd);
        notifyPropertyChanged(17);
    }

    /**
     * Holder idiom: INSTANCE is built when getInstance first loads this class, and class
     * initialisation runs it once even with concurrent callers.
     */
    private static class UserInstance {
        private static final User INSTANCE = new User();
    }

    private User() {
        // Missing keys default to "", so absent profile fields load as empty strings rather than
        // null.
        photoPath = PreferenceStore.getInstance("annular").getString("picPath", "");
        mailName = PreferenceStore.getInstance("annular").getString("email", "");
        nickName = PreferenceStore.getInstance("annular").getString("nickName", "");
        pwd = PreferenceStore.getInstance("annular").getString("PWD", "");
        Gender = PreferenceStore.getInstance("annular").getString("Gender", "");
        Birthday = PreferenceStore.getInstance("annular").getString("Birthday", "");
        LoginMethod = PreferenceStore.getInstance("annular").getString("LoginMethod", "");
        // If reading the stored id as a string throws, it is read again as an int and turned into
        // text, so ids saved in either form load as strings.
        try {
            countryId = PreferenceStore.getInstance("annular").getString("countryId");
        }catch (Exception e){
            countryId = String.valueOf(PreferenceStore.getInstance("annular").getInt("countryId"));
        }
        try {
            jobId = PreferenceStore.getInstance("annular").getString("jobId");
        }catch (Exception e){
            jobId = String.valueOf(PreferenceStore.getInstance("annular").getInt("jobId"));
        }
        // loadNetworkId runs first so the networkId read next reflects stored state; appending ""
        // turns the number into text.
        App.getInstance().loadNetworkId();
        NetWorkID = App.getInstance().networkId+ "";
    }

    public static User getInstance() {
        return UserInstance.INSTANCE;
    }


    /**
     * True only when both the email and the password are null or blank; with either one set the
     * user is not a guest.
     */
    public boolean isGuestMode() {
        return StringUtils.isTrimEmpty(mailName) && StringUtils.isTrimEmpty(pwd);
    }

    @Override
    public String toString() {
        return "User{" +
                "photoPath='" + photoPath + '\'' +
                ", mailName='" + mailName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", pwd='" + pwd + '\'' +
                ", Gender='" + Gender + '\'' +
                ", NetWorkID='" + NetWorkID + '\'' +
                ", jobId='" + jobId + '\'' +
                ", countryId='" + countryId + '\'' +
                ", devices=" + devices +
                ", mInfinityDeviceList=" + mInfinityDeviceList +
                ", mRight_Light=" + mRight_Light +
                ", mLed_Light=" + mLed_Light +
                ", mRGB_Light=" + mRGB_Light +
                ", mGL_Light=" + mGL_Light +
                ", Birthday='" + Birthday + '\'' +
                '}';
    }
}
