/*
 * Shows the user's lights as a grid of collapsible groups kept in the shared App group_Data list,
 * where each group is a head item, then its device items, then a foot item when the group has
 * stored devices. refreshListData rebuilds that list from LightDataHelper and, when a gateway is
 * listed, sends channel data through it. ExpandOrCollapseList, the drag callbacks and deleteGroup
 * edit the same list in place and notify the adapter by flat position. Button presses from the
 * adapter's foot listener reach onBnClick, which toggles group power or opens a control screen,
 * first scanning and reconnecting offline Bluetooth members when asked. intView runs again on
 * every onFragmentResume, so it removes earlier observers before adding its own.
 */
package soldafen.nginx.annularlight.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.youth.banner.WeakHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.data.BleScanState;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.activity.EditGroupActivity;
import soldafen.nginx.annularlight.activity.MainActivity;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.event.DeviceOnlineStatusEvent;
import soldafen.nginx.annularlight.event.OnlineStatus;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import soldafen.nginx.annularlight.viewmodel.GroupViewModel;

import unnamed.AddGroupDialog;
import unnamed.AppManager;
import unnamed.BleManager;
import unnamed.BleSwitchDialog;
import unnamed.BleDeviceControl;
import unnamed.ChoiceDialog;
import unnamed.JsonUtils;
import unnamed.DeviceConfigUtil;
import unnamed.LightDevice2;
import unnamed.LightDataHelper;
import unnamed.GroupActionListener;
import unnamed.GroupItem;
import unnamed.GroupListAdapter;
import unnamed.GroupsBinding;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.ItemActionDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import unnamed.GroupEntity;
import unnamed.LightGroupColumns;
import unnamed.LoadingDialog;
import unnamed.PreferenceStore;
import unnamed.RecyclerItemClickListener;
import unnamed.BleScanCallback;
import unnamed.SoftKeyBoardListener;
import unnamed.DialogUtils;
import unnamed.ToastUtils2;

public class GroupsFragment extends LazyLoadingFragment<GroupsBinding, GroupViewModel> implements ChoiceDialog.ChoiceListener, GroupListAdapter.FootClickListener, GroupActionListener {
    private static final String TAG = "GroupsFragment";

    private GroupListAdapter myAdapter;
    /**
     * Runs the delayed power command, the delayed list refresh and the blink sequence; because it
     * is one instance, removeCallbacks in the blink runnable only affects callbacks posted here.
     */
    private final WeakHandler mHandler = new WeakHandler();
    /**
     * Mirrors setUserVisibleHint; refreshes, connection handling and the jump to a control screen
     * are skipped while it is false.
     */
    private boolean isVisible = false;
    /**
     * Built in intView and started by hand from onItemLongClick, because automatic long-press
     * dragging is turned off in its callback.
     */
    private ItemTouchHelper mItemTouchHelper;

    /**
     * Flat position of the head whose more button was last pressed; rename, delete and the
     * keyboard-hide rename completion all read the view holder or items at this position, so it
     * must be set before those dialogs act.
     */
    private int moreClickedPos;
    /**
     * Hint dialog built by the first ShowHit call and reused by later calls.
     */
    private AlertDialog builder;
    /**
     * Step counter for the blink runnable; it counts from 0 to 4 and is reset to 0 when the
     * sequence ends.
     */
    private int index;
    /**
     * Device picked by the last device tap; FindDevice switches this device on and off.
     */
    private BleDevice bleDeviceFind;
    /**
     * Device list loaded by the last refreshListData; onAdd_Group and getOfflineMac read it, so a
     * refresh must have run before they are used.
     */
    private List<LightDevice2> soldafenDevices;
    private ChoiceDialog groupMoreDialog;
    private ItemActionDialog editDialog;
    /**
     * Kept so the add callback can dismiss the dialog it was started from.
     */
    private AddGroupDialog addDialog;
    private RecyclerItemClickListener onRecyclerItemClickListener;
    private SoftKeyBoardListener softKeyBoardListener;

    /**
     * Request code passed when EditGroupActivity is started from the group edit dialog.
     */
    public static final int REQUEST_CODE = 1;
    /**
     * True while an offline check started by onBnClick is running; the connection observer tracks
     * scanned devices only then, and the flag is cleared before a control screen opens.
     */
    private boolean isOfflineCheck;
    /**
     * One shared instance, so showLoadingDialog checks whether it is already showing before
     * showing it again.
     */
    private final LoadingDialog mLoadingDialog = new LoadingDialog();
    /**
     * Set when a control screen is opened; the next onResume consumes it and skips one list
     * refresh.
     */
    private boolean resumeFromControl = false;

    /**
     * The cast requires the parent fragment to be a HomeFragment; the view model uses it to show
     * and hide the group progress indicator.
     */
    @Override
    public void initData() {
        super.initData();
        viewModel.homeFragment = (HomeFragment) getParentFragment();
    }

    /**
     * 展开或折叠列表
     */
    private void ExpandOrCollapseList(int start, int end) {
        // Toggles the gone flag of items from start up to end, exclusive, or to the list end when
        // end is 0, the value onMove also treats as "no group follows". Heads in the range write
        // their new flag to storage as the group's unfold value, which refreshListData later reads
        // back into gone. Example: a head at 3 with the next group at 7 toggles items 3 to 6 and
        // notifies 4 items from 3.
        Log.e(TAG, "ExpandOrCollapseList: 展开折叠操作");
        if (end == 0) {
            for (int i = start; i < App.getInstance().group_Data.size(); i++) {
                App.getInstance().group_Data.get(i).setGone(!App.getInstance().group_Data.get(i).isGone());
                if (App.getInstance().group_Data.get(i).isHead())
                    LightDataHelper.updateGroupUnfoldByGroupId(App.getInstance().group_Data.get(i).getGroupId(), App.getInstance().group_Data.get(i).isGone());
            }
            // Only positions from start onward change, so the notified range runs from start to
            // the end of the list.
            myAdapter.notifyItemRangeChanged(start, App.getInstance().group_Data.size() - start);
        } else {
            for (int i = start; i < end; i++) {
                App.getInstance().group_Data.get(i).setGone(!App.getInstance().group_Data.get(i).isGone());
                if (App.getInstance().group_Data.get(i).isHead())
                    LightDataHelper.updateGroupUnfoldByGroupId(App.getInstance().group_Data.get(i).getGroupId(), App.getInstance().group_Data.get(i).isGone());
            }
            myAdapter.notifyItemRangeChanged(start, end - start);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The view model's dismiss event leads straight into the add-group flow.
        viewModel.dismissEvent.observe(this, data -> onAdd_Group());
    }

    /**
     * Handles a group button at flat position bean: type 0 toggles the group's power, any other
     * type opens a control screen for the devices between the group's head and bean. The channel
     * comes from the head found by getCurrentGroup. Every path returns false; the control screen
     * opens as a side effect, sometimes later through judgeGroupOnlineState when offline members
     * are scanned first.
     */
    @Override
    public boolean onBnClick(int bean, int type, boolean isOfflineCheck) {
        int ch = myAdapter.getCurrentCH(myAdapter.getCurrentGroup(bean));
        Log.e(TAG, "onBnClick: flatPos=" + bean + "/ getCurrentGroup=" + myAdapter.getCurrentGroup(bean) + "/ currentCH=" + ch);
        String devId = "";
        String title = "";
        int currentType = 0;
        List<Integer> groupTypeList = new ArrayList<>();
        List<GroupItem> groupItemList = new ArrayList<>();
        List<Integer> groupItemPos = new ArrayList<>();

        // Walks upward from the item before bean, collecting device items until the group's head,
        // whose title minus its first "group" prefix becomes the screen title; devices are
        // therefore gathered in reverse display order.
        for (int i = bean - 1; i >= 0; i--) {
            if (!App.getInstance().group_Data.get(i).isHead()) {
                groupItemPos.add(i);
                groupItemList.add(App.getInstance().group_Data.get(i));
            } else if (App.getInstance().group_Data.get(i).isHead()) {
                title = App.getInstance().group_Data.get(i).getTitle().replaceFirst("group", "");
                break;
            }
        }

        // 分组内没有设备时提示，不进后续跳转
        if (groupItemList.isEmpty()) {
            // A group with no device items before the button stops here, which also guarantees the
            // builder below ends with at least one comma to trim.
            ToastUtils2.showLong(2131756444);
            return false;
        }

        // Maps each device to a screen kind: command type 0 gives 1, type 2 gives 2, type 1 gives
        // 3; otherwise, for devices without HSI support, types 4 and 33 give -1, ring lights give
        // 0 and the rest give 1. A device with HSI support and none of those command types adds
        // nothing.
        StringBuilder builder = new StringBuilder();
        for (GroupItem mGroup : groupItemList) {
            builder.append(mGroup.getDevCode()).append(",");
            if (DeviceConfigUtil.getCommandType(mGroup.getDeviceType()) == 0) {
                groupTypeList.add(1);
            } else if (DeviceConfigUtil.getCommandType(mGroup.getDeviceType()) == 2) {
                groupTypeList.add(2);
            } else if (DeviceConfigUtil.getCommandType(mGroup.getDeviceType()) == 1) {
                groupTypeList.add(3);
            } else if (!DeviceConfigUtil.supportHSI(mGroup.getDeviceType())) {
                if (mGroup.getDeviceType() != 4 &&
                        mGroup.getDeviceType() != 33) {
                    if (DeviceConfigUtil.isRealRingLight(mGroup.getDeviceType())) {
                        groupTypeList.add(0);
                    } else {
                        groupTypeList.add(1);
                    }
                } else {
                    groupTypeList.add(-1);
                }
            }
        }

        //判断groupTypeList中所有元素是否相同
        boolean sameSet = false;
        // sameSet ends true only when the list is non-empty and every entry equals the first, and
        // currentType then holds that shared value. Example: [1, 1] gives true with 1; [1, 2]
        // stops at index 1 with false; an empty list leaves false and 0.
        for (int i = 0; i < groupTypeList.size(); i++) {
            if (i != 0 && currentType != groupTypeList.get(i)) {
                sameSet = false;
                break;
            }

            currentType = groupTypeList.get(i);
            sameSet = true;
        }

        // Trims the trailing comma, giving device codes joined by commas, such as "B,A" for
        // display order A, B.
        builder.delete(builder.length() - 1, builder.length());
        devId = builder.toString();
        Log.e(TAG, "onBnClick: devId = " + devId);
        // The view model gets the device list and channel before either branch, so both the power
        // toggle and the control screen act on this group.
        viewModel.setDevices(devId, ch);
        if (type == 0) {
            //切换开关
            boolean gone = App.getInstance().group_Data.get(bean).isSelect();
            int pos = ch;
            App.getInstance().group_Data.get(bean).setSelect(!gone);
            // The power command goes out 300 ms later through mHandler, using the channel and new
            // state captured at the tap.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewModel.SwitchGroupBn_Power(pos, !gone);
                }
            }, 300);
            // The head's light flag follows the new power state, so the header shows it without a
            // refresh.
            int headPos = myAdapter.getCurrentGroup(bean);
            if (!gone) {
                App.getInstance().group_Data.get(headPos).setLight(true);
            } else {
                App.getInstance().group_Data.get(headPos).setLight(false);
            }
        } else {
            this.isOfflineCheck = isOfflineCheck;
            Log.e(TAG, "onBnClick: isOfflineCheck-->" + isOfflineCheck);
            clickGroupDevId = devId;
            // With an offline check, Bluetooth members that are not connected are collected first;
            // if any belong to this group a scan starts and this call ends, and
            // judgeGroupOnlineState calls back in with isOfflineCheck false once the scan
            // finishes.
            if (isOfflineCheck) {
                offlineBleMacGroup.clear();
                offlineAllBleMac.clear();
                clickGroupFlatPos = bean;
                Log.e(TAG, "onBnClick: app.getinstance.user.rgb1device.size-->" + App.getInstance().user.mInfinityDeviceList.size());
                getOfflineMac(devId, offlineBleMacGroup, offlineAllBleMac);// 获取离线设备的mac地址

                Log.e(TAG, "onBnClick: offlineBleMacGroup.size-->" + offlineBleMacGroup.size());
                if (offlineBleMacGroup.size() > 0) {
                    // 对分组中的离线设备进行扫描
                    scanOfflineBle();
                    return false;
                } else {
                    //offlineBleMacGroup.size = 0
                    if (App.getInstance().user.mInfinityDeviceList.size() == 0 ||
                            !BleManager.getInstance().isConnected(App.getInstance().user.mInfinityDeviceList.get(0).getMac())) {
                        // 红外主网关离线 且分组中有房间灯
                        boolean hasInfinityLight = false;
                        // Reached when no gateway is listed or the first one is not connected: a
                        // group whose joined device string equals the MAC of a device from
                        // getAllRawInfinityDevice gets a toast and stops; since the whole string
                        // is compared, only a one-device group can match.
                        for (LightDevice2 infinityDeviceInfo : LightDataHelper.getAllRawInfinityDevice()) {
                            if (devId.equals(infinityDeviceInfo.getDeviceMac())) {
                                hasInfinityLight = true;
                                break;
                            }
                        }
                        if (hasInfinityLight) {
                            ToastUtils2.showShort(2131755270);
                            return false;
                        }
                    }
                }
            }
            // Reached with no offline members to scan, or on the second pass after the scan; the
            // progress indicator is hidden and the flag cleared, so the connection observer stops
            // tracking scans.
            viewModel.homeFragment.showProgressGroup(false);
            // 如果当前的GroupsFragment不可见,不进后续跳转
            this.isOfflineCheck = false;
            // Nothing opens while the fragment is hidden, for example when a scan ends after the
            // fragment stopped being visible.
            if (!isVisible) return false;

            Bundle mBundle = new Bundle();
            mBundle.putString("devCode", devId);
            mBundle.putString("title", title);
            mBundle.putInt("pos", bean);
            // The group id comes from the head of the group that contains bean.
            mBundle.putInt("groupId", App.getInstance().group_Data.get(myAdapter.getCurrentGroup(bean)).getGroupId());
            mBundle.putBoolean("fromGroup", true);
            Log.e(TAG, "onBnClick: 群组控制跳转参数 -0-> devCode=" + devId + "/title=" + title + "/pos=" + bean + "/fromGroup=" + true);
            // Routing: a group whose devices all map to -1 opens GLMainControlFragment; all 0, 1,
            // 2 or 3 open RgbMainContrlFragment, with the channel added only for 2; a mixed or
            // empty kind list opens RgbMainContrlFragment with isGone set and the channel.
            if (sameSet) {
                if (currentType != -1) {
                    switch (currentType) {
                        case 0:
                            mBundle.putBoolean("has24GDevice", viewModel.hasGroupDevices);
                            startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), mBundle);
                            break;
                        case 1:
                            mBundle.putBoolean("has24GDevice", viewModel.hasGroupDevices);
                            Log.e(TAG, "onBnClick: 群组控制跳转参数 -1-> has24GDevice=" + viewModel.hasGroupDevices);
                            startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), mBundle);
                            break;
                        case 2:
                            mBundle.putInt("ch", ch);
                            mBundle.putBoolean("has24GDevice", viewModel.hasGroupDevices);
                            Log.e(TAG, "onBnClick: 群组控制跳转 -2-> ch=" + ch + "/has24GDevice=" + viewModel.hasGroupDevices);
                            startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), mBundle);
                            break;
                        case 3:
                            mBundle.putBoolean("has24GDevice", viewModel.hasGroupDevices);
                            startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), mBundle);
                            break;
                        default:
                            break;
                    }
                } else {
                    startContainerActivity(GLMainControlFragment.class.getCanonicalName(), mBundle);
                }
            } else {
                mBundle.putBoolean("isGone", true);
                mBundle.putInt("ch", ch);
                mBundle.putBoolean("has24GDevice", viewModel.hasGroupDevices);
                Log.e(TAG, "onBnClick: 群组控制跳转 -3-> isGone=true/ch=" + ch + "/has24GDevice=" + viewModel.hasGroupDevices);
                startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), mBundle);
            }
            // Makes the next onResume skip its refresh, so the list is not rebuilt on return from
            // control.
            resumeFromControl = true;
        }
        return false;
    }

    /**
     * Refuses when no devices are stored and shows the limit dialog once nine groups exist;
     * otherwise the add dialog's confirm callback saves a new group, appends its head at the list
     * end with no foot, and starts a silent scene sync. The stored name goes through
     * getGroupUsefulName and is built from a string resource plus the current group count.
     */
    @Override
    public void onAdd_Group() {
        Log.e(TAG, "soldafenDevices--->" + soldafenDevices.size());
        if (soldafenDevices.size() == 0) {
            ToastUtils2.showShort(2131755017);
            return;
        }
        if (myAdapter != null && myAdapter.getTotalGroup() < 9) {
            showAddDialog(() -> {
                GroupEntity mGroup = new GroupEntity();
                mGroup.setEmailName(App.getInstance().user.getEmail());
                mGroup.setGroupName(LightDataHelper.getGroupUsefulName(getString(2131755908) + myAdapter.getTotalGroup()));
                // The save runs before the head item is built, so the item can take the ids the
                // saved group holds afterwards.
                Log.e(TAG, "onAdd_Group: 群组保存是否成功 = " + mGroup.save());
                GroupItem mItem = new GroupItem("group" + getString(2131755908) + myAdapter.getTotalGroup());
                mItem.setGroupId(mGroup.getGroupId());
                mItem.setServerGroupId(mGroup.getServerId());
                mItem.setHead(true);
                App.getInstance().group_Data.add(mItem);
                myAdapter.notifyItemInserted(App.getInstance().group_Data.size() - 1);
                addDialog.dismiss();
                DataSyncUtils.instance.syncSceneSilently();
            });
        } else {
            showDialog();//添加上限9个对话框提示
        }

    }

    /**
     * The dialog is attached to the running MainActivity found through AppManager and shown only
     * while that activity is not finishing.
     */
    private void showAddDialog(AddGroupDialog.OnGroupAddClickListener listener) {
        addDialog = new AddGroupDialog(AppManager.getAppManager().getActivity(MainActivity.class), 2131821645, listener, null);
        if (!AppManager.getAppManager().getActivity(MainActivity.class).isFinishing()) {
            addDialog.show();
        }

    }

    /**
     * Choice 0 renames the head at moreClickedPos through its view holder; any other choice asks
     * for deletion. The choice dialog is cancelled in both cases.
     */
    @Override
    public void onClick(int bean) {

        switch (bean) {
            case 0:
                GroupListAdapter.GroupHeaderViewHolder holder = (GroupListAdapter.GroupHeaderViewHolder) binding.groupRecyclerView.findViewHolderForAdapterPosition(moreClickedPos);
                holder.GroupReName();
                break;
            default:
                showDeleteDialog();
                break;
        }
        groupMoreDialog.cancel();

    }

    /**
     * The confirm button runs deleteGroup, which works on the group at moreClickedPos.
     */
    private void showDeleteDialog() {
        BleSwitchDialog alertbuilder = new BleSwitchDialog();
        alertbuilder.setTitle(2131755417);
        alertbuilder.setTitleTextColor(getResources().getColor(2131100505));
        alertbuilder.setMessageText(2131755420);
        alertbuilder.setOnNegativeButtonListener(2131755196, null);
        alertbuilder.setOnPositiveButtonListener(2131755415, getResources().getColor(2131100505), this::deleteGroup);
        alertbuilder.show(requireFragmentManager(), BleSwitchDialog.class.getSimpleName());
    }


    /**
     * The hint keeps appearing on first visibility until the user confirms it, which stores isHit
     * in the "annular" preferences.
     */
    @Override
    protected void onFragmentFirstVisible() {
        boolean ishit = PreferenceStore.getInstance("annular").getBoolean("isHit", false);
        if (!ishit) {
            ShowHit();
        }
    }

    /**
     * show() runs before setContentView so the custom layout replaces the content the dialog
     * installs when first shown; the window is then sized to 300 dp wide. Confirm stores isHit so
     * the hint stops appearing; cancel only dismisses it.
     */
    private void ShowHit() {
        if (builder == null) {
            builder = new AlertDialog.Builder(getActivity()).create();
            builder.show();
            if (builder.getWindow() == null) return;
            builder.getWindow().setContentView(2131493406);
            WindowManager.LayoutParams params = builder.getWindow().getAttributes();
            params.width = ConvertUtils.dp2px(300.0F);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            builder.getWindow().setAttributes(params);
            Button btn_cancel = builder.findViewById(2131296519);
            Button btn_sure = builder.findViewById(2131296433);
            btn_sure.setOnClickListener(v -> {
                PreferenceStore.getInstance("annular").put("isHit", true);
                builder.dismiss();
            });
            btn_cancel.setOnClickListener(v -> builder.dismiss());
        } else {
            builder.show();
        }
    }

    /**
     * 删除分组：组内设备移到默认分组，同步后刷新列表
     */
    private void deleteGroup() {
        // Removes the group whose head is at moreClickedPos: its devices are moved to the default
        // group in storage, the head, devices and foot leave the list, then storage is synced and
        // the list rebuilt, all under the loading dialog.
        showLoadingDialog();
        List<GroupItem> unGroupDevices = new ArrayList<>();
        GroupEntity defaultGroup = LightDataHelper.getDefaultGroup();

        // The index stays at moreClickedPos: each pass removes the item at i, so the next item of
        // the block slides into position i. Example: [H1, D1, D2, F1, H2] from 0 deletes H1 and
        // stores the default group as unfolded, moves D1 and D2 to the default group while
        // removing them, then removes F1 and stops, leaving H2 at 0.
        for (int i = moreClickedPos; i < App.getInstance().group_Data.size(); i--, i++) {
            //如果为最后一项：删除
            if (i == App.getInstance().group_Data.size() - 1) {
                // The last item in the list ends the block; if it is a head, a group with nothing
                // after it, its group is also deleted from storage.
                Log.e(TAG, "deleteDialog: 删除最后一个组，i=" + i + "/groupId = " + App.getInstance().group_Data.get(i).getGroupId() + "/" + App.getInstance().group_Data.get(i).getTitle());
                if (App.getInstance().group_Data.get(i).isHead()) {
                    LightDataHelper.deleteGroupByGroupId(App.getInstance().group_Data.get(i).getGroupId());
                }
                App.getInstance().group_Data.remove(i);
                break;
            }

            // Device items are made visible, reassigned to the default group in storage and in
            // memory, and marked gone before they are removed below.
            if (!App.getInstance().group_Data.get(i).isFoot() && !App.getInstance().group_Data.get(i).isHead()) {
                //删除device：迁移到默认group
                Log.e(TAG, "deleteDialog: 删除device，i=" + i + " /groupId = " + App.getInstance().group_Data.get(i).getGroupId() + "/" + App.getInstance().group_Data.get(i).getTitle());
                //1. 若原状态为隐藏。将其设置为展开
                if (App.getInstance().group_Data.get(i).isGone())
                    App.getInstance().group_Data.get(i).setGone(false);

                LightDataHelper.updateDeviceGIdByDeviceMac(defaultGroup.getGroupId(), defaultGroup.getServerId(), App.getInstance().group_Data.get(i).getDevCode());
                Log.e(TAG, "deleteDialog: 更新后的设备 soldafenDevice -> " + LightDataHelper.getDeviceByMac(App.getInstance().group_Data.get(i).getDevCode()));

                GroupItem item = App.getInstance().group_Data.get(i);
                item.setGroupId(defaultGroup.getGroupId());
                item.setServerGroupId(defaultGroup.getServerId());
                item.setGone(true);
                unGroupDevices.add(item);
            }

            //如果为foot：删除
            if (App.getInstance().group_Data.get(i).isFoot()) {
                // The foot closes the block, so it is removed and the loop stops.
                Log.e(TAG, "deleteDialog: 删除foot，i=" + i + "/groupId = " + App.getInstance().group_Data.get(i).getGroupId() + "/" + App.getInstance().group_Data.get(i).getTitle());
                App.getInstance().group_Data.remove(i);
                break;
            }

            // A head right after the current item means the block has no foot and the current item
            // is its last; the loop deletes by the group id that item carries, removes it and
            // stops.
            if (App.getInstance().group_Data.get(i + 1).isHead()) {
                //下一项为header：删除当前项
                Log.e(TAG, "deleteDialog: 删除header i=" + i + "/groupId = " + App.getInstance().group_Data.get(i).getGroupId() + "/" + App.getInstance().group_Data.get(i).getTitle());
                LightDataHelper.deleteGroupByGroupId(App.getInstance().group_Data.get(i).getGroupId());
                App.getInstance().group_Data.remove(i);
                break;
            }

            // The group's own head is deleted from storage here, and the default group is stored
            // as unfolded.
            if (App.getInstance().group_Data.get(i).isHead()) {
                //1. 删除header
                LightDataHelper.deleteGroupByGroupId(App.getInstance().group_Data.get(i).getGroupId());

                //2. 将默认群组设置为展开
                LightDataHelper.updateGroupUnfoldByGroupId(defaultGroup.getGroupId(), true);
            }
            App.getInstance().group_Data.remove(i);


        }
        // refreshListData rebuilds the list from storage, so the in-memory edits above only need
        // to take out the block; moved devices come back under the default group.
        DataSyncUtils.instance.syncGroupSilentlyWithDevice();
        refreshListData();
        hideLoadingDialog();
    }

    @Override
    public void onDestroy() {
        // Unregisters the bus that onResume and setUserVisibleHint register.
        super.onDestroy();
        if (this.viewModel != null) {
            this.viewModel.removeRxBus();
        }
    }

    //初始化分组列表及点击、拖拽事件
    private void intView() {
        // The adapter is created once and reused on later resumes, each time receiving the current
        // shared list.
        if (myAdapter == null) {
            myAdapter = new GroupListAdapter(App.getInstance().group_Data, getActivity());
            myAdapter.setList(App.getInstance().group_Data);
        } else {
            myAdapter.setList(App.getInstance().group_Data);
        }
        // Four-column grid; adjustSpanSize is called after setAdapter so it acts on the attached
        // adapter and layout.
        binding.groupRecyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 4));
        binding.groupRecyclerView.setAdapter(myAdapter);
        myAdapter.adjustSpanSize(binding.groupRecyclerView);

        myAdapter.setOnFootBnClickListener(this);
        // While the soft keyboard is up, a more-button tap only hides it, which lets the
        // keyboard-hide callback finish a rename; with no keyboard the edit dialog opens and
        // moreClickedPos records the tapped head for rename and delete.
        myAdapter.setOnGroupMoreBnClickListener(position -> {
            if (KeyboardUtils.isSoftInputVisible(getActivity())) {
                View view = getActivity().getWindow().peekDecorView();
                if (view != null && view.getWindowToken() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else {
                showEditDialog(new ItemActionDialog.ItemActionListener() {
                    @Override
                    public void onCancelClick(View view) {
                        if (editDialog != null) {
                            editDialog.dismiss();
                        }
                    }

                    @Override
                    public void onRenameClick() {
                        if (editDialog != null) {
                            editDialog.dismiss();
                        }
                        GroupListAdapter.GroupHeaderViewHolder holder = (GroupListAdapter.GroupHeaderViewHolder) binding.groupRecyclerView.findViewHolderForAdapterPosition(moreClickedPos);
                        holder.GroupReName();
                    }

                    @Override
                    public void onEditlick() {
                        // The edit action uses the position captured by this listener, not
                        // moreClickedPos, to pick the group id passed to EditGroupActivity.
                        Log.e("GroupsFragment", "onEditlick---id---" + App.getInstance().group_Data.get(position).toString());
                        if (editDialog != null) {
                            editDialog.dismiss();
                        }
                        Intent intent = new Intent(getActivity(), EditGroupActivity.class);
                        intent.putExtra("key_group_id", App.getInstance().group_Data.get(position).getGroupId());
                        startActivityForResult(intent, REQUEST_CODE);
                    }

                    @Override
                    public void onDeleteClick() {
                        if (editDialog != null) {
                            editDialog.dismiss();
                        }
                        showDeleteDialog();
                    }
                }, App.getInstance().group_Data.get(position).getTitle().replaceFirst("group", ""));
                moreClickedPos = position;
            }
            return false;
        });

        // intView runs on every resume, so earlier observers are removed first to keep a single
        // handler per event.
        viewModel.groupStateEvent.removeObservers(this);
        viewModel.groupStateEvent.observe(this, bleGroupStatusEvent -> {
            LogUtils.e("收到通知，进行更新--连接状态-->" + bleGroupStatusEvent.getBleDevice().getMac() + "/" + bleGroupStatusEvent.isConnectState() + "/");
            // Connection changes are ignored while hidden; otherwise the adapter row is updated,
            // and a connection-type 1 device going offline also marks every device from
            // getAllRawInfinityDevice offline.
            if (!isVisible) return;
            if (myAdapter != null) {
                myAdapter.getLightStatus(bleGroupStatusEvent.getBleDevice().getMac(), bleGroupStatusEvent.isConnectState());

                //如果是红外接收器断开，则将属于该网关下的设备全部设置为离线状态
                if (!bleGroupStatusEvent.isConnectState() && DeviceConfigUtil.getConnectionType(bleGroupStatusEvent.getBleDevice().getLightType()) == 1) {
                    List<LightDevice2> infinityDeviceInfos = LightDataHelper.getAllRawInfinityDevice();
                    for (LightDevice2 deviceInfo : infinityDeviceInfos) {
                        myAdapter.getLightStatus(deviceInfo.getDeviceMac(), false);
                    }
                }
                // During an offline check each reported device is dropped from scanningBleDevices
                // and connections are recorded; once every device the scan started connecting has
                // reported, a scan still running is cancelled rather than left to run to its end.
                if (isOfflineCheck) {
                    if (bleGroupStatusEvent.isConnectState()) {
                        reConnectedBleDevices.add(bleGroupStatusEvent.getBleDevice());
                    }
                    Iterator<BleDevice> iterator = scanningBleDevices.iterator();
                    while (iterator.hasNext()) {
                        BleDevice device = iterator.next();
                        if (bleGroupStatusEvent.getBleDevice().getMac().equals(device.getMac())) {
                            iterator.remove();
                        }
                    }
                    if (scanningBleDevices.size() == 0 && BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                        Log.e(TAG, "intView: 扫描仍在进行，终止扫描");
                        BleManager.getInstance().cancelScan();
                    }
                }

            }
        });
        viewModel.reflushEvent.removeObservers(this);
        // The refresh waits one second and is skipped if the fragment is hidden by then.
        viewModel.reflushEvent.observe(this, data -> mHandler.postDelayed(() -> {
            if (!isVisible) return;
            refreshListData();
        }, 1000));

        viewModel.channelFinishEvent.removeObservers(this);
        // Closes the loading dialog that refreshListData shows before sending channel data.
        viewModel.channelFinishEvent.observe(this, data -> {
            hideLoadingDialog();
        });
        // A tap on a header that is not being renamed expands or collapses its group; a tap on a
        // device asks it to identify itself, by a find-light command or by blinking through the
        // runnable.
        onRecyclerItemClickListener = new RecyclerItemClickListener(binding.groupRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                if (vh instanceof GroupListAdapter.GroupHeaderViewHolder) {
                    GroupListAdapter.GroupHeaderViewHolder holder = ((GroupListAdapter.GroupHeaderViewHolder) vh);
                    if (!holder.isEdit()) {
                        int p = vh.getAdapterPosition();
                        int next_group_pos = myAdapter.getNextGroup(p);
                        ExpandOrCollapseList(p, next_group_pos);
                    }
                } else {
                    int p = vh.getAdapterPosition();
                    // Command type 2 devices get a find-light command by code alone; type 1
                    // devices with a firmware update mode other than 0 get one together with their
                    // App passdevices entry; all others blink through the runnable. A device not
                    // found in passdevices gets nothing.
                    if (DeviceConfigUtil.getCommandType(App.getInstance().group_Data.get(p).getDeviceType()) == 2) {
                        BleDeviceControl.getInstance().sendFindLight(App.getInstance().group_Data.get(p).getDevCode());
                    } else if (DeviceConfigUtil.getCommandType(App.getInstance().group_Data.get(p).getDeviceType()) == 1) {
                        if (DeviceConfigUtil.getFirmwareUpdateMode(App.getInstance().group_Data.get(p).getDeviceType()) != 0) {
                            for (BleDevice device : App.getInstance().passdevices) {
                                if (device.getMac().equals(App.getInstance().group_Data.get(p).getDevCode())) {
                                    BleDeviceControl.getInstance().sendFindLight(App.getInstance().group_Data.get(p).getDevCode(), device);
                                    return;
                                }
                            }
                            return;
                        } else {
                            for (BleDevice device : App.getInstance().passdevices) {
                                if (device.getMac().equals(App.getInstance().group_Data.get(p).getDevCode())) {
                                    bleDeviceFind = device;
                                    mHandler.post(runnable);
                                    return;
                                }
                            }
                            return;
                        }
                    } else {
                        for (BleDevice device : App.getInstance().passdevices) {
                            if (device.getMac().equals(App.getInstance().group_Data.get(p).getDevCode())) {
                                bleDeviceFind = device;
                                mHandler.post(runnable);
                                return;
                            }
                        }
                        return;
                    }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // Only device items can be dragged; the drag starts here with a 70 ms vibration,
                // because automatic long-press drag is disabled in the callback below.
                if (vh instanceof GroupListAdapter.GroupHeaderViewHolder || vh instanceof GroupListAdapter.FootViewHolder) {
                    return;
                }
                Log.e(TAG, "onItemLongClick: item长按");
                mItemTouchHelper.startDrag(vh);
                //获取系统震动服务
                Vibrator vib = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                vib.vibrate(70);
            }
        };
        binding.groupRecyclerView.addOnItemTouchListener(onRecyclerItemClickListener);

        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                //关闭长按自动拖拽，由长按点击事件启动拖拽
                return false;
            }

            // Grid layouts allow dragging in four directions, other layouts only vertically; the
            // swipe flags are 0, so swiping never reaches onSwiped.
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof GridLayoutManager) {
                    int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    //开启上下左右拖拽移动
                    return makeMovementFlags(dragFlags, 0);
                }
                //其他布局只允许上下拖动
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Always returns true, so a refused move just changes nothing. A foot target, an
                // upward move onto the item right after a foot, and a move onto position 0 from
                // inside the first group are all refused.
                int start = viewHolder.getAdapterPosition();
                int end = target.getAdapterPosition();
                Log.e(TAG, "onMove: A -> B:" + start + "->" + end);
                //foot禁止互换
                if (App.getInstance().group_Data.get(end).isFoot()) {
                    return true;
                }
                //禁止往foot上继续添加内容。
                if (end != 0 && start > end && App.getInstance().group_Data.get(end - 1).isFoot()) {
                    return true;
                }

                //同一组之间的分组内数据移动
                if (end == 0 && myAdapter.getCurrentGroup(start) == myAdapter.getCurrentGroup(end)) return true;

                //当前操作的分组
                int currentGroup;
                // currentGroup is the head of the group being worked on: for a downward move the
                // dragged item's group; for an upward move the target's group, taken from the item
                // above when the target is gone.
                if (start < end) {
                    currentGroup = myAdapter.getCurrentGroup(start);//获取被选择的头部的位置

                } else {
                    if (App.getInstance().group_Data.get(end).isHead() && !App.getInstance().group_Data.get(end).isGone()) {
                        //如果直接拖动头部
                        currentGroup = myAdapter.getCurrentGroup(end);
                    } else {
                        if (App.getInstance().group_Data.get(end).isGone()) {// 1. end 隐藏状态
                            currentGroup = myAdapter.getCurrentGroup(end - 1);

                        } else {
                            currentGroup = myAdapter.getCurrentGroup(end);
                        }

                    }
                }
                // A device that is its group's only item, with the head above and the foot below,
                // leaves the group empty, so the foot is removed and the head unhidden; end moves
                // down by one if it lay past that foot. This keeps feet only on groups that hold
                // devices.
                if (App.getInstance().group_Data.get(start - 1).isHead() && App.getInstance().group_Data.get(start + 1).isFoot()) {
                    //当前组只有header和foot-只有一个头部
                    //1. 设置header的状态为展开状态
                    App.getInstance().group_Data.get(start - 1).setGone(false);
                    //2.删除foot
                    App.getInstance().group_Data.remove(start + 1);
                    myAdapter.notifyItemRemoved(start + 1);
                    myAdapter.notifyItemRangeChanged(start - 1, 1);
                    if (end > (start + 1)) end--;
                }

                // Moving down, a target head that is not gone first has its group toggled, then
                // the item bubbles down one swap at a time. Example: start 2, end 5 swaps (2,3),
                // (3,4), (4,5) and ends at 5.
                if (start < end) {
                    if (App.getInstance().group_Data.get(end).isHead() && !App.getInstance().group_Data.get(end).isGone()) {
                        int next_group_pos = myAdapter.getNextGroup(end);
                        ExpandOrCollapseList(end, next_group_pos);
                    }

                    for (int i = start; i < end; i++) {
                        Collections.swap(App.getInstance().group_Data, i, i + 1);
                    }
                    myAdapter.notifyItemMoved(start, end);
                } else {
                    // Moving up, the worked group is toggled if it is not gone. Dropped on a gone
                    // head the item stops just below it at end + 1, otherwise at end. The swap at
                    // index 1 is skipped, so index 0 never trades with index 1 and the first head
                    // stays first. Example: start 6 onto a gone head at 3 swaps (6,5), (5,4) and
                    // ends at 4.
                    if (!App.getInstance().group_Data.get(currentGroup).isGone()) {
                        int next_group_pos = myAdapter.getNextGroup(currentGroup);
                        ExpandOrCollapseList(currentGroup, next_group_pos);
                    }
                    if (App.getInstance().group_Data.get(end).isHead() && App.getInstance().group_Data.get(end).isGone()) {
                        //拖动到已折叠的分组头部上，放到头部之后
                        for (int i = start; i > end + 1; i--) {
                            if (i != 1) {
                                Collections.swap(App.getInstance().group_Data, i, i - 1);
                            }
                        }
                        myAdapter.notifyItemMoved(start, end + 1);
                    } else { //正常拖动效果
                        for (int i = start; i > end; i--) {
                            if (i != 1) {
                                Collections.swap(App.getInstance().group_Data, i, i - 1);
                            }
                        }
                        myAdapter.notifyItemMoved(start, end);
                    }
                }

                //如果该位置下面没有foot，添加一个foot
                if (myAdapter.hasGroup(end) && !myAdapter.hasFoot(end, end > start)) {
                    // When the target's group has no foot, one is added at the list end if no
                    // group follows, otherwise just before the next head; start or end then moves
                    // up by one to account for the inserted item.
                    if (myAdapter.getNextGroup(end) == 0) {
                        GroupItem footItem = new GroupItem("foot");
                        footItem.setGone(true);
                        App.getInstance().group_Data.add(footItem);
                        myAdapter.notifyItemInserted(App.getInstance().group_Data.size() - 1);
                    } else {
                        GroupItem footItem = new GroupItem("foot");
                        footItem.setGone(true);
                        App.getInstance().group_Data.add(myAdapter.getNextGroup(end), footItem);
                        myAdapter.notifyItemInserted(myAdapter.getNextGroup(end));
                    }

                    if (start < end) {
                        end++;
                    } else {
                        start++;
                    }
                }

                // Positions from the worked head to the end are rebound with the "bb" payload,
                // which the adapter receives as a partial-update payload.
                if (start < end) {
                    myAdapter.notifyItemRangeChanged(currentGroup, myAdapter.getItemCount() - currentGroup, "bb");
                } else if (end < start) {
                    myAdapter.notifyItemRangeChanged(currentGroup, myAdapter.getItemCount() - currentGroup, "bb");
                }
                return true;
            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                //拖拽中的item显示灰色背景
                if (actionState != 0) {
                    // A non-zero actionState means a drag is active, and viewHolder is then the
                    // dragged item.
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            // 拖拽结束：去掉背景，并更新设备所属分组
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // After the drop, the nearest head above the item decides its group. If the group
                // changed, stored light data for both the old and new groups is reset through
                // clearDeviceBeanData; the item then takes the new ids, with the server id read by
                // getServerId, and storage is updated.
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                GroupItem item = App.getInstance().group_Data.get(viewHolder.getAdapterPosition());
                int pos = viewHolder.getAdapterPosition();
                while (pos >= 0) {
                    if (App.getInstance().group_Data.get(pos).isHead()) {
                        int oldGroupId = item.getGroupId();
                        int newGroupId = App.getInstance().group_Data.get(pos).getGroupId();
                        if (oldGroupId != newGroupId) {
                            List<Integer> groupIds = new ArrayList<>();
                            groupIds.add(oldGroupId);
                            groupIds.add(newGroupId);
                            clearDeviceBeanData(groupIds);
                        }

                        item.setGroupId(App.getInstance().group_Data.get(pos).getGroupId());
                        item.setServerGroupId(getServerId(item.getGroupId()));
                        LightDataHelper.updateDeviceGIdByDeviceMac(item.getGroupId(), item.getServerGroupId(), item.getDevCode());
                        LightDataHelper.updateGroupStatus(oldGroupId, newGroupId);

                        break;
                    } else {
                        pos--;
                    }
                }

                // For a command type 2 device, and only when refreshListData has built a gateway
                // control object, the device's channel number, read after the group update, is
                // sent through the first gateway 100 ms later if a gateway is still listed then.
                LightDevice2 toDevice = LightDataHelper.getDeviceByMac(item.getDevCode());
                //移动之后更新ch
                if (toDevice != null && DeviceConfigUtil.getCommandType(toDevice.getDeviceType()) == 2
                        && bleDeviceControl != null) {

                    // 获取设备通道号
                    int ch = LightDataHelper.getDeviceChannelNum(toDevice);
                    final byte[] begin = BleDeviceControl.getInstance().setRGB1PassValue(140, ch, item.getDevCode());

                    Handler handler = new Handler(Looper.myLooper());
                    handler.postDelayed(() -> {
                        Log.e(TAG, "run: 发送更新移动设备的通道号 0x8C ch = " + ch);
                        if (App.getInstance().user.mInfinityDeviceList.size() > 0) {
                            bleDeviceControl.write(begin, App.getInstance().user.mInfinityDeviceList.get(0));
                        }
                    }, 100);


                }
                // Group membership is synced whether or not the group changed.
                DataSyncUtils.instance.syncGroupSilentlyWithDevice();
            }
        });
        mItemTouchHelper.attachToRecyclerView(binding.groupRecyclerView);

    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493171;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    /**
     * A new keyboard listener is made on each resume; when the keyboard hides and the head at
     * moreClickedPos is on screen, its rename is completed 500 ms later. The list is refreshed
     * only when visible, and intView re-adds the touch listener removed in onFragmentPause.
     */
    @Override
    protected void onFragmentResume() {
        Log.e(TAG, "onFragmentResume: *******");
        softKeyBoardListener = new SoftKeyBoardListener(getActivity());
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                                                                 @Override
                                                                 public void keyBoardShow(int height) {
                                                                 }

                                                                 @Override
                                                                 public void keyBoardHide(int height) {
                                                                     if (binding.groupRecyclerView.findViewHolderForAdapterPosition(moreClickedPos) != null) {
                                                                         binding.groupRecyclerView.postDelayed(() -> {
                                                                             GroupListAdapter.GroupHeaderViewHolder holder = (GroupListAdapter.GroupHeaderViewHolder) binding.groupRecyclerView.findViewHolderForAdapterPosition(moreClickedPos);
                                                                             Objects.requireNonNull(holder).GroupReNameComp();
                                                                         }, 500);
                                                                     }
                                                                 }
                                                             }

        );
        if (isVisible) {
            refreshListData();
        }
        intView();
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        // Drops the keyboard callback and the item touch listener; intView adds a fresh touch
        // listener on the next resume.
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(null);
        binding.groupRecyclerView.removeOnItemTouchListener(onRecyclerItemClickListener);
    }

    @Override
    public void onResume() {
        // Returning from a control screen consumes resumeFromControl and skips one refresh; the
        // adapter is redrawn either way and the bus registered.
        super.onResume();
        // 刚从控制界面返回时不刷新分组列表
        if (isVisible) {
            if (!resumeFromControl) {
                refreshListData();
            } else {
                resumeFromControl = false;
            }
        }

        if (myAdapter != null)
            myAdapter.notifyDataSetChanged();

        if (this.viewModel != null) {
            this.viewModel.registerRxBus();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e(TAG, "isVisibleToUser--------isVisibleToUser------->" + isVisibleToUser);
        isVisible = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible registers the bus; becoming hidden closes the loading dialog.
        if (isVisibleToUser) {
            if (viewModel != null) {
                viewModel.registerRxBus();
            }

        } else {
            hideLoadingDialog();
        }

    }

    /**
     * Limit notice shown by onAdd_Group; a new 300 dp wide dialog is built each time and closed by
     * its button.
     */
    private void showDialog() {
        final AlertDialog builder = new AlertDialog.Builder(getActivity()).create();
        builder.show();
        if (builder.getWindow() == null) return;
        builder.getWindow().setContentView(2131493245);
        WindowManager.LayoutParams params = builder.getWindow().getAttributes();
        params.width = ConvertUtils.dp2px(300.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        builder.getWindow().setAttributes(params);
        Button btn_ok = builder.findViewById(2131296400);
        btn_ok.setOnClickListener(v -> builder.dismiss());
    }

    /**
     * Devices the current offline scan has started connecting; cleared when a scan starts and
     * shrunk by the connection observer as results arrive.
     */
    private ArrayList<BleDevice> scanningBleDevices = new ArrayList<>();
    /**
     * Devices that reported a connection during the current offline check; cleared when a scan
     * starts.
     */
    private ArrayList<BleDevice> reConnectedBleDevices = new ArrayList<>();
    /**
     * Device codes joined by commas for the group last handled by onBnClick, split again by
     * judgeGroupOnlineState.
     */
    private String clickGroupDevId;

    /**
     * Runs when the offline scan ends: if any device of the group is connected, onBnClick is
     * entered again for the stored position with isOfflineCheck false, which skips the scan and
     * opens the control screen; otherwise a toast appears and the progress indicator is hidden.
     */
    private void judgeGroupOnlineState() {
        Log.e(TAG, "judgeGroupOnlineState: -----------");
        String[] split = clickGroupDevId.split(",");
        boolean groupOnline = false;

        for (String mac : split) {
            if (BleManager.getInstance().isConnected(mac)) {
                groupOnline = true;
                break;
            }
        }

        //如果连接上。则跳转进群组。
        if (groupOnline) {
            onBnClick(clickGroupFlatPos, 1, false);
        } else {
            ToastUtils2.showShort(2131755270);
            viewModel.homeFragment.showProgressGroup(false);
        }
    }

    // 获取该群组下离线的设备对应的mac地址
    private void getOfflineMac(String devId, ArrayList<String> bleMac, ArrayList<String> allBleMac) {
        // Clears the user's gateway list when no device from getAllRawInfinityDevice is connected,
        // so later checks see it empty. Every stored connection-type 2 device that is not
        // connected then goes into allBleMac, and also into bleMac when devId contains its MAC;
        // the contains test runs on the joined string.
        boolean isInfinityConnected = false;
        for (LightDevice2 d : LightDataHelper.getAllRawInfinityDevice()) {
            if (BleManager.getInstance().isConnected(d.getDeviceMac())) {
                isInfinityConnected = true;
                break;
            }
        }
        if (!isInfinityConnected) App.getInstance().user.mInfinityDeviceList.clear();
        //离线蓝牙设备数据
        for (LightDevice2 deviceInfo : soldafenDevices) {
            if (DeviceConfigUtil.getConnectionType(deviceInfo.getDeviceType()) == 2) {
                if (!BleManager.getInstance().isConnected(deviceInfo.getDeviceMac())) {
                    if (devId.contains(deviceInfo.getDeviceMac())) {
                        bleMac.add(deviceInfo.getDeviceMac());
                    }
                    allBleMac.add(deviceInfo.getDeviceMac());
                }
            }
        }
    }

    // 若有离线设备则先对离线设备进行扫描连接
    private void scanOfflineBle() {
        // The scan rule is set and any scan in progress is cancelled before this one starts, so
        // the callbacks below belong to the offline check.
        BleDeviceControl.getInstance().setScanRule(3);
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }

        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                // Shows the progress indicator and resets both tracking lists for this scan.
                viewModel.homeFragment.showProgressGroup(true);
                Log.e(TAG, "onScanStarted: 加载框开始---");
                scanningBleDevices.clear();
                reConnectedBleDevices.clear();
                Log.e(TAG, "onScanStarted: 开始扫描---");
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                Log.e(TAG, "onScanning: bleDevice-->" + bleDevice.getName() + "/" + bleDevice.getMac());
                // Only offline group members of connection type 2 are tracked and connected; the
                // groupStateEvent observer removes tracked devices as their connection states
                // arrive.
                if (offlineBleMacGroup.contains(bleDevice.getMac())
                        && DeviceConfigUtil.getConnectionType(bleDevice.getLightType()) == 2) {
                    scanningBleDevices.add(bleDevice);
                    BleManager.getInstance().connect(bleDevice, App.getInstance().mBleGattCallback);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                Log.e(TAG, "onScanFinished: 结束扫描--");
                Log.e(TAG, "intView: reConnectedBleDevices.size-->" + reConnectedBleDevices.size());
                // The group's state is judged from live connections once the scan has finished.
                judgeGroupOnlineState();
            }
        });
    }

    /**
     * Control object for the first gateway, built by refreshListData when a gateway is listed;
     * clearView uses it only when it exists.
     */
    private BleDeviceControl bleDeviceControl;
    /**
     * Flat position of the button that started an offline check; -1 until one starts.
     */
    private int clickGroupFlatPos = -1;

    // 向红外接收器下发已配对的24G设备
    private void send24GOrder() {
        // Sends the stored connection-type 1 devices through the first gateway 200 ms after the
        // control object is built, and refreshes the list when sending is over. It reads the first
        // gateway entry directly, so the gateway list must not be empty.
        Log.e(TAG, "send24GOrder: --------------");
        ObservableList<BleDevice> RBG1Device = new ObservableArrayList<>();
        for (LightDevice2 deviceInfo : soldafenDevices) {
            if (DeviceConfigUtil.getConnectionType(deviceInfo.getDeviceType()) == 1) {
                RBG1Device.add(new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(deviceInfo.getDeviceMac())));
            }
        }
        Log.e(TAG, "send24GOrder: RBG1Device.size-->" + App.getInstance().user.mInfinityDeviceList.size() + "/" + App.getInstance().user.mInfinityDeviceList.get(0).getMac());
        BleDeviceControl bleDeviceControl = new BleDeviceControl(App.getInstance().user.mInfinityDeviceList.get(0), new BleDeviceControl.BleCallback() {
            @Override
            public void sendOver() {
                Log.e(TAG, "sendOver: --------**-***----");
                refreshListData();
            }

            @Override
            public void callback(int comm) {
                Log.e(TAG, "callback: -*---**--*-");
            }

            @Override
            public void onNotify(BleDevice dev, byte[] res) {
            }

        });
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(() -> {
            bleDeviceControl.sendRGB1CHDataAndLightAdd(RBG1Device, 0, 0);
        }, 200);
    }

    private void showEditDialog(ItemActionDialog.ItemActionListener listener, String title) {
        editDialog = new ItemActionDialog(AppManager.getAppManager().getActivity(MainActivity.class), 2131821645, listener, title);
        if (!AppManager.getAppManager().getActivity(MainActivity.class).isFinishing()) {
            editDialog.show();
        }

    }

    /**
     * 清除指定分组的灯光数据
     */
    public static void clearDeviceBeanData(List<Integer> groupIds) {
        // Resets stored light data for the given group ids, then resets each matching in-memory
        // item's CCT, HSI, scene and RGBCW slots to the JSON of default beans.
        LightDataHelper.clearGroup(groupIds);
        for (GroupItem item : App.getInstance().group_Data) {
            if (groupIds.contains(item.getGroupId())) {
                item.setCct1(JsonUtils.getCctBeanToJson(new CctDataBean()));
                item.setCct2(JsonUtils.getCctBeanToJson(new CctDataBean()));
                item.setHsi1(JsonUtils.getHsvBeanToJson(new HsvDataBean()));
                item.setHsi2(JsonUtils.getHsvBeanToJson(new HsvDataBean()));
                item.setScene1(JsonUtils.getSceneBeanToJson(new SceneDataBean()));
                item.setScene2(JsonUtils.getSceneBeanToJson(new SceneDataBean()));
                item.setRgbcw1(JsonUtils.getRGBCWBeanToJson(new RGBCWDataBean()));
                item.setRgbcw2(JsonUtils.getRGBCWBeanToJson(new RGBCWDataBean()));
            }
        }
    }

    /**
     * Decides which stored devices appear under a group during refreshListData.
     */
    private boolean needToAddToGroup(int lightType) {
        return DeviceConfigUtil.supportGroup(lightType);
    }

    /**
     * Blinks bleDeviceFind in five steps one second apart, on at even steps and off at odd: 0 on,
     * 1 off, 2 on, 3 off, 4 on; step 5 resets index to 0 and stops, leaving the light on.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (index < 5) {
                FindDevice(index % 2 == 0);
                index++;
                mHandler.postDelayed(this, 1000); // 每秒执行一次Runnable
            } else {
                index = 0;
                mHandler.removeCallbacks(this);
            }
        }
    };

    private void FindDevice(boolean isshow) {
        if (isshow) {
            BleDeviceControl.getInstance().powerOn(bleDeviceFind);
        } else {
            BleDeviceControl.getInstance().powerOff(bleDeviceFind);
        }
    }

    /**
     * Shown only if not already up, with a timeout of 200 ms per online device; for example 5
     * online devices give 1000 ms.
     */
    private void showLoadingDialog() {
        if (!DialogUtils.isDialogFragmentShowing(mLoadingDialog) && !mLoadingDialog.isShowing()) {
            long dismissTimer = LightDataHelper.getOnlineDeviceCount() * 200L;
            mLoadingDialog.setTimeout(dismissTimer);
            mLoadingDialog.show(getParentFragmentManager(), LoadingDialog.class.getSimpleName());
        }
    }

    private void hideLoadingDialog() {
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Filled by getOfflineMac after onBnClick clears it at each offline check; onScanning matches
     * scanned devices against it.
     */
    private ArrayList<String> offlineBleMacGroup = new ArrayList<>(); // 群组内离线蓝牙设备mac地址
    private ArrayList<String> offlineAllBleMac = new ArrayList<>(); // 所有离线蓝牙设备的mac地址

    /**
     * Rebuilds the shared list from storage: for each group in stored order a head, then its
     * devices that pass needToAddToGroup, then a foot only when the group's stored device list is
     * non-empty. Every item takes the group's unfold flag as its gone flag. With no devices at all
     * the list stays empty and the content is hidden.
     */
    private void refreshListData() {
        Log.e(TAG, "refreshListData: --------");
        App.getInstance().group_Data.clear();
        List<GroupItem> mdeviceList = new ArrayList<>();

        /*保存所有device*/
        soldafenDevices = LightDataHelper.getAllDevice();

        List<GroupEntity> allGroups = LightDataHelper.getAllGroupsBySort();

        Log.e(TAG, "refreshListData: 群组的长度：" + allGroups.size());

        if (soldafenDevices != null && soldafenDevices.size() > 0) {// 有设备时
            binding.groupContentLayout.setVisibility(View.VISIBLE);

            for (GroupEntity group : allGroups) {
                GroupItem headItem = new GroupItem();
                // 组
                headItem.setTitle("group" + group.getGroupName());
                headItem.setHead(true);
                headItem.setGone(group.isUnfold());
                headItem.setGroupId(group.getGroupId());
                headItem.setServerGroupId(group.getServerId());
                headItem.setCct1(group.getCct1());
                headItem.setCct2(group.getCct2());
                headItem.setHsi1(group.getHsi1());
                headItem.setHsi2(group.getHsi2());
                headItem.setScene1(group.getScene1());
                headItem.setScene2(group.getScene2());

                mdeviceList.add(headItem);

                // 组内device
                List<LightDevice2> deviceInfoList = LightDataHelper.getDevicesByGroup(group);
                if (!deviceInfoList.isEmpty()) {
                    for (LightDevice2 deviceInfo : deviceInfoList) {
                        if (needToAddToGroup(deviceInfo.getDeviceType())) {
                            GroupItem childItem = new GroupItem();
                            // The modified name is used when set, otherwise the nickname.
                            childItem.setTitle(deviceInfo.getModifiedName() == null ? deviceInfo.getDeviceNickName() : deviceInfo.getModifiedName());
                            childItem.setDevCode(deviceInfo.getDeviceMac());
                            childItem.setDeviceType(deviceInfo.getDeviceType());
                            childItem.setLight(deviceInfo.isSwitchPower());
                            childItem.setCollect(deviceInfo.isCollect());
                            childItem.setGroupId(deviceInfo.getGroupId());
                            childItem.setServerGroupId(deviceInfo.getServerGroupId());

                            childItem.setGone(group.isUnfold());

                            mdeviceList.add(childItem);
                        }
                    }
                    // footer
                    GroupItem footItem = new GroupItem();
                    footItem.setFoot(true);
                    footItem.setTitle("foot");
                    footItem.setGroupId(group.getGroupId());
                    footItem.setServerGroupId(group.getServerId());
                    footItem.setGone(group.isUnfold());

                    mdeviceList.add(footItem);
                }
            }

            App.getInstance().group_Data.addAll(mdeviceList);
            // Before intView has created the adapter this is skipped; the adapter receives the
            // list when it is created.
            if (myAdapter != null)
                myAdapter.setList(App.getInstance().group_Data);
            // With a gateway listed, a new control object is built and channel data for every
            // device from getAllInfinityDevice is sent 500 ms later, under the loading dialog.
            if (App.getInstance().user.mInfinityDeviceList.size() > 0) {
                bleDeviceControl = new BleDeviceControl(App.getInstance().user.mInfinityDeviceList.get(0), new BleDeviceControl.BleCallback() {
                    @Override
                    public void sendOver() {
                    }

                    @Override
                    public void callback(int comm) {

                        // Each command-completed callback posts the channel-finish bus event.
                        Log.e(TAG, "callback: 0x8C发送完成的回调-->" + isOfflineCheck);
                        BusUtils.post("TagGroupChannelFinishEvent");

                    }

                    @Override
                    public void onNotify(BleDevice dev, byte[] res) {
                        Log.e(TAG, "onNotify---->: " + ConvertUtils.bytes2HexString(res));
                        // Online-status notifications set the stored device's collect and power
                        // flags, both true when online and both false when offline, update the
                        // adapter row, and post a status event even when the MAC has no stored
                        // device.
                        if (BleDeviceControl.isDeviceOnlineStatusCommand(res)) {
                            String MAC = BleDeviceControl.getDeviceOnlineStatusMac(res);
                            LightDevice2 deviceByMac = LightDataHelper.getDeviceByMac(MAC);

                            Log.e(TAG, "onNotify---->: " + MAC);
                            boolean isConnect = BleDeviceControl.parseDeviceOnlineStatus(res);
                            OnlineStatus status = isConnect ? OnlineStatus.ONLINE : OnlineStatus.OFFLINE;
                            if (!isConnect) {
                                if (deviceByMac != null) {
                                    deviceByMac.setCollect(false);
                                    deviceByMac.setSwitchPower(false);
                                    deviceByMac.update();
                                }

                                if (myAdapter != null)
                                    myAdapter.getLightStatus(MAC, false);
                            } else {
                                if (deviceByMac != null) {
                                    deviceByMac.setCollect(true);
                                    deviceByMac.setSwitchPower(true);
                                    deviceByMac.update();
                                }
                                if (myAdapter != null)
                                    myAdapter.getLightStatus(MAC, true);
                            }
                            // 更新设备在线状态
                            BusUtils.post("TagDeviceOnlineStatusEvent", new DeviceOnlineStatusEvent(status, deviceByMac));

                        } else if (res.length >= 9 && res[1] == 0x02) {
                            // Other notifications at least 9 bytes long with byte 1 equal to 2
                            // carry a 6-byte device address in bytes 3 to 8, which is converted
                            // and logged.
                            byte[] device = new byte[]{res[3], res[4], res[5], res[6], res[7], res[8]};

                            String macString = BleDeviceControl.getInstance().getMacString(device);
                            Log.e(TAG, "macString--->" + macString + "---soldafenDevice" + LightDataHelper.getDeviceByMac(macString));
                        }
                    }

                });
                showLoadingDialog();
                ObservableList<BleDevice> devices = LightDataHelper.getAllInfinityDevice();
                Handler handler = new Handler(Looper.myLooper());
                handler.postDelayed(() -> bleDeviceControl.sendCHData(devices, 0), 500);

            }

        } else {
            mdeviceList.clear();
            App.getInstance().group_Data.clear();
            // With no stored devices the whole group content is hidden.
            binding.groupContentLayout.setVisibility(View.GONE);//没有设备

        }
    }

    /**
     * 根据groupId获取serverGroupId
     */
    private int getServerId(int groupId) {
        // Single-row lookup by local group id; returns 0 when no group matches.
        GroupEntity group = SQLite.select().from(GroupEntity.class).where(LightGroupColumns.groupId.eq(groupId)).querySingle();
        if (group != null)
            return group.getServerId();
        return 0;
    }

}
