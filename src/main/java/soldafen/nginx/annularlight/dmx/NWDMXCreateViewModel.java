/*
 * Prepares the block list for a new or resized frame. dealWithBlocks pads or trims blocks to
 * blockCount, while dealWithBlocksData loads them from frame instead. save then posts either a
 * whole new frame or just the block count on a sticky bus tag, depending on saveType, and goes
 * back. A separate 200 ms timer keeps posting loadingState true until stopTimer, which onDestroy
 * also calls.
 */
package soldafen.nginx.annularlight.dmx;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BusUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.BindingCommand;
import io.reactivex.disposables.Disposable;
import unnamed.SingleLiveEvent;

public class NWDMXCreateViewModel extends BaseViewModel {

    /**
     * 0 posts a new frame and 1 posts the block count; -1 or any other value makes save only go
     * back.
     */
    public int saveType = -1;

    public NWDMXColorFrameModel frame = new NWDMXColorFrameModel();

    public int blockCount = 36;

    public List<NWDMXColorBlockModel> blocks = new ArrayList<>();

    public SingleLiveEvent<Boolean> loadingState = new SingleLiveEvent<>();

    public int currentCount = 0;

    public BindingCommand backCommand  = new BindingCommand<>(this::onBackPressed);

    /**
     * For example, with blockCount 36 and 30 blocks it adds 6 default blocks; with blockCount 10
     * and 12 blocks it drops the last 2 and keeps the first ones.
     */
    public void dealWithBlocks() {
        if (blockCount > blocks.size()) {
            int diffCount = blockCount - blocks.size();
            for (int i = 0; i < diffCount; i++) {
                NWDMXColorBlockModel colorBlockModel = new NWDMXColorBlockModel();
                colorBlockModel.setSelected(false);
                colorBlockModel.setCct(25);
                colorBlockModel.setGm(50);
                colorBlockModel.setHue(210);
                colorBlockModel.setSat(100);
                colorBlockModel.setColorType(1);
                colorBlockModel.setCctBrightness(0);
                colorBlockModel.setHsiBrightness(0);
                blocks.add(colorBlockModel);
            }
        } else if (blockCount < blocks.size()) {
            int desCount = blocks.size() - blockCount;
            for (int i = 0; i < desCount; i++) {
                blocks.remove(blocks.size() - 1);
            }
        }
        blockCount = blocks.size();
    }

    public void dealWithBlocksData() {
        blocks.clear();
        blocks.addAll(frame.getColorList());
        blockCount = blocks.size();
    }

    public NWDMXCreateViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        BusUtils.register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
    }

    public void save () {
        if (saveType == 0) {
            // The new frame gets a fixed 0.2 s frame time and the same block objects as the list.
            NWDMXColorFrameModel model = new NWDMXColorFrameModel();
            model.setFrameTime(0.2f);
            model.getColorList().addAll(blocks);
            BusUtils.postSticky("TagDmxFirstEditBlockNum", model);
        } else if (saveType == 1) {
            BusUtils.postSticky("TagDmxEditBlockNum",blocks.size());
        }
        onBackPressed();
    }

    private boolean timerRunning = false;

    public void startTimer() {
        if (!timerRunning) {
            timerRunning = true;
            // The first tick fires at once and then every 200 ms on the main thread, each one
            // posting true.
            timerDisposable = io.reactivex.Observable.interval(0, 200, TimeUnit.MILLISECONDS).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(aLong -> {
                        loadingState.setValue(true);
                    });
        } else {
            Log.e("NWDMXEditViewModel", "startTimer: 已开启无需重复");
        }
    }

    public void stopTimer() {
        timerRunning = false;
        // loadingState is set false only when a live subscription was disposed, so a call with no
        // running timer posts nothing.
        if (timerDisposable != null) {
            if (!timerDisposable.isDisposed()) {
                timerDisposable.dispose();
                loadingState.setValue(false);
            }
        }
    }

    private Disposable timerDisposable;
}
