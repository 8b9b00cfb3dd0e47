/*
 * Supplies the CCT favourites list, limited to types 2 and 4. In adjust mode it reads effect
 * records of those types and narrows them to the current device or group. Otherwise it reads
 * favourite records of those types and copies them into UserLightEffect objects. No legacy
 * migration or sync runs here, and TagFavEffectRefreshEvent on the BusUtils bus fires
 * refreshSignal while the model is registered.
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

public class CctFavoritesViewModel extends BaseViewModel {
    //刷新信号量
    public SingleLiveEvent<Void> refreshSignal= new SingleLiveEvent<>();
    public CctFavoritesViewModel(@NonNull Application application) {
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
     * Only types 2 and 4 are copied; anything else is logged and dropped. The effect string, RGBCW
     * string, server id, top flags and sync status are not copied, so they keep whatever a new
     * UserLightEffect holds.
     */
    private List<UserLightEffect>  setFavoritesToEffects(List<UserLightFavorites> dataUserLight){
        List<UserLightEffect> userLightEffectList=new ArrayList<>();
        for (UserLightFavorites userLightFavorites : dataUserLight) {
            if (userLightFavorites.getType() == 2 || userLightFavorites.getType() == 4) {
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
                Log.e("TAG_CctFavorites", "未识别收藏的类型");
            }
        }
        return userLightEffectList;

    }

    //这里我需要获取的是cct的类型的全部数据
    public List<UserLightEffect> getAllFavoritesData(boolean isAdjust,String deviceMac,int groupId){
        List<UserLightEffect> dataUserLight;
        if(isAdjust){
            // Adjust mode reads the effect store and narrows it by scope.
            List<UserLightEffect> favoritesData = LightDataHelper.getUserLightEffect(2, 4);
            dataUserLight = getTypeFavoritesData(favoritesData, deviceMac, groupId);
        }else {
            List<UserLightFavorites> favoritesData = LightDataHelper.getUserLightFavorites(2, 4);
            // An empty favourites query returns null, so callers must check for null. Favourites
            // are not filtered by device or group.
            if(favoritesData.size()>0){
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
