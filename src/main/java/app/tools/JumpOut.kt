/*
 * Marker for leaving to JumpData's url from the given tool item.
 */
package app.tools

data class JumpOut(val jumpData: JumpData, val item: ToolItem): Marker
