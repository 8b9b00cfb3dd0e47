/*
 * Supports a photo preview screen that starts from the user's stored photo path. saveCommand only
 * fires saveEvent for the view to handle. getFileRoot gives the public DCIM directory and
 * getChildName a file name based on the current time.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;

import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;

public class PicShowViewModel extends BaseViewModel {

    /**
     * Read once, when the view model is created, so later changes to the user's photo path are not
     * reflected here.
     */
    public ObservableField<String> photoPath = new ObservableField<>(App.getInstance().user.getPhotoPath());
    public SingleLiveEvent saveEvent = new SingleLiveEvent<>();
    public BindingCommand closeCommand = new BindingCommand(() -> {
        finish();
    });
    public BindingCommand saveCommand = new BindingCommand(()->{
        saveEvent.call();
    });

    public PicShowViewModel(@NonNull Application application) {
        super(application);
    }

    public String getChildName() {
        // Uses milliseconds since the epoch, so a clock value of 1234 gives "1234.png" and two
        // saves in the same millisecond get the same name.
        return System.currentTimeMillis() + ".png";
    }

    public String getFileRoot(Context context) {
        return Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).getAbsolutePath();

    }
}
