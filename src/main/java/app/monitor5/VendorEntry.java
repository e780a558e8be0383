package app.monitor5;

/** One ROM vendor whose system properties the ROM id is read from; type selects the vendor. */
public final class VendorEntry {
    public final int type;

    public VendorEntry(int type) {
        this.type = type;
    }
}
