/*
 * Hosts a two-page light control screen, with a color pick page and a scene page under tabs, for
 * one device or a group that are named by the fragment arguments. initData reads those arguments,
 * builds the pages and restores stored per-channel color values from the shared App.group_Data
 * list at index "pos". onStop writes them back to that entry. View model events (power state, two
 * effect buttons, the favorite menu and received messages) are observed in initViewObservable and
 * forwarded to the two child pages. The pages are reached through the custom effect and light
 * effect listener fields.
 */
package soldafen.nginx.annularlight.fragment;

import android.app.Activity;
import android.graphics.Color;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.tuya.sdk.log.R;
import com.youth.banner.WeakHandler;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.viewmodel.PRgbContrlViewModel;

import unnamed.ActivityStackManager;
import unnamed.GroupData;
import unnamed.TabPagerAdapter;
import unnamed.LightEffectClickListener;
import unnamed.RgbContrlFragmentBinding;
import unnamed.CustomEffectClickListener;

public class PRgbContrlFragment extends QhBaseFragment<RgbContrlFragmentBinding, PRgbContrlViewModel> {
    /**
     * HSV color of the first channel, used when isCctMode[0] is not 1; initParam seeds it and
     * initData may overwrite it from stored data.
     */
    public float[] hsv = new float[3];
    /**
     * HSV color of the second channel, paired with isCctMode[1].
     */
    public float[] mHsv2 = new float[3];
    private PRgbColorPickFragment fragment;
    public boolean isCustomEffectTwo;
    /**
     * Per-channel mode flag, first and second channel: -1 until stored data is read, 1 when the
     * stored value had two fields (CCT), 0 when it had three (HSV).
     */
    public int[] isCctMode = {-1, -1};
    public int[] data = new int[4];
    /**
     * The two CCT values of the first channel, saved as "a,b" when isCctMode[0] is 1.
     */
    public int[] mCCTdata = new int[2];
    public int[] mCCTdataAnthor = new int[2];
    /**
     * Copy of the "ch" argument, -1 when absent; passed to the scene page.
     */
    public int mCurrentCH = -1;
    /**
     * Index into App.group_Data taken from the "pos" argument; -1 means no entry, and it then
     * blocks both saving and the light flag update.
     */
    private int position = -1;
    /**
     * Used only to delay the power button click in initData by one second.
     */
    private final WeakHandler mPowerHandler = new WeakHandler();

    /**
     * The color pick page is created once and kept, but a new scene page is made on every call.
     * Each page is set as one of the two listeners, so effect and favorite events reach both. An
     * offscreen limit of 2 keeps both pages alive while swiping.
     */
    private void initFragmentAdapter(int type, String[] channelData) {
        List<Fragment> fragments = new ArrayList<>();
        if (fragment == null) {
            fragment = new PRgbColorPickFragment();
        }
        PRgbSceneFragment mSceneFragmet = new PRgbSceneFragment();
        setOnCustomEffectBnClickedListener(fragment);
        setOnLightEffectBnClickedListener(mSceneFragmet);
        fragments.add(fragment);
        fragments.add(mSceneFragmet);
        List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.textRgbFragmentLabelOne));
        titles.add(getResources().getString(R.string.textRgbFragmentLabelTwo));
        TabPagerAdapter mTabPageAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(mTabPageAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.addOnPageChangeListener(new TabLayout.h(binding.tabLayout));
        fragment.initDevices(viewModel.connected, viewModel.devices, type, channelData);
        mSceneFragmet.initDevices(viewModel.connected, viewModel.devices, mCurrentCH, type, channelData);
        // In group mode the tabs turn INVISIBLE, which keeps their layout space, and the color
        // page is told to hide its group parts.
        if (viewModel.group) {
            binding.tabLayout.setVisibility(View.INVISIBLE);
            fragment.setGroupGone(true);
        }
    }

    /**
     * Walks back from position to index 1 and returns the nearest entry marked as head. Index 0 is
     * never tested and is the fallback, e.g. heads at 0 and 3 give 3 for position 5, and 0 for
     * position 2.
     */
    private int getCurrentGroup(int position) {
        for (int i = position; i > 0; i--) {
            if (App.getInstance().group_Data.get(i).isHead()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Serializes both channels into the group entry in the formats initData parses back. CCT is
     * saved as "a,b". HSV is saved as "hue,s,v" with the hue cut to int, because initData reads it
     * with Integer.parseInt; e.g. {209.5, 1.0, 0.98} becomes "209,1.0,0.98".
     */
    private void saveDiffGroupData() {
        if (position == -1) {
            return;
        }
        GroupData groundData = App.getInstance().group_Data.get(position);
        if (isCctMode[0] == 1) {
            groundData.setDeviceData1(mCCTdata[0] + "," + mCCTdata[1]);
        } else {
            groundData.setDeviceData1((int) hsv[0] + "," + hsv[1] + "," + hsv[2]);
        }
        if (isCctMode[1] == 1) {
            groundData.setDeviceData2(mCCTdataAnthor[0] + "," + mCCTdataAnthor[1]);
        } else {
            groundData.setDeviceData2((int) (mHsv2[0]) + "," + mHsv2[1] + "," + mHsv2[2]);
        }
    }

    private void setBackKeyPressListener() {
        // The root must be focusable and hold focus, or its key listener receives no key events.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        // Unwind every activity above the root one
                        int currentPosition = ActivityStackManager.getActivityStack().size();
                        // Calls onBackPressed on the top activity and pops it, repeating until
                        // only one stays on the stack; e.g. a size of 3 unwinds two activities.
                        while (currentPosition > 1) {
                            ((Activity) ActivityStackManager.getActivityStack().get(currentPosition - 1)).onBackPressed();
                            ActivityStackManager.getActivityStack().pop();
                            currentPosition--;
                        }
                        break;
                    default:
                        break;
                }
            }
            // Returning false leaves the key event unconsumed, so normal back handling still runs.
            return false;
        });
    }


    private CustomEffectClickListener mEffectBnClickedListener;

    private void setOnCustomEffectBnClickedListener(CustomEffectClickListener listener) {
        mEffectBnClickedListener = listener;
    }

    private LightEffectClickListener mLightEffectBnClickedListener;

    private void setOnLightEffectBnClickedListener(LightEffectClickListener listener) {
        mLightEffectBnClickedListener = listener;
    }

    /**
     * Both menu items send the title text to both listeners; locationMemory sends code 1 and
     * deleteLocation code 2.
     */
    private void showFavoritePopMenu() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_window_light_favorite, null, false);
        // Measuring first gives the height before the popup is shown, which the placement below
        // needs.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        view.findViewById(R.id.locationMemory).setOnClickListener(v -> {
            if (mEffectBnClickedListener != null) {
                mEffectBnClickedListener.onFavoriteBn_Click(binding.titleText.getText().toString(), 1);
            }
            if (mLightEffectBnClickedListener != null) {
                mLightEffectBnClickedListener.onFavoriteBn_Click(binding.titleText.getText().toString(), 1);
            }
            popupWindow.dismiss();
        });
        view.findViewById(R.id.deleteLocation).setOnClickListener(v -> {
            if (mEffectBnClickedListener != null) {
                mEffectBnClickedListener.onFavoriteBn_Click(binding.titleText.getText().toString(), 2);
            }
            if (mLightEffectBnClickedListener != null) {
                mLightEffectBnClickedListener.onFavoriteBn_Click(binding.titleText.getText().toString(), 2);
            }
            popupWindow.dismiss();
        });
        // A background drawable plus outside touchable lets a touch outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        int[] location = new int[2];
        binding.anchorView.getLocationOnScreen(location);
        // Puts the popup's bottom edge at the anchor's top; e.g. an anchor at y 1500 with a 300 px
        // popup shows it at y 1200.
        popupWindow.showAtLocation(binding.anchorView, Gravity.NO_GRAVITY, location[0], location[1] - view.getMeasuredHeight());
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.rgb_contrl_fragment;
    }

    @Override
    public int initVariableId() {
        return 19;
    }

    @Override
    public void initData() {
        setBackKeyPressListener();
        binding.effectOneButton.setSelected(true);
        // Reused first for the favorite fields split from "favortieData", then for the stored
        // channel strings.
        String[] channelData = null;
        int type = 0;
        String favoriteData = null;
        if (getArguments() != null) {
            binding.titleText.setText(getArguments().getString("title"));
            viewModel.connected = true;
            viewModel.deviceMacs = getArguments().getString("devCode");
            viewModel.group = getArguments().getBoolean("isGone");
            type = getArguments().getInt("mode");
            favoriteData = getArguments().getString("favortieData");
            viewModel.groupId = getArguments().getInt("ch", -1);
            mCurrentCH = viewModel.groupId;
        }

        viewModel.initDevices();
        initFragmentAdapter(type, favoriteData == null ? null : favoriteData.split(","));
        // Mode 3 opens on the scene page, index 1.
        if (type == 3) binding.viewPager.setCurrentItem(1);
        // Restores each stored channel by field count: two fields go into the CCT array with flag
        // 1, and otherwise three HSV fields with flag 0. A null string leaves that channel's
        // defaults and its -1 flag.
        if ((viewModel.group || viewModel.connected) && getArguments().getInt("pos", -1) != -1) {
            this.position = getArguments().getInt("pos", -1);
            if (App.getInstance().group_Data.get(this.position).getDeviceData1() != null) {
                channelData = App.getInstance().group_Data.get(this.position).getDeviceData1().split(",");
                if (channelData.length == 2) {
                    mCCTdata[0] = Integer.parseInt(channelData[0]);
                    mCCTdata[1] = Integer.parseInt(channelData[1]);
                    isCctMode[0] = 1;
                } else {
                    hsv[0] = Integer.parseInt(channelData[0]);
                    hsv[1] = Float.parseFloat(channelData[1]);
                    hsv[2] = Float.parseFloat(channelData[2]);
                    isCctMode[0] = 0;
                }
            }
            if (App.getInstance().group_Data.get(this.position).getDeviceData2() != null) {
                channelData = App.getInstance().group_Data.get(this.position).getDeviceData2().split(",");
                if (channelData.length == 2) {
                    mCCTdataAnthor[0] = Integer.parseInt(channelData[0]);
                    mCCTdataAnthor[1] = Integer.parseInt(channelData[1]);
                    isCctMode[1] = 1;
                } else {
                    mHsv2[0] = Integer.parseInt(channelData[0]);
                    mHsv2[1] = Float.parseFloat(channelData[1]);
                    mHsv2[2] = Float.parseFloat(channelData[2]);
                    isCctMode[1] = 0;
                }
            }
        }
        // After one second the view model's ignoreNextNotify flag is set, then the power button is
        // clicked in code.
        mPowerHandler.postDelayed(() -> {
            viewModel.ignoreNextNotify = true;
            binding.powerButton.performClick();
        }, 1000);
    }

    @Override
    public void initParam() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getActivity().getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.black, null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Seeds both channels with the HSV of RGB (0, 127, 250), about hue 209.5, saturation 1 and
        // value 0.98.
        Color.RGBToHSV(0, 127, 250, hsv);
        Color.RGBToHSV(0, 127, 250, mHsv2);
    }

    @Override
    public void initViewObservable() {
        // The boolean is true when the light is off: power and both effect buttons are then
        // cleared, and the effect buttons disabled.
        viewModel.powerState.observe(this, isOff -> {
            if (isOff) {
                binding.powerButton.setSelected(false);
                binding.effectOneButton.setEnabled(false);
                binding.effectOneButton.setSelected(false);
                binding.effectTwoButton.setEnabled(false);
                binding.effectTwoButton.setSelected(false);
            } else {
                binding.powerButton.setSelected(true);
                binding.effectOneButton.setEnabled(true);
                binding.effectTwoButton.setEnabled(true);
            }
            // Sets the light flag on each collected entry from the current head up to, but not
            // including, position; e.g. head 3 and position 5 update entries 3 and 4.
            if (position != -1) {
                int dynamicGroup = getCurrentGroup(position);
                for (; dynamicGroup < position; dynamicGroup++) {
                    if (App.getInstance().group_Data.get(dynamicGroup).isCollect()) {
                        if (!isOff) {
                            App.getInstance().group_Data.get(dynamicGroup).setLight(true);
                        } else {
                            App.getInstance().group_Data.get(dynamicGroup).setLight(false);
                        }
                    }
                }
            }
        });
        viewModel.dialogEvent.observe(this, o -> {
            // Acts only when effect one is not yet selected, so a repeated event does not notify
            // the pages again.
            if (!binding.effectOneButton.isSelected()) {
                binding.effectTwoButton.setSelected(false);
                binding.effectOneButton.setSelected(true);
                if (mEffectBnClickedListener != null) {
                    mEffectBnClickedListener.onEffectBn_One();
                }
                if (mLightEffectBnClickedListener != null) {
                    mLightEffectBnClickedListener.onEffectBn_One();
                }
            }
        });
        viewModel.refreshEvent.observe(this, o -> {
            // Same as above for effect two, which deselects effect one.
            if (!binding.effectTwoButton.isSelected()) {
                binding.effectOneButton.setSelected(false);
                binding.effectTwoButton.setSelected(true);
                if (mEffectBnClickedListener != null) {
                    mEffectBnClickedListener.onEffectBn_Two();
                }
                if (mLightEffectBnClickedListener != null) {
                    mLightEffectBnClickedListener.onEffectBn_Two();
                }
            }
        });
        viewModel.resetEvent.observe(this, o -> showFavoritePopMenu());

        viewModel.rxMessage.observe(this, value -> {
            // The first character is a mode digit and the rest is comma data; e.g. "210,20,30"
            // gives mode 2 and "10,20,30". Only modes 1 and 2 go to the color page.
            int mODE = Integer.parseInt(value.substring(0, 1));
            final String lastData = value.substring(1);
            switch (mODE) {
                case 1:
                case 2: {
                    fragment.initFavData(mODE, lastData.split(","));
                    break;
                }
                default:
                    break;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the references to the child pages that were set as listeners.
        mEffectBnClickedListener = null;
        mLightEffectBnClickedListener = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves only in group or connected mode; saveDiffGroupData also returns early when
        // position is -1.
        if (viewModel.group || viewModel.connected) {
            saveDiffGroupData();
        }
    }
}
