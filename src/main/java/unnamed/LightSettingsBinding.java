/*
 * Concrete binding for a layout whose views are located by id and handed to the ColorListBinding
 * constructor. It binds no variables and observes no fields. The static table maps each view id to
 * a slot in the array that mapBindings fills, and the private constructor reads those slots by
 * index. A dirty-flag word, guarded by the instance lock, tracks whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without touching any
 * view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.ui.view.SeekBar;

public class LightSettingsBinding extends ColorListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot below 24, the array size passed to mapBindings. For example,
        // R.id.colour_bar goes to slot 15, so that view reaches the superclass as the fifth view
        // argument, cast to LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.l_light_settings_color, 14);
        sViewsWithIds.put(R.id.h_light_production_date_text, 1);
        sViewsWithIds.put(R.id.h_light_production_date_edit, 2);
        sViewsWithIds.put(R.id.h_light_serial_number_text, 3);
        sViewsWithIds.put(R.id.h_light_serial_number_edit, 4);
        sViewsWithIds.put(R.id.h_light_inner_diameter_edit, 5);
        sViewsWithIds.put(R.id.h_light_inner_diameter_text, 6);
        sViewsWithIds.put(R.id.switch_mic_temp_record, 7);
        sViewsWithIds.put(R.id.text_select_temp_unit, 8);
        sViewsWithIds.put(R.id.text_label_wrist_brightness, 9);
        sViewsWithIds.put(R.id.text_label_body_brightness, 10);
        sViewsWithIds.put(R.id.text_battery_speed, 11);
        sViewsWithIds.put(R.id.text_speed_control, 12);
        sViewsWithIds.put(R.id.text_show_battery, 13);
        sViewsWithIds.put(R.id.colour_bar, 15);
        sViewsWithIds.put(R.id.l_light_settings_scene, 16);
        sViewsWithIds.put(R.id.l_light_icon_scene, 17);
        sViewsWithIds.put(R.id.l_light_settings_hue, 18);
        sViewsWithIds.put(R.id.l_light_icon_hue, 19);
        sViewsWithIds.put(R.id.l_light_settings_source, 20);
        sViewsWithIds.put(R.id.l_light_icon_source, 21);
        sViewsWithIds.put(R.id.point, 22);
        sViewsWithIds.put(R.id.colour_light, 23);
    }
    /**
     * Starts with every bit set, so a new binding reports pending bindings until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LightSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the superclass expects; a slot holding a view of another type
     * fails here with ClassCastException.
     */
    private LightSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[18]
            , (ImageView) bindings[22]
            , (ImageView) bindings[16]
            , (ImageView) bindings[19]
            , (RecyclerView) bindings[1]
            , (SeekBar) bindings[8]
            , (SeekBar) bindings[10]
            , (SeekBar) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[23]
            , (TextView) bindings[17]
            , (TextView) bindings[20]
            , (TextView) bindings[6]
            );
        // Clears the tag the layout carried for mapping, then stores this binding on the root so
        // it can be found from that view, and finally marks everything dirty.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Reports every variable id as handled yet stores nothing, since executeBindings reads no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
