/*
 * Shows a full-screen dialog summarizing one saved timelapse parameter set, with delete, invoke,
 * rename and close buttons. The caller sets the parameters and listeners before the view is
 * created. onCreateView inflates the binding, fills the text fields from the parameters once and
 * wires the buttons. onStart then resizes the window and applies a translucent dark background.
 * Each action button calls its listener if one is set, logs, and dismisses the dialog.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;
import java.util.Locale;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.TimelapseParam;

/**
 * 时间流逝信息窗口
 */
public class TimelapseInfoDialog extends DialogFragment {
    /**
     * Must be set through setTimelapseParam before onCreateView runs; while null, every text field
     * keeps its layout default.
     */
    private TimelapseParam timelapseParam;
    private DialogEr1TimelapseFavoritesBinding binding;
    private DeleteCallback deleteListener;
    private InvokeListener invokeListener;
    private RenameListener renameListener;
    /**
     * Created on the first onStart and reused on later starts.
     */
    private Drawable dimBackground;

    /**
     * 将秒数转换为 时:分:秒 格式
     */
    private String changeToStringTime(int frequency) {
        // For 3725 seconds: min is 62, hrs is 1 and s is 5, and the minutes shown are 62 - 60 = 2,
        // giving 01:02:05. Hours are not wrapped at 24, so 90000 seconds gives 25:00:00.
        int min = frequency / 60;
        int hrs = min / 60;
        int days = hrs / 24;
        int s = frequency % 60;
        return String.format("%s:%s:%s",intTimeToWheelTime(hrs),intTimeToWheelTime(min - hrs * 60),intTimeToWheelTime(s));
    }

    /**
     * 填充界面
     */
    private void fillTheInterface() {
        Window window = getDialog().getWindow();
        // Zero turns off the system dimming; the dark background drawable set below supplies the
        // shade instead.
        window.setDimAmount(0);
        window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        if (dimBackground == null)
            dimBackground = new ColorDrawable(0xcc303030);
        window.setBackgroundDrawable(dimBackground);
    }

    private void initEvent() {
        binding.deleteButton.setOnClickListener(v -> {
            if (deleteListener != null)
                deleteListener.onDelete();
            LogUtils.e("删除");
            dismiss();
        });
        binding.invokeButton.setOnClickListener(v -> {
            if (invokeListener != null)
                invokeListener.onInvoke();
            LogUtils.e("调用");
            dismiss();
        });
        binding.renameButton.setOnClickListener(v -> {
            if (renameListener != null)
                renameListener.onRename();
            LogUtils.e("重命名");
            dismiss();
        });
        binding.closeButton.setOnClickListener(v -> dismiss());
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        if (timelapseParam != null) {
            binding.nameText.setText(timelapseParam.getName());
            binding.createTimeText.setText(TimeUtils.date2String(new Date(timelapseParam.getCreateTimestamp())));
            // Direction reads B-A or A-B, followed by one of two string resources chosen by
            // isAutoAB.
            binding.modeText.setText((timelapseParam.isBtoA() ? "B-A" : "A-B") + "/" +
                    getString(timelapseParam.isAutoAB() ? R.string.opposite_center : R.string.grandma_straight));

            // Chinese system languages get full-width parentheses around the fps suffix, e.g.
            // 00:00:10（25fps）; other languages get 00:00:10(25fps).
            boolean chinese = LanguageUtils.getSystemLanguage().getLanguage().equals(Locale.CHINESE.getLanguage());
            binding.durationText.setText(changeToStringTime(timelapseParam.getTimeLength()) +
                    (chinese ? "（" : "(") + timelapseParam.getFps() + "fps" + (chinese ? "）" : ")"));
            binding.shutterSpeedText.setText(changeToStringTime(timelapseParam.getShutterSpeed()));
            binding.intervalText.setText(changeToStringTime(timelapseParam.getSingleFrameTime()));
            // Clip length in seconds times fps, e.g. 10 s at 25 fps gives 250 frames.
            int frameNum = timelapseParam.getTimeLength() * timelapseParam.getFps();
            binding.frameCountText.setText(String.valueOf(frameNum));
            // One shutter duration plus an interval for each remaining frame: shutter 2, interval
            // 3 and 250 frames give 2 + 249 * 3 = 749 seconds, shown as 00:12:29.
            binding.totalTimeText.setText(changeToStringTime(
                    timelapseParam.getShutterSpeed() + ((frameNum - 1) * timelapseParam.getSingleFrameTime())));
        }
    }

    private String intTimeToWheelTime(int intTime) {
        // Zero-pads values below 10, so 7 becomes 07 while 125 stays 125.
        return intTime < 10 ? ("0" + intTime) : String.valueOf(intTime);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before the content is set, so this runs ahead of
        // inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Inflated without attaching; DialogFragment installs the returned root as the dialog's
        // content.
        binding = DialogEr1TimelapseFavoritesBinding.inflate(inflater, container, false);
        initView();
        initEvent();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the window size and background are reapplied each time the
        // dialog becomes visible.
        fillTheInterface();
    }

    /**
     * 注册回调
     */
    public void setOnDeleteListener(DeleteCallback deleteListener) {
        // Listeners may stay null; each click handler checks before calling its listener.
        this.deleteListener = deleteListener;
    }

    public void setOnInvokeListener(InvokeListener invokeListener) {
        this.invokeListener = invokeListener;
    }

    public void setOnRenameListener(RenameListener renameListener) {
        this.renameListener = renameListener;
    }

    /**
     * 填充参数
     */
    public void setTimelapseParam(TimelapseParam param) {
        // Only takes effect if called before onCreateView, since initView reads the parameters
        // once there.
        timelapseParam = param;
    }
}
