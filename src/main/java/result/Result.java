package result;

import app.compose.UiState;

/**
 * A page's state under the name Failure (the error state) implements: a UiState, like
 * app.compose.LoadingState and ErrorResult, so the tools page (ToolsPageUiState.pageState) holds it.
 */
public interface Result extends UiState {
}
