/*
 * An Event carrying a mini game item, its module, whether it was an icon, and a number.
 */
package app.launch

import app.home.sections.MiniGameItemUiModel
import app.report.ModuleRef

internal data class Play(
    val data: MiniGameItemUiModel,
    val module: ModuleRef,
    val isIcon: Boolean,
    val number: Int,
) : Event
