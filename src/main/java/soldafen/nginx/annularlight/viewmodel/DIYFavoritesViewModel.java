/*
 * In adjust mode getDIYFavoritesData reads DIY effect records only for a single device whose
 * configuration allows DIY, and narrows them to that device. Outside adjust mode it reads
 * favourites of the same type list that AllFavoritesViewModel uses, and copies them into
 * UserLightEffect objects. Either list then goes through the legacy-record rewrite, which removes
 * rewritten records and ends with at most one silent sync. Bus registration ties
 * TagFavEffectRefreshEvent to refreshSignal.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BusUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.fragment.FavoriteFragment;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import unnamed.UserLightEffect;
import unnamed.LightDataHelper;
import unnamed.UserLightFavorites;
import unnamed.DeviceConfigUtil;
import unnamed.SingleLiveEvent;

/**
 * Favorites view model for DIY effects (type 26), running the same legacy-record migration as the
 * all-favorites model, on favourites as well as on effects.
 */
public class DIYFavoritesViewModel extends BaseViewModel {
    //刷新信号量
    public SingleLiveEvent<Void> refreshSignal= new SingleLiveEvent<>();
    public DIYFavoritesViewModel(@NonNull Application application) {
        super(application);
    }



    /**
     * A non-null mac takes precedence over the group id. Here -1 means no group, and with neither
     * the device filter receives a null mac.
     */
    private List<UserLightEffect> getTypeFavoritesData(List<UserLightEffect> dataUserLight,String deviceMac,int groupId) {
        if (deviceMac != null) {
            return FavoriteViewModel.filterDeviceEffect(dataUserLight, deviceMac);

        } else {
            if (groupId != -1) {
                return FavoriteViewModel.filterGroupEffect(dataUserLight, groupId);

            } else {
                return FavoriteViewModel.filterDeviceEffect(dataUserLight, null);
            }
        }
    }


    /**
     * Type 0 is the only type dropped. Each other favourite is copied with its id, server id and
     * sync status, so saveMigrated and the favourites sync act on the original favourite rows.
     */
    private List<UserLightEffect>  setFavoritesToEffects(List<UserLightFavorites> dataUserLight){
        List<UserLightEffect> userLightEffectList=new ArrayList<>();
        for (UserLightFavorites userLightFavorites : dataUserLight) {
            if (userLightFavorites.getType() == 0) {
                Log.e("DIYFavoritesViewModel", "未识别收藏的类型");
            } else {
                UserLightEffect userLightEffect = new UserLightEffect();
                userLightEffect.setId(userLightFavorites.getId());
                userLightEffect.setUserEmail(userLightFavorites.getUserEmail());
                userLightEffect.setOldColorEffect(userLightFavorites.getOldColorEffect());
                userLightEffect.setType(userLightFavorites.getType());
                userLightEffect.setGroupType(userLightFavorites.getGroupType());
                userLightEffect.setColorHsv(userLightFavorites.getColorHsv());
                userLightEffect.setColorCct(userLightFavorites.getColorCct());
                userLightEffect.setColorEffect(userLightFavorites.getColorEffect());
                userLightEffect.setRgbcwString(userLightFavorites.getRgbcwString());
                userLightEffect.setEffectString(userLightFavorites.getFavoriteString());
                userLightEffect.setDevicesMac(userLightFavorites.getDevicesMac());
                userLightEffect.setDevicesName(userLightFavorites.getDevicesName());
                userLightEffect.setDataTime(userLightFavorites.getDataTime());
                userLightEffect.setCollectName(userLightFavorites.getCollectName());
                userLightEffect.setTopTime(userLightFavorites.getTopTime());
                userLightEffect.setEffectTop(userLightFavorites.isFavTop());
                userLightEffect.setEffectString(userLightFavorites.getFavoriteString());
                userLightEffect.setServerId(userLightFavorites.getServerId());
                userLightEffect.setRealStatus(userLightFavorites.getRealStatus());
                userLightEffectList.add(userLightEffect);


            }
        }
        return userLightEffectList;

    }

    //获取DIY收藏数据
    public List<UserLightEffect> getDIYFavoritesData(boolean isAdjust,String deviceMac,int groupId){
        // Returns null only outside adjust mode when the favourites query is empty. In adjust mode
        // the list starts empty and stays empty unless every DIY condition below holds.
        List<UserLightEffect> dataUserLight;
        Log.e("DIYFavoritesViewModel", "getDIYFavoritesData: isAdjust-->"+isAdjust );
        if(isAdjust){
            List<UserLightEffect> dataList = new ArrayList<>();
            // diy
            if(FavoriteFragment.isSupportHSI&&deviceMac!=null&&groupId==-1){
                if (DeviceConfigUtil.supportDIY(deviceMac)) {
                    dataList.addAll(LightDataHelper.getUserLightEffect(26));
                }
            }

            // Whenever records were added, groupId is -1 and the mac is set, so the device filter
            // is the one applied to them.
            dataUserLight=getTypeFavoritesData(dataList,deviceMac,groupId);
            Log.e("DIYFavoritesViewModel", "dataUserLight-------->" + dataUserLight.toString());


        }else {
            // This branch reads favourites of many types, not only type 26, and applies no device
            // or group filter.
            List<UserLightFavorites> favoritesData = LightDataHelper.getUserLightFavorites(2, 4, 14,16,15,1,17,18,3,26,19,5,6,1007,5,30,27);
            if(favoritesData.size()>0){
                dataUserLight=setFavoritesToEffects(favoritesData);
                Log.e("DIYFavoritesViewModel", "dataUserLight-------->" + dataUserLight.toString());
            }else {
                dataUserLight=null;
            }
        }
        boolean needSyncEffect = false;
        // Outside adjust mode the records are copies of favourites, so LightDataHelper.saveMigrated
        // writes them back to the favourites table under their favourite ids.
        if (dataUserLight != null) {
            // An explicit Iterator is used so matching records can be removed with iterator.remove
            // while the list is being walked.
            for (Iterator<UserLightEffect> iterator = dataUserLight.iterator(); iterator.hasNext(); ) {
                UserLightEffect userLightEffect = iterator.next();
                String effectString = userLightEffect.getEffectString();
                // 迁移收藏中的旧记录
                if (userLightEffect.getType() == 14) {
                    // Example: a type 14 record whose effect string holds both effectCreateTime
                    // and runLength becomes type 21, is saved through saveMigrated, leaves the
                    // list and sets needSyncEffect. A type 14 record missing either key is left
                    // untouched.
                    if (effectString.contains("effectCreateTime") &&
                            effectString.contains("runLength")) {
                        userLightEffect.setType(21);
                        // ADD is kept so the record is still sent as new; any other status becomes
                        // EDIT so the sync treats it as changed.
                        if (userLightEffect.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                            userLightEffect.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        LightDataHelper.saveMigrated(userLightEffect, isAdjust);
                        iterator.remove();
                        needSyncEffect = true;
                    }
                } else if (userLightEffect.getType() == 15) {
                    // Type 15 matches the same pair of keys and becomes type 22.
                    if (effectString.contains("effectCreateTime") &&
                            effectString.contains("runLength")) {
                        userLightEffect.setType(22);
                        if (userLightEffect.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                            userLightEffect.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        LightDataHelper.saveMigrated(userLightEffect, isAdjust);
                        iterator.remove();
                        needSyncEffect = true;
                    }
                } else if (userLightEffect.getType() == 16) {
                    // Type 16 needs shootingCount instead of runLength and becomes type 23.
                    if (effectString.contains("effectCreateTime") &&
                            effectString.contains("shootingCount")) {
                        userLightEffect.setType(23);
                        if (userLightEffect.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                            userLightEffect.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        LightDataHelper.saveMigrated(userLightEffect, isAdjust);
                        iterator.remove();
                        needSyncEffect = true;
                    }
                }
            }
        }
        // At most one sync runs per call, however many records migrated: the effect sync in adjust
        // mode, the favourites sync otherwise, matching the store saveMigrated wrote to.
        if (needSyncEffect && isAdjust) {
            DataSyncUtils.instance.syncEffectSilently();
        } else if (needSyncEffect) {
            DataSyncUtils.instance.syncFavoritesSilently();
        }
        return dataUserLight;
    }

    //注册RxBus
    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Lets refreshEvent receive TagFavEffectRefreshEvent; removeRxBus undoes this.
        BusUtils.register(this);

    }

    //移除RxBus
    @Override
    public void removeRxBus() {
        super.removeRxBus();
        BusUtils.unregister(this);

    }
    /**
     * The tag is shared with the other favourites models, so one post refreshes all that are
     * registered.
     */
    @BusUtils.Bus(tag = "TagFavEffectRefreshEvent")
    public void refreshEvent(){
        refreshSignal.call();
    }
}
