/*
 * Row holder that registers itself as its item view's click listener. A click is passed to an
 * optional group listener along with the row's adapter position. Subclasses call
 * `performMoreClick` to forward a secondary action to the more listener. `expand` and `collapse`
 * do nothing unless overridden.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ExpandableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected GroupMoreClickListener moreClickListener;
    private OnGroupClickListener groupClickListener;

    public ExpandableViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void expand() {
    }

    public void collapse() {
    }

    protected void performMoreClick() {
        // `getAdapterPosition` can be `RecyclerView.NO_POSITION` when the row is not bound, so
        // listeners should check it.
        if (moreClickListener != null) moreClickListener.onMoreClick(getAdapterPosition());
    }

    public void setOnGroupClickListener(OnGroupClickListener onGroupClickListener) {
        this.groupClickListener = onGroupClickListener;
    }

    public void setOnGroupMoreBnClickListener(GroupMoreClickListener groupRemoveListener) {
        this.moreClickListener = groupRemoveListener;
    }

    @Override
    public void onClick(View v) {
        if (groupClickListener != null)
            groupClickListener.onGroupClick(getAdapterPosition(), itemView);
    }
}
