package invocation;

import ads.bridge.InvocationParams;
import ads.bridge.PageRequest;
import ads.bridge.ResultFilter;

/**
 * One field search over an object graph, as DispatchAdapter.dispatch runs it: which fields match
 * (filter), which objects it steps into (page) and how deep (params). kind names the search
 * (3 = the WebView client search).
 */
public class InvocationBuilder {
    public final int kind;
    public final Object params = new InvocationParams();
    public ResultFilter filter;
    public PageRequest page;

    public InvocationBuilder(int kind) {
        this.kind = kind;
    }
}
