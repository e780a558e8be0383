package app.monitor;

/** A factory that app.network.AppHelper answers: g() makes a new value. */
public interface j7_2 {
    Object g();
}
