/*
 * An Event carrying a mini game item, its module reference and a number.
 */
package app.launch

import app.home.sections.MiniGameItemUiModel
import app.report.ModuleRef

internal data class Exposure(
    val data: MiniGameItemUiModel,
    val module: ModuleRef,
    val number: Int,
) : Event
