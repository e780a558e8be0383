package app.booster.callback

/** The booster SDK host UserIdUpdater and BoosterAccStatusListener report to: huhu.BoosterSdk. */
typealias AdController = huhu.BoosterSdk
