// Stand-in for Play services auth's identity API (play-services-auth is not served): the
// sign-in credential (fields 1-9 in order), called members only.
package com.google.android.gms.auth.api.identity;

import android.net.Uri;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

public final class SignInCredential {
    public final String id;
    public final String displayName;
    public final String givenName;
    public final String familyName;
    public final Uri profilePictureUri;
    public final String phoneNumber;
    public final String googleIdToken;
    public final String password;
    public final PublicKeyCredential publicKeyCredential;

    public SignInCredential(String id, String displayName, String givenName, String familyName, Uri profilePictureUri, String phoneNumber, String googleIdToken, String password, PublicKeyCredential publicKeyCredential) {
        this.id = id;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.profilePictureUri = profilePictureUri;
        this.phoneNumber = phoneNumber;
        this.googleIdToken = googleIdToken;
        this.password = password;
        this.publicKeyCredential = publicKeyCredential;
    }
}
