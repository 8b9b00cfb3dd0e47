/*
 * Shows UserLightEffect items as rows with a name, a formatted time and either a more button or a
 * checkbox. In normal mode, row and more-button taps go to the registered onItemClickListener with
 * the bound position; in choice mode a row tap toggles the checkbox, whose listener keeps
 * selectedIdList in step and reports it. setChoiceMode and setList both redraw every row.
 */
package soldafen.nginx.annularlight.ai;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.TimeFormatUtil;
import unnamed.UserLightEffect;

public class RecycleAiEffectAdapter extends RecyclerView.Adapter<RecycleAiEffectAdapter.AiEffectViewHolder> {
    private static final String TAG = "RecycleAiEffectAdapter";

    private List<UserLightEffect> list = new ArrayList<>();
    /**
     * Holds item ids, not positions, so a selection stays with its item when rows are recycled.
     */
    private List<Integer> selectedIdList = new ArrayList<>();//选中的ID集合


    private Context context;

    private boolean isChoiceMode = false;//是否是多选模式

    public RecycleAiEffectAdapter(Context context, List<UserLightEffect> list) {
        this.context = context;
        this.list = list;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setChoiceMode(boolean choiceMode) {
        isChoiceMode = choiceMode;
        // The selection is emptied on every call, even when the mode does not change.
        selectedIdList.clear();
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<UserLightEffect> list) {
        // The previously held list, which is the caller's own object, is cleared in place; passing
        // the instance already held therefore leaves the adapter empty.
        this.list.clear();
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AiEffectViewHolder holder, @SuppressLint("RecyclerView") int position) {
        UserLightEffect data = list.get(position);
        if (data == null) {
            return;
        }

        // The old listener is removed first so setChecked on a recycled holder does not fire the
        // previous item's listener and change the wrong id.
        holder.checkBox.setOnCheckedChangeListener(null);
        if (isChoiceMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.ivMore.setVisibility(View.GONE);
            holder.checkBox.setChecked(selectedIdList.contains(data.getId()));
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.ivMore.setVisibility(View.VISIBLE);
        }

        holder.tvName.setText(data.getCollectName());
        holder.tvDate.setText(TimeFormatUtil.getTimeMillis(data.getDataTime()));

        // In choice mode the tap only flips the checkbox; the checked-change listener below then
        // updates selectedIdList. position is the one captured at bind time.
        holder.rvItem.setOnClickListener(v -> {
            if (isChoiceMode) {
                if (holder.checkBox.isChecked()) {
                    holder.checkBox.setChecked(false);
                } else {
                    holder.checkBox.setChecked(true);
                }
            } else {
                if (onItemClickListener != null) {
                    onItemClickListener.onOnItemClick(holder.rvItem, position);
                }
            }

        });

        holder.ivMore.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMenuClick(holder.ivMore, position);
            }
        });

        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {

                // An id is added only on a change to checked, and removeIf drops every matching
                // entry, so toggling leaves no duplicates.
                selectedIdList.add(data.getId());
            } else {
                selectedIdList.removeIf(integer -> integer == data.getId());
            }

            if (onItemClickListener != null) {
                // The callback receives the adapter's own list, not a copy, so it sees later
                // changes and anything it alters changes the selection.
                onItemClickListener.onSelectedCallback(selectedIdList);
            }
        });
    }

    @NonNull
    @Override
    public AiEffectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        View view = layoutInflater.inflate(soldafen.nginx.annularlight.R.layout.view_item_ai_list, parent, false);
        return new AiEffectViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    public static class AiEffectViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;
        private TextView tvName;

        private TextView tvDate;

        private ImageView ivMore;

        private RelativeLayout rvItem;

        public AiEffectViewHolder(@NonNull View view) {
            super(view);
            this.checkBox = view.findViewById(R.id.checkbox);
            this.tvName = view.findViewById(soldafen.nginx.annularlight.R.id.tv_name);
            this.tvDate = view.findViewById(soldafen.nginx.annularlight.R.id.tv_date);
            this.ivMore = view.findViewById(soldafen.nginx.annularlight.R.id.iv_more);
            this.rvItem = view.findViewById(soldafen.nginx.annularlight.R.id.rv_item);
        }
    }

    public interface onItemClickListener {
        void onOnItemClick(RelativeLayout v, int position);

        void onMenuClick(ImageView v, int position);

        void onSelectedCallback(List<Integer> selectedIdList);
    }

    private onItemClickListener onItemClickListener;

    /**
     * The listener is optional; every call site checks it for null, so with none set, taps are
     * ignored.
     */
    public void setOnItemClickListener(RecycleAiEffectAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
