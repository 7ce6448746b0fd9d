/*
 * Constraint widget that owns a list of child widgets and passes container-level work down to
 * them. reset clears the children before resetting itself. resetSolverVariables resets this
 * widget's variables and then each child's, using the same cache. updateChildren walks the list
 * and recurses only into children that are themselves containers, skipping leaf widgets.
 */
package app.constraint.widgets;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import androidx.constraintlayout.core.Cache;

import java.util.ArrayList;

public class WidgetContainer extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    @Override
    public void reset() {
        children.clear();
        super.reset();
    }

    @Override
    public final void resetSolverVariables(Cache applyTo) {
        super.resetSolverVariables(applyTo);
        int count = this.children.size();
        for (int i = 0; i < count; i++) {
            this.children.get(i).resetSolverVariables(applyTo);
        }
    }

    public void updateChildren() {
        ArrayList<ConstraintWidget> children = this.children;
        if (children == null) {
            return;
        }
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = this.children.get(i);
            if (widget instanceof WidgetContainer) {
                ((WidgetContainer) widget).updateChildren();
            }
        }
    }
}
