package result;

/**
 * The tools page's page state (ToolsPageUiState.pageState): loading (Loading), empty (Empty), a
 * failure (Failure) or loaded (Loaded). Every UI state (app.compose.UiState) is one.
 */
public interface PageState {
}
