package app.report

/** The app's event reporter under the name some callers give it (report / reportEvent). */
typealias EventReporter = ObsaTorReporter
