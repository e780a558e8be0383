/*
 * Target url with its source and list position, used for a jump.
 */
package app.tools

data class JumpData(val url: String, val jumpSource: JumpSource, val position: Int)
