/*
 * Lists the two sources a load can come from: FROM_LOCAL and FROM_SERVICE.
 */
package app.monitor;

public enum LoadSource {
    FROM_LOCAL,
    FROM_SERVICE

}
