/*
 * Adds no behaviour to SpinnerListAdapter. It only hands the unit texts and the context to it.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Spinner of the mask-cut-shoot unit counts (plain text rows).
 */
public class UnitsSpinnerAdapter extends SpinnerListAdapter {
    public UnitsSpinnerAdapter(List<String> items, Context context) {
        super(items, context);
    }
}
