/*
 * Data binding for a list row with three text views and two Material dividers. mapBindings fills
 * six slots from a fixed id-to-slot table, and the constructor passes slots 1 to 5 to
 * MaterialDividerBinding. With no variables and no observed fields, each rebind only clears the
 * dirty flag.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;

public class ItemDividerBinding extends MaterialDividerBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Each entry maps a raw resource id to a binding slot, 1 through 5; slot 0 is the root
		// LinearLayout.
		sViewsWithIds.put(2131298609, 1);
		sViewsWithIds.put(2131296764, 2);
		sViewsWithIds.put(2131298610, 3);
		sViewsWithIds.put(2131296765, 4);
		sViewsWithIds.put(2131298642, 5);
	}

	@androidx.annotation.NonNull
	private final LinearLayout rootLayout;
	private long mDirtyFlags;

	public ItemDividerBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
		// Six slots: the root at index 0 plus the five id-mapped views.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
	}

	private ItemDividerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots 2 and 4 are the dividers, and slots 1, 3 and 5 are the text views, in the order
		// the superclass constructor expects.
		super(bindingComponent, root, 0, (MaterialDivider) bindings[2], (MaterialDivider) bindings[4], (TextView) bindings[1], (TextView) bindings[3],
			(TextView) bindings[5]);
		this.mDirtyFlags = -1L;
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.setRootTag(root);
		// Sets the flag to 1 and requests the first pass, which simply clears it.
		this.invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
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
			// A single bit marks the binding dirty.
			this.mDirtyFlags = 1L;
		}

		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		// Reports every variable id as handled without storing anything.
		return true;
	}
}
