/*
 * A screen that shows a grid of DMX colour blocks and a channel list, loads cached DMX data into
 * the view model, and lets the user set the play speed, read data back from a connected BLE device
 * or upload to it, and watch the upload's progress. initData wires views to the view model's
 * LiveData. Loading, progress and result events open and close XPopup dialogs. The speed seekbar
 * and the plus and minus buttons write viewModel.speed and then call setBlePlayState.
 * playLoopState rebuilds the grid and starts the first autoplay, uploadDoneEvent opens the
 * progress popup and resultCodeEvent closes it, while initViewObservable keeps the device header
 * in step with deviceLiveData.
 */
package soldafen.nginx.annularlight.dmx.dmxfragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXColorBlockModel;
import soldafen.nginx.annularlight.dmx.NWDMXViewModel;
import soldafen.nginx.annularlight.dmx.view.DMXBlockView;
import soldafen.nginx.annularlight.dmx.view.DmxFlicker3Popup;
import soldafen.nginx.annularlight.dmx.view.DmxFrameResetPopup;
import soldafen.nginx.annularlight.dmx.view.DmxProgressPopup;
import soldafen.nginx.annularlight.fragment.PortraitBaseFragment;

import unnamed.BleManager;
import unnamed.DeviceConfigUtil;
import unnamed.DmxChannelAdapter;
import unnamed.DmxFragmentBinding;
import unnamed.DmxHelpDialog;
import androidx.lifecycle.Observer;
import unnamed.MsgDialogFragment;
import com.lxj.xpopup.XPopup;
import unnamed.PreferenceStore;
import unnamed.StatusBarUtils;
import unnamed.UiHandler;

/**
 * Binds fragment_dmx to NWDMXViewModel; all work happens in the initData and initViewObservable
 * hooks that the base fragment calls.
 */
public class NWDMXFragment extends PortraitBaseFragment<DmxFragmentBinding, NWDMXViewModel> {
    public static final String TAG = "DmxFragment";
    /**
     * Shares the view model's channelList, so it only has to be told to redraw when chDataReady
     * fires.
     */
    private DmxChannelAdapter dmxchAdapter;
    /**
     * Read from the "config" store in initData; true on first use, and showHelp stores false.
     */
    private boolean needDmxHelp = false;
    /**
     * Built once in initData and reused for every upload, so its progress is set back to 0 after
     * each result.
     */
    private DmxProgressPopup mDmxProgressPopup;
    /**
     * Holds only the most recent loading popup, because each showDialogLoading call replaces it;
     * loadingState observers act on this one.
     */
    LoadingPopupView loadingPopup;
    int unusedCounter = 0;
    /**
     * Main-looper handler handed to each MsgDialogFragment that reports an upload result.
     */
    private UiHandler mHandler = new UiHandler(Looper.getMainLooper());

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_dmx;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        //设置状态栏透明  并且不填充状态栏
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.btnTitleBackground, 10.0F, App.getInstance().mApplication);
        // Set before loadDMXCacheData runs so the cache can be read from it; getExternalCacheDir
        // can return null when external storage is unavailable.
        viewModel.cacheDir = getActivity().getExternalCacheDir();
        viewModel.masterPlayEnabled.setValue(true);
        needDmxHelp = PreferenceStore.getInstance("config").getBoolean("dmx_help", true);
        // Shown before the cache load starts; it is closed when loadingState turns false.
        showDialogLoading(getResources().getString(R.string.data_loading));
        viewModel.loadDMXCacheData();
        binding.speedStr.setText(getResources().getString(R.string.speedStr, viewModel.speed + ""));
        // The seekbar holds a speed index, not the speed itself, so the value is mapped through
        // getSpeedIndex first.
        binding.seekbar.setProgress(viewModel.getSpeedIndex(viewModel.speed));
        dmxchAdapter = new DmxChannelAdapter(getActivity(), viewModel.channelList);
        binding.channelList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.channelList.setAdapter(dmxchAdapter);

        binding.dmxview.setOnDMXBlockClickListener(new DMXBlockView.OnBlockClickListener() {
            @Override
            public void onItemClick(int index) {

            }

            @Override
            public void onMultipleChoice(List<NWDMXColorBlockModel> mList) {

            }

            @Override
            public void viewSize(int width, int height) {
                // Sizes playSeekbarLayout to whatever size the grid reports; the cast needs that
                // layout to sit inside a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.playSeekbarLayout.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                binding.playSeekbarLayout.setLayoutParams(layoutParams);
            }
        });
        viewModel.chDataReady.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                if (dmxchAdapter != null) {
                    dmxchAdapter.notifyDataSetChanged();
                }
            }
        });
        viewModel.playLoopState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                initGridView();
                // The first-time autoplay starts 600 ms after the grid is built. The dmxFlag
                // flag makes it run once, even when playLoopState fires again later.
                new UiHandler<>().postDelayed(() -> {
                    if (!viewModel.dmxFlag) {
                        viewModel.dmxFlag = true;
                        viewModel.playView();
                    }
                }, 600);
            }
        });

        binding.menuIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Menu taps are ignored while playback is disabled. The value is unboxed here,
                // which is why initData sets masterPlayEnabled to true before this listener can run.
                if (!viewModel.masterPlayEnabled.getValue()) {
                    return;
                }
                viewModel.stopView();
                // Reading only happens when a device is set and BleManager reports it connected;
                // otherwise the tap only stops playback.
                if (viewModel.bleDevice != null && BleManager.getInstance().isConnected(viewModel.bleDevice)) {
                    // Without a local file the device data is read at once; with one,
                    // showCoverDialog asks first, since reading replaces it.
                    if (!viewModel.fileExistsState.getValue()){
                        showDialogLoading(getResources().getString(R.string.data_loading));
                        viewModel.loadUploadBleData();
                    } else {
                        showCoverDialog();
                    }
                }
            }
        });

        viewModel.loadingState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean averageConnectState) {
                // False closes the tracked popup if it is showing. True reopens one only when a
                // popup already exists and is hidden, so nothing is shown while loadingPopup is
                // still null.
                if(!averageConnectState){
                    if((loadingPopup!=null)&&(loadingPopup.isShow())){
                        loadingPopup.dismiss();
                    }
                }else {
                    if((loadingPopup!=null)&&(!loadingPopup.isShow())){
                        showDialogLoading(getResources().getString(R.string.data_loading));
                    }
                }
            }
        });
        viewModel.reloadEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                showHelp();
            }
        });
        // On first use the view model gets default values and the help dialog opens; showHelp then
        // stores the flag, so this runs once per install.
        if (needDmxHelp) {
            viewModel.setDefValue();
            showHelp();
        }
        mDmxProgressPopup = new DmxProgressPopup(getActivity()).setOnTimeClickListener(new DmxProgressPopup.OnCancelListener() {
            @Override
            public void onCancel() {
                // Cancelling marks further device responses to be ignored, asks the device for its
                // play message, and resumes the preview 100 ms later.
                viewModel.ignoreResponses = true;
                viewModel.getDeviceBlePlayMsg();
                new UiHandler<>().postDelayed(() -> viewModel.playView(), 100);
            }
        });

        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic setProgress calls from the speed buttons and speedEvent also land
                // here; skipping them avoids a second setBlePlayState for the same change.
                if (!fromUser) {
                    return;
                }
                // The seekbar step is used directly as the index into speedOptions, so the seekbar
                // maximum must match the last array index.
                viewModel.speed = viewModel.speedOptions[progress];
                binding.speedStr.setText(getResources().getString(R.string.speedStr, viewModel.speed + ""));
                viewModel.setBlePlayState();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding. devicePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pending playback steps are cleared so the preview does not keep running while
                // the data is saved and sent.
                viewModel.playHandler.removeCallbacksAndMessages(null);
                showDialogLoading(getResources().getString(R.string.data_uploading));
                viewModel.saveFileCache(true);
            }
        });
        //传输进度
        viewModel.sendProgress.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The percentage is measured against the frame count at the moment each progress
                // value arrives, so sendPackets must not change size while a transfer is
                // running.
                int        totalnum = viewModel.sendPackets.size();
                // For example, frame 30 of 120 packets gives 30 * 100 / 120 = 25, so the popup
                // shows 25.
                int b=convertToPercentage(integer,0,totalnum);
                mDmxProgressPopup.setProgress(b);
            }
        });
        //传输结果
        viewModel.resultCodeEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                // Code 3 reports success and code 5 failure; both close and reset the popup, show
                // a message, ask for the play message when no file exists, and restart the preview
                // after 100 ms. Any other code is ignored.
                switch (status){
                    case 3:
                        mDmxProgressPopup.dismiss();
                        mDmxProgressPopup.setProgress(0);
                        showMsgDialog(mHandler, R.mipmap.pop_success,getResources().getString(R.string.dmx_upload_success));
                        if (!viewModel.fileExistsState.getValue()){
                            viewModel.getDeviceBlePlayMsg();
                        }
                        new UiHandler<>().postDelayed(() -> viewModel.playView(), 100);
                        break;
                    case 5:
                        mDmxProgressPopup.dismiss();
                        mDmxProgressPopup.setProgress(0);
                        showMsgDialog(mHandler,R.mipmap.pop_failed,getResources().getString(R.string.dmx_upload_fail));
                        if (!viewModel.fileExistsState.getValue()){
                            viewModel.getDeviceBlePlayMsg();
                        }
                        new UiHandler<>().postDelayed(() -> viewModel.playView(), 100);
                        break;

                    default:
                        break;

                }
            }

        });

        viewModel.speedEvent.observe(this, speedIndex -> {
            // The event value is treated as a speed and mapped to its seekbar step, but the label
            // reads viewModel.speed, so the view model must have updated speed before it posts
            // this event.
            int index = viewModel.getSpeedIndex(speedIndex);
            binding.seekbar.setProgress(index);
            binding.speedStr.setText(getResources().getString(R.string.speedStr, viewModel.speed+ ""));
        });
        viewModel.fileExistsState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A local file enables the speed controls and its absence disables them.
                setSpeedControlsEnabled(aBoolean);
            }
        });
        viewModel.masterPlayEnabled.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Playback state only dims or restores the device header; nothing is disabled
                // here.
                playViewState(aBoolean);
            }
        });
        viewModel.powerOnEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // A power-on event from the view model opens the notice dialog, which needs no
                // answer.
                showFlicker3Dialog();
            }
        });
        viewModel.connectStatus.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                setSpeedControlsEnabled(aBoolean);
            }
        });

        // Speed controls start disabled. They are enabled later by fileExistsState or
        // connectStatus; both observers drive the same controls, so the last event to arrive
        // wins.
        setSpeedControlsEnabled(false);
        clickView();
        // Runs last, so the observers registered above are already in place when device loading
        // starts to emit events.
        viewModel.loadDevice();

    }

    /**
     * Adds the observers for upload completion and the selected device on top of those the base
     * fragment registers.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uploadDoneEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Each completed upload step opens the shared progress popup, which the result
                // codes close later.
                showProgress();
            }
        });
        viewModel.deviceLiveData.observe(this, new Observer<BleDevice>() {
            @Override
            public void onChanged(BleDevice bleDevice) {
                // With no device, only the icon changes to disconnected; the last image and name
                // stay on screen.
                if(bleDevice!=null){
                    binding.selectImg.setImageResource(DeviceConfigUtil.getDeviceLightImageId(bleDevice.getDeviceType()));
                    binding.schemeName.setText(bleDevice.getNickName());
                    binding.navConnectDevice.setImageResource(R.mipmap.nav_connect_light);
                }else {
                    binding.navConnectDevice.setImageResource(R.mipmap.nav_disconnect_light);
                }
            }
        });
    }

    /**
     * Fades the five speed views to 40 % and blocks input on them, so they look and act inactive
     * together; true restores full opacity and input.
     */
    private void setSpeedControlsEnabled(boolean enabled) {
        float alpha = enabled ? 1.0f : 0.4f;
        binding.speedStr.setAlpha(alpha);
        binding.fullSpeedText.setAlpha(alpha);
        binding.reduceSpeedBtn.setAlpha(alpha);
        binding.addSpeedBtn.setAlpha(alpha);
        binding.slowSpeedText.setAlpha(alpha);
        binding.seekbar.setAlpha(alpha);

        binding.seekbar.setEnabled(enabled);
        binding.slowSpeedText.setEnabled(enabled);
        binding.fullSpeedText.setEnabled(enabled);
        binding.addSpeedBtn.setEnabled(enabled);
        binding.reduceSpeedBtn.setEnabled(enabled);
    }

    /**
     * Both channel buttons set the view model's clickMode (0 for direct, 1 for split) and swap the
     * white and gray text so that only the chosen mode is highlighted.
     */
    private void clickView(){
        binding.directChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.directChannel.setTextColor(Color.WHITE);
                binding.splitChannel.setTextColor(getResources().getColor(R.color.textGray2,null));
                viewModel.clickMode.set(0);
            }
        });
        binding.splitChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.splitChannel.setTextColor(Color.WHITE);
                binding.directChannel.setTextColor(getResources().getColor(R.color.textGray2,null));
                viewModel.clickMode.set(1);
            }
        });
        binding.addSpeedBtn.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View view) {
                // Steps one index up from the current speed, moves the seekbar to match, and sends
                // the new speed to the device.
                int index = viewModel.getSpeedIndex(viewModel.speed);
                index = index + 1;
                // Clamped to 7, the last seekbar step, so speedOptions must hold at least eight
                // entries or this indexing goes out of range.
                if(index>7)
                    index=7;
                viewModel.speed = viewModel.speedOptions[index];
                binding.speedStr.setText(getResources().getString(R.string.speedStr, viewModel.speed + ""));
                binding.seekbar.setProgress(index);
                viewModel.setBlePlayState();
            }
        });

        binding.reduceSpeedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the add button one step down; at index 0 the speed stays the same, but
                // setBlePlayState is still sent.
                int index = viewModel.getSpeedIndex(viewModel.speed);
                index = index - 1;
                if(index<0)
                    index=0;
                viewModel.speed =  viewModel.speedOptions[index];
                binding.speedStr.setText(getResources().getString(R.string.speedStr, viewModel.speed + ""));
                binding.seekbar.setProgress(index);
                viewModel.setBlePlayState();
            }
        });
    }
    /**
     * Rebuilt on every playLoopState change, so the grid always shows the view model's current
     * blockList, with size mode 1 and no block numbers.
     */
    private void initGridView() {
        binding.dmxview.setSizeMode(1);
        binding.dmxview.setShowNum(false);
        binding.dmxview.setDMXBlockList(viewModel.blockList);
    }

    /**
     * Linear scale of value from [min, max] to 0..100, rounded to the nearest whole number: value
     * 1, min 0, max 3 gives 33.33, which rounds to 33.
     */
    public static int convertToPercentage(int value, int min, int max) {
        int percentage = (int) Math.round((double) (value - min) * 100 / (max - min));
        return percentage;
    }

    /**
     * Fades the device image, name and link icon to 40 % while playback is disabled.
     */
    private void playViewState(boolean aBoolean){
        float alpha = aBoolean ? 1.0f : 0.4f;
        binding.selectImg.setAlpha(alpha);
        binding.schemeName.setAlpha(alpha);
        binding.navConnectDevice.setAlpha(alpha);
    }

    /**
     * Creates a new loading popup each time, with no animation; the back key cannot close it, so
     * only a loadingState change or a later replacement ends it.
     */
    private void showDialogLoading(String msg) {
        loadingPopup =(LoadingPopupView) (new XPopup.Builder(getContext()))
                .animationDuration(0)
                .navigationBarColor(Color.BLACK)
                .dismissOnBackPressed(false)
                .asLoading(msg, R.layout._xpopup_center_loading)
                .show();
    }

    /**
     * The back key and outside taps cannot close it; only a result code of 3 or 5 or the popup's
     * own cancel ends the upload view.
     */
    private void showProgress() {
        // Show the progress popup
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScrollAlphaFromBottom)
                .navigationBarColor(Color.BLACK).popupType(PopupType.Bottom)
                .asCustom(mDmxProgressPopup)
                .show();
    }

    /**
     * The dialog gets the handler, icon and text; the tag is passed to the fragment manager on
     * show.
     */
    private void showMsgDialog(Handler mHandler, int resId, String text) {
        // Create an instance of the MsgDialogFragment
        MsgDialogFragment dialogFragment = new MsgDialogFragment(mHandler, resId, text);

        // Show the dialog
        dialogFragment.show(requireActivity().getSupportFragmentManager(), "nonetworkdialog");
    }

    /**
     * The flag is stored as false before the dialog opens, so it will not open on its own again,
     * even if the dialog is closed at once.
     */
    private void showHelp() {
        needDmxHelp = false;
        PreferenceStore.getInstance("config").put("dmx_help", needDmxHelp);
        // Create and show the DmxHelpDialog
        DmxHelpDialog dmxHelpDialog = new DmxHelpDialog(getActivity());
        dmxHelpDialog.show(requireActivity().getSupportFragmentManager(), "dmxhelpdialog");
    }

    /**
     * Only onCancel starts the read from the device, showing the loading popup first; onSure does
     * nothing, so that choice keeps the local data.
     */
    private void showCoverDialog() {
        DmxFrameResetPopup dmxFrameDeletePopup = new DmxFrameResetPopup(getContext())
                .setTitle(R.string.dmx_tips)
                .setTips(R.string.dmx_tips_readcovertip)
                .setTvNegative(R.string.dmx_confirm)
                .setTvPositive(R.string.cancel)
                .setOnFrameDelClickListener(new DmxFrameResetPopup.OnResetListener() {
                    @Override
                    public void onSure() {
                    }

                    @Override
                    public void onCancel() {
                        showDialogLoading(getResources().getString(R.string.data_loading));
                        viewModel.loadUploadBleData();
                    }
                });

        new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .navigationBarColor(Color.BLACK)
                .popupType(PopupType.Bottom)
                .asCustom(dmxFrameDeletePopup)
                .show();
    }

    /**
     * Opened by powerOnEvent; the popup's sure action has no effect, so it only informs the user.
     */
    private void showFlicker3Dialog() {
        DmxFlicker3Popup dmxFlicker3Popup = new DmxFlicker3Popup(getContext())
                .setOnFrameDelClickListener(new DmxFlicker3Popup.OnSureListener() {
                    @Override
                    public void onSure() {
                    }
                });

        new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .navigationBarColor(Color.BLACK)
                .popupType(PopupType.Bottom)
                .asCustom(dmxFlicker3Popup)
                .show();
    }
}
