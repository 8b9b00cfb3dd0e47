/*
 * Lists saved light effects in a RecyclerView, ordered by getDataTime with the largest first. Each
 * row shows the name cut to 20 characters and an icon looked up from a built-in light-source list,
 * matched by the libType parsed from the effect's CCT JSON. Multi-select state lives in the static
 * FavoriteFragment.CHECK_ID_ARRAY, keyed by effect id and shared with the fragment. checkAll,
 * uncheckAll and checkbox changes write to it, and refreshChoiceUI counts it and posts a
 * FavoritesCheckStatusEvent through RxBus. Outside choice mode, taps go to the ItemActionListener.
 */
package unnamed;

import soldafen.nginx.annularlight.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import soldafen.nginx.annularlight.entity.LightSourceLibBean;
import soldafen.nginx.annularlight.event.FavoritesCheckStatusEvent;
import soldafen.nginx.annularlight.fragment.FavoriteFragment;

public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.CctViewHolder>  {

    /**
     * Sorted only by the constructor; a list passed to setDataList is shown in the order it is
     * given.
     */
    private List<UserLightEffect> dataList;
    private int selectPosition = -1;
    /**
     * Starts at -1, so no row is highlighted unless an effect has id -1.
     */
    private int clickedId =-1;
    private Context context;
    private final int[] lightIcons = {2131231271, 2131231290, 2131231259,
            2131231262, 2131231269, 2131231272, 2131231273,
            2131231292, 2131231293, 2131231294, 2131231263,
            2131231285, 2131231284, 2131231283,
            2131231298, 2131231270, 2131231291,
            2131231289};

    private ItemActionListener itemListener;
    private boolean choiceMode = false;

    private List<LightSourceLibBean> lightLibList = new ArrayList<>();
    private View inflatedView;

    /**
     * Sorts the given list before showing it; Comparator.comparing needs API 24, which the
     * RequiresApi annotation reflects.
     */
    @SuppressLint("LogNotTimber")
    @RequiresApi(api = Build.VERSION_CODES.N)
    public FavoritesAdapter(Context context, List<UserLightEffect> dataList) {
        this.context = context;
        this.dataList = setDateList(dataList);
        Log.e("TAG-white","mCct----->"+dataList.toString());
        notifyDataSetChanged();
    }

    /**
     * Sorts the caller's list in place, largest getDataTime first, and returns that same list, so
     * the caller sees the new order too. Example: times 3, 9, 5 come out as 9, 5, 3.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private List<UserLightEffect> setDateList(List<UserLightEffect> dataList) {
        List<UserLightEffect> list = new ArrayList<>();
        Collections.sort(dataList, Comparator.comparing(UserLightEffect ::getDataTime, (i1,i2)-> i2.compareTo(i1)));
        return dataList;
    }

    /**
     * Marks every listed id as checked in the shared array, then redraws so visible checkboxes
     * pick up the state; with a null list, only the redraw happens.
     */
    public void checkAll() {
        if (dataList != null){

            for (int i = 0; i < dataList.size(); i++) {
                FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(i).getId(),true);
            }

        }
        notifyDataSetChanged();
    }

    public void uncheckAll(){
        if (dataList != null){
            for (int i = 0; i < dataList.size(); i++) {
                FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(i).getId(),false);
            }
        }
        notifyDataSetChanged();

    }
    @Override
    public int getItemCount() {
        if (dataList != null && dataList.size() > 0) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    /**
     * Rebuilds the whole row on each bind, including new click listeners, because a recycled
     * holder still carries the listeners set for its previous item.
     */
    @Override
    public void onBindViewHolder(@NonNull CctViewHolder holder,  @SuppressLint("RecyclerView") final int position) {
        Log.e("TAG-white", "mCctdata----->"+dataList.get(position).toString());
        UserLightEffect userCctBean = dataList.get(holder.getBindingAdapterPosition());
        if (userCctBean == null) {
            return;
        }

        // Only the row whose id equals clickedId gets the gray card; every other row is reset to
        // white, which also clears a highlight left on a recycled view.
        if(userCctBean.getId()==clickedId){
            holder.rowLayout.setBackgroundResource(R.drawable.shap_gray_3_card);
        }else{
            holder.rowLayout.setBackgroundResource(R.drawable.shap_white_3_card);
        }

        //显示多选框
        holder.checkBox.setVisibility(choiceMode?View.VISIBLE:View.GONE);

        //多选框选中情况
        if (choiceMode){
            // Checked state is read only in choice mode; otherwise the box is hidden and keeps its
            // old state.
            holder.checkBox.setChecked(FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(holder.getBindingAdapterPosition()).getId()));
        }

        //多选框监听
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Each change writes this row's id into the shared array and recounts, so the
            // fragment's select-all state follows every tap.
            FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(holder.getBindingAdapterPosition()).getId(),isChecked);
            refreshChoiceUI();
        });

        // Fills the light-source list on the first bind; later binds find it filled and skip this,
        // so the entries are added once.
        if (lightLibList == null || lightLibList.size() <= 0) {
            isHaveLib();
        }

        CctDataBean cctDataBean = JsonUtils.getCctDataJsonToBean(userCctBean.getColorCct());

        Drawable lightIcon = cctDataBean != null ? getLibIndex(cctDataBean.getLibType()) : null;

        if (lightIcon != null) {

            holder.iconView.setSelected(true);
            holder.iconView.setBackground(lightIcon);
            holder.nameText.setText(dealWithNameExtraLength(userCctBean.getCollectName()));
        }
        holder.nameText.setText(dealWithNameExtraLength(userCctBean.getCollectName()));
        // The name and icon are set whether or not a match was found; when no library entry
        // matched, lightIcon is null and any background left from a recycled row is cleared.
        holder.iconView.setBackground(lightIcon);

        // In choice mode, taps on the menu, the row or the rename button all toggle the checkbox,
        // which fires its change listener; outside choice mode they go to itemListener, if one is
        // set, with the position captured at bind time.
        holder.menuButton.setOnClickListener(view -> {
            if (choiceMode){
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
            }else {
                if (itemListener != null)
                    itemListener.onMenuClick(holder.menuButton, position);
            }
        });

        holder.rowLayout.setOnClickListener(view -> {
            if (choiceMode){
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
            }else {
                if (itemListener != null)
                    itemListener.onOnItemClick(holder.rowLayout, position);
            }
        });

        holder.renameButton.setOnClickListener(view -> {
            if (choiceMode){
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
            }else {
                if (itemListener != null)
                    itemListener.onRenameClick(position);
            }
        });
    }

    @Override
    public @NonNull
    CctViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // still passed so the layout params from the XML apply.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.item_cct_col, viewGroup, false);

        return new CctViewHolder(inflatedView);
    }

    /**
     * Returns the drawable of the first entry whose type equals libId ignoring case, e.g.
     * "tungsten_lamp" matches TUNGSTEN_LAMP; returns null when the list is empty or nothing
     * matches.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private Drawable getLibIndex(String libId) {
        if (lightLibList != null && lightLibList.size() > 0) {
            for (int i = 0; i < lightLibList.size(); i++) {
                if (libId.equalsIgnoreCase(lightLibList.get(i).getType())) {

                    return context.getDrawable(lightLibList.get(i).getRes());
                }
            }
        }
        return null;
    }

    /**
     * Appends the 17 built-in light sources, each with a type key, a display name from string
     * resources and two resource ids; a second call would add duplicates, which the empty check in
     * onBindViewHolder prevents.
     */
    private void isHaveLib() {
        lightLibList.add(new LightSourceLibBean("WARM_WHITE_HALOGEN_LAMP", context.getString(R.string.light_warm_white_halogen_lam), 2131231279, 2131625091));
        lightLibList.add(new LightSourceLibBean("TUNGSTEN_LAMP", context.getString(R.string.light_tungsten_lamp), 2131231299, 2131625162));
        lightLibList.add(new LightSourceLibBean("STUDIO_LIGHT_LAMP", context.getString(R.string.light_studio_light_lamp), 2131231300, 2131625168));
        lightLibList.add(new LightSourceLibBean("MODELLING_LAMP", context.getString(R.string.light_modelling_lamp), 2131231301, 2131625174));
        lightLibList.add(new LightSourceLibBean("WHITE_HALOGEN_LAMP", context.getString(R.string.light_white_halogen_lamp), 2131231260, 2131623985));
        lightLibList.add(new LightSourceLibBean("HORIZON_LAMP", context.getString(R.string.light_horizon_lamp), 2131231266, 2131624111));
        lightLibList.add(new LightSourceLibBean("WRITE_DAY", context.getString(R.string.light_write_day), 2131231261, 2131623987));
        lightLibList.add(new LightSourceLibBean("5600_DYSPROSIUM_LAMP", context.getString(R.string.light_5600_dysprosium_lamp), 2131231265, 2131624066));
        lightLibList.add(new LightSourceLibBean("DYSPROSIUM_DAYLIGHT_LAMP", context.getString(R.string.light_dysprosium_daylight_lamp), 2131231296, 2131625091));
        lightLibList.add(new LightSourceLibBean("XENON_SHORT_LAMP", context.getString(R.string.light_xenon_short_lamp), 2131231267, 2131624115));
        lightLibList.add(new LightSourceLibBean("SUNLIGHT_LAMP", context.getString(R.string.light_sunlight_lamp), 2131231297, 2131625095));
        lightLibList.add(new LightSourceLibBean("MOONBEAMS_LAMP", context.getString(R.string.light_moonbeams_lamp), 2131231280, 2131625091));
        lightLibList.add(new LightSourceLibBean("OVERCAST_SKY_LAMP", context.getString(R.string.light_overcast_sky_lamp), 2131231282, 2131625091));
        lightLibList.add(new LightSourceLibBean("BLUE_SKY_LAMP", context.getString(R.string.light_blue_sky_lamp), 2131231278, 2131625091));
        lightLibList.add(new LightSourceLibBean("CAND_LELIGHT", context.getString(R.string.light_cand_lelight), 2131231276, 2131625091));
        lightLibList.add(new LightSourceLibBean("SUNRISE_SET", context.getString(R.string.light_sunrise_set), 2131231281, 2131625091));
        lightLibList.add(new LightSourceLibBean("HIGH_PRESSURESODIUM_LAMP", context.getString(R.string.light_high_pressuresodium_lamp), 2131231277, 2131625091));

    }

    class CctViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        RelativeLayout rowLayout;
        View iconView;
        TextView nameText;
        ImageView menuButton;
        AppCompatImageView renameButton;

        public CctViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.ck_checkBox);
            rowLayout = itemView.findViewById(R.id.cl_user_item);
            iconView = itemView.findViewById(R.id.view_button_type);
            nameText = itemView.findViewById(R.id.tv_GM_name);
            menuButton = itemView.findViewById(R.id.user_pop);
            renameButton = itemView.findViewById(R.id.bt_cct_rename);
        }
    }

    /**
     * Treats the second argument as a percent and the third as the HSV value, unchanged, e.g.
     * (200, 50, 1) becomes [200, 0.5, 1].
     */
    private int getColorhsi(int h, int s, int l) {
        float[] hsvC = new float[]{h, (float) (s / 100.0), l};
        int hsvColor = Color.HSVToColor(hsvC);
        return hsvColor;
    }

    /**
     * A name longer than 20 characters keeps its first 20 plus "...", so a 25-character name
     * becomes 23 characters; null becomes empty.
     */
    private String dealWithNameExtraLength(String name){
        if (name == null)
            return "";
        if (name.length() > 20){
            name = name.substring(0,20) + "...";
        }
        return name;
    }


    /**
     * Returns 0 for null input and 5600 when the JSON yields no bean; otherwise CCT_NUM times 100,
     * e.g. 32 gives 3200.
     */
    private int getCctNum(String headCct) {

        int cctNum = 0;
        if (headCct != null) {
            CctDataBean cctDataBean = JsonUtils.getCctDataJsonToBean(headCct);
            if (cctDataBean != null)
                return cctDataBean.getCCT_NUM() * 100;
            return 5600;
        }
        return cctNum;
    }

    /**
     * Expects three comma-separated integers such as "200,50,1"; a null string leaves three null
     * entries, so parseInt throws NumberFormatException.
     */
    private int getHsiColorNum(String hsi) {
        String hsiA[] = new String[3];
        if (hsi != null) {
            hsiA = hsi.split(",");
        }

        return getColorhsi(Integer.parseInt(hsiA[0]), Integer.parseInt(hsiA[1]), Integer.parseInt(hsiA[2]));

    }

    public interface ItemActionListener {
        void onMenuClick(ImageView imageView, int position);

        void onOnItemClick(RelativeLayout relativeLayout, int position);

        void onRenameClick(int position);
    }

    /**
     * Replaces the list without sorting it and redraws all rows.
     */
    public void setDataList(List<UserLightEffect> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();

    }
    /**
     * Redraws all rows so the checkboxes appear or hide and reload their checked state from the
     * shared array.
     */
    public void setChoiceMode(boolean choiceMode){
        this.choiceMode = choiceMode;
        notifyDataSetChanged();
    }
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemActionListener listener) {
        this.itemListener = listener;
    }

    /**
     * Only stores the id, so the highlight moves when rows are next bound, e.g. after
     * notifyDataSetChanged.
     */
    public void setClickedId(int clickedId){
        this.clickedId = clickedId;
    }

    /*
     * 多选相关
     * */
    public List<Integer> getSelectionIdList(){
        // Returns the checked ids in list order, or an empty list when there is no data.
        if (dataList == null)
            return new ArrayList<>();
        List<Integer> selectedIdList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(i).getId()))
                selectedIdList.add(dataList.get(i).getId());
        }
        return selectedIdList;
    }
    /**
     * Counts the checked ids among the listed effects and posts whether all are checked, along
     * with the count; an empty list posts true with 0.
     */
    public void refreshChoiceUI(){
        if (dataList == null)
            return;
        int sum = dataList.size();
        int currSelected = 0;
        for (int i = 0; i < sum; i++) {
            if (FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(i).getId()))
                currSelected++;
        }
        RxBus.getDefault().post(new FavoritesCheckStatusEvent(currSelected == sum,currSelected));
    }
}
