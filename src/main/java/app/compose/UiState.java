/*
 * Declares no members of its own; it extends result.PageState, and LoadingState implements it.
 */
package app.compose;

public interface UiState extends result.PageState {
}
