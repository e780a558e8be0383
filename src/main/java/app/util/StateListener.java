/*
 * Callback receiving one boolean value through onChanged.
 */
package app.util;

public interface StateListener {
    void onChanged(boolean value);
}
