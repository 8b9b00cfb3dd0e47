/*
 * BaseAdapter that shows each ScanResult of the given list as a padded row of white text holding
 * its SSID. The list is held by reference, not copied.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * List rows of scanned Wi-Fi networks, one SSID a row.
 */
public class WifiListAdapter extends BaseAdapter {

    private final Context context;
    private final List<ScanResult> list;

    public WifiListAdapter(Context context, List<ScanResult> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled TextView when one is given, and otherwise builds a new row.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // This converts 12 dp to pixels, so at density 2.0 the padding is 24 px on each side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(Color.WHITE);
        textView.setText(list.get(position).SSID);
        return textView;
    }
}
