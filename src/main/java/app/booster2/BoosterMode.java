package app.booster2;

/**
 * The process-wide booster mode that BoosterState holds; the program starts it at none and names no
 * other mode.
 */
public enum BoosterMode {
    none
}
