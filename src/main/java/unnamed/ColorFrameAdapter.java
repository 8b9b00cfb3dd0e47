/*
 * Backs a RecyclerView of color frames in which each row shows an icon, the frame's time and its
 * 1-based index, and the row at selectedPosition gets a second icon. Insert and remove edit the
 * caller's list in place, move the selection, notify the view, then call showDel with true only
 * while more than one frame remains. Both expect a listener to be set first, because they call
 * showDel on it with no null check.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXColorFrameModel;

public class ColorFrameAdapter extends RecyclerView.Adapter<ColorFrameAdapter.FrameViewHolder> {
    private Context context;
    /**
     * The caller's own list, not a copy, so edits made by insert and remove are visible to the
     * caller.
     */
    private ArrayList<NWDMXColorFrameModel> frames;
    private int defaultPosition = 0;
    /**
     * Index of the highlighted row; starts at 0, and removeSelected keeps it at 0 or above.
     */
    private int selectedPosition = 0;
    /**
     * Fixed width in pixels given to every row in onCreateViewHolder.
     */
    private int itemWidth;

    public ColorFrameAdapter(Context context, int itemWidth, ArrayList<NWDMXColorFrameModel> frames) {
        this.context = context;
        this.frames = frames;
        this.itemWidth = itemWidth;
    }

    public interface FrameItemListener {
        /**
         * 条目的图标被点击的时候触发
         */
        void onItemImageClick(int position, NWDMXColorFrameModel model);

        /**
         * 条目的时间被点击的时候触发
         */
        void onItemTimeClick(int position, NWDMXColorFrameModel model);

        /**
         * 删除按钮是否需要显示
         */
        void showDel(int position, boolean isShow);
    }

    /**
     * Inserts model one slot after the current selection and selects the new slot. For example,
     * with selectedPosition 2 the model goes to index 3 and 3 is returned. add throws unless
     * selectedPosition is below the list size, so an empty list cannot be inserted into.
     */
    public int insertItemBeforeSelected(NWDMXColorFrameModel model) {
        selectedPosition += 1;
        frames.add(selectedPosition, model);
        notifyItemInserted(selectedPosition);

        if (frames != null && frames.size() > 1 ) {
            onClickedListener.showDel(selectedPosition, true);
        } else {
            onClickedListener.showDel(selectedPosition, false);
        }

        return selectedPosition;
    }

    /**
     * Removes the selected frame and moves the selection back one, clamped at 0: removing index 3
     * selects 2, and removing index 0 keeps 0. The list must hold at least one frame, or remove
     * throws.
     */
    public void removeSelected() {
        frames.remove(selectedPosition);
        notifyItemRemoved(selectedPosition);
        selectedPosition -= 1;
        if (selectedPosition < 0) selectedPosition = 0;

        // Rows after the removed one keep the index text and click positions from their last bind,
        // so after 250 ms every row is rebound to refresh them.
        new Handler().postDelayed(() -> {
            notifyDataSetChanged();
        }, 250);

        if (frames != null && frames.size() > 1 ) {
            onClickedListener.showDel(selectedPosition, true);
        } else {
            onClickedListener.showDel(selectedPosition, false);
        }
    }

    /**
     * Rebinds the old and the new row, so the old one returns to the default icon and the new one
     * shows the selected icon; position is not range-checked.
     */
    public void setSelectedPosition(int position) {
        int curPosition = selectedPosition;
        selectedPosition = -1;
        notifyItemChanged(curPosition);

        selectedPosition = position;
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull FrameViewHolder holder, @SuppressLint("RecyclerView") int position) {
        NWDMXColorFrameModel model = frames.get(position);
        // Both click handlers capture the position from bind time, so they stay correct only while
        // rows are rebound after items shift.
        holder.frameImage.setOnClickListener(v -> {
            if (onClickedListener != null) {
                onClickedListener.onItemImageClick(position, frames.get(position));
            }
        });
        holder.timeText.setOnClickListener(v -> {
            if (onClickedListener != null) {
                onClickedListener.onItemTimeClick(position, frames.get(position));
            }
        });

        holder.timeText.setText(model.getFrameTime() + "");
        // Index text is 1-based, so position 0 shows 1.
        holder.indexText.setText( (position + 1) + "");
        // 默认图标，选中的条目换成选中图标
        holder.frameImage.setImageResource(2131624406);
        if (selectedPosition == position) {
            holder.frameImage.setImageResource(2131624390);
        }
    }

    @NonNull
    @Override
    public FrameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(2131493264, parent, false);

        // LinearLayout params give each row the fixed itemWidth and a height that wraps its
        // content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        return new FrameViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    /**
     * Null until setOnFrameItemClickListener runs; the click handlers check for null, but insert
     * and remove do not.
     */
    private FrameItemListener onClickedListener;

    public void setOnFrameItemClickListener(FrameItemListener frameItemlistener) {
        onClickedListener = frameItemlistener;
    }

    class FrameViewHolder extends RecyclerView.ViewHolder {
        private ImageView frameImage;
        private TextView timeText;
        private TextView indexText;
        private View itemView;

        public FrameViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            frameImage = itemView.findViewById(R.id.frame_item_icon_img);
            timeText = this.itemView.findViewById(R.id.frame_item_time_tv);
            indexText = this.itemView.findViewById(R.id.frame_item_number_tv);
        }
    }
}
