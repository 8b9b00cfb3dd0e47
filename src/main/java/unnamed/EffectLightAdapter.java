/*
 * Feeds a list of EffectLight entries to an AdapterView, showing each as a TextView labelled with
 * getProName and topped by the getImRes drawable. getView inflates effect_light_item only when no
 * recycled view is passed, keeping the label in a ViewHolder tag so reused rows skip findViewById.
 * Count and items come straight from the list, and the position is the id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import soldafen.nginx.annularlight.R;

import java.util.List;

import soldafen.nginx.annularlight.entity.EffectLight;

public class EffectLightAdapter extends BaseAdapter {

    private List<EffectLight> effectLights;

    private LayoutInflater inflater;

    public EffectLightAdapter(Context context, List<EffectLight> effectLights) {
        // The list is kept by reference, so the adapter sees later changes to it.
        this.effectLights = effectLights;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.effect_light_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.label = (TextView) convertView.findViewById(R.id.pronamevalue);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        EffectLight effectLight = effectLights.get(position);
        viewHolder.label.setText(effectLight.getProName());
        // A resource id of 0 leaves the left, right and bottom sides without a drawable.
        viewHolder.label.setCompoundDrawablesWithIntrinsicBounds(0,effectLight.getImRes(),0,0);
        return convertView;
    }

    @Override
    public int getCount() {
        return effectLights.size();
    }

    @Override
    public Object getItem(int position) {
        return effectLights.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        private TextView label;
    }

}
