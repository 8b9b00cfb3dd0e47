/*
 * Loads saved lighting favorites for a favorites screen. getAllFavoritesData reads one of two
 * kinds of rows. New-style UserLightEffect rows are narrowed to one device MAC or one group by
 * FavoriteViewModel's filters. Old-style UserLightFavorites rows are copied field by field into
 * UserLightEffect objects. When a BusUtils event tagged TagFavEffectRefreshEvent arrives,
 * refreshEventData tells the view to reload; this works only between registerRxBus and
 * removeRxBus.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BusUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.LightDataHelper;
import unnamed.SingleLiveEvent;
import unnamed.UserLightEffect;
import unnamed.UserLightFavorites;

public class SceneFavoritesViewModel extends BaseViewModel {

    public SceneFavoritesViewModel(@NonNull Application application) {
        super(application);
    }

    //拿所有的数据，判断合集中的效果是新还是老版本
    public List<UserLightEffect> getAllFavoritesData(boolean isUserLightEffect,String mac,int groupId) {

        List<UserLightEffect> dataUserLightEffect =null;
        if (isUserLightEffect){
            dataUserLightEffect = LightDataHelper.getUserLightEffect(3);
            dataUserLightEffect = getTypeFavoritesData(dataUserLightEffect,mac,groupId);
        }else {
            List<UserLightFavorites> dataUserLightFavorites = LightDataHelper.getUserLightFavorites(3);
            if (dataUserLightFavorites.size()>0){
                dataUserLightEffect =  setFavoritesToEffects(dataUserLightFavorites);
            }
        }

        return dataUserLightEffect;
    }

    //拿到老版本数据-templist,判断类型将其转换成新的类型
    private List<UserLightEffect> setFavoritesToEffects(List<UserLightFavorites> templist) {

        List<UserLightEffect> dataUserLight = new ArrayList<>();
        for (UserLightFavorites uLightFav:templist){
            if (uLightFav.getType() == 3){
                UserLightEffect nowFav = new UserLightEffect();
                nowFav.setId(uLightFav.getId());
                nowFav.setUserEmail(uLightFav.getUserEmail());
                nowFav.setOldColorEffect(uLightFav.getOldColorEffect());
                nowFav.setType(uLightFav.getType());
                nowFav.setColorHsv(uLightFav.getColorHsv());
                nowFav.setColorCct(uLightFav.getColorCct());
                nowFav.setColorEffect(uLightFav.getColorEffect());
                nowFav.setDevicesMac(uLightFav.getDevicesMac());
                nowFav.setDevicesName(uLightFav.getDevicesName());
                nowFav.setDataTime(uLightFav.getDataTime());
                nowFav.setCollectName(uLightFav.getCollectName());
                nowFav.setGroupType(uLightFav.getGroupType());
                dataUserLight.add(nowFav);
            }else {
                Log.e("TAG_SceneFavorites","未识别收藏的类型");
            }
        }
        Log.e("TAG_SceneFavorites","未识别收藏的类型dataUserLight--->"+dataUserLight.toString());
        return  dataUserLight;
    }

    //拿到所有数据，区分设备和mac地址或是分组，区分开
    private List<UserLightEffect> getTypeFavoritesData(List<UserLightEffect> tempDataUserLight,String mac,int groupId) {
        List<UserLightEffect> dataUserLight;
        if (mac != null) {
            dataUserLight = FavoriteViewModel.filterDeviceEffect(tempDataUserLight, mac);
        } else if (groupId != -1) {
            dataUserLight = FavoriteViewModel.filterGroupEffect(tempDataUserLight, groupId);
        }else {
            //找不到是哪个类型
            Log.e("TAG_SceneFavorites","未识别收藏的类型dataUserLight----》"+ tempDataUserLight.toString());
            dataUserLight = FavoriteViewModel.filterDeviceEffect(tempDataUserLight, null);
        }

        return dataUserLight;
    }


    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Registering lets BusUtils deliver the tagged refreshEvent to this instance; removeRxBus
        // undoes it.
        BusUtils.register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        BusUtils.unregister(this);
    }


    public SingleLiveEvent<Void> refreshEventData = new SingleLiveEvent<>();
    @BusUtils.Bus(tag = "TagFavEffectRefreshEvent")
    public void refreshEvent(){
        refreshEventData.call();
    }

}
