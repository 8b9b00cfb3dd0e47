/*
 * Callbacks for when an expandable list group collapses or expands.
 */
package unnamed;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

public interface ExpandableGroupListener {
  void onGroupCollapsed(ExpandableGroup group);

  void onGroupExpanded(ExpandableGroup group);
}
