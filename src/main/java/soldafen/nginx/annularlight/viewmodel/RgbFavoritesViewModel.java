/*
 * Lists type 17 favourite entries for one device, one group or neither. The entries come either
 * from stored effects sorted by top time or from converted favourite records. Bus refresh events
 * are relayed to the UI through refreshSignal. getAllFavoritesData is the entry point.
 * registerRxBus and removeRxBus must bracket the time the screen wants refresh signals.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BusUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;

import unnamed.UserLightEffect;
import unnamed.LightDataHelper;
import unnamed.UserLightFavorites;
import unnamed.SingleLiveEvent;

public class RgbFavoritesViewModel extends BaseViewModel {

    public SingleLiveEvent<Void> refreshSignal = new SingleLiveEvent<>();

    public RgbFavoritesViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A non-null mac takes priority over groupId, and -1 means no group; with neither set, the
     * device filter gets null.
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
     * Only type 17 records are converted, and other types are logged and dropped. The copied
     * fields are id, email, colours, devices, time, name and group type. Top time, effect string,
     * server id and sync status are not set here.
     */
    private List<UserLightEffect> setFavoritesToEffects(List<UserLightFavorites> UserLightFavoritesL){
        List<UserLightEffect> UserLightEffectL = new ArrayList<>();
        for (UserLightFavorites favorites : UserLightFavoritesL) {
            if(favorites.getType() == 17) {
                UserLightEffect effect = new UserLightEffect();
                effect.setId(favorites.getId());
                effect.setUserEmail(favorites.getUserEmail());
                effect.setOldColorEffect(favorites.getOldColorEffect());
                effect.setType(favorites.getType());
                effect.setColorHsv(favorites.getColorHsv());
                effect.setColorCct(favorites.getColorCct());
                effect.setColorEffect(favorites.getColorEffect());
                effect.setDevicesMac(favorites.getDevicesMac());
                effect.setDevicesName(favorites.getDevicesName());
                effect.setDataTime(favorites.getDataTime());
                effect.setCollectName(favorites.getCollectName());
                effect.setGroupType(favorites.getGroupType());

                UserLightEffectL.add(effect);
            } else {
                Log.e("TAG_HsiFavorites","未识别收藏的类型");
            }
        }
        return UserLightEffectL;
    }

    public List<UserLightEffect> getAllFavoritesData(boolean isEffect,String mac,int groupId) {
        List<UserLightEffect> effectsBeanList;
        if(isEffect) {
        List<UserLightEffect> effectBeanList = LightDataHelper.getUserLightEffect(17);
        // Sorts in place in ascending top time, and Collections.sort is stable, so equal times
        // keep their order. Example: top times 5, 0, 3 sort to 0, 3, 5.
        Collections.sort(effectBeanList, new Comparator<UserLightEffect>() {
            @Override
            public int compare(UserLightEffect o1, UserLightEffect o2) {
                if (o1.getTopTime() > o2.getTopTime()) {
                    return 1;
                } else {
                    if (o1.getTopTime() < o2.getTopTime()) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            }
        });
            effectsBeanList =  getTypeFavoritesData(effectBeanList,mac,groupId);
        }else {
            // This path returns a converted list, which is empty when no records are stored.
            List<UserLightFavorites> dataUserLight = LightDataHelper.getUserLightFavorites(17);
            if (dataUserLight.size() >=0) {
                effectsBeanList = setFavoritesToEffects(dataUserLight);
            }else {
                effectsBeanList = null;
            }
        }
        return effectsBeanList;
    }

    public void sendData(float[] data, ArrayList<BleDevice> bleDevices) {

    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        BusUtils.register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        BusUtils.unregister(this);
    }

    /**
     * Uses the same bus tag as the RGBW favourites view model, so one post refreshes every
     * registered instance of either class.
     */
    @BusUtils.Bus(tag = "TagFavEffectRefreshEvent")
    public void refreshEvent() {
        refreshSignal.call();
    }

}
