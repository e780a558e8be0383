package com.seldenia.booster

/**
 * The booster's VPN service run in the app's own process: the fallback when no VPN worker process
 * is used. HuHuSolteZo attaches it on create and detaches it on destroy.
 */
class MainProcessBoosterService : BoosterService()
