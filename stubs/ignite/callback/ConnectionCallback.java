package ignite.callback;

/**
 * Stand-in for the Digital Turbine Ignite SDK's connection callback (the SDK is not served): the
 * type ignite.IgniteServiceState holds; no caller names a member of it.
 */
public interface ConnectionCallback {
}
