/*
 * Edits the colour of the selected blocks of one DMX frame and keeps six preset colour slots for
 * each of CCT and HSI mode. initData reads the frame and the cached preset lists from the fragment
 * arguments and marks the block at the passed position as selected. It then fills the seek bars
 * and labels from that block and wires the block view, mode tab, preset slots, seek bars and
 * plus/minus buttons. Every control sends its value through dealWithColorData, which writes it
 * into all selected blocks of viewModel.blocks and redraws the block view. Preset slots keep their
 * colour in the view background, where Color.TRANSPARENT marks an empty slot, and each change to
 * preset data is posted sticky on BusUtils under a CCT or HSI tag. A long press on a coloured slot
 * starts a drag; dropping it on a slot moves the preset there, and dropping it outside the slots
 * empties it.
 */
package soldafen.nginx.annularlight.dmx.dmxfragment;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.BusUtils;

import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXColorBlockModel;
import soldafen.nginx.annularlight.dmx.NWDMXColorEditViewModel;
import soldafen.nginx.annularlight.dmx.NWDMXColorFrameModel;
import soldafen.nginx.annularlight.dmx.view.DMXBlockView;
import soldafen.nginx.annularlight.fragment.PortraitBaseFragment;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;

import unnamed.CacheStore;
import unnamed.ColorStringUtils;
import unnamed.ColorUtils;
import unnamed.DmxColorEditBinding;
import com.blankj.utilcode.util.ConvertUtils;
import androidx.lifecycle.Observer;
import unnamed.StatusBarUtils;
import unnamed.ToolUtils;

/**
 * Screen fragment bound to DmxColorEditBinding and NWDMXColorEditViewModel through
 * PortraitBaseFragment. The view model owns the blocks list, the frame and the two preset lists
 * (defaultCctBlocks, defaultHsiBlocks) that every handler below reads and writes. Colour type 0
 * means CCT and 1 means HSI throughout.
 */
public class NWDMXEditColorFragment extends PortraitBaseFragment<DmxColorEditBinding, NWDMXColorEditViewModel> {
    public static final String TAG = "NWDMXColorEditFragment";
    /**
     * Index into viewModel.frame.getColorList() of the block opened for editing. It is read from
     * the "position" argument, and the mode tab later uses it again to pick the brightness it
     * displays.
     */
    private int selectPosition = 0;
    private int numModel = 1;

    /**
     * Dims every colour control to 40% opacity and disables it when isEnable is false, or restores
     * full opacity and enables it when true. It runs whenever the selection changes, so nothing
     * can be adjusted while no block is selected. Disabled preset slots do not fire their click or
     * long-click listeners, so while nothing is selected presets can't be stored, applied or
     * dragged.
     */
    private void setControlsEnabled(boolean isEnable) {
        // 1.0 gives full opacity and 0.4 gives the dimmed look; the same factor is applied to
        // labels, bars and preset slots so they fade together.
        float alphaNum = isEnable ? 1.0f : .4f;
        binding.colorModeTab.setAlpha(alphaNum);
        // The mode tab is blocked through its own setIsClick flag instead of setEnabled.
        binding.colorModeTab.setIsClick(isEnable);

        binding.brightnessText.setAlpha(alphaNum);
        binding.brightnessSeekBar.setAlpha(alphaNum);
        binding.brightnessSeekBar.setEnabled(isEnable);

        binding.cctText.setAlpha(alphaNum);
        binding.cctSeekBar.setAlpha(alphaNum);
        binding.cctSeekBar.setEnabled(isEnable);

        binding.gmText.setAlpha(alphaNum);
        binding.gmSeekBar.setAlpha(alphaNum);
        binding.gmSeekBar.setEnabled(isEnable);

        binding.hueSeekBar.setAlpha(alphaNum);
        binding.hueSeekBar.setEnabled(isEnable);

        binding.hueText.setAlpha(alphaNum);
        binding.hueText.setEnabled(isEnable);

        binding.satSeekBar.setAlpha(alphaNum);
        binding.satSeekBar.setEnabled(isEnable);

        binding.satText.setAlpha(alphaNum);
        binding.satText.setEnabled(isEnable);

        binding.brightnessMinus.setEnabled(isEnable);
        binding.brightnessPlus.setEnabled(isEnable);

        binding.cctMinus.setEnabled(isEnable);
        binding.cctPlus.setEnabled(isEnable);

        binding.gmMinus.setEnabled(isEnable);
        binding.gmPlus.setEnabled(isEnable);

        binding.hueMinus.setEnabled(isEnable);
        binding.huePlus.setEnabled(isEnable);

        binding.satMinus.setEnabled(isEnable);
        binding.satPlus.setEnabled(isEnable);

        binding.presetColor1.setAlpha(alphaNum);
        binding.presetColor2.setAlpha(alphaNum);
        binding.presetColor3.setAlpha(alphaNum);
        binding.presetColor4.setAlpha(alphaNum);
        binding.presetColor5.setAlpha(alphaNum);
        binding.presetColor6.setAlpha(alphaNum);

        binding.presetColor1.setEnabled(isEnable);
        binding.presetColor2.setEnabled(isEnable);
        binding.presetColor3.setEnabled(isEnable);
        binding.presetColor4.setEnabled(isEnable);
        binding.presetColor5.setEnabled(isEnable);
        binding.presetColor6.setEnabled(isEnable);
    }

    /**
     * Wires the plus/minus step buttons. Each one reads the current value from
     * viewModel.getFirstBlock(), steps it by one and, only if the result stays in range, moves the
     * seek bar, rewrites the label and passes the value to dealWithColorData. At a bound the click
     * does nothing. Progress set from code reaches the seek bar listeners with isFromUser false,
     * so the value is not applied a second time.
     */
    private void clickView() {
        // 亮度减
        binding.brightnessMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Brightness is stored separately per mode. Colour type 0 (CCT) steps the CCT
                // brightness and any other type steps the HSI brightness. The range is 0..100, so
                // a minus click at 0 gives -1 and is ignored.
                if (viewModel.getFirstBlock().getColorType() == 0) {
                    int cctLum = viewModel.getFirstBlock().getCctBrightness() - 1;
                    if (cctLum >= 0) {
                        binding.brightnessSeekBar.setProgress(cctLum);
                        binding.brightnessText.setText(getResources().getString(R.string.dmx_lum_tips, cctLum + ""));
                        dealWithColorData(0, cctLum);
                    }
                } else {
                    int hsiLum = viewModel.getFirstBlock().getHsiBrightness() - 1;
                    if (hsiLum >= 0) {
                        binding.brightnessSeekBar.setProgress(hsiLum);
                        binding.brightnessText.setText(getResources().getString(R.string.dmx_lum_tips, hsiLum + ""));
                        dealWithColorData(0, hsiLum);
                    }
                }
            }
        });

        // 亮度加
        binding.brightnessPlus.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View view) {
                if (viewModel.getFirstBlock().getColorType() == 0) {
                    int cctLum = viewModel.getFirstBlock().getCctBrightness() + 1;
                    // Upper bound 100: at 100 a plus click gives 101 and is dropped without
                    // touching the bar or the blocks.
                    if (cctLum <= 100) {
                        binding.brightnessSeekBar.setProgress(cctLum);
                        binding.brightnessText.setText(getResources().getString(R.string.dmx_lum_tips, cctLum + ""));
                        dealWithColorData(0, cctLum);
                    }
                } else {
                    // Same stepping as the CCT branch, but on the HSI brightness slot; both slots
                    // share the one brightness bar and label.
                    int hsiLum = viewModel.getFirstBlock().getHsiBrightness() + 1;
                    if (hsiLum <= 100) {
                        binding.brightnessSeekBar.setProgress(hsiLum);
                        binding.brightnessText.setText(getResources().getString(R.string.dmx_lum_tips, hsiLum + ""));
                        dealWithColorData(0, hsiLum);
                    }
                }
            }
        });

        // 色相 减
        binding.hueMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hue steps within 0..360. At 0 a minus click yields -1 and is ignored.
                int hue = viewModel.getFirstBlock().getHue() - 1;
                if (hue >= 0) {
                    binding.hueSeekBar.setProgress(hue);
                    binding.hueText.setText(getResources().getString(R.string.dmx_hue_tips, hue + ""));
                    dealWithColorData(1, hue);
                }
            }
        });

        // 色相 加
        binding.huePlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int hue = viewModel.getFirstBlock().getHue() + 1;
                // At 360 a plus click yields 361 and fails the upper check, so the hue never goes
                // past the end of the bar.
                if (hue >= 0 && hue <= 360) {
                    binding.hueSeekBar.setProgress(hue);
                    binding.hueText.setText(getResources().getString(R.string.dmx_hue_tips, hue + ""));
                    dealWithColorData(1, hue);
                }
            }
        });

        // 饱和度 减
        binding.satMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saturation stays within 0..100. Here the label is set before the seek bar; the
                // order does not matter because the seek bar listener ignores changes that are not
                // from the user.
                int sat = viewModel.getFirstBlock().getSat() - 1;
                if (sat >= 0) {
                    binding.satText.setText(getResources().getString(R.string.dmx_sat_tips, sat + ""));
                    binding.satSeekBar.setProgress(sat);
                    dealWithColorData(2, sat);
                }
            }
        });

        // 饱和度 加
        binding.satPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int sat = viewModel.getFirstBlock().getSat() + 1;
                if (sat >= 0 && sat <= 100) {
                    binding.satText.setText(getResources().getString(R.string.dmx_sat_tips, sat + ""));
                    binding.satSeekBar.setProgress(sat);
                    dealWithColorData(2, sat);
                }
            }
        });


        // 色温 减
        binding.cctMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CCT is kept in hundreds in the range 25..100, and the label shows it multiplied
                // by 100. For example, a CCT of 56 minus one becomes 55 and reads 5500; a value
                // that would fall below 25 is ignored.
                int cct = viewModel.getFirstBlock().getCct() - 1;
                if (cct >= 25) {
                    binding.cctSeekBar.setProgress(cct);
                    binding.cctText.setText(getResources().getString(R.string.dmx_color_temp_tips, cct * 100 + ""));
                    dealWithColorData(3, cct);
                }
            }
        });

        // 色温 加
        binding.cctPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int cct = viewModel.getFirstBlock().getCct() + 1;
                // At 100 a plus click gives 101 and is ignored, so the label never shows more than
                // 10000.
                if (cct >= 25 && cct <= 100) {
                    binding.cctSeekBar.setProgress(cct);
                    binding.cctText.setText(getResources().getString(R.string.dmx_color_temp_tips, cct * 100 + ""));
                    dealWithColorData(3, cct);
                }
            }
        });

        // 绿/洋红 减
        binding.gmMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // GM is stored as a 0..100 bar position and shown through viewModel.mapToRange.
                // Stepping below 0 is ignored.
                int gmNum = viewModel.getFirstBlock().getGm() - 1;
                if (gmNum >= 0) {
                    binding.gmSeekBar.setProgress(gmNum);
                    binding.gmText.setText(getResources().getString(R.string.dmx_gm_tips, viewModel.mapToRange(gmNum)));
                    dealWithColorData(4, gmNum);
                }
            }
        });

        // 绿/洋红 加
        binding.gmPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int gmNum = viewModel.getFirstBlock().getGm() + 1;
                // At 100 a plus click gives 101 and is dropped.
                if (gmNum <= 100) {
                    binding.gmSeekBar.setProgress(gmNum);
                    binding.gmText.setText(getResources().getString(R.string.dmx_gm_tips, viewModel.mapToRange(gmNum)));
                    dealWithColorData(4, gmNum);
                }
            }
        });
    }


    /**
     * 刷新选中的灯珠数据
     *
     * @param type 0是亮度，1是色相，2是饱和度，3是色温,4是GM，5是色彩模式
     */
    private void dealWithColorData(int type, int num) {
        // Applies the value to every selected block, not only the one getFirstBlock returns, so
        // one move edits a whole multi-selection at once. Unselected blocks and unknown type codes
        // are left unchanged. With nothing selected the loop changes nothing, but the block view
        // is still refreshed.
        for (int i = 0; i < viewModel.blocks.size(); i++) {
            NWDMXColorBlockModel model = viewModel.blocks.get(i);
            if (model.isSelected()) {
                switch (type) {
                    case 0:
                        // 亮度
                        if (model.getColorType() == 0) {
                            // CCT亮度
                            model.setCctBrightness(num);
                        } else {
                            // Brightness goes into the slot of each block's own colour type. A
                            // selected HSI block therefore receives the value as HSI brightness
                            // even when the control was showing a CCT block's brightness.
                            model.setHsiBrightness(num);
                        }
                        break;
                    case 1:
                        // 色相
                        model.setHue(num);
                        break;
                    case 2:
                        // 饱和度
                        model.setSat(num);
                        break;
                    case 3:
                        // 色温
                        model.setCct(num);
                        break;
                    case 4:
                        // GM
                        model.setGm(num);
                        break;
                    // Type 5 switches the colour type itself. The mode tab sends it with 0 for CCT
                    // and 1 for HSI.
                    case 5:
                        // 颜色模式
                        model.setColorType(num);
                        break;
                }
            }
        }

        // 通知刷新 DMXBlockView
        refreshBlockView();
    }

    /**
     * Gives all six preset slots the same click, long-click and drag listeners. They tell the
     * slots apart by the view tag, parsed as an integer 0..5. Also installs a drag listener on the
     * root layout that empties the source slot when a drag ends outside every slot.
     */
    private void initDrag() {
        binding.presetColor1.setOnClickListener(colorItemClickLister);
        binding.presetColor2.setOnClickListener(colorItemClickLister);
        binding.presetColor3.setOnClickListener(colorItemClickLister);
        binding.presetColor4.setOnClickListener(colorItemClickLister);
        binding.presetColor5.setOnClickListener(colorItemClickLister);
        binding.presetColor6.setOnClickListener(colorItemClickLister);

        binding.presetColor1.setOnLongClickListener(colorItemLongClickLister);
        binding.presetColor2.setOnLongClickListener(colorItemLongClickLister);
        binding.presetColor3.setOnLongClickListener(colorItemLongClickLister);
        binding.presetColor4.setOnLongClickListener(colorItemLongClickLister);
        binding.presetColor5.setOnLongClickListener(colorItemLongClickLister);
        binding.presetColor6.setOnLongClickListener(colorItemLongClickLister);

        // 颜色 view drag
        binding.presetColor1.setOnDragListener(colorItemDragListener);
        binding.presetColor2.setOnDragListener(colorItemDragListener);
        binding.presetColor3.setOnDragListener(colorItemDragListener);
        binding.presetColor4.setOnDragListener(colorItemDragListener);
        binding.presetColor5.setOnDragListener(colorItemDragListener);
        binding.presetColor6.setOnDragListener(colorItemDragListener);

        // 整个界面的 dragListener：拖到颜色块以外时删除该颜色
        binding.rootLayout.setOnDragListener((v, event) -> {
            // Only ACTION_DROP does any work; the other actions just log or pass. Returning true
            // for every action, ACTION_DRAG_STARTED included, keeps the root registered for the
            // later events of the same drag.
            switch (event.getAction()) {

                case DragEvent.ACTION_DRAG_STARTED:
                    break;

                case DragEvent.ACTION_DRAG_ENTERED:
                    Log.e(TAG, "initViewEvent: Drag Entered");
                    break;

                case DragEvent.ACTION_DRAG_LOCATION:
                    break;

                case DragEvent.ACTION_DRAG_EXITED:
                    Log.e(TAG, "initViewEvent: Drag Exited");
                    break;

                case DragEvent.ACTION_DROP:
                    Log.e(TAG, "initViewEvent: Drag Drop");

                    ClipData clipData = event.getClipData();
                    // Handles only drags started by the long-click listener. Their ClipData is
                    // labelled "params" and carries an Intent with the source slot tag under
                    // "index" (a String) and the slot's background colour under "color".
                    if (clipData != null && clipData.getDescription().getLabel().toString().equals("params")) {
                        Intent mIntent = clipData.getItemAt(0).getIntent();
                        // The index arrives as the tag String and is parsed back to 0..5. The
                        // colour default of 0 only applies if the extra is missing.
                        int index = Integer.parseInt(mIntent.getStringExtra("index"));
                        int color = mIntent.getIntExtra("color", 0);
                        Log.e(TAG, "initViewEvent: B从tag为" + index + "块拖拽过来的，color = " + color + "   " + isInView);
                        // isInView is false only after the drag last exited a preset slot, so the
                        // source slot is deleted only when the pointer has left the slots. A drop
                        // while isInView is still true leaves the slot untouched; it is set true
                        // when the drag starts or a slot is entered.
                        if (!isInView) {
                            // Puts the source slot back into the empty look also used by
                            // initDragValue: a transparent fill plus the background_frame_list
                            // frame.
                            switch (index) {
                                case 0:
                                    binding.presetColor1.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                    binding.presetFrame1.setBackgroundResource(R.drawable.background_frame_list);
                                    break;
                                case 1:
                                    binding.presetColor2.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                    binding.presetFrame2.setBackgroundResource(R.drawable.background_frame_list);
                                    break;
                                case 2:
                                    binding.presetColor3.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                    binding.presetFrame3.setBackgroundResource(R.drawable.background_frame_list);
                                    break;

                                case 3:
                                    binding.presetColor4.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                    binding.presetFrame4.setBackgroundResource(R.drawable.background_frame_list);
                                    break;
                                case 4:
                                    binding.presetColor5.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                    binding.presetFrame5.setBackgroundResource(R.drawable.background_frame_list);
                                    break;
                                case 5:
                                    binding.presetColor6.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                    binding.presetFrame6.setBackgroundResource(R.drawable.background_frame_list);
                                    break;
                            }
                            // The data side uses the list of the mode given by getFirstBlock's
                            // colour type. The entry is marked nil in defaultCctBlocks or
                            // defaultHsiBlocks, and that whole list is posted sticky under the
                            // matching tag. An index outside 0..5 changes neither the views nor
                            // the data.
                            if (index >= 0 && index < 6) {
                                if (viewModel.getFirstBlock().getColorType() == 0) {
                                    // CCT模式
                                    viewModel.defaultCctBlocks.get(index).setNil(true);
                                    // 向本地存数据
                                    BusUtils.postSticky("TagDefGmColor", viewModel.defaultCctBlocks);
                                } else {
                                    viewModel.defaultHsiBlocks.get(index).setNil(true);
                                    BusUtils.postSticky("TagDefHsiColor", viewModel.defaultHsiBlocks);
                                }
                            }
                        }
                    }
                    break;

                case DragEvent.ACTION_DRAG_ENDED:
                    Log.e(TAG, "initViewEvent: Drag Ended");
                    break;
                default:
                    break;
            }
            return true;
        });


    }


    // picker view 初始化颜色
    private void initDragValue(int type) {
        // Paints the six preset slots from defaultCctBlocks when type is 0, or from
        // defaultHsiBlocks when type is 1; any other type leaves them as they are. The chosen list
        // must hold at least six entries. A nil entry is shown empty with the frame drawable. Any
        // other entry gets its colour from the stored CCT multiplied by 100, or from hue and
        // saturation; stored brightness and GM are not used here.
        switch (type) {
            case 0:
                if (viewModel.defaultCctBlocks.get(0).isNil()) {
                    binding.presetColor1.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.presetFrame1.setBackgroundResource(R.drawable.background_frame_list);
                } else {
                    // For example, a stored CCT of 56 is passed to ColorUtils.CCTToColor as 5600.
                    binding.presetColor1.getDelegate().setBackgroundColor(ColorUtils.CCTToColor(viewModel.defaultCctBlocks.get(0).getCct() * 100));
                }

                if (viewModel.defaultCctBlocks.get(1).isNil()) {
                    binding.presetColor2.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.presetFrame2.setBackgroundResource(R.drawable.background_frame_list);
                } else {
                    binding.presetColor2.getDelegate().setBackgroundColor(ColorUtils.CCTToColor(viewModel.defaultCctBlocks.get(1).getCct() * 100));
                }

                if (viewModel.defaultCctBlocks.get(2).isNil()) {
                    binding.presetColor3.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.presetFrame3.setBackgroundResource(R.drawable.background_frame_list);
                } else {
                    binding.presetColor3.getDelegate().setBackgroundColor(ColorUtils.CCTToColor(viewModel.defaultCctBlocks.get(2).getCct() * 100));
                }

                if (viewModel.defaultCctBlocks.get(3).isNil()) {
                    binding.presetColor4.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.presetFrame4.setBackgroundResource(R.drawable.background_frame_list);
                } else {
                    binding.presetColor4.getDelegate().setBackgroundColor(ColorUtils.CCTToColor(viewModel.defaultCctBlocks.get(3).getCct() * 100));
                }

                if (viewModel.defaultCctBlocks.get(4).isNil()) {
                    binding.presetColor5.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.presetFrame5.setBackgroundResource(R.drawable.background_frame_list);
                } else {
                    binding.presetColor5.getDelegate().setBackgroundColor(ColorUtils.CCTToColor(viewModel.defaultCctBlocks.get(4).getCct() * 100));
                }

                if (viewModel.defaultCctBlocks.get(5).isNil()) {
                    binding.presetColor6.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.presetFrame6.setBackgroundResource(R.drawable.background_frame_list);
                } else {
                    binding.presetColor6.getDelegate().setBackgroundColor(ColorUtils.CCTToColor(viewModel.defaultCctBlocks.get(5).getCct() * 100));
                }
                break;
            case 1:
                if (viewModel.defaultHsiBlocks.get(0).isNil()) {
                    // The click and long-click listeners treat Color.TRANSPARENT as "slot is empty".
                    binding.presetColor1.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.presetFrame1.setBackgroundResource(R.drawable.background_frame_list);
                } else {
                    // HSI presets use the two-argument HSVToColor with hue and saturation only,
                    // without the alpha the click listener passes when it stores a preset.
                    binding.presetColor1.getDelegate().setBackgroundColor(ColorUtils.HSVToColor(viewModel.defaultHsiBlocks.get(0).getHue(), viewModel.defaultHsiBlocks.get(0).getSat()));
                }

                if (viewModel.defaultHsiBlocks.get(1).isNil()) {
                    binding.presetColor2.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.presetFrame2.setBackgroundResource(R.drawable.background_frame_list);
                } else {
                    binding.presetColor2.getDelegate().setBackgroundColor(ColorUtils.HSVToColor(viewModel.defaultHsiBlocks.get(1).getHue(), viewModel.defaultHsiBlocks.get(1).getSat()));
                }

                if (viewModel.defaultHsiBlocks.get(2).isNil()) {
                    binding.presetColor3.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.presetFrame3.setBackgroundResource(R.drawable.background_frame_list);
                } else {
                    binding.presetColor3.getDelegate().setBackgroundColor(ColorUtils.HSVToColor(viewModel.defaultHsiBlocks.get(2).getHue(), viewModel.defaultHsiBlocks.get(2).getSat()));
                }

                if (viewModel.defaultHsiBlocks.get(3).isNil()) {
                    binding.presetColor4.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.presetFrame4.setBackgroundResource(R.drawable.background_frame_list);
                } else {
                    binding.presetColor4.getDelegate().setBackgroundColor(ColorUtils.HSVToColor(viewModel.defaultHsiBlocks.get(3).getHue(), viewModel.defaultHsiBlocks.get(3).getSat()));
                }

                if (viewModel.defaultHsiBlocks.get(4).isNil()) {
                    binding.presetColor5.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.presetFrame5.setBackgroundResource(R.drawable.background_frame_list);
                } else {
                    binding.presetColor5.getDelegate().setBackgroundColor(ColorUtils.HSVToColor(viewModel.defaultHsiBlocks.get(4).getHue(), viewModel.defaultHsiBlocks.get(4).getSat()));
                }

                if (viewModel.defaultHsiBlocks.get(5).isNil()) {
                    binding.presetColor6.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.presetFrame6.setBackgroundResource(R.drawable.background_frame_list);
                } else {
                    binding.presetColor6.getDelegate().setBackgroundColor(ColorUtils.HSVToColor(viewModel.defaultHsiBlocks.get(5).getHue(), viewModel.defaultHsiBlocks.get(5).getSat()));
                }
                break;
        }
    }

    /**
     * Attaches one listener per seek bar. Each reacts only to user drags, updates its label and
     * forwards the progress to dealWithColorData with its type code: 0 brightness, 1 hue, 2
     * saturation, 3 CCT, 4 GM. Start and stop tracking are not used; values are applied on every
     * progress step.
     */
    private void seekBarControl() {
        binding.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean isFromUser) {
                // The isFromUser guard stops the setProgress calls made while loading a block or a
                // preset from writing back into the selected blocks.
                if (!isFromUser)
                    return;
                binding.brightnessText.setText(getResources().getString(R.string.dmx_lum_tips, i + ""));

                dealWithColorData(0, i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.hueSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean isFromUser) {
                // Same guard as the brightness bar; the hue bar's range comes from the layout,
                // while the buttons clamp it to 0..360.
                if (!isFromUser)
                    return;

                binding.hueText.setText(getResources().getString(R.string.dmx_hue_tips, i + ""));
                dealWithColorData(1, i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.satSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean isFromUser) {
                // Saturation follows the same path with type code 2.
                if (!isFromUser)
                    return;
                binding.satText.setText(getResources().getString(R.string.dmx_sat_tips, i + ""));
                dealWithColorData(2, i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.cctSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean isFromUser) {
                if (!isFromUser)
                    return;
                // The CCT label shows progress multiplied by 100, so progress 32 reads 3200.
                binding.cctText.setText(getResources().getString(R.string.dmx_color_temp_tips, i * 100 + ""));
                dealWithColorData(3, i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.gmSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean isFromUser) {
                if (!isFromUser)
                    return;
                // The GM label goes through viewModel.mapToRange, the same mapping the plus/minus
                // buttons use.
                binding.gmText.setText(getResources().getString(R.string.dmx_gm_tips, viewModel.mapToRange(i)));
                dealWithColorData(4, i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Sets up the screen once the binding and view model exist. It applies the status bar insets,
     * loads the frame and preset data from the arguments, and fills the seek bars and labels for
     * the block at selectPosition. Only then does it attach the listeners. The initial setProgress
     * calls come from code, so the seek bar listeners would ignore them even if they were attached
     * earlier.
     */
    @Override
    public void initData() {
        super.initData();

        // 状态栏适配
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(getActivity());
        // Pads the top bar so it sits below the status bar, which has just been made translucent.
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.topBar, 10f, App.getInstance().mApplication);


        // 接收上个页面传递过来的参数
        Bundle bundle = getArguments();
        // The arguments carry "position" (the index of the block to edit) and a serialized
        // NWDMXColorFrameModel under "frameData". The preset lists come from CacheStore under
        // dmx_def_cct and dmx_def_hsi. Everything after this block reads viewModel.frame and the
        // preset lists, so they must be present by then.
        if (bundle != null) {
            selectPosition = getArguments().getInt("position");
            viewModel.defaultCctBlocks = CacheStore.getDataList("dmx_def_cct", NWDMXColorBlockModel.class);
            viewModel.defaultHsiBlocks = CacheStore.getDataList("dmx_def_hsi", NWDMXColorBlockModel.class);
            viewModel.frame = (NWDMXColorFrameModel) bundle.getSerializable("frameData");
            // Marks the edited block as selected so the controls start bound to it. Index
            // selectPosition must exist in the frame's colour list.
            viewModel.frame.getColorList().get(selectPosition).setSelected(true);
        }

        // dealWithAllFrame runs before the first refresh, which draws viewModel.blocks into the
        // block view.
        viewModel.dealWithAllFrame();
        refreshBlockView();

        // Wraps progress_style_def in a single-layer LayerDrawable so the layer can be given a
        // fixed 9dp height, vertical centring and 9dp of right padding. The result becomes the hue
        // seek bar's track.
        Drawable[] layers = new Drawable[1];
        Drawable drawableFront = getResources().getDrawable(R.drawable.progress_style_def, null);
        layers[0] = drawableFront;
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        layerDrawable.setLayerHeight(0, ConvertUtils.dp2px(9.0f));
        layerDrawable.setLayerGravity(0, Gravity.CENTER_VERTICAL);
        layerDrawable.setPadding(0, 0, ConvertUtils.dp2px(9.0f), 0);
        binding.hueSeekBar.setProgressDrawable(layerDrawable);

        // The tab selection, blockNum and the preset slots all follow the edited block's colour
        // type: 0 shows CCT and 1 shows HSI.
        binding.colorModeTab.setDefSelect(viewModel.frame.getColorList().get(selectPosition).getColorType());
        viewModel.blockNum.set(viewModel.frame.getColorList().get(selectPosition).getColorType());
        initDragValue(viewModel.frame.getColorList().get(selectPosition).getColorType());

        // 亮度 (HSI和CCT分别存储和显示在SeekBar上)
        if (viewModel.frame.getColorList().get(selectPosition).getColorType() == 0) {
            // The brightness shown comes from the slot of the block's own mode, because CCT and
            // HSI brightness are stored apart.
            binding.brightnessSeekBar.setProgress(viewModel.frame.getColorList().get(selectPosition).getCctBrightness());
            binding.brightnessText.setText(getResources().getString(R.string.dmx_lum_tips, viewModel.frame.getColorList().get(selectPosition).getCctBrightness() + ""));
        } else {
            binding.brightnessSeekBar.setProgress(viewModel.frame.getColorList().get(selectPosition).getHsiBrightness());
            binding.brightnessText.setText(getResources().getString(R.string.dmx_lum_tips, viewModel.frame.getColorList().get(selectPosition).getHsiBrightness() + ""));
        }

        //  色相
        binding.hueText.setText(getResources().getString(R.string.dmx_hue_tips, viewModel.frame.getColorList().get(selectPosition).getHue() + ""));
        //  饱和度
        binding.satText.setText(getResources().getString(R.string.dmx_sat_tips, viewModel.frame.getColorList().get(selectPosition).getSat() + ""));

        // The hue, saturation, CCT and GM bars are filled whatever the mode, so switching tabs
        // later shows the values stored for the other mode.
        binding.hueSeekBar.setProgress(viewModel.frame.getColorList().get(selectPosition).getHue());
        binding.satSeekBar.setProgress(viewModel.frame.getColorList().get(selectPosition).getSat());

        binding.cctSeekBar.setProgress(viewModel.frame.getColorList().get(selectPosition).getCct());
        binding.gmSeekBar.setProgress(viewModel.frame.getColorList().get(selectPosition).getGm());

        // The CCT label is the stored value multiplied by 100. The GM label written right after
        // shows the stored value minus 50, so 60 reads 10.
        binding.cctText.setText(getResources().getString(R.string.dmx_color_temp_tips, viewModel.frame.getColorList().get(selectPosition).getCct() * 100 + ""));
        // Gm
        binding.gmText.setText(getResources().getString(R.string.dmx_gm_tips, (viewModel.frame.getColorList().get(selectPosition).getGm() - 50) + ""));

        // Tab order matters: position 0 is CCT and 1 is HSI, matching the colour type codes used
        // everywhere in this class.
        String[] names = {getResources().getString(R.string.cct), getResources().getString(R.string.hsi)};
        binding.colorModeTab.setItemNames(names);
        // Makes the blocks tappable so onItemClick below receives taps.
        binding.blockView.setClick(true);

        binding.blockView.setOnDMXBlockClickListener(new DMXBlockView.OnBlockClickListener() {
            @Override
            public void onItemClick(int position) {
                // Before toggling, the tapped block takes every colour value and the colour type
                // of the block getFirstBlock returns, when there is one, so a newly added block
                // matches the current settings. The copy also runs when the tap deselects a block,
                // so the block leaving the selection gets those values too.
                NWDMXColorBlockModel model = viewModel.blocks.get(position);
                // 向model里设值
                if (viewModel.getFirstBlock() != null) {
                    // HSI相关模型
                    model.setHue(viewModel.getFirstBlock().getHue());
                    model.setSat(viewModel.getFirstBlock().getSat());
                    model.setHsiBrightness(viewModel.getFirstBlock().getHsiBrightness());
                    // CCT相关模型
                    model.setCct(viewModel.getFirstBlock().getCct());
                    model.setGm(viewModel.getFirstBlock().getGm());
                    model.setCctBrightness(viewModel.getFirstBlock().getCctBrightness());
                    // 颜色模式
                    model.setColorType(viewModel.getFirstBlock().getColorType());
                }

                // 多选 设置是否被选中
                model.setSelected(!model.isSelected());

                // 设置数据类型
                if (model.getColorType() == 0) {
                    // blockNum follows the tapped block's colour type: 0 for CCT, 1 for any other
                    // type.
                    viewModel.blockNum.set(0);
                } else {
                    viewModel.blockNum.set(1);
                }

                // 亮度
                if (model.getColorType() == 0) {
                    // The brightness bar and label switch to the tapped block's brightness for its
                    // own mode; other bars keep their values.
                    binding.brightnessSeekBar.setProgress(model.getCctBrightness());
                    binding.brightnessText.setText(getResources().getString(R.string.dmx_lum_tips, model.getCctBrightness() + ""));
                } else {
                    binding.brightnessSeekBar.setProgress(model.getHsiBrightness());
                    binding.brightnessText.setText(getResources().getString(R.string.dmx_lum_tips, model.getHsiBrightness() + ""));
                }

                // The tab shows the tapped block's mode. setDefSelect is used here and does not
                // run the tab click handler's dealWithColorData(5, …) path.
                binding.colorModeTab.setDefSelect(model.getColorType());

                // Preset slots are repainted for the tapped block's mode, then the block view is
                // redrawn to show the new selection.
                initDragValue(model.getColorType());
                refreshBlockView();

                // 有选中的灯珠时才允许调节
                boolean isCheck = false;
                // The controls are enabled when at least one block is still selected, so
                // deselecting the last one disables them.
                for (int i = 0; i < viewModel.blocks.size(); i++) {
                    if (viewModel.blocks.get(i).isSelected())
                        isCheck = true;
                }

                setControlsEnabled(isCheck);

            }

            @Override
            public void viewSize(int width, int height) {
                // Sizes the container to the width and height reported by the block view. The cast
                // requires the container's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.blockContainer.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                binding.blockContainer.setLayoutParams(layoutParams);
            }

            @Override
            public void onMultipleChoice(List<NWDMXColorBlockModel> blocks) {
            }
        });

        // On a mode tab tap, blockNum, the brightness display and the preset slots switch to the
        // tapped mode. dealWithColorData(5, position) then switches every selected block to that
        // colour type.
        binding.colorModeTab.setOnCustomTabClickListener(new CustomTabLayout.TabClickListener() {
            @Override
            public void onTabClick(int position) {
                if (position == 0) {
                    viewModel.blockNum.set(0);
                } else {
                    viewModel.blockNum.set(1);
                }

                // 亮度
                if (position == 0) {
                    // The brightness shown after a tab switch is read from the block at
                    // selectPosition in the frame, not from the currently selected blocks. For
                    // example, switching to CCT displays that block's CCT brightness.
                    binding.brightnessSeekBar.setProgress(viewModel.frame.getColorList().get(selectPosition).getCctBrightness());
                    binding.brightnessText.setText(getResources().getString(R.string.dmx_lum_tips, viewModel.frame.getColorList().get(selectPosition).getCctBrightness() + ""));
                } else {
                    binding.brightnessSeekBar.setProgress(viewModel.frame.getColorList().get(selectPosition).getHsiBrightness());
                    binding.brightnessText.setText(getResources().getString(R.string.dmx_lum_tips, viewModel.frame.getColorList().get(selectPosition).getHsiBrightness() + ""));
                }

                // Repaints the six slots from the preset list of the tapped mode.
                initDragValue(position);
                // Called last so the blocks change mode after the display is updated; it also
                // redraws the block view.
                dealWithColorData(5, position);
            }
        });

        // The preset, seek bar and button listeners are added only after all initial values are
        // set.
        initDrag();

        // 添加 seekBar 控制
        seekBarControl();

        // 添加 Click View
        clickView();

    }

    // 拖拽是否在某个颜色块范围内
    private boolean isInView = false;


    // drag listener
    View.OnDragListener colorItemDragListener = (v, event) -> {
        // Shared by all six slots; v is the slot receiving the event. ACTION_DRAG_STARTED reaches
        // every listening slot, so isInView starts true for each drag. Entering a slot sets it
        // true and leaving one sets it false, and the root layout's drop handler reads that flag.
        int dragEvent = event.getAction();
        switch (dragEvent) {
            case DragEvent.ACTION_DRAG_STARTED:
                isInView = true;
                break;

            case DragEvent.ACTION_DRAG_ENTERED:
                isInView = true;
                break;

            case DragEvent.ACTION_DRAG_LOCATION:
                break;

            case DragEvent.ACTION_DRAG_EXITED:
                isInView = false;
                break;

            case DragEvent.ACTION_DROP:
                // The same "params" label check as the root handler keeps out drags not started by
                // the long-click listener.
                ClipData clipData = event.getClipData();
                if (clipData != null && clipData.getDescription().getLabel().toString().equals("params")) {
                    Intent mIntent = clipData.getItemAt(0).getIntent();
                    int index = Integer.parseInt(mIntent.getStringExtra("index"));
                    int color = mIntent.getIntExtra("color", 0);
                    // The target index is this slot's tag, parsed the same way as the source
                    // index; for the six slots both are 0..5.
                    int toIndex = Integer.parseInt((String) v.getTag());
                    Log.e(TAG, "initViewEvent: A从tag为" + index + "块拖拽过来的，color = " + color + " 到 " + toIndex);

                    // The source slot is cleared first and the target is painted afterwards.
                    // Dropping a slot onto itself therefore ends with it coloured and without its
                    // frame.
                    switch (index) {
                        case 0:
                            binding.presetColor1.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                            binding.presetFrame1.setBackgroundResource(R.drawable.background_frame_list);
                            break;
                        case 1:
                            binding.presetColor2.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                            binding.presetFrame2.setBackgroundResource(R.drawable.background_frame_list);
                            break;
                        case 2:
                            binding.presetColor3.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                            binding.presetFrame3.setBackgroundResource(R.drawable.background_frame_list);
                            break;

                        case 3:
                            binding.presetColor4.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                            binding.presetFrame4.setBackgroundResource(R.drawable.background_frame_list);
                            break;
                        case 4:
                            binding.presetColor5.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                            binding.presetFrame5.setBackgroundResource(R.drawable.background_frame_list);
                            break;
                        case 5:
                            binding.presetColor6.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                            binding.presetFrame6.setBackgroundResource(R.drawable.background_frame_list);
                            break;
                    }

                    // The target slot takes the dragged colour, which is the source's current
                    // fill, and loses its frame drawable.
                    switch (toIndex) {
                        case 0:
                            binding.presetColor1.getDelegate().setBackgroundColor(color);
                            binding.presetFrame1.setBackground(null);
                            break;
                        case 1:
                            binding.presetColor2.getDelegate().setBackgroundColor(color);
                            binding.presetFrame2.setBackground(null);
                            break;
                        case 2:
                            binding.presetColor3.getDelegate().setBackgroundColor(color);
                            binding.presetFrame3.setBackground(null);
                            break;

                        case 3:
                            binding.presetColor4.getDelegate().setBackgroundColor(color);
                            binding.presetFrame4.setBackground(null);
                            break;
                        case 4:
                            binding.presetColor5.getDelegate().setBackgroundColor(color);
                            binding.presetFrame5.setBackground(null);
                            break;
                        case 5:
                            binding.presetColor6.getDelegate().setBackgroundColor(color);
                            binding.presetFrame6.setBackground(null);
                            break;
                    }

                    ColorStringUtils.int2RgbString(color);
                    // The data moves the same way as the views. The source entry is marked nil and
                    // its CCT and GM, or hue and saturation, are copied into the target entry. The
                    // target is then marked not nil and the list is posted sticky. When index
                    // equals toIndex, setNil(false) comes last, so the entry stays filled.
                    // Brightness is not copied, so the target keeps its own earlier brightness
                    // value. The list edited is the one for getFirstBlock's colour type.
                    if (index >= 0 && index < 6) {
                        if (viewModel.getFirstBlock().getColorType() == 0) {
                            // 向本地复制数据 CCT模式
                            viewModel.defaultCctBlocks.get(index).setNil(true);

                            // The source values are read after its nil flag is set; the flag does
                            // not clear them, so the copy still carries the original numbers.
                            int cct = viewModel.defaultCctBlocks.get(index).getCct();
                            int gm = viewModel.defaultCctBlocks.get(index).getGm();

                            viewModel.defaultCctBlocks.get(toIndex).setCct(cct);
                            viewModel.defaultCctBlocks.get(toIndex).setGm(gm);
                            viewModel.defaultCctBlocks.get(toIndex).setNil(false);
                            // 向本地存数据
                            BusUtils.postSticky("TagDefGmColor", viewModel.defaultCctBlocks);
                        } else {
                            // HSI模式
                            viewModel.defaultHsiBlocks.get(index).setNil(true);

                            // The HSI branch moves hue and saturation only.
                            int hue = viewModel.defaultHsiBlocks.get(index).getHue();
                            int sat = viewModel.defaultHsiBlocks.get(index).getSat();

                            viewModel.defaultHsiBlocks.get(toIndex).setHue(hue);
                            viewModel.defaultHsiBlocks.get(toIndex).setSat(sat);
                            viewModel.defaultHsiBlocks.get(toIndex).setNil(false);
                            // 向本地存数据
                            BusUtils.postSticky("TagDefHsiColor", viewModel.defaultHsiBlocks);
                        }
                    }
                }
                break;

            case DragEvent.ACTION_DRAG_ENDED:
                break;
            default:
                break;
        }

        // Returning true for every action keeps each slot receiving the rest of the drag,
        // including the drop.
        return true;
    };

    /**
     * Clicking an empty slot stores the current settings as a preset; clicking a coloured slot
     * applies that preset to every selected block. The slot tag, parsed as an integer, picks the
     * entry in defaultCctBlocks or defaultHsiBlocks. The mode comes from getFirstBlock's colour
     * type.
     */
    View.OnClickListener colorItemClickLister = v -> {
        if (v instanceof RoundTextView) {
            RoundTextView roundTextView = (RoundTextView) v;

            // Example: with getFirstBlock in CCT mode at CCT 56, GM 50 and brightness 80, tapping
            // empty slot tag "2" paints it with CCTToColor(5600, alpha). It then stores 80, 56 and
            // 50 in defaultCctBlocks entry 2, clears that entry's nil flag and posts the list.
            if (roundTextView.getDelegate().getBackgroundColor() == Color.TRANSPARENT) {
                Log.e(TAG, "onClick: 添加颜色----");
                int index = Integer.parseInt((String) roundTextView.getTag());
                if (viewModel.getFirstBlock().getColorType() == 0) {
                    // CCT 对应的颜色
                    float alpha = ToolUtils.mapToRange(viewModel.getFirstBlock().getCctBrightness(), 50, 100);
                    roundTextView.getDelegate().setBackgroundColor(ColorUtils.CCTToColor(viewModel.getFirstBlock().getCct() * 100, alpha));
                    // 给全局变量赋值
                    viewModel.defaultCctBlocks.get(index).setCctBrightness(viewModel.getFirstBlock().getCctBrightness());
                    viewModel.defaultCctBlocks.get(index).setCct(viewModel.getFirstBlock().getCct());
                    viewModel.defaultCctBlocks.get(index).setGm(viewModel.getFirstBlock().getGm());
                    viewModel.defaultCctBlocks.get(index).setNil(false);

                    // 向本地存数据
                    BusUtils.postSticky("TagDefGmColor", viewModel.defaultCctBlocks);
                } else if (viewModel.getFirstBlock().getColorType() == 1) {
                    // HSI presets store brightness, hue and saturation. A colour type other than 0
                    // or 1 stores nothing and leaves the slot empty.
                    float alpha = ToolUtils.mapToRange(viewModel.getFirstBlock().getHsiBrightness(), 50, 100);
                    roundTextView.getDelegate().setBackgroundColor(ColorUtils.HSVToColor(viewModel.getFirstBlock().getHue(), viewModel.getFirstBlock().getSat(), alpha));

                    viewModel.defaultHsiBlocks.get(index).setHsiBrightness(viewModel.getFirstBlock().getHsiBrightness());
                    viewModel.defaultHsiBlocks.get(index).setHue(viewModel.getFirstBlock().getHue());
                    viewModel.defaultHsiBlocks.get(index).setSat(viewModel.getFirstBlock().getSat());
                    viewModel.defaultHsiBlocks.get(index).setNil(false);

                    // 向本地存数据
                    BusUtils.postSticky("TagDefHsiColor", viewModel.defaultHsiBlocks);
                }
            } else {
                // picker view item 点击
                Log.e(TAG, "onClick: 调用颜色----");
                // A coloured slot applies its stored preset; a tag outside 0..5 skips the apply
                // step but still runs the frame clean-up below.
                int indexTag = Integer.parseInt((String) roundTextView.getTag());
                // 调用颜色 更新所选灯珠的颜色  更新样式
                if (indexTag >= 0 && indexTag < 6) {
                    if (viewModel.getFirstBlock().getColorType() == 0) {
                        // CCT colorType = 0
                        NWDMXColorBlockModel model = viewModel.defaultCctBlocks.get(indexTag);
                        // Every selected block is switched to CCT and given the preset's
                        // brightness, CCT and GM. The bars and labels are then set from the
                        // preset; because those changes are not from the user, they don't re-run
                        // dealWithColorData.
                        for (int i = 0; i < viewModel.blocks.size(); i++) {
                            NWDMXColorBlockModel blockModel = viewModel.blocks.get(i);
                            if (blockModel.isSelected()) {
                                blockModel.setColorType(0);
                                blockModel.setCctBrightness(model.getCctBrightness());
                                blockModel.setCct(model.getCct());
                                blockModel.setGm(model.getGm());
                            }
                        }

                        // The hue and saturation bars are left alone in CCT mode, so the display
                        // keeps showing the last HSI values.
                        binding.brightnessSeekBar.setProgress(model.getCctBrightness());
                        binding.brightnessText.setText(getResources().getString(R.string.dmx_lum_tips, model.getCctBrightness() + ""));
                        binding.cctText.setText(getResources().getString(R.string.dmx_color_temp_tips, model.getCct() * 100 + ""));
                        binding.cctSeekBar.setProgress(model.getCct());
                        // The stored preset GM is the 0..100 seek bar position; the label shows
                        // it through viewModel.mapToRange like the other GM labels.
                        binding.gmText.setText(getResources().getString(R.string.dmx_gm_tips, viewModel.mapToRange(model.getGm())));
                        binding.gmSeekBar.setProgress(model.getGm());
                    } else if (viewModel.getFirstBlock().getColorType() == 1) {
                        // The HSI branch switches selected blocks to type 1 and copies brightness,
                        // hue and saturation. CCT and GM bars are left unchanged.
                        NWDMXColorBlockModel model = viewModel.defaultHsiBlocks.get(indexTag);
                        for (int i = 0; i < viewModel.blocks.size(); i++) {
                            NWDMXColorBlockModel blockModel = viewModel.blocks.get(i);
                            if (blockModel.isSelected()) {
                                blockModel.setColorType(1);
                                blockModel.setHsiBrightness(model.getHsiBrightness());
                                blockModel.setHue(model.getHue());
                                blockModel.setSat(model.getSat());
                            }
                        }

                        binding.brightnessSeekBar.setProgress(model.getHsiBrightness());
                        binding.brightnessText.setText(getResources().getString(R.string.dmx_lum_tips, model.getHsiBrightness() + ""));
                        binding.hueSeekBar.setProgress(model.getHue());
                        binding.hueText.setText(getResources().getString(R.string.dmx_hue_tips, model.getHue() + ""));
                        binding.satSeekBar.setProgress(model.getSat());
                        binding.satText.setText(getResources().getString(R.string.dmx_sat_tips, model.getSat() + ""));
                    }
                    // Redraws once, after all selected blocks have been updated.
                    refreshBlockView();
                }

                // 其他有颜色的块去掉边框
                switch (indexTag) {
                    // Removes the frame drawable from every other slot that has a colour, while
                    // empty slots keep their frame. The tapped slot's own frame is left as it is.
                    // Tag 0 checks slots 2 to 6, tag 1 checks slot 1 and slots 3 to 6, and so on.
                    case 0:
                        if (binding.presetColor2.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame2.setBackground(null);
                        if (binding.presetColor3.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame3.setBackground(null);
                        if (binding.presetColor4.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame4.setBackground(null);
                        if (binding.presetColor5.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame5.setBackground(null);
                        if (binding.presetColor6.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame6.setBackground(null);
                        break;
                    case 1:
                        if (binding.presetColor1.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame1.setBackground(null);
                        if (binding.presetColor3.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame3.setBackground(null);
                        if (binding.presetColor4.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame4.setBackground(null);
                        if (binding.presetColor5.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame5.setBackground(null);
                        if (binding.presetColor6.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame6.setBackground(null);
                        break;
                    case 2:
                        if (binding.presetColor1.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame1.setBackground(null);
                        if (binding.presetColor2.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame2.setBackground(null);
                        if (binding.presetColor4.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame4.setBackground(null);
                        if (binding.presetColor5.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame5.setBackground(null);
                        if (binding.presetColor6.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame6.setBackground(null);
                        break;
                    case 3:
                        if (binding.presetColor1.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame1.setBackground(null);
                        if (binding.presetColor2.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame2.setBackground(null);
                        if (binding.presetColor3.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame3.setBackground(null);
                        if (binding.presetColor5.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame5.setBackground(null);
                        if (binding.presetColor6.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame6.setBackground(null);
                        break;
                    case 4:
                        if (binding.presetColor1.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame1.setBackground(null);
                        if (binding.presetColor2.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame2.setBackground(null);
                        if (binding.presetColor3.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame3.setBackground(null);
                        if (binding.presetColor4.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame4.setBackground(null);
                        if (binding.presetColor6.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame6.setBackground(null);
                        break;
                    case 5:
                        if (binding.presetColor1.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame1.setBackground(null);
                        if (binding.presetColor2.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame2.setBackground(null);
                        if (binding.presetColor3.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame3.setBackground(null);
                        if (binding.presetColor4.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame4.setBackground(null);
                        if (binding.presetColor5.getDelegate().getBackgroundColor() != Color.TRANSPARENT)
                            binding.presetFrame5.setBackground(null);
                        break;
                }

            }
        }
    };

    /**
     * Asks for long-press haptic feedback with FLAG_IGNORE_GLOBAL_SETTING, so the user's haptic
     * setting is bypassed. Only a coloured slot starts a drag. Its Intent carries the background
     * colour under "color" and the tag string under "index", wrapped in ClipData labelled
     * "params", which both drop handlers check.
     */
    View.OnLongClickListener colorItemLongClickLister = v -> {
        v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);

        if (v instanceof RoundTextView) {
            RoundTextView roundTextView = (RoundTextView) v;
            // 只有有颜色的块才能拖拽
            if (roundTextView.getDelegate().getBackgroundColor() != Color.TRANSPARENT) {
                Intent mIntent = new Intent();
                mIntent.putExtra("color", roundTextView.getDelegate().getBackgroundColor());
                // The tag is sent as a String, and both drop handlers parse it back with
                // Integer.parseInt.
                mIntent.putExtra("index", (String) v.getTag());

                // 绑定数据
                ClipData dragData = ClipData.newIntent("params", mIntent);

                // The slot view itself serves as the drag shadow and is also passed as the drag's
                // local state.
                View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
                // 开始拖拽动画
                v.startDragAndDrop(dragData, myShadow, v, 0);
            }
        }

        // Returns true for every long press, consuming it so no click follows, even on an empty
        // slot.
        return true;
    };

    /**
     * 刷新 DMXBlockView
     */
    private void refreshBlockView() {
        // Hands the whole blocks list to the block view. Every change to block colours or
        // selection goes through here to become visible.
        binding.blockView.setDMXBlockList(viewModel.blocks);
    }

    /**
     * Reacts to the view model's selectionChanged signal. The block view is redrawn, and the
     * controls are enabled only if some block is selected, the same check as in onItemClick.
     * Because the fragment is passed as the lifecycle owner, updates stop once its lifecycle ends.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 监听选择变化
        viewModel.selectionChanged.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                refreshBlockView();
                // 有选中的灯珠时才允许调节
                boolean isCheck = false;
                // Scans the whole list; one selected block is enough to enable the controls, and
                // an empty list disables them.
                for (int i = 0; i < viewModel.blocks.size(); i++) {
                    if (viewModel.blocks.get(i).isSelected())
                        isCheck = true;
                }

                setControlsEnabled(isCheck);
            }
        });
    }

    /**
     * Supplies the layout resource that the base fragment inflates for this screen.
     */
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_dmx_edit_color;
    }

    @Override
    public int initVariableId() {
        return 22;
    }
}
