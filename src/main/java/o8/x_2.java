package o8;

/** The value app.network.AppHelper's factory (app.monitor.j7_2.g) makes. */
public final class x_2 {
}
