package admissionresult

import app.booster.DurationMarker

/**
 * The admission outcome when no answer can be had (the admission client threw or is missing):
 * AdmissionResultHandler reports it as "unavailable" and fails the connect with NetWorkFail.
 */
object AdmissionUnavailable : DurationMarker
