/*
 * Edits a DMX color animation as a list of frames, each holding a list of color blocks. The frames
 * come from the arguments bundle and go into the view model's frameList, which is shown as a
 * horizontal frame strip above a block grid for the current frame and a small preview grid of the
 * first frame. Taps on the strip, the add, delete and reset buttons and the block grid set
 * viewModel.currentFrameIndex, call viewModel.dealWithAllFrame and then redraw the grids, so the
 * view model state must be recomputed before any redraw. The integer playStatus LiveData decides
 * which controls are enabled: 1 locks editing during playback, 5 is set after a reset, and 0, 2,
 * 3, 4 and 6 restore editing. Saving serializes the animation to JSON on an IO thread, zips it,
 * stores the zip path in a UserLightEffect record and, for signed-in users, uploads the DMX
 * effects still marked as added.
 */
package soldafen.nginx.annularlight.dmx.dmxfragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.dmx.NWDMXColorAnimeModel;
import soldafen.nginx.annularlight.dmx.NWDMXColorBlockModel;
import soldafen.nginx.annularlight.dmx.NWDMXColorFrameModel;
import soldafen.nginx.annularlight.dmx.NWDMXEditViewModel;
import soldafen.nginx.annularlight.dmx.dmxHttp.DMXSyncUtils;
import soldafen.nginx.annularlight.dmx.view.DMXBlockView;
import soldafen.nginx.annularlight.dmx.view.DmxFrameDelPopup;
import soldafen.nginx.annularlight.dmx.view.DmxFrameResetPopup;
import soldafen.nginx.annularlight.dmx.view.DmxSelectTimePopup;
import soldafen.nginx.annularlight.fragment.PortraitBaseFragment;

import unnamed.DmxBlockAdapter;
import unnamed.DmxItemAnimator;
import unnamed.EditTextDialogFragment;
import unnamed.EffectFileUtils;
import unnamed.EffectHelpDialogFragment;
import unnamed.BitmapUtils;
import unnamed.CacheStore;
import unnamed.DensityUtils2;
import unnamed.LightDataHelper;
import androidx.lifecycle.Observer;
import unnamed.NwdmxEditBinding;
import com.lxj.xpopup.XPopup;
import unnamed.PreferenceStore;
import io.reactivex.schedulers.Schedulers;
import unnamed.StatusBarUtils;
import unnamed.UiHandler;
import unnamed.UserLightEffect;

/**
 * Binds NwdmxEditBinding to NWDMXEditViewModel. initData builds the views and listeners, and
 * initViewObservable subscribes to the view model's LiveData events.
 */
public class NWDMXEditFragment extends PortraitBaseFragment<NwdmxEditBinding, NWDMXEditViewModel> {

    public static final String TAG = "NWDMXEditFragment";
    private LoadingPopupView loadingPopup;
    private DmxItemAnimator dmxItemAnimator;
    private DmxBlockAdapter dmxBlockAdapter;
    /**
     * Holds the frames read from the arguments. It is a separate list from viewModel.frameList,
     * although both refer to the same frame objects.
     */
    public ArrayList<NWDMXColorFrameModel> dataList = new ArrayList<>();
    private int currentPage = 0;
    /**
     * One eighth of useWidth, so eight frame cells fill the strip. For example, a 1080 px screen
     * with 15 dp equal to 45 px gives useWidth 1080 - 90 = 990 and an item width of 990 / 8 = 123
     * after integer division.
     */
    private int viewItemWidth;
    private int useWidth;
    /**
     * Time of the last accepted add or of the last delayed refresh. The add button ignores taps
     * that come less than 250 ms after it.
     */
    private long addClickTime = 0;
    /**
     * Handles the what == 0 message that the add button posts 250 ms after an insert. It refreshes
     * the whole strip, scrolls to the inserted index carried in msg.obj as an Integer, and
     * restarts the debounce clock.
     */
    private UiHandler mHandler = new UiHandler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                dmxBlockAdapter.notifyDataSetChanged();
                int currentIndex = (int) msg.obj;
                binding.frameRecyclerView.scrollToPosition(currentIndex);
                addClickTime = System.currentTimeMillis();
            }
        }
    };

    /**
     * With true, sets full opacity and re-enables the add, reset, delete and extra buttons and
     * taps on the block grid. With false, dims them to 0.4 and disables them. overlayView only has
     * its alpha changed and is never disabled.
     */
    private void ash(boolean enabled) {
        float alpha = enabled ? 1.0f : 0.4f;
        binding.blockView.setClick(enabled);
        binding.overlayView.setAlpha(alpha);
        binding.resetButton.setAlpha(alpha);
        binding.addButton.setAlpha(alpha);
        binding.deleteButton.setAlpha(alpha);
        binding.extraButton.setAlpha(alpha);
        binding.addButton.setEnabled(enabled);
        binding.resetButton.setEnabled(enabled);
        binding.deleteButton.setEnabled(enabled);
        binding.extraButton.setEnabled(enabled);
    }

    @SuppressLint("CheckResult")
    private void dealWithEffectCollect(String effectFileName, Bitmap bitmap) {
        Log.e(TAG, "dealWithEffectCollect: 主线程-----");
        showDialogLoading(getResources().getString(R.string.tip_more_operation_collecting));
        effectFileName = LightDataHelper.getEffectUsefulName(effectFileName);
        // Copies the current frames into animeModel so that the serialized model reflects the
        // edits made on this screen.
        viewModel.animeModel.getFrameList().clear();
        viewModel.animeModel.getFrameList().addAll(viewModel.frameList);
        UserLightEffect userLightEffect = new UserLightEffect();
        userLightEffect.setUserEmail(App.getInstance().user.getEmail());
        userLightEffect.setCollectName(effectFileName);
        userLightEffect.setType(50);
        userLightEffect.setFirstFrameImage(BitmapUtils.INSTANCE.imageToBase64(bitmap));
        userLightEffect.setDmxType(0);
        userLightEffect.setDataTime(System.currentTimeMillis());
        userLightEffect.setTopTime(System.currentTimeMillis());
        userLightEffect.setRealStatus(DataSyncStatus.ADD.getCode());
        // The zip and text paths share one base name, the effect name plus dataTime, for example
        // "Show_123.zip" and "Show_123.txt", so each save gets its own pair of files.
        String zipFilePath = EffectFileUtils.getFolderPath(getActivity()) + "/" + userLightEffect.getCollectName() + "_" + userLightEffect.getDataTime() + ".zip";
        String effectFile = EffectFileUtils.getFolderPath(getActivity()) + "/" + userLightEffect.getCollectName() + "_" + userLightEffect.getDataTime() + ".txt";
        // Rebuilds the animeModel frame list again from frameList just before the background
        // serialization reads it.
        if (viewModel.animeModel.getFrameList().size() > 0)
            viewModel.animeModel.getFrameList().clear();
        viewModel.animeModel.getFrameList().addAll(viewModel.frameList);
        // Runs on an IO thread. It serializes animeModel to JSON, then empties its frame list so
        // the model no longer holds the frames, and returns whether writing and zipping succeeded.
        Observable.fromCallable(() -> {
                    String json = GsonUtils.toJson(viewModel.animeModel);
                    viewModel.animeModel.getFrameList().clear();
                    boolean done = EffectFileUtils.saveAndZipFile(zipFilePath, effectFile, json);
                    return done;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.single())
                .subscribe(success -> {
                            Log.e(TAG, "saveToFile: 文件压缩成功: " + success);
                            requireActivity().runOnUiThread(() -> {
                                loadingPopup.dismiss();
                            });
                            // Only the zip file is kept. Its path is what gets stored as the
                            // effect string, and the plain text file is deleted once zipping
                            // reported success.
                            if (!success) {
                                return;
                            }
                            FileUtils.delete(effectFile);
                            userLightEffect.setEffectString(zipFilePath);
                            userLightEffect.save();
                            // Guest users keep the effect only locally. Other users upload every
                            // DMX effect that LightDataHelper reports in the add state, not just
                            // this one.
                            if (!App.getInstance().user.isGuestMode()) {
                                ArrayList<UserLightEffect> userLightEffects = (ArrayList<UserLightEffect>) LightDataHelper.getAllAddDmxEffects(getActivity());
                                DMXSyncUtils.INSTANCE.uploadDmxEffectsSync(userLightEffects, "");
                            }
                        },
                        throwable -> {
                            Log.e(TAG, "文件压缩失败: " + throwable);
                            requireActivity().runOnUiThread(() -> {
                                loadingPopup.dismiss();
                            });
                        });
    }

    /**
     * Shows the first frame's blocks, without numbers, in the bottom preview grid, capped at 64
     * blocks. For example, 100 blocks show the first 64, and the 36 blocks created by a reset all
     * show. The copy into blockList keeps the frame's own list untouched by the subList. Calling
     * it with an empty first-frame list throws.
     */
    private void initBottomGridView() {
        binding.bottomBlockView.setShowNum(false);
        List<NWDMXColorBlockModel> blockList = new ArrayList<>();
        blockList.addAll(((NWDMXColorFrameModel) viewModel.getFirstFrameList().get(0)).getColorList());
        if (blockList.size() > 64) {
            List<NWDMXColorBlockModel> nwdmxColorBlockModels = blockList.subList(0, 64);
            binding.bottomBlockView.setDMXBlockList(nwdmxColorBlockModels);
        } else {
            binding.bottomBlockView.setDMXBlockList(blockList);
        }
    }

    /**
     * Never removes the last remaining frame. When the "DMX_SHOW_DEL_FRAME" config preference is
     * true, the selected frame is removed at once. Otherwise a bottom popup asks first and removes
     * it only in onDel.
     */
    private void showDelFrameDialog() {
        if (viewModel.frameList.size() < 2) {
            return;
        }
        if (PreferenceStore.getInstance("config").getBoolean("DMX_SHOW_DEL_FRAME", false)) {
            dmxBlockAdapter.removeSelected();
        } else {
            new XPopup.Builder(getContext()).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)//弹窗动画
                    .popupType(PopupType.Bottom)
                    .asCustom(new DmxFrameDelPopup(getContext()).setOnFrameDelClickListener(new DmxFrameDelPopup.OnDelListener() {
                        @Override
                        public void onDel() {
                            dmxBlockAdapter.removeSelected();
                        }
                    }))
                    .show();
        }
    }

    private void showEffectHelpDialog() {
        // Passes the title bar's current height to the help dialog, so the call is useful only
        // after layout has measured it.
        EffectHelpDialogFragment fragment = new EffectHelpDialogFragment(getActivity(), binding.titleBar.getHeight());
        fragment.show(requireActivity().getSupportFragmentManager(), "effcthelpdialog");
    }

    /**
     * Opens a time picker that starts at the frame's current duration. The chosen value is written
     * to both viewModel.currentFrame and the tapped frame, and only that strip cell is redrawn.
     */
    private void showPopup(int position, NWDMXColorFrameModel frame) {
        DmxSelectTimePopup dmxSelectTimePopup = new DmxSelectTimePopup(getContext(),frame.getFrameTime()).setOnTimeClickListener(new DmxSelectTimePopup.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(float time) {
                viewModel.currentFrame.setFrameTime(time);
                frame.setFrameTime(time);
                dmxBlockAdapter.notifyItemChanged(position);
            }
        });

        new XPopup.Builder(getContext()).popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .popupType(PopupType.Bottom)
                .asCustom(dmxSelectTimePopup).show();
    }

    /**
     * On confirmation, replaces all frames with one default frame, selects it and sets playStatus
     * to 5. Cancelling leaves everything unchanged.
     */
    private void showResetFrameDialog() {
        new XPopup.Builder(getContext()).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)//弹窗动画
                .navigationBarColor(Color.BLACK)
                .popupType(PopupType.Bottom)
                .asCustom(new DmxFrameResetPopup(getContext()).setOnFrameDelClickListener(new DmxFrameResetPopup.OnResetListener() {

                    @Override
                    public void onSure() {
                        viewModel.frameList.clear();
                        NWDMXColorFrameModel frameModel = new NWDMXColorFrameModel();
                        // The new frame lasts 0.2 s and gets 36 identical blocks, all unselected
                        // and with both brightness values at 0.
                        frameModel.setFrameTime(0.2f);
                        NWDMXColorBlockModel nwdmxColorBlockModel;
                        for (int i = 0; i < 36; i++) {
                            nwdmxColorBlockModel = new NWDMXColorBlockModel();
                            nwdmxColorBlockModel.setSelected(false);
                            nwdmxColorBlockModel.setCct(25);
                            nwdmxColorBlockModel.setGm(50);
                            nwdmxColorBlockModel.setHue(210);
                            nwdmxColorBlockModel.setSat(100);
                            nwdmxColorBlockModel.setColorType(1);
                            nwdmxColorBlockModel.setCctBrightness(0);
                            nwdmxColorBlockModel.setHsiBrightness(0);
                            frameModel.getColorList().add(nwdmxColorBlockModel);
                        }
                        viewModel.frameList.add(frameModel);
                        // The adapter selection and currentFrameIndex are reset to 0 before
                        // dealWithAllFrame, so the grids redraw from the single new frame.
                        dmxBlockAdapter.setSelectedPosition(0);
                        dmxBlockAdapter.notifyDataSetChanged();
                        viewModel.currentFrameIndex = 0;
                        viewModel.dealWithAllFrame(viewModel.currentFrameIndex);
                        refreshBlockView();
                        initBottomGridView();
                        // Status 5 enables only the play button among the transport controls and
                        // keeps editing enabled.
                        viewModel.playStatus.setValue(5);
                    }

                    @Override
                    public void onCancel() {
                    }


                })).show();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return R.layout.fragment_dmx_edit_view;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    /**
     * Order matters here. The frames are loaded first, then dealWithAllFrame computes the view
     * model state that refreshBlockView and initBottomGridView read. The adapter is created from
     * viewModel.frameList only after that list is filled.
     */
    @Override
    public void initData() {
        super.initData();
        //设置沉浸式状态栏
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.titleBar, 10.0f, App.getInstance().mApplication);
        Bundle bundle = getArguments();
        // getSerializable returns null when "animModel" is missing, so any bundle passed here must
        // carry it or the next line fails.
        if (bundle != null) {
            viewModel.speed = bundle.getFloat("speed");
            viewModel.animeModel = (NWDMXColorAnimeModel) bundle.getSerializable("animModel");
            dataList.addAll(viewModel.animeModel.getFrameList());
        }
        if (dataList != null) {
            viewModel.frameList.addAll(dataList);
        }
        viewModel.cacheDir = getActivity().getExternalCacheDir();
        // Status 4 is one of the editing states, so the controls start enabled according to the
        // frame position.
        viewModel.playStatus.setValue(4);
        viewModel.dealWithAllFrame(viewModel.currentFrameIndex);
        refreshBlockView();
        initBottomGridView();
        // Builds a loading popup without showing it. showDialogLoading later replaces this field
        // with a popup that is shown.
        loadingPopup = new XPopup.Builder(getContext())
                .animationDuration(0)//弹窗动画时长
                .navigationBarColor(Color.BLACK)
                .dismissOnBackPressed(Boolean.FALSE)
                .asLoading("", R.layout.loading_popup_view);
        // Screen width minus a 15 dp margin on each side.
        useWidth = getResources().getDisplayMetrics().widthPixels - DensityUtils2.dp2px(getContext(), 15) * 2;
        viewItemWidth = useWidth / 8;
        dmxBlockAdapter = new DmxBlockAdapter(getActivity(), viewItemWidth, viewModel.frameList);
        binding.frameRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.frameRecyclerView.setNestedScrollingEnabled(false);
        dmxItemAnimator = new DmxItemAnimator();
        // Must come after dmxItemAnimator is created, because it sets that animator's duration and
        // attaches it.
        setRecyvleViewAnimTime(200);
        binding.frameRecyclerView.setAdapter(dmxBlockAdapter);
        binding.blockView.setClick(true);
        binding.blockView.setOnDMXBlockClickListener(new DMXBlockView.OnBlockClickListener() {
            @Override
            public void onMultipleChoice(List<NWDMXColorBlockModel> selectedModels) {

            }

            @Override
            public void onItemClick(int position) {
                // Taps on blocks are ignored while playStatus is 1, meaning playback is running.
                if (viewModel.playStatus.getValue() == 1) {
                    return;
                }
                // Clamps a negative index to 0 so that get() below reads the first frame.
                if (viewModel.currentFrameIndex < 0) {
                    viewModel.currentFrameIndex = 0;
                }
                NWDMXColorFrameModel frame = viewModel.frameList.get(viewModel.currentFrameIndex);
                //创建携带数据的Bundle
                Bundle mBundle = new Bundle();
                // The frame and the tapped block position go both into the bundle passed to the
                // next screen and into CacheStore under "dmx_edit_data_one".
                // NWDMXEditColorFragment then opens in a container activity.
                mBundle.putSerializable("frameData", frame);//必须实现serializable接口
                mBundle.putInt("position", position);
                CacheStore.setData("dmx_edit_data_one", mBundle);//缓存数据给下一个界面使用
                startContainerActivity(NWDMXEditColorFragment.class.getCanonicalName(),mBundle);

            }

            @Override
            public void viewSize(int alSize, int wdSize) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.blockContainer.getLayoutParams();
                layoutParams.width = alSize;
                layoutParams.height = wdSize;
                binding.blockContainer.setLayoutParams(layoutParams);
            }
        });

        // true shows a "saving" popup unless one is already showing, and false dismisses the
        // current popup.
        viewModel.saveDone.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean save) {
                if (save) {
                    if (!loadingPopup.isShow()) {
                        showDialogLoading(getResources().getString(R.string.tip_more_operation_saving));
                    }
                } else {
                    if (loadingPopup.isShow()) {
                        loadingPopup.dismiss();
                    }
                }
            }
        });
        //item点击
        dmxBlockAdapter.setOnFrameItemClickListener(new DmxBlockAdapter.OnFrameItemClickListener() {
            //点击了图片触发了编辑
            @Override
            public void onItemImageClick(int position, NWDMXColorFrameModel frame) {
                // During playback, a tap on a frame cancels every pending playHandler message,
                // jumps to that frame and schedules message 1001 after the frame's duration
                // converted to milliseconds. For example, 0.2 s gives 200 ms. The cast truncates,
                // so 0.2505 s gives 250 ms.
                if (viewModel.playStatus.getValue() == 1) {
                    //当前在播放，重新刷新页面并且将状态改为播放状态
                    viewModel.playHandler.removeCallbacksAndMessages(null);
                    dmxBlockAdapter.setSelectedPosition(position);
                    viewModel.currentFrameIndex = position;
                    viewModel.dealWithAllFrame(position);
                    refreshBlockView();
                    viewModel.playStatus.setValue(1);
                    viewModel.playHandler.sendEmptyMessageDelayed(1001,
                            (long) (viewModel.frameList.get(viewModel.currentFrameIndex).getFrameTime() * 1000));
                } else {
                    // When not playing, the tapped frame becomes current and status 6 puts the
                    // controls in the editing state for its position.
                    dmxBlockAdapter.setSelectedPosition(position);
                    viewModel.currentFrameIndex = position;
                    viewModel.dealWithAllFrame(position);
                    refreshBlockView();
                    viewModel.playStatus.setValue(6);
                }
            }

            //点击了时长触发了弹框选择
            @Override
            public void onItemTimeClick(int position, NWDMXColorFrameModel frame) {
                // Durations cannot be changed during playback. Otherwise the frame is selected
                // first, so the popup edits the current frame.
                if (viewModel.playStatus.getValue() == 1) {
                    return;
                }
                dmxBlockAdapter.setSelectedPosition(position);
                viewModel.currentFrameIndex = position;
                viewModel.dealWithAllFrame(position);
                refreshBlockView();
                showPopup(position, frame);
                viewModel.playStatus.setValue(6);
            }

            @Override
            public void showDel(int selectedPosition, boolean canDel) {
                // canDel picks between two title resources, the same pair that modifiedEvent
                // chooses by frame count.
                if (!canDel) {
                    viewModel.titleResId.set(2131624381);
                } else {
                    viewModel.titleResId.set(2131624382);
                }
                viewModel.currentFrameIndex = selectedPosition;
                viewModel.dealWithAllFrame(selectedPosition);
                refreshBlockView();
                initBottomGridView();
                viewModel.playStatus.setValue(6);
            }

        });
        addClickTime = System.currentTimeMillis();
        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                // Debounce. For example, a tap 180 ms after addClickTime is dropped, while one
                // after 300 ms goes on.
                long l = System.currentTimeMillis() - addClickTime;
                if (l < 250) {
                    Log.e(TAG, "onClick: 快速点击限制" + l);
                    return;//避免快速点击
                }
                setRecyvleViewAnimTime(200);
                NWDMXColorFrameModel model = new NWDMXColorFrameModel();
                // The new frame copies the current frame's duration and copies of the blocks of its
                // color list. Each frame holds its own block instances, so a block edited in one
                // does not change the other.
                model.setFrameTime(viewModel.frameList.get(viewModel.currentFrameIndex).getFrameTime());
                for (NWDMXColorBlockModel block : viewModel.frameList.get(viewModel.currentFrameIndex).getColorList()) {
                    model.getColorList().add(GsonUtils.fromJson(GsonUtils.toJson(block), NWDMXColorBlockModel.class));
                }
                // The new frame is inserted before the selected one. The full refresh is delayed
                // 250 ms, which is longer than the 200 ms item animation set above.
                int currentIndex = dmxBlockAdapter.insertItemBeforeSelected(model);
                Message msg = new Message();
                msg.what = 0;
                msg.obj = currentIndex;
                mHandler.sendMessageDelayed(msg, 250);
                viewModel.playStatus.setValue(6);
                // Checks the 1000-frame cap after each insert.
                maxFrame();
            }
        });
        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDelFrameDialog();
            }
        });
        binding.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResetFrameDialog();
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // comeBackSave runs before the view model handles the back navigation.
                viewModel.comeBackSave();
                viewModel.onBackPressed();
            }
        });
    }

    /**
     * Sets the animator's duration and then reattaches it to the strip. Playback and reset use 50
     * ms, and add uses 200 ms.
     */
    private void setRecyvleViewAnimTime(int duration) {
        dmxItemAnimator.setAnimationDuration(duration);
        binding.frameRecyclerView.setItemAnimator(dmxItemAnimator);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Redraws the block grid, selection, scroll position and preview for the frame that the
        // view model has made current.
        viewModel.refreshFrameEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
                refreshBlockView();
                dmxBlockAdapter.setSelectedPosition(viewModel.currentFrameIndex);
                binding.frameRecyclerView.scrollToPosition(viewModel.currentFrameIndex);
                initBottomGridView();
            }
        });

        viewModel.playEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean play) {
                // Block numbers are hidden while play is true.
                binding.blockView.setShowNum(!play);
                refreshBlockView();
                dmxBlockAdapter.setSelectedPosition(viewModel.currentFrameIndex);
                int currentIndex = viewModel.currentFrameIndex;
                // Scrolls four cells past the current frame so the frames that follow stay in
                // view. For example, with index 6 and 12 frames, position 10 is targeted. With 8
                // frames, 10 is out of range, so index 6 is used instead. Indices up to 4 are used
                // as they are.
                if (currentIndex > 4) {//如果当前位置大于4的时候，则添加4个item
                    currentIndex += 4;
                }
                if (currentIndex < viewModel.frameList.size()) {
                    binding.frameRecyclerView.scrollToPosition(currentIndex);
                } else {
                    binding.frameRecyclerView.scrollToPosition(viewModel.currentFrameIndex);
                }
            }
        });
        viewModel.modifiedEvent.observe(this, new Observer<Boolean>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onChanged(Boolean play) {
                Log.e(TAG, "onChanged: 刷新");
                // Fewer than two frames selects one title resource and two or more selects the
                // other, then the whole strip is rebundled.
                if (viewModel.frameList.size() < 2) {
                    viewModel.titleResId.set(2131624381);
                } else {
                    viewModel.titleResId.set(2131624382);
                }
                dmxBlockAdapter.notifyDataSetChanged();
            }
        });
        viewModel.openEffectsEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                showEffectHelpDialog();
            }
        });
        // Shows the bottom preview so it can be captured, then opens a name dialog with a default
        // name. On confirmation it captures the preview as a bitmap, hides it again and saves the
        // effect under the typed name.
        viewModel.resetEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                binding.bottomBlockView.setVisibility(View.VISIBLE);
                // Gets the default name from the same value 50 that dealWithEffectCollect uses as
                // the record type.
                String name = LightDataHelper.getEffectUsefulName(50);
                EditTextDialogFragment fragment = new EditTextDialogFragment(getActivity(), 0, -1, name);
                fragment.show(requireActivity().getSupportFragmentManager(), "editcommondialog");
                fragment.setOnSureClickListener(new EditTextDialogFragment.OnSureClickListener() {
                    @Override
                    public void onSureClick(int type, String content) {
                        Bitmap bmp = BitmapUtils.INSTANCE.getBitmapFromView(binding.bottomBlockView);
                        binding.bottomBlockView.setVisibility(View.INVISIBLE);
                        dealWithEffectCollect(content, bmp);
                    }
                });
            }
        });
        viewModel.playStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer playStatus) {
                // Maps each status to a set of button icons and enabled flags. Any value not
                // listed leaves the controls unchanged.
                switch (playStatus) {
                    // Playback: only the stop button works, and editing is dimmed and disabled
                    // through ash(false).
                    case 1 -> {
                        setRecyvleViewAnimTime(50);
                        binding.previousFrameButton.setImageResource(R.mipmap.camera_icon_backwardfront);
                        binding.nextFrameButton.setImageResource(R.mipmap.camera_icon_next_gray);
                        binding.pauseButton.setImageResource(R.mipmap.camera_icon_stop);
                        binding.editButton.setImageResource(R.mipmap.camera_icon_edit_gray);
                        binding.previousFrameButton.setEnabled(false);
                        binding.nextFrameButton.setEnabled(false);
                        binding.pauseButton.setEnabled(true);
                        binding.editButton.setEnabled(false);
                        ash(false);
                    }
                    // The editing states depend on position, and the branches are checked in
                    // order. A single frame disables all four transport buttons. Otherwise the
                    // last frame enables previous and next. The first frame enables next and edit.
                    // Any middle frame enables previous, next and edit. With one frame the first
                    // branch always applies, even though its index is both first and last.
                    case 0, 2, 3, 4, 6 -> {
                        if (viewModel.frameList.size() == 1) {
                            binding.previousFrameButton.setImageResource(R.mipmap.camera_icon_backwardfront);
                            binding.nextFrameButton.setImageResource(R.mipmap.camera_icon_next_gray);
                            binding.pauseButton.setImageResource(R.mipmap.camera_icon_play);
                            binding.editButton.setImageResource(R.mipmap.camera_icon_edit_gray);
                            binding.previousFrameButton.setEnabled(false);
                            binding.nextFrameButton.setEnabled(false);
                            binding.pauseButton.setEnabled(false);
                            binding.editButton.setEnabled(false);
                        } else if (viewModel.currentFrameIndex == viewModel.frameList.size() - 1) {
                            binding.previousFrameButton.setImageResource(R.mipmap.camera_icon_backward_gray);
                            binding.nextFrameButton.setImageResource(R.mipmap.camera_icon_next);
                            binding.pauseButton.setImageResource(R.mipmap.camera_icon_play);
                            binding.editButton.setImageResource(R.mipmap.camera_icon_edit_gray);
                            binding.previousFrameButton.setEnabled(true);
                            binding.nextFrameButton.setEnabled(true);
                            binding.pauseButton.setEnabled(false);
                            binding.editButton.setEnabled(false);
                        } else if (viewModel.currentFrameIndex == 0) {
                            binding.previousFrameButton.setImageResource(R.mipmap.camera_icon_backwardfront);
                            binding.nextFrameButton.setImageResource(R.mipmap.camera_icon_next);
                            binding.pauseButton.setImageResource(R.mipmap.camera_icon_play);
                            binding.editButton.setImageResource(R.mipmap.camera_icon_edit);
                            binding.previousFrameButton.setEnabled(false);
                            binding.nextFrameButton.setEnabled(true);
                            binding.pauseButton.setEnabled(false);
                            binding.editButton.setEnabled(true);
                        } else {
                            binding.previousFrameButton.setImageResource(R.mipmap.camera_icon_backward_gray);
                            binding.nextFrameButton.setImageResource(R.mipmap.camera_icon_next);
                            binding.pauseButton.setImageResource(R.mipmap.camera_icon_play);
                            binding.editButton.setImageResource(R.mipmap.camera_icon_edit);
                            binding.previousFrameButton.setEnabled(true);
                            binding.nextFrameButton.setEnabled(true);
                            binding.pauseButton.setEnabled(false);
                            binding.editButton.setEnabled(true);
                        }
                        ash(true);
                    }
                    // After a reset the play button is enabled, while previous, next and edit stay
                    // disabled.
                    case 5 -> {
                        setRecyvleViewAnimTime(50);
                        binding.previousFrameButton.setImageResource(R.mipmap.camera_icon_backwardfront);
                        binding.nextFrameButton.setImageResource(R.mipmap.camera_icon_next_gray);
                        binding.pauseButton.setImageResource(R.mipmap.camera_icon_play);
                        binding.editButton.setImageResource(R.mipmap.camera_icon_edit_gray);
                        binding.previousFrameButton.setEnabled(false);
                        binding.nextFrameButton.setEnabled(false);
                        binding.pauseButton.setEnabled(true);
                        binding.editButton.setEnabled(false);
                        ash(true);
                    }
                    default -> {
                    }
                }
            }
        });
    }

    /**
     * Disables and dims the add button only when the count is exactly 1000, and restores it at any
     * other count.
     */
    public void maxFrame() {
        if (viewModel.frameList.size() == 1000) {//最大1000帧
            binding.addButton.setAlpha(0.4f);
            binding.addButton.setEnabled(false);
        } else {
            binding.addButton.setAlpha(1f);
            binding.addButton.setEnabled(true);
        }
    }

    private void refreshBlockView() {
        // Draws whatever viewModel.currentBlocks holds, so callers run dealWithAllFrame first.
        binding.blockView.setDMXBlockList(viewModel.currentBlocks);
    }

    private void showDialogLoading(String message) {
        // Builds and shows a new popup each time and overwrites the field, so later dismiss calls
        // act on the most recent popup.
        loadingPopup = (LoadingPopupView) new XPopup.Builder(getContext())
                .animationDuration(0)//弹窗动画时长
                .navigationBarColor(Color.BLACK)
                .dismissOnBackPressed(Boolean.FALSE)
                .asLoading(message, R.layout.loading_popup_view)
                .show();
    }

}
