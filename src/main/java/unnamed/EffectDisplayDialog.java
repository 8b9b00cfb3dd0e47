/*
 * Dialog fragment that previews one saved light effect and offers invoke, delete, rename and share
 * actions. onViewCreated picks the effect file path: a local storage path is used as is, and for
 * an https address the last segment is resolved through EffectFileUtils.getFilePath. It reads that
 * file with EffectFileUtils.openZipFile on an io thread, parses the JSON into an
 * NWDMXColorAnimeModel, and then moves to the UI thread to hide the progress view and call
 * setViewData. Playback is a self-rescheduling chain of 1001 messages on a main-looper Handler
 * that advances frameIndex and rebuilds the grid; message 1002, dismiss and cancel all clear that
 * chain.
 */
package unnamed;

import com.blankj.utilcode.util.StringUtils;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.reflect.TypeToken;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXColorAnimeModel;
import soldafen.nginx.annularlight.dmx.NWDMXColorFrameModel;

public class EffectDisplayDialog extends DialogFragment implements View.OnClickListener {

    private TextView collectNameText, dataTimeText, frameCountText, colorCountText, confirmButton;
    private ImageView shareButton, deleteButton, renameButton, progressView;
    private GridView gridView;
    private View playPauseView;
    private Context context;
    private UserLightEffect effect;
    /**
     * List position of the effect, passed unchanged to every DisplayDialogListener callback.
     */
    private int position;
    /**
     * Null until the background parse succeeds; the play toggle checks it before scheduling
     * frames.
     */
    private NWDMXColorAnimeModel animeModel;
    /**
     * Index into animeModel's frame list of the frame on screen; the handler wraps it back to 0
     * after the last frame.
     */
    private int frameIndex = 0;
    private NumberedColorAdapter gridAdapter;
    /**
     * Becomes true only when a 1001 message is handled, not when one is scheduled, and false when
     * 1002 is handled; the play toggle reads it to choose between pausing and resuming.
     */
    private boolean playing = false;
    private DisplayDialogListener listener;
    /**
     * 0 shows delete and rename and the formatted creation time; 1 hides delete, rename and share
     * and shows a fixed string resource; any other value keeps delete but hides rename and share
     * and shows getFromUser.
     */
    private int mode = 0;

    /**
     * Only stores the arguments; the effect file is not read until onViewCreated.
     */
    public EffectDisplayDialog(Context context, UserLightEffect effect, int position, int mode) {
        this.context = context;
        this.effect = effect;
        this.position = position;
        this.mode = mode;
    }

    /**
     * Rebuilt on every frame step: a fresh adapter wraps the current frame's color list, and the
     * adapter's getNumberModel value sets both the column count and, through setGridViewParams,
     * the grid width.
     */
    private void initGridView() {
        if (null != gridAdapter) {
            gridAdapter = null;
        }
        gridAdapter = new NumberedColorAdapter(getActivity(), animeModel.getFrameList().get(frameIndex).getColorList(), 0);
        gridAdapter.setPlaying(true);
        int numberMode = gridAdapter.getNumberModel();
        gridView.setNumColumns(numberMode);
        gridView.setAdapter(gridAdapter);
        setGridViewParams(gridView, numberMode);
    }


    /**
     * Fixes the grid width from the column count: 1 to 4 columns add 63 dp each (61, 124, 187,
     * 250), 8 columns give 248 dp and any other count gives 252 dp. The params object is edited in
     * place and then set again so the view lays itself out anew.
     */
    private void setGridViewParams(GridView gridView, int lightItemNum) {
        ViewGroup.LayoutParams lpGridView = gridView.getLayoutParams();
        switch (lightItemNum) {
            case 1:
                lpGridView.width = SizeUtils.dp2px(61f);
                break;
            case 2:
                lpGridView.width = SizeUtils.dp2px(124f);
                break;
            case 3:
                lpGridView.width = SizeUtils.dp2px(187f);
                break;
            case 4:
                lpGridView.width = SizeUtils.dp2px(250f);
                break;
            case 8:
                lpGridView.width = SizeUtils.dp2px(248f);
                break;
            default:
                lpGridView.width = SizeUtils.dp2px(252f);


        }
        gridView.setLayoutParams(lpGridView);
    }

    /**
     * Runs on the UI thread once animeModel is set. colorCountText receives the number of frames
     * and frameCountText the number of colors in frame 0, so an empty frame list fails at get(0).
     * It then draws the current frame, enables the invoke button and schedules the first 1001
     * step.
     */
    private void setViewData() {
        colorCountText.setText(String.valueOf(animeModel.getFrameList().size()));
        frameCountText.setText(String.valueOf(animeModel.getFrameList().get(0).getColorList().size()));
        initGridView();
        confirmButton.setEnabled(true);
        Log.e("NWDMXEffectDisplayDialo", "setViewData: 数据加载完成，开始播放---");
        // The delay is the frame's frameTime in seconds times 1000, truncated to whole
        // milliseconds; a frameTime of 0.25 waits 250 ms.
        playbackHandler.sendEmptyMessageDelayed(1001,
                (long) (animeModel.getFrameList().get(frameIndex).getFrameTime() * 1000));
    }

    /**
     * Bound to the main looper, so the initGridView call in handleMessage touches views on the UI
     * thread.
     */
    private Handler playbackHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001: //播放下一帧
                    playing = true;
                    // With 3 frames the index runs 0, 1, 2, 0, 1 and so on.
                    frameIndex += 1;
                    if (frameIndex >= animeModel.getFrameList().size()) {
                        frameIndex = 0;
                    }
                    // The next step is queued before the grid is redrawn and uses the new frame's
                    // time, so each frame stays on screen for its own frameTime.
                    sendEmptyMessageDelayed(1001,
                            (long) (animeModel.getFrameList().get(frameIndex).getFrameTime() * 1000));
                    initGridView();
                    break;
                case 1002: //暂停播放
                    playing = false;
                    // Dropping every pending message ends the 1001 chain; resuming starts a new
                    // chain from the current frameIndex.
                    removeCallbacksAndMessages(null);
                    break;
            }
        }
    };


    @Override
    public void dismiss() {
        super.dismiss();
        // Clears any queued 1001 so the handler stops rebuilding the grid once the dialog is gone.
        playbackHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling clears the playback chain the same way dismiss does.
        playbackHandler.removeCallbacksAndMessages(null);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Each action button dismisses first and then reports the stored position to the listener,
        // if one is set; the play view toggles playback instead.
        switch (view.getId()) {
            case R.id.show_effect_bt_invoke:
                dismiss();
                if (null != listener) listener.onInvokeClick(position);
                break;
            case R.id.show_effect_iv_delete:
                dismiss();
                if (null != listener) listener.onDeleteClick(position);
                break;
            case R.id.iv_rename:
                dismiss();
                if (null != listener) listener.onRenameClick(position);
                break;
            case R.id.show_effect_iv_share:
                dismiss();
                if (null != listener) listener.onShareClick(position);
                break;
            case R.id.show_effect_play:
                if (playing) {
                    playbackHandler.sendEmptyMessage(1002);
                } else if (null != animeModel) {
                    playbackHandler.sendEmptyMessageDelayed(1001,
                            (long) (animeModel.getFrameList().get(frameIndex).getFrameTime() * 1000));
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Makes the dialog window background transparent so the window's default background does
        // not show around the layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(2131493030, container);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        collectNameText = view.findViewById(R.id.show_effect_name);    //灯效名称
        collectNameText.setText(effect.getCollectName());
        dataTimeText = view.findViewById(R.id.show_effect_dataTime);  //创建时间
        frameCountText = view.findViewById(R.id.show_effect_FrameCount);
        colorCountText = view.findViewById(R.id.show_effect_ColorCount);

        confirmButton = view.findViewById(R.id.show_effect_bt_invoke);  //调用按钮
        confirmButton.setOnClickListener(this);
        // Stays disabled until setViewData runs, so the effect can only be invoked after its data
        // has loaded.
        confirmButton.setEnabled(false);
        deleteButton = view.findViewById(R.id.show_effect_iv_delete);
        deleteButton.setOnClickListener(this);
        renameButton = view.findViewById(R.id.iv_rename);
        renameButton.setOnClickListener(this);
        shareButton = view.findViewById(R.id.show_effect_iv_share);
        shareButton.setOnClickListener(this);
        gridView = view.findViewById(R.id.effectShow_gridView);
        playPauseView = view.findViewById(R.id.show_effect_play);
        playPauseView.setOnClickListener(this);
        progressView = view.findViewById(R.id.set_pb_progress);
        // Shown while the file loads and hidden in the UI-thread callback after a successful
        // parse; after a failure or empty content it stays visible.
        progressView.setVisibility(View.VISIBLE);

        //根据mode控制view显示与隐藏
        if (mode == 0) {
            deleteButton.setVisibility(View.VISIBLE);
            renameButton.setVisibility(View.VISIBLE);
            dataTimeText.setText(TimeFormatUtil.getTimeMillis(effect.getDataTime()));//创建时间生成格式
        } else if (mode == 1) {
            deleteButton.setVisibility(View.GONE);
            renameButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            dataTimeText.setText(context.getString(2131756815));
        } else {
            deleteButton.setVisibility(View.VISIBLE);
            renameButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            dataTimeText.setText(effect.getFromUser());
        }
        //根据灯效路径获取文件，解压，拿数据
        if (effect.getEffectString() != null) {
            String filePath = "";
            // A path under the device's shared storage is used as is; an https address is mapped
            // to a local file by its name; any other value leaves filePath at its initial value.
            if (effect.getEffectString().startsWith("/storage/emulated/")) {
                // 本地数据，不需要下载，直接使用即可
                filePath = effect.getEffectString();
            } else if (effect.getEffectString().startsWith("https://")) {
                // The file name is the text after the last '/', so an address ending in
                // "/effects/sunset.zip" yields "sunset.zip".
                String fileName = effect.getEffectString().substring(effect.getEffectString().lastIndexOf("/") + 1);
                filePath = EffectFileUtils.getFilePath(App.getInstance().mContext, fileName);
            }

            // A separate effectively final copy is needed because filePath is reassigned and so
            // cannot be captured by the lambda.
            String finalFilePath = filePath;
            // Both subscribeOn and observeOn use the io scheduler, so the result callback runs off
            // the main thread; that is why the view work below is posted with runOnUiThread.
            io.reactivex.Observable.fromCallable(() -> EffectFileUtils.openZipFile(finalFilePath))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(
                            efFileData -> {
                                Log.e("NWDMXEffectDisplayDialo", "onViewCreated: 文件解压成功-->" + efFileData.length());
                                // Null or empty content is ignored, leaving the progress view
                                // shown and the invoke button disabled.
                                if (!StringUtils.isEmpty(efFileData)) {
                                    //解析帧数据并播放
                                    frameIndex = 0;
                                    // frameIndex is reset and animeModel is assigned here on the
                                    // io thread, before setViewData reads them on the UI thread.
                                    animeModel = new com.google.gson.Gson().fromJson(efFileData,
                                            TypeToken.get(NWDMXColorAnimeModel.class)
                                                    .getType());
                                    requireActivity().runOnUiThread(() -> {
                                        progressView.setVisibility(View.GONE);
                                        setViewData();
                                    });
                                }
                            },
                            error -> {
                                // Failures are only logged; the dialog keeps showing the progress
                                // view with the invoke button disabled.
                                Log.e("NWDMXEffectDisplayDialo", "文件解压失败: " + error);
                            }
                    );
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Optional; every click path checks the listener for null before calling it.
     */
    public void setOnItemClickListener(DisplayDialogListener listener) {
        this.listener = listener;
    }

    public interface DisplayDialogListener {
        void onInvokeClick(int position);

        void onDeleteClick(int position);

        void onRenameClick(int position);

        void onShareClick(int position);
    }


}
