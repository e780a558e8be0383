// Stand-in for Google Play services measurement's flag accessor interface (not served): one
// configuration flag's current value.
package app.referrer;

public interface FlagSupplier {
    Object getValue();
}
