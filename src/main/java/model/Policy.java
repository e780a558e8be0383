package model;

/**
 * The request policy a client-channel request (app.request.RequestInfo) carries; nothing calls it yet.
 */
public interface Policy {
}
