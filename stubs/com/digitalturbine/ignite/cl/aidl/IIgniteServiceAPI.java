package com.digitalturbine.ignite.cl.aidl;

/**
 * Stand-in for the Digital Turbine Ignite SDK's service interface (the SDK is not served): the type
 * ignite.IgniteServiceState holds; no caller names a member of it.
 */
public interface IIgniteServiceAPI {
}
