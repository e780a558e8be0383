// Stand-in for Jetpack Compose foundation (androidx.compose.foundation:foundation), which the code
// calls by names that no served Compose artifact has. Modifiers keep what they were given (a
// click handler can be fired from the node that carries it); nothing is drawn.
package androidx.compose.foundation.interaction

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Something that happened to an element: a press, a hover, a drag. */
interface Interaction

/** The interactions of an element as a flow. */
interface InteractionSource {
    val interactions: Flow<Interaction>
}

/** An InteractionSource that the element emits into. */
class MutableInteractionSource : InteractionSource {
    override val interactions = MutableSharedFlow<Interaction>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}
