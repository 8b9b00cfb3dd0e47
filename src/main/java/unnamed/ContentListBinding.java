/*
 * Data-binding holder for one layout that exposes its two panels, three icons, list and label as
 * final view fields. A concrete subclass hands the views to the protected constructor. Static
 * inflate overloads build the view tree from the layout constant, and bind overloads wrap an
 * existing view. Each public, non-deprecated entry fills in DataBindingUtil's default binding
 * component and delegates to a deprecated overload that calls the library.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout leftPanel;

    @NonNull
    public final ConstraintLayout rightPanel;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView label;

    /**
     * Called only by a subclass; each view argument is stored once in a final field and never
     * reassigned.
     */
    protected ContentListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout leftPanel, ConstraintLayout rightPanel,
            ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
            RecyclerView itemList, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.itemList = itemList;
        this.label = label;
    }

    @NonNull
    public static ContentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new root is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller adds the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The numeric constant is the value inflateInternal takes as the layout id; the same value
        // appears in every overload and in bind, so all of them must stay identical.
        return (ContentListBinding)ViewDataBinding.inflateInternal(inflater, 2131493451, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ContentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ContentListBinding)ViewDataBinding.inflateInternal(inflater, 2131493451, null, false, bindingComponent);
    }

    public static ContentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentListBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Wraps a view already inflated from that layout instead of creating new views.
        return (ContentListBinding) ViewDataBinding.bind(bindingComponent, view, 2131493451);
    }
}
