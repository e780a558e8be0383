package http

/** A request's start hook and answer listeners, under the name the search request uses. */
typealias HttpCall = app.analytics.ExpCallbacks
