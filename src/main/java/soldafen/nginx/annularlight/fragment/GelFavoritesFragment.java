/*
 * Shows the saved light entries for one device MAC or group and lets the user apply, rename,
 * delete, multi-select or pin them to the top. When the "key_adjust" argument is true it works on
 * UserLightEffect records, and otherwise on UserLightFavorites records. Loading goes through
 * mUiHandler. Each resume posts UPDATE_DATA, and updateData fetches the list from the view model.
 * If no adapter exists yet, updateData posts UPDATE_UI, which builds one in initView. The rename
 * and delete dialogs post UPDATE_DATA again after they change a record, so the list always reloads
 * through the same path.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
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
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchWidget;
import soldafen.nginx.annularlight.viewmodel.GelFavoritesViewModel;

import unnamed.AppManager;
import unnamed.BleDeviceControl;
import unnamed.GelFavoritesBindingBase;
import unnamed.LightDataHelper;
import unnamed.RxBus;
import unnamed.SortedCctAdapter;
import com.blankj.utilcode.util.StringUtils;
import unnamed.InputDialog2;
import unnamed.UserLightEffect;
import unnamed.UserLightFavorites;

public class GelFavoritesFragment extends LazyLoadingFragment<GelFavoritesBindingBase, GelFavoritesViewModel> {
    /**
     * Message codes for mUiHandler: UPDATE_UI rebuilds the list view through initView, and
     * UPDATE_DATA reloads the entries from the view model.
     */
    private final static int UPDATE_UI = 10000;
    private final static int UPDATE_DATA = 10001;

    /**
     * Set by the resume and pause callbacks; itemOnclick ignores taps while it is false.
     */
    private boolean isShowVisible; //界面是否显示
    private SortedCctAdapter mAdapter = null; //适配器
    /**
     * Replaced as a whole by updateData; adapter callbacks look up rows in this list by index.
     */
    private List<UserLightEffect> dataUserCctLight = new ArrayList<>(); //色温集合数据
    /**
     * Chooses between effect and favorites records in the dialog, delete and pin-top paths, and
     * chooses whether a tap sends light data or posts the entry on RxBus.
     */
    private boolean isAdjust = false;  // true 编辑状态 false 收藏
    private boolean isSupportDecimalBrightness = false;  // true 支持亮度浮点模式 false 不支持
    private String deviceMac = null;
    private int groupId = -1;
    /**
     * Kept so that an adapter built later in initView starts in the mode last given to
     * setChoiceMode.
     */
    private boolean mChoiceMode = false;

    /**
     * Bound to the main looper, so list updates run on the UI thread even when they are queued
     * from dialog callbacks.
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
            }
        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493160;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments, the fields keep their defaults: not adjusting, MAC null, group -1.
        Bundle arguments = getArguments();
        if (arguments != null) {
            isAdjust = arguments.getBoolean("key_adjust");
            deviceMac = arguments.getString("key_device_mac");
            groupId = arguments.getInt("key_group_id",-1);
            isSupportDecimalBrightness = arguments.getBoolean("key_support_decimal_brightness",false);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //界面数据初始化
        initView();
        //订阅刷新消息
        viewModel.refreshSignal.observe(this, unused -> {
            LogUtils.e("更新数据");
            // Reloads directly on the calling thread rather than through mUiHandler.
            updateData();
        });
    }

    @Override
    protected void onFragmentResume() {
        isShowVisible = true;
        // Reloads every time the fragment becomes visible, so edits made on other screens show up.
        mUiHandler.sendEmptyMessage(UPDATE_DATA);
    }

    @Override
    protected void onFragmentPause() {
        isShowVisible = false;
    }

    private void initView() {
        // The adapter is built only for a non-empty list; while mAdapter stays null, each
        // updateData posts UPDATE_UI so this runs again.
        if (dataUserCctLight != null && dataUserCctLight.size() > 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
            mAdapter = new SortedCctAdapter(getContext(), dataUserCctLight);
            mAdapter.setChoiceMode(mChoiceMode);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.recyclerView.setLayoutManager(linearLayoutManager);
            binding.recyclerView.setAdapter(mAdapter);
            mAdapter.setDataList(dataUserCctLight);
            mAdapter.setOnItemClickListener(new SortedCctAdapter.SortedCctActionListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onOnItemClick(RelativeLayout allLayout, int index) {
                    // Records the tapped id for highlighting and redraws every row, so the
                    // highlight leaves the previously tapped row.
                    mAdapter.setClickedId(dataUserCctLight.get(index).getId());
                    mAdapter.notifyDataSetChanged();
                    itemOnclick(dataUserCctLight.get(index));
                }

                @Override
                public void onMenuClick(ImageView iv, int index) {
                    menuOnclick(dataUserCctLight.get(index));
                }

                @Override
                public void onRenameClick(int index) {
                    // Action 2 opens the dialog in rename mode, prefilled with the current name.
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, dataUserCctLight.get(index));
                }
            });
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void itemOnclick(UserLightEffect userLightEffect) {
        if (isShowVisible) {
            // In favorites mode the entry is sent straight to the device; in adjust mode it is
            // only published on RxBus for whoever subscribes.
            if (!isAdjust) {
                BleDeviceControl.getInstance().sendLightData(userLightEffect, null);
            } else {
                RxBus.getDefault().post(userLightEffect);
            }
        }
    }

    private void menuOnclick(UserLightEffect userLightEffect) {
        FavoriteTouchMenu menu = new FavoriteTouchMenu();
        if (!menu.isInit()) {
            menu.init(userLightEffect, this.isAdjust, AppManager.getAppManager().currentActivity(), isSupportDecimalBrightness, groupId, false, false);
        }
        menu.registerView(new FavoriteTouchWidget.OnSelectListener() {
            @Override
            public void onSelect(int code) {
                // Menu codes: 0 asks to delete, 1 toggles the entry's on/off state, 2 renames, and
                // 3 (adjust mode only) publishes the entry and leaves the screen.
                if (code == 0) {
                    menu.hide();
                    toShowDialogConnctStation(1, 0, isAdjust, mUiHandler, userLightEffect);
                } else if (code == 1) {
                    //开关
                    BleDeviceControl.getInstance().setSwitchChange(!userLightEffect.isLight(), userLightEffect);
                } else if (code == 2) {
                    menu.hide();
                    //重命名
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, userLightEffect);
                } else if (code == 3) {
                    if (isAdjust) {
                        menu.hide();
                        Log.e("gelFavor","userLightEffect---->"+userLightEffect.toString());
                        RxBus.getDefault().post(userLightEffect);
                        ((FavoriteFragment) GelFavoritesFragment.this.getParentFragment()).getActivity().onBackPressed();
                    }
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

    /**
     * easterEgg is passed unchanged to InputDialog2; action 2 sets up a rename, while 0 or 1 show
     * the delete confirmation. The isAdjust parameter shadows the field, and h receives
     * UPDATE_DATA once the user confirms.
     */
    public void toShowDialogConnctStation(int easterEgg, int action, boolean isAdjust, Handler h, UserLightEffect data) {
        InputDialog2 dialog = new InputDialog2(getContext(), easterEgg, 0);
        if (action == 2) {
            //设置输入框
            dialog.setTitle(getResources().getString(2131755773));
            dialog.setEditText(data.getCollectName());
        } else if (action == 0 || action == 1) {
            //删除
            dialog.setCount(getResources().getString(2131755771));
            dialog.setYex(getResources().getString(2131755765));
        }

        dialog.setYesOnclickListener(null, name -> {
            if (isAdjust) {
                //编辑状态
                UserLightEffect userLightEffect = LightDataHelper.getUserLightEffectById(data.getId());
                if (action == 0) {
                    // A record whose status is still ADD is deleted outright; any other record is
                    // kept, marked DELETED and updated.
                    if (userLightEffect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                        userLightEffect.delete();
                    } else {
                        userLightEffect.setRealStatus(DataSyncStatus.DELETED.getCode());
                        userLightEffect.update();
                    }
                } else if (action == 2) {
                    // Renames only when the typed name differs. The name passes through
                    // getEffectUsefulName first, and the status becomes EDIT unless the record is
                    // still ADD.
                    if (!StringUtils.equals(name, userLightEffect.getCollectName())) {
                        userLightEffect.setCollectName(LightDataHelper.getEffectUsefulName(name));
                        if (userLightEffect.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                            userLightEffect.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        userLightEffect.update();
                    }
                }
            } else {
                // Mirrors the effect branch, using favorites records and getFavUsefulName.
                UserLightFavorites userLightFavorites = LightDataHelper.getUserLightFavoritesById(data.getId());
                if (action == 0) {
                    //删除
                    if (userLightFavorites.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                        userLightFavorites.delete();
                    } else {
                        userLightFavorites.setRealStatus(DataSyncStatus.DELETED.getCode());
                        userLightFavorites.update();
                    }
                } else if (action == 2) {
                    if (!StringUtils.equals(name, userLightFavorites.getCollectName())) {
                        userLightFavorites.setCollectName(LightDataHelper.getFavUsefulName(name));
                        if (userLightFavorites.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                            userLightFavorites.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        userLightFavorites.update();
                    }
                }
            }
            dialog.dismiss();
            // Action 1 matches neither branch, so confirming it only dismisses the dialog and
            // reloads.
            h.sendEmptyMessage(UPDATE_DATA);
            dialog.dismiss();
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
        // Assigns the field and the local at once; initView later reads the field.
        List<UserLightEffect> userLightEffectSortedCctList = this.dataUserCctLight = viewModel.getAllFavoritesData(isAdjust, this.deviceMac, this.groupId);
        if (mAdapter != null) {
            mAdapter.setDataList(userLightEffectSortedCctList);
            if (dataUserCctLight == null || dataUserCctLight.isEmpty()) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.emptyLayout.setVisibility(View.GONE);
            }
        } else {
            // Example: on the first resume with three entries, mAdapter is null, so UPDATE_UI
            // makes initView build an adapter over those three rows.
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    public void setChoiceMode(boolean choiceMode) {
        mChoiceMode = choiceMode;
        // Without an adapter the mode is only stored, and initView applies it later.
        if (mAdapter != null)
            mAdapter.setChoiceMode(choiceMode);
    }

    public void checkAll() {
        if (mAdapter != null)
            mAdapter.checkAll();
    }

    public void uncheckAll() {
        if (mAdapter != null)
            mAdapter.uncheckAll();
    }

    public void refreshChoiceUI() {
        // Does nothing outside choice mode.
        if (mAdapter != null && mChoiceMode) {
            mAdapter.refreshChoiceUI();
        }
    }

    public void deleteSelection() {
        if (mAdapter != null) {
            List<Integer> idList = mAdapter.getSelectionIdList();
            if (isAdjust) {
                LightDataHelper.deleteEffect(idList);
            } else {
                LightDataHelper.deleteFavorites(idList);
            }
            // Clears the deleted ids in FavoriteFragment.CHECK_ID_ARRAY so they no longer show as
            // checked.
            removeSelectedIdWhenFinish(idList);
            // Compares against the list shown before deletion: if all four of four rows were
            // selected, it posts TagCloseChoiceModeEvent to leave choice mode.
            if (idList.size() == dataUserCctLight.size()) {
                BusUtils.post("TagCloseChoiceModeEvent");
            }
        }
    }

    /**
     * Reorders through LightDataHelper and clears the checks; it does not reload the list itself.
     */
    public void putSelectionTop() {
        if (mAdapter != null) {
            List<Integer> idList = mAdapter.getSelectionIdList();
            if (isAdjust) {
                LightDataHelper.putEffectSelectionTop(idList);
            } else {
                LightDataHelper.putFavoritesSelectionTop(idList);
            }
            removeSelectedIdWhenFinish(idList);
        }
    }

    private void removeSelectedIdWhenFinish(List<Integer> idList) {
        for (Integer id : idList) {
            FavoriteFragment.CHECK_ID_ARRAY.put(id, false);
        }
    }
}
