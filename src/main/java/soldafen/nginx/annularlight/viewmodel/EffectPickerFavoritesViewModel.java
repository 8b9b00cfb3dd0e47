/*
 * Loads the user's saved light entries of type 19 for an effect picker and signals the view when a
 * refresh tag is posted on the bus. getAllFavoritesData reads one of two stores: effect records,
 * narrowed by device MAC or group type, or favorites records copied into effect objects.
 * refreshEvent is only delivered between registerRxBus and removeRxBus.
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

public class EffectPickerFavoritesViewModel extends BaseViewModel {
    /**
     * Fired with no payload by refreshEvent each time the refresh tag arrives on the bus.
     */
    public SingleLiveEvent<Void> refreshSignal = new SingleLiveEvent<>();

    public EffectPickerFavoritesViewModel(@NonNull Application application) {
        super(application);
    }

    public void sendData(float[] hsv, ArrayList<BleDevice> arrayList) {
    }

    /**
     * A non-null MAC wins over the group type, and -1 means no group; with neither, the list goes
     * to filterDeviceEffect with a null MAC. Example: str "AA" with i 2 filters by device only.
     */
    private List<UserLightEffect> getTypeFavoritesData(List<UserLightEffect> list, String str, int i) {
        return str != null ? FavoriteViewModel.filterDeviceEffect(list, str) : i != -1 ? FavoriteViewModel.filterGroupEffect(list, i) : FavoriteViewModel.filterDeviceEffect(list, null);
    }

    /**
     * Copies each type 19 favorite field by field into a new UserLightEffect, keeping the input
     * order; any other type is logged and dropped, so the result may be shorter than the input or
     * empty.
     */
    private List<UserLightEffect> setFavoritesToEffects(List<UserLightFavorites> favoritesList) {
        List<UserLightEffect> legacyList = new ArrayList<>();
        for (UserLightFavorites favorites : favoritesList) {
            switch (favorites.getType()) {
                case 19:
                    UserLightEffect userLightEffect = new UserLightEffect();
                    userLightEffect.setId(favorites.getId());
                    userLightEffect.setUserEmail(favorites.getUserEmail());
                    userLightEffect.setOldColorEffect(favorites.getOldColorEffect());
                    userLightEffect.setType(favorites.getType());
                    userLightEffect.setColorHsv(favorites.getColorHsv());
                    userLightEffect.setColorCct(favorites.getColorCct());
                    userLightEffect.setColorEffect(favorites.getColorEffect());
                    userLightEffect.setDevicesMac(favorites.getDevicesMac());
                    userLightEffect.setDevicesName(favorites.getDevicesName());
                    userLightEffect.setDataTime(favorites.getDataTime());
                    userLightEffect.setCollectName(favorites.getCollectName());
                    userLightEffect.setGroupType(favorites.getGroupType());
                    legacyList.add(userLightEffect);
                    break;
                default:
                    Log.e("TAG_CctFavorites", "未识别收藏的类型");
                    break;
            }
        }
        return legacyList;
    }

    /**
     * When effects are not supported and the favorites store holds no type 19 entries, this
     * returns null rather than an empty list, so callers must handle null.
     */
    public List<UserLightEffect> getAllFavoritesData(boolean isSupportEffect, String deviceMac, int groupType) {
        List<UserLightEffect> effectList = null;
        if (isSupportEffect) {
            List<UserLightEffect> effectList2 = LightDataHelper.getUserLightEffect(19);
            effectList = getTypeFavoritesData(effectList2, deviceMac, groupType);
        } else {
            List<UserLightFavorites> favoritesList = LightDataHelper.getUserLightFavorites(19);
            if (favoritesList.size() > 0) {
                effectList = setFavoritesToEffects(favoritesList);
            }
        }
        return effectList;
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Registers the annotated refreshEvent with BusUtils; removeRxBus undoes this.
        BusUtils.register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        BusUtils.unregister(this);
    }

    /**
     * Runs when this tag is posted through BusUtils while the view model is registered.
     */
    @BusUtils.Bus(tag = "TagFavEffectRefreshEvent")
    public void refreshEvent() {
        this.refreshSignal.call();
    }
}
