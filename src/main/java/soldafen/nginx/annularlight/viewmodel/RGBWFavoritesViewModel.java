/*
 * Loads saved light effects or favourites, optionally narrowed to one device or group, and hands
 * them to the screen as UserLightEffect records. Favourites are first copied field by field into
 * effect objects. Records of type 14, 15 or 16 whose effect string holds both marker keys are
 * retyped to 21, 22 or 23, saved through LightDataHelper, dropped from the returned list, and then
 * one silent sync runs. A bus event tagged "TagFavEffectRefreshEvent" fires refreshSignal while
 * the model is registered between registerRxBus and removeRxBus.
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
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import unnamed.UserLightEffect;
import unnamed.LightDataHelper;
import unnamed.UserLightFavorites;
import unnamed.SingleLiveEvent;

public class RGBWFavoritesViewModel extends BaseViewModel {

    /**
     * Carries no payload; it only tells observers to query the data again.
     */
    public SingleLiveEvent<Void> refreshSignal = new SingleLiveEvent<>();

    public RGBWFavoritesViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A non-null mac wins over groupId, and -1 means no group: mac "A" with groupId 3 uses the
     * device filter, and mac null with groupId -1 calls the device filter with null.
     */
    private List<UserLightEffect> getTypeFavoritesData(List<UserLightEffect> effects, String mac, int groupId) {

        List<UserLightEffect> favoritesBeans;
        if(mac!=null){
            favoritesBeans = FavoriteViewModel.filterDeviceEffect(effects,mac);
        }else if(groupId!=-1) {
            favoritesBeans = FavoriteViewModel.filterGroupEffect(effects,groupId);
        }else {
            favoritesBeans = FavoriteViewModel.filterDeviceEffect(effects,null);
        }
        return favoritesBeans;
    }

    /**
     * Entries of type 0 are logged and skipped, so the result can be shorter than the input; each
     * effect keeps the favourite's id.
     */
    private List<UserLightEffect> setFavoritesToEffects(List<UserLightFavorites> UserLightFavoritesL){
        List<UserLightEffect> UserLightEffectL = new ArrayList<>();
        for (UserLightFavorites favorites : UserLightFavoritesL) {
            if(favorites.getType() != 0) {
                UserLightEffect effect = new UserLightEffect();
                effect.setId(favorites.getId());
                effect.setUserEmail(favorites.getUserEmail());
                effect.setOldColorEffect(favorites.getOldColorEffect());
                effect.setType(favorites.getType());
                effect.setGroupType(favorites.getGroupType());
                effect.setColorHsv(favorites.getColorHsv());
                effect.setColorCct(favorites.getColorCct());
                effect.setColorEffect(favorites.getColorEffect());
                effect.setRgbcwString(favorites.getRgbcwString());
                effect.setEffectString(favorites.getFavoriteString());
                effect.setDevicesMac(favorites.getDevicesMac());
                effect.setDevicesName(favorites.getDevicesName());
                effect.setDataTime(favorites.getDataTime());
                effect.setCollectName(favorites.getCollectName());
                effect.setTopTime(favorites.getTopTime());
                effect.setEffectTop(favorites.isFavTop());
                effect.setEffectString(favorites.getFavoriteString());
                effect.setServerId(favorites.getServerId());
                effect.setRealStatus(favorites.getRealStatus());
                UserLightEffectL.add(effect);
            } else {
                Log.e("RGBWFavoritesViewModel","未识别收藏的类型");
            }
        }
        return UserLightEffectL;
    }

    //效果字符串中带有创建时间等字段的旧类型收藏会被改为新类型，有改动时静默同步
    public List<UserLightEffect> getRGBWFavoritesData(boolean isEffect,String mac,int groupId) {
        // The favourites branch returns null rather than an empty list when nothing is stored, so
        // callers must check for null.
        List<UserLightEffect> effectsBeanList ;

        if(isEffect)  {
            List<UserLightEffect> effectBeanList = new ArrayList();
            // The helper's rows are copied into a fresh ArrayList before filtering.
            effectBeanList.addAll(LightDataHelper.getUserLightEffect(27));
            effectsBeanList =  getTypeFavoritesData(effectBeanList,mac,groupId);
        }else {
            List<UserLightFavorites> dataUserLight = LightDataHelper.getUserLightFavorites(2, 4, 14, 16, 15, 1, 17, 18, 3, 26, 19, 5, 6, 1007, 5, 30, 27);
            if (dataUserLight.size() > 0) {
                effectsBeanList = setFavoritesToEffects(dataUserLight);
                Log.e("RGBWFavoritesViewModel", "dataUserLight-------->" + effectsBeanList.toString());
            }else {
                effectsBeanList = null;
            }
        }

        if (effectsBeanList == null) {
            return null;
        }

        // An explicit iterator is used so migrated records can be removed during the walk;
        // removing inside a for-each loop would throw ConcurrentModificationException.
        Iterator<UserLightEffect> iterator = effectsBeanList.iterator();
        boolean isHaveBugColorData = false;
        // Outside adjust mode the records are copies of favourites, so LightDataHelper.saveMigrated
        // writes them back to the favourites table under their favourite ids.
        while (iterator.hasNext()) {
            UserLightEffect effectsBean = iterator.next();
            String bean = effectsBean.getEffectString();

            // Types 14 and 15 need "effectCreateTime" plus "runLength", while type 16 needs
            // "shootingCount" instead; a record missing either key is left as it is.
            if (effectsBean.getType() == 14) {
                if (bean.contains("effectCreateTime") && bean.contains("runLength")) {
                    isHaveBugColorData = true;
                    effectsBean.setType(21);
                    // A record still marked ADD keeps that status so it is uploaded as new, and
                    // any other record becomes EDIT so the retyped row is sent again.
                    if (effectsBean.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                        effectsBean.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    LightDataHelper.saveMigrated(effectsBean, isEffect);
                    // The migrated record leaves the returned list, so the caller sees only
                    // records that were not retyped.
                    iterator.remove();
                }
            } else if (effectsBean.getType() == 15) {
                if (bean.contains("effectCreateTime") && bean.contains("runLength")) {
                    isHaveBugColorData = true;
                    effectsBean.setType(22);
                    if (effectsBean.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                        effectsBean.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    LightDataHelper.saveMigrated(effectsBean, isEffect);
                    iterator.remove();
                }
            } else if (effectsBean.getType() == 16) {
                if (bean.contains("effectCreateTime") && bean.contains("shootingCount")) {
                    isHaveBugColorData = true;
                    effectsBean.setType(23);
                    if (effectsBean.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                        effectsBean.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    LightDataHelper.saveMigrated(effectsBean, isEffect);
                    iterator.remove();
                }
            }
        }
        // Only one sync runs after the loop, however many records changed, and none runs if
        // nothing was migrated; isEffect picks the effect sync or the favourites sync.
        if (isHaveBugColorData && isEffect) {
            DataSyncUtils.instance.syncEffectSilently();
        } else if (isHaveBugColorData) {
            DataSyncUtils.instance.syncFavoritesSilently();
        }

        return effectsBeanList;
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Without this registration refreshEvent never receives the tagged event; removeRxBus
        // undoes it.
        BusUtils.register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        BusUtils.unregister(this);
    }

    /**
     * Runs for each post of this tag while registered and re-emits it as refreshSignal.
     */
    @BusUtils.Bus(tag = "TagFavEffectRefreshEvent")
    public void refreshEvent() {
        refreshSignal.call();
    }


}
