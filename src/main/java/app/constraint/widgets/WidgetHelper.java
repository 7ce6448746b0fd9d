package app.constraint.widgets;

/**
 * Marks a widget that holds other widgets for layout (WidgetGroup); nothing in the tree calls a member on it.
 */
public interface WidgetHelper {
}
