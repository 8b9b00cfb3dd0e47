/*
 * Lets constraint widgets be added one at a time, clears all ids, and applies constraints to a
 * ConstraintWidgetContainer.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

public interface PermissionRequestHandler {
    void removeAllIds();

    void add(ConstraintWidget constraintWidget);

    void updateConstraints(ConstraintWidgetContainer container);
}
