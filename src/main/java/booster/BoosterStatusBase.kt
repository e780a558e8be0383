package booster

/**
 * State of a booster start handed to the connect callback: PrepareStatus (progress),
 * SuccessStatus or Fail.
 */
abstract class BoosterStatusBase
