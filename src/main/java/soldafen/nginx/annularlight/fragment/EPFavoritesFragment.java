/*
 * Shows a lazily loaded list of stored light effects (adjust mode) or favorites, filtered by the
 * device MAC and group passed in the arguments, and lets the user apply, toggle, rename, delete or
 * reorder them. Data flows from viewModel.getAllFavoritesData into dataUserCctLight and on to
 * DiyFavoritesAdapter. A main-thread handler queues UPDATE_DATA reloads on each resume and after
 * each dialog confirm, and queues UPDATE_UI rebuilds while no adapter exists yet. A tap sends the
 * effect over BLE. In adjust mode it instead asks for a unit mode, posts the effect on RxBus and
 * backs out of the parent's activity. Bulk selection calls come from the parent FavoriteFragment
 * and share its CHECK_ID_ARRAY.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchWidget;
import soldafen.nginx.annularlight.utils.SelectUnitModeDialog;
import soldafen.nginx.annularlight.viewmodel.EffectPickerFavoritesViewModel;

import unnamed.AppManager;
import unnamed.BleDeviceControl;
import unnamed.DeviceConfigUtil;
import unnamed.EPFavoritesBinding;
import unnamed.DiyFavoritesAdapter;
import unnamed.InputDialog2;
import unnamed.LightDataHelper;
import com.lxj.xpopup.XPopup;
import unnamed.RxBus;
import com.blankj.utilcode.util.StringUtils;
import unnamed.UserLightEffect;
import unnamed.UserLightFavorites;

public class EPFavoritesFragment extends LazyLoadingFragment<EPFavoritesBinding, EffectPickerFavoritesViewModel> {
    /**
     * Handler message codes: UPDATE_UI rebuilds the list view through initView, and UPDATE_DATA
     * reloads the data.
     */
    private static final int UPDATE_UI = 10000;
    private static final int UPDATE_DATA = 10001;
    private DiyFavoritesAdapter mAdapter = null;
    /**
     * Records currently shown. The list starts empty, so the first initView shows the empty view.
     * updateData later replaces the reference with the view model's result, which may be null.
     */
    private List<UserLightEffect> dataUserCctLight = new ArrayList<>();
    /**
     * Read from the arguments: true lists saved effects and false lists favorites. It also picks
     * which table edits and deletes go to, and whether a tap asks for a unit mode.
     */
    private boolean isAdjust = false;
    private boolean isSupportDecimalBrightness = false;
    private String deviceMac = null;
    /**
     * Group id from the arguments, -1 when absent; it is passed to the view model query and to the
     * touch menu.
     */
    private int groupId = -1;
    /**
     * Choice mode set by the parent and kept here, so an adapter built later starts in the same
     * mode.
     */
    private boolean mChoiceMode = false;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_effect_picker_favorites;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments the defaults stay: not adjust mode, no MAC, group -1 and no decimal
        // brightness.
        if (getArguments() != null) {
            isAdjust = getArguments().getBoolean("key_adjust");
            deviceMac = getArguments().getString("key_device_mac");
            groupId = getArguments().getInt("key_group_id", -1);
            isSupportDecimalBrightness = getArguments().getBoolean("key_support_decimal_brightness", false);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        initView();
        // Each refresh signal from the view model reloads the list.
        viewModel.refreshSignal.observe(this, w -> {
            LogUtils.e("更新数据");
            updateData();
        });
    }

    private void initView() {
        // The adapter is created only for a non-empty list. With an empty one, mAdapter stays null
        // and each later updateData posts UPDATE_UI to try again.
        if (dataUserCctLight != null && dataUserCctLight.size() > 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            mAdapter = new DiyFavoritesAdapter(getContext(), dataUserCctLight);
            mAdapter.setChoiceMode(mChoiceMode);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.recyclerView.setLayoutManager(manager);
            binding.recyclerView.setAdapter(mAdapter);
            mAdapter.setDataList(dataUserCctLight);
            // The listeners index dataUserCctLight at click time; because updateData reassigns
            // that field, they read the most recently loaded list.
            mAdapter.setOnItemClickListener(new DiyFavoritesAdapter.OnItemClickListener() {
                @Override
                public void onOnItemClick(RelativeLayout imageView, int position) {
                    itemOnclick(dataUserCctLight.get(position));
                }

                @Override
                public void onMenuClick(ImageView imageView, int position) {
                    menuOnclick(dataUserCctLight.get(position));
                }

                @Override
                public void onRenameClick(int position) {
                    // Rename uses dialog layout 0 with action 2.
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, dataUserCctLight.get(position));
                }
            });
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }

    }

    private void itemOnclick(UserLightEffect effect) {
        // Taps count only between onFragmentResume and onFragmentPause.
        if (isShowVisible) {
            if (!isAdjust) {
                // Outside adjust mode the effect goes straight to the light over BLE.
                BleDeviceControl.getInstance().sendLightData(effect, null);
            } else {
                SelectUnitModeDialog dialog = new SelectUnitModeDialog(getContext(), DeviceConfigUtil.supportHSI(deviceMac));
                dialog.setTitle(getString(R.string.device_supports));
                dialog.setOnClickListener(new SelectUnitModeDialog.OnModeSelectListener() {
                    @Override
                    public void clickConfirm(int index) {
                        // Index 2 turns DeviceConfigUtil.enabled off, and index 1 or any other
                        // value turns it on. The effect is then posted on RxBus and the parent
                        // FavoriteFragment's activity goes back, so this path needs that parent.
                        if (index == 1) {
                            DeviceConfigUtil.enabled = true;
                        } else if (index == 2) {
                            DeviceConfigUtil.enabled = false;
                        } else {
                            DeviceConfigUtil.enabled = true;
                        }
                        RxBus.getDefault().post(effect);
                        ((FavoriteFragment) getParentFragment()).getActivity().onBackPressed();
                    }

                    @Override
                    public void clickCancel() {
                    }
                });

                new XPopup.Builder(getContext()).autoOpenSoftInput(Boolean.TRUE).
                        asCustom(dialog)
                        .show();
            }

        }
    }

    private void menuOnclick(UserLightEffect c) {
        // A fresh menu is built for each tap, and init runs when the menu reports that it is not
        // initialised.
        FavoriteTouchMenu menu = new FavoriteTouchMenu();
        if (!menu.isInit()) {
            menu.init(c, isAdjust,AppManager.getAppManager().currentActivity(), isSupportDecimalBrightness, groupId,false, false);
        }
        menu.registerView(new FavoriteTouchWidget.OnSelectListener() {
            @Override
            public void onSelect(int index) {
                // Menu index 0 opens the delete confirmation (layout 1, action 0). Index 1 sets
                // the light to the opposite of isLight() and leaves the menu open. Index 2 opens
                // rename (layout 0, action 2). Index 3 applies the effect, in adjust mode only.
                // Other indices do nothing.
                if (index == 0) {
                    menu.hide();
                    toShowDialogConnctStation(1, 0, isAdjust, mUiHandler, c);
                } else if (index == 1) {
                    BleDeviceControl.getInstance().setSwitchChange(!c.isLight(), c);
                } else if (index == 2) {
                    menu.hide();
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, c);
                } else if (index == 3) {
                    if (!isAdjust) {
                        return;
                    }

                    menu.hide();
                    final SelectUnitModeDialog dialog = new SelectUnitModeDialog(getContext(), DeviceConfigUtil.supportHSI(deviceMac));
                    dialog.setTitle(getString(R.string.device_supports));
                    dialog.setOnClickListener(new SelectUnitModeDialog.OnModeSelectListener() {
                        @Override
                        public void clickConfirm(int index) {
                            // Same mode handling as a tap in adjust mode, but this path runs
                            // without the isShowVisible check.
                            if (index == 1) {
                                DeviceConfigUtil.enabled = true;
                            } else if (index == 2) {
                                DeviceConfigUtil.enabled = false;
                            } else {
                                DeviceConfigUtil.enabled = true;
                            }
                            RxBus.getDefault().post(c);
                            ((FavoriteFragment) getParentFragment()).getActivity().onBackPressed();
                        }

                        @Override
                        public void clickCancel() {
                        }
                    });
                    new XPopup.Builder(getContext()).
                            autoOpenSoftInput(Boolean.TRUE).
                            asCustom(dialog)
                            .show();
                }
            }

            @Override
            public void hide() {
                menu.hide();
            }
        });
    }

    public void checkAll() {
        if (mAdapter != null) {
            mAdapter.checkAll();
        }
    }

    public void uncheckAll() {
        if (mAdapter != null) {
            mAdapter.uncheckAll();
        }
    }

    public void deleteSelection() {
        if (mAdapter != null) {
            // Ids come from the adapter's selection. Effects or favorites are deleted according to
            // isAdjust, then their check flags are cleared. Example: with 5 rows loaded, deleting
            // all 5 also posts TagCloseChoiceModeEvent, while deleting 3 does not. The list itself
            // is not reloaded here.
            List<Integer> removeIdList = mAdapter.getSelectionIdList();
            if (isAdjust) {
                LightDataHelper.deleteEffect(removeIdList);
            } else {
                LightDataHelper.deleteFavorites(removeIdList);
            }
            removeSelectedIdWhenFinish(removeIdList);
            if (removeIdList.size() == dataUserCctLight.size()) {
                BusUtils.post("TagCloseChoiceModeEvent");
            }
        }
    }

    public void putSelectionTop() {
        if (mAdapter != null) {
            // Moves the selected ids to the top in the table chosen by isAdjust, then clears their
            // check flags; no reload happens here.
            List<Integer> selectedIdList = mAdapter.getSelectionIdList();
            if (isAdjust) {
                LightDataHelper.putEffectSelectionTop(selectedIdList);
            } else {
                LightDataHelper.putFavoritesSelectionTop(selectedIdList);
            }
            removeSelectedIdWhenFinish(selectedIdList);
        }
    }

    /**
     * Sets each id's entry in the shared FavoriteFragment.CHECK_ID_ARRAY to false instead of
     * removing it.
     */
    private void removeSelectedIdWhenFinish(List<Integer> selectedIdList) {
        for (Integer id : selectedIdList) {
            FavoriteFragment.CHECK_ID_ARRAY.put(id, false);
        }
    }

    /**
     * Bound to the main looper, so list and view updates run on the UI thread. It is also handed
     * to dialogs, which post UPDATE_DATA after a confirm.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_UI:
                    updateUi();
                    break;
                case UPDATE_DATA:
                    updateData();
                default:
                    break;
            }
        }
    };

    /**
     * 更新数据
     */
    private void updateData() {
        // Reloads through the view model using the mode, MAC and group. With an adapter, the new
        // list is handed over and the empty view is toggled; a null or empty result shows the
        // empty view.
        List<UserLightEffect> newFavoritesList = viewModel.getAllFavoritesData(isAdjust, deviceMac, groupId);
        dataUserCctLight = newFavoritesList;
        if (mAdapter != null) {
            mAdapter.setDataList(dataUserCctLight);
            if (dataUserCctLight == null || dataUserCctLight.isEmpty()) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
            }
        } else {
            // Without an adapter, UPDATE_UI is posted so that initView runs in a later message and
            // can build one from the new list. Trace: the first resume posts UPDATE_DATA,
            // updateData finds mAdapter null and posts UPDATE_UI, and initView builds the adapter
            // if rows exist.
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    public void refreshChoiceUI() {
        // Passes the call on only while choice mode is on and an adapter exists.
        if (mAdapter != null && mChoiceMode) {
            mAdapter.refreshChoiceUI();
        }
    }

    public void setChoiceMode(boolean mChoiceMode) {
        this.mChoiceMode = mChoiceMode;
        if (mAdapter != null) {
            mAdapter.setChoiceMode(mChoiceMode);
        }
    }

    private void updateUi() {
        initView();
    }

    /**
     * True only between onFragmentResume and onFragmentPause; itemOnclick ignores taps at other
     * times.
     */
    private boolean isShowVisible;

    @Override
    protected void onFragmentResume() {
        // Every resume marks the fragment visible and queues a data reload.
        isShowVisible = true;
        mUiHandler.sendEmptyMessage(UPDATE_DATA);
    }

    @Override
    protected void onFragmentPause() {
        isShowVisible = false;
    }

    /**
     * dialogType picks the InputDialog2 layout. action is 0 for delete, with its confirmation
     * texts, and 2 for rename. The yes handler writes only for action 0 or 2.
     */
    public void toShowDialogConnctStation(
            int dialogType,
            int action,
            boolean isAdjust,
            Handler mHandler,
            UserLightEffect c) {
        // InputDialog2 is built with the given layout type; titles and texts are set only for
        // actions 2 and 0.
        InputDialog2 dialog2 = new InputDialog2(getContext(), dialogType, 0);
        if (action == 2) {
            dialog2.setTitle(getResources().getString(R.string.rename));
            dialog2.setEditText(c.getCollectName());
        } else if (action == 0) {
            dialog2.setCount(getResources().getString(R.string.msg_sure_delete_param));
            dialog2.setYex(getResources().getString(R.string.msg_delete));
        }


        dialog2.setYesOnclickListener(null, new InputDialog2.YesClickListener() {
            @Override
            public void onYesClick(String editText) {

                // The isAdjust parameter, not the field, picks the table: effects when true,
                // favorites when false. The record is re-read by id at confirm time.
                if (isAdjust) {
                    final UserLightEffect userLightEffectServerResponse = LightDataHelper.getUserLightEffectById(c.getId());
                    if (action == 0) {
                        // Delete: a record in ADD status is removed, and any other is kept and
                        // marked DELETED.
                        if (userLightEffectServerResponse.getRealStatus() == DataSyncStatus.ADD.getCode()){
                            userLightEffectServerResponse.delete();
                        }else {
                            userLightEffectServerResponse.setRealStatus(DataSyncStatus.DELETED.getCode());
                            userLightEffectServerResponse.update();
                        }
                    } else if (action == 2) {
                        // Rename: StringUtils.equals accepts null, and an unchanged name writes
                        // nothing. A new name goes through getEffectUsefulName, and the status
                        // becomes EDIT unless it is still ADD.
                        if (!StringUtils.equals(editText, userLightEffectServerResponse.getCollectName())) {
                            userLightEffectServerResponse.setCollectName(LightDataHelper.getEffectUsefulName(editText));
                            if (userLightEffectServerResponse.getRealStatus() != DataSyncStatus.ADD.getCode()){
                                userLightEffectServerResponse.setRealStatus(DataSyncStatus.EDIT.getCode());
                            }
                            userLightEffectServerResponse.update();
                        }
                    }
                } else {
                    final UserLightFavorites userLightFavoritesServerResponse = LightDataHelper.getUserLightFavoritesById(c.getId());
                    if (action == 0) {
                        if (userLightFavoritesServerResponse.getRealStatus() == DataSyncStatus.ADD.getCode()){
                            userLightFavoritesServerResponse.delete();
                        }else {
                            userLightFavoritesServerResponse.setRealStatus(DataSyncStatus.DELETED.getCode());
                            userLightFavoritesServerResponse.update();
                        }
                    } else if (action == 2) {
                        if (!StringUtils.equals(editText, userLightFavoritesServerResponse.getCollectName())) {
                            // Favorites pass the new name through getFavUsefulName and follow the
                            // same status rules as the effect branch.
                            userLightFavoritesServerResponse.setCollectName(LightDataHelper.getFavUsefulName(editText));
                            if (userLightFavoritesServerResponse.getRealStatus() != DataSyncStatus.ADD.getCode()){
                                userLightFavoritesServerResponse.setRealStatus(DataSyncStatus.EDIT.getCode());
                            }
                            userLightFavoritesServerResponse.update();
                        }
                    }
                }
                dialog2.dismiss();
                // Every confirm, even one that wrote nothing, asks the given handler to reload;
                // each caller here passes mUiHandler.
                mHandler.sendEmptyMessage(UPDATE_DATA);
                dialog2.dismiss();
            }
        });


        dialog2.setNoOnclickListener(null, new InputDialog2.NoClickListener() {
            @Override
            public void onNoClick() {
                // Cancel only closes the dialog; nothing is written or reloaded.
                dialog2.dismiss();
            }
        });
        dialog2.show();
    }
}
