/*
 * Hosts the controls for a streamer lighting effect: brightness, background brightness, speed,
 * direction and a choice of four effect models. initData copies launch arguments from the bundle
 * into the view model, loads saved or default effect data and wires every control. It then uses
 * the master device's presence and connection to choose between sending the first device cache and
 * checking streamer support. Each control edit writes the new value to the view model's observable
 * field, its text label, the current model and the seek bar, then calls setDataToMcu(1001).
 * Play-state and loading LiveData from the view model decide which layouts show, whether the
 * controls are enabled and when the loading dialog appears.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.StreamerDeviceCacheInfo;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.ui.GroupModeDialog;
import soldafen.nginx.annularlight.viewmodel.StreamerEffectsViewModel;

import unnamed.BleManager;
import unnamed.LoadingMaskDialog;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.StreamerEffectsBinding;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import unnamed.StreamerCacheAdapter;

public class StreamerEffectsFragment extends PortraitBaseFragment<StreamerEffectsBinding, StreamerEffectsViewModel> {
    private static final String TAG = StreamerEffectsFragment.class.getSimpleName();
    /**
     * Channel index copied from the bundle's "ch" key in initData; stays -1 when the key is absent
     * or no bundle was given.
     */
    public int mCurrentCH = -1;
    /**
     * Set only when the screen is opened from a group; otherwise it keeps -1.
     */
    public int groupId = -1;
    /**
     * Labels for the four model tabs, filled in initData from string resources.
     */
    String[] items;
    private StreamerCacheAdapter streamerCacheAdapter;
    /**
     * Created in initDialog, which runs before updateUI registers the loading observer that shows
     * and dismisses this dialog.
     */
    private LoadingMaskDialog mFusionLoadingMaskLayer;
    private Bundle bundle;

    /**
     * The bundle is only stored here and read in initData, once the binding and view model exist.
     */
    public StreamerEffectsFragment(Bundle bundle) {
        this.bundle = bundle;
    }

    // Dims the controls and blocks clicks on them while they are disabled
    private void setControlsEnabled(boolean enabled) {
        float myalpha = enabled ? 1.0f : 0.4f;
        binding.primaryControls.setAlpha(myalpha);
        binding.secondaryControls.setAlpha(myalpha);
        binding.extraControls.setAlpha(myalpha);
        binding.primaryControls.setClickable(enabled);
        binding.secondaryControls.setClickable(enabled);
        binding.extraControls.setClickable(enabled);
        // Reaches the parent fragment through the view model, so it needs mainFragment to be
        // assigned in initData first.
        viewModel.mainFragment.setBottomSwitchAlpha(enabled);
    }

    /**
     * Wires six step buttons that move a value by one; brightness and background brightness stay
     * in 0..100, and speed stays in 1..100.
     */
    private void clickView() {
        binding.brightnessMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Floor check: at brightness 0 the step gives -1, so the click is ignored and the
                // value stays 0.
                int brightness = viewModel.brightnessField.get() - 1;
                if (brightness < 0) {
                    return;
                }
                viewModel.brightnessField.set(brightness);
                binding.brightnessText.setText(getResources().getString(R.string.Contrl_Brightness, brightness + ""));
                viewModel.currentModel.get().setBrightness(brightness);
                binding.brightnessSeekBar.setProgress(brightness);
                viewModel.setDataToMcu(1001);
            }
        });

        binding.brightnessPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int brightness = viewModel.brightnessField.get() + 1;
                // Only the upper bound can trip here: at 100 the step gives 101 and the click is
                // ignored.
                if (brightness < 0 || brightness > 100) {
                    return;
                }
                viewModel.brightnessField.set(brightness);
                binding.brightnessText.setText(getResources().getString(R.string.Contrl_Brightness, brightness + ""));
                viewModel.currentModel.get().setBrightness(brightness);
                binding.brightnessSeekBar.setProgress(brightness);
                viewModel.setDataToMcu(1001);
            }
        });

        binding.bgBrightnessMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At 0 the step gives -1 and returns before the model or the seek bar is touched.
                int bgBrightness = viewModel.bgBrightnessField.get() - 1;
                if (bgBrightness < 0) {
                    return;
                }
                viewModel.currentModel.get().setBgBrightness(bgBrightness);
                viewModel.bgBrightnessField.set(bgBrightness);
                binding.bgBrightnessText.setText(getResources().getString(R.string.Contrl_BrightnessBG, bgBrightness + ""));
                binding.bgBrightnessSeekBar.setProgress(bgBrightness);

                viewModel.setDataToMcu(1001);
            }
        });

        binding.bgBrightnessPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same bounds as brightness plus: 100 becomes 101 and is rejected.
                int bgBrightness = viewModel.bgBrightnessField.get() + 1;
                if (bgBrightness < 0 || bgBrightness > 100) {
                    return;
                }
                viewModel.bgBrightnessField.set(bgBrightness);
                binding.bgBrightnessText.setText(getResources().getString(R.string.Contrl_BrightnessBG, bgBrightness + ""));
                viewModel.currentModel.get().setBgBrightness(bgBrightness);
                binding.bgBrightnessSeekBar.setProgress(bgBrightness);
                viewModel.setDataToMcu(1001);
            }
        });

        binding.speedMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Speed has a floor of 1 rather than 0: at speed 1 the step gives 0, which is
                // rejected.
                int speed = viewModel.speedField.get() - 1;
                if (speed < 1) {
                    return;
                }
                viewModel.speedField.set(speed);
                binding.speedText.setText(getResources().getString(R.string.Contrl_Speed, speed + ""));
                viewModel.currentModel.get().setSpeed(speed);
                // A programmatic setProgress reports fromUser as false, so the seek bar listener
                // does not send a second time for this click.
                binding.speedSeekBar.setProgress(speed);
                viewModel.setDataToMcu(1001);
            }
        });

        binding.speedPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int speed = viewModel.speedField.get() + 1;
                // At speed 100 the step gives 101 and is rejected.
                if (speed < 1 || speed > 100) {
                    return;
                }
                viewModel.speedField.set(speed);
                binding.speedText.setText(getResources().getString(R.string.Contrl_Speed, speed + ""));
                viewModel.currentModel.get().setSpeed(speed);
                binding.speedSeekBar.setProgress(speed);
                viewModel.setDataToMcu(1001);
            }
        });
    }

    /**
     * Copies brightness, background brightness, speed and direction from the current model into
     * the labels, seek bars and tabs, then registers observers for play state and loading with
     * this fragment as owner on each call.
     */
    private void updateUI() {
        binding.brightnessText.setText(getResources().getString(R.string.Contrl_Brightness, viewModel.currentModel.get().getBrightness() + ""));

        binding.bgBrightnessText.setText(getResources().getString(R.string.Contrl_BrightnessBG, viewModel.currentModel.get().getBgBrightness() + ""));

        binding.speedText.setText(getResources().getString(R.string.Contrl_Speed, viewModel.currentModel.get().getSpeed() + ""));

        binding.brightnessSeekBar.setProgress(viewModel.currentModel.get().getBrightness());
        binding.bgBrightnessSeekBar.setProgress(viewModel.currentModel.get().getBgBrightness());

        binding.speedSeekBar.setProgress(viewModel.currentModel.get().getSpeed());
        binding.directionTabs.setDefSelect(viewModel.directionField.get());

        // Play state picks the layouts: 0 shows only the idle layout, 1 shows state-one plus
        // active, and 2 shows state-two plus active.
        viewModel.playStateLiveData.observe(this, integer -> {
            Log.e(TAG, "updateUI: " + integer);
            // Controls are only usable in state 0
            switch (integer) {
                case 0:
                    binding.stateTwoLayout.setVisibility(View.GONE);
                    binding.stateOneLayout.setVisibility(View.GONE);
                    binding.idleLayout.setVisibility(View.VISIBLE);
                    binding.activeLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    binding.stateTwoLayout.setVisibility(View.GONE);
                    binding.stateOneLayout.setVisibility(View.VISIBLE);
                    binding.idleLayout.setVisibility(View.GONE);
                    binding.activeLayout.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    binding.stateTwoLayout.setVisibility(View.VISIBLE);
                    binding.stateOneLayout.setVisibility(View.GONE);
                    binding.idleLayout.setVisibility(View.GONE);
                    binding.activeLayout.setVisibility(View.VISIBLE);
                    break;
            }
            // A value other than 0, 1 or 2 leaves the layouts as they were but still disables the
            // controls.
            setControlsEnabled(integer == 0);
        });
        viewModel.loadingLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (value) {
                    // The isShowing check keeps a repeated true value from showing the dialog a
                    // second time.
                    if (!mFusionLoadingMaskLayer.isShowing()) {
                        // The timeout scales with the device count; for example, 3 devices give 3
                        // * 5000 = 15000.
                        mFusionLoadingMaskLayer.setTimeout(viewModel.deviceList.size() * 5000);
                        mFusionLoadingMaskLayer.show(getActivity().getSupportFragmentManager(), StreamerEffectsFragment.class.getSimpleName());
                    }
                } else {
                    mFusionLoadingMaskLayer.dismiss();
                }
            }
        });
    }

    /**
     * Shows the device cache panel; the list argument is used only on the first call, and later
     * calls just refresh the existing adapter.
     */
    private void showDeviceCacheDialog(ArrayList<StreamerDeviceCacheInfo> streamerDeviceCacheList) {
        binding.deviceCacheLayout.setVisibility(View.VISIBLE);
        // The adapter and the click listeners are set up once; later calls call
        // notifyDataSetChanged on the list the adapter already holds.
        if (streamerCacheAdapter == null) {
            streamerCacheAdapter = new StreamerCacheAdapter(streamerDeviceCacheList);
            streamerCacheAdapter.setOnItemClickListener(new StreamerCacheAdapter.StreamerCacheItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Tapping any cache entry leaves the screen just as the close button does.
                    viewModel.onBackPressed();
                }
            });
            binding.deviceCacheRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.deviceCacheRecycler.setAdapter(streamerCacheAdapter);
            binding.deviceCacheClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewModel.onBackPressed();
                }
            });
        } else {
            streamerCacheAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The cast requires the parent fragment to be an RgbMainContrlFragment; setControlsEnabled
        // and the back button both go through this reference.
        viewModel.mainFragment = (RgbMainContrlFragment) getParentFragment();
        Bundle mBundle = bundle;
        if (mBundle != null) {
            viewModel.fromGroup = mBundle.getBoolean("fromGroup", false);
            // Keys missing from the bundle give false for the booleans, null for the strings and
            // -1 for "ch".
            viewModel.isGone = bundle.getBoolean("isGone");
            viewModel.devCode = bundle.getString("devCode");
            viewModel.mac = bundle.getString("mac");
            viewModel.channelIndex = bundle.getInt("ch", -1);
            mCurrentCH = viewModel.channelIndex;
            viewModel.has24GDevice = bundle.getBoolean("has24GDevice");
            viewModel.needSwitchMaster = bundle.getBoolean("needSwitchMaster");

            // A group launch builds a temporary device only to get a title, and it loads the
            // group's power state and effect record from the stored group data.
            if (viewModel.fromGroup) {
                LightDevice2 dev = new LightDevice2();
                int groupId = bundle.getInt("groupId", 0);
                this.groupId = groupId;
                viewModel.groupId = groupId;
                dev.setDeviceNickName(bundle.getString("title"));
                // Shows the modified name when it is non-null; otherwise it shows the nickname
                // just set from "title".
                binding.titleText.setText(dev.getModifiedName() == null ? dev.getDeviceNickName() : dev.getModifiedName());

                viewModel.groupPowerState = LightDataHelper.getGroupLightPowerState(groupId);
                viewModel.effectRecord = LightDataHelper.getGroupByGroupId(groupId);
            }
            // Runs after devCode, mac and the group id are set, since these are the view model
            // fields it may rely on.
            viewModel.loadDeviceMac();
        }
        viewModel.initBleMsgListener();
        // Saved effect JSON that reads successfully is restored as history; otherwise default
        // device data is created.
        if (viewModel.readFlEffectJsonData()) {
            Log.e(TAG, "initData: 加载历史数据");
            viewModel.loadHistoryDeviceMsg();
        } else {
            Log.e(TAG, "initData: 重新创建");
            viewModel.loadDefDeviceMsg();

        }
        // Play state is reset before the observers in updateUI are registered.
        resetPlayDB();
        initDialog();

        // The group mode dialog is built with the same launch bundle and the current group id.
        binding.groupModeButton.setOnClickListener(v -> {
            GroupModeDialog dialog = new GroupModeDialog(1, viewModel.groupId, bundle);
            dialog.setOnConfirmListener(new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer integer) {
                    // A result of 0 opens the main control screen; on any result this screen
                    // leaves 50 ms later through onBackPressed.
                    if (integer == 0) {
                        startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle);
                    }
                    new Handler().postDelayed(() -> viewModel.onBackPressed(), 50);
                    return null;
                }
            });
            dialog.show(requireFragmentManager(), GroupModeDialog.class.getSimpleName());

        });

        binding.backButton.setOnClickListener(v -> viewModel.mainFragment.streamerBack());

        // The direction tab selection comes from directionField, which the history or default load
        // above has set.
        binding.directionTabs.setDefSelect(viewModel.directionField.get());
        binding.directionTabs.setOnCustomTabClickListener(new CustomTabLayout.TabClickListener() {
            @Override
            public void onTabClick(int position) {
                // Switches direction in the view model first, so the send that follows carries the
                // new direction.
                viewModel.switchDirection(position);
                viewModel.setDataToMcu(1001);
            }
        });
        items = new String[]{getResources().getString(R.string.streamer_new_01),
                getResources().getString(R.string.streamer_new_02),
                getResources().getString(R.string.streamer_new_03),
                getResources().getString(R.string.streamer_new_04)};
        binding.modelTabs.setItemNames(items);
        // Restores the model tab last selected, taken from lastIndexField.
        binding.modelTabs.setDefSelect(viewModel.lastIndexField.get());
        binding.modelTabs.setOnCustomTabClickListener(new CustomTabLayout.TabClickListener() {
            @Override
            public void onTabClick(int position) {
                // The order matters: the index and the current model change first, so updateUI
                // then shows the newly selected model's values.
                viewModel.lastIndexField.set(position);
                viewModel.setCurrentStreamerModel(position);
                updateUI();
            }
        });
        updateUI();
        binding.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user are sent, so setProgress calls from updateUI and the step
                // buttons do not send again.
                if (fromUser) {
                    viewModel.brightnessField.set(progress);
                    binding.brightnessText.setText(getResources().getString(R.string.Contrl_Brightness, progress + ""));
                    viewModel.currentModel.get().setBrightness(progress);
                    viewModel.setDataToMcu(1001);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Speed drags follow the same fromUser rule; nothing here enforces the speed floor of 1
        // that the step buttons keep.
        binding.speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    viewModel.speedField.set(progress);
                    binding.speedText.setText(getResources().getString(R.string.Contrl_Speed, progress + ""));
                    viewModel.currentModel.get().setSpeed(progress);
                    viewModel.setDataToMcu(1001);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Background brightness drags follow the same fromUser rule as brightness.
        binding.bgBrightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    viewModel.bgBrightnessField.set(progress);
                    binding.bgBrightnessText.setText(getResources().getString(R.string.Contrl_BrightnessBG, progress + ""));
                    viewModel.currentModel.get().setBgBrightness(progress);
                    viewModel.setDataToMcu(1001);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        clickView();
        // With no master device, or with a master that is not connected, only the first device
        // cache is sent and the method returns before the unsupported observer below is
        // registered.
        if (App.getInstance().user.getMasterDevice() == null) {
            Log.e(TAG, "initData: master 节点为空");
            viewModel.sendFirstDeviceCache();
            return;
        } else {
            if (!BleManager.getInstance().isConnected(App.getInstance().user.getMasterDevice().getMac())) {
                Log.e(TAG, "initData: 主节点未连接");
                viewModel.sendFirstDeviceCache();
                return;
            } else {
                // When needSwitchMaster is false, streamer support is checked at once; when it is
                // true, the check runs only if the group does not support the master, and
                // otherwise the first device cache is sent.
                if (!viewModel.needSwitchMaster) {
                    Log.e(TAG, "run: 主节点设备不支持流光，需要切换节点");
                    viewModel.isMasterDeviceSupportStreamer();
                } else {
                    if (!viewModel.isGroupSupportMaster()) {
                        Log.e(TAG, "run: 主节点并不在该群组，需要切换节点");
                        viewModel.isMasterDeviceSupportStreamer();
                    } else {
                        viewModel.sendFirstDeviceCache();
                    }
                }
            }
        }
        // Reached only when the master device exists and is connected; each unsupported event
        // opens the device cache panel using the view model's list.
        viewModel.unsupportedEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                showDeviceCacheDialog(viewModel.deviceCacheList);
            }
        });
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy: ---------------------");
        super.onDestroy();
        // Resets play state again after the base class has finished its own teardown.
        resetPlayDB();
    }

    private void initDialog() {
        mFusionLoadingMaskLayer = new LoadingMaskDialog();
    }

    public void clearDB() {

    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_streamer_effects;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Delegates to the view model; it is called both during initData and in onDestroy.
     */
    public void resetPlayDB() {
        viewModel.resetPlayState();
    }
}
