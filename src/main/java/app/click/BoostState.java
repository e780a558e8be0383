/*
 * The three boost states that StateItem pairs with display text.
 */
package app.click;

public enum BoostState {
    BOOSTING,
    DOWNLOAD,
    BOOST
}
