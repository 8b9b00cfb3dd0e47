/*
 * Shows the saved light items for one device or group in a vertical list, with an empty view in
 * place of the list when there are none. The arguments read in initData choose whether the list
 * holds effects (adjust mode) or favorites, and which device and group to load. Reloads go through
 * a main-looper handler: resume or a dialog posts UPDATE_DATA, and updateData either hands the new
 * list to the existing adapter or, with no adapter yet, posts UPDATE_UI so initView builds one.
 * Item menus and dialogs change the stored records and then reload. The parent fragment drives
 * multi-selection through the public selection and choice-mode methods.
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
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchWidget;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu;
import soldafen.nginx.annularlight.viewmodel.SmFavoritesViewModel;

import unnamed.UserLightEffect;
import unnamed.CctListAdapter;
import unnamed.LightDataHelper;
import unnamed.UserLightFavorites;
import unnamed.SmFavoritesBinding;
import unnamed.RxBus;
import unnamed.BleDeviceControl;
import unnamed.AppManager;
import com.blankj.utilcode.util.StringUtils;
import unnamed.InputDialog2;

public class SmFavoritesFragment
        extends LazyLoadingFragment<SmFavoritesBinding, SmFavoritesViewModel> {
    /**
     * Created only by initView when the list has items, so it stays null until then; the public
     * methods check for null, and updateData falls back to UPDATE_UI while it is null.
     */
    private CctListAdapter mAdapter = null;
    /**
     * Replaced, not mutated, by updateData. The click callbacks index this field, so they always
     * read the latest loaded list.
     */
    private List<UserLightEffect> dataUserCctLight = new ArrayList<>();
    /**
     * Message codes handled by mUiHandler: UPDATE_UI rebuilds the list view, and UPDATE_DATA
     * reloads the data.
     */
    private static final int UPDATE_UI = 10000;
    private static final int UPDATE_DATA = 10001;
    /**
     * From the "key_adjust" argument. When true, records are UserLightEffect and clicks are posted
     * on RxBus; when false, records are UserLightFavorites and clicks are sent to the light.
     */
    private boolean isAdjust = false;
    private boolean isSupportDecimalBrightness = false;
    private String deviceMac = null;
    /**
     * Stays -1 when the argument is missing.
     */
    private int groupId = -1;
    private boolean isShowVisible;//当前页面是否显示

    public SmFavoritesFragment() {
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493230;
    }

    @Override
    public int initVariableId() {

        return 22;
    }

    /**
     * Kept here so that an adapter created later by initView starts in the mode the parent set
     * before the adapter existed.
     */
    private boolean mChoiceMode = false;

    /**
     * Builds a fresh adapter each time the list is non-empty. For an empty list it only swaps
     * visibility and leaves any earlier adapter in place.
     */
    private void initView() {
        if (null != dataUserCctLight && dataUserCctLight.size() > 0) {
            binding.rvFavorites.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            mAdapter = new CctListAdapter(getContext(), dataUserCctLight);
            mAdapter.setChoiceMode(mChoiceMode);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.rvFavorites.setLayoutManager(linearLayoutManager);
            binding.rvFavorites.setAdapter(mAdapter);
            mAdapter.setDataList(dataUserCctLight);
            mAdapter.setOnItemClickListener(new CctListAdapter.OnItemActionListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onOnItemClick(RelativeLayout clButtonBg, int position) {
                    // Stores the clicked id and redraws the whole list so the highlight moves to
                    // this row before the item is acted on.
                    mAdapter.setClickedId(dataUserCctLight.get(position).getId());
                    mAdapter.notifyDataSetChanged();
                    itemOnclick(dataUserCctLight.get(position));
                }

                @Override
                public void onMenuClick(ImageView clMenu, int position) {
                    menuOnclick(dataUserCctLight.get(position));
                }

                @Override
                public void onRenameClick(int position) {
                    // Rename uses dialog style 0 with type 2, the same call as menu entry 2.
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, dataUserCctLight.get(position));
                }

            });
        } else {
            binding.rvFavorites.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Ignored while the page is paused (isShowVisible false). Otherwise the item is sent over BLE
     * in normal mode, or posted on RxBus for a listener in adjust mode.
     */
    private void itemOnclick(UserLightEffect itemData) {
        if (isShowVisible) {
            if (!isAdjust) {
                BleDeviceControl.getInstance().sendLightData(itemData,null);
            } else {
                RxBus.getDefault().post(itemData);
            }
        }
    }

    private void menuOnclick(UserLightEffect itemData) {
        FavoriteTouchMenu menu;
        // A new menu is made on each menu tap, bound to this item and to the current adjust,
        // decimal-brightness and group settings.
        menu = new FavoriteTouchMenu();
        if (!menu.isInit())
            menu.init(itemData, isAdjust, AppManager.getAppManager().currentActivity(), isSupportDecimalBrightness, groupId,false,false);
        menu.registerView(new FavoriteTouchWidget.OnSelectListener() {
            @Override
            public void onSelect(int index) {
                // Index 0 opens the delete dialog in style 1. Index 1 flips the light switch to
                // the opposite of the item's isLight and leaves the menu open. Index 2 opens the
                // rename dialog. Index 3 acts only in adjust mode: it posts the item and then
                // presses back on the parent's activity.
                if (index == 0) {
                    menu.hide();
                    toShowDialogConnctStation(1, 0, isAdjust, mUiHandler, itemData);
                } else if (index == 1) {
                    BleDeviceControl.getInstance().setSwitchChange(!itemData.isLight(),itemData);
                } else if (index == 2) {
                    menu.hide();
                    toShowDialogConnctStation(0, 2, isAdjust, mUiHandler, itemData);
                } else if (index == 3) {
                    if (isAdjust) {
                        menu.hide();
                        RxBus.getDefault().post(itemData);
                        ((FavoriteFragment) getParentFragment()).getActivity().onBackPressed();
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
     * Moves the selected ids to the top, in the effects store or the favorites store chosen by
     * isAdjust, and then clears their checked flags.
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

    public void deleteSelection() {
        if (mAdapter != null) {
            List<Integer> idList = mAdapter.getSelectionIdList();
            if (isAdjust) {
                LightDataHelper.deleteEffect(idList);
            } else {
                LightDataHelper.deleteFavorites(idList);
            }
            removeSelectedIdWhenFinish(idList);
            // Compares against the list as loaded before the delete. For example, deleting 3 of 3
            // items posts the close-choice-mode event tag, while deleting 2 of 3 does not.
            if (idList.size() == dataUserCctLight.size()) {
                BusUtils.post("TagCloseChoiceModeEvent");
            }
        }
    }

    /**
     * Sets each id to false in FavoriteFragment's shared CHECK_ID_ARRAY so the ids no longer count
     * as selected once the action is done.
     */
    private void removeSelectedIdWhenFinish(List<Integer> idList) {
        for (Integer i : idList) {
            FavoriteFragment.CHECK_ID_ARRAY.put(i, false);
        }
    }

    public void checkAll() {
        if (mAdapter != null) mAdapter.checkAll();
    }

    public void uncheckAll() {
        if (mAdapter != null) mAdapter.uncheckAll();
    }


    @Override
    public void initData() {
        super.initData();
        // Without arguments the defaults remain: adjust false, mac null, group -1 and decimal
        // brightness false.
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
        // Runs before the observer is added. If the list is still empty it only shows the empty
        // view, and the data then arrives through the refresh signal or the UPDATE_DATA posted on
        // resume.
        initView();
        viewModel.refreshSignal.observe(this, (Observer) -> {
            LogUtils.e("更新数据");
            updateData();
        });
    }

    private void updateData() {
        List<UserLightEffect> itemData;
        itemData = viewModel.getAllFavoritesData(isAdjust, deviceMac, groupId);
        dataUserCctLight = itemData;
        // For example, a first load going from empty to 5 items finds mAdapter null, so it posts
        // UPDATE_UI and initView creates the adapter with those 5 items.
        if (null != mAdapter) {
            mAdapter.setDataList(itemData);
            if (null != dataUserCctLight && !dataUserCctLight.isEmpty()) {
                binding.rvFavorites.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
            } else {
                binding.rvFavorites.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    private void updateUi() {
        initView();
    }

    @Override
    protected void onFragmentPause() {
        // Blocks itemOnclick from acting while the page is not shown.
        isShowVisible = false;
    }

    @Override
    protected void onFragmentResume() {
        isShowVisible = true;
        // Reloads on each resume through the handler rather than directly.
        mUiHandler.sendEmptyMessage(UPDATE_DATA);

    }

    /**
     * Bound to the main looper, so reloads requested from dialog callbacks run on the UI thread.
     * Codes other than the two constants are ignored.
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


    /**
     * style selects the dialog layout and type selects the action. Type 2 renames the item with
     * its current name prefilled. Type 0 deletes it and sets the confirmation texts.
     */
    public void toShowDialogConnctStation(int style, int type, boolean isAdjust, Handler uiHandler, UserLightEffect itemData) {
        InputDialog2
                dialog1 = new InputDialog2(getContext(), style, 0);
        if (type == 2) {
            dialog1.setTitle(getResources().getString(2131755773));
            dialog1.setEditText(itemData.getCollectName());
        } else if (type == 0) {
            dialog1.setCount(getResources().getString(2131755771));
            dialog1.setYex(getResources().getString(2131755765));
        }
        dialog1.setYesOnclickListener(null, new InputDialog2.YesClickListener() {
            @Override
            public void onYesClick(String edit) {
                // Looks up the stored record by the item's id, as an effect in adjust mode and as
                // a favorite otherwise.
                if (isAdjust) {
                    UserLightEffect userLightEffect = LightDataHelper.getUserLightEffectById(itemData.getId());
                    if (type == 0) {
                        // A record still marked ADD has not been synced, so it is deleted
                        // outright. Any other record is marked DELETED and updated, keeping it
                        // stored with that status.
                        if (userLightEffect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                            userLightEffect.delete();
                        } else {
                            userLightEffect.setRealStatus(DataSyncStatus.DELETED.getCode());
                            userLightEffect.update();
                        }
                    } else if (type == 2) {
                        // A rename to an unchanged name is skipped. A changed name goes through
                        // the helper's useful-name method, and the status becomes EDIT unless the
                        // record is still ADD, so a new record stays new.
                        if (!StringUtils.equals(edit, userLightEffect.getCollectName())) {
                            userLightEffect.setCollectName(LightDataHelper.getEffectUsefulName(edit));
                            if (userLightEffect.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                                userLightEffect.setRealStatus(DataSyncStatus.EDIT.getCode());
                            }
                            userLightEffect.update();
                        }
                    }
                } else {
                    UserLightFavorites userLightFavorites = LightDataHelper.getUserLightFavoritesById(itemData.getId());
                    if (type == 0) {
                        if (userLightFavorites.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                            userLightFavorites.delete();
                        } else {
                            userLightFavorites.setRealStatus(DataSyncStatus.DELETED.getCode());
                            userLightFavorites.update();
                        }
                    } else if (type == 2) {
                        if (!StringUtils.equals(edit, userLightFavorites.getCollectName())) {
                            userLightFavorites.setCollectName(LightDataHelper.getFavUsefulName(edit));
                            if (userLightFavorites.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                                userLightFavorites.setRealStatus(DataSyncStatus.EDIT.getCode());
                            }
                            userLightFavorites.update();
                        }
                    }
                }
                dialog1.dismiss();
                // Reloads through the handler passed in, which here is always mUiHandler.
                uiHandler.sendEmptyMessage(UPDATE_DATA);
                dialog1.dismiss();
            }
        });
        dialog1.setNoOnclickListener(null, new InputDialog2.NoClickListener() {
            @Override
            public void onNoClick() {
                dialog1.dismiss();
            }
        });
        dialog1.show();
    }

    /**
     * Also forwards the mode to the adapter if it exists; otherwise initView applies the stored
     * value later.
     */
    public void setChoiceMode(boolean choiceMode) {
        mChoiceMode = choiceMode;
        if (mAdapter != null) {
            mAdapter.setChoiceMode(mChoiceMode);
        }
    }

    public void refreshChoiceUI() {
        // Does nothing outside choice mode or before the adapter exists.
        if (mAdapter != null && mChoiceMode) {
            mAdapter.refreshChoiceUI();
        }
    }

}
