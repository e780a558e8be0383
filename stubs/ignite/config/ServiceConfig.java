package ignite.config;

/**
 * Stand-in for the Digital Turbine Ignite SDK's service configuration (the SDK is not served): the
 * type ignite.IgniteServiceState holds; no caller names a member of it.
 */
public class ServiceConfig {
}
