/*
 * Shows one DMX frame either as a block grid or as a channel list, chosen by the "clickModel"
 * argument. A frameNum of 0 draws currentBlocks without numbers. Any other value builds the
 * channel rows with dealWithChData and lists them. Every playState change redraws the block view
 * from currentBlocks. When copyText emits, the text is copied through ToolUtils and a confirmation
 * dialog is shown.
 */
package soldafen.nginx.annularlight.dmx.dmxfragment;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXColorFrameModel;
import soldafen.nginx.annularlight.dmx.NWDMXDetailViewModel;
import soldafen.nginx.annularlight.fragment.PortraitBaseFragment;

import unnamed.BaseDmxDetailBinding;
import unnamed.DmxChannelAdapter;
import unnamed.HadCopyDialog;
import androidx.lifecycle.Observer;
import unnamed.StatusBarUtils;
import unnamed.ToolUtils;
import unnamed.UiHandler;

public class NWDMXDetailFragment extends PortraitBaseFragment<BaseDmxDetailBinding, NWDMXDetailViewModel> {
    public static final String TAG = "DMXDetailFragment";
    public ArrayList<NWDMXColorFrameModel> dataList = new ArrayList<>();
    private DmxChannelAdapter adapter;

    @Override
    public void initData() {
        super.initData();
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.titleBar, 10.0f, App.getInstance().mApplication);
        if (getArguments() != null) {
            // Missing keys read as 0, which selects the block view.
            viewModel.frameNum.set(getArguments().getInt("clickModel"));
            viewModel.blockCount = getArguments().getInt("blockNumber");
        }
        // 0 shows the block view, anything else the channel list
        if (viewModel.frameNum.get() == 0) {
            initBlockView();
        } else {
            viewModel.dealWithChData();
            adapter = new DmxChannelAdapter(getActivity(), viewModel.channels);
            binding.rvChannels.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.rvChannels.setAdapter(adapter);
        }
        viewModel.playState.observe(this, aBoolean -> {
            refreshBlockView();
        });
    }

    /**
     * Bound to the looper of the thread creating the fragment and handed to the copy dialog.
     */
    private UiHandler handler = new UiHandler<>(Looper.myLooper());


    private void initBlockView() {

        // Above 64 blocks the container switches to full width and wraps its height.
        if (viewModel.blockCount > 64) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            binding.blockContainer.setLayoutParams(layoutParams);
        }

        binding.blockView.setShowNum(false);

        binding.blockView.setDMXBlockList(viewModel.currentBlocks);
    }

    /**
     * Called for every playState value, including when the channel list is showing.
     */
    private void refreshBlockView() {
        binding.blockView.setShowNum(false);
        binding.blockView.setDMXBlockList(viewModel.currentBlocks);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.copyText.observe(this, new Observer<StringBuilder>() {
            @Override
            public void onChanged(StringBuilder sb) {
                // Copies first, then shows the dialog confirming the copy.
                ToolUtils.copyDMXStr(getActivity(), sb);
                showHadCopyDialog();
            }
        });
    }

    private void showHadCopyDialog() {
        HadCopyDialog dialog = new HadCopyDialog(handler);
        dialog.show(getActivity().getSupportFragmentManager(), "hadcopydialog");
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_dmx_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
