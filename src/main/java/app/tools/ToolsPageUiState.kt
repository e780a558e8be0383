/*
 * Snapshot of the tools page's load state, grid items and refresh flag.
 */
package app.tools

import app.compose.UiState

data class ToolsPageUiState(
    val pageState: UiState,
    val items: List<AppGridItem>,
    val isRefreshing: Boolean,
)
