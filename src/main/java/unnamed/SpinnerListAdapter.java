/*
 * Backs a spinner with a list of strings, one TextView per row. setSelectedIndex records the
 * chosen row and asks for a redraw, so getView bolds it. The list is used as given, so changes to
 * it show only after the adapter is notified.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Spinner rows of plain text; the selected row is shown in bold.
 */
public class SpinnerListAdapter extends BaseAdapter {
    private final List<String> items;
    private final Context context;
    /**
     * Starts at 0, so the first row is bold until setSelectedIndex is called; an index outside the
     * list bolds no row.
     */
    private int selectedIndex;

    public SpinnerListAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row's place in the list rather than
        // its text.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view only if it is a TextView; otherwise it builds a plain TextView
        // with default styling.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(items.get(position));
        view.setTypeface(null, position == selectedIndex ? Typeface.BOLD : Typeface.NORMAL);
        return view;
    }
}
