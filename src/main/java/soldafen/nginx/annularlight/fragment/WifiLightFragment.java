/*
 * Controls one light's brightness and colour temperature through two sliders, sends each change
 * over BLE to every device in viewModel.devices, and saves favourites as UserLightEffect rows.
 * initData seeds the sliders from the mGL_Light entry that matches App.getInstance().mDevice. It
 * reads the local DBFlow table when the user password is empty and the in-memory entry otherwise.
 * It then installs the slider listeners and schedules a simulated switch tap at 300 ms and a value
 * push at 600 ms. initViewObservable keeps the switch, custom and default buttons in step with the
 * view model's events; default applies the fixed values 50 and 55.
 */
package soldafen.nginx.annularlight.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.material.snackbar.Snackbar;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.tuya.sdk.log.R;
import com.youth.banner.WeakHandler;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.NewrBleDevice;
import soldafen.nginx.annularlight.viewmodel.WifiLightViewModel;

import com.blankj.utilcode.util.ToastUtils;
import unnamed.ConfirmDialog;
import unnamed.SnackbarUtils;
import unnamed.WifiLightBinding;
import unnamed.BleDeviceControl;
import unnamed.DatabaseDevice;
import unnamed.DatabaseDevice_Table;
import unnamed.UserLightEffect;

public class WifiLightFragment extends QhBaseFragment<WifiLightBinding, WifiLightViewModel> {

    /**
     * 重命名弹框
     */
    private void showRenameDialog(String defaultName, UserLightEffect record) {
        // Non-empty text renames the record and closes the dialog. Empty text shows a toast and
        // leaves the dialog open for another try.
        ConfirmDialog mConfirmDialog = new ConfirmDialog(getActivity());
        mConfirmDialog.setMessage(defaultName);
        mConfirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mConfirmDialog.setYesOnclickListener(2131755666, text -> {
            if (text.length() > 0) {
                record.setCollectName(text);
                // The record was already saved in collectEvent and reaches this dialog through the
                // snackbar action, so this updates that row rather than adding one.
                record.update();
                mConfirmDialog.dismiss();
            } else {
                ToastUtils.showShort(2131755456);
            }
        });
        mConfirmDialog.setNoOnclickListener(R.string.cancel, () -> mConfirmDialog.dismiss());
        mConfirmDialog.show();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493047;
    }

    @Override
    public int initVariableId() {
        return 19;
    }

    @Override
    public void initParam() {
        // Exceptions from the window setup are printed and ignored. The version check guards
        // setStatusBarColor, which needs API 21.
        try {
            //布局内容适应设置
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getActivity().getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.black, null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initData() {
        // The delayed performClick below triggers this listener, so it must be set before those
        // runnables fire.
        binding.btnSwitch.setOnClickListener(view -> viewModel.Bn_Switch());
        for (NewrBleDevice mNewrBleDevice : App.getInstance().user.mGL_Light) {
            // Only the first entry whose device code equals the current device's MAC is used; the
            // break at the end stops the scan. If no entry matches, brightness and cct keep their
            // current values.
            if (mNewrBleDevice.getDeviceCode().equals(App.getInstance().mDevice.getMac())) {
                binding.setDevice(mNewrBleDevice);
                // An empty password selects the locally stored settings table; any other password
                // uses the values kept on the matching list entry.
                if (App.getInstance().user.getPwd().equals("")) {
                    DatabaseDevice mLightSettingEntity = SQLite.select().from(DatabaseDevice.class).where(DatabaseDevice_Table.deviceCode.eq(App.getInstance().mDevice.getMac())).querySingle();
                    if (mLightSettingEntity == null) {
                        // Leaving the loop here keeps the default slider values; the slider
                        // listeners and the delayed switch and value setup below still run.
                        break;
                    }
                    // Each stored string is used only when it is non-null and non-empty, and it is
                    // parsed as a decimal integer. The slider and the view model receive the same
                    // parsed value.
                    if (mLightSettingEntity.getBRR() != null && !mLightSettingEntity.getBRR().equals("")) {
                        binding.seekBrightness.setCurrentValue(Integer.parseInt(mLightSettingEntity.getBRR()));
                        viewModel.brightness = Integer.parseInt(mLightSettingEntity.getBRR());
                    }
                    if (mLightSettingEntity.getCCT() != null && !mLightSettingEntity.getCCT().equals("")) {
                        binding.seekCct.setCurrentValue(Integer.parseInt(mLightSettingEntity.getCCT()));
                        viewModel.cct = Integer.parseInt(mLightSettingEntity.getCCT());
                    }
                } else {
                    // Values are skipped when null or equal to the literal text "null"; any other
                    // value is parsed as an integer.
                    if (mNewrBleDevice.getSet_BRR() != null && !mNewrBleDevice.getSet_BRR().equals("null")) {
                        binding.seekBrightness.setCurrentValue(Integer.parseInt(mNewrBleDevice.getSet_BRR()));
                        viewModel.brightness = Integer.parseInt(mNewrBleDevice.getSet_BRR());
                    }
                    if (mNewrBleDevice.getSet_CCT() != null && !mNewrBleDevice.getSet_CCT().equals("null")) {
                        binding.seekCct.setCurrentValue(Integer.parseInt(mNewrBleDevice.getSet_CCT()));
                        viewModel.cct = Integer.parseInt(mNewrBleDevice.getSet_CCT());
                    }
                }
                break;
            }
        }


        binding.seekBrightness.setOnSelectListner((progress, state) -> {
            // Repeat reports of the same value are skipped unless state is 1. With brightness 40,
            // a report of (40, 0) returns early, while (40, 1) still resends 40.
            if (viewModel.brightness == progress && state != 1) return;
            viewModel.brightness = progress;
            // Any slider change switches the mode buttons to custom: custom becomes selected and
            // unclickable, and default becomes clickable.
            binding.btnCustom.setSelected(true);
            binding.btnCustom.setEnabled(false);
            binding.btnDefault.setSelected(false);
            binding.btnDefault.setEnabled(true);
            // With a non-empty password, the new value is also stored as text on the list entry
            // that matches the first device in viewModel.devices, so that list must not be empty.
            if (!App.getInstance().user.getPwd().equals("")) {
                for (NewrBleDevice mNewrBleDevice : App.getInstance().user.mGL_Light) {
                    if (viewModel.devices.get(0).getMac().equals(mNewrBleDevice.getDeviceCode())) {
                        mNewrBleDevice.setLight(true);
                        mNewrBleDevice.setSet_BRR(progress + "");
                        break;
                    }
                }
            }
            // progress is cast to a byte, so values above 127 keep their low eight bits and become
            // negative; 200, for example, becomes -56 (0xC8). The command is written to every
            // device in viewModel.devices.
            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(0x82, 1, (byte) progress), viewModel.devices);
        });

        binding.seekCct.setOnSelectListner((progress, state) -> {
            // Mirrors the brightness listener, differing only in the field it stores (cct,
            // Set_CCT) and the code passed to setLightValue (0x83 instead of 0x82).
            if (viewModel.cct == progress && state != 1) return;
            viewModel.cct = progress;
            binding.btnCustom.setSelected(true);
            binding.btnCustom.setEnabled(false);
            binding.btnDefault.setSelected(false);
            binding.btnDefault.setEnabled(true);
            if (!App.getInstance().user.getPwd().equals("")) {
                for (NewrBleDevice mNewrBleDevice : App.getInstance().user.mGL_Light) {
                    if (viewModel.devices.get(0).getMac().equals(mNewrBleDevice.getDeviceCode())) {
                        mNewrBleDevice.setLight(true);
                        mNewrBleDevice.setSet_CCT(progress + "");
                        break;
                    }
                }
            }
            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(0x83, 1, (byte) progress), viewModel.devices);
        });


        new WeakHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // isAutoClick is set before the tap is posted, so it is already true when the
                // click listener calls Bn_Switch.
                viewModel.isAutoClick = true;
                binding.btnSwitch.post(() -> binding.btnSwitch.performClick());
            }
        }, 300);

        new WeakHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This runs after the 300 ms switch tap and reapplies the values loaded above to
                // both the view model and the sliders.
                viewModel.setValues(viewModel.brightness, viewModel.cct);
                setLight(viewModel.brightness, viewModel.cct);
            }
        }, 600);

    }

    private void setLight(int x, int y) {
        // x goes to the brightness slider and y to the colour-temperature slider.
        binding.seekBrightness.setCurrentValue(x);
        binding.seekCct.setCurrentValue(y);
    }

    @Override
    public void initViewObservable() {
        viewModel.switchEvent.observe(this, isClick -> {

            // true deselects the switch and disables and clears both mode buttons. false selects
            // the switch and re-enables both buttons but leaves their selection as it was.
            if (isClick) {
                binding.btnSwitch.setSelected(false);
                binding.btnCustom.setEnabled(false);
                binding.btnCustom.setSelected(false);
                binding.btnDefault.setEnabled(false);
                binding.btnDefault.setSelected(false);
            } else {
                binding.btnSwitch.setSelected(true);
                binding.btnCustom.setEnabled(true);
                binding.btnDefault.setEnabled(true);
            }

        });

        viewModel.customClickEvent.observe(this, isClick -> {
            // Acts only when custom is not already selected, and then pushes the current
            // viewModel.brightness and viewModel.cct to the view model and the sliders.
            if (!binding.btnCustom.isSelected()) {
                binding.btnDefault.setSelected(false);
                binding.btnDefault.setEnabled(true);
                binding.btnCustom.setSelected(true);
                binding.btnCustom.setEnabled(false);
                viewModel.setValues(viewModel.brightness, viewModel.cct);
                setLight(viewModel.brightness, viewModel.cct);
            }
        });

        viewModel.defaultClickEvent.observe(this, isClick -> {
            if (!binding.btnDefault.isSelected()) {
                binding.btnCustom.setSelected(false);
                binding.btnCustom.setEnabled(true);
                binding.btnDefault.setSelected(true);
                binding.btnDefault.setEnabled(false);
                // Default mode applies brightness 50 and cct 55 to the view model and the sliders.
                viewModel.setValues(50, 55);
                setLight(50, 55);
            }
        });

        viewModel.tipEvent.observe(this, isClick -> {
            // No button callbacks are attached, so the dialog only shows the message; btnTip's
            // selected state follows the event value.
            if (isClick) {
                binding.btnTip.setSelected(true);
                new MaterialDialog.Builder(getActivity())
                        .content(getResources().getString(2131755427))
                        .theme(Theme.DARK)
                        .positiveText(2131755666)
                        .positiveColor(Color.parseColor("#31B6FC"))
                        .negativeText(R.string.cancel)
                        .negativeColor(Color.parseColor("#31B6FC"))
                        .show();
            } else {
                binding.btnTip.setSelected(false);
            }
        });

        viewModel.collectEvent.observe(this, isClick -> {
            // The favourite takes its name from the current label and includes the user's email
            // and the joined device list. It is saved before the rename offer appears.
            UserLightEffect record = new UserLightEffect();
            record.setCollectName(binding.tvName.getText().toString());
            record.setUserEmail(App.getInstance().user.getEmail());
            StringBuilder mMac = new StringBuilder();
            StringBuilder mName = new StringBuilder();
            for (BleDevice mDevice : viewModel.devices) {
                mMac.append(mDevice.getMac());
                mMac.append(",");
                mName.append(mDevice.getName());
                mName.append(",");
            }
            //删除最后一个字符","
            mMac.delete(mMac.length() - 1, mMac.length());
            // The same trim is applied to names. Both trims expect at least one device: MACs A and
            // B join to "A,B," and become "A,B".
            mName.delete(mName.length() - 1, mName.length());
            record.setDevicesMac(mMac.toString());
            record.setDevicesName(mName.toString());
            record.setGroupType("y,0");
            record.setType(4);
            // Brightness comes first, then cct, joined by a comma; 50 and 55, for example, give
            // "50,55".
            record.setColorCct(viewModel.brightness + "," + viewModel.cct);
            record.save();
            // The rename action passes this saved record to showRenameDialog, so renaming updates
            // it in place.
            Snackbar snackbar = Snackbar.make(binding.getRoot(), getString(2131755104), Snackbar.LENGTH_SHORT)
                    .setAction(getString(R.string.rename), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showRenameDialog(binding.tvName.getText().toString(), record);
                        }
                    });
            SnackbarUtils.setSnackbarAttrColor(snackbar, getResources().getColor(2131099979, null), getResources().getColor(R.color.colorAccent, null));
            snackbar.show();
            SnackbarUtils.SnackbarAddView(snackbar, 2131493189, 0);
            SnackbarUtils.SnackbarAddView(snackbar, 2131493190, 2);
        });
    }


}
