package app.visibility

import io.bidmachine.util.visibilitytracking.VisibilityParams

/**
 * Supplies [VisibilityParams] built from the default builder.
 */
class DefaultVisibilityParams : () -> VisibilityParams {

    /**
     * DEFAULT keeps no params of its own, because every invoke runs the default builder again, so
     * callers can share it.
     */
    companion object {
        /**
         * Shared instance.
         */
        val DEFAULT = DefaultVisibilityParams()
    }

    /**
     * Creates and returns a new instance of [VisibilityParams] with default settings.
     *
     * @return A new [VisibilityParams] instance configured with default parameters
     */
    override operator fun invoke() = VisibilityParams.createDefaultBuilder().build()
}
