package app.booster2;

/**
 * The process-wide booster mode that BoosterState holds: none until a first boost connects, then
 * start, and stop once that boost closes (SolteZoManager).
 */
public enum BoosterMode {
    none,
    start,
    stop
}
