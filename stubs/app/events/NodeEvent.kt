// Stand-in for a Jetpack Compose UI node event (not served): its kind and payload.
package app.events

class NodeEvent(@JvmField val type: Int, @JvmField val payload: Any?)
