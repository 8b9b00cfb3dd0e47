/*
 * Supplies the HSI favorites list and refreshes it when a bus event arrives. getAllFavoritesData
 * reads type-1 records from LightDataHelper. With debug on, it filters effect records by device
 * MAC or group through FavoriteViewModel's filters. Otherwise it converts every stored favorite
 * record into an effect object. registerRxBus and removeRxBus register and unregister with
 * BusUtils, so refreshEvent fires only in between.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BusUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;

import unnamed.UserLightEffect;
import unnamed.LightDataHelper;
import unnamed.SingleLiveEvent;
import unnamed.UserLightFavorites;

public class HsiFavoritesViewModel extends BaseViewModel {
    public HsiFavoritesViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Fired by refreshEvent so the view can reload the list.
     */
    public SingleLiveEvent<Void> refreshSignal = new SingleLiveEvent<>();

    public void sendData(float[] hsi, ArrayList<BleDevice> bleDeviceList) {
    }

    /**
     * Copies each type-1 favorite field by field into a new UserLightEffect. Records of any other
     * type are logged and left out, so the result can be shorter than the input.
     */
    private List<UserLightEffect> setFavoritesToEffects(List<UserLightFavorites> local_HsiData) {
        List<UserLightEffect> hsiEffectList = new ArrayList<>();
        for (UserLightFavorites userLightFavorite : local_HsiData) {
            if (userLightFavorite.getType() == 1) {
                UserLightEffect hsiEffect = new UserLightEffect();
                hsiEffect.setId(userLightFavorite.getId());
                hsiEffect.setUserEmail(userLightFavorite.getUserEmail());
                hsiEffect.setOldColorEffect(userLightFavorite.getOldColorEffect());
                hsiEffect.setType(userLightFavorite.getType());
                hsiEffect.setColorHsv(userLightFavorite.getColorHsv());
                hsiEffect.setColorCct(userLightFavorite.getColorCct());
                hsiEffect.setColorEffect(userLightFavorite.getColorEffect());
                hsiEffect.setDevicesMac(userLightFavorite.getDevicesMac());
                hsiEffect.setDevicesName(userLightFavorite.getDevicesName());
                hsiEffect.setDataTime(userLightFavorite.getDataTime());
                hsiEffect.setCollectName(userLightFavorite.getCollectName());
                hsiEffect.setGroupType(userLightFavorite.getGroupType());
                hsiEffectList.add(hsiEffect);
            } else {
                Log.e("TAG_HsiFavorites", "未识别收藏的类型");
            }
        }
        return hsiEffectList;
    }

    /**
     * debug selects the source: true reads effect records filtered by deviceMac or groupId, false
     * converts favorite records. In the false branch deviceMac and groupId are not used, so every
     * type-1 favorite is returned.
     */
    public List<UserLightEffect> getAllFavoritesData(boolean debug, String deviceMac, int groupId) {
        List<UserLightEffect> cctDataList = null;
        if (debug) {
            cctDataList = getTypeFavoritesData(LightDataHelper.getUserLightEffect(1), deviceMac, groupId);
        } else {
            List<UserLightFavorites> localData = LightDataHelper.getUserLightFavorites(1);
            if (localData.size() >= 0) {
                cctDataList = setFavoritesToEffects(localData);
            }
        }
        return cctDataList;
    }

    /**
     * A non-null MAC string takes precedence over groupId. groupId -1 means no group, which falls
     * through to filtering with a null MAC.
     */
    private List<UserLightEffect> getTypeFavoritesData(List<UserLightEffect> data, String deviceMacs, int groupId) {
        if (deviceMacs != null) {
            return FavoriteViewModel.filterDeviceEffect(data, deviceMacs);
        } else if (groupId != -1) {
            return FavoriteViewModel.filterGroupEffect(data, groupId);
        } else {
            return FavoriteViewModel.filterDeviceEffect(data, null);
        }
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
     * Delivered by BusUtils for the "TagFavEffectRefreshEvent" tag while this model is registered.
     */
    @BusUtils.Bus(tag = "TagFavEffectRefreshEvent")
    public void refreshEvent() {
        refreshSignal.call();
    }
}
