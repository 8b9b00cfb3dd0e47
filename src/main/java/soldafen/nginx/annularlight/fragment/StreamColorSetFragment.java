/*
 * Runs a screen for editing the list of StreamerColor entries of one streamer effect. The entries
 * are drawn as squares in ColorBlcokView, and the screen also keeps six preset slots per colour
 * type. initData copies the fragment arguments into the view model, sets the count range from
 * effectEnum and wires every listener. The handlers share state through viewModel: the current
 * colour bean, selectColorList, and the defGmColors and defHsiColors preset lists. Edits are
 * written into the current bean and then mirrored into the seek bars, labels and square preview.
 * Preset changes are re-posted as sticky BusUtils events, and ash switches the editing controls
 * between usable and dimmed.
 */
package soldafen.nginx.annularlight.fragment;

import android.animation.ValueAnimator;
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
import android.view.ViewTreeObserver;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.BusUtils;

import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.streamer.StreamerColor;
import soldafen.nginx.annularlight.ui.ColorBlockView;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;
import soldafen.nginx.annularlight.viewmodel.StreamColorSetViewModel;

import unnamed.ColorStringUtils;
import unnamed.ColorUtils;
import unnamed.DensityUtils2;
import unnamed.DensityUtils;
import unnamed.StatusBarUtils;
import unnamed.BindingBase;

public class StreamColorSetFragment extends LazyLoadingFragment<BindingBase, StreamColorSetViewModel> {
    /**
     * Log tag for the Log.e calls in the click and drag handlers.
     */
    private static final String TAG = StreamColorSetFragment.class.getSimpleName();

    /**
     * Returns a constant; the inflater, container and saved state arguments play no part in the
     * result.
     */
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493231;
    }

    /**
     * Returns a constant id; nothing in this class reads it.
     */
    @Override
    public int initVariableId() {
        return 22;
    }


    /**
     * 设置控件是否可用，不可用时置灰
     */
    private void ash(boolean enabled) {
        // Dims and disables only the editing controls: tab layout, seek bars, step buttons and
        // preset slots. seekBarLevel, rowAdd, rowRemove and colorAllTv are not touched, so the
        // colour count stays adjustable while nothing is selected. ColorBlcokView only gets its
        // alpha changed, so squares stay clickable even when dimmed.
        float alpha = enabled ? 1f : 0.4f; // 可用时不透明度为1，不可用时为0.4
        //ColorBlockView
        binding.ColorBlcokView.setAlpha(alpha);

        //CustomTabLayout
        binding.colorTabLayout.setAlpha(alpha);
        // The tab layout is gated through its own setIsClick flag rather than setEnabled, so both
        // calls are needed to make it look and act disabled.
        binding.colorTabLayout.setIsClick(enabled);

        //白光
        binding.whiteTv.setAlpha(alpha);
        // whiteTv is only dimmed, while whiteSb is also disabled; text labels need no enabled
        // state to block input.
        binding.whiteSb.setAlpha(alpha);
        binding.whiteSb.setEnabled(enabled);

        //GM
        binding.cTv.setAlpha(alpha);
        binding.cSb.setAlpha(alpha);
        binding.cSb.setEnabled(enabled);

        //色相
        binding.seekBarHue.setAlpha(alpha);
        binding.seekBarHue.setEnabled(enabled);
        binding.rTv.setAlpha(alpha);
        binding.rTv.setEnabled(enabled);

        //饱和度
        binding.gSb.setAlpha(alpha);
        binding.gSb.setEnabled(enabled);
        binding.gTv.setAlpha(alpha);
        binding.gTv.setEnabled(enabled);

        // 加减按钮
        binding.removeWhiteIb.setEnabled(enabled);
        binding.addWhiteIb.setEnabled(enabled);
        binding.removeCIb.setEnabled(enabled);
        binding.addCIb.setEnabled(enabled);
        binding.ibRedL.setEnabled(enabled);
        binding.ibRedR.setEnabled(enabled);
        binding.ibAtnL.setEnabled(enabled);
        binding.ibAtnR.setEnabled(enabled);

        // Slot色块
        binding.ivSlot1.setAlpha(alpha);
        binding.ivSlot2.setAlpha(alpha);
        binding.ivSlot3.setAlpha(alpha);
        binding.ivSlot4.setAlpha(alpha);
        binding.ivSlot5.setAlpha(alpha);
        binding.ivSlot6.setAlpha(alpha);

        binding.ivSlot1.setEnabled(enabled);
        binding.ivSlot2.setEnabled(enabled);
        binding.ivSlot3.setEnabled(enabled);
        binding.ivSlot4.setEnabled(enabled);
        binding.ivSlot5.setEnabled(enabled);
        binding.ivSlot6.setEnabled(enabled);
    }


    /**
     * Wires the count buttons and six step-button pairs. The count buttons rebuild the square
     * list. Each step button reads one field of the current bean, moves it by one and applies the
     * result only inside a fixed range. It then writes the value to the view-model observable, the
     * bean, the seek bar and the label.
     */
    private void clickView() {

        binding.rowRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Effects 0 and 1 change colorMultiple. Every other effect changes colorCount
                // directly.
                if (viewModel.effectEnum == 0 || viewModel.effectEnum == 1) {

                    // 倍数翻倍
                    Integer integer = viewModel.colorMultiple.get();
                    // Doubling only from 1, 2 or 4 keeps the multiple at most 8. For example, 1→2,
                    // 2→4 and 4→8, while a tap at 8 does nothing.
                    if (integer >= 1 && integer < 8) {
                        Integer multiple = viewModel.colorMultiple.get();
                        multiple = multiple * 2;
                        viewModel.colorMultiple.set(multiple);
                        // Rebuilding the squares drops the current selection, so the editing
                        // controls are dimmed first. The selection list itself is cleared after
                        // the if/else.
                        ash(false);

                        // The count label is formatted after dealWithList has run, so it shows
                        // whatever colorCount the view model holds once the list is rebuilt.
                        binding.ColorBlcokView.setColorBeans(viewModel.dealWithList(viewModel.colorMultiple.get(), false));
                        binding.colorNumTv.setText(getResources().getString(2131756796, String.valueOf(viewModel.colorCount.get())));
                        // The row count is taken from colorList.size() after the rebuild, not from
                        // the multiple or count just set.
                        binding.ColorBlcokView.setNumRows(viewModel.getColorRow(viewModel.colorList.size()));
                        viewModel.colorProgress();
                    }
                } else {
                    // The decremented value is only stored when it passes the floor check below;
                    // otherwise colorCount keeps its old value.
                    Integer integer = viewModel.colorCount.get();
                    integer--;
                    if (viewModel.effectEnum == 2) {
                        // For effect 2 the floor is 2, matching the minimum that initData gives
                        // seekBarLevel. A count of 3 becomes 2, while a tap at 2 computes 1 and is
                        // ignored.
                        if (integer > 1) {
                            ash(false);
                            viewModel.colorCount.set(integer);
                            binding.ColorBlcokView.setColorBeans(viewModel.dealWithList(integer, false));
                            binding.colorNumTv.setText(getResources().getString(2131756796, String.valueOf(viewModel.colorCount.get())));
                            binding.ColorBlcokView.setNumRows(viewModel.getColorRow(viewModel.colorList.size()));
                            viewModel.colorProgress2_3(integer);
                        }
                    } else {
                        // For effect 3 and above the floor is 1, matching the seekBarLevel minimum
                        // of 1 for those effects.
                        if (integer >= 1) {
                            ash(false);
                            viewModel.colorCount.set(integer);
                            binding.ColorBlcokView.setColorBeans(viewModel.dealWithList(integer, false));
                            binding.colorNumTv.setText(getResources().getString(2131756796, String.valueOf(viewModel.colorCount.get())));
                            binding.ColorBlcokView.setNumRows(viewModel.getColorRow(viewModel.colorList.size()));
                            viewModel.colorProgress2_3(integer);
                        }
                    }
                }
                // Runs after every tap, including taps that hit a bound and changed nothing, so
                // any multi-selection is always dropped.
                binding.ColorBlcokView.clearMultipleSelectList();
            }
        });

        binding.rowAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = 26)
            public void onClick(View view) {

                // Effects 0 and 1 halve colorMultiple. Every other effect increments colorCount.
                if (viewModel.effectEnum == 0 || viewModel.effectEnum == 1) {

                    // 倍数减半
                    Integer integer = viewModel.colorMultiple.get();
                    // Halving only from 2, 4 or 8 with integer division gives 8→4→2→1. A tap at 1
                    // does nothing.
                    if (integer > 1 && integer <= 8) {
                        int multiple = viewModel.colorMultiple.get() / 2;
                        if (multiple == 0) {
                            return;
                        }
                        ash(false);
                        viewModel.colorMultiple.set(multiple);

                        binding.ColorBlcokView.setColorBeans(viewModel.dealWithList(viewModel.colorMultiple.get(), false));
                        binding.colorNumTv.setText(getResources().getString(2131756796, String.valueOf(viewModel.colorCount.get())));
                        binding.ColorBlcokView.setNumRows(viewModel.getColorRow(viewModel.colorList.size()));
                        viewModel.colorProgress();
                    }
                } else {
                    Integer integer = viewModel.colorCount.get();
                    // The ceiling is the seekBarLevel maximum set in initData: 16 for effect 2, 8
                    // otherwise. For example, in effect 3 a count of 8 computes 9, which is
                    // rejected.
                    integer++;
                    if (integer <= binding.seekBarLevel.getMax()) {
                        ash(false);
                        viewModel.colorCount.set(integer);
                        binding.ColorBlcokView.setColorBeans(viewModel.dealWithList(integer, false));
                        binding.colorNumTv.setText(getResources().getString(2131756796, String.valueOf(viewModel.colorCount.get())));
                        binding.ColorBlcokView.setNumRows(viewModel.getColorRow(viewModel.colorList.size()));
                        viewModel.colorProgress2_3(integer);
                    }
                }

                // Clears the multi-selection after every tap, for the same reason as in the remove
                // handler.
                binding.ColorBlcokView.clearMultipleSelectList();
            }
        });

        // 控制按钮点击事件
        binding.removeWhiteIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps the colour temperature down by one, with a floor of 32. The label shows
                // cct×100, so the lowest value reads as 3200.
                int currentSat = viewModel.getCurrentColorBean().get().getCct() - 1;
                if (currentSat >= 32) {
                    viewModel.cct.set(currentSat);
                    viewModel.getCurrentColorBean().get().setCct(currentSat);
                    // setProgress makes whiteSb call its listener with fromUser false, and that
                    // listener returns early, so the bean is not written twice.
                    binding.whiteSb.setProgress(currentSat);
                    binding.ColorBlcokView.setSquareViewColor(viewModel.getCurrentColorBean().get());
                    // The label value is built as a string from cct×100. For example, a cct of 56
                    // gives "5600".
                    binding.whiteTv.setText(getResources().getString(2131755284, "" + currentSat * 100));
                }
            }
        });
        binding.addWhiteIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentSat = viewModel.getCurrentColorBean().get().getCct() + 1;
                // The ceiling of 100 shows as 10000 in the label. Together with the floor of 32,
                // this step pair keeps cct within 32..100.
                if (currentSat <= 100) {
                    viewModel.cct.set(currentSat);
                    binding.whiteSb.setProgress(currentSat);
                    viewModel.getCurrentColorBean().get().setCct(currentSat);
                    binding.ColorBlcokView.setSquareViewColor(viewModel.getCurrentColorBean().get());
                    binding.whiteTv.setText(getResources().getString(2131755284, "" + currentSat * 100));
                }
            }
        });
        binding.removeCIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps the GM value down by one, with a floor of 0. The label text comes from
                // viewModel.mapToRange rather than the raw number.
                int currentSat = viewModel.getCurrentColorBean().get().getGm() - 1;
                if (currentSat >= 0) {
                    viewModel.gm.set(currentSat);
                    binding.cSb.setProgress(currentSat);
                    binding.cTv.setText(getResources().getString(2131755310, viewModel.mapToRange(currentSat)));
                    viewModel.getCurrentColorBean().get().setGm(currentSat);
                }
            }
        });
        binding.addCIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentSat = viewModel.getCurrentColorBean().get().getGm() + 1;
                // GM ceiling is 100, so this pair keeps gm within 0..100.
                if (currentSat <= 100) {
                    viewModel.gm.set(currentSat);
                    binding.cSb.setProgress(currentSat);
                    binding.cTv.setText(getResources().getString(2131755310, viewModel.mapToRange(currentSat)));
                    viewModel.getCurrentColorBean().get().setGm(currentSat);
                }
            }
        });


        binding.ibRedL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps hue down by one, with a floor of 0. The matching up button allows at most
                // 360, so the pair keeps hue within 0..360.
                int currentSat = viewModel.getCurrentColorBean().get().getHue() - 1;
                if (currentSat >= 0) {
                    viewModel.hueValue.set(currentSat);
                    viewModel.getCurrentColorBean().get().setHue(currentSat);
                    binding.seekBarHue.setProgress(currentSat);
                    // The label reads the hue back from the bean after setHue, so it shows the
                    // stored value.
                    binding.rTv.setText(getResources().getString(2131755313, "" + viewModel.getCurrentColorBean().get().getHue()));
                    // Redraws the square preview from the updated bean.
                    binding.ColorBlcokView.setSquareViewColor(viewModel.getCurrentColorBean().get());
                }
            }
        });
        binding.ibRedR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentSat = viewModel.getCurrentColorBean().get().getHue() + 1;
                if (currentSat <= 360) {
                    viewModel.hueValue.set(currentSat);
                    viewModel.getCurrentColorBean().get().setHue(currentSat);
                    binding.seekBarHue.setProgress(currentSat);
                    binding.rTv.setText(getResources().getString(2131755313, "" + viewModel.getCurrentColorBean().get().getHue()));
                    binding.ColorBlcokView.setSquareViewColor(viewModel.getCurrentColorBean().get());
                }
            }
        });
        binding.ibAtnL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps saturation down by one, with a floor of 0. The matching up button allows
                // at most 100.
                int currentSat = viewModel.getCurrentColorBean().get().getSat() - 1;
                if (currentSat >= 0) {
                    viewModel.sat.set(currentSat);
                    // Only the label and the bean are updated here; gSb's progress is not moved by
                    // these two buttons.
                    binding.gTv.setText(getResources().getString(2131755358, "" + currentSat));

                    viewModel.getCurrentColorBean().get().setSat(currentSat);
                    binding.ColorBlcokView.setSquareViewColor(viewModel.getCurrentColorBean().get());
                }
            }
        });
        binding.ibAtnR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentSat = viewModel.getCurrentColorBean().get().getSat() + 1;
                if (currentSat <= 100) {
                    viewModel.sat.set(currentSat);
                    binding.gTv.setText(getResources().getString(2131755358, "" + currentSat));
                    viewModel.getCurrentColorBean().get().setSat(currentSat);
                    binding.ColorBlcokView.setSquareViewColor(viewModel.getCurrentColorBean().get());
                }
            }
        });
    }


    /**
     * Waits for a layout pass so that ColorBlcokView.getBottom() holds a real pixel value before
     * it is used as the scroll distance. The listener is removed inside its own callback, so each
     * call runs the animation once.
     */
    private void getColorBlockViewSize() {
        binding.ColorBlcokView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // 移除监听，防止布局变化时重复回调
                        binding.ColorBlcokView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                        ViewGroup.LayoutParams llp = binding.colorSelectLl.getLayoutParams();
                        // Fixes colorSelectLl at 235 dp, converted to pixels. The container then
                        // acts as a fixed window whose content the animation scrolls.
                        llp.height = DensityUtils2.dp2px(getActivity(), 235);
                        binding.colorSelectLl.setLayoutParams(llp);


                        // 滚动到色块底部再滚回顶部的动画
                        ValueAnimator animator = ValueAnimator.ofInt(0, binding.ColorBlcokView.getBottom(), 0);
                        animator.setStartDelay(200);
                        animator.setDuration(1000);
                        // A repeat count of 0 means the round trip plays a single time per call.
                        animator.setRepeatCount(0);
                        animator.addUpdateListener(animation -> {
                            int scrollY = (int) animation.getAnimatedValue();
                            // scrollTo moves the content inside colorSelectLl, not the container
                            // itself.
                            binding.colorSelectLl.scrollTo(0, scrollY);
                        });
                        // 启动动画
                        animator.start();
                    }
                });
    }

    /**
     * Click handler shared by the six preset slots. An empty slot stores the current bean's colour
     * into the preset list of that bean's type. A filled slot applies its stored values to every
     * selected square.
     */
    View.OnClickListener colorItemClickLister = v -> {

        if (v instanceof RoundTextView) {
            RoundTextView child = (RoundTextView) v;
            // A slot counts as empty when its background colour is 0. Color.TRANSPARENT is 0, so
            // slots cleared by the drag handlers are treated as empty.
            if (child.getDelegate().getBackgroundColor() == 0) {
                Log.e(TAG, "onClick: 添加颜色----");
                // The slot's tag must be a numeric string; it is parsed to pick the entry in
                // defGmColors or defHsiColors.
                int index = Integer.parseInt((String) child.getTag());

                // Only colour types 0 (temperature and GM) and 1 (hue and saturation) are stored.
                // For any other type the click does nothing.
                if (viewModel.getCurrentColorBean().get().getColorType() == 0) {
                    // The slot shows the temperature colour for cct×100. For example, a cct of 45
                    // is passed as 4500.
                    child.getDelegate().setBackgroundColor(ColorUtils.CCTToColor(viewModel.getCurrentColorBean().get().getCct() * 100));

                    viewModel.defGmColors.get(index).setCct(viewModel.getCurrentColorBean().get().getCct());
                    viewModel.defGmColors.get(index).setGm(viewModel.getCurrentColorBean().get().getGm());
                    viewModel.defGmColors.get(index).setNil(false);
                    // Posts the whole preset list under its tag as a sticky event, so subscribers
                    // see the latest six presets, including ones that register later.
                    BusUtils.postSticky("TagDefGmColor", viewModel.defGmColors);
                } else if (viewModel.getCurrentColorBean().get().getColorType() == 1) {
                    child.getDelegate().setBackgroundColor(ColorUtils.HSVToColor(viewModel.getCurrentColorBean().get().getHue(), viewModel.getCurrentColorBean().get().getSat()));

                    viewModel.defHsiColors.get(index).setHue(viewModel.getCurrentColorBean().get().getHue());
                    viewModel.defHsiColors.get(index).setSat(viewModel.getCurrentColorBean().get().getSat());
                    viewModel.defHsiColors.get(index).setNil(false);

                    // Same publish as the temperature branch, for the hue and saturation preset
                    // list.
                    BusUtils.postSticky("TagDefHsiColor", viewModel.defHsiColors);
                }
            } else {
                Log.e(TAG, "onClick: 调用颜色----");
                int index = Integer.parseInt((String) child.getTag());
                // Only indices 0..5 are applied, matching the six entries the preset lists are
                // read with elsewhere.
                if (index >= 0 && index < 6) {
                    if (viewModel.getCurrentColorBean().get().getColorType() == 0) {
                        StreamerColor tag = viewModel.defGmColors.get(index);
                        // Every selected square is switched to type 0 and given the preset's cct
                        // and gm. The selection list and the preset entry are left otherwise
                        // unchanged.
                        if (viewModel.selectColorList != null && viewModel.selectColorList.size() > 0) {
                            for (StreamerColor data : viewModel.selectColorList) {
                                data.setColorType(0);
                                data.setCct(tag.getCct());
                                data.setGm(tag.getGm());
                            }
                        }
                        // The controls are refilled from the current bean. onMultipleSquareClick
                        // sets that bean to the first selected entry, so it already carries the
                        // preset values written just above.
                        binding.whiteTv.setText(getResources().getString(2131755284, viewModel.getCurrentColorBean().get().getCct() * 100 + ""));
                        binding.whiteSb.setProgress(viewModel.getCurrentColorBean().get().getCct());
                        binding.cTv.setText(getResources().getString(2131755310, viewModel.mapToRange(viewModel.getCurrentColorBean().get().getGm())));
                        binding.cSb.setProgress(viewModel.getCurrentColorBean().get().getGm());
                        // Redraws the preview from the first selected entry. This line expects
                        // selectColorList to hold at least one entry.
                        binding.ColorBlcokView.setSquareViewColor(viewModel.selectColorList.get(0));
                    } else if (viewModel.getCurrentColorBean().get().getColorType() == 1) {
                        StreamerColor tag = viewModel.defHsiColors.get(index);
                        if (viewModel.selectColorList != null && viewModel.selectColorList.size() > 0) {
                            for (StreamerColor data : viewModel.selectColorList) {
                                data.setColorType(1);
                                data.setHue(tag.getHue());
                                data.setSat(tag.getSat());
                            }
                        }
                        binding.seekBarHue.setProgress(viewModel.getCurrentColorBean().get().getHue());
                        binding.rTv.setText(getResources().getString(2131755313, viewModel.getCurrentColorBean().get().getHue() + ""));
                        binding.gSb.setProgress(viewModel.getCurrentColorBean().get().getSat());
                        binding.gTv.setText(getResources().getString(2131755358, viewModel.getCurrentColorBean().get().getSat() + ""));
                        // Same precondition as the temperature branch: selectColorList must not be
                        // empty.
                        binding.ColorBlcokView.setSquareViewColor(viewModel.selectColorList.get(0));
                    }
                }

                // For each other slot that holds a colour, the companion ibSlot background is
                // cleared. The clicked slot's own companion and the companions of empty slots are
                // left as they are.
                switch (index) {
                    case 0:
                        if (binding.ivSlot2.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot2.setBackground(null);
                        }
                        if (binding.ivSlot3.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot3.setBackground(null);
                        }
                        if (binding.ivSlot4.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot4.setBackground(null);
                        }
                        if (binding.ivSlot5.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot5.setBackground(null);
                        }
                        if (binding.ivSlot6.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot6.setBackground(null);
                        }
                        break;
                    case 1:
                        if (binding.ivSlot1.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot1.setBackground(null);
                        }
                        if (binding.ivSlot3.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot3.setBackground(null);
                        }
                        if (binding.ivSlot4.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot4.setBackground(null);
                        }
                        if (binding.ivSlot5.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot5.setBackground(null);
                        }
                        if (binding.ivSlot6.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot6.setBackground(null);
                        }
                        break;
                    case 2:
                        if (binding.ivSlot1.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot1.setBackground(null);
                        }
                        if (binding.ivSlot2.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot2.setBackground(null);
                        }
                        if (binding.ivSlot4.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot4.setBackground(null);
                        }
                        if (binding.ivSlot5.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot5.setBackground(null);
                        }
                        if (binding.ivSlot6.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot6.setBackground(null);
                        }
                        break;
                    case 3:
                        if (binding.ivSlot1.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot1.setBackground(null);
                        }
                        if (binding.ivSlot2.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot2.setBackground(null);
                        }
                        if (binding.ivSlot3.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot3.setBackground(null);
                        }
                        if (binding.ivSlot5.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot5.setBackground(null);
                        }
                        if (binding.ivSlot6.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot6.setBackground(null);
                        }

                        break;

                    case 4:
                        if (binding.ivSlot1.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot1.setBackground(null);
                        }
                        if (binding.ivSlot2.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot2.setBackground(null);
                        }
                        if (binding.ivSlot3.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot3.setBackground(null);
                        }
                        if (binding.ivSlot4.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot4.setBackground(null);
                        }
                        if (binding.ivSlot6.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot6.setBackground(null);
                        }
                        break;

                    case 5:
                        if (binding.ivSlot1.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot1.setBackground(null);
                        }
                        if (binding.ivSlot2.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot2.setBackground(null);
                        }
                        if (binding.ivSlot3.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot3.setBackground(null);
                        }
                        if (binding.ivSlot4.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot4.setBackground(null);
                        }
                        if (binding.ivSlot5.getDelegate().getBackgroundColor() != 0) {
                            binding.ibSlot5.setBackground(null);
                        }

                        break;

                }

            }

        }
    };
    /**
     * A long press on a filled slot starts a drag. The payload is an intent carrying the colour
     * and the slot's tag string, wrapped in ClipData labelled "params", which both drop listeners
     * check. Empty slots start no drag.
     */
    View.OnLongClickListener colorItemLongClickLister = v -> {

        // 添加触觉反馈
        v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);

        if (v instanceof RoundTextView) {
            RoundTextView child = (RoundTextView) v;
            if (child.getDelegate().getBackgroundColor() != 0) {
                Intent intent = new Intent();
                intent.putExtra("color", child.getDelegate().getBackgroundColor());
                intent.putExtra("index", (String) v.getTag());
                ClipData data = ClipData.newIntent("params", intent);
                // The slot view is passed as local state with flags 0, so the drag stays inside
                // this app window.
                v.startDragAndDrop(
                        data,
                        new View.DragShadowBuilder(v),
                        v,
                        0
                );
            }
        }

        // Returning true consumes the long press, so the click listener does not also fire when
        // the finger lifts.
        return true;
    };
    /**
     * Written by the slot drag listener and read by the remove-zone listener to decide whether a
     * drop should clear the source slot. All six slots share this single field.
     */
    private boolean isInView = false;

    /**
     * Drag listener shared by the six slots; a drop moves a colour from the source slot to the
     * target slot.
     */
    View.OnDragListener colorItemDragListener = (v, event) -> {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                // 开始拖拽 操作
                isInView = true;
                return true;
            case DragEvent.ACTION_DRAG_ENTERED:
                // 被拖拽的View进入内部
                isInView = true;
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                // 拖拽  Location
                return true;
            case DragEvent.ACTION_DRAG_EXITED:
                // 被拖拽的View离开内部
                isInView = false;
                return true;
            case DragEvent.ACTION_DROP:
                // 落下 放手了
                ClipData clipData = event.getClipData();
                // Drops whose ClipData label is not "params" are ignored here but still return
                // true.
                if (clipData != null && clipData.getDescription().getLabel().toString().equals("params")) {
                    Intent intent = clipData.getItemAt(0).getIntent();
                    // The index travels as the source slot's tag string, so it is parsed back to
                    // an int here.
                    int remove_index = Integer.parseInt(intent.getStringExtra("index"));
                    int color = intent.getIntExtra("color", 0);

                    int drop_index = Integer.parseInt((String) v.getTag());
                    Log.e(TAG, "initViewEvent: A从tag为" + remove_index + "块拖拽过来的，color = " + color + " 到 " + drop_index);
                    // The source slot is cleared before the target is filled. When a colour is
                    // dropped back on its own slot, remove_index equals drop_index, and this order
                    // leaves the slot filled with its colour.
                    switch (remove_index) {
                        case 0:
                            binding.ivSlot1.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                            binding.ibSlot1.setBackgroundResource(2131624574);
                            break;
                        case 1:
                            binding.ivSlot2.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                            binding.ibSlot2.setBackgroundResource(2131624574);
                            break;
                        case 2:
                            binding.ivSlot3.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                            binding.ibSlot3.setBackgroundResource(2131624574);
                            break;
                        case 3:
                            binding.ivSlot4.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                            binding.ibSlot4.setBackgroundResource(2131624574);
                            break;
                        case 4:
                            binding.ivSlot5.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                            binding.ibSlot5.setBackgroundResource(2131624574);
                            break;
                        case 5:
                            binding.ivSlot6.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                            binding.ibSlot6.setBackgroundResource(2131624574);
                            break;

                    }

                    // The target slot takes the dragged colour and its companion background is
                    // cleared, just like a slot filled through a click.
                    switch (drop_index) {
                        case 0:
                            binding.ivSlot1.getDelegate().setBackgroundColor(color);
                            binding.ibSlot1.setBackground(null);
                            break;
                        case 1:
                            binding.ivSlot2.getDelegate().setBackgroundColor(color);
                            binding.ibSlot2.setBackground(null);
                            break;
                        case 2:
                            binding.ivSlot3.getDelegate().setBackgroundColor(color);
                            binding.ibSlot3.setBackground(null);
                            break;
                        case 3:
                            binding.ivSlot4.getDelegate().setBackgroundColor(color);
                            binding.ibSlot4.setBackground(null);
                            break;
                        case 4:
                            binding.ivSlot5.getDelegate().setBackgroundColor(color);
                            binding.ibSlot5.setBackground(null);
                            break;
                        case 5:
                            binding.ivSlot6.getDelegate().setBackgroundColor(color);
                            binding.ibSlot6.setBackground(null);
                            break;

                    }

                    ColorStringUtils.int2RgbString(color);
                    // Moves the preset data to match the views. For the same-slot case the entry
                    // is flagged nil and then un-flagged, so it ends unchanged.
                    if (remove_index >= 0 && remove_index < 6) {
                        // Type 0 moves temperature presets; every other type moves hue and
                        // saturation presets.
                        if (viewModel.getCurrentColorBean().get().getColorType() == 0) {
                            viewModel.defGmColors.get(remove_index).setNil(true);

                            // The source entry keeps its cct and gm but is flagged nil, so only
                            // the target counts as filled afterwards.
                            int old_cct = viewModel.defGmColors.get(remove_index).getCct();
                            int old_gm = viewModel.defGmColors.get(remove_index).getGm();
                            viewModel.defGmColors.get(drop_index).setCct(old_cct);
                            viewModel.defGmColors.get(drop_index).setGm(old_gm);
                            viewModel.defGmColors.get(drop_index).setNil(false);
                            BusUtils.postSticky("TagDefGmColor", viewModel.defGmColors);
                        } else {
                            viewModel.defHsiColors.get(remove_index).setNil(true);
                            // Same move for hue and saturation, followed by publishing the updated
                            // list.
                            int old_hue = viewModel.defHsiColors.get(remove_index).getHue();
                            int old_sat = viewModel.defHsiColors.get(remove_index).getSat();
                            viewModel.defHsiColors.get(drop_index).setHue(old_hue);
                            viewModel.defHsiColors.get(drop_index).setSat(old_sat);
                            viewModel.defHsiColors.get(drop_index).setNil(false);
                            BusUtils.postSticky("TagDefHsiColor", viewModel.defHsiColors);
                        }
                    }
                }
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                // 拖拽结束
        }
        // DRAG_ENDED and any other action fall through to this return true.
        return true;
    };

    /**
     * Paints the six slots from the preset list of the given type. A nil entry becomes a
     * transparent slot with the empty-slot background resource; any other entry becomes its
     * colour. Both lists must hold at least six entries, and types other than 0 and 1 change
     * nothing.
     */
    private void initDragValue(int type) {
        switch (type) {
            case 0:
                if (viewModel.defGmColors.get(0).isNil()) {
                    binding.ivSlot1.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.ibSlot1.setBackgroundResource(2131624574);
                } else {
                    // The stored cct is scaled by 100 before conversion, the same scaling the
                    // labels use.
                    binding.ivSlot1.getDelegate().setBackgroundColor(ColorUtils.CCTToColor(viewModel.defGmColors.get(0).getCct() * 100));
                }

                if (viewModel.defGmColors.get(1).isNil()) {
                    binding.ivSlot2.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.ibSlot2.setBackgroundResource(2131624574);
                } else {
                    binding.ivSlot2.getDelegate().setBackgroundColor(ColorUtils.CCTToColor(viewModel.defGmColors.get(1).getCct() * 100));
                }

                if (viewModel.defGmColors.get(2).isNil()) {
                    binding.ivSlot3.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.ibSlot3.setBackgroundResource(2131624574);
                } else {
                    binding.ivSlot3.getDelegate().setBackgroundColor(ColorUtils.CCTToColor(viewModel.defGmColors.get(2).getCct() * 100));
                }

                if (viewModel.defGmColors.get(3).isNil()) {
                    binding.ivSlot4.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.ibSlot4.setBackgroundResource(2131624574);
                } else {
                    binding.ivSlot4.getDelegate().setBackgroundColor(ColorUtils.CCTToColor(viewModel.defGmColors.get(3).getCct() * 100));
                }

                if (viewModel.defGmColors.get(4).isNil()) {
                    binding.ivSlot5.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.ibSlot5.setBackgroundResource(2131624574);
                } else {
                    binding.ivSlot5.getDelegate().setBackgroundColor(ColorUtils.CCTToColor(viewModel.defGmColors.get(4).getCct() * 100));
                }

                if (viewModel.defGmColors.get(5).isNil()) {
                    binding.ivSlot6.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.ibSlot6.setBackgroundResource(2131624574);
                } else {
                    binding.ivSlot6.getDelegate().setBackgroundColor(ColorUtils.CCTToColor(viewModel.defGmColors.get(5).getCct() * 100));
                }
                break;
            case 1:
                if (viewModel.defHsiColors.get(0).isNil()) {
                    binding.ivSlot1.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.ibSlot1.setBackgroundResource(2131624574);
                } else {
                    // Hue and saturation presets are converted with ColorUtils.HSVToColor using
                    // the stored hue and saturation.
                    binding.ivSlot1.getDelegate().setBackgroundColor(ColorUtils.HSVToColor(viewModel.defHsiColors.get(0).getHue(), viewModel.defHsiColors.get(0).getSat()));
                }

                if (viewModel.defHsiColors.get(1).isNil()) {
                    binding.ivSlot2.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.ibSlot2.setBackgroundResource(2131624574);
                } else {
                    binding.ivSlot2.getDelegate().setBackgroundColor(ColorUtils.HSVToColor(viewModel.defHsiColors.get(1).getHue(), viewModel.defHsiColors.get(1).getSat()));
                }

                if (viewModel.defHsiColors.get(2).isNil()) {
                    binding.ivSlot3.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.ibSlot3.setBackgroundResource(2131624574);
                } else {
                    binding.ivSlot3.getDelegate().setBackgroundColor(ColorUtils.HSVToColor(viewModel.defHsiColors.get(2).getHue(), viewModel.defHsiColors.get(2).getSat()));
                }

                if (viewModel.defHsiColors.get(3).isNil()) {
                    binding.ivSlot4.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.ibSlot4.setBackgroundResource(2131624574);
                } else {
                    binding.ivSlot4.getDelegate().setBackgroundColor(ColorUtils.HSVToColor(viewModel.defHsiColors.get(3).getHue(), viewModel.defHsiColors.get(3).getSat()));
                }

                if (viewModel.defHsiColors.get(4).isNil()) {
                    binding.ivSlot5.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.ibSlot5.setBackgroundResource(2131624574);
                } else {
                    binding.ivSlot5.getDelegate().setBackgroundColor(ColorUtils.HSVToColor(viewModel.defHsiColors.get(4).getHue(), viewModel.defHsiColors.get(4).getSat()));
                }

                if (viewModel.defHsiColors.get(5).isNil()) {
                    binding.ivSlot6.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                    binding.ibSlot6.setBackgroundResource(2131624574);
                } else {
                    binding.ivSlot6.getDelegate().setBackgroundColor(ColorUtils.HSVToColor(viewModel.defHsiColors.get(5).getHue(), viewModel.defHsiColors.get(5).getSat()));
                }
                break;
        }
    }

    private void removeDragValue(int type) {
    }

    /**
     * Gives each of the six slots the same click, long-click and drag listeners. Each handler
     * tells the slots apart by their numeric tags.
     */
    private void initDrag() {
        binding.ivSlot1.setOnClickListener(colorItemClickLister);
        binding.ivSlot2.setOnClickListener(colorItemClickLister);
        binding.ivSlot3.setOnClickListener(colorItemClickLister);
        binding.ivSlot4.setOnClickListener(colorItemClickLister);
        binding.ivSlot5.setOnClickListener(colorItemClickLister);
        binding.ivSlot6.setOnClickListener(colorItemClickLister);

        binding.ivSlot1.setOnLongClickListener(colorItemLongClickLister);
        binding.ivSlot2.setOnLongClickListener(colorItemLongClickLister);
        binding.ivSlot3.setOnLongClickListener(colorItemLongClickLister);
        binding.ivSlot4.setOnLongClickListener(colorItemLongClickLister);
        binding.ivSlot5.setOnLongClickListener(colorItemLongClickLister);
        binding.ivSlot6.setOnLongClickListener(colorItemLongClickLister);

        binding.ivSlot1.setOnDragListener(colorItemDragListener);
        binding.ivSlot2.setOnDragListener(colorItemDragListener);
        binding.ivSlot3.setOnDragListener(colorItemDragListener);
        binding.ivSlot4.setOnDragListener(colorItemDragListener);
        binding.ivSlot5.setOnDragListener(colorItemDragListener);
        binding.ivSlot6.setOnDragListener(colorItemDragListener);

        // 拖到删除区域时清空对应色块
        binding.colorRemove.setOnDragListener((v, event) -> {
            // The remove zone clears the source slot of a dropped colour, but only when isInView
            // is false, meaning the last slot event of this drag was an exit.
            switch (event.getAction()) {
                // Returning true on DRAG_STARTED keeps this zone receiving the drop.
                case DragEvent.ACTION_DRAG_STARTED:
                    // 开始拖拽 操作
                    return true;
                case DragEvent.ACTION_DRAG_ENTERED:
                    // 被拖拽的View进入内部
                    Log.e(TAG, "initViewEvent: Drag Entered");
                    return true;
                case DragEvent.ACTION_DRAG_LOCATION:
                    // 拖拽  Location
                    return true;
                case DragEvent.ACTION_DRAG_EXITED:
                    // 被拖拽的View离开内部
                    Log.e(TAG, "initViewEvent: Drag Exited");
                    return true;
                case DragEvent.ACTION_DROP:
                    // 落下 放手了
                    Log.e(TAG, "initViewEvent: Drag Drop");
                    ClipData clipData = event.getClipData();
                    if (clipData != null && clipData.getDescription().getLabel().toString().equals("params")) {
                        Intent intent = clipData.getItemAt(0).getIntent();
                        int remove_index = Integer.parseInt(intent.getStringExtra("index"));
                        int color = intent.getIntExtra("color", 0);

                        Log.e(TAG, "initViewEvent: B从tag为" + remove_index + "块拖拽过来的，color = " + color + "   " + isInView);
                        // For example: a drag leaves slot 2 (isInView false) and is released over
                        // this zone, so slot 2 is cleared. A slot that set isInView to true and
                        // was not exited blocks the clear.
                        if (!isInView) {
                            switch (remove_index) {
                                case 0:
                                    binding.ivSlot1.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                    binding.ibSlot1.setBackgroundResource(2131624574);
                                    break;
                                case 1:
                                    binding.ivSlot2.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                    binding.ibSlot2.setBackgroundResource(2131624574);
                                    break;
                                case 2:
                                    binding.ivSlot3.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                    binding.ibSlot3.setBackgroundResource(2131624574);
                                    break;
                                case 3:
                                    binding.ivSlot4.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                    binding.ibSlot4.setBackgroundResource(2131624574);
                                    break;
                                case 4:
                                    binding.ivSlot5.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                    binding.ibSlot5.setBackgroundResource(2131624574);
                                    break;
                                case 5:
                                    binding.ivSlot6.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                                    binding.ibSlot6.setBackgroundResource(2131624574);
                                    break;

                            }

                            // Only the nil flag is set; the stored values stay in the entry. The
                            // list is then re-posted so subscribers see the slot as empty.
                            if (remove_index >= 0 && remove_index < 6) {
                                if (viewModel.getCurrentColorBean().get().getColorType() == 0) {
                                    viewModel.defGmColors.get(remove_index).setNil(true);

                                    BusUtils.postSticky("TagDefGmColor", viewModel.defGmColors);
                                } else {
                                    viewModel.defHsiColors.get(remove_index).setNil(true);

                                    BusUtils.postSticky("TagDefHsiColor", viewModel.defHsiColors);
                                }
                            }
                        }
                    }
                    return true;
                case DragEvent.ACTION_DRAG_ENDED:
                    // 拖拽结束
                    Log.e(TAG, "initViewEvent: Drag Ended");
                    return true;
                default:
                    break;
            }
            return true;
        });
    }

    /**
     * Order matters here. Arguments must reach the view model before the current bean is read, and
     * the count range is set before the count label and listeners. The listeners are wired last,
     * after the controls hold their first values.
     */
    @Override
    public void initData() {
        super.initData();

        //初始化“沉浸式”状态栏
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.linearLayout, 10.0f, App.getInstance().mApplication);

        // Without arguments, none of these fields are set from the bundle, and the reads of
        // colorList below depend on what the view model already holds.
        if (getArguments() != null) {
            viewModel.groupId = getArguments().getInt("groupId");
            viewModel.devCode = getArguments().getString("devCode");
            viewModel.flEffectJson = getArguments().getParcelable("flEffectJson");
            viewModel.streamerModel = getArguments().getParcelable("streamer1model");
            // effectEnum comes from the parcelable model, so "streamer1model" must be present
            // whenever arguments are.
            viewModel.effectEnum = viewModel.streamerModel.getEffectEnum();
            viewModel.colorList = (List<StreamerColor>) getArguments().getSerializable("colorList");
            // The colour count starts as the number of entries passed in.
            viewModel.colorCount.set(viewModel.colorList.size());
        }
        viewModel.loadDeviceMsg();
        // The first entry becomes the current bean, so colorList must not be empty.
        viewModel.setCurrentColorBean(viewModel.colorList.get(0));
        viewModel.firstOpenMu();

        // seekBarLevel ranges: effects 0 and 1 use 0..3, effect 2 uses 2..16, and any other effect
        // uses 1..8. The rowAdd and rowRemove bounds rely on these ranges.
        if (viewModel.effectEnum == 0 || viewModel.effectEnum == 1) {
            // SeekBar.setMin exists only from API 26; on older devices the minimum stays at its
            // default of 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.seekBarLevel.setMin(0);
            }
            binding.seekBarLevel.setMax(3);
            // colorProgress runs here only for effects 0 and 1. Effects 2 and 3 get
            // colorProgress2_3 further down, and higher effect values get neither call.
            viewModel.colorProgress();
        } else if (viewModel.effectEnum == 2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.seekBarLevel.setMin(2);
            }
            binding.seekBarLevel.setMax(16);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.seekBarLevel.setMin(1);
            }
            binding.seekBarLevel.setMax(8);
        }

        // 用 LayerDrawable 替换色相 SeekBar 的 progressDrawable
        Drawable[] drawables = {getResources().getDrawable(2131230933, null)};
        // Wraps the hue track drawable in a single-layer LayerDrawable so its height and vertical
        // position can be set independently of the seek bar.
        LayerDrawable drawable = new LayerDrawable(drawables);
        // The track layer is 9 dp tall and centred vertically; setLayerHeight and setLayerGravity
        // need API 23.
        drawable.setLayerHeight(0, DensityUtils.dp2px(9.0f));
        drawable.setLayerGravity(0, Gravity.CENTER_VERTICAL);
        // A 9 dp right padding is added to the layer drawable.
        drawable.setPadding(0, 0, DensityUtils.dp2px(9.0f), 0);
        binding.seekBarHue.setProgressDrawable(drawable);

        // Listeners are attached to the slots before initDragValue paints them, so the slots can
        // be used as soon as they show colours.
        initDrag();

        viewModel.cct.set(viewModel.getCurrentColorBean().get().getCct());
        viewModel.gm.set(viewModel.getCurrentColorBean().get().getGm());

        viewModel.getCurrentColorBean();
        // The tab selection and colour mode follow the first entry's type.
        binding.colorTabLayout.setDefSelect(viewModel.getCurrentColorBean().get().getColorType());
        viewModel.switchColorMode(viewModel.getCurrentColorBean().get().getColorType());

        // Nothing is selected at start, so the editing controls begin dimmed.
        ash(false);

        initDragValue(viewModel.getCurrentColorBean().get().getColorType());

        // Only the controls of the current bean's type are filled; for other types none of these
        // controls are set here.
        switch (viewModel.getCurrentColorBean().get().getColorType()) {
            case 0:
                binding.whiteTv.setText(getResources().getString(2131755284, viewModel.getCurrentColorBean().get().getCct() * 100 + ""));
                binding.whiteSb.setProgress(viewModel.getCurrentColorBean().get().getCct());
                binding.cTv.setText(getResources().getString(2131755310, viewModel.mapToRange(viewModel.getCurrentColorBean().get().getGm())));
                binding.cSb.setProgress(viewModel.getCurrentColorBean().get().getGm());
                break;
            case 1:
                binding.seekBarHue.setProgress(viewModel.getCurrentColorBean().get().getHue());
                binding.rTv.setText(getResources().getString(2131755313, viewModel.getCurrentColorBean().get().getHue() + ""));
                binding.gSb.setProgress(viewModel.getCurrentColorBean().get().getSat());
                binding.gTv.setText(getResources().getString(2131755358, viewModel.getCurrentColorBean().get().getSat() + ""));
                break;
        }

        binding.colorTabLayout.setAlpha(0.4f);
        binding.whiteSb.setAlpha(0.4f);
        binding.whiteSb.setEnabled(false);

        //多少个颜色
        binding.colorNumTv.setText(getResources().getString(2131756796, String.valueOf(viewModel.colorCount.get())));
        // Effects 2 and 3 refresh their progress from the starting count.
        if (viewModel.effectEnum == 2 || viewModel.effectEnum == 3) {
            viewModel.colorProgress2_3(viewModel.colorCount.get());
        }


        binding.ColorBlcokView.setSquareSize(35);
        // The squares are drawn from the list passed in the arguments.
        binding.ColorBlcokView.setColorBeans(viewModel.colorList);

        //全选或者取消全选
        binding.colorAllTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSelectAll toggles between selecting everything, starting from the first entry
                // as the current bean, and clearing the multi-selection.
                if (!viewModel.isSelectAll) {
                    viewModel.isSelectAll = true;
                    viewModel.setCurrentColorBean(viewModel.colorList.get(0));
                    binding.ColorBlcokView.selectAllColor(viewModel.colorList.get(0));
                } else {
                    viewModel.isSelectAll = false;
                    binding.ColorBlcokView.clearMultipleSelectList();
                }
            }
        });

        binding.ColorBlcokView.setNumRows(viewModel.getColorRow(viewModel.colorList.size()));
        // Turns on multiple selection, so square clicks report through onMultipleSquareClick.
        binding.ColorBlcokView.setSingleChoice(false);
        binding.ColorBlcokView.setOnSquareClickListener(new ColorBlockView.SquareClickListener() {
            @Override
            public void onMultipleSquareClick(List<StreamerColor> selectData) {
                // Copies the reported selection into the view model's list; later changes to
                // selectData do not affect selectColorList.
                viewModel.selectColorList.clear();
                viewModel.selectColorList.addAll(selectData);
                // A non-empty selection enables editing and loads the first selected entry into
                // every control. An empty selection dims the controls again.
                if (selectData.size() > 0) {
                    ash(true);
                    StreamerColor streamerColor = selectData.get(0);
                    viewModel.setCurrentColorBean(streamerColor);
                    // colorMode follows the type of the first selected entry, so mixed selections
                    // are edited in that entry's mode.
                    viewModel.colorMode.set(streamerColor.getColorType());
                    binding.colorTabLayout.setDefSelect(streamerColor.getColorType());


                    ash(true);
                    switch (streamerColor.getColorType()) {
                        case 0:
                            viewModel.cct.set(viewModel.getCurrentColorBean().get().getCct());
                            binding.whiteTv.setText(getResources().getString(2131755284, streamerColor.getCct() * 100 + ""));
                            binding.whiteSb.setProgress(viewModel.getCurrentColorBean().get().getCct());
                            binding.cTv.setText(getResources().getString(2131755310, viewModel.mapToRange(streamerColor.getGm())));
                            binding.cSb.setProgress(streamerColor.getGm());
                            // Repaints the six slots with the temperature presets so the slots
                            // match the mode just shown.
                            initDragValue(0);
                            break;
                        case 1:
                            binding.seekBarHue.setProgress(streamerColor.getHue());
                            binding.rTv.setText(getResources().getString(2131755313, streamerColor.getHue() + ""));
                            binding.gSb.setProgress(streamerColor.getSat());
                            binding.gTv.setText(getResources().getString(2131755358, streamerColor.getSat() + ""));
                            // Repaints the six slots with the hue and saturation presets for type
                            // 1.
                            initDragValue(1);
                            break;
                    }
                } else {
                    ash(false);
                }


            }

            @Override
            public void onSquareClick(StreamerColor streamerColor, int index) {

                // Single-square handler: it loads the clicked entry into the controls and enables
                // editing, but it does not touch selectColorList or repaint the preset slots.
                viewModel.setCurrentColorBean(streamerColor);
                viewModel.colorMode.set(streamerColor.getColorType());
                binding.colorTabLayout.setDefSelect(streamerColor.getColorType());

                ash(true);
                switch (streamerColor.getColorType()) {
                    case 0:
                        viewModel.cct.set(viewModel.getCurrentColorBean().get().getCct());
                        binding.whiteTv.setText(getResources().getString(2131755284, streamerColor.getCct() * 100 + ""));
                        binding.whiteSb.setProgress(viewModel.getCurrentColorBean().get().getCct());
                        binding.cTv.setText(getResources().getString(2131755310, viewModel.mapToRange(streamerColor.getGm())));
                        binding.cSb.setProgress(streamerColor.getGm());
                        break;
                    case 1:
                        binding.seekBarHue.setProgress(streamerColor.getHue());
                        binding.rTv.setText(getResources().getString(2131755313, streamerColor.getHue() + ""));
                        binding.gSb.setProgress(streamerColor.getSat());
                        binding.gTv.setText(getResources().getString(2131755358, streamerColor.getSat() + ""));
                        break;
                }
            }
        });

        //颜色数量
        binding.seekBarLevel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress calls in code also reach this method; only drags by the user rebuild
                // the list.
                if (!fromUser) {
                    return; // 如果是程序代码触发的，直接返回，不处理
                }

                // A new count or level rebuilds the squares, so editing is dimmed and the
                // multi-selection cleared.
                ash(false);
                if (viewModel.effectEnum == 0 || viewModel.effectEnum == 1) {
                    // dealWithList receives true here, while rowAdd and rowRemove pass false.
                    binding.ColorBlcokView.setColorBeans(viewModel.dealWithList(progress, true));
                    binding.colorNumTv.setText(getResources().getString(2131756796, String.valueOf(viewModel.colorCount.get())));
                    binding.ColorBlcokView.setNumRows(viewModel.getColorRow(viewModel.colorList.size()));
                } else {
                    binding.ColorBlcokView.setColorBeans(viewModel.dealWithList(progress, true));
                    binding.colorNumTv.setText(getResources().getString(2131756796, String.valueOf(viewModel.colorCount.get())));
                    binding.ColorBlcokView.setNumRows(viewModel.getColorRow(viewModel.colorList.size()));
                }

                binding.ColorBlcokView.clearMultipleSelectList();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 用户开始拖动SeekBar时的回调
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 用户停止拖动SeekBar时的回调
            }
        });

        // Three tab names, so the tab positions passed to onTabClick are 0, 1 and 2.
        binding.colorTabLayout.setItemNames(new String[]{
                getResources().getString(2131756559), getResources().getString(2131756560), getResources().getString(2131756557)});
        binding.colorTabLayout.setOnCustomTabClickListener(new CustomTabLayout.TabClickListener() {
            @Override
            public void onTabClick(int position) {
                // Switches the mode, writes the position as the current bean's type, redraws its
                // square, and passes the bean to setCurrentColorList before the controls are
                // refilled.
                viewModel.switchColorMode(position);
                viewModel.getCurrentColorBean().get().setColorType(position);
                binding.ColorBlcokView.setSquareViewColor(viewModel.getCurrentColorBean().get());
                viewModel.setCurrentColorList(viewModel.getCurrentColorBean().get());
                // Position 2 matches no case, so no seek bar, label or preset slot is refreshed
                // for it.
                switch (viewModel.getCurrentColorBean().get().getColorType()) {
                    case 0:
                        viewModel.cct.set(viewModel.getCurrentColorBean().get().getCct());
                        binding.whiteTv.setText(getResources().getString(2131755284, viewModel.getCurrentColorBean().get().getCct() * 100 + ""));
                        binding.whiteSb.setProgress(viewModel.getCurrentColorBean().get().getCct());
                        binding.cTv.setText(getResources().getString(2131755310, viewModel.mapToRange(viewModel.getCurrentColorBean().get().getGm())));
                        binding.cSb.setProgress(viewModel.getCurrentColorBean().get().getGm());
                        initDragValue(0);
                        break;
                    case 1:
                        binding.seekBarHue.setProgress(viewModel.getCurrentColorBean().get().getHue());
                        binding.rTv.setText(getResources().getString(2131755313, viewModel.getCurrentColorBean().get().getHue() + ""));
                        binding.gSb.setProgress(viewModel.getCurrentColorBean().get().getSat());
                        binding.gTv.setText(getResources().getString(2131755358, viewModel.getCurrentColorBean().get().getSat() + ""));
                        initDragValue(1);
                        break;
                }
            }
        });

        //SeekBar
        //白光
        binding.whiteSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Skips calls that come from setProgress, such as the step buttons and selection
                // refresh, so only dragging writes the bean.
                if (!fromUser) {
                    return; // 如果是程序代码触发的，直接返回，不处理
                }
                viewModel.cct.set(progress);
                // The label shows progress×100. For example, progress 45 reads as "4500".
                binding.whiteTv.setText(getResources().getString(2131755284, progress * 100 + ""));

                // The null check covers the holder returned by getCurrentColorBean, not the bean
                // inside it.
                if (viewModel.getCurrentColorBean() != null) {
                    viewModel.getCurrentColorBean().get().setCct(viewModel.cct.get());
                    binding.ColorBlcokView.setSquareViewColor(viewModel.getCurrentColorBean().get());
                    // After the bean is updated and its square redrawn, the bean is passed to
                    // setCurrentColorList.
                    viewModel.setCurrentColorList(viewModel.getCurrentColorBean().get());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 用户开始拖动SeekBar时的回调
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 用户停止拖动SeekBar时的回调
            }
        });
        //GM
        binding.cSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return; // 如果是程序代码触发的，直接返回，不处理
                }
                // GM dragging updates the observable, label and bean; mapToRange formats the label
                // value.
                viewModel.gm.set(progress);
                binding.cTv.setText(getResources().getString(2131755310, viewModel.mapToRange(progress)));
                viewModel.getCurrentColorBean().get().setGm(progress);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 用户开始拖动SeekBar时的回调
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 用户停止拖动SeekBar时的回调
            }
        });
        //色相
        binding.seekBarHue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return; // 如果是程序代码触发的，直接返回，不处理
                }

                // Hue dragging writes the bean and passes it to setCurrentColorList before
                // redrawing its square.
                viewModel.hueValue.set(progress);
                binding.rTv.setText(getResources().getString(2131755313, progress + ""));
                viewModel.getCurrentColorBean().get().setHue(progress);
                viewModel.setCurrentColorList(viewModel.getCurrentColorBean().get());
                binding.ColorBlcokView.setSquareViewColor(viewModel.getCurrentColorBean().get());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 用户开始拖动SeekBar时的回调
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 用户停止拖动SeekBar时的回调
            }
        });
        //饱和度
        binding.gSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return; // 如果是程序代码触发的，直接返回，不处理
                }

                // Saturation dragging updates the observable, label and bean, then redraws the
                // square.
                viewModel.sat.set(progress);
                binding.gTv.setText(getResources().getString(2131755358, progress + ""));
                viewModel.getCurrentColorBean().get().setSat(progress);

                binding.ColorBlcokView.setSquareViewColor(viewModel.getCurrentColorBean().get());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 用户开始拖动SeekBar时的回调
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 用户停止拖动SeekBar时的回调
            }
        });
        // The step buttons are wired last, after every seek bar listener is in place.
        clickView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume registers a new one-shot layout listener, so the scroll animation plays
        // every time the fragment resumes.
        getColorBlockViewSize();
    }

}
