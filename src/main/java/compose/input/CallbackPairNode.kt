package compose.input

/**
 * The key input node of a CallbackPairElement: the callback for a key event and the one that sees
 * it first (the preview), either of which may be absent.
 */
internal class CallbackPairNode {
    var onEvent: ((Any?) -> Any?)? = null

    var onPreviewEvent: ((Any?) -> Any?)? = null
}
