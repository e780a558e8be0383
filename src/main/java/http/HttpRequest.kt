package http

/** One request of the app's client-channel layer, under the name the search request uses. */
typealias HttpRequest = app.analytics.AnalyticsEvent
