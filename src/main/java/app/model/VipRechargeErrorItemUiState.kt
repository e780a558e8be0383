/*
 * Lets an error message sit in a list of RankedItem entries. Every accessor returns a fixed
 * placeholder except localizedDescription, which returns msg.
 */
package app.model

import android.content.res.Resources

data class VipRechargeErrorItemUiState(
    val msg: String = ""
) : RankedItem {
    override fun average(): String = "-"
    override fun id(): String = ""
    override fun title(): String? = null
    override fun localizedLabel(resources: Resources): String = "--"
    override fun subtitle(): String = ""
    override fun name(): String = "1"
    override fun summary(): String = "--"

    override fun localizedDescription(resources: Resources): String {
        return msg
    }
}
