package app.serviceinfo;

/**
 * Result of a booster start as the service reports it: Prepare (progress), Success or Fail.
 */
public abstract class BoosterEvent {
}
