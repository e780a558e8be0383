package app.request2;

/**
 * A request as the cache fetchers see it: it hands out the parameters it is sent with.
 */
public abstract class Request {
  public abstract Object getRequestParams();
}
