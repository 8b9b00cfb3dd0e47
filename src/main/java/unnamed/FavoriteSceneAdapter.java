/*
 * Shows saved light effects in a RecyclerView, newest first, and colours each row's swatch from
 * the effect's stored HSV JSON. Selection state lives in the static
 * FavoriteFragment.CHECK_ID_ARRAY, keyed by effect id, not in the adapter. checkAll, uncheckAll,
 * getSelectionIdList, refreshChoiceUI and the row checkboxes all read or write that array. In
 * choice mode, tapping a row, its menu or its rename button toggles the checkbox, and the checkbox
 * listener updates the array and posts a FavoritesCheckStatusEvent. Outside choice mode, those
 * taps go to the SceneActionListener with the bound position.
 */
package unnamed;

import soldafen.nginx.annularlight.R;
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

import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.event.FavoritesCheckStatusEvent;
import soldafen.nginx.annularlight.fragment.FavoriteFragment;

/**
 * 收藏项适配器
 * 这是一个继承自 RecyclerView.Adapter 的适配器，用于在 RecyclerView 中显示收藏项列表
 * 它负责绑定数据到视图并处理用户的交互
 */
public class FavoriteSceneAdapter extends RecyclerView.Adapter<FavoriteSceneAdapter.SceneViewHolder> {
    // 上下文和数据
    private Context context;
    /**
     * The constructor sorts this list, but setDataList stores a new list exactly as given, without
     * sorting it.
     */
    private List<UserLightEffect> dataList;
    private SceneActionListener listener; // 场景操作监听器
    private View inflatedView; // 创建的视图
    private int defaultId = -1; // 默认id
    /**
     * Rows whose id equals this value get the selected background.
     */
    private int clickedId = -1; // 点击的id
    /**
     * Controls checkbox visibility and whether taps toggle selection instead of calling the
     * listener.
     */
    private boolean choiceMode = false; // 是否为选择模式

    /**
     * 构造函数
     * @param context 上下文
     * @param list 数据列表
     */
    @SuppressLint("LogNotTimber")
    @RequiresApi(api = Build.VERSION_CODES.N)
    public FavoriteSceneAdapter(Context context, List<UserLightEffect> list) {
        this.context = context;
        // Sorts the caller's list in place, and the adapter keeps that same list object.
        dataList = setDateList(list); // 设置数据列表
        Log.e("TAG-white", "mCct----->" + list.toString()); // 打印日志
        notifyDataSetChanged(); // 通知数据改变
    }

    /**
     * 获取 HSI 颜色
     * @param sort 输入颜色值
     * @return HSI 颜色值
     */
    private int getHSIColor(String sort) {
        HsvDataBean hsvDataBean = JsonUtils.getHsvDataJsonToBean(sort);
        // Only hue and saturation are used for the swatch colour.
        int tempColor = ColorUtils.HSVToColor(hsvDataBean.getHUE_NUM(), hsvDataBean.getSAT_NUM());
        return tempColor;
    }

    /**
     * 按时间倒序排列数据列表
     * @param list 数据列表
     * @return 排序后的数据列表
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private List<UserLightEffect> setDateList(List<UserLightEffect> list) {
        // Newest first: the comparator reverses the natural order of getDataTime.
        // Comparator.comparing needs API 24, hence the annotation. The input list itself is sorted
        // and returned.
        // 排序列表
        Collections.sort(list, Comparator.comparing(UserLightEffect::getDataTime,
                (t1, t2) -> t2.compareTo(t1)));
        return list;
    }

    /**
     * 全选所有项
     */
    public void checkAll() {
        // Marks every id in the current list as checked and leaves ids outside the list untouched.
        // No status event is posted.
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(i).getId(), true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 获取列表项数量
     * @return 列表项数量
     */
    @Override
    public int getItemCount() {
        // Returns zero for both a null list and an empty list.
        return dataList != null && dataList.size() > 0 ? dataList.size() : 0;
    }

    /**
     * 获取选中的 ID 列表
     * @return 选中的 ID 列表
     */
    public List<Integer> getSelectionIdList() {
        if (dataList == null) {
            return new ArrayList<>();
        }
        // Ids come out in list order, which after sorting is newest first.
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            boolean checked = FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(i).getId());
            if (checked) {
                list.add(dataList.get(i).getId());
            }
        }
        return list;
    }

    /**
     * 刷新选择 UI
     */
    public void refreshChoiceUI() {
        if (dataList == null) return; // 如果数据列表为空，则返回

        // Example: 5 rows with 5 checked gives allChecked true and count 5; with 3 checked it
        // gives false and 3. An empty list gives 0 == 0, so allChecked is true with a count of 0.
        int totalCount = dataList.size(); // 获取数据列表的长度
        int checkCount = 0; // 初始化选中计数为0
        for (int i = 0; i < totalCount; i++) { // 遍历数据列表
            // 获取当前项的ID
            int currentItemId = dataList.get(i).getId();
            // 获取当前项的选中状态
            boolean isChecked = FavoriteFragment.CHECK_ID_ARRAY.get(currentItemId);
            if (isChecked) { // 如果当前项被选中
                checkCount++; // 增加选中计数
            }
        }
        boolean allChecked = (checkCount == totalCount); // 如果选中计数等于总计数，则全部选中

        RxBus.getDefault().post(new FavoritesCheckStatusEvent(allChecked, checkCount)); // 发布选择状态事件

    }

    /**
     * 设置选择模式
     * @param choiceMode 是否为选择模式
     */
    public void setChoiceMode(boolean choiceMode) {
        this.choiceMode = choiceMode;
        notifyDataSetChanged();
    }

    /**
     * 设置数据列表
     * @param dataList 数据列表
     */
    public void setDataList(List<UserLightEffect> dataList) {
        // After replacing the list, the checkbox state of rows is read again from CHECK_ID_ARRAY
        // on rebind.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * 取消全选所有项
     */
    public void uncheckAll() {
        // Marks every id in the current list as unchecked. As with checkAll, only a rebind follows
        // and no status event is posted.
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(i).getId(), false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 绑定列表项数据
     * @param holder 视图持有者
     * @param position 列表项位置
     */
    @Override
    public void onBindViewHolder(@NonNull SceneViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // 获取列表项数据
        Log.e("TAG-Scene","mCctdata----->" + dataList.get(position).toString());
        // Data is read at the holder's current binding position, but the click callbacks below
        // report the position parameter captured at bind time.
        UserLightEffect data = dataList.get(holder.getBindingAdapterPosition());
        if (data.getId() == clickedId) { // 如果是点击的列表项，则设置背景为选中状态
            holder.itemLayout.setBackgroundResource(R.drawable.shape_favorite_bg_selected); // 设置项目布局的背景为选中状态
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.shape_favorite_bg_def); // 设置项目布局的背景为默认状态
        }
        holder.checkBox.setVisibility(choiceMode ? View.VISIBLE : View.GONE); // 根据选择模式显示或隐藏

        // The checkbox is only synced from the array in choice mode, when it is visible.
        if (choiceMode) { // 如果是选择模式，则设置复选框的状态
            holder.checkBox.setChecked(FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(holder.getBindingAdapterPosition()).getId())); // 设置复选框的状态
        }
        // Each bind replaces the listener. It fires on user taps and also on the setChecked calls
        // in the click handlers below, so every toggle writes the array and posts a status event.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(holder.getBindingAdapterPosition()).getId(), isChecked); // 更新复选框的状态
            refreshChoiceUI(); // 刷新选择界面
        });
        // 创建背景的 GradientDrawable
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The 8 dp radius is converted to pixels for the drawable.
        gradientDrawable.setCornerRadius(DensityUtils.dp2px(8.0f)); // 设置背景的圆角半径

        holder.nameText.setText(data.getCollectName()); // 设置名称文本
        gradientDrawable.setColor(getHSIColor(data.getColorHsv())); // 设置背景颜色
        holder.colorView.setBackground(gradientDrawable); // 设置颜色视图的背景

        // 设置菜单按钮点击事件
        holder.menuButton.setOnClickListener(v -> {
            // In choice mode, toggling the checkbox runs its change listener, which records the
            // new selection.
            if (choiceMode) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked()); // 切换复选框的选择状态
            } else {
                if (listener != null) {
                    listener.onMenuClick(holder.menuButton, position); // 调用菜单点击监听器
                }
            }
        });
        // 设置列表项点击事件
        holder.itemLayout.setOnClickListener(v -> {
            if (choiceMode) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked()); // 切换复选框的选择状态
            } else {
                if (listener != null) {
                    listener.onOnItemClick(holder.itemLayout, position); // 调用列表项点击监听器
                }
            }
        });
        // 设置重命名按钮点击事件
        holder.renameButton.setOnClickListener(v -> {
            if (choiceMode) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked()); // 切换复选框的选择状态
            } else {
                if (listener != null) {
                    listener.onRenameClick(position); // 调用重命名按钮点击监听器
                }
            }
        });
    }

    /**
     * 创建视图持有者
     * @param parent 父视图
     * @param viewType 视图类型
     * @return 视图持有者
     */
    @NonNull
    @Override
    public SceneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. inflatedView keeps
        // only the most recently created row.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.item_animation_favorite, parent, false);
        SceneViewHolder holder = new SceneViewHolder(inflatedView);
        return holder;
    }

    /**
     * 设置点击的 ID
     * @param clickedId 点击的 ID
     */
    public void setClickedId(int clickedId) {
        // Does not rebind; the new highlight appears the next time rows are bound.
        this.clickedId = clickedId;
    }

    /**
     * 设置列表项点击监听器
     * @param listener 列表项点击监听器
     */
    public void setOnItemClickListener(SceneActionListener listener) {
        this.listener = listener;
    }

    /**
     * 场景操作监听器接口
     */
    public interface SceneActionListener {
        /**
         * position is the bind-time adapter position of the tapped row.
         */
        void onMenuClick(ImageView menuIconView, int position); // 菜单点击事件
        void onOnItemClick(RelativeLayout layoutItem, int position); // 列表项点击事件
        void onRenameClick(int position); // 重命名按钮点击事件
    }

    /**
     * 视图持有者
     */
    class SceneViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox; // 复选框
        ImageView menuButton; // 菜单按钮
        View colorView; // 颜色视图
        TextView nameText; // 名称文本
        AppCompatImageView renameButton; // 重命名按钮
        RelativeLayout itemLayout; // 列表项布局

        /**
         * Looks up each child view once per holder; the ids come from item_animation_favorite.
         */
        public SceneViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.cb_favorite_choice);
            itemLayout = view.findViewById(R.id.layoutItem);
            colorView = view.findViewById(R.id.view_color);
            nameText = view.findViewById(R.id.tv_name);
            menuButton = view.findViewById(R.id.iv_menu);
            renameButton = view.findViewById(R.id.btn_rename);
        }
    }
}
