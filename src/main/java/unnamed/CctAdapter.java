/*
 * Shows a list of saved light effects in a RecyclerView, each row a rounded swatch coloured from
 * the effect's colour temperature, with its name, a menu icon and a rename icon. Rows are created
 * in onCreateViewHolder and filled in onBindViewHolder. Taps go to the CctActionListener set
 * through setOnItemClickListener, except in multi-select mode, where any tap flips the row's
 * checkbox instead. Tick state lives in the static FavoriteFragment.CHECK_ID_ARRAY, keyed by
 * effect id, so it survives row recycling and is shared with that fragment. checkAll, uncheckAll,
 * getSelectionIdList and refreshChoiceUI all read or write that map for the ids in the current
 * list.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.event.FavoritesCheckStatusEvent;
import soldafen.nginx.annularlight.fragment.FavoriteFragment;

public class CctAdapter extends RecyclerView.Adapter<CctAdapter.CctViewHolder> {

    private Context context; //传递过来的上下文
    private List<UserLightEffect> cctList; //传递过来的数据集合

    private int selectPosition = -1;
    /**
     * Id of the effect whose row gets the highlighted background. Starting at -1 means no row is
     * highlighted until setClickedId is called, unless an effect has id -1.
     */
    private int clickedId = -1;

    /**
     * Each onCreateViewHolder call overwrites this, so it only holds the most recently inflated
     * row.
     */
    private View inflatedView; //加载布局的View
    /**
     * Stays null until setOnItemClickListener is called. The tap handlers check for null, so taps
     * outside multi-select mode are dropped until then.
     */
    private CctActionListener itemListener;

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
     * Keeps the caller's list by reference rather than copying it. The log call needs the list to
     * be non-null.
     */
    @SuppressLint("LogNotTimber")
    public CctAdapter(Context context, List<UserLightEffect> cctList) {
        this.context = context;
        this.cctList = cctList;
        Log.e("TAG-white", "mCct----->" + cctList.toString());
        notifyDataSetChanged();
    }

    /**
     * Turns the effect's JSON colour data into a colour temperature by multiplying CCT_NUM by 100,
     * so 56 gives 5600. Null data gives 0, and data that JsonUtils cannot turn into a bean falls
     * back to 5600.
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
     * Expects three comma-separated integers, hue, saturation and value, such as "200,50,1", and
     * passes them to getColorhsi to build an ARGB colour.
     */
    private int getHsiColorNum(String datahsi) {

        String[] hsi = new String[3];
        if (datahsi != null) {
            hsi = datahsi.split(",");
        }
        return getColorhsi(Integer.parseInt(hsi[0]), Integer.parseInt(hsi[1]), Integer.parseInt(hsi[2]));
    }


    @NonNull
    @Override
    public CctViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent for layout parameters but not attached (false),
        // because the RecyclerView adds and recycles rows itself.
        inflatedView = LayoutInflater.from(context).inflate(2131493435, parent, false);
        return new CctViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(@NonNull CctViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Log.e("TAG-white", "mCctdata----->" + cctList.get(position).toString());
        // The item is read at getBindingAdapterPosition. The tap handlers below capture the
        // position argument instead, so they report the index the row had when it was bound.
        UserLightEffect userLightEffect = cctList.get(holder.getBindingAdapterPosition());
        // A null entry returns before anything is set, so the row keeps whatever its previous
        // binding left.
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
        // Restores the tick from the shared map, so a recycled row shows its new item's state
        // rather than the old one's.
        if (this.choiceMode) {
            // 赋值给checkBox
            holder.checkBox.setChecked(FavoriteFragment.CHECK_ID_ARRAY.get(cctList.get(holder.getBindingAdapterPosition()).getId()));
        }

        // Every tick change, including those made by the tap handlers below, is stored under the
        // item's id and then recounted by refreshChoiceUI.
        holder.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            FavoriteFragment.CHECK_ID_ARRAY.put(cctList.get(holder.getBindingAdapterPosition()).getId(), isChecked);
            refreshChoiceUI();
        });

        // A fresh drawable is made for each bind, so rows never share one colour. The 8 dp corner
        // radius is converted to pixels for the current screen.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtils.dp2px(8.0F));

        String name = userLightEffect.getCollectName();
        holder.nameText.setText(name);
        int bgColor;
        bgColor = ColorUtils.CCTToColor(getCctNum(userLightEffect.getColorCct()));
        gradientDrawable.setColor(bgColor); // 设置背景颜色
        holder.contentView.setBackground(gradientDrawable); // 设置圆角背景

        // 菜单icon被点击
        holder.menuIcon.setOnClickListener(v -> {
            // In multi-select mode all three tap targets only flip the checkbox, which fires the
            // checked-change listener above. Otherwise the tap is forwarded with the bound
            // position.
            if (CctAdapter.this.choiceMode) { //多选模式下只切换勾选状态
                holder.checkBox.setChecked(!holder.checkBox.isChecked()); // 反选
            } else {
                if (CctAdapter.this.itemListener != null) {
                    CctAdapter.this.itemListener.onMenuClick(holder.menuIcon, position);
                }
            }
        });

        // 普通item被点击
        holder.itemLayout.setOnClickListener(v -> {
            if (CctAdapter.this.choiceMode) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked()); // 反选
            } else {
                if (CctAdapter.this.itemListener != null) {
                    CctAdapter.this.itemListener.onOnItemClick(holder.itemLayout, position);
                }
            }
        });

        //修改名称icon点击事件
        holder.renameIcon.setOnClickListener(v -> {
            if (CctAdapter.this.choiceMode) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked()); // 反选
            } else {
                if (CctAdapter.this.itemListener != null) {
                    CctAdapter.this.itemListener.onRenameClick(position);
                }
            }
        });

    }

    /**
     * Stores the position and rebinds every row.
     */
    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    /**
     * A null list and an empty list both report 0 rows.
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
     * Finds the row's child views once, when the holder is created, so binding does not search the
     * view tree again.
     */
    class CctViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox; //多选框
        RelativeLayout itemLayout; //内容部分
        View contentView; //内容部分
        ImageView menuIcon; //菜单图标
        AppCompatImageView renameIcon;
        TextView nameText; //名称


        public CctViewHolder(View itemView) {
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
     * Callbacks for taps outside multi-select mode. Each position is the row's index at bind time.
     */
    public interface CctActionListener {
        void onMenuClick(ImageView v, int position); // 菜单item被点击

        void onOnItemClick(RelativeLayout v, int position); // item被点击

        void onRenameClick(int position); //更改名字Icon被点击
    }

    /**
     * Builds an HSV triple for Color.HSVToColor. Hue passes through unchanged, saturation is
     * divided by 100 (50 becomes 0.5), and the third value passes through unscaled.
     */
    private int getColorhsi(int hue, int saturation, int lightness) {
        float[] hsv = new float[3];
        hsv[0] = hue;
        hsv[1] = (float) (saturation / 100.0);
        hsv[2] = lightness;
        return Color.HSVToColor(hsv);
    }

    public void setOnItemClickListener(CctActionListener listener) {
        this.itemListener = listener;
    }

    /**
     * Replaces the list and rebinds all rows. Ticks in the shared map are kept per id, so an id
     * present in both lists keeps its tick.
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
     * Rebinds every row, so checkboxes appear or disappear and taps switch between toggling and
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
     * Only stores the id. The highlight moves on the next rebind, such as after a
     * notifyDataSetChanged call.
     */
    public void setClickedId(int id) {
        clickedId = id;
    }

}
