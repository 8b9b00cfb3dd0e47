package unnamed;


import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import soldafen.nginx.annularlight.ui.view.CircleProgressAndImageView;
import soldafen.nginx.annularlight.ui.view.ImageWithGlowEffectView;
import soldafen.nginx.annularlight.ui.view.ImageWithTapeGlowView;
import soldafen.nginx.annularlight.viewmodel.R360ControlViewModel;

public class FragmentR360ControlBinding extends R360ControlBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Forty-two slots are mapped; slot 2 holds two included layouts placed at slots 5 and 6,
		// which the constructor casts to the tape and table bindings.
		sIncludes = new ViewDataBinding.IncludedLayouts(42);
		sIncludes
			.setIncludes(2, new String[] { "fragment_r360_control_tape", "fragment_r360_control_table" }, new int[] { 5, 6 }, new int[] { 2131493210, 2131493209 });
		// Each entry maps a view id to its slot in the bindings array; slots 7 to 41 come only
		// from this table.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131298152, 7);
		sViewsWithIds.put(2131298059, 8);
		sViewsWithIds.put(2131297478, 9);
		sViewsWithIds.put(2131298103, 10);
		sViewsWithIds.put(2131297274, 11);
		sViewsWithIds.put(2131297273, 12);
		sViewsWithIds.put(2131297275, 13);
		sViewsWithIds.put(2131297276, 14);
		sViewsWithIds.put(2131297272, 15);
		sViewsWithIds.put(2131297308, 16);
		sViewsWithIds.put(2131297346, 17);
		sViewsWithIds.put(2131297488, 18);
		sViewsWithIds.put(2131296653, 19);
		sViewsWithIds.put(2131297058, 20);
		sViewsWithIds.put(2131299151, 21);
		sViewsWithIds.put(2131296590, 22);
		sViewsWithIds.put(2131296591, 23);
		sViewsWithIds.put(2131298639, 24);
		sViewsWithIds.put(2131298838, 25);
		sViewsWithIds.put(2131296658, 26);
		sViewsWithIds.put(2131297059, 27);
		sViewsWithIds.put(2131298446, 28);
		sViewsWithIds.put(2131296592, 29);
		sViewsWithIds.put(2131299133, 30);
		sViewsWithIds.put(2131297199, 31);
		sViewsWithIds.put(2131299032, 32);
		sViewsWithIds.put(2131298450, 33);
		sViewsWithIds.put(2131297350, 34);
		sViewsWithIds.put(2131297345, 35);
		sViewsWithIds.put(2131298150, 36);
		sViewsWithIds.put(2131298914, 37);
		sViewsWithIds.put(2131297327, 38);
		sViewsWithIds.put(2131299283, 39);
		sViewsWithIds.put(2131298124, 40);
		sViewsWithIds.put(2131297313, 41);
	}

	@androidx.annotation.NonNull
	private final RelativeLayout rootLayout;
	/**
	 * Bits: 1 table include changed, 2 tape include changed, 4 view model changed, 8 full
	 * invalidation.
	 */
	private long mDirtyFlags;

	public FragmentR360ControlBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 42, sIncludes, sViewsWithIds));
	}

	private FragmentR360ControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 2, (CircleProgressAndImageView) bindings[22], (CircleProgressAndImageView) bindings[23],
			(CircleProgressAndImageView) bindings[29], (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[26], (FrameLayout) bindings[2],
			(ImageView) bindings[20], (ImageView) bindings[27], (ImageView) bindings[3], (ImageView) bindings[31], (ImageView) bindings[15],
			(ImageView) bindings[12], (ImageView) bindings[11], (ImageView) bindings[13], (ImageView) bindings[14], (ImageWithTapeGlowView) bindings[16],
			(ImageView) bindings[41], (ImageButton) bindings[38], (ImageWithGlowEffectView) bindings[35], (ImageView) bindings[17],
			(ImageWithTapeGlowView) bindings[34], (ImageView) bindings[1], (ImageView) bindings[4], (TableLayoutBinding) bindings[6],
			(TapeLayoutBinding) bindings[5], (LinearLayout) bindings[9], (LinearLayout) bindings[18], (RelativeLayout) bindings[8], (RelativeLayout) bindings[10],
			(RelativeLayout) bindings[40], (RelativeLayout) bindings[36], (View) bindings[7], (TextView) bindings[28], (TextView) bindings[33],
			(TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[37], (TextView) bindings[32], (TextView) bindings[30], (TextView) bindings[21],
			(View) bindings[39]);
		// Starts with every bit set so nothing counts as clean before invalidateAll runs.
		this.mDirtyFlags = -1L;
		this.frameContainer.setTag(null);
		this.imageView3.setTag(null);
		this.imageView12.setTag(null);
		this.imageView13.setTag(null);
		// Registering the includes lets their field changes reach onFieldChange with local ids 0
		// and 1.
		this.setContainedBinding(this.scenePanelBinding);
		this.setContainedBinding(this.titleBarBinding);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.setRootTag(root);
		// Resets the flags to 8 and schedules the first bind.
		this.invalidateAll();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Flags are read and cleared under the lock so a change arriving during binding marks a
		// fresh pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		R360ControlViewModel viewModel = this.viewModel;
		BindingCommand cancelCommand = null;
		// bit 2: view model changed, bit 3: everything invalidated
		long flag = dirtyFlags & 12L;
		BindingCommand startCommand = null;
		// With a null view model the click commands stay null and are still applied, which clears
		// any earlier handlers.
		if (flag != 0L && viewModel != null) {
			startCommand = viewModel.V;
			cancelCommand = viewModel.U;
		}

		if (flag != 0L) {
			me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageView3, cancelCommand, false);
			// Both image views share the same start command.
			me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageView12, startCommand, false);
			me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageView13, startCommand, false);
		}

		// Included bindings run every time, whether or not this binding had dirty bits.
		ViewDataBinding.executeBindingsOn(this.titleBarBinding);
		ViewDataBinding.executeBindingsOn(this.scenePanelBinding);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}

		// Pending work in either include counts as pending for this binding too.
		if (this.titleBarBinding.hasPendingBindings()) {
			return true;
		} else if (this.scenePanelBinding.hasPendingBindings()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Overwrites rather than ORs, so earlier dirty bits are replaced by the
			// full-invalidation bit.
			this.mDirtyFlags = 8L;
		}

		// Includes are invalidated as well so a full rebind covers them.
		this.titleBarBinding.invalidateAll();
		this.scenePanelBinding.invalidateAll();
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				// Local id 0 is the table include and 1 the tape include, matching the order they
				// were registered.
				return this.onChangeLayoutTable((TableLayoutBinding) object, fieldId);
			case 1:
				return this.onChangeLayoutTape((TapeLayoutBinding) object, fieldId);
			default:
				return false;
		}
	}

	private boolean onChangeLayoutTable(TableLayoutBinding layoutTable, int fieldId) {
		// Only field id 0 marks the binding dirty; other fields report unhandled.
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1L;
			}

			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeLayoutTape(TapeLayoutBinding layoutTape, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 2L;
			}

			return true;
		} else {
			return false;
		}
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passed on so the includes observe with the same lifecycle as this binding.
		this.titleBarBinding.setLifecycleOwner(lifecycleOwner);
		this.scenePanelBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		boolean handled = true;
		// Variable id 22 is the only one this binding accepts; anything else returns false.
		if (22 == variableId) {
			this.setViewModel((R360ControlViewModel) value);
		} else {
			handled = false;
		}

		return handled;
	}

	@Override
	public void setViewModel(@Nullable R360ControlViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			this.mDirtyFlags |= 4L;
		}

		// Sets bit 4, which executeBindings tests through mask 12.
		this.notifyPropertyChanged(22);
		super.requestRebind();
	}
}
