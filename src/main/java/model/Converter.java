package model;

/**
 * The body converter a client-channel request (app.request.RequestInfo) carries; nothing calls it yet.
 */
public interface Converter {
}
