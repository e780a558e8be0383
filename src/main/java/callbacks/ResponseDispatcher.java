package callbacks;

/** Hands a held answer to a listener. */
public interface ResponseDispatcher {
    void notifyResponse(ResponseListener listener);
}
