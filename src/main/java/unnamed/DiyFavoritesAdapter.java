/*
 * Shows a list of saved light effects in a RecyclerView, drawing each row's preview from the
 * effect's numeric type. A preview is either a rounded color swatch computed from the effect's
 * JSON fields or an icon picked from one of the index tables. Checked state is not kept in the
 * adapter but in the shared map FavoriteFragment.CHECK_ID_ARRAY, keyed by effect id. checkAll,
 * uncheckAll and each row's checkbox write that map, and refreshChoiceUI reports the checked count
 * over RxBus. Choice mode shows the checkboxes and turns every click into a checkbox toggle
 * instead of a call to OnItemClickListener. clickedId picks the one row drawn with the highlighted
 * background.
 */
package unnamed;

import soldafen.nginx.annularlight.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.LightSourceLibBean;
import soldafen.nginx.annularlight.entity.Pixel12Model;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.datasync.GELSJson;
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson;
import soldafen.nginx.annularlight.entity.datasync.RGBWJson;
import soldafen.nginx.annularlight.event.FavoritesCheckStatusEvent;
import soldafen.nginx.annularlight.fragment.DIYEffectControlFragment;
import soldafen.nginx.annularlight.fragment.FavoriteFragment;

public class DiyFavoritesAdapter extends RecyclerView.Adapter<DiyFavoritesAdapter.FavoriteViewHolder> {
    /**
     * Kept by reference, so changes the caller makes to this list show after the next notify;
     * setDataList swaps it, and the count and selection methods treat null as empty.
     */
    private List<UserLightEffect> dataList;
    private final Context context;

    /**
     * Overwritten by every onCreateViewHolder and read only there.
     */
    private View view;
    /**
     * May stay null, in which case clicks outside choice mode do nothing.
     */
    private OnItemClickListener listener;

    // 使用一个变量来记录当前点击的项对应的id
    private int clickedId = -1; // 初始值为-1，表示未点击任何项

    // 定义一个方法，让外部可以设置被点击的项对应的id
    public void setClickedId(int id) {
        // There is no notify here, so the highlight moves only when rows are rebound, for example
        // after setDataList or setChoiceMode.
        this.clickedId = id;
    }

    /**
     * Eighteen scene icons, indexed by the scene effect number minus one, so effect numbers 1 to
     * 18 (or 10000 to 10017 after remapping) each have an icon.
     */
    private final int[] effectIcons = {2131231271, 2131231290, 2131231259,
            2131231262, 2131231269, 2131231272,
            2131231273, 2131231292, 2131231293,
            2131231294, 2131231263, 2131231285,
            2131231284, 2131231283, 2131231298,
            2131231270, 2131231291, 2131231289,
    };

    // 旧协议 OLD_EFFECT_TYPE 对应的图标
    private final int[] oldEffectIcons = {2131231294, 2131231291,
            2131231271
    };

    /**
     * Ten pixel effect icons, indexed directly by the zero-based pixelIdx of a type 1007 effect.
     */
    private final int[] pixelIcons = {2131231389, 2131231388,
            2131231394, 2131231396, 2131231395,
            2131231390, 2131231393, 2131231383,
            2131231384, 2131231385
    };

    /**
     * Twelve icons indexed by the one-based Pixel12Model index minus one, so valid indexes are 1
     * to 12.
     */
    private final int[] pixel12Icons = {2131231389, 2131231388,
            2131231394, 2131231396, 2131231395,
            2131231390, 2131231393, 2131231386,
            2131231387, 2131231383, 2131231384,
            2131231385
    };


    /**
     * Starts empty and is filled by isHaveLib the first time a type 14 row is bound; getLibIndex
     * searches it by type key.
     */
    private List<LightSourceLibBean> libList = new ArrayList<>();


    // 选择菜单模式
    private boolean choiceMode = false;

    /**
     * The list must be non-null, because its toString is logged before anything else uses it.
     */
    @SuppressLint({"LogNotTimber", "LongLogTag"})
    public DiyFavoritesAdapter(Context context, List<UserLightEffect> favoritesEffects) {
        this.context = context;
        this.dataList = favoritesEffects;
        Log.e("TAG_RecycleFavoritesAdapter", "mCct----->" + favoritesEffects.toString());
        notifyDataSetChanged();

    }

    /**
     * A null name becomes an empty string, and any name over 20 characters keeps its first 20 plus
     * "...". A 25-character name becomes 23 characters, while one of exactly 20 is returned
     * unchanged.
     */
    private String dealWithNameExtraLength(String name) {
        if (name == null) {
            return "";
        }
        if (name.length() > 20) {
            return name.substring(0, 20) + "...";
        } else {
            return name;
        }
    }

    /**
     * A null string gives 0, JSON that does not parse gives the 5600 fallback, and otherwise
     * CCT_NUM is scaled by 100. For example, CCT_NUM 32 gives 3200, which ColorUtils.CCTToColor
     * turns into the swatch color.
     */
    private int getCctNum(String cct) {
        int num = 0;
        if (cct != null) {
            CctDataBean c = JsonUtils.getCctDataJsonToBean(cct);
            if (c != null) {
                num = c.getCCT_NUM() * 100;
            } else {
                num = 5600;
            }
        }
        return num;
    }

    /**
     * Only hue and saturation reach the color, so two HSI effects that differ only in intensity
     * get the same swatch. The parsed bean is used without a null check, so the string must parse.
     */
    private int getHSIColor(String h) {
        HsvDataBean hsvDataBean = JsonUtils.getHsvDataJsonToBean(h);
        return ColorUtils.HSVToColor(hsvDataBean.getHUE_NUM(), hsvDataBean.getSAT_NUM());
    }


    /**
     * Returns the drawable of the first entry whose key matches type ignoring case, or null when
     * the library is empty or nothing matches. type must be non-null because equalsIgnoreCase is
     * called on it.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private Drawable getLibIndex(String type) {
        if (libList != null && libList.size() > 0) {
            for (int i = 0; i < libList.size(); i++) {
                if (type.equalsIgnoreCase(libList.get(i).getType())) {
                    return context.getDrawable(libList.get(i).getRes());
                }
            }

        }
        return null;
    }

    /**
     * Appends seventeen fixed entries, each holding a type key, a localized name and two resource
     * ids; getLibIndex uses the third field as the preview drawable. Calling it again would append
     * duplicates, so the only caller runs it while the list is empty.
     */
    private void isHaveLib() {

        libList.add(new LightSourceLibBean("WARM_WHITE_HALOGEN_LAMP", context.getString(2131756070), 2131231279, 2131625091));
        libList.add(new LightSourceLibBean("TUNGSTEN_LAMP", context.getString(2131756076), 2131231299, 2131625162));
        libList.add(new LightSourceLibBean("STUDIO_LIGHT_LAMP", context.getString(2131756073), 2131231300, 2131625168));
        libList.add(new LightSourceLibBean("MODELLING_LAMP", context.getString(2131756071), 2131231301, 2131625174));
        libList.add(new LightSourceLibBean("WHITE_HALOGEN_LAMP", context.getString(2131756078), 2131231260, 2131623985));
        libList.add(new LightSourceLibBean("HORIZON_LAMP", context.getString(2131756067), 2131231266, 2131624111));
        libList.add(new LightSourceLibBean("WRITE_DAY", context.getString(2131756077), 2131231261, 2131623987));
        libList.add(new LightSourceLibBean("5600_DYSPROSIUM_LAMP", context.getString(2131756064), 2131231265, 2131624066));
        libList.add(new LightSourceLibBean("DYSPROSIUM_DAYLIGHT_LAMP", context.getString(2131756066), 2131231296, 2131625091));
        libList.add(new LightSourceLibBean("XENON_SHORT_LAMP", context.getString(2131756072), 2131231267, 2131624115));
        libList.add(new LightSourceLibBean("SUNLIGHT_LAMP", context.getString(2131756074), 2131231297, 2131625095));
        libList.add(new LightSourceLibBean("MOONBEAMS_LAMP", context.getString(2131756080), 2131231280, 2131625091));
        libList.add(new LightSourceLibBean("OVERCAST_SKY_LAMP", context.getString(2131756079), 2131231282, 2131625091));
        libList.add(new LightSourceLibBean("BLUE_SKY_LAMP", context.getString(2131756069), 2131231278, 2131625091));
        libList.add(new LightSourceLibBean("CAND_LELIGHT", context.getString(2131756065), 2131231276, 2131625091));
        libList.add(new LightSourceLibBean("SUNRISE_SET", context.getString(2131756075), 2131231281, 2131625091));
        libList.add(new LightSourceLibBean("HIGH_PRESSURESODIUM_LAMP", context.getString(2131756068), 2131231277, 2131625091));

    }


    /**
     * Sets true for every id in the current list; ids outside the list keep whatever the map
     * already held.
     */
    public void checkAll() {
        // 遍历列表中的数据项
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                // 将数据项标记为已选择
                FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(i).getId(), true);
            }

        }
        // Rebinding makes the visible checkboxes read the new map values in choice mode.
        notifyDataSetChanged();
    }

    // 取消选择所有数据项
    public void uncheckAll() {
        // 遍历列表中的数据项
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                // 将数据项标记为未选择
                FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(i).getId(), false);
            }

        }
        // Rebinding makes the visible checkboxes read the cleared map values.
        notifyDataSetChanged();
    }

    /**
     * Returns the checked ids in list order, or an empty list when there is no data.
     */
    public List<Integer> getSelectionIdList() {
        if (dataList == null) {
            return new ArrayList<>();
        }
        List<Integer> tempList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(i).getId())) {
                tempList.add(dataList.get(i).getId());
            }
        }

        return tempList;
    }

    /**
     * Counts the list entries marked true in CHECK_ID_ARRAY and posts the count with an
     * all-selected flag. With 3 rows and 3 checked the event carries (true, 3), and with 2 checked
     * it carries (false, 2); an empty list gives (true, 0) because 0 equals 0.
     */
    public void refreshChoiceUI() {

        if (dataList == null) {
            return;
        }
        int dataCount = dataList.size();
        int checkCount = 0;
        // 统计已选中的数据项个数
        for (int i = 0; i < dataCount; i++) {
            if (FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(i).getId())) {
                checkCount += 1;
            }
        }

        boolean isSelectAll = checkCount == dataCount;
        // 发送一个事件

        RxBus.getDefault().post(new FavoritesCheckStatusEvent(isSelectAll, checkCount));
    }

    // 设置选择模式
    public void setChoiceMode(boolean choiceMode) {
        // A full rebind is needed because both the checkbox visibility and the click behavior are
        // set in onBindViewHolder.
        this.choiceMode = choiceMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        if (dataList != null && dataList.size() > 0) {
            return dataList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull FavoriteViewHolder holder, int position) {
        // 获取当前项对应的数据对象
        UserLightEffect userLightEffect = dataList.get(holder.getBindingAdapterPosition());
        if (userLightEffect == null) {
            // A null entry leaves the holder exactly as its previous binding drew it.
            return;
        }
        holder.checkBox.setVisibility(choiceMode ? View.VISIBLE : View.GONE);

        if (choiceMode) {
            // 设置 CheckBox 的状态
            holder.checkBox.setChecked(FavoriteFragment.CHECK_ID_ARRAY.get(dataList.get(holder.getBindingAdapterPosition()).getId()));
        }
        // The listener is replaced on every bind and resolves the id when the box toggles, so a
        // recycled holder writes to the row it shows at that moment and then republishes the
        // count.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            FavoriteFragment.CHECK_ID_ARRAY.put(dataList.get(holder.getBindingAdapterPosition()).getId(), isChecked);
            refreshChoiceUI();
        });

        Log.e("TAG_RecycleFavoritesAdapter", "effect.getType()----->" + userLightEffect.toString());
        // 如果当前项对应的id等于点击的项对应的id，就设置背景为选中的
        if (userLightEffect.getId() == clickedId) {
            holder.itemContainer.setBackgroundResource(2131231541);
        } else {
            // 否则设置背景为未选中的
            holder.itemContainer.setBackgroundResource(2131231540);
        }

        // 按类型设置预览和名称
        switch (userLightEffect.getType()) {
            // CCT
            case 2:
            case 4:
            case 15:
            case 16:
                // CCT types get an 8dp rounded swatch colored by getCctNum. The preview backdrop
                // is set transparent to clear the image a recycled RGBCW or RGBW row may have
                // left.
                GradientDrawable roundCct = new GradientDrawable();
                roundCct.setCornerRadius(DensityUtils.dp2px(8));
                holder.nameText.setText(userLightEffect.getCollectName());

                roundCct.setColor(ColorUtils.CCTToColor(getCctNum(userLightEffect.getColorCct())));
                holder.preview.setBackground(roundCct);
                holder.previewBackground.setBackgroundColor(Color.TRANSPARENT);
                break;

            // HSI
            case 1:
            case 17:
            case 18:
                // HSI types share this path: the swatch color comes from getHSIColor applied to
                // the stored HSV JSON.
                GradientDrawable roundHsi = new GradientDrawable();
                roundHsi.setCornerRadius(DensityUtils.dp2px(8));
                holder.nameText.setText(userLightEffect.getCollectName());

                roundHsi.setColor(getHSIColor(userLightEffect.getColorHsv()));
                holder.preview.setBackground(roundHsi);
                holder.previewBackground.setBackgroundColor(Color.TRANSPARENT);
                break;
            // GEL
            case 6:
                // When the GEL JSON does not parse, the swatch and the name are left as they were,
                // and only the backdrop is cleared.
                GELSJson gelsJson = JsonUtils.convertGELSJsonToBean(userLightEffect.getEffectString());
                if (gelsJson != null) {
                    GradientDrawable roundGels = new GradientDrawable();
                    roundGels.setCornerRadius(DensityUtils.dp2px(8));
                    roundGels.setColor(ColorUtils.HSVToColor(gelsJson.getHue(), gelsJson.getSaturation()));
                    holder.preview.setBackground(roundGels);
                    holder.nameText.setText(userLightEffect.getCollectName());
                }
                holder.previewBackground.setBackgroundColor(Color.TRANSPARENT);
                break;
            // 场景效果
            case 3:
                // A scene with EFFECT_TYPE -1 falls through to OLD_EFFECT_TYPE, and if both are -1
                // nothing but the backdrop changes.
                SceneDataBean sceneDataBean = JsonUtils.getSceneDataJsonToBean(userLightEffect.getColorEffect());
                if (sceneDataBean != null && sceneDataBean.getEFFECT_TYPE() != -1){
                    // 背景图索引
                    int effectIndex;
                    // Numbers from 10000 up are remapped to start at 1, so 10002 becomes 3 and
                    // uses effectIcons[2], the same icon as EFFECT_TYPE 3.
                    if(sceneDataBean.getEFFECT_TYPE()>= 10000){
                        effectIndex = sceneDataBean.getEFFECT_TYPE() - 10000 + 1;
                    }else {
                        effectIndex = sceneDataBean.getEFFECT_TYPE();
                    }
                    holder.preview.setBackground(context.getDrawable(effectIcons[effectIndex-1]));
                    holder.nameText.setText(userLightEffect.getCollectName());
                }else if (sceneDataBean != null && sceneDataBean.getEFFECT_TYPE() == -1
                        && sceneDataBean.getOLD_EFFECT_TYPE() != -1) {
                    // OLD_EFFECT_TYPE is used zero-based, so 0 to 2 select the three old icons.
                    holder.preview.setBackground(context.getDrawable(oldEffectIcons[sceneDataBean.getOLD_EFFECT_TYPE()]));
                    holder.nameText.setText(userLightEffect.getCollectName());
                }
                holder.previewBackground.setBackgroundColor(Color.TRANSPARENT);
                break;
            // RGBCW
            case 5:
                // The swatch color is computed from the red, green, blue, cold and warm channels.
                // This type uses a 20dp radius and puts an image behind the swatch instead of
                // clearing the backdrop.
                RGBCWDataBean rgbcwDataBean = JsonUtils.getRGBCWDataJsonToBean(userLightEffect.getRgbcwString());
                if (rgbcwDataBean != null) {
                    GradientDrawable roundRgbcw = new GradientDrawable();
                    roundRgbcw.setCornerRadius(DensityUtils.dp2px(20));
                    int color = PanelColorUtil.calculator.calculatePanelColor(rgbcwDataBean.getRed(), rgbcwDataBean.getGreen(),
                            rgbcwDataBean.getBlue(), rgbcwDataBean.getCold(), rgbcwDataBean.getWarm());
                    roundRgbcw.setColor(color);
                    holder.previewBackground.setBackgroundResource(2131624657);
                    holder.preview.setBackground(roundRgbcw);
                    holder.nameText.setText(userLightEffect.getCollectName());
                }

                break;
            // 光源库
            case 14:

                // 设置背景图
                if (libList == null || libList.size() <= 0) {
                    // The library is built lazily, so rows of other types never allocate it.
                    isHaveLib();
                }
                CctDataBean cctDataBean = JsonUtils.getCctDataJsonToBean(userLightEffect.getColorCct());
                // The CCT JSON's libType key selects the library drawable. If the JSON does not
                // parse or the key is unknown, the preview and name are left unchanged.
                Drawable tempDrawable = cctDataBean != null ? getLibIndex(cctDataBean.getLibType()) : null;
                if (tempDrawable != null) {
                    holder.preview.setBackground(tempDrawable);
                    // Only this type truncates the name, using dealWithNameExtraLength.
                    holder.nameText.setText(dealWithNameExtraLength(userLightEffect.getCollectName()));
                }
                break;
            case 19:
                // Type 19 shows a fixed image whatever the effect content is.
                holder.nameText.setText(userLightEffect.getCollectName());
                holder.preview.setBackgroundResource(2131624416);
                break;
            // 像素效果
            case 1007:
                PixelEffectJson pixelEffectJson = JsonUtils.convertPixelEffectJsonToBean(userLightEffect.getEffectString());
                if (pixelEffectJson != null) {
                    // pixelIdx is zero-based, so 0 to 9 map onto pixelIcons.
                    int index = pixelEffectJson.getPixelIdx();
                    holder.preview.setBackground(context.getDrawable(pixelIcons[index]));
                    holder.nameText.setText(userLightEffect.getCollectName());
                }
                holder.previewBackground.setBackgroundColor(Color.TRANSPARENT);
                break;
            // Pixel12 效果
            case 25:
                Pixel12Model pixel12Model = JsonUtils.convertPixel12ModelToBean(userLightEffect.getEffectString());
                if (pixel12Model != null) {
                    // 模式id,从1开始
                    int index = pixel12Model.getIndex();
                    // Converts the one-based mode id to an array index: 1 selects pixel12Icons[0]
                    // and 12 selects pixel12Icons[11].
                    index = index - 1;
                    holder.preview.setBackground(context.getDrawable(pixel12Icons[index]));
                    holder.preview.setSelected(true);
                    holder.nameText.setText(userLightEffect.getCollectName());
                }
                holder.previewBackground.setBackgroundColor(Color.TRANSPARENT);
                break;
            // 色坐标模式
            case 30:
                // The color-coordinate bean already carries the final color, so no conversion is
                // needed.
                ColorCoordinateDataBean dataBean = JsonUtils.getColorCoordinateDataJsonToBean(userLightEffect.getEffectString());
                if (dataBean != null) {
                    GradientDrawable roundCoordinate = new GradientDrawable();
                    roundCoordinate.setCornerRadius(DensityUtils.dp2px(8));
                    roundCoordinate.setColor(dataBean.getColor());
                    holder.preview.setBackground(roundCoordinate);
                    holder.nameText.setText(userLightEffect.getCollectName());
                }
                holder.previewBackground.setBackgroundColor(Color.TRANSPARENT);
                break;
            //diy灯光效果
            case 26:
                holder.nameText.setText(userLightEffect.getCollectName());
                // The parsed model is used without a null check, so the effect string must parse;
                // its index selects from DIY_IMAGES.
                int diyIndex = JsonUtils.convertDiyModelStringToBean(userLightEffect.getEffectString()).getIndex();
                holder.preview.setBackground(context.getDrawable(DIYEffectControlFragment.Companion.getDIY_IMAGES()[diyIndex]));
                holder.previewBackground.setBackgroundColor(Color.TRANSPARENT);
                break;
            // RGBW
            case 27:
                RGBWJson rgbwJson = JsonUtils.getRGBWJsonToBean(userLightEffect.getEffectString());
                if (rgbwJson != null) {
                    GradientDrawable roundRgbw = new GradientDrawable();
                    roundRgbw.setCornerRadius(DensityUtils.dp2px(20));
                    // Indexes 0 to 3 choose the four fixed channel colors, and any other index
                    // falls back to the same red as 0.
                    int selectIndex = rgbwJson.getColorIndex();
                    int rgbwColor;
                    switch (selectIndex){
                        case 0:
                            rgbwColor = Color.parseColor("#FF0000");
                            break;
                        case 1:
                            rgbwColor = Color.parseColor("#00FF00");
                            break;
                        case 2:
                            rgbwColor = Color.parseColor("#0000FE");
                            break;
                        case 3:
                            rgbwColor = Color.parseColor("#FFD6AA");
                            break;
                        default:
                            rgbwColor = Color.parseColor("#FF0000");
                            break;
                    }
                    roundRgbw.setColor(rgbwColor);
                    holder.previewBackground.setBackgroundResource(2131624658);
                    holder.preview.setBackground(roundRgbw);
                    holder.nameText.setText(userLightEffect.getCollectName());
                }
                break;

            default:
                break;
        }

        // 设置点击事件
        // 分别添加点击事件

        holder.menuIcon.setOnClickListener(v -> {
            // In choice mode every click target only toggles the checkbox, whose listener updates
            // the map and the count.
            if (choiceMode) {
                // 切换 CheckBox 的状态
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
            } else {
                if (listener != null) {
                    // 调用点击事件
                    listener.onMenuClick(holder.menuIcon, position);
                }
            }

        });
        holder.itemContainer.setOnClickListener(v -> {
            if (choiceMode) {
                // 切换 CheckBox 的状态
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
            } else {
                if (listener != null) {
                    // 调用点击事件
                    listener.onOnItemClick(holder.itemContainer, position);
                }
            }
        });
        holder.renameIcon.setOnClickListener(v -> {
            if (choiceMode) {
                // 切换 CheckBox 的状态
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
            } else {
                if (listener != null) {
                    // 调用点击事件
                    listener.onRenameClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public FavoriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because the RecyclerView attaches item views itself.
        view = LayoutInflater.from(context).inflate(2131493435, parent, false);
        return new FavoriteViewHolder(view);
    }


    public void setDataList(List<UserLightEffect> dataList) {
        // The new list is kept by reference. CHECK_ID_ARRAY entries for ids no longer shown stay
        // in the map, and every row is rebound.
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    // 静态类，封装每个布局的控件
    static class FavoriteViewHolder extends RecyclerView.ViewHolder {
        // 定义控件变量
        RelativeLayout itemContainer;
        TextView nameText;
        ImageView menuIcon, previewBackground;
        AppCompatImageView renameIcon;
        View preview;
        CheckBox checkBox;

        public FavoriteViewHolder(View itemView) {
            // The child views are looked up once here and reused on every rebind of this holder.
            super(itemView);
            // 获取控件
            checkBox = itemView.findViewById(R.id.cb_item);
            itemContainer = itemView.findViewById(R.id.layout_item);
            preview = itemView.findViewById(R.id.view_item);
            previewBackground = itemView.findViewById(R.id.preview_background);
            nameText = itemView.findViewById(R.id.tv_name_item);
            menuIcon = itemView.findViewById(R.id.icon_item_menu);
            renameIcon = itemView.findViewById(R.id.img_item);
            // The preview starts in the selected state; type 25 rows set it again on bind.
            preview.setSelected(true);
        }
    }

    // 定义一个接口，用于处理点击事件
    public interface OnItemClickListener {
        // 点击项的整体
        void onOnItemClick(RelativeLayout view, int position);

        // 点击菜单图标
        void onMenuClick(ImageView view, int position);

        // 点击重命名
        void onRenameClick(int position);
    }

    // 提供一个方法，用于设置点击事件监听器
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Passing null stops clicks outside choice mode from being forwarded.
        this.listener = listener;
    }
}
