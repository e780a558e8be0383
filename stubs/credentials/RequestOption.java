// Stand-in: the Credential Manager's credential option (androidx.credentials' CredentialOption, a
// sign-in library not on the class path) under the minified name the Google sign-in options extend.
// Sign-in is not rebuilt: it only keeps what a request would carry.
package credentials;

import android.os.Bundle;
import java.util.Set;

public abstract class RequestOption {

    public final Bundle requestData;
    public final Bundle candidateQueryData;
    public final boolean isAutoSelectAllowed;
    public final Set allowedProviders;
    public final int priority;

    public RequestOption(Bundle requestData, Bundle candidateQueryData, boolean isAutoSelectAllowed, Set allowedProviders, int priority) {
        this.requestData = requestData;
        this.candidateQueryData = candidateQueryData;
        this.isAutoSelectAllowed = isAutoSelectAllowed;
        this.allowedProviders = allowedProviders;
        this.priority = priority;
    }
}
