/*
 * Edits one RGB color plus an intensity value for a single light, a light group or a set of
 * selected BLE devices, and sends it to them as hue, saturation and intensity. Slider and button
 * listeners change the shared fields RED_NUM, GREEN_NUM, BLUE_NUM, INT_NUM and INT_UNIT_NUM and
 * then post UPDAT_UI to mUiHandler. When the page is visible and the CommandTimer gate is open,
 * the handler writes to the devices through setDataToMcu and redraws through updateUi. Two scene
 * slots, dataOne and dataTwo, hold the colors for effect buttons one and two, and SCENE_ONE picks
 * the slot that updateUi writes back into. initDevices must run before any device write because it
 * sets the target list and the routing flags.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil;
import soldafen.nginx.annularlight.entity.datasync.RGBJson;
import soldafen.nginx.annularlight.viewmodel.FragmentRGBViewModel;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

import unnamed.CommandTimer;
import unnamed.UserLightEffect;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.UserLightFavorites;
import unnamed.GroupEntity;
import unnamed.DeviceConfigUtil;
import unnamed.SceneEventListener;
import unnamed.LightPanelBinding;
import unnamed.ColorTemperatureConverter;
import unnamed.ColorUtils;
import unnamed.BleDeviceControl;
import unnamed.JsonUtils;
import unnamed.ClickUtils;
import unnamed.BleDeviceFilter;

public class RGBFragment extends LazyLoadingFragment<LightPanelBinding, FragmentRGBViewModel> implements SceneEventListener, RgbMainContrlViewModel.NotifyListener {

	private static final String TAG = "RGBFragment";
	/**
	 * Message code; handleMessage acts on no other what value.
	 */
	private static final int UPDAT_UI = 10000;
	/**
	 * Set true in onFragmentResume and false in onFragmentPause; it gates the handler, the notify
	 * callback, the effect buttons, the power switch and the favorite save.
	 */
	private boolean isVisible = false;
	/**
	 * Set only by initDevices. In setDataToMcu, isGroupGone is checked before isGroup, so it wins
	 * when both are true.
	 */
	private boolean isGroup;
	private boolean isGroupGone;
	/**
	 * Replaced by reference in initDevices; used as the write targets and as the device list saved
	 * with a favorite.
	 */
	private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();

	/**
	 * Channel values kept in 0..255 by the step buttons; 128 on each channel gives a mid grey
	 * until stored data is loaded.
	 */
	private int RED_NUM = 128;
	private int GREEN_NUM = 128;
	private int BLUE_NUM = 128;
	/**
	 * True while slot one (dataOne) is the active scene, false while slot two (dataTwo) is active.
	 */
	private boolean SCENE_ONE = true;
	private HsvDataBean dataOne = new HsvDataBean();
	private HsvDataBean dataTwo = new HsvDataBean();
	/**
	 * True when the light uses tenth-of-a-percent intensity; initView then shows layout7 and
	 * updateUi prints one decimal.
	 */
	private boolean isUnit1000 = false;
	/**
	 * Intensity is split in two: INT_NUM holds whole percent 0..100 and INT_UNIT_NUM holds the
	 * tenths digit 0..9. The combined INT_NUM*10+INT_UNIT_NUM runs 0..1000; for example 53.7% is
	 * INT_NUM 53 and INT_UNIT_NUM 7.
	 */
	private int INT_NUM = 50;
	private int INT_UNIT_NUM = 0;

	@SuppressLint("HandlerLeak")
	private Handler mUiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == UPDAT_UI) {

				Log.e(TAG, "---UPDAT_UI----" + RED_NUM + "----" + GREEN_NUM + "-----" + BLUE_NUM);

				// CommandTimer.needUpdate works as a gate for both the device write and the UI
				// refresh. Clearing it here means later messages do nothing until the timer, a
				// stop-tracking event or a button sets it back to true. This keeps slider drags
				// from flooding the link.
				if (!RgbMainContrlFragment.isInvisible && isVisible && CommandTimer.needUpdate) {
					CommandTimer.needUpdate = false;
					// In a demo scene the page only redraws and nothing is written to the lights.
					if (!App.getInstance().currentScene.isDemoScene()) {
						setDataToMcu();
					}
					updateUi();
				}
			}
		}
	};

	/**
	 * Loads both slots from the stored JSON of the current device, or of the current group, and
	 * copies the active slot into the edit fields. A stored hex color is preferred; without one
	 * the color is rebuilt from hue, saturation and intensity. If either JSON string is missing,
	 * the fields fall back to grey 128 at 50.0%. In single mode with no current device, nothing
	 * changes.
	 */
	private void initDataPage() {
		if (!isGroup) {
			LightDevice2 currentDev = RgbMainContrlFragment.currentDev;
			if (currentDev != null) {
				// Both stored strings must be present; if only one exists, the defaults are used
				// instead of it.
				if (currentDev.getHsirgb1() != null && RgbMainContrlFragment.currentDev.getHsirgb2() != null) {
					dataOne = JsonUtils.getHsvDataJsonToBean(RgbMainContrlFragment.currentDev.getHsirgb1());
					dataTwo = JsonUtils.getHsvDataJsonToBean(RgbMainContrlFragment.currentDev.getHsirgb2());
					Log.e(TAG, "initDataPage: dataOne = " + dataOne.toString());
					Log.e(TAG, "initDataPage: datatwo = " + dataTwo.toString());
					if (SCENE_ONE) {
						if (dataOne != null) {
							INT_NUM = dataOne.getINT_NUM();
							INT_UNIT_NUM = dataOne.getINT_NUM_1000();
							// An empty hex string means the slot holds HSV only. Intensity is
							// passed as the value component, so the rebuilt color is darker at low
							// intensity.
							if (dataOne.getRGB_HEX().isEmpty()) {
								List<Integer> rgb = ColorTemperatureConverter.INSTANCE.hsvToRgb2(dataOne.getHUE_NUM(), dataOne.getSAT_NUM(), dataOne.getINT_NUM());
								RED_NUM = rgb.get(0);
								GREEN_NUM = rgb.get(1);
								BLUE_NUM = rgb.get(2);
							} else {
								ArrayList<Integer> list = ColorTemperatureConverter.INSTANCE.hexToRgb(dataOne.getRGB_HEX());
								RED_NUM = list.get(0);
								GREEN_NUM = list.get(1);
								BLUE_NUM = list.get(2);
							}
						}
					} else {
						if (dataTwo != null) {
							INT_NUM = dataTwo.getINT_NUM();
							INT_UNIT_NUM = dataTwo.getINT_NUM_1000();
							if (dataTwo.getRGB_HEX().isEmpty()) {
								List<Integer> rgb = ColorTemperatureConverter.INSTANCE.hsvToRgb2(dataTwo.getHUE_NUM(), dataTwo.getSAT_NUM(), dataTwo.getINT_NUM());
								RED_NUM = rgb.get(0);
								GREEN_NUM = rgb.get(1);
								BLUE_NUM = rgb.get(2);
							} else {
								ArrayList<Integer> list = ColorTemperatureConverter.INSTANCE.hexToRgb(dataTwo.getRGB_HEX());
								RED_NUM = list.get(0);
								GREEN_NUM = list.get(1);
								BLUE_NUM = list.get(2);
							}
						}
					}
				} else {
					RED_NUM = 128;
					BLUE_NUM = 128;
					GREEN_NUM = 128;
					INT_NUM = 50;
					INT_UNIT_NUM = 0;
				}
			}
		} else {
			// The group comes from currentGroupList at the parent's groupHeaderPosition, so that
			// index must be valid before this page loads.
			GroupEntity groupEntity = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition);
			if (groupEntity != null) {
				if (groupEntity.getHsirgb1() != null && groupEntity.getHsirgb2() != null) {
					dataOne = JsonUtils.getHsvDataJsonToBean(groupEntity.getHsirgb1());
					dataTwo = JsonUtils.getHsvDataJsonToBean(groupEntity.getHsirgb2());
					Log.e(TAG, "initDataPage: 初始化群组控制页面数据  dataOne = " + dataOne);
					Log.e(TAG, "initDataPage: 初始化群组控制页面数据  dataTwo = " + dataTwo);
					if (SCENE_ONE) {
						INT_NUM = dataOne.getINT_NUM();
						INT_UNIT_NUM = dataOne.getINT_NUM_1000();
						if (dataOne.getRGB_HEX().isEmpty()) {
							List<Integer> rgb = ColorTemperatureConverter.INSTANCE.hsvToRgb2(dataOne.getHUE_NUM(), dataOne.getSAT_NUM(), dataOne.getINT_NUM());
							RED_NUM = rgb.get(0);
							GREEN_NUM = rgb.get(1);
							BLUE_NUM = rgb.get(2);
						} else {
							ArrayList<Integer> list = ColorTemperatureConverter.INSTANCE.hexToRgb(dataOne.getRGB_HEX());
							RED_NUM = list.get(0);
							GREEN_NUM = list.get(1);
							BLUE_NUM = list.get(2);
						}

					} else {
						if (dataTwo != null) {
							INT_NUM = dataTwo.getINT_NUM();
							INT_UNIT_NUM = dataTwo.getINT_NUM_1000();
							if (dataTwo.getRGB_HEX().isEmpty()) {
								List<Integer> rgb = ColorTemperatureConverter.INSTANCE.hsvToRgb2(dataTwo.getHUE_NUM(), dataTwo.getSAT_NUM(), dataTwo.getINT_NUM());
								RED_NUM = rgb.get(0);
								GREEN_NUM = rgb.get(1);
								BLUE_NUM = rgb.get(2);
							} else {
								ArrayList<Integer> list = ColorTemperatureConverter.INSTANCE.hexToRgb(dataTwo.getRGB_HEX());
								RED_NUM = list.get(0);
								GREEN_NUM = list.get(1);
								BLUE_NUM = list.get(2);
							}
						}
					}
				} else {
					RED_NUM = 128;
					BLUE_NUM = 128;
					GREEN_NUM = 128;
					INT_NUM = 50;
					INT_UNIT_NUM = 0;
				}
			}
		}

	}

	/**
	 * Wires the two intensity bars, the three color bars and the step buttons. seekBar4 moves in
	 * whole percent and seekBar5 moves in tenths over 0..1000. Each drag restarts CommandTimer
	 * when it starts. When it stops, it cancels the timer, opens the gate and sends one final
	 * message, so the last position is always written.
	 */
	private void initSbListener() {
		binding.seekBar4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// updateUi calls setProgress itself, which fires this callback with fromUser
				// false. Without this check, each redraw would post another update.
				if (fromUser) {
					INT_NUM = progress;
					// Moving the whole-percent bar drops any tenths digit, so 53.7% dragged to 60
					// becomes exactly 60.0%.
					INT_UNIT_NUM = 0;
					mUiHandler.sendEmptyMessage(UPDAT_UI);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// Stops any timer left from a previous drag before a new one starts pacing this
				// drag's writes.
				CommandTimer.cancelTimer();
				CommandTimer.startTimer();
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				CommandTimer.cancelTimer();
				// Forcing the gate open makes sure the final position is sent even if the timer
				// has not fired since the last change.
				CommandTimer.needUpdate = true;
				mUiHandler.sendEmptyMessage(UPDAT_UI);
			}
		});

		binding.seekBar5.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (fromUser) {
					// The bar value is in tenths: progress 537 gives INT_UNIT_NUM 7 and INT_NUM
					// 53.
					INT_UNIT_NUM = progress % 10;
					INT_NUM = progress / 10;
					mUiHandler.sendEmptyMessage(UPDAT_UI);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				CommandTimer.cancelTimer();
				CommandTimer.startTimer();
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				CommandTimer.cancelTimer();
				CommandTimer.needUpdate = true;
				mUiHandler.sendEmptyMessage(UPDAT_UI);
			}
		});

		binding.seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (fromUser) {
					RED_NUM = progress;
					// The number label changes at once, even when the gate is closed and the
					// handler skips the full redraw.
					binding.textView6.setText(progress + "");
					mUiHandler.sendEmptyMessage(UPDAT_UI);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				CommandTimer.cancelTimer();
				CommandTimer.startTimer();
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				CommandTimer.cancelTimer();
				CommandTimer.needUpdate = true;
				mUiHandler.sendEmptyMessage(UPDAT_UI);
			}
		});

		binding.seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (fromUser) {
					binding.textView5.setText(progress + "");
					GREEN_NUM = progress;
					mUiHandler.sendEmptyMessage(UPDAT_UI);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				CommandTimer.cancelTimer();
				CommandTimer.startTimer();
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				CommandTimer.cancelTimer();
				CommandTimer.needUpdate = true;
				mUiHandler.sendEmptyMessage(UPDAT_UI);
			}
		});

		binding.seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (fromUser) {
					BLUE_NUM = progress;
					binding.textView4.setText(progress + "");
					mUiHandler.sendEmptyMessage(UPDAT_UI);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				CommandTimer.cancelTimer();
				CommandTimer.startTimer();
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				CommandTimer.cancelTimer();
				CommandTimer.needUpdate = true;
				mUiHandler.sendEmptyMessage(UPDAT_UI);
			}
		});

		binding.imageButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// One whole percent up, capped at 100; the tenths digit is kept.
				if (INT_NUM >= 0 && INT_NUM < 100) {
					INT_NUM += 1;
					CommandTimer.needUpdate = true;
					mUiHandler.sendEmptyMessage(UPDAT_UI);
				}
			}
		});

		binding.imageButton3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// One whole percent down, stopping at 0; the tenths digit is kept.
				if (1 <= INT_NUM && INT_NUM <= 100) {
					INT_NUM -= 1;
					CommandTimer.needUpdate = true;
					mUiHandler.sendEmptyMessage(UPDAT_UI);
				}
			}
		});

		binding.imageButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Steps up by one tenth with carry. For example 99.9% is 999, plus one is 1000,
				// giving INT_NUM 100 and INT_UNIT_NUM 0. At 1000 the guard blocks further steps.
				if ((INT_NUM * 10 + INT_UNIT_NUM) >= 0 && INT_NUM * 10 + INT_UNIT_NUM <= 999) {
					int numInt = INT_NUM * 10 + INT_UNIT_NUM;

					INT_UNIT_NUM = (numInt + 1) % 10;
					INT_NUM = (numInt + 1) / 10;

					CommandTimer.needUpdate = true;
					mUiHandler.sendEmptyMessage(UPDAT_UI);
				}
			}
		});

		binding.imageButton4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Steps down by one tenth with borrow. For example 50.0% is 500, minus one is 499,
				// giving INT_NUM 49 and INT_UNIT_NUM 9. At 0 the guard blocks further steps.
				if ((INT_NUM * 10 + INT_UNIT_NUM) >= 1 && (INT_NUM * 10 + INT_UNIT_NUM) <= 1000) {
					int numInt = INT_NUM * 10 + INT_UNIT_NUM;
					INT_UNIT_NUM = (numInt - 1) % 10;
					INT_NUM = (numInt - 1) / 10;

					CommandTimer.needUpdate = true;
					mUiHandler.sendEmptyMessage(UPDAT_UI);
				}
			}
		});

		binding.imageButton10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The color step buttons open the gate only when the value actually changes. The
				// message is always sent, but at a limit it does nothing unless the gate was
				// already open.
				if (RED_NUM > 0 && RED_NUM <= 255) {
					RED_NUM -= 1;
					CommandTimer.needUpdate = true;
				}
				mUiHandler.sendEmptyMessage(UPDAT_UI);
			}
		});

		binding.imageButton9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (RED_NUM >= 0 && RED_NUM < 255) {
					RED_NUM += 1;
					CommandTimer.needUpdate = true;
				}
				mUiHandler.sendEmptyMessage(UPDAT_UI);
			}
		});

		binding.imageButton8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (GREEN_NUM > 0 && GREEN_NUM <= 255) {
					GREEN_NUM -= 1;
					CommandTimer.needUpdate = true;
				}
				mUiHandler.sendEmptyMessage(UPDAT_UI);
			}
		});

		binding.imageButton7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (GREEN_NUM >= 0 && GREEN_NUM < 255) {
					GREEN_NUM += 1;
					CommandTimer.needUpdate = true;
				}
				mUiHandler.sendEmptyMessage(UPDAT_UI);
			}
		});

		binding.imageButton6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (BLUE_NUM > 0 && BLUE_NUM <= 255) {
					BLUE_NUM -= 1;
					CommandTimer.needUpdate = true;
				}
				mUiHandler.sendEmptyMessage(UPDAT_UI);
			}
		});

		binding.imageButton5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (BLUE_NUM >= 0 && BLUE_NUM < 255) {
					BLUE_NUM += 1;
					CommandTimer.needUpdate = true;
				}
				mUiHandler.sendEmptyMessage(UPDAT_UI);
			}
		});
	}

	/**
	 * Chooses the tenths layout (layout7) or the whole-percent layout (layout6) from the group's
	 * or the device's intensity setting. It then puts the color bars and labels in place, attaches
	 * the listeners and schedules a redraw.
	 */
	private void initView() {
		if (isGroup) {
			isUnit1000 = DeviceConfigUtil.getGroupIntTypeNum(App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId());

			if (isUnit1000) {
				binding.layout7.setVisibility(View.VISIBLE);
				binding.layout6.setVisibility(View.GONE);
				Log.e(TAG, "initView: 千分位");

			} else {
				binding.layout7.setVisibility(View.GONE);
				binding.layout6.setVisibility(View.VISIBLE);
				Log.e(TAG, "initView: 百分位");
			}

		} else {
			// Single-device mode reads the setting by the MAC of App's current device; a value of
			// 1 selects tenths.
			isUnit1000 = DeviceConfigUtil.intType(App.getInstance().mDevice.getMac()) == 1;

			if (isUnit1000) {
				Log.e(TAG, "initView: 千分位");
				binding.layout7.setVisibility(View.VISIBLE);
				binding.layout6.setVisibility(View.GONE);
			} else {
				Log.e(TAG, "initView: 百分位");
				binding.layout7.setVisibility(View.GONE);
				binding.layout6.setVisibility(View.VISIBLE);
			}
		}


		binding.seekBar3.setProgress(RED_NUM);
		binding.seekBar2.setProgress(GREEN_NUM);
		binding.seekBar1.setProgress(BLUE_NUM);

		binding.textView6.setText(RED_NUM + "");
		binding.textView5.setText(GREEN_NUM + "");
		binding.textView4.setText(BLUE_NUM + "");

		initOnClickListenr();
		initSbListener();
		// This redraw calls updateUi directly and skips the handler gate, so it never writes to
		// the lights. It does copy the loaded values into the active slot.
		mUiHandler.postDelayed(() -> {
			updateUi();
		}, 50);
	}

	private void initOnClickListenr() {

	}

	/**
	 * Saves the current color as an effect record of type 17 under the given name, doing nothing
	 * when no device is selected. Hue and saturation come from rgbToHsv, with saturation scaled to
	 * percent. Intensity comes from INT_NUM and INT_UNIT_NUM rather than from the HSV value, and
	 * the hex color is stored alongside.
	 */
	private void saveEffect(String name) {
		if (mCurrentSelcetDevices.size() == 0) {
			return;
		}
		UserLightEffect userLightEffect = new UserLightEffect();
		userLightEffect.setCollectName(name);
		userLightEffect.setUserEmail(App.getInstance().user.getEmail());
		userLightEffect.setGroupType("y,1");
		userLightEffect.setType(17);
		ArrayList<Integer> rgbList = new ArrayList<>();
		rgbList.add(RED_NUM);
		rgbList.add(GREEN_NUM);
		rgbList.add(BLUE_NUM);

		float[] hsv = ColorTemperatureConverter.INSTANCE.rgbToHsv(rgbList);
		// The int casts truncate; for example hue 359.7 becomes 359 and saturation 0.456 becomes
		// 45.
		int h = (int) hsv[0];
		int s = (int) (hsv[1] * 100);
		int v = (int) (hsv[2]);
		int fanMode = 0;

		// The fan mode is copied from the current single device when there is one; otherwise it is
		// 0.
		if (RgbMainContrlFragment.currentDev != null) {
			fanMode = RgbMainContrlFragment.currentDev.getFanMode();
		}

		HsvDataBean hsvDataBean = new HsvDataBean(INT_NUM, h, s, fanMode, INT_UNIT_NUM);
		hsvDataBean.setRGB_HEX(ColorTemperatureConverter.INSTANCE.rgbToHex(RED_NUM, GREEN_NUM, BLUE_NUM));

		userLightEffect.setColorHsv(JsonUtils.getHsvBeanToJson(hsvDataBean));
		userLightEffect.setDataTime(System.currentTimeMillis());
		userLightEffect.setTopTime(System.currentTimeMillis());
		userLightEffect.setFromDemo(App.getInstance().currentScene.isDemoScene());
		userLightEffect.save();

	}

	/**
	 * Saves a favorite that records the selected devices together with the current color, using
	 * the same HSV packing as saveEffect.
	 */
	private void saveFavorites(String name) {
		if (mCurrentSelcetDevices.size() == 0) {
			// This check keeps the builders below from being empty; deleting the last character of
			// an empty builder would throw.
			return;
		}
		UserLightFavorites userLightFavorites = new UserLightFavorites();
		userLightFavorites.setCollectName(name);
		userLightFavorites.setUserEmail(App.getInstance().user.getEmail());

		StringBuilder deviceStr = new StringBuilder();
		StringBuilder deviceStrName = new StringBuilder();

		// Joins MACs and nicknames with commas and then drops the trailing comma; for two devices
		// "A," and "B," become "A,B".
		for (BleDevice bleDevice : mCurrentSelcetDevices) {
			deviceStr.append(bleDevice.getMac()).append(",");
			deviceStrName.append(bleDevice.getNickName()).append(",");
		}
		deviceStr.delete(deviceStr.length() - 1, deviceStr.length());
		deviceStrName.delete(deviceStrName.length() - 1, deviceStrName.length());
		userLightFavorites.setDevicesMac(deviceStr.toString());
		userLightFavorites.setDevicesName(deviceStrName.toString());
		userLightFavorites.setType(17);

		// In the mode where groups are hidden, the group type is computed by the favorite itself;
		// otherwise it is fixed.
		if (isGroupGone) {
			userLightFavorites.countGroupType();
		} else {
			userLightFavorites.setGroupType("y,1");
		}

		ArrayList<Integer> rgbList = new ArrayList<>();
		rgbList.add(RED_NUM);
		rgbList.add(GREEN_NUM);
		rgbList.add(BLUE_NUM);

		float[] hsv = ColorTemperatureConverter.INSTANCE.rgbToHsv(rgbList);
		int h = (int) hsv[0];
		int s = (int) (hsv[1] * 100);
		int v = (int) (hsv[2]);

		int fanMode = 0;

		if (RgbMainContrlFragment.currentDev != null) {
			fanMode = RgbMainContrlFragment.currentDev.getFanMode();
		}

		HsvDataBean hsvDataBean = new HsvDataBean(INT_NUM, h, s, fanMode, INT_UNIT_NUM);
		hsvDataBean.setRGB_HEX(ColorTemperatureConverter.INSTANCE.rgbToHex(RED_NUM, GREEN_NUM, BLUE_NUM));

		userLightFavorites.setColorHsv(JsonUtils.getHsvBeanToJson(hsvDataBean));
		userLightFavorites.setDataTime(System.currentTimeMillis());
		userLightFavorites.setTopTime(System.currentTimeMillis());
		userLightFavorites.save();
	}

	@Override
	public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return R.layout.fragment_r_g_b;
	}

	@Override
	public int initVariableId() {
		return 22;
	}

	/**
	 * Converts the current RGB to HSV and packs hue, saturation and intensity into five ints. It
	 * then sends them by one of three routes: the hidden-group mode, the group mode, or a single
	 * device. The HSV value component is only logged; intensity always comes from INT_NUM and
	 * INT_UNIT_NUM.
	 */
	private void setDataToMcu() {

		ArrayList<Integer> rgbList = new ArrayList<Integer>();
		rgbList.add(RED_NUM);
		rgbList.add(GREEN_NUM);
		rgbList.add(BLUE_NUM);

		float[] hsv = ColorTemperatureConverter.INSTANCE.rgbToHsv(rgbList);

		int h = (int) hsv[0];
		int s = (int) (hsv[1] * 100);
		int v = (int) (hsv[2] * 100);

		// hue as low byte and high byte, then saturation and intensity
		int[] dataJ = new int[]{(byte) h, (byte) (h >> 8), s, INT_NUM, INT_UNIT_NUM};

		Log.e(TAG, "setDataToMcu: 亮度 = " + v + " 亮度 " + INT_NUM + " 亮度小数 " + INT_UNIT_NUM);

		// For each selected device, those whose device type gives command type 2 are covered by a
		// single channel command to the first entry of mInfinityDeviceList. Every other device
		// gets its own direct write.
		if (isGroupGone) {
			// the group command for the master device is sent only once
			boolean is = false;
			for (int i = 0; i < mCurrentSelcetDevices.size(); i++) {
				if (DeviceConfigUtil.getCommandType(mCurrentSelcetDevices.get(i).getDeviceType()) == 2) {
					if (!is) {
						is = true;
						if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
							// The channel is the parent fragment's mCurrentCH, which
							// onFragmentResume makes reachable through viewModel.rgbFragment.
							byte[] hexRGBModelData = BleDeviceControl.getInstance().setRGB1GroupLightValue(0x92, 0x05, 0x86, viewModel.rgbFragment.mCurrentCH, dataJ);
							BleDeviceControl.getInstance().write(hexRGBModelData, App.getInstance().user.mInfinityDeviceList.get(0));
						}
					}

				} else {
					byte[] hexRGBModelData = BleDeviceControl.getInstance().setRGBLightValue(0x86, 0x05, dataJ);
					BleDeviceControl.getInstance().write(hexRGBModelData, mCurrentSelcetDevices.get(i));
				}
			}
		} else if (isGroup) {
			// A channel of -1 sends the plain command to every selected device. Any other channel
			// sends a channel command through the master device, plus a plain command to the
			// devices returned by BleDeviceFilter.
			if (viewModel.rgbFragment.mCurrentCH == -1) {
				byte[] hexRGBModelData = BleDeviceControl.getInstance().setRGBLightValue(0x86, 0x05, dataJ);
				BleDeviceControl.getInstance().write(hexRGBModelData, mCurrentSelcetDevices);

			} else {
				//设置第一组的数据
				if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
					byte[] hexRGBModelData1Group = BleDeviceControl.getInstance().setRGB1GroupLightValue(0x92, 0x05, 0x86, viewModel.rgbFragment.mCurrentCH, dataJ);
					BleDeviceControl.getInstance().write(hexRGBModelData1Group, App.getInstance().user.getMasterDevice());
				}
				//设置其他的灯
				ArrayList<BleDevice> bleBleDevice = BleDeviceFilter.getBleBleDevice(mCurrentSelcetDevices);
				byte[] hexRGBModelData = BleDeviceControl.getInstance().setRGBLightValue(0x86, 0x05, dataJ);
				BleDeviceControl.getInstance().write(hexRGBModelData, bleBleDevice);
			}
		} else {
			// Only the first selected device decides the route, so the list must not be empty
			// here. A connection type of 1 wraps the command with that device's MAC and sends it
			// through the master device.
			if (mCurrentSelcetDevices.get(0).getMac() != null && DeviceConfigUtil.getConfig(mCurrentSelcetDevices.get(0).getMac()).getConnectionType() == 1) {
				if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
					byte[] singleLightValueSub = BleDeviceControl.getInstance().setRGB1EffectValue(0x8F, 0x05, 0x86, dataJ, mCurrentSelcetDevices.get(0).getMac());
					BleDeviceControl.getInstance().write(singleLightValueSub, App.getInstance().user.getMasterDevice());
				}
			} else {
				byte[] hexRGBModelData = BleDeviceControl.getInstance().setRGBLightValue(0x86, 0x05, dataJ);
				BleDeviceControl.getInstance().write(hexRGBModelData, mCurrentSelcetDevices);
			}
		}
	}

	/**
	 * Must be called before the page writes to any light. The list is kept by reference, so later
	 * changes by the caller are seen here.
	 */
	public void initDevices(boolean isGroup, boolean isGroupGone, ArrayList<BleDevice> bleDevices) {
		this.isGroup = isGroup;
		this.isGroupGone = isGroupGone;
		mCurrentSelcetDevices = bleDevices;
		Log.e(TAG, "---mCurrentSelcetDevices----" + mCurrentSelcetDevices.toString());
	}

	@Override
	public void initViewObservable() {
		Log.e(TAG, "initViewObservable: initDataPage----");
		// Data is loaded before the base class continues, so the fields already hold stored values
		// when the view is first drawn.
		initDataPage();
		super.initViewObservable();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && isFragmentResume) {
			CommandTimer.needUpdate = true;
			mUiHandler.sendEmptyMessage(UPDAT_UI);
		}
	}

	@Override
	protected void onFragmentResume() {
		super.onFragmentResume();
		isVisible = true;
		isFragmentResume = true;
		viewModel.rgbFragment = (RgbMainContrlFragment) getParentFragment();
		initView();
		if (!isGroup) {
			LightDevice2 currentDev = RgbMainContrlFragment.currentDev;
			if (currentDev != null) {
				setState(currentDev.isSwitchPower());
			}
		} else {
			GroupEntity groupEntity = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition);
			setState(LightDataHelper.getGroupLightPowerState(groupEntity.getGroupId()));
		}
	}

	@Override
	protected void onFragmentPause() {
		// Stops the drag timer. Clearing isVisible makes any later UPDAT_UI message do nothing.
		CommandTimer.cancelTimer();
		isVisible = false;
	}

	@Override
	public void onPause() {
		super.onPause();
		if (dataOne != null) {
			RgbMainContrlFragment.hsvRgbDataBean_one = dataOne;
		}
		if (dataTwo != null) {
			RgbMainContrlFragment.hsvRgbDataBean_two = dataTwo;
		}
		Log.e(TAG, "onPause--1-->" + RgbMainContrlFragment.hsvRgbDataBean_one.toString());
		Log.e(TAG, "onPause--2-->" + RgbMainContrlFragment.hsvRgbDataBean_two.toString());
	}

	@Override
	public void onNotifyDate(byte[] value) {

	}

	@Override
	public void onNotifyCallback() {
		if (isVisible) {
			mUiHandler.postDelayed(() -> {
				CommandTimer.needUpdate = true;
				mUiHandler.sendEmptyMessage(UPDAT_UI);
			}, 300);
		}
	}

	/**
	 * Dims the color panel to 40% and disables the color buttons and bars when the light is off.
	 * The intensity controls are not changed here.
	 */
	private void setState(boolean isOn) {
		float index = isOn ? 1.0f : 0.4f;
		binding.constraintLayout1.setAlpha(index);
		binding.imageButton10.setEnabled(isOn);
		binding.imageButton9.setEnabled(isOn);
		binding.seekBar3.setEnabled(isOn);
		binding.imageButton8.setEnabled(isOn);
		binding.imageButton7.setEnabled(isOn);
		binding.seekBar2.setEnabled(isOn);
		binding.imageButton6.setEnabled(isOn);
		binding.imageButton5.setEnabled(isOn);
		binding.seekBar1.setEnabled(isOn);
	}

	/**
	 * Redraws labels, bars and the color swatch from the fields and copies the fields into the
	 * active slot. If the hex string comes back empty, it returns before touching the swatch or
	 * the slot.
	 */
	private void updateUi() {

		if (isUnit1000) {
			binding.textView7.setText(getString(R.string.gj_intensity) + ":" + INT_NUM + "." + INT_UNIT_NUM + "%");
		} else {
			binding.textView7.setText(getString(R.string.gj_intensity) + ":" + INT_NUM + "%");
		}
		binding.seekBar4.setProgress(INT_NUM);
		// The tenths bar gets the combined value; for example 53.7% sets progress 537.
		binding.seekBar5.setProgress(INT_NUM * 10 + INT_UNIT_NUM);

		binding.textView6.setText(RED_NUM + "");
		binding.textView5.setText(GREEN_NUM + "");
		binding.textView4.setText(BLUE_NUM + "");

		binding.seekBar3.setProgress(RED_NUM);
		binding.seekBar2.setProgress(GREEN_NUM);
		binding.seekBar1.setProgress(BLUE_NUM);

		String color = ColorTemperatureConverter.INSTANCE.rgbToHex(RED_NUM, GREEN_NUM, BLUE_NUM);

		GradientDrawable mGradientDrawable = new GradientDrawable();

		if (ClickUtils.isEmptyString(color)) {
			return;
		}
		mGradientDrawable.setColor(Color.parseColor(color));
		mGradientDrawable.setShape(GradientDrawable.RECTANGLE);
		mGradientDrawable.setCornerRadius(15f);
		binding.roundTextView1.setBackground(mGradientDrawable);

		if (SCENE_ONE) {
			float[] hsv = new float[3];
			// Android's Color.RGBToHSV gives saturation in 0..1, so it is scaled to a percent
			// before it is stored.
			Color.RGBToHSV(RED_NUM, GREEN_NUM, BLUE_NUM, hsv);

			dataOne.setINT_NUM(INT_NUM);
			dataOne.setHUE_NUM((int) hsv[0]);
			dataOne.setSAT_NUM((int) (hsv[1] * 100));

			dataOne.setRGB_HEX(color);
			dataOne.setINT_NUM_1000(INT_UNIT_NUM);
		} else {
			float[] hsv = new float[3];
			Color.RGBToHSV(RED_NUM, GREEN_NUM, BLUE_NUM, hsv);

			dataTwo.setINT_NUM(INT_NUM);
			dataTwo.setHUE_NUM((int) hsv[0]);
			dataTwo.setSAT_NUM((int) (hsv[1] * 100));

			dataTwo.setRGB_HEX(color);
			dataTwo.setINT_NUM_1000(INT_UNIT_NUM);
		}
	}

	@Override
	public void onEffectBtnOne() {
		if (!SCENE_ONE) {
			float[] hsv = new float[3];
			Color.RGBToHSV(RED_NUM, GREEN_NUM, BLUE_NUM, hsv);

			dataTwo.setINT_NUM(INT_NUM);
			dataTwo.setINT_NUM_1000(INT_UNIT_NUM);
			dataTwo.setHUE_NUM((int) hsv[0]);
			dataTwo.setSAT_NUM((int) (hsv[1] * 100));
			String colorTow = ColorTemperatureConverter.INSTANCE.rgbToHex(RED_NUM, GREEN_NUM, BLUE_NUM);
			dataTwo.setRGB_HEX(colorTow);
		}
		SCENE_ONE = true;

		int[] rgb1 = new int[3];

		if (!dataOne.getRGB_HEX().isEmpty()) {
			ArrayList<Integer> list = ColorTemperatureConverter.INSTANCE.hexToRgb(dataOne.getRGB_HEX());
			rgb1[0] = list.get(0);
			rgb1[1] = list.get(1);
			rgb1[2] = list.get(2);
		} else {
			int color_temp = ColorUtils.HSVToColor(dataOne.getHUE_NUM(), dataOne.getSAT_NUM(), dataOne.getINT_NUM());
			rgb1 = ColorUtils.colorToRgb(color_temp);
		}
		RED_NUM = rgb1[0];
		GREEN_NUM = rgb1[1];
		BLUE_NUM = rgb1[2];

		INT_NUM = dataOne.getINT_NUM();
		INT_UNIT_NUM = dataOne.getINT_NUM_1000();

		if (isVisible) {
			CommandTimer.needUpdate = true;
			mUiHandler.sendEmptyMessage(UPDAT_UI);
		}
	}

	@Override
	public void onEffectBtnTwo() {
		if (SCENE_ONE) {
			float[] hsv = new float[3];
			Color.RGBToHSV(RED_NUM, GREEN_NUM, BLUE_NUM, hsv);

			dataOne.setINT_NUM(INT_NUM);
			dataOne.setINT_NUM_1000(INT_UNIT_NUM);
			dataOne.setHUE_NUM((int) hsv[0]);
			dataOne.setSAT_NUM((int) (hsv[1] * 100));
			String colorTow = ColorTemperatureConverter.INSTANCE.rgbToHex(RED_NUM, GREEN_NUM, BLUE_NUM);
			dataOne.setRGB_HEX(colorTow);
		}
		SCENE_ONE = false;

		int[] rgb1 = new int[3];

		if (!dataTwo.getRGB_HEX().isEmpty()) {
			ArrayList<Integer> list = ColorTemperatureConverter.INSTANCE.hexToRgb(dataTwo.getRGB_HEX());
			rgb1[0] = list.get(0);
			rgb1[1] = list.get(1);
			rgb1[2] = list.get(2);
		} else {
			int color_temp = ColorUtils.HSVToColor(dataTwo.getHUE_NUM(), dataTwo.getSAT_NUM(), dataTwo.getINT_NUM());
			rgb1 = ColorUtils.colorToRgb(color_temp);
		}
		RED_NUM = rgb1[0];
		GREEN_NUM = rgb1[1];
		BLUE_NUM = rgb1[2];

		INT_NUM = dataTwo.getINT_NUM();
		INT_UNIT_NUM = dataTwo.getINT_NUM_1000();

		if (isVisible) {
			CommandTimer.needUpdate = true;
			mUiHandler.sendEmptyMessage(UPDAT_UI);
		}
	}

	@Override
	public void onSwitchClick(boolean isOn) {
		// Applies the power state only while visible; onFragmentResume applies it again on return.
		if (isVisible) {
			setState(isOn);
		}
	}

	@Override
	public void onFavoriteBtnClick(@Nullable String favName) {
		// Saves both an effect record and a favorite record for the current color, and only while
		// this page is visible.
		if (isVisible) {
			saveEffect(LightDataHelper.getEffectUsefulName(LightDataHelper.getEffectUsefulName(17)));
			saveFavorites(LightDataHelper.getFavUsefulName(favName));
		}
	}

	/**
	 * Returns the active slot object itself, so changes the caller makes show up here.
	 */
	public HsvDataBean getHsvRgbDataBean() {
		if (SCENE_ONE) {
			return dataOne;
		} else {
			return dataTwo;
		}
	}


	/**
	 * Loads the edit fields from a saved favorite without touching either slot. The forced refresh
	 * 500 ms later sends the color and copies it into the active slot through updateUi.
	 */
	public void initFavData(HsvDataBean hsvDataBean) {
		INT_NUM = hsvDataBean.getINT_NUM();
		INT_UNIT_NUM = hsvDataBean.getINT_NUM_1000();

		if (hsvDataBean.getRGB_HEX().isEmpty()) {
			List<Integer> rgbc = ColorTemperatureConverter.INSTANCE.hsvToRgb2(hsvDataBean.getHUE_NUM(), hsvDataBean.getSAT_NUM(), hsvDataBean.getINT_NUM());
			RED_NUM = rgbc.get(0);
			GREEN_NUM = rgbc.get(1);
			BLUE_NUM = rgbc.get(2);

		} else {
			ArrayList<Integer> list = ColorTemperatureConverter.INSTANCE.hexToRgb(hsvDataBean.getRGB_HEX());
			RED_NUM = list.get(0);
			GREEN_NUM = list.get(1);
			BLUE_NUM = list.get(2);
		}
		mUiHandler.postDelayed(() -> {
			CommandTimer.needUpdate = true;
			mUiHandler.sendEmptyMessage(UPDAT_UI);
		}, 500);
	}

	public HsvDataBean getDataBeanOne() {
		return dataOne;
	}

	public HsvDataBean getDataBeanTwo() {
		return dataTwo;
	}

	/**
	 * Converts slot one to the sync JSON form through FavEffectStringUtil; the next method does
	 * the same for slot two.
	 */
	public RGBJson getHSIJsonOne(){
		return FavEffectStringUtil.INSTANCE.convertToRGBJson(dataOne);
	}

	public RGBJson getHSIJsonTwo(){
		return FavEffectStringUtil.INSTANCE.convertToRGBJson(dataTwo);
	}
}
