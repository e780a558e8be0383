/*
 * Marker that carries the tag chosen for a tool id.
 */
package app.tools

data class BindTag(val toolId: String, val tag: String): Marker
