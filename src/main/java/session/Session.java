package session;

import config.SessionConfig;
import requests.PendingRequest;

/** A session opened with its settings for one pending request. */
public final class Session {
    public final SessionConfig config;
    public final PendingRequest request;

    public Session(SessionConfig config, PendingRequest request) {
        this.config = config;
        this.request = request;
    }
}
