/*
 * Sets up the ItemBinding for one list item, given its position and value.
 */
package unnamed;


import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.annotation.NonNull;

public interface ItemBinder<T> {
    void onItemBind(@NonNull ItemBinding itemBinding, int position, T item);
}
