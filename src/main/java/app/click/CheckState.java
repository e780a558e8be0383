/*
 * Holds an item's check state, either normal or checked.
 */
package app.click;

public enum CheckState {
    NORMAL,
    CHECKED;

}
