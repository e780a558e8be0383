package model;

/**
 * The request type a client-channel request (app.request.RequestInfo) carries; nothing reads it yet.
 */
public abstract class Holder {
}
