/*
 * Builds, once at class load, a one-entry PropertyInfo table made from a LocationUpdateEvent bound
 * to this class.
 */
package ve;

import bp.PropertyInfo;

import vo.LocationUpdateEvent;
import vo.Reflection;

public final class SessionProperties {
    public static final PropertyInfo[] delegatedProperties;

    static {
        LocationUpdateEvent locationUpdateEvent = new LocationUpdateEvent(SessionProperties.class);
        Reflection.a.getClass();
        delegatedProperties = new PropertyInfo[]{locationUpdateEvent};
    }
}
