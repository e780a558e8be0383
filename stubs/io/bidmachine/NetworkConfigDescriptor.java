package io.bidmachine;

/** Stand-in for the BidMachine SDK (NetworkConfigDescriptor; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class NetworkConfigDescriptor {
    public final String name;
    public final String version;
    public final String classpath;
    public final String sdkVersion;
    /** The network class to load: the classpath, under the name the config parser reads. */
    public final String className;

    public NetworkConfigDescriptor(String name, String version, String classpath, String sdkVersion) {
        this.name = name;
        this.version = version;
        this.classpath = classpath;
        this.sdkVersion = sdkVersion;
        this.className = classpath;
    }
}
