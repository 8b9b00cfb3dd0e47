/*
 * Shows a list of saved light entries (favorites, or effects when the adjust flag is set) and
 * handles taps, per-item menu choices and batch edits on them. initData reads the arguments, and
 * initViewObservable builds the list through initView and subscribes to the view model's refresh
 * signal. Each resume posts UPDATE_DATA to the main-thread handler, which reloads the entries
 * through updateData; when no adapter exists yet, updateData posts UPDATE_UI so initView builds
 * one. Rename and delete go through an input dialog that edits the stored record and then posts
 * UPDATE_DATA. Batch methods act on the adapter's selected ids and then reset those ids in
 * FavoriteFragment's static check map.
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

import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchWidget;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu;
import soldafen.nginx.annularlight.viewmodel.RGBCWFavoritesViewModel;

import unnamed.AppManager;
import unnamed.BleDeviceControl;
import unnamed.DiyFavoritesAdapter;
import unnamed.InputDialog2;
import unnamed.LightDataHelper;
import unnamed.RgbcwFavoritesBinding;
import unnamed.RxBus;
import com.blankj.utilcode.util.StringUtils;
import unnamed.UserLightEffect;
import unnamed.UserLightFavorites;

public class RGBCWFavoritesFragment extends LazyLoadingFragment<RgbcwFavoritesBinding, RGBCWFavoritesViewModel> {

    /**
     * Message codes for mUiHandler: UPDATE_UI rebuilds the list and adapter, and UPDATE_DATA
     * (10001) reloads the entries from the view model.
     */
    private static final int UPDATE_UI = 10000;
    private static final int UPDATE_DATA = UPDATE_UI + 1;

    private DiyFavoritesAdapter mAdapter = null;
    /**
     * Replaced as a whole by updateData, so the click callbacks always look up positions in the
     * latest loaded list.
     */
    private List<UserLightEffect> dataUserRgbcwLight = new ArrayList<>();

    /**
     * Set from the "key_adjust" argument; when true, every action works on effect records and
     * RxBus instead of favorites and direct device sends.
     */
    private boolean isAdjust = false;
    private boolean isSupportDecimalBrightness = false;
    /**
     * True between onFragmentResume and onFragmentPause; item taps send nothing while it is false.
     */
    private boolean isShowVisible;
    private String deviceMac = null;
    private int groupId = -1;
    /**
     * Kept here so that an adapter created later by initView starts in the same choice mode.
     */
    private boolean mChoiceMode = false;

    /**
     * Creates the adapter only when there is at least one entry. With a null or empty list it only
     * shows the empty container, leaving mAdapter null so that a later updateData asks for a
     * rebuild through UPDATE_UI.
     */
    private void initView() {
        if (dataUserRgbcwLight != null && dataUserRgbcwLight.size() > 0) {
            binding.list.setVisibility(View.VISIBLE);
            binding.container.setVisibility(View.GONE);
            mAdapter = new DiyFavoritesAdapter(getContext(), dataUserRgbcwLight);
            mAdapter.setChoiceMode(mChoiceMode);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            //设置为垂直布局，这也是默认的
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.list.setLayoutManager(layoutManager);
            binding.list.setAdapter(mAdapter);
            mAdapter.setDataList(this.dataUserRgbcwLight);
            mAdapter.setOnItemClickListener(new DiyFavoritesAdapter.OnItemClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onOnItemClick(RelativeLayout view, int position) {
                    // Marks the tapped entry by id, redraws every row to move the highlight, then
                    // applies the entry.
                    mAdapter.setClickedId(dataUserRgbcwLight.get(position).getId());
                    mAdapter.notifyDataSetChanged();
                    itemOnclick(dataUserRgbcwLight.get(position));
                }

                @Override
                public void onMenuClick(ImageView view, int position) {
                    menuOnclick(dataUserRgbcwLight.get(position));
                }

                @Override
                public void onRenameClick(int position) {
                    // Opens the same rename dialog as menu strategy 2.
                    toShowDialogConnectStation(0, 2, isAdjust, mUiHandler, dataUserRgbcwLight.get(position));
                }
            });
        } else {
            binding.list.setVisibility(View.GONE);
            binding.container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onFragmentResume() {
        isShowVisible = true;
        // The reload goes through the handler, so it runs on the main looper.
        mUiHandler.sendEmptyMessage(UPDATE_DATA);
    }

    @Override
    protected void onFragmentPause() {
        isShowVisible = false;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493216;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        super.initData();
        // Arguments are optional; without them the fields keep their defaults of not adjusting, no
        // MAC, group -1 and no decimal brightness.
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
        // If no data has been loaded yet, this only shows the empty container, and the adapter is
        // created later through UPDATE_UI.
        initView();
        viewModel.refreshSignal.observe(this, v -> {
            LogUtils.e("更新数据");
            updateData();
        });
    }

    /**
     * Tapping does nothing while hidden; in adjust mode the entry is posted on RxBus, otherwise it
     * is sent straight to the device.
     */
    private void itemOnclick(UserLightEffect userLightEffect) {
        if (isShowVisible) {
            if (!isAdjust) {
                BleDeviceControl.getInstance().sendLightData(userLightEffect, null);
            } else {
                RxBus.getDefault().post(userLightEffect);
            }
        }
    }

    /**
     * Menu strategies: 1 toggles the entry's light state on the device, 2 opens the rename dialog,
     * 3 (adjust mode only) posts the entry and goes back, and 0 opens the delete confirmation with
     * dialog type 1.
     */
    private void menuOnclick(UserLightEffect userLightEfect) {
        FavoriteTouchMenu menu = new FavoriteTouchMenu();
        if (!menu.isInit()) {
            menu.init(userLightEfect, isAdjust, AppManager.getAppManager().currentActivity(), isSupportDecimalBrightness, groupId, false, false);
        }
        menu.registerView(new FavoriteTouchWidget.OnSelectListener() {
            @Override
            public void onSelect(int strategy) {
                if (strategy == 1) {
                    BleDeviceControl.getInstance().setSwitchChange(!userLightEfect.isLight(), userLightEfect);
                } else if (strategy == 2) {
                    menu.hide();
                    toShowDialogConnectStation(0, 2, isAdjust, mUiHandler, userLightEfect);
                } else if (strategy == 3 && isAdjust) {
                    menu.hide();
                    RxBus.getDefault().post(userLightEfect);
                    // Requires this fragment to sit inside a parent fragment; with no parent,
                    // getParentFragment returns null and this call throws.
                    getParentFragment().getActivity().onBackPressed();
                } else if (strategy == 0) {
                    menu.hide();
                    toShowDialogConnectStation(1, 0, isAdjust, mUiHandler, userLightEfect);
                }
            }

            @Override
            public void hide() {
                menu.hide();
            }
        });
    }

    /**
     * Type is passed to the dialog as-is. Operation 0 deletes and sets the confirmation texts, 2 renames.
     * Changes are made on the record looked up again by id, not on the passed object.
     */
    public void toShowDialogConnectStation(int type, int operation, boolean userAdjust, Handler handler, UserLightEffect userLightEfect) {
        InputDialog2 dialog = new InputDialog2(getContext(), type, 0);

        if (operation == 2) {
            dialog.setTitle(getResources().getString(2131755773));
            dialog.setEditText(userLightEfect.getCollectName());
        } else if (operation == 0) {
            dialog.setCount(getResources().getString(2131755771));
            dialog.setYex(getResources().getString(2131755765));
        }

        dialog.setYesOnclickListener(null, new InputDialog2.YesClickListener() {
            @Override
            public void onYesClick(String name) {

                if (userAdjust) {
                    UserLightEffect userLightEffect = LightDataHelper.getUserLightEffectById(userLightEfect.getId());
                    if (operation == 0) {
                        //删除场景操作
                        if (userLightEffect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                            userLightEffect.delete();
                        } else {
                            userLightEffect.setRealStatus(DataSyncStatus.DELETED.getCode());
                            userLightEffect.update();
                        }
                    } else if (operation == 2) {
                        //场景重命名操作
                        if (!StringUtils.equals(name, userLightEffect.getCollectName())) { //如果跟原来的名字不一样才进行修改。
                            // The typed name is passed through getEffectUsefulName before it is
                            // stored.
                            userLightEffect.setCollectName(LightDataHelper.getEffectUsefulName(name));
                            // A record in ADD state keeps that status after a rename; any other
                            // record becomes EDIT.
                            if (userLightEffect.getRealStatus() != DataSyncStatus.ADD.getCode())
                                userLightEffect.setRealStatus(DataSyncStatus.EDIT.getCode());
                            userLightEffect.update();
                        }
                    }
                } else {
                    //收藏操作
                    UserLightFavorites userLightFavorites = LightDataHelper.getUserLightFavoritesById(userLightEfect.getId());
                    if (operation == 0) {
                        //删除场景操作
                        if (userLightFavorites.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                            userLightFavorites.delete();
                        } else {
                            userLightFavorites.setRealStatus(DataSyncStatus.DELETED.getCode());
                            userLightFavorites.update();
                        }
                    } else if (operation == 2) {
                        //场景重命名操作
                        if (!StringUtils.equals(name, userLightFavorites.getCollectName())) { //如果跟原来的名字不一样才进行修改。
                            userLightFavorites.setCollectName(LightDataHelper.getFavUsefulName(name));
                            if (userLightFavorites.getRealStatus() != DataSyncStatus.ADD.getCode())
                                userLightFavorites.setRealStatus(DataSyncStatus.EDIT.getCode());
                            userLightFavorites.update();
                        }
                    }
                }
                dialog.dismiss();
                // Posts a reload through the handler so the list reflects the change.
                handler.sendEmptyMessage(UPDATE_DATA);
                dialog.dismiss();

            }
        });

        dialog.setNoOnclickListener(null, new InputDialog2.NoClickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void updateData() {
        // The query depends on the adjust flag, the device MAC and the group id.
        List<UserLightEffect> dataUserRgbcwLight1 = viewModel.getAllFavoritesData(isAdjust, deviceMac, groupId);
        this.dataUserRgbcwLight = dataUserRgbcwLight1;
        // If no adapter exists yet because the list was empty when it was built, UPDATE_UI hands
        // the new data to initView instead of updating in place.
        if (mAdapter != null) {
            mAdapter.setDataList(this.dataUserRgbcwLight);
            if (dataUserRgbcwLight != null && !dataUserRgbcwLight.isEmpty()) {
                binding.list.setVisibility(View.VISIBLE);
                binding.container.setVisibility(View.GONE);
            } else {
                binding.list.setVisibility(View.GONE);
                binding.container.setVisibility(View.VISIBLE);
            }
        } else {
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    /**
     * Bound to the main looper, so updateData and initView run on the UI thread whichever thread
     * posts the message.
     */
    @SuppressLint("HandlerLeak")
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
            }
        }
    };

    private void updateUi() {
        initView();
    }

    /**
     * 刷新checkbox列表的UI
     */
    public void refreshChoiceUI() {
        // Only refreshes when the adapter exists and choice mode is on.
        if (mAdapter != null && mChoiceMode) {
            mAdapter.refreshChoiceUI();
        }
    }

    /**
     * 设置为多选模式
     *
     * @param choiceMode true:进入多选列表模式;false:反向操作
     */
    public void setChoiceMode(boolean choiceMode) {
        // Stored even when there is no adapter, so initView can apply it later.
        this.mChoiceMode = choiceMode;
        if (mAdapter != null) {
            mAdapter.setChoiceMode(choiceMode);
        }
    }

    /**
     * CheckBox全选
     */
    public void checkAll() {
        if (mAdapter != null) {
            mAdapter.checkAll();
        }
    }

    /**
     * CheckBox全反选
     */
    public void uncheckAll() {
        if (mAdapter != null) {
            mAdapter.uncheckAll();
        }
    }

    /**
     * 将选中的CheckBox对应的布局置顶
     */
    public void putSelectionTop() {
        // Moves the selected ids to the top of the effect or favorites table, depending on the
        // adjust flag, then clears their checks in the shared map.
        DiyFavoritesAdapter adapter = mAdapter;
        if (adapter != null) {
            List<Integer> selectionIdList = adapter.getSelectionIdList();
            if (isAdjust) {
                LightDataHelper.putEffectSelectionTop(selectionIdList);
            } else {
                LightDataHelper.putFavoritesSelectionTop(selectionIdList);
            }
            removeSelectedIdWhenFinish(selectionIdList);
        }
    }

    /**
     * 删除选中的CheckBox列表
     */
    public void deleteSelection() {
        DiyFavoritesAdapter adapter = mAdapter;
        if (adapter != null) {
            List<Integer> selectionIdList = adapter.getSelectionIdList();
            if (isAdjust) {
                LightDataHelper.deleteEffect(selectionIdList);
            } else {
                LightDataHelper.deleteFavorites(selectionIdList);
            }
            removeSelectedIdWhenFinish(selectionIdList);
            // Compares the number of deleted ids with the list as it was loaded before deletion;
            // for example, 3 selected out of 3 entries leaves none, so the close event is posted.
            if (selectionIdList.size() == dataUserRgbcwLight.size()) {
                // 如果一个都不剩了，就退出编辑模式
                BusUtils.post("TagCloseChoiceModeEvent");
            }
        }
    }

    /**
     * Sets each processed id to false in FavoriteFragment.CHECK_ID_ARRAY, a static map, so those
     * rows read as unchecked afterwards.
     */
    private void removeSelectedIdWhenFinish(List<Integer> selectionId) {
        // 重置map
        for (Integer id : selectionId) {
            FavoriteFragment.CHECK_ID_ARRAY.put(id, false);
        }
    }
}
