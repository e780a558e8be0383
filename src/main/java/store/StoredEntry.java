package store;

/**
 * A stored installation entry: its id, registration status and auth token with the token's issue
 * time and lifetime in seconds.
 */
public final class StoredEntry {
    public String id;
    public int status;
    public String token;
    public long issuedAtSecs;
    public long expiresInSecs;
}
