/*
 * Drives a light control screen whose state lives in LedContrlViewModel. initData seeds INT_NUM
 * and CCT_NUM values either from the stored device whose MAC matches App's current device, or from
 * fragment arguments (favourite data and a group position). It then schedules a power click and a
 * slider refresh. The two seek bars send BLE frames through seekBarSendData, which keeps two value
 * pairs, r/s and t/u, and picks one by viewModel.x. LiveData observers handle power state, slot
 * switching, the favourites popup and applying a saved effect, and collectEffect stores the active
 * pair as an EffectRecord that can then be renamed.
 */
package soldafen.nginx.annularlight.fragment;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.snackbar.Snackbar;
import com.tuya.sdk.log.R;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.viewmodel.LedContrlViewModel;

import unnamed.ActivityStackManager;
import unnamed.BleDeviceControl;
import unnamed.CctJsonUtil;
import unnamed.ConfirmDialog;
import unnamed.DeviceManager;
import unnamed.DeviceTypeUtils;
import unnamed.EffectRecord;
import unnamed.LedContrlFragmentBinding;
import unnamed.LedDeviceBean;
import unnamed.SnackbarUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 灯控制碎片
 */
public class LedContrlFragment extends QhBaseFragment<LedContrlFragmentBinding, LedContrlViewModel> {

    private static final String TAG = "LedContrlFragment";

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493005;
    }

    @Override
    public int initVariableId() {
        return 19;
    }

    /**
     * On API 21 and later, this paints the host activity's status bar black; any exception is
     * printed and ignored so that setup still continues.
     */
    @Override
    public void initParam() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getActivity().getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.black, null));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    @Override
    public void initData() {
        // Must run during setup: it makes the root focusable and takes focus, so that the key
        // listener receives the back key.
        setBackKeyPressListener();
        // P starts with range 0..24 at midpoint 12; the GL1 branch below widens it to 41 before
        // any stored value is applied.
        binding.P.setMax(24);
        binding.P.setProgress(12);
        binding.K.setSelected(true);
        // Without arguments, values come from the stored device list; with arguments, they come
        // from the bundle keys title, devCode, favortieData, GL1 and pos.
        if (getArguments() == null) {
            List<LedDeviceBean> groupDeviceList = new ArrayList<>();
            // This first loop only picks the candidate list: the device whose MAC matches the
            // current one decides by its classify result (1 or 2) which list is used. Any other
            // result, or no match, leaves the list empty, and then nothing is loaded below.
            for (LedDeviceBean ledDeviceBean : DeviceManager.getAllDevice()) {
                LogUtils.e("界面设备：\n" + ledDeviceBean.toString(), App.getInstance().mDevice.getMac(), ledDeviceBean.getDeviceType());
                if (ledDeviceBean.getDeviceMac().equals(App.getInstance().mDevice.getMac())) {
                    groupDeviceList.clear();
                    if (DeviceTypeUtils.getDeviceClassify(ledDeviceBean.getDeviceType()) == 1) {
                        groupDeviceList.addAll(DeviceManager.getAllRingDeviceWithoutRGB18());
                    } else if (DeviceTypeUtils.getDeviceClassify(ledDeviceBean.getDeviceType()) == 2) {
                        groupDeviceList.addAll(DeviceManager.getAllLEDDeviceWithoutGL());
                    }
                    break;
                }
            }

            // This second pass finds the same MAC inside the chosen list to read its name, CCT
            // entries and power flag; breaking on the first match means a later duplicate MAC is
            // ignored.
            for (LedDeviceBean ledDeviceBean : groupDeviceList) {
                if (ledDeviceBean.getDeviceMac().equals(App.getInstance().mDevice.getMac())) {
                    if (!viewModel.z) {
                        // Skipped when viewModel.z is already true; ModifiedName takes priority
                        // over the nickname when it is non-null.
                        binding.N.setText(ledDeviceBean.getModifiedName() == null ? ledDeviceBean.getDeviceNickName() : ledDeviceBean.getModifiedName());
                    }
                    if (ledDeviceBean.getCct1() != null && ledDeviceBean.getCct1().length() > 0) { //色温1有效
                        CctDataBean cct1 = CctJsonUtil.getCctDataJsonToBean(ledDeviceBean.getCct1());
                        viewModel.m.set(String.valueOf(cct1.getINT_NUM()));
                        binding.Q.setProgress(cct1.getINT_NUM());
                        viewModel.r = cct1.getINT_NUM();
                        // The label shows CCT_NUM times 100 while the bar holds the raw step; e.g.
                        // a stored 32 shows "3200" and sets P to 32.
                        viewModel.n.set(cct1.getCCT_NUM() * 100 + "");
                        binding.P.setProgress(cct1.getCCT_NUM());
                        viewModel.s = cct1.getCCT_NUM();
                    }
                    if (ledDeviceBean.getCct2() != null && ledDeviceBean.getCct2().length() > 0) { //色温2有效
                        CctDataBean cct2 = CctJsonUtil.getCctDataJsonToBean(ledDeviceBean.getCct2());
                        viewModel.t = cct2.getINT_NUM();
                        viewModel.u = cct2.getCCT_NUM();
                    }
                    viewModel.o = ledDeviceBean.isSwitchPower();
                    if (viewModel.o) {
                        binding.E.setSelected(true);
                    } else {
                        binding.E.setSelected(false);
                    }
                    break;
                }
            }
            LogUtils.e("ViewModel:" + viewModel.s + ", " + viewModel.r);
        } else {
            // This bean is local and only carries the title to the label; it is not saved.
            LedDeviceBean od = new LedDeviceBean();
            od.setDeviceNickName(getArguments().getString("title"));
            binding.N.setText(od.getDeviceNickName());
            viewModel.z = true;
            viewModel.A = getArguments().getString("devCode");
            if (getArguments().getString("favortieData") != null) { //如果存在颜色源数据
                // favortieData is split on commas with INT_NUM first and CCT_NUM second; a missing
                // second element or non-numeric text throws here.
                String[] data = getArguments().getString("favortieData").split(",");
                // For GL1 the bar range becomes 0..41 and 29 is subtracted, e.g. a stored 56
                // becomes step 27; other devices use the value unchanged.
                if (getArguments().getBoolean("GL1")) { // GL1 型号
                    binding.P.setMax(41); //色温最大值
                    viewModel.s = Integer.parseInt(data[1]) - 29;
                } else {
                    viewModel.s = Integer.parseInt(data[1]); //色温
                }
                viewModel.r = Integer.parseInt(data[0]); //亮度
            }
            // A pos of -1 means no group. Any other value indexes App's group_Data, and
            // getCurrentGroup walks back to that group's head entry, whose CCT data and light flag
            // then seed the view model.
            if (getArguments().getInt("pos", -1) != -1) { //组就进入
                viewModel.v = getArguments().getInt("pos", -1);
                viewModel.w = getCurrentGroup(viewModel.v);
                if (App.getInstance().group_Data.get(viewModel.w).getCct1() != null) { //如果组子设备数据存在，进行初始化
                    CctDataBean cctdata = CctJsonUtil.getCctDataJsonToBean(App.getInstance().group_Data.get(viewModel.w).getCct1());
                    int local_c_int = cctdata.getCCT_NUM(); //色温
                    viewModel.n.set(String.valueOf(local_c_int * 100));
                    binding.P.setProgress(local_c_int);
                    viewModel.s = local_c_int;

                    int local_i_int = cctdata.getINT_NUM();   //亮度
                    viewModel.m.set(String.valueOf(local_i_int));
                    binding.Q.setProgress(local_i_int);
                    viewModel.r = local_i_int;
                }
                if (App.getInstance().group_Data.get(viewModel.w).getCct2() != null) {
                    CctDataBean cctdata2 = CctJsonUtil.getCctDataJsonToBean(App.getInstance().group_Data.get(viewModel.w).getCct2());
                    viewModel.u = cctdata2.getCCT_NUM(); //色温
                    viewModel.t = cctdata2.getINT_NUM();   //亮度
                }
                viewModel.o = App.getInstance().group_Data.get(viewModel.w).isLight();

            }
        }
        // Runs only after every field above is set, so viewModel.initData sees the loaded values;
        // E is then reselected from o.
        viewModel.initData();
        binding.E.setSelected(viewModel.o);

        // Both tasks share the view model's Handler q. At 200 ms, p is set and E is clicked. At
        // 400 ms, the title is captured and the bars are refreshed, so the refresh lands after the
        // click.
        viewModel.q.postDelayed(() -> {
            viewModel.p = true; // 自动发送一次默认值
            binding.E.post(() -> binding.E.performClick());
        }, 200);

        viewModel.q.postDelayed(() -> {
            // y is read only after either branch has set the title, and collectEffect later uses
            // it as the favourite's name.
            viewModel.y = binding.N.getText().toString(); //初始化收藏
            viewModel.setValues(viewModel.r, viewModel.s);
            setProgress(viewModel.r, viewModel.s);
        }, 400);

        /**
         * 监听亮度进度条
         */
        binding.Q.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags send data here; the setProgress calls made by initData and
                // setProgress do not trigger writes.
                if (fromUser) {
                    seekBarSendData(0, progress, 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // After 120 ms the final position is sent with touchUp 1, which bypasses the
                // unchanged-value check in seekBarSendData, so the released value is always
                // written.
                viewModel.q.postDelayed(() -> {
                    seekBarSendData(0, seekBar.getProgress(), 1);
                }, 120);
            }
        });

        /**
         * 监听色温进度条
         */
        binding.P.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    seekBarSendData(1, progress, 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                viewModel.q.postDelayed(() -> {
                    seekBarSendData(1, seekBar.getProgress(), 1);
                }, 120);
            }
        });
    }

    @Override
    public void initViewObservable() {
        // A true status deselects E and disables and deselects both K and L. A false status
        // selects E and re-enables K and L but does not restore which of them was selected.
        viewModel.B.observe(this, lightStatus -> {
            if (lightStatus) {
                binding.E.setSelected(false);
                binding.K.setEnabled(false);
                binding.K.setSelected(false);
                binding.L.setEnabled(false);
                binding.L.setSelected(false);
            } else {
                binding.E.setSelected(true);
                binding.K.setEnabled(true);
                binding.L.setEnabled(true);
            }
        });
        // C and D change the active slot only when it is not already selected, then push that
        // slot's stored pair to the view model and the bars.
        viewModel.C.observe(this, unused -> {
            if (!binding.K.isSelected()) {
                viewModel.x = false; // 切换cct1
                binding.L.setSelected(false);
                binding.K.setSelected(true);
                viewModel.setValues(viewModel.r, viewModel.s);
                setProgress(viewModel.r, viewModel.s);
            }
        });

        viewModel.D.observe(this, unused -> {

            if (!binding.L.isSelected()) {
                viewModel.x = true; // 切换cct2
                binding.K.setSelected(false);
                binding.L.setSelected(true);
                // When t is 0 the slot still switches, but the view model and bars keep their
                // current values.
                if (viewModel.t == 0) {
                    return;
                }
                viewModel.setValues(viewModel.t, viewModel.u);
                setProgress(viewModel.t, viewModel.u);
            }
        });

        viewModel.E.observe(this, unused -> {
            showFavoritePopMenu();
        });
        // Only effect types 2 and 4 are applied. The stored CCT goes into whichever pair x
        // selects, and nothing is written to the device here.
        viewModel.G.observe(this, effectRecord -> {
            if (effectRecord.getType() == 2 || effectRecord.getType() == 4) {
                CctDataBean cct = CctJsonUtil.getCctDataJsonToBean(effectRecord.getColorCct());
                if (!viewModel.x) {
                    viewModel.s = cct.getCCT_NUM();
                    viewModel.r = cct.getINT_NUM(); //cct1调整
                } else {
                    viewModel.u = cct.getCCT_NUM();
                    viewModel.t = cct.getINT_NUM(); //cct2调整
                }
                setProgress(cct.getINT_NUM(), cct.getCCT_NUM()); //设置进度条
                viewModel.o = true; //强制点亮
            }
        });
    }

    /**
     * Updates only the bars and labels; since the listeners ignore non-user changes, this sends
     * nothing to the device.
     */
    private void setProgress(int INT_NUM, int CCT_NUM) {
        binding.Q.setProgress(INT_NUM);
        binding.P.setProgress(CCT_NUM);
        viewModel.m.set(INT_NUM + "");
        viewModel.n.set(CCT_NUM * 100 + "");
    }

    /**
     * 改变进度条
     * 4类-分别两个调色温1和调色温2
     *
     * @param flag     类型
     * @param progress 进度
     * @param touchUp  是否触摸停止了
     */
    private void seekBarSendData(int flag, int progress, int touchUp) {
        // Any slider change marks the light as on before the value is checked.
        viewModel.o = true;
        // flag 0 edits the INT_NUM value with command 130, and flag 1 edits the CCT_NUM value with
        // command 131; x chooses whether r/s or t/u is updated.
        if (flag == 0) { //亮度
            if (!viewModel.x) {
                // A drag that repeats the stored value returns early, but a release sends it
                // anyway; e.g. with r at 40, a drag report of 40 sends nothing, while a release at
                // 40 writes it.
                if (viewModel.r == progress && touchUp == 0) return;
                viewModel.r = progress;
            } else {
                if (viewModel.t == progress && touchUp == 0) return;
                viewModel.t = progress;
            }
            viewModel.m.set(progress + "");
            // The byte cast keeps only the low 8 bits of progress; the frame is then written with
            // viewModel.l as the device list.
            byte[] dataQ = BleDeviceControl.getInstance().setLightValue(130, 1, (byte) progress);
            BleDeviceControl.getInstance().write(dataQ, viewModel.l);
        } else { // 色温
            if (!viewModel.x) {
                if (viewModel.s == progress && touchUp == 0) return;
                viewModel.s = progress;
            } else {
                if (viewModel.u == progress && touchUp == 0) return;
                viewModel.u = progress;
            }
            viewModel.n.set((100 * progress) + "");
            byte[] dataP = BleDeviceControl.getInstance().setLightValue(131, 1, (byte) progress);
            BleDeviceControl.getInstance().write(dataP, viewModel.l);
        }
    }

    /**
     * 从 flag 向前查找所在组的组头位置，找不到返回 0
     */
    private int getCurrentGroup(int flag) {
        // Scans from flag down to index 1 for an isHead entry, so index 0 is never checked; e.g.
        // with heads at 0 and 3, flag 5 gives 3 and flag 2 gives 0.
        int pos = 0;
        for (int i = flag; i > 0; i--) {
            if (App.getInstance().group_Data.get(i).isHead()) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    private void setBackKeyPressListener() {
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        // On back-key release, this calls onBackPressed on each activity from the top of the
        // stack, popping it, until one remains. It returns false so normal back handling still
        // runs.
        binding.getRoot().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                for (int i = ActivityStackManager.getActivityStack().size(); i > 1; i--) {
                    Activity activity = ActivityStackManager.getActivityStack().get(i - 1);
                    activity.onBackPressed();
                    ActivityStackManager.getActivityStack().pop();
                }
            }
            return false;
        });
    }

    private void showFavoritePopMenu() {
        View mFavoriteView = LayoutInflater.from(getActivity()).inflate(2131493171, null, false);
        // Measuring with UNSPECIFIED specs makes getMeasuredHeight available before showing, so
        // the popup can be placed directly above V.
        mFavoriteView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        PopupWindow popupWindow = new PopupWindow(mFavoriteView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mFavoriteView.findViewById(2131297252).setOnClickListener(v -> {
            collectEffect();
            popupWindow.dismiss();
        });

        mFavoriteView.findViewById(2131297253).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isAdjust", true);
            startContainerActivity(FavoriteFragment.class.getCanonicalName(), bundle);
            popupWindow.dismiss();
        });
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        int[] location = new int[2];
        binding.V.getLocationOnScreen(location);
        popupWindow.showAtLocation(binding.V, Gravity.NO_GRAVITY, location[0], location[1] - mFavoriteView.getMeasuredHeight());

    }

    private void collectEffect() {
        EffectRecord effectRecord = new EffectRecord();
        effectRecord.setCollectName(viewModel.y);
        effectRecord.setUserEmail(App.getInstance().user.getEmail());
        StringBuilder bleMacs = new StringBuilder();
        StringBuilder deviceNames = new StringBuilder();
        // Builds comma-joined MAC and name lists in the same device order, then trims the trailing
        // comma; e.g. two devices give "A,B".
        for (BleDevice ledBleDevice : viewModel.l) {
            bleMacs.append(ledBleDevice.getMac()).append(",");
            deviceNames.append(ledBleDevice.getName()).append(",");
        }
        bleMacs.delete(bleMacs.length() - 1, bleMacs.length());
        deviceNames.delete(deviceNames.length() - 1, deviceNames.length());
        effectRecord.setDevicesMac(bleMacs.toString());
        effectRecord.setDevicesName(deviceNames.toString());
        effectRecord.setGroupType("y,0");
        effectRecord.setType(2);
        // Stores the pair that x selects, so saving while the second slot is active records t and
        // u.
        if (viewModel.x) {
            effectRecord.setColorCct(CctJsonUtil.getCctBeanToJson(new CctDataBean(viewModel.t, viewModel.u)));
        } else {
            effectRecord.setColorCct(CctJsonUtil.getCctBeanToJson(new CctDataBean(viewModel.r, viewModel.s)));
        }
        //保存
        effectRecord.save();
        // The snackbar action opens the rename dialog for the record just saved, starting from the
        // name held in y.
        Snackbar snackbar = Snackbar.make(binding.getRoot(), getString(2131755104), Snackbar.LENGTH_SHORT).setAction(getString(R.string.rename), v -> {
            showRenameDialog(viewModel.y, effectRecord);
        });
        SnackbarUtils.setSnackbarAttrColor(snackbar, getResources().getColor(2131099979, null), getResources().getColor(R.color.colorAccent, null));
        snackbar.show();
        SnackbarUtils.SnackbarAddView(snackbar, 2131493189, 0);
        SnackbarUtils.SnackbarAddView(snackbar, 2131493190, 2);
    }

    /**
     * 重命名收藏的对话框
     *
     * @param name         当前名称
     * @param effectRecord 收藏记录
     */
    private void showRenameDialog(String name, EffectRecord effectRecord) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setMessage(name);
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // An empty name keeps the dialog open and shows a toast; a non-empty name updates the
        // saved record and closes the dialog.
        confirmDialog.setYesOnclickListener(2131755666, effectName -> {
            if (effectName.length() > 0) {
                effectRecord.setCollectName(effectName);
                effectRecord.update();
                confirmDialog.dismiss();
            } else {
                ToastUtils.showShort(2131755456);
            }
        });
        confirmDialog.setNoOnclickListener(R.string.cancel, confirmDialog::dismiss);
        confirmDialog.show();
    }
}
