// Stand-in for Play services auth's identity API (play-services-auth is not served): the
// password save request (fields 1-3 in order), called members only.
package com.google.android.gms.auth.api.identity;

public final class SavePasswordRequest {
    public final SignInPassword signInPassword;
    public final String sessionId;
    public final int theme;

    public SavePasswordRequest(SignInPassword signInPassword, String sessionId, int theme) {
        this.signInPassword = signInPassword;
        this.sessionId = sessionId;
        this.theme = theme;
    }
}
