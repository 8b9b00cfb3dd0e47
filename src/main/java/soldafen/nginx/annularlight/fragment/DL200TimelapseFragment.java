/*
 * A settings and progress screen for a timelapse run on a connected device, shown as a child of
 * DL200MainFragment. Each edit (direction, run length, shutter speed, frame interval, photo count,
 * shooting method) is sent at once through DL200CommandUtils to App.getInstance().mDevice and
 * mirrored into the view model's DL200TimeLapseBean. Each edit also clears the favourite flag. The
 * parent pushes device state in through setParameters, setShootingTime and the two countdown
 * setters, which switch between the settings panel (layoutBody) and the running panel
 * (layoutExtra). collect and cancelCollection store or remove the bean as JSON in a
 * UserLightEffect row. saveShootingHistory writes one history row per run and opens a result
 * screen whose OK answer switches the device back to timelapse.
 */
package soldafen.nginx.annularlight.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.ShutterSpeedActivity;
import soldafen.nginx.annularlight.activity.SingleFrameTimeDL200Activity;
import soldafen.nginx.annularlight.activity.TimelapseRunOverActivity;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.entity.DL200TimeLapseBean;
import soldafen.nginx.annularlight.entity.DL200TimelapseShootingTimeBean;
import soldafen.nginx.annularlight.entity.TimelapsePointCountDownBean;
import soldafen.nginx.annularlight.entity.TimelapseSportCountDownBean;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import soldafen.nginx.annularlight.viewmodel.DL200TimelapseViewModel;

import unnamed.UserLightEffect;
import unnamed.LightDataHelper;
import androidx.activity.result.ActivityResultCallback;
import com.google.gson.Gson;
import unnamed.RunLengthDialog;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.DL200TimelapseBinding;
import unnamed.RunStateListener;
import unnamed.NumberInputDialog;
import androidx.lifecycle.Observer;
import unnamed.DL200CommandUtils;
import unnamed.ToolUtils;

public class DL200TimelapseFragment extends PortraitBaseFragment<DL200TimelapseBinding, DL200TimelapseViewModel> {
    
    private static final String TAG = "DL200TimelapseFragment";
    public static final int SHUTTER_SPEED_MODE_M = 0;
    public static final int SHUTTER_SPEED_MODE_B = 1;
    public static final String KEY_FROM_DL200 = "key_from_dl200";
    private static final int REQUEST_CODE_SHUTTER_SPEED = 2;
    private static final int REQUEST_CODE_SINGLE_FRAME_TIME = 3;
    /**
     * Told true whenever the running panel is shown and false when the settings panel is shown,
     * either from view-model events or from setParameters.
     */
    private RunStateListener onRunStateListener;
    /**
     * Row id of the saved favourite, or -1 when there is none; cancelCollection only touches the
     * database when it is not -1.
     */
    public int collectedId = -1;
    /**
     * Set back to false by every parameter edit and pushed through viewModel.updateCollectedState,
     * so the favourite mark clears as soon as the settings differ from what was saved.
     */
    private boolean isCollected;
    /**
     * Guards saveShootingHistory so a run writes only one history row and opens the result screen
     * once; it is cleared again in onResume and when a save fails.
     */
    private boolean isFlag =false;
    /**
     * M while the shutter time is one second or less, B above that; it decides whether bDoorTime
     * is handed to the shutter picker.
     */
    private int shutterSpeedMode = SHUTTER_SPEED_MODE_M;
    
    /**
     * Last bulb exposure in seconds, kept so the picker reopens on the previous B value.
     */
    private int bDoorTime = 0;
    private int shutterSpeed = 0;
    /**
     * Frame interval in seconds, used to seed SingleFrameTimeDL200Activity; updateSingleFrameTime
     * keeps it in step with the label.
     */
    private int singleFrameTime = 4;
    /**
     * Taken from getParentFragment in initData; supplies the device MAC and device type for stored
     * rows.
     */
    private DL200MainFragment dl200MainFragment;
    /**
     * Bound to the looper of the thread that builds the fragment and handed to both input dialogs.
     */
    private Handler handler=new Handler(Looper.myLooper());
    
    
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_dl200_timelapse;
    }
    
    @Override
    public int initVariableId() {
        return 22;
    }
    
    @Override
    public void initData() {
        super.initData();
        // A fresh bean on every initData; setParameters later replaces it with the device's own
        // values.
        viewModel.dl200TimeLapseBean = new DL200TimeLapseBean();
        // The cast requires this fragment to be hosted as a child of DL200MainFragment, otherwise
        // a ClassCastException is thrown here.
        dl200MainFragment = ((DL200MainFragment) this.getParentFragment());

        // The two arrows act as a radio pair with the left one active at start. A click on the
        // arrow that is already active sends no command.
        binding.imageLeft.setActivated(true);
        binding.imageRight.setActivated(false);
        binding.imageLeft.setOnClickListener(v -> {
            binding.imageRight.setActivated(false);
            if (!binding.imageLeft.isActivated()) {
                binding.imageLeft.setActivated(true);
                // Left maps to direction 1 in the bean and true in the command.
                DL200CommandUtils.timeLapseDirection(true, App.getInstance().mDevice);
                viewModel.dl200TimeLapseBean.setRunDirection(1);
            }
        });
        
        binding.imageRight.setOnClickListener(v -> {
            binding.imageLeft.setActivated(false);
            if (!binding.imageRight.isActivated()) {
                binding.imageRight.setActivated(true);
                // Right maps to direction 0 in the bean and false in the command.
                DL200CommandUtils.timeLapseDirection(false, App.getInstance().mDevice);
                viewModel.dl200TimeLapseBean.setRunDirection(0);
                isCollected = false;
                viewModel.updateCollectedState(isCollected);
            }
            
        });
        
        binding.textDetail8.setOnClickListener(v -> {
            // The dialog opens on the current length, read back from the label text.
            RunLengthDialog dialog= new RunLengthDialog(getActivity(),Integer.valueOf(binding.textDetail8.getText().toString()),handler);
            dialog.setOnSureListener(lenth -> {
                 // Only a changed length is sent and stored, so confirming the same value leaves
                 // the favourite flag untouched.
                 if(viewModel.dl200TimeLapseBean.getRunLength()!=lenth){
                     binding.textDetail8.setText(String.valueOf(lenth));
                     DL200CommandUtils.timeLapseOperationLength(lenth, App.getInstance().mDevice);
                     viewModel.dl200TimeLapseBean.setRunLength(lenth);
                     isCollected = false;
                     viewModel.updateCollectedState(isCollected);
                 }
                 
            });
            
            dialog.show(getActivity().getSupportFragmentManager(),"runlengthdialgo");

        });

        binding.switchEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed filters out programmatic setChecked calls from startedEvent,
                // stoppedEvent and setParameters, so only a user toggle sends a command.
                if (!buttonView.isPressed()) {
                    return;
                }
                DL200CommandUtils.timeLapsePointTaken(isChecked, App.getInstance().mDevice);
                // shootMethod is 1 when checked and 0 when not, and viewModel.enabled is set to
                // the opposite of the switch.
                viewModel.dl200TimeLapseBean.setShootMethod(isChecked ? 1 : 0);
                viewModel.enabled = !isChecked;
                isCollected = false;
                viewModel.updateCollectedState(isCollected);
            }
        });
        // The running-panel copy of the shooting-method switch. Turning it on also shows the
        // divider, and both directions show progressSaving until the next countdown update hides
        // it.
        binding.switchLoop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    binding.divider.setVisibility(View.VISIBLE);
                    viewModel.enabled=false;
                } else {
                    viewModel.enabled=true;
                }
                binding.progressSaving.setVisibility(View.VISIBLE);
                DL200CommandUtils.timeLapsePointTaken(isChecked, App.getInstance().mDevice);
                viewModel.dl200TimeLapseBean.setShootMethod(isChecked ? 1 : 0);
                isCollected = false;
                viewModel.updateCollectedState(isCollected);
            }
        });
    }
    
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Opens the shutter picker. A stored speed above one second counts as a bulb time and is
        // kept in bDoorTime; for example a bean speed worth 5 seconds gives bDoorTime 5, while one
        // worth 1 second leaves the previous value.
        viewModel.prepareEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object object) {
                if (ToolUtils.strTimeToSecond(viewModel.dl200TimeLapseBean.getSpeed()) > 1) {
                    bDoorTime = ToolUtils.strTimeToSecond(viewModel.dl200TimeLapseBean.getSpeed());
                }
                Intent intent = new Intent(getContext(), ShutterSpeedActivity.class);
                intent.putExtra("KEY_SHUTTER_SPEED_MODE", shutterSpeedMode);
                if (shutterSpeedMode == SHUTTER_SPEED_MODE_B) {
                    Log.e(TAG, "onChanged: bDoorTime-->" + bDoorTime);
                    intent.putExtra("KEY_B_DOOR_TIME", bDoorTime);
                }
                intent.putExtra(KEY_FROM_DL200, true);
                // The request code routes the answer to the REQUEST_CODE_SHUTTER_SPEED branch of
                // onActivityResult.
                startActivityForResult(intent, REQUEST_CODE_SHUTTER_SPEED);
            }
        });
        // Opens the frame-interval picker seeded with the last interval in seconds.
        viewModel.cancelEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object object) {
                Intent intent = new Intent(getContext(), SingleFrameTimeDL200Activity.class);
                intent.putExtra("KEY_SINGLE_FRAME_TIME", singleFrameTime);
                startActivityForResult(intent, REQUEST_CODE_SINGLE_FRAME_TIME);
            }
        });
        
        viewModel.resetEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object object) {
                // Seeded from the photo-count label. Unlike run length, the confirmed count is
                // always sent and clears the favourite flag even when it is unchanged.
                NumberInputDialog dialog= new NumberInputDialog(getActivity(),Integer.valueOf(binding.textDetail4.getText().toString()),handler);
                dialog.setOnSureListener(num -> {
                    Log.e(TAG, "initData: 拍摄张数-->" + num);
                    binding.textDetail4.setText(String.valueOf(num));
                    DL200CommandUtils.timeLapseShootNum(num, App.getInstance().mDevice);
                    viewModel.dl200TimeLapseBean.setPhotoNum(num);
                    isCollected = false;
                    viewModel.updateCollectedState(isCollected);
                });
                
                dialog.show(getActivity().getSupportFragmentManager(),"shootnumdialog");
            }
        });
        // Start of a run: it swaps to the running panel and copies the settings switch into the
        // loop switch with its progress widgets. It sets playState 2, whose label offers pause,
        // and zeroes every counter before the first countdown arrives.
        viewModel.startedEvent.observe(this, o -> {
            Log.e(TAG, "initViewObservable: 点击开始运行----------");
            binding.layoutBody.setVisibility(View.GONE);
            binding.layoutExtra.setVisibility(View.VISIBLE);
            if (binding.switchEnabled.isChecked()) {
                binding.switchLoop.setChecked(true);
                binding.layoutProgress.setVisibility(View.VISIBLE);
                binding.divider.setVisibility(View.VISIBLE);
                viewModel.enabled = false;
            } else {
                binding.switchLoop.setChecked(false);
                binding.layoutProgress.setVisibility(View.GONE);
                binding.divider.setVisibility(View.GONE);
                viewModel.enabled = true;
            }
            viewModel.playState.set(2);
            binding.textDetail5.setText(R.string.action_pause);
            if (onRunStateListener != null) {
                onRunStateListener.onChanged(true);
            }
            binding.textUnit.setText(viewModel.dl200TimeLapseBean.getRunAllTime());
            binding.textDetail9.setText("0%");
            binding.textValue.setText("0/" + viewModel.dl200TimeLapseBean.getPhotoNum());
            binding.textDetail2.setText("0");
            binding.textCaption.setText("00:00:00");
            binding.textSubtitle.setText("00:00:00");
            
        });
        // End of a run: it copies the loop switch back to the settings switch and records history.
        // setSportCountDown can also reach saveShootingHistory at zero time, and isFlag keeps the
        // pair from writing twice.
        viewModel.stoppedEvent.observe(this, o -> {
            Log.e(TAG, "initViewObservable: 点击终止运行---------");
            binding.layoutBody.setVisibility(View.VISIBLE);
            binding.layoutExtra.setVisibility(View.GONE);
            if (binding.switchLoop.isChecked()) {
                binding.switchEnabled.setChecked(true);
            } else {
                binding.switchEnabled.setChecked(false);
            }
            if (onRunStateListener != null) {
                onRunStateListener.onChanged(false);
            }
            saveShootingHistory();
            
        });
        // Maps play state to the status button. 0 gives an enabled Start label, 2 an enabled Pause
        // label, and 1 marks the button selected and unclickable without changing its text; any
        // other value changes nothing.
        viewModel.playStateEvent.observe(this, integer -> {
            switch (integer) {
                case 0:
                    binding.textStatus.setSelected(false);
                    binding.textStatus.setClickable(true);
                    binding.textDetail5.setText(R.string.action_start);
                    break;
                
                case 1:
                    binding.textStatus.setSelected(true);
                    binding.textStatus.setClickable(false);
                    break;
                case 2:
                    binding.textStatus.setSelected(false);
                    binding.textStatus.setClickable(true);
                    binding.textDetail5.setText(R.string.action_pause);
                    break;
            }
        });
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, and data is only read after an OK result.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_SHUTTER_SPEED:
                Log.e(TAG, "onActivityResult: ShutterSpeedActivity的返回----");
                // M mode fixes the shutter at 1 second. B mode takes the returned bulb time,
                // defaulting to 2 if the extra is missing.
                shutterSpeedMode = data.getIntExtra("KEY_SHUTTER_SPEED_MODE", 0);
                if (shutterSpeedMode == SHUTTER_SPEED_MODE_M) {
                    shutterSpeed = 1;
                } else {
                    bDoorTime = data.getIntExtra("KEY_B_DOOR_TIME", 2);
                    shutterSpeed = bDoorTime;
                }
                // Compares in seconds with the stored speed, so choosing the same value sends no
                // command and keeps the favourite flag.
                if (ToolUtils.strTimeToSecond(viewModel.dl200TimeLapseBean.getSpeed()) != shutterSpeed) {
                    updateShutterSpeed(ToolUtils.secondTimeToString(shutterSpeed), true);
                    viewModel.dl200TimeLapseBean.setSpeed(ToolUtils.secondTimeToString(shutterSpeed));
                    isCollected = false;
                    viewModel.updateCollectedState(isCollected);
                }
                break;
            case REQUEST_CODE_SINGLE_FRAME_TIME:
                Log.e(TAG, "onActivityResult: SingleFrameTimeDL200Activity的返回----");
                // A missing extra reads as 0 seconds and is handled like any other value.
                int intExtra = data.getIntExtra("KEY_SINGLE_FRAME_TIME", 0);
                if (ToolUtils.strTimeToSecond(viewModel.dl200TimeLapseBean.getGridTime()) != intExtra) {
                    updateSingleFrameTime(ToolUtils.secondTimeToString(intExtra), true);
                    viewModel.dl200TimeLapseBean.setGridTime(ToolUtils.secondTimeToString(intExtra));
                    isCollected = false;
                    viewModel.updateCollectedState(isCollected);
                }
                break;
        }
        
    }
    
    /**
     * Derives the mode from the seconds value: above 1 means B and the time is shown, otherwise M
     * and the label reads CAM. With isSend false only the view and fields update, as setParameters
     * needs.
     */
    private void updateShutterSpeed(String timeString, boolean isSend) {
        shutterSpeed = ToolUtils.strTimeToSecond(timeString);
        if (shutterSpeed > 1) {
            shutterSpeedMode = SHUTTER_SPEED_MODE_B;
            binding.textShutterSpeed.setText(timeString);
        } else {
            shutterSpeedMode = SHUTTER_SPEED_MODE_M;
            binding.textShutterSpeed.setText("CAM");
        }
        if (!isSend) {
            return;
        }
        // The time must have three colon-separated fields; they are passed in reverse order, so
        // "01:02:03" is sent as (3, 2, 1).
        String[] s = timeString.split(":");
        int i = Integer.parseInt(s[0]);
        int i1 = Integer.parseInt(s[1]);
        DL200CommandUtils.timeLapseShutterTime(Integer.parseInt(s[2]), i1, i, App.getInstance().mDevice);
    }
    
    /**
     * Same split and reverse order as updateShutterSpeed, but with no mode to derive; isSend false
     * only refreshes singleFrameTime and its label.
     */
    private void updateSingleFrameTime(String timeString, boolean isSend) {
        singleFrameTime = ToolUtils.strTimeToSecond(timeString);
        binding.textSingleFrameTime.setText(timeString);
        if (!isSend) {
            return;
        }
        String[] s = timeString.split(":");
        int i = Integer.parseInt(s[0]);
        int i1 = Integer.parseInt(s[1]);
        DL200CommandUtils.timeLapseSingleFrame(Integer.parseInt(s[2]), i1, i, App.getInstance().mDevice);
    }
    
    /**
     * Restores favourite state from outside, for example after loading a saved effect. It does not
     * call updateCollectedState itself.
     */
    public void setCollected(boolean collected, int collectedId) {
        isCollected = collected;
        this.collectedId = collectedId;
    }
    
    public boolean isCollected() {
        return isCollected;
    }
    
    /**
     * Saves the current bean as a favourite row with the user email, a generated name, the current
     * time, the parent's MAC and the bean as JSON. After saving it starts a silent sync and marks
     * the screen as collected.
     */
    public void collect() {
        UserLightEffect userLightEffect = new UserLightEffect();
        userLightEffect.setUserEmail(App.getInstance().user.getEmail());
        userLightEffect.setCollectName(LightDataHelper.getTimelapseEffectName());
        userLightEffect.setDataTime(System.currentTimeMillis());
        // Set before serialising so the JSON carries the same timestamp as the row, formatted by
        // ToolUtils.dateToString.
        viewModel.dl200TimeLapseBean.setEffectCreateTime(ToolUtils.dateToString(userLightEffect.getDataTime(), "yyyy-MM-dd hh:mm"));
        Log.e(TAG, "collect: dl200TimeLapseBean--->" + viewModel.dl200TimeLapseBean);
        userLightEffect.setDevicesMac(dl200MainFragment.deviceMac);
        Gson parser = new Gson();
        String json = parser.toJson(viewModel.dl200TimeLapseBean);
        userLightEffect.setEffectString(json);
        // Device type 35 stores type 22, 41 stores 42 and 93 stores 47; any other device type
        // leaves the row's type unset.
        if (dl200MainFragment.getDeviceType() == 35) {
            userLightEffect.setType(22);
        } else if (dl200MainFragment.getDeviceType() == 41) {
            userLightEffect.setType(42);
        } else if (dl200MainFragment.getDeviceType() == 93) {
            userLightEffect.setType(47);
        }
        if (userLightEffect.save()) {
            // The id is kept only when the save reports success, so cancelCollection can find the
            // row later.
            collectedId = userLightEffect.getId();
        }
        DataSyncUtils.instance.syncSilently(DataSyncUtils.SyncType.EFFECT);
        isCollected = true;
    }
    
    /**
     * Removes the current favourite. A row still in ADD status is deleted outright; any other row
     * is marked DELETED and updated, then a silent sync runs. collectedId returns to -1 even when
     * the lookup finds nothing.
     */
    public void cancelCollection() {
        isCollected = false;
        if (collectedId != -1) {
            UserLightEffect dl200Effect = LightDataHelper.getDL200Effect(collectedId);
            if (dl200Effect != null) {
                if (dl200Effect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                    dl200Effect.delete();
                } else {
                    dl200Effect.setRealStatus(DataSyncStatus.DELETED.getCode());
                    dl200Effect.update();
                }
                
                DataSyncUtils.instance.syncSilently(DataSyncUtils.SyncType.EFFECT);
            }
            collectedId = -1;
        }
    }
    
    /**
     * Loads a bean from the device into the screen. isSend false and the isPressed guard in the
     * switch listeners stop any of these updates from being sent back as commands.
     */
    public void setParameters(DL200TimeLapseBean dl200TimeLapseBean) {
        binding.layoutBody.setVisibility(View.VISIBLE);
        binding.layoutExtra.setVisibility(View.GONE);
        // The screen now edits this bean, so later edits and collect work on the object passed in.
        viewModel.dl200TimeLapseBean = dl200TimeLapseBean;
        binding.textDetail8.setText(String.valueOf(dl200TimeLapseBean.getRunLength()));
        if (dl200TimeLapseBean.getRunDirection() == 1) {
            binding.imageLeft.setActivated(true);
            binding.imageRight.setActivated(false);
        } else {
            binding.imageLeft.setActivated(false);
            binding.imageRight.setActivated(true);
        }
        updateShutterSpeed(dl200TimeLapseBean.getSpeed(), false);
        updateSingleFrameTime(dl200TimeLapseBean.getGridTime(), false);
        binding.textDetail4.setText(String.valueOf(dl200TimeLapseBean.getPhotoNum()));
        if (dl200TimeLapseBean.getShootMethod() == 0) {
            binding.switchEnabled.setChecked(false);
            binding.switchLoop.setChecked(false);
            binding.layoutProgress.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.switchEnabled.setChecked(true);
            binding.switchLoop.setChecked(true);
            binding.layoutProgress.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
        }
        //----------------------------------------------------------以上是拍摄设置
        if (dl200TimeLapseBean.getRunState() == 0) {
            binding.layoutBody.setVisibility(View.VISIBLE);
            binding.layoutExtra.setVisibility(View.GONE);
            if (onRunStateListener != null) {
                onRunStateListener.onChanged(false);
            }
        } else if (dl200TimeLapseBean.getRunState() == 1) {
            binding.layoutBody.setVisibility(View.GONE);
            binding.layoutExtra.setVisibility(View.VISIBLE);
            if (onRunStateListener != null) {
                onRunStateListener.onChanged(true);
            }
            binding.textStatus.setSelected(false);
            binding.textStatus.setClickable(true);
            binding.textDetail5.setText(R.string.action_pause);
            viewModel.playState.set(2);
        } else if (dl200TimeLapseBean.getRunState() == 2) {
            binding.layoutBody.setVisibility(View.GONE);
            binding.layoutExtra.setVisibility(View.VISIBLE);
            if (onRunStateListener != null) {
                onRunStateListener.onChanged(true);
            }
            binding.textStatus.setSelected(false);
            binding.textStatus.setClickable(true);
            binding.textDetail5.setText(R.string.action_start);
            viewModel.playState.set(0);
        }
    }
    
    /**
     * Formats the total run time once per field from hour, minute and second, and writes it to the
     * bean and to both time labels, so a later start shows the same total.
     */
    public void setShootingTime(DL200TimelapseShootingTimeBean dl200TimelapseShootingTimeBean) {
        viewModel.dl200TimeLapseBean.setRunAllTime(ToolUtils.timeToString(dl200TimelapseShootingTimeBean.getHour(), dl200TimelapseShootingTimeBean.getMinute(), dl200TimelapseShootingTimeBean.getSecond()));
        binding.textDetail10.setText(ToolUtils.timeToString(dl200TimelapseShootingTimeBean.getHour(), dl200TimelapseShootingTimeBean.getMinute(), dl200TimelapseShootingTimeBean.getSecond()));
        binding.textUnit.setText(ToolUtils.timeToString(dl200TimelapseShootingTimeBean.getHour(), dl200TimelapseShootingTimeBean.getMinute(), dl200TimelapseShootingTimeBean.getSecond()));
    }
    
    /**
     * Per-shot countdown. With the loop switch on, it makes sure the progress block and divider
     * are shown and the saving spinner is hidden; the visibility checks skip calls that would
     * change nothing.
     */
    public void setPointCountDown(TimelapsePointCountDownBean bean) {
        if (binding.switchLoop.isChecked()) {
            if (binding.layoutProgress.getVisibility() == View.GONE) {
                binding.layoutProgress.setVisibility(View.VISIBLE);
            }
            if (binding.progressSaving.getVisibility() == View.VISIBLE) {
                binding.progressSaving.setVisibility(View.GONE);
            }
            if (binding.divider.getVisibility() == View.GONE) {
                binding.divider.setVisibility(View.VISIBLE);
            }
        }
        // textDetail2 gets the shot count, textCaption the current countdown and textSubtitle the
        // countdown to the next point, each field padded by ToolUtils.numToString.
        binding.textDetail2.setText("" + bean.getRealNum());
        binding.textCaption.setText(String.format("%s:%s:%s",
                ToolUtils.numToString(bean.getDl200Hour()),
                ToolUtils.numToString(bean.getDl200Minute()),
                ToolUtils.numToString(bean.getDl200Second())));
        binding.textSubtitle.setText(String.format("%s:%s:%s",
                ToolUtils.numToString(bean.getNextHour()),
                ToolUtils.numToString(bean.getNextMinute()),
                ToolUtils.numToString(bean.getNextSecond())));
    }
    
    /**
     * Whole-run countdown. With the loop switch off, it hides the progress block, spinner and
     * divider before updating the remaining time and counts.
     */
    public void setSportCountDown(TimelapseSportCountDownBean bean) {
        if (!binding.switchLoop.isChecked()) {
            if (binding.layoutProgress.getVisibility() == View.VISIBLE) {
                binding.layoutProgress.setVisibility(View.GONE);
            }
            if (binding.progressSaving.getVisibility() == View.VISIBLE) {
                binding.progressSaving.setVisibility(View.GONE);
            }
            if (binding.divider.getVisibility() == View.VISIBLE) {
                binding.divider.setVisibility(View.GONE);
            }
        }
        binding.textUnit.setText(String.format("%s:%s:%s",
                ToolUtils.numToString(bean.getDl200Hour()),
                ToolUtils.numToString(bean.getDl200Minute()),
                ToolUtils.numToString(bean.getDl200Second())));
        binding.textValue.setText(bean.getRealNum() + "/" + viewModel.dl200TimeLapseBean.getPhotoNum());
        // Integer percent of photos taken; for example 7 of 20 gives 700 / 20 = 35%.
        binding.textDetail9.setText((bean.getRealNum() * 100) / viewModel.dl200TimeLapseBean.getPhotoNum() + "%");
        // Zero remaining time ends the run. Further zero ticks are absorbed by isFlag after the
        // first successful save.
        boolean timeIsZero = bean.getDl200Hour() == 0 && bean.getDl200Minute() == 0 && bean.getDl200Second() == 0;
        if (timeIsZero) {
            saveShootingHistory();
        }
    }
    
    public void setOnTimelapseRunStateChangeListener(RunStateListener listener) {
        this.onRunStateListener = listener;
    }
    
    /**
     * Writes one history row for the finished run. Device type 35 stores type 23, 41 stores 43 and
     * 93 stores 48. On success it sets isFlag and opens TimelapseRunOverActivity with the device
     * type and new row id. On failure isFlag stays false and the device is switched back to
     * timelapse directly.
     */
    private void saveShootingHistory() {
        
        Log.e(TAG, "saveShootingHistory: isFlag---->"+isFlag);
        if(isFlag){
            return;
        }
        
        UserLightEffect userLightEffect = new UserLightEffect();
        userLightEffect.setUserEmail(App.getInstance().user.getEmail());
        userLightEffect.setDataTime(System.currentTimeMillis());
        userLightEffect.setDevicesMac(dl200MainFragment.deviceMac);
        userLightEffect.setCollectName(getResources().getString(R.string.timelapse_default_name));
        if (dl200MainFragment.getDeviceType() == 35) {
            userLightEffect.setType(23);
        } else if (dl200MainFragment.getDeviceType() == 41) {
            userLightEffect.setType(43);
        } else if (dl200MainFragment.getDeviceType() == 93) {
            userLightEffect.setType(48);
        }
        if (userLightEffect.save()) {
            Log.e(TAG, "initViewObservable: 数据库保存的ID==》" + userLightEffect.getId());
            
            isFlag =true;
            
            Intent intent=new Intent(getActivity(), TimelapseRunOverActivity.class);
            intent.putExtra("DEVICE_TYPE", dl200MainFragment.getDeviceType());
            intent.putExtra("KEY_USER_LIGHT_EFFECT_ID",userLightEffect.getId());
            launcher.launch(intent);
        } else {
            Log.e(TAG, "initViewObservable: 数据库保存失败---");
            isFlag = false;
            DL200CommandUtils.switchToTimelapse(App.getInstance().mDevice);
        }
    }
    
    /**
     * Registered as a field initialiser because the Activity Result API requires registration
     * before the fragment is created. Only an OK answer from the result screen switches the device
     * back to timelapse.
     */
    ActivityResultLauncher launcher=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if(result.getResultCode()==Activity.RESULT_OK){
                Log.e(TAG, "onActivityResult: 返回---------------" );
                DL200CommandUtils.switchToTimelapse(App.getInstance().mDevice);
            }
            
        }
    });
    
    
    /**
     * Clearing isFlag here lets the next run save its own history once the result screen has
     * closed.
     */
    @Override
    public void onResume() {
        super.onResume();
        isFlag = false;
    }
}
