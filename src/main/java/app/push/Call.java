package app.push;

/**
 * One request over the push long link (BoosterConfig.createCall); its answer comes back through
 * the callback given to enqueue.
 */
public interface Call {
    void enqueue(BaseRecord callback);
}
