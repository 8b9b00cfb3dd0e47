/*
 * Lists saved realtime effects for the host's device type and lets the user invoke, rename or
 * delete them. initData maps the host DL200FavoritesActivity's deviceType to an effect type: 35 to
 * 21, 41 to 41, 93 to 46. For type 35 it also moves qualifying type-14 effects into type 21,
 * updates their sync status and starts a silent sync. The adapter holds the same list object that
 * reload clears and refills, so changes show without a new adapter. Row clicks invoke an effect.
 * The more button opens an options dialog whose delete, invoke and rename actions write the local
 * store, sync and reload.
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
import soldafen.nginx.annularlight.activity.DL200FavoritesActivity;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import unnamed.BaseListBinding;
import unnamed.DeleteConfirmDialog2;
import unnamed.DL200CommandUtils;
import unnamed.EffectOptionsDialog;
import unnamed.FavoriteListAdapter;
import unnamed.FavoritesDialog;
import unnamed.LightDataHelper;
import unnamed.RenameDialog;
import unnamed.UserLightEffect;

public class DL200RealtimeFavoritesFragment extends PortraitBaseFragment<BaseListBinding, BaseViewModel> {

    private static final String TAG = "DL200RealtimeFavoritesF";

    /**
     * Shared by reference with the adapter; reload changes it in place and never reassigns it.
     */
    private List<UserLightEffect> mRealtimeParamList;
    private FavoriteListAdapter mAdapter;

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

        // The host must be a DL200FavoritesActivity, or this cast throws. The reference is kept
        // for invokeParam and reload.
        dl200FavoritesActivity = (DL200FavoritesActivity) getActivity();
        if (dl200FavoritesActivity.deviceType == 35) {
            mRealtimeParamList = LightDataHelper.getAllEffects(21);

            // 导入其它类型的到实时收藏
            boolean syn = false;
            // A type-14 effect moves only when its effect string contains both markers. Each moved
            // effect is retyped to 21, saved and appended, so later type-21 loads include it.
            List<UserLightEffect> effects = LightDataHelper.getAllEffects(14);
            for (UserLightEffect e : effects) {
                String effectString = e.getEffectString();
                if (!effectString.contains("effectCreateTime") || !effectString.contains("runLength")) {
                    continue;
                }
                syn = true;
                e.setType(21);
                // An effect with status ADD keeps it. Any other status becomes EDIT, so the sync
                // sends the retyped record as a change.
                if (e.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                    // 不变
                } else {
                    e.setRealStatus(DataSyncStatus.EDIT.getCode());
                }
                e.update();
                mRealtimeParamList.add(e);
            }
            // One sync after the loop covers every moved effect, and none runs when nothing moved.
            if (syn) {
                DataSyncUtils.INSTANCE.syncEffectSilently();
            }
        } else if (dl200FavoritesActivity.deviceType == 41) {
            mRealtimeParamList = LightDataHelper.getAllEffects(41);
        } else if (dl200FavoritesActivity.deviceType == 93) {
            mRealtimeParamList = LightDataHelper.getAllEffects(46);
        }

        Log.e(TAG, "initData: mRealtimeParamList-->" + mRealtimeParamList.size());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // The adapter is built once per view, so repeat calls on the same view do not stack
        // listeners or replace the list reference that reload mutates.
        if (mAdapter == null || binding.recyclerView.getAdapter() == null) {
            mAdapter = new FavoriteListAdapter(mRealtimeParamList);
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(mAdapter);

            // Both listeners read mRealtimeParamList at click time, so they see reloaded contents.
            // The empty check drops clicks that arrive while the list is empty.
            mAdapter.setOnItemClickListener(position -> {
                if (mRealtimeParamList == null || mRealtimeParamList.isEmpty()) {
                    return;
                }
                int id = mRealtimeParamList.get(position).getId();
                invokeParam(id);
            });

            mAdapter.setOnItemMoreClickListener(poisiton -> {
                if (mRealtimeParamList == null || mRealtimeParamList.isEmpty()) {
                    return;
                }
                showFavoritesDialog(mRealtimeParamList.get(poisiton));
            });
        }
    }

    DL200FavoritesActivity dl200FavoritesActivity;
    private void invokeParam(int effectId) {
        // 返回到实时模式
        if (dl200FavoritesActivity.currentPage != dl200FavoritesActivity.pageNumber) {
            // The switch command is sent only when the host's currentPage differs from pageNumber.
            DL200CommandUtils.switchToRealTime(App.getInstance().mDevice);
        }

        // myLooper is the calling thread's looper, the main thread when called from a click or
        // dialog listener. The invoke waits 200 ms whether or not a switch was sent.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                DL200CommandUtils.realTimeEffectInvoking(effectId, App.getInstance().mDevice);
                if (onRealtimeInvokeCallback != null) {
                    onRealtimeInvokeCallback.realtimeCallback(effectId);
                }
            }
        }, 200);

    }

    /**
     * One dialog instance serves every deletion. Each call replaces the positive listener, so it
     * captures the latest id.
     */
    private final DeleteConfirmDialog2 dl200DeleteFavoriteDialog = new DeleteConfirmDialog2();
    private void showDeleteDialog(int payload) {
        dl200DeleteFavoriteDialog.setOnPositiveButtonListener(() -> {
            UserLightEffect effect = LightDataHelper.getDL200Effect(payload);
            if (effect != null) {
                // An effect with status ADD is deleted outright. Any other is kept with status
                // DELETED for the sync to pick up.
                if (effect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                    effect.delete();
                } else {
                    effect.setRealStatus(DataSyncStatus.DELETED.getCode());
                    effect.update();
                }

                DataSyncUtils.INSTANCE.syncEffectSilently();
            }

            // The list reloads even when no effect was found for the id.
            reload();
        });
        dl200DeleteFavoriteDialog.show(getChildFragmentManager(), "DeleteDialog");
    }

    private RenameDialog mRenameDialog;
    private void showRenameDialog(int id) {
        UserLightEffect effect = LightDataHelper.getDL200Effect(id);
        mRenameDialog = new RenameDialog();
        mRenameDialog.setFirstName(effect.getCollectName());
        mRenameDialog.setOnRenameListener(() -> {
            String newName = mRenameDialog.getFinalName();
            // With an unchanged name nothing is written or synced, but the dialog still closes and
            // the list reloads. A new name passes through getEffectUsefulName first, so the stored
            // name can differ from what was typed. ADD status is kept, and other statuses become
            // EDIT.
            if (!newName.equals(effect.getCollectName())) {
                effect.setCollectName(LightDataHelper.getEffectUsefulName(newName));
                if (effect.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                    effect.setRealStatus(DataSyncStatus.EDIT.getCode());
                }

                effect.update();

                DataSyncUtils.INSTANCE.syncEffectSilently();
            }
            mRenameDialog.dismiss();
            reload();
        });
        mRenameDialog.show(getChildFragmentManager(), "RenameDialog");
    }

    private EffectOptionsDialog mFavoritesDialog;
    private void showFavoritesDialog(UserLightEffect effect) {
        // A new dialog is built for each effect. Its callbacks pass ids into the same methods that
        // row clicks use.
        mFavoritesDialog = new EffectOptionsDialog(getActivity(), effect);
        mFavoritesDialog.setOnDeleteListener(this::showDeleteDialog);
        mFavoritesDialog.setOnInvokeListener(this::invokeParam);
        mFavoritesDialog.setOnRenameListener(this::showRenameDialog);
        mFavoritesDialog.show(getChildFragmentManager(), FavoritesDialog.class.getSimpleName());
    }

    @SuppressLint("NotifyDataSetChanged")
    private void reload() {
        // The deviceType mapping must match initData. Any other deviceType leaves the list empty,
        // so the shown list is cleared.
        List<UserLightEffect> list = new ArrayList<>();
        if (dl200FavoritesActivity.deviceType == 35) {
            list = LightDataHelper.getAllEffects(21);
        } else if (dl200FavoritesActivity.deviceType == 41) {
            list = LightDataHelper.getAllEffects(41);
        } else if (dl200FavoritesActivity.deviceType == 93) {
            list = LightDataHelper.getAllEffects(46);
        }

        // clear and addAll keep the adapter's list reference, and notifyDataSetChanged redraws
        // every row.
        mRealtimeParamList.clear();
        mRealtimeParamList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Optional. invokeParam checks it for null only when the delayed task runs, so a callback set
     * within those 200 ms is still called.
     */
    private RealtimeInvokeCallback onRealtimeInvokeCallback;
    public void setOnInvokeCallback(RealtimeInvokeCallback onRealtimeInvokeCallback) {
        this.onRealtimeInvokeCallback = onRealtimeInvokeCallback;
    }
    /**
     * Receives the effect id right after the invoke command is sent.
     */
    public interface RealtimeInvokeCallback {
        void realtimeCallback(int id);
    }
}
