/*
 * Loads saved basic light-effect favorites and raises a refresh signal when a bus event asks for
 * one. In integration mode it reads type 14 effects from LightDataHelper, moves entries marked by
 * certain keys to type 21, starts a background sync if any moved, and filters the rest by device
 * or group. Otherwise it turns old favorite records into effect objects. registerRxBus and
 * removeRxBus tie the BusUtils subscription to the base lifecycle so refreshEvent receives events
 * only while registered.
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

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import unnamed.LightDataHelper;
import unnamed.SingleLiveEvent;
import unnamed.UserLightEffect;
import unnamed.UserLightFavorites;

public class LsLibFavoritesViewModel extends BaseViewModel {

    /**
     * Fired by refreshEvent so observers learn that the favorites changed.
     */
    public SingleLiveEvent<Void> refreshTrigger = new SingleLiveEvent<>();

    public LsLibFavoritesViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取不同类型的收藏数据
     *
     * @param dataList 用户全部光效数据
     */
    private List<UserLightEffect> getTypeFavoritesData(List<UserLightEffect> dataList, String bleDeviceMac, int deviceLightSettingMode) {
        // A non-null mac wins over the group mode, so a mac together with mode 3 filters by
        // device; mode -1 with no mac falls back to the unfiltered device filter.
        List<UserLightEffect> typeFavoritesData = null;
        if (bleDeviceMac != null) {            // 按指定设备筛选
            typeFavoritesData = FavoriteViewModel.filterDeviceEffect(dataList, bleDeviceMac);
        } else if (deviceLightSettingMode != -1) {    // 按组的灯光模式筛选
            typeFavoritesData = FavoriteViewModel.filterGroupEffect(dataList, deviceLightSettingMode);
        } else {                                // 不限设备
            typeFavoritesData = FavoriteViewModel.filterDeviceEffect(dataList, null);
        }
        return typeFavoritesData;
    }


    /**
     * 旧收藏数据转换为光效数据
     */
    private List<UserLightEffect> setFavoritesToEffects(List<UserLightFavorites> list) {
        // Copies only type 14 favorites field by field, keeping their ids; any other type is
        // logged and left out of the result.
        List<UserLightEffect> lightEffectArrayList = new ArrayList<>();
        Iterator<UserLightFavorites> iterator = list.iterator();
        while (iterator.hasNext()) {
            UserLightFavorites favorites = iterator.next();
            if (favorites.getType() == 14) {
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
                lightEffectArrayList.add(effect);
            } else {
                Log.e("TAG_LsLibFavorites", "未识别收藏的类型");
            }
        }

        return lightEffectArrayList;
    }

    /**
     * 获取基础光效全部收藏数据
     *
     * @param isIntegrationMode             true:读取光效数据并修正历史数据 false:读取旧收藏数据
     * @param bleDeviceMac                  蓝牙设备mac,不为null时按设备筛选
     * @param deviceLightSettingModeOfGroup 组的灯光模式,不为-1时按组筛选
     * @return 收藏数据集合,旧收藏为空时为null
     */
    public List<UserLightEffect> getAllFavoritesData(boolean isIntegrationMode, String bleDeviceMac, int deviceLightSettingModeOfGroup) {
        List<UserLightEffect> typeFavoritesData = null;
        if (isIntegrationMode) {
            /**兼容历史数据**/
            boolean fixOldData = false;     // 旧数据兼容用标识
            // The loaded list is changed in place: moved entries are removed so they are not
            // returned here.
            List<UserLightEffect> dataList = LightDataHelper.getUserLightEffect(14);
            Iterator<UserLightEffect> iterator = dataList.iterator();

            while (iterator.hasNext()) {
                UserLightEffect lightEffect = iterator.next();
                String effectString = lightEffect.getEffectString();

                // An entry counts as old data only when its effect string contains both
                // "effectCreateTime" and "runLength".
                if (effectString.contains("effectCreateTime") && effectString.contains("runLength")) {
                    lightEffect.setType(21);
                    // An entry still waiting to be added keeps its ADD status; any other becomes
                    // EDIT so the sync sends the change.
                    if (lightEffect.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                        lightEffect.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    lightEffect.update();
                    iterator.remove();
                    fixOldData = true;
                }
            }
            // The sync runs once after the loop, however many entries moved.
            if (fixOldData) {
                DataSyncUtils.INSTANCE.syncEffectSilently();
            }
            typeFavoritesData = getTypeFavoritesData(dataList, bleDeviceMac, deviceLightSettingModeOfGroup);
            /**兼容历史数据**/
        } else {
            /** 旧收藏数据**/
            List<UserLightFavorites> favoritesList = LightDataHelper.getUserLightFavorites(14);

            // An empty list of old favorites gives null rather than an empty list, and old
            // favorites skip the device and group filters.
            typeFavoritesData = favoritesList.size() > 0 ? setFavoritesToEffects(favoritesList) : null;
            /** 旧收藏数据**/
        }

        return typeFavoritesData;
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
     * Called by BusUtils for events tagged "TagFavEffectRefreshEvent".
     */
    @BusUtils.Bus(tag = "TagFavEffectRefreshEvent")
    public void refreshEvent() {
        refreshTrigger.call();
    }

    public void sendData(float[] data, ArrayList<BleDevice> deviceArr) {

    }
}
