/*
 * Shows the user's saved light entries for one device and group as a list, and lets the user
 * apply, rename, delete, pin or batch-delete them. The launch arguments choose between adjust-mode
 * effects and favorites. Every reload calls viewModel.getAllFavoritesData with those arguments.
 * Reloads go through mUiHandler: UPDATE_DATA queries the view model, and when no adapter exists
 * yet it posts UPDATE_UI, which rebuilds the list through initView. Resume, the view model's
 * refresh signal and each confirmed dialog all trigger a reload, and the selection methods do
 * nothing until that path has built the adapter.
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
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchWidget;
import soldafen.nginx.annularlight.viewmodel.RgbFavoritesViewModel;

import unnamed.AppManager;
import unnamed.BleDeviceControl;
import unnamed.FavoriteCollectAdapter;
import unnamed.InputDialog2;
import unnamed.LightDataHelper;
import unnamed.RgbFavoritesListBinding;
import unnamed.RxBus;
import com.blankj.utilcode.util.StringUtils;
import unnamed.UserLightEffect;
import unnamed.UserLightFavorites;

public class RgbFavoritesFragment extends LazyLoadingFragment<RgbFavoritesListBinding, RgbFavoritesViewModel> {
    private FavoriteCollectAdapter mAdapter;
    /**
     * Starts empty, so the first initView call, made from initViewObservable, shows the empty
     * layout and leaves mAdapter null until updateData loads rows. updateData later replaces this
     * reference with the view model's list.
     */
    private List<UserLightEffect> dataUserHsiLight = new ArrayList<>();
    /**
     * True selects adjust mode: rows are edited as UserLightEffect records and a click posts the
     * entry on RxBus. False uses UserLightFavorites records and sends the entry to the device
     * through BleDeviceControl.
     */
    private boolean isAdjust = false;
    private String deviceMac = null; //当前连接的设备
    private boolean isSupportDecimalBrightness = false; //是否支持小数点亮度
    private int groupId = -1; //分组Id
    /**
     * Kept here so that an adapter built later by initView starts in the mode already set through
     * setChoiceMode.
     */
    private boolean mChoiceMode = false;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493214;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments the defaults stay: favorites mode, no device address, group -1 and
        // decimal brightness off.
        if (getArguments() != null) {
            isAdjust = getArguments().getBoolean("key_adjust");
            deviceMac = getArguments().getString("key_device_mac");
            groupId = getArguments().getInt("key_group_id",-1);
            isSupportDecimalBrightness = getArguments().getBoolean("key_support_decimal_brightness",false);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        initView();
        // initView runs before the observer is attached, so the list or empty layout is already
        // set when the first refresh signal reloads rows in place.
        viewModel.refreshSignal.observe(this, unused -> {
            LogUtils.e("更新数据");
            updateData();
        });
    }

    private void initView() {
        // The adapter is built only when rows exist. On an empty list the view just swaps to
        // rootLayout, so mAdapter stays null and the next updateData posts UPDATE_UI to try again.
        if (dataUserHsiLight != null && dataUserHsiLight.size() > 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.rootLayout.setVisibility(View.GONE);
            mAdapter = new FavoriteCollectAdapter(getContext(), dataUserHsiLight);
            mAdapter.setChoiceMode(mChoiceMode);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.recyclerView.setLayoutManager(linearLayoutManager);
            binding.recyclerView.setAdapter(mAdapter);
            mAdapter.setDataList(dataUserHsiLight);
            mAdapter.setOnItemClickListener(new FavoriteCollectAdapter.ItemActionListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onOnItemClick(RelativeLayout relativeLayout, int position) {
                    // Records the clicked id for the adapter and redraws every row before applying
                    // the entry.
                    mAdapter.setClickedId(dataUserHsiLight.get(position).getId());
                    mAdapter.notifyDataSetChanged();
                    itemOnclick(dataUserHsiLight.get(position));
                }

                @Override
                public void onRenameClick(int position) {
                    // The row's rename action opens the same dialog as menu item 2.
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, dataUserHsiLight.get(position));
                }

                @Override
                public void onMenuClick(ImageView imageView, int position) {
                    menuOnclick(dataUserHsiLight.get(position));
                }
            });
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.rootLayout.setVisibility(View.VISIBLE);
        }

    }

    private void itemOnclick(UserLightEffect userLightEffect) {
        // Clicks do nothing while the fragment is paused, because isShowVisible is set only by
        // onFragmentResume and cleared by onFragmentPause.
        if (isShowVisible) {
            if (!isAdjust){
                BleDeviceControl.getInstance().sendLightData(userLightEffect,null);
            } else {
                //当前是调整模式
                //将数据传递给调整页面
                RxBus.getDefault().post(userLightEffect);
            }
        }
    }


    /**
     * 点击菜单
     */
    private void menuOnclick(UserLightEffect userLightEffect) {
        // A new menu is created for each tap and bound to this entry, the mode, the group and the
        // decimal-brightness flag.
        FavoriteTouchMenu touchMenu = new FavoriteTouchMenu();
        if (!touchMenu.isInit()) {
            touchMenu.init(userLightEffect,isAdjust,AppManager.getAppManager().currentActivity(),
                    isSupportDecimalBrightness,groupId, false,false);
        }

        touchMenu.registerView(new FavoriteTouchWidget.OnSelectListener() {
            @Override
            public void onSelect(int id) {
                // Item ids: 0 opens the delete confirmation, 1 toggles the entry's on/off state on
                // the device, 2 opens rename, and 3, only in adjust mode, hands the entry over
                // RxBus and goes back through the parent fragment's activity.
                if (id == 0) {
                    touchMenu.hide();
                    toShowDialogConnctStation(1, 0, isAdjust, mUiHandler, userLightEffect);
                } else if (id == 1){
                    // The menu stays open here, unlike the dialog items, which hide it first.
                    BleDeviceControl.getInstance().setSwitchChange(!userLightEffect.isLight(),userLightEffect);
                } else if (id == 2) {
                    touchMenu.hide();
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, userLightEffect);
                } else if (id == 3) {
                    if (isAdjust){
                        touchMenu.hide();
                        RxBus.getDefault().post(userLightEffect);
                        ((FavoriteFragment)getParentFragment()).getActivity().onBackPressed();
                    }
                }
            }
            @Override
            public void hide() {
                touchMenu.hide();
            }
        });
    }

    /**
     * 修改名字/删除
     * @param type 0/2  删除/修改名字
     * @param isAdjust true 调整;false收藏
     * @param handler 回调更新数据
     * @param userLightEffect :收藏/调节数据
     */
    public void toShowDialogConnctStation(int type1, int type, boolean isAdjust, Handler handler, UserLightEffect userLightEffect) {
        // The type argument controls the dialog text: 2 shows the current name for renaming, 0
        // (delete) shows the confirm text.
        InputDialog2 dialog = new InputDialog2(getContext(), type1, 0);
        // Any other type leaves the dialog texts at their defaults.
        if (type == 2) {
            dialog.setTitle(getResources().getString(2131755773));
            dialog.setEditText(userLightEffect.getCollectName());
        } else if (type == 0) {
            dialog.setCount(getResources().getString(2131755771));
            dialog.setYex(getResources().getString(2131755765));
        }
        // On confirm, the record is read again by id from the effect or favorites store, depending
        // on isAdjust, because the list holds UserLightEffect rows in both modes.
        dialog.setYesOnclickListener(null, str -> {
            //删除/修改名字
            if (isAdjust) {
                //查询到的调节数据
                UserLightEffect userLightEffect1 = LightDataHelper.getUserLightEffectById(userLightEffect.getId());
                // Delete: a record whose status is ADD is removed outright. Any other record stays
                // stored, and its status is set to DELETED and written back with update().
                if (type == 0) {
                    //删除
                    if (userLightEffect1.getRealStatus() == DataSyncStatus.ADD.getCode()){
                        //删除模板同时删除该记录
                        userLightEffect1.delete();
                    } else {
                        userLightEffect1.setRealStatus(DataSyncStatus.DELETED.getCode());
                        userLightEffect1.update();
                    }
                } else if (type == 2) {
                    // Rename writes only when the text differs from the stored name, and the text
                    // passes through getEffectUsefulName first. A record in ADD status keeps ADD;
                    // any other status becomes EDIT.
                    if (!StringUtils.equals(str,userLightEffect1.getCollectName())){
                        userLightEffect1.setCollectName(LightDataHelper.getEffectUsefulName(str));
                        if (userLightEffect1.getRealStatus() != DataSyncStatus.ADD.getCode()){
                            userLightEffect1.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        userLightEffect1.update();
                    }
                }
            } else {
                UserLightFavorites userLightFavorites = LightDataHelper.getUserLightFavoritesById(userLightEffect.getId());
                if (type == 0) {
                    if (userLightFavorites.getRealStatus() == DataSyncStatus.ADD.getCode()){
                        //删除模板同时删除该记录
                        userLightFavorites.delete();
                    } else {
                        userLightFavorites.setRealStatus(DataSyncStatus.DELETED.getCode());
                        userLightFavorites.update();
                    }
                } else if (type == 2) {
                    // Follows the same delete and rename rules as the effect branch, using
                    // getFavUsefulName for favorites.
                    if (!StringUtils.equals(str,userLightFavorites.getCollectName())){
                        userLightFavorites.setCollectName(LightDataHelper.getFavUsefulName(str));
                        if (userLightFavorites.getRealStatus() != DataSyncStatus.ADD.getCode()){
                            userLightFavorites.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        userLightFavorites.update();
                    }
                }
            }
            dialog.dismiss();
            // UPDATE_DATA reloads the list after every confirm.
            handler.sendEmptyMessage(UPDATE_DATA);
            dialog.dismiss();
        });
        // Cancel only closes the dialog; nothing is written or reloaded.
        dialog.setNoOnclickListener(null, dialog::dismiss);
        dialog.show();
    }

    private boolean isShowVisible;
    @Override
    protected void onFragmentResume() {
        // Marks the page visible for itemOnclick and reloads the rows each time it is shown.
        isShowVisible = true;
        mUiHandler.sendEmptyMessage(UPDATE_DATA);
    }

    private void updateData() {
        // Queries with the mode, device address and group taken from the arguments.
        List<UserLightEffect> allFavoritesData = viewModel.getAllFavoritesData(isAdjust, deviceMac, groupId);
        dataUserHsiLight = allFavoritesData;
        // With an adapter, the list and the visibility are updated in place, and a null or empty
        // result shows rootLayout.
        if (mAdapter != null){
            mAdapter.setDataList(dataUserHsiLight);
            if (dataUserHsiLight != null && !dataUserHsiLight.isEmpty()) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.rootLayout.setVisibility(View.GONE);
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.rootLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // With no adapter yet, the list is rebuilt through initView, which creates the adapter
            // if rows were found.
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    /**
     * 标记当前界面不可见
     */
    @Override
    protected void onFragmentPause() {
        isShowVisible = false;
    }

    /**
     * 选择模式下刷新选择状态
     */
    public void refreshChoiceUI() {
        // Does nothing outside choice mode or before the adapter exists.
        if (mAdapter != null && mChoiceMode){
            mAdapter.refreshChoiceUI();
        }
    }

    public void setChoiceMode(boolean isChoseMode) {
        // The mode is stored even without an adapter, so initView can apply it later.
        this.mChoiceMode = isChoseMode;
        if (mAdapter != null){
            mAdapter.setChoiceMode(isChoseMode);
        }
    }

    public void checkAll() {
        if (mAdapter != null){
            mAdapter.checkAll();
        }
    }

    public void uncheckAll() {
        if (mAdapter != null){
            mAdapter.uncheckAll();
        }
    }

    /**
     * 将当前选择的数据置顶
     */
    public void putSelectionTop() {
        if (mAdapter != null){
            // The selected ids are moved to the top in the effect or favorites store and their
            // check flags are cleared. The list itself is not reloaded here.
            List<Integer> mSelectionIdList = mAdapter.getSelectionIdList();
            if (isAdjust){
                LightDataHelper.putEffectSelectionTop(mSelectionIdList);
            } else {
                LightDataHelper.putFavoritesSelectionTop(mSelectionIdList);
            }
            removeSelectedIdWhenFinish(mSelectionIdList);
        }
    }

    public void deleteSelection() {
        if (mAdapter != null){
            List<Integer> mSelectionIdList = mAdapter.getSelectionIdList();
            if (isAdjust){
                LightDataHelper.deleteEffect(mSelectionIdList);
            } else {
                LightDataHelper.deleteFavorites(mSelectionIdList);
            }
            removeSelectedIdWhenFinish(mSelectionIdList);
            // When every shown row was selected, for example 5 selected out of 5 rows,
            // TagCloseChoiceModeEvent is posted because nothing is left to choose from.
            if (mSelectionIdList.size() == dataUserHsiLight.size()){
                BusUtils.post("TagCloseChoiceModeEvent");
            }
        }
    }

    private void removeSelectedIdWhenFinish(List<Integer> mSelectionIdList) {
        //操作完成需要将已选标记取消
        for (Integer id:mSelectionIdList) {
            // CHECK_ID_ARRAY is a static on FavoriteFragment, so the cleared flags are seen by any
            // other code that reads it.
            FavoriteFragment.CHECK_ID_ARRAY.put(id,false);
        }
    }

    private void updateUi() {
        initView();
    }

    private static final int UPDATE_UI = 10000;
    private static final int UPDATE_DATA = 10001;
    /**
     * The handler is bound to the main looper, so both reload paths change views on the UI thread
     * even when posted from dialog callbacks.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what){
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
}
