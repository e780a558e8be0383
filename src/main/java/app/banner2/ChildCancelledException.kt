package app.banner2

import kotlinx.coroutines.CancellationException

/** Cancels the previous value's job when a newer value comes (kind 3 of [BannerCollector]). */
class ChildCancelledException : CancellationException("Child of the scoped flow was cancelled")
