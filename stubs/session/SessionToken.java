package session;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): a session token. */
public interface SessionToken {
    String value();
}
