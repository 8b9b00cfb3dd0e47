/*
 * Supplies type-15 favorite light effects to a favorites screen and passes a bus refresh event on
 * to the UI. Registration with BusUtils runs alongside the base bus, so refreshEvent fires
 * refreshSignal while the view model is registered. getAllFavoritesData reads one of two stores.
 * The local effect store is first cleaned of records that belong to type 22, then sorted and
 * filtered by device or group. The favorites store is copied into UserLightEffect objects instead.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BusUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import unnamed.LightDataHelper;
import unnamed.SingleLiveEvent;
import unnamed.UserLightEffect;
import unnamed.UserLightFavorites;

/**
 * 智能动效收藏
 */
public class SmFavoritesViewModel extends BaseViewModel {
    /*---------- ↓收藏相关 区↓ ----------*/
    public SingleLiveEvent<Void> refreshSignal = new SingleLiveEvent<>();

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Registration lets BusUtils deliver tagged posts to refreshEvent. removeRxBus undoes it,
        // so events stop when the view model is torn down.
        BusUtils.register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        BusUtils.unregister(this);
    }

    public SmFavoritesViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * BusUtils calls this whenever something posts this tag while the view model is registered.
     */
    @BusUtils.Bus(tag = "TagFavEffectRefreshEvent")
    public void refreshEvent() {
        refreshSignal.call();
    }

    public void sendData(float[] args, ArrayList<BleDevice> devices) {
    }

    /**
     * 返回 type 15 的收藏数据列表
     * isLocalData 为 true 时读取动效收藏并按 deviceMac/groupId 过滤,
     * 否则读取新收藏, 没有新收藏时返回 null
     */
    public List<UserLightEffect> getAllFavoritesData(boolean isLocalData,String deviceMac,int groupId) {
        List<UserLightEffect> userLightEffectLists = null;
        // The type is boxed once and passed to both lookups, so both branches query type 15.
        Integer type = 15;
        //本地
        if (isLocalData) {
            List<UserLightEffect> favoritesList = LightDataHelper.getUserLightEffect(type);
            // 定义一个 Iterator
            Iterator<UserLightEffect> iterator = favoritesList.iterator();
            // 遍历所有项, 把实际属于 Type 22 的收藏改为 22 并移出列表
            boolean needSyncUp = false;
            while (iterator.hasNext()) {
                UserLightEffect userLightEffect = iterator.next();
                String colorEffect = userLightEffect.getEffectString();
                // Both markers must be present. An effect string with only one of them stays in
                // the list as type 15.
                if (colorEffect.contains("effectCreateTime") && colorEffect.contains("runLength")) {
                    userLightEffect.setType(22);
                    // A record still marked ADD keeps that status, so it is uploaded as new. Any
                    // other record is marked EDIT so its type change gets synced.
                    if (userLightEffect.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                        userLightEffect.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    userLightEffect.update();
                    // Removing through the iterator keeps the loop valid. Removing from the list
                    // directly during iteration would throw ConcurrentModificationException.
                    iterator.remove(); // 使用 Iterator 删除当前项
                    needSyncUp = true;
                }
            }
            //如果存在type 22数据 需要向上同步
            if (needSyncUp) {
                // A single silent sync runs after the loop, however many records were retyped.
                DataSyncUtils.instance.syncEffectSilently();
            }
            //对数据进行排序
            Collections.sort(favoritesList, new Comparator<UserLightEffect>() {
                @Override
                public int compare(UserLightEffect m1, UserLightEffect m2) {
                    // The result is ascending by top time, so top times 5, 0 and 3 come out as 0,
                    // 3 and 5. Equal values return 0, and Collections.sort is stable, so ties keep
                    // their loaded order.
                    return m1.getTopTime() > m2.getTopTime() ? 1 : m1.getTopTime() < m2.getTopTime() ? -1 : 0;
                }
            });
            userLightEffectLists = getTypeFavoritesData(favoritesList, deviceMac, groupId);
        } else {
            //新收藏
            List<UserLightFavorites> userLightFavoritesList = LightDataHelper.getUserLightFavorites(type);
            // An empty favorites store makes the method return null rather than an empty list, so
            // callers must check for null.
            if (userLightFavoritesList.size() > 0) {
                //将收藏转换为自定义的集合返回出去
                userLightEffectLists = setFavoritesToEffects(userLightFavoritesList);
            }
        }
        return userLightEffectLists;
    }

    /**
     * 按 deviceMac 过滤, 否则按 groupId 过滤, 两者都未指定时按空设备过滤
     */
    private List<UserLightEffect> getTypeFavoritesData(List<UserLightEffect> favoritesList, String deviceMac, int groupId) {
        List<UserLightEffect> filteredList;
        // deviceMac wins over groupId, and a groupId of -1 means no group. When neither is given,
        // the list is filtered by a null device.
        if (deviceMac != null) {
            filteredList = FavoriteViewModel.filterDeviceEffect(favoritesList, deviceMac);
        } else if (groupId != -1) {
            filteredList = FavoriteViewModel.filterGroupEffect(favoritesList, groupId);
        } else {
            filteredList = FavoriteViewModel.filterDeviceEffect(favoritesList, null);
        }
        return filteredList;
    }

    /**
     * 将 type 15 的收藏信息封装成自定义的集合返回出去, 其他类型只记录日志
     */
    private List<UserLightEffect> setFavoritesToEffects(List<UserLightFavorites> userLightFavoritesList) {
        List<UserLightEffect>userLightEffectsList = new ArrayList<>();
        UserLightEffect userLightEffect;
        for (UserLightFavorites userLightFavorites : userLightFavoritesList) {
            // Other types are logged and dropped, so the result can be shorter than the input.
            if (userLightFavorites.getType()==15){
                userLightEffect = new UserLightEffect();
                // Only the fields below are copied, so values such as top time and sync status are
                // not set on the new effect. The id is shared with the favorite record.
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
                userLightEffectsList.add(userLightEffect);
            }else {
                Log.e("TAG_CctFavorites", "未识别收藏的类型");
            }
        }
        return userLightEffectsList;
    }
}
