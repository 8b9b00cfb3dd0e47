/*
 * Shows saved light effects as a list, either adjust-mode effects or favorites depending on the
 * "key_adjust" argument, loaded from the view model and filtered by device MAC and group id. On
 * resume, an UPDATE_DATA message goes to a main-looper handler, and updateData reloads the list;
 * if no adapter exists yet, it posts UPDATE_UI so initView can build the adapter and its click
 * listeners. Tapping an item sends the effect over BLE or posts it on RxBus, while the menu and
 * rename actions open an input dialog whose confirm handler edits the stored record and posts
 * UPDATE_DATA to reload. The choice-mode methods called from outside (checkAll, deleteSelection,
 * putSelectionTop and others) do nothing while the adapter is null.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchWidget;
import soldafen.nginx.annularlight.viewmodel.SceneFavoritesViewModel;

import unnamed.AppManager;
import unnamed.BleDeviceControl;
import unnamed.InputDialog2;
import unnamed.LightDataHelper;
import unnamed.RxBus;
import unnamed.DiyFavoritesAdapter;
import unnamed.SceneFavoritesListBinding;
import com.blankj.utilcode.util.StringUtils;
import unnamed.UserLightEffect;
import unnamed.UserLightFavorites;

/**
 * 支持编辑方式的常用和情景
 */
public class SceneFavoritesFragment extends LazyLoadingFragment<SceneFavoritesListBinding, SceneFavoritesViewModel> {

    /**
     * The rows the adapter shows; the click listeners index into this field by adapter position,
     * so updateData hands every replacement list to the adapter to keep both in step.
     */
    private List<UserLightEffect> dataUserSceneLight = new ArrayList<>();
    private DiyFavoritesAdapter mAdapter;
    /**
     * isAdjust selects the effect store plus the RxBus route, otherwise the favorites store plus a
     * direct BLE send; isShowVisible is true only between onFragmentResume and onFragmentPause.
     */
    private boolean isAdjust, isShowVisible;
    private static final String TAG = "SceneFavoritesFragment";
    /**
     * 是否支持小数调亮度
     */
    private boolean isSupportDecimalBrightness = false;
    /**
     * Filters for getAllFavoritesData; without arguments deviceMac stays null and groupId stays
     * -1.
     */
    private String deviceMac = null;
    private int groupId = -1;

    /**
     * Kept so that an adapter created later in initView starts in the choice mode already
     * requested.
     */
    private boolean mChoiceMode = false;
    private static final int UPDATE_UI = 10000;
    private static final int UPDATE_DATA = 10001;

    /**
     * Runs on the main looper, so list reloads posted from dialog callbacks touch views on the UI
     * thread; UPDATE_UI rebuilds the view, UPDATE_DATA reloads data.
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
     * 初始化view
     */
    private void initView() {
        // The adapter is only created for a non-empty list; for a null or empty list the
        // empty-state layout shows, mAdapter stays null, and the next updateData posts UPDATE_UI
        // again.
        if (dataUserSceneLight != null && dataUserSceneLight.size() > 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.rootLayout.setVisibility(View.GONE);
            mAdapter = new DiyFavoritesAdapter(getContext(), dataUserSceneLight);
            mAdapter.setChoiceMode(mChoiceMode);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.recyclerView.setLayoutManager(manager);
            binding.recyclerView.setAdapter(mAdapter);
            mAdapter.setDataList(dataUserSceneLight);
            mAdapter.setOnItemClickListener(new DiyFavoritesAdapter.OnItemClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onOnItemClick(RelativeLayout view, int position) {
                    // Records the clicked id and redraws every row so the highlight moves before
                    // the effect is sent.
                    mAdapter.setClickedId(dataUserSceneLight.get(position).getId());
                    mAdapter.notifyDataSetChanged();
                    itemOnclick(dataUserSceneLight.get(position));
                }

                @Override
                public void onMenuClick(ImageView view, int position) {
                    menuOnclick(dataUserSceneLight.get(position));
                }

                @Override
                public void onRenameClick(int position) {
                    // A rename always opens dialog type 0 with action code 2.
                    toShowDialogConnctStation(0,2, isAdjust, mUiHandler, dataUserSceneLight.get(position));
                }
            });
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.rootLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * item点击事件,常用和情景页点击发送,调节页通过RxBus发出
     */
    private void itemOnclick(UserLightEffect userLightEffect) {
        // Taps while the page is hidden send nothing; when visible, favorites mode writes straight
        // to the device and adjust mode hands the effect to RxBus subscribers.
        if(isShowVisible){ //仅在页面可见时发送
            if (!isAdjust) {
                BleDeviceControl.getInstance().sendLightData(userLightEffect, null);
            }else {
                RxBus.getDefault().post(userLightEffect);
            }
        }
    }


    /**
     * 菜单事件
     */
    private void menuOnclick(final UserLightEffect userLightEffect) {
        Log.e("SceneFavoritesFragment", "menuOnclick--->"+userLightEffect.toString());
        final FavoriteTouchMenu favoriteTouchMenu = new FavoriteTouchMenu();
        if (!favoriteTouchMenu.isInit()) {
            favoriteTouchMenu.init(userLightEffect, isAdjust, AppManager.getAppManager().currentActivity(),
                    isSupportDecimalBrightness, groupId,false,false);
        }
        favoriteTouchMenu.registerView(new FavoriteTouchWidget.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                // Menu positions: 0 opens a delete confirmation (dialog type 1, action 0), 1 flips
                // the effect's light state over BLE, 2 opens rename, and 3 acts only in adjust
                // mode by posting the effect and going back through the parent FavoriteFragment's
                // activity.
                if (position == 0) {
                    favoriteTouchMenu.hide();
                    toShowDialogConnctStation(1,0, isAdjust, mUiHandler, userLightEffect);
                } else if (position == 1) {
                    BleDeviceControl.getInstance().setSwitchChange(!userLightEffect.isLight(),userLightEffect);
                } else if (position == 2) {
                    favoriteTouchMenu.hide();
                    toShowDialogConnctStation(0,2, isAdjust, mUiHandler, userLightEffect);
                } else if (position == 3) {
                    if (isAdjust) {
                        favoriteTouchMenu.hide();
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
     * Marks each processed id as unchecked in FavoriteFragment.CHECK_ID_ARRAY once a delete or
     * move-to-top has run on it.
     */
    private void removeSelectedIdWhenFinish(List<Integer> idList) {
        for (Integer id : idList) {
            FavoriteFragment.CHECK_ID_ARRAY.put(id, false);
        }
    }


    private void updateData() {
        // The list is re-queried each time with the current mode, MAC and group filters.
        dataUserSceneLight = viewModel.getAllFavoritesData(isAdjust, deviceMac, groupId);
        if (mAdapter != null) {
            mAdapter.setDataList(dataUserSceneLight);
            if (dataUserSceneLight == null || dataUserSceneLight.isEmpty()) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.rootLayout.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.rootLayout.setVisibility(View.GONE);
            }
        } else {
            // If there is no adapter yet (first load, or the last list was empty), the view is
            // built through UPDATE_UI instead.
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }


    public void checkAll() {
        if (mAdapter != null) {
            mAdapter.checkAll();
        }
    }

    public void uncheckAll() {
        if (mAdapter != null) {
            mAdapter.uncheckAll();
        }
    }


    /**
     * Deletes the selected ids from the effect or favorites store depending on mode.
     */
    public void deleteSelection() {
        if (mAdapter != null) {
            List<Integer> selectionIdList = mAdapter.getSelectionIdList();

            if (isAdjust) {
                LightDataHelper.deleteEffect(selectionIdList);
            } else {
                LightDataHelper.deleteFavorites(selectionIdList);
            }
            removeSelectedIdWhenFinish(selectionIdList);
            // Choice mode is closed only when every row was selected, e.g. 5 selected out of 5
            // rows posts TagCloseChoiceModeEvent, while 3 of 5 does not.
            if(selectionIdList.size() == dataUserSceneLight.size()){
                BusUtils.post("TagCloseChoiceModeEvent");
            }
        }
    }

    /**
     * Uses the same mode dispatch as deleteSelection but never closes choice mode.
     */
    public void putSelectionTop() {
        if (mAdapter != null) {
            List<Integer> selectionIdList = mAdapter.getSelectionIdList();
            if (isAdjust) {
                LightDataHelper.putEffectSelectionTop(selectionIdList);
            } else {
                LightDataHelper.putFavoritesSelectionTop(selectionIdList);
            }
            removeSelectedIdWhenFinish(selectionIdList);
        }

    }

    /**
     * Has no effect unless choice mode is on.
     */
    public void refreshChoiceUI() {
        if (mAdapter != null && mChoiceMode) {
            mAdapter.refreshChoiceUI();
        }
    }


    /**
     * The flag is stored even without an adapter, so initView applies it later.
     */
    public void setChoiceMode(boolean b) {
        mChoiceMode = b;
        if (mAdapter != null) {
            mAdapter.setChoiceMode(mChoiceMode);
        }
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493227;
    }

    @Override
    public int initVariableId() {
        return 22;
    }


    /**
     * Without arguments the defaults stay: favorites mode, null MAC, group -1 and no decimal
     * brightness.
     */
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
        // Every refreshEventData emission reloads the list from the view model.
        viewModel.refreshEventData.observe(this, dataBean -> {
            LogUtils.e("更新数据");
            updateData();
        });

    }
    @Override
    protected void onFragmentResume() {
        // Reapplies the current list, marks the page visible for item sends, then queues a full
        // reload.
        if (mAdapter!=null) mAdapter.setDataList(dataUserSceneLight);
        isShowVisible = true;
        mUiHandler.sendEmptyMessage(UPDATE_DATA);
    }
    @Override
    protected void onFragmentPause() {
        // After this, item taps are ignored until the next resume.
        isShowVisible = false;
    }

    private void updateUi() {
        initView();
    }


    /**
     * dialogTye goes to the InputDialog2 constructor; pos picks the action, with 2 meaning rename
     * (title plus prefilled name) and 0 meaning delete (confirmation texts); any other pos only
     * reloads on confirm. The isAdjust parameter shadows the field.
     */
    public void toShowDialogConnctStation(int dialogTye,int pos, boolean isAdjust, Handler handler, UserLightEffect userLightEffect) {
        final InputDialog2 inputDialog = new InputDialog2(getContext(),dialogTye,0);
        if (pos == 2) {
            //重命名
            inputDialog.setTitle(getResources().getString(2131755773));
            inputDialog.setEditText(userLightEffect.getCollectName());
        }else if (pos == 0){
            inputDialog.setCount(getResources().getString(2131755771));
            inputDialog.setYex(getResources().getString(2131755765));
        }
        inputDialog.setYesOnclickListener(null, new InputDialog2.YesClickListener() {
            @Override
            public void onYesClick(String name) {
                if (isAdjust) {
                    // The record is fetched again by id from the store matching the mode, not
                    // taken from the list entry.
                    UserLightEffect del = LightDataHelper.getUserLightEffectById(userLightEffect.getId());

                    // A record still in ADD status is deleted outright; any other record is kept,
                    // flagged DELETED and updated.
                    if (pos == 0) {
                        //删除
                        if (del.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                            del.delete();
                        } else {
                            del.setRealStatus(DataSyncStatus.DELETED.getCode());
                            del.update();
                        }
                    } else if (pos == 2) {
                        //重命名
                        if (!StringUtils.equals(name, del.getCollectName())) {
                            // Renames only when the name changed, storing the result of
                            // getEffectUsefulName; status turns EDIT unless the record is still
                            // ADD, so unsynced records stay ADD.
                            del.setCollectName(LightDataHelper.getEffectUsefulName(name));
                            if (del.getRealStatus() != DataSyncStatus.ADD.getCode())
                                del.setRealStatus(DataSyncStatus.EDIT.getCode());
                            del.update();
                        }
                    }


                } else {
                    // Favorites get the same delete and rename rules, with names passed through
                    // getFavUsefulName.
                    UserLightFavorites del = LightDataHelper.getUserLightFavoritesById(userLightEffect.getId());

                    if (pos == 0) {
                        //删除
                        if (del.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                            del.delete();
                        } else {
                            del.setRealStatus(DataSyncStatus.DELETED.getCode());
                            del.update();
                        }
                    } else if (pos == 2) {
                        //重命名
                        if (!StringUtils.equals(name, del.getCollectName())) {
                            del.setCollectName(LightDataHelper.getFavUsefulName(name));
                            if (del.getRealStatus() != DataSyncStatus.ADD.getCode())
                                del.setRealStatus(DataSyncStatus.EDIT.getCode());
                            del.update();
                        }
                    }
                }
                inputDialog.dismiss();
                // UPDATE_DATA reloads the list after the change.
                handler.sendEmptyMessage(UPDATE_DATA);
                inputDialog.dismiss();
            }
        });
        // Cancel only closes the dialog, with no data change or reload.
        inputDialog.setNoOnclickListener(null, new InputDialog2.NoClickListener() {
            @Override
            public void onNoClick() {
                inputDialog.dismiss();

            }
        });
        inputDialog.show();
    }
}
