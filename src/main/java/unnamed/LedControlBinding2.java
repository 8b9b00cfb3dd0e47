/*
 * Binds a layout to a view model. setVariable or setViewModel stores the model, and two observable
 * text fields are watched through onFieldChange; each change sets a bit in dirtyFlags and requests
 * a rebind. executeBindings then snapshots the bits, reads only the model parts whose masks match,
 * and writes two text views and four click commands. Bit 0x1 is temperature text, 0x2 brightness
 * text, 0x4 the model itself and 0x8 a full refresh; every mask includes 0x4 and 0x8.
 */
package unnamed;


import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LedControlBinding2 extends LedControlBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;

	@Nullable
	private static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		// Keys are view ids matched by mapBindings, and values are slots 7 to 18 of the 19-slot
		// array built in the public constructor.
		viewIdMap.put(2131297790, 7);
		viewIdMap.put(2131298072, 8);
		viewIdMap.put(2131296698, 9);
		viewIdMap.put(2131297564, 10);
		viewIdMap.put(2131296441, 11);
		viewIdMap.put(2131298658, 12);
		viewIdMap.put(2131296438, 13);
		viewIdMap.put(2131298265, 14);
		viewIdMap.put(2131296435, 15);
		viewIdMap.put(2131298652, 16);
		viewIdMap.put(2131296434, 17);
		viewIdMap.put(2131298263, 18);
	}
	@NonNull
	private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

	public LedControlBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewIdMap));
	}
	private LedControlBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The local field count of 2 gives room for the two observable registrations, ids 0 and 1,
		// made in executeBindings.
		super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.SeekBar) bindings[18]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            );
		// Clears the tags of the root and of the six views that executeBindings writes to.
		this.previewImage.setTag(null);
		this.redLabel.setTag(null);
		this.greenLabel.setTag(null);
		this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.greenValue.setTag(null);
		this.effectValue.setTag(null);
		this.thumbnailImage.setTag(null);
		setRootTag(root);
		// invalidateAll replaces the all-ones initial flags with 0x8, which matches every mask, so
		// the first pass rebinds everything.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x8L;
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
		// Only variable id 22 is accepted, and its value must be the view model type or the cast
		// throws; any other id returns false and stores nothing.
		if (22 == variableId) {
			setViewModel((soldafen.nginx.annularlight.viewmodel.LedContrlViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.LedContrlViewModel ViewModel) {
		// Only bit 0x4 is set, but every mask in executeBindings includes it, so a new model
		// refreshes both texts, all commands and both field registrations.
		this.mViewModel = ViewModel;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(22);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the id given to updateRegistration: 0 for temperature text and 1 for
		// brightness text; any other id reports no change.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelMCCT((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 1 :
				return onChangeViewModelMBRR((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelMCCT(androidx.databinding.ObservableField<java.lang.String> ViewModelTemperatureText, int fieldId) {
		// Only fieldId 0 counts. It sets bit 0x1, which passes mask 0xd but not 0xc or 0xe, so the
		// next pass resets only the temperature text view.
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelMBRR(androidx.databinding.ObservableField<java.lang.String> ViewModelBrightnessText, int fieldId) {
		// Works the same for brightness text with bit 0x2, which reaches only mask 0xe and the
		// effectValue view.
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Reading and zeroing the flags under the lock means a change that arrives during this
		// pass sets fresh bits for the next pass instead of being lost.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		androidx.databinding.ObservableField<java.lang.String> viewModelTemperatureText = null;
		soldafen.nginx.annularlight.viewmodel.LedContrlViewModel viewModel = this.mViewModel;
		BindingCommand viewModelBrightnessCommand = null;
		java.lang.String viewModelBrightnessTextGet = null;
		BindingCommand viewModelTemperatureCommand = null;
		BindingCommand viewModelSendEventCommand = null;
		java.lang.String viewModelTemperatureTextGet = null;
		androidx.databinding.ObservableField<java.lang.String> viewModelBrightnessText = null;
		BindingCommand viewModelTogglePowerCommand = null;

		// Example: after only the brightness text changes, the snapshot is 0x2, so masks 0xd and
		// 0xc give 0 and 0xe gives 0x2; only the brightness registration and text are redone, and
		// the commands are left as they were.
		if ((dirtyFlags & 0xfL) != 0) {


			if ((dirtyFlags & 0xdL) != 0) {

					if (viewModel != null) {
						// read viewModel.temperatureText
						viewModelTemperatureText = viewModel.temperatureText;
					}
					// Called even when the field is null, so the listener moves to the new model's
					// field or is dropped along with the old model.
					updateRegistration(0, viewModelTemperatureText);


					if (viewModelTemperatureText != null) {
						// read viewModel.temperatureText.get()
						viewModelTemperatureTextGet = viewModelTemperatureText.get();
					}
			}
			if ((dirtyFlags & 0xcL) != 0) {

					if (viewModel != null) {
						// read viewModel.brightnessCommand
						viewModelBrightnessCommand = viewModel.brightnessCommand;
						// read viewModel.temperatureCommand
						viewModelTemperatureCommand = viewModel.temperatureCommand;
						// read viewModel.togglePowerCommand
						viewModelTogglePowerCommand = viewModel.togglePowerCommand;
						// read viewModel.sendEventCommand
						viewModelSendEventCommand = viewModel.sendEventCommand;
					}
			}
			if ((dirtyFlags & 0xeL) != 0) {

					if (viewModel != null) {
						// read viewModel.brightnessText
						viewModelBrightnessText = viewModel.brightnessText;
					}
					updateRegistration(1, viewModelBrightnessText);


					if (viewModelBrightnessText != null) {
						// read viewModel.brightnessText.get()
						viewModelBrightnessTextGet = viewModelBrightnessText.get();
					}
			}
		}
		// Commands are rebound only on a model change or a full refresh, because they are plain
		// model fields rather than observables; with a null model all four are passed as null.
		if ((dirtyFlags & 0xcL) != 0) {

			me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.previewImage, viewModelTogglePowerCommand, false);
			me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.redLabel, viewModelBrightnessCommand, false);
			me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.greenLabel, viewModelTemperatureCommand, false);
			me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.thumbnailImage, viewModelSendEventCommand, false);
		}
		if ((dirtyFlags & 0xdL) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.greenValue, viewModelTemperatureTextGet);
		}
		if ((dirtyFlags & 0xeL) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.effectValue, viewModelBrightnessTextGet);
		}
	}
	// dirty flag
	private  long dirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): viewModel.temperatureText
        flag 1 (0x2L): viewModel.brightnessText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
