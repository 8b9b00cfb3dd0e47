/*
 * RecyclerView adapter listing saved light effects, with an optional multi-select mode. Check
 * state is kept in the static FavoriteFragment.CHECK_ID_ARRAY keyed by effect id, not in the
 * adapter. checkAll, uncheckAll, the row check boxes and getSelectionIdList all read or write that
 * shared store. refreshChoiceUI posts a FavoritesCheckStatusEvent on RxBus with the all-checked
 * flag and the count. Each bound row picks its icon by parsing the effect's colorEffect JSON into
 * a SceneDataBean and highlights the row whose id equals clickedId. Clicks go to an
 * OnItemActionListener, except in choice mode, where every click toggles the check box instead.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.event.FavoritesCheckStatusEvent;
import soldafen.nginx.annularlight.fragment.FavoriteFragment;

public class SceneListAdapter2 extends RecyclerView.Adapter<SceneListAdapter2.SceneViewHolder> {
    private final Context context;
    private List<UserLightEffect> dataList;
    /**
     * Holds the most recently inflated item view; onCreateViewHolder overwrites it on every call.
     */
    private View inflate;
    /**
     * Id of the highlighted row; -1 highlights none unless an effect has that id. setClickedId
     * changes it without notifying, so the caller must refresh the list to see the change.
     */
    private int clickedId = -1;
    private OnItemActionListener itemClickListener;
    /**
     * Icons indexed by effectType - 1, so the 18 entries cover types 1 to 18, reached from
     * EFFECT_TYPE 1 to 18 or 10000 to 10017.
     */
    private final int[] effectIconIds = new int[]{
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
            2131231289,
    };
    /**
     * Icons for older effects, indexed directly by OLD_EFFECT_TYPE, which must be 0, 1 or 2.
     */
    private final int[] oldEffectIconIds = new int[]{
            2131231294,
            2131231291,
            2131231271,
    };

    private boolean choiceMode = false;

    @SuppressLint("LogNotTimber")
    public SceneListAdapter2(Context context, List<UserLightEffect> dataList) {
        this.context = context;
        this.dataList = dataList;
        Log.e("TAG-white", "mCct----->" + dataList.toString());
        notifyDataSetChanged();
    }

    /**
     * Marks every listed id as checked in the shared store and rebinds so visible check boxes
     * update; unlike a check box change, it posts no status event.
     */
    public void checkAll() {
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(i).getId(), true);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both count as 0 rows.
        return dataList != null && dataList.size() > 0 ? dataList.size() : 0;
    }

    /**
     * Collects, in list order, the ids whose entry in the shared store is true.
     */
    public List<Integer> getSelectionIdList() {
        if (this.dataList == null) return new ArrayList<>();

        List<Integer> idList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(i).getId()))
                idList.add(dataList.get(i).getId());
        }
        return idList;
    }

    /**
     * Counts the checked ids in the current list and posts whether all of them are checked; with 5
     * rows and 5 checked it posts true and 5, and an empty list also posts true with 0.
     */
    public void refreshChoiceUI() {
        if (dataList == null) return;
        int totalSize = dataList.size();
        int checkedSize = 0;
        for (int i = 0; i < totalSize; i++) {
            if (FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(i).getId())) checkedSize += 1;
        }
        boolean isAll = checkedSize == totalSize;
        RxBus.getDefault().post(new FavoritesCheckStatusEvent(isAll, checkedSize));
    }

    /**
     * Rebinds every row so check box visibility follows the mode.
     */
    public void setChoiceMode(boolean on) {
        choiceMode = on;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference and rebinds; it does not clear check states in the shared store.
     */
    public void setDataList(List<UserLightEffect> mData) {
        this.dataList = mData;
        notifyDataSetChanged();
    }

    public void uncheckAll() {
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(i).getId(), false);
            }
        }
        notifyDataSetChanged();
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull SceneViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        Log.e("TAG-Scene", "mCctdata----->" + dataList.get(position).toString());
        UserLightEffect userLightEffect = dataList.get(position);
        // The row whose id equals clickedId gets the highlighted background and every other row
        // the normal one, which also resets recycled holders.
        if (userLightEffect.getId() == clickedId) {
            //点击了父布局
            holder.rootLayout.setBackgroundResource(2131231541);
        } else {
            //没有点击父布局
            holder.rootLayout.setBackgroundResource(2131231540);
        }
        //多选模式
        holder.checkBox.setVisibility(choiceMode ? View.VISIBLE : View.GONE);
        if (choiceMode) {
            // Outside choice mode the box is hidden and its state is not restored.
            holder.checkBox.setChecked(FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(holder.getBindingAdapterPosition()).getId()));
        }
        // Attached after the checked state is restored. It finds the row by the holder's bound
        // position at change time, not by the captured position, then updates the store and posts
        // the status event.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(holder.getBindingAdapterPosition()).getId(), isChecked);
            refreshChoiceUI();
        });

        int effectType = 0;

        //解析收藏灯效数据
        SceneDataBean sceneDataBean = JsonUtils.getSceneDataJsonToBean(userLightEffect.getColorEffect());

        //如果sceneDataBean不为空，并且灯效EFFECT_TYPE不等于-1
        if (sceneDataBean != null && sceneDataBean.getEFFECT_TYPE() != -1) {
            //10000及以上的类型从1开始编号
            if (sceneDataBean.getEFFECT_TYPE() >= 10000) {
                // Types from 10000 restart at 1: EFFECT_TYPE 10003 gives effectType 4 and icon
                // index 3, while EFFECT_TYPE 5 stays 5 and uses index 4.
                effectType = sceneDataBean.getEFFECT_TYPE() - 9999;
            } else {
                effectType = sceneDataBean.getEFFECT_TYPE();
            }
            // effectType must land between 1 and 18 to stay inside effectIconIds. When parsing
            // yields null or both type fields are -1, neither branch runs and this bind sets no
            // icon or name.
            holder.selectedOverlay.setBackground(context.getDrawable(effectIconIds[effectType - 1]));
            holder.nameText.setText(userLightEffect.getCollectName());
        } else if (sceneDataBean != null && sceneDataBean.getEFFECT_TYPE() == -1 && sceneDataBean.getOLD_EFFECT_TYPE() != -1) {
            //旧版灯效
            holder.selectedOverlay.setBackground(context.getDrawable(oldEffectIconIds[sceneDataBean.getOLD_EFFECT_TYPE()]));
            holder.nameText.setText(userLightEffect.getCollectName());
        }

        // 隐藏原本的背景色
        holder.iconView.setBackgroundColor(Color.TRANSPARENT);

        //设置窗口弹起菜单
        holder.menuButton.setOnClickListener(view -> {
            // In choice mode every click target only flips the check box, which then goes through
            // the listener above; otherwise the action listener gets the position captured at bind
            // time.
            if (choiceMode) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                return;
            }
            if (itemClickListener != null) {
                itemClickListener.onMenuClick(holder.menuButton, position);
            }
        });
        //点击父布局
        holder.rootLayout.setOnClickListener(view -> {
                    if (choiceMode) {
                        holder.checkBox.setChecked(!holder.checkBox.isChecked());
                        return;
                    }
                    if (itemClickListener != null) {
                        itemClickListener.onOnItemClick(holder.rootLayout, position);
                    }
                }
        );
        holder.renameButton.setOnClickListener(view -> {
            if (choiceMode) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                return;
            }
            if (itemClickListener != null) {
                itemClickListener.onRenameClick(position);
            }
        });
    }

    @NonNull
    @Override
    public SceneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, since RecyclerView adds the item view itself.
        inflate = LayoutInflater.from(context).inflate(2131493435, parent, false);
        return new SceneViewHolder(inflate);
    }

    public void setClickedId(int clickedId) {
        this.clickedId = clickedId;
    }

    public void setOnItemClickListener(OnItemActionListener listener) {
        this.itemClickListener = listener;
    }

    class SceneViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView renameButton;
        CheckBox checkBox;
        RelativeLayout rootLayout;
        View selectedOverlay;
        ImageView iconView;
        TextView nameText;
        ImageView menuButton;


        public SceneViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.cb_item);
            rootLayout = view.findViewById(R.id.layout_item);
            selectedOverlay = view.findViewById(R.id.view_item);
            iconView = view.findViewById(R.id.preview_background);
            nameText = view.findViewById(R.id.tv_name_item);
            menuButton = view.findViewById(R.id.icon_item_menu); // 菜单按钮
            renameButton = view.findViewById(R.id.img_item); // 重命名按钮
            // The overlay is marked selected once when the holder is created, and this adapter
            // never clears it.
            selectedOverlay.setSelected(true);
        }

    }

    //暴露接口
    public interface OnItemActionListener {

        void onMenuClick(ImageView menuButton, int position);

        void onOnItemClick(RelativeLayout relativeLayout, int position);

        void onRenameClick(int position);
    }
}
