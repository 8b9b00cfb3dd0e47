/*
 * Lists the user's saved light favorites, or saved effects when the "key_adjust" argument is true,
 * for one device or group, and lets the user apply, toggle, rename, delete, select or pin them.
 * initData reads the arguments and prepares the view model, and initViewObservable builds the
 * list. Each resume posts UPDATE_DATA to a main-thread handler; updateData then reloads from the
 * view model and either refreshes the existing adapter or posts UPDATE_UI so initView builds one.
 * The rename and delete dialogs change the stored record's sync status and post UPDATE_DATA, so
 * the list reloads after each edit. The parent fragment drives bulk selection through checkAll,
 * uncheckAll, deleteSelection, putSelectionTop, refreshChoiceUI and setChoiceMode.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchWidget;
import soldafen.nginx.annularlight.utils.SelectUnitModeDialog;
import soldafen.nginx.annularlight.viewmodel.AllFavoritesViewModel;

import unnamed.AllFavoritesBinding;
import unnamed.AppManager;
import unnamed.BleDeviceControl;
import unnamed.DeviceConfigUtil;
import unnamed.DiyFavoritesAdapter;
import unnamed.InputDialog2;
import unnamed.LightDataHelper;
import com.lxj.xpopup.XPopup;
import unnamed.RxBus;
import com.blankj.utilcode.util.StringUtils;
import unnamed.UserLightEffect;
import unnamed.UserLightFavorites;

public class AllFavoritesFragment extends LazyLoadingFragment<AllFavoritesBinding, AllFavoritesViewModel> {

    /**
     * Created only by initView when the list has items, so it stays null while the first load is
     * empty; updateData uses that null to decide whether to rebuild the list instead of refreshing
     * it.
     */
    private DiyFavoritesAdapter mAdapter;

    /**
     * The rows currently shown, replaced by reference on each updateData. Click handlers index it
     * by adapter position, so it must hold the same rows as the adapter.
     */
    private List<UserLightEffect> dataUserAllLight = new ArrayList<>();

    /**
     * Read from "key_adjust": when true, effect records are used instead of favorites, and taps
     * post the effect on RxBus instead of sending it to the device.
     */
    private boolean isAdjust = false;
    private boolean isSupportDecimalBrightness = false;
    private String deviceMac = null;
    /**
     * Stays -1 when the arguments carry no group id.
     */
    private int groupId = -1;
    private boolean mChoiceMode = false;
    /**
     * Set on resume and cleared on pause; itemOnclick ignores taps while it is false.
     */
    private boolean isShowVisible;
    private static final int UPDATE_UI = 10000;
    private static final int UPDATE_DATA = 10001;
    /**
     * Runs on the main looper so that resume and the dialog callbacks can ask for a reload
     * (UPDATE_DATA) or a full rebuild (UPDATE_UI) on the UI thread.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {

                case UPDATE_DATA:
                    updateData();
                    break;

                case UPDATE_UI:
                    updateUi();
                    break;
            }
        }
    };

    @Override
    protected void onFragmentResume() {
        isShowVisible = true;
        // A reload on every resume makes changes made elsewhere show up when the page returns.
        mUiHandler.sendEmptyMessage(UPDATE_DATA);
    }

    @Override
    protected void onFragmentPause() {
        isShowVisible = false;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_all_favorites;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    private void initView() {
        // A null or empty list shows only the empty view and leaves mAdapter null.
        if (dataUserAllLight != null && dataUserAllLight.size() > 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);

            mAdapter = new DiyFavoritesAdapter(getContext(), dataUserAllLight);
            // Applies a choice mode that was set before this adapter existed.
            mAdapter.setChoiceMode(mChoiceMode);

            LinearLayoutManager linearLayout = new LinearLayoutManager(getContext());
            linearLayout.setOrientation(RecyclerView.VERTICAL);
            binding.recyclerView.setLayoutManager(linearLayout);
            binding.recyclerView.setAdapter(mAdapter);
            mAdapter.setDataList(dataUserAllLight);

            mAdapter.setOnItemClickListener(new DiyFavoritesAdapter.OnItemClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onOnItemClick(RelativeLayout relativeLayout, int position) {
                    // Stores the clicked id in the adapter and redraws every row, because the row
                    // that held the previous highlight must be redrawn as well.
                    int id = dataUserAllLight.get(position).getId();
                    mAdapter.setClickedId(id);
                    mAdapter.notifyDataSetChanged();
                    itemOnclick(dataUserAllLight.get(position));
                }

                @Override
                public void onMenuClick(ImageView imageView, int position) {
                    menuOnclick(dataUserAllLight.get(position));
                }


                @Override
                public void onRenameClick(int position) {
                    // showValueWhich 0 with what 2 opens the rename dialog, prefilled with the
                    // current name.
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, dataUserAllLight.get(position));
                }
            });

        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles three cases: outside adjust mode the effect is sent straight to the device; in
     * adjust mode a type 19 effect first asks for a mode; any other effect is posted on RxBus and
     * the screen stays open.
     */
    private void itemOnclick(UserLightEffect userLightEffect) {
        if (!isShowVisible) {
            return;
        }

        if (!isAdjust) {
            BleDeviceControl.getInstance().sendLightData(userLightEffect, null);
        } else if (userLightEffect.getType() == 19) {
            SelectUnitModeDialog dialog = new SelectUnitModeDialog(getContext(), DeviceConfigUtil.supportHSI(deviceMac));
            dialog.setTitle(getString(R.string.choose_mode));
            dialog.setOnClickListener(new SelectUnitModeDialog.OnModeSelectListener() {
                @Override
                public void clickConfirm(int mode) {
                    // Mode 2 turns DeviceConfigUtil.enabled off, while mode 1 and any other value
                    // turn it on. The effect is then posted and the host activity goes back, which
                    // needs the parent fragment to be a FavoriteFragment, or the cast throws.
                    if (mode == 1) {
                        DeviceConfigUtil.enabled = true;
                    } else if (mode == 2) {
                        DeviceConfigUtil.enabled = false;
                    } else {
                        DeviceConfigUtil.enabled = true;
                    }
                    RxBus.getDefault().post(userLightEffect);
                    ((FavoriteFragment) getParentFragment()).getActivity().onBackPressed();
                }

                @Override
                public void clickCancel() {

                }
            });
            new XPopup.Builder(getContext())
                    .autoOpenSoftInput(Boolean.TRUE)
                    .asCustom(dialog)
                    .show();
        } else {
            RxBus.getDefault().post(userLightEffect);
        }
    }

    private void menuOnclick(UserLightEffect userLightEffect) {
        FavoriteTouchMenu menu = new FavoriteTouchMenu();
        if (!menu.isInit()) {
            // The view model's AP600C flags used here are set up in initData, so the menu relies
            // on initData having run.
            menu.init(userLightEffect, isAdjust, AppManager.getAppManager().currentActivity(), isSupportDecimalBrightness, groupId, viewModel.allAP600C, viewModel.isAP600C);
        }
        menu.registerView(new FavoriteTouchWidget.OnSelectListener() {
            @Override
            public void onSelect(int which) {
                // Menu indexes: 0 deletes, 1 toggles the light, 2 renames, 3 applies the effect,
                // and 3 does nothing outside adjust mode.
                if (which == 0) {
                    // delete
                    menu.hide();
                    // showValueWhich 1 with what 0 opens the dialog without setting a title or
                    // text; confirming deletes the record.
                    toShowDialogConnctStation(1, 0, isAdjust, mUiHandler, userLightEffect);
                } else if (which == 1) {
                    // Switches the light to the opposite of the effect's current isLight state.
                    BleDeviceControl.getInstance().setSwitchChange(!userLightEffect.isLight(), userLightEffect);
                } else if (which == 2) {
                    menu.hide();
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, userLightEffect);
                } else if (which == 3) {
                    if (isAdjust) {
                        // Type 19 follows the same mode-choice path as itemOnclick, with the menu
                        // hidden first.
                        if (userLightEffect.getType() == 19) {
                            menu.hide();
                            SelectUnitModeDialog dialog = new SelectUnitModeDialog(getContext(), DeviceConfigUtil.supportHSI(deviceMac));
                            dialog.setTitle(getString(R.string.choose_mode));
                            dialog.setOnClickListener(new SelectUnitModeDialog.OnModeSelectListener() {
                                @Override
                                public void clickConfirm(int mode) {
                                    if (mode == 1) {
                                        DeviceConfigUtil.enabled = true;
                                    } else if (mode == 2) {
                                        DeviceConfigUtil.enabled = false;
                                    } else {
                                        DeviceConfigUtil.enabled = true;
                                    }
                                    RxBus.getDefault().post(userLightEffect);
                                    ((FavoriteFragment) getParentFragment()).getActivity().onBackPressed();
                                }

                                @Override
                                public void clickCancel() {

                                }
                            });

                            new XPopup.Builder(getContext())
                                    .autoOpenSoftInput(Boolean.TRUE)
                                    .asCustom(dialog)
                                    .show();
                        } else {
                            // Unlike a tap on the row, applying from the menu also leaves the
                            // screen after posting.
                            menu.hide();
                            RxBus.getDefault().post(userLightEffect);
                            ((FavoriteFragment) getParentFragment()).getActivity().onBackPressed();
                        }
                    }
                }
            }

            @Override
            public void hide() {
                menu.hide();
            }
        });
    }

    /**
     * Clears the parent's checked flags for these ids, so a selection does not carry over after
     * the records are deleted or moved.
     */
    private void removeSelectedIdWhenFinish(List<Integer> list) {
        for (Integer selectedId : list) {
            FavoriteFragment.CHECK_ID_ARRAY.put(selectedId, false);
        }
    }

    /**
     * With an adapter, only the data and the empty view change. Without one, the message UPDATE_UI
     * calls initView to build it, which covers a list that was empty at first load.
     */
    private void updateData() {
        // Filters by the isAdjust, deviceMac and groupId values read in initData, so initData must
        // run before the first reload.
        List<UserLightEffect> favorites = viewModel.getAllFavoritesData(isAdjust, deviceMac, groupId);
        this.dataUserAllLight = favorites;
        if (mAdapter != null) {
            mAdapter.setDataList(favorites);
            if (dataUserAllLight == null || dataUserAllLight.isEmpty()) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
            }
        } else {
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    public void checkAll() {
        if (mAdapter != null) {
            mAdapter.checkAll();
        }
    }

    public void deleteSelection() {
        if (mAdapter != null) {
            List<Integer> selectionIdList = mAdapter.getSelectionIdList();
            if (isAdjust) {
                LightDataHelper.deleteEffect(selectionIdList);
            } else {
                LightDataHelper.deleteFavorites(selectionIdList);
            }
            removeSelectedIdWhenFinish(selectionIdList);
            // Compares counts against the list as it stood before deletion; for example, 3
            // selected out of 3 shown posts the event that closes choice mode, while 2 out of 3
            // keeps it open.
            if (selectionIdList.size() == dataUserAllLight.size()) {
                //都删无了的话退出编辑模式
                LogUtils.e("推送关闭选择模式事件");
                BusUtils.post("TagCloseChoiceModeEvent");
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments the defaults stay: favorites mode, no device address and group -1.
        if (getArguments() != null) {
            isAdjust = getArguments().getBoolean("key_adjust");
            deviceMac = getArguments().getString("key_device_mac");
            groupId = getArguments().getInt("key_group_id", -1);
            isSupportDecimalBrightness = getArguments().getBoolean("key_support_decimal_brightness", false);
        }
        // These calls fill the view-model state that menuOnclick later passes to the touch menu.
        viewModel.initSupportPixel12(deviceMac, groupId);
        viewModel.initGroupAllAP600C(groupId);
        viewModel.initISAP600C(deviceMac, groupId);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // If nothing has been loaded yet, the list field is still the initial empty list, so this
        // shows the empty view; the later UPDATE_DATA then finds no adapter and posts UPDATE_UI to
        // build it.
        initView();
        // Each refresh signal from the view model reloads the list on the observer's thread.
        viewModel.refreshSignal.observe(this, data -> {
            LogUtils.e("更新数据");
            updateData();
        });
    }

    public void putSelectionTop() {
        if (mAdapter != null) {
            // Pins the selected records to the top of the effect or favorites store, depending on
            // the mode; the list changes only after the next reload.
            List<Integer> selectionIdList = mAdapter.getSelectionIdList();
            if (isAdjust) {
                LightDataHelper.putEffectSelectionTop(selectionIdList);
            } else {
                LightDataHelper.putFavoritesSelectionTop(selectionIdList);
            }
            removeSelectedIdWhenFinish(selectionIdList);
        }
    }

    public void refreshChoiceUI() {
        // Has no effect before the adapter exists or while choice mode is off.
        if (mAdapter != null && mChoiceMode) {
            mAdapter.refreshChoiceUI();
        }
    }

    public void setChoiceMode(boolean isChoiceMode) {
        // Kept in the field so that an adapter created later by initView starts in the same mode.
        this.mChoiceMode = isChoiceMode;
        if (mAdapter != null) {
            mAdapter.setChoiceMode(mChoiceMode);
        }
    }

    /**
     * what selects the action run on confirm: 0 deletes, 2 renames, and 1 only sets the dialog's
     * texts. showValueWhich is passed to InputDialog2 unchanged. The isAdjust parameter shadows
     * the field, and handler receives UPDATE_DATA after confirm.
     */
    public void toShowDialogConnctStation(int showValueWhich, final int what, boolean isAdjust, Handler handler, UserLightEffect userLightEffect) {
        InputDialog2 dialog2 = new InputDialog2(getContext(), showValueWhich, 0);
        if (what == 2) {
            //重命名
            dialog2.setTitle(getResources().getString(R.string.rename));
            dialog2.setEditText(userLightEffect.getCollectName());
        } else if (what == 1) {
            dialog2.setTitle(getResources().getString(R.string.rename));
            dialog2.setCount(getResources().getString(R.string.noadjust));
            dialog2.setYex(getResources().getString(R.string.Overwriting));
        }
        dialog2.setYesOnclickListener(null, new InputDialog2.YesClickListener() {

            @Override
            public void onYesClick(String editText) {
                if (isAdjust) {
                    // The record is fetched again by id, from the effect store in adjust mode and
                    // from the favorites store otherwise.
                    UserLightEffect effect = LightDataHelper.getUserLightEffectById(userLightEffect.getId());
                    if (what == 0) {
                        // A record still in ADD status is removed outright; any other record is
                        // kept in storage and marked DELETED.
                        if (effect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                            effect.delete();
                        } else {
                            effect.setRealStatus(DataSyncStatus.DELETED.getCode());
                            effect.update();
                        }
                    } else if (what == 2) {
                        // Renames only when the text differs. A record in ADD status keeps that
                        // status, and any other record becomes EDIT; for example, a synced effect
                        // renamed from "A" to "B" is saved under the name returned by
                        // getEffectUsefulName and marked EDIT.
                        if (!StringUtils.equals(editText, effect.getCollectName())) {
                            effect.setCollectName(LightDataHelper.getEffectUsefulName(editText));
                            if (effect.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                                effect.setRealStatus(DataSyncStatus.EDIT.getCode());
                            }
                            effect.update();
                        }
                    }
                } else {
                    UserLightFavorites data = LightDataHelper.getUserLightFavoritesById(userLightEffect.getId());
                    if (what == 0) {
                        if (data.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                            data.delete();
                        } else {
                            data.setRealStatus(DataSyncStatus.DELETED.getCode());
                            data.update();
                        }
                    } else if (what == 2) {
                        // Mirrors the effect branch for favorites, using getFavUsefulName to build
                        // the stored name.
                        if (!StringUtils.equals(editText, data.getCollectName())) {
                            data.setCollectName(LightDataHelper.getFavUsefulName(editText));
                            if (data.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                                data.setRealStatus(DataSyncStatus.EDIT.getCode());
                            }
                            data.update();
                        }
                    }
                }
                dialog2.dismiss();
                // UPDATE_DATA reloads the list after the change.
                handler.sendEmptyMessage(UPDATE_DATA);
                dialog2.dismiss();
            }
        });
        dialog2.setNoOnclickListener(null, new InputDialog2.NoClickListener() {
            @Override
            public void onNoClick() {
                // Cancelling closes the dialog without changing data or reloading.
                dialog2.dismiss();
            }
        });
        dialog2.show();
    }

    public void uncheckAll() {
        if (mAdapter != null) {
            mAdapter.uncheckAll();
        }
    }

    private void updateUi() {
        // Creates a new adapter and resets the layout manager each time, instead of only updating
        // rows.
        initView();
    }
}
