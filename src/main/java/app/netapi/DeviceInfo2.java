/*
 * Gives the client IP and GUID, and adds or removes GUID listeners.
 */
package app.netapi;

import app.guid.GuidListener;

public interface DeviceInfo2 {
    boolean addGuidListener(GuidListener guidListener);

    String getClientIp();

    String getGuid();

    boolean removeGuidListener(GuidListener guidListener);
}
