/*
 * Shows a list of saved light entries: effects when key_adjust is set, favorites otherwise, scoped
 * by device MAC and group id. The user can apply, rename, delete, toggle or bulk-manage them.
 * initData reads the arguments and initViewObservable builds the list through initView. Each
 * resume posts UPDATE_DATA to mUiHandler, which reloads rows from the view model. If no adapter
 * exists yet, the reload posts UPDATE_UI to build one; otherwise it updates the adapter in place
 * and swaps between the list and the empty-state actionButton. Renames and deletes go through
 * InputDialog2 and use DataSyncStatus: rows still in ADD status are deleted outright, and others
 * are marked DELETED or EDIT.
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
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchWidget;
import soldafen.nginx.annularlight.viewmodel.HsiFavoritesViewModel;

import unnamed.AppManager;
import unnamed.BleDeviceControl;
import unnamed.FavoriteCollectAdapter;
import unnamed.HsiFavoritesBinding;
import unnamed.InputDialog2;
import unnamed.LightDataHelper;
import unnamed.RxBus;
import com.blankj.utilcode.util.StringUtils;
import unnamed.UserLightEffect;
import unnamed.UserLightFavorites;

public class HsiFavoritesFragment extends LazyLoadingFragment<HsiFavoritesBinding, HsiFavoritesViewModel> {
    /**
     * Both codes are handled only by mUiHandler: UPDATE_UI rebuilds the list view and UPDATE_DATA
     * reloads the rows.
     */
    private static final int UPDATE_UI = 10000;
    private static final int UPDATE_DATA = 10001;


    /**
     * True between onFragmentResume and onFragmentPause; item taps are ignored while it is false.
     */
    private boolean isShowVisible;

    /**
     * Replaced wholesale by updateData; adapter click positions index into this list.
     */
    private List<UserLightEffect> dataUserHsiLight = new ArrayList<>();
    private FavoriteCollectAdapter mAdapter;
    private boolean isAdjust = false;
    private boolean isSupportDecimalBrightness = false;
    private String deviceMac = null;
    /**
     * Stays -1 when the argument is missing.
     */
    private int groupId = -1;
    /**
     * Remembered so an adapter created later by initView starts in the same selection mode.
     */
    private boolean mChoiceMode = false;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493174;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    /**
     * 初始化收藏列表界面并监听点击
     */
    private void initView() {
        // With no rows, mAdapter stays null. The next updateData then sends UPDATE_UI, which calls
        // initView again to build the list.
        if (null == dataUserHsiLight || dataUserHsiLight.size() <= 0) {
            binding.pager.setVisibility(View.GONE);
            binding.actionButton.setVisibility(View.VISIBLE);

            return;
        }

        binding.pager.setVisibility(View.VISIBLE);
        binding.actionButton.setVisibility(View.GONE);

        mAdapter = new FavoriteCollectAdapter(getContext(), dataUserHsiLight);
        mAdapter.setChoiceMode(mChoiceMode);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.pager.setLayoutManager(linearLayoutManager);
        binding.pager.setAdapter(mAdapter);
        mAdapter.setDataList(dataUserHsiLight);
        mAdapter.setOnItemClickListener(new FavoriteCollectAdapter.ItemActionListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onOnItemClick(RelativeLayout layout, int pos) {
                // The clicked id is stored and the whole list redrawn before the entry is applied.
                mAdapter.setClickedId(dataUserHsiLight.get(pos).getId());
                mAdapter.notifyDataSetChanged();
                itemOnclick(dataUserHsiLight.get(pos));
            }

            @Override
            public void onMenuClick(ImageView imgBn, int pos) {
                menuOnclick(dataUserHsiLight.get(pos));
            }

            @Override
            public void onRenameClick(int pos) {
                // dialogType 0 with position 2 selects the rename branch of
                // toShowDialogConnctStation.
                toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, dataUserHsiLight.get(pos));
            }
        });

    }

    /**
     * 点击收藏item
     */
    private void itemOnclick(UserLightEffect lightEffect){
        if (!isShowVisible) {
            return;
        }

        // In normal mode the entry goes straight to the device through BleDeviceControl; in adjust
        // mode it is posted on RxBus for a subscriber to use.
        if (!isAdjust) {
            BleDeviceControl.getInstance().sendLightData(lightEffect, null);
        } else {
            RxBus.getDefault().post(lightEffect);
        }
    }

    private void menuOnclick(UserLightEffect effect) {

        // A menu is built for each tap with the current isAdjust, decimal-brightness support and
        // groupId.
        FavoriteTouchMenu menu = new FavoriteTouchMenu();
        if (!menu.isInit()) {
            menu.init(effect, isAdjust, AppManager.getAppManager().currentActivity(),isSupportDecimalBrightness,groupId,false, false);
        }
        menu.registerView(new FavoriteTouchWidget.OnSelectListener() {
            @Override
            public void onSelect(int pos) {
                // Option 0 opens the delete dialog (dialogType 1, position 0). Option 1 sends the
                // inverse of effect.isLight(). Option 2 opens rename. Option 3 acts only in adjust
                // mode, posting the effect and going back through the parent fragment's activity.
                if (pos == 0) {//删除
                    menu.hide();
                    toShowDialogConnctStation(1, 0, isAdjust, mUiHandler, effect);
                } else if (pos == 1) {//关灯/开灯
                    BleDeviceControl.getInstance().setSwitchChange(!effect.isLight(),effect);
                }else if (pos == 2) {//编辑
                    menu.hide();
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, effect);
                } else if (pos == 3) {//应用
                    if (isAdjust) {
                        menu.hide();
                        RxBus.getDefault().post(effect);
                        ((FavoriteFragment)getParentFragment()).getActivity().onBackPressed();
                    }
                }
            }

            @Override
            public void hide() {
                menu.hide();
            }
        });


    }

    /****
     * 去掉选中的收藏ID数据
     */
    private void removeSelectedIdWhenFinish(List<Integer> idList) {
        // Each processed id is marked unchecked in the shared FavoriteFragment.CHECK_ID_ARRAY.
        for (Integer i : idList) {
            FavoriteFragment.CHECK_ID_ARRAY.put(i, false);
        }
    }

    /**
     * 刷新收藏的数据
     */
    private void updateData() {
        // The loaded rows depend on isAdjust, deviceMac and groupId as read in initData.
        dataUserHsiLight = viewModel.getAllFavoritesData(isAdjust, deviceMac, groupId);
        if (null == mAdapter) {
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        } else {
            mAdapter.setDataList(dataUserHsiLight);
            if (null == dataUserHsiLight || dataUserHsiLight.isEmpty()) {
                binding.pager.setVisibility(View.GONE);
                binding.actionButton.setVisibility(View.VISIBLE);
            } else {
                binding.pager.setVisibility(View.VISIBLE);
                binding.actionButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 全选
     */
    public void checkAll() {
        if (null != mAdapter) {
            mAdapter.checkAll();
        }
    }

    /**
     * 取消全选
     */
    public void uncheckAll() {
        if (null != mAdapter) {
            mAdapter.uncheckAll();
        }
    }

    /**
     * 删除指定项
     */
    public void deleteSelection() {
        if (null != mAdapter) {
            // Deletes from the effects or favorites table according to isAdjust. If the selection
            // count equals the current row count, for example 4 of 4, choice mode is closed
            // through a bus event.
            List<Integer> idList = mAdapter.getSelectionIdList();
            if(isAdjust)
            {
                LightDataHelper.deleteEffect(idList);
            }else{
                LightDataHelper.deleteFavorites(idList);
            }

            removeSelectedIdWhenFinish(idList);
            if (idList.size() == dataUserHsiLight.size()) {
                BusUtils.post("TagCloseChoiceModeEvent");
            }
        }
    }

    /**
     * 置顶指定项
     */
    public void putSelectionTop() {
        if (null != mAdapter) {
            // Moves the selected ids to the top in the table chosen by isAdjust, then clears their
            // check marks; the list itself is not reloaded here.
            List<Integer> idList = mAdapter.getSelectionIdList();
            if(isAdjust)
            {
                LightDataHelper.putEffectSelectionTop(idList);
            }else{
                LightDataHelper.putFavoritesSelectionTop(idList);
            }

            removeSelectedIdWhenFinish(idList);
        }
    }
    @Override
    public void initData() {
        super.initData();

        // Without arguments the field defaults stay: favorites mode, null MAC, group -1, no
        // decimal brightness.
        if (null != getArguments()) {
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

        // Every refresh signal from the view model reloads the rows.
        viewModel.refreshSignal.observe(this, unused -> {
            LogUtils.e("更新数据");
            updateData();
        });

    }

    /**
     * 刷新界面选中收藏的状态
     */
    public void refreshChoiceUI(){
        if (null != mAdapter){
            // Selection state is redrawn only while choice mode is on.
            if (mChoiceMode) {
                mAdapter.refreshChoiceUI();
            }
        }
    }

    @Override
    protected void onFragmentResume() {
        isShowVisible = true;
        // Going through the main-looper handler means the reload runs on the UI thread after the
        // current message.
        mUiHandler.sendEmptyMessage(UPDATE_DATA);
    }

    @Override
    protected void onFragmentPause() {
        isShowVisible = false;
    }

    public void setChoiceMode(boolean choiceMode) {
        // Stored even when no adapter exists, so initView can apply it later.
        mChoiceMode = choiceMode;

        if (null != mAdapter) {
            mAdapter.setChoiceMode(choiceMode);
        }
    }

    // 弹出重命名或删除收藏的输入框
    public void toShowDialogConnctStation(int dialogType, int position, boolean isAdjust, Handler handler, UserLightEffect collectInfoBean) {
        // dialogType is passed to InputDialog2 as is. position 2 sets a rename title and pre-fills
        // the current name; position 0 sets the delete texts.
        InputDialog2 inputDialog = new InputDialog2(getContext(), dialogType, 0);
        if (position == 2) {
            inputDialog.setTitle(getResources().getString(2131755773));
            inputDialog.setEditText(collectInfoBean.getCollectName());
        } else if (position == 0) {
            inputDialog.setCount(getResources().getString(2131755771));
            inputDialog.setYex(getResources().getString(2131755765));
        }
        inputDialog.setYesOnclickListener(null, labName -> {
            // The isAdjust parameter shadows the field. The row is re-read by id from
            // LightDataHelper instead of using the passed object.
            if (isAdjust) {
                UserLightEffect effect = LightDataHelper.getUserLightEffectById(collectInfoBean.getId());
                if (position == 0) {
                    // A row never synced, in ADD status, is deleted locally; any other row is kept
                    // and marked DELETED.
                    if(effect.getRealStatus() == DataSyncStatus.ADD.getCode()){
                        effect.delete();
                    }else {
                        effect.setRealStatus(DataSyncStatus.DELETED.getCode());
                        effect.update();
                    }
                } else if (position == 2) {
                    // An unchanged name does nothing. A new name passes through
                    // getEffectUsefulName, and ADD status is kept because the row is still
                    // unsynced.
                    if(!StringUtils.equals(labName,effect.getCollectName())){
                        effect.setCollectName(LightDataHelper.getEffectUsefulName(labName));
                        if(effect.getRealStatus() != DataSyncStatus.ADD.getCode()){
                            effect.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        effect.update();
                    }

                }
            } else {
                UserLightFavorites favorites = LightDataHelper.getUserLightFavoritesById(collectInfoBean.getId());
                if (position == 0) {
                    if(favorites.getRealStatus() == DataSyncStatus.ADD.getCode()){
                        favorites.delete();
                    }else {
                        favorites.setRealStatus(DataSyncStatus.DELETED.getCode());
                        favorites.update();
                    }
                } else if (position == 2) {
                    // Same rule as the effects branch, for favorites: unchanged names are skipped,
                    // and non-ADD rows become EDIT.
                    if(!StringUtils.equals(labName,favorites.getCollectName())){
                        favorites.setCollectName(LightDataHelper.getFavUsefulName(labName));
                        if(favorites.getRealStatus() != DataSyncStatus.ADD.getCode()){
                            favorites.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        favorites.update();
                    }
                }
            }

            inputDialog.dismiss();

            // Asks the caller's handler to reload, so the list shows the renamed or removed row.
            handler.sendEmptyMessage(UPDATE_DATA);

            inputDialog.dismiss();
        });

        inputDialog.setNoOnclickListener(null, new InputDialog2.NoClickListener() {
            @Override
            public void onNoClick() {
                inputDialog.dismiss();
            }
        });
        inputDialog.show();
    }

    /**
     * Tied to the main looper, so updateUi and updateData always run on the UI thread.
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
     * Rebuilds the adapter and list setup through initView.
     */
    private void updateUi() {
        initView();
    }
}
