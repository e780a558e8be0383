/*
 * Fixed set of node kinds, declared as boost, game, then detail.
 */
package app.boost.dialog;

public enum NodeType {
    boost,
    game,
    detail
}
