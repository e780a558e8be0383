package videoreport.element;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * An element that the page/element reporting tracks: its target view (held weakly), the reference
 * to its parent, the params reported with it and its sequence number.
 */
public class ReportElement {
    public final long sequence;
    public final Reference parentRef;
    public final Map params;
    private final WeakReference target;

    public ReportElement(Object target, Reference parentRef, Map params, long sequence) {
        this.target = new WeakReference(target);
        this.parentRef = parentRef;
        this.params = params;
        this.sequence = sequence;
    }

    /** The target view, or null once it has been collected. */
    public Object getTarget() {
        return target.get();
    }
}
