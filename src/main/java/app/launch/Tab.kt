/*
 * An Event carrying one mini game tab's UI model.
 */
package app.launch

import app.home.sections.MiniGameTabUiModel

internal data class Tab(
    val data: MiniGameTabUiModel,
) : Event
