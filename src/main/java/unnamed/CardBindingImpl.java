/*
 * Concrete binding that finds the views of one card layout by resource id and passes them to the
 * ButtonPanelBinding constructor in typed form. The static table gives each id a slot from 1 to 7,
 * and slot 0 holds the root. The class binds no variables: setVariable accepts any id,
 * onFieldChange ignores changes, and executeBindings only clears the dirty flags that
 * invalidateAll sets.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public class CardBindingImpl extends ButtonPanelBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   /**
    * Nonzero while a rebind is pending; it is read and written only inside synchronized(this)
    * blocks.
    */
   private long dirtyFlags;
   @NonNull
   private final ConstraintLayout rootLayout;

   static {
      sIncludes = null;
      SparseIntArray viewIds = new SparseIntArray();
      sViewsWithIds = viewIds;
      viewIds.put(2131296659, 1);
      viewIds.put(2131299196, 2);
      viewIds.put(2131299209, 3);
      viewIds.put(2131296938, 4);
      viewIds.put(2131298620, 5);
      viewIds.put(2131296538, 6);
      viewIds.put(2131297171, 7);
   }

   public CardBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
      // The slot count of 8 covers the root at index 0 plus the seven ids in the table at indices
      // 1 to 7.
      this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   private CardBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (Button) bindings[6], (ConstraintLayout) bindings[1], (Guideline) bindings[4],
            (ImageView) bindings[7], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[3]);
      // Starts with all bits set, then invalidateAll replaces that with 1 and requests a rebind,
      // so the first executeBindings brings it back to zero.
      this.dirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      // Clears the root layout's tag and then tags the view with this binding, so the binding can
      // later be found from the view.
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object value) {
      // Returns true for every id even though nothing is stored, so callers always see success.
      return true;
   }
}
