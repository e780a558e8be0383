// Stand-in: the Google ID library's request-data builder for a Google ID token option (sign-in, not
// rebuilt), under the minified name the sign-in options call. The bundle carries the two client ids
// under the googleid keys that oz.AbstractUntypedDecoder.createSignInBundle uses.
package googleid;

import android.os.Bundle;

public final class MathUtil {

    private MathUtil() {
    }

    public static Bundle createRequestData(String clientId, String serverClientId) {
        Bundle bundle = new Bundle();
        bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_CLIENT_ID", clientId);
        bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID", serverClientId);
        bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GOOGLE_ID_TOKEN_SUBTYPE", "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL");
        return bundle;
    }
}
