/*
 * Lists the saved realtime params for one track and lets the user invoke, rename or delete them.
 * Tapping a row broadcasts ACTION_INVOKE_PARAM with the param's name. The row's more button opens
 * a dialog whose actions run on currentParam. Delete and rename also update the UserLightEffect
 * stored under the same name, set its sync status and start a silent sync, then reload the list
 * from the track.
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

import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.entity.ERTrack;
import soldafen.nginx.annularlight.entity.RealtimeParam;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import unnamed.BaseListBinding;
import unnamed.CommonDialog;
import unnamed.EffectTable;
import unnamed.FavoritesDialog;
import unnamed.InvokeListener;
import unnamed.LightDataHelper;
import unnamed.RealtimeNames;
import unnamed.RealtimeParamAdapter;
import unnamed.RenameDialog;
import com.blankj.utilcode.util.StringUtils;
import unnamed.UserLightEffect;

public class ERRealtimeFavoritesFragment extends PortraitBaseFragment<BaseListBinding, BaseViewModel> {
    private RealtimeParamAdapter mAdapter;
    private List<RealtimeParam> mRealtimeParamList;
    private final FavoritesDialog mFavoritesDialog = new FavoritesDialog();
    private final CommonDialog mCupertinoDialog = new CommonDialog();
    private InvokeListener onInvokeListener;
    private final RenameDialog mRenameDialog = new RenameDialog();

    private RealtimeParam currentParam;

    /**
     * The list is read in initData, so setTrack only affects what is shown if called before that.
     */
    private ERTrack mTrack = ERTrack.LENGTH_80;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493151;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        super.initData();

        // This list instance is kept for the fragment's life; reload refills it rather than
        // replacing it.
        mRealtimeParamList = RealtimeNames.getRealtimeParamCollectionByTrack(mTrack);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // The adapter and its listeners are set up only on the first call.
        if (mAdapter == null) {
            mAdapter = new RealtimeParamAdapter(mRealtimeParamList);

            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(position -> {
                if (mRealtimeParamList == null || mRealtimeParamList.isEmpty()) {
                    return null;
                }

                // Kept in a field because the dialogs opened later act on it.
                currentParam = mRealtimeParamList.get(position);

                invokeParam();

                return null;
            });

            mAdapter.setOnItemMoreClickListener(position -> {
                if (mRealtimeParamList == null || mRealtimeParamList.isEmpty()) {
                    return null;
                }

                currentParam = mRealtimeParamList.get(position);

                showFavoritesDialog(currentParam);

                return null;
            });
        }
    }

    public void setOnInvokeListener(InvokeListener listener) {
        onInvokeListener = listener;
    }

    public void setTrack(ERTrack track) {
        mTrack = track;
    }

    private void invokeParam() {
        Intent intent = new Intent();
        intent.setAction("ACTION_INVOKE_PARAM");
        // Only the param's name travels in the broadcast.
        intent.putExtra("param_name", currentParam.getName());
        requireContext().sendBroadcast(intent);
    }

    private void showDeleteDialog() {
        mCupertinoDialog.setTitle(2131755415);
        mCupertinoDialog.setTitleTextColor(getResources().getColor(2131100505));
        mCupertinoDialog.setMessageText(2131755605);
        // The negative button is the delete action. An effect still marked ADD is removed
        // outright; any other effect stays in the table marked DELETED for the sync.
        mCupertinoDialog.setOnNegativeButtonListener(2131755415, getResources().getColor(2131100505), () -> {
            UserLightEffect effect = LightDataHelper.getEffectByName(currentParam.getName());
            if (effect != null) {
                if (effect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                    effect.delete();
                } else {
                    effect.setRealStatus(DataSyncStatus.DELETED.getCode());
                    effect.update();
                }

                DataSyncUtils.INSTANCE.syncEffectSilently();
            }

            // The param is deleted even when no effect matched its name.
            currentParam.delete();
            reload();
        });
        mCupertinoDialog.setOnPositiveButtonListener(2131755196, null);
        mCupertinoDialog.show(getChildFragmentManager(), "DeleteDialog");
    }

    @SuppressLint("NotifyDataSetChanged")
    private void reload() {
        List<RealtimeParam> realtimeParams = RealtimeNames.getRealtimeParamCollectionByTrack(mTrack);
        // Refilled in place, then every row is redrawn.
        mRealtimeParamList.clear();
        mRealtimeParamList.addAll(realtimeParams);
        mAdapter.notifyDataSetChanged();
    }

    private void showFavoritesDialog(RealtimeParam param) {
        // The same dialog instance is reused, so its param and listeners are set again each time.
        mFavoritesDialog.setRealtimeParam(param);
        mFavoritesDialog.setOnDeleteListener(() -> showDeleteDialog());
        mFavoritesDialog.setOnInvokeListener(() -> invokeParam());
        mFavoritesDialog.setOnRenameListener(() -> showRenameDialog());
        mFavoritesDialog.show(getChildFragmentManager(), FavoritesDialog.class.getSimpleName());
    }

    private void showRenameDialog() {
        mRenameDialog.setFirstName(currentParam.getName());
        mRenameDialog.setOnRenameListener(() -> {
            String finalName = mRenameDialog.getFinalName();
            // Nothing is written when the name is unchanged. The stored name is whatever
            // getEffectUsefulName returns for the typed one.
            if (!StringUtils.equals(finalName, mRenameDialog.getFirstName())) {
                String actualName = LightDataHelper.getEffectUsefulName(finalName);

                // Looked up by the param's current, old name, before it is changed.
                UserLightEffect effect = SQLite.select()
                        .from(UserLightEffect.class)
                        .where(EffectTable.collectName.eq(currentParam.getName()))
                        .querySingle();
                if (effect != null) {
                    currentParam.setName(actualName);

                    effect.setCollectName(actualName);
                    // An effect still marked ADD keeps that status; any other becomes EDIT.
                    if (effect.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                        effect.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    effect.update();

                    DataSyncUtils.INSTANCE.syncEffectSilently();
                }
            }

            // Runs whether or not a rename happened.
            mRenameDialog.dismiss();
            reload();
        });
        mRenameDialog.show(getChildFragmentManager(), "RenameDialog");
    }
}
