package app.booster

/** What AdmissionResultHandler hands back to the admission state once a result has been used up or let go. */
object Admitted : DurationMarker
