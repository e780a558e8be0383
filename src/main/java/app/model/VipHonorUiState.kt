/*
 * Groups three strings, count, unit and content, into one immutable UI state.
 */
package app.model

data class VipHonorUiState(
    val count: String,
    val unit: String,
    val content: String
)
