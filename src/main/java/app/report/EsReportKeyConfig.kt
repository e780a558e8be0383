/*
 * Serializable config that pairs an event code with its sub event names, which default to an empty
 * list.
 */
package app.report

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obsator.report.EsReportKeyConfig")
data class EsReportKeyConfig(
    val eventCode: String,
    val subEventName: List<String> = emptyList()
)
