/*
 * Lets the user assign devices to the group whose id arrives in the key_group_id extra. Devices
 * from LightDataHelper are filtered to the types DeviceConfigUtil reports as group-capable. They
 * are then handed to GroupEditAdapter together with all groups in sorted order and the selected
 * group id. Every exit goes through finishThis with RESULT_OK. The confirm button saves through
 * confirmDevice, while back or the close icon, when viewModel.showEditing is true, first asks
 * through a dialog whether to save. initView reads viewModel.selectedIndex, which initData stores
 * from the intent.
 */
package soldafen.nginx.annularlight.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.EditGroupViewModel;

import unnamed.DeviceConfigUtil;
import unnamed.EditGroupBinding;
import unnamed.GroupEditAdapter;
import unnamed.GroupEntity;
import unnamed.InputDialog2;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.StatusBarUtils;

public class EditGroupActivity extends BaseActivity<EditGroupBinding, EditGroupViewModel> {

    private GroupEditAdapter mGroupEditAdapter;

    public static final String KEY_GROUP_ID = "key_group_id";

    private static final String TAG = "TAG_EditGroupActivity";

    private void finishThis() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Returns an empty string when no group has the id, which leaves the header text blank.
     */
    private String getGroupNameForId(List<GroupEntity> allGroups, int groupId){
        String result = "";
        for(GroupEntity entity : allGroups){
            if(groupId == entity.getGroupId()){
                result = entity.getGroupName();
                break;
            }
        }
        return result;
    }


    private void initView(){

        //列表中不显示不支持分组的设备
        List<LightDevice2> allDevices = LightDataHelper.getAllDevice();
        // Unsupported devices are gathered first and removed afterwards, because removing inside
        // the for-each loop would throw ConcurrentModificationException.
        List<LightDevice2> filterList = new ArrayList<>();
        for (LightDevice2 device : allDevices) {
            if (!needToAddToGroup(device.getDeviceType())) {
                filterList.add(device);
            }
        }
        if (!filterList.isEmpty()){
            allDevices.removeAll(filterList);
        }

        List<GroupEntity> allGroup = LightDataHelper.getAllGroupsBySort();

        // With no group-capable device or no group there is nothing to edit, so finishing is
        // requested with RESULT_OK.
        if (allDevices.size() <= 0 || allGroup.size() <= 0) {
            finishThis();
        }

        // selectedIndex holds a group id, not a list position; it is matched against getGroupId.
        binding.firstTextView.setText(getGroupNameForId(allGroup, viewModel.selectedIndex));
        mGroupEditAdapter = new GroupEditAdapter(
                this,
                allDevices,
                allGroup,
                viewModel.selectedIndex
        );

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(mGroupEditAdapter);

        binding.imageView.setOnClickListener(v -> {
            // The showEditing flag decides whether leaving prompts about unsaved edits or exits at
            // once.
            if(!viewModel.showEditing.get()){
                finishThis();
            }else{
                toShowDialog();
            }
        });

        binding.secondTextView.setOnClickListener(v -> {
            // Edits are saved before finishing so the caller sees them when it gets the result.
            mGroupEditAdapter.confirmDevice();
            finishThis();
        });

    }

    @Override
    public void initData() {
        StatusBarUtils statusBarUtils = StatusBarUtils.INSTANCE;
        statusBarUtils.setStatusBarTranslucent(this);
        statusBarUtils.setStatusBarMarginAndHeight(binding.relativeLayout, 10.0F, App.getInstance().mApplication);

        if(getIntent().getExtras()!=null){
            // With a non-null Bundle that lacks the key, getInt yields 0.
            viewModel.selectedIndex = getIntent().getExtras().getInt(KEY_GROUP_ID);
            Log.e(TAG, "group_name--->"+viewModel.selectedIndex);
        }
    }

    @Override
    public void initViewObservable() {
        Log.e(TAG, "initViewObservable--->");
        initView();
    }

    @Override
    public void onBackPressed() {
        // Back is handled here and not by super.onBackPressed, which would finish the screen
        // without RESULT_OK before the save prompt could be answered.
        if(!viewModel.showEditing.get()){
            finishThis();
        }else{
            toShowDialog();
        }
    }

    public void toShowDialog() {
        InputDialog2 dialog = new InputDialog2(this, 5, 0);
        dialog.setTitle(getResources().getString(R.string.edit_group_save_change));
        dialog.setOnlyCount(getResources().getString(R.string.save));
        dialog.setYesOnclickListener(null, text -> {
            mGroupEditAdapter.confirmDevice();
            dialog.dismiss();
            finishThis();
        });
        // Declining still returns RESULT_OK, but without calling confirmDevice, so the adapter's
        // pending changes are not saved.
        dialog.setNoOnclickListener(null, () -> {
            dialog.dismiss();
            finishThis();
        });
        dialog.show();
    }

    /**
     * Returns true when the device type supports groups; initView drops devices for which this is
     * false.
     */
    private boolean needToAddToGroup(int deviceType) {
        return DeviceConfigUtil.supportGroup(deviceType);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_edit_group;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
