// Stand-in: Kotlin's kotlin.jvm.internal.PropertyReference1Impl (a delegated property's reference, built in a
// class's static init for its delegatedProperties array) under the name vo.LocationUpdateEvent that the code builds
// with only the declaring class.
package vo;

import bp.PropertyInfo;

public class LocationUpdateEvent implements PropertyInfo {
    public final Class<?> owner;

    public LocationUpdateEvent(Class<?> owner) {
        this.owner = owner;
    }
}
