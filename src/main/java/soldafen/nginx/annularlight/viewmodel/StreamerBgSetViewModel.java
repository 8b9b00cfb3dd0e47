/*
 * Holds the background color choice for a streamer effect, the CCT and HSI palettes shown for it,
 * and the observable slider values. initConfig must run after effectJson has been assigned.
 * Without it, a new FlEffectJson is used to fill cctColors and hsiColors. The back command posts
 * currentColor as a sticky "TagEditBgColorModel" event and then closes the screen. The save
 * command only closes it.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.BusUtils;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.entity.streamer.FlEffectJson;
import soldafen.nginx.annularlight.entity.streamer.StreamerColor;
import soldafen.nginx.annularlight.entity.streamer.StreamerModel;

import unnamed.BindingCommand;
import unnamed.DeviceConfigUtil;

/**
 * 流光灯 背景颜色设置
 */
public class StreamerBgSetViewModel extends BaseViewModel {
    public StreamerColor currentColor;
    public List<StreamerColor> cctColors;
    public List<StreamerColor> hsiColors;
    public FlEffectJson effectJson;
    public StreamerModel streamerModel;
    public int groupId = 0;
    public String deviceKey = null;

    public ObservableField<Integer> progressLevel;
    public ObservableField<Integer> modeValue;
    public ObservableField<Integer> cct;
    public ObservableField<Integer> gm;
    public ObservableField<Integer> hue;
    public ObservableField<Integer> sat;

    public StreamerBgSetViewModel(@NonNull Application application) {
        super(application);
        progressLevel = new ObservableField<>(3);
        modeValue = new ObservableField<>(1);
        cct = new ObservableField<>(0);
        gm = new ObservableField<>(50);
        hue = new ObservableField<>(15);
        sat = new ObservableField<>(15);
    }

    public BindingCommand onSaveCommand = new BindingCommand(() -> {
        onBackPressed();
    });
    public BindingCommand onBackCommand = new BindingCommand(() ->{
        // Whatever color was last passed to setCurrentStreamerColor is what gets posted.
        BusUtils.postSticky("TagEditBgColorModel", currentColor);
        onBackPressed();
    });

    public void initConfig() {
        DeviceConfigUtil.getGroupCCTRange(groupId);

        // The fallback object means the palette getters below are always called on a non-null
        // object.
        if (effectJson == null) effectJson = new FlEffectJson();

        // The CCT palette comes from the GM color list of the effect JSON.
        cctColors = effectJson.getGmColors();
        hsiColors = effectJson.getHsiColors();
    }
    //UI相关属性
    public String mapToRange(int progress) {
        // Maps a progress of 0 to 100 onto -50 to 50 as text, so 20 gives "-30".
        int i = progress - 50;
        return i+"";
    }
    public StreamerColor getCurrentColorBean() {
        return currentColor;
    }
    public void setCurrentStreamerColor(StreamerColor currentColor) {
        this.currentColor = currentColor;
    }
}
