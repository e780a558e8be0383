// Stand-in for Play services auth's identity API (play-services-auth is not served): the
// phone-number hint request, called members only.
package com.google.android.gms.auth.api.identity;

public final class GetPhoneNumberHintIntentRequest {
    public final int theme;

    public GetPhoneNumberHintIntentRequest(int theme) {
        this.theme = theme;
    }
}
