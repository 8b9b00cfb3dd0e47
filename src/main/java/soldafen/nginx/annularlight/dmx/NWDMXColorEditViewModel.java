/*
 * Edits the color blocks of one frame. dealWithAllFrame loads the frame's blocks into a working
 * list. The select-all command toggles selection and spreads the first selected block's values.
 * The confirm command clears selection, writes the list back into the frame, posts it on a sticky
 * bus tag, caches the default CCT and HSI blocks and closes the page.
 */
package soldafen.nginx.annularlight.dmx;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.BusUtils;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;
import unnamed.CacheStore;
import unnamed.SingleLiveEvent;

public class NWDMXColorEditViewModel extends BaseViewModel {


    /**
     * Shifts a slider position so that 50 is the center: progress 0 gives "-50", 50 gives "0" and
     * 100 gives "50".
     */
    public String mapToRange(int progress) {
        return "" + (progress - 50);
    }

    public ArrayList<NWDMXColorBlockModel> defaultCctBlocks = new ArrayList<>();
    public ArrayList<NWDMXColorBlockModel> defaultHsiBlocks = new ArrayList<>();


    public NWDMXColorFrameModel frame = new NWDMXColorFrameModel();


    /**
     * Stays -1 until dealWithAllFrame runs.
     */
    public int blockCount = -1;
    public ArrayList<NWDMXColorBlockModel> blocks = new ArrayList<>();

    public SingleLiveEvent<Boolean> selectionChanged = new SingleLiveEvent<>();
    public ObservableField<Integer> blockNum = new ObservableField<>(1);
    public boolean allSelected = false;

    public BindingCommand cancelCommand = new BindingCommand<>(this::onBackPressed);
    public BindingCommand confirmCommand;
    public BindingCommand selectAllCommand;

    /**
     * Appends without clearing, so a second call doubles the list; the entries are the frame's own
     * block objects, so edits change the frame's blocks in place.
     */
    public void dealWithAllFrame() {
        blocks.addAll(frame.getColorList());
        blockCount = blocks.size();
    }

    /**
     * Returns the first selected block in list order, or null when none is selected.
     */
    public NWDMXColorBlockModel getFirstBlock() {
        for (int i = 0; i < blocks.size(); i++) {
            if (blocks.get(i).isSelected()) {
                return blocks.get(i);
            }
        }
        return null;
    }

    public NWDMXColorEditViewModel(@NonNull Application application) {
        super(application);

        confirmCommand = new BindingCommand<>(() -> {
            // 颜色块处理

            frame.getColorList().clear();
            for (int i = 0; i < blocks.size(); i++) {
                if (blocks.get(i).isSelected()) {
                    blocks.get(i).setSelected(false);
                }
            }
            // Clearing the frame's list first works because blocks is a separate list holding the
            // same block objects, so the frame ends up with exactly the edited blocks.
            frame.getColorList().addAll(blocks);
            BusUtils.postSticky("TagDmxEditBlockColor", frame);

            // 持久化默认颜色
            CacheStore.setDataList("dmx_def_cct", defaultCctBlocks);
            CacheStore.setDataList("dmx_def_hsi", defaultHsiBlocks);

            onBackPressed();
        });

        selectAllCommand = new BindingCommand<>(() -> {
            allSelected = true;
            for (int i = 0; i < blocks.size(); i++) { // 遍历不是选中状态 改变状态
                if (!blocks.get(i).isSelected()) {
                    allSelected = false;
                    break;
                }
            }

            // Taken before selection changes. For example, with A selected, B not and C selected,
            // every block takes A's values and all three end up selected; with nothing selected it
            // is null, and the blocks only get selected.
            NWDMXColorBlockModel firstBlock = getFirstBlock();
            if (!allSelected) { // 选中所有 赋值数据
                for (int i = 0; i < blocks.size(); i++) { // 遍历不是选中状态 改变状态
                    NWDMXColorBlockModel colorBlockModel = blocks.get(i);
                    if (!colorBlockModel.isSelected()) {
                        colorBlockModel.setSelected(true);
                    }
                    if (firstBlock != null) {// 上次的数值 统统刷到所有颜色块
                        colorBlockModel.setColorType(firstBlock.getColorType());
                        colorBlockModel.setCctBrightness(firstBlock.getCctBrightness());
                        colorBlockModel.setCct(firstBlock.getCct());
                        colorBlockModel.setGm(firstBlock.getGm());
                        colorBlockModel.setHsiBrightness(firstBlock.getHsiBrightness());
                        colorBlockModel.setHue(firstBlock.getHue());
                        colorBlockModel.setSat(firstBlock.getSat());
                        colorBlockModel.setNil(firstBlock.isNil());
                    }
                }
                allSelected = true;
            } else { // 取消全部选中
                // Reached when every block was already selected, and also for an empty list, where
                // the check above leaves allSelected true; every block is deselected.
                for (int i = 0; i < blocks.size(); i++) {
                    NWDMXColorBlockModel colorBlockModel = blocks.get(i);
                    if (colorBlockModel.isSelected()) {
                        colorBlockModel.setSelected(false);
                    }
                }
                allSelected = false;
            }
            selectionChanged.setValue(true);
        });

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



}
