package app.model.items;

/**
 * One item of a ComponentSpec; nothing in the tree calls a member on it.
 */
public interface ComponentItem {
}
