package hf0

class DisposeHandlersOnCancel(private val b: Array<c_2>) : k {
    /**
     * The cause is ignored, and every completion disposes all handles.
     */
    override fun a(cause: Throwable?) {
        b()
    }

    // Disposes the handle registered on every node.
    fun b() {
        for (node in b) {
            node.handle.dispose()
        }
    }

    override fun toString(): String = "DisposeHandlersOnCancel[${b}]"
}
