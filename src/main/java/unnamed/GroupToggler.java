package unnamed;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

/**
 * Keeps per-group expanded flags in the shared ExpandableList and tells the listener, if one is
 * set, which range of flat rows appeared or went away.
 */
public class GroupToggler {
	private ExpandableList expandableList;
	private ExpandCollapseListener listener;

	public GroupToggler(ExpandableList expandableList, ExpandCollapseListener listener) {
		this.expandableList = expandableList;
		this.listener = listener;
	}

	/**
	 * The flag is cleared before the listener runs, so a listener that reads the list already sees
	 * the group as collapsed.
	 */
	private void collapseGroup(ExpandableListPosition listPosition) {
		expandableList.expanded[listPosition.groupPos] = false;

		// the group's children start right after its header
		if (listener != null) {
			// Example: a header at flat index 4 with 3 children reports rows 5 to 7 as removed.
			listener.onGroupCollapsed(expandableList.getFlattenedGroupIndex(listPosition) + 1,
					expandableList.groups.get(listPosition.groupPos).getItemCount());
		}
	}

	private void expandGroup(ExpandableListPosition listPosition) {
		expandableList.expanded[listPosition.groupPos] = true;

		// the group's children start right after its header
		if (listener != null) {
			listener.onGroupExpanded(expandableList.getFlattenedGroupIndex(listPosition) + 1,
					expandableList.groups.get(listPosition.groupPos).getItemCount());
		}
	}

	/**
	 * Does nothing when the group is already collapsed, so the listener never gets a second
	 * collapse for the same group.
	 */
	void collapseIfExpanded(ExpandableGroup group) {
		int flatPos = expandableList.getFlattenedGroupIndex(group);
		ExpandableListPosition listPosition = expandableList.getUnflattenedPosition(flatPos);

		if (expandableList.expanded[listPosition.groupPos]) {
			collapseGroup(listPosition);
		}
	}

	/**
	 * Does nothing when the group is already expanded, so children are never reported as inserted
	 * twice.
	 */
	void expandIfCollapsed(ExpandableGroup group) {
		int flatPos = expandableList.getFlattenedGroupIndex(group);
		ExpandableListPosition listPosition = expandableList.getUnflattenedPosition(flatPos);

		if (!expandableList.expanded[listPosition.groupPos]) {
			expandGroup(listPosition);
		}
	}

	/**
	 * Maps any flat position, whether a header or a child, to the index of the group that owns it.
	 */
	public int getGroupPos(int position) {
		return expandableList.getUnflattenedPosition(position).groupPos;
	}

	/**
	 * Determines whether the given group is expanded.
	 *
	 * @param group The group
	 *
	 * @return true if the group is expanded, false otherwise.
	 */
	public boolean isGroupExpanded(ExpandableGroup group) {
		// The group must be in groups; indexOf gives -1 otherwise, and the array access then
		// throws.
		int groupIndex = expandableList.groups.indexOf(group);
		return expandableList.expanded[groupIndex];
	}

	/**
	 * Toggles the expanded state of the group at the given <code>flatPos</code>.
	 *
	 * @param flatPos the flat list position to be toggled
	 *
	 * @return true if the group was expanded before the toggle, false otherwise.
	 */
	public boolean toggleGroup(int flatPos) {
		ExpandableListPosition listPosition = expandableList.getUnflattenedPosition(flatPos);
		boolean expanded = expandableList.expanded[listPosition.groupPos];

		if (expanded) {
			collapseGroup(listPosition);
		} else {
			expandGroup(listPosition);
		}
		// Returns the state before the toggle, not after it.
		return expanded;
	}


	/**
	 * Determines whether the group at <code>flatPos</code> is expanded.
	 *
	 * @param flatPos the list item to be checked
	 *
	 * @return true if the group at <code>flatPos</code> is expanded,
	 * false otherwise.
	 */
	public boolean isGroupExpanded(int flatPos) {
		ExpandableListPosition listPosition = expandableList.getUnflattenedPosition(flatPos);
		return expandableList.expanded[listPosition.groupPos];
	}

	/**
	 * Toggles the expanded state of the <code>group</code>.
	 *
	 * @param group the group to be toggled
	 *
	 * @return true if the group was expanded before the toggle, false otherwise.
	 */
	public boolean toggleGroup(ExpandableGroup group) {
		// Converts the group to its flat header index and back, because collapseGroup and
		// expandGroup need an ExpandableListPosition.
		int flatPos = expandableList.getFlattenedGroupIndex(group);
		ExpandableListPosition listPosition = expandableList.getUnflattenedPosition(flatPos);
		boolean expanded = expandableList.expanded[listPosition.groupPos];

		if (expanded) {
			collapseGroup(listPosition);
		} else {
			expandGroup(listPosition);
		}
		return expanded;
	}
}
