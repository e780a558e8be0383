package booster

/** A request's error callback that resumes its suspended caller (kinds as ErrorCallback's), under the name the search request uses. */
typealias ContinuationHandler = app.booster2.ErrorCallback
