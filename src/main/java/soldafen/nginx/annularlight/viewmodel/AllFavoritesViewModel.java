/*
 * Builds the all-favourites list from one of two stores, chosen by isAdjust. In adjust mode it
 * gathers effect records of each type that FavoriteFragment's static support flags enable, then
 * narrows them to the current device or group. Otherwise it copies favourite records of a fixed
 * type list into UserLightEffect objects. Before returning, legacy type 14, 15 and 16 records are
 * rewritten, saved, dropped from the result and followed by one silent sync. The init methods set
 * public flags from device types, and TagFavEffectRefreshEvent fires refreshSignal once
 * registerRxBus has run.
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
import unnamed.LightDevice2;
import unnamed.UserLightFavorites;
import unnamed.DeviceConfigUtil;
import unnamed.SingleLiveEvent;

public class AllFavoritesViewModel extends BaseViewModel {
    //刷新信号量
    public SingleLiveEvent<Void> refreshSignal= new SingleLiveEvent<>();
    //存不存在所有AP600C
    public boolean allAP600C=true;
    /**
     * Starts false; only initISAP600C changes it.
     */
    public boolean isAP600C=false;
    /**
     * Starts true and keeps that value until initSupportPixel12 is called with a group id or a
     * mac.
     */
    public boolean supportPixel12=true;

    public AllFavoritesViewModel(@NonNull Application application) {
        super(application);
    }





    /**
     * A non-null mac wins even when a group id is also given. A group id other than -1 is used
     * only without a mac, and with neither the device filter receives a null mac.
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
     * Type 0 is the only type dropped, after a log line. Each other favourite keeps its id, server
     * id and sync status, so saveMigrated and the favourites sync act on the same favourite rows.
     */
    private List<UserLightEffect>  setFavoritesToEffects(List<UserLightFavorites> dataUserLight){
        List<UserLightEffect> userLightEffectList=new ArrayList<>();
        for (UserLightFavorites userLightFavorites : dataUserLight) {
            if (userLightFavorites.getType() == 0) {
                Log.e("TAG_AllFavorites", "未识别收藏的类型");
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

    /**
     * Returns null only outside adjust mode when the favourites query is empty, and callers must
     * handle that; otherwise it returns the built list minus any migrated records.
     */
    public List<UserLightEffect> getAllFavoritesData(boolean isAdjust,String mac,int groupId){
        List<UserLightEffect> dataUserLight;
        Log.e("TAG_AllFavorites", "getAllFavoritesData: isAdjust-->"+isAdjust );
        if(isAdjust){
            List<UserLightEffect> dataList = new ArrayList<>();
            //cct
            dataList.addAll(LightDataHelper.getUserLightEffect(2, 4));
            //hsi
            if(FavoriteFragment.isSupportHSI)
                dataList.addAll(LightDataHelper.getUserLightEffect(1));
            //场景
            if(FavoriteFragment.isSupportScene)
                dataList.addAll(LightDataHelper.getUserLightEffect(3));
            //DIY
            if(FavoriteFragment.isSupportDIY&&mac!=null&&groupId==-1){
                // DIY effects are read only for a single device: a mac must be given and groupId
                // must be -1.
                dataList.addAll(LightDataHelper.getUserLightEffect(26));
            }
            //RGBCW
            if(FavoriteFragment.isSupportRGBCW)
                dataList.addAll(LightDataHelper.getUserLightEffect(5));
            //GELS
            if(FavoriteFragment.isSupportGELS)
                dataList.addAll(LightDataHelper.getUserLightEffect(6));
            //Pixel特效 25 / 1007
            if(FavoriteFragment.isSupportPixelEffect){
                // When no device is found for the mac, type 1007 is read; type 25 is read only for
                // devices whose type is 0xd9 or 0xdb.
                LightDevice2 device = LightDataHelper.getDeviceByMac(mac);
                int effectType;
                if(device != null &&(device.getDeviceType() == 0xd9 || device.getDeviceType() == 0xdb)){
                    effectType=25;

                }else {
                    effectType=1007;
                }
                dataList.addAll(LightDataHelper.getUserLightEffect(effectType));

            }
            //光源库 14
            if(FavoriteFragment.isSupportLightSourceLib)
                dataList.addAll(LightDataHelper.getUserLightEffect(14));
            //光源匹配 15
            if(FavoriteFragment.isSupportLightSourceMatch)
                dataList.addAll(LightDataHelper.getUserLightEffect(15));
            //CCT滤镜 16
            if(FavoriteFragment.isSupportCCTFilm)
                dataList.addAll(LightDataHelper.getUserLightEffect(16));
            //RGB
            if(FavoriteFragment.isSupportRGB)
                dataList.addAll(LightDataHelper.getUserLightEffect(17));
            //取色器
            if(FavoriteFragment.isSupportPicker)
                dataList.addAll(LightDataHelper.getUserLightEffect(18));
            //特效取色器
            if(FavoriteFragment.isSupportEffectPicker)
                dataList.addAll(LightDataHelper.getUserLightEffect(19));
            // XY
            if(FavoriteFragment.isSupportXY)
                dataList.addAll(LightDataHelper.getUserLightEffect(30));
            //RGBW
            if(FavoriteFragment.isSupportRGBW)
                dataList.addAll(LightDataHelper.getUserLightEffect(27));

            dataUserLight=getTypeFavoritesData(dataList,mac,groupId);
            Log.e("TAG_AllFavorites", "dataUserLight-------->" + dataUserLight.toString());


        }else {
            // Favourites are not narrowed by device or group; every favourite of the listed types
            // comes back.
            List<UserLightFavorites> favoritesData = LightDataHelper.getUserLightFavorites(2, 4, 14,16,15,1,17,18,3,26,19,5,6,1007,5,30,27);
            // An empty query yields null rather than an empty list, which also skips the migration
            // loop below.
            if(favoritesData.size()>0){
                dataUserLight=setFavoritesToEffects(favoritesData);
                Log.e("TAG_AllFavorites", "dataUserLight-------->" + dataUserLight.toString());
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
                    // and runLength becomes type 21, is saved, leaves the returned list and sets
                    // needSyncEffect. A type 14 record missing either key stays as it is.
                    if (effectString.contains("effectCreateTime") &&
                            effectString.contains("runLength")) {
                        userLightEffect.setType(21);
                        // A record still marked ADD keeps that status so it is still sent as new;
                        // any other status becomes EDIT so the sync treats it as changed.
                        if (userLightEffect.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                            userLightEffect.setRealStatus(DataSyncStatus.EDIT.getCode());
                        }
                        LightDataHelper.saveMigrated(userLightEffect, isAdjust);
                        iterator.remove();
                        needSyncEffect = true;
                    }
                } else if (userLightEffect.getType() == 15) {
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
                    // Type 16 is matched on shootingCount instead of runLength and moves to type
                    // 23.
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

    //判断当前的组是不是所有的都是AP600C
    public void initGroupAllAP600C(int groupId){

        // allAP600C is only ever cleared here, never set back to true, so once false it stays
        // false for later calls on this instance. No group (-1) clears it, and an empty group
        // leaves it unchanged.
        if(groupId==-1){
            allAP600C=false;
        }else {
            List<LightDevice2> groupDevices = LightDataHelper.getDevicesByGroupId2(groupId);
            for (LightDevice2 groupDevice : groupDevices) {
                // One device of any type other than 0xdb is enough to clear the flag, so the loop
                // stops there.
                if(groupDevice.getDeviceType()!=0xdb) {
                    allAP600C=false;
                    break;
                }
            }
        }

    }

    //是不是AP600C设备
    public void initISAP600C(String mac,int groupId){
        // A group always clears the flag. For a single device it is set only when the device
        // exists with type 0xdb, and is otherwise left as it was.
        if(groupId!=-1){
            isAP600C=false;
        }else if(mac!=null){
            LightDevice2 device = LightDataHelper.getDeviceByMac(mac);
            if(device!=null&&device.getDeviceType()==0xdb){
                isAP600C=true;
            }
        }
    }

    /**
     * Here a group id takes precedence over a mac, the reverse of getTypeFavoritesData.
     * Classification 2 sets the flag and any other value clears it; with neither a group nor a mac
     * the flag keeps its value.
     */
    public void initSupportPixel12(String mac, int groupId) {
        if (groupId != -1) {
            int classification = DeviceConfigUtil.getGroupPixelEffectClassify(groupId);
            if (classification == 2) {
                supportPixel12 = true;
            } else {
                supportPixel12 = false;
            }
        } else if (mac != null) {
            int classification = DeviceConfigUtil.getPixelEffectClassify(mac);
            if (classification == 2) {
                supportPixel12 = true;
            } else {
                supportPixel12 = false;
            }
        }
    }



    //注册RxBus
    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // This registration lets refreshEvent receive TagFavEffectRefreshEvent posts; removeRxBus
        // undoes it.
        BusUtils.register(this);

    }

    //移除RxBus
    @Override
    public void removeRxBus() {
        super.removeRxBus();
        BusUtils.unregister(this);

    }
    /**
     * The CCT, colour-picker and DIY favourites models subscribe to the same tag, so one post
     * refreshes every registered model.
     */
    @BusUtils.Bus(tag = "TagFavEffectRefreshEvent")
    public void refreshEvent(){
        refreshSignal.call();
    }
}
