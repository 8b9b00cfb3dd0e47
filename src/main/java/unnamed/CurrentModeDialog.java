/*
 * Full-screen, non-cancelable dialog that guides the connected device through setting two end
 * points, A then B, by sending reset, turn and confirm commands through AnnularLightCommandUtil
 * whenever App holds a device. The field mode moves from 0 to 1 to 2 only when
 * setCurrentStatus(true) is called, and each step changes the labels; show() sets it back to 0.
 * The left and right icons are mutually exclusive toggles whose activated state is sent as a turn
 * command 50 ms later on a main-thread handler. Saving works only in mode 2; cancelling clears the
 * toggles, notifies the listener and dismisses.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.LogUtils;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;

/**
 * 设置A/B点的时再次进行两点定端操作的弹窗
 */
public class CurrentModeDialog extends DialogFragment {
    private OnCancelListener onCancelListener;
    private OnSaveListener onSaveListener;
    /**
     * Set in onCreateView; setCurrentStatus, setCurrentEdge and cancel all touch it, so they work
     * only once the view exists.
     */
    private ToolbarBinding binding;
    private Drawable backgroundDrawable;

    private int mode = 0;//0,1分别代表设A,设B阶段.
    /**
     * Main-thread handler that delays each turn command by 50 ms after a toggle changes.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single reused instance, so showPointBSettingFailDialog can tell whether it is already on
     * screen.
     */
    private final PointBSettingFailDialog pointBSettingFailDialog = new PointBSettingFailDialog();

    /**
     * 设置模式0->设置模式1.
     */
    private void changeUiToModeB() {
        // Shows actionText for the B step; changeUiToModeComplete hides it again.
        binding.labelOne.setText(R.string.current_set_to_b);
        binding.actionText.setVisibility(View.VISIBLE);
    }


    /**
     * 设置模式1->完成了两点设置.
     */
    private void changeUiToModeComplete() {
        binding.labelOne.setText(R.string.current_set_to_end);
        // The footer's own click handler also ignores taps until mode is 2.
        binding.footerText.setEnabled(true);
        binding.actionText.setVisibility(View.INVISIBLE);
        // Once both points are set, the direction icons are removed, so the user can no longer
        // start a turn.
        binding.leftIcon.setVisibility(View.GONE);
        binding.rightIcon.setVisibility(View.GONE);
    }

    private void fillTheInterface() {
        // Called only from onStart, when the dialog and its window exist.
        Window window = getDialog().getWindow();
        // System dimming is turned off; the semi-transparent background below supplies the shade
        // instead.
        window.setDimAmount(0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Created once and kept, so each onStart reuses the same drawable.
        if (backgroundDrawable == null) {
            //80%不透明的深灰色遮罩.
            backgroundDrawable = new ColorDrawable(0xcc303030);
        }
        window.setBackgroundDrawable(backgroundDrawable);
    }


    /**
     * True only while the cancel handler runs, so the icon clicks it triggers change only the
     * activated flags.
     */
    private boolean isCancelling = false;

    //正在取消时,不再发送左右转命令.
    @SuppressLint("ClickableViewAccessibility")
    private void initEvent() {
        binding.labelThree.setOnClickListener(v -> {
            isCancelling = true;
            // performClick on an active icon toggles it off through its own listener. With
            // isCancelling set, that listener skips both the direct and the delayed turn command.
            if (binding.leftIcon.isActivated()) {
                binding.leftIcon.performClick();
            }
            if (binding.rightIcon.isActivated()) {
                binding.rightIcon.performClick();
            }
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            }
            dismiss();
            // Cleared after dismiss, so a later run of this instance sends turn commands again.
            isCancelling = false;
        });

        binding.footerText.setOnClickListener(v -> {
            // In modes 0 and 1 the tap does nothing; saving needs both points.
            if (mode == 2) {
                if (onSaveListener != null) {
                    onSaveListener.onSave();
                }
                dismiss();
            }
        });

        binding.leftIcon.setOnClickListener(v -> {
            // Activating left first turns the right toggle off and, unless cancelling, sends
            // turnRight(false). Left and right are never active together.
            if (binding.rightIcon.isActivated()) {
                binding.rightIcon.setActivated(false);
                if (!isCancelling) {
                    turnRight(false);
                }
            }
            binding.leftIcon.setActivated(!binding.leftIcon.isActivated());
            if (!isCancelling) {
                // The delayed task reads the activated state when it runs, not at tap time. Two
                // taps within 50 ms therefore both send the final state.
                handler.postDelayed(() -> turnLeft(binding.leftIcon.isActivated()), 50);
            }
        });

        binding.rightIcon.setOnClickListener(v -> {
            // Mirror of the left handler with the directions swapped.
            if (binding.leftIcon.isActivated()) {
                binding.leftIcon.setActivated(false);
                if (!isCancelling) {
                    turnLeft(false);
                }
            }
            binding.rightIcon.setActivated(!binding.rightIcon.isActivated());
            if (!isCancelling) {
                handler.postDelayed(() -> turnRight(binding.rightIcon.isActivated()), 50);
            }

        });

        binding.titleText.setOnClickListener(v -> {
            // In mode 2 the title acts as the save button.
            if (mode == 2) {
                binding.footerText.performClick();
                return;
            }
            LogUtils.e("当前模式 " + mode);
            // Mode 0 confirms with true and mode 1 with false. Mode itself is not changed here; it
            // advances only when setCurrentStatus(true) arrives.
            if (mode == 0) {
                if (App.getInstance().mDevice != null) {
                    AnnularLightCommandUtil.Companion.confirmForABSetting(true, App.getInstance().mDevice);
                }
            } else if (mode == 1) {
                if (App.getInstance().mDevice != null) {
                    AnnularLightCommandUtil.Companion.confirmForABSetting(false, App.getInstance().mDevice);
                }
            }
            // After confirming, both toggles are cleared on screen only; no turn command is sent.
            binding.leftIcon.setActivated(false);
            binding.rightIcon.setActivated(false);
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // requestFeature has to run before the window content is set, so it comes before
        // inflation.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        binding = ToolbarBinding.inflate(inflater, container, false);
        initEvent();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        fillTheInterface();
        // Back presses and outside touches no longer close the dialog; it closes through the save
        // or cancel handlers, which both call dismiss.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 50 ms after the view is ready, any earlier A/B track on the device is reset. Nothing is
        // sent if App has no device.
        new Handler().postDelayed(() -> {
            if (App.getInstance().mDevice != null) {
                AnnularLightCommandUtil.Companion.resetCustomABTrack(App.getInstance().mDevice);
            }
        }, 50);
    }

    /**
     * Whatever mStatus is, both toggles end up inactive and no turn command is sent.
     */
    public void setCurrentEdge(boolean mStatus) {
        binding.leftIcon.setActivated(false);
        binding.rightIcon.setActivated(false);
    }

    /**
     * 设置A/B模式的代表case
     *
     * @param isSave 正在保存设置还是取消设置
     */
    public void setCurrentStatus(boolean isSave) {
        // Example: from mode 0, two calls with true give mode 1 and then 2. A third call matches
        // neither branch and changes nothing.
        if (isSave) {
            if (mode == 0) {
                //模式0->模式1
                mode++;
                changeUiToModeB();
            } else if (mode == 1) {
                //模式1->完成
                mode++;
                changeUiToModeComplete();
            }
        } else {
            // A false status matters only in mode 1. In modes 0 and 2 it is ignored and mode stays
            // the same.
            if (mode == 1) {
                //模式1取消设置，没有设置成功
                showPointBSettingFailDialog();
            }
        }
    }

    /**
     * 展示B点定端失败的提醒信息.
     */
    private void showPointBSettingFailDialog() {
        // Keeps repeated failures from stacking a second copy of the message.
        if (!DialogUtils.isDialogFragmentShowing(pointBSettingFailDialog)) {
            pointBSettingFailDialog.show(getParentFragmentManager(), PointBSettingFailDialog.class.getSimpleName());
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
        // Reset after super.show, so a reused instance starts again at point A.
        mode = 0;
    }

    public void cancel() {
        //与手动点击按钮一个效果.
        binding.labelThree.performClick();
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public void setOnSaveListener(OnSaveListener onSaveListener) {
        this.onSaveListener = onSaveListener;
    }

    private void turnLeft(boolean mStatus) {
        // Commands are silently dropped when App has no device.
        if (App.getInstance().mDevice != null) {
            AnnularLightCommandUtil.Companion.turnLeftForABSetting(mStatus, App.getInstance().mDevice);
        }
    }

    private void turnRight(boolean mStatus) {
        if (App.getInstance().mDevice != null) {
            AnnularLightCommandUtil.Companion.turnRightForABSetting(mStatus, App.getInstance().mDevice);
        }
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
