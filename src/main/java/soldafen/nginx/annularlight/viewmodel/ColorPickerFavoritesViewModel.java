/*
 * Supplies the colour-picker favourites list, type 18 only. Adjust mode reads type 18 effect
 * records and narrows them to the current device or group. Otherwise type 18 favourites are copied
 * into UserLightEffect objects without any device or group filter. No migration or sync runs, and
 * TagFavEffectRefreshEvent on the BusUtils bus fires refreshSignal while the model is registered.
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
import unnamed.UserLightFavorites;
import unnamed.SingleLiveEvent;

public class ColorPickerFavoritesViewModel extends BaseViewModel {
    //刷新信号量
    public SingleLiveEvent<Void> refreshSignal= new SingleLiveEvent<>();
    public ColorPickerFavoritesViewModel(@NonNull Application application) {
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
     * Only type 18 passes; other types are logged and dropped. The copy leaves out the effect
     * string, RGBCW string, server id, top flags and sync status, which keep whatever a new
     * UserLightEffect holds.
     */
    private List<UserLightEffect>  setFavoritesToEffects(List<UserLightFavorites> dataUserLight){
        List<UserLightEffect> userLightEffectList=new ArrayList<>();
        for (UserLightFavorites userLightFavorites : dataUserLight) {
            if (userLightFavorites.getType() == 18) {
                UserLightEffect userLightEffect = new UserLightEffect();
                userLightEffect.setId(userLightFavorites.getId());
                userLightEffect.setUserEmail(userLightFavorites.getUserEmail());
                userLightEffect.setOldColorEffect(userLightFavorites.getOldColorEffect());
                userLightEffect.setType(userLightFavorites.getType());
                userLightEffect.setColorHsv(userLightFavorites.getColorHsv());
                userLightEffect.setColorCct(userLightFavorites.getColorCct());
                userLightEffect.setColorEffect(userLightFavorites.getColorEffect());
                userLightEffect.setDevicesMac(userLightFavorites.getDevicesMac());
                userLightEffect.setDevicesName(userLightFavorites.getDevicesName());
                userLightEffect.setDataTime(userLightFavorites.getDataTime());
                userLightEffect.setCollectName(userLightFavorites.getCollectName());
                userLightEffect.setGroupType(userLightFavorites.getGroupType());
                userLightEffectList.add(userLightEffect);
            }else {
                Log.e("TAG_HsiFavorites", "未识别收藏的类型");
            }
        }
        return userLightEffectList;

    }



    //这里我需要获取的是取色器类型的全部数据
    public List<UserLightEffect> getAllFavoritesData(boolean isAdjust,String deviceMac,int groupId){
        List<UserLightEffect> dataUserLight;

        // Both branches query type 18 only: the effect store is narrowed by scope, while the
        // favourites store is returned for all devices and groups.
        if(isAdjust){
            List<UserLightEffect> favoritesData = LightDataHelper.getUserLightEffect(18);
            dataUserLight = getTypeFavoritesData(favoritesData, deviceMac, groupId);

        }else {
            List<UserLightFavorites> favoritesData = LightDataHelper.getUserLightFavorites(18);
            if(favoritesData.size()>=0){
                dataUserLight=setFavoritesToEffects(favoritesData);
            }else {
                dataUserLight=null;
            }

        }
         return dataUserLight;
    }

    public void sendData(float[] renderValue, ArrayList<BleDevice> cctChannelDevicesByPage) {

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
