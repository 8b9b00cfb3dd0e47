/*
 * Binds a fixed layout that has no variables and no observed fields. The public constructor has
 * mapBindings collect views into a 13-slot array, and the private one hands those slots to the
 * superclass. The dirty flag only records whether a rebind is pending. executeBindings writes
 * nothing to any view; it only clears the flag.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ContentFormBinding extends GuidelineEditBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;

	@Nullable
	private static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		// Each key is a view id that mapBindings matches while walking the tree, and the value is
		// the slot in the bindings array where that view is stored; slots must stay below 13, the
		// count passed in the public constructor.
		viewIdMap.put(2131296943, 1);
		viewIdMap.put(2131296945, 2);
		viewIdMap.put(2131296948, 3);
		viewIdMap.put(2131296939, 4);
		viewIdMap.put(2131296660, 5);
		viewIdMap.put(2131299175, 6);
		viewIdMap.put(2131296868, 7);
		viewIdMap.put(2131297169, 8);
		viewIdMap.put(2131296763, 9);
		viewIdMap.put(2131298642, 10);
		viewIdMap.put(2131299259, 11);
		viewIdMap.put(2131299146, 12);
	}

	public ContentFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIdMap));
	}
	private ContentFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passing 0 as the local field count fits onFieldChange never handling a field; the casts
		// must follow the superclass constructor's parameter order, or views land in the wrong
		// fields.
		super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[11]
            );
		this.leftContainer.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 0x1 is the only flag; once set, hasPendingBindings reports true until
			// executeBindings clears it.
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
	}
	// dirty flag
	private  long dirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): this
    flag mapping end*/
}
