/*
 * Shows the saved timelapse parameter presets for one track in a list and lets the user apply,
 * rename or delete them. Tapping a row applies that preset by broadcasting its name. Its "more"
 * button opens an info dialog whose delete, apply and rename actions all act on `currentParam`, so
 * a click handler must set that field before the dialog opens. Delete and rename also update the
 * matching stored light effect's sync status, start a silent sync and reload the list.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.entity.ERTrack;
import soldafen.nginx.annularlight.entity.TimelapseParam;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import unnamed.EffectTable;
import unnamed.LightDataHelper;
import unnamed.RealtimeNames;
import unnamed.RecyclerBindingBase;
import unnamed.RenameDialog;
import com.blankj.utilcode.util.StringUtils;
import unnamed.TimelapseInfoDialog;
import unnamed.TimelapseParamAdapter;
import unnamed.UserLightEffect;
import unnamed.CommonDialog;

public class ERTimelapseFavoritesFragment extends PortraitBaseFragment<RecyclerBindingBase, BaseViewModel> {

    /**
     * The three dialogs are created once and reused; their listeners are set again each time
     * before `show`.
     */
    private final TimelapseInfoDialog mFavoritesDialog = new TimelapseInfoDialog();
    private final CommonDialog mCupertinoDialog = new CommonDialog();
    private final RenameDialog mRenameDialog = new RenameDialog();

    private TimelapseParamAdapter mAdapter;
    /**
     * The adapter holds this same list object, so `reload` must clear and refill it in place;
     * assigning a new list would leave the adapter showing stale rows.
     */
    private List<TimelapseParam> mTimelapseParamList;

    /**
     * Null until a row is clicked; every dialog callback reads it, so those callbacks rely on a
     * click having set it first.
     */
    private TimelapseParam currentParam;
    // track
    private ERTrack mTrack = ERTrack.LENGTH_80;

    /**
     * Receivers identify the preset only by the `param_name` string extra, so renaming changes
     * what later broadcasts carry.
     */
    private void invokeParam() {
        Intent intent = new Intent();
        intent.setAction("ACTION_INVOKE_PARAM");
        intent.putExtra("param_name", currentParam.getName());
        requireContext().sendBroadcast(intent);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void reload() {
        // Fetches a fresh collection for the current `mTrack` on each call.
        List<TimelapseParam> temp = RealtimeNames.getTimelapseParamCollectionByTrack(mTrack);
        mTimelapseParamList.clear();
        mTimelapseParamList.addAll(temp);
        mAdapter.notifyDataSetChanged();
    }

    // Delete
    private void showDeleteDialog() {
        mCupertinoDialog.setTitle(R.string.Delete);
        mCupertinoDialog.setTitleTextColor(getResources().getColor(R.color.blue));
        mCupertinoDialog.setMessageText(R.string.sure_delete);
        mCupertinoDialog.setOnNegativeButtonListener(R.string.Delete, getResources().getColor(R.color.blue), () -> {
            UserLightEffect userLightEffect = LightDataHelper.getEffectByName(currentParam.getName());
            if (userLightEffect != null) {
                // A record still in ADD status was never synced, so it is removed locally; any
                // other record is kept and marked DELETED so the sync can carry the removal. The
                // preset itself is deleted even if no matching effect is found.
                if (userLightEffect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                    userLightEffect.delete();
                } else {
                    userLightEffect.setRealStatus(DataSyncStatus.DELETED.getCode());
                    userLightEffect.update();
                }
                DataSyncUtils.instance.syncEffectSilently();
            }
            currentParam.delete();
            reload();
        });
        // The Cancel label sits on the positive button and has no listener attached.
        mCupertinoDialog.setOnPositiveButtonListener(R.string.Cancel, null);
        mCupertinoDialog.show(getChildFragmentManager(), "DeleteDialog");
    }

    // Favorites Actions
    private void showFavoritesDialog(TimelapseParam listItem) {
        mFavoritesDialog.setTimelapseParam(listItem);
        mFavoritesDialog.setOnDeleteListener(this::showDeleteDialog);
        mFavoritesDialog.setOnInvokeListener(this::invokeParam);
        mFavoritesDialog.setOnRenameListener(this::showRenameDialog);
        mFavoritesDialog.show(getChildFragmentManager(), TimelapseInfoDialog.class.getSimpleName());
    }

    // Rename
    private void showRenameDialog() {
        mRenameDialog.setFirstName(currentParam.getName());
        mRenameDialog.setOnRenameListener(() -> {
            String finalName = mRenameDialog.getFinalName();
            // Nothing is written when the name is unchanged; the dialog is still dismissed and the
            // list reloaded.
            if (!StringUtils.equals(finalName, mRenameDialog.getFirstName())) {
                finalName = LightDataHelper.getEffectUsefulName(finalName);
                // The lookup uses the old name, so it must run before `currentParam.setName`
                // changes it.
                UserLightEffect result = SQLite.select().from(UserLightEffect.class)
                        .where(EffectTable.NAME.eq(currentParam.getName()))
                        .querySingle();
                if (result != null) {
                    currentParam.setName(finalName);
                    result.setCollectName(finalName);
                    // ADD stays ADD because the record was never synced; anything else becomes
                    // EDIT so the rename is sent by the next sync.
                    if (result.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                        result.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    result.update();
                    DataSyncUtils.instance.syncEffectSilently();
                }
            }
            mRenameDialog.dismiss();
            reload();
        });
        mRenameDialog.show(getChildFragmentManager(), "RenameDialog");
    }

    @Override
    public void initData() {
        super.initData();
        // The list is built for whatever `mTrack` holds at this point, so `setTrack` must be
        // called before this method to choose the track.
        mTimelapseParamList = RealtimeNames.getTimelapseParamCollectionByTrack(mTrack);
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_er_timelapse_favorites;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Builds the adapter and listeners only once, even if this method runs again.
        if (mAdapter == null) {
            mAdapter = new TimelapseParamAdapter(mTimelapseParamList);
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(param -> {
                // Both handlers check that the list is not empty before indexing it. They return
                // null because the listener type expects a return value.
                if (mTimelapseParamList != null && !mTimelapseParamList.isEmpty()) {
                    currentParam = mTimelapseParamList.get(param);
                    invokeParam();
                }
                return null;
            });
            mAdapter.setOnItemMoreClickListener(param -> {
                if (mTimelapseParamList != null && !mTimelapseParamList.isEmpty()) {
                    currentParam = mTimelapseParamList.get(param);
                    showFavoritesDialog(currentParam);
                }
                return null;
            });
        }
    }

    /**
     * Only stores the track; the list changes only on the next `initData` or `reload`.
     */
    public void setTrack(ERTrack mTrack) {
        this.mTrack = mTrack;
    }
}
