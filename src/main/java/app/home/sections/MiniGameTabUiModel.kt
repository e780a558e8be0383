/*
 * Describes a mini-game tab by id, icon and name.
 */
package app.home.sections

data class MiniGameTabUiModel(
    val id: String,
    val icon: String,
    val name: String,
)
