package app.credentials;

import android.content.Context;

import com.google.android.gms.internal.ads.n10_2;

import java.lang.reflect.Method;

/**
 * The OEM open-id helper that OpenIdProvider reads ids through: the OEM id class found on the device
 * (CredentialProviderFactory's oemClass / oemInstance and its id methods) answers the primary and the
 * secondary id. Each id type is one record; its e_3 names which id it is.
 */
public final class OpenIdHelperWrapper {
    private static final OpenIdHelperWrapper INSTANCE = new OpenIdHelperWrapper();

    public final Object primaryIdType;
    public final Object secondaryIdType;

    private OpenIdHelperWrapper() {
        n10_2 primary = new n10_2();
        primary.e_3 = "primary";
        n10_2 secondary = new n10_2();
        secondary.e_3 = "secondary";
        primaryIdType = primary;
        secondaryIdType = secondary;
    }

    public static OpenIdHelperWrapper getInstance() {
        return INSTANCE;
    }

    /** Whether the device has an OEM id class with an instance to ask (logged is unused here). */
    public boolean isSupported(Context context, boolean logged) {
        return CredentialProviderFactory.oemClass != null && CredentialProviderFactory.oemInstance != null;
    }

    /** The id of the given type from the OEM id class, or null when there is none or the call fails. */
    public String getId(Context context, n10_2 idType) {
        Object instance = CredentialProviderFactory.oemInstance;
        Method method = idType == primaryIdType ? CredentialProviderFactory.oemPrimaryMethod
                : CredentialProviderFactory.oemSecondaryMethod;
        if (instance == null || method == null) {
            return null;
        }
        try {
            Object id = method.invoke(instance, context);
            return id instanceof String ? (String) id : null;
        } catch (Exception e) {
            return null;
        }
    }
}
