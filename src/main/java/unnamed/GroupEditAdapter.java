/*
 * Drives a RecyclerView for choosing which light devices belong to one group. Each row shows a
 * device, its current group name when that differs, and a toggle. Each toggle moves the device
 * between the selected and unselected lists. The selection's MACs are then compared with the
 * group's membership captured at construction, which sets the EditGroupViewModel save reminder.
 * confirmDevice writes the choices to the local database, moving deselected members to the default
 * group, then starts a silent scene sync.
 */
package unnamed;

import soldafen.nginx.annularlight.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.fragment.GroupsFragment;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import soldafen.nginx.annularlight.viewmodel.EditGroupViewModel;

public class GroupEditAdapter extends RecyclerView.Adapter<GroupEditAdapter.GroupEditViewHolder> {

    /**
     * Backs every row: positions index into this list, and the selected and unselected lists hold
     * references to its elements.
     */
    private List<LightDevice2> allDevices = new ArrayList<>();
    /**
     * Devices ticked in the UI, tested by MAC in setSelectItem; it is null when the constructor
     * received no devices.
     */
    private List<LightDevice2> selectedDevices = new ArrayList<>();
    /**
     * Devices not ticked; confirmDevice moves those still stored in groupId to the default group.
     */
    private List<LightDevice2> unselectedDevices = new ArrayList<>();
    private List<GroupEntity> groups = new ArrayList<>();
    /**
     * MACs of the group's members read from LightDataHelper at construction, the baseline
     * compareList measures edits against.
     */
    private List<String> initialDeviceMacs=new ArrayList<>();

    private Context context;
    private View inflatedView;
    private int groupId;
    /**
     * -1 means no position has been set through setSelectPosition.
     */
    private int selectedPosition = -1;

    @SuppressLint("LogNotTimber")
    public GroupEditAdapter(Context context, List<LightDevice2> allDevices, List<GroupEntity> groups, int groupId) {
        this.context = context;
        this.allDevices = allDevices;
        this.groups = groups;
        this.groupId = groupId;

        // Must run after groupId is assigned, because initSelectList splits devices by comparing
        // with this.groupId and fills unselectedDevices as a side effect.
        selectedDevices=initSelectList(allDevices);

        notifyDataSetChanged();

        Log.e("TAG_GroupEditAdapter","groupList--->"+groups.toString()+"---deviceList-->"+allDevices.toString());

        List<LightDevice2> lightDevice2List=LightDataHelper.getDevicesByGroupId2(groupId);

        //取消灯组设置保存提醒
        EditGroupViewModel.showEditing.set(false);

        initialDeviceMacs.clear();

        // A null or empty result leaves the baseline empty, so compareList reports a change as
        // soon as any device is ticked.
        if (lightDevice2List!=null && lightDevice2List.size()>0){
            for (LightDevice2 lightDevice2:lightDevice2List){
                initialDeviceMacs.add(lightDevice2.getDeviceMac());
            }
        }

    }

    /**
     * Sets the save reminder on when the ticked devices' MACs differ from the baseline as a
     * multiset, and off when they match.
     */
    private void compareList(List<LightDevice2> targetList,List<String> initialMacs){
        List<String> targetLists=new ArrayList<>();

        for (LightDevice2 lightDevice2:targetList){
            targetLists.add(lightDevice2.getDeviceMac());
        }

        if (targetLists.size()==0 && initialMacs.size()==0){
            EditGroupViewModel.showEditing.set(false);
           return;
        }

        // Differing counts already prove a change, so the sort below is skipped.
        if (targetList.size()!=initialMacs.size()){
            EditGroupViewModel.showEditing.set(true);
            return;
        }

        // Sorted copies make the test order-insensitive: ticked [B, A] against baseline [A, B]
        // sorts to equal lists and clears the reminder.
        List<String> sortedList1=new ArrayList<>(targetLists);
        List<String> sortedList2=new ArrayList<>(initialMacs);

        Collections.sort(sortedList1);
        Collections.sort(sortedList2);

        if (sortedList1.equals(sortedList2)){
            //取消灯组设置保存提醒
            EditGroupViewModel.showEditing.set(false);
        }else {
            //显示灯组设置保存提醒
            EditGroupViewModel.showEditing.set(true);
        }
    }

    /**
     * Linear scan returning the first matching group's name, or an empty string when no group has
     * this id.
     */
    private String getGroupNameForGroupId(int groupId){
        for (GroupEntity groupEntity:groups){
            if (groupEntity.getGroupId()==groupId){
                return groupEntity.getGroupName();
            }
        }
        return "";
    }

    //初始化选中列表
    private List<LightDevice2> initSelectList(List<LightDevice2> allDevices){
        List<LightDevice2> selectList=new ArrayList<>();
         // Returns null, not an empty list, for missing or empty input, and then adds nothing to
         // unselectedDevices.
         if (allDevices==null || allDevices.size()==0){
             return null;
         }else {
             for (LightDevice2 lightDevice2:allDevices){
                 if (lightDevice2.getGroupId()==this.groupId){
                     selectList.add(lightDevice2);
                 }else {
                     unselectedDevices.add(lightDevice2);
                 }
             }
             return selectList;
         }
    }

    //选中列表删除
    private void removeSelectList(LightDevice2 lightDevice2){
         // Added unconditionally, so the device lands in unselectedDevices even if it was not
         // found in selectedDevices.
         unselectedDevices.add(lightDevice2);
        for (int i=0;i<selectedDevices.size();i++){
            // Matched by reference, unlike the MAC matching in setSelectItem and setSelectList;
            // only the first match is removed.
            if (selectedDevices.get(i)==lightDevice2){
                selectedDevices.remove(i);
                break;
            }
        }
        // Rebinds every row so selection icons and click listeners reflect the new lists.
        notifyDataSetChanged();
    }

    //初始化加载时设置选中列表
    private boolean setSelectItem(LightDevice2 lightDevice2){
        // A device counts as selected when any entry in selectedDevices has the same MAC.
        for (int i=0;i<selectedDevices.size();i++){
            if (lightDevice2.getDeviceMac().equals(selectedDevices.get(i).getDeviceMac())){
                return true;
            }
        }
        return false;
    }

    //设置选中列表
    private void setSelectList(LightDevice2 lightDevice2){
        // Appended without a duplicate check; only the first unselected entry with the same MAC is
        // removed.
        selectedDevices.add(lightDevice2);
        for (int i=0;i<unselectedDevices.size();i++){
            if (lightDevice2.getDeviceMac().equals(unselectedDevices.get(i).getDeviceMac())){
                unselectedDevices.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public GroupEditViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // inflatedView keeps only the most recently inflated row view.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.group_edit_item, viewGroup, false);
        GroupEditViewHolder viewHolder = new GroupEditViewHolder(inflatedView);
        return viewHolder;
    }

    class GroupEditViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rootView;
        ImageView iconView;
        TextView nameView;
        TextView groupNameView;
        ImageView selectView;


        public GroupEditViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.group_edit_item);
            iconView = itemView.findViewById(R.id.device_icon);
            nameView = itemView.findViewById(R.id.device_name);
            groupNameView = itemView.findViewById(R.id.group_name);
            selectView = itemView.findViewById(R.id.device_item_select);

        }
    }

    @Override
    public int getItemCount() {
        // A null device list shows no rows.
        return allDevices != null ? allDevices.size() : 0;
    }

    //设置点击事件选中位置
    public void setSelectPosition(int position) {
        this.selectedPosition = position;
        // Stores the position and then forces a full rebind.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull GroupEditViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        viewHolder.nameView.setText(allDevices.get(position).getDeviceNickName());
        viewHolder.iconView.setImageResource(DeviceIcons.setDeviceIconSrc(allDevices.get(position).getDeviceType(), true));

        // Compares the device's stored group, not its tick state, so the other-group label keeps
        // showing until confirmDevice saves the move.
        if (allDevices.get(position).getGroupId() == this.groupId) {
            viewHolder.groupNameView.setVisibility(View.GONE);
        } else {
            viewHolder.groupNameView.setVisibility(View.VISIBLE);
            viewHolder.groupNameView.setText(getGroupNameForGroupId(allDevices.get(position).getGroupId()));
        }

        //设置选中列表
        viewHolder.selectView.setSelected(setSelectItem(allDevices.get(position)));

        //选中点击事件
        viewHolder.selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The icon's current selected state decides the toggle direction; the list update
                // then calls notifyDataSetChanged, rebinding this row.
                if (viewHolder.selectView.isSelected()) {
                    viewHolder.selectView.setSelected(false);
                    GroupEditAdapter.this.removeSelectList(allDevices.get(position));
                } else {
                    viewHolder.selectView.setSelected(true);
                    GroupEditAdapter.this.setSelectList(allDevices.get(position));
                }

                // Runs after the lists change, so the reminder reflects the new selection.
                GroupEditAdapter.this.compareList(selectedDevices,initialDeviceMacs);//比较数据变化情况
            }
        });

        //根布局点击事件
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle as the select icon, so tapping anywhere on the row behaves alike.
                if (viewHolder.selectView.isSelected()) {
                    viewHolder.selectView.setSelected(false);
                    GroupEditAdapter.this.removeSelectList(allDevices.get(position));
                } else {
                    viewHolder.selectView.setSelected(true);
                    GroupEditAdapter.this.setSelectList(allDevices.get(position));
                }
                GroupEditAdapter.this.compareList(selectedDevices,initialDeviceMacs);//比较数据变化情况
            }
        });
    }

    //确认事件
    public void confirmDevice(){

        // Both the edited group and the default group are passed, since confirmed devices may end
        // up in either.
        ArrayList<Integer> groupIdLists=new ArrayList<>();
        groupIdLists.add(groupId);
        groupIdLists.add(LightDataHelper.getDefaultGroup().getGroupId());
        GroupsFragment.clearDeviceBeanData(groupIdLists);

        //将选中加入到此组
        if (selectedDevices!=null && selectedDevices.size()>0){

            //将此组对象取出来，用作模组的普通组与Mesh组
            GroupEntity groupEntity=LightDataHelper.getGroupByGroupId(groupId);

            for (LightDevice2 selectDevice:selectedDevices){
                // Devices already stored in this group are skipped, so only actual moves are
                // written.
                if (selectDevice.getGroupId()!=groupId){
                    selectDevice.setGroupId(groupId);//更改显示组
                    selectDevice.addGroupId(groupId);//更改显示组
                    selectDevice.setServerGroupId(groupEntity.getServerId());//模组普通组数据
                    selectDevice.addServerGroupId(groupEntity.getServerId());//模组普通组数据
                    // A device still pending as ADD keeps that status; any other device is marked
                    // EDIT.
                    if (selectDevice.getRealStatus()!=DataSyncStatus.ADD.getCode()) {
                        selectDevice.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    selectDevice.update();//将更改的组更新到本地数据库
                }
            }
        }

        //将未选中从此组删除
        if (unselectedDevices!=null && unselectedDevices.size()>0){

            //将默认组对象取出来，用作模组的普通组与Mesh组
            GroupEntity groupEntity=LightDataHelper.getDefaultGroup();

            for (LightDevice2 unselectDevice:unselectedDevices){
                // Only devices stored in this group move to the default group; deselected devices
                // from other groups stay where they are.
                if (unselectDevice.getGroupId()==groupId){
                    unselectDevice.removeGroupId(groupId);//移除组
                    // The edited group's server id is looked up again for each device and removed
                    // from that device's server group ids.
                    unselectDevice.removeServerGroupId(LightDataHelper.getGroupByGroupId(groupId).getServerId());
                    unselectDevice.setGroupId(groupEntity.getGroupId());//加入默认组
                    unselectDevice.addGroupId(groupEntity.getGroupId());//加入默认组
                    unselectDevice.setServerGroupId(groupEntity.getServerId());//加入默认组是普通组，模组需要加入默认组
                    unselectDevice.addServerGroupId(groupEntity.getServerId());//加入默认组是普通组，模组需要加入默认组
                    if (unselectDevice.getRealStatus()!=DataSyncStatus.ADD.getCode()) {
                        unselectDevice.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    unselectDevice.update();//将更改的组更新到本地数据库
                }
            }
        }

        //调用接口重建
        DataSyncUtils.INSTANCE.syncSceneSilently();

    }

    /**
     * Returns the live list rather than a copy, so callers see later toggles; it is null when the
     * adapter got no devices.
     */
    public List<LightDevice2> getSelectList(){
         return selectedDevices;
    }

}
