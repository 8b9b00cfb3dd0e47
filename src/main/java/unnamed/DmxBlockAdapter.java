/*
 * Shows a list of frames as fixed-width cells and tracks one selected index into that same list,
 * which the adapter also edits. insertItemBeforeSelected and removeSelected change the caller's
 * list in place and notify RecyclerView themselves. The selected index decides which picture each
 * cell gets when it is bound. Tap handlers look up the frame from the holder's position at the
 * moment of the tap, so cells shifted by an insert or a removal still report the right frame.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXColorFrameModel;

/**
 * The DMX editor's frame strip (NWDMXEditFragment): one cell a frame, itemWidth wide, with its
 * picture (the selected frame's differs), number and time. A tap on the picture selects the frame;
 * a tap on the time opens its time. The frames are the editor's own list: inserting and removing
 * change it.
 */
public class DmxBlockAdapter extends RecyclerView.Adapter<DmxBlockAdapter.FrameViewHolder> {
    public interface OnFrameItemClickListener {
        void onItemImageClick(int position, NWDMXColorFrameModel frame);

        void onItemTimeClick(int position, NWDMXColorFrameModel frame);

        /** After a removal: the frame now selected, and whether another may be deleted (two or more left). */
        void showDel(int selectedPosition, boolean canDel);
    }

    private final Context context;
    private final int itemWidth;
    /**
     * This is the caller's list object, so inserts and removals made here are visible to the
     * caller, and the caller's own changes are visible here.
     */
    private final List<NWDMXColorFrameModel> frames;
    /**
     * setSelectedPosition does not check the range; an index past the end just leaves no cell
     * showing the selected picture.
     */
    private int selectedPosition = 0;
    private OnFrameItemClickListener listener;

    public DmxBlockAdapter(Context context, int itemWidth, List<NWDMXColorFrameModel> frames) {
        this.context = context;
        this.itemWidth = itemWidth;
        this.frames = frames;
    }

    public void setOnFrameItemClickListener(OnFrameItemClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Every cell is rebound, because both the old and the new selected cells must swap
        // pictures.
        notifyDataSetChanged();
    }

    /** Inserts the frame at the selected place (the selected one moves one on) and returns its index. */
    public int insertItemBeforeSelected(NWDMXColorFrameModel frame) {
        // selectedPosition is left unchanged, so it now points at the new frame; for example, with
        // [A,B,C] and 1 selected, inserting X gives [A,X,B,C] and returns 1.
        frames.add(selectedPosition, frame);
        notifyItemInserted(selectedPosition);
        return selectedPosition;
    }

    /** Removes the selected frame (never the last one); the frame before it is selected. */
    @SuppressLint("NotifyDataSetChanged")
    public void removeSelected() {
        // With one frame, or none, the call does nothing and the listener hears nothing; an
        // out-of-range selection is ignored the same way.
        if (frames.size() < 2 || selectedPosition < 0 || selectedPosition >= frames.size()) {
            return;
        }
        frames.remove(selectedPosition);
        // Examples: removing index 2 of 3 selects 1; removing index 0 stays at 0, which is now the
        // former second frame.
        selectedPosition = Math.max(0, selectedPosition - 1);
        notifyDataSetChanged();
        if (listener != null) {
            // canDel is true while at least two frames remain; for example, removing one of two
            // leaves one frame, so the listener receives false.
            listener.showDel(selectedPosition, frames.size() >= 2);
        }
    }

    @NonNull
    @Override
    public FrameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dmx_frame, parent, false);
        // Replacing the inflated layout params makes every cell exactly itemWidth wide, whatever
        // width the item layout declares.
        view.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FrameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FrameViewHolder holder, int position) {
        NWDMXColorFrameModel frame = frames.get(position);
        holder.image.setImageResource(position == selectedPosition ? R.mipmap.icon_dmx_frame : R.mipmap.icon_dmx_unselect_frame);
        // The number shown counts from 1, so the frame at index 0 is labelled 1.
        holder.number.setText(String.valueOf(position + 1));
        holder.time.setText(frame.getFrameTime() + "s");
        holder.image.setOnClickListener(v -> {
            // The position is read when the tap happens, not when the cell was bound; taps made
            // while the position is NO_POSITION (during a pending layout change) are dropped.
            int index = holder.getAdapterPosition();
            if (listener != null && index != RecyclerView.NO_POSITION) {
                listener.onItemImageClick(index, frames.get(index));
            }
        });
        holder.time.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (listener != null && index != RecyclerView.NO_POSITION) {
                listener.onItemTimeClick(index, frames.get(index));
            }
        });
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    /**
     * Looks its three views up once when created, so binding does no findViewById calls.
     */
    static class FrameViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView number;
        final TextView time;

        FrameViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.frame_item_icon_img);
            number = itemView.findViewById(R.id.frame_item_number_tv);
            time = itemView.findViewById(R.id.frame_item_time_tv);
        }
    }
}
