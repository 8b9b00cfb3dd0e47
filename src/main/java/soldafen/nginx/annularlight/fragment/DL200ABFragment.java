/*
 * Drives the A/B point run screen: the user marks points A and B, confirms each point with a
 * direction, picks the travel order, speed, run mode, loop and pause time, then starts or stops
 * the run. Each UI action updates button states and calls a DL200CommandUtils method with App's
 * mDevice. Incoming data enters through setParameters, setABSetSuc and setABActiveReporting, which
 * rewrite viewModel.abBean and the layouts. The startPoint/endPoint pair records the order in
 * which points were pressed, and setABSetSuc uses it to enable Start. A run state of 0 means
 * stopped, and the point and direction buttons do nothing unless it is 0.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.DL200ABActiveReportingBean;
import soldafen.nginx.annularlight.entity.DL200ABBean;
import soldafen.nginx.annularlight.viewmodel.DL200ABViewModel;

import unnamed.ABFirstInDialog;
import unnamed.DL200CommandUtils;
import unnamed.FragmentDL200ABBinding;
import unnamed.KeyValueCache;
import com.blankj.utilcode.util.KeyboardUtils;
import unnamed.ToolUtils;

public class DL200ABFragment extends PortraitBaseFragment<FragmentDL200ABBinding, DL200ABViewModel> {
    private static final String TAG = "DL200ABFragment";
    /**
     * Each holds "A", "B" or empty. startPoint is the first point pressed and endPoint the second,
     * and both are cleared by stop, reset and restoreView.
     */
    private String startPoint = "";
    private String endPoint = "";
    /**
     * Set by setParameters just before it moves the seek bar, cleared when a user touch begins,
     * and checked when that touch ends.
     */
    boolean isSetProgress = false;
    /**
     * Main-thread handler for the delayed start command; stop and onDestroy remove everything
     * still queued on it.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public static DL200ABFragment newInstance() {
        DL200ABFragment dl200ABFragment = new DL200ABFragment();
        return dl200ABFragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_dl200_ab;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        super.initData();
        binding.speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSetProgress = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if(!isSetProgress) {
                    // The seek bar is zero-based and the speed is one-based, so progress 0 sends
                    // speed 1; setParameters subtracts 1 for the reverse mapping.
                    int progress = seekBar.getProgress() + 1;
                    viewModel.abBean.setRunSpeed(progress);
                    DL200CommandUtils.changeABSpeed(progress, App.getInstance().mDevice);
                }
            }
        });
        // Point order trace: with nothing set, A becomes the start. With both set, pressing A
        // makes A the end and B the start, so the order flips to B->A. With only a start, A
        // becomes the end.
        binding.pointAButton.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v);
            binding.pauseTimeEdit.clearFocus();
            if(viewModel.abBean.getRunState() != 0) return;
            if (startPoint.isEmpty() && endPoint.isEmpty()) {
                startPoint = "A";
            } else if (!startPoint.isEmpty() && !endPoint.isEmpty()) {
                endPoint = "A";
                startPoint = "B";
            } else if (!startPoint.isEmpty()){
                endPoint = "A";
            }
            setPointLocation("A");
            binding.pointAButton.setActivated(true);
            // true selects point A here; the B handler sends false.
            DL200CommandUtils.changeIntoABPointSet(true, App.getInstance().mDevice);
        });
        binding.pointBButton.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v);
            binding.pauseTimeEdit.clearFocus();
            if(viewModel.abBean.getRunState() != 0) return;
            if (startPoint.isEmpty() && endPoint.isEmpty()) {
                startPoint = "B";
            } else if (!startPoint.isEmpty() && !endPoint.isEmpty()){
                endPoint = "B";
                startPoint = "A";
            } else if (!startPoint.isEmpty()){
                endPoint = "B";
            }
            setPointLocation("B");
            binding.pointBButton.setActivated(true);
            DL200CommandUtils.changeIntoABPointSet(false, App.getInstance().mDevice);
        });
        // Fixes the travel order manually while stopped; setABSetSuc also sets these two buttons
        // after a confirmed point.
        binding.abToBButton.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v);
            binding.pauseTimeEdit.clearFocus();
            if(viewModel.abBean.getRunState() != 0) return;
            binding.abToBButton.setActivated(true);
            binding.baToAButton.setActivated(false);
            DL200CommandUtils.changeA2B_B2A(true, App.getInstance().mDevice);
        });
        binding.baToAButton.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v);
            binding.pauseTimeEdit.clearFocus();
            if(viewModel.abBean.getRunState() != 0) return;
            binding.abToBButton.setActivated(false);
            binding.baToAButton.setActivated(true);
            DL200CommandUtils.changeA2B_B2A(false, App.getInstance().mDevice);
        });
        binding.startButton.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v);
            binding.pauseTimeEdit.clearFocus();
            // Start stays inert until startButton is selected, which setABSetSuc does after a full
            // A/B order and setParameters does for a device already running.
            if (!binding.startButton.isSelected()) return;
            // Pause time goes out first. The local state becomes 255, and the start command is
            // posted 200 ms later so that a stop press in between can cancel it through
            // removeCallbacksAndMessages.
            sendPauseTime();
            binding.pauseTimeEdit.setEnabled(false);
            binding.idleLayout.setVisibility(View.GONE);
            binding.runningLayout.setVisibility(View.VISIBLE);
            binding.runningHintLayout.setVisibility(View.VISIBLE);
            viewModel.abBean.setRunState(255);
            Log.e(TAG, "点击开始运行: dl200ABBean-->" + viewModel.abBean.toString() );
            handler.postDelayed(()-> {
                DL200CommandUtils.changeABStartUpState(true, App.getInstance().mDevice);
            },200);
        });
        // Reset clears point order and button states but leaves the idle/running layouts as they
        // are, then sends a point reset.
        binding.resetButton.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v);
            binding.pauseTimeEdit.setEnabled(true);
            binding.pauseTimeEdit.clearFocus();
            restoreView();
            DL200CommandUtils.changeABPointReset(App.getInstance().mDevice);
        });
        // Stop restores the idle layout, forgets the point order, sets run state 0 and drops any
        // start still queued before sending the stop command.
        binding.stopButton.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v);
            binding.pauseTimeEdit.setEnabled(true);
            binding.pauseTimeEdit.clearFocus();
            binding.gifView.setVisibility(View.INVISIBLE);
            binding.runningLayout.setVisibility(View.GONE);
            binding.idleLayout.setVisibility(View.VISIBLE);
            binding.runningHintLayout.setVisibility(View.GONE);
            startPoint = "";
            endPoint = "";
            viewModel.abBean.setRunState(0);
            handler.removeCallbacksAndMessages(null);
            DL200CommandUtils.changeABStartUpState(false, App.getInstance().mDevice);
        });
        // A pause time of -1 is not written into the field, and sendPauseTime also sends nothing
        // in that case.
        if (viewModel.abBean.getPauseTime() != -1){
            binding.pauseTimeEdit.setText("" + viewModel.abBean.getPauseTime());
        }
        // Typed pause values are filtered with the bounds 0 and 120.
        binding.pauseTimeEdit.setFilters(new InputFilter[]{ToolUtils.getNumberRangeFilter(0, 120)});
    }

    /**
     * 发送暂停时间
     */
    private void sendPauseTime() {
        // Skipped entirely when the bean's pause time is -1, whatever the field holds. An empty
        // field is rewritten to "0" and 0 is sent; otherwise the text is parsed as an int.
        if (viewModel.abBean.getPauseTime() != -1){
            if (TextUtils.isEmpty(binding.pauseTimeEdit.getText().toString())){
                binding.pauseTimeEdit.setText("0");
                DL200CommandUtils.pauseABTime(0, App.getInstance().mDevice);
            }else {
                DL200CommandUtils.pauseABTime(Integer.parseInt(binding.pauseTimeEdit.getText().toString()), App.getInstance().mDevice);
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Reads the bean's current run mode: 0 shows circulate mode and sends true, and any other
        // value shows mutual mode and sends false.
        viewModel.runModeEvent.observe(this, o -> {
            KeyboardUtils.hideSoftInput(getActivity().getWindow());
            binding.pauseTimeEdit.clearFocus();
            if (viewModel.abBean.getRunMode() == 0) {
                binding.runModeText.setText(R.string.circulate_mode);
                DL200CommandUtils.changeABRunMode(true, App.getInstance().mDevice);
            } else {
                binding.runModeText.setText(R.string.mutual_mode);
                DL200CommandUtils.changeABRunMode(false,App.getInstance().mDevice);
            }
        });
        // The mapping runs the other way from run mode: loop 0 shows disabled and sends false, and
        // any other value shows enabled and sends true.
        viewModel.runLoopEvent.observe(this, o -> {
            KeyboardUtils.hideSoftInput(getActivity().getWindow());
            binding.pauseTimeEdit.clearFocus();
            if (viewModel.abBean.getRunLoop() == 0) {
                binding.runLoopText.setText(R.string.disable);
                DL200CommandUtils.changeABRunLoop(false, App.getInstance().mDevice);
            } else {
                binding.runLoopText.setText(R.string.enable);
                DL200CommandUtils.changeABRunLoop(true, App.getInstance().mDevice);
            }
        });
    }

    /**
     * Returns the idle controls to their unset state; with Start deselected, its click handler
     * returns early until a new point pair is confirmed.
     */
    private void restoreView() {
        startPoint = "";
        endPoint = "";
        binding.pointAButton.setActivated(false);
        binding.pointBButton.setActivated(false);
        binding.abToBButton.setActivated(false);
        binding.baToAButton.setActivated(false);
        binding.startButton.setSelected(false);
    }

    /**
     * 点击A/B点时设置A/B点位置/方向
     * @param type A / B
     */
    private void setPointLocation(String type) {
        // The three listeners are rebound on every call, so confirm always captures the point type
        // from the latest A or B press.
        binding.pointSetLayout.setVisibility(View.VISIBLE);
        binding.confirmPointButton.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v);
            binding.pauseTimeEdit.clearFocus();
            binding.forwardDirectionButton.setActivated(false);
            binding.reverseDirectionButton.setActivated(false);
            binding.pointSetLayout.setVisibility(View.GONE);
            // Confirm clears both direction buttons and hides the panel, then sends true for point
            // A and false for B.
            if (type.equals("A")){
                DL200CommandUtils.changeABConfirmPoint(true, App.getInstance().mDevice);
            } else {
                DL200CommandUtils.changeABConfirmPoint(false, App.getInstance().mDevice);
            }
        });
        binding.forwardDirectionButton.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v);
            binding.pauseTimeEdit.clearFocus();
            // Toggle: the first argument picks forward (true) or reverse (false), and the second
            // says whether that direction is now on. Turning forward on also turns reverse off;
            // pressing it again only turns it off.
            if (!binding.forwardDirectionButton.isActivated()){
                binding.forwardDirectionButton.setActivated(true);
                binding.reverseDirectionButton.setActivated(false);
                DL200CommandUtils.changeABDirection(true, true, App.getInstance().mDevice);
            } else {
                binding.forwardDirectionButton.setActivated(false);
                DL200CommandUtils.changeABDirection(true, false, App.getInstance().mDevice);
            }
        });
        binding.reverseDirectionButton.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v);
            binding.pauseTimeEdit.clearFocus();
            if (!binding.reverseDirectionButton.isActivated()){
                binding.reverseDirectionButton.setActivated(true);
                binding.forwardDirectionButton.setActivated(false);
                DL200CommandUtils.changeABDirection(false, true, App.getInstance().mDevice);
            } else {
                binding.reverseDirectionButton.setActivated(false);
                DL200CommandUtils.changeABDirection(false, false, App.getInstance().mDevice);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Removes a queued start command so it cannot fire after the fragment is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 设置AB运行时主动上报的信息
     */
    public void setABActiveReporting(DL200ABActiveReportingBean dl200ABActiveReportingBean) {
        Log.e(TAG, "setABActiveReporting: AB运行时主动上报的数据-->" + dl200ABActiveReportingBean.toString());
        // A reported state of 0 returns the screen to idle and re-enables pause editing; any other
        // state only shows the animation.
        if (dl200ABActiveReportingBean.getRunState() == 0) {
            binding.gifView.setVisibility(View.INVISIBLE);
            binding.runningLayout.setVisibility(View.GONE);
            binding.idleLayout.setVisibility(View.VISIBLE);
            binding.runningHintLayout.setVisibility(View.GONE);
            binding.pauseTimeEdit.setEnabled(true);
            viewModel.abBean.setRunState(0);
        } else {
            binding.gifView.setVisibility(View.VISIBLE);
        }
        // The GIF is loaded on every report: target 0 loads the go-to-A animation, and any other
        // value loads go-to-B. While stopped the view is invisible but still gets loaded.
        if (dl200ABActiveReportingBean.getGoToPoint() == 0) {
            Glide.with(binding.getRoot()).asGif().load(R.drawable.status_go_to_a).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.gifView);
        } else {
            Glide.with(binding.getRoot()).asGif().load(R.drawable.status_go_to_b).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.gifView);
        }
    }

    /**
     * AB点设置成功/失败
     * @param sucOrFail 成功/失败
     */
    public void setABSetSuc(boolean sucOrFail) {
        Log.e(TAG, "setABSetSuc: AB点设置成功/失败-->" + sucOrFail );
        // On failure the screen returns to idle, all selections and the point order are cleared, a
        // point reset is sent and a toast is shown.
        if (!sucOrFail) {
            binding.gifView.setVisibility(View.INVISIBLE);
            binding.runningLayout.setVisibility(View.GONE);
            binding.idleLayout.setVisibility(View.VISIBLE);
            binding.runningHintLayout.setVisibility(View.GONE);
            binding.startButton.setSelected(false);
            restoreView();
            DL200CommandUtils.changeABPointReset(App.getInstance().mDevice);
            Toast.makeText(getActivity(), getResources().getString(R.string.guide_illegal_location), Toast.LENGTH_SHORT).show();
        } else {
            // Only a complete pair enables Start. For example, A pressed then B gives start=A and
            // end=B, which activates A->B and sends true. With only one point set, endPoint is
            // empty and nothing changes.
            Log.e(TAG, "setABSetSuc: startPoint-->" + startPoint);
            Log.e(TAG, "setABSetSuc: endPoint-->" + endPoint);
            // 起点和终点是确立的
            if (startPoint.equals("A") && endPoint.equals("B")) {
                binding.startButton.setSelected(true);
                binding.abToBButton.setActivated(true);
                binding.baToAButton.setActivated(false);
                DL200CommandUtils.changeA2B_B2A(true,App.getInstance().mDevice);
            } else if (startPoint.equals("B") && endPoint.equals("A")) {
                binding.startButton.setSelected(true);
                binding.abToBButton.setActivated(false);
                binding.baToAButton.setActivated(true);
                DL200CommandUtils.changeA2B_B2A(false,App.getInstance().mDevice);
            }
        }
    }

    /**
     * 设置AB点页面参数
     */
    public void setParameters(DL200ABBean dl200ABBean) {
        // The incoming bean replaces the view model's bean, so later reads in this fragment and in
        // the observers see the device values.
        viewModel.abBean = dl200ABBean;
        // Raised before the programmatic setProgress; for example, speed 5 moves the bar to
        // progress 4.
        isSetProgress = true;
        binding.speedSeekBar.setProgress(dl200ABBean.getRunSpeed() - 1);
        if (viewModel.abBean.getRunMode() == 0) {
            binding.runModeText.setText(R.string.circulate_mode);
        } else {
            binding.runModeText.setText(R.string.mutual_mode);
        }
        if (viewModel.abBean.getRunLoop() == 0) {
            binding.runLoopText.setText(R.string.disable);
        } else {
            binding.runLoopText.setText(R.string.enable);
            // The pause field and cycleTimeVisible are only updated when loop is enabled and the
            // pause time is not -1; a loop value of 0 leaves both as they were.
            if (dl200ABBean.getPauseTime() != -1){
                viewModel.cycleTimeVisible.set(true);
                binding.pauseTimeEdit.setText(dl200ABBean.getPauseTime()+"");
            }
        }
        // Deriving start/end from the direction makes the pair complete, so a later
        // setABSetSuc(true) can enable Start without any point presses.
        if (viewModel.abBean.getRunDirection() == 0) { // 运行方向 0：A->B 其他：B->A
            binding.abToBButton.setActivated(true);
            binding.baToAButton.setActivated(false);
            startPoint = "A";
            endPoint = "B";
        } else {
            binding.abToBButton.setActivated(false);
            binding.baToAButton.setActivated(true);
            startPoint = "B";
            endPoint = "A";
        }
        // When stopped, restoreView also clears the start/end just derived above, and a point
        // reset is sent. When running, both point buttons show as set and Start stays selected so
        // the running layout stays consistent.
        if (viewModel.abBean.getRunState() == 0) { // 0x00: 停止
            Log.e(TAG, "setParameters: *************");
            binding.gifView.setVisibility(View.INVISIBLE);
            binding.runningLayout.setVisibility(View.GONE);
            binding.idleLayout.setVisibility(View.VISIBLE);
            binding.runningHintLayout.setVisibility(View.GONE);
            restoreView();
            DL200CommandUtils.changeABPointReset(App.getInstance().mDevice);
        } else { // 运行中
            binding.pauseTimeEdit.setEnabled(false);
            binding.pointAButton.setActivated(true);
            binding.pointBButton.setActivated(true);
            binding.idleLayout.setVisibility(View.GONE);
            binding.runningLayout.setVisibility(View.VISIBLE);
            binding.runningHintLayout.setVisibility(View.VISIBLE);
            binding.startButton.setSelected(true);
        }
        // Runs after every parameter update; the cached flag limits how often the dialog appears.
        showFirstABDialog();
    }

    /**
     * 第一次显示AB介绍弹窗
     */
    public void showFirstABDialog(){
        // The dialog shows only when the cached flag is true, with false as the default. The flag
        // is then stored as false, so each true value yields one display.
        boolean showFirstABDialog = KeyValueCache.getInstance("dl200").getBoolean("SHOW_DIALOG_AB_FIRST_IN", false);
        if (showFirstABDialog) {
            ABFirstInDialog abFirstInDialog = new ABFirstInDialog();
            abFirstInDialog.show(getParentFragmentManager(), ABFirstInDialog.class.getSimpleName());
            KeyValueCache.getInstance("dl200").put("SHOW_DIALOG_AB_FIRST_IN", false);
        }
    }
}
