/*
 * Shows saved light effects in a RecyclerView, newest first, each row a rounded swatch coloured
 * from the effect's colour temperature, with its name, a menu icon and a rename icon. The
 * constructor sorts the given list in place by getDataTime, descending, and then binds rows from
 * it. Taps go to the SortedCctActionListener unless multi-select mode is on, in which case they
 * flip the row's checkbox. Ticks are stored per effect id in the static
 * FavoriteFragment.CHECK_ID_ARRAY, which is shared with that fragment and survives row recycling.
 * refreshChoiceUI posts the current selection count over RxBus.
 */
package unnamed;

import soldafen.nginx.annularlight.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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

import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.event.FavoritesCheckStatusEvent;
import soldafen.nginx.annularlight.fragment.FavoriteFragment;

public class SortedCctAdapter extends RecyclerView.Adapter<SortedCctAdapter.SortedCctViewHolder> {

    private Context context; //传递过来的上下文
    private List<UserLightEffect> cctList; //传递过来的数据集合

    private int selectPosition = -1;
    /**
     * Id of the effect whose row is drawn with the highlighted background. No row matches until
     * setClickedId is called, unless some effect has id -1.
     */
    private int clickedId = -1;

    /**
     * Each onCreateViewHolder call overwrites this with the newest inflated row.
     */
    private View inflatedView; //加载布局的View
    /**
     * Stays null until setOnItemClickListener is called. Taps outside multi-select mode are
     * ignored while it is null.
     */
    private SortedCctActionListener itemListener;

    private final int[] iconIds = new int[]{
            2131231271,
            2131231290,
            2131231259,
            2131231262,
            2131231269,
            2131231272,
            2131231273,
            2131231292,
            2131231293,
            2131231294,
            2131231263,
            2131231285,
            2131231284,
            2131231283,
            2131231298,
            2131231270,
            2131231291,
            2131231289
    };

    /**
     * Comparator.comparing and Comparator.reverseOrder, used by setDateList, need API level 24
     * (N), hence the annotation.
     */
    @SuppressLint("LogNotTimber")
    @RequiresApi(api = Build.VERSION_CODES.N)
    public SortedCctAdapter(Context context, List<UserLightEffect> cctList) {
        this.context = context;
        // Sorting happens only here. Lists given later to setDataList are shown in the order they
        // arrive.
        this.cctList = setDateList(cctList);
        Log.e("TAG-white", "mCct----->" + cctList.toString());
        notifyDataSetChanged();
    }

    /**
     * Reads CCT_NUM from the effect's JSON colour data and multiplies it by 100, so 32 gives 3200.
     * Null data gives 0, and data that JsonUtils cannot parse into a bean falls back to 5600.
     */
    private int getCctNum(String data) {
        int cctNum = 0;
        if (data != null) {
            CctDataBean dataRes = JsonUtils.getCctDataJsonToBean(data);
            if (dataRes != null) {
                cctNum = dataRes.getCCT_NUM() * 100;
            } else {
                cctNum = 5600;
            }
        }
        return cctNum;
    }

    /**
     * Expects three comma-separated integers, hue, saturation and value, such as "30,80,1", and
     * hands them to getColorhsi.
     */
    private int getHsiColorNum(String datahsi) {

        String[] hsi = new String[3];
        if (datahsi != null) {
            hsi = datahsi.split(",");
        }
        return getColorhsi(Integer.parseInt(hsi[0]), Integer.parseInt(hsi[1]), Integer.parseInt(hsi[2]));
    }

    // 按时间倒序排列(原地排序)
    @RequiresApi(api = Build.VERSION_CODES.N)
    private List<UserLightEffect> setDateList(List<UserLightEffect> cctList) {

        List<UserLightEffect> list = new ArrayList<>();
        Collections.sort(cctList, Comparator.comparing(UserLightEffect::getDataTime, Comparator.reverseOrder()));
        list = cctList;
        return list;
    }

    @NonNull
    @Override
    public SortedCctViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout parameters but not attached, because the
        // RecyclerView attaches and recycles rows itself.
        inflatedView = LayoutInflater.from(context).inflate(2131493435, parent, false);
        return new SortedCctViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(@NonNull SortedCctViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Log.e("TAG-white", "mCctdata----->" + cctList.get(position).toString());
        // The item is read at getBindingAdapterPosition. The tap handlers capture the position
        // argument, so they report the index the row had when it was bound.
        UserLightEffect userLightEffect = cctList.get(holder.getBindingAdapterPosition());
        // On a null entry nothing below runs, and the row keeps its previous binding's look.
        if (userLightEffect == null) {
            return;
        }

        if (userLightEffect.getId() == clickedId) {
            holder.itemLayout.setBackgroundResource(2131231541);
        } else {
            holder.itemLayout.setBackgroundResource(2131231540);
        }

        // The checkbox only takes up space in multi-select mode.
        holder.checkBox.setVisibility(this.choiceMode ? View.VISIBLE : View.GONE);
        // Reads the tick from the shared map by id, so a recycled row never carries over the
        // previous item's tick.
        if (this.choiceMode) {
            // 赋值给checkBox
            holder.checkBox.setChecked(FavoriteFragment.CHECK_ID_ARRAY.get(cctList.get(holder.getBindingAdapterPosition()).getId()));
        }

        // Writes each tick change under the item's id and then recounts via refreshChoiceUI. Taps
        // in multi-select mode reach the map through this listener.
        holder.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            FavoriteFragment.CHECK_ID_ARRAY.put(cctList.get(holder.getBindingAdapterPosition()).getId(), isChecked);
            refreshChoiceUI();
        });

        // A new drawable per bind keeps each row's colour separate. The 8 dp corner radius is
        // converted to pixels for the device.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtils.dp2px(8.0F));

        String name = userLightEffect.getCollectName();
        holder.nameText.setText(name);
        int bgColor;
        // The swatch colour is derived from the colour temperature that getCctNum extracts.
        bgColor = ColorUtils.CCTToColor(getCctNum(userLightEffect.getColorCct()));
        gradientDrawable.setColor(bgColor); // 设置背景颜色
        holder.contentView.setBackground(gradientDrawable); // 设置圆角背景

        // 菜单icon被点击
        holder.menuIcon.setOnClickListener(v -> {
            // In multi-select mode every tap target only flips the checkbox. Otherwise the tap is
            // forwarded to the listener with the bound position.
            if (SortedCctAdapter.this.choiceMode) { //多选模式下只切换勾选状态
                holder.checkBox.setChecked(!holder.checkBox.isChecked()); // 反选
            } else {
                if (SortedCctAdapter.this.itemListener != null) {
                    SortedCctAdapter.this.itemListener.onMenuClick(holder.menuIcon, position);
                }
            }
        });

        // 普通item被点击
        holder.itemLayout.setOnClickListener(v -> {
            if (SortedCctAdapter.this.choiceMode) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked()); // 反选
            } else {
                if (SortedCctAdapter.this.itemListener != null) {
                    SortedCctAdapter.this.itemListener.onOnItemClick(holder.itemLayout, position);
                }
            }
        });

        //修改名称icon点击事件
        holder.renameIcon.setOnClickListener(v -> {
            if (SortedCctAdapter.this.choiceMode) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked()); // 反选
            } else {
                if (SortedCctAdapter.this.itemListener != null) {
                    SortedCctAdapter.this.itemListener.onRenameClick(position);
                }
            }
        });

    }

    /**
     * Stores the position and rebinds all rows.
     */
    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    /**
     * A null list and an empty list both yield 0 rows.
     */
    @Override
    public int getItemCount() {
        if (cctList != null && cctList.size() > 0) {
            return cctList.size();
        } else {
            return 0;
        }
    }

    /**
     * Looks up the row's child views once, at creation, so each bind reuses them.
     */
    class SortedCctViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox; //多选框
        RelativeLayout itemLayout; //内容部分
        View contentView; //内容部分
        ImageView menuIcon; //菜单图标
        AppCompatImageView renameIcon;
        TextView nameText; //名称


        public SortedCctViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_item);
            itemLayout = itemView.findViewById(R.id.layout_item);
            contentView = itemView.findViewById(R.id.view_item);
            nameText = itemView.findViewById(R.id.tv_name_item);
            menuIcon = itemView.findViewById(R.id.icon_item_menu);
            renameIcon = itemView.findViewById(R.id.img_item);
        }
    }

    /**
     * Callbacks for taps outside multi-select mode. Positions are the row index at bind time.
     */
    public interface SortedCctActionListener {
        void onMenuClick(ImageView v, int position); // 菜单item被点击

        void onOnItemClick(RelativeLayout v, int position); // item被点击

        void onRenameClick(int position); //更改名字Icon被点击
    }

    /**
     * Builds the HSV array for Color.HSVToColor: hue as given, saturation divided by 100 (80
     * becomes 0.8), and the third value unscaled.
     */
    private int getColorhsi(int hue, int saturation, int lightness) {
        float[] hsv = new float[3];
        hsv[0] = hue;
        hsv[1] = (float) (saturation / 100.0);
        hsv[2] = lightness;
        return Color.HSVToColor(hsv);
    }

    public void setOnItemClickListener(SortedCctActionListener listener) {
        this.itemListener = listener;
    }

    /**
     * Replaces the list as given, without the descending sort the constructor applies, and rebinds
     * all rows. Ticks stay attached to ids in the shared map.
     */
    public void setDataList(List<UserLightEffect> dataList) {
        this.cctList = dataList;
        notifyDataSetChanged();
    }

    //多选,单选逻辑//
    /**
     * 是否开启多选模式
     */
    private boolean choiceMode = false;

    /**
     * Rebinds every row, so checkboxes show or hide and taps switch between toggling and
     * forwarding.
     */
    public void setChoiceMode(boolean mode) {
        this.choiceMode = mode;
        notifyDataSetChanged();
    }

    /**
     * 选择集合ID
     */
    public void checkAll() {
        if (cctList != null) {
            for (int i = 0; i < cctList.size(); i++) {
                FavoriteFragment.CHECK_ID_ARRAY.put(cctList.get(i).getId(), true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 非选择集合ID
     */
    public void uncheckAll() {
        if (cctList != null) {
            for (int i = 0; i < cctList.size(); i++) {
                FavoriteFragment.CHECK_ID_ARRAY.put(cctList.get(i).getId(), false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 选择 List-> id 集合
     */
    public List<Integer> getSelectionIdList() {
        if (cctList == null) {
            return new ArrayList<>();
        }

        List<Integer> selectionList = new ArrayList<>();
        for (int i = 0; i < cctList.size(); i++) {
            if (FavoriteFragment.CHECK_ID_ARRAY.get(cctList.get(i).getId())) {
                selectionList.add(cctList.get(i).getId());
            }
        }

        return selectionList;
    }

    /**
     * 刷新多选Tab业务UI展示 (全选,已选择的数量等状态)
     */
    public void refreshChoiceUI() {
        if (cctList == null) {
            return;
        }

        int total = cctList.size();
        int selectionCount = 0;
        for (int i = 0; i < total; i++) {
            if (FavoriteFragment.CHECK_ID_ARRAY.get(cctList.get(i).getId())) {
                selectionCount++;
            }
        }

        boolean isSelectionAll = selectionCount == total;
        RxBus.getDefault().post(new FavoritesCheckStatusEvent(isSelectionAll, selectionCount));
    }

    /**
     * Only stores the id. Rows change highlight at the next rebind, such as after
     * notifyDataSetChanged.
     */
    public void setClickedId(int id) {
        clickedId = id;
    }

}
