/*
 * Shows and plays a DMX color animation frame by frame and lists the DMX start channel of each
 * block. A sticky bus message supplies the frames. dealWithAllFrame fills currentBlocks with one
 * frame's blocks and sets blockCount, which dealWithChData turns into channel labels. Playback
 * runs on a handler that advances frameIndex after each frame's own time and loops back to the
 * first frame; stopPlay and bus teardown cancel it.
 */
package soldafen.nginx.annularlight.dmx;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.BusUtils;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;
import unnamed.ChannelItem;
import unnamed.SingleLiveEvent;
import unnamed.UiHandler;

public class NWDMXDetailViewModel extends BaseViewModel {

    public NWDMXColorAnimeModel animeModel = new NWDMXColorAnimeModel();
    public ArrayList<NWDMXColorFrameModel> frames = new ArrayList<>();
    public int frameIndex = 0;

    public int blockCount = 1;
    public NWDMXColorFrameModel currentFrame = new NWDMXColorFrameModel();
    public ArrayList<NWDMXColorBlockModel> currentBlocks = new ArrayList<>();

    public SingleLiveEvent<Boolean> playState = new SingleLiveEvent<>();

    public ObservableField<Integer> frameNum = new ObservableField<>(0);

    public ArrayList<ChannelItem> channels = new ArrayList<>();

    public SingleLiveEvent<StringBuilder> copyText = new SingleLiveEvent<>();

    public NWDMXDetailViewModel(@NonNull Application application) {
        super(application);
    }

    @BusUtils.Bus(tag = "TagDmxBigDataBlockColor", threadMode = BusUtils.ThreadMode.MAIN)
    public void TAG_DMX_BIG_DATA_BLOCK_COLOR(NWDMXColorAnimeModel message) {
        Log.e("DMXDetailViewModel", "TAG_DMX_BIG_DATA_BLOCK_COLOR: 接受刷新 ---- 1" + message.getFrameList().size());
        animeModel.getFrameList().clear();
        animeModel.getFrameList().addAll(message.getFrameList());

        frames.clear();
        frames.addAll(animeModel.getFrameList());
        // Keeps the frame being shown when it still exists in the new list, and otherwise starts
        // again from the first frame.
        if (frameIndex >= frames.size()) {
            frameIndex = 0;
        }
        dealWithAllFrame(frameIndex);
        playState.setValue(true);

        // Posted on playHandler so that stopPlay also clears the pending start.
        playHandler.postDelayed(this::startPlay, 500);
    }

    /**
     * Builds one line per channel, such as "Lights1>>>CH.001", and posts the text through
     * copyText.
     */
    public void copyUtil () {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < channels.size(); i++) {
            ChannelItem channelItem = channels.get(i);
            sb.append("Lights" + (i+1) + ">>>" + channelItem.getChString());
            sb.append("\n");
        }
        copyText.setValue(sb);
    }

    public void dealWithAllFrame(int index) {
        currentFrame = frames.get(index);
        currentBlocks.clear();
        currentBlocks.addAll(currentFrame.getColorList());
        blockCount = currentBlocks.size();
    }

    public BindingCommand backCommand = new BindingCommand(this::onBackPressed);
    public BindingCommand copyCommand = new BindingCommand(this::copyUtil);

    /**
     * Reads blockCount, so it must run after dealWithAllFrame; labels are zero-padded to three
     * digits, so starts 1, 13 and 101 become CH.001, CH.013 and CH.101.
     */
    public void dealWithChData() {
        channels.clear();
        // the first block starts at channel 1, each following block 4 channels later
        for (int i = 0, num = 0; i < blockCount; i++) {
            if (num == 0) {
                num++;
            } else {
                num += 4;
            }

            ChannelItem item;
            if (num > 100) {
                item = new ChannelItem(num, "CH." + (num));
            } else {
                if (num < 10) {
                    item = new ChannelItem(num, "CH.00" + (num));
                } else {
                    item = new ChannelItem(num, "CH.0" + (num));
                }
            }
            channels.add(item);
        }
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
        // Teardown also cancels playback and any start still pending from the bus handler.
        stopPlay();
    }

    /**
     * Always restarts from frame 0 and cancels anything pending; the first advance comes after
     * frame 0's time, so a frame time of 0.2 sends message 1001 in 200 ms.
     */
    public void startPlay() {
        frameIndex = 0;
        playHandler.removeCallbacksAndMessages(null);
        playHandler.sendEmptyMessageDelayed(1001, (long) (frames.get(frameIndex).getFrameTime() * 1000));
    }

    public void stopPlay() {
        frameIndex = 0;
        playHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Bound to the looper of the thread that builds the view model, so messages are handled on
     * that thread.
     */
    private UiHandler playHandler = new UiHandler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                frameIndex++;

                // While frames remain, it shows the next frame and posts playState false; past the
                // end it wraps to frame 0 and posts true, so true marks the start of each new
                // loop.
                if (frameIndex < frames.size()) {
                    dealWithAllFrame(frameIndex);
                    playState.setValue(false);
                    playHandler.sendEmptyMessageDelayed(1001, (long) (frames.get(frameIndex).getFrameTime() * 1000));
                } else {
                    frameIndex = 0;
                    dealWithAllFrame(frameIndex);
                    playState.setValue(true);
                    playHandler.sendEmptyMessageDelayed(1001, (long) (frames.get(frameIndex).getFrameTime() * 1000));
                }
            }
        }
    };
}
