package app.ui.retry

/** What a list page shows: loading, its content, the empty view or the no-network view. */
enum class RetryState {
    LOADING,
    CONTENT,
    NO_DATA,
    NO_NETWORK;

    companion object {
        /**
         * The rule of MediaSupportProvider.resolveLoadState: LOADING when loading is set (bit 1 of
         * mask means it was not passed), else CONTENT or NO_DATA by hasContent.
         */
        @JvmStatic
        fun resolve(mask: Int, loading: Boolean, hasContent: Boolean): RetryState =
            if ((mask and 1) == 0 && loading) LOADING else if (hasContent) CONTENT else NO_DATA
    }
}
