/*
 * Shows each name of the given list as a CheckedTextView row with the theme's multiple-choice
 * check mark, and keeps the checked names in a list of its own that taps toggle. The caller's list
 * is held by reference, and getSelectDeviceList reads the selection back in that list's order.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The device names of the scan filter, each checked or unchecked by a tap. */
public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.Holder> {
    static class Holder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        Holder(CheckedTextView text) {
            super(text);
            this.text = text;
        }
    }

    private final Context context;
    private final List<String> deviceList;
    /**
     * Selection is kept by name, so two rows with the same name check and uncheck together.
     */
    private final List<String> selected = new ArrayList<>();

    public DeviceListAdapter(Context context, List<String> deviceList) {
        this.context = context;
        this.deviceList = deviceList;
    }

    /** The checked names, in list order. */
    public List<String> getSelectDeviceList() {
        // Walking deviceList rather than selected returns names in list order, not tap order; an
        // empty selection gives an empty list.
        List<String> result = new ArrayList<>();
        for (String name : deviceList) {
            if (selected.contains(name)) {
                result.add(name);
            }
        }
        return result;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckedTextView text = new CheckedTextView(context);
        TypedArray checkMark = context.obtainStyledAttributes(new int[] {android.R.attr.listChoiceIndicatorMultiple});
        text.setCheckMarkDrawable(checkMark.getDrawable(0));
        // Recycling frees the TypedArray for reuse; the drawable read before it stays valid.
        checkMark.recycle();
        text.setPadding(0, 16, 0, 16);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String name = deviceList.get(position);
        holder.text.setText(name);
        holder.text.setChecked(selected.contains(name));
        holder.text.setOnClickListener(v -> {
            // remove returns false when the name was not checked, so one call both unchecks a
            // checked name and detects when to add.
            if (!selected.remove(name)) {
                selected.add(name);
            }
            notifyItemChanged(holder.getBindingAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }
}
