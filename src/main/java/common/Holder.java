package common;

/**
 * A holder object that VpnController keeps for its client side (clientHolder); only the
 * constructor is used.
 */
public final class Holder {
    public Holder() {
    }
}
