/*
 * Adapter-side contract that holds an item list and an ItemBinding, creates a ViewDataBinding for
 * a layout when asked, and binds items to it by position.
 */
package unnamed;


import me.tatarka.bindingcollectionadapter2.ItemBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public interface BindingItemDelegate<T> {
    T getAdapterItem(int i2);

    @NonNull
    ItemBinding<? super T> getItemBinding();

    /**
     * Receives the item itself next to its ints, one of them a layout resource, so binding need
     * not fetch it again through getAdapterItem.
     */
    void onBindBinding(@NonNull ViewDataBinding viewDataBinding, int i2, @LayoutRes int i3, int i4, T t2);

    @NonNull
    ViewDataBinding onCreateBinding(@NonNull LayoutInflater layoutInflater, @LayoutRes int i2, @NonNull ViewGroup viewGroup);

    void setItemBinding(@NonNull ItemBinding<? super T> itemBinding);

    void setItems(@Nullable List<T> list);
}
