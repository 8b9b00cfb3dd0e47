/*
 * Backs one row of a node list. The constructor copies the node's type and display name into
 * bindable fields, and marks the row as master when its MAC matches the signed-in user's master
 * device. A tap starts a node change only for a node that is not connected. Before the change it
 * shows the change dialog and restarts the singleton CallbackTimer, whose callback announces the
 * end of the change.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.event.NodeChangeFinishEvent;
import soldafen.nginx.annularlight.event.ShowNodeChangeDialogEvent;

import unnamed.BleManager;
import unnamed.LightDevice2;
import unnamed.BindingCommand;
import unnamed.RxBus;
import unnamed.BaseItemViewModel;
import unnamed.CallbackTimer;
import unnamed.EditDeviceUtil;

public class NodeItemViewModel extends BaseItemViewModel {
    
    public ObservableField<LightDevice2> node = new ObservableField<>();
    
    public ObservableField<Integer> deviceType = new ObservableField<>();
    
    public ObservableField<String> displayName = new ObservableField<>();
    
    public ObservableField<Boolean> isMaster = new ObservableField<>();
    
    public BindingCommand changeNodeCommand;
    private String masterMac = null;

    NodeItemViewModel(@NonNull BaseViewModel viewModel, LightDevice2 nodeDevice) {
        super(viewModel);
        this.changeNodeCommand = new BindingCommand<>(() -> {
            if (!BleManager.getInstance().isConnected(NodeItemViewModel.this.node.get().getDeviceMac())) {//如果设备没有在连接中才快速切换节点
                Log.e("SingBle", "---SingleBleGattCallback----发送-");
                RxBus.getDefault().post(new ShowNodeChangeDialogEvent());//显示弹窗
                // Clears any countdown from an earlier tap so it cannot also post the finish
                // events.
                CallbackTimer.getInstance().killTimer();
                CallbackTimer.getInstance().startInterval(30000, (times) -> {//启动快速切换倒数时间，时间间隔30s
                    LogUtils.e("发送节点切换结束事件");
                    RxBus.getDefault().post(new NodeChangeFinishEvent());//停止快速切换节点
                    // The finish is posted on both RxBus and BusUtils so listeners of either bus
                    // receive it.
                    BusUtils.post("TagNodeChangeFinishEvent");//停止快速切换节点
                }, 0);
                EditDeviceUtil.changeDeviceNode(NodeItemViewModel.this.node.get());//快速切换节点
            }
        });
        this.node.set(nodeDevice);
        this.deviceType.set(nodeDevice.getDeviceType());
        // A user-modified name wins; the device nickname is used only when no modified name is
        // set.
        this.displayName.set(nodeDevice.getModifiedName() == null ? nodeDevice.getDeviceNickName() : nodeDevice.getModifiedName());
        // With no master device on the user the row is not master; masterMac is filled only for
        // the master row.
        if (App.getInstance().user.getMasterDevice() == null || !nodeDevice.getDeviceMac().equals(App.getInstance().user.getMasterDevice().getMac())) {
            this.isMaster.set(false);
        } else {
            this.masterMac = nodeDevice.getDeviceMac();
            this.isMaster.set(true);
        }
    }
}
