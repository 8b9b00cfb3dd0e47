/*
 * Holds the views of a range-seek-bar layout (two image handles and the RangeSeekBar) and offers
 * static ways to create that binding. Every inflate and bind overload ends in ViewDataBinding with
 * layout id 2131493501. The overloads without a component argument supply DataBindingUtil's
 * default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.RangeSeekBar;

public abstract class RangeSeekBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftHandle;

  @NonNull
  public final ImageView rightHandle;

  @NonNull
  public final RangeSeekBar rangeBar;

  /**
   * Subclasses pass in views that have already been found; the local field count goes straight to
   * ViewDataBinding.
   */
  protected RangeSeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftHandle, ImageView rightHandle, RangeSeekBar rangeBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftHandle = leftHandle;
    this.rightHandle = rightHandle;
    this.rangeBar = rangeBar;
  }

  @NonNull
  public static RangeSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RangeSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view, so no parent layout parameters
    // are applied.
    return ViewDataBinding.inflateInternal(inflater, 2131493501, null, false, component);
  }

  @NonNull
  public static RangeSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RangeSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131493501, root, attachToRoot, component);
  }

  public static RangeSeekBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RangeSeekBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of that layout instead of inflating a new one; the cast relies on the
    // view coming from that layout.
    return (RangeSeekBarBinding) ViewDataBinding.bind(component, view, 2131493501);
  }
}
