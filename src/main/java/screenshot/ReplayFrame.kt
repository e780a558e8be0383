/*
 * Holds one captured screenshot file with its capture timestamp and an optional screen identifier.
 */
package screenshot

import java.io.File

data class ReplayFrame(
    val screenshot: File,
    val timestamp: Long,
    val screen: String?,
)
