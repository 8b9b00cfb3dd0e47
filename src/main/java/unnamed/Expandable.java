/*
 * Extends Material's ExpandableWidget with a getter and setter for an id-resource hint naming the
 * expanded component.
 */
package unnamed;


import com.google.android.material.expandable.ExpandableWidget;
import androidx.annotation.IdRes;

public interface Expandable extends ExpandableWidget {
    @IdRes
    int getExpandedComponentIdHint();

    @Override
    boolean isExpanded();

    @Override
    boolean setExpanded(boolean expanded);

    void setExpandedComponentIdHint(@IdRes int idRes);
}
