/*
 * Immutable holder for a verification script's vendor key, resource URL and verification
 * parameters.
 */
package ad.session;

import java.net.URL;

import app.vip.BoosterUtils;

public final class VerificationScriptResource {

    public final String vendorKey;
    public final URL resourceUrl;
    public final String verificationParameters;

    /**
     * The public constructor checks nothing, so the non-empty rules apply only when instances come
     * through create.
     */
    public VerificationScriptResource(String vendorKey, URL resourceUrl, String verificationParameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.verificationParameters = verificationParameters;
    }

    /**
     * Sends vendorKey and verificationParameters to BoosterUtils.requireNotEmpty, each with its
     * own message, before building; resourceUrl is passed through unchecked.
     */
    public static VerificationScriptResource create(String vendorKey, URL resourceUrl, String verificationParameters) {
        BoosterUtils.requireNotEmpty(vendorKey, "VendorKey is null or empty");
        BoosterUtils.requireNotEmpty(verificationParameters, "VerificationParameters is null or empty");

        return new VerificationScriptResource(vendorKey, resourceUrl, verificationParameters);
    }
}
