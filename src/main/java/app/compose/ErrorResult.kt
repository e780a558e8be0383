/*
 * Wraps an exception as a UiState whose text form reads Error(error=...).
 */
package app.compose

data class ErrorResult(val exception: java.lang.Exception) : UiState {
    override fun toString(): String = "Error(error=$exception)"
}
