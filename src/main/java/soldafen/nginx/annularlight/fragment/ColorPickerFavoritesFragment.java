/*
 * Shows saved light entries for the color picker, loaded through the view model with the adjust
 * flag, device MAC and group id taken from the arguments. Users can apply, rename, delete, pin or
 * toggle entries. initViewObservable builds the list, and resumes, refresh signals and dialog
 * confirmations reload it through updateData. updateData updates the existing FavoriteAdapter or,
 * while none exists, posts UPDATE_UI to build it in initView. Selection methods act on the
 * adapter's selected ids and reset the matching flags in FavoriteFragment.CHECK_ID_ARRAY.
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
import soldafen.nginx.annularlight.viewmodel.ColorPickerFavoritesViewModel;

import unnamed.AppManager;
import unnamed.BleDeviceControl;
import unnamed.FavoriteAdapter;
import unnamed.FragmentColorPickerFavoritesBinding;
import unnamed.InputDialog2;
import unnamed.LightDataHelper;
import unnamed.RxBus;
import com.blankj.utilcode.util.StringUtils;
import unnamed.UserLightEffect;
import unnamed.UserLightFavorites;

public class ColorPickerFavoritesFragment extends LazyLoadingFragment<FragmentColorPickerFavoritesBinding, ColorPickerFavoritesViewModel> {

    /**
     * Null until initView finds rows; the public selection methods do nothing while it is null.
     */
    private FavoriteAdapter mAdapter;
    /**
     * Rows on screen, replaced on each reload and possibly null; list callbacks read it by
     * position, so it has to match what the adapter holds.
     */
    private List<UserLightEffect> dataUserHsiLight = new ArrayList<>();
    /**
     * Chooses effect records and RxBus posting when true, and favorites records and direct BLE
     * sending when false.
     */
    private boolean isAdjust = false;
    /**
     * Read from the arguments, but this fragment's menu init passes false instead.
     */
    private boolean isSupportDecimalBrightness = false;
    /**
     * deviceMac and groupId filter getAllFavoritesData; groupId is -1 when no argument is given.
     */
    private String deviceMac = null;
    private int groupId = -1;//分组id
    //是否是选择模式
    private boolean mChoiceMode = false;

    /**
     * Handler codes: UPDATE_UI runs initView, and UPDATE_DATA runs updateData.
     */
    private static final int UPDATE_UI = 10000;
    private static final int UPDATE_DATA = 10001;
    /**
     * Set on resume and cleared on pause; taps are ignored while false.
     */
    private boolean isShowVisible;

    /**
     * Runs on the main looper so the view work in updateData and initView happens on the UI
     * thread.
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

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493126;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        super.initData();

        // When no bundle is given, the defaults remain: not adjusting, null MAC, group -1.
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
        // Queued on the handler, so the reload happens after the current main-thread message
        // finishes.
        mUiHandler.sendEmptyMessage(UPDATE_DATA);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        initView();
        // Each refresh signal calls updateData directly, tied to this fragment's lifecycle.
        viewModel.refreshSignal.observe(this, o -> {
            LogUtils.e("更新数据");
            updateData();
        });
    }

    @Override
    protected void onFragmentPause() {
        isShowVisible = false;
    }

    /**
     * For a non-empty list, shows the list over rootLayout and builds a new adapter and layout
     * manager; otherwise shows rootLayout and keeps mAdapter as it was. An empty first load keeps
     * mAdapter null, so each later updateData posts UPDATE_UI again until rows appear.
     */
    private void initView() {
        if (dataUserHsiLight != null && dataUserHsiLight.size() > 0) {
            binding.favoritesList.setVisibility(View.VISIBLE);
            binding.rootLayout.setVisibility(View.GONE);
            mAdapter = new FavoriteAdapter(getContext(), dataUserHsiLight);
            // Carries over a choice mode set before the adapter existed.
            mAdapter.setChoiceMode(mChoiceMode);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.favoritesList.setLayoutManager(layoutManager);
            binding.favoritesList.setAdapter(mAdapter);
            mAdapter.setDataList(dataUserHsiLight);
            mAdapter.setOnItemClickListener(new FavoriteAdapter.ItemActionListener() {
                @Override
                public void onMenuClick(ImageView view, int pos) {
                    menuOnclick(dataUserHsiLight.get(pos));
                }

                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onOnItemClick(RelativeLayout relativeLayout, int pos) {
                    // Highlights the tapped id by redrawing all rows, then applies the entry.
                    mAdapter.setClickedId(dataUserHsiLight.get(pos).getId());
                    mAdapter.notifyDataSetChanged();
                    itemOnclick(dataUserHsiLight.get(pos));
                }

                @Override
                public void onRenameClick(int pos) {
                    // Rename opens the dialog as type 0, action 2.
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, dataUserHsiLight.get(pos));
                }
            });
        } else {
            binding.favoritesList.setVisibility(View.GONE);
            binding.rootLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only while visible: sends the entry to the device over BLE outside adjust mode, or posts it
     * on RxBus in adjust mode.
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
     * A new menu per tap. Keys: 0 opens the delete dialog (type 1, action 0), 1 toggles the light,
     * 2 opens rename (type 0, action 2), and 3 works only in adjust mode.
     */
    private void menuOnclick(UserLightEffect userLightEffect) {
        FavoriteTouchMenu favoriteTouchMenu = new FavoriteTouchMenu();
        if (!favoriteTouchMenu.isInit()) {
            favoriteTouchMenu.init(userLightEffect, isAdjust, AppManager.getAppManager().currentActivity(), false, groupId, false, false);
        }
        favoriteTouchMenu.registerView(new FavoriteTouchWidget.OnSelectListener() {
            @Override
            public void onSelect(int key) {
                if (key == 0) {
                    favoriteTouchMenu.hide();
                    toShowDialogConnctStation(1, 0, isAdjust, mUiHandler, userLightEffect);
                } else if (key == 1) {
                    // Passes the inverse of isLight; the menu is not hidden.
                    BleDeviceControl.getInstance().setSwitchChange(!userLightEffect.isLight(), userLightEffect);

                } else if (key == 2) {
                    favoriteTouchMenu.hide();
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, userLightEffect);
                } else if (key == 3) {
                    if (isAdjust) {
                        favoriteTouchMenu.hide();
                        // Posts the entry and then triggers back on the parent fragment's
                        // activity.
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

    /**
     * Fetches rows for the current filters; with an adapter it swaps the list and toggles the
     * list/rootLayout visibility on null or empty, and without one it posts UPDATE_UI.
     */
    private void updateData() {
        //重新获取数据
        dataUserHsiLight = viewModel.getAllFavoritesData(isAdjust, deviceMac, groupId);
        //更新adapter数据，如果adapter为null，则需要初始化adapter绑定视图数据
        if (mAdapter != null) {
            mAdapter.setDataList(dataUserHsiLight);
            if (dataUserHsiLight == null || dataUserHsiLight.isEmpty()) {
                binding.favoritesList.setVisibility(View.GONE);
                binding.rootLayout.setVisibility(View.VISIBLE);
            } else {
                binding.favoritesList.setVisibility(View.VISIBLE);
                binding.rootLayout.setVisibility(View.GONE);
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
        // Deletes the selected ids from the store picked by isAdjust and clears their check flags;
        // the rows are not reloaded here.
        if (mAdapter != null) {
            List<Integer> selectionIds = mAdapter.getSelectionIdList();
            if (isAdjust) {
                LightDataHelper.deleteEffect(selectionIds);
            } else {
                LightDataHelper.deleteFavorites(selectionIds);
            }
            removeSelectedIdWhenFinish(selectionIds);

            // Uses the list from before the delete: selecting all 4 of 4 rows posts the close
            // event, while 3 of 4 do not.
            if (selectionIds.size() == dataUserHsiLight.size()) {
                //将全部item删完
                BusUtils.post("TagCloseChoiceModeEvent");
            }
        }
    }

    /**
     * 选中列表顶置
     */
    public void putSelectionTop() {
        // Pins the selected ids in the store picked by isAdjust, then clears their check flags.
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
        // Has no effect unless choice mode is on.
        if (mAdapter != null && mChoiceMode) {
            mAdapter.refreshChoiceUI();
        }
    }

    /**
     * 设置选择模式
     */
    public void setChoiceMode(boolean choiceMode) {
        // Stored so that initView applies it to any adapter it builds later.
        mChoiceMode = choiceMode;
        if (mAdapter != null) {
            mAdapter.setChoiceMode(choiceMode);
        }
    }

    /**
     * Clears each id's entry in the static CHECK_ID_ARRAY map by setting it false.
     */
    private void removeSelectedIdWhenFinish(List<Integer> selectionIds) {
        //清除选中状态
        for (Integer selectedId : selectionIds) {
            FavoriteFragment.CHECK_ID_ARRAY.put(selectedId, false);
        }
    }

    /**
     * Action 2 prefills the current name for renaming, and action 0 shows delete confirmation
     * text; type is passed to the dialog. The isAdjust and mUiHandler parameters shadow the
     * fields. On confirm, the record is loaded again by id before it is modified.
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
                    // Changes only a different name, normalised through getEffectUsefulName, and
                    // sets EDIT status unless the record is still ADD.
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
                // The favorites branch repeats these rules, using getFavUsefulName.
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
            // Triggers a reload so the list reflects the delete or rename.
            mUiHandler.sendEmptyMessage(UPDATE_DATA);
            inputDialog.dismiss();
        });
        // Cancelling closes the dialog without touching storage.
        inputDialog.setNoOnclickListener(null, new InputDialog2.NoClickListener() {
            @Override
            public void onNoClick() {
                inputDialog.dismiss();
            }
        });
        inputDialog.show();
    }
}
