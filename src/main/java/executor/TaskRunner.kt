package executor

/** The background pool requests are sent on, under the name the search request uses. */
typealias TaskRunner = app.monitor5.TaskExecutor
