/*
 * Grid adapter that draws each NWDMXColorBlockModel as a numbered, rounded colour block. The
 * constructor sizes a square grid from the model count, and getView uses that size plus mode to
 * pick the item layout when inflating, then paints the block from the model's colour type,
 * brightness and selection. The playing and hideColor flags change only the next drawing pass, so
 * callers set them and then call modifyViewColor.
 */
package unnamed;

import soldafen.nginx.annularlight.R;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.dmx.NWDMXColorBlockModel;

public class NumberedColorAdapter extends BaseAdapter {
    private Context context;
    private List<NWDMXColorBlockModel> models = new ArrayList<>();
    private int numberModel = 1; // 当前模式：1：1x1，2：2x2，3：3x3，4：4x4 …… 8：8x8
    private int mode;// 0 与非 0 使用不同的item布局
    /**
     * When true, getView blanks the number labels.
     */
    private boolean playing = false;
    private int cornerRadius = 10;
    /**
     * When true, every block is painted #736D74 without a stroke, whatever its colour or
     * selection.
     */
    private boolean hideColor = false;

    public NumberedColorAdapter(Context context, List<NWDMXColorBlockModel> models, int mode) {
        this.context = context;
        this.models = models;
        this.mode = mode;
        // Picks the smallest side n with n*n >= count, capped at 8: 10 models fail the 1, 4 and 9
        // tests and stop at 16, giving 4; 70 models give 8; an empty list also lands in the <= 4
        // branch and gives 2.
        int syncNumber = models.size();
        if (syncNumber == 1) {
            numberModel = 1;
        } else if (syncNumber <= 4) {
            numberModel = 2;
        } else if (syncNumber <= 9) {
            numberModel = 3;
        } else if (syncNumber <= 16) {
            numberModel = 4;
        } else if (syncNumber <= 25) {
            numberModel = 5;
        } else if (syncNumber <= 36) {
            numberModel = 6;
        } else if (syncNumber <= 49) {
            numberModel = 7;
        } else {
            numberModel = 8;
        }
    }

    /**
     * Selected look: the fill plus a 2dp white border, converted to pixels for the view's density.
     */
    private void setSelectRoundCornerBackground(View view, int color, int radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setStroke(DensityUtils2.dp2px(view.getContext(),2), Color.WHITE);
        view.setBackground(gradientDrawable);
    }



    /**
     * Unselected look: the same rounded fill with no border.
     */
    private void setUnStartSelectRoundCornerBackground(View view, int color, int radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(radius);
        view.setBackground(gradientDrawable);
    }

    @Override
    public int getCount() {
        return models.size();
    }



    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an item's id shifts when items are inserted or removed
        // before it.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // 实现加载到grid的item布局自适应
            int layoutRes = mode == 0 ? R.layout.sulian_play_color_item1 : R.layout.numbered_color_item1;
            // Sides 1 to 4 share the item1 layout, while 5 to 8 each have their own; the choice is
            // made only here, at inflation time.
            switch (numberModel) {
                case 5:
                    if (mode == 0) {
                        layoutRes = R.layout.sulian_play_color_item5;
                    } else {
                        layoutRes = R.layout.numbered_color_item5;
                    }
                    break;
                case 6:
                    if (mode == 0) {
                        layoutRes = R.layout.sulian_play_color_item6;
                    } else {
                        layoutRes = R.layout.numbered_color_item6;
                    }
                    break;
                case 7:
                    if (mode == 0) {
                        layoutRes = R.layout.sulian_play_color_item7;
                    } else {
                        layoutRes = R.layout.numbered_color_item7;
                    }
                    break;
                case 8:
                    if (mode == 0) {
                        layoutRes = R.layout.sulian_play_color_item8;
                    } else {
                        layoutRes = R.layout.numbered_color_item8;
                    }
                    break;
                default:
                    break;

            }
            // Inflated without a parent, so the root's XML layout params are not resolved against
            // the grid.
            view = LayoutInflater.from(context).inflate(layoutRes, null);
            holder = new ViewHolder();

            holder.numberText = view.findViewById(R.id.number_text);
            holder.colorBlock = view.findViewById(R.id.color_block);

            view.setTag(holder);
        } else {
            // Recycled views carry their ViewHolder in the tag, avoiding repeated findViewById
            // calls.
            holder = (ViewHolder) view.getTag();
        }
        if (!playing) {
            // Labels are 1-based: position 0 shows 1.
            holder.numberText.setText(String.valueOf(position + 1));
        } else {
            holder.numberText.setText("");
        }

        if (!hideColor) {
            // Colour type 0 is drawn from CCT values and any other type from hue, saturation and
            // HSI brightness; in both cases a brightness of 0 gives the fixed #736D74 fill instead
            // of a computed colour.
            if (models.get(position).getColorType() == 0) {
                if (models.get(position).getCctBrightness() == 0) {
                    if (models.get(position).isSelected()) {
                        setSelectRoundCornerBackground(holder.colorBlock, Color.parseColor("#736D74"), cornerRadius);
                    } else {
                        setUnStartSelectRoundCornerBackground(holder.colorBlock, Color.parseColor("#736D74"), cornerRadius);
                    }
                } else {
                    // Brightness goes through ToolUtils.mapToRange with bounds 50 and 100 before
                    // being used as the colour value.
                    float value = ToolUtils.mapToRange(models.get(position).getCctBrightness(), 50, 100);
                    // CCT
                    if (models.get(position).isSelected()) {
                        // The stored CCT is multiplied by 100 before conversion, so 32 is passed
                        // as 3200.
                        setSelectRoundCornerBackground(holder.colorBlock, ColorUtils.CCTToColor(models.get(position).getCct() * 100, value), cornerRadius);
                    } else {
                        setUnStartSelectRoundCornerBackground(holder.colorBlock, ColorUtils.CCTToColor(models.get(position).getCct() * 100, value), cornerRadius);
                    }
                }
            } else {
                //HSI
                if (models.get(position).getHsiBrightness() == 0) {
                    if (models.get(position).isSelected()) {
                        setSelectRoundCornerBackground(holder.colorBlock, Color.parseColor("#736D74"), cornerRadius);
                    } else {
                        setUnStartSelectRoundCornerBackground(holder.colorBlock, Color.parseColor("#736D74"), cornerRadius);
                    }

                } else {
                    float value = ToolUtils.mapToRange(models.get(position).getHsiBrightness(), 50, 100);
                    if (models.get(position).isSelected()) {
                        // Hue and saturation pass through unchanged; only brightness is remapped.
                        setSelectRoundCornerBackground(holder.colorBlock, ColorUtils.HSVToColor(models.get(position).getHue(), models.get(position).getSat(), value), cornerRadius);
                    } else {
                        setUnStartSelectRoundCornerBackground(holder.colorBlock, ColorUtils.HSVToColor(models.get(position).getHue(), models.get(position).getSat(), value), cornerRadius);
                    }

                }
            }
        } else {
            // Hidden colours ignore selection too, since only the borderless helper is used here.
            if (models.get(position).getColorType() == 0) {
                setUnStartSelectRoundCornerBackground(holder.colorBlock, Color.parseColor("#736D74"), cornerRadius);
            } else {
                setUnStartSelectRoundCornerBackground(holder.colorBlock, Color.parseColor("#736D74"), cornerRadius);
            }
        }

        return view;
    }



    /**
     * Changes the layout choice only for views inflated afterwards; recycled views keep the layout
     * they were built with.
     */
    public void setNumberModel(int numberModel) {
        this.numberModel = numberModel;
    }

    public int getNumberModel() {
        return numberModel;
    }

    class ViewHolder {
        TextView numberText;
        ImageView colorBlock;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Does not redraw by itself; call modifyViewColor afterwards.
     */
    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * Only requests a rebind of the visible items through notifyDataSetChanged.
     */
    public void modifyViewColor() {
        notifyDataSetChanged();
    }

    /**
     * Like setPlaying, this takes effect on the next getView pass.
     */
    public void setHIND_COLOR(boolean hide) {
        hideColor = hide;
    }
}
