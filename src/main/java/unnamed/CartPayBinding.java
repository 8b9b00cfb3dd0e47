/*
 * Binds a CartPayViewModel to a cart payment screen: the cart list feeds a RecyclerView adapter,
 * the total price fills a TextView and the pay command goes to a Button. A four-bit mask in
 * mDirtyFlags records what changed. setViewModel, invalidateAll and the observable callbacks
 * routed through onFieldChange set bits and request a rebind. executeBindings then takes and
 * clears the mask and updates only the views whose inputs changed. Each pass re-registers the list
 * and price observables, so callbacks follow the current view model.
 */
package unnamed;

import me.tatarka.bindingcollectionadapter2.ItemBinding;


import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;

import soldafen.nginx.annularlight.viewmodel.CartPayViewModel;

public class CartPayBinding extends BaseCartPayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131298479, 4);
        sViewsWithIds.put(2131298469, 5);
        sViewsWithIds.put(2131298470, 6);
        sViewsWithIds.put(2131296346, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CartPayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots, 0 to 7, which the private constructor casts to
        // the typed views the base class expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CartPayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for the cart list, 1 for the total price
        // field.
        super(bindingComponent, root, 2
            , (ImageButton) bindings[7]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (Toolbar) bindings[4]
            , (Button) bindings[2]
            );
        // Only the views found through binding tags, slots 0 to 3, have their tag cleared.
        this.recyclerView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.totalPriceText.setTag(null);
        this.payButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of OR-ing is enough, because 0x8 is part of every mask
                // executeBindings tests (0xd, 0xe, 0xc, 0x8). Everything rebinds, including the
                // layout-manager setup that only 0x8 triggers.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 22, the id setViewModel notifies, is handled; any other id returns false.
        if (22 == variableId) {
            setViewModel((CartPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CartPayViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Example: with only 0x4 set, masks 0xd, 0xe and 0xc match but 0x8 does not, so the
            // adapter, price text and click command rebind while the layout manager is left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((ObservableList<CartItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelTotalPrice((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(ObservableList<CartItemViewModel> ViewModelObservableList, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the list dirty; other ids return
        // false and leave the mask as is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalPrice(ObservableField<String> ViewModelTotalPrice, int fieldId) {
        // Same rule as the list: fieldId 0 sets 0x2, so only the price text path (mask 0xe)
        // rebinds.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the lock means a change arriving mid-pass sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTotalPriceGet = null;
        ObservableList<CartItemViewModel> viewModelObservableList = null;
        ItemBinding viewModelPayButtonStyle = null;
        CartPayViewModel viewModel = this.viewModel;
        BindingCommand viewModelPayCommand = null;
        java.lang.String viewModelTotalPriceGetSt = null;
        ObservableField<String> viewModelTotalPrice = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    // With a null viewModel these locals stay null, so the adapter gets null data
                    // and the registration below drops the observer held for a previous list.
                    if (viewModel != null) {
                        // read viewModel.cartItems
                        viewModelObservableList = viewModel.cartItems;
                        // read viewModel.payButtonStyle
                        viewModelPayButtonStyle = viewModel.payButtonStyle;
                    }
                    updateRegistration(0, viewModelObservableList);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalPrice
                        viewModelTotalPrice = viewModel.totalPrice;
                    }
                    updateRegistration(1, viewModelTotalPrice);

                    if (viewModelTotalPrice != null) {
                        // read viewModel.totalPrice.get()
                        viewModelTotalPriceGet = viewModelTotalPrice.get();
                    }


                    // Prefixes a fixed one-character string; if viewModel, totalPrice or its get()
                    // is null, concatenation yields that prefix followed by the text null.
                    viewModelTotalPriceGetSt = "\u00a5" + viewModelTotalPriceGet;
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payCommand
                        viewModelPayCommand = viewModel.payCommand;
                    }
            }
        }
        // Layout and line managers are set only on full invalidation, since they do not depend on
        // the view model.
        if ((dirtyFlags & 0x8L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView,
                    me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The item binding comes from payButtonStyle and the items from cartItems, both read
            // under mask 0xd.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelPayButtonStyle, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPriceText, viewModelTotalPriceGetSt);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.payButton, viewModelPayCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cartItems
        flag 1 (0x2L): viewModel.totalPrice
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
