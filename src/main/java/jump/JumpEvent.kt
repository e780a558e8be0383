package jump

import app.tools.JumpData

/** A jump to hand to the page's handler: where to go ([data]) and where it was asked from. */
data class JumpEvent(val data: JumpData, val source: JumpSource)
