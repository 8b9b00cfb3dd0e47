/*
 * Lists saved light effects ordered by getTopTime descending, each row showing its name and an 8
 * dp rounded swatch colored from stored HSV JSON. In choice mode each row shows a check box whose
 * state lives in FavoriteFragment.CHECK_ID_ARRAY, keyed by effect id and shared with the fragment;
 * every check change recounts the listed items and posts a FavoritesCheckStatusEvent on RxBus.
 * Outside choice mode, taps on the row, menu icon or rename icon go to the ItemActionListener with
 * the bound position.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.event.FavoritesCheckStatusEvent;
import soldafen.nginx.annularlight.fragment.FavoriteFragment;

public  class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.ItemViewHolder> {
    private List<UserLightEffect> dataList;
    /**
     * Overwritten by each onCreateViewHolder, so it refers only to the most recently inflated row.
     */
    private View rootView;
    private Context context;
    private int selectedPosition = -1;  // 默认没有选中项
    /**
     * A row whose id equals this value gets the bordered background; -1 highlights nothing unless
     * an effect has id -1.
     */
    private int clickedId = -1;
    private ItemActionListener listener;
    private boolean choiceMode = false;
    @RequiresApi(api = Build.VERSION_CODES.N)
    private List<UserLightEffect> setDateList(List<UserLightEffect> list) {
        Collections.sort(list, Comparator.comparing(UserLightEffect::getTopTime, (s1, s2) ->
                s2.compareTo(s1)));
        return list;
    }
    @SuppressLint("LogNotTimber")
    @RequiresApi(api = Build.VERSION_CODES.N)
    public FavoriteAdapter(Context context, List<UserLightEffect> list) {
        this.context = context;
        this.dataList = setDateList(list);
        Log.e("TAG-white", "mCct----->"+list.toString());
        notifyDataSetChanged();
    }

    private int getHSIColor(String colorHsv) {
        // Only hue and saturation from the parsed bean reach ColorUtils.HSVToColor; no other
        // channel is read here.
        HsvDataBean hsvDataBean = JsonUtils.getHsvDataJsonToBean(colorHsv);
        return ColorUtils.HSVToColor(hsvDataBean.getHUE_NUM(), hsvDataBean.getSAT_NUM());
    }

    /**
     * 适配器的使用场景: RVList这种长条列表
     * 存放数据: JavaBean的列表
     * 创建View.
     * 创建ViewHolder: 将View和对应的holder关联起来.
     * 返回ViewHolder.
     * @param parent  RV所在的父控件
     * @param viewType 当前item的类型. 没用
     * @return 返回ViewHolder.
     */
    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        rootView = LayoutInflater.from(context).inflate(R.layout.list_favorite, parent, false);

        return new ItemViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, @SuppressLint("RecyclerView") int position) {

        Log.e("TAG-Scene", "mCctdata----->"+dataList.get(position).toString());
        // Row data comes from the holder's current binding position, while the click listeners
        // below capture the position argument of this bind.
        UserLightEffect cctData = dataList.get(holder.getBindingAdapterPosition());

        // 设置选择状态
        if (cctData.getId() == clickedId) {
            holder.itemLayout.setBackgroundResource(R.drawable.c15_r8_border); // 选中状态的背景
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.c13_r8); // 之前的状态的背景
        }

        holder.checkBox.setVisibility(choiceMode ? View.VISIBLE : View.GONE);
        if (choiceMode) {
            holder.checkBox.setChecked(FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(holder.getBindingAdapterPosition()).getId()));
        }
        // A listener left from an earlier bind may fire on the setChecked above; it reads the
        // holder's current position, so it writes that same value back under this row's id.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Every toggle, whether a direct tap or a toggle from the row and icon taps below,
            // updates the shared array and then recounts all items.
            FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(holder.getBindingAdapterPosition()).getId(), isChecked);
            refreshChoiceUI();
        });

        // A new drawable on each bind gives every swatch its own color without sharing state
        // between rows.
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dp2px(8.0F));
        holder.nameText.setText(cctData.getCollectName());
        drawable.setColor(getHSIColor(cctData.getColorHsv()));
        holder.colorView.setBackground(drawable);

        holder.menuButton.setOnClickListener(view -> {
            if (choiceMode) {
                // In choice mode each tap target only flips the check box, which then goes through
                // the check listener set above.
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
            } else {
                if (listener != null) {
                    // Passes the position captured at bind time, not the holder's current one.
                    listener.onMenuClick(holder.menuButton, position);
                }
            }
        });

        holder.itemLayout.setOnClickListener(view -> {
            if (choiceMode) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
            } else {
                if (listener != null) {
                    listener.onOnItemClick(holder.itemLayout, position);
                }
            }
        });
        holder.renameButton.setOnClickListener(view -> {
            if (choiceMode) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
            } else {
                if (listener != null) {
                    listener.onRenameClick(position);
                }
            }
        });

    }
    /**
     * Marks every listed id checked, then rebinds all rows so the boxes show it; no status event
     * is posted directly here.
     */
    public void checkAll() {
        if(dataList!=null){
            for (int i = 0; i < dataList.size(); i++) {
                FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(i).getId(), true);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (dataList != null && dataList.size() > 0) {
            return dataList.size();
        }
        return 0;
    }

    /**
     * Returns ids in list order, keeping those whose shared entry reads true; a null list gives an
     * empty result.
     */
    public List<Integer> getSelectionIdList() {
        List<Integer> ids = new ArrayList<>();
        if(dataList==null){
            return ids;
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(i).getId())) ids.add(dataList.get(i).getId());
        }
        return ids;
    }
    /**
     * Posts whether every listed item is checked, together with the checked count: 3 of 5 checked
     * posts false and 3, and an empty list posts true and 0.
     */
    public void refreshChoiceUI() {
        if(dataList==null){
            return;
        }
        int checkAllNum = 0;
        int size = dataList.size();
        for (int position = 0; position < size; position++)
            if (FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(position).getId())) {
                ++checkAllNum;
            }
        boolean isAll=size == checkAllNum;
        RxBus.getDefault().post(new FavoritesCheckStatusEvent(isAll,checkAllNum));
    }
    public void setChoiceMode(boolean onOff) {
        // Rebinds every row so the check boxes show or hide; the shared check states are left as
        // they are.
        choiceMode = onOff;
        notifyDataSetChanged();
    }

    public void setDataList(List<UserLightEffect> dataList) {
        // Replaces the list without the constructor's sort, so rows appear in the caller's order.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setClickedId(int id) {
        // Does not notify the adapter, so the new highlight appears only when rows are next bound.
        this.clickedId = id;
    }

    public void setOnItemClickListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Works like checkAll but stores false for every listed id.
     */
    public void uncheckAll() {
        if(dataList!=null){
            for (int i = 0; i < dataList.size(); i++) {
                FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(i).getId(), false);
            }
        }
        notifyDataSetChanged();
    }


    // 自定义回调接口，传递图标按钮点击的位置
    public interface ItemActionListener {
        void onRenameClick(int position);

        void onMenuClick(ImageView button, int position);

        void onOnItemClick(RelativeLayout button, int position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        RelativeLayout itemLayout;
        TextView nameText;
        View colorView;
        ImageView menuButton;
        AppCompatImageView renameButton;

        /**
         * Looks up the row's views once; each id must exist in the list_favorite layout inflated
         * in onCreateViewHolder.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cbChoice);
            itemLayout = itemView.findViewById(R.id.item_layout);
            colorView = itemView.findViewById(R.id.color_view);
            nameText = itemView.findViewById(R.id.tv_favorite_name);
            menuButton = itemView.findViewById(R.id.icon_btn);
            renameButton = itemView.findViewById(R.id.iv_edit);
        }
    }
}
