/*
 * Holds the state of a multi-color editing screen for streamer lights: the list of color slots,
 * the selected slots, the current color and the observable slider values. loadDeviceMsg turns the
 * comma-separated MACs in devCode into devices and copies the default GM and HSI palettes from
 * flEffectJson. calculateColor derives a slot count from those devices. dealWithList then trims or
 * grows colorList to match it. Edits go from the current color into every selected slot through
 * setCurrentColorList. mergeColorList copies them into colorList by color index, and the back
 * command posts the merged list as a sticky event.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;
import android.util.Range;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.BusUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.entity.streamer.FlEffectJson;
import soldafen.nginx.annularlight.entity.streamer.StreamerColor;
import soldafen.nginx.annularlight.entity.streamer.StreamerModel;

import unnamed.BindingCommand;
import unnamed.DeviceConfigUtil;
import unnamed.DeviceTypeUtil;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;

/**
 * 流光灯 多颜色设置
 */
public class StreamColorSetViewModel extends BaseViewModel {
    private static final String TAG = StreamColorSetViewModel.class.getSimpleName();
    public List<StreamerColor> colorList;

    public List<StreamerColor> defGmColors;
    public List<StreamerColor> defHsiColors;
    public ObservableField<Integer> colorCount;
    public ObservableField<Integer>  progressLevel;
    public ObservableField<Integer> colorMode;
    public ObservableField<Integer> gm;
    public ObservableField<Integer> cct;
    public ObservableField<Integer> hueValue;
    public ObservableField<Integer> sat;
    private ObservableField<StreamerColor> currentColorBean;

    public  ObservableField<Integer> speed;
    public ObservableField<Integer> colorMultiple;
    public FlEffectJson flEffectJson;
    public StreamerModel streamerModel;
    public int groupId = 0;
    public int effectEnum = 0;

    public List <StreamerColor> selectColorList = new ArrayList<>();
    public boolean isSelectAll = false;

    public String devCode = null;
    public List<LightDevice2> devices = new ArrayList<>();
    /**
     * Save only closes the screen and posts nothing.
     */
    public BindingCommand onSaveCommand = new BindingCommand(() -> {
        onBackPressed();
    });
    /**
     * The merge must come before the post so that the sticky list carries the edits from the
     * selected slots.
     */
    public BindingCommand onBackCommand = new BindingCommand(() ->{
        mergeColorList();
        BusUtils.postSticky("TagEditColorModel", colorList);
        onBackPressed();
    });


    public StreamColorSetViewModel(@NonNull Application application) {
        super(application);
        // colorCount starts at 0. firstOpenMu divides by it, so a count must be set first.
        colorCount = new ObservableField<>(0);
        progressLevel = new ObservableField<>(3);

        colorMode = new ObservableField<>(1);

        gm = new ObservableField<>(0);
        cct = new ObservableField<>(50);
        hueValue = new ObservableField<>(15);
        sat = new ObservableField<>(15);
        currentColorBean = new ObservableField<>();
        speed = new ObservableField<>(150);
        colorMultiple = new ObservableField<>(1);


    }

    /**
     * Slots are 8 per TL60, 16 per TL120 and 32 per type-1000 device. One TL60 and one TL120 give
     * 24. With calcType true and s=1, the multiple is 4, so the result is 6. With calcType false
     * and s=3, the result is 8. Division truncates, and s=0 with calcType false throws
     * ArithmeticException.
     */
    public int calculateColor(int s, boolean calcType) {
        int channelTL60 = 0;
        int channelTL120 = 0;
        int channelTL1000 = 0;
        for (int i = 0; i < devices.size(); i++) {
            LightDevice2 device = devices.get(i);
            // Checks run in this order, so a device counts once, in the first type it matches.
            // Other device types add nothing.
            if (DeviceTypeUtil.TL60(device.getDeviceType())) {
                channelTL60++;
            } else if (DeviceTypeUtil.TL120(device.getDeviceType())) {
                channelTL120++;
            } else if (device.getDeviceType() == 1000) {
                channelTL1000++;
            }
        }
        int count = channelTL60 * 8 + channelTL120 * 16 + channelTL1000 * 32;
        if (calcType){
            // colorMultiple(s) also overwrites the colorMultiple field as a side effect.
            return  count / colorMultiple(s);
        }else {
            return  count / s;
        }
    }

    /**
     * Maps 0, 1 and 2 to 8, 4 and 2; any other value gives 1. The result is also stored in
     * colorMultiple.
     */
    public int colorMultiple(int s) {
        if (s == 0) {
            colorMultiple.set(8);
        }else if (s == 1) {
            colorMultiple.set(4);
        }else if (s == 2) {
            colorMultiple.set(2);
        }else {
            colorMultiple.set(1);
        }
        return colorMultiple.get();
    }

    /**
     * This is the reverse of colorMultiple: 1 gives 3, 2 gives 2, 4 gives 1, and anything else,
     * including 8, gives 0. So after colorMultiple(s) for s from 0 to 3, this returns s.
     */
    public int colorProgress() {
        if (colorMultiple.get() == 1) {
            progressLevel.set(3);
        }else if (colorMultiple.get() == 2) {
            progressLevel.set(2);
        }else if (colorMultiple.get() == 4) {
            progressLevel.set(1);
        }else {
            progressLevel.set(0);
        }
        return progressLevel.get();
    }

    /**
     * Sets the level directly, with no mapping from the multiple.
     */
    public int colorProgress2_3(int s) {
        progressLevel.set(s);
        return  progressLevel.get();
    }



    public List<StreamerColor> dealWithList(int progress, boolean calcType) {
        // For effectEnum 0 or 1, the count comes from the devices. For any other effect, progress
        // is used as the count directly.
        if (effectEnum != 0 && effectEnum != 1){
            colorCount.set(progress);
        }else {
            colorCount.set(calculateColor(progress, calcType));
        }

        if (colorList.size() > colorCount.get()) {
            removeLastNElements(colorList, colorList.size() - colorCount.get());
        } else {
            // New slots continue the hue cycle from the current size. With 2 slots and a count of
            // 5, colorIdx goes 3, 4, 5, giving hues 45, 60 and 75. Past 24 it wraps to 1, so hues
            // stay between 15 and 360.
            int colorIdx = colorList.size() % 24;
            for (int i = 0; i < colorCount.get(); i++) {
                // Only indices past the existing end get new slots, so the existing slots keep
                // their colors.
                if (i > colorList.size() - 1) {
                    colorIdx ++;
                    if (colorIdx > 24) {
                        colorIdx = 1;
                    }
                    StreamerColor streamerColor = new StreamerColor(1, 100, 55,  colorIdx * 15, 100, i,false);
                    colorList.add(streamerColor);
                }
            }
        }
        return colorList;
    }
    //兼容老版本的个数
    @Deprecated
    public List<StreamerColor> dealWithOldList(int progress, boolean calcType) {
        // Unlike dealWithList, the count always comes from the devices. The new-slot hues also
        // always restart at 15, whatever the list's size.
        colorCount.set(calculateColor(progress, calcType));
        if (colorList.size() > colorCount.get()) {
            removeLastNElements(colorList, colorList.size() - colorCount.get());
        } else {
            int colorIdx = 0;
            for (int i = 0; i < colorCount.get(); i++) {
                if (i > colorList.size() - 1) {
                    colorIdx ++;
                    if (colorIdx > 24) {
                        colorIdx = 1;
                    }
                    StreamerColor streamerColor = new StreamerColor(1, 100, 55,  colorIdx * 15, 100, i,false);
                    colorList.add(streamerColor);
                }
            }
        }
        return colorList;
    }

    public static void removeLastNElements(List<StreamerColor> list, int n) {
        int size = list.size();
        // When n reaches the size, the whole list is emptied. Otherwise the tail view is cleared,
        // which removes those items from the list itself.
        if (n >= size) {
            // 如果n大于或等于列表的大小，则将列表清空
            list.clear();
        } else {
            // 删除最后n个元素
            list.subList(size - n, size).clear();
        }
    }

    public void firstOpenMu(){
        // Passing s=3 sets the multiple to 1, so rtNumber is the full slot count. With 24 slots
        // and colorCount 6, colorMultiple becomes 4.
        int rtNumber = calculateColor(3, true);
        int result = rtNumber/colorCount.get();
        colorMultiple.set(result);
    }


    /**
     * Returns the number of rows of 8 needed, rounded up: 17 gives 3, 8 gives 1 and 5 gives 1.
     * Negative input throws.
     */
    public int getColorRow(int number) {
        if (number < 0) {
            throw new IllegalArgumentException("Number must be non-negative.");
        }
        if (number == 0) {
            return 0;
        }
        // 计算result
        float result = number / 8f;
        if (result < 1) {
            return 1;
        } else {
            // 计算result的整数部分
            int integerPart = (int) result;
            // 检查是否有小数部分
            if (number % 8 != 0) {
                integerPart++;
            }
            return integerPart;
        }
    }



    //流光灯 编辑多颜色设置
    public void loadDeviceMsg() {
        // With no devCode, neither the devices nor the default palettes are loaded.
        if (devCode==null)return;
        String[] macs = devCode.split(",");
        // The range is used only for the log line below.
        Range<Integer> range = DeviceConfigUtil.getGroupCCTRange(groupId);

        Log.e(TAG, "loadDeviceMsg: "+range.toString());
        for (int i = 0; i < macs.length; i++) {
            LightDevice2 lightDevice2 = LightDataHelper.getSceneDeviceByMac(macs[i]);
            // Devices are appended without clearing, so a second call adds duplicates.
            devices.add(lightDevice2);
        }

        // flEffectJson must be set before this call.
        defGmColors = flEffectJson.getGmColors();
        defHsiColors = flEffectJson.getHsiColors();

    }
    //合并修改颜色的list
    public void mergeColorList() {
        // With nothing selected, colorList is left unchanged.
        if (selectColorList.size()<=0)return;
        for (int i = 0; i < colorList.size(); i++) {
            StreamerColor bc = colorList.get(i);
            for (int j = 0; j < selectColorList.size(); j++) {
                StreamerColor ec = selectColorList.get(j);
                // Slots are matched by color index, and the first match wins. Slots with no match
                // keep their values.
                if (bc.getColorIdx() == ec.getColorIdx()) {
                    bc.setColorType(ec.getColorType());
                    bc.setCct(ec.getCct());
                    bc.setGm(ec.getGm());
                    bc.setHue(ec.getHue());
                    bc.setSat(ec.getSat());
                    break;
                }
            }
        }

    }
    public void setCurrentColorList(StreamerColor currentColor) {
        // Copies the current color's type, CCT, GM, hue and saturation into every selected slot.
        // mergeColorList later carries them into colorList.
        for (StreamerColor streamerColor : selectColorList) {
            streamerColor.setColorType(currentColor.getColorType());
            streamerColor.setCct(currentColor.getCct());
            streamerColor.setGm(currentColor.getGm());
            streamerColor.setHue(currentColor.getHue());
            streamerColor.setSat(currentColor.getSat());
        }
    }

    public ObservableField<StreamerColor> getCurrentColorBean() {
        return currentColorBean;
    }

    //UI相关属性
    public String mapToRange(int progress) {
        // Maps a progress of 0 to 100 onto -50 to 50 as text, so 75 gives "25".
        int i = progress - 50;
        return i+"";
    }
    public void setCurrentColorBean(StreamerColor currentColorBean) {
        this.currentColorBean.set(currentColorBean);
    }

    public void switchColorMode(int colorMode) {
        this.colorMode.set(colorMode);
    }


}
