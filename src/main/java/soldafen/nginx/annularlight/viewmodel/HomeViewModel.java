/*
 * Backs the home screen: it holds the permission request state and opens the upload-MAC and
 * add-device screens through bound commands. In group mode the add button is handed to a listener
 * set by the view instead of opening device scanning. The view exposes the permission-denied list,
 * granted flag and request event, and reads and writes them.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.MainActivity;
import soldafen.nginx.annularlight.fragment.FastBleFragment;
import soldafen.nginx.annularlight.fragment.UploadMacFragment;

import unnamed.BindingAction;
import unnamed.AddTypeDialog;
import unnamed.AppManager;
import unnamed.BindingCommand;
import unnamed.GroupActionListener;
import unnamed.SingleLiveEvent;

public class HomeViewModel extends BaseViewModel {
    //存放请求被拒绝的权限
    private final List<String> permissionDenied = new ArrayList<>();
    public SingleLiveEvent uiEvent = new SingleLiveEvent();

    public boolean groupMode;
    private GroupActionListener groupAddListener;


    //权限是否通过
    private boolean permissionGranted = false;
    //请求权限事件
    private final SingleLiveEvent<Void> requestPermissionEvent = new SingleLiveEvent<>();
    public BindingCommand uploadMacCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(UploadMacFragment.class.getCanonicalName());
        }
    });

    /**
     * In group mode the click goes only to the listener and is dropped if none is set; otherwise
     * it opens FastBleFragment in a container activity.
     */
    public BindingCommand addGroupCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (groupMode) {
                if (groupAddListener != null) {
                    groupAddListener.onAdd_Group();
                }
                return;
            }
            startContainerActivity(FastBleFragment.class.getCanonicalName());
        }
    });
    private AddTypeDialog addTypeDialog;

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    public List<String> getPermissionDeniedList() {
        return permissionDenied;
    }



    /**
     * The listener replaces any earlier one and receives add-button clicks only while groupMode is
     * true.
     */
    public void setOnGroupAddBnClickedListener(GroupActionListener addGroupListener) {
        this.groupAddListener = addGroupListener;
    }

    public SingleLiveEvent<Void> getRequestPermissionEvent() {
        return requestPermissionEvent;
    }

    public boolean isPermissionGranted() {
        return permissionGranted;
    }

    public void setPermissionGranted(boolean permissionGranted) {
        this.permissionGranted = permissionGranted;
    }

    /**
     * Builds the dialog on the MainActivity instance tracked by AppManager and shows it only if
     * that activity is not finishing, since showing a dialog on a finishing activity can fail with
     * a window token error.
     */
    private void showAddTypeDialog(AddTypeDialog.AddTypeCallback addTypeCallback) {
        addTypeDialog = new AddTypeDialog(AppManager.getAppManager().getActivity(MainActivity.class), R.style.CustomDialog, addTypeCallback);
        if (!AppManager.getAppManager().getActivity(MainActivity.class).isFinishing()) {
            addTypeDialog.show();
        }
    }
}
