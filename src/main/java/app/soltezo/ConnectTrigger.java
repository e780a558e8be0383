/*
 * Records which action saved a node; NodeStore.saveNode only logs it.
 */
package app.soltezo;

public enum ConnectTrigger {
    startConnect,
    changeNode,
}
