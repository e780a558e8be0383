/*
 * Describes one ad network adapter: its name, the SDK class it checks for, the SDK version and a
 * factory for its loader.
 */
package ads.bridge;

public abstract class AdapterInfo {

    public abstract String adapterName();

    public abstract Class sdkClass() throws ClassNotFoundException;

    public abstract String sdkVersion();

    /**
     * Defaults to the raw SDK version, and subclasses may override it.
     */
    public String displayVersion() {
        return sdkVersion();
    }

    public abstract AdapterLoader createLoader();
}
