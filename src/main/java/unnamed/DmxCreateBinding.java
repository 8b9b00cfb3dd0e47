/*
 * Concrete binding whose only dynamic value is the click command on the base class's backButton,
 * taken from an NWDMXCreateViewModel. The public constructor has mapBindings collect 14 views into
 * an array and hands it to the private constructor, which passes typed views to the base class and
 * marks everything dirty. setViewModel, or setVariable with id 22, sets bit 1 and requests a
 * rebind. executeBindings then takes and clears the dirty bits under the lock and rebinds the
 * command.
 */
package unnamed;

import soldafen.nginx.annularlight.R;


import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.dmx.NWDMXCreateViewModel;
import soldafen.nginx.annularlight.dmx.view.DMXBlockView;

public class DmxCreateBinding extends BaseDmxCreateBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, so the first executeBindings always runs the back-button binding.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Maps view ids to slots 2 to 13 of the array mapBindings fills; slots 0 and 1 are not in
        // this map, and the private constructor reads them as the root LinearLayout and a
        // TextView.
        sViewsWithIds.put(2131296615, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(2131298211, 4);
        sViewsWithIds.put(2131296817, 5);
        sViewsWithIds.put(2131298234, 6);
        sViewsWithIds.put(2131296779, 7);
        sViewsWithIds.put(2131297538, 8);
        sViewsWithIds.put(2131297540, 9);
        sViewsWithIds.put(2131297539, 10);
        sViewsWithIds.put(2131296783, 11);
        sViewsWithIds.put(2131296784, 12);
        sViewsWithIds.put(2131296782, 13);
    }

    public DmxCreateBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BindingCommand bindingCommand = null;
        NWDMXCreateViewModel viewModel = this.mViewModel;
        // Bit 1 (view model set) and bit 2 (invalidateAll) both trigger the rebind; with a null
        // view model the command passed is null.
        long j2 = j & 3;
        if (!(j2 == 0 || viewModel == null)) {
            bindingCommand = viewModel.backCommand;
        }
        if (j2 != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.backButton, bindingCommand, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable NWDMXCreateViewModel nWDMXCreateViewModel) {
        this.mViewModel = nWDMXCreateViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 22 is the same variable id that setVariable checks.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (22 != i) {
            return false;
        }
        setViewModel((NWDMXCreateViewModel) obj);
        return true;
    }

    private DmxCreateBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Array slots must match the base constructor's parameter types; a wrong index fails with
        // ClassCastException when the binding is built.
        super(dataBindingComponent, view, 0, (TextView) objArr[1], (ConstraintLayout) objArr[2], (DMXBlockView) objArr[7], (ImageButton) objArr[13], (ImageButton) objArr[11], (AppCompatSeekBar) objArr[12], (RelativeLayout) objArr[5], (LinearLayout) objArr[8], (LinearLayout) objArr[10], (TextView) objArr[9], (TextView) objArr[4], (ScrollView) objArr[6], (TextView) objArr[3]);
        this.backButton.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
