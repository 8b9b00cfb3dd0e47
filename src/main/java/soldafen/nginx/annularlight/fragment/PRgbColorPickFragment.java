/*
 * Lets the user pick a light colour as hue/saturation/value or as brightness plus colour
 * temperature, and pushes each change to the selected Bluetooth devices. The colour wheel and four
 * seek bars write into arrays owned by the parent control fragment (hsv, mHsv2, mCCTdata,
 * mCCTdataAnthor, isCctMode). isCustomEffectTwo picks which of the two slots is edited, and
 * isCctMode records per slot whether HSV (0) or temperature (1) was last used. sendData and the
 * view model's sendLightness build and write the packets. initDevices and setGroupGone must run
 * before initData, because initData reads isGroup and isGroupGone to restore a stored colour.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.material.snackbar.Snackbar;
import com.tuya.sdk.log.R;
import com.youth.banner.WeakHandler;

import java.util.ArrayList;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.viewmodel.PRgbColorPickViewModel;

import unnamed.BleDeviceControl;
import unnamed.ConfirmDialog;
import unnamed.CustomEffectClickListener;
import unnamed.DeviceManager;
import unnamed.EffectRecord;
import unnamed.PRgbColorPickBinding;
import unnamed.SnackbarUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Besides the picker controls, it handles the effect-slot and favourite buttons through
 * CustomEffectClickListener; each of those callbacks acts only while the fragment is visible.
 */
public class PRgbColorPickFragment extends LazyLoadingFragment<PRgbColorPickBinding, PRgbColorPickViewModel> implements CustomEffectClickListener {

    /**
     * Posts the delayed resend that follows the end of a seek bar drag.
     */
    private WeakHandler mHandler = new WeakHandler();
    /**
     * isVisible is kept by onFragmentResume/onFragmentPause and gates the button callbacks.
     * isGroup and isGroupGone choose the addressing used by sendData and sendLightness.
     */
    private boolean isVisible, isGroup, isGroupGone;
    /**
     * Passed to initFavData as its type: 1 restores HSV strings and 2 restores brightness and
     * temperature.
     */
    private int lightStatus;
    //颜色 特效 收藏数据
    private String[] favoriteData;

    public PRgbColorPickFragment() {
    }

    /**
     * Devices that receive the commands. In group mode this is the caller's list itself, not a
     * copy, so changes made by the caller show here.
     */
    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493020;
    }

    @Override
    public int initVariableId() {
        return 19;
    }

    /**
     * SeekBar.setMin, used on the temperature bar below, exists only from API 26.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void initData() {
        super.initData();
        // Every handler below reads and writes the parent's shared colour state through this
        // reference, so it must be set before any listener can fire.
        viewModel.controlFragment = (PRgbContrlFragment) getParentFragment();
        binding.hueBar.setProgressDrawable(getResources().getDrawable(2131624254, null));
        binding.saturationBar.setProgressDrawable(getResources().getDrawable(2131624255, null));
        // Indexes 0 to 3 are passed to seekBarSendData as _barIndex, so this order has to match
        // the cases there. Saturation and value keep the default range 0–100, read as percent.
        final SeekBar[] bars = {binding.hueBar, binding.saturationBar, binding.valueBar, binding.tempBar};
        for (int b = 0; b < 4; b++) {
            if (b == 0) {
                // Hue is in whole degrees, 0–360.
                bars[b].setMax(360);
                bars[b].setProgress(180);
            } else if (b == 3) {
                // The temperature bar's range is 32–56. Its progress is shown times 100 with a "k"
                // suffix, so 32 reads as "3200k".
                bars[b].setMin(32);
                bars[b].setMax(56);
                bars[b].setProgress(12);
            }
            final int barIndex = b;
            bars[b].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar p1, int progress, boolean fromUser) {
                    // setProgress calls made from code arrive with fromUser false, so the colour
                    // wheel and restore code can move the bars without sending a second time.
                    if (fromUser) {
                        seekBarSendData(0, barIndex, progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar p1) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar p1) {
                    // After release the final position is sent again 120 ms later with _type 1.
                    // That call skips the unchanged-value check, so the last value always reaches
                    // the device.
                    mHandler.postDelayed(() -> seekBarSendData(1, barIndex, p1.getProgress()), 120);
                }
            });
        }

        // The wheel reports hue in degrees and saturation and value as fractions. For example
        // {120, 0.5, 0.8} moves the bars to 120, 50 and 80, is stored in the active slot with that
        // slot switched to HSV mode, and is then sent.
        binding.colorWheel.setOnRoundnessWheelColorChangerListener(hsv -> {
            binding.hueBar.setProgress((int) hsv[0]);
            binding.saturationBar.setProgress((int) (hsv[1] * 100));
            binding.valueBar.setProgress((int) (hsv[2] * 100));

            viewModel.hueText.set(((int) hsv[0]) + "");
            viewModel.saturationText.set(((int) (hsv[1] * 100)) + "");
            viewModel.brightnessText.set(((int) (hsv[2] * 100)) + "");
            if (viewModel.controlFragment.isCustomEffectTwo) {
                viewModel.controlFragment.mHsv2[0] = hsv[0];
                viewModel.controlFragment.mHsv2[1] = hsv[1];
                viewModel.controlFragment.mHsv2[2] = hsv[2];
                viewModel.controlFragment.isCctMode[1] = 0;
            } else {
                viewModel.controlFragment.hsv[0] = hsv[0];
                viewModel.controlFragment.hsv[1] = hsv[1];
                viewModel.controlFragment.hsv[2] = hsv[2];
                viewModel.controlFragment.isCctMode[0] = 0;
            }

            sendData(hsv);
        });
        // Group mode first applies the favourite passed to initDevices. When the group-gone flag
        // is set, it then replays the parent's stored slot-one state on the controls and the
        // devices.
        if (isGroup) {
            initFavData(lightStatus, favoriteData);
            if (isGroupGone) {
                // Temperature mode restores brightness and temperature from mCCTdata. Otherwise
                // the HSV values are spread over the wheel, bars and labels.
                if (viewModel.controlFragment.isCctMode[0] == 1) {
                    binding.valueBar.setProgress(viewModel.controlFragment.mCCTdata[0]);
                    binding.tempBar.setProgress(viewModel.controlFragment.mCCTdata[1]);
                    viewModel.brightnessText.set(viewModel.controlFragment.mCCTdata[0] + "");
                    viewModel.cctText.set((viewModel.controlFragment.mCCTdata[1] * 100) + "k");
                    viewModel.sendLightness(0, viewModel.controlFragment.mCurrentCH, isGroupGone, isGroup, viewModel.controlFragment.mCCTdata, mCurrentSelcetDevices);
                } else {
                    // Queued on the wheel's own message queue so the dot is placed after the
                    // current UI pass rather than during setup.
                    binding.colorWheel.post(() -> binding.colorWheel.setDotPoint(viewModel.controlFragment.hsv));
                    binding.hueBar.setProgress((int) viewModel.controlFragment.hsv[0]);
                    binding.saturationBar.setProgress((int) (viewModel.controlFragment.hsv[1] * 100));
                    binding.valueBar.setProgress((int) (viewModel.controlFragment.hsv[2] * 100));

                    viewModel.hueText.set(((int) viewModel.controlFragment.hsv[0]) + "");
                    viewModel.saturationText.set(((int) (viewModel.controlFragment.hsv[1] * 100)) + "");
                    viewModel.brightnessText.set(((int) (viewModel.controlFragment.hsv[2] * 100)) + "");
                    sendData(viewModel.controlFragment.hsv);
                }


            }
        }


    }


    /**
     * Group mode takes the caller's device list, favourite type and favourite values. Single mode
     * appends only the app's current device, if there is one. The favourite fields are left unset
     * in single mode, so initData skips the restore.
     */
    public void initDevices(boolean isGroup, ArrayList<BleDevice> CSD, int l, String[] fd) {
        this.isGroup = isGroup;
        if (isGroup) {
            this.mCurrentSelcetDevices = CSD;
            this.lightStatus = l;
            this.favoriteData = fd;
        } else {
            if (App.getInstance().mDevice != null)
                mCurrentSelcetDevices.add(App.getInstance().mDevice);
        }
    }

    /**
     * Each data entry is parsed on every use, and a malformed string throws NumberFormatException.
     * Types other than 1 and 2 change nothing.
     */
    public void initFavData(int _type, String[] data) {
        if (_type == 1) {
            // Type 1 expects hue in degrees and saturation and value as fractions. For example
            // {"200","0.4","0.9"} gives bars 200, 40 and 90.
            binding.colorWheel.post(() -> binding.colorWheel.setDotPoint(new float[]{Float.parseFloat(data[0]), Float.parseFloat(data[1]), Float.parseFloat(data[2])}));

            binding.hueBar.setProgress((int) Float.parseFloat(data[0]));
            viewModel.hueText.set(((int) Float.parseFloat(data[0])) + "");
            binding.saturationBar.setProgress((int) (Float.parseFloat(data[1]) * 100));
            viewModel.saturationText.set(((int) (Float.parseFloat(data[1]) * 100)) + "");
            binding.valueBar.setProgress((int) (Float.parseFloat(data[2]) * 100));
            viewModel.brightnessText.set(((int) (Float.parseFloat(data[2]) * 100)) + "");

            // The parsed colour goes into whichever slot is active, and that slot's isCctMode is
            // reset to HSV.
            if (viewModel.controlFragment.isCustomEffectTwo == false) {
                viewModel.controlFragment.hsv[0] = Float.parseFloat(data[0]);
                viewModel.controlFragment.hsv[1] = Float.parseFloat(data[1]);
                viewModel.controlFragment.hsv[2] = Float.parseFloat(data[2]);
                //回复hsv的模式
                viewModel.controlFragment.isCctMode[0] = 0;
            } else {
                viewModel.controlFragment.mHsv2[0] = Float.parseFloat(data[0]);
                viewModel.controlFragment.mHsv2[1] = Float.parseFloat(data[1]);
                viewModel.controlFragment.mHsv2[2] = Float.parseFloat(data[2]);
                viewModel.controlFragment.isCctMode[1] = 0;
            }
        } else if (_type == 2) {
            binding.valueBar.setProgress(Integer.parseInt(data[0]));
            viewModel.brightnessText.set(Integer.parseInt(data[0]) + "");
            binding.tempBar.setProgress(Integer.parseInt(data[1]));
            viewModel.cctText.set((Integer.parseInt(data[1]) * 100) + "k");
            if (viewModel.controlFragment.isCustomEffectTwo == false) {
                viewModel.controlFragment.isCctMode[0] = 1;
                viewModel.controlFragment.mCCTdata[0] = Integer.parseInt(data[0]);
                viewModel.controlFragment.mCCTdata[1] = Integer.parseInt(data[1]);
            } else {
                viewModel.controlFragment.isCctMode[1] = 1;
                viewModel.controlFragment.mCCTdataAnthor[0] = Integer.parseInt(data[0]);
                viewModel.controlFragment.mCCTdataAnthor[1] = Integer.parseInt(data[1]);
            }
        }
    }

    /**
     * Makes slot one active. It resends that slot's stored state, temperature or HSV as
     * isCctMode[0] says, and mirrors it on the controls.
     */
    @Override
    public void onEffectBn_One() {
        if (isVisible) {
            viewModel.controlFragment.isCustomEffectTwo = false;
            if (viewModel.controlFragment.isCctMode[0] == 1) {
                viewModel.sendLightness(0, viewModel.controlFragment.mCurrentCH, isGroupGone, isGroup, viewModel.controlFragment.mCCTdata, mCurrentSelcetDevices);
                binding.valueBar.setProgress(viewModel.controlFragment.mCCTdata[0]);
                binding.tempBar.setProgress(viewModel.controlFragment.mCCTdata[1]);
                viewModel.brightnessText.set(viewModel.controlFragment.mCCTdata[0] + "");
                viewModel.cctText.set((viewModel.controlFragment.mCCTdata[1] * 100) + "k");
            } else {
                sendData(viewModel.controlFragment.hsv);
                // The wheel gets a copy, so anything it does to the array cannot change the stored
                // slot values.
                binding.colorWheel.setDotPoint(viewModel.controlFragment.hsv.clone());
                binding.hueBar.setProgress((int) viewModel.controlFragment.hsv[0]);
                binding.saturationBar.setProgress((int) (viewModel.controlFragment.hsv[1] * 100));
                binding.valueBar.setProgress((int) (viewModel.controlFragment.hsv[2] * 100));

                viewModel.hueText.set(((int) viewModel.controlFragment.hsv[0]) + "");
                viewModel.saturationText.set(((int) (viewModel.controlFragment.hsv[1] * 100)) + "");
                viewModel.brightnessText.set(((int) (viewModel.controlFragment.hsv[2] * 100)) + "");
            }
        }
    }

    /**
     * Makes slot two active, using mCCTdataAnthor or mHsv2 as isCctMode[1] says. Otherwise it
     * works the same way as onEffectBn_One.
     */
    @Override
    public void onEffectBn_Two() {
        if (isVisible) {
            viewModel.controlFragment.isCustomEffectTwo = true;
            if (viewModel.controlFragment.isCctMode[1] == 1) {
                viewModel.sendLightness(0, viewModel.controlFragment.mCurrentCH, isGroupGone, isGroup, viewModel.controlFragment.mCCTdataAnthor, mCurrentSelcetDevices);
                binding.valueBar.setProgress(viewModel.controlFragment.mCCTdataAnthor[0]);
                binding.tempBar.setProgress(viewModel.controlFragment.mCCTdataAnthor[1]);
                viewModel.brightnessText.set(viewModel.controlFragment.mCCTdataAnthor[0] + "");
                viewModel.cctText.set((viewModel.controlFragment.mCCTdataAnthor[1] * 100) + "k");
            } else {
                sendData(viewModel.controlFragment.mHsv2);
                binding.colorWheel.setDotPoint(viewModel.controlFragment.mHsv2.clone());
                binding.hueBar.setProgress((int) viewModel.controlFragment.mHsv2[0]);
                binding.saturationBar.setProgress((int) (viewModel.controlFragment.mHsv2[1] * 100));
                binding.valueBar.setProgress((int) (viewModel.controlFragment.mHsv2[2] * 100));

                viewModel.hueText.set(((int) viewModel.controlFragment.mHsv2[0]) + "");
                viewModel.saturationText.set(((int) (viewModel.controlFragment.mHsv2[1] * 100)) + "");
                viewModel.brightnessText.set(((int) (viewModel.controlFragment.mHsv2[2] * 100)) + "");
            }
        }
    }

    @Override
    public void onEffectBn_Click(String data, int which) {

    }

    /**
     * Status 1 saves the active slot's colour as a favourite for the selected devices. Status 2
     * opens FavoriteFragment with isAdjust set.
     */
    @Override
    public void onFavoriteBn_Click(String data, int status) {
        if (isVisible) {
            switch (status) {
                case 1:
                    // Returning on an empty list also ensures both builders hold at least one
                    // trailing comma for the deletes below.
                    if (mCurrentSelcetDevices.size() == 0) return;
                    EffectRecord effectRecord = new EffectRecord();
                    effectRecord.setCollectName(data);
                    effectRecord.setUserEmail(App.getInstance().user.getEmail());
                    StringBuilder macBuilder = new StringBuilder();
                    StringBuilder nameBuilder = new StringBuilder();
                    for (BleDevice device : mCurrentSelcetDevices) {
                        macBuilder.append(device.getMac());
                        macBuilder.append(",");
                        nameBuilder.append(device.getName());
                        nameBuilder.append(",");
                    }
                    // Drops the trailing comma, so MACs "A" and "B" are stored as "A,B". Names are
                    // joined the same way.
                    macBuilder.delete(macBuilder.length() - 1, macBuilder.length());
                    nameBuilder.delete(nameBuilder.length() - 1, nameBuilder.length());
                    effectRecord.setDevicesMac(macBuilder.toString());
                    effectRecord.setDevicesName(nameBuilder.toString());
                    String usefulName;
                    // Type 2 stores "brightness,temperature" and type 1 stores "h,s,v" with
                    // saturation and value as fractions. The source is the active slot's mode,
                    // which matches what initFavData reads back.
                    if (viewModel.controlFragment.isCustomEffectTwo) {
                        if (viewModel.controlFragment.isCctMode[1] == 1) {
                            effectRecord.setType(2);
                            usefulName = DeviceManager.getUsefulName(data, 2);
                            effectRecord.setColorCct(viewModel.controlFragment.mCCTdataAnthor[0] + "," + viewModel.controlFragment.mCCTdataAnthor[1]);
                        } else {
                            effectRecord.setType(1);
                            usefulName = DeviceManager.getUsefulName(data, 1);
                            effectRecord.setColorHsv(viewModel.controlFragment.mHsv2[0] + "," + viewModel.controlFragment.mHsv2[1] + "," + viewModel.controlFragment.mHsv2[2]);
                        }
                    } else {
                        if (viewModel.controlFragment.isCctMode[0] == 1) {
                            effectRecord.setType(2);
                            usefulName = DeviceManager.getUsefulName(data, 2);
                            effectRecord.setColorCct(viewModel.controlFragment.mCCTdata[0] + "," + viewModel.controlFragment.mCCTdata[1]);
                        } else {
                            effectRecord.setType(1);
                            usefulName = DeviceManager.getUsefulName(data, 1);
                            effectRecord.setColorHsv(viewModel.controlFragment.hsv[0] + "," + viewModel.controlFragment.hsv[1] + "," + viewModel.controlFragment.hsv[2]);
                        }
                    }
                    // Replaces the raw name set earlier with the name from
                    // DeviceManager.getUsefulName for the chosen type.
                    effectRecord.setCollectName(usefulName);
                    effectRecord.countGroupType();
                    effectRecord.save();
                    // The rename action passes the record just saved, so renaming updates that
                    // stored row instead of making a new one.
                    Snackbar snackbar = Snackbar.make(binding.getRoot(), getString(2131755104), Snackbar.LENGTH_SHORT)
                            .setAction(getString(R.string.rename), v -> {
                                showRenameDialog(data, effectRecord);
                            });
                    SnackbarUtils.setSnackbarAttrColor(snackbar, getResources().getColor(2131099979, null), getResources().getColor(R.color.colorAccent, null));
                    snackbar.show();
                    SnackbarUtils.SnackbarAddView(snackbar, 2131493189, 0);
                    SnackbarUtils.SnackbarAddView(snackbar, 2131493190, 2);
                    break;
                case 2:
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isAdjust", true);
                    startContainerActivity(FavoriteFragment.class.getCanonicalName(), bundle);
                    break;
            }
        }
    }

    /**
     * The dialog shows the original name. It closes only after a non-empty name has been saved;
     * empty input shows a toast and leaves the dialog open.
     */
    private void showRenameDialog(String msg, EffectRecord effectRecord) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setMessage(msg);
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setYesOnclickListener(2131755666, edit -> {
            if (edit.length() > 0) {
                effectRecord.setCollectName(edit);
                effectRecord.update();
                confirmDialog.dismiss();
            } else {
                ToastUtils.showShort(2131755456);
            }
        });
        confirmDialog.setNoOnclickListener(R.string.cancel, () -> confirmDialog.dismiss());
        confirmDialog.show();
    }

    /**
     * _type 0 is a live drag and skips sending when the slot already holds the same value; _type 1
     * is the delayed resend after release. Each case writes into the active slot, sends, and
     * updates the label.
     */
    private void seekBarSendData(int _type, int _barIndex, int _progress) {
        switch (_barIndex) {
            case 0:
                if (viewModel.controlFragment.isCustomEffectTwo == false) {
                    // Hue progress is stored as the hue itself. Saturation and value below are
                    // divided by 100, so progress 40 becomes 0.4.
                    if (viewModel.controlFragment.hsv[0] == _progress && _type == 0)
                        return;
                    viewModel.controlFragment.hsv[0] = _progress;
                    sendData(viewModel.controlFragment.hsv);
                    binding.colorWheel.setDotPoint(viewModel.controlFragment.hsv);

                    // Moving hue or saturation always switches the slot back to HSV mode.
                    viewModel.controlFragment.isCctMode[0] = 0;
                } else {
                    if (viewModel.controlFragment.mHsv2[0] == _progress && _type == 0)
                        return;
                    viewModel.controlFragment.mHsv2[0] = _progress;
                    sendData(viewModel.controlFragment.mHsv2);
                    binding.colorWheel.setDotPoint(viewModel.controlFragment.mHsv2);

                    viewModel.controlFragment.isCctMode[1] = 0;
                }
                viewModel.hueText.set(_progress + "");
                break;
            case 1:
                if (viewModel.controlFragment.isCustomEffectTwo == false) {
                    if (viewModel.controlFragment.hsv[1] * 100 == _progress && _type == 0)
                        return;
                    //得到百分比%
                    viewModel.controlFragment.hsv[1] = _progress / 100f;
                    sendData(viewModel.controlFragment.hsv);
                    binding.colorWheel.setDotPoint(viewModel.controlFragment.hsv);

                    viewModel.controlFragment.isCctMode[0] = 0;
                } else {
                    if (viewModel.controlFragment.mHsv2[1] * 100 == _progress && _type == 0)
                        return;
                    //得到百分比%
                    viewModel.controlFragment.mHsv2[1] = _progress / 100f;
                    sendData(viewModel.controlFragment.mHsv2);
                    binding.colorWheel.setDotPoint(viewModel.controlFragment.mHsv2);

                    viewModel.controlFragment.isCctMode[1] = 0;
                }
                viewModel.saturationText.set(_progress + "");
                break;
            case 2:
                // With the group-gone flag set, the brightness is always sent as lightness. The
                // HSV value is also updated when the slot is in HSV mode or isCctMode is -1.
                if (isGroupGone) {

                    if (viewModel.controlFragment.isCustomEffectTwo) {
                        viewModel.controlFragment.mCCTdataAnthor[0] = _progress;
                        viewModel.sendLightness(1, viewModel.controlFragment.mCurrentCH, true, isGroup, viewModel.controlFragment.mCCTdataAnthor, mCurrentSelcetDevices);
                        if (viewModel.controlFragment.isCctMode[1] == 0 || viewModel.controlFragment.isCctMode[1] == -1) {
                            if (viewModel.controlFragment.mHsv2[2] * 100 == _progress && _type == 0)
                                return;
                            viewModel.controlFragment.mHsv2[2] = _progress / 100f;
                            sendData(viewModel.controlFragment.mHsv2);
                            binding.colorWheel.setV(viewModel.controlFragment.mHsv2[2]);
                        }
                    } else {
                        viewModel.controlFragment.mCCTdata[0] = _progress;
                        viewModel.sendLightness(1, viewModel.controlFragment.mCurrentCH, true, isGroup, viewModel.controlFragment.mCCTdata, mCurrentSelcetDevices);
                        if (viewModel.controlFragment.isCctMode[0] == 0 || viewModel.controlFragment.isCctMode[0] == -1) {
                            if (viewModel.controlFragment.hsv[2] * 100 == _progress && _type == 0)
                                return;
                            viewModel.controlFragment.hsv[2] = _progress / 100f;
                            sendData(viewModel.controlFragment.hsv);
                            binding.colorWheel.setV(viewModel.controlFragment.hsv[2]);
                        }
                    }

                } else {

                    if (viewModel.controlFragment.isCustomEffectTwo == false) {
                        if (viewModel.controlFragment.isCctMode[0] == 1) {
                            viewModel.controlFragment.mCCTdata[0] = _progress;
                            viewModel.sendLightness(1, viewModel.controlFragment.mCurrentCH, isGroupGone, isGroup, viewModel.controlFragment.mCCTdata, mCurrentSelcetDevices);
                        } else {
                            if (viewModel.controlFragment.hsv[2] * 100 == _progress && _type == 0)
                                return;
                            viewModel.controlFragment.hsv[2] = _progress / 100f;
                            sendData(viewModel.controlFragment.hsv);
                            binding.colorWheel.setV(viewModel.controlFragment.hsv[2]);
                        }
                    } else {
                        if (viewModel.controlFragment.isCctMode[1] == 1) {
                            viewModel.controlFragment.mCCTdataAnthor[0] = _progress;
                            viewModel.sendLightness(1, viewModel.controlFragment.mCurrentCH, isGroupGone, isGroup, viewModel.controlFragment.mCCTdataAnthor, mCurrentSelcetDevices);
                        } else {
                            if (viewModel.controlFragment.mHsv2[2] * 100 == _progress && _type == 0)
                                return;
                            viewModel.controlFragment.mHsv2[2] = _progress / 100f;
                            sendData(viewModel.controlFragment.mHsv2);
                            binding.colorWheel.setV(viewModel.controlFragment.mHsv2[2]);
                        }
                    }
                }
                // In HSV mode the label is reached only when the value actually changed or on the
                // release resend.
                viewModel.brightnessText.set(_progress + "");
                break;
            // Moving temperature pairs it with the current brightness bar and switches the active
            // slot to temperature mode. For example brightness 60 with progress 45 stores {60, 45}
            // and shows "4500k".
            case 3:
                if (viewModel.controlFragment.isCustomEffectTwo == false) {
                    viewModel.controlFragment.mCCTdata[0] = binding.valueBar.getProgress();
                    viewModel.controlFragment.mCCTdata[1] = _progress;
                    viewModel.sendLightness(2, viewModel.controlFragment.mCurrentCH, isGroupGone, isGroup, viewModel.controlFragment.mCCTdata, mCurrentSelcetDevices);
                    viewModel.controlFragment.isCctMode[0] = 1;
                } else {
                    viewModel.controlFragment.mCCTdataAnthor[0] = binding.valueBar.getProgress();
                    viewModel.controlFragment.mCCTdataAnthor[1] = _progress;
                    viewModel.sendLightness(2, viewModel.controlFragment.mCurrentCH, isGroupGone, isGroup, viewModel.controlFragment.mCCTdataAnthor, mCurrentSelcetDevices);
                    viewModel.controlFragment.isCctMode[1] = 1;
                }
                viewModel.cctText.set((_progress * 100) + "k");
                break;
        }
    }

    /**
     * Packs the colour into the parent's data array and writes it by one of three paths chosen by
     * isGroupGone and isGroup.
     */
    public void sendData(float[] hsv) {
        // Splits the integer hue into bytes. Hue 300 (0x12C) gives hPre 1, and the shift and byte
        // cast leave hSuf as 0x2C (44).
        byte hPre = (byte) (((int) hsv[0]) >> 8);
        byte hSuf = (byte) (((int) hsv[0]) << 8 >> 8);
        // The low hue byte comes first, then the high byte, then saturation and value as percent.
        viewModel.controlFragment.data[0] = hSuf;
        viewModel.controlFragment.data[1] = hPre;
        viewModel.controlFragment.data[2] = (int) (hsv[1] * 100);
        viewModel.controlFragment.data[3] = (int) (hsv[2] * 100);
        // Each selected device is written on its own. The device whose MAC matches the user's
        // first RBG1Device gets the channel-addressed group packet, and every other device gets
        // the plain RGB packet.
        if (isGroupGone) {
            for (BleDevice bleDevice : mCurrentSelcetDevices) {
                if (bleDevice.getMac().equals(App.getInstance().user.RBG1Device.get(0).getMac())) {
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1GroupLightValue(
                            146, 4, 134, viewModel.controlFragment.mCurrentCH, viewModel.controlFragment.data), bleDevice);
                } else {
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(134,
                            4,
                            viewModel.controlFragment.data), bleDevice);
                }
            }
        } else {
            // Group mode writes one channel-addressed packet to the user's first RBG1Device.
            if (isGroup) {
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1GroupLightValue(
                        146, 4, 134, viewModel.controlFragment.mCurrentCH, viewModel.controlFragment.data), App.getInstance().user.RBG1Device.get(0));
            } else {
                // Single mode also writes through the first RBG1Device, but the packet carries the
                // MAC of the first selected device.
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1EffectValue(
                        143, 4, 134, viewModel.controlFragment.data, mCurrentSelcetDevices.get(0).getMac()), App.getInstance().user.RBG1Device.get(0));
            }
        }
    }

    /**
     * Clearing the flag stops the button callbacks from changing slots or sending while the
     * fragment is hidden.
     */
    @Override
    protected void onFragmentPause() {
        isVisible = false;
    }

    @Override
    protected void onFragmentResume() {
        isVisible = true;
    }

    /**
     * Read by initData's restore branch and by every send, so it must be set before initData for
     * the restore to run.
     */
    public void setGroupGone(boolean b) {
        isGroupGone = b;
    }
}
