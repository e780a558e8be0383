package app.search

import app.analytics.AnalyticsEvent
import java.util.concurrent.atomic.AtomicInteger

/** The shared counter each request takes its sequence number from (AnalyticsEvent.sequence). */
val AnalyticsEvent.Companion.idCounter: AtomicInteger get() = AnalyticsEvent.sequence
