/*
 * Binds the favourites fragment layout to the typed view fields of SmFavoritesBinding and keeps
 * its RelativeLayout root in mRoot. mapBindings fills a four-slot array: slot 0 is the root and
 * slots 1 to 3 follow VIEWS_WITH_IDS. The view model set under id 22 is only stored, so the
 * binding watches no observables. mDirtyFlags goes to 2 on invalidateAll and back to 0 when
 * executeBindings runs.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.SmFavoritesViewModel;

public class FragmentSmFavoritesBinding extends SmFavoritesBinding {

    /**
     * 创建一个新实例<b>FragmentSmFavoritesBinding</b>...
     *
     * @param bindingComponent DataBindingComponent
     * @param rootView         View
     */
    public FragmentSmFavoritesBinding(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView,
                4, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentSmFavoritesBinding(DataBindingComponent bindingComponent, View rootView,
                                       Object[] bindings) {
        // The arguments run in reverse slot order: slot 3 (iv_header), slot 2 (data_sync), then
        // slot 1 (rl_title_sync), cast to RecyclerView.
        super(bindingComponent, rootView, 0, (android.widget.ImageView) bindings[3],
                (android.widget.RelativeLayout) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the inflated layout put on the root before setRootTag records this
        // binding on the view.
        this.mRoot.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    /**
     * 覆盖 ViewDataBinding.executeBindings().
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * 覆盖 ViewDataBinding.hasPendingBindings().
     *
     * @return boolean
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * 覆盖 ViewDataBinding.invalidateAll().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * 覆盖 ViewDataBinding.onFieldChange().
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * 覆盖 ViewDataBinding.setVariable().
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isSetted = false;
        // Any id other than 22 returns false and leaves the view model unchanged.
        if (22 == variableId) {
            setViewModel((SmFavoritesViewModel) variable);
            isSetted = true;
        }
        return isSetted;
    }

    @Override
    public void setViewModel(@Nullable SmFavoritesViewModel viewModel) {
        // Stores the reference without marking anything dirty, because executeBindings reads
        // nothing from it.
        this.viewModel = viewModel;
    }

    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mRoot;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS.put(R.id.rl_title_sync, 1);
        VIEWS_WITH_IDS.put(R.id.data_sync, 2);
        VIEWS_WITH_IDS.put(R.id.iv_header, 3);
    }


}
