package monitor;

/**
 * Where a probe client set on a test WebView was found by the field search (WebClientFactory.probe):
 * direct = in the view's own object graph; nested = one level deeper, inside another client that wraps it.
 */
public class ClientProbeResult {
    public boolean direct;
    public boolean nested;
}
