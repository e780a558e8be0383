package app.tabs;

/**
 * Subtype of TabSelectionListener that adds no methods of its own.
 */
public interface TabEventListener extends TabSelectionListener {}
