/*
 * Loads saved favorite effects of type 16 for a device, a group or neither, and reports refresh
 * requests to the view. getAllFavoritesData reads one of two sources. From the current effect
 * table, it first moves some records to type 23 and starts a silent sync. Otherwise it reads the
 * older favorites table and converts it into effects. registerRxBus and removeRxBus attach and
 * detach the BusUtils subscriber, so refreshSignal only fires between those calls.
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
import unnamed.UserLightEffect;
import unnamed.UserLightFavorites;
import unnamed.SingleLiveEvent;

public class GelFavoritesViewModel extends BaseViewModel {
    public GelFavoritesViewModel(@NonNull Application application) {
        super(application);
    }

    public SingleLiveEvent<Void> refreshSignal = new SingleLiveEvent<Void>();

    private List<UserLightEffect> getTypeFavoritesData(List<UserLightEffect> favData, String mac, int groupId) {
        // A non-null mac wins over groupId. groupId -1 means no group, and with neither given the
        // device filter gets a null MAC.
        List<UserLightEffect> data = null;
        if (mac != null) {
            data = FavoriteViewModel.filterDeviceEffect(favData, mac);
        } else if (groupId != -1) {
            data = FavoriteViewModel.filterGroupEffect(favData, groupId);
        } else
            data = FavoriteViewModel.filterDeviceEffect(favData, null);
        return data;
    }

    //转换收藏android数据到effect格式
    private List<UserLightEffect> setFavoritesToEffects(List<UserLightFavorites> favData) {
        // Only type 16 records are copied field by field into new effects. Any other type is
        // logged and left out, so the result can be shorter than the input.
        List<UserLightEffect> arrayList = new ArrayList<>();
        for (UserLightFavorites effective : favData) {
            if ((effective.getType() == 16)) {
                UserLightEffect userLightEffect2 = new UserLightEffect();
                userLightEffect2.setId(effective.getId());
                userLightEffect2.setUserEmail(effective.getUserEmail());
                userLightEffect2.setOldColorEffect(effective.getOldColorEffect());
                userLightEffect2.setType(effective.getType());
                userLightEffect2.setColorHsv(effective.getColorHsv());
                userLightEffect2.setColorCct(effective.getColorCct());
                userLightEffect2.setColorEffect(effective.getColorEffect());
                userLightEffect2.setDevicesMac(effective.getDevicesMac());
                userLightEffect2.setDevicesName(effective.getDevicesName());
                userLightEffect2.setDataTime(effective.getDataTime());
                userLightEffect2.setCollectName(effective.getCollectName());
                userLightEffect2.setGroupType(effective.getGroupType());
                arrayList.add(userLightEffect2);
            } else {
                Log.e("TAG_CctFavorites", "未识别收藏的类型");
            }
        }

        return arrayList;
    }

    //取得所有的收藏数据
    public List<UserLightEffect> getAllFavoritesData(boolean fromLatest, String mac, int groupId) {
        List<UserLightEffect> data = null;
        // With fromLatest false, mac and groupId are ignored. The call returns null, not an empty
        // list, when the old favorites table has no type 16 rows.
        if (fromLatest) {
            List<UserLightEffect> userLightEffect = LightDataHelper.getUserLightEffect(16);
            Iterator<UserLightEffect> iterator = userLightEffect.iterator();
            boolean effectChanges = false;
            while (iterator.hasNext()) {
                UserLightEffect next = iterator.next();
                String effectString = next.getEffectString();
                // A record whose effect string holds both effectCreateTime and shootingCount is
                // retyped to 23, saved and removed from the list being returned, so it no longer
                // shows here.
                if (effectString.contains("effectCreateTime") && effectString.contains("shootingCount")) {
                    next.setType(23);
                    // A record still marked ADD keeps that status; any other status becomes EDIT.
                    if (next.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                        next.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    next.update();
                    iterator.remove();
                    effectChanges = true;
                }
            }
            // Sync runs at most once per call, and only if at least one record was retyped.
            if (effectChanges) {
                DataSyncUtils.instance.syncEffectSilently();
            }
            data = getTypeFavoritesData(userLightEffect, mac, groupId);
        } else {
            List<UserLightFavorites> favoriteData = LightDataHelper.getUserLightFavorites(16);
            if (favoriteData.size() > 0) {
                data = setFavoritesToEffects(favoriteData);
            }
        }
        return data;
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

    /*接收收藏更新*/
    @BusUtils.Bus(tag = "TagFavEffectRefreshEvent")
    public void refreshEvent() {
        refreshSignal.call();
    }

    public void sendData(float[] sendData, ArrayList<BleDevice> connectedDevices) {

    }
}
