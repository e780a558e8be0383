package ads.bridge;

import java.util.List;

/**
 * Settings of one field search (WebClientFactory.search): index of the match wanted (-1 = the first),
 * the class names it may step into (options), its depth (extra), and the filter and page classes it runs with.
 */
public class InvocationParams {
    public int index = -1;
    public List options;
    public int extra;
    public Class host;
    public Class cursor;
}
