package callbacks;

/** Told of an answer together with the request it answers. */
public interface ResponseListener {
    void onResponse(Object response, Object request);
}
