/*
 * Provides the favourites list for RGBCW lights, built from saved entries of type 5 taken either
 * from the user's effects or from the user's favourites. Effects are narrowed by device MAC or
 * group type through FavoriteViewModel. Favourites are copied field by field into UserLightEffect,
 * so the view handles a single type. A tagged bus event makes the view reload.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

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

public class RGBCWFavoritesViewModel extends BaseViewModel {

  //刷新数据信号
  public SingleLiveEvent<Void> refreshSignal = new SingleLiveEvent<>();

  public RGBCWFavoritesViewModel(@NonNull Application application) {
    super(application);
  }

  //根据设备mac或者组类型筛选需要的数据
  private List<UserLightEffect> getTypeFavoritesData(List<UserLightEffect> list,
      String deviceMac, int groupType) {
    // A MAC takes precedence over groupType; with no MAC and groupType -1, the device filter is
    // called with a null MAC.
    if (deviceMac != null) {
      return FavoriteViewModel.filterDeviceEffect(list, deviceMac);
    } else if (groupType != -1) {
      return FavoriteViewModel.filterGroupEffect(list, groupType);
    } else {
      return FavoriteViewModel.filterDeviceEffect(list, null);
    }
  }

  //将收藏转换成效果的格式
  private List<UserLightEffect> setFavoritesToEffects(List<UserLightFavorites> userLightFavorites) {
    List<UserLightEffect> favoritesData = new ArrayList<>();
    for (UserLightFavorites favorites : userLightFavorites) {
      // Only entries of type 5 are copied, and the rest are dropped.
      if (favorites.getType() == 5) {
        UserLightEffect effect = new UserLightEffect();
        effect.setId(favorites.getId());
        effect.setUserEmail(favorites.getUserEmail());
        effect.setOldColorEffect(favorites.getOldColorEffect());
        effect.setType(favorites.getType());
        effect.setColorHsv(favorites.getColorHsv());
        effect.setColorCct(favorites.getColorCct());
        effect.setColorEffect(favorites.getColorEffect());
        effect.setRgbcwString(favorites.getRgbcwString());
        effect.setDevicesMac(favorites.getDevicesMac());
        effect.setDevicesName(favorites.getDevicesName());
        effect.setDataTime(favorites.getDataTime());
        effect.setCollectName(favorites.getCollectName());
        effect.setGroupType(favorites.getGroupType());
        favoritesData.add(effect);
      }
    }
    return favoritesData;
  }

  public List<UserLightEffect> getAllFavoritesData(boolean isEffectFavorites,
      String deviceMac, int groupType) {
    //获取当前用户所有收藏
    if (isEffectFavorites) {
      //从我的效果中获取
      List<UserLightEffect> data =
          LightDataHelper.getUserLightEffect(5);
      return getTypeFavoritesData(data, deviceMac, groupType);
    } else {
      //从我的收藏中获取
      List<UserLightFavorites> data = LightDataHelper
          .getUserLightFavorites(5);
      // Returns null rather than an empty list when there are no favourites, whereas the effects
      // branch returns whatever the filter produces.
      return data.size() > 0 ? setFavoritesToEffects(data) : null;
    }
  }

  public void sendData(float[] rgbArray, ArrayList<BleDevice> mDevices) {

  }

  @Override
  public void registerRxBus() {
    super.registerRxBus();
    // Registration lets BusUtils call the tagged refreshEvent below until removeRxBus unregisters
    // it.
    BusUtils.register(this);
  }

  @Override
  public void removeRxBus() {
    super.removeRxBus();
    BusUtils.unregister(this);
  }

  /**
   * Invoked by BusUtils for posts tagged TagFavEffectRefreshEvent while this view model is
   * registered.
   */
  @BusUtils.Bus(tag = "TagFavEffectRefreshEvent")
  public void refreshEvent() {
    //收到收藏效果刷新事件后刷新数据
    refreshSignal.call();
  }
}
