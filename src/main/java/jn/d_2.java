package jn;

/** A test over a value, as app.network.AppHelper implements it. */
public interface d_2 {
    boolean test(Object obj);
}
