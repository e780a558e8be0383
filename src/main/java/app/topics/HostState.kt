package app.topics

/** A topics request: the calling SDK's name and whether the call records an observation for it. */
class HostState(val adsSdkName: String, val shouldRecordObservation: Boolean)
