/*
 * Backs the group-mode picker, which lists the modes a light group can run in and tracks which one
 * is selected. getGroupId must be called first to load the group from LightDataHelper.
 * loadModeTipsData then builds the tip list, flags the group's current type and selects it.
 * selectMode changes the selection, and modifyGroupType writes a chosen type back to the group and
 * saves it.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.GroupModeTipsBean;

import com.blankj.utilcode.util.GsonUtils;
import unnamed.GroupEntity;
import unnamed.LightDataHelper;

public class GroupModeViewModel extends BaseViewModel {
    public ObservableField<GroupModeTipsBean> selectedTip = new ObservableField<>();


    private List<GroupModeTipsBean> tipsList;
    /**
     * Copied from the loaded group in loadModeTipsData and used as an index into tipsList.
     */
    public int groupType = 0;
    public GroupEntity group;
    public int groupId;

    public GroupModeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Stores the id, then loads and caches the group that the other methods read; the cached group
     * is null if the lookup finds nothing.
     */
    public GroupEntity getGroupId(int groupId) {
        this.groupId = groupId;
        group = LightDataHelper.getGroupByGroupId(groupId);
        return group;
    }

    /**
     * 加载下方提示列表数据
     */
    public List<GroupModeTipsBean> loadModeTipsData() {
        // Requires getGroupId to have loaded a group; otherwise this dereference throws
        // NullPointerException.
        groupType = group.getGroupType();
        // The list is reused and cleared, so repeated calls rebuild it rather than append to it.
        if (tipsList == null) {
            tipsList = new ArrayList<>();
        }
        if (tipsList.size() > 0) {
            tipsList.clear();
        }
        //新增类型之后，循环次数要改为要显示的模式数量
        int[] mTitles = new int[]{R.mipmap.icon_group_mode_unified_control, R.mipmap.icon_group_mode_streamer, R.mipmap.icon_group_mode_programming};
        int[] mContents = new int[]{R.mipmap.icon_group_mode_unified_control_big, R.mipmap.icon_group_mode_streamer_big, R.mipmap.icon_group_mode_programming};
        int[] cTitles = new int[]{R.string.group_mode_sync, R.string.group_mode_loop, R.string.group_mode_chase};

        int[] cContents = new int[]{R.string.group_mode_sync_content, R.string.group_mode_loop_content, R.string.group_mode_chase_content};
        int[] eTitles = new int[]{2131755926, 2131756357, 2131756355};
        // Only the first two entries of each array are turned into beans, so groupType must be 0
        // or 1 here; for any other value tipsList.get(groupType) below throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < 2; i++) {
            GroupModeTipsBean tipsBean;
            if (i == groupType) {
                tipsBean = new GroupModeTipsBean(i, mTitles[i], cTitles[i], cContents[i], mContents[i], eTitles[i], true);

            } else {
                tipsBean = new GroupModeTipsBean(i, mTitles[i], cTitles[i], cContents[i], mContents[i], eTitles[i], false);

            }
            tipsList.add(tipsBean);
        }
        selectedTip.set(tipsList.get(groupType));
        return tipsList;
    }

    /**
     * Updates and saves only the group entity and returns save's result; tipsList and selectedTip
     * keep their old values until loadModeTipsData runs again.
     */
    public boolean modifyGroupType(int newType) {
        group.setGroupType(newType);
        LogUtils.e(GsonUtils.toJson(group));
        return group.save();
    }

    /**
     * 绑定适配器,此方法用于databinding显示图片，因为默认的适配器没有这个方法，所以我们自己写个
     */
    @BindingAdapter("android:src")
    public static void setSrc(ImageView imageview, int id) {
        imageview.setImageResource(id);
    }

    /**
     * Reads the selection rather than the stored group, so it reflects selectMode before anything
     * is saved; it throws NullPointerException if no tip has been selected yet.
     */
    public int getSelectGroupType() {
        return selectedTip.get().getGraoupType();
    }

    /**
     * position indexes tipsList directly and must be within the list that loadModeTipsData built.
     */
    public void selectMode(int position) {
        selectedTip.set(tipsList.get(position));
    }
}
