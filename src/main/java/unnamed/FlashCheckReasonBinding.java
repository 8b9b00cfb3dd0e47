/*
 * Holds typed references to views of the activity_flash_check_reason layout along with a bindable
 * FlashCheckReasonViewModel. The static inflate and bind methods fall back to DataBindingUtil's
 * default component when none is given. They delegate to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and cast the result to this type. The constructor only stores the views it
 * is given, after passing the observable slot count to ViewDataBinding.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.FlashCheckReasonViewModel;

/**
 * Base binding for R.layout.activity_flash_check_reason. Subclasses supply setViewModel and the binding
 * logic.
 */
public abstract class FlashCheckReasonBinding extends ViewDataBinding {
  /**
   * All view fields are assigned once in the constructor from the caller's arguments.
   */
  @NonNull
  public final android.widget.RelativeLayout titleBar;
  @NonNull
  public final android.widget.ImageView backButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * Written by the subclass's setViewModel and read back by getViewModel, which returns null
     * until a model is set.
     */
    @Bindable
    protected FlashCheckReasonViewModel viewModel;

    protected FlashCheckReasonBinding(Object dataBindingComponent, View root, int localFieldCount,
            ImageView iconImage, RelativeLayout contentLayout, TextView primaryText, TextView secondaryText, android.widget.RelativeLayout titleBar, android.widget.ImageView backButton) {
        // localFieldCount tells ViewDataBinding how many observable slots the subclass will
        // register.
        super(dataBindingComponent, root, localFieldCount);
    this.titleBar = titleBar;
    this.backButton = backButton;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setViewModel(@Nullable FlashCheckReasonViewModel viewModel);

    @Nullable
    public FlashCheckReasonViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FlashCheckReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FlashCheckReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object dataBindingComponent) {
        // With a null parent and attachToParent false, the inflated root is returned unattached.
        return (FlashCheckReasonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_flash_check_reason,
                null, false, dataBindingComponent);
    }

    @NonNull
    public static FlashCheckReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FlashCheckReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object dataBindingComponent) {
        // When attachToParent is true, the inflated root is added to parent.
        return (FlashCheckReasonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_flash_check_reason, parent, attachToParent, dataBindingComponent);
    }

    public static FlashCheckReasonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FlashCheckReasonBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // Looks up the binding for an already inflated view of this layout and casts it to this
        // type.
        return (FlashCheckReasonBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.activity_flash_check_reason);
    }
}
