/*
 * Data binding for the RGBW screen. mapBindings fills 19 slots from the view tree using a fixed
 * id-to-slot table, and the constructor passes slots 1 to 18 to RGBWBinding. The view model can be
 * set, but executeBindings binds nothing from it, so a rebind only clears the dirty flag. No
 * layouts are included and no fields are observed.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.RGBWViewModel;

public class FragmentRgbwBinding extends RGBWBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Each entry maps a raw resource id to a binding slot, 1 through 18; slot 0 is the root.
		sViewsWithIds.put(2131297496, 1);
		sViewsWithIds.put(2131296604, 2);
		sViewsWithIds.put(2131298639, 3);
		sViewsWithIds.put(2131296977, 4);
		sViewsWithIds.put(2131296975, 5);
		sViewsWithIds.put(2131298260, 6);
		sViewsWithIds.put(2131296605, 7);
		sViewsWithIds.put(2131298640, 8);
		sViewsWithIds.put(2131296978, 9);
		sViewsWithIds.put(2131296976, 10);
		sViewsWithIds.put(2131298261, 11);
		sViewsWithIds.put(2131297507, 12);
		sViewsWithIds.put(2131299017, 13);
		sViewsWithIds.put(2131299289, 14);
		sViewsWithIds.put(2131299278, 15);
		sViewsWithIds.put(2131299267, 16);
		sViewsWithIds.put(2131299299, 17);
		sViewsWithIds.put(2131297691, 18);
	}

	@androidx.annotation.NonNull
	private final ConstraintLayout rootLayout;
	private long mDirtyFlags;

	public FragmentRgbwBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
		// 19 slots: the root at index 0 plus the 18 id-mapped views.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
	}

	private FragmentRgbwBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Slots are passed in the order RGBWBinding's constructor expects, not in slot order; for
		// example, slot 2 comes first and slot 1 seventh.
		super(bindingComponent, view, 0, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[7], (ImageButton) bindings[5], (ImageButton) bindings[10],
			(ImageButton) bindings[4], (ImageButton) bindings[9], (LinearLayout) bindings[1], (LinearLayout) bindings[12], (MaskLayer) bindings[18],
			(SeekBar) bindings[6], (SeekBar) bindings[11], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[13],
			(View) bindings[16], (View) bindings[15], (View) bindings[14], (View) bindings[17]);
		// Starts fully dirty; invalidateAll below then sets the flag to 2 and requests the first
		// pass.
		this.mDirtyFlags = -1L;
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.setRootTag(view);
		this.invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// No view properties are bound, so a pass only marks the binding clean.
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True from construction or invalidateAll until the next executeBindings clears the
			// flag.
			if (this.mDirtyFlags != 0L) {
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2L;
		}

		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		boolean handled = true;
		// Only variable id 22 is handled; any other id returns false.
		if (22 == variableId) {
			this.setViewModel((RGBWViewModel) value);
		} else {
			handled = false;
		}

		return handled;
	}

	@Override
	public void setViewModel(@Nullable RGBWViewModel viewModel) {
		// Only stores the view model; no flag is set and no rebind is requested.
		this.viewModel = viewModel;
	}
}
