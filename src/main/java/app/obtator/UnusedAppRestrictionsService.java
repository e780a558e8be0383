/*
 * Builds the service interface descriptor once at class initialisation, turning each dollar sign
 * into a dot.
 */
package app.obtator;

import android.os.IInterface;

public interface UnusedAppRestrictionsService extends IInterface {
    public static final String SERVICE_DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportService".replace('$', '.');
}
