package app.booster

/** The admission outcome that refuses a boost (AdmissionResultHandler fails it as AdmissionDenied, reports "denied"). */
object Denied : DurationMarker
