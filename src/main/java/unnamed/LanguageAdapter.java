/*
 * Supplies a list of languages to a list view, one row per entry, and marks the row at
 * selectedPosition by showing its icon. Changing the selection through setSelectLanguagePosition
 * redraws the visible rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import soldafen.nginx.annularlight.entity.LanguageBean;

import soldafen.nginx.annularlight.R;

//语言选择适配器

/**
 * 语言选择adapter
 */
public class LanguageAdapter extends BaseAdapter {
    private Context context;
    private List<LanguageBean> languages;
    private LayoutInflater inflater;
    /**
     * An index into languages; a value outside 0 to size-1 leaves every icon hidden.
     */
    public int selectedPosition = 0;// 选中的位置
    public LanguageAdapter(Context context, List<LanguageBean> languages, int selectedPosition) {
        this.context = context;
        this.languages = languages;
        inflater = LayoutInflater.from(context);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public Object getItem(int position) {
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves, so they change if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and looks up child views only for new rows; recycled rows reuse the holder
        // stored in their tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_language, null);
            holder = new ViewHolder();
            holder.icon = convertView.findViewById(R.id.image_language);
            holder.name = convertView.findViewById(R.id.text_language);
            holder.layout = convertView.findViewById(R.id.out_layout);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(languages.get(position).getName());

        // Both branches set visibility because a recycled row keeps the state of the row it last
        // showed.
        if (selectedPosition == position) {
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * 设置指定选择的位置
     */
    public void setSelectLanguagePosition(int position) {
        selectedPosition = position;
        // Makes the list call getView again, so the old icon hides and the new one shows.
        notifyDataSetChanged();
    }

    /**
     * 得到指定选择的位置
     */
    public int getSelectLanguagePosition() {
        return selectedPosition;
    }

    class ViewHolder {
        TextView name;
        ImageView icon;
        LinearLayout layout;
    }

}
