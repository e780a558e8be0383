package compose.input

import functions.ResultCallback

/**
 * The key input node of a CallbackPairElement: the callback for a key event and the one that sees
 * it first (the preview), either of which may be absent.
 */
internal class CallbackPairNode {
    var onEvent: ResultCallback? = null

    var onPreviewEvent: ResultCallback? = null
}
