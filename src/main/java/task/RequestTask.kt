package task

/** The runnable that sends one client-channel request, under the name the search request uses. */
typealias RequestTask = app.task.ExpTask
