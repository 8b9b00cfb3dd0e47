/*
 * Callbacks for dragging a RecyclerView item: one at the start, one for each move from one
 * position to another, and one at the end. Each passes the view holders and positions involved.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemDragListener {

  void onItemDragStart(RecyclerView.ViewHolder viewHolder,int position);

  void onItemDragMoving(RecyclerView.ViewHolder source,int from,RecyclerView.ViewHolder target,int to);

  void onItemDragEnd(RecyclerView.ViewHolder viewHolder,int position);
}
