/*
 * Shows a list of strings in a list-style view, inflating one row layout per item and writing the
 * string at that position into the row's title TextView. A recycled row reuses the ViewHolder kept
 * in its tag, so findViewById runs only when a row is first inflated.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class ExpandableGroupAdapter extends BaseAdapter {

    private Context context;

    private List<String> items;

    public ExpandableGroupAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the string at it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_group_pop, viewGroup, false);
            holder = new ViewHolder();
            holder.titleView = view.findViewById(R.id.tv_group);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Runs on both paths, so a recycled row always shows the current item's text.
        holder.titleView.setText(items.get(position));
        return view;

    }

    class ViewHolder {
        TextView titleView;
    }
}
