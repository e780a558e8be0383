package booster

/**
 * The booster's connection status (SolteZoStatus.Idle, Prepare, Connecting, Close, Failure).
 * app.serviceinfo.BoosterStatus is the copy that is built; booster/BoosterStatus.java is its
 * other copy and stays out of the build.
 */
typealias Status = app.serviceinfo.BoosterStatus

typealias BoosterStatus = app.serviceinfo.BoosterStatus
