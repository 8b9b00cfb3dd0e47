/*
 * Lists saved timelapse parameter sets for the host activity's device type and lets the user
 * apply, rename or delete them. initData loads the list from LightDataHelper by device type. For
 * type 35 it first moves matching type 15 records to type 22. initViewObservable binds the list to
 * a FavoriteListAdapter, whose item taps lead to invokeParam and whose more-button taps open an
 * options dialog. Rename and delete write the stored record, update its sync status, start a
 * silent sync and call reload, which refills the one shared list in place. Invoking may first send
 * a page switch command, then sends the invoke command after a delay and reports the id to an
 * optional callback.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.DL200FavoritesActivity;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import unnamed.DL200CommandUtils;
import unnamed.DeleteConfirmDialog2;
import unnamed.EffectOptionsDialog;
import unnamed.FavoriteListAdapter;
import unnamed.LightDataHelper;
import unnamed.RecyclerBindingBase;
import unnamed.RenameDialog;
import unnamed.TimelapseInfoDialog;
import unnamed.UserLightEffect;

public class DL200TimelapseFavoritesFragment extends PortraitBaseFragment<RecyclerBindingBase, BaseViewModel> {
    private static final String TAG = "DL200TimelapseFavorites";
    /**
     * One delete dialog instance serves the whole fragment; showDeleteDialog replaces its
     * positive-button listener before each show, so a confirm acts on the id passed in last.
     */
    private final DeleteConfirmDialog2 dl200DeleteFavoriteDialog = new DeleteConfirmDialog2();
    private RenameDialog mRenameDialog;
    private FavoriteListAdapter mAdapter;
    /**
     * Filled in initData by device type and shared by the adapter, both click listeners and
     * reload; it stays null for a device type other than 35, 41 or 93.
     */
    private List<UserLightEffect> mTimelapseParamList;
    private EffectOptionsDialog mFavoritesDialog;
    /**
     * Set in initData by casting the host activity, so the fragment must sit in a
     * DL200FavoritesActivity. Its deviceType picks which effect type is loaded, and its
     * currentPage and pageNumber decide whether invoking first sends a page switch.
     */
    DL200FavoritesActivity dl200FavoritesActivity;
    private TimelapseCallback onTimelapseInvokeCallback;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_er_timelapse_favorites;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        super.initData();
        dl200FavoritesActivity = (DL200FavoritesActivity) getActivity();
        int deviceType = dl200FavoritesActivity.deviceType;
        // Device type 35 reads type 22 effects and then also moves matching type 15 records into
        // type 22 before the list is shown.
        if (deviceType == 35){
            mTimelapseParamList = LightDataHelper.getAllEffects(22);
            //最先更改一次新的dl200延时的参数类型
            List<UserLightEffect> newTimelapseParamList = LightDataHelper.getAllEffects(15);
            boolean isChanged = false;
            for (UserLightEffect c : newTimelapseParamList) {
                String effectString = c.getEffectString();
                // A type 15 record moves only when its effect string holds both keys. Example:
                // with three type 15 records of which two match, both are retyped to 22, saved and
                // appended to the list, and a single sync follows.
                if (effectString.contains("effectCreateTime") && effectString.contains("runLength")) {
                    //是时间轴参数
                    //更改 对应的 type  变为22
                    c.setType(22);
                    // A record still in ADD status keeps it; any other moved record is marked EDIT
                    // before it is saved.
                    if (c.getRealStatus() != DataSyncStatus.ADD.getCode()){
                        c.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    c.update();
                    isChanged = true;
                    mTimelapseParamList.add(c);
                }
            }
            // One silent sync covers all moved records, and none runs when nothing matched.
            if (isChanged){
                DataSyncUtils.INSTANCE.syncEffectSilently();
            }
        }else if (deviceType == 41){
            mTimelapseParamList = LightDataHelper.getAllEffects(42);
        }else if (deviceType == 93){
            mTimelapseParamList = LightDataHelper.getAllEffects(47);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Builds the adapter once per view: when none exists yet, or when a recreated RecyclerView
        // has none attached.
        if (mAdapter == null || binding.recyclerView.getAdapter() == null) {
            mAdapter = new FavoriteListAdapter(mTimelapseParamList);
            binding.recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(mAdapter);
            // These listeners are set only when the adapter is created for a view. They read
            // mTimelapseParamList at click time, so reload() has to refill that same list rather
            // than replace it.
            mAdapter.setOnItemClickListener(position -> {
                // Returns before indexing by the clicked position when the list is null or empty.
                if (mTimelapseParamList == null || mTimelapseParamList.isEmpty()) {
                    return;
                }
                UserLightEffect timelapseParam = mTimelapseParamList.get(position);
                invokeParam(timelapseParam.getId());
            });
            mAdapter.setOnItemMoreClickListener(position -> {
                if (mTimelapseParamList == null || mTimelapseParamList.isEmpty()) {
                    return;
                }
                showFavoritesDialog(mTimelapseParamList.get(position));
            });
        }
    }

    /**
     * 调用某一个延时摄影参数
     */
    private void invokeParam(final int id) {
        Log.e(TAG, "invokeParam: 调用----");
        // When the activity's current page differs from its pageNumber, a switch command goes to
        // the device first.
        if (dl200FavoritesActivity.currentPage != dl200FavoritesActivity.pageNumber){
            //说明当前界面不在延时界面
            DL200CommandUtils.switchToTimelapse(App.getInstance().mDevice);
        }
        // The invoke command is sent 200 ms later on this thread's looper, whether or not a switch
        // was sent; the callback, if set, then gets the same id.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                DL200CommandUtils.timelapseInvoking(id,App.getInstance().mDevice);
                if (onTimelapseInvokeCallback != null){
                    onTimelapseInvokeCallback.timelapseCallback(id);
                }
            }
        },200);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void reload() {
        List<UserLightEffect> newFavoritesList = new ArrayList<>();
        int deviceType = dl200FavoritesActivity.deviceType;
        if (deviceType == 35){
            newFavoritesList = LightDataHelper.getAllEffects(22);
        }else if (deviceType == 41) {
            newFavoritesList = LightDataHelper.getAllEffects(42);
        }else if (deviceType == 93){
            newFavoritesList = LightDataHelper.getAllEffects(47);
        }
        // Clears and refills the existing list object instead of assigning a new one, then redraws
        // the whole adapter.
        mTimelapseParamList.clear();
        mTimelapseParamList.addAll(newFavoritesList);
        mAdapter.notifyDataSetChanged();
    }

    private void showFavoritesDialog(UserLightEffect timelapseParam) {
        // A new options dialog is built for each tap; its delete, invoke and rename actions come
        // back to this fragment with the effect id.
        mFavoritesDialog = new EffectOptionsDialog(getActivity(), timelapseParam);
        mFavoritesDialog.setOnDeleteListener(id -> showDeleteDialog(id));
        mFavoritesDialog.setOnInvokeListener(id -> invokeParam(id));
        mFavoritesDialog.setOnRenameListener(id -> showRenameDialog(id));
        mFavoritesDialog.show(getChildFragmentManager(), TimelapseInfoDialog.class.getSimpleName());
    }

    private void showRenameDialog(int id) {
        // The record is read by id when the dialog opens, and the confirm handler below writes to
        // that same object.
        UserLightEffect timelapseParam = LightDataHelper.getDL200Effect(id);
        mRenameDialog = new RenameDialog();
        mRenameDialog.setFirstName(timelapseParam.getCollectName());
        mRenameDialog.setOnRenameListener(() -> {
            String finalName = mRenameDialog.getFinalName();
            // An unchanged name writes nothing and starts no sync, but the dialog still closes and
            // the list still reloads. A new name is passed through getEffectUsefulName before it
            // is saved, and the status becomes EDIT unless it is still ADD.
            if (!finalName.equals(timelapseParam.getCollectName())) {
                timelapseParam.setCollectName(LightDataHelper.getEffectUsefulName(finalName));
                if (timelapseParam.getRealStatus() != DataSyncStatus.ADD.getCode()){
                    timelapseParam.setRealStatus(DataSyncStatus.EDIT.getCode());
                }
                timelapseParam.update();
                DataSyncUtils.INSTANCE.syncEffectSilently();
            }
            mRenameDialog.dismiss();
            reload();
        });
        mRenameDialog.show(getChildFragmentManager(), "RenameDialog");
    }

    private void showDeleteDialog(int id) {
        dl200DeleteFavoriteDialog.setOnPositiveButtonListener(() -> {
            // The record is looked up at confirm time. If it is gone, nothing is written or
            // synced, but reload still runs. A record in ADD status is removed outright; any other
            // is kept, marked DELETED and saved before the silent sync.
            UserLightEffect timelapseParam = LightDataHelper.getDL200Effect(id);
            if (timelapseParam != null){
                if (timelapseParam.getRealStatus() == DataSyncStatus.ADD.getCode()){
                    timelapseParam.delete();
                }else {
                    timelapseParam.setRealStatus(DataSyncStatus.DELETED.getCode());
                    timelapseParam.update();
                }
                DataSyncUtils.INSTANCE.syncEffectSilently();
            }
            reload();
        });
        dl200DeleteFavoriteDialog.show(getChildFragmentManager(), "DeleteDialog");
    }

    /**
     * Implemented by the host to learn which id was just invoked; it fires after the delayed
     * command is sent.
     */
    public interface TimelapseCallback{
        void timelapseCallback(int id);
    }

    /**
     * Holds a single callback and replaces any earlier one; null stops notification, since
     * invokeParam checks for it.
     */
    public void setOnTimelapseInvokeCallback(TimelapseCallback onTimelapseInvokeCallback) {
        this.onTimelapseInvokeCallback = onTimelapseInvokeCallback;
    }
}
