/*
 * Data binding for a product row: a root LinearLayout, an image and two text views. Setting the
 * view model marks bit 1 and invalidateAll marks bit 2. Either bit makes executeBindings read the
 * product through the view model and push the click command, the image URL, the price text and the
 * title into the views. With a null view model or product, all four values are null.
 */
package unnamed;


import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.math.BigDecimal;

import soldafen.nginx.annularlight.entity.Product;

public class ProductItemBinding2 extends TextPairBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * With no id map, mapBindings fills slots only from the binding tags in the layout.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;

	@androidx.annotation.NonNull
	private final LinearLayout rootLayout;
	@androidx.annotation.NonNull
	private final ImageView mImage;
	private long mDirtyFlags;

	public ProductItemBinding2(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
		// Four slots: 0 root, 1 image, 2 the title text view and 3 the price text view.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
	}

	private ProductItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Slot 3 becomes textView1, which later shows the price, and slot 2 becomes textView2,
		// which shows the title.
		super(bindingComponent, view, 0, (TextView) bindings[3], (TextView) bindings[2]);
		this.mDirtyFlags = -1L;
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.mImage = (ImageView) bindings[1];
		this.mImage.setTag(null);
		// Clearing these tags leaves each view untagged once its slot has been resolved.
		this.textView1.setTag(null);
		this.textView2.setTag(null);
		this.setRootTag(view);
		this.invalidateAll();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;

		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		ProductItemViewModel productViewModel = this.viewModel;
		// Masks both bits, so either a view-model change (1) or a full invalidation (2) triggers
		// the pass.
		long flag = dirtyFlags & 3L;
		BindingCommand command = null;
		String image = null;
		String title = null;
		String priceText = null;
		if (flag != 0L) {
			Product product = null;
			if (productViewModel != null) {
				product = productViewModel.product;
				command = productViewModel.command;
			}

			BigDecimal price = null;
			if (product != null) {
				price = product.price;
				image = product.image;
				title = product.title;
			}

			priceText = "\u00a5" + (price != null ? price.toString() : null);
		}

		if (flag != 0L) {
			// The whole row is the click target; a null command is bound when there is no view
			// model.
			me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, command, false);
			ImageBindingAdapters.showImageSrc(this.mImage, image);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, priceText);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, title);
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
			// Assigns rather than ORs, so a pending view-model bit is replaced by the full-rebind
			// bit; both pass the mask in executeBindings.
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
			this.setViewModel((ProductItemViewModel) value);
		} else {
			handled = false;
		}

		return handled;
	}

	@Override
	public void setViewModel(@Nullable ProductItemViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			// ORs in bit 1 under the lock, so a flag already set by invalidateAll is kept.
			this.mDirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(22);
		super.requestRebind();
	}
}
