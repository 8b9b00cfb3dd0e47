/*
 * Shows a list of saved light effects in a RecyclerView, each row tinted with the colour of its
 * stored colour temperature and labelled with its name. Check state for choice mode lives in the
 * static FavoriteFragment.CHECK_ID_ARRAY keyed by item id, so it outlasts row recycling; checkAll,
 * uncheckAll, the row checkboxes and getSelectionIdList all read or write that shared map, and
 * refreshChoiceUI posts the resulting counts on RxBus. Row taps either toggle the checkbox in
 * choice mode or go to the OnItemActionListener.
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

public class CctListAdapter extends RecyclerView.Adapter<CctListAdapter.ViewHolder> {
    private Context context;
    private OnItemActionListener itemListener;
    private View view;
    private List<UserLightEffect> dataList;
    /**
     * Stored by setSelectPosition; the bind code highlights by clickedId instead.
     */
    private int selectedPosition = -1;
    /**
     * Id of the highlighted row; -1 matches no item unless an item's id is -1.
     */
    private int clickedId = -1;
    private final int[] colorResIds = {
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
    private boolean choiceMode = false;

    @SuppressLint("LogNotTimber")
    @RequiresApi(api = Build.VERSION_CODES.N)
    public CctListAdapter(Context context, List<UserLightEffect> dataList) {
        this.context = context;
        // Sorts the passed list in place, newest first, before the adapter keeps it.
        this.dataList = setDateList(dataList);
        Log.e("TAG-white", "mCct----->" + dataList.toString());
        notifyDataSetChanged();
    }

    /**
     * Converts a JSON colour-temperature string to kelvin: null gives 0, a string JsonUtils cannot
     * turn into a bean gives 5600, otherwise CCT_NUM is scaled by 100, so 56 becomes 5600.
     */
    private int getCctNum(String dataCct) {
        int CCTNum = 0;
        if (null != dataCct) {
            CctDataBean cctDataBean = JsonUtils.getCctDataJsonToBean(dataCct);
            if (null != cctDataBean) {
                CCTNum = cctDataBean.getCCT_NUM() * 100;
            } else {
                CCTNum = 5600;
            }
        }
        return CCTNum;
    }

    /**
     * Splits an "H,S,V" string such as "120,50,1" into three ints and hands them to getColorhsi.
     */
    private int getHsiColorNum(String dataColor) {
        String[] i = new String[3];
        int colorReturn;
        if (dataColor != null) {
            i = dataColor.split(",");
        }
        colorReturn = getColorhsi(Integer.parseInt(i[0]), Integer.parseInt(i[1]), Integer.parseInt(i[2]));
        return colorReturn;
    }

    // Sorts by data time, newest first
    @RequiresApi(api = Build.VERSION_CODES.N)
    private List<UserLightEffect> setDateList(List<UserLightEffect> list) {
        // The comparator reverses compareTo on getDataTime so later times come first; the sort
        // mutates the caller's list, and setDataList does not sort again.
        Collections.sort(list, Comparator.comparing(UserLightEffect::getDataTime, (o1, o2) ->
                o2.compareTo(o1)
        ));

        return list;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report zero rows.
        if (dataList != null && dataList.size() > 0) {
            return dataList.size();
        }
        return 0;
    }

    public void checkAll() {
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                // Marks every current id as checked in the shared map; notifyDataSetChanged then
                // rebinds rows so their checkboxes reflect it.
                FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(i).getId(), true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns, in list order, the ids whose entry in the shared map is true; a null list yields an
     * empty list.
     */
    public List<Integer> getSelectionIdList() {
        if (dataList == null) {
            return new ArrayList<>();
        }

        List<Integer> items = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(i).getId())) {
                items.add(dataList.get(i).getId());
            }
        }

        return items;
    }

    public void refreshChoiceUI() {
        List<UserLightEffect> list = dataList;
        if (list == null) {
            return;
        }
        int itemCount = list.size();
        int checkCount = 0;
        for (int i = 0; i < itemCount; i++) {
            if (FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(i).getId())) {
                checkCount++;
            }
        }

        // An empty list gives 0 == 0, so it reports all checked with a count of 0; with 5 items
        // and 3 checked it posts false and 3.
        boolean allCheck = checkCount == itemCount;

        RxBus.getDefault().post(new FavoritesCheckStatusEvent(allCheck, checkCount));
    }

    /**
     * Rebinding every row is needed because onBindViewHolder decides checkbox visibility from this
     * flag.
     */
    public void setChoiceMode(boolean mode) {
        choiceMode = mode;
        notifyDataSetChanged();
    }

    /**
     * Replaces the backing list without sorting it.
     */
    public void setDataList(List<UserLightEffect> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setSelectPosition(int pos) {
        selectedPosition = pos;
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

    /**
     * Callbacks for row actions in normal mode; in choice mode the same taps toggle the row's
     * checkbox instead.
     */
    public interface OnItemActionListener {
        void onOnItemClick(RelativeLayout view, int pos);

        void onMenuClick(ImageView view, int pos);

        void onRenameClick(int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public RelativeLayout itemContainer;
        public View itemView;
        public TextView nameText;
        public ImageView moreButton;
        public AppCompatImageView arrowIcon;

        public ViewHolder(View viewObj) {
            super(viewObj);
            checkBox = (CheckBox) viewObj.findViewById(R.id.cb_item);
            itemContainer = (RelativeLayout) viewObj.findViewById(R.id.layout_item);
            itemView = viewObj.findViewById(R.id.view_item);
            nameText = (TextView) viewObj.findViewById(R.id.tv_name_item);
            moreButton = (ImageView) viewObj.findViewById(R.id.icon_item_menu);
            arrowIcon = (AppCompatImageView) viewObj.findViewById(R.id.img_item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Log.e("TAG-white", "mCctdata----->" + dataList.get(position).toString());
        // The item is looked up by the holder's current adapter position.
        UserLightEffect data = dataList.get(holder.getBindingAdapterPosition());
        if (data == null) return;
        // The row whose id equals clickedId gets the alternate background; every other row gets
        // the default one.
        if (clickedId == data.getId()) {
            holder.itemContainer.setBackgroundResource(2131231541);
        } else {
            holder.itemContainer.setBackgroundResource(2131231540);
        }
        holder.checkBox.setVisibility(choiceMode ? View.VISIBLE : View.GONE);
        if (choiceMode) {
            // The box is set from the shared map only in choice mode; while hidden its state is
            // left as it was.
            holder.checkBox.setChecked(FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(holder.getBindingAdapterPosition()).getId()));
        }
        // Each check change writes the new state into the shared map under the row's item id and
        // recounts through refreshChoiceUI.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(holder.getBindingAdapterPosition()).getId(), isChecked);
            refreshChoiceUI();
        });
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtils.dp2px(8.0f));

        holder.nameText.setText(data.getCollectName());
        // The swatch colour comes from the stored colour temperature, drawn as a rounded rectangle
        // with an 8 dp radius.
        gradientDrawable.setColor(ColorUtils.CCTToColor(getCctNum(data.getColorCct())));
        holder.itemView.setBackground(gradientDrawable);

        holder.moreButton.setOnClickListener(v -> {
            if (choiceMode) {
                // Toggling the checkbox fires its change listener, which updates the shared map
                // and posts new counts.
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
            } else {
                if (itemListener != null) {
                    itemListener.onMenuClick(holder.moreButton, position);
                }
            }

        });
        holder.itemContainer.setOnClickListener(v -> {
            if (choiceMode) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
            } else {
                if (itemListener != null) {
                    itemListener.onOnItemClick(holder.itemContainer, position);
                }
            }
        });
        holder.arrowIcon.setOnClickListener(v -> {
            if (choiceMode) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
            } else {
                if (itemListener != null) {
                    itemListener.onRenameClick(position);
                }
            }

        });

    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself.
        view = LayoutInflater.from(context).inflate(2131493435, parent, false);
        return new ViewHolder(view);
    }

    private int getColorhsi(int H, int S, int V) {
        float ChangeH = H;//色相 0-360
        // Saturation arrives as a percentage and is divided by 100, so 50 becomes 0.5; hue and
        // value pass through unchanged.
        float ChangeS = (float) (S / 100.0);//饱和度 0-1f
        int ChangeV = V;
        return Color.HSVToColor(new float[]{ChangeH, ChangeS, ChangeV});
    }

    /**
     * Only stores the id; a later notify call is needed before the highlight shows.
     */
    public void setClickedId(int id) {
        this.clickedId = id;
    }

    public void setOnItemClickListener(OnItemActionListener itemListener) {
        this.itemListener = itemListener;
    }
}
