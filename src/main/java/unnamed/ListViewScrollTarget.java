/*
 * Gives the base auto-scroll helper vertical-only scroll checks and scrolling for a ListView;
 * horizontal scrolling is always refused.
 */
package unnamed;

import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.core.widget.ListViewCompat;

public class ListViewScrollTarget extends AutoScrollHelperBase {

   private final ListView listView;

   public ListViewScrollTarget(@NonNull ListView listView) {
      super(listView);
      this.listView = listView;
   }

   @Override
   public boolean canTargetScrollHorizontally(int direction) {
      return false;
   }

   @Override
   public boolean canTargetScrollVertically(int direction) {
      final ListView listView = this.listView;
      final int itemCount = listView.getCount();
      if (itemCount == 0) {
         return false;
      }
      final int childCount = listView.getChildCount();
      final int firstPosition = listView.getFirstVisiblePosition();
      // lastPosition is one past the last visible item. Example: with 20 items, first visible 15
      // and 5 children it is 20, so scrolling down is still possible only if the last child's
      // bottom lies below the list's height.
      final int lastPosition = firstPosition + childCount;
      if (direction > 0) {
         return lastPosition < itemCount || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight();
      } else if (direction < 0) {
         return firstPosition > 0 || listView.getChildAt(0).getTop() < 0;
      }
      return false;
   }

   @Override
   public void scrollTargetBy(int offsetX, int offsetY) {
      // offsetX is ignored.
      ListViewCompat.scrollListBy(listView, offsetY);
   }
}
