/*
 * Shows a list of saved light effects and lets the user apply, rename, delete, toggle, pin or
 * multi-select them. The `key_adjust` argument read in initData picks the source: effects for the
 * adjust page, or favorites otherwise. initViewObservable builds the list. Each onFragmentResume
 * posts UPDATE_DATA to the main-thread handler, and updateData reloads through the view model; if
 * no adapter exists yet, it posts UPDATE_UI so initView builds one. Dialog edits write
 * status-tagged records through the record objects, then post UPDATE_DATA to refresh.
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

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchWidget;
import soldafen.nginx.annularlight.viewmodel.DIYFavoritesViewModel;

import unnamed.AppManager;
import unnamed.BleDeviceControl;
import unnamed.DiyFavoritesAdapter;
import unnamed.DiyFavoritesBinding;
import unnamed.InputDialog2;
import unnamed.LightDataHelper;
import unnamed.RxBus;
import com.blankj.utilcode.util.StringUtils;
import unnamed.UserLightEffect;
import unnamed.UserLightFavorites;

public class DIYFavoritesFragment extends LazyLoadingFragment<DiyFavoritesBinding, DIYFavoritesViewModel> {

    private DiyFavoritesAdapter mAdapter;
    /**
     * Backs the adapter and the click callbacks, which index into it by position. updateData swaps
     * in a new list, so it must be kept in step with the adapter's data.
     */
    private List<UserLightEffect> dataUserAllLight = new ArrayList<>();

    /**
     * True only between onFragmentResume and onFragmentPause; itemOnclick ignores taps while it is
     * false.
     */
    private boolean isShowVisible;
    private boolean isAdjust = false; //是否是调节页面添加
    private boolean isSupportDecimalBrightness =false;

    /**
     * Message codes handled by mUiHandler: UPDATE_UI rebuilds the view, UPDATE_DATA reloads the
     * list.
     */
    private final static int UPDATE_UI = 10000;
    private final static int UPDATE_DATA = 10001;
    private String deviceMac=null;
    /**
     * Set from arguments in initData; stays -1 when `key_group_id` is absent. Passed to the data
     * query and the touch menu.
     */
    private int groupId=-1;

    /**
     * Bound to the main looper so updateUi and updateData touch views on the UI thread, whichever
     * thread posts the message.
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

    private void initView() {
        // With no data, only the placeholder is shown and mAdapter stays null. A later updateData
        // then posts UPDATE_UI to run this method again with the new list.
        if (dataUserAllLight != null && dataUserAllLight.size() > 0) {
            binding.favoritesList.setVisibility(View.VISIBLE);
            binding.diyLayout.setVisibility(View.GONE);
            mAdapter = new DiyFavoritesAdapter(getContext(), dataUserAllLight);
            // Applies a choice mode set before the adapter existed.
            mAdapter.setChoiceMode(mChoiceMode);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.favoritesList.setLayoutManager(linearLayoutManager);
            binding.favoritesList.setAdapter(mAdapter);
            mAdapter.setDataList(dataUserAllLight);

            mAdapter.setOnItemClickListener(new DiyFavoritesAdapter.OnItemClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onOnItemClick(RelativeLayout showRelativeLayout, int position) {
                    // Marks the tapped item, then redraws every row so the previous highlight is
                    // cleared.
                    mAdapter.setClickedId(dataUserAllLight.get(position).getId());
                    mAdapter.notifyDataSetChanged();
                    itemOnclick(dataUserAllLight.get(position));

                }

                @Override
                public void onMenuClick(ImageView popMenu, int position) {
                    menuOnclick(dataUserAllLight.get(position));

                }

                @Override
                public void onRenameClick(int position) {

                    // type 0 with rename 2 opens the rename dialog prefilled with the current
                    // name.
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, dataUserAllLight.get(position));

                }
            });
        } else {
            binding.favoritesList.setVisibility(View.GONE);
            binding.diyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击收藏
     */
    @SuppressLint("CheckResult")
    private void itemOnclick(UserLightEffect effect) {
        if (!isShowVisible) {
            return;
        }
        // Outside the adjust page the effect goes straight to the device; on the adjust page it is
        // posted on RxBus for a subscriber to use.
        if (!isAdjust) {  //不是调节页面的添加
            BleDeviceControl.getInstance().sendLightData(effect, null);
        } else { //调节界面添加
            RxBus.getDefault().post(effect);
        }

    }


    private void menuOnclick(UserLightEffect effect) {

        FavoriteTouchMenu menu =new FavoriteTouchMenu();
        if (!menu.isInit()){
            menu.init(effect,isAdjust, AppManager.getAppManager().currentActivity(), isSupportDecimalBrightness,groupId,false,false);
        }
        menu.registerView(new FavoriteTouchWidget.OnSelectListener() {
            @Override
            public void onSelect(int i) {
                // Option 0 opens a type-1 dialog with rename 0, whose confirm deletes the record.
                // Option 1 sends the opposite of the effect's on/off state. Option 2 renames.
                // Option 3 acts only in adjust mode.
                if (i==0){
                    menu.hide();
                    toShowDialogConnctStation(1, 0, isAdjust, mUiHandler, effect);
                }else if (i==1){
                    BleDeviceControl.getInstance().setSwitchChange(!effect.isLight(),effect);
                }else if (i==2) {
                    menu.hide();
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, effect);
                }else if (i==3){
                    if(isAdjust){
                        menu.hide();
                        // Posts the effect, then leaves through the parent fragment's activity, so
                        // the parent must be a FavoriteFragment.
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

  /**
   * Kept in the fragment so an adapter created later in initView starts in the same mode.
   */
  private  boolean mChoiceMode=false;
    /**
     * 删除被选中的项之
     */
    public void deleteSelection() {
        if (mAdapter != null) {
            // Ids come from the adapter's current selection; the table written depends on
            // isAdjust.
            List<Integer> checkedList = mAdapter.getSelectionIdList();
            if (isAdjust){
                LightDataHelper.deleteEffect(checkedList);
            }else {
                LightDataHelper.deleteFavorites(checkedList);
            }
            removeSelectedIdWhenFinish(checkedList);// 从缓存片段Id清除已完成的项
            // Compared against the list loaded before the delete. For example, 3 items with 3
            // checked posts the close event; 3 items with 2 checked does not.
            if (checkedList.size()==dataUserAllLight.size()){
                LogUtils.e("推送关闭选择模式事件");
                BusUtils.post("TagCloseChoiceModeEvent");
            }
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
     * 置顶被选中的项之
     */
    public void putSelectionTop() {
        if (mAdapter != null) {
            List<Integer> checkedList = mAdapter.getSelectionIdList();
            if (isAdjust){
                LightDataHelper.putEffectSelectionTop(checkedList);
            }else {
                LightDataHelper.putFavoritesSelectionTop(checkedList);
            }
            removeSelectedIdWhenFinish(checkedList);// 从缓存片段Id清除已完成的项
        }
    }


    /**
     * 从缓存片段Id清除已完成的项
     */
    private void removeSelectedIdWhenFinish(List<Integer> ids) {
        for (Integer id : ids) {
            // Marks each handled id as unchecked in the static map shared with FavoriteFragment.
            FavoriteFragment.CHECK_ID_ARRAY.put(id, false);
        }

    }
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        initView();
        // Each refresh signal from the view model reloads the list.
        viewModel.refreshSignal.observe(this, v -> {
            LogUtils.e("更新数据");
            updateData();
        });
    }

    private void updateData() {
       // Queries by mode, device and group; the result may be null or empty, and both cases show
       // the placeholder.
       List<UserLightEffect> list=viewModel.getDIYFavoritesData(isAdjust,deviceMac,groupId);
       dataUserAllLight=list;
       if (mAdapter != null) {
            mAdapter.setDataList(list);

            if (dataUserAllLight != null && !dataUserAllLight.isEmpty()) {
                binding.favoritesList.setVisibility(View.VISIBLE);
                binding.diyLayout.setVisibility(View.GONE);
            } else {
                binding.favoritesList.setVisibility(View.GONE);
                binding.diyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // No adapter yet because the previous load was empty, so the view is built through the
            // handler instead.
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    private void updateUi() {
        initView();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_diy_favorites;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            // Read without a default, so a missing key means the favorites mode.
            isAdjust = getArguments().getBoolean("key_adjust");
            deviceMac = getArguments().getString("key_device_mac");
            groupId= getArguments().getInt("key_group_id",-1);
            isSupportDecimalBrightness=getArguments().getBoolean("key_support_decimal_brightness",false);

        }
    }

    @Override
    protected void onFragmentResume() {
        isShowVisible = true;
        // Reloads on every resume, so edits made elsewhere appear when the page returns.
        mUiHandler.sendEmptyMessage(UPDATE_DATA);
    }

    @Override
    protected void onFragmentPause() {
        isShowVisible = false;
    }




    /**
     * rename 2 prefills the current name; rename 1 sets the title and relabels the buttons; rename
     * 0 sets nothing. On confirm, rename 0 deletes and rename 2 renames; rename 1 changes no data.
     * The isAdjust parameter shadows the field of the same name.
     */
    public void toShowDialogConnctStation(int type, int rename, boolean isAdjust, Handler handler, UserLightEffect x) {
        InputDialog2 inputDialog = new InputDialog2(getContext(), type, 0);
        if (rename == 2) {
            inputDialog.setTitle(getResources().getString(R.string.device_rename));
            inputDialog.setEditText(x.getCollectName());
        } else if (rename == 1) {
            inputDialog.setTitle(getResources().getString(R.string.device_rename));
            inputDialog.setCount(getResources().getString(R.string.delete));
            inputDialog.setYex(getResources().getString(R.string.cancel));
        }
        inputDialog.setYesOnclickListener(null, v -> {
            if (isAdjust) {
                // The record is re-read by id, so changes are made to the stored row rather than
                // to the list item passed in.
                UserLightEffect userLightEffect = LightDataHelper.getUserLightEffectById(x.getId());
                if (rename == 0) {
                    // A record still marked ADD is removed outright; any other record is kept and
                    // marked DELETED.
                    if (userLightEffect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                        userLightEffect.delete();
                    } else {
                        userLightEffect.setRealStatus(DataSyncStatus.DELETED.getCode());
                        userLightEffect.update();
                    }
                } else if (rename == 2) {
                    // An unchanged name writes nothing. A new name goes through
                    // getEffectUsefulName before it is stored, and records other than ADD become
                    // EDIT.
                    if (!StringUtils.equals(v, userLightEffect.getCollectName())) {
                        String name= LightDataHelper.getEffectUsefulName(v);
                        userLightEffect.setCollectName(name);
                        if (userLightEffect.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                            userLightEffect.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        userLightEffect.update();
                    }
                }
            } else {
                // Same delete and rename rules as the effect branch, applied to the favorites
                // table with getFavUsefulName.
                UserLightFavorites userLightFavorites = LightDataHelper.getUserLightFavoritesById(x.getId());
                if (rename == 0) {
                    if (userLightFavorites.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                        userLightFavorites.delete();
                    } else {
                        userLightFavorites.setRealStatus(DataSyncStatus.DELETED.getCode());
                        userLightFavorites.update();
                    }
                } else if (rename == 2) {
                    if (!StringUtils.equals(v, userLightFavorites.getCollectName())) {
                        String name= LightDataHelper.getFavUsefulName(v);
                        userLightFavorites.setCollectName(name);
                        if (userLightFavorites.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                            userLightFavorites.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        userLightFavorites.update();
                    }
                }
            }

            inputDialog.dismiss();
            // Triggers a reload through the handler so the list shows the change.
            handler.sendEmptyMessage(UPDATE_DATA);
            inputDialog.dismiss();
        });
        inputDialog.setNoOnclickListener(null, () -> inputDialog.dismiss());
        inputDialog.show();

    }

    /**
     * Stores the mode and passes it to the adapter if one exists; initView applies it to any
     * adapter built later.
     */
    public void setChoiceMode(boolean b) {
        mChoiceMode=b;
        if(mAdapter!=null) {
            mAdapter.setChoiceMode(b);
        }
    }

    public void refreshChoiceUI() {
        // Does nothing outside choice mode or before the adapter exists.
        if (mAdapter != null && mChoiceMode) {
            mAdapter.refreshChoiceUI();
        }
    }
}
