// Stand-in for Firebase installations' persisted entry under its minified name (Firebase is not served):
// the installation id (a_5), registration status (b, 1 + its ordinal), auth and refresh tokens (c, d), expiry
// (e) and token creation time (f_3) in seconds, and the last error (g_2).
package lm;

public class b_2 {
    public final String a_5;
    public final int b;
    public final String c;
    public final String d;
    public final long e;
    public final long f_3;
    public final String g_2;

    public b_2(String fid, int status, String authToken, String refreshToken, long expiresInSecs,
            long tokenCreationEpochInSecs, String fisError) {
        a_5 = fid;
        b = status;
        c = authToken;
        d = refreshToken;
        e = expiresInSecs;
        f_3 = tokenCreationEpochInSecs;
        g_2 = fisError;
    }
}
