/*
 * Lists saved light effects in a RecyclerView, each row tinted with the colour from its HSV JSON,
 * with an optional multi-select mode. Check state lives in FavoriteFragment.CHECK_ID_ARRAY, keyed
 * by effect id. checkAll, uncheckAll, getSelectionIdList, refreshChoiceUI and the row checkboxes
 * all read or write that shared table. Each checkbox change posts a FavoritesCheckStatusEvent
 * through RxBus with the new totals. Outside choice mode, taps go to ItemActionListener; inside
 * it, a tap on the row, menu or rename view toggles the row's checkbox.
 */
package unnamed;

import soldafen.nginx.annularlight.R;
import android.annotation.SuppressLint;
import android.content.Context;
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

import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.event.FavoritesCheckStatusEvent;
import soldafen.nginx.annularlight.fragment.FavoriteFragment;

public class FavoriteCollectAdapter extends RecyclerView.Adapter<FavoriteCollectAdapter.FavoriteCollectViewHolder> {
    private Context context;
    private View currentView;
    private ItemActionListener listener;
    private List<UserLightEffect> dataList;
    /**
     * Starts at -1; when a row's id equals it, that row gets the highlighted background in
     * onBindViewHolder.
     */
    private int selectedIndex = -1;
    private int clickedId = -1;
    /**
     * When true, rows show their checkbox and every tap toggles selection instead of reaching the
     * listener.
     */
    private boolean choiceMode = false;

    @SuppressLint("LogNotTimber")
    public FavoriteCollectAdapter(Context context, List<UserLightEffect> list) {
        this.context = context;
        this.dataList = list;
        Log.e("TAG-white", "mCct----->" + list.toString());
        notifyDataSetChanged();
    }

    /**
     * Parses the stored JSON into an HsvDataBean and converts only its hue and saturation to a
     * colour int for the row background.
     */
    private int getHSIColor(String colorHsv) {
        HsvDataBean hsvDataBean = JsonUtils.getHsvDataJsonToBean(colorHsv);
        return ColorUtils.HSVToColor(hsvDataBean.getHUE_NUM(), hsvDataBean.getSAT_NUM());
    }

    /**
     * Marks every listed id as checked in the shared table and redraws. It posts no status event,
     * so callers that show counts must also call refreshChoiceUI.
     */
    public void checkAll() {
        List<UserLightEffect> list = this.dataList;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                FavoriteFragment.CHECK_ID_ARRAY.put(this.dataList.get(i).getId(), true);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List<UserLightEffect> list = this.dataList;
        // A null or empty list both report zero rows.
        if (list != null && list.size() > 0) {
            return this.dataList.size();
        }
        return 0;
    }

    /**
     * Keeps list order, so with ids [4, 7, 9] and 7 and 9 checked the result is [7, 9]; a null
     * list gives an empty list.
     */
    public List<Integer> getSelectionIdList() {
        if (this.dataList == null) {
            return new ArrayList<>();
        }
        ArrayList<Integer> selectedIds = new ArrayList<>();
        for (int i = 0; i < this.dataList.size(); i++) {
            if (FavoriteFragment.CHECK_ID_ARRAY.get(this.dataList.get(i).getId())) {
                selectedIds.add(this.dataList.get(i).getId());
            }
        }
        return selectedIds;
    }

    /**
     * Counts checked ids among the listed items and posts whether all are checked plus the count.
     * With 3 items and 2 checked it posts (false, 2); an empty list posts (true, 0) because 0
     * equals the size.
     */
    public void refreshChoiceUI() {
        List<UserLightEffect> list = this.dataList;
        if (list == null) {
            return;
        }
        int size = list.size();
        int checkedCount = 0;
        for (int i = 0; i < size; i++) {
            if (FavoriteFragment.CHECK_ID_ARRAY.get(this.dataList.get(i).getId())) {
                checkedCount++;
            }
        }
        RxBus.getDefault().post(new FavoritesCheckStatusEvent(checkedCount == size, checkedCount));
    }

    /**
     * Redraws every row so checkbox visibility and tap behaviour follow the new mode.
     */
    public void setChoiceMode(boolean choiceMode) {
        this.choiceMode = choiceMode;
        notifyDataSetChanged();
    }

    public void setDataList(List<UserLightEffect> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

    /**
     * Sets each listed id to unchecked, leaving ids of items outside the list untouched in the
     * shared table.
     */
    public void uncheckAll() {
        List<UserLightEffect> list = this.dataList;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                FavoriteFragment.CHECK_ID_ARRAY.put(this.dataList.get(i).getId(), false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull FavoriteCollectViewHolder favoriteCollectViewHolder, @SuppressLint("RecyclerView") int position) {
        Log.e("TAG-Scene", "mCctdata----->" + this.dataList.get(position).toString());
        UserLightEffect userLightEffect = this.dataList.get(favoriteCollectViewHolder.getBindingAdapterPosition());
        // The highlight is chosen by id rather than position, so it follows the item when the list
        // is replaced.
        if (userLightEffect.getId() == this.clickedId) {
            favoriteCollectViewHolder.rowLayout.setBackgroundResource(2131231541);
        } else {
            favoriteCollectViewHolder.rowLayout.setBackgroundResource(2131231540);
        }
        favoriteCollectViewHolder.checkBox.setVisibility(this.choiceMode ? View.VISIBLE : View.GONE);
        if (this.choiceMode) {
            // The checkbox is set from the shared table before the new listener is attached below.
            favoriteCollectViewHolder.checkBox.setChecked(FavoriteFragment.CHECK_ID_ARRAY.get(this.dataList.get(favoriteCollectViewHolder.getBindingAdapterPosition()).getId()));
        }
        favoriteCollectViewHolder.checkBox.setOnCheckedChangeListener((compoundButton, z) -> {
            // Each change writes the new state under the row's current id and reposts the totals,
            // so taps that toggle the checkbox also update the selection count.
            FavoriteFragment.CHECK_ID_ARRAY.put(this.dataList.get(favoriteCollectViewHolder.getBindingAdapterPosition()).getId(), z);
            refreshChoiceUI();
        });
        GradientDrawable gradientDrawable = new GradientDrawable();
        // A new rounded drawable is built per bind so each row can carry its own colour with 8 dp
        // corners.
        gradientDrawable.setCornerRadius(DensityUtils.dp2px(8.0f));
        favoriteCollectViewHolder.nameText.setText(userLightEffect.getCollectName());
        gradientDrawable.setColor(getHSIColor(userLightEffect.getColorHsv()));
        favoriteCollectViewHolder.rootView.setBackground(gradientDrawable);
        // The listener callbacks receive the position captured when the row was bound, while
        // checkbox handling looks up the holder's current binding position.
        favoriteCollectViewHolder.moreButton.setOnClickListener(view -> {
            if (this.choiceMode) {
                favoriteCollectViewHolder.checkBox.setChecked(!favoriteCollectViewHolder.checkBox.isChecked());
            } else if (this.listener != null) {
                this.listener.onMenuClick(favoriteCollectViewHolder.moreButton, position);
            }
        });
        favoriteCollectViewHolder.rowLayout.setOnClickListener(view -> {
            if (this.choiceMode) {
                favoriteCollectViewHolder.checkBox.setChecked(!favoriteCollectViewHolder.checkBox.isChecked());
            } else if (this.listener != null) {
                this.listener.onOnItemClick(favoriteCollectViewHolder.rowLayout, position);
            }
        });
        favoriteCollectViewHolder.renameButton.setOnClickListener(view -> {
            if (this.choiceMode) {
                favoriteCollectViewHolder.checkBox.setChecked(!favoriteCollectViewHolder.checkBox.isChecked());
            } else if (this.listener != null) {
                this.listener.onRenameClick(position);
            }
        });
    }

    @Override
    @NonNull
    public FavoriteCollectViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The inflated row is kept in currentView, which is overwritten by each new holder.
        this.currentView = LayoutInflater.from(this.context).inflate(2131493435, viewGroup, false);
        return new FavoriteCollectViewHolder(this.currentView);
    }

    /**
     * Only stores the id; rows change background when they are next bound, so the caller has to
     * trigger a refresh.
     */
    public void setClickedId(int clickedId) {
        this.clickedId = clickedId;
    }

    public void setOnItemClickListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the row's views, looked up once per inflated row and reused across binds.
     */
    class FavoriteCollectViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        RelativeLayout rowLayout;
        View rootView;
        TextView nameText;
        ImageView moreButton;
        AppCompatImageView renameButton;

        public FavoriteCollectViewHolder(View view) {
            super(view);
            this.checkBox = (CheckBox) view.findViewById(R.id.cb_item);
            this.rowLayout = (RelativeLayout) view.findViewById(R.id.layout_item);
            this.rootView = view.findViewById(R.id.view_item);
            this.nameText = (TextView) view.findViewById(R.id.tv_name_item);
            this.moreButton = (ImageView) view.findViewById(R.id.icon_item_menu);
            this.renameButton = (AppCompatImageView) view.findViewById(R.id.img_item);
        }
    }

    public interface ItemActionListener {
        void onMenuClick(ImageView imageView, int position);

        void onOnItemClick(RelativeLayout relativeLayout, int position);

        void onRenameClick(int position);
    }
}
