/*
 * Passes the item texts and the context straight to SpinnerListAdapter and adds no behavior of its
 * own.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Spinner of flash channels or groups (plain text rows, the selected one bold).
 */
public class ChannelSpinnerAdapter extends SpinnerListAdapter {
    public ChannelSpinnerAdapter(List<String> items, Context context) {
        super(items, context);
    }
}
