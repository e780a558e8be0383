/*
 * Callback interface whose single method receives a GUID string.
 */
package app.guid;

public interface GuidListener {
    void onGuid(String guid);
}
