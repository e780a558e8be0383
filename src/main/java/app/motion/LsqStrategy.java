package app.motion;

/**
 * How VelocityTracker turns its samples into a velocity: Lsq2 fits a second-degree polynomial
 * (needs 3 samples), Impulse sums the kinetic energy between samples (needs 2).
 */
public enum LsqStrategy {
    Lsq2,
    Impulse
}
