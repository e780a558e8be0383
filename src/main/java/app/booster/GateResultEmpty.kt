package app.booster

/** The admission outcome when no boost duration is left (AdmissionResultHandler fails it as AdmissionDenied, reports "no_duration"). */
object GateResultEmpty : DurationMarker
