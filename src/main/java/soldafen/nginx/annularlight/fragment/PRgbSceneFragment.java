/*
 * Shows a grid of lighting-scene buttons and swaps in a control page for the picked scene, wiring
 * that page to the shared EffectController. The view model's selectedScene value drives the page
 * change: scene indices rebuild the page with no preset values, while 17 and 18 reload the
 * parameter arrays kept in the A and B slots. A and B presses first copy the current mode's effect
 * into the opposite slot, then send the chosen slot's array to the selected BLE devices. The
 * favourite action saves the current effect and device list as an EffectRecord. All three
 * callbacks do nothing unless the fragment is resumed.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;
import com.tuya.sdk.log.R;

import java.util.ArrayList;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.viewmodel.PRgbSenceViewModel;

import unnamed.BleDeviceControl;
import unnamed.ConfirmDialog;
import unnamed.DeviceManager;
import unnamed.EffectController;
import unnamed.EffectRecord;
import unnamed.FragmentPRgbSceneBinding;
import unnamed.LightEffectClickListener;
import unnamed.SnackbarUtils;
import com.blankj.utilcode.util.ToastUtils;

public class PRgbSceneFragment extends LazyLoadingFragment<FragmentPRgbSceneBinding, PRgbSenceViewModel> implements LightEffectClickListener {
    private boolean isVisible;
    /**
     * A-slot parameter array; an empty array means nothing has been stored yet. Its first element
     * is read as a 1-based scene number.
     */
    private int[] effectData1;
    private int[] effectData2;
    /**
     * True after the B button was pressed last, false after A; it is handed to each newly built
     * control page.
     */
    private boolean isStateTwo;
    /**
     * Index of the scene page now shown; A, B and favourites use it as the index into
     * EffectController.effectList.
     */
    private int mCurrentMode;
    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();
    public PRgbContrlFragment mainFragment;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_p_rgb_scene;
    }

    @Override
    public int initVariableId() {
        // The binding variable id the base fragment uses to set the view model on the layout.
        return 19;
    }

    /**
     * 按场景类型切换控制视图
     */
    private void getSwitchLayout(int type, int[] lightValue) {
        // Clearing first keeps exactly one control page in the container; otherwise the old page
        // would stay stacked under the new one.
        binding.switchContainer.removeAllViews();
        View view;
        mCurrentMode = type;
        switch (type) {
            case 0:
                view = getLayoutInflater().inflate(R.layout.pager_pulse_control_w, null);
                // Each layout gets a fresh int buffer sized for its page (4 to 8 entries) and the
                // preset values, which are null when a scene button was tapped directly.
                EffectController.getInstance().setOnProgressChangeListener(view, new int[4], mCurrentMode, lightValue, isStateTwo);
                break;
            case 1:
            case 2:
            case 5:
            case 7:
                view = getLayoutInflater().inflate(R.layout.pager_pulse_control_rgb, null);
                EffectController.getInstance().setOnProgressChangeListener(view, new int[5], mCurrentMode, lightValue, isStateTwo);
                break;
            case 3:
            {
                view = getLayoutInflater().inflate(R.layout.pager_pulse_control_rgb_flashing, null);
                EffectController.getInstance().setOnProgressChangeListener(view, new int[6], mCurrentMode, lightValue, isStateTwo);
                break;
            }
            case 4:
            case 14:
            {
                view = getLayoutInflater().inflate(R.layout.pager_pulse_control_rgb_pl, null);
                EffectController.getInstance().setOnProgressChangeListener(view, new int[6], mCurrentMode, lightValue, isStateTwo);
                break;
            }

            case 8:
            case 6:
                view = getLayoutInflater().inflate(R.layout.pager_pulse_control_rgb_flashing_2, null);
                EffectController.getInstance().setOnProgressChangeListener(view, new int[6], mCurrentMode, lightValue, isStateTwo);
                break;
            case 9:
                view = getLayoutInflater().inflate(R.layout.pager_pulse_control_tv, null);
                EffectController.getInstance().setOnProgressChangeListener(view, new int[4], mCurrentMode, lightValue, isStateTwo);
                break;
            case 10:
                view = getLayoutInflater().inflate(R.layout.pager_pulse_control_rgb_sf, null);
                EffectController.getInstance().setOnProgressChangeListener(view, new int[7], mCurrentMode, lightValue, isStateTwo);
                break;
            case 11:
            {
                view = getLayoutInflater().inflate(R.layout.pager_pulse_control_rgb_sf_color, null);
                EffectController.getInstance().setOnProgressChangeListener(view, new int[7], mCurrentMode, lightValue, isStateTwo);
                break;
            }
            case 12:
            {
                view = getLayoutInflater().inflate(R.layout.pager_pulse_control_rgb_partner, null);
                EffectController.getInstance().setOnProgressChangeListener(view, new int[5], mCurrentMode, lightValue, isStateTwo);
                break;
            }
            case 13:
            {
                view = getLayoutInflater().inflate(R.layout.pager_pulse_control_rgb_glitter, null);
                EffectController.getInstance().setOnProgressChangeListener(view, new int[8], mCurrentMode, lightValue, isStateTwo);
                break;
            }
            case 15:
            {
                view = getLayoutInflater().inflate(R.layout.pager_pulse_control_rgb_party, null);
                EffectController.getInstance().setOnProgressChangeListener(view, new int[5], mCurrentMode, lightValue, isStateTwo);
                break;
            }
            case 16:
            {
                view = getLayoutInflater().inflate(R.layout.pager_pulse_control_rgb_police, null);
                EffectController.getInstance().setOnProgressChangeListener(view, new int[4], mCurrentMode, lightValue, isStateTwo);
                break;
            }
            default: {
                // Only types 0 to 16 have a page; for example a stored slot whose first element is
                // 18 gives type 17 and ends here with an exception.
                throw new IllegalStateException("Unexpected value: " + type);
            }
        }

        binding.switchContainer.addView(view);

        // Not every page layout has all four bars, so each lookup may return null and is checked
        // before styling.
        SeekBar bar1 = view.findViewById(R.id.tono_color_light);
        SeekBar bar2 = (SeekBar) view.findViewById(R.id.tono_rgbTone);
        SeekBar bar3 = (SeekBar) view.findViewById(R.id.tono_rgbSaturation);
        SeekBar bar4 = (SeekBar) view.findViewById(R.id.tono_toolbar_brightness);

        if (bar1 != null) {
            bar1.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_progress_w, null));
        }
        if (bar2 != null) {
            bar2.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_progress_colortone, null));
        }
        if (bar3 != null) {
            bar3.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_progress_saturation, null));
        }
        if (bar4 != null) {
            bar4.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_progress_brightness, null));

        }
        //发送当前场景的初始数据
        EffectController.getInstance().sendInitData(type);
    }

    @Override
    public void initData() {
        super.initData();
        // The parent must be a PRgbContrlFragment, or this cast throws ClassCastException.
        mainFragment = (PRgbContrlFragment) getParentFragment();

        // Empty arrays let the A and B handlers tell that a slot has never been filled.
        effectData1 = new int[]{};
        effectData2 = new int[]{};

        ImageView[] imageViews = new ImageView[]{
                binding.sceneButton1,
                binding.sceneButton2,
                binding.sceneButton3,
                binding.sceneButton4,
                binding.sceneButton5,
                binding.sceneButton6,
                binding.sceneButton7,
                binding.sceneButton8,
                binding.sceneButton9,
                binding.sceneButton10,
                binding.sceneButton11,
                binding.sceneButton12,
                binding.sceneButton13,
                binding.sceneButton14,
                binding.sceneButton15,
                binding.sceneButton16,
                binding.sceneButton17
        };
        // The seventeen buttons are passed in scene order; the observer later indexes sceneButtons
        // by scene number minus one.
        viewModel.initButton(imageViews);
    }

    /**
     * @param reset   表示是否重新设置设备
     * @param devices 新设备列表
     */
    public void initDevices(boolean reset, ArrayList<BleDevice> devices, int lightType, int going_type, final String[] not_foundDevices) {
        // With reset the caller's list object itself becomes the selection; otherwise the app's
        // current device, if any, is appended to the existing list.
        if (reset) {
            mCurrentSelcetDevices = devices;
        } else if (App.getInstance().mDevice != null) {
            mCurrentSelcetDevices.add(App.getInstance().mDevice);
        }
        // The controller always gets the caller's list and flag, whatever branch ran above.
        EffectController.getInstance().initDevices(reset, lightType, devices);
    }

    @Override
    protected void onFragmentResume() {
        // Visibility gates the effect and favourite callbacks so a hidden page ignores them.
        isVisible = true;
    }

    @Override
    protected void onFragmentPause() {
        isVisible = false;
    }

    @Override
    public void initViewObservable() {
        viewModel.selectedScene.observe(this, integer -> {
            // 17 and 18 are not scene indices; they mean "restore slot A" and "restore slot B".
            if (integer == 17) //点击A
            {
                // Buttons are reset only when the target is not already lit, so reselecting the
                // same scene leaves the highlight alone. Example: effectData1 = {5, ...} lights
                // button index 4 and builds page type 4 with those values.
                if (!viewModel.sceneButtons[effectData1[0] - 1].isSelected()) {
                    viewModel.reSetButton();
                    viewModel.sceneButtons[effectData1[0] - 1].setSelected(true);
                }
                getSwitchLayout(effectData1[0] - 1, effectData1);
            } else if (integer == 18) //点击B
            {
                if (!viewModel.sceneButtons[effectData2[0] - 1].isSelected()) {
                    viewModel.reSetButton();
                    viewModel.sceneButtons[effectData2[0] - 1].setSelected(true);
                }
                getSwitchLayout(effectData2[0] - 1, effectData2);
            } else {
                // Plain scene index from a button: new page with no preset values.
                getSwitchLayout(integer, null);
            }

        });
    }

    @Override
    public void onEffectBn_Click(String from, int deviceType) {

    }

    @Override
    public void onEffectBn_One() {
        // Non-visible fragments ignore the click without touching isStateTwo.
        if (!isVisible) {
            return;
        }
        isStateTwo = false;
        // Guards effectList.get below, which would throw on an empty list; the list must also hold
        // an entry at mCurrentMode.
        if (EffectController.effectList.size() == 0) {
            return;
        }
        // The current effect is saved into B before switching to A, so pressing B later returns to
        // it. On the first A press A is still empty, so the method stops after this save and sends
        // nothing.
        effectData2 = EffectController.effectList.get(mCurrentMode);
        if (effectData1.length == 0) {
            return;
        }
        // Sends command code 0x8B carrying the A array and its length to every selected device.
        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x8B, effectData1.length, effectData1), mCurrentSelcetDevices);

        // Routes through the selectedScene observer, which rebuilds the page from effectData1.
        viewModel.selectedScene.setValue(17);
    }


    @Override //点击B
    public void onEffectBn_Two() {
        if (!isVisible) {
            return;
        }
        isStateTwo = true;
        if (EffectController.effectList.size() == 0) {
            return;
        }
        // Mirror of the A button: the current effect goes into A, then B's stored array is sent
        // and shown.
        effectData1 = EffectController.effectList.get(mCurrentMode);
        if (effectData2.length == 0) {
            return;
        }
        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x8B, effectData2.length, effectData2), mCurrentSelcetDevices);
        viewModel.selectedScene.setValue(18);
    }

    @Override
    public void onFavoriteBn_Click(String from, int deviceType) {
        if (!isVisible) {
            return;
        }
        // deviceType 1 saves the current effect as a favourite, 2 opens the favourites list, any
        // other value does nothing.
        switch (deviceType) {
            case 1: {
                if (EffectController.effectList.size() == 0) {
                    return;
                }
                // A non-empty device list also keeps the trailing-comma trims below from running
                // on an empty builder.
                if (mCurrentSelcetDevices.size() == 0) {
                    return;
                }
                EffectRecord effectRecord = new EffectRecord();
                effectRecord.setCollectName(DeviceManager.getUsefulName(from, 3));
                effectRecord.setUserEmail(App.getInstance().user.getEmail());
                StringBuilder macs = new StringBuilder(), names = new StringBuilder();
                for (BleDevice device : mCurrentSelcetDevices) {
                    macs.append(device.getMac()).append(",");
                    names.append(device.getName()).append(",");
                }
                // Drops the trailing comma, e.g. "AA,BB," becomes "AA,BB".
                macs.delete(macs.length() - 1, macs.length());
                names.delete(names.length() - 1, names.length());
                effectRecord.setDevicesMac(macs.toString());
                effectRecord.setDevicesName(names.toString());
                effectRecord.countGroupType();
                effectRecord.setType(3);
                StringBuilder temp = new StringBuilder();
                int[] ints;
                ints = EffectController.effectList.get(mCurrentMode);
                for (int x : ints) {
                    temp.append(x).append(",");
                }
                // An empty effect array would leave nothing to trim, so no record is saved.
                if (temp.length() == 0) {
                    return;
                }
                temp.delete(temp.length() - 1, temp.length());
                effectRecord.setColorEffect(temp.toString());
                // The record is stored before the snackbar appears, so the rename action updates a
                // saved row.
                effectRecord.save();
                Snackbar snackbar = Snackbar.make(binding.getRoot(), getString(R.string.add_to_favorite_already), Snackbar.LENGTH_SHORT).setAction(getString(R.string.rename), v -> showRenameDialog(from,effectRecord));
                SnackbarUtils.setSnackbarAttrColor(snackbar, getResources().getColor(R.color.original, null), getResources().getColor(R.color.colorAccent, null));
                snackbar.show();
                // Extra views are added after show(), at child positions 0 and 2 of the snackbar
                // layout.
                SnackbarUtils.SnackbarAddView(snackbar, R.layout.favorite_action_icon, 0);
                SnackbarUtils.SnackbarAddView(snackbar, R.layout.favorite_action_title, 2);
                break;
            }
            case 2: {
                //打开收藏页面
                startContainerActivity(FavoriteFragment.class.getCanonicalName());
                break;
            }
            default:
                break;
        }
    }

    /**
     * @param name      重命名
     * @param record    EffectRecord
     */
    private void showRenameDialog(String name, EffectRecord record) {
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        // The dialog opens with the favourite's source name as its message.
        dialog.setMessage(name);
        // Must run before show() for the title bar to be dropped.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setYesOnclickListener(R.string.determine, newName -> {
            // An empty name keeps the dialog open and only shows a toast; a non-empty one is
            // written to the record, which is then updated and the dialog closed.
            if (newName.length() > 0) {
                record.setCollectName(newName);
                record.update();
                dialog.dismiss();
            } else {
                ToastUtils.showShort(R.string.invalid_new_name);
            }
        });
        dialog.setNoOnclickListener(R.string.cancel, () -> {
            dialog.dismiss();
        });
        dialog.show();
    }
}
