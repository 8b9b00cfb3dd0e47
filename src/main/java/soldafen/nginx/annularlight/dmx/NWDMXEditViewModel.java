/*
 * Holds the frame-by-frame color animation being edited on a DMX effect screen, and lets the user
 * step through, play, edit and resize its frames. Frames arrive on the bus tag
 * TagDmxBigDataBlockColor into frameList. The navigation, playback and edit paths call
 * dealWithAllFrame on currentFrameIndex to load currentFrame, currentBlocks and blockCount, then
 * raise refreshFrameEvent or playEvent for the view. Playback runs on playHandler, which re-posts
 * itself after each frame's frameTime and wraps back to frame 0. Block-count changes are written
 * as JSON to dmx.txt under cacheDir, and comeBackSave posts the whole frame list sticky under
 * TagDmxEditFinish.
 */
package soldafen.nginx.annularlight.dmx;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.dmxfragment.NWDMXCreateFragment;
import soldafen.nginx.annularlight.dmx.dmxfragment.NWDMXEffectsFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.BindingCommand;
import unnamed.PreferenceStore;
import io.reactivex.schedulers.Schedulers;
import unnamed.SingleLiveEvent;
import unnamed.UiHandler;

public class NWDMXEditViewModel extends BaseViewModel {

    /**
     * Directory that holds dmx.txt; it must be assigned before saveFileCache runs, because the
     * background write builds the file path from it.
     */
    public File cacheDir;
    /**
     * Playback speed written into the saved file; nothing in this class changes it from 1.0.
     */
    public float speed = 1.0f;
    /**
     * Set true by the block-count handler just before saving, and back to false once the write
     * ends either way, so the view can show a busy state in between.
     */
    public SingleLiveEvent<Boolean> saveDone = new SingleLiveEvent<>();
    /**
     * Transfer holder: incoming frames pass through it into frameList and it is then emptied, and
     * comeBackSave refills it from frameList before posting it.
     */
    public NWDMXColorAnimeModel animeModel = new NWDMXColorAnimeModel();

    /**
     * Index into frameList of the frame on screen; navigation, playback and both edit handlers
     * read or move it.
     */
    public int currentFrameIndex = 0;
    /**
     * Block count of the current frame; dealWithAllFrame and dealWithBlocks both reset it to
     * currentBlocks.size().
     */
    public int blockCount = 1;
    public NWDMXColorFrameModel currentFrame = new NWDMXColorFrameModel();
    /**
     * A separate list holding the same block objects as the current frame's color list, so adding
     * or removing here leaves the frame's list alone, while changing a block's fields changes the
     * frame.
     */
    public ArrayList<NWDMXColorBlockModel> currentBlocks = new ArrayList<>();

    //状态
    public SingleLiveEvent<Boolean> refreshFrameEvent = new SingleLiveEvent<>(); // 刷新帧
    public SingleLiveEvent<Boolean> playEvent = new SingleLiveEvent<>(); //播放
    public SingleLiveEvent openEffectsEvent = new SingleLiveEvent();
    public SingleLiveEvent resetEvent = new SingleLiveEvent();

    public NWDMXEditViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The frames being edited, in playback order; navigation, playback, saving and comeBackSave
     * all read from this list.
     */
    public ArrayList<NWDMXColorFrameModel> frameList = new ArrayList<>();

    //只存放第一帧
    private ArrayList<NWDMXColorFrameModel> firstFrameCache = new ArrayList<>();

    public SingleLiveEvent<Boolean> modifiedEvent = new SingleLiveEvent<>();
    /**
     * Status code for the view: 0 on stepping back, 1 on play, 2 on pause, 3 on stepping forward,
     * and 4 or 5 when frames arrive, with 5 only for a single frame.
     */
    public SingleLiveEvent<Integer> playStatus = new SingleLiveEvent<>(); //播放
    public ObservableField<Integer> titleResId = new ObservableField<>(R.string.NW_DMX_EDIT_ADD);

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Registering makes the @BusUtils.Bus methods below receive posts for their tags until
        // removeRxBus unregisters them.
        BusUtils.register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        BusUtils.unregister(this); //eventbus 解除订阅
    }

    /**
     * The model is posted sticky, so a subscriber that registers for TagDmxEditFinish after this
     * call still receives the last posted frames.
     */
    public void comeBackSave() {
        animeModel.getFrameList().clear();
        animeModel.getFrameList().addAll(frameList);
        BusUtils.postSticky("TagDmxEditFinish", animeModel);
    }


    /**
     * Loads the frame at index: currentFrame points at it, currentBlocks is rebuilt from its color
     * list, and blockCount follows. The index must lie within frameList, or get throws.
     */
    public void dealWithAllFrame(int index) {
        currentFrame = frameList.get(index);
        currentBlocks.clear();
        currentBlocks.addAll(currentFrame.getColorList());
        blockCount = currentBlocks.size();
    }

    @SuppressLint("CheckResult")
    public void saveFileCache(boolean needBack) {

        // The model is filled on the calling thread before the write moves to an IO thread, so it
        // saves the frame list as it was at call time.
        final NWDMXColorAnimeMacModel nwdmxColorAnimeMacModel = new NWDMXColorAnimeMacModel();
        nwdmxColorAnimeMacModel.setMac("00:00:00:00:00:00");
        nwdmxColorAnimeMacModel.setSpeed(speed);
        nwdmxColorAnimeMacModel.getFrameList().clear();
        nwdmxColorAnimeMacModel.getFrameList().addAll(frameList);


        // The flag is only ever set to true here; an empty list leaves any earlier value as it
        // was.
        if (frameList.size() != 0) {
            PreferenceStore.getInstance("config").put("dmx_edit_have_data", true);
        }

        Observable.fromCallable(() -> {
            File file = new File(cacheDir.getPath() + "/dmx.txt");
            // Any old dmx.txt is deleted first, so the file holds only this write.
            if (FileUtils.isFileExists(file)) {
                FileUtils.delete(file);
            }

            Log.e("NWDMXEditViewModel", "saveDataToFile: " + System.currentTimeMillis());
            // b reports whether the write succeeded; it is only logged and does not change what
            // the subscriber does.
            boolean b = FileIOUtils.writeFileFromString(file, GsonUtils.toJson(nwdmxColorAnimeMacModel));

            Log.e("NWDMXEditViewModel", "saveDataToFile: " + System.currentTimeMillis() + "====>" + b);

            return null;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The success and error handlers do the same thing: clear saveDone and, when
                    // needBack is set, go back, so the screen is left even if the save failed.
                    saveDone.setValue(false);
                    if (needBack) {
                        onBackPressed();
                    }

                }, throwable -> {
                    Log.e("NWDMXEditViewModel", "saveCache: 错误信息 " + throwable.getMessage());
                    saveDone.setValue(false);
                    if (needBack) {
                        onBackPressed();
                    }
                });

    }

    /**
     * Returns one reused list that holds only frameList's first frame; every call rebuilds that
     * same list object, and frameList must not be empty.
     */
    public ArrayList<NWDMXColorFrameModel> getFirstFrameList() {
        firstFrameCache.clear();
        firstFrameCache.add(frameList.get(0));
        return firstFrameCache;
    }

    /**
     * Opens the effects screen in edit mode by putting TYPE_DMX_EDIT under the TYPE_DMX key.
     */
    public BindingCommand openEffectsCommand = new BindingCommand(() -> {
        Bundle bundle = new Bundle();
        bundle.putInt(NWDMXEffectsFragment.TYPE_DMX, NWDMXEffectsFragment.TYPE_DMX_EDIT);
        startContainerActivity(NWDMXEffectsFragment.class.getCanonicalName(), bundle);
    });
    public BindingCommand resetCommand = new BindingCommand(() -> {
        resetEvent.call();

    });
    /**
     * At index 0 the command does nothing, so the index never goes below 0.
     */
    public BindingCommand previousFrameCommand = new BindingCommand(() -> {
        if (currentFrameIndex <= 0) {
            return;
        }
        currentFrameIndex--;
        // The index is checked again against frameList, so if the list is shorter than the index,
        // the index still moves but no frame is loaded.
        if (currentFrameIndex < frameList.size()) {
            dealWithAllFrame(currentFrameIndex);
            refreshFrameEvent.setValue(true);
            playStatus.setValue(0);
        }
    });

    /**
     * Bound to the looper of the thread that builds this ViewModel; message 1001 advances one
     * frame, and 1002 reloads the current frame after wrapping.
     */
    public UiHandler playHandler = new UiHandler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    currentFrameIndex++;
                    if (currentFrameIndex < frameList.size()) {
                        dealWithAllFrame(currentFrameIndex);
                        playEvent.setValue(true);
                        // Each frame stays on screen for its own frameTime in seconds: a frameTime
                        // of 0.5 becomes a 500 ms delay before the next 1001.
                        sendEmptyMessageDelayed(1001, (long) (frameList.get(currentFrameIndex).getFrameTime() * 1000));
                    } else {
                        // Past the last frame the index wraps to 0, and frame 0 is shown 100 ms
                        // later, so playback loops; with 3 frames, index 2 plus 1 gives 3, which
                        // wraps to 0.
                        currentFrameIndex = 0;

                        sendEmptyMessageDelayed(1002, 100);
                    }
                    break;
                case 1002:
                    // Shows the wrapped-to frame and restarts the normal chain of 1001 messages
                    // from it.
                    dealWithAllFrame(currentFrameIndex);
                    playEvent.setValue(true);
                    sendEmptyMessageDelayed(1001, (long) (frameList.get(currentFrameIndex).getFrameTime() * 1000));
                    break;
            }
        }
    };

    public BindingCommand playCommand = new BindingCommand(() -> {
        Log.e("NWDMXEditViewModel", ": 开始播放");
        // Pending messages are cleared first, so a second tap cannot run two playback chains at
        // once.
        playHandler.removeCallbacksAndMessages(null);
        if (currentFrameIndex < frameList.size()) {
            // The current frame is shown for its own time before the first advance, so play
            // resumes from wherever the index stands.
            playHandler.sendEmptyMessageDelayed(1001, (long) (frameList.get(currentFrameIndex).getFrameTime() * 1000));
            playStatus.setValue(1);
            playEvent.setValue(true);
        }
    });

    public BindingCommand pauseCommand = new BindingCommand(() -> {
        // Removing every pending message stops the loop; currentFrameIndex stays where playback
        // paused.
        playHandler.removeCallbacksAndMessages(null);
        playEvent.setValue(false);
        playStatus.setValue(2);
    });

    /**
     * When the last frame is already shown, the command does nothing, so the index stays within
     * frameList.
     */
    public BindingCommand nextFrameCommand = new BindingCommand(() -> {
        // With an empty list, size() - 1 is -1, so index 0 already returns here.
        if (currentFrameIndex >= frameList.size() - 1) {
            return;
        }
        currentFrameIndex++;

        if (currentFrameIndex < frameList.size()) {
            dealWithAllFrame(currentFrameIndex);
            refreshFrameEvent.setValue(true);
            playStatus.setValue(3);
        }
    });


    /**
     * Grows or shrinks currentBlocks to blockCount by adding default blocks at the end or removing
     * from the end. For example, blockCount 4 with 2 blocks adds two, the first with colorType 0
     * and the second with 1. Only currentBlocks changes; the frame's own color list does not.
     */
    public void dealWithBlocks() {

        if (blockCount > currentBlocks.size()) {
            int num = blockCount - currentBlocks.size();
            for (int i = 0; i < num; i++) {
                NWDMXColorBlockModel colorBlockModel = new NWDMXColorBlockModel();
                colorBlockModel.setSelected(false);
                colorBlockModel.setCct(100);
                colorBlockModel.setGm(50);
                colorBlockModel.setHue(200);
                colorBlockModel.setSat(100);
                colorBlockModel.setColorType(i % 2 == 0 ? 0 : 1);
                colorBlockModel.setCctBrightness(50);
                colorBlockModel.setHsiBrightness(50);
                currentBlocks.add(colorBlockModel);
            }
        } else if (blockCount < currentBlocks.size()) {
            int num = currentBlocks.size() - blockCount;
            for (int i = 0; i < num; i++) {
                currentBlocks.remove(currentBlocks.size() - 1);
            }
        }
        blockCount = currentBlocks.size();
    }


    /**
     * Runs on the main thread and replaces every frame with the posted ones, then shows frame 0
     * and raises refresh and modified events; a null or empty post is only logged.
     */
    @BusUtils.Bus(tag = "TagDmxBigDataBlockColor", threadMode = BusUtils.ThreadMode.MAIN)
    public void TAG_DMX_BIG_DATA_BLOCK_COLOR(NWDMXColorAnimeModel animeModel) {
        if (animeModel != null && animeModel.getFrameList().size() > 0) {

            Log.e("NWDMXEditViewModel", "TAG_DMX_BIG_DATA_BLOCK_COLOR: EDIT 接受刷新 ---- " + animeModel.getFrameList().size());

            this.animeModel.getFrameList().clear();
            this.animeModel.getFrameList().addAll(animeModel.getFrameList());

            frameList.clear();
            frameList.addAll(this.animeModel.getFrameList());
            currentFrameIndex = 0;
            dealWithAllFrame(currentFrameIndex);
            refreshFrameEvent.setValue(true);
            modifiedEvent.setValue(true);

            this.animeModel.getFrameList().clear();//数据消费
            if (frameList.size() == 1) {
                playStatus.setValue(5);
            } else {
                playStatus.setValue(4);
            }
        } else {
            Log.e("NWDMXEditViewModel", "TAG_DMX_BIG_DATA_BLOCK_COLOR: ERROR 数据为空 "
                    + (animeModel != null ? animeModel.getFrameList().size() : null));
        }
    }

    @BusUtils.Bus(tag = "TagDmxEditBlockColor")
    public void TAG_DMX_EDIT_BLOCK_COLOR(NWDMXColorFrameModel frameModel) {
        // The edited frame replaces the one at currentFrameIndex and is reloaded, so the index
        // must still lie within frameList.
        currentFrame = frameModel;
        frameList.set(currentFrameIndex, frameModel);
        dealWithAllFrame(currentFrameIndex);
        refreshFrameEvent.setValue(true);
    }

    @BusUtils.Bus(tag = "TagDmxEditBlockNum")
    public void TAG_EDIT_BG_COLOR_MODEL(int number) {
        // The change is measured against the current frame's block count and then applied to every
        // frame. For example, number 3 with 5 current blocks gives -2: a 5-block frame keeps 3
        // blocks, and a 1-block frame, where 1 - 2 falls below 0, is emptied.
        int dataChange = number - currentBlocks.size();

        if (dataChange > 0) {
            for (NWDMXColorFrameModel frameModel : frameList) {

                for (int i = 0; i < dataChange; i++) {
                    // Blocks added here get defaults that differ from the ones dealWithBlocks
                    // uses.
                    NWDMXColorBlockModel colorBlockModel = new NWDMXColorBlockModel();
                    colorBlockModel.setSelected(false);
                    colorBlockModel.setCct(25);
                    colorBlockModel.setGm(50);
                    colorBlockModel.setHue(210);
                    colorBlockModel.setSat(100);
                    colorBlockModel.setColorType(1);
                    colorBlockModel.setCctBrightness(0);
                    colorBlockModel.setHsiBrightness(0);
                    frameModel.getColorList().add(colorBlockModel);
                }
            }
        } else if (dataChange < 0) {
            for (NWDMXColorFrameModel frameModel : frameList) {

                int index = frameModel.getColorList().size() + dataChange;
                if (index >= 0) {
                    frameModel.getColorList().subList(index, frameModel.getColorList().size()).clear();
                } else {
                    frameModel.getColorList().clear();
                }
            }
        }
        // The current frame is reloaded, then saveDone goes true and the file is rewritten without
        // leaving the screen.
        dealWithAllFrame(currentFrameIndex);
        refreshFrameEvent.setValue(true);
        saveDone.setValue(true);
        saveFileCache(false);
    }

    public BindingCommand editCommand = new BindingCommand(() -> {
        // A playStatus that has never been set counts as not playing. Editing is
        // blocked while playing (status 1).
        if (playStatus.getValue() != null && playStatus.getValue() == 1) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("createType", 1);
        // The frame at currentFrameIndex must exist; with an empty frameList, get throws.
        bundle.putSerializable("frameData", frameList.get(currentFrameIndex));
        startContainerActivity(NWDMXCreateFragment.class.getCanonicalName(), bundle);
    });

    public BindingCommand backCommand = new BindingCommand(() -> {
        // Same guard as editCommand: while the status is 1, the effects event is not raised.
        if (playStatus.getValue() != null && playStatus.getValue() == 1) {
            return;
        }
        openEffectsEvent.call();
    });
}
