/*
 * The five triggers a refresh can be tagged with, from first load to after a bind succeeds.
 */
package app.tools;

public enum RefreshReason {
    INIT_CALL,
    LOAD_ACTION,
    DO_REFRESH,
    RETRY_ACTION,
    AFTER_BIND_SUCCESS;
}
