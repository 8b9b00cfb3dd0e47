/*
 * Creates a new DMX frame or edits the block count of an existing one. saveType comes from the
 * arguments: 0 builds blocks from scratch, 1 loads the passed frame and remembers its original
 * color count. The seek bar and the minus and plus buttons keep blockCount between 1 and 128.
 * After each change dealWithBlocks rebuilds the blocks and the view redraws. Saving a new frame
 * saves at once. An edit whose block count changed asks for confirmation first; an unchanged edit
 * just goes back.
 */
package soldafen.nginx.annularlight.dmx.dmxfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupType;

import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXColorBlockModel;
import soldafen.nginx.annularlight.dmx.NWDMXColorFrameModel;
import soldafen.nginx.annularlight.dmx.NWDMXCreateViewModel;
import soldafen.nginx.annularlight.dmx.view.DMXBlockView;
import soldafen.nginx.annularlight.dmx.view.DmxFrameResetPopup;
import soldafen.nginx.annularlight.fragment.PortraitBaseFragment;

import unnamed.BaseDmxCreateBinding;
import androidx.lifecycle.Observer;
import com.lxj.xpopup.XPopup;
import unnamed.StatusBarUtils;

public class NWDMXCreateFragment extends PortraitBaseFragment<BaseDmxCreateBinding, NWDMXCreateViewModel> {

    public static final String TAG = "NWDMXEditFragment";

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_dmx_create_view;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.titleBar, 10.0f, App.getInstance().mApplication);
        if (getArguments() != null) {
            // getInt gives 0 for a missing key, so absent "createType" means a new frame.
            viewModel.saveType = getArguments().getInt("createType");
            // type 1: editing an existing frame passed in the arguments
            if (viewModel.saveType == 1) {
                viewModel.frame = (NWDMXColorFrameModel) getArguments().getSerializable("frameData");
                // The original color count, compared with the current block count when saving.
                viewModel.currentCount = viewModel.frame.getColorList().size();
            }
        }
        // With no arguments saveType keeps the view model's own value.
        if (viewModel.saveType == 0) {
            viewModel.dealWithBlocks();
        } else {
            viewModel.dealWithBlocksData();
        }
        refreshBlockView();

        binding.blockView.setOnDMXBlockClickListener(new DMXBlockView.OnBlockClickListener() {
            @Override
            public void onItemClick(int position) {

            }

            // The block view reports its measured size and the container is resized to the same
            // width and height.
            @Override
            public void viewSize(int width, int height) {
                Log.e(TAG, "viewSize: " + width + "   " + height);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.blockContainer.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                binding.blockContainer.setLayoutParams(layoutParams);
            }

            @Override
            public void onMultipleChoice(List<NWDMXColorBlockModel> indexList) {

            }
        });

        binding.tvBlockNum.setText(getResources().getString(R.string.dmx_block_number, viewModel.blockCount + ""));

        binding.seekBar.setProgress(viewModel.blockCount);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // isPressed and fromUser together restrict this to drags by the user, so the
                // setProgress call above does not rebuild the blocks.
                if (seekBar.isPressed()) {
                    Log.e(TAG, "onProgressChanged: " + progress);
                    if (fromUser) {
                        // Progress p maps to p+1 blocks, e.g. 0 gives 1 and 127 gives 128; any
                        // higher progress is capped at 128.
                        viewModel.blockCount = progress + 1;
                        if (viewModel.blockCount > 128) {
                            viewModel.blockCount = 128;
                        }
                        viewModel.dealWithBlocks();
                        binding.tvBlockNum.setText(getResources().getString(R.string.dmx_block_number, viewModel.blockCount + ""));
                        binding.blockView.setBlockNum(viewModel.blockCount);

                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the thumb tells the view model to stop its timer.
                viewModel.stopTimer();
            }
        });
        // Lower bound 1: pressing minus at 1 keeps 1 but still rebuilds and redraws.
        binding.ivMinus.setOnClickListener(view -> {
            viewModel.blockCount -= 1;
            if (viewModel.blockCount < 1)
                viewModel.blockCount = 1;
            viewModel.dealWithBlocks();
            refreshBlockView();
            binding.tvBlockNum.setText(getResources().getString(R.string.dmx_block_number, viewModel.blockCount + ""));
        });
        // Upper bound 128, the same cap the seek bar uses.
        binding.ivPlus.setOnClickListener(view -> {
            viewModel.blockCount += 1;
            if (viewModel.blockCount > 128)
                viewModel.blockCount = 128;
            viewModel.dealWithBlocks();
            refreshBlockView();
            binding.tvBlockNum.setText(getResources().getString(R.string.dmx_block_number, viewModel.blockCount + ""));
        });

        // Any loadingState value, true or false, triggers a rebuild and redraw.
        viewModel.loadingState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                viewModel.dealWithBlocks();
                refreshBlockView();
            }
        });

        binding.tvSave.setOnClickListener(view -> {
            if (viewModel.saveType == 0) {
                viewModel.save();
            } else {
                // Editing: only a changed block count needs confirmation before the frame is
                // overwritten.
                int count = viewModel.blocks.size();
                if (count != viewModel.currentCount) {
                    showModifyDialog();
                } else {
                    viewModel.onBackPressed();
                }
            }
        });


    }

    /**
     * Only pushes the count; the block data itself comes from the view model.
     */
    private void refreshBlockView() {
        binding.blockView.setBlockNum(viewModel.blockCount);
    }

    /**
     * Bottom popup with cancel and confirm; confirm saves, while cancel just closes the popup and
     * leaves the screen open.
     */
    private void showModifyDialog() {
        new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .navigationBarColor(Color.BLACK)
                .popupType(PopupType.Bottom)
                .asCustom(new DmxFrameResetPopup(getContext())
                        .setTitle(R.string.edit_hint_title)
                        .setTips(R.string.edit_hint_content)
                        .setTvNegative(R.string.cancel1)
                        .setTvPositive(R.string.confirm)
                        .setOnFrameDelClickListener(new DmxFrameResetPopup.OnResetListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onSure() {
                                viewModel.save();
                            }
                        })).show();
    }

}
