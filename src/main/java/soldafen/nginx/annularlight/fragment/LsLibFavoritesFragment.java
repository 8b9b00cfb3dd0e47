/*
 * Lists saved favourites, or saved effects when the "key_adjust" argument is set, for the device
 * MAC and group given in the arguments. Loading runs through updateData, which onFragmentResume
 * and the view model's refreshTrigger call. It fetches the list and either updates the adapter or
 * posts UPDATE_UI so that initView builds it. Tapping an item sends light data over BLE, or posts
 * the item on RxBus in adjust mode. The item menu and the rename action open InputDialog2, which
 * edits the stored record and posts UPDATE_DATA. Choice-mode methods called from outside forward
 * to the adapter, and delete or pin-to-top calls go through LightDataHelper and then clear the ids
 * in FavoriteFragment.CHECK_ID_ARRAY.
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

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchWidget;
import soldafen.nginx.annularlight.viewmodel.LsLibFavoritesViewModel;

import unnamed.BleDeviceControl;
import unnamed.FavoritesAdapter;
import unnamed.FavoritesListBinding;
import unnamed.LightDataHelper;
import unnamed.RxBus;
import com.blankj.utilcode.util.StringUtils;
import unnamed.InputDialog2;
import unnamed.AppManager;
import unnamed.UserLightEffect;
import unnamed.UserLightFavorites;

public class LsLibFavoritesFragment extends LazyLoadingFragment<FavoritesListBinding, LsLibFavoritesViewModel> {
    /**
     * Stays null until initView finds a non-empty list; updateData checks it to choose between
     * updating the adapter and building it.
     */
    private FavoritesAdapter mAdapter = null;
    /**
     * Replaced whole by updateData with the view model's result, which the code allows to be null.
     */
    private List<UserLightEffect> dataUserCctLight = new ArrayList<>();
    /**
     * Chooses the effect tables over the favourites tables, and RxBus posting over BLE sending on
     * tap.
     */
    private boolean isAdjust = false;
    private static final int UPDATE_UI = 10000;
    private static final int UPDATE_DATA = 10001;
    private String deviceMac = null;
    private int groupId = -1;
    /**
     * Kept so an adapter built later starts in the same mode.
     */
    private boolean mChoiceMode = false;
    /**
     * True only between resume and pause; item taps do nothing outside that window.
     */
    private boolean isShowVisible;
    private boolean isSupportDecimalBrightness = false;

    /**
     * Runs on the main looper, so UPDATE_DATA posted from dialog callbacks runs the reload on the
     * UI thread.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case UPDATE_UI:
                    updateUi();
                    break;
                case UPDATE_DATA:
                    updateData();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onFragmentResume() {
        isShowVisible = true;
        // Posted rather than called directly, so the reload runs on a later pass of the main loop.
        mUiHandler.sendEmptyMessage(UPDATE_DATA);
    }

    @Override
    protected void onFragmentPause() {
        isShowVisible = false;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_ls_lib_favorites;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        super.initData();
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
        // If the list is still empty here, initView only shows the empty container; the adapter is
        // built later, when updateData posts UPDATE_UI after data arrives.
        initView();
        viewModel.refreshTrigger.observe(this, event -> {
            LogUtils.e("更新数据");
            updateData();
        });
    }

    private void initView() {

        // Each call with data creates a new adapter and layout manager and attaches them; with
        // null or empty data only the empty container is shown.
        if (dataUserCctLight != null && dataUserCctLight.size() > 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.container.setVisibility(View.GONE);
            mAdapter = new FavoritesAdapter(getContext(), dataUserCctLight);
            mAdapter.setChoiceMode(mChoiceMode);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            //设置RecyclerView的布局方式为垂直布局;
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.recyclerView.setLayoutManager(manager);
            binding.recyclerView.setAdapter(mAdapter);
            mAdapter.setDataList(dataUserCctLight);
            mAdapter.setOnItemClickListener(new FavoritesAdapter.ItemActionListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onOnItemClick(RelativeLayout parent, int position) {
                    // The clicked id is stored and the whole list redrawn so the highlight moves
                    // to this row.
                    mAdapter.setClickedId(dataUserCctLight.get(position).getId());
                    mAdapter.notifyDataSetChanged();
                    itemOnclick(dataUserCctLight.get(position));
                }

                @Override
                public void onRenameClick(int position) {
                    // Rename uses dialog style 0 and item type 2, which pre-fills the current
                    // name.
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, dataUserCctLight.get(position));
                }

                @Override
                public void onMenuClick(ImageView image, int position) {
                    menuOnclick(dataUserCctLight.get(position));
                }
            });
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.container.setVisibility(View.VISIBLE);
        }
    }

    private void itemOnclick(UserLightEffect userCctLight) {
        if (isShowVisible) {
            if (!isAdjust) {
                BleDeviceControl.getInstance().sendLightData(userCctLight, null);
            } else {
                RxBus.getDefault().post(userCctLight);
            }
        }

    }

    private void menuOnclick(UserLightEffect userCctLight) {
        FavoriteTouchMenu menu = new FavoriteTouchMenu();
        if (!menu.isInit()) {
            menu.init(userCctLight, isAdjust, AppManager.getAppManager().currentActivity(), isSupportDecimalBrightness, groupId, false, false);
        }
        menu.registerView(new FavoriteTouchWidget.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                // Menu positions: 0 asks to delete (item type 0), 1 toggles the light switch, 2
                // renames (item type 2), and 3, in adjust mode only, posts the item and goes back.
                if (position == 0) {
                    menu.hide();
                    toShowDialogConnctStation(1, 0, isAdjust, mUiHandler, userCctLight);
                } else if (position == 1) {
                    BleDeviceControl.getInstance().setSwitchChange(!userCctLight.isLight(), userCctLight);
                } else if (position == 2) {
                    menu.hide();
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, userCctLight);
                } else if (position == 3 && isAdjust) {
                    menu.hide();
                    RxBus.getDefault().post(userCctLight);
                    ((FavoriteFragment) getParentFragment()).getActivity().onBackPressed();
                }
            }

            @Override
            public void hide() {
                menu.hide();
            }
        });

    }

    private void updateUi() {
        initView();
    }

    private void updateData() {
        dataUserCctLight = viewModel.getAllFavoritesData(isAdjust, deviceMac, groupId);
        // With an adapter the new list is swapped in and only visibility is toggled; without one,
        // UPDATE_UI has initView build it, but only if the list is non-empty.
        if (mAdapter != null) {
            mAdapter.setDataList(dataUserCctLight);
            if (dataUserCctLight == null || dataUserCctLight.isEmpty()) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.container.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.container.setVisibility(View.GONE);
            }
        } else {
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }


    /**
     * 设置选择模式
     */
    public void setChoiceMode(boolean isChoiceMode) {
        // Stored even when no adapter exists yet, so initView can apply it later.
        mChoiceMode = isChoiceMode;
        if (mAdapter != null) {
            mAdapter.setChoiceMode(isChoiceMode);
        }
    }

    /**
     * 刷新UI
     */
    public void refreshChoiceUI() {
        if (mAdapter != null && mChoiceMode) {
            mAdapter.refreshChoiceUI();
        }
    }

    /**
     * 全选
     */
    public void checkAll() {
        if (mAdapter != null) {
            mAdapter.checkAll();
        }
    }

    /**
     * 全不选
     */
    public void uncheckAll() {
        if (mAdapter != null) {
            mAdapter.uncheckAll();
        }
    }

    /**
     * 删除选中
     */
    public void deleteSelection() {
        if (mAdapter != null) {
            // Ids come from the adapter's current selection; the delete goes to the effect or
            // favourites table according to isAdjust.
            List<Integer> selectionIdList = mAdapter.getSelectionIdList();
            if (isAdjust) {
                LightDataHelper.deleteEffect(selectionIdList);
            } else {
                LightDataHelper.deleteFavorites(selectionIdList);
            }
            // The shared check flags for these ids are reset so they do not stay selected.
            removeSelectedIdWhenFinish(selectionIdList);
            // Compares against the list as shown before the delete: for example, 3 rows with 3
            // selected leaves nothing, so an event is posted to close choice mode. The list itself
            // is not reloaded here.
            if (selectionIdList.size() == dataUserCctLight.size()) {
                BusUtils.post("TagCloseChoiceModeEvent");
            }
        }
    }

    public void putSelectionTop() {
        if (mAdapter != null) {
            List<Integer> selectionIdList = mAdapter.getSelectionIdList();
            if (isAdjust) {
                 LightDataHelper.putEffectSelectionTop(selectionIdList);
            } else {
                 LightDataHelper.putFavoritesSelectionTop(selectionIdList);
            }
            // Pinning to the top also ends the selection of those ids.
            removeSelectedIdWhenFinish(selectionIdList);
        }
    }

    /**
     * 移除选中ID的记录
     *
     * @param selectionIdList 选中的ID
     */
    private void removeSelectedIdWhenFinish(List<Integer> selectionIdList) {
        for (Integer id : selectionIdList) {
            // CHECK_ID_ARRAY is a static map in FavoriteFragment, shared by every instance.
            FavoriteFragment.CHECK_ID_ARRAY.put(id,false);
        }
    }

    /**
     * ITEM_TYPE 2 renames and pre-fills the name, ITEM_TYPE 1 only sets confirm and button text,
     * and ITEM_TYPE 0 deletes in the yes handler. The isAdjust and mUiHandler parameters hide the
     * fields of the same name, and every call here passes those fields.
     */
    public void toShowDialogConnctStation(int DIALOG_STYLE, int ITEM_TYPE, boolean isAdjust, Handler mUiHandler, UserLightEffect cctLight) {
        InputDialog2 inputDialog2 = new InputDialog2(getContext(), DIALOG_STYLE, 0);
        if (ITEM_TYPE == 2) {
            //重命名
            inputDialog2.setTitle(getResources().getString(R.string.rename_favorite));
            inputDialog2.setEditText(cctLight.getCollectName());
        } else if (ITEM_TYPE == 1) {
            inputDialog2.setCount(getResources().getString(R.string.sure_del_this_fa));
            inputDialog2.setYex(getResources().getString(R.string.reset));
        }

        inputDialog2.setYesOnclickListener(null, content -> {
            if (isAdjust) {
                // The record is read again by id, so the change is made to the stored row and not
                // to the list object.
                UserLightEffect cctLightid = LightDataHelper.getUserLightEffectById(cctLight.getId());
                if (ITEM_TYPE == 0) {
                    // A record still in ADD status is deleted outright; any other record is kept
                    // and marked DELETED.
                    if (cctLightid.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                        cctLightid.delete();
                    } else {
                        //同步的是已有的删除状态为已删除
                        cctLightid.setRealStatus(DataSyncStatus.DELETED.getCode());
                        cctLightid.update();
                    }
                } else if (ITEM_TYPE == 2) {
                    // An unchanged name leaves the record untouched.
                    if (StringUtils.equals(content, cctLightid.getCollectName())) {
                        // 名称未变时不做修改
                    } else {
                        // The typed name goes through getEffectUsefulName before it is saved.
                        cctLightid.setCollectName(LightDataHelper.getEffectUsefulName(content));
                        // A record still in ADD status keeps that status; others become EDIT.
                        if (cctLightid.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                            cctLightid.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        cctLightid.update();
                    }
                }

            } else {
                // Same delete and rename rules on the favourites table, with getFavUsefulName for
                // names.
                UserLightFavorites cctLightid = LightDataHelper.getUserLightFavoritesById(cctLight.getId());
                if (ITEM_TYPE == 0) {
                    if (cctLightid.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                        cctLightid.delete();
                    } else {
                        //同步的是已有的删除状态为已删除
                        cctLightid.setRealStatus(DataSyncStatus.DELETED.getCode());
                        cctLightid.update();
                    }
                } else if (ITEM_TYPE == 2) {
                    if (StringUtils.equals(content, cctLightid.getCollectName())) {
                        // 名称未变时不做修改
                    } else {
                        cctLightid.setCollectName(LightDataHelper.getFavUsefulName(content));
                        if (cctLightid.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                            cctLightid.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        cctLightid.update();
                    }
                }
            }
            inputDialog2.dismiss();
            // Reloads the list through the handler once the stored record has changed.
            mUiHandler.sendEmptyMessage(UPDATE_DATA);
            inputDialog2.dismiss();
        });
        inputDialog2.setNoOnclickListener(null, new InputDialog2.NoClickListener() {
            @Override
            public void onNoClick() {
                inputDialog2.dismiss();
            }
        });
        inputDialog2.show();
    }


}
