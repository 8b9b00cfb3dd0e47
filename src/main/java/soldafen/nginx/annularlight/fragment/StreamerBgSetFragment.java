package soldafen.nginx.annularlight.fragment;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BusUtils;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.streamer.StreamerColor;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;
import soldafen.nginx.annularlight.viewmodel.StreamerBgSetViewModel;

import unnamed.ColorStringUtils;
import unnamed.ColorUtils;
import unnamed.DensityUtils2;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.Gson;
import unnamed.StatusBarUtils;
import unnamed.StreamerBgSetBinding;

/**
 * Lazily loaded fragment bound to StreamerBgSetBinding and StreamerBgSetViewModel. All state it
 * edits lives in the view model; the views are refreshed by hand after each change rather than
 * through binding expressions.
 */
public class StreamerBgSetFragment extends LazyLoadingFragment<StreamerBgSetBinding, StreamerBgSetViewModel> {

    /**
     * Log tag used by most log calls here; initData logs under the literal "TAG" instead.
     */
    private static String TAG = StreamerBgSetFragment.class.getSimpleName();

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_streamer_bg_set;
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return 22;
    }

    /**
     * Dims (alpha 0.4) or restores (alpha 1.0) every editing control and also switches its input
     * on or off, so a dimmed control cannot be used. The preview swatch is left out, which keeps
     * its click listener able to turn the controls back on.
     */
    private void setControlsEnabled(boolean enable) {
        float alpha = enable ? 1.0f : 0.4f;

        // 切换色调
        binding.bgSelectLinearLayout.setAlpha(alpha);
        // Custom tab-layout switch that takes the place of setEnabled for the mode selector.
        binding.bgSelectLinearLayout.setIsClick(enable);
        // 色温
        binding.cct1Num.setAlpha(alpha);
        binding.cct1SeekBar.setAlpha(alpha);
        binding.cct1SeekBar.setEnabled(enable);
        // 绿粉调
        binding.gm1Num.setAlpha(alpha);
        binding.gm1SeekBar.setAlpha(alpha);
        binding.gm1SeekBar.setEnabled(enable);
        // 色相
        binding.hue1Num.setAlpha(alpha);
        binding.hue1SeekBar.setAlpha(alpha);
        binding.hue1SeekBar.setEnabled(enable);
        // 饱和度
        binding.sat1Num.setAlpha(alpha);
        binding.sat1SeekBar.setAlpha(alpha);
        binding.sat1SeekBar.setEnabled(enable);
        // 按钮
        binding.stopButton.setEnabled(enable);
        binding.playButton.setEnabled(enable);
        binding.nextButton.setEnabled(enable);
        binding.prevButton.setEnabled(enable);
        binding.deleteButton.setEnabled(enable);
        binding.addButton.setEnabled(enable);
        binding.moreButton.setEnabled(enable);
        binding.editButton.setEnabled(enable);
        // 收藏的色块
        binding.collectColor0Background.setAlpha(alpha);
        binding.collectColor1Background.setAlpha(alpha);
        binding.collectColor2Background.setAlpha(alpha);
        binding.collectColor3Background.setAlpha(alpha);
        binding.collectColor4Background.setAlpha(alpha);
        binding.collectColor5Background.setAlpha(alpha);
        // 拖拽禁用
        binding.collectColor0Background.setEnabled(enable);
        binding.collectColor1Background.setEnabled(enable);
        binding.collectColor2Background.setEnabled(enable);
        binding.collectColor3Background.setEnabled(enable);
        binding.collectColor4Background.setEnabled(enable);
        binding.collectColor5Background.setEnabled(enable);
    }

    /**
     * Attaches the eight one-step buttons. Each handler reads the value from the current colour
     * bean, moves it by one and, if the result is still in range, writes it to the observable
     * field, the bean, the seek bar and the label. Out-of-range results are dropped without any
     * change. The setProgress calls made here reach the seek bar listeners with fromUser false,
     * which those listeners ignore, so the bean has to be updated in these handlers. The preview
     * swatch is not redrawn by these handlers.
     */
    private void clickView() {
        // 色温 -
        binding.stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Colour temperature is stored in units of 100 K; this button lowers it by one
                // unit.
                int cct = viewModel.getCurrentColorBean().getCct();
                cct = cct - 1;
                // Lower bound 32 units, 3200 K. Example: at 32, minus gives 31, which fails the
                // test, so the value stays at 32 and the label at "3200".
                if (cct >= 32) {
                    viewModel.cct.set(cct);
                    viewModel.getCurrentColorBean().setCct(cct);
                    binding.cct1SeekBar.setProgress(cct);
                    // The label shows kelvin, so the stored unit count is multiplied by 100, for
                    // example 56 becomes "5600".
                    binding.cct1Num.setText(getResources().getString(R.string.color_temperature, "" + cct * 100));
                }
            }
        });
        // 色温 +
        binding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int cct = viewModel.getCurrentColorBean().getCct();
                Log.e(TAG, "onClick: " + cct);
                cct = cct + 1;
                // Upper bound 100 units, 10000 K; a press at 100 gives 101 and is ignored.
                if (cct <= 100) {
                    viewModel.cct.set(cct);
                    binding.cct1SeekBar.setProgress(cct);
                    viewModel.getCurrentColorBean().setCct(cct);
                    binding.cct1Num.setText(getResources().getString(R.string.color_temperature, "" + cct * 100));
                }
            }
        });
        // 绿色调 -
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int gm = viewModel.getCurrentColorBean().getGm();
                gm = gm - 1;
                // Tint is kept in 0..100 on the same scale as the seek bar progress; a press at 0
                // gives -1 and is ignored.
                if (gm >= 0) {
                    viewModel.gm.set(gm);
                    binding.gm1SeekBar.setProgress(gm);
                    // The label shows viewModel.mapToRange(gm) rather than the raw 0..100 value
                    // that is stored.
                    binding.gm1Num.setText(getResources().getString(R.string.tint_tint_cct, viewModel.mapToRange(gm)));
                    viewModel.getCurrentColorBean().setGm(gm);
                }
            }
        });
        // 绿色调 +
        binding.prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int gm = viewModel.getCurrentColorBean().getGm();
                gm = gm + 1;
                if (gm <= 100) {
                    viewModel.gm.set(gm);
                    binding.gm1SeekBar.setProgress(gm);
                    binding.gm1Num.setText(getResources().getString(R.string.tint_tint_cct, viewModel.mapToRange(gm)));
                    viewModel.getCurrentColorBean().setGm(gm);
                }
            }
        });
        // 色调 -
        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int hue = viewModel.getCurrentColorBean().getHue();
                hue = hue - 1;
                // Hue runs 0..360; a press at 0 gives -1 and is ignored.
                if (hue >= 0) {
                    viewModel.hue.set(hue);
                    viewModel.getCurrentColorBean().setHue(hue);
                    binding.hue1SeekBar.setProgress(hue);
                    binding.hue1Num.setText(getResources().getString(R.string.hue1, "" + viewModel.getCurrentColorBean().getHue()));
                }
            }
        });
        // 色调 +
        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int hue = viewModel.getCurrentColorBean().getHue();
                hue = hue + 1;
                // 360 is the upper hue bound, so 360 plus one is dropped.
                if (hue <= 360) {
                    viewModel.hue.set(hue);
                    viewModel.getCurrentColorBean().setHue(hue);
                    binding.hue1SeekBar.setProgress(hue);
                    binding.hue1Num.setText(getResources().getString(R.string.hue1, "" + viewModel.getCurrentColorBean().getHue()));
                }
            }
        });
        // 饱和度 -
        binding.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sat = viewModel.getCurrentColorBean().getSat();
                sat = sat - 1;
                // Saturation runs 0..100. These two handlers update the field, the label and the
                // bean, but not sat1SeekBar.
                if (sat >= 0) {
                    viewModel.sat.set(sat);
                    binding.sat1Num.setText(getResources().getString(R.string.slate1, sat + ""));
                    viewModel.getCurrentColorBean().setSat(sat);
                }
            }
        });
        // 饱和度 +
        binding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sat = viewModel.getCurrentColorBean().getSat();
                sat = sat + 1;
                if (sat <= 100) {
                    viewModel.sat.set(sat);
                    binding.sat1Num.setText(getResources().getString(R.string.slate1, sat + ""));
                    viewModel.getCurrentColorBean().setSat(sat);
                }
            }
        });
    }

    /**
     * Tap handler shared by the six favourite slots. A slot counts as empty when its background
     * colour is 0 (fully transparent), the same value the drop handlers write when they clear a
     * slot. An empty slot stores the current colour; a filled slot loads its stored colour into
     * the current bean and controls.
     */
    View.OnClickListener colorItemClickLister = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof RoundTextView) {
                RoundTextView colorRoundTextView = (RoundTextView) v;
                // Empty slot: save the current colour into the list for the active mode.
                if (colorRoundTextView.getDelegate().getBackgroundColor() == 0) {
                    Log.e(TAG, "onClick: 添加颜色----");
                    // The slot's tag must be a numeric string; it is parsed as the index into
                    // cctColors or hsiColors, and a non-numeric tag throws NumberFormatException.
                    int idx = Integer.parseInt((String) colorRoundTextView.getTag());
                    if (viewModel.getCurrentColorBean().getColorType() == 0) {
                        // The slot is painted from the same conversion used for the preview, with
                        // the temperature scaled to kelvin, so cct 56 is painted as
                        // CCTToColor(5600).
                        colorRoundTextView.getDelegate().setBackgroundColor(ColorUtils.CCTToColor(viewModel.getCurrentColorBean().getCct() * 100));
                        viewModel.cctColors.get(idx).setCct(viewModel.getCurrentColorBean().getCct());
                        viewModel.cctColors.get(idx).setGm(viewModel.getCurrentColorBean().getGm());
                        // Clearing the nil flag marks the entry as occupied, which initDragValue
                        // later reads to decide between painting it and showing it empty.
                        viewModel.cctColors.get(idx).setNil(false);
                        // Sticky post of the whole CCT list under "TagDefGmColor", so a subscriber
                        // that registers later still receives the latest list.
                        BusUtils.postSticky("TagDefGmColor", viewModel.cctColors);
                    } else if (viewModel.getCurrentColorBean().getColorType() == 1) {
                        colorRoundTextView.getDelegate().setBackgroundColor(ColorUtils.HSVToColor(viewModel.getCurrentColorBean().getHue(), viewModel.getCurrentColorBean().getSat()));
                        viewModel.hsiColors.get(idx).setHue(viewModel.getCurrentColorBean().getHue());
                        viewModel.hsiColors.get(idx).setSat(viewModel.getCurrentColorBean().getSat());
                        viewModel.hsiColors.get(idx).setNil(false);
                        BusUtils.postSticky("TagDefHsiColor", viewModel.hsiColors);
                    }

                } else {
                    // Filled slot: recall its stored colour.
                    Log.e(TAG, "onClick: 调用颜色----");
                    int idx = Integer.parseInt((String) colorRoundTextView.getTag());
                    // Only slots 0..5 are recalled; the six lists entries and six slot views line
                    // up by index.
                    if (0 <= idx && idx < 6) {
                        // The stored entry is read from the list for the current mode, so in mode
                        // 0 a tapped slot is taken from cctColors and in mode 1 from hsiColors.
                        if (viewModel.getCurrentColorBean().getColorType() == 0) {
                            StreamerColor color = viewModel.cctColors.get(idx);
                            viewModel.getCurrentColorBean().setColorType(0);
                            viewModel.getCurrentColorBean().setCct(color.getCct());
                            viewModel.getCurrentColorBean().setGm(color.getGm());

                            // Label first in kelvin, then the seek bar; setProgress here is not
                            // from the user, so the seek bar listener does not write back into the
                            // bean.
                            binding.cct1Num.setText(getResources().getString(R.string.color_temperature, viewModel.getCurrentColorBean().getCct() * 100 + ""));
                            binding.cct1SeekBar.setProgress(viewModel.getCurrentColorBean().getCct());
                            binding.gm1Num.setText(getResources().getString(R.string.tint_tint_cct, viewModel.mapToRange(viewModel.getCurrentColorBean().getGm())));
                            binding.gm1SeekBar.setProgress(viewModel.getCurrentColorBean().getGm());

                        } else if (viewModel.getCurrentColorBean().getColorType() == 1) {
                            StreamerColor color = viewModel.hsiColors.get(idx);
                            viewModel.getCurrentColorBean().setColorType(1);
                            viewModel.getCurrentColorBean().setHue(color.getHue());
                            viewModel.getCurrentColorBean().setSat(color.getSat());
                            binding.hue1SeekBar.setProgress(viewModel.getCurrentColorBean().getHue());
                            binding.hue1Num.setText(getResources().getString(R.string.hue1, viewModel.getCurrentColorBean().getHue() + ""));
                            binding.sat1SeekBar.setProgress(viewModel.getCurrentColorBean().getSat());
                            binding.sat1Num.setText(getResources().getString(R.string.slate1, viewModel.getCurrentColorBean().getSat() + ""));
                        }
                        // Redraws the preview from the bean, which now carries the recalled
                        // values, with a 15 dp corner radius.
                        setSelectRoundCornerBackground(binding.bgColorDisplayBackground, viewModel.getCurrentColorBean(), DensityUtils2.dp2px(getActivity(), 15));
                    }
                    // For the tapped index, each other slot that holds a colour gets its container
                    // background removed; empty slots keep the background set when they were
                    // cleared. The tapped slot's own container is not changed here.
                    switch (idx) {
                        case 0:
                            if (binding.collectColor1Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor1Relative.setBackground(null);
                            }
                            if (binding.collectColor2Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor2Relative.setBackground(null);
                            }
                            if (binding.collectColor3Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor3Relative.setBackground(null);
                            }
                            if (binding.collectColor4Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor4Relative.setBackground(null);
                            }
                            if (binding.collectColor5Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor5Relative.setBackground(null);
                            }
                            break;
                        case 1:
                            if (binding.collectColor0Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor0Relative.setBackground(null);
                            }
                            if (binding.collectColor2Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor2Relative.setBackground(null);
                            }
                            if (binding.collectColor3Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor3Relative.setBackground(null);
                            }
                            if (binding.collectColor4Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor4Relative.setBackground(null);
                            }
                            if (binding.collectColor5Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor5Relative.setBackground(null);
                            }
                            break;
                        case 2:
                            if (binding.collectColor0Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor0Relative.setBackground(null);
                            }
                            if (binding.collectColor1Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor1Relative.setBackground(null);
                            }
                            if (binding.collectColor3Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor3Relative.setBackground(null);
                            }
                            if (binding.collectColor4Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor4Relative.setBackground(null);
                            }
                            if (binding.collectColor5Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor5Relative.setBackground(null);
                            }
                            break;
                        case 3:
                            if (binding.collectColor0Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor0Relative.setBackground(null);
                            }
                            if (binding.collectColor1Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor1Relative.setBackground(null);
                            }
                            if (binding.collectColor2Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor2Relative.setBackground(null);
                            }
                            if (binding.collectColor4Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor4Relative.setBackground(null);
                            }
                            if (binding.collectColor5Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor5Relative.setBackground(null);
                            }
                            break;
                        case 4:
                            if (binding.collectColor0Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor0Relative.setBackground(null);
                            }
                            if (binding.collectColor1Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor1Relative.setBackground(null);
                            }
                            if (binding.collectColor2Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor2Relative.setBackground(null);
                            }
                            if (binding.collectColor3Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor3Relative.setBackground(null);
                            }
                            if (binding.collectColor5Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor5Relative.setBackground(null);
                            }
                            break;
                        case 5:
                            if (binding.collectColor0Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor0Relative.setBackground(null);
                            }
                            if (binding.collectColor1Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor1Relative.setBackground(null);
                            }
                            if (binding.collectColor2Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor2Relative.setBackground(null);
                            }
                            if (binding.collectColor3Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor3Relative.setBackground(null);
                            }
                            if (binding.collectColor4Background.getDelegate().getBackgroundColor() != 0) {
                                binding.collectColor4Relative.setBackground(null);
                            }
                            break;
                    }
                }
            }
        }
    };
    /**
     * Long press on a slot starts a drag that carries the slot's colour and index; the drop
     * handlers below read them back.
     */
    View.OnLongClickListener colorItemLongClickLister = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            // The flag makes the vibration happen even when haptic feedback is turned off in the
            // system settings.
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            if (v instanceof RoundTextView) {
                RoundTextView colorRoundTextView = (RoundTextView) v;
                // Empty slots (background colour 0) give feedback but start no drag.
                if (colorRoundTextView.getDelegate().getBackgroundColor() != 0) {
                    Intent intent = new Intent();
                    // The colour is sent as an int and the index as the tag string; both drop
                    // handlers parse the string with Integer.parseInt.
                    intent.putExtra("color", ((RoundTextView) v).getDelegate().getBackgroundColor());
                    intent.putExtra("index", (String) v.getTag());
                    // The clip label "params" is what both drop handlers check before trusting the
                    // payload.
                    ClipData data = ClipData.newIntent("params", intent);
                    View.DragShadowBuilder shadow = new View.DragShadowBuilder(v);
                    // Flags 0 means no global drag, so only views in this app's window receive the
                    // drag events; the source view is passed as local state.
                    v.startDragAndDrop(data, shadow, v, 0);
                }
            }
            // Returning true consumes the long press, including on an empty slot, so the tap
            // handler does not also run when the finger lifts.
            return true;
        }
    };
    /**
     * Drag listener shared by the six slots; it tracks through isInView whether the pointer is
     * over a slot and performs a move when the drag is dropped on one.
     */
    View.OnDragListener colorItemDragListener = (v, event) -> {
        switch (event.getAction()) {
            // Every slot receives ACTION_DRAG_STARTED when any drag begins, so isInView starts out
            // true.
            case DragEvent.ACTION_DRAG_STARTED:
                isInView = true;
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                isInView = true;
                break;
            // Leaving a slot sets isInView to false; entering another slot sets it back, so the
            // drag-area handler can tell a drop outside all slots.
            case DragEvent.ACTION_DRAG_EXITED:
                isInView = false;
                break;
            // Drop onto a slot: move the dragged colour from the source index to this slot's
            // index.
            case DragEvent.ACTION_DROP:
                ClipData data = event.getClipData();
                if (data != null) {
                    // Drops whose clip label is not "params" are ignored.
                    if (data.getDescription().getLabel().toString().equals("params")) {
                        Intent intent = data.getItemAt(0).getIntent();
                        int index = Integer.parseInt(intent.getStringExtra("index"));
                        int color = intent.getIntExtra("color", 0);
                        // index is the source slot taken from the clip; index2 is the target,
                        // taken from this view's tag.
                        int index2 = Integer.parseInt((String) v.getTag());
                        Log.e(TAG, "initViewEvent: A从tag为" + index + "块拖拽过来的，color = " + color + " 到 " + index2);

                        // The source slot is cleared first: transparent colour plus the fixed
                        // background resource 2131624574 that every emptying path in this class
                        // uses.
                        switch (index) {
                            case 0:
                                binding.collectColor0Background.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                binding.collectColor0Relative.setBackgroundResource(2131624574);
                                break;
                            case 1:
                                binding.collectColor1Background.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                binding.collectColor1Relative.setBackgroundResource(2131624574);
                                break;
                            case 2:
                                binding.collectColor2Background.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                binding.collectColor2Relative.setBackgroundResource(2131624574);
                                break;
                            case 3:
                                binding.collectColor3Background.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                binding.collectColor3Relative.setBackgroundResource(2131624574);
                                break;
                            case 4:
                                binding.collectColor4Background.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                binding.collectColor4Relative.setBackgroundResource(2131624574);
                                break;
                            case 5:
                                binding.collectColor5Background.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                binding.collectColor5Relative.setBackgroundResource(2131624574);
                                break;
                        }
                        // The target is filled second, so dropping a slot onto itself clears it
                        // and then fills it again with the same colour, leaving it unchanged on
                        // screen. A target that already held a colour is overwritten.
                        switch (index2) {
                            case 0:
                                binding.collectColor0Background.getDelegate().setBackgroundColor(color);
                                binding.collectColor0Relative.setBackground(null);
                                break;
                            case 1:
                                binding.collectColor1Background.getDelegate().setBackgroundColor(color);
                                binding.collectColor1Relative.setBackground(null);
                                break;
                            case 2:
                                binding.collectColor2Background.getDelegate().setBackgroundColor(color);
                                binding.collectColor2Relative.setBackground(null);
                                break;
                            case 3:
                                binding.collectColor3Background.getDelegate().setBackgroundColor(color);
                                binding.collectColor3Relative.setBackground(null);
                                break;
                            case 4:
                                binding.collectColor4Background.getDelegate().setBackgroundColor(color);
                                binding.collectColor4Relative.setBackground(null);
                                break;
                            case 5:
                                binding.collectColor5Background.getDelegate().setBackgroundColor(color);
                                binding.collectColor5Relative.setBackground(null);
                                break;
                        }
                        ColorStringUtils.int2RgbString(color);
                        // The model move mirrors the views, for source indices 0..5 only.
                        if (0 <= index && index < 6) {
                            // Mode 0 moves entries in cctColors; any other mode, including 2,
                            // moves entries in hsiColors.
                            if (viewModel.getCurrentColorBean().getColorType() == 0) {
                                // Order matters for a self-drop: entry 2 dropped on 2 is set nil,
                                // then its own cct and gm are copied back and nil is cleared, so
                                // the net effect is nothing. For 2 dropped on 4, entry 4 receives
                                // entry 2's values and entry 2 stays nil.
                                viewModel.cctColors.get(index).setNil(true);
                                int cct = viewModel.cctColors.get(index).getCct();
                                int gm = viewModel.cctColors.get(index).getGm();
                                viewModel.cctColors.get(index2).setCct(cct);
                                viewModel.cctColors.get(index2).setGm(gm);
                                viewModel.cctColors.get(index2).setNil(false);
                                // The whole updated list is posted, the same way the store path
                                // does.
                                BusUtils.postSticky("TagDefGmColor", viewModel.cctColors);
                            } else {
                                viewModel.hsiColors.get(index).setNil(true);
                                int hue = viewModel.hsiColors.get(index).getHue();
                                int sat = viewModel.hsiColors.get(index).getSat();
                                viewModel.hsiColors.get(index2).setHue(hue);
                                viewModel.hsiColors.get(index2).setSat(sat);
                                viewModel.hsiColors.get(index2).setNil(false);
                                BusUtils.postSticky("TagDefHsiColor", viewModel.hsiColors);
                            }
                        }
                    }
                }
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                break;
        }
        // Returning true, including for ACTION_DRAG_STARTED, tells the framework this slot wants
        // the remaining events of the drag.
        return true;
    };
    /**
     * Shared between the slot listener, which writes it, and the drag-area listener, which reads
     * it on drop to decide whether the drop landed outside every slot.
     */
    private boolean isInView = false;

    /**
     * Wires the same three listener objects to all six slots, then the delete-on-drop handler to
     * the surrounding drag area.
     */
    private void initDrag() {

        binding.collectColor0Background.setOnClickListener(colorItemClickLister);
        binding.collectColor1Background.setOnClickListener(colorItemClickLister);
        binding.collectColor2Background.setOnClickListener(colorItemClickLister);
        binding.collectColor3Background.setOnClickListener(colorItemClickLister);
        binding.collectColor4Background.setOnClickListener(colorItemClickLister);
        binding.collectColor5Background.setOnClickListener(colorItemClickLister);

        binding.collectColor0Background.setOnLongClickListener(colorItemLongClickLister);
        binding.collectColor1Background.setOnLongClickListener(colorItemLongClickLister);
        binding.collectColor2Background.setOnLongClickListener(colorItemLongClickLister);
        binding.collectColor3Background.setOnLongClickListener(colorItemLongClickLister);
        binding.collectColor4Background.setOnLongClickListener(colorItemLongClickLister);
        binding.collectColor5Background.setOnLongClickListener(colorItemLongClickLister);

        binding.collectColor0Background.setOnDragListener(colorItemDragListener);
        binding.collectColor1Background.setOnDragListener(colorItemDragListener);
        binding.collectColor2Background.setOnDragListener(colorItemDragListener);
        binding.collectColor3Background.setOnDragListener(colorItemDragListener);
        binding.collectColor4Background.setOnDragListener(colorItemDragListener);
        binding.collectColor5Background.setOnDragListener(colorItemDragListener);

        // 色块拖出收藏栏后放下即删除
        binding.colorDragArea.setOnDragListener((v, event) -> {
            // Drag area listener: a slot dropped here while isInView is false is cleared, both on
            // screen and in the list for the current mode.
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    //拖动事件开始，返回true表示接受拖动数据，返回false表示不接受
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    //拖动的View进入有效拖放区域
                    Log.e(TAG, "initViewEvent: Drag Entered");
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    //拖动的View退出有效拖放区域
                    Log.e(TAG, "initViewEvent: Drag Exited");
                    break;
                case DragEvent.ACTION_DROP:
                    //View接受了拖放数据
                    Log.e(TAG, "initViewEvent: Drag Drop");
                    ClipData data = event.getClipData();
                    if (data != null) {
                        if (data.getDescription().getLabel().toString().equals("params")) {
                            Intent intent = data.getItemAt(0).getIntent();
                            int index = Integer.parseInt(intent.getStringExtra("index"));
                            int color = intent.getIntExtra("color", 0);
                            Log.e(TAG, "initViewEvent: B从tag为" + index + "块拖拽过来的，color = " + color + "   " + isInView);
                            // isInView true means the pointer was last over a slot, so this drop
                            // is ignored.
                            if (isInView) {
                                return true;
                            } else {
                                // Same emptying as the source side of a slot-to-slot move:
                                // transparent colour plus the fixed background resource.
                                switch (index) {
                                    case 0:
                                        binding.collectColor0Background.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                        binding.collectColor0Relative.setBackgroundResource(2131624574);
                                        break;
                                    case 1:
                                        binding.collectColor1Background.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                        binding.collectColor1Relative.setBackgroundResource(2131624574);
                                        break;
                                    case 2:
                                        binding.collectColor2Background.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                        binding.collectColor2Relative.setBackgroundResource(2131624574);
                                        break;
                                    case 3:
                                        binding.collectColor3Background.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                        binding.collectColor3Relative.setBackgroundResource(2131624574);
                                        break;
                                    case 4:
                                        binding.collectColor4Background.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                        binding.collectColor4Relative.setBackgroundResource(2131624574);
                                        break;
                                    case 5:
                                        binding.collectColor5Background.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                        binding.collectColor5Relative.setBackgroundResource(2131624574);
                                        break;
                                }
                                // Only the nil flag is set; the entry's cct, gm, hue and sat
                                // values stay in the list, and initDragValue shows any nil entry
                                // as empty.
                                if (0 <= index && index < 6) {
                                    if (viewModel.getCurrentColorBean().getColorType() == 0) {
                                        viewModel.cctColors.get(index).setNil(true);
                                        BusUtils.postSticky("TagDefGmColor", viewModel.cctColors);
                                    } else {
                                        viewModel.hsiColors.get(index).setNil(true);
                                        BusUtils.postSticky("TagDefHsiColor", viewModel.hsiColors);
                                    }
                                }
                            }
                        }
                    }
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    //拖动事件结束
                    Log.e(TAG, "initViewEvent: Drag Ended");
                    break;
            }
            // Returning true keeps the drag area receiving events for the rest of the drag.
            return true;
        });
    }

    /**
     * 按色彩模式显示收藏的色块
     */
    private void initDragValue(int colorType) {
        // Paints all six slots from the list for the given mode: a nil entry is shown empty with
        // the fixed background resource, a stored one in its converted colour. Any mode other than
        // 0 or 1 matches no case and leaves the slots as they were.
        switch (colorType) {
            case 0:
                if (viewModel.cctColors.get(0).isNil()) {
                    binding.collectColor0Background.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.collectColor0Relative.setBackgroundResource(2131624574);
                } else {
                    // Entries keep temperature in units of 100 K, so an entry with cct 32 is
                    // painted as CCTToColor(3200).
                    binding.collectColor0Background.getDelegate().setBackgroundColor(ColorUtils.CCTToColor(viewModel.cctColors.get(0).getCct() * 100));
                }
                if (viewModel.cctColors.get(1).isNil()) {
                    binding.collectColor1Background.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.collectColor1Relative.setBackgroundResource(2131624574);
                } else {
                    binding.collectColor1Background.getDelegate().setBackgroundColor(ColorUtils.CCTToColor(viewModel.cctColors.get(1).getCct() * 100));
                }
                if (viewModel.cctColors.get(2).isNil()) {
                    binding.collectColor2Background.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.collectColor2Relative.setBackgroundResource(2131624574);
                } else {
                    binding.collectColor2Background.getDelegate().setBackgroundColor(ColorUtils.CCTToColor(viewModel.cctColors.get(2).getCct() * 100));
                }
                if (viewModel.cctColors.get(3).isNil()) {
                    binding.collectColor3Background.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.collectColor3Relative.setBackgroundResource(2131624574);
                } else {
                    binding.collectColor3Background.getDelegate().setBackgroundColor(ColorUtils.CCTToColor(viewModel.cctColors.get(3).getCct() * 100));
                }
                if (viewModel.cctColors.get(4).isNil()) {
                    binding.collectColor4Background.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.collectColor4Relative.setBackgroundResource(2131624574);
                } else {
                    binding.collectColor4Background.getDelegate().setBackgroundColor(ColorUtils.CCTToColor(viewModel.cctColors.get(4).getCct() * 100));
                }
                if (viewModel.cctColors.get(5).isNil()) {
                    binding.collectColor5Background.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.collectColor5Relative.setBackgroundResource(2131624574);
                } else {
                    binding.collectColor5Background.getDelegate().setBackgroundColor(ColorUtils.CCTToColor(viewModel.cctColors.get(5).getCct() * 100));
                }
                break;
            // HSI entries are painted from hue and saturation through ColorUtils.HSVToColor.
            case 1:
                if (viewModel.hsiColors.get(0).isNil()) {
                    binding.collectColor0Background.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.collectColor0Relative.setBackgroundResource(2131624574);
                } else {
                    binding.collectColor0Background.getDelegate().setBackgroundColor(ColorUtils.HSVToColor(viewModel.hsiColors.get(0).getHue(), viewModel.hsiColors.get(0).getSat()));
                }
                if (viewModel.hsiColors.get(1).isNil()) {
                    binding.collectColor1Background.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.collectColor1Relative.setBackgroundResource(2131624574);
                } else {
                    binding.collectColor1Background.getDelegate().setBackgroundColor(ColorUtils.HSVToColor(viewModel.hsiColors.get(1).getHue(), viewModel.hsiColors.get(1).getSat()));
                }
                if (viewModel.hsiColors.get(2).isNil()) {
                    binding.collectColor2Background.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.collectColor2Relative.setBackgroundResource(2131624574);
                } else {
                    binding.collectColor2Background.getDelegate().setBackgroundColor(ColorUtils.HSVToColor(viewModel.hsiColors.get(2).getHue(), viewModel.hsiColors.get(2).getSat()));
                }
                if (viewModel.hsiColors.get(3).isNil()) {
                    binding.collectColor3Background.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.collectColor3Relative.setBackgroundResource(2131624574);
                } else {
                    binding.collectColor3Background.getDelegate().setBackgroundColor(ColorUtils.HSVToColor(viewModel.hsiColors.get(3).getHue(), viewModel.hsiColors.get(3).getSat()));
                }
                if (viewModel.hsiColors.get(4).isNil()) {
                    binding.collectColor4Background.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.collectColor4Relative.setBackgroundResource(2131624574);
                } else {
                    binding.collectColor4Background.getDelegate().setBackgroundColor(ColorUtils.HSVToColor(viewModel.hsiColors.get(4).getHue(), viewModel.hsiColors.get(4).getSat()));
                }
                if (viewModel.hsiColors.get(5).isNil()) {
                    binding.collectColor5Background.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.collectColor5Relative.setBackgroundResource(2131624574);
                } else {
                    binding.collectColor5Background.getDelegate().setBackgroundColor(ColorUtils.HSVToColor(viewModel.hsiColors.get(5).getHue(), viewModel.hsiColors.get(5).getSat()));
                }
                break;
        }
    }

    /**
     * 默认配置
     */
    public void defConfig() {
        // Pushes the current colour bean into the controls for its mode and paints the preview.
        // initData calls this once during setup.
        switch (viewModel.getCurrentColorBean().getColorType()) {
            case 0:
                binding.cct1Num.setText(getResources().getString(R.string.color_temperature, viewModel.getCurrentColorBean().getCct() * 100 + ""));
                binding.cct1SeekBar.setProgress(viewModel.getCurrentColorBean().getCct());
                binding.gm1Num.setText(getResources().getString(R.string.tint_tint_cct, viewModel.mapToRange(viewModel.getCurrentColorBean().getGm())));
                // The tint seek bar is set to gm + 50 here; the switch in initData that runs after
                // defConfig sets it again to the raw gm.
                binding.gm1SeekBar.setProgress(viewModel.getCurrentColorBean().getGm() + 50);
                setSelectRoundCornerBackground(binding.bgColorDisplayBackground, ColorUtils.CCTToColor(viewModel.getCurrentColorBean().getCct() * 100), DensityUtils2.dp2px(getActivity(), 15));
                break;
            case 1:
                binding.hue1SeekBar.setProgress(viewModel.getCurrentColorBean().getHue());
                binding.hue1Num.setText(getResources().getString(R.string.hue1, viewModel.getCurrentColorBean().getHue() + ""));
                binding.sat1SeekBar.setProgress(viewModel.getCurrentColorBean().getSat());
                binding.sat1Num.setText(getResources().getString(R.string.slate1, viewModel.getCurrentColorBean().getSat() + ""));
                setSelectRoundCornerBackground(binding.bgColorDisplayBackground, ColorUtils.HSVToColor(viewModel.getCurrentColorBean().getHue(), viewModel.getCurrentColorBean().getSat()), DensityUtils2.dp2px(getActivity(), 15));
                break;
            case 2:
                // Black mode has no values to show; only the preview is painted black.
                setSelectRoundCornerBackground(binding.bgColorDisplayBackground, Color.BLACK, DensityUtils2.dp2px(getActivity(), 15));
                break;
        }
    }

    /**
     * Setup entry point: loads the arguments into the view model, prepares the view model, wires
     * the slots, paints the initial state and then attaches the tab, seek bar and button
     * listeners. The listeners are attached last, after the controls have been given their
     * starting values.
     */
    @Override
    public void initData() {
        // The superclass setup runs first, before the binding and view model are used here.
        super.initData();
        // Makes the status bar translucent, then offsets the custom top bar by 10 so it is not
        // drawn under the status bar.
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.customTopBar, 10.0F, App.getInstance().mApplication);

        // Without arguments the view model keeps whatever values it already held for these fields.
        if (getArguments() != null) {
            viewModel.groupId = getArguments().getInt("groupId");
            viewModel.deviceKey = getArguments().getString("devCode");
            viewModel.streamerModel = getArguments().getParcelable("streamer1model");
            viewModel.effectJson = getArguments().getParcelable("flEffectJson");
            viewModel.currentColor = getArguments().getParcelable("bgColor");
        }

        // Called only after the argument fields have been assigned, so anything it derives from
        // them sees the values passed in.
        viewModel.initConfig();

        // Tapping the preview swatch turns all controls back on.
        binding.bgColorDisplayBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setControlsEnabled(true);
            }
        });
        initDrag();
        // Slots are painted for the bean's mode, so they show the list that matches the starting
        // mode.
        initDragValue(viewModel.getCurrentColorBean().getColorType());

        Log.e("TAG", "initData: " + new Gson().toJson(viewModel.getCurrentColorBean()));
        binding.bgSelectLinearLayout.setDefSelect(viewModel.getCurrentColorBean().getColorType());
        // Keeps the observable mode in step with the bean, as the tab listener also does.
        viewModel.modeValue.set(viewModel.getCurrentColorBean().getColorType());
        setControlsEnabled(true);
        defConfig();

        // Builds a single-layer progress drawable for the hue bar from
        // drawable_seekbar_background: 9 dp tall, centred vertically and with 9 dp right padding,
        // so the track is thinner than the bar.
        Drawable[] drawables = new Drawable[1];
        drawables[0] = getResources().getDrawable(R.drawable.drawable_seekbar_background, null);
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        // LayerDrawable.setLayerHeight and setLayerGravity need API level 23 or higher.
        layerDrawable.setLayerHeight(0, ConvertUtils.dp2px(9F));
        layerDrawable.setLayerGravity(0, Gravity.CENTER_VERTICAL);
        layerDrawable.setPadding(0, 0, ConvertUtils.dp2px(9F), 0);
        binding.hue1SeekBar.setProgressDrawable(layerDrawable);

        // Runs after defConfig, so for mode 0 these seek bar positions are the ones that stay, and
        // cct is also copied into the observable field.
        switch (viewModel.getCurrentColorBean().getColorType()) {
            case 0:
                viewModel.cct.set(viewModel.getCurrentColorBean().getCct());
                binding.cct1Num.setText(getResources().getString(R.string.color_temperature, viewModel.getCurrentColorBean().getCct() * 100 + ""));
                binding.cct1SeekBar.setProgress(viewModel.cct.get());
                binding.gm1Num.setText(getResources().getString(R.string.tint_tint_cct, viewModel.mapToRange(viewModel.getCurrentColorBean().getGm())));
                binding.gm1SeekBar.setProgress(viewModel.getCurrentColorBean().getGm());
                break;
            case 1:
                binding.hue1SeekBar.setProgress(viewModel.getCurrentColorBean().getHue());
                binding.hue1Num.setText(getResources().getString(R.string.hue1, viewModel.getCurrentColorBean().getHue() + ""));
                binding.sat1SeekBar.setProgress(viewModel.getCurrentColorBean().getSat());
                binding.sat1Num.setText(getResources().getString(R.string.slate1, viewModel.getCurrentColorBean().getSat() + ""));
                break;
        }

        // The tab order must match the colour type values: 0 temperature, 1 HSI, 2 black.
        binding.bgSelectLinearLayout.setItemNames(
                new String[]{getResources().getString(R.string.color_temperature1),
                        getResources().getString(R.string.hsi),
                        getResources().getString(R.string.black)
                });
        // Selecting the default again after the names are set keeps the selection on the bean's
        // mode.
        binding.bgSelectLinearLayout.setDefSelect(viewModel.getCurrentColorBean().getColorType());
        // Switching tabs changes the bean's mode and refreshes the preview, controls and slots for
        // it; values kept for the other mode stay in the bean.
        binding.bgSelectLinearLayout.setOnCustomTabClickListener(new CustomTabLayout.TabClickListener() {
            @Override
            public void onTabClick(int position) {
                viewModel.modeValue.set(position);
                viewModel.getCurrentColorBean().setColorType(position);
                // The StreamerColor overload is used so the preview follows the new mode,
                // including black for 2.
                setSelectRoundCornerBackground(binding.bgColorDisplayBackground, viewModel.getCurrentColorBean(), DensityUtils2.dp2px(getActivity(), 15));
                switch (viewModel.getCurrentColorBean().getColorType()) {
                    case 0:
                        viewModel.cct.set(viewModel.getCurrentColorBean().getCct());
                        binding.cct1Num.setText(getResources().getString(R.string.color_temperature, viewModel.getCurrentColorBean().getCct() * 100 + ""));
                        binding.cct1SeekBar.setProgress(viewModel.cct.get());
                        binding.gm1Num.setText(getResources().getString(R.string.tint_tint_cct, viewModel.mapToRange(viewModel.getCurrentColorBean().getGm())));
                        binding.gm1SeekBar.setProgress(viewModel.getCurrentColorBean().getGm());
                        initDragValue(0);
                        break;
                    case 1:
                        binding.hue1SeekBar.setProgress(viewModel.getCurrentColorBean().getHue());
                        binding.hue1Num.setText(getResources().getString(R.string.hue1, viewModel.getCurrentColorBean().getHue() + ""));
                        binding.sat1SeekBar.setProgress(viewModel.getCurrentColorBean().getSat());
                        binding.sat1Num.setText(getResources().getString(R.string.slate1, viewModel.getCurrentColorBean().getSat() + ""));
                        initDragValue(1);
                        break;
                    // Black mode leaves the controls and slots as they were.
                    case 2:
                        break;
                }
            }
        });

        // The seek bar listeners apply only user drags; setProgress calls made by code arrive with
        // fromUser false and are skipped, which stops them from writing back over the bean.
        binding.cct1SeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                viewModel.cct.set(progress);
                // Progress is the temperature in units of 100 K, so progress 45 is labelled "4500"
                // and painted as CCTToColor(4500).
                binding.cct1Num.setText(getResources().getString(R.string.color_temperature, progress * 100 + ""));
                // Only this listener checks the bean for null before writing to it.
                if (viewModel.getCurrentColorBean() != null) {
                    viewModel.getCurrentColorBean().setCct(progress);
                    setSelectRoundCornerBackground(binding.bgColorDisplayBackground, ColorUtils.CCTToColor(viewModel.getCurrentColorBean().getCct() * 100), DensityUtils2.dp2px(getActivity(), 15));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Tint drags update the observable field, the label and the bean; the preview is not
        // repainted here.
        binding.gm1SeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                viewModel.gm.set(progress);
                binding.gm1Num.setText(getResources().getString(R.string.tint_tint_cct, viewModel.mapToRange(progress)));
                viewModel.getCurrentColorBean().setGm(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Hue drags also repaint the preview from the bean's hue and current saturation.
        binding.hue1SeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                viewModel.hue.set(progress);
                binding.hue1Num.setText(getResources().getString(R.string.hue1, progress + ""));
                viewModel.getCurrentColorBean().setHue(progress);
                setSelectRoundCornerBackground(binding.bgColorDisplayBackground, ColorUtils.HSVToColor(viewModel.getCurrentColorBean().getHue(), viewModel.getCurrentColorBean().getSat()), DensityUtils2.dp2px(getActivity(), 15));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Saturation drags repaint the preview from the bean's current hue and the new saturation.
        binding.sat1SeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                viewModel.sat.set(progress);
                binding.sat1Num.setText(getResources().getString(R.string.slate1, progress + ""));
                viewModel.getCurrentColorBean().setSat(progress);
                setSelectRoundCornerBackground(binding.bgColorDisplayBackground, ColorUtils.HSVToColor(viewModel.getCurrentColorBean().getHue(), viewModel.getCurrentColorBean().getSat()), DensityUtils2.dp2px(getActivity(), 15));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The buttons are wired last, after the controls hold their starting values.
        clickView();
    }

    /**
     * Converts a colour bean to a display colour for its mode and delegates to the int overload; a
     * colour type outside 0..2 matches no case and leaves the view unchanged.
     */
    public void setSelectRoundCornerBackground(View view, final StreamerColor color, final int px) {
        switch (color.getColorType()) {
            case 0:
                // Temperature is stored in units of 100 K, so cct 65 becomes CCTToColor(6500).
                setSelectRoundCornerBackground(view, ColorUtils.CCTToColor(color.getCct() * 100), px);
                break;
            case 1:
                setSelectRoundCornerBackground(view, ColorUtils.HSVToColor(color.getHue(), color.getSat()), px);
                break;
            case 2:
                // 设置黑色背景
                setSelectRoundCornerBackground(view, Color.BLACK, px);
                break;
        }
    }

    /**
     * Gives the view a new rounded-rectangle background filled with the given colour each time it
     * is called, so later changes to one view's drawable cannot affect another view.
     */
    private void setSelectRoundCornerBackground(View view, final int backgroundColor, final int px) {
        // 设置选中色块背景
        GradientDrawable drawable = new GradientDrawable();//创建drawable
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(backgroundColor);
        // px is in pixels; callers here pass 15 dp converted with DensityUtils2.dp2px.
        drawable.setCornerRadius(px);
        view.setBackground(drawable);
        // Forces the view back to full opacity whatever alpha it had before.
        view.setAlpha(1.0f);
    }

}
