// Stand-in: Jetpack Compose foundation's clickable node, under the name the code gives it: it keeps the
// press interactions it last emitted, in two slots the caller picks by a flag. Compose is not
// served; this node draws and handles no input itself.
package ui

import app.flow.event.TimedEvent

class AnimationHost {
    @JvmField
    var flaggedEvent: TimedEvent? = null

    @JvmField
    var unflaggedEvent: TimedEvent? = null
}
