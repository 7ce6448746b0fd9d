package app.constraint.widgets;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public class WidgetGroup extends ConstraintWidget implements WidgetHelper {
  /**
   * Only the first widgetCount slots are read. Later slots are ignored even if filled.
   */
  public ConstraintWidget[] widgets = new ConstraintWidget[4];
  public int widgetCount = 0;

  // Adds every held widget to the batch first, then hands each one to the grouping.
  public final void processWidgets(ArrayList<androidx.constraintlayout.core.widgets.analyzer.WidgetGroup> processor, int dir, androidx.constraintlayout.core.widgets.analyzer.WidgetGroup batch) {
    // All widgets enter the batch before any is collected, so each collect call runs with the
    // whole group already in batch.
    for (int i = 0; i < widgetCount; i++) {
      batch.add(widgets[i]);
    }
    for (int i = 0; i < widgetCount; i++) {
      androidx.constraintlayout.core.widgets.analyzer.Grouping.findDependents(widgets[i], dir, processor, batch);
    }
  }
}
