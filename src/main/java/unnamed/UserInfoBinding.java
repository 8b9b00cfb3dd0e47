/*
 * Concrete binding of the profile layout. It fills the base class's thirteen view fields from a
 * fourteen-slot array that mapBindings builds with the id table. Changes are tracked in a bit mask
 * guarded by the object's lock: bit 0x1 marks a new view model and bit 0x2 a full invalidation.
 * executeBindings takes and clears the mask under the lock. It then rebinds the avatar's click
 * command when either bit was set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

/**
 * Binding for the profile screen: all views are id-only; the user variable is held for the screen, and
 * the avatar calls the view model's openPicShowCommand.
 */
public class UserInfoBinding extends UserInfoBindingBase {

    @Nullable
    private soldafen.nginx.annularlight.viewmodel.UserInfoViewModel mViewModel;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, and the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.backIcon, 2);
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.avatarImage, 4);
        sViewsWithIds.put(R.id.nickNameLayout, 5);
        sViewsWithIds.put(R.id.nickNameText, 6);
        sViewsWithIds.put(R.id.nickNameEdit, 7);
        sViewsWithIds.put(R.id.genderLayout, 8);
        sViewsWithIds.put(R.id.genderText, 9);
        sViewsWithIds.put(R.id.countryLayout, 10);
        sViewsWithIds.put(R.id.countryText, 11);
        sViewsWithIds.put(R.id.jobLayout, 12);
        sViewsWithIds.put(R.id.jobText, 13);
    }

    public UserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root in slot 0 and the thirteen id views in slots 1 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, which matches the slot numbers
        // in the table.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ors, so a pending view-model bit is replaced. Still, 0x2
            // alone passes the 0x3 test in executeBindings, so the avatar is rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (soldafen.nginx.annularlight.BR.user == variableId) {
            setUser((soldafen.nginx.annularlight.entity.User) variable);
            return true;
        }
        // Id 22 stores the view model, sets bit 0x1 and requests a rebind.
        if (22 == variableId) {
            mViewModel = (soldafen.nginx.annularlight.viewmodel.UserInfoViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public void setUser(@Nullable soldafen.nginx.annularlight.entity.User user) {
        // Only stores the user: no dirty bit is set and no rebind is requested.
        this.mUser = user;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a variable set during the rebind
            // marks it again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model binds the avatar with no command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(avatarImage, mViewModel != null ? mViewModel.openPicShowCommand : null, false);
        }
    }
}
