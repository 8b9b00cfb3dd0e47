/*
 * Concrete binding for a favorites screen. It maps three views by resource id into slots 1 to 3 of
 * a four-slot array, with the root RelativeLayout in slot 0, and passes an ImageView, a
 * RelativeLayout and a RecyclerView to FragmentCctFavoritesBinding. Its only variable is the view
 * model, which setViewModel stores when setVariable receives id 22. No binding expression reads
 * the model, so executeBindings just clears the dirty flags.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.viewmodel.CctFavoritesViewModel;

public class CctFavoritesBindingImpl extends FragmentCctFavoritesBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   private long dirtyFlags;
   @NonNull
   private final RelativeLayout rootLayout;

   static {
      sIncludes = null;
      SparseIntArray viewIds = new SparseIntArray();
      sViewsWithIds = viewIds;
      viewIds.put(2131298194, 1);
      viewIds.put(2131297440, 2);
      viewIds.put(2131297094, 3);
   }

   public CctFavoritesBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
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
         // Sets the value 2 here. hasPendingBindings only tests for nonzero, so the exact bit does
         // not change its answer.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   private CctFavoritesBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (ImageView) bindings[3], (RelativeLayout) bindings[2], (RecyclerView) bindings[1]);
      this.dirtyFlags = -1L;
      this.rootLayout = (RelativeLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object value) {
      boolean set = true;
      // Id 22 goes to setViewModel through a cast, so a value of any other type makes the cast
      // throw ClassCastException; every other id returns false.
      if (22 == variableId) {
         this.setViewModel((CctFavoritesViewModel) value);
      } else {
         set = false;
      }

      return set;
   }

   @Override
   public void setViewModel(@Nullable CctFavoritesViewModel model) {
      // Only stores the reference: no dirty bit is set and no rebind is requested, so this call
      // does not refresh the views.
      this.viewModel = model;
   }
}
