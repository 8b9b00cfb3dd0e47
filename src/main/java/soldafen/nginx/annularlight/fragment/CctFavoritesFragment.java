/*
 * Lists saved light entries loaded through the view model, filtered by the adjust flag, device MAC
 * and group id, and lets the user apply, rename, delete, pin or toggle them. initData reads the
 * filters from the arguments, and initViewObservable builds the list once. After that, each resume
 * or view-model refresh signal goes through updateData, which either hands new rows to the
 * existing adapter or, while no adapter exists, posts UPDATE_UI so that initView builds one.
 * Dialog actions write to storage and then post UPDATE_DATA, and the public selection methods
 * forward to the adapter and reset shared check flags in FavoriteFragment.CHECK_ID_ARRAY.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchWidget;
import soldafen.nginx.annularlight.viewmodel.CctFavoritesViewModel;

import unnamed.AppManager;
import unnamed.BleDeviceControl;
import unnamed.CctAdapter;
import unnamed.FragmentCctFavoritesBinding;
import unnamed.InputDialog2;
import unnamed.LightDataHelper;
import unnamed.RxBus;
import com.blankj.utilcode.util.StringUtils;
import unnamed.UserLightEffect;
import unnamed.UserLightFavorites;

public class CctFavoritesFragment extends LazyLoadingFragment<FragmentCctFavoritesBinding, CctFavoritesViewModel> {

    /**
     * Stays null until initView sees a non-empty list, so every public selection method checks it
     * first and does nothing before then.
     */
    private CctAdapter mAdapter = null;
    /**
     * Rows currently shown; updateData replaces this with whatever the view model returns, which
     * may be null, and the list callbacks index into it by adapter position, so it must match the
     * adapter's list.
     */
    private List<UserLightEffect> dataUserCctLight = new ArrayList<>();
    /**
     * From the "key_adjust" argument; when true, rows are effect records and taps are posted on
     * RxBus, and when false they are favorites records and taps are sent to the device.
     */
    private boolean isAdjust = false;
    /**
     * deviceMac and groupId are passed to getAllFavoritesData as filters; groupId stays -1 when
     * the argument is absent.
     */
    private String deviceMac = null;
    private int groupId = -1;//分组id
    /**
     * Only forwarded to the touch menu's init.
     */
    private boolean isSupportDecimalBrightness = false;
    //是否是选择模式
    private boolean mChoiceMode = false;

    /**
     * Message codes for mUiHandler: UPDATE_UI rebuilds the list through initView, and UPDATE_DATA
     * reloads rows through updateData.
     */
    private static final int UPDATE_UI = 10000;
    private static final int UPDATE_DATA = 10001;

    /**
     * Bound to the main looper, so view updates run on the UI thread whichever thread posts the
     * message.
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
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * True between onFragmentResume and onFragmentPause; itemOnclick ignores taps while it is
     * false.
     */
    private boolean isShowVisible; //界面是否可见

    /**
     * With rows, shows the list, hides the empty container and builds a fresh adapter and layout
     * manager; with none, shows the container and leaves mAdapter untouched. Because updateData
     * only posts UPDATE_UI while mAdapter is null, an empty first load makes each later reload try
     * the build again until rows exist.
     */
    private void initView() {
        if (dataUserCctLight != null && dataUserCctLight.size() > 0) {
            binding.favoritesList.setVisibility(View.VISIBLE);
            binding.container.setVisibility(View.GONE);
            mAdapter = new CctAdapter(getContext(), dataUserCctLight);
            // Applies a mode set earlier through setChoiceMode, before any adapter existed.
            mAdapter.setChoiceMode(mChoiceMode);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.favoritesList.setLayoutManager(layoutManager);
            binding.favoritesList.setAdapter(mAdapter);
            mAdapter.setDataList(dataUserCctLight);
            mAdapter.setOnItemClickListener(new CctAdapter.CctActionListener() {
                @Override
                public void onMenuClick(ImageView view, int pos) {
                    menuOnclick(dataUserCctLight.get(pos));
                }

                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onOnItemClick(RelativeLayout relativeLayout, int pos) {
                    // Records the tapped id as clicked and redraws every row to move the
                    // highlight, then applies the entry.
                    mAdapter.setClickedId(dataUserCctLight.get(pos).getId());
                    mAdapter.notifyDataSetChanged();
                    itemOnclick(dataUserCctLight.get(pos));
                }

                @Override
                public void onRenameClick(int pos) {
                    // Rename uses dialog type 0 with action 2.
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, dataUserCctLight.get(pos));
                }

            });
        } else {
            binding.favoritesList.setVisibility(View.GONE);
            binding.container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies an entry only while visible: outside adjust mode it goes to the device over BLE with
     * a null second argument, and in adjust mode it is posted on RxBus instead.
     */
    private void itemOnclick(UserLightEffect useLight) {
        if (isShowVisible) {
            if (!isAdjust) {
                //发送数据给设备
                BleDeviceControl.getInstance().sendLightData(useLight, null);
            } else {
                //通过总线发送数据
                RxBus.getDefault().post(useLight);
            }
        }
    }

    /**
     * Builds a new menu for each tap. Key 0 opens the delete dialog (type 1, action 0), key 1
     * toggles the entry, key 2 opens rename (type 0, action 2), and key 3 acts only in adjust
     * mode.
     */
    private void menuOnclick(UserLightEffect userLightEffect) {
        FavoriteTouchMenu favoriteTouchMenu = new FavoriteTouchMenu();
        if (!favoriteTouchMenu.isInit()) {
            favoriteTouchMenu.init(userLightEffect, isAdjust, AppManager.getAppManager().currentActivity(), isSupportDecimalBrightness, groupId, false, false);
        }
        favoriteTouchMenu.registerView(new FavoriteTouchWidget.OnSelectListener() {
            @Override
            public void onSelect(int key) {
                if (key == 0) {
                    favoriteTouchMenu.hide();
                    toShowDialogConnctStation(1, 0, isAdjust, mUiHandler, userLightEffect);
                } else if (key == 1) {
                    // Passes the inverse of isLight to flip the entry's on/off state; the menu
                    // stays open.
                    BleDeviceControl.getInstance().setSwitchChange(!userLightEffect.isLight(), userLightEffect);
                } else if (key == 2) {
                    favoriteTouchMenu.hide();
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, userLightEffect);
                } else if (key == 3) {
                    if (isAdjust) {
                        favoriteTouchMenu.hide();
                        // Posts the entry, then triggers back on the parent fragment's activity to
                        // leave the screen.
                        RxBus.getDefault().post(userLightEffect);
                        ((FavoriteFragment) getParentFragment()).getActivity().onBackPressed();
                    }
                }
            }

            @Override
            public void hide() {
                favoriteTouchMenu.hide();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        initView();
        // Uses the fragment as lifecycle owner; each signal reloads rows by calling updateData
        // directly rather than through the handler.
        viewModel.refreshSignal.observe(this, o -> {
            LogUtils.e("更新数据");
            updateData();
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493122;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        super.initData();

        // Without arguments the field defaults stay: isAdjust false, deviceMac null, groupId -1
        // and no decimal brightness.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isAdjust = bundle.getBoolean("key_adjust");
            deviceMac = bundle.getString("key_device_mac");
            groupId = bundle.getInt("key_group_id", -1);
            isSupportDecimalBrightness = bundle.getBoolean("key_support_decimal_brightness", false);
        }
    }

    @Override
    protected void onFragmentResume() {
        isShowVisible = true;
        // Posted rather than called, so the reload runs after the current main-thread message.
        mUiHandler.sendEmptyMessage(UPDATE_DATA);
    }


    @Override
    protected void onFragmentPause() {
        isShowVisible = false;
    }

    /**
     * Reloads rows with the current filters. If an adapter exists, it receives the new list and
     * the list/placeholder visibility follows whether rows are null or empty; otherwise UPDATE_UI
     * is posted to build the view.
     */
    private void updateData() {
        //重新获取数据
        dataUserCctLight = viewModel.getAllFavoritesData(isAdjust, deviceMac, groupId);
        //更新adapter数据，如果adapter为null，则需要初始化adapter绑定视图数据
        if (mAdapter != null) {
            mAdapter.setDataList(dataUserCctLight);
            if (dataUserCctLight == null || dataUserCctLight.isEmpty()) {
                binding.favoritesList.setVisibility(View.GONE);
                binding.container.setVisibility(View.VISIBLE);
            } else {
                binding.favoritesList.setVisibility(View.VISIBLE);
                binding.container.setVisibility(View.GONE);
            }
        } else {
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    private void updateUi() {
        //刷新UI
        initView();
    }

    /**
     * 删除选中
     */
    public void deleteSelection() {
        // Removes the selected ids from the effect or favorites store according to isAdjust and
        // resets their shared check flags; this method does not reload the rows itself.
        if (mAdapter != null) {
            List<Integer> selectionIds = mAdapter.getSelectionIdList();
            if (isAdjust) {
                LightDataHelper.deleteEffect(selectionIds);
            } else {
                LightDataHelper.deleteFavorites(selectionIds);
            }
            removeSelectedIdWhenFinish(selectionIds);

            // Compares against rows loaded before the delete: for example, 3 rows with 3 selected
            // posts the close event, while 2 of 3 do not.
            if (selectionIds.size() == dataUserCctLight.size()) {
                //将全部item删完
                BusUtils.post("TagCloseChoiceModeEvent");
            }
        }
    }

    /**
     * 选中列表顶置
     */
    public void putSelectionTop() {
        // Moves the selected ids to the top in the store matching isAdjust, then resets their
        // check flags.
        if (mAdapter != null) {
            List<Integer> selectionIds = mAdapter.getSelectionIdList();
            if (isAdjust) {
                LightDataHelper.putEffectSelectionTop(selectionIds);
            } else {
                LightDataHelper.putFavoritesSelectionTop(selectionIds);
            }
            removeSelectedIdWhenFinish(selectionIds);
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
     * 取消全选
     */
    public void uncheckAll() {
        if (mAdapter != null) {
            mAdapter.uncheckAll();
        }
    }

    /**
     * 刷新选中UI显示
     */
    public void refreshChoiceUI() {
        // Skipped outside choice mode.
        if (mAdapter != null && mChoiceMode) {
            mAdapter.refreshChoiceUI();
        }
    }

    /**
     * 设置选择模式
     */
    public void setChoiceMode(boolean choiceMode) {
        // Kept in the field so an adapter built later by initView starts in this mode.
        mChoiceMode = choiceMode;
        if (mAdapter != null) {
            mAdapter.setChoiceMode(choiceMode);
        }
    }

    /**
     * CHECK_ID_ARRAY is a static map on FavoriteFragment keyed by entry id; writing false clears
     * each handled id.
     */
    private void removeSelectedIdWhenFinish(List<Integer> selectionIds) {
        //清除选中状态
        for (Integer selectedId : selectionIds) {
            FavoriteFragment.CHECK_ID_ARRAY.put(selectedId, false);
        }
    }

    /**
     * Opens an input dialog: action 2 renames with the current name prefilled, and action 0 shows
     * delete confirmation text; type goes to the dialog constructor. The isAdjust and mUiHandler
     * parameters shadow the fields. On confirm, the record is re-read from the store by id before
     * it is changed.
     */
    public void toShowDialogConnctStation(int type, int action, boolean isAdjust, Handler mUiHandler, UserLightEffect userLightEffect) {
        InputDialog2 inputDialog = new InputDialog2(getContext(), type, 0);
        if (action == 2) {
            inputDialog.setTitle(getResources().getString(2131755773));
            inputDialog.setEditText(userLightEffect.getCollectName());
        } else if (action == 0) {
            inputDialog.setCount(getResources().getString(2131755771));
            inputDialog.setYex(getResources().getString(2131755765));
        }
        inputDialog.setYesOnclickListener(null, content -> {
            if (isAdjust) {
                UserLightEffect useLight = LightDataHelper.getUserLightEffectById(userLightEffect.getId());
                if (action == 0) {
                    //设计逻辑删除
                    if (useLight.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                        useLight.delete();
                    } else {
                        //只更改status数据
                        useLight.setRealStatus(DataSyncStatus.DELETED.getCode());
                        useLight.update();
                    }
                } else if (action == 2) {
                    // Saves only when the entered text differs; the name first passes through
                    // getEffectUsefulName, and the status becomes EDIT unless it is ADD.
                    if (!StringUtils.equals(content, useLight.getCollectName())) {//设置了新名字
                        useLight.setCollectName(LightDataHelper.getEffectUsefulName(content));
                        //新增状态的数据保留新增标记
                        if (useLight.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                            useLight.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        useLight.update();
                    }
                }
            } else {
                // Outside adjust mode the same steps apply to the favorites record, using
                // getFavUsefulName for names.
                UserLightFavorites userLightFavo = LightDataHelper.getUserLightFavoritesById(userLightEffect.getId());
                if (action == 0) {
                    //设计逻辑删除
                    if (userLightFavo.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                        userLightFavo.delete();
                    } else {
                        //只更改status数据
                        userLightFavo.setRealStatus(DataSyncStatus.DELETED.getCode());
                        userLightFavo.update();
                    }
                } else if (action == 2) {
                    if (!StringUtils.equals(content, userLightFavo.getCollectName())) {//设置了新名字
                        userLightFavo.setCollectName(LightDataHelper.getFavUsefulName(content));
                        //新增状态的数据保留新增标记
                        if (userLightFavo.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                            userLightFavo.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        userLightFavo.update();
                    }
                }
            }
            inputDialog.dismiss();
            // Reloads rows so a deletion or rename shows up in the list.
            mUiHandler.sendEmptyMessage(UPDATE_DATA);
            inputDialog.dismiss();
        });
        // Cancel only closes the dialog and changes nothing.
        inputDialog.setNoOnclickListener(null, new InputDialog2.NoClickListener() {
            @Override
            public void onNoClick() {
                inputDialog.dismiss();
            }
        });
        inputDialog.show();
    }
}
