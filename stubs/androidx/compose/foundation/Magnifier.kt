// Stand-in for Jetpack Compose foundation's magnifier (not served): the element a text selection
// adds to show a magnifier at sourceCenter, telling onSizeChanged the magnifier's size, and the
// factory of the platform's magnifier. This stand-in shows no magnifier.
package androidx.compose.foundation

import androidx.compose.ui.Modifier

/** Makes the platform's magnifier widget for a view. */
interface PlatformMagnifierFactory {
    companion object
}

class MagnifierElement(
    sourceCenter: Function1<*, *>,
    onSizeChanged: Function1<*, *>?,
    platformMagnifierFactory: PlatformMagnifierFactory,
) : Modifier.Element
