/*
 * Shows the user's saved light favorites, or saved effects when in adjust mode, for one device or
 * group in a vertical list, and lets the user apply, toggle, rename, delete, bulk delete or pin
 * entries. Arguments read in initData decide which list the view model returns. Resuming the
 * fragment or a refresh signal reloads that list through updateData. If an adapter already exists,
 * updateData pushes the list into it; otherwise it posts UPDATE_UI so initView builds the adapter
 * on the main thread. Deletes and renames change a record's sync status and then post UPDATE_DATA
 * to reload the list.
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

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchWidget;
import soldafen.nginx.annularlight.viewmodel.RGBWFavoritesViewModel;

import unnamed.AppManager;
import unnamed.BleDeviceControl;
import unnamed.DiyFavoritesAdapter;
import unnamed.LightDataHelper;
import unnamed.RgbwFavoritesBinding;
import unnamed.RxBus;
import com.blankj.utilcode.util.StringUtils;
import unnamed.InputDialog2;
import unnamed.UserLightEffect;
import unnamed.UserLightFavorites;

public class RGBWFavoritesFragment extends LazyLoadingFragment<RgbwFavoritesBinding,RGBWFavoritesViewModel> {
    /**
     * Message codes handled by mUiHandler: UPDATE_UI rebuilds the list view through initView,
     * UPDATE_DATA reloads the list from the view model.
     */
    private static final int UPDATE_UI = 10000;
    private static final int UPDATE_DATA = 10001;
    private DiyFavoritesAdapter mAdapter;
    /**
     * Replaced as a whole by updateData; the adapter's click callbacks index into whatever list is
     * current, so row positions must match the list last handed to the adapter.
     */
    private List<UserLightEffect> dataUserAllLight = new ArrayList<>();
    /**
     * Set from the "key_adjust" argument; when true the list holds effects, and a tapped row is
     * posted on RxBus instead of being sent through BleDeviceControl.
     */
    private boolean isAdjust = false;
    private String deviceMac = null;
    private int groupId = -1;
    /**
     * True only between onFragmentResume and onFragmentPause; itemOnclick ignores taps while it is
     * false.
     */
    private boolean isShowVisible;
    /**
     * Kept here so that an adapter created later by initView starts in the same choice mode.
     */
    private boolean mChoiceMode = false;
    private boolean isSupportDecimalBrightness = false;
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_rgbw_favorites;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        super.initData();
        // Any missing argument leaves its field default, so groupId stays -1 and deviceMac stays
        // null.
        if (getArguments() != null) {
            isAdjust = getArguments().getBoolean("key_adjust");
            deviceMac = getArguments().getString("key_device_mac");
            groupId = getArguments().getInt("key_group_id",-1);
            isSupportDecimalBrightness = getArguments().getBoolean("key_support_decimal_brightness", false);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Runs before any data load, so on this first call the list is empty: initView shows the
        // empty view and returns without creating an adapter.
        initView();

        viewModel.refreshSignal.observe(this,u->{
            LogUtils.e("\u66f4\u65b0\u6570\u636e");
            updateData();
        });
    }

    private void initView() {

        // The adapter is created only when there are rows to show; with an empty list mAdapter
        // stays null, so the next updateData routes back here through UPDATE_UI.
        if(dataUserAllLight!=null && dataUserAllLight.size()>0){
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        }else{
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        mAdapter = new DiyFavoritesAdapter(getContext(),dataUserAllLight);
        mAdapter.setChoiceMode(mChoiceMode);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(mAdapter);

        mAdapter.setDataList(dataUserAllLight);
        //单击事件
        mAdapter.setOnItemClickListener(new DiyFavoritesAdapter.OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onOnItemClick(RelativeLayout view, int pos) {

                // Marks the tapped id as clicked and redraws every row, so the previously
                // highlighted row loses its mark before the entry is applied.
                mAdapter.setClickedId(dataUserAllLight.get(pos).getId());
                mAdapter.notifyDataSetChanged();
                itemOnclick(dataUserAllLight.get(pos));
            }

            @Override
            public void onMenuClick(ImageView view, int pos) {
                menuOnclick(dataUserAllLight.get(pos));
            }

            @Override
            public void onRenameClick(int pos) {
                // Opens the rename dialog: removeOrRename 2, with saveOrCover 0 passed to the
                // dialog.
                toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, dataUserAllLight.get(pos));
            }
        });


    }

    @Override
    protected void onFragmentResume() {
        this.isShowVisible = true;
        // Reloads through the handler, so updateData runs on the main looper after the fragment
        // becomes visible.
        mUiHandler.sendEmptyMessage(UPDATE_DATA);
    }

    @Override
    protected void onFragmentPause() {
        this.isShowVisible = false;
    }

    /**
     * 条目的controller
     * @param lightEffect
     */
    private void itemOnclick(UserLightEffect lightEffect) {
        // Taps that arrive while the fragment is paused are dropped.
        if(!this.isShowVisible) return;
        if (isAdjust) {
            RxBus.getDefault().post(lightEffect);
        } else {
            BleDeviceControl.getInstance().sendLightData(lightEffect,null);
        }
    }

    /**
     * 菜单的controller
     */
    private void menuOnclick(UserLightEffect effect) {
        FavoriteTouchMenu menu = new FavoriteTouchMenu();
        if (!menu.isInit()) {
            menu.init(effect,isAdjust,AppManager.getAppManager().currentActivity(),isSupportDecimalBrightness,groupId,false,false);
        }
        // Menu option ids: 0 deletes after a confirmation dialog, 1 toggles the light state of the
        // effect, 2 renames, and 3 is acted on only in adjust mode.
        menu.registerView(new FavoriteTouchWidget.OnSelectListener() {
            @Override
            public void onSelect(int id) {
                if (id == 0) {
                    //删除
                    menu.hide();

                    toShowDialogConnctStation(1, 0, isAdjust, mUiHandler, effect);
                } else if (id == 1) {
                    //开关
                    BleDeviceControl.getInstance().setSwitchChange(!effect.isLight(), effect);
                } else if (id == 2) {
                    //重命名
                    menu.hide();
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, effect);
                }else if(id == 3 && isAdjust){
                    menu.hide();
                    RxBus.getDefault().post(effect);
                    ((FavoriteFragment)getParentFragment()).getActivity().onBackPressed();
                }

            }

            @Override
            public void hide() {
                menu.hide();
            }
        });
    }

    /**
     * Bound to the main looper, so both message types touch views on the UI thread whichever
     * thread sends them.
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
            }

        }
    };

    private void updateData() {
        // The view model is queried with the current isAdjust, deviceMac and groupId, so changing
        // these arguments changes which records appear.
        dataUserAllLight = viewModel.getRGBWFavoritesData(isAdjust, deviceMac, groupId);
        List<UserLightEffect> dataLists = dataUserAllLight;
        // With an adapter, the data is swapped and visibility toggled here; without one, for
        // example on the first load after an empty start, the work is deferred to initView through
        // UPDATE_UI.
        if (mAdapter != null) {
            mAdapter.setDataList(dataLists);
            if (dataUserAllLight != null && !dataUserAllLight.isEmpty()) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
            }
            return;
        }
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }

    private void updateUi() {
        initView();
    }

    /**
     * 删除（removeOrRename为0）或重命名（removeOrRename为2）收藏的对话框
     */
    public void toShowDialogConnctStation(final int saveOrCover, final int removeOrRename, boolean isEffect, final Handler uiHandler, final UserLightEffect effect) {
        InputDialog2 inputDialog = new InputDialog2(getContext(), saveOrCover, 0);
        // Rename prefills the field with the current collected name.
        if (removeOrRename == 2) {
            inputDialog.setTitle(getResources().getString(R.string.device_delete_favorite_effect));
            inputDialog.setEditText(effect.getCollectName());
        }else if (removeOrRename == 0) {
            inputDialog.setTitle(getResources().getString(R.string.device_delete_favorite_effect));
            inputDialog.setCount(getResources().getString(R.string.device_apply_effect_note));
            inputDialog.setYex(getResources().getString(R.string.device_yes));
        }


        //保存或者是覆盖条目信息
        inputDialog.setYesOnclickListener(null, msg -> {
            // The record is read again by id instead of using the passed object, so the change
            // applies to the stored row.
            if (isEffect) {
                UserLightEffect userLightEffect = LightDataHelper.getUserLightEffectById(effect.getId());
                if (removeOrRename == 0) {
                    // A record still in ADD status has not been synced, so it is deleted outright;
                    // any other record is kept but marked DELETED so the removal can be synced.
                    if (userLightEffect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                        userLightEffect.delete();
                    } else {
                        userLightEffect.setRealStatus(DataSyncStatus.DELETED.getCode());
                        userLightEffect.update();
                    }
                } else if (removeOrRename == 2) {
                    // Nothing is written when the name is unchanged; otherwise the new name goes
                    // through getEffectUsefulName, and status becomes EDIT unless the record is
                    // still ADD, which stays ADD.
                    if (!StringUtils.equals(msg, userLightEffect.getCollectName())) {
                        userLightEffect.setCollectName(LightDataHelper.getEffectUsefulName(msg));
                        if (userLightEffect.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                            userLightEffect.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        userLightEffect.update();
                    }
                }
            }
            else {
                // Favorites follow the same delete and rename rules, using getFavUsefulName for
                // the new name.
                UserLightFavorites userLightFavorites = LightDataHelper.getUserLightFavoritesById(effect.getId());
                if (removeOrRename == 0) {
                    if (userLightFavorites.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                       userLightFavorites.delete();
                    } else {
                        userLightFavorites.setRealStatus(DataSyncStatus.DELETED.getCode());
                        userLightFavorites.update();
                    }
                } else if (removeOrRename == 2) {
                    if (!StringUtils.equals(msg, userLightFavorites.getCollectName())) {
                        userLightFavorites.setCollectName(LightDataHelper.getFavUsefulName(msg));
                        if (userLightFavorites.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                            userLightFavorites.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        userLightFavorites.update();
                    }
                }
            }
            inputDialog.dismiss();
            // Reloads the list so the deleted or renamed entry is reflected.
            uiHandler.sendEmptyMessage(UPDATE_DATA);
            inputDialog.dismiss();
        });
        // Cancel only closes the dialog and changes nothing.
        inputDialog.setNoOnclickListener(null, inputDialog::dismiss);
        inputDialog.show();
    }

    public void checkAll() {
        if (mAdapter != null) {
            mAdapter.checkAll();
        }
    }

    public void uncheckAll(){
        if (mAdapter != null) {
            mAdapter.uncheckAll();
        }
    }

    /**
     * Deletes the selected ids from the effect or favorites table according to isAdjust, then
     * clears their checks in the shared map; this method does not reload the list itself.
     */
    public void deleteSelection() {
        if (mAdapter != null){
            List<Integer> idList = mAdapter.getSelectionIdList();
            if(isAdjust){
                LightDataHelper.deleteEffect(idList);
            }else{
                LightDataHelper.deleteFavorites(idList);
            }
            removeSelectedIdWhenFinish(idList);
            // When every shown row was selected, for example 5 of 5, an event is posted to leave
            // choice mode.
            if (idList.size() == dataUserAllLight.size()){
                LogUtils.e("\u63a8\u9001\u5173\u95ed\u9009\u62e9\u6a21\u5f0f\u4e8b\u4ef6");
                BusUtils.post("TagCloseChoiceModeEvent");
            }
        }
    }

    /**
     * Moves the selected ids to the top of the effect or favorites table according to isAdjust,
     * then clears their checks.
     */
    public void putSelectionTop() {
        if (mAdapter != null){
            List<Integer> idList = mAdapter.getSelectionIdList();
            if(isAdjust){
                LightDataHelper.putEffectSelectionTop(idList);
            }else{
                LightDataHelper.putFavoritesSelectionTop(idList);
            }
            removeSelectedIdWhenFinish(idList);
        }
    }

    /**
     * 选择状态结束后动作
     */
    private void removeSelectedIdWhenFinish(List<Integer> idList){
        // Resets each handled id to false in FavoriteFragment.CHECK_ID_ARRAY, the check state
        // shared with the parent fragment.
        for (int id : idList){
            FavoriteFragment.CHECK_ID_ARRAY.put(id,false);
        }
    }

    public void setChoiceMode(boolean choiceMode) {
        // Stored even without an adapter so that initView applies it later.
        mChoiceMode = choiceMode;
        if (mAdapter != null){
            mAdapter.setChoiceMode(mChoiceMode);
        }
    }

    public void refreshChoiceUI() {
        // Refreshes check marks only while choice mode is on.
        if (mAdapter != null && mChoiceMode){
            mAdapter.refreshChoiceUI();
        }
    }


}
